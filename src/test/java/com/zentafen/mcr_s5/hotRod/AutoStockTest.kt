package com.zentafen.mcr_s5.hotRod

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.hotRod.AutoPartsDetailsActivity
import com.zentafen.mcr_s5.activity.hotRod.ShowCarImageActivity
import com.zentafen.mcr_s5.old.shows
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** A catalogue part opens its details (its picture opens full screen); the SKU's 在库 link lists each store with its quantity; its 案例 tab shows the case page. */
class AutoStockTest : QuoteTest() {
    private fun stockLine(v: View): TextView? = when {
        v is TextView && v.text is Spanned && v.text.contains("在库") -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { stockLine(v.getChildAt(it)) }
        else -> null
    }

    @Test
    fun stockOfASkuListsTheStores() {
        server.records("shop:product").values.forEach { it["caseLink"] = server.baseUrl() + "/files/case.html" }
        server.records("shop:skuWaying")["W1"] = linkedMapOf<String, Any>("skuId" to "K1", "supplierName" to "华东供应商", "waying" to "2")
        val catalogue = catalogue()
        shows(catalogue, "运动前唇")
        press(catalogue.window.decorView, "运动前唇")
        val details = follow() as AutoPartsDetailsActivity
        val pictures = details.binding!!.banner.viewPager2.getChildAt(0) as RecyclerView   // a picture opens full screen
        waitUntil { pictures.childCount > 0 }
        tap(pictures.getChildAt(0))
        assertEquals(ShowCarImageActivity::class.java, follow().javaClass)
        var line: TextView? = null
        waitUntil { line = stockLine(details.window.decorView); line?.text.toString() == "可用5在库5在途2占用0" }   // the SKU's numbers: its stores' 5, W1's 2 on the way, none held
        val cart = details.binding!!.llBottomContent.tvShoppingCarCount
        val inCart = cart.text.toString().toInt()
        assertEquals("1", reach(details.binding!!.tvCount).text.toString())   // the count starts at 1: + and 加入购物车 take it
        press(details.window.decorView, "+")
        press(details.window.decorView, "加入购物车")
        assertEquals(listOf("2", inCart + 2, false), listOf(details.binding!!.tvCount.text.toString(), cart.text.toString().toInt(), details.binding!!.skuNumberValueEdit.isShown))   // no blank box beside the count
        (line!!.parent as View).findViewById<TextView>(R.id.tv_spec_group_name).let { assertTrue(it.text.isNotEmpty() && top(it) < top((line!!.parent as View).findViewById(R.id.flConfig))) }   // the group's name above its chips
        (reach(line!!).text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java).first().onClick(line!!) }   // 在库
        val stock = follow()
        shows(stock, "中心仓")
        shows(stock, "MC001")
        (reach(line!!).text as Spanned).let { s -> s.getSpans(0, s.length, ClickableSpan::class.java).first { s.getSpanStart(it) == s.indexOf("在途") + 2 }.onClick(line!!) }
        shows(follow(), "华东供应商  在途:2")   // 在途: a row of the list, its status hidden
        press(details.window.decorView, "案例")   // the case tab shows the part's case page
        assertEquals(View.VISIBLE, details.binding!!.rlWebContent.visibility)
        assertEquals(View.GONE, details.binding!!.flDetailsContent.visibility)
    }

    @Test
    fun specsOfTwoTypesOpenOnTheFirstSku() {   // a part of two SKUs, each of colour and size: its details open on the first SKU and its price to the cent
        server.records("shop:product").values.forEach { it["skuNames"] = """[{"name":"颜色","values":["黑色"]},{"name":"尺寸","values":["大号"]}]"""; it["skuValues"] = "黑色,大号"; it["skuList"] = "K1,K2"; it["price"] = "1200.5" }
        val catalogue = catalogue()
        shows(catalogue, "运动前唇")
        press(catalogue.window.decorView, "运动前唇")
        val details = follow() as AutoPartsDetailsActivity
        waitUntil { details.binding!!.tvAutoDetailsYhj.text.toString() == "￥1200.5" }
    }
}
