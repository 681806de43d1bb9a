package com.zentafen.mcr_s5.hotRod

import android.content.Intent
import com.zentafen.mcr_s5.activity.hotRod.PackDetailsActivity
import org.junit.Test

/** Job 104: a pack's details show its name. */
class PackDetailsTest : QuoteTest() {
    @Test
    fun packDetailsShowThePack() {
        startQuote()
        val screen = launch(PackDetailsActivity::class.java, Intent().putExtra("packId", "PK1")
            .putExtra("customerId", "CU1").putExtra("modelId", "M1"))
        waitUntil { shows(screen, "运动套件") }
    }
}
