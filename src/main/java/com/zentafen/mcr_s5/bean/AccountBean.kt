/*
 * Mutable holder for an account's profile strings, which are null by default, along with three
 * counts starting at zero and four flags or ids.
 */
package com.zentafen.mcr_s5.bean

class AccountBean {

    var avatar:String? = null
    var nickName:String? = null
    var userName:String? = null
    var phonenumber:String? = null
    var deptName:String? = null
    var userId:String? = null

    var a413Count:Int = 0
    var a415Count:Int = 0
    var a416GjCount:Int = 0

    var checkFlag:Boolean = false
    var schedulingCheckFlag:Boolean = false
    var u051Id:String? = null
    var u031Id:String? = null

}
