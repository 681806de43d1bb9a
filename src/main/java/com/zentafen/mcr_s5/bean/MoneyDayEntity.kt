/*
 * Holds one row of day-level figures as mutable nullable strings that are all null until set, with
 * no checks and no methods.
 */
package com.zentafen.mcr_s5.bean

class MoneyDayEntity {
    var C_OWNER_ROLENAME: String?=null
    var C_LOCCODE :String?=null
    var C_LOCNAME :String?=null
    var C_OWNER_ROLEID :String?=null
    var NAME :String?=null
    var SKCOUNT :String ?=null
    var MB :String?=null
    var WCBL :String?=null
    var username :String?=null
    var dateTime :String?=null
    var num :String?=null
    var userid :String?=null
}
