package com.zentafen.mcr_s5.main

import android.view.View
import android.widget.ImageView
import com.zentafen.mcr_s5.JobTest
import com.zentafen.mcr_s5.R
import org.junit.Test

/** A record's operation history (a459), from its detail screen's history button (a visit opened from its notification). */
class OperationHistoryTest : JobTest() {

    @Test
    fun historyOfARecordIsListed() {
        visit()
        server.records("a459")["H1"] = mutableMapOf<String, Any>("C_ID" to "H1", "C_OBJECTID" to "F1",
            "X_REMARK" to "改了电话", "D_CREATE_TIME" to "2026-12-01 10:00:00")
        startApp()
        openNotification("A47500_C_TSPAGE_0001", "F1")
        val deal = follow()
        waitUntil { deal.findViewById<ImageView>(R.id.iv_sales).visibility == View.VISIBLE }
        tap(deal.findViewById<View>(R.id.Lin_reback))
        val history = follow()
        waitUntil { texts(history.window.decorView).contains("改了电话") }
    }
}
