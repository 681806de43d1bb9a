package com.zentafen.mcr_s5.hotRod

import android.graphics.Rect
import android.widget.TextView
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.old.rowView
import com.zentafen.mcr_s5.old.shows
import com.zentafen.mcr_s5.setting.frame
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The catalogue of the quotation's model lists the shop's parts; the pack tab its packs. */
class AutoTypeTest : QuoteTest() {
    @Test
    fun catalogueListsThePartsOfTheModel() {
        val screen = catalogue()
        waitUntil { screen.partsList.any { it.productName == "运动前唇" } }
        shows(screen, "运动前唇")
        assertTrue(rowView(screen, "运动前唇", R.id.tv_goods_name).let { val seen = Rect(); it.getGlobalVisibleRect(seen) && seen.height() == it.height && seen.bottom <= it.rootView.height })   // its name on the first screen, unscrolled
        assertTrue(rowView(screen, "运动前唇", R.id.ivMenuIcon).let { it.width * 4 <= it.rootView.width })   // the part's picture a thumbnail, not a screen-wide one
        shows(screen, "外观件")   // the categories on the parts' left, in sight
        assertTrue(frame(reach(rowView(screen, "外观件", R.id.tv_category_list))).let { it.right <= frame(rowView(screen, "运动前唇", R.id.tv_goods_name)).left && it.bottom <= screen.window.decorView.height })
        assertEquals(1, reach(screen.findViewById<TextView>(R.id.lastStandard)).lineCount)   // 临时货品 on one line
        assertTrue(top(screen.binding!!.llTopContent.tvSearch) < top(screen.binding!!.llBottomContent.buyButton))   // the cart bar below the search
        press(screen.window.decorView, "套餐选型")
        shows(screen, "运动套件")
    }

    @Test
    fun unansweredPageOffersARetry() {   // the network gone while paging down: the next page's footer says it failed, not loading for ever
        for (i in 2..12) server.records("shop:pack")["PK$i"] = linkedMapOf<String, Any>("packId" to "PK$i", "packName" to "套件$i", "modeId" to "M1", "prices" to "100", "state" to "1", "imgfile" to "", "imgfiles" to "", "content" to "", "skuList" to listOf<Any>())
        for (i in 2..12) server.records("shop:goods")["G$i"] = linkedMapOf<String, Any>("goodsId" to "G$i", "goodsName" to "货品$i", "price" to "10", "imgfile" to "", "skuValues" to "黑色")
        val screen = catalogue()
        press(screen.window.decorView, "临时货品")
        waitUntil { answered() && texts(screen.binding!!.rvTemporary).contains("货品") }
        press(screen.window.decorView, "套餐选型")
        waitUntil { answered() && texts(screen.binding!!.rvPackList).contains("套件") }
        nextPageFails(screen.binding!!.rvPackList)
        press(screen.window.decorView, "临时货品")   // its first page unanswered too: the rows shown stay
        nextPageFails(screen.binding!!.rvTemporary)
    }
}
