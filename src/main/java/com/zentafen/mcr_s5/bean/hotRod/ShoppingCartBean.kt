/*
 * Maps one shopping-cart line to a row of the tb_shopping_cart table through ORMLite annotations,
 * one column per annotated property. Every column property starts with a non-null default: strings
 * are empty, numbers are zero and the temporary flag is "N". So a freshly built row can be saved
 * before all of its fields are filled.
 */
package com.zentafen.mcr_s5.bean.hotRod

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "tb_shopping_cart")
class ShoppingCartBean {
    /**
     * The database assigns this key when ORMLite creates the row. The declared type allows null
     * even though the default is 0.
     */
    @DatabaseField(generatedId = true)
    var id: Int? = 0

    @DatabaseField
    var customerId: String = ""             //主账号id


    @DatabaseField
    var modelId: String = ""                //model_id

    @DatabaseField
    var categoryId: String = ""            // 产品大类id

    @DatabaseField
    var productType: String = ""            //产品大类---工业品，电商品

    @DatabaseField
    var createDate: Long = 0            //产品加入购物车的时间

    // 如果没有规格 skuId== ""
    @DatabaseField
    var skuId: String = ""            //skuid

    @DatabaseField
    var productId: String = ""               //productId

    // sku的名字
    @DatabaseField
    var skuName: String = ""


    @DatabaseField
    var imgFile = ""            //产品图片

    @DatabaseField
    var productName = ""        //产品名称

    @DatabaseField
    var remark: String = ""     //暂存表,产品备注

    @DatabaseField
    var count: Int = 0          // 数量

    @DatabaseField
    var describe = ""       //产品描述
                                // 工业品数据
    @DatabaseField
    var number: String = ""

    // 电商
    @DatabaseField
    var packId: String = ""

    // 是否暂存
    @DatabaseField
    var temporary: String = "N"

    @DatabaseField
    var price: Double = 0.0             //市场价

    @DatabaseField
    var originalPrice: Double = 0.0             // 原价

    @DatabaseField
    var salesPrice: Double = 0.0      //最终价格

    @DatabaseField
    var limitPrice: Double = 0.0

    @DatabaseField
    var schemeId:String = ""        //适配类型id


}
