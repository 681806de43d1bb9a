/*
 * Holds one text segment, where both times are Ints defaulting to 0.
 */
package com.zentafen.mcr_s5.bean

import java.io.Serializable

class AudioItemContentBean:Serializable {

    var begin_time = 0
    var text: String? = null
    var speaker_type: String? = null
    var end_time = 0
}
