package com.zentafen.mcr_s5.customer

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import com.zentafen.mcr_s5.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import com.zentafen.mcr_s5.filter
import com.zentafen.mcr_s5.tabsShowWords
import com.zentafen.mcr_s5.waitRows
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate

/** The 客户 tab lists the store's customers ten a page, loads the next page, searches, filters (筛选) and narrows by level. */
class CustomerListTest : CustomerJob() {

    @Test
    fun pagesAndSearches() {
        for (i in 1..12) seed("C%02d".format(i), "客户%02d".format(i))
        seed("X1", "外店客户", "C_LOCCODE" to "S002")
        customerTab("客户12")
        assertTrue(readList(list).contains("总计:12"))
        val rows = ArrayList<View>().also { list.findViewsWithText(it, "客户12", View.FIND_VIEWS_WITH_TEXT) }
        var v = rows.first()
        while (v !is RecyclerView) v = v.parent as View
        val rv = v as RecyclerView
        waitUntil { rv.scrollToPosition(rv.adapter!!.itemCount - 1); readList(list).containsAll(listOf("客户01", "No more data")) }   // page 3 answered too: come late, its 总计 would be the search's

        tap(tab.findViewById<View>(R.id.ll_Search))
        val box = tab.findViewById<EditText>(R.id.et_search)
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast())
        type(box, "客户05")
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitShown("总计:1") { list }
        assertTrue(readList(list).contains("客户05"))
        assertFalse(readList(list).contains("客户12"))
    }

    @Test
    fun filtersThroughTheFunnel() {
        seed("B1", "甲一", "C_BUYTYPE_DD_ID" to "A41500_C_BUYTYPE_0000")
        seed("B2", "乙二", "C_BUYTYPE_DD_ID" to "A41500_C_BUYTYPE_0001")
        customerTab("乙二")
        waitUntil { readList(list).contains("No more data") }   // no next page in flight
        press(list, "筛选")
        waitUntil { readList(dialog()).contains("首购") }
        scrollTo(dialog(), "首购")
        press(dialog(), "首购")
        press(dialog(), "确定")
        waitShown("总计:1") { list }
        assertTrue(readList(list).contains("甲一"))
        assertFalse(readList(list).contains("乙二"))
    }

    @Test
    fun levelNarrowsThePagedList() {
        for (i in 1..12) seed("C%02d".format(i), "客户%02d".format(i), "C_LEVEL_DD_ID" to if (i == 5) "A41500_C_LEVEL_0001" else "A41500_C_LEVEL_0000")
        customerTab("客户12")
        var v = ArrayList<View>().also { list.findViewsWithText(it, "客户12", View.FIND_VIEWS_WITH_TEXT) }.first()
        while (v !is RecyclerView) v = v.parent as View
        val rv = v as RecyclerView
        waitUntil { rv.scrollToPosition(rv.adapter!!.itemCount - 1); readList(list).containsAll(listOf("客户01", "No more data")) }   // paged to its end
        press(list, "等级")
        waitShown("A级") { list }
        var row = ArrayList<View>().also { list.findViewsWithText(it, "A级", View.FIND_VIEWS_WITH_TEXT) }.first()
        while (row.parent !is ListView) row = row.parent as View
        (reach(row).parent as ListView).run { performItemClick(row, getPositionForView(row), 0) }
        waitShown("总计:1") { list }
        waitShown("客户05") { list }
        assertFalse(readList(list).contains("客户01"))
    }

    @Test
    fun unansweredPageOffersARetry() {   // the network gone while paging down: the next page's footer says it failed, not loading for ever
        for (i in 1..12) seed("C%02d".format(i), "客户%02d".format(i))
        customerTab("客户12")
        nextPageFails(list, "客户12")
    }

    /** 甲今日: the user's, created today, 跟进中, next follow-up tomorrow; 乙旧客: 李顾问's, created in 2025, [status], follow-up overdue. */
    private fun twoCustomers(status: String) {
        val today = LocalDate.now()
        seed("J1", "甲今日", "C_PHONE" to "13900000001", "C_OWNER_ROLEID" to "U051000001", "C_OWNER_ROLENAME" to "王销售",
            "C_STATUS_DD_ID" to "A41500_C_STATUS_0001", "D_CREATE_TIME" to "$today 09:00:00", "D_LASTFOLLOW_TIME" to "${today.plusDays(1)} 10:00:00")
        seed("Y1", "乙旧客", "C_PHONE" to "13900000002", "C_OWNER_ROLEID" to "U051000002", "C_OWNER_ROLENAME" to "李顾问",
            "C_STATUS_DD_ID" to status, "D_CREATE_TIME" to "2025-03-01 09:00:00", "D_LASTFOLLOW_TIME" to "${today.minusDays(2)} 10:00:00")
    }

    @Test
    fun filtersByStaffStatusAndSearch() {
        twoCustomers("A41500_C_STATUS_0002")   // 乙旧客 defeated
        customerTab("乙旧客")
        val both = listOf("甲今日", "乙旧客", "总计:2")
        waitRows({ list }, both, listOf())
        tabsShowWords(list, "员工")
        filter(list, "员工", "我的")
        waitRows({ list }, listOf("甲今日", "总计:1"), listOf("乙旧客"))
        filter(list, "我的", "李顾问")
        waitRows({ list }, listOf("乙旧客", "总计:1"), listOf("甲今日"))
        filter(list, "李顾问", "全部")
        waitRows({ list }, both, listOf())
        filter(list, "状态", "有意向")
        waitRows({ list }, listOf("甲今日", "总计:1"), listOf("乙旧客"))
        filter(list, "有意向", "全部")
        waitRows({ list }, both, listOf())
        tap(tab.findViewById<View>(R.id.ll_Search))
        val box = tab.findViewById<EditText>(R.id.et_search)
        type(box, "0002")   // the tail of 乙旧客's phone
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitRows({ list }, listOf("乙旧客", "总计:1"), listOf("甲今日"))
        type(box, "李顾问")   // an owner's name is no customer's name or phone
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitRows({ list }, listOf(), listOf("甲今日", "乙旧客"), "总计:0")
    }

    @Test
    fun overdueFollowUpTileListsTheOverdue() {   // home's tile 跟进客户 on 逾期待办: 跟进中 customers whose follow-up is past
        twoCustomers("A41500_C_STATUS_0001")
        server.records("portal")["T4"] = mutableMapOf<String, Any>("C_ID" to "T4", "pendingType" to "2",
            "code" to "A47500_C_SYTXXSSZ_0004", "name" to "跟进客户", "count" to 1)
        val main = startApp()
        press(screen(main), "逾期待办")
        waitShown("跟进客户") { screen(main) }
        press(screen(main), "跟进客户")
        val customers = follow()
        waitRows({ screen(customers) }, listOf("乙旧客", "总计:1"), listOf("甲今日"))
    }
}
