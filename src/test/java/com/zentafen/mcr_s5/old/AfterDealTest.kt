package com.zentafen.mcr_s5.old

import android.view.View
import android.widget.Button
import com.zentafen.mcr_s5.JobTest
import com.zentafen.mcr_s5.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A new ticket's 受理 (a815/info prefills the urgency, a815/operationSl stores the answer). */
class AfterDealTest : JobTest() {
    @Test
    fun acceptTicket() {
        val details = openTicket("C_STATUS_DD_ID" to "A81500_C_STATUS_0000", "C_JJCD_DD_ID" to "A81500_C_JJCD_0001", "C_JJCD_DD_NAME" to "紧急")
        shows(details, "受理")
        tap(details, "受理")
        val screen = follow()
        waitUntil { screen.findViewById<Button>(R.id.btn_after_level).text.toString() == "紧急" }

        tap(screen.findViewById<View>(R.id.btn_after_type))
        tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.icon_btn))   // 处理中
        tap(screen.findViewById<View>(R.id.btn_after_submit))

        waitUntil { screen.isFinishing }
        assertEquals(168, shadowOf(screen).resultCode)
        assertEquals("A81500_C_STATUS_0001", server.records("a815")["T1"]!!["C_STATUS_DD_ID"])
        assertEquals("处理中", server.records("a815")["T1"]!!["C_STATUS_DD_NAME"])
    }
}
