package com.zentafen.mcr_s5.order

import com.zentafen.mcr_s5.JobTest
import com.zentafen.mcr_s5.activity.order.other.OrderWarrantyActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** 质保管理 lists the warranties; a row opens OrderWarrantyActivity, which reads a804/info and saves a804/edit. */
class OrderWarrantyTest : JobTest() {

    private fun open(): OrderWarrantyActivity {
        server.records("a804")["A804W1"] = mutableMapOf<String, Any>("C_ID" to "A804W1", "C_VIN" to "LVIN0001",
            "C_A41500_C_NAME" to "王五", "D_CREATE_TIME" to "2026-12-13 09:00")
        val list = openApp(startApp(), "质保管理")
        waitUntil { texts(list.window.decorView).lines().containsAll(listOf("总计:1", "王五")) }
        press(list.window.decorView, "王五")
        return follow() as OrderWarrantyActivity
    }

    @Test fun showsAndSavesTheWarranty() {
        val activity = open()
        waitUntil { activity.binding!!.licenseEdit.text.toString() == "LVIN0001" }
        val b = activity.binding!!   // the VIN beside 车架号 (its hint too), the remark beside 备注; every field named, the unread ones gone
        assertEquals(listOf("车架号", "车架号", "备注"), listOf(label(b.licenseEdit), "${b.licenseEdit.hint}", label(b.mortgageFrameEdit)))
        assertEquals(listOf<String>(), unlabelled(activity.window.decorView))
        assertTrue(listOf(b.invoicingButton, b.saleButton, b.kpmcEdit).none { it.isShown })
        type(activity.binding!!.mortgageFrameEdit, "已核对")
        tap(activity.binding!!.commitButton)
        waitUntil { activity.isFinishing }
        assertEquals("已核对", server.records("a804")["A804W1"]!!["X_REMARK"])
    }

    @Test fun emptyVinSendsNothing() {
        val activity = open()
        waitUntil { activity.binding!!.licenseEdit.text.isNotEmpty() }
        type(activity.binding!!.licenseEdit, "")
        tap(activity.binding!!.commitButton)
        ShadowLooper.idleMainLooper()
        assertEquals("请输入VIN", ShadowToast.getTextOfLatestToast())
        assertTrue(!activity.isFinishing && server.records("a804")["A804W1"]!!["X_REMARK"] == null)
    }
}
