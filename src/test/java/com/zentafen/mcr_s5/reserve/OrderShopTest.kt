package com.zentafen.mcr_s5.reserve

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.reserve.OrderShopActivity
import com.zentafen.mcr_s5.activity.reserve.ShopDealWithActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** A walk-in is matched to a reservation that has not arrived yet. */
class OrderShopTest : com.zentafen.mcr_s5.flow.FlowJobTest() {
    @Test
    fun pickTheReservationOfTheWalkIn() {
        server.records("a416Yy")["r1"] = mutableMapOf<String, Any>("C_ID" to "r1", "C_A41500_C_ID" to "c1",
            "C_A41500_C_NAME" to "张三", "C_PHONE" to "13800000000", "IS_ARRIVE_SHOP" to "未到店",
            "I_SORTIDX" to "0", "D_CREATE_TIME" to "2026-12-13 09:00")
        server.records("a416Yy")["r2"] = mutableMapOf<String, Any>("C_ID" to "r2", "C_A41500_C_NAME" to "李四",
            "IS_ARRIVE_SHOP" to "已到店", "I_SORTIDX" to "0", "D_CREATE_TIME" to "2026-12-13 09:00")
        tap(flowPage().first.requireView().findViewById<View>(R.id.LinRight))   // CRM 到店 tab's '+'
        val walkIn = follow()
        tap(walkIn.findViewById<View>(R.id.btn_flow_meter_order))   // its reservation button
        val list = follow() as OrderShopActivity
        assertEquals("请输入姓名/手机号", list.findViewById<TextView>(R.id.metOrderShopName).hint.toString())   // what its search looks for
        val rv = list.findViewById<RecyclerView>(R.id.rv_order_shop_list)
        waitUntil { rv.childCount > 0 }
        assertEquals(1, (rv.adapter as BaseQuickAdapter<*, *>).data.size)   // the arrived one is not offered
        assertEquals("张三", rv.getChildAt(0).findViewById<TextView>(R.id.job_order_itemAppointment).text.toString())

        tap(rv.getChildAt(0).findViewById<View>(R.id.job_order_itemCheckBox))
        val deal = follow() as ShopDealWithActivity
        waitUntil { deal.findViewById<TextView>(R.id.ReDdetails_Name).text.isNotEmpty() }
        assertEquals("13800000000", deal.findViewById<TextView>(R.id.ReDdetails_Phone).text.toString())
        assertEquals(listOf("创建时间", "预约时间"), listOf(R.id.tv_shop_create, R.id.ReDdetails_Time).map { label(deal.findViewById(it)) })
        tap(deal.findViewById<View>(R.id.btn_commit))
        assertEquals(180, shadowOf(deal).resultCode)
        assertEquals("c1", shadowOf(deal).resultIntent.getStringExtra("C_A41500_C_ID"))
        assertEquals("r1", shadowOf(deal).resultIntent.getStringExtra("C_A41600_C_ID"))
    }
}
