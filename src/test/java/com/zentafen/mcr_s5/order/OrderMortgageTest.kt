package com.zentafen.mcr_s5.order

import android.view.View
import com.zentafen.mcr_s5.JobTest
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.order.other.OrderMortgageActivity
import com.zentafen.mcr_s5.old.rowView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** 按揭管理 -> a mortgage row -> its details, edited (an account picked from a800/list) and saved (a802/info, a802/edit); its 评论 tab lists each comment with its replies. */
class OrderMortgageTest : JobTest() {

    @Test fun editAndSaveAMortgage() {
        server.records("a802")["A802M1"] = mutableMapOf<String, Any>("C_ID" to "A802M1", "C_LXR" to "周九",
            "C_PHONE" to "13500000000", "C_BILLING" to "甲公司", "B_KPJ" to "150000", "C_A49600_C_ID" to "b1",
            "C_CARTYPE_DD_ID" to "A80100_C_CARTYPE_0000", "D_SEND_TIME" to "2026-12-01", "B_DKE" to "50000", "B_FD" to "2",
            "C_A800SKZH_C_ID" to "k1", "C_DKNX_DD_ID" to "n1", "B_AJLXDS" to "3", "B_AJSXF" to "500", "B_GZDYF" to "300",
            "C_A80000AJ_C_ID" to "g1", "C_A80000YH_C_ID" to "y1", "B_ZFLR" to "100", "B_ZSSXF" to "100", "B_SXGWTC" to "50",
            "C_STATUS_DD_ID" to "A80200_C_STATUS_0000", "D_CREATE_TIME" to "2026-12-13 09:00")
        val list = openApp(startApp(), "按揭管理")
        waitUntil { texts(list.window.decorView).lines().contains("周九") }
        press(list.window.decorView, "周九")
        val form = follow() as OrderMortgageActivity
        waitUntil { form.binding.edtMortgageContact.text.toString() == "周九" }
        assertEquals(listOf<String>(), unlabelled(form.window.decorView))   // 开单类型, 联系人, 电话 ... each by name; 过户 only for a used car
        assertFalse(form.binding.btnMortgageGhsj.isShown)
        type(form.binding.edtMortgageBilling, "")
        tap(form.binding.btnMortgageCommit)
        assertEquals("请输入开票单位", ShadowToast.getTextOfLatestToast())
        assertEquals("甲公司", server.records("a802")["A802M1"]!!["C_BILLING"])
        type(form.binding.edtMortgageBilling, "乙公司")
        server.records("a800")["k2"] = mutableMapOf<String, Any>("C_ID" to "k2", "C_NAME" to "乙账户", "C_TYPE_DD_ID" to "A80000_C_TYPE_0004")
        tap(form.binding.btnMortgageSkzh)
        waitUntil { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.icon_btn) != null }
        tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.icon_btn))
        assertEquals("乙账户", form.binding.btnMortgageSkzh.text.toString())
        type(form.binding.edtMortgageLoanAmount, "60000")   // 按揭利息分利 = 贷款额 x 费点 follows the new loan amount
        tap(form.binding.btnMortgageCommit)
        waitUntil { form.isFinishing }
        assertEquals("乙公司", server.records("a802")["A802M1"]!!["C_BILLING"])
        assertEquals("k2", server.records("a802")["A802M1"]!!["C_A800SKZH_C_ID"])
        assertEquals("1200.0", server.records("a802")["A802M1"]!!["B_AJLXFL"])
    }

    @Test fun commentsShowWithTheirReplies() {
        server.records("a802")["A802M1"] = mutableMapOf<String, Any>("C_ID" to "A802M1", "C_LXR" to "周九", "D_CREATE_TIME" to "2026-12-13 09:00")
        server.records("a465")["K1"] = mutableMapOf<String, Any>("C_ID" to "K1", "C_OBJECTID" to "A802M1", "X_REMARK" to "首付已到", "C_CREATOR_ROLENAME" to "李经理")
        server.records("a465")["K2"] = mutableMapOf<String, Any>("C_ID" to "K2", "C_OBJECTID" to "A802M1", "C_FATHERID" to "K1", "X_REMARK" to "收到", "C_CREATOR_ROLENAME" to "王销售")
        val list = openApp(startApp(), "按揭管理")
        waitUntil { texts(list.window.decorView).lines().contains("周九") }
        press(list.window.decorView, "周九")
        val form = follow() as OrderMortgageActivity
        tap(form.findViewById<View>(R.id.btn_comment))
        val comments = form.binding.commentList
        waitUntil { texts(comments).lines().containsAll(listOf("首付已到", "收到")) }
        assertEquals(1, comments.adapter!!.itemCount)
        val reply = reach(rowView(form, "收到", R.id.reply_adapter_0909)).parent as View   // its author first, 回复, the one answered
        assertEquals(listOf("王销售", "回复", "李经理", "收到"), texts(reply).lines().take(4))
    }
}
