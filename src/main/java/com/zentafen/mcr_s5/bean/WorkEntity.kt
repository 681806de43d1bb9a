/*
 * Pairs a total kept as text with a nullable list of nullable WorkCalendarEntity entries.
 */
package com.zentafen.mcr_s5.bean

class WorkEntity {
    var total: String? = null
    var content: List<WorkCalendarEntity?>? = null
}
