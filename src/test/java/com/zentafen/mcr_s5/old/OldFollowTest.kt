package com.zentafen.mcr_s5.old

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.zentafen.mcr_s5.JobTest
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.member.MemberFollowActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate

/** A return visit of kind 跟进 opens the old-customer follow-up (a477/info, a475 levels); it is stored by a416/addAgentFollow.
 *  A member follow-up opens from 工作统计's 桩脚跟进 (a416/info). */
class OldFollowTest : JobTest() {
    @Test
    fun followUp() {
        server.records("a477")["M1"] = linkedMapOf<String, Any>("C_ID" to "M1", "C_NAME" to "张三", "C_OWNER_ROLEID" to "U051000001", "C_FSLX_DD_ID" to "A47700_C_FSLX_0001", "C_LEVEL_DD_ID" to "A47700_C_LEVEL_0000", "C_LEVEL_DD_NAME" to "A级")
        server.records("a475")["L1"] = linkedMapOf<String, Any>("C_ID" to "L1", "TYPE" to "14", "C_VOUCHERID" to "A47700_C_LEVEL_0000", "I_NUMBER" to "3")
        val screen = openVisit("A81700_C_ACTION_0000")
        val next = screen.findViewById<TextView>(R.id.btn_customer_followup_next_time)
        waitUntil { next.text.isNotEmpty() }
        val name = screen.findViewById<TextView>(R.id.tv_customer_followup_name)
        assertEquals("客户 张三", label(name) + " " + name.text)

        val content = screen.findViewById<EditText>(R.id.edt_customer_followup_content)
        type(content, "已回访")
        tap(screen.findViewById<View>(R.id.btn_customer_followup_commit))   // too short: no request
        assertEquals("跟进内容不能少于10个字", ShadowToast.getTextOfLatestToast())
        type(content, "电话回访，客户对车况满意，下月保养")
        tap(screen.findViewById<View>(R.id.btn_customer_followup_type))
        pick("电话")
        tap(screen.findViewById<View>(R.id.btn_customer_followup_commit))

        waitUntil { screen.isFinishing }
        val f = server.records("a416").values.single()
        assertEquals(listOf("M1", "A41600_C_FSGJFS_0000", next.text.toString()), listOf(f["C_A47700_C_ID"], f["C_MODEFOLLOW_DD_ID"], f["D_NEXTFOLLOW_TIME"]))
        val main = startApp()   // the app again: home's 工作统计 -> the login -> 老客户跟进: the follow-up opens with its customer
        shows(main, "工作统计")
        tap(main, "工作统计")
        val list = follow()
        shows(list, "王销售")
        tap(list, "王销售")
        val total = follow()
        shows(total, "老客户跟进")
        waitUntil { answered() }
        tap(total.findViewById<View>(R.id.gzrz_wx))
        shows(total, "电话回访，客户对车况满意，下月保养")
        tap(total, "电话回访，客户对车况满意，下月保养")
        val saved = follow()
        waitUntil { saved.findViewById<TextView>(R.id.tv_customer_followup_name).text.toString() == "张三" }
    }

    /** 工作统计 -> a salesperson -> 桩脚跟进 -> a member follow-up: MemberFollowActivity shows it as saved (a416/info). */
    @Test
    fun memberFollowUpShowsWhatWasSaved() {
        server.records("user")["U9"] = linkedMapOf<String, Any>("userId" to "U9", "u051Id" to "R9", "nickName" to "张顾问")
        server.records("a416")["F1"] = linkedMapOf<String, Any>("C_ID" to "F1", "C_OWNER_ROLEID" to "R9", "C_TYPE_DD_ID" to "A41600_C_TYPE_0009",
            "D_CREATE_TIME" to "${LocalDate.now()} 09:00:00", "C_A41500_C_NAME" to "李四", "X_REMARK" to "会员到店保养，约下周回访",
            "C_LEVEL_DD_NAME" to "A级", "C_MODEFOLLOW_DD_NAME" to "电话", "C_ENGLISHNAME" to "粤B12345")
        server.records("a416")["F0"] = linkedMapOf<String, Any>("C_ID" to "F0", "C_OWNER_ROLEID" to "R9", "C_TYPE_DD_ID" to "A41600_C_TYPE_0001",
            "D_CREATE_TIME" to "${LocalDate.now()} 08:00:00", "X_REMARK" to "客户到店看车")   // a customer follow-up: the first tab's row
        val list = openApp(startApp(), "工作统计")
        shows(list, "张顾问")
        tap(list, "张顾问")
        val total = follow()
        shows(total, "客户到店看车")   // the screen's first list (客户跟进) has come: it can't replace 桩脚跟进's
        tap(total.findViewById<View>(R.id.gzrz_dx))   // 桩脚跟进
        shows(total, "会员到店保养，约下周回访")
        tap(total, "会员到店保养，约下周回访")
        val follow = follow()
        assertEquals(MemberFollowActivity::class.java, follow.javaClass)
        shows(follow, "粤B12345")
        assertEquals(listOf("李四", "会员到店保养，约下周回访", "电话", "A级", "粤B12345"), listOf(R.id.tvCustomerFollowupName, R.id.edtCustomerFollowupContent,
            R.id.btnCustomerFollowupType, R.id.btnCustomerFollowupLevel, R.id.edtMemberLp).map { reach(follow.findViewById<TextView>(it)).text.toString() })
        assertEquals("客户", label(follow.findViewById(R.id.tvCustomerFollowupName)))
    }
}
