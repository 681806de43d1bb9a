/*
 * Serializable record for one list entry: nullable string fields filled from outside, plus a
 * checkStatus flag that starts false; the class holds no logic of its own.
 */
package com.zentafen.mcr_s5.bean

import java.io.Serializable

/**
 * No serialVersionUID is declared, so adding or removing fields changes the computed serial
 * version.
 */
class ReservationItemEntity: Serializable {

    var C_ID: String? = null
    var C_NAME: String? = null
    var C_PHONE: String? = null
    /**
     * Many fields come as _DD_ID and _DD_NAME pairs; nothing here keeps a pair in step, so setting
     * one leaves its partner unchanged.
     */
    var C_SEX_DD_ID: String? = null
    var C_SEX_DD_NAME: String? = null
    var C_LEVEL_DD_ID: String? = null
    var C_LEVEL_DD_NAME: String? = null
    var C_A41200_C_ID: String? = null
    var C_A41200_C_NAME: String? = null
    var C_A41500_C_ID: String? = null
    var C_A41500_C_NAME: String? = null
    var C_CLUESOURCE_DD_ID: String? = null
    var C_CLUESOURCE_DD_NAME: String? = null
    var USER_ID: String? = null
    var USER_NAME: String? = null
    var D_CREATE_TIME: String? = null
    var C_STATUS_DD_ID: String? = null
    var C_STATUS_DD_NAME: String? = null
    /**
     * Kept as text rather than Boolean, so callers must compare strings.
     */
    var IS_ARRIVE_SHOP: String? = null
    var D_ARRIVE_TIME: String? = null
    var C_IS_RESERVATION_DD_ID: String? = null
    var C_IS_RESERVATION_DD_NAME: String? = null
    var D_BOOK_TIME: String? = null
    var C_DEALFLAG: String? = null
    var C_HEADIMGURL: String? = null
    var C_MODEFOLLOW_DD_NAME: String? = null
    var C_PAYMENT_DD_ID: String? = null
    var C_PAYMENT_DD_NAME: String? = null
    var C_YS_DD_ID: String? = null
    var C_YS_DD_NAME: String? = null
    var D_LASTFOLLOW_TIME: String? = null
    var D_NEXTFOLLOW_TIME: String? = null
    var X_REMARK: String? = null
    var C_ISDRIVE_DD_NAME: String? = null
    /**
     * Also text, so any ordering on it compares strings, for example "10" before "9".
     */
    var I_SORTIDX: String? = null
    /**
     * The only non-string field.
     */
    var checkStatus = false//前端使用

}
