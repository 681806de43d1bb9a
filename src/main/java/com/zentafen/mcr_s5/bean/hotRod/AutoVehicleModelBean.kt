package com.zentafen.mcr_s5.bean.hotRod

/**
 * A model of a car series (getAutoList.do).
 */
class AutoVehicleModelBean {
    var modeId: String? = null
    var name: String? = null
}
