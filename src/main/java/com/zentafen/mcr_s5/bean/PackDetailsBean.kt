/*
 * Holds one pack's details as mutable properties. Every scalar field, including prices, times and
 * state, is a nullable String that starts null, so readers must null-check and parse each value
 * themselves. Each SKU line is a nested SkuBean kept in skuList.
 */
package com.zentafen.mcr_s5.bean

class PackDetailsBean {
    var caseLink: String? = null
    var content: String? = null
    var createId: String? = null
    var createTime: String? = null
    var endTime: String? = null
    var imgfile: String? = null
    var imgfiles: String? = null
    var orgId: String? = null
    var otherLink: String? = null
    var packId: String? = null
    var packName: String? = null
    var prices: String? = null
    var remark: String? = null
    var schemeId: String? = null
    var schemeName: String? = null
    var startTime: String? = null
    var state: String? = null
    var updateId: String? = null
    var updateTime: String? = null
    /**
     * Starts as an empty list and is never null. It is typed as a read-only List, so changing its
     * items means assigning a new list.
     */
    var skuList: List<SkuBean> = mutableListOf<SkuBean>()

    class SkuBean {
        var brandName: String? = null
        var imgfile: String? = null
        var itemId: String? = null
        var limitPrice: String? = null
        var materialCode: String? = null
        var materialDesc: String? = null
        var num: String? = null
        var oldPrice: String? = null
        var price: String? = null
        var productId: String? = null
        var productName: String? = null
        var productType: String? = null
        var remark: String? = null
        var skuId: String? = null
        var skuValues: String? = null
        var unit: String? = null
    }
}
