package com.zentafen.mcr_s5.flow

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.flow.ChooseFlowActivity
import com.zentafen.mcr_s5.activity.ink.AudioDetailsActivity
import com.zentafen.mcr_s5.activity.ink.AudioRecordingActivity
import com.zentafen.mcr_s5.old.answer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** A visit recording, listed from a walk-in's record button, opens its details; it is bound to the walk-in picked in 选择流量. */
class AudioRecordingTest : FlowJobTest() {
    /** The list of [screen] (in its drop-down menu), once its first row is laid out. */
    private fun rows(screen: android.app.Activity, rowId: Int): RecyclerView {
        val rv = screen.findViewById<ViewGroup>(R.id.dropDownMenu).findViewById<RecyclerView>(R.id.recyclerView)
        settle { (rv.adapter as BaseQuickAdapter<*, *>).data.isNotEmpty() && rv.getChildAt(0)?.findViewById<View>(rowId) != null }
        return rv
    }

    @Test
    fun assignARecordingToAFlow() {
        server.records("a819")["a1"] = mutableMapOf<String, Any>("C_ID" to "a1", "length" to "65", "start_time" to "2026-12-13 09:05", "entities" to listOf<Any>(),
            "segments" to listOf(mapOf("text" to "您好，这台车今天可以试驾吗", "speaker_type" to "c"), mapOf("text" to "可以，我去拿钥匙", "speaker_type" to "s", "begin_time" to 4000)))
        server.records("a414")["f1"] = mutableMapOf<String, Any>("C_ID" to "f1", "C_A41500_C_NAME" to "张三", "I_SORTIDX" to "0",
            "C_STATUS_DD_ID" to "A41400_C_STATUS_0001", "D_ARRIVAL_TIME" to "${java.time.LocalDate.now()} 09:00", "D_START_TIME" to "2026-12-13 09:00", "D_END_TIME" to "2026-12-13 09:30")
        val deal = openFirstFlow("张三")
        waitUntil { deal.findViewById<android.widget.Button>(R.id.btn_flow_end_time).text.isNotEmpty() }
        tap(deal.findViewById<View>(R.id.btn_flow_label))
        val list = follow()
        assertEquals(AudioRecordingActivity::class.java, list.javaClass)
        tap(rows(list, R.id.tv_user).getChildAt(0).findViewById<View>(R.id.rl_check))
        val details = follow()
        assertEquals(AudioDetailsActivity::class.java, details.javaClass)
        waitUntil { texts(details.window.decorView).contains("2026-12-13 09:05") }   // the recording's start time heads its text; the user scrolls to read on
        listOf("2026-12-13 09:05", "您好，这台车今天可以试驾吗", "可以，我去拿钥匙").forEach { scrollTo(details.window.decorView, it) }
        val bar = list.findViewById<View>(R.id.line_assigne)
        assertEquals(false, bar.isShown)   // 取消/指派 come with 绑定流量
        tap(rows(list, R.id.tv_user).getChildAt(0).findViewById<View>(R.id.tv_binding))
        tap(bar.findViewById<View>(R.id.tv_assignment_reassign))
        val choose = follow()
        assertEquals(ChooseFlowActivity::class.java, choose.javaClass)
        tap(rows(choose, R.id.btn_bind).getChildAt(0).findViewById<View>(R.id.btn_bind))
        press(ShadowDialog.getLatestDialog().window!!.decorView, "确定")
        answer(choose, list)
        waitUntil { server.records("a819")["a1"]!!["C_A41400_C_ID"] == "f1" }
    }
}
