/*
 * Holds one record as nullable string fields plus two nested lists, of FaceTopicBean and
 * FaceItemBean; each FaceTopicBean in turn nests a FaceTopicItemBean list.
 */
package com.zentafen.mcr_s5.bean

class FaceListBean {
    var C_ID: String? = null
    var C_OWNER_ROLEID: String? = null
    var C_OWNER_ROLENAME: String? = null
    var C_LOCNAME: String? = null
    var C_LOCCODE: String? = null
    var C_BILLING: String? = null
    var C_VIN: String? = null
    var C_KH_NAME: String? = null
    var C_KH_PHONE: String? = null
    var C_JTXH: String? = null
    var C_BIRTHDAY_TIME: String? = null
    var C_A49600_C_ID: String? = null
    var C_A49600_C_NAME: String? = null
    var C_A42000_C_ID: String? = null
    var D_JCRQ: String? = null
    var C_A70600_C_ID: String? = null
    var C_A70600_C_NAME: String? = null
    var X_REMARK: String? = null
    var C_KHYJ: String? = null
    var D_HFRQ: String? = null
    var C_HFR: String? = null
    /**
     * Both lists start null rather than empty, so readers must null-check before iterating.
     */
    var a808PojoList: List<FaceTopicBean>? = null
    var a810PojoList: List<FaceItemBean>? = null

}
