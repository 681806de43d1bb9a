/*
 * Holds the logged-in user's profile and session values as nullable strings. Every setter is
 * private, so code outside the class can read these values but never assign them. Only code inside
 * the class, or a mechanism that bypasses Kotlin visibility, can fill them.
 */
package com.zentafen.mcr_s5.bean

class NewLoginUserBean {
    /**
     * The codes are strings, so compare against "11", "31" and "51" as text, not as numbers.
     */
    var C_APPTYPE_DD_ID // "11":经销商、"31":客户、"51": 律所
            : String? = null
        private set
    var C_GRPCODE // 集団編碼
            : String? = null
        private set
    var C_LOCCODE // 店舗編碼
            : String? = null
        private set
    var C_LOCNAME // 店舗名稱
            : String? = null
        private set
    var C_ORGCODE // 组织编码
            : String? = null
        private set
    var avatar //头像url
            : String? = null
        private set
    var dzqPhone // 手机号
            : String? = null
        private set
    var email //邮箱
            : String? = null
        private set
    /**
     * expireTime and loginTime are unparsed text, so the caller must parse them to check expiry.
     */
    var expireTime //到期时间
            : String? = null
        private set
    var groupType //集团类型 0：集客 1：品牌 2：终端客户
            : String? = null
        private set
    var loginTime //登录时间
            : String? = null
        private set
    var nickName //昵称
            : String? = null
        private set
    var phonenumber // 电话号码
            : String? = null
        private set
    /**
     * May be null, so code that sends it must handle a missing token.
     */
    var token //令牌
            : String? = null
        private set
    var u031Id //U031id
            : String? = null
        private set
    var u051Id //U051id
            : String? = null
        private set
    var userId //用户id
            : String? = null
        private set
}
