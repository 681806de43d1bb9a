/*
 * Holds one SKU's price, stock figures and its list of spec value ids. Every field is a nullable
 * string except values, which starts as an empty list.
 */
package com.zentafen.mcr_s5.bean.hotRod

/**
 * 商品规格skuId结构
 *
 * @properties price 商品价格  skuId sku的id  id 规格id  values 规格值id集合
 *
 *
 */
class SkuIdBean {
    var price: String? = null
    var skuId: String? = null
    var id: String? = null
    var values: MutableList<String> = mutableListOf()

    // 可用库存数量
    var stock: String? = null
    var usable: String? = null
    var freeze:String? = null
    var waying:String? = null


    var normPrice:String? = null

    var limitPrice:String? = null

    /**
     * Prints only price, skuId, id and values, leaving out the stock and other price fields.
     */
    override fun toString(): String {
        return "price:$price" +
                ",skuId:$skuId" +
                ",id:$id" +
                ",values:${values.toString()}"
    }

}
