package com.zentafen.mcr_s5.bean

class CustomerAndClueEntity {
    //    "FLAG": "0", 0非counp同步
//    "FLAG": "1",
    //        1 counp同步
    var I_NUMBER: String? = null
    var C_NAME: String? = null//    "C_NAME": "测试名称测试名称",
    var C_ID: String? = null
    /**
     * This flag is set on the client, not received, and tells a customer apart from a lead.
     */
    var FLAG: String? = null//自己加的用来区分是客户还是线索
}
