package com.zentafen.mcr_s5.bean

/**
 * Wraps a text total and a nullable list of reservation items.
 */
class ReservationEntity {

    var total: String? = null
    var content: List<ReservationItemEntity>? = null

}
