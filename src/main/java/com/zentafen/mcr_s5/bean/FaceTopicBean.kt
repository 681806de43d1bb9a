/*
 * Holds one topic as nullable string fields, a nested FaceTopicItemBean list and a string list,
 * both lists starting null.
 */
package com.zentafen.mcr_s5.bean

class FaceTopicBean {
    var C_A80700_C_ID: String? = null
    var C_A80700_C_NAME: String? = null
    var C_A80900CHECK_C_ID: String? = null
    var C_NAME: String? = null
    var C_TYPE_DD_ID: String? = null
    var C_TYPE_DD_NAME: String? = null
    var C_ID: String? = null
    var X_REMARK: String? = null
    var I_TYPE: String? = null
    var a809PojoList: List<FaceTopicItemBean>? = null
    /**
     * This list sits alongside the single C_A80900CHECK_C_ID, and nothing here keeps the two in
     * step.
     */
    var C_A80900CHECK_C_ID_LIST: List<String>? = null
}
