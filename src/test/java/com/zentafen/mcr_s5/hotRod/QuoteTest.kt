package com.zentafen.mcr_s5.hotRod

import android.app.Activity
import com.zentafen.mcr_s5.JobTest
import com.zentafen.mcr_s5.activity.hotRod.AutoTypeActivity
import com.zentafen.mcr_s5.bean.hotRod.CustomerQuoteBean
import com.zentafen.mcr_s5.bean.hotRod.ShoppingCartBean
import com.zentafen.mcr_s5.db.BaseDao
import com.zentafen.mcr_s5.old.shows
import com.zentafen.mcr_s5.old.tap
import org.junit.Assert.assertEquals
import org.junit.Before
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** The parts-shop jobs: quotation GCR1 of customer 张三 (CU1) for model M1, reached through the app centre's 报价. */
abstract class QuoteTest : JobTest() {
    val app get() = RuntimeEnvironment.getApplication()

    /** The app's database helper outlives a test: empty the cart and the chosen models. A part's
     * skuNames is the JSON list of its spec types, as the screens parse it; the shop names each
     * thing's pictures (imgfiles), none here. */
    @Before
    fun freshShop() {
        BaseDao(app, ShoppingCartBean::class.java).updateData("delete from tb_shopping_cart")
        BaseDao(app, CustomerQuoteBean::class.java).updateData("delete from tb_customer_quote")
        server.records("shop:product").values.forEach { it["skuNames"] = """[{"name":"颜色","values":["黑色"]}]"""; it["imgfiles"] = "" }
        (server.records("shop:pack").values + server.records("shop:scheme").values).forEach { it["imgfiles"] = "" }
    }

    /** 报价 from the app centre, with quotation GCR1 (its [items]) on the server. */
    fun quoteList(vararg items: Map<String, Any>): Activity {
        server.records("gcr")["GCR1"] = linkedMapOf("C_ID" to "GCR1", "orderId" to "GCR1", "customerName" to "张三", "customerId" to "CU1",
            "phone" to "13800000000", "brandName" to "示例品牌", "autoName" to "示例车系", "modeId" to "M1", "state" to "0",
            "amount" to "2200", "jumpUrl" to server.baseUrl() + "/files/q", "itemList" to items.toList())
        val list = openApp(startApp(), "报价")
        shows(list, "张三  报价单号:GCR1")
        return list
    }

    /** A quotation's page, its 复制 confirmed: the parts-shop login, then the catalogue with the quotation's model and parts in the cart. */
    fun catalogue(vararg items: Map<String, Any> = arrayOf(FRONT_LIP)): AutoTypeActivity {
        val list = quoteList(*items)
        tap(list, "张三  报价单号:GCR1")
        val web = follow()
        assertEquals("报价单", web.findViewById<android.widget.TextView>(com.zentafen.mcr_s5.R.id.headtoolbar_title).hint.toString())   // titled until the page names itself
        tap(web.findViewById<android.view.View>(com.zentafen.mcr_s5.R.id.ll_copy))
        press(ShadowDialog.getLatestDialog().window!!.decorView, "确定")
        val screen = follow() as AutoTypeActivity
        shows(screen, "示例车系")
        return screen
    }


    companion object {
        /** A quotation's line: two of the front lip (SKU K1). */
        val FRONT_LIP = mapOf("skuId" to "K1", "productId" to "P1", "productName" to "运动前唇", "num" to 2, "price" to 1100, "categoryId" to "C1", "productType" to "1")
    }
}
