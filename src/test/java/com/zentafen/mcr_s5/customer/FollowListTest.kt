package com.zentafen.mcr_s5.customer

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.custom.RemarkDialog
import com.zentafen.mcr_s5.nameLine
import com.zentafen.mcr_s5.old.answer
import com.zentafen.mcr_s5.old.rowView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** The home counter 跟进点评 lists the due customer follow-ups (a416/list); a row opens the follow-up, which is
 *  commented on (评论, a465/add) with a colleague picked to be reminded (the staff picker). */
class FollowListTest : CustomerJob() {

    @Test
    fun listsDueFollowUpsAndOpensOne() {
        server.records("portal")["T13"] = mutableMapOf<String, Any>("C_ID" to "T13", "code" to "A47500_C_SYTXXSSZ_0013", "name" to "跟进点评", "count" to 1)
        seed("C1", "李四")
        for ((id, name, type) in listOf(Triple("F1", "李四", "A41600_C_TYPE_0001"), Triple("F2", "王五", "A41600_C_TYPE_0002")))
            server.records("a416")[id] = mutableMapOf<String, Any>("C_ID" to id, "C_A41500_C_ID" to "C1", "C_A41500_C_NAME" to name,
                "C_TYPE_DD_ID" to type, "X_REMARK" to "约周末到店", "D_NEXTFOLLOW_TIME" to "2026-12-20 10:00:00", "C_OWNER_ROLEID" to "U051000001")   // the login's, as the list asks (USER_ID)
        val main = startApp()
        waitShown("跟进点评") { screen(main) }
        press(screen(main), "跟进点评")
        val list = follow()
        waitShown("李四") { screen(list) }
        assertFalse(readList(screen(list)).contains("王五"))
        nameLine(list.findViewById(R.id.tv_follow_headlmg), list.findViewById(R.id.tv_follow_name))
        press(screen(list), "李四")
        val details = follow()
        val content = details.findViewById<EditText>(R.id.edt_customer_followup_content)
        waitUntil { content.text.toString() == "约周末到店" }
        assertEquals(false, content.isFocusable)
        assertTrue(reach(details.findViewById<TextView>(R.id.btn_customer_followup_next_time)).text.startsWith("2026-12-20 10:00"))   // saved by level unticked: its own time
        server.records("user")["u8"] = linkedMapOf<String, Any>("userId" to "u8", "nickName" to "周顾问", "u031Id" to "R8")
        tap(details.findViewById<View>(R.id.tv_follow_comment))
        val comment = ShadowDialog.getShownDialogs().single { it is RemarkDialog }.window!!.decorView   // under the permission notes
        press(comment, "@ 提醒谁看")
        val staff = follow()
        waitShown("周顾问") { screen(staff) }
        tap(rowView(staff, "周顾问", R.id.tv_choose))
        assertTrue(readList(dialog()).contains("是否选择周顾问作为提醒人"))
        press(dialog(), "确定")
        answer(staff, details)
        type(comment.getFocusables(View.FOCUS_DOWN).filterIsInstance<EditText>().single(), "请周末回访")
        press(comment, "提交")
        waitUntil { server.records("a465").isNotEmpty() }
        val c = server.records("a465").values.single()
        assertEquals(listOf("请周末回访", "R8"), listOf(c["X_REMARK"], c["X_REMINDING"]))
    }

    @Test
    fun unansweredPageOffersARetry() {   // the network gone while paging down: the next page's footer says it failed, not loading for ever
        server.records("portal")["T13"] = mutableMapOf<String, Any>("C_ID" to "T13", "code" to "A47500_C_SYTXXSSZ_0013", "name" to "跟进点评", "count" to 12)
        seed("C1", "李四")
        for (i in 1..12) server.records("a416")["F$i"] = mutableMapOf<String, Any>("C_ID" to "F$i", "C_A41500_C_ID" to "C1", "C_A41500_C_NAME" to "客户%02d".format(i),
            "C_TYPE_DD_ID" to "A41600_C_TYPE_0001", "X_REMARK" to "约周末到店", "D_NEXTFOLLOW_TIME" to "2026-12-20 10:00:00", "C_OWNER_ROLEID" to "U051000001")
        val main = startApp()
        waitShown("跟进点评") { screen(main) }
        press(screen(main), "跟进点评")
        val list = follow()
        nextPageFails(screen(list), "客户")
    }
}
