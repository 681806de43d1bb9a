package com.zentafen.mcr_s5.bean

import java.io.Serializable

/**
 * 线索详情item
 */
class ClueItemEntity : Serializable {
    /**
     * X_REMARK : 无
     * C_STATUS_DD_ID : newAllocation
     * C_ADDRESS : 地址
     * C_STATUS_DD_NAME : 新建待分配
     * C_A41500_C_ID : 6
     * C_PROVINCE : 测试城市
     * C_SEX_DD_NAME : 男
     * C_SEX_DD_ID : 1
     */

    var C_CLUEPROVIDER_ROLEID: String? = null//提供者编码
    /**
     * ClueItemEntity implements Serializable, so every field type must stay serializable.
     */
    var C_CLUEPROVIDER_ROLENAME: String? = null//提供者名称
    var C_PURPOSE :String? = null//意向
    var C_ZH: String? = null//证件号
    var C_PROVINCE: String? = null//省份
    var C_CITY: String? = null//城市
    var C_REGION: String? = null//地区
    var C_NAME: String? = null//姓名
    var C_WECHAT: String? = null//微信
    var C_PHONE: String? = null//手机号
    /**
     * IS_FOLLOW and dynamic are Strings, not Booleans, so compare their text values.
     */
    var IS_FOLLOW: String? = null
    /**
     * flag is a nullable Boolean, so null is a third state besides true and false and must be
     * handled.
     */
    var flag: Boolean? = null//通话中
    /**
     * C_A41500_C_ID and C_ID are both commented as the clue id; they are separate fields and may
     * hold different values.
     */
    var C_A41500_C_ID: String? = null//线索id
    var C_ENGLISHNAME: String? = null//英文名称
    var dynamic: String? = null//是否有动态
    var C_A47700_C_ID: String? = null//车型编码
    var C_A47700_C_NAME: String? = null//车型对象名称
    var C_A48200_C_NAME: String? = null//推广编码
    var C_SEX_DD_ID: String? = null//性别编码
    var C_SEX_DD_NAME: String? = null//性别名称
    var C_STATUS_DD_ID: String? = null//状态编码
    var C_STATUS_DD_NAME: String? = null//状态名称
    var C_CLUESOURCE_DD_ID: String? = null//线索来源
    var C_CLUESOURCE_DD_NAME: String? = null//线索来源
    var X_REMARK: String? = null//备注
    var C_ADDRESS: String? = null//地址
    var D_CREATE_TIME: String? = null//创建时间
    /**
     * D_LASTFOLLOW_TIME has no comment; its format is not fixed here, and it is held as a String
     * like the other dates.
     */
    var D_LASTFOLLOW_TIME :String? = null
    var D_SHOP_TIME :String? = null//到店日期
    var C_CREATOR_ROLENAME :String? = null//创建人
    var C_YSQD :String? = null//销售渠道
    var C_A41200_C_ID :String? = null//意向级别编码
    var C_A41200_C_NAME :String? = null//意向级别名称
    var C_OWNER_ROLEID :String? = null//责任人角色编码
    var C_OWNER_ROLENAME :String? = null//责任人角色名称
    var C_ID: String? = null//线索ID

}
