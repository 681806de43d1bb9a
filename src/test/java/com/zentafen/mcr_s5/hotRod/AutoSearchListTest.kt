package com.zentafen.mcr_s5.hotRod

import android.view.inputmethod.EditorInfo
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.hotRod.AutoSearchListActivity
import com.zentafen.mcr_s5.bean.hotRod.ShoppingCartBean
import com.zentafen.mcr_s5.custom.cart.SkuDialog
import com.zentafen.mcr_s5.db.BaseDao
import com.zentafen.mcr_s5.old.shows
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** The catalogue's search lists the matching parts of the model. */
class AutoSearchListTest : QuoteTest() {
    @Test
    fun searchListsTheMatchingPart() {
        tap(catalogue().binding!!.llTopContent.tvSearch)
        val screen = follow() as AutoSearchListActivity
        val input = screen.binding!!.searchInput
        assertTrue(top(input) < top(screen.binding!!.llBottomContent.buyButton))   // the cart bar below the search box
        type(input, "前唇")
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        shows(screen, "运动前唇")
    }

    @Test
    fun specsOfTwoTypesOpenOnTheFirstSkuAndItsPrice() {   // 选规格 on a part of two SKUs, each of colour and size: the dialog opens on the first SKU, its price to the cent, and 确定 adds it
        server.records("shop:product").values.forEach { it["skuNames"] = """[{"name":"颜色","values":["黑色"]},{"name":"尺寸","values":["大号"]}]"""; it["skuValues"] = "黑色,大号"; it["skuList"] = "K1,K2"; it["price"] = "1200.5" }
        tap(catalogue().binding!!.llTopContent.tvSearch)
        val screen = follow() as AutoSearchListActivity
        type(screen.binding!!.searchInput, "前唇")
        screen.binding!!.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        shows(screen, "运动前唇")
        press(screen.window.decorView, "选规格")
        waitUntil { ShadowDialog.getLatestDialog() is SkuDialog }
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        assertEquals("￥1200.5", dialog.findViewById<android.widget.TextView>(R.id.tv_price).text.toString())
        press(dialog, "+")
        press(dialog, "确定")
        val cart = BaseDao(app, ShoppingCartBean::class.java).queryData("select * from tb_shopping_cart", ShoppingCartBean::class.java)
        assertEquals(listOf("K1", 4), cart.map { listOf(it.skuId, it.count) }.single())   // the quotation's 2 and these 2
    }
}
