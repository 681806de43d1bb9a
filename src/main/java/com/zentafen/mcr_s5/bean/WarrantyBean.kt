package com.zentafen.mcr_s5.bean

/**
 * Money fields such as B_SFJE and B_JSJE are held as nullable Strings, so parsing and empty or
 * null values must be handled before any sum.
 */
class WarrantyBean {
    var C_VIN: String? = null   //VIN,
    var C_CP: String? = null   //产品,
    var B_SFJE: String? = null   //市场费用总金额,
    var D_JSRQ: String? = null   //到达时间,
    var I_ISKP: String? = null   //是否开票,
    var C_STATUS_DD_ID: String? = null   //状态ID,
    /**
     * Holds codes as text, so comparisons are against the strings "1" and "2", not numbers.
     */
    var C_JSFS: String? = null   //委托类型 1 LTC 2 FFR
    var B_ZBCB: String? = null   //集中采购成本
    var C_LOCNAME: String? = null   // 申请人单位
    var C_KH_NAME: String? = null   //    客户单位
    var B_DZTC: String? = null   //    地址调差
    var B_JLR: String? = null   //    结算价
    var C_OWNER_ROLENAME: String? = null   //    当前権属对象名称
    var C_STATUS_DD_NAME: String? = null   //    委托状态
    var B_JSJE: String? = null   //    结算价（BINARY_FLOAT）
    var C_A49600_C_NAME: String? = null   //    返还税额比例
    var D_CDRQ: String? = null   //    出单日期,
    var C_ID: String? = null   //    主键,
    var C_ZBXM_DD_NAME: String? = null   //    中包项目
    var C_ZBXM_DD_ID: String? = null   //    集中采购项目id
    var B_SXGWTC: String? = null   //    实销跟踪
    var C_A49600_C_ID: String? = null   //    返还税额比例
    var C_A70600_C_ID: String? = null   //    保修结算
    var C_A70600_C_NAME: String? = null   //    保修结算
    var C_A800SKZH_C_NAME: String? = null   //    收款账户
    var C_A80000ZB_C_NAME: String? = null   //    渠道开票限制
    var C_A800SKZH_C_ID: String? = null   //    收款账户
    var B_JLTC: String? = null   //    结率调差

    var B_ZBSF: String? = null   //包内包外

    var C_A80000ZB_C_ID: String? = null//保修类型ID
    var C_A800JSZH_C_ID: String? = null   //    结算账号ID
    var C_A800JSZH_C_NAME: String? = null   //    结算账号
    var C_A41500_C_ID: String? = null   //动力源ID
    var C_A41500_C_NAME: String? = null   //  动力源

    /**
     * The two image lists start empty and are separate, so adding to one never shows up in the
     * other.
     */
    var fileListZb: ArrayList<UploadImage> = ArrayList() // 中包上传图片
    var fileListLr: ArrayList<UploadImage> = ArrayList() // 利润上传图片

    var X_REMARK: String? = null //费用备注

}
