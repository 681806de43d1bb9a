package com.zentafen.mcr_s5.bean

/**
 * 来往轨迹
 * */
class OldLocusBean {
    /**
     * 归档记录中订单id
     */
    var C_A47700_C_ID: String? = null

    /**
     * 轨迹id
     */
    var C_ID: String? = null

    /**
     * 流程id
     */
    var C_OBJECTID: String? = null

    /**
     * 类别id
     */
    var C_TYPE_DD_ID: String? = null

    /**
     * 类别名称
     */
    var C_TYPE_DD_NAME: String? = null

    /**
     * 时间
     */
    var D_SHOW_TIME: String? = null

    /**
     * 备注
     */
    var X_REMARK: String? = null
}
