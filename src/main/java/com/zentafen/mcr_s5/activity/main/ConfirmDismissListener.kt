/*
 * Result listener for a ButtonDialog that simply dismisses the dialog and ignores resultCode.
 */
package com.zentafen.mcr_s5.activity.main

import android.app.Dialog

import com.zentafen.mcr_s5.custom.ButtonDialog

internal class ConfirmDismissListener : ButtonDialog.OnResultListener {
    override fun onResult(dialog: Dialog, resultCode: Boolean) {
        dialog.dismiss()
    }
}
