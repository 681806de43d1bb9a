package com.zentafen.mcr_s5.customer

import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.zentafen.mcr_s5.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate

/** 更多操作 > 跟进 records a follow-up (a416/addCustomerFollow) with its content, mode and next date. */
class CustomerFollowTest : CustomerJob() {

    @Test
    fun recordsTheFollowUp() {
        seed("C1", "李四", "C_LEVEL_DD_ID" to "A41500_C_LEVEL_0002", "C_LEVEL_DD_NAME" to "B级")
        val main = customerTab("李四")
        more("跟进")
        val follow = follow()
        val next = follow.findViewById<Button>(R.id.btn_customer_followup_next_time)
        waitUntil { readList(screen(follow)).contains("李四") && next.text.contains("_") }
        assertEquals(listOf("跟进内容", "下次跟进时间", "跟进等级", "实际跟进日期"), listOf(R.id.edt_customer_followup_content,
            R.id.btn_customer_followup_next_time, R.id.btn_customer_followup_level, R.id.btn_customer_followup_actual_time).map { label(follow.findViewById(it)) })
        assertEquals("上传图片", reach(follow.findViewById<TextView>(R.id.tv_upload_image)).text.toString())
        val byLevel = follow.findViewById<CheckBox>(R.id.cb_customer_gj)   // ticked: the next time comes from the level
        assertEquals(listOf(true, "按等级跟进"), listOf(byLevel.isChecked, reach(byLevel).text.toString()))
        tap(next)
        tap(dialog().findViewById<View>(R.id.btn_sure))   // confirming checks the level's next time (box ticked): no crash
        assertTrue(next.text.startsWith(LocalDate.now().toString()))
        tap(byLevel)
        tap(byLevel)   // ticked again: the level's next time again
        waitUntil { next.text.toString() > "${LocalDate.now()} 23:59" }
        tap(follow.findViewById<View>(R.id.btn_customer_followup_commit))
        assertEquals("请输入跟进内容", ShadowToast.getTextOfLatestToast())
        type(follow.findViewById<EditText>(R.id.edt_customer_followup_content), "客户想试驾")
        tap(follow.findViewById<View>(R.id.btn_customer_followup_style))
        tap(dialog().findViewById<View>(R.id.icon_btn))
        tap(follow.findViewById<View>(R.id.btn_customer_followup_commit))
        waitUntil { server.records("a416").isNotEmpty() }
        val record = server.records("a416").values.single()
        assertEquals("C1", record["C_A41500_C_ID"])
        assertEquals("客户想试驾", record["X_REMARK"])
        assertEquals("A41600_C_MODEFOLLOW_0000", record["C_MODEFOLLOW_DD_ID"])
        assertTrue((record["D_NEXTFOLLOW_TIME"] as String) > (record["D_FOLLOW_TIME"] as String))
        waitUntil { follow.isFinishing }
        assertEquals(25, shadowOf(follow).resultCode)
        back(follow, main)
    }
}
