package com.zentafen.mcr_s5.main

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zentafen.mcr_s5.JobTest
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.wordAbove
import com.zentafen.mcr_s5.activity.main.GroupStatementsActivity
import com.zentafen.mcr_s5.setting.oneLine
import com.zentafen.mcr_s5.utils.SharedPreferencesUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import java.time.YearMonth

/** Logs in as a group user (not a store's): the app opens the group dashboard; answers it. */
internal fun JobTest.groupDashboard(): Activity {
    server.records("user")["1"]!!["groupType"] = "U03100_C_ISGROUP_0000"
    return walkTo(GroupStatementsActivity::class.java.name)
}

/** A group user picks a store; the group dashboard (KPI table, funnel, approval/message badges). */
class GroupReportTest : JobTest() {

    @Test
    fun groupUserPicksAStore() {
        for (i in 1..8) server.records("portal")["K$i"] = mutableMapOf<String, Any>("C_ID" to "K$i", "pendingType" to "0",   // eight kinds of task today
            "code" to "A47500_C_SYTXXSSZ_000$i", "name" to "待办$i", "count" to 1)
        val dash = groupDashboard()
        press(dash.window.decorView, "选择门店")
        val stores = follow()
        waitUntil { texts(stores.window.decorView).contains("城东门店") }
        stores.findViewById<View>(R.id.tv).run { oneLine((parent as View).findViewById(R.id.iv), this) }   // a store's state box beside its name
        press(stores.window.decorView, "城东门店")
        press(ShadowDialog.getLatestDialog().window!!.decorView, "取消")   // 取消 closes the question
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        press(stores.window.decorView, "城东门店")
        press(ShadowDialog.getLatestDialog().window!!.decorView, "确定")
        val main = follow()
        assertEquals(MAIN, main.javaClass.name)
        assertEquals("S002", SharedPreferencesUtils.getInstance(main).getString("C_LOCCODE"))
        assertTrue(texts(main.window.decorView).lines().contains("城东门店"))
        waitUntil { texts(main.window.decorView).contains("待办8") }
        assertEquals("选择门店", reach(main.findViewById<TextView>(R.id.tvRight)).text.toString())   // in sight above the tasks
        press(main.window.decorView, "集团首页")   // a group user goes back to the group dashboard
        assertTrue(follow() is GroupStatementsActivity)
    }

    @Test
    fun dashboardShowsKpisFunnelAndBadges() {
        val month = YearMonth.now().toString()
        for (i in 2..8) server.records("report")["D$i"] = mutableMapOf<String, Any>("C_ID" to "D$i", "C_YEARMONTH" to month, "tableType" to "0",
            "code" to "G00$i", "name" to "第${i}事业部", "mb" to "10")   // eight divisions above the funnel, 华东事业部 the newest
        server.records("report")["R1"] = mutableMapOf<String, Any>("C_ID" to "R1", "C_YEARMONTH" to month, "tableType" to "0",
            "code" to "G001", "name" to "华东事业部", "mb" to "120", "xlhj" to "35")
        server.records("report")["R2"] = mutableMapOf<String, Any>("C_ID" to "R2", "C_YEARMONTH" to month, "tableType" to "1",
            "C_GRPCODE" to "G001", "code" to "O001", "name" to "苏南区域", "mb" to "60")
        val stages = listOf("全域流量", "意向客户", "到店", "订单", "全款", "交付")
        server.records("portal")["FN"] = mutableMapOf<String, Any>("C_ID" to "FN", "funnelSelectValue" to "1", "CREATE_TIME_TYPE" to "3", "D_CREATE_TIME" to "$month-01 09:00:00",   // this month's (3)
            "tabList" to stages.map { s -> listOf(s, "到店流量", "网络推广", "私域运营").mapIndexed { i, n -> mapOf("name" to n, "count" to "${s.length * 10 + i}") } },
            "bfbList" to (1..5).map { mapOf("name" to "转化率", "count" to "${it * 10}%") })
        server.records("a425")["AP1"] = mutableMapOf<String, Any>("C_ID" to "AP1", "C_STATUS_DD_ID" to "A42500_C_STATUS_0000", "C_APPROVAL_ID" to "U031000001")   // waiting on me
        for (id in listOf("M1", "M2")) server.records("a617")[id] = mutableMapOf<String, Any>("C_ID" to id, "C_STATE_DD_ID" to "A61700_C_STATE_0001")   // unread
        val dash = groupDashboard()
        waitUntil { texts(dash.window.decorView).contains("华东事业部") && texts(dash.window.decorView).contains("意向客户") }
        waitUntil {   // the badges come with their own answer
            dash.findViewById<TextView>(R.id.tv_approve_number).text.toString() == "1" &&
                dash.findViewById<TextView>(R.id.tv_message_number).text.toString() == "2"
        }
        val firstCell = (dash.findViewById<LinearLayout>(R.id.ll_funnel).getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup
        assertEquals("到店流量", (firstCell.getChildAt(0) as TextView).text.toString())
        reach(dash.findViewById(R.id.tv_funnel))   // the dashboard scrolls down to the funnel; a cell's name ends before its count
        reach(firstCell).run { assertTrue(getChildAt(0).right <= getChildAt(1).left) }
        val stage = (dash.findViewById<LinearLayout>(R.id.ll_type).getChildAt(0) as ViewGroup).getChildAt(1) as TextView
        assertTrue("${stage.width}px", stage.width >= stage.paint.measureText(stage.text.toString()))   // a stage's count has its room
        val next = ((dash.findViewById<LinearLayout>(R.id.ll_funnel).getChildAt(0) as ViewGroup).getChildAt(1) as ViewGroup).getChildAt(0)
        val left = { v: View -> IntArray(2).also { v.getLocationOnScreen(it) }[0] }
        for ((count, name) in listOf(stage to firstCell.getChildAt(0), firstCell.getChildAt(1) as TextView to next))   // a gap after each count
            assertTrue(left(count) + count.width - count.totalPaddingRight + 4 <= left(name))
        // a division's name opens its regions
        val row = dash.findViewById<RecyclerView>(R.id.state_list).getChildAt(0).findViewById<LinearLayout>(R.id.include_stores)
        assertEquals("120", (row.getChildAt(3) as TextView).text.toString())
        assertEquals(1, (row.getChildAt(1) as TextView).lineCount)   // a division's name on one line
        val header = dash.findViewById<View>(R.id.tv_report_name).parent as View   // each column's word above its values
        assertEquals(listOf("事业部", "目标", "新增落喜户数"), listOf(1, 3, 23).map { wordAbove(header, row.getChildAt(it)) })
        tap(row.getChildAt(1))
        waitUntil { texts(dash.window.decorView).contains("苏南区域") && !texts(dash.window.decorView).contains("华东事业部") }
        assertEquals("区域", dash.findViewById<TextView>(R.id.tv_report_name).text.toString())
    }
}
