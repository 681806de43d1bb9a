package com.zentafen.mcr_s5.bean.hotRod

import com.chad.library.adapter.base.entity.SectionEntity

/**
 * A brand of getAutoList.do: its series in child. A sectioned list item (pinyin letter headers).
 */
class AutoBrandBean : SectionEntity {
    override var isHeader = false
    var brandId: String? = null
    var name: String? = null
    var logo: String? = null
    var pinyin: String? = null
    var child: MutableList<AutoCarSeriesBean> = mutableListOf()
}
