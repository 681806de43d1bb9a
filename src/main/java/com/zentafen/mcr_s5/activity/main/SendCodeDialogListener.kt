/*
 * Links the confirmation dialog back to ForgetActivity: a confirmed result requests the code
 * through confirmSendCode, and the dialog is dismissed in either case.
 */
package com.zentafen.mcr_s5.activity.main

import android.app.Dialog
import com.zentafen.mcr_s5.custom.ButtonDialog

class SendCodeDialogListener(private val activity: ForgetActivity) : ButtonDialog.OnResultListener {
    override fun onResult(dialog: Dialog, isConfirmed: Boolean) {
        if (isConfirmed) {
            ForgetActivity.Companion.confirmSendCode(activity)
        }
        dialog.dismiss()
    }
}
