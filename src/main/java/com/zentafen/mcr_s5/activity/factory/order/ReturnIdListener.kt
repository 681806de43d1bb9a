/*
 * When a selection succeeds, stores returnId in FOrderAddActivity's manufacturerId or
 * paymentAccountId, chosen by typeId; any other typeId and any failed selection change nothing.
 */
package com.zentafen.mcr_s5.activity.factory.order

import com.zentafen.mcr_s5.custom.SelectDialog

class ReturnIdListener(private val typeId: String?, private val activity: FOrderAddActivity) : SelectDialog.SelectListener {
    override fun onSelected(isSuccess: Boolean, returnId: String) {
        if (isSuccess) {
            if (typeId == "A80000_C_TYPE_0006") {
                activity.manufacturerId = returnId
            } else if (typeId == "A80000_C_TYPE_0004") {
                activity.paymentAccountId = returnId
            }
        }
    }
}
