/*
 * Holds one tracking record; every field is a nullable String defaulting to null and unvalidated.
 */
package com.zentafen.mcr_s5.bean

class OrderTrackBean {
    var C_ID: String? = null
    var C_OBJECTID: String? = null
    var C_TYPE_DD_ID: String? = null
    var D_LASTUPDATE_TIME: String? = null
    var X_REMARK: String? = null
    var C_TYPE_DD_NAME: String? = null
    var C_A42000_C_ID: String? = null
}
