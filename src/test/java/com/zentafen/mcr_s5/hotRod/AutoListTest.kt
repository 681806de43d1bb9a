package com.zentafen.mcr_s5.hotRod

import android.view.View
import android.widget.TextView
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.filter
import com.zentafen.mcr_s5.old.rowView
import com.zentafen.mcr_s5.old.shows
import com.zentafen.mcr_s5.old.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate

/** 报价 pages the quotations with their total; a row's 打印 prints it on the store's only printer. */
class AutoListTest : QuoteTest() {
    @Test
    fun quotationsAreListedAndPrinted() {
        server.records("a652")["DEV1"] = linkedMapOf("C_ID" to "DEV1", "C_NAME" to "前台打印机", "C_TYPE_DD_ID" to "A65200_C_TYPE_0002")
        val list = quoteList(FRONT_LIP)
        shows(list, "总计:1")
        assertTrue(top(reach(list.findViewById<View>(R.id.customerCountNumber))) < top(list.findViewById(R.id.dropDownMenu)))   // 总计 above the list
        assertTrue(top(rowView(list, "张三  报价单号:GCR1", R.id.tv_title)) < top(rowView(list, "张三  报价单号:GCR1", R.id.tv_details1)))
        assertEquals("待确认", (rowView(list, "张三  报价单号:GCR1", R.id.tv_details4) as TextView).text.toString())   // the row's status: the quote's state (0) by name, as 状态 names it
        tap(list, "打印")
        press(ShadowDialog.getLatestDialog().window!!.decorView, "确定")
        waitUntil { ShadowToast.getTextOfLatestToast() == "打印任务已执行" }
        assertTrue(server.records("gcr")["GCR1"]!!.containsKey("printed"))
        server.records("gcr")["GCR1"]!!["D_CREATE_TIME"] = "${LocalDate.now().minusDays(4)} 09:00:00"   // a quote four days old: not today's
        filter(list.window.decorView, "报价时间", "今天")
        waitUntil { !texts(list.window.decorView).contains("张三  报价单号:GCR1") }
        shows(list, "暂无数据")   // the empty list says so
    }

    @Test
    fun unansweredPageOffersARetry() {   // the network gone while paging down: the next page's footer says it failed, not loading for ever
        for (i in 2..12) server.records("gcr")["GCR$i"] = linkedMapOf("C_ID" to "GCR$i", "orderId" to "GCR$i", "customerName" to "李四", "state" to "0")
        val list = quoteList(FRONT_LIP)
        nextPageFails(list.window.decorView, "张三  报价单号:GCR1")
    }
}
