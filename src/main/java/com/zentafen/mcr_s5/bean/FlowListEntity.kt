/*
 * One row of a sectioned list; isHeader, fixed at construction, marks header rows.
 */
package com.zentafen.mcr_s5.bean

import com.chad.library.adapter.base.entity.SectionEntity

class FlowListEntity(isHeader: Boolean) : SectionEntity {
    override val isHeader: Boolean
    var total:String? = null
    /**
     * Only this class can assign content; outside code can only read it.
     */
    var content: List<FlowEntity>? = null
        private set

    init {
        this.isHeader = isHeader
    }

}
