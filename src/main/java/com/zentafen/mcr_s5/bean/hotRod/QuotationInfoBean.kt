package com.zentafen.mcr_s5.bean.hotRod

/**
 * A line of a parts quotation attached to an order: the SKU, its quantity and prices.
 */
class QuotationInfoBean {
    var imgfile: String? = null
    var productName: String? = null
    var skuValues: String? = null
    var materialCode: String? = null
    var materialDesc: String? = null
    var remark: String? = null
    var num: String? = null
    var price: String? = null
    var normPrice: String? = null
}
