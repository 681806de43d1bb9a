/*
 * Button dialog callback that closes the add-customer screen on confirm and always closes the
 * dialog.
 */
package com.zentafen.mcr_s5.activity.customer

import android.app.Dialog
import com.zentafen.mcr_s5.custom.ButtonDialog

class FinishActivityListener(
    private val activity: CustomerAddActivity
) : ButtonDialog.OnResultListener {
    override fun onResult(dialog: Dialog, sure: Boolean) {
        if (sure) {
            activity.finish()
        }
        // Dismiss runs for both outcomes, after finish when confirmed.
        dialog.dismiss()
    }
}
