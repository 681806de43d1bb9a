/*
 * Holds a text total and a nullable list of nested detail records, each of whose fields is a
 * nullable string that starts at null and is set from outside.
 */
package com.zentafen.mcr_s5.bean

class QuotationListBean {
    var total:String?=null
    /**
     * Null rather than empty until assigned, so callers must null-check before iterating.
     */
    var content:List<QuotationDetailsBean>?=null
    /**
     * Declared as a nested, not inner, class, so detail records hold no reference to an outer
     * instance.
     */
    class QuotationDetailsBean{
        var autoName:String?=null
        var orderId:String?=null
        var customerId:String?=null
        var customerName:String?=null
        var customerPhone:String?=null
        var createTime:String?=null
        var validTime:String?=null
        var amount:String?=null
        var userName:String?=null
        var openUserId:String?=null
        var stateCn:String?=null
        var state:String?=null
        //"modeName":价格模式
        var modeName:String?=null
        var productAmount: String? = null
        var brandName: String? = null
        var jumpUrl:String?=null
    }
}
