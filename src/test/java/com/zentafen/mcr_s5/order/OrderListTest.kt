package com.zentafen.mcr_s5.order

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import com.zentafen.mcr_s5.R
import androidx.fragment.app.FragmentActivity
import com.zentafen.mcr_s5.filter
import com.zentafen.mcr_s5.fragment.main.OrderSearchFragment
import com.zentafen.mcr_s5.fragment.order.OrderListFragment
import com.zentafen.mcr_s5.setting.frame
import com.zentafen.mcr_s5.waitRows
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate

/** The 订单 tab lists the orders (a420/list, grouped pages); its search box and filters narrow them. */
class OrderListTest : OrderJobTest() {
    @Test fun listsAndSearchesTheOrders() {
        seedOrder("O1", "王五", "C_TYPE_DD_ID" to "A42000_C_TYPE_0000")   // an order of a type lists on the 全部 page (C_TYPE_DD_ID 2) too
        seedOrder("O2", "赵六")
        val main = orderTab("赵六")
        assertEquals(true, shows(main, "总计:2"))   // newest first
        val row = ArrayList<View>().also { orderPage(main)!!.findViewsWithText(it, "赵六", View.FIND_VIEWS_WITH_TEXT) }.first { it.id == R.id.name_text }.parent as View
        row.findViewById<TextView>(R.id.head_name).let { b -> assertTrue(b.isShown && b.text.toString() == "赵" && ColorUtils.calculateContrast(b.currentTextColor, (b.background as GradientDrawable).color!!.defaultColor) >= 4.5 && frame(b).bottom < frame(row.findViewById(R.id.name_text)).top) }   // 赵 on its own disc, a gap above 赵六
        val tab = orderTabView(main)
        val search = tab.findViewById<EditText>(R.id.search_edit)
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)   // nothing typed: refused
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast())
        type(search, "王五")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        settle { shows(main, "王五") && shows(main, "总计:1") }   // the searched tab; the other keeps its list
        assertEquals(1, texts(main.window.decorView).lines().count { it == "赵六" })
    }

    @Test fun filtersBySalesAndOrderDay() {   // 销售 and 创建时间 (the order's day) show the orders that match and hide the others
        seedOrder("O1", "王五", "C_OWNER_ROLEID" to "U051000001", "D_ORDER_TIME" to "${LocalDate.now()} 10:00:00")
        seedOrder("O2", "赵六", "C_OWNER_ROLEID" to "U051000002", "D_ORDER_TIME" to "2025-03-01 10:00:00")
        val main = orderTab("赵六")
        val list = { (main as FragmentActivity).supportFragmentManager.fragments.first { it is OrderSearchFragment }
            .childFragmentManager.fragments.first { it is OrderListFragment }.requireView() }
        val both = listOf("王五", "赵六", "总计:2")
        waitRows(list, both, listOf())
        filter(list(), "销售", "李顾问")
        waitRows(list, listOf("赵六", "总计:1"), listOf("王五"))
        filter(list(), "李顾问", "全部")
        waitRows(list, both, listOf())
        filter(list(), "创建时间", "今天")
        waitRows(list, listOf("王五", "总计:1"), listOf("赵六"))
    }

    @Test fun unansweredPageOffersARetry() {   // the network gone while paging down: the next page's footer says it failed, not loading for ever
        for (i in 1..12) seedOrder("O%02d".format(i), "买家%02d".format(i))
        val main = startApp()
        press(main.window.decorView, "订单")
        settle(main) { orderPage(main)?.let { texts(it).contains("买家12") } == true }
        val list = orderPage(main)!!
        nextPageFails(list, "买家12")
    }
}
