/*
 * Carries a code, a name and a count. The count starts at 0 but is a nullable Int, so it can still
 * be set to null.
 */
package com.zentafen.mcr_s5.bean

class NextCountItemEntity {
    var code: String? = null
    var name: String? = null
    var count: Int? = 0
}
