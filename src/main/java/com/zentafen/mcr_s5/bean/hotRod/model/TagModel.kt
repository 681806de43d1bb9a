/*
 * Display text, plus mutable selected and enabled flags, for one spec tag.
 */
package com.zentafen.mcr_s5.bean.hotRod.model

//单个SPEC的信息UI model
interface TagModel {
    var isSelected: Boolean
    var isEnable: Boolean
    val showText: String
}
