/*
 * Pairs a total, kept as a String, with a nullable list of AfterBean records.
 */
package com.zentafen.mcr_s5.bean

class AfterListBean {
    var total: String? = null
    var content: List<AfterBean>? = null
}
