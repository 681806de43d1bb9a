/*
 * Plain holder pairing a nullable pond item list with name and total strings.
 */
package com.zentafen.mcr_s5.bean

class CustomerPondEntity {

    var content : MutableList<CustomerPondItemEntity> ? = null
    var name : String ? = null
    var total : String ? = null
}
