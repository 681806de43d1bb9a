package com.zentafen.mcr_s5.order

import android.view.View
import android.widget.EditText
import com.zentafen.mcr_s5.R
import org.junit.Assert.assertEquals
import org.junit.Test

/** Closing an order on full payment (details' 全款) starts an approval carrying the order's car fields. */
class OrderOverTest : OrderJobTest() {

    @Test fun fullPaymentStartsTheApproval() {
        seedOrder("A420O1", "王五", "C_VIN" to "LVIN0002")
        val activity = action(details(), "全款")
        waitUntil { activity.findViewById<EditText>(R.id.edt_order_add_vinCode).text.toString() == "LVIN0002" }
        assertEquals("全款时间", label(activity.findViewById(R.id.btn_order_over_time)))
        touch(activity.findViewById<View>(R.id.btn_item_submit))   // a finger on the one 提交 shown
        waitUntil { activity.isFinishing }
        val approval = server.records("a425").values.single()
        assertEquals(listOf("A420O1", "A42500_C_TYPE_0006", "LVIN0002"),
            listOf(approval["C_OBJECT_ID"], approval["C_TYPE_DD_ID"], (approval["a420"] as Map<*, *>)["C_VIN"]))
    }
}
