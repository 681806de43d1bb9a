/*
 * Holds one entry of a FaceTopicBean's a809PojoList as seven nullable strings, with no behavior.
 */
package com.zentafen.mcr_s5.bean

class FaceTopicItemBean {
    var C_A80700_C_ID: String? = null
    var C_A80700_C_NAME: String? = null
    var C_A80800_C_ID: String? = null
    var C_A80800_C_NAME: String? = null
    var C_NAME: String? = null
    var C_ID: String? = null
    var I_ISTEXT: String? = null
}
