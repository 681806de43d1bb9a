package com.zentafen.mcr_s5.reserve

import android.content.Intent
import android.view.View
import com.zentafen.mcr_s5.JobTest
import com.zentafen.mcr_s5.activity.reserve.ReservationListActivity
import org.junit.Assert.assertEquals
import org.junit.Test

/** Job 56: the reservation list shows the reservations the filter the screen was opened with lets through. */
class ReservationListTest : JobTest() {
    @Test
    fun listShowsTheFilteredReservations() {
        for ((id, name, arrived) in listOf(Triple("r1", "张三", "未到店"), Triple("r2", "李四", "已到店")))
            server.records("a416Yy")[id] = mutableMapOf<String, Any>("C_ID" to id, "C_A41500_C_NAME" to name,
                "IS_ARRIVE_SHOP" to arrived, "D_CREATE_TIME" to "2026-12-13 09:00")
        val list = launch(ReservationListActivity::class.java, Intent().putExtra("IS_ARRIVE_SHOP", "未到店"))
        fun shown(text: String) = ArrayList<View>().also {
            list.window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty()
        waitUntil { shown("总计:1") && shown("张三") }
        assertEquals(false, shown("李四"))
    }
}
