package com.zentafen.mcr_s5.hotRod

import com.zentafen.mcr_s5.activity.hotRod.AutoBrandModelActivity
import com.zentafen.mcr_s5.activity.hotRod.AutoTypeActivity
import com.zentafen.mcr_s5.activity.hotRod.AutoVehicleSeriesActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Job 101: a customer without a model is sent to the brand list; a brand opens its series. */
class AutoBrandModelTest : QuoteTest() {
    @Test
    fun noModelYetOpensTheBrandsAndABrandOpensItsSeries() {
        launch(AutoTypeActivity::class.java, startQuote())
        val toBrands = shadowOf(app).nextStartedActivity
        assertEquals(AutoBrandModelActivity::class.java.name, toBrands.component?.className)
        val brands = launch(AutoBrandModelActivity::class.java, toBrands)
        waitUntil { shows(brands, "示例品牌") }
        brands.findViewById<android.view.View>(com.zentafen.mcr_s5.R.id.ll_items).performClick()
        val toSeries = shadowOf(brands).nextStartedActivity
        assertEquals(AutoVehicleSeriesActivity::class.java.name, toSeries.component?.className)
        assertEquals("示例品牌", toSeries.getStringExtra("brandName"))
    }
}
