package com.zentafen.mcr_s5.bean

class ContractBean {
    // 购车信息
    var C_VIN:String? = null
    var C_DJ:String? = null  //：车辆单价
    var C_FWF:String? = null //服务费
    /**
     * Amounts are held as strings, so they must be parsed before any calculation.
     */
    var C_YK:String? = null  //盈亏
    // 前台文件上传
    var C_QTWJSY:String? = null
    // 付款方    付款方式：付款人代表产生成交的车主：
    var C_JF_TYPE:String? = null
    var C_JF_NAME:String? = null
    var C_JF_ADDRESS:String? = null
    var C_JF_PHONE:String? = null
    var C_JF_CONTACT:String? = null

    var C_FWXM:String? = null //航母项目  费用类型
    var C_FWMB:String? = null //购车返现  费用名目
    var C_FWQX:String? = null //一年     服务期限
    var ppContractId:String? = null
    /**
     * The brand contract and the platform contract each keep their own id and PDF url.
     */
    var ppHtUrl:String? = null //品牌合同PDF
    var zpContractId:String? = null
    var zpHtUrl:String? = null//平台合同PDF
    var C_FQFGSZT_ID:String? = null
    var C_FQFGSZT_NAME:String? = null
}
