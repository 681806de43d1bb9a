package com.zentafen.mcr_s5.activity.order

import android.app.Dialog
import com.zentafen.mcr_s5.custom.ButtonDialog
import org.json.JSONObject

class ConfirmDialogListener(private val activity: OrderAddActivity,private val jsonObject: JSONObject):ButtonDialog.OnResultListener{
    override fun onResult(dialog: Dialog, confirmed: Boolean) {
        if (confirmed){
            val id=OrderAddActivity.getCarSourceId(activity)?:""
            val purchaseId=OrderAddActivity.getPurchaseId(activity)?:""
            val sum=jsonObject.optString("data")
            OrderAddActivity.updateCarSourceStatus(activity, id, purchaseId, sum)
        }
        dialog.dismiss()
    }
}
