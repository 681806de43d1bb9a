package com.zentafen.mcr_s5.order

import android.widget.TextView
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.order.TransactionAddActivity
import com.zentafen.mcr_s5.old.rowView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** A payment is recorded on an order from its details' 收款 (pay channel 现金 from the dictionaries loaded at login, a042/add). */
class TransactionAddTest : OrderJobTest() {

    @Test fun recordsThePayment() {
        seedOrder("A420P1", "王五")
        val activity = action(details(), "收款") as TransactionAddActivity
        val b = activity.binding!!
        assertEquals(listOf("收款", "收入确认"), listOf(b.btnTransactionType.text.toString(), b.btnItemSubmit.text.toString()))
        assertEquals(listOf("收款方式", "收款人", "账款取回日期"), listOf(b.btnTransactionStatus1, b.btnTransactionName, b.btnTransactionDatetime).map { label(it) })
        assertEquals(listOf("收款状态", false, null), b.btnTransactionStatus.run { listOf(hint.toString(), isClickable, background) })   // a saved record's status, not a tap nor a button's look
        assertFalse(b.edtTransactionMoney5.isShown)   // the rows a recorded payment shows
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

    /** A recorded payment's edit (the details' records) shows its fee in its labelled row (showRowText). */
    @Test fun showsARecordedPayment() {
        seedOrder("O1", "王五")
        server.records("a042")["P1"] = mutableMapOf<String, Any>("C_ID" to "P1", "C_ORDER_ID" to "O1", "B_AMOUNT" to "5000", "B_SXF" to "20")
        val details = details()
        settle(details) { shows(details, "金额：5000") }
        tap(rowView(details, "金额：5000", R.id.record_list_edit))
        val fee = (follow() as TransactionAddActivity).binding!!.edtTransactionMoney5
        settle { fee.isShown }
        assertEquals("手续费" to "20", label(fee) to fee.text.toString())
    }
}
