package com.zentafen.mcr_s5.bean

class HistoryEntity {
    /**
     * voiceUrl : GINGDU.WAV
     * C_TYPE_DD_ID : 1
     * C_ID : 177176F722FUK25S
     * C_A41300_C_ID : 3K030GHE2JV0TITI
     * X_DETAILS : 录音记录
     * C_TYPE_DD_NAME : 公海录音
     * X_REMARK : 备注
     * C_OWNER_ROLENAME : 管理员
     * voiceTime : 23″
     */
    /**
     * 记录类型
     */
    var C_TYPE_DD_ID: String? = null
    /**
     * C_A41300_C_ID holds a second record id of the same form as C_ID, per the sample above.
     */
    var C_ID: String? = null
    var C_A41300_C_ID: String? = null
    /**
     * 录音信息
     */
    var X_DETAILS: String? = null
    var C_TYPE_DD_NAME: String? = null
    /**
     * 记录备注
     */
    var X_REMARK: String? = null
    /**
     * 创建时间
     */
    var D_CREATE_TIME: String? = null
    /**
     * 创建人
     */
    var C_OWNER_ROLENAME: String? = null
    /**
     * 录音时长
     */
    var voiceTime: String? = null
    /***
     * 录音地址
     */
    var voiceUrl: String? = null
}
