package com.zentafen.mcr_s5.hotRod

import com.zentafen.mcr_s5.activity.hotRod.AutoListActivity
import org.junit.Test

/** Job 98: the quotation list pages the customer's quotations with their total. */
class AutoListTest : QuoteTest() {
    @Test
    fun quotationsAreListedWithTheirTotal() {
        session()
        server.records("gcr")["GCR1"] = linkedMapOf("C_ID" to "GCR1", "orderId" to "GCR1", "customerName" to "张三",
            "brandName" to "示例品牌", "state" to "0", "amount" to "2200")
        val screen = launch(AutoListActivity::class.java)
        waitUntil { screen.binding?.customerCountNumber?.text.toString() == "总计:1" }
    }
}
