/*
 * Serializable record whose fields are all nullable strings, except isPlay, a Boolean that starts
 * false.
 */
package com.zentafen.mcr_s5.bean

import java.io.Serializable

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class shape, and
 * adding or removing fields changes it.
 */
class RecordingSuccessBean:Serializable {
    var D_CALL_DATE_START:String?=null
    var D_CALL_DATE_END:String?=null
    var I_CALL_TIME:String?=null
    var C_DEVICE_ID:String?=null
    var I_HAS_RECORDING:String?=null
    var C_CALL_PHONE:String?=null
    var C_ID:String?=null
    var C_URL:String?=null
    var C_OBJECT_ID:String?=null
    var C_NAME:String?=null
    var C_CREATOR_ROLENAME:String?=null
    var C_OBJECTTYPE_DD_ID:String?=null
    var C_OBJECTTYPE_DD_NAME:String?=null
    var I_CALL_TYPE:String?=null
    var I_SIM_TYPE:String?=null
    var isPlay = false
}
