package com.zentafen.mcr_s5.hotRod

import android.content.Intent
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.hotRod.AutoPlaceAnOrderActivity
import com.zentafen.mcr_s5.bean.hotRod.ShoppingCartBean
import com.zentafen.mcr_s5.db.BaseDao
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Job 105: the cart is submitted as a quotation; an empty cart sends nothing. */
class AutoPlaceAnOrderTest : QuoteTest() {
    private fun orderScreen(): AutoPlaceAnOrderActivity {
        startQuote()
        chooseModel()
        return launch(AutoPlaceAnOrderActivity::class.java, Intent().putExtra("customerId", "CU1")
            .putExtra("modelId", "M1").putExtra("customerName", "张三").putExtra("customerPhone", "13800000000"))
    }

    @Test
    fun cartIsSubmittedAsAQuotation() {
        BaseDao(app, ShoppingCartBean::class.java).create(ShoppingCartBean().apply {
            customerId = "CU1"; modelId = "M1"; skuId = "K1"; productId = "P1"; productName = "运动前唇"
            count = 2; price = 1200.0; salesPrice = 1100.0; createDate = 1
        })
        val screen = orderScreen()
        screen.findViewById<android.view.View>(R.id.btnAutoDetailsBuy).performClick()
        click(ShadowDialog.getLatestDialog().window!!.decorView, "确定")
        waitUntil { server.records("gcr").isNotEmpty() }
        val order = server.records("gcr").values.first()
        assertEquals("张三", order["customerName"])
        assertEquals("K1", ((order["productList"] as List<*>)[0] as Map<*, *>)["skuId"])
    }

    @Test
    fun emptyCartSendsNothing() {
        val screen = orderScreen()
        screen.findViewById<android.view.View>(R.id.btnAutoDetailsBuy).performClick()
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast())
        assertEquals(0, server.records("gcr").size)
    }
}
