package com.zentafen.mcr_s5.customer

import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import com.zentafen.mcr_s5.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** 更多操作 > 战败 asks a type and a reason and files a defeat approval; a dormant customer's 激活 files an activation. */
class CustomerDefeatTest : CustomerJob() {

    private fun approvals() = server.records("a425").values.toList()

    @Test
    fun defeatsWithReasonAndActivatesDormant() {
        seed("C1", "李四")
        seed("C2", "王五", "C_STATUS_DD_ID" to "A41500_C_STATUS_0003", "D_CREATE_TIME" to "2026-11-01 10:00:00")
        server.records("user")["1"]!!["C_APPROVAL_ID"] = "U031000001"   // the user is their own 上级: what they file waits on them
        val main = customerTab("李四")
        more("战败")
        val form = dialog()
        tap(form.findViewById<View>(R.id.btnConfirm))
        assertEquals("请选择战败类型", ShadowToast.getTextOfLatestToast())
        System.setProperty("robolectric.useRealSpinnerSelection", "true")   // the picked row's view goes to the listener, as on a phone
        reach(form.findViewById<Spinner>(R.id.sItems)).setSelection(1)
        readList(form)
        ShadowLooper.idleMainLooper()
        tap(form.findViewById<View>(R.id.btnConfirm))
        assertEquals("请输入战败理由", ShadowToast.getTextOfLatestToast())
        assertTrue(approvals().isEmpty())
        type(form.findViewById<EditText>(R.id.etContent), "已购竞品")
        tap(form.findViewById<View>(R.id.btnConfirm))
        waitUntil { approvals().isNotEmpty() }
        val defeat = approvals().single()
        assertEquals("C1", defeat["C_OBJECT_ID"])
        assertEquals("A42500_C_TYPE_0000", defeat["C_TYPE_DD_ID"])
        assertEquals("已购竞品", defeat["X_REMARK"])
        waitUntil { ShadowToast.getTextOfLatestToast() == "操作成功" }

        waitShown("激活") { list }   // the list read again after the defeat
        scrollTo(list, "激活")   // 王五's row
        press(list, "激活")
        press(dialog(), "确定")
        waitUntil { approvals().size == 2 }
        val activate = approvals().first { it["C_OBJECT_ID"] == "C2" }
        assertEquals("A42500_C_TYPE_0001", activate["C_TYPE_DD_ID"])

        press(screen(main), "首页")
        tap(main.findViewById<View>(R.id.conLeft))   // the home's approvals corner: the centre names each type it counts
        val centre = follow()
        waitUntil { texts(screen(centre)).lines().containsAll(listOf("战败", "激活")) }
        press(screen(centre), "战败")
        val defeats = follow()
        waitUntil { defeats.findViewById<TextView>(R.id.cardview_item_customer_name)?.text.toString() == "李四" }   // the row heads with the customer, not the reason
        press(screen(defeats), "审批进度")
        val steps = follow()
        waitUntil { texts(steps.findViewById(R.id.rlApprovalList)).startsWith("审批人\n审批状态\n审批时间\n备注\n王销售\n") }   // the approver named
    }
}
