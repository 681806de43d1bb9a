/*
 * Holds one mortgage case record as a flat set of mutable, nullable String properties, each null
 * until assigned. The class has no logic, so amounts, counts, dates and values marked as computed
 * are only stored as text; any parsing, checking or calculation is done by the code that fills or
 * reads them. Related IDs and names sit in separate _ID and _NAME properties that nothing here
 * keeps in step. MortgageListBean carries a list of these records.
 */
package com.zentafen.mcr_s5.bean

class MortgageBean {
    var B_AJLXDS //案件类型代数
            : String? = null
    var B_AJLXFL //案件类型分类
            : String? = null
    var B_AJSXF //案件受限方
            : String? = null
    /**
     * The amount is text with no format check. A reader must parse it and must allow for null or
     * non-numeric content.
     */
    var B_DKE //贷款额
            : String? = null
    var B_DZTC //抵押条查查询
            : String? = null
    var B_FD //分段
            : String? = null
    /**
     * Nothing in this class derives this value or the other properties marked as computed. They
     * hold whatever was assigned, so they can disagree with the inputs they depend on.
     */
    var B_GZDYF //过桥贷月费 (公式算出)
            : String? = null
    var B_JLTC //解除条查查询
            : String? = null
    var B_JSJE //监管金额
            : String? = null
    var B_KPJ //开票价
            : String? = null
    var B_SXGWTC //受限故纹条查查询
            : String? = null
    var B_YJ //月结(公式算出)
            : String? = null
    var B_ZFLR //中飞利润(公式算出)
            : String? = null
    var B_ZSFY //正式费用(公式算出)
            : String? = null
    var B_ZSSXF //正式手续费(公式算出)
            : String? = null
    /**
     * The ID and the name are independent properties, and setting one never updates the other. Set
     * both together to avoid a mismatched pair.
     */
    var C_A41500_C_ID //抵押权人
            : String? = null
    var C_A41500_C_NAME //抵押权人名称
            : String? = null
    var C_A42000_C_ID //抵押人
            : String? = null
    var C_A49600_C_ID //解押方
            : String? = null
    var C_A49600_C_NAME //解押方名称
            : String? = null
    var C_A70600_C_ID //承办律所
            : String? = null
    var C_A70600_C_NAME //律所名称
            : String? = null
    var C_A80000AJ_C_ID //监管银行ID
            : String? = null
    var C_A80000AJ_C_NAME //监管银行名称
            : String? = null
    var C_A80000YH_C_ID //银行ID
            : String? = null
    var C_A80000YH_C_NAME //银行名称
            : String? = null
    var C_A800JSZH_C_ID //解押费结算账户ID
            : String? = null
    var C_A800JSZH_C_NAME //解押费结算账户名称
            : String? = null
    var C_A800SKZH_C_ID: String? = null
    var C_A800SKZH_C_NAME: String? = null
    var C_A800SXFSHZHFJ_C_ID //受限方损失款账号附件
            : String? = null
    var C_A800SXFSHZHFJ_C_NAME //受限方损失款账号附件名称
            : String? = null
    var C_A800SXFSHZH_C_ID //受限方损失款账号
            : String? = null
    var C_A800SXFSHZH_C_NAME //受限方损失款账号名称
            : String? = null
    var C_A800YJSHZH_C_ID //咨询费响应款账号ID
            : String? = null
    var C_A800YJSHZH_C_NAME //咨询费响应款账号名称
            : String? = null
    var C_BILLING //开票
            : String? = null
    var C_CARTYPE_DD_ID //车辆类型（代数）
            : String? = null
    var C_CARTYPE_DD_NAME //车辆类型（代数）
            : String? = null
    var C_CPTYPE_DD_ID //车品牌（代数）
            : String? = null
    var C_CPTYPE_DD_NAME //车品牌（代数）
            : String? = null
    var C_DKNX_DD_ID //贷款年限（代数）
            : String? = null
    var C_DKNX_DD_NAME //贷款年限（代数）
            : String? = null
    /**
     * Like every other property, this is nullable. A new instance has no C_ID until one is
     * assigned, so code that keys on it must handle null.
     */
    var C_ID: String? = null
    var C_JSSTATUS_DD_ID //解押状态（代数）
            : String? = null
    var C_JSSTATUS_DD_NAME //解押状态（代数）
            : String? = null
    var C_LEVEL_DD_ID //优先级（代数）ID
            : String? = null
    var C_LEVEL_DD_NAME //优先级（代数）名称
            : String? = null
    var C_LOCNAME //集客店自NAME
            : String? = null
    var C_LXR //联系人
            : String? = null
    var C_OWNER_ROLENAME //业绩归属名称
            : String? = null
    var C_PHONE //手机号
            : String? = null
    var C_SPD //月退车（公式算出）
            : String? = null
    var C_STATUS_DD_ID //贷款状态（代数）ID
            : String? = null
    var C_STATUS_DD_NAME //贷款状态（代数）NAME
            : String? = null
    var C_SXFSKZH //受限方款转入账号
            : String? = null
    var C_TYPE_DD_ID //贷款类型（代数）ID
            : String? = null
    var C_TYPE_DD_NAME //贷款类型（代数）NAME
            : String? = null
    var C_VIN: String? = null
    var C_YJSKZH: String? = null
    /**
     * Dates are plain strings and no format is enforced. Comparing or sorting them as text only
     * works if every value uses the same fixed-width layout.
     */
    var D_AJRQ //案件日期
            : String? = null
    var D_GHSJ //过户时间
            : String? = null
    var D_JSRQ //结押日期
            : String? = null
    var D_SEND_TIME //申请时间
            : String? = null
    /**
     * The count is held as text, so arithmetic needs a parse that copes with null.
     */
    var I_GHCS //过户次数
            : String? = null
    var X_FJCZREMARK //风控拒绝备注
            : String? = null
    var X_REMARK //操作备注
            : String? = null
}
