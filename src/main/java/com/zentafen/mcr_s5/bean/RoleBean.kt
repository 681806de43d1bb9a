/*
 * Holds a role id and role name, both nullable and null by default.
 */
package com.zentafen.mcr_s5.bean

class RoleBean {

    var roleId: String? = null
    var roleName: String? = null

}
