/*
 * Carries one on-the-card record as mutable fields: nearly all are nullable strings that start as
 * null, plus two upload lists that start empty. Fee and relief amounts are stored as text, so any
 * sum must first parse each one and deal with null or non-numeric values.
 */
package com.zentafen.mcr_s5.bean

import java.util.ArrayList

class OnTheCardBean {
    /**
     * 归档记录表id
     */
    var C_A70600_C_ID: String? = null
    var C_A70600_C_NAME: String? = null

    /**
     * 上传单证
     */
    var fileListXsz = ArrayList<UploadImage>()
    /**
     * Like fileListXsz, this starts as an empty ArrayList rather than null, so callers can add
     * uploads without a null check.
     */
    var fileListDjzs = ArrayList<UploadImage>()
    /**
     * The ID and its name are separate fields and nothing here keeps them in step, so change both
     * together.
     */
    var C_CLZT_DD_ID: String? = null
    var C_CLZT_DD_NAME: String? = null

    /**
     * 来往轨迹记录表id
     */
    var C_A80000CJ_C_ID: String? = null
    var C_A80000CJ_C_NAME: String? = null
    var D_SQRQ: String? = null
    var C_BILLING: String? = null
    /**
     * Province and city are each stored as an ID plus a name. Setting only one half leaves the
     * pair inconsistent.
     */
    var C_CITY_ID: String? = null
    var C_CITY_NAME: String? = null
    var C_HN_NAME: String? = null
    var C_HN_PHONE: String? = null
    var C_ID: String? = null

    /**
     * 售后经理姓名
     */
    var C_JTXH: String? = null
    var C_KH_NAME: String? = null
    var C_KH_PHONE: String? = null
    var C_LOCNAME: String? = null
    var C_OWNER_ROLENAME: String? = null
    var C_PROVINCE_ID: String? = null
    var C_PROVINCE_NAME: String? = null

    /**
     * 车辆管家角色ID
     */
    var C_SPLHYXM_ROLEID: String? = null
    var C_SPLHYXM_ROLENAME: String? = null
    var C_STATUS_DD_ID: String? = null
    var C_STATUS_DD_NAME: String? = null
    var C_TDRXM: String? = null

    /**
     * 流程id
     */
    var C_TC: String? = null
    var C_VIN: String? = null
    var D_SEND_TIME: String? = null
    var D_SPRQ: String? = null
    var D_YJSPSJ: String? = null
    var X_REMARK: String? = null
    var D_SSPFRQ: String? = null
    var C_A42000_C_ID: String? = null
    var C_A49600_C_ID: String? = null
    var C_A49600_C_NAME: String? = null
    /**
     * The comment on C_SPCLX_DD_NAME lists codes 1 to 3. Because every field here is a String,
     * those codes compare as text, for example "1".
     */
    var C_SPCLX_DD_ID: String? = null

    /**
     * 车辆类型名称 1=代步车  2=极窄代步车  3=超节能
     */
    var C_SPCLX_DD_NAME: String? = null

    /**
     * 特惠现金减免
     */
    var B_SSPFJE: String? = null

    /**
     * 车身完好减免
     */
    var B_CWHSSPFJE: String? = null

    /**
     * 剩余里程补贴
     */
    var B_SYLR: String? = null

    /**
     * 施行高温补贴
     */
    var B_SXGWTC: String? = null

    /**
     * 电子发票
     */
    var B_DZTC: String? = null

    /**
     * 夹层发票
     */
    var B_JLTC: String? = null

    /**
     * 障规补偿费用
     */
    var B_BWCZF: String? = null

    /**
     * 一次末端配送费
     */
    var B_CLF: String? = null

    /**
     * 二次末端配送
     */
    var B_WLF: String? = null

    /**
     * 商品化验费
     */
    var B_SPHNF: String? = null

    /**
     * 商品过保推车费
     */
    var B_SPGBF: String? = null

    /**
     * 其他费用合计
     */
    var B_QTFY: String? = null

    /**
     * 车辆状态 1=安装PDI 2=终端交付
     */
    var C_SPZT_DD_ID: String? = null

}
