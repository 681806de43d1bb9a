/*
 * A history entry with creation time, owner role name, phone and a list. The list reference is
 * val, so it is filled in place.
 */
package com.zentafen.mcr_s5.bean

class EnterpriseHistoryBean {
    val corporateCreditVoList: MutableList<EnterpriseSearchBean> = ArrayList()
    var D_CREATE_TIME: String? = null
    var C_ID: String? = null
    var C_OWNER_ROLENAME: String? = null
    var C_PHONE: String? = null
}
