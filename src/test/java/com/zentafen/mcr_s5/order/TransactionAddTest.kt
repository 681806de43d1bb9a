package com.zentafen.mcr_s5.order

import android.widget.TextView
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.order.TransactionAddActivity
import com.zentafen.mcr_s5.bean.Datadict
import com.zentafen.mcr_s5.db.BaseDao
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Job 64: a payment is recorded on an order from its details' 收款 (pay channel from the dictionaries, a042/add). */
class TransactionAddTest : OrderJobTest() {

    @Test fun recordsThePayment() {
        BaseDao(RuntimeEnvironment.getApplication(), Datadict::class.java).create(Datadict().apply {
            C_TYPECODE = "A04200_C_PAYCHANNEL"; C_NAME = "现金"; C_VOUCHERID = "A04200_C_PAYCHANNEL_0001"
        })
        seedOrder("A420P1", "王五")
        val activity = action(details(), "收款") as TransactionAddActivity
        val b = activity.binding!!
        b.btnItemSubmit.performClick()   // no amount: refused
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast())
        b.edtTransactionMoney.setText("5000")
        b.btnTransactionStatus1.performClick()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.icon_btn).performClick()
        b.btnItemSubmit.performClick()
        waitUntil { activity.isFinishing }
        val payment = server.records("a042").values.single()
        assertEquals(listOf("A420P1", "5000", "A04200_C_PAYCHANNEL_0001"), listOf(payment["C_ORDER_ID"], payment["B_AMOUNT"], payment["C_PAYCHANNEL"]))
    }
}
