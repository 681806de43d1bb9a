/*
 * Serves as one row of a sectioned list from the adapter library: either a header or an entry,
 * fixed by the constructor flag.
 */
package com.zentafen.mcr_s5.bean

import com.chad.library.adapter.base.entity.SectionEntity

class BrandListBean : SectionEntity {

    override var isHeader = false
    var C_ID: String? = null
    var C_NAME: String? = null
    var C_PY: String? = null
    var C_PICTURE_SHOW: String? = null
    var isSelect = false

    constructor(isHeader: Boolean) {
        this.isHeader = isHeader
    }

    /**
     * Header rows report -99 and other rows report -100, so BrandListBean(true) gives -99.
     */
    override val itemType: Int get() {
        return if (isHeader) {
            -99
        } else {
            -100
        }
    }
}
