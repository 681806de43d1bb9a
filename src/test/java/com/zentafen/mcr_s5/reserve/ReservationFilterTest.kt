package com.zentafen.mcr_s5.reserve

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zentafen.mcr_s5.JobTest
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.rowsShareLines
import com.zentafen.mcr_s5.countUnder
import com.zentafen.mcr_s5.activity.reserve.ReservationFilterActivity
import com.zentafen.mcr_s5.bean.ReservationItemEntity
import org.junit.Assert.assertEquals
import org.junit.Test

/** 预约管理 -> the analysis icon -> a cell of the analysis opens the reservations of that owner and status. */
class ReservationFilterTest : JobTest() {
    @Test
    fun cellOpensTheMatchingReservations() {
        for ((id, status, name) in listOf(Triple("f5", "S5", "已过期"), Triple("f4", "S4", "已改约"), Triple("f3", "S3", "已取消"), Triple("f1", "S1", "未到店"), Triple("f2", "S2", "已到店")))   // five statuses, wider than the screen
            server.records("a416Yy")[id] = mutableMapOf<String, Any>("C_ID" to id, "C_A41500_C_NAME" to "客$id",
                "C_OWNER_ROLEID" to "U051000001", "C_STATUS_DD_ID" to status, "C_STATUS_DD_NAME" to name,
                "I_SORTIDX" to "0", "D_CREATE_TIME" to "2026-12-13 09:00")
        val list = openApp(startApp(), "预约管理")
        waitUntil { texts(list.window.decorView).lines().contains("总计:5") }
        tap(list.findViewById<View>(R.id.ivPerspective))
        val analysis = follow()
        waitUntil { texts(analysis.window.decorView).lines().containsAll(listOf("王销售", "已到店", "1")) }   // the newest status first
        rowsShareLines(analysis)
        assertEquals("1", countUnder(analysis, "已过期"))   // the header dragged to its last column: the counts move with it
        press(analysis.window.decorView, "1")
        val filter = follow() as ReservationFilterActivity
        val rows = filter.binding!!.filterList
        waitUntil { (rows.adapter as BaseQuickAdapter<*, *>).data.isNotEmpty() }
        assertEquals(listOf("f2"), (rows.adapter as BaseQuickAdapter<*, *>).data.map { (it as ReservationItemEntity).C_ID })
    }
}
