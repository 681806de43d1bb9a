package com.zentafen.mcr_s5.hotRod

import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.hotRod.AutoVehicleSeriesActivity
import com.zentafen.mcr_s5.old.shows
import org.junit.Assert.assertEquals
import org.junit.Test

/** Job 101: the catalogue's model choice lists the brands; a brand opens its series. */
class AutoBrandModelTest : QuoteTest() {
    @Test
    fun brandOpensItsSeries() {
        val screen = catalogue()
        screen.binding!!.llTopContent.llSelectModel.performClick()
        val brands = follow()
        shows(brands, "示例品牌")
        brands.findViewById<android.view.View>(R.id.ll_items).performClick()
        val series = follow()
        assertEquals(AutoVehicleSeriesActivity::class.java, series.javaClass)
        assertEquals("示例品牌", series.intent.getStringExtra("brandName"))
    }
}
