/*
 * Mirrors FaceTopicBean's fields without its nested item list, and every field except I_TYPE is
 * nullable.
 */
package com.zentafen.mcr_s5.bean

class FaceSubmitBean {
    var C_A80700_C_ID: String? = null
    var C_A80700_C_NAME: String? = null
    var C_A80900CHECK_C_ID: String? = null
    var C_NAME: String? = null
    var C_TYPE_DD_ID: String? = null
    var C_TYPE_DD_NAME: String? = null
    var C_ID: String? = null
    var X_REMARK: String? = null
    /**
     * I_TYPE is a Float defaulting to 0 here, while FaceTopicBean keeps it as a nullable String.
     */
    var I_TYPE = 0F
    var C_A80900CHECK_C_ID_LIST: List<String>? = null
}
