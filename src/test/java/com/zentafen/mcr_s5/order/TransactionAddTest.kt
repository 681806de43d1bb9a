package com.zentafen.mcr_s5.order

import android.widget.TextView
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.order.TransactionAddActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Job 64: a payment is recorded on an order from its details' 收款 (pay channel 现金 from the dictionaries loaded at login, a042/add). */
class TransactionAddTest : OrderJobTest() {

    @Test fun recordsThePayment() {
        seedOrder("A420P1", "王五")
        val activity = action(details(), "收款") as TransactionAddActivity
        val b = activity.binding!!
        assertEquals(listOf("收款", "收入确认"), listOf(b.btnTransactionType.text.toString(), b.btnItemSubmit.text.toString()))
        tap(b.btnItemSubmit)   // no amount: refused
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast())
        type(b.edtTransactionMoney, "5000")
        tap(b.btnTransactionStatus1)
        tap(ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.icon_btn))
        tap(b.btnItemSubmit)
        waitUntil { activity.isFinishing }
        val payment = server.records("a042").values.single()
        assertEquals(listOf("A420P1", "5000", "A04200_C_PAYCHANNEL_0000"), listOf(payment["C_ORDER_ID"], payment["B_AMOUNT"], payment["C_PAYCHANNEL"]))
        assertEquals("收款", payment["C_TYPE_DD_NAME"])   // the order's records list it as 类型：收款
    }
}
