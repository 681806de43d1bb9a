/*
 * Stores the id of a successful selection in activity.levelId; a failed result leaves it
 * unchanged.
 */
package com.zentafen.mcr_s5.activity.order.other

import com.zentafen.mcr_s5.custom.SelectDialog.SelectListener

/**
 * 选择成功后把返回的ID交给页面
 */
class  MortgageReturnCallback(private val activity: OrderMortgageActivity) : SelectListener {
    override fun onReturnResult(isSuccess: Boolean, id: String) {
        if (isSuccess) {
            activity.levelId = id
        }
    }
}
