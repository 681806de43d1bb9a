package com.zentafen.mcr_s5.calendar

import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView
import com.zentafen.mcr_s5.JobTest
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.calendar.MemorandumDetailActivity
import com.zentafen.mcr_s5.customRange
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.LocalDate

/** The work calendar's month view with its day items, and the calendar as a list. */
class WorkCalendarTest : JobTest() {

    /** Memo [id] of [remark], from [day] 09:00 to 10:00, created that day. */
    private fun seedMemo(id: String = "N1", remark: String = "带周报", day: LocalDate = LocalDate.now()) {
        server.records("a416")[id] = mutableMapOf<String, Any>("C_ID" to id, "C_TYPE_DD_ID" to "A41600_C_TYPE_0004", "TYPE_NAME" to "备忘录",
            "C_PROCESS" to "未处理", "C_NAME" to "周会", "X_REMARK" to remark, "D_FOLLOW_TIME" to "$day 09:00", "D_END_TIME" to "$day 10:00", "D_CREATE_TIME" to "$day 09:00:00")
    }

    @Test
    fun calendarShowsTheDayItemsAndOpensAMemo() {
        seedMemo()
        seedMemo("N2", "带月报", LocalDate.now().minusDays(3))
        val calendar = openApp(startApp(), "工作日历")
        waitUntil { texts(calendar.window.decorView).contains("带周报") }
        assertTrue(texts(calendar.window.decorView).contains("备忘录") && !texts(calendar.window.decorView).contains("带月报"))   // today's items only
        val strip = calendar.findViewById<RecyclerView>(R.id.rvCalendar)   // the day strip shows a week's days at once
        assertTrue((0 until strip.childCount).count { strip.getChildAt(it).getGlobalVisibleRect(Rect()) } >= 7)
        press(calendar.window.decorView, "带周报")
        val memo = follow()
        assertEquals(MemorandumDetailActivity::class.java, memo.javaClass)
        waitUntil { texts(memo.window.decorView).contains("周会") }
        waitUntil { answered() && readList(calendar.window.decorView).contains("No more data") }   // the day's list read to its end (page 2)
        tap(calendar.findViewById(R.id.tvDatetimeLeft))   // 上月: its first day, read from page 1
        waitUntil { answered() }
        assertFalse(texts(calendar.window.decorView).contains("带周报"))
    }

    @Test
    fun listViewShowsTheItemsCounted() {
        seedMemo()
        val calendar = openApp(startApp(), "工作日历")
        press(calendar.window.decorView, "列表")
        val list = follow()
        waitUntil { texts(list.window.decorView).contains("带周报") }
        assertTrue(texts(list.window.decorView).contains("总计 :1"))
        press(list.window.decorView, "带周报")
        assertEquals(MemorandumDetailActivity::class.java, follow().javaClass)
        customRange(list.window.decorView, "本月", LocalDate.now().minusMonths(1), LocalDate.now().minusDays(20))   // 创建时间 (this month first): today's not in a range a month back
        waitUntil { !texts(list.window.decorView).contains("带周报") }
    }
}
