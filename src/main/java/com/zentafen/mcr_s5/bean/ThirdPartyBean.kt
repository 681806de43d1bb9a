/*
 * Third-party record of nullable strings: id, name, address, C_LXR, phone, I_DEFAULT, C_KHH, C_SH
 * and C_ZH.
 */
package com.zentafen.mcr_s5.bean

class ThirdPartyBean {

    var C_ID: String? = null
    var C_NAME: String? = null
    var C_ADDRESS: String? = null
    var C_LXR: String? = null
    var C_PHONE: String? = null
    var I_DEFAULT: String? = null
    var C_KHH: String? = null
    var C_SH: String? = null
    var C_ZH: String? = null
}
