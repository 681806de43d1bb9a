package com.zentafen.mcr_s5.customer

import android.view.View
import android.widget.EditText
import com.zentafen.mcr_s5.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The 客户 tab's '+' adds a customer (a415/add); the list shows it on return. */
class CustomerAddTest : CustomerJob() {

    @Test
    fun addsCustomerAndListsIt() {
        seed("C1", "李四")
        val main = customerTab("李四")
        tap(tab.findViewById<View>(R.id.LinRight))
        val screen = follow()
        // the title first, then only the fields the form sends, each named, and 提交 (no 来源渠道 twice, no buttons that do nothing)
        assertEquals(listOf("潜客信息", "客户姓名", "客户电话", "查重", "微信号", "地址", "备注", "提交"), texts(screen(screen)).lines().filter { it.isNotBlank() })
        assertEquals(listOf("客户姓名", "客户电话", "微信号", "地址", "备注"), listOf(R.id.tvModuleCustomerAddName, R.id.edtModuleCustomerAddPhone,
            R.id.edtModuleCustomerAddWx, R.id.edtModuleCustomerAddAddress, R.id.edtModuleCustomerAddChooseRemark).map { label(screen.findViewById(it)) })
        type(screen.findViewById<EditText>(R.id.edtModuleCustomerAddPhone), "13800138000")
        tap(screen.findViewById<View>(R.id.btnModuleCustomerAddCommit))
        assertEquals("客户姓名不能为空", ShadowToast.getTextOfLatestToast())
        assertTrue(!screen.isFinishing)
        type(screen.findViewById<EditText>(R.id.tvModuleCustomerAddName), "张三")
        tap(screen.findViewById<View>(R.id.btnModuleCustomerAddCommit))
        waitUntil { screen.isFinishing }
        val saved = server.records("a415").values.single { it["C_NAME"] == "张三" }
        assertEquals("13800138000", saved["C_PHONE"])
        assertEquals("A41500_C_APPSOURCE_0003", saved["C_APPSOURCE_DD_ID"])
        assertEquals(5, shadowOf(screen).resultCode)
        assertEquals(saved["C_ID"], shadowOf(screen).resultIntent.getStringExtra("customerId"))
        back(screen, main)
        waitShown("张三") { list }
    }
}
