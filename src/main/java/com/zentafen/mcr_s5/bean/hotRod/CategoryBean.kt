package com.zentafen.mcr_s5.bean.hotRod

/**
 * A parts category (getCategoryList.do); isFlag marks the one selected in the list.
 */
class CategoryBean {
    var categoryId: String? = null
    var name: String? = null
    var isFlag = false
}
