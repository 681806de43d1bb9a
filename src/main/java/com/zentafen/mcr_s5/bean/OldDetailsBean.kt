/*
 * Holds a detail record as nullable strings, each null until set. Related IDs and names are kept
 * as separate pairs, and the creation and finish times are stored as text.
 */
package com.zentafen.mcr_s5.bean

class OldDetailsBean {
    var C_A41500_C_ID //抵押权人
            : String? = null
    var C_A41500_C_NAME //抵押权人名称
            : String? = null
    var C_A42000_C_ID //抵押人ID
            : String? = null
    var C_A47700_C_ID: String? = null
    var C_A47700_C_NAME: String? = null
    var C_A81500_C_ID: String? = null
    var C_ID: String? = null
    var C_NAME: String? = null
    var C_OWNER_ROLEID //业绩归属ID
            : String? = null
    var C_OWNER_ROLENAME //业绩归属名称
            : String? = null
    /**
     * The status ID and name are assigned separately, so nothing keeps them matching.
     */
    var C_STATUS_DD_ID: String? = null
    var C_STATUS_DD_NAME: String? = null
    var C_VOUCHERID: String? = null
    /**
     * Both times are unparsed text, so any ordering or duration check needs parsing by the caller.
     */
    var D_CREATE_TIME: String? = null
    var D_FINISH_TIME: String? = null
}
