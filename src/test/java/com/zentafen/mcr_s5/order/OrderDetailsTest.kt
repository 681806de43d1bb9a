package com.zentafen.mcr_s5.order

import org.junit.Assert.assertEquals
import org.junit.Test

/** Job 63: an order's row opens its details: the order (a420/info) and its payments (a042/list). */
class OrderDetailsTest : OrderJobTest() {
    @Test fun showsTheOrderAndItsPayments() {
        seedOrder("O1", "王五", "C_STATUS_DD_NAME" to "待交车")
        server.records("a042")["P1"] = mutableMapOf<String, Any>("C_ID" to "P1", "C_ORDER_ID" to "O1", "B_AMOUNT" to "5000", "C_TYPE_DD_NAME" to "定金")
        val details = details()
        settle(details) { shows(details, "金额：5000") }
        scrollTo(details.window.decorView, "金额：5000")
        assertEquals(true, shows(details, "13900000000") && shows(details, "待交车") && shows(details, "类型：定金"))
    }
}
