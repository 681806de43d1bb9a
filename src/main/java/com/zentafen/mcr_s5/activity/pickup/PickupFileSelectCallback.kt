/*
 * Turns a file chosen in the order file dialog into a contract request on the activity.
 */
package com.zentafen.mcr_s5.activity.pickup

import com.zentafen.mcr_s5.bean.OrderFileBean
import com.zentafen.mcr_s5.custom.OrderFileDialog.OnOrderFileSelectListener

/**
 * 提车图片页 - 文件对话框选中回调
 */
class PickupFileSelectCallback(private val activity: PickupCarImageActivity) : OnOrderFileSelectListener {
    override fun onSelect(item: OrderFileBean) {
        // A null id is sent as an empty string, so the request still runs.
        PickupCarImageActivity.requestContractStatic(activity, item.id ?: "")
    }
}
