package com.zentafen.mcr_s5.old

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.zentafen.mcr_s5.JobTest
import com.zentafen.mcr_s5.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/** Job 87: a return visit of kind 跟进 opens the old-customer follow-up (a477/info, a475 levels); it is stored by a416/addAgentFollow. */
class OldFollowTest : JobTest() {
    @Test
    fun followUp() {
        server.records("a477")["M1"] = linkedMapOf<String, Any>("C_ID" to "M1", "C_NAME" to "张三", "C_LEVEL_DD_ID" to "A47700_C_LEVEL_0000", "C_LEVEL_DD_NAME" to "A级")
        server.records("a475")["L1"] = linkedMapOf<String, Any>("C_ID" to "L1", "TYPE" to "14", "C_VOUCHERID" to "A47700_C_LEVEL_0000", "I_NUMBER" to "3")
        val screen = openVisit("A81700_C_ACTION_0000")
        val next = screen.findViewById<TextView>(R.id.btn_customer_followup_next_time)
        waitUntil { next.text.isNotEmpty() }
        assertEquals("张三", screen.findViewById<TextView>(R.id.tv_customer_followup_name).text.toString())

        val content = screen.findViewById<EditText>(R.id.edt_customer_followup_content)
        content.setText("已回访")
        screen.findViewById<View>(R.id.btn_customer_followup_commit).performClick()   // too short: no request
        assertEquals("跟进内容不能少于10个字", ShadowToast.getTextOfLatestToast())
        content.setText("电话回访，客户对车况满意，下月保养")
        screen.findViewById<View>(R.id.btn_customer_followup_type).performClick()
        pick("电话")
        screen.findViewById<View>(R.id.btn_customer_followup_commit).performClick()

        waitUntil { screen.isFinishing }
        val f = server.records("a416").values.single()
        assertEquals(listOf("M1", "A41600_C_FSGJFS_0000", next.text.toString()), listOf(f["C_A47700_C_ID"], f["C_MODEFOLLOW_DD_ID"], f["D_NEXTFOLLOW_TIME"]))
    }
}
