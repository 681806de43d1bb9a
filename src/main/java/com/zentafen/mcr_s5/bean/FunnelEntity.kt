/*
 * Holds two nullable pairs, each a CodeEntity table and a flat CodeEntity list.
 */
package com.zentafen.mcr_s5.bean

class FunnelEntity {
    var LIST: List<List<CodeEntity>>? = null
    var BFB_LIST: List<CodeEntity>? = null

    var tabList: List<List<CodeEntity>>? = null
    var bfbList: List<CodeEntity>? = null
}
