package com.zentafen.mcr_s5.order

import android.view.View
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.order.file.OrderOutboundFileActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/** An order's vehicle outbound document (出库单), opened from its approval row, goes for approval (a425 type 0022). */
class OutboundFileTest : OrderJobTest() {

    @Test fun sendsTheOutboundDocumentForApproval() {
        seedOrder("O1", "王五", "C_A70600_C_ID" to "B1", "C_A70600_C_NAME" to "奥迪", "C_A49600_C_ID" to "M1", "C_A49600_C_NAME" to "A6L", "C_ADDRESS" to "某路1号")
        server.records("a425")["AP1"] = linkedMapOf<String, Any>("C_ID" to "AP1", "C_OBJECT_ID" to "O1", "C_TYPE_DD_ID" to "A42500_C_TYPE_0022",
            "C_TYPE_DD_NAME" to "出库单", "C_STATUS_DD_ID" to "A42500_C_STATUS_0000", "C_STATUS_DD_NAME" to "审批中",
            "C_A41500_C_NAME" to "王五", "C_APPLY_NAME" to "李顾问", "C_APPROVAL_ID" to "U031000001", "C_APPROVAL_NAME" to "王经理")
        val main = startApp()
        tap(main.findViewById<View>(R.id.conLeft))   // the home tab's approvals corner
        val centre = follow()
        settle(centre) { shows(centre, "出库单") }
        press(centre.window.decorView, "出库单")
        val list = follow()
        settle(list) { shows(list, "王五") }
        press(list.window.decorView, "王五")
        val form = follow() as OrderOutboundFileActivity
        val b = form.binding!!
        settle(form) { b.sjrEdit.text.toString() == "王五" && b.brandButton.text.toString() == "奥迪" }
        tap(b.commitButton)
        assertEquals("请输入外观/内饰颜色", ShadowToast.getTextOfLatestToast())
        assertEquals(1, server.records("a425").size)
        type(b.colorEdit, "白/黑"); type(b.vinEdit, "LVIN0000000000001"); type(b.fdjqhEdit, "E123"); type(b.qcEdit, "HG1")
        type(b.rksjButton, "2026-12-01"); type(b.cksjButton, "2026-12-13"); type(b.cybhEdit, "CY1"); type(b.jfglsEdit, "12"); type(b.remarkEdit, "无")
        tap(b.commitButton)
        settle(form) { form.isFinishing }
        assertEquals("已提交审批", ShadowToast.getTextOfLatestToast())
        val sent = server.records("a425").values.last()
        val doc = sent["dzqCk"] as Map<*, *>
        assertEquals(listOf("O1", "A42500_C_TYPE_0022", "LVIN0000000000001", "王五"), listOf(sent["C_OBJECT_ID"], sent["C_TYPE_DD_ID"], doc["C_VIN"], doc["C_BUYNAME"]))
    }
}
