/*
 * Holds a code, a name and eleven further values, every one a nullable string starting at null, so
 * all counts are stored and read as text.
 */
package com.zentafen.mcr_s5.bean

class ReportZbBean {
    var code:String?=null
    var name:String?=null
    //到店接触户
    var ddjchj:String?=null
    //本月新增购车客户户数
    var xzddhj:String?=null
    //本月新增落喜客户户数
    var xlhj:String?=null
    //到店接触客户根据上年值自动计算并设置
    var ddjcxs:String?=null
    //本月新增购车客户根据上年值自动计算并设置
    var xzddxs:String?=null
    //本月新增潜在客户根据上年值自动计算并设置客户户数
    var xlxs:String?=null
    //到店接触户数
    var ddjcxx:String?=null
    //本月新增购客户车户数
    var xzddxx:String?=null
    //本月新增潜在户数
    var xlxx:String?=null
    var kc:String?=null
    var mb:String?=null
}
