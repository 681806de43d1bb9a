package com.zentafen.mcr_s5.carsource

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import com.zentafen.mcr_s5.JobTest
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.filter
import com.zentafen.mcr_s5.waitRows
import com.zentafen.mcr_s5.nameLine
import com.zentafen.mcr_s5.old.answer
import com.zentafen.mcr_s5.old.pick
import com.zentafen.mcr_s5.old.rowView
import com.zentafen.mcr_s5.old.seedCar
import com.zentafen.mcr_s5.setting.frame
import com.zentafen.mcr_s5.old.shows
import com.zentafen.mcr_s5.old.tap
import com.zentafen.mcr_s5.tabsShowWords
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** 车源管理 lists the car sources (a823/list); a row's 锁定 ties it to an order with a lock status (a823/cysd). */
class CarSourceListTest : JobTest() {
    @Test
    fun unansweredPageOffersARetry() {   // the network gone while paging down: the next page's footer says it failed, not loading for ever
        seedCar()
        for (i in 1..12) server.records("a420")["O$i"] = linkedMapOf<String, Any>("C_ID" to "O$i", "C_BUYNAME" to "买家%02d".format(i))
        val list = openApp(startApp(), "车源管理")
        shows(list, "轩逸1.6L")
        tap(list, "锁定")
        val orders = follow()
        shows(orders, "买家12")
        nextPageFails(orders.findViewById<View>(R.id.checkbox))
    }

    @Test
    fun listAndLock() {
        seedCar()
        server.records("a420")["O1"] = linkedMapOf<String, Any>("C_ID" to "O1", "C_BUYNAME" to "王五")
        val list = openApp(startApp(), "车源管理")
        shows(list, "轩逸1.6L")
        assertTrue(texts(list.window.decorView).contains("总计:1"))
        tabsShowWords(list.window.decorView, "车辆所在地")   // the longest four-tab bar's words

        tap(list, "锁定")
        val orders = follow()
        shows(orders, "王五")
        orders.findViewById<View>(R.id.checkbox).run { nameLine(findViewById(R.id.cb_select), findViewById(R.id.avatar_text), findViewById(R.id.tv_buy_name), findViewById(R.id.cb_star)) }
        assertEquals("星标", orders.findViewById<TextView>(R.id.cb_star).text.toString())
        orders.findViewById<TextView>(R.id.avatar_text).let { b -> assertTrue(ColorUtils.calculateContrast(b.currentTextColor, (b.background as GradientDrawable).color!!.defaultColor) >= 4.5 && frame(orders.findViewById(R.id.tv_buy_name)).left > frame(b).right) }   // the letter reads on its own shape, a gap before the name
        tap(orders.findViewById<View>(R.id.checkbox))
        answer(orders, list)
        val dialog = ShadowDialog.getLatestDialog()
        tap(dialog.findViewById<View>(R.id.btn_confirm))   // no status: no request
        assertEquals("请选择锁定状态", ShadowToast.getTextOfLatestToast())
        tap(dialog.findViewById<View>(R.id.tv_status))
        pick("已锁定")
        tap(dialog.findViewById<View>(R.id.btn_confirm))
        waitUntil { ShadowToast.getTextOfLatestToast() == "操作成功" }
        val s = server.records("a823")["S1"]!!
        assertEquals(listOf("O1", "A82300_C_STATUS_0002"), listOf(s["C_A42000_C_ID"], s["C_CYSTATUS_DD_ID"]))
        waitUntil { answered() }   // the list's next page asked before the filter would empty the filtered rows
        filter(list.window.decorView, "车辆状态", "已锁定")   // the locked car: its row, its details and their 轨迹 read the lock
        waitRows({ list.window.decorView }, listOf("轩逸1.6L"), listOf("在库"))   // the row read again
        assertEquals("已锁定", (rowView(list, "轩逸1.6L", R.id.tv_status_2) as android.widget.TextView).text.toString())
        tap(list, "轩逸1.6L")
        val details = follow()
        shows(details, "已锁定")
        waitUntil { answered() }   // its 记录 list read first (an answer after the tab's switch is read as the 轨迹's)
        press(details.findViewById(R.id.rg_tab), "轨迹")
        shows(details, "已锁定\n王销售")
    }
}
