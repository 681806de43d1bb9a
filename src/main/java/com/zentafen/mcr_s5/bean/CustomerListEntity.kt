/*
 * Plain holder pairing a nullable item list with name and total strings.
 */
package com.zentafen.mcr_s5.bean

class CustomerListEntity {

    var content : MutableList<CustomerListItemEntity> ? = null
    var name : String ? = null
    var total : String ? = null
}
