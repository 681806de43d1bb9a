/*
 * Holds one customer-pond record. Every field except flag is a nullable string that starts as
 * null. Each _DD_ID and _DD_NAME pair is set on its own, so changing one leaves the other
 * untouched.
 */
package com.zentafen.mcr_s5.bean

class CustomerPondItemEntity {
    var C_ADDRESS: String? = null
    var C_CHANGEINTO_DD_ID: String? = null
    var C_CHANGEINTO_DD_NAME: String? = null
    var C_HEADIMGURL: String? = null
    var C_HEADIMGURL_SHOW: String? = null
    var C_ID: String? = null
    var C_LEVEL_DD_ID: String? = null
    var C_LEVEL_DD_NAME: String? = null
    var C_NAME: String? = null
    var C_SEX_DD_ID: String? = null
    var C_SEX_DD_NAME: String? = null
    var C_SOURCEOWNERID: String? = null
    var C_SOURCEOWNERNAME: String? = null
    var C_STAR_DD_ID: String? = null
    var C_STAR_DD_NAME: String? = null
    var C_STATUS_DD_ID: String? = null
    var C_STATUS_DD_NAME: String? = null
    var D_CHANGEIN_TIME: String? = null
    /**
     * flag is not nullable, so a new instance reads false until it is set.
     */
    var flag: Boolean = false
}
