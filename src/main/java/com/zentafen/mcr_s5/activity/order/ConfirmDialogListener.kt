/*
 * Confirming the dialog sends carSourceId and purchaseId, each empty when null, plus the JSON's
 * "data" string to postCarSourceStatus; the dialog is dismissed whether or not the user confirmed.
 */
package com.zentafen.mcr_s5.activity.order

import android.app.Dialog
import com.zentafen.mcr_s5.custom.ButtonDialog
import org.json.JSONObject

class ConfirmDialogListener(private val activity: OrderAddActivity,private val jsonObject: JSONObject):ButtonDialog.OnResultListener{
    override fun onResult(dialog: Dialog, confirmed: Boolean) {
        if (confirmed){
            val id=activity.carSourceId?:""
            val purchaseId=activity.purchaseId?:""
            val sum=jsonObject.optString("data")
            activity.postCarSourceStatus(id, purchaseId, sum)
        }
        dialog.dismiss()
    }
}
