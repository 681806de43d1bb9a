package com.zentafen.mcr_s5.order

import android.view.View
import android.widget.TextView
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.countUnder
import com.zentafen.mcr_s5.rowsShareLines
import org.junit.Assert.assertEquals
import org.junit.Test

/** The order list's analysis (a420/perspectiveData) counts orders per owner and status; a count opens those orders. */
class OrderPerspectiveTest : OrderJobTest() {
    @Test fun countOpensTheMatchingOrders() {
        for ((n, name) in listOf(7 to "已出库", 5 to "已开票", 4 to "已配车", 3 to "已签约"))   // six statuses, wider than the screen: 已出库 the last column
            seedOrder("P$n", "客P$n", "C_OWNER_ROLEID" to "U051000001", "C_STATUS_DD_ID" to "A42000_C_STATUS_000$n", "C_STATUS_DD_NAME" to name)
        seedOrder("O1", "王五", "C_OWNER_ROLEID" to "U051000001", "C_STATUS_DD_ID" to "A42000_C_STATUS_0000", "C_STATUS_DD_NAME" to "待交车")
        seedOrder("O2", "赵六", "C_OWNER_ROLEID" to "U051000001", "C_STATUS_DD_ID" to "A42000_C_STATUS_0002", "C_STATUS_DD_NAME" to "已交车")
        seedOrder("O3", "王七", "C_OWNER_ROLEID" to "U051000001", "C_STATUS_DD_ID" to "A42000_C_STATUS_0000", "C_STATUS_DD_NAME" to "待交车")
        val main = orderTab("王七")
        tap(orderTabView(main).findViewById<View>(R.id.ivPerspective))
        val analysis = follow()
        settle(analysis) { shows(analysis, "待交车") && shows(analysis, "2") }
        val (names, counts) = listOf(R.id.rlName, R.id.hsv).map { analysis.findViewById<View>(it) }   // the names beside the counts, from the same line down
        assertEquals(listOf(true, names.top), listOf(names.right <= counts.left, counts.top))
        rowsShareLines(analysis)
        assertEquals("1", countUnder(analysis, "已出库"))   // the header dragged to its last column: the counts move with it
        assertEquals(0, analysis.findViewById<View>(R.id.rbTab3).width)   // a tab this screen names not: nothing shown
        val cell = ArrayList<View>().also { analysis.findViewById<View>(R.id.rlPerspective).findViewsWithText(it, "2", View.FIND_VIEWS_WITH_TEXT) }
            .first { (it as TextView).text == "2" }   // 王销售's orders 待交车
        tap((cell.parent as View).findViewById<View>(R.id.iv_item_bg))   // the cell's tap target under its count
        val filtered = follow()
        settle(filtered) { shows(filtered, "王五") && shows(filtered, "王七") }
        assertEquals(false, shows(filtered, "赵六"))
    }

    @Test fun unansweredPageOffersARetry() {   // the network gone while paging down: the next page's footer says it failed, not loading for ever
        for (i in 1..12) seedOrder("O$i", "客户%02d".format(i), "C_OWNER_ROLEID" to "U051000001")
        val main = startApp()
        press(main.window.decorView, "订单")
        settle(main) { orderPage(main)?.let { texts(it).contains("客户") } == true }
        tap(orderTabView(main).findViewById<View>(R.id.ivPerspective))
        val analysis = follow()
        settle(analysis) { shows(analysis, "待交车") && shows(analysis, "12") }
        val cell = ArrayList<View>().also { analysis.findViewById<View>(R.id.rlPerspective).findViewsWithText(it, "12", View.FIND_VIEWS_WITH_TEXT) }
            .first { (it as TextView).text == "12" }   // 王销售's orders 待交车
        tap((cell.parent as View).findViewById<View>(R.id.iv_item_bg))
        val filtered = follow()
        settle(filtered) { shows(filtered, "客户") && answered() }
        nextPageFails(filtered.findViewById<View>(R.id.rclFilterList))
    }
}
