/*
 * A dealer's contact person, with name, WeChat, phone, role and position as nullable strings, plus
 * a boolean that starts false.
 */
package com.zentafen.mcr_s5.bean

class DealerContactInfoBean {
    /**
     * 主键
     */
    var C_ID: String? = null

    var C_F41500_C_ID: String? = null

    /**
     * 联系人
     */
    var C_NAME: String? = null

    /**
     * 微信号
     */
    var C_WECHAT: String? = null

    /**
     * 手机号码
     */
    var C_PHONE: String? = null

    /**
     * 角色Id
     */
    var C_STATUS_DD_ID: String? = null

    /**
     * 角色
     */
    var C_STATUS_DD_NAME: String? = null

    /**
     * 职务
     */
    var C_ZW: String? = null

    /**
     * The only non-nullable field, so reading it needs no null check.
     */
    var isFlag: Boolean = false
}
