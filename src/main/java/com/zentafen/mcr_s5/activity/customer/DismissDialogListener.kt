/*
 * Button dialog callback that closes the dialog whichever button was pressed, ignoring confirmed.
 */
package com.zentafen.mcr_s5.activity.customer

import android.app.Dialog
import com.zentafen.mcr_s5.custom.ButtonDialog

class DismissDialogListener : ButtonDialog.OnResultListener {
    override fun onResult(dialog: Dialog, confirmed: Boolean) {
        dialog.dismiss()
    }
}
