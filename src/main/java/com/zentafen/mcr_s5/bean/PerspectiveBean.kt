/*
 * Holds a nullable nickName and u051Id, plus numList, which starts empty.
 */
package com.zentafen.mcr_s5.bean

class PerspectiveBean {
    var nickName: String? = null
    var u051Id: String? = null


    var numList:MutableList<String> = mutableListOf<String>()

}
