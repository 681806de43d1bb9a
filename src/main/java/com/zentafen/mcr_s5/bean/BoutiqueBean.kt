/*
 * Holds one record as plain nullable String properties with no logic of its own. Every field
 * starts at null, so a value that was never set reads as null instead of failing.
 */
package com.zentafen.mcr_s5.bean

class BoutiqueBean {
    var B_WSJE: String? = null
    var C_A42000_C_ID: String? = null
    var C_A49600_C_ID: String? = null
    var C_A49600_C_NAME: String? = null
    var C_A70600_C_ID: String? = null
    var C_A70600_C_NAME: String? = null
    var C_A800SKZH_C_ID: String? = null
    var C_A800SKZH_C_NAME: String? = null
    var C_BILLING: String? = null
    var C_ID: String? = null
    var C_KH_NAME: String? = null
    var C_KH_PHONE: String? = null
    var C_LOCNAME: String? = null
    var C_SPZT_DD_ID: String? = null
    var C_STATUS_DD_ID: String? = null
    var C_STATUS_DD_NAME: String? = null
    var C_TSYQSM: String? = null
    var C_TYPE_DD_ID: String? = null
    var C_TYPE_DD_NAME: String? = null
    var C_WSKYY: String? = null
    /**
     * These values are Strings like the rest, so any conversion to another type is left to whoever
     * reads them.
     */
    var D_SKSJ: String? = null
    var D_SQRQ: String? = null
    var D_YJSKSJ: String? = null
    var I_SFKP: String? = null
    var I_SFLKH: String? = null
    var I_SFZS: String? = null
    var C_SGF: String? = null
    var C_SGSXRQ: String? = null
    var C_VIN: String? = null
    var B_SXJG: String? = null

    var C_JPMC: String? = null
    var C_OWNER_ROLENAME: String? = null

}
