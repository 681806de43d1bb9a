package com.zentafen.mcr_s5.approve

import android.app.Activity
import android.view.View
import com.zentafen.mcr_s5.JobTest
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.approve.ApprovalOfListActivity
import com.zentafen.mcr_s5.activity.approve.ApprovalScheduleActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Jobs 121 (approval centre counts), 122 (list of a type: approve / reject) and 123 (approval progress). */
class ApprovalTest : JobTest() {

    /** A customer-defeat approval waiting for the logged-in user; from the launcher to its list. */
    private fun waitingList(): Activity {
        server.records("a425")["AP1"] = linkedMapOf<String, Any>("C_ID" to "AP1", "C_TYPE_DD_ID" to "A42500_C_TYPE_0000",
            "C_TYPE_DD_NAME" to "客户战败", "C_STATUS_DD_ID" to "A42500_C_STATUS_0000", "C_STATUS_DD_NAME" to "审批中",
            "C_A41500_C_NAME" to "王先生", "C_APPLY_NAME" to "李顾问", "C_APPROVAL_NAME" to "王经理")
        val main = startApp()
        main.findViewById<View>(R.id.conLeft).performClick()   // the home tab's approvals corner
        val centre = follow()
        waitUntil { texts(centre.window.decorView).contains("客户战败") }
        press(centre.window.decorView, "客户战败")
        val list = follow()
        assertTrue(list is ApprovalOfListActivity)
        waitUntil { texts(list.window.decorView).contains("王先生") }
        return list
    }

    @Test
    fun approveFromTheCentre() {
        val list = waitingList()
        press(list.window.decorView, "拒绝")   // a rejection needs a reason
        val dialog = ShadowDialog.getLatestDialog()
        press(dialog.window!!.decorView, "确定")
        assertEquals("请输入驳回理由", ShadowToast.getTextOfLatestToast())
        dialog.dismiss()
        press(list.window.decorView, "同意")
        waitUntil { server.records("a425")["AP1"]!!["C_STATUS_DD_ID"] == "A42500_C_STATUS_0001" }
        press(list.window.decorView, "已审批")   // the item shows its new state
        waitUntil { texts(list.window.decorView).lines().contains("已通过") && !texts(list.window.decorView).contains("审批中") }
    }

    @Test
    fun progressListsTheApprovalSteps() {
        val list = waitingList()
        press(list.window.decorView, "审批进度")
        val schedule = follow() as ApprovalScheduleActivity
        waitUntil { texts(schedule.window.decorView).contains("王经理") }
        assertTrue(texts(schedule.window.decorView).contains("审批中"))
    }
}
