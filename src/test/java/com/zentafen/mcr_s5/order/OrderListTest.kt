package com.zentafen.mcr_s5.order

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.zentafen.mcr_s5.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/** Job 60: the 订单 tab lists the orders (a420/list, grouped pages); its search box narrows them. */
class OrderListTest : OrderJobTest() {
    @Test fun listsAndSearchesTheOrders() {
        seedOrder("O1", "王五")
        seedOrder("O2", "赵六")
        val main = orderTab("赵六")
        assertEquals(true, shows(main, "总计:2"))   // newest first
        val tab = orderTabView(main)
        val search = tab.findViewById<EditText>(R.id.search_edit)
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)   // nothing typed: refused
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast())
        search.setText("王五")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        settle { shows(main, "王五") && shows(main, "总计:1") }   // the searched tab; the other keeps its list
        assertEquals(1, texts(main.window.decorView).lines().count { it == "赵六" })
    }
}
