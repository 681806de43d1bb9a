/*
 * Pairs a nullable list of BoutiqueBean records with a String total.
 */
package com.zentafen.mcr_s5.bean

class BoutiqueListBean {
    var content: List<BoutiqueBean>? = null
    var total: String? = null

}
