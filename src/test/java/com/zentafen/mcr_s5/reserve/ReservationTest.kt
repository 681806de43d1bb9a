package com.zentafen.mcr_s5.reserve

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zentafen.mcr_s5.JobTest
import com.zentafen.mcr_s5.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate

/** From 预约管理 a reservation is added for a picked customer, then opened from its row and postponed or cancelled. */
class ReservationTest : JobTest() {
    @Test
    fun addAReservationForACustomer() {
        server.records("a415")["c1"] = mutableMapOf<String, Any>("C_ID" to "c1", "C_NAME" to "张三", "C_PHONE" to "13800000000")
        val list = openApp(startApp(), "预约管理")
        assertTrue(reach(list.findViewById<View>(R.id.Lin_right)).run { width >= 48 && height >= 48 })   // the '+' a finger can hit
        tap(list.findViewById<View>(R.id.Lin_right))
        val add = follow()
        assertEquals(listOf("预约时间", "性别", "销售顾问", "备注"), listOf(R.id.tv_time, R.id.btn_sex, R.id.btn_sales, R.id.et_memo).map { label(add.findViewById(it)) })
        assertEquals(listOf("请选择邀约类型", "请选择邀约目标"), listOf(R.id.tv_yy_type, R.id.tv_yy_mb).map { reach(add.findViewById<TextView>(it)).hint.toString() })   // the pickers say what they pick
        tap(add.findViewById<View>(R.id.btn_commit))   // no customer yet
        assertEquals("请选择一个客户", ShadowToast.getTextOfLatestToast())
        assertTrue(server.records("a416Yy").isEmpty())
        tap(add.findViewById<View>(R.id.btn_name))
        val choose = follow()
        waitUntil { texts(choose.window.decorView).lines().contains("张三") }
        press(choose.window.decorView, "张三")
        assertTrue(choose.isFinishing)
        shadowOf(add).receiveResult(choose.intent, shadowOf(choose).resultCode, shadowOf(choose).resultIntent)
        type(add.findViewById<TextView>(R.id.tv_time), "${LocalDate.now().plusDays(1)} 10:00:00")
        tap(add.findViewById<View>(R.id.btn_commit))
        waitUntil { add.isFinishing }
        assertEquals(90, shadowOf(add).resultCode)
        val row = server.records("a416Yy").values.single()
        assertEquals(listOf("c1", "13800000000", "0"), listOf(row["C_A41500_C_ID"], row["C_PHONE"], row["I_SORTIDX"]))
    }

    /** Reservation r1 of 张三, opened from its row of 预约管理: its details screen. */
    private lateinit var list: Activity

    private fun openReservation(): Activity {
        server.records("a416Yy")["r1"] = mutableMapOf<String, Any>("C_ID" to "r1", "C_A41500_C_NAME" to "张三",
            "C_PHONE" to "13800000000", "I_SORTIDX" to "0", "IS_ARRIVE_SHOP" to "未到店", "D_CREATE_TIME" to "2026-12-13 09:00", "D_BOOK_TIME" to "2026-12-14 09:30:00")
        list = openApp(startApp(), "预约管理")
        waitUntil { texts(list.window.decorView).lines().contains("张三") }
        press(list.window.decorView, "张三")
        val detail = follow()
        waitUntil { detail.findViewById<TextView>(R.id.ReDdetails_Name).text.toString() == "张三" }
        return detail
    }

    /** The day titles the list draws over its sections (its sticky headers), as they show on the screen. */
    private fun days() = LinkedHashSet<String>().also { seen ->
        val rv = list.findViewById<RecyclerView>(R.id.recyclerView)
        rv.draw(object : Canvas(Bitmap.createBitmap(rv.width, rv.height, Bitmap.Config.ARGB_8888)) {
            override fun drawText(text: String, x: Float, y: Float, paint: Paint) { seen += text }
        })
    }.toList()

    @Test
    fun postponeAReservation() {   // 延期, the dialog's 确定 with today's date
        val detail = openReservation()
        assertEquals(listOf("2026-12-14"), days())   // under the day booked, not the day it was made
        assertEquals(listOf("电话", "创建时间", "预约时间", "备注"), listOf(R.id.ReDdetails_Phone, R.id.tv_shop_create, R.id.ReDdetails_Time,
            R.id.ReDdetails_Remark).map { label(detail.findViewById(it)) })
        tap(detail.findViewById<View>(R.id.ReDdetails_late))
        val time = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_delayDialogDate).text.toString()
        assertTrue(time.startsWith(LocalDate.now().toString()))
        press(ShadowDialog.getLatestDialog().window!!.decorView, "确定")
        waitUntil { detail.isFinishing }
        assertEquals("1", server.records("a416Yy")["r1"]!!["type"])
        // back on the list, as the system hands it the details' result: the row shows the new booking time
        shadowOf(list).receiveResult(shadowOf(list).nextStartedActivityForResult.intent, shadowOf(detail).resultCode, shadowOf(detail).resultIntent)
        waitUntil { texts(list.window.decorView).lines().let { it.contains(time.split(" ")[1]) && !it.contains("09:30:00") } }
        assertEquals(listOf(time.split(" ")[0]), days())   // and moved to its new day
    }

    @Test
    fun cancelAReservation() {
        val detail = openReservation()
        press(detail.window.decorView, "取消预约")
        val buttons = ArrayList<View>()
        ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(buttons, "确定", View.FIND_VIEWS_WITH_TEXT)
        tap(buttons.filterIsInstance<Button>().last())
        waitUntil { detail.isFinishing }
        assertEquals(114, shadowOf(detail).resultCode)
        assertEquals("2", server.records("a416Yy")["r1"]!!["type"])
        // back on the list, as the system hands it the details' result: the list is read again
        shadowOf(list).receiveResult(shadowOf(list).nextStartedActivityForResult.intent, shadowOf(detail).resultCode, shadowOf(detail).resultIntent)
        waitUntil { texts(list.window.decorView).lines().contains("已取消") }
    }
}
