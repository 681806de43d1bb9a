package com.zentafen.mcr_s5.bean

/**
 * One entry of a perspective screen's data.tagMapList: the status or source a column stands for.
 */
class PerspectiveMapBean {
    var id: String? = null
    var name: String? = null
}
