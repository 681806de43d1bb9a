package com.zentafen.mcr_s5.order

import android.view.View
import android.widget.EditText
import com.zentafen.mcr_s5.R
import org.junit.Assert.assertEquals
import org.junit.Test

/** The details' edit icon opens the order form filled from a420/info; saving sends a420/edit. */
class OrderEditTest : OrderJobTest() {
    @Test fun editsTheOrder() {
        seedOrder("O1", "王五", "C_CLUESOURCE_DD_ID" to "SRC1", "C_A41200_C_ID" to "CH1", "C_BILLING" to "王五")
        val details = details()
        tap(details.findViewById<View>(R.id.ivOrderDetailsEdit))
        val form = follow()
        val billing = form.findViewById<EditText>(R.id.edt_order_add_goods_billing)
        settle { billing.text.toString() == "王五" }
        assertEquals(listOf("全款时间", "出库时间", "开票价"),   // the rows an edit shows: D_SEND_TIME, D_SHSJ_TIME, a801.B_KPJ
            listOf(R.id.btn_order_over_time, R.id.tv_addOrder_delivery, R.id.edt_addOrder_kpPrice).map { label(form.findViewById(it)) })
        type(billing, "某某有限公司")
        tap(form.findViewById<View>(R.id.btn_order_add_goods_order))
        waitUntil { form.isFinishing }
        assertEquals(listOf("某某有限公司", "SRC1"), listOf(server.records("a420")["O1"]!!["C_BILLING"], server.records("a420")["O1"]!!["C_CLUESOURCE_DD_ID"]))
    }
}
