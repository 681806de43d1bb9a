package com.zentafen.mcr_s5.approve

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.zentafen.mcr_s5.JobTest
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.waitRows
import com.zentafen.mcr_s5.activity.approve.ApprovalOfListActivity
import com.zentafen.mcr_s5.activity.approve.ApprovalScheduleActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The approval centre's counts, a type's list (approve / reject) and the approval progress. */
class ApprovalTest : JobTest() {

    /** An approval of [applicant] (a u051 id, as the stand-in's own) for [approver] (a u031 id, as the list compares it). */
    private fun approval(id: String, name: String, status: String, applicant: String, approver: String, type: String = "客户战败") {
        server.records("a425")[id] = linkedMapOf<String, Any>("C_ID" to id, "C_TYPE_DD_ID" to "A42500_C_TYPE_" + if (type == "客户战败") "0000" else "0004",
            "C_TYPE_DD_NAME" to type, "C_STATUS_DD_ID" to "A42500_C_STATUS_$status", "C_STATUS_DD_NAME" to if (status == "0000") "审批中" else "已通过",
            "C_A41500_C_NAME" to name, "C_APPLY_ID" to applicant, "C_APPLY_NAME" to "李顾问", "C_APPROVAL_ID" to approver, "C_APPROVAL_NAME" to "王经理")
    }

    /** A customer-defeat approval waiting for the logged-in user; from the launcher to its list. */
    private fun waitingList(seen: (Activity) -> Unit = {}): Activity {
        approval("AP1", "王先生", "0000", "U051000002", "U031000001")
        val main = startApp()
        tap(main.findViewById<View>(R.id.conLeft))   // the home tab's approvals corner
        val centre = follow().also(seen)
        waitUntil { texts(centre.window.decorView).contains("客户战败") }
        press(centre.window.decorView, "客户战败")
        val list = follow()
        assertTrue(list is ApprovalOfListActivity)
        waitRows({ list.window.decorView }, listOf("王先生"), listOf())   // no next page in flight: its answer, late, is taken for a reload's
        return list
    }

    @Test
    fun approveFromTheCentre() {
        val list = waitingList()
        press(list.window.decorView, "拒绝")   // a rejection needs a reason
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("驳回理由", reach(dialog.findViewById<TextView>(R.id.input)).hint.toString())   // the empty line says what it asks
        press(dialog.window!!.decorView, "确定")
        assertEquals("请输入驳回理由", ShadowToast.getTextOfLatestToast())
        dialog.dismiss()
        press(list.window.decorView, "同意")
        waitUntil { server.records("a425")["AP1"]!!["C_STATUS_DD_ID"] == "A42500_C_STATUS_0001" }
        waitUntil { !texts(list.window.decorView).contains("王先生") }   // the waiting list read again, as the user sees it go
        press(list.window.decorView, "已审批")   // the item shows its new state
        waitUntil { texts(list.window.decorView).lines().contains("已通过") && !texts(list.window.decorView).contains("审批中") }
    }

    @Test
    fun batchApprovalSendsOnlyTheRowsTicked() {   // 批量审批: what was approved before is not sent again with the next batch
        approval("AP2", "赵先生", "0000", "U051000002", "U031000001")
        val list = waitingList()
        waitRows({ list.window.decorView }, listOf("王先生", "赵先生"), listOf())
        press(list.window.decorView, "批量审批")
        waitRows({ list.window.decorView }, listOf("王先生", "赵先生"), listOf())   // the rows laid out again, with their boxes
        scrollTo(list.window.decorView, "王先生")
        press(list.window.decorView, "王先生")
        press(list.window.decorView, "同意")
        waitUntil { server.records("a425")["AP1"]!!["C_STATUS_DD_ID"] == "A42500_C_STATUS_0001" }
        waitRows({ list.window.decorView }, listOf("赵先生"), listOf("王先生"))
        press(list.window.decorView, "赵先生")
        waitRows({ list.window.decorView }, listOf("赵先生"), listOf())
        press(list.window.decorView, "拒绝")
        val dialog = ShadowDialog.getLatestDialog()
        type(dialog.findViewById<TextView>(R.id.input), "资料不全")
        press(dialog.window!!.decorView, "确定")
        waitUntil { server.records("a425")["AP2"]!!["C_STATUS_DD_ID"] == "A42500_C_STATUS_0002" }
        assertEquals("A42500_C_STATUS_0001", server.records("a425")["AP1"]!!["C_STATUS_DD_ID"])   // the approved one stays approved
    }

    @Test
    fun progressListsTheApprovalSteps() {
        val list = waitingList()
        press(list.window.decorView, "审批进度")
        val schedule = follow() as ApprovalScheduleActivity
        waitUntil { texts(schedule.window.decorView).contains("王经理") }
        assertTrue(texts(schedule.window.decorView).contains("审批中"))
        val (title, steps) = listOf(R.id.headtoolbar_title, R.id.rlApprovalList).map { IntArray(2).also(schedule.findViewById<View>(it)::getLocationOnScreen)[1] }
        assertTrue("$title, $steps", title < steps)   // the title first, then the steps under their column names
        assertTrue(texts(schedule.findViewById(R.id.rlApprovalList)).startsWith("审批人\n审批状态\n审批时间\n备注\n王经理\n"))
    }

    @Test
    fun tabsListTheirOwnApprovals() {   // 待审批 / 已审批 by status, 我的申请 by applicant: the matching rows show, the others not
        approval("AP2", "赵先生", "0001", "U051000002", "U031000001")
        approval("AP3", "钱先生", "0000", "U051000001", "U031000002", "客户转出")
        lateinit var centre: Activity
        val list = waitingList { centre = it }
        waitRows({ list.window.decorView }, listOf("王先生"), listOf("赵先生", "钱先生"))
        press(list.window.decorView, "已审批")
        waitRows({ list.window.decorView }, listOf("赵先生"), listOf("王先生", "钱先生"))
        press(centre.window.decorView, "我的申请")
        waitUntil { texts(centre.window.decorView).let { "客户转出" in it && "客户战败" !in it } }
        press(centre.window.decorView, "客户转出")
        val mine = follow()
        waitRows({ mine.window.decorView }, listOf("钱先生"), listOf("王先生"))
    }
}
