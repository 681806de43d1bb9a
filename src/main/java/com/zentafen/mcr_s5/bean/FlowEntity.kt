/*
 * Holds one record as a flat set of mutable properties with no logic. Each property is a nullable
 * String that starts as null, so every read needs a null check, and number-like fields such as
 * I_SORTIDX and I_PEPOLE_NUMBER are not parsed here. Implementing Serializable lets an instance be
 * passed whole through Java serialization.
 */
package com.zentafen.mcr_s5.bean

import java.io.Serializable

class FlowEntity: Serializable {

    var C_A41200_C_NAME: String? = null
    var C_A56200_C_NAME: String? = null
    var C_ATTENDANT: String? = null
    var D_ARRIVAL_TIME: String? = null
    var C_STAYTIME_DD_NAME: String? = null
    var C_A41200_C_ID: String? = null
    var C_LEVEL_DD_NAME: String? = null
    var C_ID: String? = null
    var C_OWNER_ROLEID: String? = null
    var C_SEX_DD_NAME: String? = null
    var C_REMARK_TYPE_DD_NAME: String? = null
    var I_SORTIDX: String? = null
    var D_END_TIME: String? = null
    var D_START_TIME: String? = null
    /**
     * Each _DD_ID property has a _DD_NAME partner with the same prefix; they are set separately,
     * so nothing keeps a pair in step.
     */
    var C_STAYTIME_DD_ID: String? = null
    var C_LEVEL_DD_ID: String? = null
    var C_SEX_DD_ID: String? = null
    var C_WECHAT: String? = null
    var I_PEPOLE_NUMBER: String? = null
    var C_REMARK_TYPE_DD_ID: String? = null
    var C_PHONE: String? = null
    var C_A56200_C_ID: String? = null
    var C_SOURCE_DD_NAME: String? = null
    var C_STATUS_DD_ID: String? = null
    var C_STATUS_DD_NAME: String? = null
    var C_COMPOSE: String? = null
    var C_HEADIMGURL: String? = null
    var C_SOURCE_DD_ID: String? = null
    var D_LEAVE_TIME: String? = null
    var D_LASTFOLLOW_TIME: String? = null
    var X_REMARK: String? = null
    var C_OWNER_ROLENAME: String? = null
    var C_A41500_C_ID: String? = null
    var C_A41500_C_NAME: String? = null

}
