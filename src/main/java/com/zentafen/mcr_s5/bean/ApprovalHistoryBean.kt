/*
 * Holds one step of an approval history as nullable text fields, all starting null, with no logic
 * of its own.
 */
package com.zentafen.mcr_s5.bean

/**
 * 审批历史流程bean
 */
class ApprovalHistoryBean {

    var C_A42500_C_ID: String? = null
    var C_APPROVAL_ID: String? = null
    var C_APPROVAL_NAME: String? = null
    var C_STATUS_DD_NAME: String? = null
    var C_STATUS_DD_ID: String? = null
    var X_REMARK: String? = null
    var D_LASTUPDATE_TIME: String? = null
    var C_NAME: String? = null
    var C_ID: String? = null
    var avatar: String? = null

}
