/*
 * Serializable holder for one follow-up record. All text fields are nullable strings that start
 * null, and the two boolean flags start false; Serializable lets the whole object be passed where
 * Java serialization is used.
 */
package com.zentafen.mcr_s5.bean

import java.io.Serializable

class FollowUpEntity  : Serializable {

    /**
     * 内容
     */
    var X_REMARK: String? = null
    /**
     * 备注
     */
    var X_REMARKNAME: String? = null
    /**
     * 首次备注
     */
    var X_FIRSTREMARK: String? = null
    var C_KHPX: String? = null
    var C_NAME: String? = null
    var C_FIRSTPUSH: String? = null
    var C_SECONDPUSH: String? = null
    var C_ID: String? = null
    var C_STATUS_DD_ID: String? = null
    var C_STATUS_DD_NAME: String? = null
    var C_VOUCHERID: String? = null
    /**
     * 首次方式，二次方式 type
     */
    var I_TYPE: String? = null
    var I_NUMBER: String? = null

    /**
     * 是否需要更新
     */
    var IS_UPDATE = false
    var flag = false
}
