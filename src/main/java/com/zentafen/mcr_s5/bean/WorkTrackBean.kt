/*
 * Holds one track entry as nullable strings: creation time as text, name fields, object id and
 * remark content.
 */
package com.zentafen.mcr_s5.bean

class WorkTrackBean {
    var D_CREATE_TIME: String? = null   //    轨迹时间（创建时间）
    var C_A41500_C_NAME: String? = null   //    A215动力源名称
    var C_OWNER_ROLENAME: String? = null   //    权属对象名称
    var C_OBJECTID: String? = null   //    轨迹ID（主键）
    var X_REMARK: String? = null //    轨迹内容（轨迹名称）
}
