package com.zentafen.mcr_s5.order

import android.view.View
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.main.GeneralWebActivity
import com.zentafen.mcr_s5.activity.order.FileHistoryActivity
import com.zentafen.mcr_s5.activity.order.file.GeneralTicketContractActivity
import com.zentafen.mcr_s5.bean.ThirdPartyBean
import com.zentafen.mcr_s5.network.DownloadPaths
import com.zentafen.mcr_s5.old.pick
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** An order's signing history (view, print, download), and signing the general service contract again. */
class FileHistoryTest : OrderJobTest() {

    private lateinit var details: android.app.Activity

    private fun history(kind: String): FileHistoryActivity {
        seedOrder("O1", "王五", "htList" to listOf(mapOf("C_ID" to "B007000000F1", "C_NAME" to kind, "C_STATUS_DD_NAME" to "已签署", "D_CREATE_TIME" to "2026-12-01 10:00:00")))
        server.records("b007")["B007000000F1"] = mutableMapOf<String, Any>("C_ID" to "B007000000F1", "C_NAME" to kind)
        details = details()
        val history = contract(details, kind) as FileHistoryActivity
        settle(history) { shows(history, "合同类型:$kind") }
        return history
    }

    @Test fun viewsAndPrintsASignedContract() {
        server.records("a652")["D1"] = mutableMapOf<String, Any>("C_ID" to "D1", "C_NAME" to "前台打印机", "C_TYPE_DD_ID" to "A65200_C_TYPE_0002")
        server.records("b007")["B007000000D1"] = mutableMapOf<String, Any>("C_ID" to "B007000000D1", "C_A42000_C_ID" to "O1",
            "C_TYPE_DD_ID" to "S103_C_TYPE_0003", "D_CREATE_TIME" to "2026-12-02 10:00:00")   // the order's 定金合同 (OrderSignedByActivity's link)
        val history = history("正式合同")
        settle(history) { readList(history.window.decorView).contains("合同类型:定金合同") }
        press(history.window.decorView, "打印")
        settle(history) { ShadowToast.getTextOfLatestToast() == "打印任务已执行" }
        assertEquals("D1", server.records("b007")["B007000000F1"]!!["C_A65200_C_ID"])
        press(history.window.decorView, "下载")
        settle(history) { ShadowToast.getTextOfLatestToast().startsWith("下载成功") }
        assertTrue(File(DownloadPaths.getMatchDir(), "正式合同20261201100000.json").readText().contains("B007000000F1"))
        press(history.window.decorView, "在线预览")
        val web = follow()
        assertTrue(web is GeneralWebActivity && web.intent.getStringExtra("web_general_url")!!.contains("B007000000F1"))
    }

    @Test fun signsTheServiceContractAgain() {
        server.records("a838")["C1"] = mutableMapOf<String, Any>("C_ID" to "C1", "C_NAME" to "某服务公司")
        val history = history("服务合同")
        press(history.window.decorView, "重新签署服务合同")
        val form = follow() as GeneralTicketContractActivity
        val b = form.binding!!
        settle(form) { shows(form, "服务合同") && !ShadowDialog.getLatestDialog().isShowing }   // its loading closed: the order's answer filled the form
        assertEquals(listOf("服务费", "定金", "余款", "车架号"), listOf(b.costText, b.depositText, b.balanceText, b.vinEdit).map { label(it) })   // the order's amounts by name
        tap(b.commitButton)
        assertEquals("请选择甲方类型", ShadowToast.getTextOfLatestToast())
        tap(b.fqfTypeButton)
        pick("个人")
        type(b.jNameEdit, "王五"); type(b.jAddressEdit, "某路1号"); type(b.jContactEdit, "王五"); type(b.jPhoneEdit, "13900000000")
        tap(b.btnContractJCompany)
        settle { ShadowDialog.getLatestDialog().findViewById<View>(R.id.icon_btn) != null && ShadowDialog.getLatestDialog().isShowing }
        pick("某服务公司")
        assertEquals(listOf("个人", "某服务公司"), listOf(b.fqfTypeButton.text.toString(), b.btnContractJCompany.text.toString()))
        type(b.serviceEdit, "保养"); type(b.targetEdit, "整车"); type(b.daysEdit, "一年"); type(b.otherEdit, "无")
        tap(b.commitButton)
        val web = follow()
        assertTrue(web is GeneralWebActivity)
        val signed = server.records("b007").values.last()
        assertEquals(listOf("O1", "S013_C_TYPE_0007", "2", "C1"), listOf(signed["C_A42000_C_ID"], signed["C_TYPE_DD_ID"], signed["C_JF_TYPE"], (signed["dzqGz"] as Map<*, *>)["C_FQFGSZT_ID"]))
        val again = contract(details, "模板合同")   // the order's contracts: this one signed for the company
        settle(again) { readList(again.window.decorView).contains("操作人:王销售") }
        assertEquals(listOf("单位", "某服务公司"), sendAgain(again, "操作人:王销售"))
    }

    @Test fun downloadsATemplateContract() {
        val history = templateHistory()
        press(history.window.decorView, "下载")
        settle(history) { ShadowToast.getTextOfLatestToast().orEmpty().startsWith("下载成功") }
        assertTrue(java.io.File(DownloadPaths.matchDir).list()!!.any { it.startsWith("模板合同") && it.endsWith(".json") })
    }
}
