package com.zentafen.mcr_s5.bean.hotRod.model

import sku.spec.value.model.SpecValue

//规格组: 组名及其下的规格
data class SpecGroup(
    val name: String,
    val specs: List<SpecValue>
)
