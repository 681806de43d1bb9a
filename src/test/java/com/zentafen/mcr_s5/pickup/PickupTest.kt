package com.zentafen.mcr_s5.pickup

import com.zentafen.mcr_s5.JobTest
import com.zentafen.mcr_s5.utils.SharedPreferencesUtils
import org.robolectric.RuntimeEnvironment

/** The pickup-order jobs: a logged-in user and one pickup order (a837) on the server. */
abstract class PickupTest : JobTest() {
    val app get() = RuntimeEnvironment.getApplication()

    fun seedOrder(vararg fields: Pair<String, Any>): String {
        SharedPreferencesUtils.getInstance(app).putString("C_LOCCODE", "S001")   // the session LoginActivity stores
        val order = linkedMapOf<String, Any>("C_ID" to "A837P1", "C_VIN" to "LVSHFFAL0EF000001", "C_TYPE_DD_ID" to "A83700_C_TYPE_0001",
            "C_TYPE_DD_NAME" to "保养", "C_LICENSE_PLATE" to "粤A12345", "D_JCSJ_TIME" to "2026-12-13 09:00:00")
        order.putAll(fields)
        server.records("a837")["A837P1"] = order
        return "A837P1"
    }
}
