/*
 * A serializable name and code pair with two boolean flags, both false by default.
 */
package com.zentafen.mcr_s5.bean

import java.io.Serializable

class PushItemEntity(var NAME: String?,  var CODE: String?) : Serializable {
    var ISCHECK: Boolean = false
    var ISBUY: Boolean = false
}
