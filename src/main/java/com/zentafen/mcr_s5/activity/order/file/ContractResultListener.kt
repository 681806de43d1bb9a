/*
 * Receives a contract result from SelectDialog and, only when it succeeded, stores the returned id
 * into the activity's startTimeId.
 */
package com.zentafen.mcr_s5.activity.order.file

import com.zentafen.mcr_s5.custom.SelectDialog

/**
 * 合同结果监听器
 */
class ContractResultListener(private val activity: OrderFormalContractActivity) : SelectDialog.SelectListener {

    override fun onContractResult(success: Boolean, returnId: String) {
        if (success) {
            activity.startTimeId = returnId
        }
    }
}
