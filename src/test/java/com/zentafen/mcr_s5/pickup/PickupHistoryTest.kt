package com.zentafen.mcr_s5.pickup

import android.view.View
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.pickup.PickupDetailsActivity
import com.zentafen.mcr_s5.old.shows
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** A signed order's row opens its signing history; an agreement prints on the printer picked of the store's two, and opens as its page. */
class PickupHistoryTest : PickupTest() {
    @Test
    fun signedAgreementOpensInTheWebScreen() {
        server.records("a652")["DEV1"] = linkedMapOf("C_ID" to "DEV1", "C_NAME" to "前台打印机", "C_TYPE_DD_ID" to "A65200_C_TYPE_0002")
        server.records("a652")["DEV2"] = linkedMapOf("C_ID" to "DEV2", "C_NAME" to "后台打印机", "C_TYPE_DD_ID" to "A65200_C_TYPE_0002")
        server.records("b007")["B007H1"] = linkedMapOf("C_ID" to "B007H1", "C_NAME" to "接车协议")
        seedOrder("htList" to listOf(mapOf("C_ID" to "B007H1", "C_NAME" to "接车协议", "C_CREATOR_ROLENAME" to "王五")))
        val screen = openOrder()
        shows(screen, "合同类型:接车协议")
        tap(screen.findViewById<View>(R.id.btn_print))
        waitUntil { ShadowDialog.getLatestDialog()?.let { texts(it.window!!.decorView).contains("后台打印机") } == true }
        press(ShadowDialog.getLatestDialog().window!!.decorView, "后台打印机")
        waitUntil { ShadowToast.getTextOfLatestToast() == "打印任务已执行" }
        assertEquals("DEV2", server.records("b007")["B007H1"]!!["C_A65200_C_ID"])
        tap(screen.findViewById<View>(R.id.btn_open_contract))
        val web = follow()
        assertTrue(web.intent.getStringExtra("web_general_url")!!.contains("/files/doc-B007H1"))
        assertEquals("合同", web.intent.getStringExtra("form_type"))
        press(screen.window.decorView, "编辑接车单")
        assertEquals(PickupDetailsActivity::class.java, follow().javaClass)
    }
}
