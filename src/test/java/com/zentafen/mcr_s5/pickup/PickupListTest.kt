package com.zentafen.mcr_s5.pickup

import com.zentafen.mcr_s5.activity.pickup.PickupListActivity
import org.junit.Test

/** Job 133: the pickup list pages the store's pickup orders with their total. */
class PickupListTest : PickupTest() {
    @Test
    fun pickupOrdersAreListedWithTheirTotal() {
        seedOrder()
        val screen = launch(PickupListActivity::class.java)
        waitUntil { screen.binding?.customerCount?.text.toString() == "总计:1" }
    }
}
