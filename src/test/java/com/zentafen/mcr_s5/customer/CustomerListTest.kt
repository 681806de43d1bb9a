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
import org.robolectric.shadows.ShadowToast

/** Job 23: the 客户 tab lists the store's customers ten a page, loads the next page, searches, filters (筛选) and narrows by level. */
class CustomerListTest : CustomerJob() {

    @Test
    fun pagesAndSearches() {
        for (i in 1..12) seed("C%02d".format(i), "客户%02d".format(i))
        seed("X1", "外店客户", "C_LOCCODE" to "S002")
        customerTab("客户12")
        assertTrue(shown(list).contains("总计:12"))
        val rows = ArrayList<View>().also { list.findViewsWithText(it, "客户12", View.FIND_VIEWS_WITH_TEXT) }
        var v = rows.first()
        while (v !is RecyclerView) v = v.parent as View
        val rv = v as RecyclerView
        waitUntil { rv.scrollToPosition(rv.adapter!!.itemCount - 1); shown(list).contains("客户01") }

        tab.findViewById<View>(R.id.ll_Search).performClick()
        val box = tab.findViewById<EditText>(R.id.et_search)
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast())
        box.setText("客户05")
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitShown("总计:1") { list }
        assertTrue(shown(list).contains("客户05"))
        assertFalse(shown(list).contains("客户12"))
    }

    @Test
    fun filtersThroughTheFunnel() {
        seed("B1", "甲一", "C_BUYTYPE_DD_ID" to "A41500_C_BUYTYPE_0000")
        seed("B2", "乙二", "C_BUYTYPE_DD_ID" to "A41500_C_BUYTYPE_0001")
        customerTab("乙二")
        waitUntil { shown(list).contains("No more data") }   // no next page in flight
        press(list, "筛选")
        waitUntil { shown(dialog()).contains("首购") }
        press(dialog(), "首购")
        press(dialog(), "确定")
        waitShown("总计:1") { list }
        assertTrue(shown(list).contains("甲一"))
        assertFalse(shown(list).contains("乙二"))
    }

    @Test
    fun levelNarrowsThePagedList() {
        for (i in 1..12) seed("C%02d".format(i), "客户%02d".format(i), "C_LEVEL_DD_ID" to if (i == 5) "A41500_C_LEVEL_0001" else "A41500_C_LEVEL_0000")
        customerTab("客户12")
        var v = ArrayList<View>().also { list.findViewsWithText(it, "客户12", View.FIND_VIEWS_WITH_TEXT) }.first()
        while (v !is RecyclerView) v = v.parent as View
        val rv = v as RecyclerView
        waitUntil { rv.scrollToPosition(rv.adapter!!.itemCount - 1); shown(list).contains("客户01") }
        press(list, "等级")   // while the next page is on its way
        waitShown("A级") { list }
        var row = ArrayList<View>().also { list.findViewsWithText(it, "A级", View.FIND_VIEWS_WITH_TEXT) }.first()
        while (row.parent !is ListView) row = row.parent as View
        (row.parent as ListView).run { performItemClick(row, getPositionForView(row), 0) }
        waitShown("总计:1") { list }
        waitShown("客户05") { list }
        assertFalse(shown(list).contains("客户01"))
    }
}
