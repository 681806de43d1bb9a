/*
 * A device record made of nullable string fields. It implements Serializable, so instances fit
 * Java serialization streams.
 */
package com.zentafen.mcr_s5.bean

import java.io.Serializable

class DeviceBean : Serializable {
    var C_ID: String? = null
    var C_NAME: String? = null
    var C_NUMBER: String? = null
    var C_PASSWORD: String? = null
    var C_POSITION: String? = null
    var C_SSID: String? = null
    var check: String? = null
}
