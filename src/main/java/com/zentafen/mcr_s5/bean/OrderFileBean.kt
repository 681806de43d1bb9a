/*
 * Holds one file entry as nullable strings. The disabled field is text, not a Boolean.
 */
package com.zentafen.mcr_s5.bean

class OrderFileBean {
    var id: String? = null
    var C_NUMBER: String? = null
    var C_SSID: String? = null
    var name: String? = null
    var qsType: String? = null
    var code: String? = null
    var disabled: String? = null
    var C_PASSWORD: String? = null
}
