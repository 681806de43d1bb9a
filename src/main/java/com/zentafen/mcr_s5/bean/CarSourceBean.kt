/*
 * Holds one record as nullable String properties that start at null, plus two image lists that
 * start empty rather than null. Time values such as D_ARRIVAL_TIME are kept as Strings, so any
 * parsing falls to the code that reads them.
 */
package com.zentafen.mcr_s5.bean

import java.util.ArrayList

class CarSourceBean {
    var B_GLS: String? = null
    var C_A49600_C_ID: String? = null
    var C_A49600_C_NAME: String? = null
    var C_A70600_C_ID: String? = null
    var C_A70600_C_NAME: String? = null

    var C_A80000CJ_C_ID: String? = null
    var C_A80000CJ_C_NAME: String? = null
    var C_A80000SZD_C_ID: String? = null
    var C_A80000SZD_C_NAME: String? = null

    var C_ADDITIONAL_PRODUCTS: String? = null
    var C_ADDRESS: String? = null
    var C_CAR_TYPE: String? = null
    var C_ENVIRONMENTAL_PROTECTION: String? = null
    var C_FILE_CITY: String? = null
    var C_GHCDPQD: String? = null
    var C_HGZ: String? = null
    var C_ID: String? = null
    var C_INFORM_THE_SINGLE: String? = null
    var C_LOCCODE: String? = null
    var C_LOCNAME: String? = null
    var C_MINI_TRANSFER: String? = null
    var C_ORIGINAL_LOCATION: String? = null
    var C_N_COLOR: String? = null

    var C_STATUS_DD_ID: String? = null
    var C_STATUS_DD_NAME: String? = null

    var C_TYPE_DD_ID: String? = null
    var C_TYPE_DD_NAME: String? = null

    var C_VIN: String? = null
    var C_VOUCHERID: String? = null
    var C_W_COLOR: String? = null
    var C_YS: String? = null
    var D_ARRIVAL_TIME: String? = null
    var D_CHASSIS_TIME: String? = null
    var D_MODIFIED_TIME: String? = null
    var D_RKSJ_TIME: String? = null
    var I_SEAT: String? = null
    var X_REMARK: String? = null

    /**
     * Each instance creates both UploadImage lists empty, so callers can add to them without a
     * null check. They are separate lists, so adding to fileListYs leaves fileListFp unchanged.
     */
    var fileListYs: ArrayList<UploadImage> = arrayListOf()
    var fileListFp: ArrayList<UploadImage> = arrayListOf()
}
