/*
 * A dealer list result with a total and dealer records. Every dealer field is a nullable string,
 * so an absent value reads as null, not as an empty string.
 */
package com.zentafen.mcr_s5.bean

class DealerListBean {

    /**
     * total is text and is not derived from content, so it can differ from content.size. It must
     * be parsed before any arithmetic.
     */
    var total: String? = null

    /**
     * Non-null with an empty default, so looping over content on a new instance runs zero times.
     */
    var content: List<DealerInfoBean> = ArrayList()

    class DealerInfoBean {
        /**
         * 主键
         */
        var C_ID: String? = null

        /**
         * 企业名称
         */
        var C_NAME: String? = null

        /**
         * 公司地址
         */
        var C_ADDRESS: String? = null


        /**
         * 省份
         */
        var C_PROVINCE: String? = null

        /**
         * 城市
         */
        var C_CITY: String? = null

        var C_HZLX_DD_NAME: String? = null

        var C_HZLX_DD_ID: String? = null

        /**
         * 公司规模
         */
        var C_GQJG: String? = null

        var I_XSRS: String? = null

        /**
         * 所在区域
         */
        var B_AREA: String? = null


        /**
         * 注册资金
         */
        var B_ZCJE: String? = null

        /**
         * 开票资质
         */
        var C_KPZT: String? = null

        var C_KHXX: String? = null

        /**
         * 银行账户
         */
        var C_YHZH: String? = null

        /**
         * 更新时间
         */
        var D_LASTFOLLOW_TIME: String? = null


        // Status and level come as NAME and ID pairs set separately, so updating an ID does not
        // change its name.
        var C_MDSTATUS_DD_NAME: String? = null

        var C_MDSTATUS_DD_ID: String? = null

        var C_MDLEVEL_DD_NAME: String? = null

        var C_MDLEVEL_DD_ID: String? = null

        var C_WHSTATUS_DD_NAME: String? = null

        var C_WHSTATUS_DD_ID: String? = null

        var C_WHLEVEL_DD_NAME: String? = null

        var C_WHLEVEL_DD_ID: String? = null

        var C_JYZK: String? = null

        var C_ZLZK: String? = null

        /**
         * 添加时间
         */
        var D_FOLLOW_TIME: String? = null

        /**
         * 归属销售
         */
        var C_OWNER_ROLENAME: String? = null
        var X_REMARK: String? = null
        var dynamic: String? = null
    }
}
