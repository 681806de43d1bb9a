/*
 * Payment record of nullable strings: amount, salesperson, store, collection time and date,
 * document type, approver, creation date and time, status, remark and pay channel.
 */
package com.zentafen.mcr_s5.bean

class TradingInformationEntity {
    /**
     * The amount is text, so callers must parse it, and handle null or non-numeric values, before
     * doing arithmetic.
     */
    var B_AMOUNT: String? = null
    var C_A41500_C_NAME: String? = null//销售员
    var C_A41500_C_ID: String? = null
    var C_OWNER_ROLENAME: String? = null//门店
    var C_OWNER_ROLEID: String? = null
    /**
     * Collection time and collection date are separate free-form strings, and nothing here checks
     * their format.
     */
    var D_COLLECTION_TIME: String? = null //缴款时间
    var C_TYPE_DD_ID: String? = null //单据类型ID
    var C_TYPE_DD_NAME: String? = null //单据类型
    var C_CREATOR_ROLENAME: String? = null//审批人员
    var C_CREATOR_ROLEID: String? = null
    var D_CREATE_DATE: String? = null // 创建日期
    var C_ID: String? = null
    var C_STATUS_DD_ID: String? = null //状态ID
    var C_STATUS_DD_NAME: String? = null //状态
    var X_REMARK: String? = null // 备注
    var D_CREATE_TIME: String? = null //创建时间
    var D_COLLECTION_DATE: String? = null //收款日期
    var C_PAYCHANNEL: String? = null //支付渠道
    var wfTotal:String?=null
}
