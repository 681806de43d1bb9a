package com.zentafen.mcr_s5.customer

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.customer.CustomerDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** A list row opens the customer's details. */
class CustomerDetailsTest : CustomerJob() {

    @Test
    fun showsCustomer() {
        seed("A415T1", "李四")
        customerTab("李四")
        press(list, "李四")
        val screen = follow() as CustomerDetailsActivity
        val name = screen.findViewById<TextView>(R.id.tvCustomerDetailsName)
        waitUntil { name.text.toString() == "李四" }
        assertEquals("13900139000", screen.findViewById<TextView>(R.id.tvCustomerDetailsTxt).text.toString())
        assertEquals(listOf("客户详情", "电话", "星标"), listOf(texts(screen.window.decorView).lines()[1],   // titled beside 返回; values and icons named
            label(screen.findViewById(R.id.tvCustomerDetailsTxt)), label(screen.findViewById(R.id.ivCustomerDetailsStar))))
        val more = reach(screen.findViewById<RecyclerView>(R.id.rvDetailMore))   // 更多操作: no 合同 without an order; each icon shows
        assertEquals("跟进\n编辑\n标签\n订单\n试驾\n", texts(more))
        assertTrue((0 until more.childCount).all { more.getChildAt(it).findViewById<View>(R.id.iv_item_gridentity).height > 0 })
        assertTrue(listOf(R.id.llCustomerTab, R.id.btnCustomerDetailsTall, R.id.eitCustomerDetailsKeyboard, R.id.btnCustomerDetailsSend)
            .none { screen.findViewById<View>(it).isShown })   // no tabs, input or 发送 that nothing reads
    }
}
