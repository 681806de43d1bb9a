/*
 * Groups CityBean children under one province; its setters are private, so outside code only reads
 * value and label.
 */
package com.zentafen.mcr_s5.bean

class ProvinceCityBean {
    var value: String? = null
        private set
    var label: String? = null
        private set
    val children: MutableList<CityBean> = mutableListOf()

}
