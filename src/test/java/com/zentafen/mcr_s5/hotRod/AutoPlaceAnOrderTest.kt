package com.zentafen.mcr_s5.hotRod

import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.old.shows
import com.zentafen.mcr_s5.old.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The catalogue's 立即下单 submits the cart as a quotation, a line's + raising its count; an empty cart goes nowhere. */
class AutoPlaceAnOrderTest : QuoteTest() {
    @Test
    fun cartIsSubmittedAsAQuotation() {
        tap(catalogue().binding!!.llBottomContent.btnPlaceOrder)
        val screen = follow()
        val lines = screen.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rcvOrderShopping)
        waitUntil { lines.childCount > 0 }
        assertEquals(listOf("客户姓名", "客户电话", "总价", "优惠金额", "折扣率"), listOf(R.id.edtCustomerName, R.id.edtCustomerPhone, R.id.tvShoppingPrices,
            R.id.tvShoppingYhPrice, R.id.tvShoppingDiscount).map { label(screen.findViewById(it)) })   // each field and sum named beside it
        assertEquals("价格", label(lines.getChildAt(0).findViewById(R.id.btnAuth)))   // a cart line: its price named, its picture a thumbnail
        assertTrue(reach(lines.getChildAt(0).findViewById<android.view.View>(R.id.ivProductImage)).width * 4 <= lines.width)
        assertEquals(top(lines.getChildAt(0)), top(lines.getChildAt(0).findViewById(R.id.llView)))   // the card's background under its content, no blank after it
        assertEquals(listOf("色号", "工艺"), listOf(R.id.etShoppingNumber, R.id.etShoppingDescribe).map { label(lines.getChildAt(0).findViewById(it)) })
        repeat(2) { tap(lines.getChildAt(0).findViewById<android.view.View>(R.id.btnAddList)) }   // 新增商品 twice: two 临时货品 rows, each shown, named, with no 色号 or 工艺
        waitUntil { lines.childCount == 3 }
        assertEquals("商品名称", label(lines.getChildAt(2).findViewById(R.id.etShoppingName)))
        assertTrue(listOf(R.id.etShoppingNumber, R.id.etShoppingDescribe).none { (lines.getChildAt(2).findViewById<android.view.View>(it).parent as android.view.View).isShown })   // nor their words
        tap(lines.getChildAt(2).findViewById<android.view.View>(R.id.btnDeleteList))   // 删除商品 on one 临时货品 row removes that row only
        waitUntil { lines.childCount == 2 }
        tap(lines.getChildAt(0).findViewById<android.view.View>(R.id.btnAddList))
        waitUntil { lines.childCount == 3 }
        tap(lines.getChildAt(0).findViewById<android.view.View>(R.id.btnReduce))
        waitUntil { lines.getChildAt(0).findViewById<android.widget.TextView>(R.id.btnEdit).text.toString() == "3" }
        assertEquals(1, listOf(R.id.btnAdd, R.id.btnEdit, R.id.btnReduce).map { top(lines.getChildAt(0).findViewById(it)) }.distinct().size)   // −, count, + on one line
        tap(screen.findViewById<android.view.View>(R.id.btnAutoDetailsBuy))
        press(ShadowDialog.getLatestDialog().window!!.decorView, "确定")
        waitUntil { server.records("gcr").size == 2 }
        val order = server.records("gcr").values.last()
        assertEquals("张三", order["customerName"])
        assertEquals(listOf("K1", 3L), ((order["productList"] as List<*>)[0] as Map<*, *>).let { listOf(it["skuId"], it["num"]) })
        val list = openApp(startApp(), "报价")   // listed with its amount; its row opens the quote's page
        shows(list, "报价:3300")
        tap(list, "张三  报价单号:${order["orderId"]}")
        val url = follow().intent.getStringExtra("web_general_url")!!
        assertTrue(url, server.files().containsKey(url.substringAfter("/files/").removeSuffix("?type=1")))
    }

    @Test
    fun emptyCartSendsNothing() {
        tap(catalogue(*arrayOf()).binding!!.llBottomContent.btnPlaceOrder)
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast())
        assertEquals(1, server.records("gcr").size)
    }
}
