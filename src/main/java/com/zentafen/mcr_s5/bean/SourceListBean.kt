/*
 * Result holder with a string total, a name and nullable CarSourceBean content.
 */
package com.zentafen.mcr_s5.bean

class SourceListBean {

    var total: String? = null
    var name: String? = null
    var content: List<CarSourceBean>? = null


}
