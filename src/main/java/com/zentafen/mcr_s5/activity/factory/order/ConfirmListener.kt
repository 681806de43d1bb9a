/*
 * On confirm, passes the activity's selectedId and pendingId (null becomes empty) and the JSON
 * "data" string (empty if absent) to submitCysd; the dialog is dismissed either way.
 */
package com.zentafen.mcr_s5.activity.factory.order

import android.app.Dialog
import com.zentafen.mcr_s5.custom.ButtonDialog
import org.json.JSONObject

class ConfirmListener(private val activity: FOrderAddActivity, private val jsonObject: JSONObject) : ButtonDialog.OnResultListener {
    override fun onResult(dialog: Dialog, isSure: Boolean) {
        if (isSure) {
            val finalOrderId = activity.selectedId.orEmpty()
            val filePath = activity.pendingId.orEmpty()
            val email = jsonObject.optString("data")
            activity.submitCysd(finalOrderId, filePath, email)
        }
        dialog.dismiss()
    }
}
