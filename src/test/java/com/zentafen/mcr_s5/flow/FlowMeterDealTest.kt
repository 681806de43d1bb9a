package com.zentafen.mcr_s5.flow

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.flow.FlowMeterDealActivity
import com.zentafen.mcr_s5.activity.main.OperationHistoryActivity
import com.zentafen.mcr_s5.activity.reserve.OrderShopActivity
import com.zentafen.mcr_s5.custom.NumberPickerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A walk-in is registered against its reservation; a pending walk-in of a known customer is processed. */
class FlowMeterDealTest : FlowJobTest() {
    @Test
    fun registerTheWalkInOfAReservation() {
        server.records("a416Yy")["r1"] = mutableMapOf<String, Any>("C_ID" to "r1", "C_A41500_C_ID" to "c1", "C_A41500_C_NAME" to "张三",
            "C_CLUESOURCE_DD_ID" to "s1", "C_CLUESOURCE_DD_NAME" to "自然到店", "C_A41200_C_ID" to "m1", "C_A41200_C_NAME" to "展厅",
            "IS_ARRIVE_SHOP" to "未到店", "I_SORTIDX" to "0", "D_CREATE_TIME" to "2026-12-13 09:00")
        val crm = flowPage().first
        tap(crm.requireView().findViewById<View>(R.id.LinRight))   // its '+'
        val deal = follow()
        assertEquals(FlowMeterDealActivity::class.java, deal.javaClass)
        assertTrue(texts(deal.window.decorView).contains("到店时间"))   // the walk-in form's own label (上门时间 for a visit)
        assertEquals(1, texts(deal.window.decorView).lines().count { it == "客户姓名" })   // the new customer's name only, no known customer's
        assertFalse(listOf(R.id.ll_previous, R.id.btn_flow_meter_staff, R.id.btn_flow_meter_invalid, R.id.btn_flow_meter_correct).any { deal.findViewById<View>(it).isShown })   // no 纠正 of a customer not yet named
        assertEquals("陪同人员", label(deal.findViewById(R.id.et_flow_meter_other)))
        tap(deal.findViewById<View>(R.id.btn_flow_meter_level))   // the level wheel names each level
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<NumberPickerView>(R.id.picker)?.displayedValues?.size == 4 }
        val wheel = ShadowDialog.getLatestDialog()
        assertEquals(listOf("H级", "A级", "B级", "C级"), wheel.findViewById<NumberPickerView>(R.id.picker).displayedValues.toList())
        tap(wheel.findViewById<View>(R.id.icon_btn))
        assertEquals("H级", deal.findViewById<Button>(R.id.btn_flow_meter_level).text.toString())
        type(deal.findViewById<EditText>(R.id.et_flow_meter_remark), "看了轩逸")
        tap(deal.findViewById<View>(R.id.btn_flow_meter_order))
        val shop = follow()
        assertEquals(OrderShopActivity::class.java, shop.javaClass)
        val rows = shop.findViewById<RecyclerView>(R.id.rv_order_shop_list)
        waitUntil { texts(rows).contains("张三") }
        scrollTo(rows, "张三")
        tap(rows.getChildAt(0).findViewById<View>(R.id.job_order_itemCheckBox))   // the reservation row's check box
        val reservation = follow()   // ShopDealWithActivity
        waitUntil { reservation.findViewById<TextView>(R.id.ReDdetails_Name).text.isNotEmpty() }
        assertFalse(listOf(R.id.re_details_remark, R.id.btn_commit_3).any { reservation.findViewById<View>(it).isShown })   // one 备注, no blank button
        assertEquals(listOf("备注", "逗留时长"), listOf(R.id.ReDdetails_Remark, R.id.tv_shop_jdsc).map { label(reservation.findViewById(it)) })
        tap(reservation.findViewById<View>(R.id.btn_commit))
        for ((done, caller) in listOf(reservation to shop, shop to deal))   // each screen's result back to the one that asked
            shadowOf(caller).receiveResult(done.intent, shadowOf(done).resultCode, shadowOf(done).resultIntent)
        tap(deal.findViewById<View>(R.id.btn_flow_meter_submit))
        val buttons = ArrayList<View>()
        ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(buttons, "确定", View.FIND_VIEWS_WITH_TEXT)
        tap(buttons.filterIsInstance<Button>().last())
        waitUntil { deal.isFinishing }
        val row = server.records("a414").values.single()
        assertEquals("m1", row["C_A41200_C_ID"])
        assertEquals("r1", row["C_A41600_C_ID"])
        assertEquals("c1", row["C_A41500_C_ID"])
        assertEquals(listOf("看了轩逸", "U031000001"), listOf(row["X_REMARK"], row["USER_ID"]))   // the form's, kept by the operation
        assertEquals("预约到店", row["C_STATUS_DD_NAME"])
        press(crm.requireActivity().window.decorView, "首页")   // back on the main screen, 预约管理 shows the reservation arrived
        val reservations = openApp(crm.requireActivity(), "预约管理")
        waitUntil { texts(reservations.window.decorView).lines().containsAll(listOf("张三", "已到店")) }
    }

    @Test
    fun processAWalkInOfAKnownCustomer() {
        server.records("a414")["f1"] = mutableMapOf<String, Any>("C_ID" to "f1", "C_A41500_C_ID" to "c1",
            "C_A41500_C_NAME" to "张三", "C_STATUS_DD_ID" to "A41400_C_STATUS_0001", "I_SORTIDX" to "0", "D_ARRIVAL_TIME" to "${java.time.LocalDate.now()} 09:00")
        server.records("a412")["m1"] = mutableMapOf<String, Any>("C_ID" to "m1", "C_NAME" to "展厅")   // a channel of every source
        val deal = openFirstFlow("张三")
        waitUntil { deal.findViewById<TextView>(R.id.headtoolbar_title).text.toString() == "到店处理" }
        tap(deal.findViewById<View>(R.id.btn_flow_meter_source))   // the source wheel opens on the dictionary's first
        val source = ShadowDialog.getLatestDialog()
        val sources = source.findViewById<NumberPickerView>(R.id.picker)
        assertEquals("自然到店", sources.displayedValues[sources.value])
        press(source.window!!.decorView, "确定")
        // 渠道细分 offers the source's channels once a412/list answered
        waitUntil { tap(deal.findViewById<View>(R.id.btn_flow_meter_channel)); ShadowDialog.getLatestDialog() !== source }
        val channel = ShadowDialog.getLatestDialog()
        assertEquals(listOf("展厅"), channel.findViewById<NumberPickerView>(R.id.picker).displayedValues.toList())
        press(channel.window!!.decorView, "确定")
        assertEquals(listOf("自然到店", "展厅"), listOf(R.id.btn_flow_meter_source, R.id.btn_flow_meter_channel).map { deal.findViewById<Button>(it).text.toString() })
        tap(deal.findViewById<View>(R.id.btn_flow_meter_submit))
        val buttons = ArrayList<View>()
        ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(buttons, "确定", View.FIND_VIEWS_WITH_TEXT)
        tap(buttons.filterIsInstance<Button>().last())
        waitUntil { deal.isFinishing }
        assertEquals(92, shadowOf(deal).resultCode)
        val row = server.records("a414")["f1"]!!
        assertEquals("2", row["type"].toString().removeSuffix(".0"))
        assertEquals("c1", row["C_A41500_C_ID"])
        assertEquals("未预约到店", row["C_STATUS_DD_NAME"])   // no longer 待处理
        tap(flows.findViewById<View>(R.id.itv_item_flow_more))   // processed, it opens as 到店详情: its customer by name, 纠正 opens the customer part
        val done = follow()
        waitUntil { done.findViewById<Button>(R.id.btn_flow_meter_name).text.toString() == "张三" }
        assertEquals("客户姓名", label(done.findViewById(R.id.btn_flow_meter_name)))
        assertFalse(done.findViewById<View>(R.id.et_flow_meter_name).isShown)
        reach(done.findViewById<View>(R.id.tv_flow_meter_previous_staff))   // 本次接待
        tap(done.findViewById(R.id.btn_flow_meter_correct))
        assertFalse(done.findViewById<View>(R.id.btn_flow_meter_name).isShown)
        for (id in listOf(R.id.et_flow_meter_name, R.id.btn_flow_meter_staff, R.id.btn_flow_meter_invalid)) reach(done.findViewById<View>(id))
        tap(done.findViewById<TextView>(R.id.Lin_reback).also { assertEquals("操作记录", it.text.toString()) })   // the word of what it opens
        assertEquals(OperationHistoryActivity::class.java, follow().javaClass)
    }
}
