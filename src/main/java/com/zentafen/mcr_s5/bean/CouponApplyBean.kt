/*
 * Mutable record of one coupon application and its review outcome, with every field a nullable
 * string.
 */
package com.zentafen.mcr_s5.bean

class CouponApplyBean {
    var C_ID:String? = null
    var C_COUPON_ID:String? = null
    var C_COUPON_NAME:String? = null
    var C_A41500_C_ID:String? = null
    var C_A42000_C_ID:String? = null
    /**
     * The price is a string, so any arithmetic needs parsing first.
     */
    var B_COUPON_PRICE:String? = null
    var X_REASON:String? = null //拒绝理由
    var C_MENDER_ROLENAME:String? = null// 审批人员
    var D_LASTUPDATE_TIME:String? = null
    var C_STATUS_DD_ID:String? = null //待审批、已通过、已拒绝
    var C_STATUS_DD_NAME:String? = null
    var C_CREATOR_ROLENAME:String? = null //申请人员
    var D_CREATE_TIME:String? = null
}
