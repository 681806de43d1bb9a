package com.zentafen.mcr_s5.pickup

import com.zentafen.mcr_s5.old.shows
import org.junit.Test

/** 接车单 pages the store's pickup orders with their total. */
class PickupListTest : PickupTest() {
    @Test
    fun pickupOrdersAreListedWithTheirTotal() {
        seedOrder()
        val list = pickupList()
        shows(list, "总计:1")
        shows(list, "李四")
    }
}
