/*
 * Pairs a total kept as text with a nullable list of nullable WarrantyBean entries.
 */
package com.zentafen.mcr_s5.bean

class WarrantyListBean {
    var total: String? = null
    var content: List<WarrantyBean?>? = null
}
