/*
 * One operation log entry. Every field is a nullable string, so D_CREATE_TIME stays unparsed text.
 */
package com.zentafen.mcr_s5.bean

class OperationBean {
    var C_ID: String? = null

    /**
     * 操作人
     */
    var C_OWNER_ROLENAME: String? = null

    /**
     * 流程id
     */
    var C_OBJECTID: String? = null
    var D_CREATE_TIME: String? = null
    var X_REMARK: String? = null
}
