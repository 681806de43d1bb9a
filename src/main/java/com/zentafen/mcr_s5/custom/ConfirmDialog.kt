package com.zentafen.mcr_s5.custom

import android.app.Dialog
import android.content.Context

/**
 * ButtonDialog under the name the parts-quotation screens use.
 */
class ConfirmDialog(context: Context, message: String, listener: OnClickListener) :
    ButtonDialog(context, message, OnResultListener { dialog, confirm -> listener.onClick(dialog, confirm) }) {

    interface OnClickListener {
        fun onClick(dialog: Dialog, confirm: Boolean)
    }
}
