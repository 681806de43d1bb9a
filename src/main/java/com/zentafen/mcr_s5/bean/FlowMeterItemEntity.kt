/*
 * Holds one record as mutable properties with no logic. Its String fields are nullable and start
 * as null, including videoUrl, while isPlaying is a non-null Boolean that starts false. It repeats
 * most of FlowEntity's property names and adds others such as C_SEX, C_AGE, YT and the C_JSTYPE
 * and C_A47700 pairs, so the two types are not interchangeable.
 */
package com.zentafen.mcr_s5.bean

import java.io.Serializable

class FlowMeterItemEntity: Serializable {

    var C_WECHAT: String? = null
    var C_ATTENDANT: String? = null
    var C_REMARK_TYPE_DD_ID: String? = null
    var D_LASTFOLLOW_TIME: String? = null
    var C_A41200_C_NAME: String? = null
    var C_COMPOSE: String? = null
    var C_LEVEL_DD_NAME: String? = null
    var D_END_TIME: String? = null
    var I_SORTIDX: String? = null
    var C_PHONE: String? = null
    var C_STAYTIME_DD_ID: String? = null
    var C_STAYTIME_DD_NAME: String? = null
    var D_START_TIME: String? = null
    var C_OWNER_ROLEID: String? = null
    var C_SEX_DD_NAME: String? = null
    var C_OWNER_ROLENAME: String? = null
    var C_SEX: String? = null
    var C_A41500_C_NAME: String? = null
    var I_PEPOLE_NUMBER: String? = null
    var C_ID: String? = null
    var C_LEVEL_DD_ID: String? = null
    var C_REMARK_TYPE_DD_NAME: String? = null
    var C_A56200_C_ID: String? = null
    var C_A47700_C_ID: String? = null
    var C_A56200_C_NAME: String? = null
    var D_ARRIVAL_TIME: String? = null
    var D_LEAVE_TIME: String? = null
    var C_AGE: String? = null
    var C_A41200_C_ID: String? = null
    var C_JSTYPE_DD_ID: String? = null
    var C_A41500_C_ID: String? = null
    var C_HEADIMGURL: String? = null
    var C_JSTYPE_DD_NAME: String? = null
    var C_SEX_DD_ID: String? = null
    var C_SOURCE_DD_ID: String? = null
    var YT: String? = null
    var X_REMARK: String? = null
    var C_SOURCE_DD_NAME: String? = null
    var C_STATUS_DD_ID: String? = null
    var C_A47700_C_NAME: String? = null
    var C_STATUS_DD_NAME: String? = null
    var videoUrl: String? = null
    /**
     * No field is marked transient, so isPlaying is serialized with the rest, and a copied or
     * restored item keeps its old playing state.
     */
    var isPlaying: Boolean = false

}
