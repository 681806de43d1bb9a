/*
 * Coupon template record; listmp nests more of the same type, starting empty.
 */
package com.zentafen.mcr_s5.bean

class CouponMouldBean {
    var id:String? = null
    var name:String? = null
    var price:String? = null
    var count:String? = null
    var listmp:List<CouponMouldBean> = arrayListOf()
}
