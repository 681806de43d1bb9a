/*
 * Holds auto-order info: header fields for one customer and model, plus an itemList of
 * InfoItemBean lines. Text fields start null, while the prices and quantity on each line start at
 * zero.
 */
package com.zentafen.mcr_s5.bean

/**
 * 自动下单信息
 */
class AutoOrderInfoBean {

     var autoId: String? = null
     var autoName: String? = null
     var logo: String? = null
     var customerId: String? = null
     var customerName: String? = null
     var phone: String? = null
     var brandId: String? = null
     var brandName: String? = null
     var modeId: String? = null
     var modeName: String? = null
     /**
      * This is declared val and starts as an empty ArrayList. Kotlin code cannot reassign it, and
      * read through the List type it offers no add or remove.
      */
     val itemList: List<InfoItemBean>  = ArrayList()

     class InfoItemBean {

        var productType: String? = null
        var productName: String? = null
        var skuId: String? = null
        var categoryId: String? = null
        var productId: String? = null
        var price: Double = 0.toDouble()
        var normPrice: Double = 0.toDouble()
        var limitPrice: Double = 0.toDouble()
        var packId: String? = null
        var skuValues: String? = null
        var openName: String? = null
        var imgfile: String? = null
        var remark: String? = null
        var materialDesc: String? = null
        var materialCode: String? = null
        var unit: String? = null
        var discount: String? = null
        // The quantity is an Int defaulting to 0, unlike the text fields.
        var num: Int = 0
    }
}
