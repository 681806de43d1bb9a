package com.zentafen.mcr_s5.bean.hotRod

/**
 * A product's detail (getProductView.do): its SKUs and spec groups; count is the quantity in the
 * local cart, set by the screen.
 */
class AutoPartsBean {
    var productId: String? = null
    var productName: String? = null
    var categoryId: String? = null
    var productType: String? = null
    var imgfile: String? = null
    var imgfiles: String? = null
    var content: String? = null
    var caseLink: String? = null
    var otherLink: String? = null
    var minPrice: String? = null
    var skuList: MutableList<SkuIdBean>? = null
    var skuNames: MutableList<SkuTypeName>? = null
    var count = 0
}
