package com.zentafen.mcr_s5.factory

import com.zentafen.mcr_s5.JobTest
import com.zentafen.mcr_s5.activity.factory.customer.FCustomerAddActivity
import org.junit.Assert.assertEquals
import org.junit.Test

/** Job 114: add a factory customer report (客户报备). */
class FCustomerAddTest : JobTest() {

    @Test
    fun newReportIsSavedWithNameAndPhone() {
        val screen = launch(FCustomerAddActivity::class.java)
        screen.binding!!.etCustomerName.setText("孙先生")
        screen.binding!!.etPhone.setText("138 0000 0003")
        screen.binding!!.etRemark.setText("看中SUV")
        screen.binding!!.btnSubmit.performClick()
        waitUntil { screen.isFinishing }
        val report = server.records("f013").values.single()
        assertEquals("孙先生", report["C_NAME"])
        assertEquals("13800000003", report["C_PHONE"])
        assertEquals("看中SUV", report["X_REMARK"])
    }
}
