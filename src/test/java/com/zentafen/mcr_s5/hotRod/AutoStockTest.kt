package com.zentafen.mcr_s5.hotRod

import android.content.Intent
import com.zentafen.mcr_s5.activity.hotRod.AutoStockActivity
import org.junit.Test

/** Job 103: a SKU's stock lists each store with its quantity. */
class AutoStockTest : QuoteTest() {
    @Test
    fun stockOfASkuListsTheStores() {
        startQuote()
        val screen = launch(AutoStockActivity::class.java, Intent().putExtra("skuId", "K1"))
        waitUntil { shows(screen, "中心仓") && shows(screen, "MC001") }
    }
}
