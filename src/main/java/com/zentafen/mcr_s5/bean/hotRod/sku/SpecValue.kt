package com.zentafen.mcr_s5.bean.hotRod.sku

/**
 * One value of a spec group (e.g. the colour "red"), shown as a tag: groupId and groupName name
 * the group, specId identifies the value across SKUs, valueName is the text shown.
 */
class SpecValue(
    override val groupId: String,
    val groupName: String,
    override val specId: String,
    val valueName: String
) : Spec {
    override var isSelected = false
    override var isEnable = true
    override val showText: String
        get() = valueName
}
