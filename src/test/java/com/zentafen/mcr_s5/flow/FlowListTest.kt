package com.zentafen.mcr_s5.flow

import android.view.View
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.nameLine
import com.zentafen.mcr_s5.old.answer
import com.zentafen.mcr_s5.old.rowView
import com.zentafen.mcr_s5.setting.frame
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** The home counter of pending walk-ins opens the flow list of that status; a row's 重新指派 hands the walk-in to
 *  the salesperson picked (a414/operation). */
class FlowListTest : FlowJobTest() {
    @Test
    fun listShowsTheFilteredVisits() {
        server.records("portal")["p9"] = mutableMapOf<String, Any>("code" to "A47500_C_SYTXXSSZ_0009", "name" to "待处理客流", "count" to 1)
        for ((id, name, status) in listOf(Triple("f1", "张三", "A41400_C_STATUS_0001"), Triple("f2", "李四", "A41400_C_STATUS_0002")))
            server.records("a414")[id] = mutableMapOf<String, Any>("C_ID" to id, "C_A41500_C_NAME" to name,
                "C_STATUS_DD_ID" to status, "D_CREATE_TIME" to "2026-12-13 09:00", "D_ARRIVAL_TIME" to "${java.time.LocalDate.now()} 09:00")
        val main = flowPage().second.requireActivity()   // the CRM tab's 到店 page first: a row's letter badge beside its name
        settle(main.window.decorView) { texts(main.window.decorView).lines().contains("李") }
        val (badge, title) = listOf(R.id.img_name, R.id.tv_general_title).map { rowView(main, "李", it) }
        nameLine(badge, title)
        assertEquals(frame(badge.parent.parent as View).left, frame(badge).left)   // no picture: 李 at the row's start, no blank square before it
        press(main.window.decorView, "首页")
        settle { answered() }   // back home: its counters read again
        waitUntil { texts(main.window.decorView).lines().contains("待处理客流") }
        press(main.window.decorView, "待处理客流")
        val list = follow()
        fun shown(text: String) = ArrayList<View>().also {
            list.window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty()
        waitUntil { shown("张三") }
        assertEquals(listOf(false, false), listOf("李四", "全选").map(::shown))   // 全选 (no code listens) starts gone
        press(list.window.decorView, "重新指派")
        val sales = follow()
        assertEquals("选择销售顾问", texts(sales.window.decorView).lines().first())   // the picker's title first
        val staff = sales.findViewById<View>(R.id.rv_choose_sales_list)
        waitUntil { texts(staff).contains("李顾问") }
        scrollTo(staff, "李顾问")
        press(staff, "李顾问")
        press(ShadowDialog.getLatestDialog().window!!.decorView, "确定")
        answer(sales, list)
        waitUntil { listOf("USER_ID", "C_OWNER_ROLENAME", "C_STATUS_DD_NAME").map { server.records("a414")["f1"]!![it] } == listOf("U031000002", "李顾问", "待处理") }
    }
}
