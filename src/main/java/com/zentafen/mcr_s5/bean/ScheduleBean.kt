/*
 * Mutable holder for one schedule record: ids, approver name, status, last-update time and remark,
 * all nullable strings.
 */
package com.zentafen.mcr_s5.bean

class ScheduleBean {
    var C_A42500_C_ID: String? = null
    var C_APPROVAL_ID: String? = null
    var C_APPROVAL_NAME: String? = null
    var C_ID: String? = null
    var C_STATUS_DD_ID: String? = null
    var C_STATUS_DD_NAME: String? = null
    var D_LASTUPDATE_TIME: String? = null
    var X_REMARK: String? = null
}
