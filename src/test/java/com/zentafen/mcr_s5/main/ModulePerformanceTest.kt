package com.zentafen.mcr_s5.main

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zentafen.mcr_s5.JobTest
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.rowsShareLines
import org.junit.Assert.assertEquals
import org.junit.Test
import java.time.YearMonth

/** Performance progress of this month (portal/jxInfo), one row per salesperson; app centre "绩效进度". */
class ModulePerformanceTest : JobTest() {

    @Test
    fun thisMonthsProgressIsListedPerSalesperson() {
        // the table has 20 columns (target, done, rate each), as the adapter lays them out
        val columns = (1..20).map { mapOf("label" to "指标$it", "value" to "K$it") }
        val sale = mutableMapOf<String, Any>("C_U03100_C_NAME" to "王销售", "D_CREATE_TIME" to "2026-12-01")
        columns.forEach { c -> sale += listOf("_STR", "_WC_STR", "_WCL").map { c["value"] + it }.zip(listOf("10", "4", "40%")) }
        val main = startApp()   // the home screen's own requests (pending tasks, badges) answered first
        waitUntil { main.findViewById<TextView>(R.id.tvApproveNumber).text.toString() == "0" }
        server.records("portal")["J1"] = mutableMapOf<String, Any>("C_ID" to "J1", "tableType" to "4",
            "C_YEARMONTH" to YearMonth.now().toString(),
            "typeList" to listOf(mapOf("value" to "XS", "label" to "线索", "children" to columns)), "a821PojoList" to listOf(sale, sale + ("C_U03100_C_NAME" to "李顾问")))
        val screen = openApp(main, "绩效进度")
        waitUntil { texts(screen.findViewById<RecyclerView>(R.id.rl_sale_perspective)).contains("王销售") }
        rowsShareLines(screen, R.id.rl_sale_perspective, R.id.rl_home_perspective)   // each name beside its own counts
        // the salesperson's numbers, target, done and rate of each column, then the date: each cell shown where a user reads it
        val row = screen.findViewById<RecyclerView>(R.id.rl_home_perspective).getChildAt(0).findViewById<ViewGroup>(R.id.linearLayout_title)
        val cells = (0 until row.childCount).map { row.getChildAt(it) as TextView }.filter { it.text.isNotEmpty() }
        assertEquals(List(20) { listOf("10", "4", "40%") }.flatten() + "2026-12-01", cells.map { reach(it).text.toString() })
    }
}
