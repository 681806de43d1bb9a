/*
 * Forwards a selection dialog's result to the owning customer-add activity, storing returnId as
 * its levelId only when isSearch is true.
 */
package com.zentafen.mcr_s5.activity.factory.customer

import com.zentafen.mcr_s5.custom.SelectDialog

/**
 * 选择弹窗结果回调
 */
class LevelSelectListener (private val activity: FCustomerAddActivity) : SelectDialog.SelectListener {

    override fun onSelected(isSearch: Boolean, returnId: String) {
        if (isSearch){
            activity.levelId = returnId
        }
    }

}
