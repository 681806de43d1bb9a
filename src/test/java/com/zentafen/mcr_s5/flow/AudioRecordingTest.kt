package com.zentafen.mcr_s5.flow

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.flow.ChooseFlowActivity
import com.zentafen.mcr_s5.activity.ink.AudioRecordingActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Job 53: a visit recording, listed from a walk-in's record button, is assigned to the flow record it belongs to. */
class AudioRecordingTest : FlowJobTest() {
    @Test
    fun assignARecordingToAFlow() {
        server.records("a819")["a1"] = mutableMapOf<String, Any>("C_ID" to "a1", "length" to "65")
        server.records("a414")["f1"] = mutableMapOf<String, Any>("C_ID" to "f1", "C_A41500_C_NAME" to "张三", "I_SORTIDX" to "0",
            "C_STATUS_DD_ID" to "A41400_C_STATUS_0001", "D_START_TIME" to "2026-12-13 09:00", "D_END_TIME" to "2026-12-13 09:30")
        val deal = openFirstFlow("张三")
        waitUntil { deal.findViewById<android.widget.Button>(R.id.btn_flow_end_time).text.isNotEmpty() }
        deal.findViewById<View>(R.id.btn_flow_label).performClick()
        val list = follow()
        assertEquals(AudioRecordingActivity::class.java, list.javaClass)
        val rv = list.findViewById<ViewGroup>(R.id.dropDownMenu).findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { (rv.adapter as BaseQuickAdapter<*, *>).data.isNotEmpty() && rv.getChildAt(0)?.findViewById<View>(R.id.tv_user) != null }
        rv.getChildAt(0).findViewById<View>(R.id.tv_binding).performClick()
        val bar = list.findViewById<View>(R.id.line_assigne).parent as ViewGroup   // the rows hold the same ids
        (0 until bar.childCount).map(bar::getChildAt).first { it.id == R.id.tv_assignment_reassign }.performClick()
        val choose = shadowOf(list).nextStartedActivityForResult
        assertEquals(ChooseFlowActivity::class.java.name, choose.intent.component!!.className)
        shadowOf(list).receiveResult(choose.intent, 167, Intent().putExtra("flowId", "f2"))
        waitUntil { server.records("a819")["a1"]!!["C_A41400_C_ID"] == "f2" }
    }
}
