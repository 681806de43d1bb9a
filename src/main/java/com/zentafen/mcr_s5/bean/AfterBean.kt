/*
 * Carries one record as mutable properties: every scalar is a nullable String that starts as null,
 * while the five lists start empty. There is no logic, so callers fill and read the fields
 * directly, and AfterListBean groups these records into a list.
 */
package com.zentafen.mcr_s5.bean

class AfterBean {
    /**
     * The _DD_ID and _DD_NAME fields come in pairs that are set independently; nothing here keeps
     * an id and its name consistent.
     */
    var C_STATUS_DD_ID: String? = null //状态
    var C_STATUS_DD_NAME: String? = null
    var C_CLSZD: String? = null //车辆所在地
    var C_VIN: String? = null
    var D_WXSJ: String? = null //维修时间
    var C_JJCD_DD_ID: String? = null //紧急程度
    var C_JJCD_DD_NAME: String? = null
    var D_BXRQ: String? = null //报修日期
    var C_KH_NAME: String? = null //客户名称
    var C_BXWTMS: String? = null

    var C_ID: String? = null
    var C_A70600_C_ID: String? = null //故障码
    var C_A70600_C_NAME: String? = null
    var C_KH_NAME_TEM: String? = null
    var C_TYPE_DD_ID: String? = null
    var C_TYPE_DD_NAME: String? = null
    var C_A49600_C_ID: String? = null //故障信号
    var C_A49600_C_NAME: String? = null

    var C_KH_PHONE: String? = null
    var C_A80000CJ_C_ID: String? = null //具体部件
    var C_A80000CJ_C_NAME: String? = null
    var C_KH_PHONE_TEM: String? = null
    var D_JCRQ: String? = null
    var C_A47700_C_ID: String? = null //处理结果
    /**
     * This field and B_FYJE are held as String like every scalar here, so any conversion to a
     * number or flag happens in the callers.
     */
    var I_SFCSFY: String? = null //是否收费
    var B_FYJE: String? = null //费用数目

    var D_FINISH_TIME: String? = null
    var C_WWXYY_DD_ID: String? = null
    var C_WWXYY_DD_NAME: String? = null

    var C_WXRY_ROLEID: String? = null //维修人员
    var C_WXRY_ROLENAME: String? = null
    var C_WXRYTYPE_DD_ID: String? = null //维修人员分类
    var C_WXRYTYPE_DD_NAME: String? = null
    var I_SFGB: String? = null //是否关闭
    var X_KHYJ: String? = null
    var C_WXFA: String? = null
    var C_SHWTD: String? = null //审核问题点
    var C_OWNER_ROLENAME: String? = null //当前处理人
    var C_OWNER_ROLEID: String? = null

    var C_XSGW_ROLEID: String? = null //销售岗位
    var C_XSGW_ROLENAME: String? = null


    /**
     * Unlike the fields above, this list has a non-null type and starts empty, so callers can add
     * to it without a null check.
     */
    var shwtdArray: ArrayList<String> = ArrayList()

    var C_JTXH: String? =null

    /**
     * The four upload lists all start empty and hold UploadImage entries, including the video
     * list; nothing here limits their size.
     */
    var fileListGzImage: ArrayList<UploadImage> = ArrayList()
    var fileListGzVideo: ArrayList<UploadImage> = ArrayList()
    var fileListGlsImage: ArrayList<UploadImage> = ArrayList()
    var fileListXszImage: ArrayList<UploadImage> = ArrayList()
}
