package com.zentafen.mcr_s5.bean.hotRod

/**
 * A category of getProductList.do with its products.
 */
class AutoTitleBean {
    var categoryName: String? = null
    var productList: MutableList<AutoPartsListBean> = mutableListOf()
}
