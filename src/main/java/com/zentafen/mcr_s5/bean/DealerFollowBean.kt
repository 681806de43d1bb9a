/*
 * One follow-up entry for a dealer, covering follow method, level, shipping choice, times and a
 * remark. All of them are nullable strings, and nothing here converts or checks them.
 */
package com.zentafen.mcr_s5.bean

class DealerFollowBean {
    /**
     * 主键
     */
    var C_ID: String? = null

    /**
     * 渠道名称
     */
    var C_F41500_C_ID: String? = null
    /**
     * 沟通方式
     */
    var C_MODEFOLLOW_DD_ID: String? = null

    var C_MODEFOLLOW_DD_NAME: String? = null

    /**
     * 渠道名称
     */
    var C_F41000_C_IDS: String? = null

    var C_F41000_C_NAMES: String? = null

    var C_WHLEVEL_DD_ID: String? = null

    var C_WHLEVEL_DD_NAME: String? = null
    /**
     * 是否需要代发货
     */
    var I_SFXM: String? = null
    /**
     * 跟进时间
     */
    var D_FOLLOW_TIME: String? = null
    /**
     * 上次跟进时间
     */
    var D_LASTFOLLOW_TIME: String? = null

    var D_CREATE_TIME: String? = null

    /**
     * 备注
     */
    var X_REMARK: String? = null
}
