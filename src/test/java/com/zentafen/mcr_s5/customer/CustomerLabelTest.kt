package com.zentafen.mcr_s5.customer

import android.view.View
import com.zentafen.mcr_s5.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The details' 标签 lists the label groups (a467/list); the picked label is saved (a467/updateA415Label). */
class CustomerLabelTest : CustomerJob() {

    @Test
    fun savesThePickedLabel() {
        server.records("a466")["G1"] = mutableMapOf<String, Any>("C_ID" to "G1", "C_NAME" to "兴趣", "C_COLOR_DD_ID" to "#F1594C")
        server.records("a467")["L1"] = mutableMapOf<String, Any>("C_ID" to "L1", "C_NAME" to "钓鱼", "C_A46600_C_ID" to "G1")
        seed("A415L1", "孙六")
        customerTab("孙六")
        press(list, "孙六")
        val details = follow()
        waitShown("孙六") { screen(details) }
        press(screen(details), "标签")
        val labels = follow()
        waitShown("钓鱼") { screen(labels) }
        val (name, groups) = listOf(R.id.tv_customer_details_name, R.id.rv_customer_lable).map { IntArray(2).also { p -> reach(labels.findViewById<View>(it)).getLocationOnScreen(p) }[1] }
        assertTrue(texts(labels.findViewById(R.id.tv_customer_details_name)) == "孙六\n" && name < groups)   // who, above the label lists
        assertEquals(listOf("孙", "创建时间", "星标"), listOf(R.id.tv_customer_details_name, R.id.tvCustomerDetailsTime, R.id.ivCustomerDetailsStar)
            .map { label(labels.findViewById(it)) })   // the badge beside the name; the date and the star named
        assertTrue(labels.findViewById<View>(R.id.ivCustomerDetailsStar).height >= 24)
        press(labels.findViewById(R.id.rv_customer_lable), "钓鱼")
        tap(labels.findViewById<View>(R.id.LinReback))
        waitUntil { server.records("a415")["A415L1"]!!["C_A46700_C_ID"] == "L1," }
        waitUntil { labels.isFinishing }
        assertEquals(106, shadowOf(labels).resultCode)
    }
}
