package com.zentafen.mcr_s5.bean.hotRod.model

import com.zentafen.mcr_s5.bean.hotRod.sku.SpecValue

//规格组: 组名及其下的规格
data class SpecGroup(
    val name: String,
    val specs: List<SpecValue>
)
