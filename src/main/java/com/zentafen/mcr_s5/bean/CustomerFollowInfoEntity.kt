/*
 * Mutable holder for one follow-up record with no logic of its own. Every String property starts
 * as null, I_SORTIDX starts at 0, and fileList starts as an empty UploadImage list, so a new
 * instance carries no data until its fields are assigned.
 */
package com.zentafen.mcr_s5.bean

class CustomerFollowInfoEntity {
    var B_DRIVE_LAT : String ?= null
    var B_DRIVE_LON : String ?= null
    var C_A41500_C_ID : String ?= null
    var C_A41500_C_NAME : String ?= null
    var C_A42000_C_ID : String ?= null
    var C_A47700_C_ID : String ?= null
    var C_DRIVE_ADDRESS : String ?= null
    var C_ENGLISHNAME : String ?= null
    var C_ID : String ?= null
    var C_LEVEL_DD_ID : String ?= null
    var C_LEVEL_DD_NAME : String ?= null
    var C_MODEFOLLOW_DD_ID : String ?= null
    var C_MODEFOLLOW_DD_NAME : String ?= null
    var C_PHONE : String ?= null



    var C_TYPE_DD_ID : String ?= null
    var C_TYPE_DD_NAME : String ?= null
    var D_FOLLOW_TIME : String ?= null
    var D_NEXTFOLLOW_TIME : String ?= null
    /**
     * This is a non-null Int defaulting to 0, so an unset index looks the same as an explicit
     * zero.
     */
    var I_SORTIDX : Int = 0

    var X_REMARK : String ?= null
    /**
     * The list is built eagerly and declared var, so it can be appended to or replaced whole.
     */
    var fileList = arrayListOf<UploadImage>()
}
