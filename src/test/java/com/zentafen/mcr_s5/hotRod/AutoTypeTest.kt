package com.zentafen.mcr_s5.hotRod

import org.junit.Test

/** Job 100: the catalogue of the customer's model lists the shop's parts and the model it is for. */
class AutoTypeTest : QuoteTest() {
    @Test
    fun catalogueListsThePartsOfTheModel() {
        val screen = catalogue()
        waitUntil { screen.partsList.any { it.productName == "运动前唇" } }
        waitUntil { shows(screen, "示例车系") }
    }
}
