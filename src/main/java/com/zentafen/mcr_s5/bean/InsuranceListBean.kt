/*
 * Pairs a nullable list of InsuranceBean with a total that is kept as text.
 */
package com.zentafen.mcr_s5.bean

class InsuranceListBean {
    var content: List<InsuranceBean>? = null
    var total: String? = null
}
