package com.zentafen.mcr_s5.bean

/**
 * 跟进列表
 * */
class CustomerFollowEntity {
//    "D_SHOW_TIME": 1500001,  showTime
//    "C_TYPE": "公有客户", customerType
//    "C_OBJECT_ID":"12354651616", customerId
//    "C_MODEFOLLOW_DD_NAME":"开关", customerFollowType
//    "C_OBJECTSTATUS_DD_NAME":"开关",customerIntentionType
//    "X_REMARK":"开关",customerFollowContent
//    "I_TYPE"  customerTypePerson
    var C_NAME: String = "" //客户姓名showName
    /**
     * Fields default to empty strings, never null, so a missing value reads as "" rather than
     * throwing.
     */
    var D_SHOW_TIME: String = ""
    /**
     * C_TYPE holds "1" for a lead and "2" for a customer.
     */
    var C_TYPE: String = "" //1：线索   2：客户
    var C_OBJECT_ID: String = ""
    var I_TYPE: String = ""
    var C_MODEFOLLOW_DD_ID: String = ""
    var C_MODEFOLLOW_DD_NAME: String = ""
    var C_OBJECTSTATUS_DD_ID: String = ""
    var C_OBJECTSTATUS_DD_NAME: String = ""
    var X_REMARK: String = ""
    var jumpUrl: String = ""//跳转地址

    //跟进状态   跟进方式  意向级别等级 String.recordFollowStateTag to customerFollowState,
    var validTime: String = ""
    /**
     * Starts at zero when the response has no count.
     */
    var commentCount: Int = 0

}
