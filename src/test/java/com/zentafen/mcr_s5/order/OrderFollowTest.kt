package com.zentafen.mcr_s5.order

import android.view.View
import android.widget.Button
import android.widget.EditText
import com.zentafen.mcr_s5.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/** An order is followed up from its details' 跟进 (a420/info names it, a416/addOrderFollow stores it). */
class OrderFollowTest : OrderJobTest() {
    @Test fun followsUpTheOrder() {
        seedOrder("O1", "王五")
        val follow = action(details(), "跟进")
        settle { shows(follow, "王五") }
        assertEquals(listOf("下次跟进时间", "实际跟进时间"),
            listOf(R.id.btn_order_followup_next_time, R.id.btn_order_followup_actual_time).map { label(follow.findViewById(it)) })
        tap(follow.findViewById<View>(R.id.btn_order_followup_commit))   // no content: refused
        assertEquals("请输入跟进内容", ShadowToast.getTextOfLatestToast())
        type(follow.findViewById<EditText>(R.id.et_order_followup_content), "客户确认下周提车")
        type(follow.findViewById<Button>(R.id.btn_order_followup_next_time),   // as the date wheel writes it
            LocalDateTime.now().plusDays(2).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")))
        tap(follow.findViewById<View>(R.id.btn_order_followup_commit))
        waitUntil { follow.isFinishing }
        val record = server.records("a416").values.single()
        assertEquals(listOf("O1", "客户确认下周提车"), listOf(record["C_A42000_C_ID"], record["X_REMARK"]))
    }
}
