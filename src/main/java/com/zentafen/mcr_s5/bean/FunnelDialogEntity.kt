/*
 * Holds a titled group of Datadict options, identified by an Int type or a String TYPECODE plus up
 * to three keys, together with the adapter that can render those options. Every constructor with
 * arguments sets title and key1, plus either type, TYPECODE or both, and optionally key2, key3 and
 * index. Fields a constructor skips keep their declared defaults.
 */
package com.zentafen.mcr_s5.bean

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class FunnelDialogEntity {
    var TYPECODE: String? = null
    var key1: String? = null
    var key2: String? = null
    var key3: String? = null
    var isDefault = false
    var name: String? = null
    var title: String? = null
    var type = 0
    /**
     * Stays -1 unless the six-argument constructor supplies another value.
     */
    var index = -1
    // 是否点击过更多
    var clickMore = false
    /**
     * Both option lists start as empty mutable lists, so callers can add items without first
     * assigning a list.
     */
    var datadicts: MutableList<Datadict> = ArrayList()
    var parts: MutableList<Datadict> = ArrayList()
    /**
     * Null until a caller assigns a BaseQuickAdapter that binds Datadict items to BaseViewHolder
     * views.
     */
    var commonRecyAdapter: BaseQuickAdapter<Datadict, BaseViewHolder>? = null
    var entitys: List<FollowUpEntity> = ArrayList()

    constructor() {}
    /**
     * This overload and the TYPECODE one below differ only in the second parameter's type, so
     * Kotlin chooses between them by whether an Int or a String is passed.
     */
    constructor(title: String, type: Int, key1: String) {
        this.title = title
        this.type = type
        this.key1 = key1
        key2 = null
        key3 = null
    }

    constructor(title: String, TYPECODE: String, key1: String) {
        this.title = title
        this.TYPECODE = TYPECODE
        this.key1 = key1
        key2 = null
        key3 = null
    }

    constructor(title: String, TYPECODE: String, key1: String, key2: String?, key3: String?) {
        this.title = title
        this.TYPECODE = TYPECODE
        this.key1 = key1
        this.key2 = key2
        this.key3 = key3
    }

    constructor(title: String, type: Int, key1: String, key2: String?, key3: String?) {
        this.title = title
        this.type = type
        this.key1 = key1
        this.key2 = key2
        this.key3 = key3
    }

    constructor(
        title: String,
        type: Int,
        key1: String,
        key2: String?,
        key3: String?,
        index: Int
    ) {
        this.title = title
        this.type = type
        this.key1 = key1
        this.key2 = key2
        this.key3 = key3
        this.index = index
    }

    /**
     * Sets both type and TYPECODE, while key2 and key3 keep their null defaults.
     */
    constructor(title: String, type: Int, TYPECODE: String, key1: String) {
        this.title = title
        this.TYPECODE = TYPECODE
        this.type = type
        this.key1 = key1
    }
}
