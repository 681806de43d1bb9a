package com.zentafen.mcr_s5.order

import android.widget.TextView
import com.zentafen.mcr_s5.JobTest
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.order.OrderSignedContractActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** Job 74: a contract is sent to an outside signer (b007/send). */
class SignedContractTest : JobTest() {

    @Test fun sendsTheContractToTheOtherParty() {
        server.records("b007")["B007C1"] = mutableMapOf<String, Any>("C_ID" to "B007C1")
        val activity = launch(OrderSignedContractActivity::class.java, intentOf(OrderSignedContractActivity::class.java, "contractId" to "B007C1", "contractFZFType" to "COMPANY", "contractFZFName" to "某公司"))
        val b = activity.binding!!
        b.btnJsfType.text = "外部账号"
        b.btnJsfType.performClick()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.icon_btn).performClick()
        b.edtJsfJbr.setText("李四")
        b.edtJsfSjh.setText("13800000000")
        b.edtJsfQymc.setText("某企业")
        b.btnOrderCommit.performClick()
        waitUntil { activity.isFinishing }
        val sent = server.records("b007")["B007C1"]!!
        assertEquals(listOf("send", "李四", "13800000000"), listOf(sent["C_OPERATION"], sent["jsfName"], sent["jsfPhone"]))
    }
}
