package com.zentafen.mcr_s5.hotRod

import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.hotRod.AutoVehicleSeriesActivity
import com.zentafen.mcr_s5.old.answer
import com.zentafen.mcr_s5.old.shows
import com.zentafen.mcr_s5.old.tap
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The catalogue's model choice lists the brands; a brand opens its series, a series its models; the model goes back. */
class AutoBrandModelTest : QuoteTest() {
    @Test
    fun brandOpensItsSeries() {
        server.records("shop:auto").values.single().putAll(mapOf("brandId" to "BR1",
            "child" to listOf(mapOf("autoId" to "AS1", "name" to "轩逸", "child" to listOf(mapOf("modeId" to "AM1", "name" to "轩逸 1.6L 舒适版"))))))
        val screen = catalogue()
        tap(screen.binding!!.llTopContent.llSelectModel)
        val brands = follow()
        shows(brands, "示例品牌")
        tap(brands.findViewById<android.view.View>(R.id.ll_items))
        val series = follow()
        assertEquals(AutoVehicleSeriesActivity::class.java, series.javaClass)
        assertEquals("示例品牌", series.intent.getStringExtra("brandName"))
        shows(series, "轩逸")
        tap(series, "轩逸")
        val models = follow()
        shows(models, "轩逸 1.6L 舒适版")
        tap(models, "轩逸 1.6L 舒适版")
        answer(models, series)
        assertEquals(183, shadowOf(series).resultCode)
        assertEquals("AM1", shadowOf(series).resultIntent.getStringExtra("modelId"))
    }
}
