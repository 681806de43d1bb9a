package com.zentafen.mcr_s5.bean

class HomePerformanceBean {
    /**
     * label : 业绩总额(万元)
     * value : 1544
     * groupValue : dzf
     */
    var label: String? = null
    /**
     * A numeric amount sent as a string, as in the sample 1544.
     */
    var value: String? = null
    var groupValue: String? = null
}
