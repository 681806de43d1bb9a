/*
 * A spec tag identified by its own id and its group's id.
 */
package com.zentafen.mcr_s5.bean.hotRod.sku

import com.zentafen.mcr_s5.bean.hotRod.model.TagModel

//定义一个销售规格接口
interface Spec : TagModel {
    val specId: String
    val groupId: String
}
