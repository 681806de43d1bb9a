/*
 * A total plus a list of order items. Both setters are private, so callers can only read them.
 */
package com.zentafen.mcr_s5.bean

class OrderListEntity {
    var total: String? = null
        private set
    var content: List<OrderListItemEntity>? = null
        private set
}
