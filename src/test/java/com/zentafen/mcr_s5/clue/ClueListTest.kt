package com.zentafen.mcr_s5.clue

import android.app.Activity
import android.os.Looper
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zentafen.mcr_s5.bean.ClueItemEntity
import com.zentafen.mcr_s5.JobTest
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.rowsShareLines
import com.zentafen.mcr_s5.countUnder
import com.zentafen.mcr_s5.nameLine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import com.zentafen.mcr_s5.blank.ClueListFragment
import com.zentafen.mcr_s5.filter
import com.zentafen.mcr_s5.fragment.main.CrmTabsFragment
import com.zentafen.mcr_s5.waitRows
import androidx.fragment.app.FragmentActivity
import android.widget.TextView
import com.zentafen.mcr_s5.old.rowView
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate
import java.time.Duration

/** The CRM tab's clue list (a413/list, paged by 10, filtered), reassigning a clue, and the clue analysis. */
class ClueListTest : ClueJobTest() {
    private fun clue(id: String, name: String, status: String, statusName: String) {
        server.records("a413")[id] = mutableMapOf<String, Any>("C_ID" to id, "C_NAME" to name, "C_PHONE" to "1370013700$id".takeLast(11),
            "C_STATUS_DD_ID" to status, "C_STATUS_DD_NAME" to statusName, "C_OWNER_ROLEID" to "U051000001",
            "C_OWNER_ROLENAME" to "王销售", "D_CREATE_TIME" to "2026-12-13 09:00")
    }

    private fun crmTab(): Activity = startApp().also { press(it.window.decorView, "CRM") }

    @Test
    fun listsAndReassignsClues() {
        for (i in 1..11) clue("%02d".format(i), "线索%02d".format(i), "A41300_C_STATUS_0002", "待分配")
        val main = crmTab()
        settle(main) { shows(main, "线索11") && shows(main, "总计:11") }
        assertFalse(main.findViewById<View>(R.id.tvAssignmentReassign).isShown)   // 取消/指派 come with a row's 重新指派
        nameLine(*listOf(R.id.close_button, R.id.tv_customer_name).map { rowView(main, "线索11", it) }.toTypedArray())   // the letter badge beside the name
        press(main.window.decorView, "重新指派")
        tap(main.findViewById<View>(R.id.tvAssignmentReassign))
        val choose = follow()   // the sales picker: 李顾问, then 确定 of its question
        assertEquals(4, choose.intent.getIntExtra("type", 0))
        val staff = choose.findViewById<View>(R.id.rv_choose_sales_list)
        settle(choose) { texts(staff).lines().contains("李顾问") }
        scrollTo(staff, "李顾问")
        press(staff, "李顾问")
        press(ShadowDialog.getLatestDialog().window!!.decorView, "确定")
        settle(choose) { choose.isFinishing }
        shadowOf(main).receiveResult(choose.intent, shadowOf(choose).resultCode, shadowOf(choose).resultIntent)
        settle(main) { server.records("a413")["11"]!!["USER_ID"] == "U031000002" }
        assertFalse(server.records("a413")["10"]!!.containsKey("USER_ID"))
        val crm = (main as FragmentActivity).supportFragmentManager.fragments.first { it is CrmTabsFragment }
        val list = crm.childFragmentManager.fragments.first { it is ClueListFragment }.requireView()
        settle(main) { texts(list).contains("李顾问") }   // the list read again after the assignment: it can't replace the filtered one
        settle(main) { "线索01" in readList(list) && answered() }   // nor can its next page, come late
        filter(list, "员工", "李顾问")   // the 员工 filter lists the clue under its new owner
        waitRows({ list }, listOf("线索11", "总计:1"), listOf("线索10"))
    }

    @Test
    fun analysisCellOpensItsClues() {
        clue("01", "线索甲", "A41300_C_STATUS_0000", "待跟进")
        clue("02", "线索乙", "A41300_C_STATUS_0001", "跟进中")
        clue("03", "线索丙", "A41300_C_STATUS_0000", "待跟进")
        for (id in listOf("04", "05")) clue(id, "线索$id", "A41300_C_STATUS_0003", "已战败")   // a third column: 待跟进 3, 已战败 2, 跟进中 1
        for ((n, name) in listOf(4 to "已到店", 5 to "已预约", 6 to "已成交")) clue("0${n + 2}", "线索0${n + 2}", "A41300_C_STATUS_000$n", name)   // six columns, wider than the screen
        val main = crmTab()
        settle(main) { shows(main, "总计:8") }
        addClue(main, "线索丁")   // sent with the login's u031 id: its owner 王销售, in the list's 员工 and the analysis's row
        settle(main) { shows(main, "线索丁") }
        assertEquals("王销售", (rowView(main, "线索丁", R.id.tv_customer_followup) as TextView).text.toString())
        tap(main.findViewById<View>(R.id.ivPerspective))
        val analysis = follow()
        settle(analysis) { shows(analysis, "待跟进") && shows(analysis, "3") }
        rowsShareLines(analysis)
        assertEquals("1", countUnder(analysis, "跟进中"))   // the header dragged to its last column: the counts move with it
        press(analysis.window.decorView, "3")
        val filtered = follow()
        val rows = ((filtered as com.zentafen.mcr_s5.activity.clue.ClueFilterActivity).binding!!.rclFilterList.adapter as BaseQuickAdapter<*, *>).data
        settle(filtered) { rows.size == 3 }
        assertEquals(listOf("线索丁", "线索丙", "线索甲"), rows.map { (it as ClueItemEntity).C_NAME })
    }

    @Test
    fun filtersByStaffAndCreationDay() {   // 员工 and 创建时间 show the clues that match and hide the others
        clue("01", "甲今日", "A41300_C_STATUS_0000", "待跟进")
        server.records("a413")["01"]!!["D_CREATE_TIME"] = "${LocalDate.now()} 09:00:00"
        clue("02", "乙旧客", "A41300_C_STATUS_0000", "待跟进")
        server.records("a413")["02"]!!.putAll(mapOf("C_OWNER_ROLEID" to "U051000002", "C_OWNER_ROLENAME" to "李顾问", "D_CREATE_TIME" to "2025-03-01 09:00"))
        val main = crmTab()
        val crm = (main as FragmentActivity).supportFragmentManager.fragments.first { it is CrmTabsFragment }
        settle(main) { crm.childFragmentManager.fragments.any { it is ClueListFragment && it.view != null } }
        val list = crm.childFragmentManager.fragments.first { it is ClueListFragment }.requireView()
        waitRows({ list }, listOf("甲今日", "乙旧客", "总计:2"), listOf())
        filter(list, "创建时间", "今天")
        waitRows({ list }, listOf("甲今日", "总计:1"), listOf("乙旧客"))
        filter(list, "今天", "全部")
        waitRows({ list }, listOf("甲今日", "乙旧客", "总计:2"), listOf())
        filter(list, "员工", "李顾问")
        waitRows({ list }, listOf("乙旧客", "总计:1"), listOf("甲今日"))
    }

    @Test
    fun unansweredPageOffersARetry() {   // the network gone while paging down: the next page's footer says it failed, not loading for ever
        for (i in 1..12) clue("%02d".format(i), "线索%02d".format(i), "A41300_C_STATUS_0002", "待分配")
        val main = crmTab()
        val crm = (main as FragmentActivity).supportFragmentManager.fragments.first { it is CrmTabsFragment }
        settle(main) { crm.childFragmentManager.fragments.any { it is ClueListFragment && it.view != null } }
        val list = crm.childFragmentManager.fragments.first { it is ClueListFragment }.requireView()
        settle(main) { texts(list).contains("线索12") }
        nextPageFails(list, "线索12")
    }
}
