/*
 * Holds one transaction record as mutable properties. Every field except fileList is a nullable
 * String that starts as null, so amounts and dates arrive as text and must be parsed before any
 * arithmetic or comparison.
 */
package com.zentafen.mcr_s5.bean

class TransactionEntity {
    var C_A41500_C_NAME: String? = null
    var C_A41500_C_ID: String? = null
    var D_DZSJ: String? = null    //实际对账时间
    var B_AMOUNT: String? = null        //订单金额
    var B_GRFDJE: String? = null        //个人返点金额
    var B_GSFDJE: String? = null        //公司返点金额
    var B_WGFDJE: String? = null        //外供返点金额
    var D_COLLECTION_TIME: String? = null       //账款取回日期
    var B_DZJE: String? = null            //实际确定到账款
    /**
     * Status is carried as an id and a display name that are set separately, and nothing here
     * keeps the two in step.
     */
    var C_STATUS_DD_ID: String? = null    //状态  （订单 结算状态字典表）
    var C_STATUS_DD_NAME: String? = null    //状态
    var D_GRFDSJ_TIME: String? = null        //实际个人返点时间
    var D_GSFDSJ_TIME: String? = null        //实际公司返点时间
    var D_WGFDSJ_TIME: String? = null        //外供返点实际到账时间
    var X_REMARK: String? = null                //备注
    var C_OWNER_ROLENAME: String? = null
    var C_OWNER_ROLEID: String? = null

    var C_ID: String? = null   //流水id

    var C_TYPE_DD_ID: String? = null             //款项性质
    var C_TYPE_DD_NAME: String? = null             //款项性质
    /**
     * Starts as an empty list rather than null, though its entries may be null.
     */
    var fileList: List<UploadImage?> = ArrayList() //上传图片
    var C_VOUCHERID: String? = null

    var C_QDY: String? = null
    var C_GS: String? = null
    var C_SJS: String? = null
    var B_SXF: String? = null
    var C_MERCHANT_ORDER_NO: String? = null

    //支付方式
    var C_PAYCHANNEL: String? = null
    var C_PAYCHANNELNAME: String? = null

}
