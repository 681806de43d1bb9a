/*
 * Holds one enterprise record as nullable mutable strings, all starting null, with no checks or
 * behavior.
 */
package com.zentafen.mcr_s5.bean

class EnterpriseSearchBean {
    var C_OWNER_ROLENAME: String? = null
    var No: String? = null
    var Name: String? = null
    var Address: String? = null
    var CreditCode: String? = null
    var KeyNo: String? = null
    var OperName: String? = null
    var Status: String? = null
    var StartDate: String? = null
}
