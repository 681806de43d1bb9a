/*
 * The uppercase and lowercase name and count are separate properties, so setting one form leaves
 * the other null.
 */
package com.zentafen.mcr_s5.bean

class CodeEntity {

    /**
     * NAME : 新建待分配线索
     * COUNT : 1
     * CODE : newAllocation
     */

    var NAME: String? = null
    var COUNT: String? = null
    var CODE: String? = null

    var count: String? = null
    var name: String? = null


}
