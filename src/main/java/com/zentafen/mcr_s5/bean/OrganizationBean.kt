/*
 * Builds a tree where each node lists its children; leaves keep an empty list.
 */
package com.zentafen.mcr_s5.bean

class OrganizationBean {
    var id: String? = null
    var label: String? = null
    var children = ArrayList<OrganizationBean>()
}
