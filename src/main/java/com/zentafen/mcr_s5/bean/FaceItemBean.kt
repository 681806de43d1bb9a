/*
 * Holds one item as six nullable strings, with nothing converting or validating them.
 */
package com.zentafen.mcr_s5.bean

class FaceItemBean {
    var C_A80800_C_ID: String? = null
    var C_A80800_C_NAME: String? = null
    var C_TYPE_DD_ID: String? = null
    var C_TYPE_DD_NAME: String? = null
    var I_TYPE: String? = null
    var C_ANSWER: String? = null
}
