package com.zentafen.mcr_s5.hotRod

import com.zentafen.mcr_s5.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Job 105: the catalogue's 立即下单 submits the cart as a quotation; an empty cart goes nowhere. */
class AutoPlaceAnOrderTest : QuoteTest() {
    @Test
    fun cartIsSubmittedAsAQuotation() {
        catalogue().binding!!.llBottomContent.btnPlaceOrder.performClick()
        val screen = follow()
        screen.findViewById<android.view.View>(R.id.btnAutoDetailsBuy).performClick()
        press(ShadowDialog.getLatestDialog().window!!.decorView, "确定")
        waitUntil { server.records("gcr").size == 2 }
        val order = server.records("gcr").values.last()
        assertEquals("张三", order["customerName"])
        assertEquals("K1", ((order["productList"] as List<*>)[0] as Map<*, *>)["skuId"])
    }

    @Test
    fun emptyCartSendsNothing() {
        catalogue(*arrayOf()).binding!!.llBottomContent.btnPlaceOrder.performClick()
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast())
        assertEquals(1, server.records("gcr").size)
    }
}
