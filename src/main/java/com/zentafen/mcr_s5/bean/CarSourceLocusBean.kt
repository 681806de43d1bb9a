/*
 * Holds one car source track record as mutable properties. Every field except fileList is a
 * nullable String that starts as null, so readers must handle missing values. fileList starts as
 * an empty list of UploadImage.
 */
package com.zentafen.mcr_s5.bean

class CarSourceLocusBean {
    var C_BCSJ: String? = null
    var C_A80000DCF_C_NAME: String? = null
    var C_A80000DCF_C_ID: String? = null
    var C_WLGS: String? = null
    var C_CREATOR_ROLEID: String? = null
    var C_CREATOR_ROLENAME: String? = null
    //产品型号编码
    var C_A82300_C_ID: String? = null
    //销售公司编码
    var C_ID: String? = null
    //车源状态编码
    var C_CYSTATUS_DD_ID: String? = null
    //车源状态名称
    var C_CYSTATUS_DD_NAME: String? = null
    //轨迹状态名称
    var C_STATUS_DD_NAME: String? = null
    //备注
    var X_REMARK: String? = null
    //上牌公司编码
    var C_A80000DRF_C_ID: String? = null
    //上牌公司名称
    var C_A80000DRF_C_NAME: String? = null
    //车源类型编码
    var C_TYPE_DD_ID: String? = null
    //车源类型名称
    var C_TYPE_DD_NAME: String? = null
    //跟进时长
    var B_YF: String? = null
    //是否试驾
    var I_SFTY: String? = null

    //是否促到试驾
    var I_SFCDSBYF: String? = null
    /**
     * D_CREATE_TIME below is also a plain String, so any date parsing or ordering is left to the
     * caller.
     */
    var C_ADDRESS: String? = null
    var dateType: String? = null
    //车源用于ID
    var C_YY_DD_ID: String? = null
    //车源用于名称
    var C_YY_DD_NAME: String? = null

    /**
     * Declared non-null and starts empty, so callers can append images without a null check.
     */
    var fileList: ArrayList<UploadImage> = ArrayList()
    var C_PHONE: String? = null
    var D_CREATE_TIME: String? = null
    var C_OWNER_ROLENAME: String? = null
}
