/*
 * Holds one account's profile as mutable properties that all start as null; the class has no
 * methods, so callers set and read the fields directly.
 */
package com.zentafen.mcr_s5.bean

class AccountInfoBean {
    var deptId: String? = null
    /**
     * roleIds and roleList are separate lists, and nothing here keeps them in step; either one may
     * be null rather than empty.
     */
    var roleIds: ArrayList<String>? = null
    var roleList: ArrayList<RoleBean>? = null
    var userId: String? = null
    var userName: String? = null
    var deptName: String? = null
    var nickName: String? = null
    var email: String? = null
    var phonenumber: String? = null
    var sex: String? = null
    var status: String? = null

    var C_APPROVAL_ID: String? = null
    var C_APPROVAL_NAME: String? = null
    var C_MAIN_ID: String? = null
    var C_MAIN_NAME: String? = null
    var I_SFCJJXKH: String? = null
    var u031Id: String? = null
    var u051Id: String? = null
    var C_MANAGER_ID: String? = null
    var C_MANAGER_NAME: String? = null
    var C_POSITION: String? = null
}
