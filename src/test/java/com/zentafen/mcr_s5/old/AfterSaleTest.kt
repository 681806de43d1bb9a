package com.zentafen.mcr_s5.old

import android.widget.Button
import com.zentafen.mcr_s5.JobTest
import com.zentafen.mcr_s5.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Job 90: 售后管理 lists the tickets (a815/list); a row opens the details (a815/info); a finished ticket is sent back (a815/retreat). */
class AfterSaleTest : JobTest() {
    @Test
    fun detailsAndReturn() {
        val details = openTicket("C_STATUS_DD_ID" to "A81500_C_STATUS_0002", "C_KH_PHONE" to "13600000000", "C_VIN" to "LVIN0009")
        shows(details, "LVIN0009")
        shows(details, "13600000000")

        tap(details, "退回")
        press(ShadowDialog.getLatestDialog().window!!.decorView, "确定")   // 是否确认退回到未受理状态?
        waitUntil { ShadowToast.getTextOfLatestToast() == "操作成功" }
        assertEquals("retreat", server.records("a815")["T1"]!!["C_OPERATION"])
        waitUntil { details.findViewById<Button>(R.id.btn_after_dedal).text.toString() == "受理" }   // read again: back to 待受理
    }
}
