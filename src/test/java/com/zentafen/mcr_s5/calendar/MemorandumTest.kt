package com.zentafen.mcr_s5.calendar

import com.zentafen.mcr_s5.JobTest
import com.zentafen.mcr_s5.activity.calendar.MemorandumAddActivity
import com.zentafen.mcr_s5.activity.calendar.MemorandumDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate

/** Add a memo, and view / process one, from the work calendar. */
class MemorandumTest : JobTest() {

    @Test
    fun addMemoSavesItAndCloses() {
        val calendar = openApp(startApp(), "工作日历")
        press(calendar.window.decorView, "添加")
        val screen = follow() as MemorandumAddActivity
        assertEquals(listOf("请选择开始时间", "请选择结束时间"), listOf(screen.binding!!.startTime, screen.binding!!.endTime).map { reach(it).hint.toString() })
        press(screen.window.decorView, "完成")
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast())
        assertTrue(server.records("a416").isEmpty())
        type(screen.binding!!.titleInput, "回访王先生")
        type(screen.binding!!.startTime, "2026-12-14 09:00")
        type(screen.binding!!.endTime, "2026-12-14 10:00")
        type(screen.binding!!.remarks, "带报价单")
        press(screen.window.decorView, "完成")
        waitUntil { screen.isFinishing }
        val memo = server.records("a416").values.single()
        assertEquals("回访王先生", memo["C_NAME"])
        assertEquals("2026-12-14 09:00", memo["D_FOLLOW_TIME"])
        assertEquals("带报价单", memo["X_REMARK"])
        assertEquals(listOf("A41600_C_TYPE_0004", "未处理"), listOf(memo["C_TYPE_DD_ID"], memo["C_PROCESS"]))   // a memo the calendar opens
    }

    @Test
    fun memoDetailShowsItAndMarksItDone() {
        server.records("a416")["N1"] = mutableMapOf<String, Any>("C_ID" to "N1", "C_NAME" to "周会", "C_TYPE_DD_ID" to "A41600_C_TYPE_0004",
            "C_PROCESS" to "未处理", "D_FOLLOW_TIME" to "${LocalDate.now()} 09:00", "D_END_TIME" to "${LocalDate.now()} 10:00", "X_REMARK" to "带周报")
        val calendar = openApp(startApp(), "工作日历")
        waitUntil { texts(calendar.window.decorView).contains("带周报") }
        press(calendar.window.decorView, "带周报")
        val screen = follow() as MemorandumDetailActivity
        waitUntil { screen.binding!!.titleInput.text.toString() == "周会" }
        assertEquals("带周报", screen.binding!!.remarksInput.text.toString())
        press(screen.window.decorView, "完成")
        waitUntil { screen.isFinishing }
        assertEquals("processNotes", server.records("a416")["N1"]!!["C_OPERATION"])
        assertEquals("已处理", server.records("a416")["N1"]!!["C_PROCESS"])   // struck out in the calendar
    }
}
