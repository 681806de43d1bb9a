/*
 * Handles a selector result. Only a successful selection made under type code A80000_C_TYPE_0006
 * stores the returned id as the activity's factoryId, and every other result is ignored.
 */
package com.zentafen.mcr_s5.activity.order.other

import com.zentafen.mcr_s5.custom.ReturnSelector.SelectListener

class TypeResultCallback(private val typeCode: String, private val activity: OrderOnTheCardActivity) : SelectListener {
    override fun onResult(state: Boolean, returnId: String) {
        if (state) {
            when (typeCode) {
                "A80000_C_TYPE_0006" -> activity.factoryId = returnId
            }

        }
    }
}
