/*
 * Button dialog callback that submits the customer with type "3" and keyword as its only intent id
 * when confirmed.
 */
package com.zentafen.mcr_s5.activity.customer

import android.app.Dialog
import com.zentafen.mcr_s5.custom.ButtonDialog

class SubmitSearchResultAltListener(
    private val keyword: String,
    private val activity: CustomerAddActivity
) : ButtonDialog.OnResultListener {
    override fun onResult(dialog: Dialog, sure: Boolean) {
        if (sure) {
            val intentIds = arrayListOf(keyword)
            // The dialog is dismissed only after a submit, so a cancel leaves it open.
            activity.submitCustomer("3", null, intentIds)
            dialog.dismiss()
        }
    }
}
