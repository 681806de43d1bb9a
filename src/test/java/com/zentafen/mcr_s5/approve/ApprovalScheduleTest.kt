package com.zentafen.mcr_s5.approve

import android.content.Intent
import android.widget.LinearLayout
import android.widget.TextView
import com.zentafen.mcr_s5.JobTest
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.approve.ApprovalScheduleActivity
import org.junit.Assert.assertEquals
import org.junit.Test

/** Job 123: view approval progress. */
class ApprovalScheduleTest : JobTest() {

    @Test
    fun progressListsTheApprovalSteps() {
        server.records("a425")["AP1"] = linkedMapOf<String, Any>("C_ID" to "AP1", "C_APPROVAL_NAME" to "王经理",
            "C_STATUS_DD_NAME" to "已通过", "X_REMARK" to "同意")
        val screen = launch(ApprovalScheduleActivity::class.java, Intent().putExtra("C_ID", "AP1"))
        val list = screen.binding!!.approvalList
        waitUntil { list.adapter!!.itemCount == 2 }   // header + one step
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val row = list.getChildAt(1).findViewById<LinearLayout>(R.id.item_schedule_ll)
        assertEquals("王经理", (row.getChildAt(0) as TextView).text.toString())
        assertEquals("已通过", (row.getChildAt(1) as TextView).text.toString())
    }
}
