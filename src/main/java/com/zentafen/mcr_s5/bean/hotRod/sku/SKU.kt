/*
 * Lets a SKU report whether it has every given spec.
 */
package com.zentafen.mcr_s5.bean.hotRod.sku

interface SKU {
    fun hasSpecs(specs: Collection<Spec>) : Boolean
}
