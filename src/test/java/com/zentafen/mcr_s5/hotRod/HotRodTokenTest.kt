package com.zentafen.mcr_s5.hotRod

import com.zentafen.mcr_s5.bean.hotRod.ShoppingCartBean
import com.zentafen.mcr_s5.db.BaseDao
import com.zentafen.mcr_s5.utils.SharedPreferencesUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** A quotation's 复制 signs in to the parts shop (its token kept) and starts a quotation for its customer, the parts in the cart. */
class HotRodTokenTest : QuoteTest() {
    @Test
    fun copiedQuotationStartsForTheCustomer() {
        catalogue()
        assertTrue(SharedPreferencesUtils.getInstance(app).getString("hotRodToken")!!.isNotEmpty())
        val cart = BaseDao(app, ShoppingCartBean::class.java).queryData("select * from tb_shopping_cart", ShoppingCartBean::class.java)
        assertEquals(listOf("CU1", "M1", "K1", 2), cart.map { listOf(it.customerId, it.modelId, it.skuId, it.count) }.single())
    }
}
