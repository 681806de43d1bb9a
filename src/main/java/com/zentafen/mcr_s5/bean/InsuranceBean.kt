/*
 * Holds one record as public mutable fields: every String starts as null, and fileList starts as
 * an empty list of UploadImage. The class implements Serializable, so Java serialization writes
 * the whole object, including that list.
 */
package com.zentafen.mcr_s5.bean

import java.io.Serializable

/**
 * Setters do no checking, so a caller can leave any field null or fill in only some of them.
 */
class InsuranceBean : Serializable{

    var D_BXRQ :String ?= null
    var D_JSRQ :String ?= null
    var B_SD :String ?= null
    var B_JQXFL :String ?= null
    var B_KPJ: String ?= null
    var B_JLTC: String ?= null
    var B_DZTC: String ?= null
    var B_SXGWTC: String ?= null
    var B_SYX: String ?= null
    var B_XZSBX: String ?= null
    var B_ZWX: String ?= null
    var B_CJ: String ?= null
    var B_SYXFL: String ?= null
    var B_YWZHX: String ?= null
    var X_REMARK :String ?= null//备注
    var I_SFCS :String ?= null//是否出市
    var C_BILLING :String ?= null//消费码
    var C_A80000BX_C_NAME :String ?= null//经办人
    var C_A80000BX_C_ID :String ?= null//经办人id
    var C_LOCNAME :String ?= null//经办组
    var C_OWNER_ROLENAME :String ?= null//经办角色
    var C_A800JSZH_C_NAME :String ?= null//车主
    var C_A800JSZH_C_ID :String ?= null//车主id
    var C_KH_PHONE :String ?= null//手机号
    /**
     * Amounts such as this one are stored as text, so parse them before any arithmetic and handle
     * null or non-numeric values.
     */
    var B_CCS :String ?= null//车船税
    var B_CSBE :String ?= null//车损保额
    var B_CSLL :String ?= null//车损浮动率
    var B_DIANZHUTC :String ?= null
    var B_FJXTC :String ?= null
    var B_HHX :String ?= null//划痕险
    var B_JQX :String ?= null//交强险
    var B_JSJE :String ?= null
    var B_XZBE :String ?= null//险种保额
    /**
     * Ids and names are kept as separate fields, and setting one never updates its partner, so
     * assign both together.
     */
    var C_DSZ_DD_ID :String ?= null//当事者id
    var C_DSZ_DD_NAME :String ?= null//当事者name
    var C_CPXZ_DD_ID :String ?= null//车牌性质id
    var C_CPXZ_DD_NAME :String ?= null//车牌性质
    var C_BXCDY :String ?= null//办理承保人

    var C_A70600_C_ID :String ?= null//客户负责人：
    var C_A70600_C_NAME :String ?= null//客户负责人：
    var C_ID :String ?= null//ID
    /**
     * This is the only field that is never null by default, so callers can add to it directly.
     * Each UploadImage in it must be serializable, or serializing this object fails.
     */
    var fileList: ArrayList<UploadImage> = ArrayList<UploadImage>()
    var C_A42000_C_ID :String ?= null
    var C_A49600_C_ID :String ?= null
    var C_A49600_C_NAME :String ?= null
    var C_JSSTATUS_DD_ID :String ?= null
    var C_JSSTATUS_DD_NAME :String ?= null
    var C_KH_NAME :String ?= null//客户名称name
    var C_SFZB_DD_ID :String ?= null
    var C_SFZB_DD_NAME :String ?= null
    var C_SFZJ_DD_ID :String ?= null
    var C_SFZJ_DD_NAME :String ?= null
    var C_STATUS_DD_ID :String ?= null//客户属性id
    var C_STATUS_DD_NAME :String ?= null//客户属性name
    var C_VIN :String ?= null//车牌/VIN
    var C_XL_DD_ID :String ?= null
    var C_XL_DD_NAME :String ?= null
    var C_ZW_DD_ID :String ?= null
    var C_ZW_DD_NAME :String ?= null
    var X_BXNR :String ?= null
    var X_FJCZREMARK :String ?= null
    var X_SFZJYY :String ?= null
}
