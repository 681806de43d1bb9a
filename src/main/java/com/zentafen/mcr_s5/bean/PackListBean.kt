/*
 * Holds one row of a pack listing as mutable properties; every field, count and prices included,
 * is a nullable String that starts null.
 */
package com.zentafen.mcr_s5.bean

class PackListBean {
    var count: String? = null
    var createId: String? = null
    var createTime: String? = null
    var endTime: String? = null
    var imgfile: String? = null
    var orgId: String? = null
    var packId: String? = null
    var packName: String? = null
    var prices: String? = null
    var remark: String? = null
    var startTime: String? = null
    var state: String? = null
    var updateId: String? = null
}
