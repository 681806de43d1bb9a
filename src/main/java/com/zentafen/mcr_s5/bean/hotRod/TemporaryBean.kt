/*
 * Carries one temporarily held cart item as nullable strings, with count the only non-null field,
 * defaulting to 0, and it has no database mapping.
 */
package com.zentafen.mcr_s5.bean.hotRod

/**
 *
 * @Description 购物车暂存数据结构实体bean
 *
 *
 */
class TemporaryBean {
    var goodsId: String? = null

    var goodsName: String? = null

    var model: String? = null

    var price: String? = null

    var skuValues: String? = null

    var categoryId: String? = null

    var imgfile: String? = null

    var unit: String? = null

    var orgId: String? = null

    var remark: String? = null

    var count: Int = 0

    var limitPrice:String? = null

    var createId:String? = null
    var createTime:String? = null
}
