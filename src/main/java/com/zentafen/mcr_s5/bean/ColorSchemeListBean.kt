package com.zentafen.mcr_s5.bean

class ColorSchemeListBean {
    /**
     * All fields are nullable Strings, including prices and the times.
     */
    var schemeId: String? = null//方案id
    var createId: String? = null//创建人
    var updateId: String? = null//修改人
    var schemeName: String? = null//方案名称
    var prices: String? = null//价格
    var createTime: String? = null//创建时间
    var imgfile: String? = null//图片
    var orgId: String? = null//所属公司
    /**
     * state is a String holding 0 for draft or 1 for formal, so compare text values, not numbers.
     */
    var state: String? = null//状态(0草稿 1正式)
    var endTime: String? = null//结束时间
    var startTime: String? = null//开始时间
    var remark: String? = null//备注
}
