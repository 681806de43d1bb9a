/*
 * Pairs a total count, kept as a String, with a nullable list of ClockItemBean entries.
 */
package com.zentafen.mcr_s5.bean

class ClockListItemBean {

    /**
     * total : 41
     * content : []
     */

    var total: String? = null
    var content: List<ClockItemBean>? = null

}
