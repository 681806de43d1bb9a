/*
 * Holds one push record. Implementing Serializable lets it pass through Java serialization, which
 * also needs every element of defaultList to be serializable, as PushItemEntity is.
 */
package com.zentafen.mcr_s5.bean

import java.io.Serializable

class PushEntity : Serializable {
    var C_THIRDPUSH: String? = null
    var C_SECONDPUSH: String? = null
    var C_STATUS_DD_NAME: String? = null
    var C_ID: String? = null
    var C_NAME: String? = null
    var C_KHPX: String? = null
    var C_STATUS_DD_ID: String? = null
    var C_XFTYPE_DD_ID: String? = null
    var C_XFTYPE_DD_NAME: String? = null
    var C_VOUCHERID: String? = null
    var B_MAXNUMBER: String? = null
    var B_MINNUMBER: String? = null
    var B_FIXEDNUMBER: String? = null
    var I_NUMBER: String? = null
    var C_FIRSTPUSH: String? = null
    var I_TYPE: Int = 0
    var I_JGTS: Int = 0
    var I_INDEXNUMBER: String? = null
    var X_REMARK: String? = null
    /**
     * Declared val with a fixed -1, so Kotlin code cannot change it after construction.
     */
    val index: Int = -1
    var flag: Boolean = false
    var defaultList: List<PushItemEntity>? = null
    var customList: ArrayList<String>? = null
    var I_WECHAT: Int = 0// 微信开关
}
