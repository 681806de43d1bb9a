/*
 * A total count and one page of OnTheCardBean records; either may be null.
 */
package com.zentafen.mcr_s5.bean

class OnTheCardListBean {
    /**
     * 总数
     */
    var total: String? = null
    var content: List<OnTheCardBean>? = null
}
