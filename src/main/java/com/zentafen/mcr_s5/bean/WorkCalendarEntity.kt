package com.zentafen.mcr_s5.bean

/**
 * Times and the I_SHOWVIEW flag are plain Strings; I_SHOWVIEW is "1" to show and "2" to hide, so
 * anything else, null included, matches neither.
 */
class WorkCalendarEntity {
    var X_REMARK: String? = null  //备注
    var C_NAME: String? = null  //标题
    var C_ADDRESS: String? = null  //地点
    var C_OWNER_ROLENAME: String? = null  //权属对象名称
    var C_ID: String? = null  //ID
    var D_FOLLOW_TIME: String? = null  //日程时间
    var D_END_TIME: String? = null       // 文件结束时间
    var C_PROCESS: String? = null           // 处理状态
    var TYPE_NAME: String? = null           // 日程类别
    var C_TYPE_DD_ID: String? = null           // 日程类别id
    var C_A41500_C_NAME: String? = null           // A215订户(动力源)
    var C_A42000_C_ID: String? = null           // A465订单服务类型
    var C_A41500_C_ID: String? = null           //A215订户id
    var C_OWNER_ROLEID: String? = null           //权属对象id
    var C_CREATOR_ROLEID: String? = null           //创建对象ID
    var I_SHOWVIEW: String? = null           //展示到日程列详情 (1:展示 2：不展示)
    var C_CREATOR_ROLENAME: String? = null       //创建对象名称
    var TIME: String? = null       //日程时间

    /**
     * The existing note marks DAY as important data; it is nullable, so code that groups by day
     * must handle null.
     */
    var DAY: String? = null   //日程时间（重要数据）
}
