package com.zentafen.mcr_s5.bean.hotRod

/**
 * A car series of a brand (getAutoList.do): its models in child.
 */
class AutoCarSeriesBean {
    var autoId: String? = null
    var name: String? = null
    var child: MutableList<AutoVehicleModelBean> = mutableListOf()
}
