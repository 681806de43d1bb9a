package com.zentafen.mcr_s5.reserve

import com.zentafen.mcr_s5.JobTest
import org.junit.Test

/** Job 56: 预约管理 lists the store reservations on its first tab and the home visits on its second. */
class ReservationListTest : JobTest() {
    @Test
    fun listShowsTheReservationsOfEachTab() {
        for ((id, name, sort) in listOf(Triple("r1", "张三", "0"), Triple("r2", "李四", "1")))
            server.records("a416Yy")[id] = mutableMapOf<String, Any>("C_ID" to id, "C_A41500_C_NAME" to name,
                "I_SORTIDX" to sort, "IS_ARRIVE_SHOP" to "未到店", "D_CREATE_TIME" to "2026-12-13 09:00")
        val list = openApp(startApp(), "预约管理")
        fun shown() = texts(list.window.decorView).lines()
        waitUntil { shown().containsAll(listOf("总计:1", "张三")) }
        press(list.window.decorView, "上门")
        waitUntil { shown().contains("李四") }
    }
}
