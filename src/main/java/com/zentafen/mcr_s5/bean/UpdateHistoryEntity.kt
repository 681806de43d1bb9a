/*
 * Holds one update-history entry as nullable String properties, with version number and create
 * time kept as text and each null until assigned.
 */
package com.zentafen.mcr_s5.bean

class UpdateHistoryEntity {
    var C_ID: String? = null                    //ID
    var C_VERSION_NUMBER: String? = null        //版本号
    var D_CREATE_TIME: String? = null        //更新时间
    var C_APP_DD_NAME: String? = null                //类型
    var X_ABOUT: String? = null                //更新内容
    var X_REMARK: String? = null                //备注
}
