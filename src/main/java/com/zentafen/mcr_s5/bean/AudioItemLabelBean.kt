/*
 * Holds one label entry with two nullable text fields.
 */
package com.zentafen.mcr_s5.bean

import java.io.Serializable

class AudioItemLabelBean:Serializable {

    var num: String? = null
    var hit_words: String? = null
}
