package com.zentafen.mcr_s5.bean

/**
 * All fields are nullable Strings and stay null until set.
 */
class ClockItemBean {

    /**
     * C_ZT : wait
     * C_STATUS_DD_NAME : 待确认
     * X_REMARK : 123
     * C_TYPE_DD_ID : normal
     * C_TYPE_DD_NAME : 日常考勤
     * C_OWNER_ROLENAME : 员工
     * C_ZJRNAME : 员工
     * C_STATUS_DD_ID : examing
     */
    //主键
    var C_ID: String? = null
    //考勤人编码
    var C_OWNER_ROLEID: String? = null
    //考勤人名称
    var C_OWNER_ROLENAME: String? = null
    //备注
    var X_REMARK: String? = null
    //状态编码
    var C_STATUS_DD_ID: String? = null
    //状态名称
    var C_STATUS_DD_NAME: String? = null
    //铺军id
    var C_ZJRID: String? = null
    //铺军名称
    var C_ZJRNAME: String? = null
    //审批单号
    var C_VOUCHERID: String? = null
    //种类
    var C_ZT: String? = null


    /**
     * These type fields sit apart from the commented ones and hold values such as normal and 日常考勤,
     * as in the sample above.
     */
    var C_TYPE_DD_ID: String? = null
    var C_TYPE_DD_NAME: String? = null

    /**
     * fileList defaults to an empty list, so it is never null unless a caller assigns null.
     */
    var fileList: ArrayList<UploadImage> = ArrayList()
}
