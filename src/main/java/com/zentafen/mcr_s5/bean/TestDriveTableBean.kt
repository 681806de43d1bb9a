package com.zentafen.mcr_s5.bean

//试驾表BEAN
class TestDriveTableBean {
    var C_A70600_C_ID: String? = null//车辆ID
    var C_A70600_C_NAME: String? = null//车辆名称

    var B_SJQGLS: String? = null// 试驾前公里数
    var B_SJHGLS: String? = null// 试驾后公里数- 设置为使用公里数

    var C_IDCARD: String? = null// 身份证ID
    var C_PHONE: String? = null// 手机号
    var C_JSY: String? = null// 驾驶员
    var C_CP: String? = null// 车牌

    var C_STATUS_DD_ID: String? = null//状态ID
    var C_STATUS_DD_NAME: String? = null//状态

    var D_BOOK_TIME: String? = null// 预约转换时间
    var C_STARTTIME: String? = null// 试驾开始时间
    var C_ENDTIME: String? = null// 试驾结束时间
    var D_SJ_TIME: String? = null// 实际试驾时间
    var D_OBTAIN_TIME: String? = null// 获取时间
    /**
     * Starts as an empty mutable list, so images can be added without a null check.
     */
    var fileListXsz: ArrayList<UploadImage> = ArrayList()// 传递图片路径

    var C_A41500_C_ID: String? = null//销售员
    var C_A41500_C_NAME: String? = null//销售员


    var C_OWNER_ROLEID: String? = null//部门ID
    var C_OWNER_ROLENAME: String? = null//部门

    var C_ID: String? = null// 试驾ID
    var C_A49600_C_ID: String? = null// 顾客投诉ID - ----保留字段
    var C_A49600_C_NAME: String? = null// 顾客投诉名称- ----保留字段

    var X_REMARK: String? = null
}
