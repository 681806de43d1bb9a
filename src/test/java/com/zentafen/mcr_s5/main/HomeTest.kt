package com.zentafen.mcr_s5.main

import android.app.Activity
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.zentafen.mcr_s5.JobTest
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.frames
import com.zentafen.mcr_s5.activity.carsource.CarSourceListActivity
import com.zentafen.mcr_s5.activity.clue.ClueAddActivity
import com.zentafen.mcr_s5.activity.clue.ClueListActivity
import com.zentafen.mcr_s5.activity.flow.FlowMeterDealActivity
import com.zentafen.mcr_s5.activity.main.MoreApplicationActivity
import com.zentafen.mcr_s5.custom.NoPreloadViewPager
import com.zentafen.mcr_s5.fragment.main.CrmTabsFragment
import com.zentafen.mcr_s5.utils.CalendarUtils
import com.zentafen.mcr_s5.utils.SharedPreferencesUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Home (pending counters, badges), rankings, the app centre (customise my apps), the CRM tab. */
class HomeTest : JobTest() {
    private fun started() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    @Test
    fun homeCountsPendingTasksByTab() {
        server.records("portal")["P1"] = mutableMapOf<String, Any>("C_ID" to "P1", "pendingType" to "0",
            "code" to "A47500_C_SYTXXSSZ_0008", "name" to "待处理车源", "count" to 2)
        server.records("portal")["P2"] = mutableMapOf<String, Any>("C_ID" to "P2", "pendingType" to "2",
            "code" to "A47500_C_SYTXXSSZ_0001", "name" to "逾期线索", "count" to 5)
        for (i in 1..7) server.records("portal")["K$i"] = mutableMapOf<String, Any>("C_ID" to "K$i", "pendingType" to "0",   // eight kinds of task today
            "code" to "A47500_C_SYTXXSSZ_000$i", "name" to "待办$i", "count" to 1)
        for ((id, applicant, approver) in listOf(Triple("AP1", "U051000002", "U031000001"), Triple("AP2", "U051000001", "U031000002"), Triple("AP3", "U051000002", "U051000003")))
            server.records("a425")[id] = mutableMapOf<String, Any>("C_ID" to id, "C_STATUS_DD_ID" to "A42500_C_STATUS_0000", "C_APPLY_ID" to applicant, "C_APPROVAL_ID" to approver)   // 审批 counts AP1 only: waiting on me, as 待我审批 lists it
        val main = startApp()
        val home = main.window.decorView
        waitUntil { texts(home).contains("待处理车源") && main.findViewById<TextView>(R.id.tvApproveNumber).text.toString() == "1" }
        assertFalse(texts(home).lines().contains("集团首页"))   // a store account has no group dashboard to go to
        for (tab in listOf(R.id.rbTab1, R.id.rbTab2, R.id.rbTab3, R.id.rbTab4)) reach(main.findViewById<TextView>(tab)).run {
            // the four tab words share the row, each on one line: room for its characters, each a text size wide
            assertTrue("$text: ${width}px", width - compoundPaddingLeft - compoundPaddingRight >= textSize * text.length)
        }
        press(home, "更多应用")   // below the tasks, the home scrolls down to my apps
        assertEquals(MoreApplicationActivity::class.java.name, started().component!!.className)
        press(home, "待处理车源")
        assertEquals(CarSourceListActivity::class.java.name, started().component!!.className)
        press(home, "逾期待办")
        waitUntil { texts(home).contains("逾期线索") && !texts(home).contains("待处理车源") }
        press(home, "逾期线索")
        val clues = started()
        assertEquals(ClueListActivity::class.java.name, clues.component!!.className)
        assertEquals(CalendarUtils.getYesterday() + " 23:59:59", clues.getStringExtra("LEAD_END_TIME"))
    }

    @Test
    fun rankingsOpenFromTheHomeBoard() {
        server.records("a416Yy")["R1"] = mutableMapOf<String, Any>("C_ID" to "R1", "I_SORTIDX" to "0",   // a store visit booked this month
            "C_OWNER_ROLEID" to "U051000002", "D_CREATE_TIME" to "${java.time.LocalDate.now()} 09:00:00")
        val main = startApp()
        val boards = "预约榜\n跟进榜\n逾期榜\n订单榜\n线索榜\n"   // rankType 0..4: the icons' words and the tabs
        assertEquals(boards, texts(main.findViewById(R.id.llBangdan)))
        touch(shown(main, "逾期榜"))   // a finger on an icon's word opens its board
        val ranks = follow()
        frames(ranks.window.decorView)
        assertEquals(2, ranks.findViewById<NoPreloadViewPager>(R.id.view_pager_receipt).currentItem)
        shown(ranks, "潜客逾期")   // the overdue board (its first type) in sight
        val tabs = ranks.findViewById<ViewGroup>(R.id.rg_tab)
        assertEquals(boards, texts(tabs))
        for (i in 0 until 5) reach(tabs.getChildAt(i) as TextView).run {   // the five share the row, each word on one line
            assertTrue("$text: ${width}px", width - compoundPaddingLeft - compoundPaddingRight >= textSize * text.length)
        }
        press(ranks.window.decorView, "预约榜")
        waitUntil { texts(ranks.window.decorView).contains("李顾问") }
        frames(ranks.window.decorView)
        val row = shown(ranks, "李顾问").parent as View   // 员工, count, 门店 on one line, under their header
        assertEquals("员工\n预约数\n门店\n", texts(shown(ranks, "员工").parent as View))
        assertTrue(texts(row), texts(row).startsWith("李顾问\n1\n"))
        assertEquals(1, listOf(R.id.first, R.id.second, R.id.three).map { row.findViewById<View>(it).run { top + baseline } }.distinct().size)   // one baseline
        press(ranks.window.decorView, "跟进榜")
        assertEquals(1, ranks.findViewById<NoPreloadViewPager>(R.id.view_pager_receipt).currentItem)
    }

    @Test
    fun appCentreAddsAnAppToMyApps() {
        val main = startApp()
        press(main.window.decorView, "更多应用")
        val centre = follow()
        val icons = listOf("车源管理", "销量采集", "销售预测", "销售合同", "厂家车源").map { name ->   // the factory apps' icons drawn as the others
            ArrayList<View>().also { centre.window.decorView.findViewsWithText(it, name, View.FIND_VIEWS_WITH_TEXT) }.first().let { (it.parent as View).findViewById<View>(R.id.app_icon) } }
        assertEquals(listOf(icons[0].width to icons[0].height), icons.map { it.width to it.height }.distinct())
        press(centre.window.decorView, "编辑")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))   // the grids redraw in edit mode
        press(centre.window.decorView, "工作日历")   // already one of my apps: refused
        assertEquals("不能重复添加", ShadowToast.getTextOfLatestToast())
        touch(markOn(centre.findViewById(R.id.re_app), "车源管理"))   // a finger on the mark over 车源管理's icon adds 车源管理
        touch(markOn(centre.findViewById(R.id.rvMyApp), "工作日历"))   // and on 工作日历's among my apps takes 工作日历 out
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(listOf("车源管理"), texts(centre.findViewById(R.id.rvMyApp)).lines().filter { it == "车源管理" || it == "工作日历" })
        press(centre.window.decorView, "保存")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertTrue(SharedPreferencesUtils.getInstance(centre).getList("match_base").contains("crm:a823:list"))
        press(centre.window.decorView, "车源管理")
        assertEquals(CarSourceListActivity::class.java.name, started().component!!.className)
        tap(centre.findViewById<View>(R.id.linear_back))   // back on the home screen, my apps are redrawn with the new one
        assertTrue(centre.isFinishing)
        shadowOf(main).receiveResult(centre.intent, shadowOf(centre).resultCode, shadowOf(centre).resultIntent)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertTrue(texts(main.findViewById(R.id.rvMyApp)).lines().contains("车源管理"))
    }

    @Test
    fun crmTabListsLeadsAndAddsByTab() {
        server.records("a413")["L1"] = mutableMapOf<String, Any>("C_ID" to "L1", "C_NAME" to "赵线索", "D_CREATE_TIME" to "2026-12-13 09:00")
        val main = startApp()
        press(main.window.decorView, "CRM")
        val crm = crmTab(main)
        waitUntil { texts(crm).contains("赵线索") }
        press(crm, "+")
        assertEquals(ClueAddActivity::class.java.name, started().component!!.className)
        press(crm, "上门")
        press(crm, "+")
        val visit = started()
        assertEquals(FlowMeterDealActivity::class.java.name, visit.component!!.className)
        assertEquals("1", visit.getStringExtra("I_SORTIDX"))
    }

    private fun shown(screen: Activity, text: String): View =
        ArrayList<View>().also { screen.window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.first { it.getGlobalVisibleRect(android.graphics.Rect()) }

    /** The add/remove mark a user sees on [name]'s icon in [grid] (brought into sight). */
    private fun markOn(grid: ViewGroup, name: String): View {
        shadowOf(Looper.getMainLooper()).idle()   // the grids redrawn after the last tap
        val at = { v: View -> Rect().also { v.getGlobalVisibleRect(it) } }
        val icon = at(reach(ArrayList<View>().also { grid.findViewsWithText(it, name, View.FIND_VIEWS_WITH_TEXT) }.first().let { (it.parent as View).findViewById<View>(R.id.app_icon) }))
        return (0 until grid.childCount).mapNotNull { grid.getChildAt(it).findViewById<View>(R.id.app_off) }.first { it.isShown && Rect.intersects(at(it), icon) }
    }

    private fun crmTab(main: Activity): View =
        (main as FragmentActivity).supportFragmentManager.fragments.first { it is CrmTabsFragment }.requireView()
}
