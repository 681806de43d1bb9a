package com.zentafen.mcr_s5.hotRod

import android.view.View
import com.zentafen.mcr_s5.activity.hotRod.ColorSchemeDetailsActivity
import com.zentafen.mcr_s5.activity.hotRod.PackDetailsActivity
import com.zentafen.mcr_s5.old.shows
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The catalogue's pack row opens the pack's details; its colour-scheme row the scheme's. */
class PackDetailsTest : QuoteTest() {
    @Test
    fun packAndSchemeDetailsShowThem() {
        server.records("shop:scheme").values.forEach { it["caseLink"] = server.baseUrl() + "/files/case.html" }
        val catalogue = catalogue()
        press(catalogue.window.decorView, "套餐选型")
        shows(catalogue, "运动套件")
        press(catalogue.window.decorView, "运动套件")
        val pack = follow()
        assertEquals(PackDetailsActivity::class.java, pack.javaClass)
        shows(pack, "运动套件")
        scrollTo(pack.window.decorView, "运动套件")   // the pack name a user scrolls to on the phone screen
        (pack as PackDetailsActivity).binding!!.let { assertTrue(top(it.headtoolbarTitle) < top(it.tvPackName) && top(it.tvPackName) < top(it.llBottomContent.buyButton)) }
        press(catalogue.window.decorView, "配色方案")
        shows(catalogue, "黑武士套装")
        press(catalogue.window.decorView, "黑武士套装")
        val scheme = follow()
        assertEquals(ColorSchemeDetailsActivity::class.java, scheme.javaClass)
        shows(scheme, "黑武士套装")
        press(scheme.window.decorView, "案例")   // the case tab shows the scheme's case page
        assertEquals(View.VISIBLE, (scheme as ColorSchemeDetailsActivity).binding!!.vrLayout.visibility)
    }
}
