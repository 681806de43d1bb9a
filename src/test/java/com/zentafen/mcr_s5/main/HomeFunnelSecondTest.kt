package com.zentafen.mcr_s5.main

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.zentafen.mcr_s5.JobTest
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.wordAbove
import org.junit.Assert.assertEquals
import org.junit.Test

/** Funnel drill-down (portal/funnelXq) from the group dashboard's funnel, group -> region. */
class HomeFunnelSecondTest : JobTest() {

    @Test
    fun groupRowOpensItsRegions() {
        val month = "${java.time.YearMonth.now()}-01 09:00:00"   // the rows of this month, the dashboard's period (CREATE_TIME_TYPE 3)
        server.records("portal")["F1"] = mutableMapOf<String, Any>("C_ID" to "F1", "tableType" to "0", "name" to "华东集团", "code" to "G001", "qyll" to "40", "D_CREATE_TIME" to month)
        server.records("portal")["F2"] = mutableMapOf<String, Any>("C_ID" to "F2", "tableType" to "1", "C_GRPCODE" to "G001", "name" to "苏南区域", "qyll" to "25", "D_CREATE_TIME" to month)
        val dash = groupDashboard()
        // the funnel's first cell: 全域流量 - 到店流量 (bangDanType 1)
        val cell = (dash.findViewById<LinearLayout>(R.id.ll_funnel).getChildAt(0) as ViewGroup).getChildAt(0)
        waitUntil { cell.hasOnClickListeners() } // bound once the funnel's answer is in
        tap(cell)
        val screen = follow()
        val list = screen.findViewById<RecyclerView>(R.id.funnel_list)
        waitUntil { texts(list).contains("华东集团") }
        val row = list.getChildAt(0).findViewById<LinearLayout>(R.id.item_funnel)   // the name on one line, each count under its column's word
        val header = screen.findViewById<View>(R.id.tv_funnel_name).parent as View
        assertEquals(listOf(1, "集团", "全域流量", "交付"), listOf((row.getChildAt(1) as TextView).lineCount) + listOf(1, 3, 13).map { wordAbove(header, row.getChildAt(it)) })
        tap((list.getChildAt(0).findViewById<LinearLayout>(R.id.item_funnel)).getChildAt(1))
        waitUntil { texts(list).contains("苏南区域") && !texts(list).contains("华东集团") }
    }
}
