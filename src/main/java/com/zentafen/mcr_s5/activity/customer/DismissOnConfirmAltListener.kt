/*
 * Closes the dialog only on confirm; after a cancel nothing here dismisses it, so it stays open.
 */
package com.zentafen.mcr_s5.activity.customer

import android.app.Dialog
import com.zentafen.mcr_s5.custom.ButtonDialog

class DismissOnConfirmAltListener : ButtonDialog.OnResultListener {
    override fun onResult(dialog: Dialog, sure: Boolean) {
        if (sure) {
            dialog.dismiss()
        }
    }
}
