package com.zentafen.mcr_s5.flow

import android.content.Intent
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zentafen.mcr_s5.JobTest
import com.zentafen.mcr_s5.activity.flow.FlowFilterActivity
import com.zentafen.mcr_s5.bean.FlowEntity
import org.junit.Assert.assertEquals
import org.junit.Test

/** Job 52: a cell of the flow analysis opens the flow records of that owner and status. */
class FlowFilterTest : JobTest() {
    @Test
    fun cellOpensTheMatchingFlowRecords() {
        for ((id, status) in listOf("f1" to "S1", "f2" to "S2"))
            server.records("a414")[id] = mutableMapOf<String, Any>("C_ID" to id, "C_A41500_C_NAME" to "客$id",
                "C_OWNER_ROLEID" to "u1", "C_STATUS_DD_ID" to status, "D_CREATE_TIME" to "2026-12-13 09:00")
        val filter = launch(FlowFilterActivity::class.java, Intent().putExtra("type", "status")
            .putExtra("C_STATUS_DD_ID", "S1").putExtra("C_STATUS_DD_NAME", "待处理")
            .putExtra("C_OWNER_ROLEID", "u1").putExtra("C_OWNER_ROLENAME", "顾问甲")
            .putExtra("topScreen", HashMap<String, Any?>()).putExtra("otherScreen", HashMap<String, Any?>())
            .putExtra("hashScreen", HashMap<String, Any?>()))
        val list = filter.binding!!.filterList
        waitUntil { (list.adapter as BaseQuickAdapter<*, *>).data.isNotEmpty() }
        val rows = (list.adapter as BaseQuickAdapter<*, *>).data.map { (it as FlowEntity).C_ID }
        assertEquals(listOf("f1"), rows)
    }
}
