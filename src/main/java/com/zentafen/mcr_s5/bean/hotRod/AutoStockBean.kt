package com.zentafen.mcr_s5.bean.hotRod

/**
 * A store's stock of a part (getStockList.do): the materials it holds.
 */
class AutoStockBean {
    var storeName: String? = null
    var materialList: MutableList<AutoStockItemBean> = mutableListOf()

    class AutoStockItemBean {
        var storeName: String? = null
        var num: String? = null
        var materialCode: String? = null
        var materialDesc: String? = null
    }
}
