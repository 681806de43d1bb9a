package com.zentafen.mcr_s5.flow

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.rowsShareLines
import com.zentafen.mcr_s5.countUnder
import com.zentafen.mcr_s5.activity.flow.FlowFilterActivity
import com.zentafen.mcr_s5.bean.FlowEntity
import org.junit.Assert.assertEquals
import org.junit.Test

/** A cell of the flow analysis (到店 page's analysis icon) opens the flow records of that owner and status. */
class FlowFilterTest : FlowJobTest() {
    @Test
    fun cellOpensTheMatchingFlowRecords() {
        for ((id, status) in listOf("f6" to "S5", "f5" to "S4", "f4" to "S3", "f1" to "S1", "f2" to "S2", "f3" to "S1"))   // five statuses, wider than the screen
            server.records("a414")[id] = mutableMapOf<String, Any>("C_ID" to id, "C_A41500_C_NAME" to "客$id", "I_SORTIDX" to "0",
                "C_OWNER_ROLEID" to "U051000001", "C_STATUS_DD_ID" to status, "C_STATUS_DD_NAME" to "状态$status",
                "D_CREATE_TIME" to "2026-12-13 09:00")
        val (_, page) = flowPage()
        assertEquals(false, listOf(R.id.tvAssignmentAll, R.id.tvAssignmentClose, R.id.tvAssignmentReassign).any { page.requireView().findViewById<View>(it).isShown })   // no select mode on this page
        tap(page.requireView().findViewById<View>(R.id.ivPerspective))
        val analysis = follow()
        settle(analysis.window.decorView) { shows(analysis, "状态S1") && texts(analysis.window.decorView).lines().contains("2") }
        rowsShareLines(analysis)
        assertEquals("1", countUnder(analysis, "状态S5"))   // the header dragged to its last column: the counts move with it
        press(analysis.window.decorView, "2")
        val filter = follow() as FlowFilterActivity
        val list = filter.binding!!.filterList
        settle(filter.window.decorView) { (list.adapter as BaseQuickAdapter<*, *>).data.isNotEmpty() }
        val rows = (list.adapter as BaseQuickAdapter<*, *>).data.map { (it as FlowEntity).C_ID }
        assertEquals(listOf("f3", "f1"), rows)
    }
}
