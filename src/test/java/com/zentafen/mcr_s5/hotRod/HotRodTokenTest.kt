package com.zentafen.mcr_s5.hotRod

import com.zentafen.mcr_s5.activity.hotRod.AutoTypeActivity
import com.zentafen.mcr_s5.utils.SharedPreferencesUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Job 99: the parts-shop login stores its token and hands the customer on to the catalogue. */
class HotRodTokenTest : QuoteTest() {
    @Test
    fun shopLoginOpensTheCatalogueForTheCustomer() {
        val next = startQuote()
        assertEquals(AutoTypeActivity::class.java.name, next.component?.className)
        assertEquals("CU1", next.getStringExtra("customerId"))
        assertTrue(SharedPreferencesUtils.getInstance(app).getString("hotRodToken")!!.isNotEmpty())
    }
}
