package com.zentafen.mcr_s5.customer

import android.view.View
import android.widget.EditText
import com.zentafen.mcr_s5.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/** A row's 转出 asks a type and a reason and files a transfer-out approval for the store. */
class CustomerTransferTest : CustomerJob() {

    @Test
    fun filesTheTransferApproval() {
        seed("C1", "李四")
        customerTab("李四")
        press(list, "转出")
        val form = dialog()
        assertEquals(listOf("转出", "转出类型", "转出理由", "取消", "确定"), texts(form).lines().filter { it.isNotBlank() })   // title, type, reason, then the buttons
        assertEquals(listOf("转出类型", "转出理由"), listOf(R.id.input_type, R.id.input_content).map { label(form.findViewById(it)) })
        val (cancel, sure) = listOf(R.id.cancel_button, R.id.sure_button).map { IntArray(2).also { p -> reach(form.findViewById<View>(it)).getLocationOnScreen(p) } }
        assertTrue(cancel[1] == sure[1] && cancel[0] < sure[0])
        type(form.findViewById<EditText>(R.id.input_content), "客户搬家")
        tap(form.findViewById<View>(R.id.sure_button))
        assertEquals("请选择转出类型", ShadowToast.getTextOfLatestToast())
        assertTrue(server.records("a425").isEmpty())
        tap(form.findViewById<View>(R.id.input_type))
        tap(dialog().findViewById<View>(R.id.icon_btn))
        tap(form.findViewById<View>(R.id.sure_button))
        waitUntil { server.records("a425").isNotEmpty() }
        val approval = server.records("a425").values.single()
        assertEquals("C1", approval["C_OBJECT_ID"])
        assertEquals("A42500_C_TYPE_0004", approval["C_TYPE_DD_ID"])
        assertEquals("S001", approval["C_VOUCHERID"])
        assertEquals("客户搬家", approval["X_REMARK"])
        assertEquals(false, (approval["C_REMARK_TYPE_DD_ID"] as String?).isNullOrEmpty())
    }
}
