/*
 * Holds one group row as nullable strings; it implements Serializable, and COUNT is stored as text
 * rather than a number.
 */
package com.zentafen.mcr_s5.bean

import java.io.Serializable

class OlderGroupListBean : Serializable {
    var C_VOUCHERID: String? = null
    var C_NAME: String? = null
    var C_A80700_C_ID: String? = null
    var C_A81700_C_ID: String? = null
    var C_ACTION_DD_ID: String? = null
    var C_ACTION_DD_NAME: String? = null
    var COUNT: String? = null
}
