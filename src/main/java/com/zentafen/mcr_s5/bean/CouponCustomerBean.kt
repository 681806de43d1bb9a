package com.zentafen.mcr_s5.bean

class CouponCustomerBean {
    //id	主键id
    //count	数量
    //endTime	结束时间
    //instructions	使用说明
    //name	名称
   // number	劵code
    //optime	领取时间
    //startTime	开始时间
    //totalCount	总数

    var cid: String? = null
    var id: String? = null
    var name: String? = null
    var count: String? = null
    var totalCount: String? = null
    var instructions: String? = null
    var startTime: String? = null
    var endTime: String? = null
    var optime: String? = null
    var number: String? = null //劵  卡号
    /**
     * Counts are strings, so comparing count with availableCount or totalCount needs numeric
     * parsing first.
     */
    var availableCount: String? = null //剩余
    var carvin: String? = null
    var storeName: String? = null
    var couponCode: String? = null
}
