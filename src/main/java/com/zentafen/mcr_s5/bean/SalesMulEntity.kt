/*
 * Both vals start null and have no setter, so only reflection can change them.
 */
package com.zentafen.mcr_s5.bean

class SalesMulEntity {

    val userList: List<AccountBean>? = null
    val storeName: String? = null

}
