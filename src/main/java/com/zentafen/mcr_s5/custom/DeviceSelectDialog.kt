package com.zentafen.mcr_s5.custom

import android.content.Context
import com.zentafen.mcr_s5.bean.OrderFileBean

/**
 * OrderFileDialog used to pick a printer: the picked device goes to the listener.
 */
class DeviceSelectDialog(context: Context, items: MutableList<OrderFileBean>, listener: OnItemSelectListener) :
    OrderFileDialog(context, items, object : OrderFileDialog.OnOrderFileSelectListener {
        override fun onSelect(orderFileBean: OrderFileBean) {
            listener.onItemSelect(orderFileBean)
        }
    }) {

    interface OnItemSelectListener {
        fun onItemSelect(item: OrderFileBean)
    }
}
