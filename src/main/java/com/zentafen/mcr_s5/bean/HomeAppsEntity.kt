/*
 * Item for a sectioned BaseQuickAdapter list. The header flag alone decides itemType: -99 for
 * headers, -100 for anything else. The String constructor builds a non-header item with TitleName
 * set, and every other text field starts empty.
 */
package com.zentafen.mcr_s5.bean

import com.chad.library.adapter.base.entity.SectionEntity

/**
 * @description: 主页应用管理数据类
 */
class HomeAppsEntity : SectionEntity {

    var type: Int = 0

    var TitleName: String =""
    var TitleContent: String =""

    var gridResourseUrl: Int = 0

    var appCode: String=""


    override var isHeader: Boolean = false

    /**
     * 付费
     */
    var pay = false

    /**
     * 热门
     */
    var hot = false

    constructor(isHeader: Boolean) {
        this.isHeader = isHeader
        TitleName = ""
        TitleContent = ""
        appCode = ""
    }

    //标题
    constructor(title: String) : this(false) {
        this.TitleName = title

    }

    override val itemType: Int
        get() = if (isHeader) -99 else -100

}
