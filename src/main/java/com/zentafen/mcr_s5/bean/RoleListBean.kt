/*
 * Same role id and name as RoleBean, plus a flag starting false.
 */
package com.zentafen.mcr_s5.bean

class RoleListBean {

    var roleId: String? = null
    var roleName: String? = null
    //选择使用
    var flag: Boolean = false

}
