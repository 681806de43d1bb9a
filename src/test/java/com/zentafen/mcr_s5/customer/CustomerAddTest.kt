package com.zentafen.mcr_s5.customer

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import com.zentafen.mcr_s5.JobTest
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.customer.CustomerAddActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Job 32: add a customer from the customer list's '+' (CustomerListActivity's Intent). */
class CustomerAddTest : JobTest() {

    private fun open() = launch(CustomerAddActivity::class.java, Intent()
        .putExtra("C_APPSOURCE_DD_ID", "A41500_C_APPSOURCE_0003").putExtra("intent_type", "customer"))

    @Test
    fun addsCustomerAndReturnsItsId() {
        val screen = open()
        screen.findViewById<EditText>(R.id.tvModuleCustomerAddName).setText("张三")
        screen.findViewById<EditText>(R.id.edtModuleCustomerAddPhone).setText("13800138000")
        screen.findViewById<android.view.View>(R.id.btnModuleCustomerAddCommit).performClick()
        waitUntil { screen.isFinishing }
        val saved = server.records("a415").values.single()
        assertEquals("张三", saved["C_NAME"])
        assertEquals("13800138000", saved["C_PHONE"])
        assertEquals("A41500_C_APPSOURCE_0003", saved["C_APPSOURCE_DD_ID"])
        assertEquals(5, shadowOf(screen).resultCode)
        assertEquals(saved["C_ID"], shadowOf(screen).resultIntent.getStringExtra("customerId"))
    }

    @Test
    fun emptyNameSendsNothing() {
        val screen = open()
        screen.findViewById<EditText>(R.id.edtModuleCustomerAddPhone).setText("13800138000")
        screen.findViewById<android.view.View>(R.id.btnModuleCustomerAddCommit).performClick()
        Thread.sleep(200)
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        assertEquals("客户姓名不能为空", ShadowToast.getTextOfLatestToast())
        assertTrue(server.records("a415").isEmpty())
        assertTrue(!screen.isFinishing)
    }
}
