/*
 * Wraps a loading Dialog that cannot be cancelled and is built fresh on each show. The ifShowing
 * flag stops a second dialog while one is up, and dismiss clears it.
 */
package com.zentafen.mcr_s5.custom

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import com.zentafen.mcr_s5.R

class LoadingDialog() {
    private var dialog: Dialog? = null
    private var ifShowing = false

    fun show(context: Context?) {
        if (!ifShowing) {
            // context!! throws if null is passed.
            dialog = Dialog(context!!, R.style.whiteDialog)
            dialog?.setContentView(R.layout.view_loading)
            dialog?.findViewById<View>(R.id.loadingTitle)
            dialog?.setCancelable(false)
            val mWindow = dialog?.window!!
            mWindow.setGravity(Gravity.CENTER_VERTICAL)
            mWindow.setBackgroundDrawableResource(R.color.transparent)
            val wm = mWindow.attributes
            mWindow.attributes = wm
            ifShowing = true
            dialog?.show()
        }
    }

    /**
     * Reports the flag, not the Dialog's own state.
     */
    val isShown: Boolean
        get() = ifShowing

    fun dismiss() {
        // The flag is reset and the dialog cancelled only when one is actually showing.
        if (dialog != null && dialog!!.isShowing) {
            ifShowing = false
            dialog?.cancel()
        }
    }
}
