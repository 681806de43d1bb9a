package com.zentafen.mcr_s5.activity.customer

import android.app.Dialog

import com.zentafen.mcr_s5.custom.ButtonDialog

/** Dialog result listener that closes the dialog and finishes the Activity on confirm results. */
class DismissAndFinishListener(
    private val activity: CustomerFollowActivity
) : ButtonDialog.OnResultListener {

    /**
     * A true result finishes the Activity first, then the dialog is dismissed whatever the result.
     */
    override fun onResult(dialog: Dialog, which: Boolean) {
        if (which) activity.finish()
        dialog.dismiss()
    }
}
