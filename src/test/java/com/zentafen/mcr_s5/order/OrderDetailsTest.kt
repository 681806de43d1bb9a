package com.zentafen.mcr_s5.order

import org.junit.Assert.assertEquals
import org.junit.Test

/** Job 63: an order's row opens its details: the order (a420/info) and its payments (a042/list). */
class OrderDetailsTest : OrderJobTest() {
    @Test fun showsTheOrderAndItsPayments() {
        seedOrder("O1", "王五", "C_STATUS_DD_NAME" to "待交车")
        server.records("a042")["P1"] = mutableMapOf<String, Any>("C_ID" to "P1", "C_ORDER_ID" to "O1", "B_AMOUNT" to "5000", "C_TYPE_DD_NAME" to "定金")
        val details = details()
        val pager = details.findViewById<androidx.viewpager.widget.ViewPager>(com.zentafen.mcr_s5.R.id.mvpOrderDetail)
        try { settle(details) { shows(details, "金额：5000") } } catch (e: AssertionError) { val rv = details.findViewById<androidx.recyclerview.widget.RecyclerView>(com.zentafen.mcr_s5.R.id.ry_order_detail_record); throw AssertionError("rv ${rv?.height} ${rv?.childCount} ${rv?.adapter?.itemCount} ${rv?.isShown} pager ${pager.width}x${pager.height} ch=${pager.childCount} n=${pager.adapter?.count} " + (0 until pager.childCount).map { val c = pager.getChildAt(it); "${c.javaClass.simpleName} ${c.width}x${c.height} ${c.visibility} " + texts(c) }, e) }
        assertEquals(true, shows(details, "13900000000") && shows(details, "待交车") && shows(details, "类型：定金"))
    }
}
