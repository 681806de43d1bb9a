package com.zentafen.mcr_s5.bean.hotRod

/**
 * A product row of getProductList.do. skuList holds the SKU ids joined by commas and skuNames the
 * spec groups as JSON text; count is the quantity in the local cart, set by the screen. temporary is
 * "N" for a catalogue product, "Y" for a temporary good the search screen builds from getGoodsList.do.
 */
class AutoPartsListBean {
    var categoryId: String? = null
    var productId: String? = null
    var productType: String? = null
    var productName: String? = null
    var imgfile: String? = null
    var skuList: String? = null
    var skuNames: String? = null
    var skuValues: String? = null
    var price: String? = null
    var minPrice: String? = null
    var minLimitPrice: String? = null
    var minNormPrice: String? = null
    var temporary: String = "N"
    var count = 0
}
