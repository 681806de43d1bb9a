package com.zentafen.mcr_s5.recording

import com.zentafen.mcr_s5.JobTest
import com.zentafen.mcr_s5.filter
import com.zentafen.mcr_s5.activity.customer.CustomerDetailsActivity
import com.zentafen.mcr_s5.activity.recording.RecordingDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate

/** Call records listed; a record's details lead to its customer. */
class RecordingListTest : JobTest() {

    @Test
    fun callRecordsAreListedAndOpenTheirDetails() {
        server.records("a831")["K1"] = mutableMapOf<String, Any>("C_ID" to "K1", "C_NAME" to "王先生", "I_CALL_TIME" to "90",
            "D_CALL_DATE_START" to "${LocalDate.now().minusDays(2)} 09:00:00", "D_CALL_DATE_END" to "${LocalDate.now().minusDays(2)} 09:01:30",
            "C_CREATOR_ROLENAME" to "张顾问", "C_OBJECT_ID" to "A41500000001", "C_URL" to "http://127.0.0.1/files/k1.mp3")
        val list = openApp(startApp(), "通话记录")
        waitUntil { readList(list.window.decorView).containsAll(listOf("王先生", "No more data")) }   // no next page in flight
        val shown = texts(list.window.decorView)
        assertTrue(shown, shown.contains("总计:1") && shown.contains("张顾问") && shown.contains("开始时间:09:00  结束时间:09:01"))
        filter(list.window.decorView, "通话开始时间", "今天")   // a call of two days ago
        waitUntil { !texts(list.window.decorView).contains("王先生") }
        filter(list.window.decorView, "今天", "全部")
        waitUntil { texts(list.window.decorView).contains("王先生") }
        press(list.window.decorView, "王先生")
        val details = follow()
        assertEquals(RecordingDetailsActivity::class.java, details.javaClass)
        val lines = texts(details.window.decorView).lines()
        assertTrue(lines.toString(), lines.containsAll(listOf("客户名称", "王先生", "90秒", "张顾问", "1:30")))
        press(details.window.decorView, "王先生")
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(CustomerDetailsActivity::class.java.name, next.component!!.className)
        assertEquals("A41500000001", next.getStringExtra("A415ID"))
        filter(list.window.decorView, "状态", "未接通")   // a call of 90 seconds was answered
        waitUntil { !texts(list.window.decorView).contains("王先生") }
    }
}
