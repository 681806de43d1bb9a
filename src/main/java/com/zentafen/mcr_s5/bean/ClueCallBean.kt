/*
 * Holds voiceTime and voiceUrl as nullable Strings that start as null.
 */
package com.zentafen.mcr_s5.bean

class ClueCallBean {

    /**
     * voiceTime : 3
     */

    var voiceTime: String? = null
    var voiceUrl: String? = null


}
