/*
 * A Serializable record whose fields start as empty strings rather than null, so most reads need
 * no null check.
 */
package com.zentafen.mcr_s5.bean

import java.io.Serializable

class MarketEntity :Serializable{
    var C_ID : String = ""
    var C_NAME : String = ""
    /**
     * This is the only nullable field, so it can be set to null.
     */
    var C_STATUS_DD_ID : String ?= ""
    var C_STATUS_DD_NAME : String = ""
    var D_START_TIME : String = ""
    var D_END_TIME : String = ""
    var C_VOUCHERID : String = ""
    var C_CLUESOURCE_DD_ID : String  = ""
    var C_CLUESOURCE_DD_NAME : String  = ""
    var C_TYPE_DD_ID : String   = ""
    var C_TYPE_DD_NAME : String   = ""
    var X_REMARK : String   = ""
}
