package com.zentafen.mcr_s5.calendar

import android.content.Intent
import android.widget.TextView
import com.zentafen.mcr_s5.JobTest
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.calendar.MemorandumAddActivity
import com.zentafen.mcr_s5.activity.calendar.MemorandumDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/** Jobs 126 (add a memo) and 127 (view / process a memo). */
class MemorandumTest : JobTest() {

    private fun addScreen() = launch(MemorandumAddActivity::class.java,
        Intent().putExtra("resource", "CALENDAR"))

    @Test
    fun addMemoSavesItAndCloses() {
        val screen = addScreen()
        screen.binding!!.titleInput.setText("回访王先生")
        screen.binding!!.startTime.text = "2026-12-14 09:00"
        screen.binding!!.endTime.text = "2026-12-14 10:00"
        screen.binding!!.remarks.setText("带报价单")
        screen.findViewById<TextView>(R.id.right_btn_onbg_reback).performClick()
        waitUntil { screen.isFinishing }
        val memo = server.records("a416").values.single()
        assertEquals("回访王先生", memo["C_NAME"])
        assertEquals("2026-12-14 09:00", memo["D_FOLLOW_TIME"])
        assertEquals("带报价单", memo["X_REMARK"])
    }

    @Test
    fun memoWithoutTitleIsNotSent() {
        val screen = addScreen()
        screen.findViewById<TextView>(R.id.right_btn_onbg_reback).performClick()
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast())
        assertTrue(server.records("a416").isEmpty())
    }

    @Test
    fun memoDetailShowsItAndMarksItDone() {
        server.records("a416")["N1"] = mutableMapOf<String, Any>("C_ID" to "N1", "C_NAME" to "周会",
            "D_FOLLOW_TIME" to "2026-12-15 09:00", "D_END_TIME" to "2026-12-15 10:00", "X_REMARK" to "带周报")
        val screen = launch(MemorandumDetailActivity::class.java,
            Intent().putExtra("id", "N1").putExtra("status", "未完成"))
        waitUntil { screen.binding!!.titleInput.text.toString() == "周会" }
        assertEquals("带周报", screen.binding!!.remarksInput.text.toString())
        screen.binding!!.finishButton.performClick()
        waitUntil { screen.isFinishing }
        assertEquals("processNotes", server.records("a416")["N1"]!!["C_OPERATION"])
    }
}
