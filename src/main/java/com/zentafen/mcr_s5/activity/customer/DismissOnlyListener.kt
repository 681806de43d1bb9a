package com.zentafen.mcr_s5.activity.customer

import android.app.Dialog

import com.zentafen.mcr_s5.custom.ButtonDialog

/** Dialog result listener that only dismisses the dialog on positive/negative results. */
class DismissOnlyListener : ButtonDialog.OnResultListener {

    /**
     * Both results only close the dialog; no Activity state changes.
     */
    override fun onResult(dialog: Dialog, which: Boolean) {
        dialog.dismiss()
    }
}
