/*
 * Holds an item's fields as nullable strings, with COUNT also kept as text. isCheck is the only
 * non-null property: a Boolean that starts false on every new instance.
 */
package com.zentafen.mcr_s5.bean

class NowsEntity {
    var C_CREATOR_ROLENAME: String? = null
    var C_HEADIMGURL: String? = null
    var C_ID: String? = null
    var C_OBJECTID: String? = null
    var C_STATE_DD_ID: String? = null
    var C_STATE_DD_NAME: String? = null
    var C_TITLE: String? = null
    var C_TITLE_NAME: String? = null
    var C_TYPE_DD_ID: String? = null
    var C_TYPE_DD_NAME: String? = null
    var COUNT: String? = null
    var D_CREATE_TIME: String? = null
    var D_SENDTIME: String? = null
    var X_CONTENT: String? = null
    var isCheck = false
}
