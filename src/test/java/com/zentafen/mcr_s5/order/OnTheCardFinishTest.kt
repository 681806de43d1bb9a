package com.zentafen.mcr_s5.order

import com.zentafen.mcr_s5.JobTest
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.order.other.OrderOnTheCardFinishActivity
import org.junit.Assert.assertEquals
import org.junit.Test

/** Job 77: licensing is finished by an approval carrying the fees (a425/initiateApproval). */
class OnTheCardFinishTest : JobTest() {

    @Test fun finishingStartsTheApproval() {
        val fees = listOf("B_SPHNF", "B_SPGBF", "B_CLF", "B_BWCZF", "B_WLF", "B_CLTYF", "B_SCGYYF", "B_QTFY", "B_FYHJ", "B_SYLR").map { it to "100" }
        val activity = launch(OrderOnTheCardFinishActivity::class.java, intentOf(OrderOnTheCardFinishActivity::class.java, "C_ID" to "A805F1", "B_SSPFJE" to "2000", "D_SPRQ" to "2026-12-01", "C_HN_NAME" to "赵六", "C_HN_PHONE" to "13700000000", *fees.toTypedArray()))
        activity.findViewById<android.view.View>(R.id.btn_card_commit).performClick()
        waitUntil { activity.isFinishing }
        val approval = server.records("a425").values.single()
        assertEquals(listOf("A805F1", "A42500_C_TYPE_0020", "赵六"),
            listOf(approval["C_OBJECT_ID"], approval["C_TYPE_DD_ID"], (approval["a805"] as Map<*, *>)["C_HN_NAME"]))
    }
}
