/*
 * Stores a SelectDialog choice on the activity: A80000_C_TYPE_0000 sets insuranceCompanyId,
 * A80000_C_TYPE_0004 sets settleAccountId, and other types are ignored; isSelect is never read.
 */
package com.zentafen.mcr_s5.activity.order.other

import com.zentafen.mcr_s5.custom.SelectDialog

class SubmitResultCallback(
    private val activity: OrderInsuranceActivity, private val type: String
) : SelectDialog.SelectListener {

    override fun onSelected(isSelect: Boolean, returnId: String) {
        when (type) {
            "A80000_C_TYPE_0000" -> {
                activity.insuranceCompanyId = returnId
            }
            "A80000_C_TYPE_0004" -> {
                activity.settleAccountId = returnId
            }
        }
    }
}
