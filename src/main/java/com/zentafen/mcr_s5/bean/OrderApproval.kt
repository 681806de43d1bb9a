/*
 * Holds order approval values as nullable strings. The area-manager fields are set independently,
 * and nothing here checks that they agree.
 */
package com.zentafen.mcr_s5.bean

class OrderApproval {
    var C_BILLING: String? = null
    var C_VIN: String? = null

    /**
     * 区域经理角色ID
     */
    var C_SHR_ROLEID: String? = null

    /**
     * 上报区域经理时间
     */
    var D_SEND_TIME: String? = null
    var X_REMARK: String? = null

    /**
     * 工单所属区域经理
     */
    var C_GDSPR: String? = null
    var C_INDUSTRY_DD_ID: String? = null
    var C_ADDRESS: String? = null

    /**
     * 区域经理审批时间
     */
    var D_SHSJ_TIME: String? = null
}
