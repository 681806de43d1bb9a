/*
 * Holds one global search result as nullable strings, such as type, status, owner, customer, phone
 * and creation time.
 */
package com.zentafen.mcr_s5.bean

/**
 * type : 1
 * operation : 编辑
 * ownerName : 管理员
 * status : 11
 * id : 65048319
 */
class GlobalSearchBean {
    var type: String? = null
    var operation: String? = null
    var ownerName: String? = null
    var status: String? = null
    var id: String? = null
    var createTime: String? = null
    var locName: String? = null
    var phone: String? = null
    var customerName: String? = null
}
