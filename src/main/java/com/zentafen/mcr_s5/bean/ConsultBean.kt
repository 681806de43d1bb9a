/*
 * Mutable record of one consultation where every field is a nullable string defaulting to null;
 * roles, status, type and urgency each come as an ID paired with a name.
 */
package com.zentafen.mcr_s5.bean

class ConsultBean {
    var  C_ID:String? = null
    var C_VIN:String? = null
    var C_KH_NAME:String? = null //客户
    var C_KH_PHONE:String? = null //联系电话
    var C_ZZJG:String? = null //沙龙
    var C_XSGW_ROLENAME:String? = null  //销售顾问
    var C_JDR:String? = null //接待人
    var C_GJQKFK:String? = null //沟通情况反馈
    var C_OWNER_ROLENAME:String? = null //派发人：
    /**
     * Both times are kept as raw strings, not parsed dates.
     */
    var D_JJSJ:String? = null
    var D_JDSJ:String? = null
    var  C_STATUS_DD_NAME:String? = null
    var C_A47700_C_ID:String? = null
    var C_XSGW_ROLEID:String? = null
    var C_OWNER_ROLEID:String? = null
    var C_ZXLX_DD_ID:String? = null
    var C_ZXLX_DD_NAME:String? = null
    var C_STATUS_DD_ID:String? = null
    var C_JJCD_DD_ID:String? = null
    var C_JJCD_DD_NAME:String? = null


}
