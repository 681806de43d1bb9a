/*
 * Holds one approval record as plain mutable fields, with no logic of its own. Every field starts
 * as null except three: the flag starts false, the coupon list starts empty, and the nested
 * GcrOrder type is attached through gcrOrder. Readers must handle null on every text field.
 */
package com.zentafen.mcr_s5.bean

/**
 * 审批bean
 */
class ApprovalEntity {

    /**
     * This is the only Boolean field, and it defaults to false.
     */
    var isFlag: Boolean = false
    var COUNT: String? = null
    var C_A40600_C_NAME: String? = null
    var C_A41500_C_ID: String? = null
    var C_A41500_C_NAME: String? = null
    var C_A41900_C_ID: String? = null
    var C_A41900_C_NAME: String? = null
    var C_A49600_C_ID: String? = null
    var C_A49600_C_NAME: String? = null
    var C_A70600_C_ID: String? = null
    var C_A70600_C_NAME: String? = null
    var C_APPLY_ID: String? = null
    var C_APPLY_NAME: String? = null
    var C_APPROVAL_ID: String? = null
    var C_APPROVAL_NAME: String? = null
    var C_HEADIMGURL: String? = null
    var C_ID: String? = null
    var C_LOCCODE_POND: String? = null
    var C_LOCNAME_POND: String? = null
    var C_OBJECT_ID: String? = null
    var C_REMARK_TYPE_DD_ID: String? = null
    var C_REMARK_TYPE_DD_NAME: String? = null
    var C_STATUS_DD_ID: String? = null
    var C_STATUS_DD_NAME: String? = null
    var C_TYPE_DD_ID: String? = null
    var C_TYPE_DD_NAME: String? = null
    var D_CREATE_TIME: String? = null
    var X_AGREE: String? = null
    var X_REMARK: String? = null
    /**
     * This stays null until something assigns it, so reading any order field needs a null check
     * first.
     */
    var gcrOrder: GcrOrder? = null
    var C_A40600_C_PICTURE: String? = null
    var C_A41900_C_PICTURE: String? = null
    var C_A70600_C_PICTURE: String? = null
    /**
     * The type is declared non-null and starts as an empty ArrayList, so Kotlin callers can
     * iterate it without a null check.
     */
    var a834MxList: List<CouponMouldBean> = ArrayList()

     /**
      * It is declared without inner, so it keeps no reference to an enclosing ApprovalEntity and
      * can be built on its own.
      */
     class GcrOrder {

        var autoName: String? = null
        var customerName: String? = null
        var brandName: String? = null
        var modeName: String? = null
        var validTime: String? = null
        // The amount and cost fields are strings, so any sum or comparison needs parsing first.
        var amount: String? = null
        var productAmount: String? = null
        var productCost: String? = null
        var jumpUrl: String? = null
    }
}
