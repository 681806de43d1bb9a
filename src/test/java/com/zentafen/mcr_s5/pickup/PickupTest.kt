package com.zentafen.mcr_s5.pickup

import android.app.Activity
import com.zentafen.mcr_s5.JobTest
import com.zentafen.mcr_s5.old.shows
import com.zentafen.mcr_s5.old.tap

/** The pickup-order jobs: one pickup order (a837) on the server, reached through the app centre's 接车单. */
abstract class PickupTest : JobTest() {
    fun seedOrder(vararg fields: Pair<String, Any>): String {
        val order = linkedMapOf<String, Any>("C_ID" to "A837P1", "C_VIN" to "LVSHFFAL0EF000001", "C_TYPE_DD_ID" to "A83700_C_TYPE_0001",
            "C_TYPE_DD_NAME" to "保养", "C_LICENSE_PLATE" to "粤A12345", "D_JCSJ_TIME" to "2026-12-13 09:00:00", "C_A41500_C_NAME" to "李四")
        order.putAll(fields)
        server.records("a837")["A837P1"] = order
        return "A837P1"
    }

    /** 接车单 from the app centre: the list of pickup orders. */
    fun pickupList(): Activity = openApp(startApp(), "接车单")

    /** The row of the seeded order in [list]: the screen it opens (details, or the signing history). */
    fun openOrder(list: Activity = pickupList()): Activity {
        shows(list, "车架号:LVSHFFAL0EF000001")
        tap(list, "车架号:LVSHFFAL0EF000001")
        return follow()
    }
}
