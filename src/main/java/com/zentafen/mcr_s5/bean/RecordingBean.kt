/*
 * Mutable record for one call entry: nullable strings, two Int fields starting at zero and two
 * Boolean flags starting false.
 */
package com.zentafen.mcr_s5.bean

class RecordingBean {
    var id:String?=null
    var type:Int=0
    var duration:Int=0
    var number:String?=null
    var date:String?=null
    var recordingPath:String?=null
    var isRecording = false
    var myNumber:String?=null
    var simType = false//有/无sim卡
    var deviceId:String?=null
    var contcact_id: String? = null
    /**
     * Unlike most text fields here, netCode, object_name and object_type start as empty strings,
     * not null.
     */
    var netCode: String = ""
    var endDate:String?=null
    var callLog_code:String?=null
    var object_name = ""
    var object_type = ""
}
