/*
 * Handles the duplicate-phone dialog: confirming submits the clue anyway through initAuthApi, and
 * either button closes the dialog.
 */
package com.zentafen.mcr_s5.activity.clue

import android.app.Dialog
import com.zentafen.mcr_s5.custom.ButtonDialog

class PhoneRepeatDialogCallback(private val activity: ClueAddActivity) : ButtonDialog.OnResultListener {
    override fun onResult(dialog: Dialog, isConfirmed: Boolean) {
        if (isConfirmed) {
            activity.initAuthApi()
        }
        dialog.dismiss()
    }
}
