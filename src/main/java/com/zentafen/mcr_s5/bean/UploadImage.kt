/*
 * Holds nullable image strings and is Serializable, so instances can pass through Java
 * serialization.
 */
package com.zentafen.mcr_s5.bean

import java.io.Serializable

class UploadImage : Serializable {
    var url: String? = null
    var saveUrl: String? = null
    var name: String? = null
}
