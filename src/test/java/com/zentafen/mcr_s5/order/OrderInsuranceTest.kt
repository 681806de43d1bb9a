package com.zentafen.mcr_s5.order

import android.app.Activity
import android.content.ContextWrapper
import android.view.View
import android.widget.EditText
import com.zentafen.mcr_s5.JobTest
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.custom.RemarkDialog
import com.zentafen.mcr_s5.old.rowView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** 保险管理 -> an insurance row -> its details, edited and saved (a803/info, a803/edit). */
class OrderInsuranceTest : JobTest() {

    @Test fun editAndSaveAnInsurance() {
        server.records("a803")["A803I1"] = mutableMapOf<String, Any>("C_ID" to "A803I1", "C_KH_NAME" to "孙八",
            "C_KH_PHONE" to "13600000000", "C_SFZJ_DD_ID" to "A803_C_SFZJ_0001", "C_BILLING" to "甲公司", "B_KPJ" to "150000",
            "C_A49600_C_ID" to "b1", "C_A49600_C_NAME" to "轿车", "C_VIN" to "LVIN0003", "X_SFZJYY" to "客户自保",
            "C_STATUS_DD_ID" to "A80300_C_STATUS_0000", "D_CREATE_TIME" to "2026-12-13 09:00")
        val list = openApp(startApp(), "保险管理")
        waitUntil { texts(list.window.decorView).lines().contains("孙八") }
        press(list.window.decorView, "孙八")
        val form = follow()
        waitUntil { form.findViewById<EditText>(R.id.edt_insurance_name).text.toString() == "孙八" }
        assertEquals(listOf<String>(), unlabelled(form.window.decorView))   // 是否做进, 保险日期, 门店 ... each by name
        type(form.findViewById<EditText>(R.id.edt_insurance_kpmc), "")
        tap(form.findViewById<View>(R.id.btn_insurance_commit))
        assertEquals("请输入开票名称", ShadowToast.getTextOfLatestToast())
        assertEquals("甲公司", server.records("a803")["A803I1"]!!["C_BILLING"])
        type(form.findViewById<EditText>(R.id.edt_insurance_kpmc), "乙公司")
        tap(form.findViewById<View>(R.id.btn_insurance_commit))
        waitUntil { form.isFinishing }
        assertEquals("乙公司", server.records("a803")["A803I1"]!!["C_BILLING"])
    }

    /** The details' 评论 tab lists the comments (a465/list); 回复 under one posts the reply (a465/add), shown under it. */
    @Test fun repliesToAComment() {
        server.records("a803")["A803I1"] = mutableMapOf<String, Any>("C_ID" to "A803I1", "C_KH_NAME" to "孙八",
            "C_BILLING" to "甲公司", "C_STATUS_DD_ID" to "A80300_C_STATUS_0000", "D_CREATE_TIME" to "2026-12-13 09:00")
        server.records("a465")["K1"] = mutableMapOf<String, Any>("C_ID" to "K1", "C_OBJECTID" to "A803I1", "X_REMARK" to "保单寄出了吗",
            "C_CREATOR_ROLENAME" to "李经理")
        replyToComment("保险管理", "孙八", R.id.edt_insurance_name, "保单寄出了吗", R.id.comment_adapter_07f0, "今天寄出")
        assertEquals("K1", server.records("a465").values.single { it["X_REMARK"] == "今天寄出" }["C_FATHERID"])
        val dialog = ShadowDialog.getShownDialogs().single { it is RemarkDialog }
        val form = generateSequence(dialog.context) { (it as? ContextWrapper)?.baseContext }.filterIsInstance<Activity>().first()
        fun y(text: String, id: Int) = IntArray(2).also { reach(rowView(form, text, id)).getLocationOnScreen(it) }[1]
        assertTrue(y("今天寄出", R.id.tv_comment) > y("保单寄出了吗", R.id.comment_adapter_07ee))   // the reply below what it answers
        val reply = reach(rowView(form, "今天寄出", R.id.tv_reply_name)).parent as View   // its author (the login) first, 回复, the one answered
        assertEquals(listOf("王销售", "回复", "李经理", "今天寄出"), texts(reply).lines().take(4))
    }
}
