package com.zentafen.mcr_s5.reserve

import android.content.Intent
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zentafen.mcr_s5.JobTest
import com.zentafen.mcr_s5.activity.reserve.ReservationFilterActivity
import com.zentafen.mcr_s5.bean.ReservationItemEntity
import org.junit.Assert.assertEquals
import org.junit.Test

/** Job 59: a cell of the reservation analysis opens the reservations of that owner and status. */
class ReservationFilterTest : JobTest() {
    @Test
    fun cellOpensTheMatchingReservations() {
        for ((id, status) in listOf("f1" to "S1", "f2" to "S2"))
            server.records("a416Yy")[id] = mutableMapOf<String, Any>("C_ID" to id, "C_A41500_C_NAME" to "客$id",
                "C_OWNER_ROLEID" to "u1", "C_STATUS_DD_ID" to status, "D_CREATE_TIME" to "2026-12-13 09:00")
        val filter = launch(ReservationFilterActivity::class.java, Intent().putExtra("type", "status")
            .putExtra("C_STATUS_DD_ID", "S1").putExtra("C_STATUS_DD_NAME", "未到店")
            .putExtra("C_OWNER_ROLEID", "u1").putExtra("C_OWNER_ROLENAME", "顾问甲")
            .putExtra("topScreen", HashMap<String, Any?>()).putExtra("otherScreen", HashMap<String, Any?>())
            .putExtra("hashScreen", HashMap<String, Any?>()))
        val list = filter.binding!!.filterList
        waitUntil { (list.adapter as BaseQuickAdapter<*, *>).data.isNotEmpty() }
        val rows = (list.adapter as BaseQuickAdapter<*, *>).data.map { (it as ReservationItemEntity).C_ID }
        assertEquals(listOf("f1"), rows)
    }
}
