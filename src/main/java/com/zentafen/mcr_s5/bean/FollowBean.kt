/*
 * Holds one follow-up record whose properties are non-null Strings starting empty, so reads need
 * no null check.
 */
package com.zentafen.mcr_s5.bean

class FollowBean {

    var C_ID = ""
    var D_NEXTFOLLOW_TIME = "" // 下次跟进时间
    var C_TYPE_DD_ID = ""
    var C_TYPE_DD_NAME = ""
    var D_FOLLOW_TIME = "" // 跟进时间
    var X_REMARK = "" // 备注
    var CONTENT = ""
    var I_SHOWVIEW = ""
    var C_A41500_C_NAME = ""
    var C_A41500_C_ID = ""

}
