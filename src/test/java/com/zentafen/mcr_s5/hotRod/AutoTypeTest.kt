package com.zentafen.mcr_s5.hotRod

import com.zentafen.mcr_s5.old.shows
import org.junit.Test

/** Job 100: the catalogue of the quotation's model lists the shop's parts; the pack tab its packs. */
class AutoTypeTest : QuoteTest() {
    @Test
    fun catalogueListsThePartsOfTheModel() {
        val screen = catalogue()
        waitUntil { screen.partsList.any { it.productName == "运动前唇" } }
        shows(screen, "运动前唇")
        press(screen.window.decorView, "套餐选型")
        shows(screen, "运动套件")
    }
}
