/*
 * Store record with an id, a name, a dealer code and a boolean flag that starts false.
 */
package com.zentafen.mcr_s5.bean

class StroeBean {
    var C_ID: String? = null
    var C_NAME: String? = null
    var C_LOCCODE: String? = null//经销商代码
    var flag: Boolean = false
}
