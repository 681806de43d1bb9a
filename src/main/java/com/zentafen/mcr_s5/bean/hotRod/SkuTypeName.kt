package com.zentafen.mcr_s5.bean.hotRod

/**
 *  商品规格 分类 属性结构
 *
 * @properties name 分类名称    id 分类id  values 规格属性集合
 *
 *
 */
class SkuTypeName {
    var name: String? = null
    var id: String? = null
    /**
     * Value list for this spec group. It starts empty rather than null.
     */
    var values: MutableList<String> = mutableListOf()
}
