/*
 * Pairs a nullable list of MemberBean entries with a String total.
 */
package com.zentafen.mcr_s5.bean

class BrokerListEntity {
    var content: List<MemberBean>? = null
    var total: String? = null

}
