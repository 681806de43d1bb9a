/*
 * Holds one speech-recognition item. The item and both of its list element types implement
 * Serializable.
 */
package com.zentafen.mcr_s5.bean

import java.io.Serializable

/**
 * 语音识别
 */
class AudioItemBean:Serializable {

    var C_ID: String? = null
    var C_A82000_C_NAME: String? = null
    var start_time: String? = null
    var length: String? = null
    var url: String? = null
    var C_OWNER_ROLENAME: String? = null
    var entities: List<AudioItemLabelBean>? = null
    var segments: List<AudioItemContentBean>? = null
    /**
     * This flag defaults to false and is the only non-text scalar here.
     */
    var flag = false
}
