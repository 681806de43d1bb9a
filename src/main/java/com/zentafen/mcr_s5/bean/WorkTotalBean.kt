/*
 * Holds a label, a count kept as text, and an Int color that starts at 0.
 */
package com.zentafen.mcr_s5.bean

class WorkTotalBean {
    var name: String? = null
    var number: String? = null
    var color = 0
}
