/*
 * Holds one inventory record as nullable strings. Because stock, waying and freeze are text, they
 * need parsing before any arithmetic.
 */
package com.zentafen.mcr_s5.bean

class AutoInventoryBean {

    var orderId: String? = null
    var customerName: String? = null
    var storeName: String? = null
    var supplierName: String? = null
    var stock: String? = null
    var waying: String? = null
    var freeze: String? = null
    var purchaseId: String? = null
    var createTime: String? = null
    var state: String? = null
    var userName: String? = null
}
