package com.zentafen.mcr_s5.customer

import android.widget.EditText
import com.zentafen.mcr_s5.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/** Job 36: the home counter 跟进点评 lists the due customer follow-ups (a416/list); a row opens the follow-up. */
class FollowListTest : CustomerJob() {

    @Test
    fun listsDueFollowUpsAndOpensOne() {
        server.records("portal")["T13"] = mutableMapOf<String, Any>("C_ID" to "T13", "code" to "A47500_C_SYTXXSSZ_0013", "name" to "跟进点评", "count" to 1)
        seed("C1", "李四")
        for ((id, name, type) in listOf(Triple("F1", "李四", "A41600_C_TYPE_0001"), Triple("F2", "王五", "A41600_C_TYPE_0002")))
            server.records("a416")[id] = mutableMapOf<String, Any>("C_ID" to id, "C_A41500_C_ID" to "C1", "C_A41500_C_NAME" to name,
                "C_TYPE_DD_ID" to type, "X_REMARK" to "约周末到店", "D_NEXTFOLLOW_TIME" to "2026-12-20 10:00:00")
        val main = startApp()
        waitShown("跟进点评") { screen(main) }
        press(screen(main), "跟进点评")
        val list = follow()
        waitShown("李四") { screen(list) }
        assertFalse(shown(screen(list)).contains("王五"))
        press(screen(list), "李四")
        val details = follow()
        val content = details.findViewById<EditText>(R.id.edt_customer_followup_content)
        waitUntil { content.text.toString() == "约周末到店" }
        assertEquals(false, content.isFocusable)
    }
}
