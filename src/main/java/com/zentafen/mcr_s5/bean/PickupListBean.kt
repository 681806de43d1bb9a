/*
 * Pairs a string total with a nullable list of PickupDetailsBean records.
 */
package com.zentafen.mcr_s5.bean

/**
 * 车辆列表
 */
class PickupListBean {

    var total: String? = null
    var content: List<PickupDetailsBean>? = null

}
