package com.zentafen.mcr_s5.order

import android.widget.TextView
import com.zentafen.mcr_s5.JobTest
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.order.TransactionAddActivity
import com.zentafen.mcr_s5.bean.Datadict
import com.zentafen.mcr_s5.db.BaseDao
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** Job 64: a payment is recorded on an order (pay channel from the dictionaries, a042/add). */
class TransactionAddTest : JobTest() {

    @Test fun recordsThePayment() {
        BaseDao(RuntimeEnvironment.getApplication(), Datadict::class.java).create(Datadict().apply {
            C_TYPECODE = "A04200_C_PAYCHANNEL"; C_NAME = "现金"; C_VOUCHERID = "A04200_C_PAYCHANNEL_0001"
        })
        val activity = launch(TransactionAddActivity::class.java, intentOf(TransactionAddActivity::class.java, "orderid" to "A420P1"))
        val b = activity.binding!!
        b.edtTransactionMoney.setText("5000")
        b.btnTransactionStatus1.performClick()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.icon_btn).performClick()
        b.btnItemSubmit.performClick()
        waitUntil { activity.isFinishing }
        val payment = server.records("a042").values.single()
        assertEquals(listOf("A420P1", "5000", "A04200_C_PAYCHANNEL_0001"), listOf(payment["C_ORDER_ID"], payment["B_AMOUNT"], payment["C_PAYCHANNEL"]))
    }
}
