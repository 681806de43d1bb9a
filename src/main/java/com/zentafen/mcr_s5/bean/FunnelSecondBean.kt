package com.zentafen.mcr_s5.bean

class FunnelSecondBean {
    /**
     * name : 我的日程
     * dingdan : 2
     * qk : 3
     * qyll : 4
     * daodian : 5
     * jf : 6
     * yxkh : 7
     * code : 2
     */
    var name: String? = null
    /**
     * All counts are strings, matching the sample values in the comment above, so parse before
     * doing arithmetic.
     */
    var dingdan: String? = null
    var qk: String? = null
    var qyll: String? = null
    var daodian: String? = null
    var jf: String? = null
    var yxkh: String? = null
    var code: String? = null
}
