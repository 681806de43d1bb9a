/*
 * Carries one pickup record as a plain holder of mutable properties with no behaviour of its own.
 * Its scalar fields are all nullable strings. Attached images sit in a nullable CarPositionImg, a
 * flat fileList and a history list htList. PickupListBean wraps a page of these records in its
 * content list, so one instance stands for one entry in that list.
 */
package com.zentafen.mcr_s5.bean

class PickupDetailsBean {
    /**
     * Every scalar here is String?, including the *_TIME, I_ and B_ fields, so parsing them into
     * dates or numbers falls to the caller. Nothing in this class keeps ID/NAME pairs such as
     * status and type in step.
     */
    var C_STATUS_DD_NAME: String? = null
    var C_STATUS_DD_ID: String? = null
    var C_LICENSE_PLATE: String? = null
    var C_CH: String? = null
    var C_GZJY: String? = null
    var C_PL: String? = null
    var C_BCQZ: String? = null
    var C_CLMC: String? = null
    var C_PHONE: String? = null
    var C_CX: String? = null
    var C_WG: String? = null
    var C_QT: String? = null
    var C_VIN: String? = null
    var C_A42000_C_ID: String? = null
    var C_OWNER_ROLENAME: String? = null
    var C_OWNER_ROLEID: String? = null
    var C_TYPE_DD_ID: String? = null
    var C_TYPE_DD_NAME: String? = null
    var C_RYBXS_DD_ID: String? = null
    var C_RYBXS_DD_NAME: String? = null
    var C_SGFZR_ROLENAME: String? = null
    var C_SGFZR_ROLEID: String? = null
    var C_ID: String? = null
    var C_YHXQ: String? = null
    var C_NF: String? = null
    var C_PP: String? = null
    var C_A41500_C_NAME: String? = null
    var C_A41500_C_ID: String? = null
    var C_LOCNAME: String? = null
    var C_GZDWCCQZ: String? = null
    var C_GZDWRCQZ: String? = null
    var C_ZW: String? = null
    var C_NSYS: String? = null
    var C_NSKS: String? = null
    var D_DPCCRQ_TIME: String? = null
    var C_PFBZ: String? = null
    var C_KHQS: String? = null
    var D_KHQS_TIME: String? = null
    var D_JCSJ_TIME: String? = null
    var D_YJJCSJ_TIME: String? = null
    var I_BT: String? = null
    var I_CLYS: String? = null
    var I_JGBP: String? = null
    var I_QJD: String? = null
    var I_SCGJ: String? = null
    var I_DSYKQ: String? = null
    var I_BYSC: String? = null
    var I_SMS: String? = null
    var B_GLS: String? = null
    var D_CREATE_TIME: String? = null
    var X_REMARK: String? = null
    var D_BCQZ_TIME: String? = null

    /**
     * Null until assigned, so callers must check it before reading any of its image lists.
     */
    var carPositionImg: CarPositionImg? = null

    /**
     * Starts as an empty mutable ArrayList, so images can be appended directly.
     */
    var fileList: ArrayList<UploadImage> = arrayListOf()

    /**
     * Read-only List type, so changing the history means assigning a new list.
     */
    var htList: List<FileHistoryBean> = arrayListOf()

    /**
     * Groups images by position into separate lists, each starting empty rather than null.
     */
    class CarPositionImg {
        var frontBxg: List<UploadImage> = arrayListOf()
        var afterHbxg: List<UploadImage> = arrayListOf()
        var afterBxg: List<UploadImage> = arrayListOf()
        var leftHsj: List<UploadImage> = arrayListOf()
        var leftQc: List<UploadImage> = arrayListOf()
        var leftQl: List<UploadImage> = arrayListOf()
        var leftCm: List<UploadImage> = arrayListOf()
        var leftHl: List<UploadImage> = arrayListOf()
        var leftHc: List<UploadImage> = arrayListOf()
        var rightHsj: List<UploadImage> = arrayListOf()
        var rightQc: List<UploadImage> = arrayListOf()
        var rightQl: List<UploadImage> = arrayListOf()
        var rightCm: List<UploadImage> = arrayListOf()
        var rightHl: List<UploadImage> = arrayListOf()
        var rightHc: List<UploadImage> = arrayListOf()
        var yqg: List<UploadImage> = arrayListOf()
        var cd: List<UploadImage> = arrayListOf()
        var dp: List<UploadImage> = arrayListOf()
    }
}
