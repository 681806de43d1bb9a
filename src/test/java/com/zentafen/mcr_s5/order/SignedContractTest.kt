package com.zentafen.mcr_s5.order

import com.zentafen.mcr_s5.activity.order.OrderSignedContractActivity
import com.zentafen.mcr_s5.old.pick
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** A contract of the order's history is sent to an outside signer (更多操作 -> 发起合同, b007/send). */
class SignedContractTest : OrderJobTest() {

    @Test fun sendsTheContractToTheOtherParty() {
        server.records("a838")["C1"] = mutableMapOf<String, Any>("C_ID" to "C1", "C_NAME" to "某服务公司")
        val history = templateHistory()
        press(history.window.decorView, "更多操作")
        val menu = ShadowDialog.getLatestDialog().window!!.decorView
        settle { texts(menu).contains("发起合同") }
        press(menu, "发起合同")
        val activity = follow() as OrderSignedContractActivity
        val b = activity.binding!!
        tap(b.btnFqfCompany)   // the company, picked from the list the server sends
        waitUntil { ShadowDialog.getLatestDialog().window!!.decorView !== menu }
        pick("某服务公司")
        tap(b.btnJsfType)
        pick("外部账号")   // the wheel turned to it and confirmed: the dialog writes it on the button
        assertEquals("外部账号", b.btnJsfType.text.toString())
        assertEquals(listOf<String>(), unlabelled(activity.window.decorView))   // 姓名, 手机号, 企业名称 ... each by name
        tap(b.btnOrderCommit)   // an outside signer needs a name
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast())
        assertNull(server.records("b007")["B007000000C1"]!!["C_OPERATION"])
        type(b.edtJsfJbr, "李四")
        type(b.edtJsfSjh, "13800000000")
        type(b.edtJsfQymc, "某企业")
        tap(b.btnOrderCommit)
        waitUntil { activity.isFinishing }
        val sent = server.records("b007")["B007000000C1"]!!
        assertEquals(listOf("send", "李四", "13800000000"), listOf(sent["C_OPERATION"], sent["jsfName"], sent["jsfPhone"]))
        assertEquals(listOf("1", "C1", "2"), listOf(sent["I_FQFLX"], sent["C_FQFGSZT_ID"], sent["I_JSFLX"]))   // the parties picked are sent too
    }
}
