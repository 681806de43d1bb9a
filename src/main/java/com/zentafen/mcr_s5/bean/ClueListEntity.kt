/*
 * Pairs a String total with a nullable list of ClueItemEntity items.
 */
package com.zentafen.mcr_s5.bean

class ClueListEntity {
    var total: String? = null
    var content: List<ClueItemEntity>? = null
}
