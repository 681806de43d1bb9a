/*
 * Holds one member record as a plain mutable object with no logic of its own. Every property is a
 * nullable String that starts as null, so any code that fills or reads it must expect each field
 * to be absent.
 */
package com.zentafen.mcr_s5.bean

/**
 * Property names keep their upper-case, underscore form as they stand. Several come as a _DD_ID
 * and _DD_NAME pair, which the class stores separately and never keeps in step.
 */
class MemberBean {
    var C_A41500_C_ID: String? = null
    var C_CREATOR_ROLEID: String? = null
    var C_CREATOR_ROLENAME: String? = null
    var C_ENGLISHNAME: String? = null
    var C_FSLX_DD_ID: String? = null
    var C_FSLX_DD_NAME: String? = null
    var C_HEADIMGURL: String? = null
    var C_HEADIMGURL_SHOW: String? = null
    var C_HOBBY: String? = null
    var C_ID: String? = null
    var C_INDUSTRY: String? = null
    var C_INDUSTRY_DD_ID: String? = null
    var C_INDUSTRY_DD_NAME: String? = null
    var C_JSKHS: String? = null
    var C_LEVEL_DD_ID: String? = null
    var C_LEVEL_DD_NAME: String? = null
    var C_NAME: String? = null
    var C_OBJECTID: String? = null
    var C_OPENID: String? = null
    var C_OWNER_ROLEID: String? = null
    var C_OWNER_ROLENAME: String? = null
    var C_PHONE: String? = null
    var C_QRCODE: String? = null
    var C_SEX_DD_ID: String? = null
    var C_SEX_DD_NAME: String? = null
    var C_STAR_DD_ID: String? = null
    var C_STAR_DD_NAME: String? = null
    var C_STATUS_DD_ID: String? = null
    var C_STATUS_DD_NAME: String? = null
    var C_TYPE_DD_ID: String? = null
    var C_TYPE_DD_NAME: String? = null
    var C_USER_ID: String? = null
    var C_WECHAT: String? = null
    /**
     * Dates are kept as strings, so no format is checked here and readers must parse them.
     */
    var D_ANNIVERSARY_TIME: String? = null
    var D_BIRTHDAY_TIME: String? = null
    var D_CREATE_TIME: String? = null
    /**
     * This is also a String, so arithmetic needs a conversion that can fail on null or non-numeric
     * text.
     */
    var I_INTEGRAL: String? = null
    var X_REMARK: String? = null
    var C_COMPANY: String? = null
}
