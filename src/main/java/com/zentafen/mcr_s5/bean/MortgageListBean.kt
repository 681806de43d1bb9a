/*
 * Pairs a nullable list of MortgageBean records with a total stored as text.
 */
package com.zentafen.mcr_s5.bean

class MortgageListBean {
    var content: List<MortgageBean>? = null
    var total: String? = null
}
