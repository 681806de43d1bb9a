/*
 * Holds one SKU's prices, image, stock figures and spec values, and checks requested specs against
 * those values.
 */
package com.zentafen.mcr_s5.bean.hotRod.model

import com.zentafen.mcr_s5.bean.hotRod.sku.SKU
import com.zentafen.mcr_s5.bean.hotRod.sku.Spec
import com.zentafen.mcr_s5.bean.hotRod.sku.SpecValue
import java.math.BigDecimal

//单个SKU
data class SKUInfo(
    val price: BigDecimal,
    val normPrice: BigDecimal,
    val limitPrice: BigDecimal,
    val imageUrl: String,
    val specList: List<SpecValue>,
    val specsName: String,
    val skuId: String,
    val usable: String,
    val waying: String,
    val freeze: String,
    val stock: String
) : SKU {
    override fun hasSpecs(specs: Collection<Spec>) : Boolean {
        // Compares by specId alone, so an empty specs collection always matches and duplicate ids
        // make no difference.
        return specList.map { it.specId }.containsAll(specs.map { it.specId })
    }
}
