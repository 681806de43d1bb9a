package com.zentafen.mcr_s5.flow

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.flow.FlowMeterDealActivity
import com.zentafen.mcr_s5.activity.reserve.OrderShopActivity
import com.zentafen.mcr_s5.custom.NumberPickerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Jobs 50-51: a walk-in is registered against its reservation; a pending walk-in of a known customer is processed. */
class FlowMeterDealTest : FlowJobTest() {
    @Test
    fun registerTheWalkInOfAReservation() {   // job 50
        flowPage().first.requireView().findViewById<View>(R.id.LinRight).performClick()   // its '+'
        val deal = follow()
        assertEquals(FlowMeterDealActivity::class.java, deal.javaClass)
        deal.findViewById<View>(R.id.btn_flow_meter_level).performClick()   // the level wheel names each level
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<NumberPickerView>(R.id.picker)?.displayedValues?.size == 4 }
        val wheel = ShadowDialog.getLatestDialog()
        assertEquals(listOf("H级", "A级", "B级", "C级"), wheel.findViewById<NumberPickerView>(R.id.picker).displayedValues.toList())
        wheel.findViewById<View>(R.id.icon_btn).performClick()
        assertEquals("H级", deal.findViewById<Button>(R.id.btn_flow_meter_level).text.toString())
        deal.findViewById<EditText>(R.id.et_flow_meter_remark).setText("看了轩逸")
        deal.findViewById<View>(R.id.btn_flow_meter_order).performClick()
        val shop = shadowOf(deal).nextStartedActivityForResult
        assertEquals(OrderShopActivity::class.java.name, shop.intent.component!!.className)
        // what ShopDealWithActivity hands back for the picked reservation (job 55)
        shadowOf(deal).receiveResult(shop.intent, 180, Intent().putExtra("C_A41600_C_ID", "r1")
            .putExtra("C_A41500_C_ID", "c1").putExtra("C_A41500_C_NAME", "张三")
            .putExtra("C_CLUESOURCE_DD_ID", "s1").putExtra("C_CLUESOURCE_DD_NAME", "自然到店")
            .putExtra("C_A41200_C_ID", "m1").putExtra("C_A41200_C_NAME", "展厅").putExtra("reservationRemark", ""))
        deal.findViewById<View>(R.id.btn_flow_meter_submit).performClick()
        val buttons = ArrayList<View>()
        ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(buttons, "确定", View.FIND_VIEWS_WITH_TEXT)
        buttons.filterIsInstance<Button>().last().performClick()
        waitUntil { deal.isFinishing }
        val row = server.records("a414").values.single()
        assertEquals("m1", row["C_A41200_C_ID"])
        assertEquals("r1", row["C_A41600_C_ID"])
        assertEquals("c1", row["C_A41500_C_ID"])
        assertEquals(listOf("看了轩逸", "U031000001"), listOf(row["X_REMARK"], row["USER_ID"]))   // the form's, kept by the operation
    }

    @Test
    fun processAWalkInOfAKnownCustomer() {   // job 51
        server.records("a414")["f1"] = mutableMapOf<String, Any>("C_ID" to "f1", "C_A41500_C_ID" to "c1",
            "C_A41500_C_NAME" to "张三", "C_STATUS_DD_ID" to "A41400_C_STATUS_0001", "I_SORTIDX" to "0")
        val deal = openFirstFlow("张三")
        waitUntil { deal.findViewById<TextView>(R.id.headtoolbar_title).text.toString() == "到店处理" }
        deal.findViewById<Button>(R.id.btn_flow_meter_source).text = "自然到店"
        deal.findViewById<Button>(R.id.btn_flow_meter_channel).text = "展厅"
        deal.findViewById<View>(R.id.btn_flow_meter_submit).performClick()
        val buttons = ArrayList<View>()
        ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(buttons, "确定", View.FIND_VIEWS_WITH_TEXT)
        buttons.filterIsInstance<Button>().last().performClick()
        waitUntil { deal.isFinishing }
        assertEquals(92, shadowOf(deal).resultCode)
        val row = server.records("a414")["f1"]!!
        assertEquals("2", row["type"].toString().removeSuffix(".0"))
        assertEquals("c1", row["C_A41500_C_ID"])
    }
}
