package com.zentafen.mcr_s5.order

import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Job 75: a car source's 锁定 (车源管理) opens the order picker (a420/list); a row answers that order. */
class OrderChooseTest : OrderJobTest() {
    @Test fun picksTheOrderForTheCarSource() {
        server.records("a823")["S1"] = linkedMapOf<String, Any>("C_ID" to "S1", "C_STATUS_DD_ID" to "A82300_C_STATUS_0000",
            "C_A49600_C_NAME" to "轩逸", "C_VIN" to "LVIN0001", "D_CREATE_TIME" to "2026-12-01 09:00")
        seedOrder("O1", "王五")
        val cars = openApp(startApp(), "车源管理")
        settle { shows(cars, "锁定") }
        press(cars.window.decorView, "锁定")
        val picker = follow()
        settle { shows(picker, "王五") }
        press(picker.window.decorView, "王五")
        waitUntil { picker.isFinishing }
        val result = shadowOf(picker)
        assertEquals(listOf<Any?>(51, "O1", "王五"), listOf(result.resultCode, result.resultIntent.getStringExtra("C_ID"), result.resultIntent.getStringExtra("C_NAME")))
    }
}
