package com.zentafen.mcr_s5.customer

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zentafen.mcr_s5.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The details' 标签 lists the label groups (a467/list); the picked label is saved (a467/updateA415Label). */
class CustomerLabelTest : CustomerJob() {

    /** The customer [name]'s details, then its 标签; answers the label screen once it shows [label]. */
    private fun openLabels(name: String, label: String): Activity {
        customerTab(name)
        press(list, name)
        val details = follow()
        waitShown(name) { screen(details) }
        press(screen(details), "标签")
        val labels = follow()
        waitShown(label) { screen(labels) }
        return labels
    }

    @Test
    fun savesThePickedLabel() {
        server.records("a466")["G1"] = mutableMapOf<String, Any>("C_ID" to "G1", "C_NAME" to "兴趣", "C_COLOR_DD_ID" to "#F1594C")
        server.records("a467")["L1"] = mutableMapOf<String, Any>("C_ID" to "L1", "C_NAME" to "钓鱼", "C_A46600_C_ID" to "G1")
        seed("A415L1", "孙六")
        val labels = openLabels("孙六", "钓鱼")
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

    @Test
    fun aLabelWithinAnotherLabelsNameIsAddedToo() {   // 钓 beside the customer's 海钓 (id L11): both shown and both ids saved
        server.records("a466")["G1"] = mutableMapOf<String, Any>("C_ID" to "G1", "C_NAME" to "兴趣", "C_COLOR_DD_ID" to "#F1594C")
        server.records("a467")["L11"] = mutableMapOf<String, Any>("C_ID" to "L11", "C_NAME" to "海钓", "C_A46600_C_ID" to "G1")
        server.records("a467")["L1"] = mutableMapOf<String, Any>("C_ID" to "L1", "C_NAME" to "钓", "C_A46600_C_ID" to "G1")
        seed("A415L2", "孙七", "C_A46700_C_ID" to "L11,", "labelsList" to listOf(mapOf("C_ID" to "L11", "C_NAME" to "海钓")))
        val labels = openLabels("孙七", "钓")
        val pick = ArrayList<View>().also { labels.findViewById<View>(R.id.rv_customer_lable).findViewsWithText(it, "钓", View.FIND_VIEWS_WITH_TEXT) }.first { (it as TextView).text.toString() == "钓" } as TextView
        assertNotEquals(Color.WHITE, pick.currentTextColor)   // shown not picked yet
        press(labels.findViewById(R.id.rv_customer_lable), "钓")
        assertEquals(2, labels.findViewById<ViewGroup>(R.id.flowLayout).childCount)
        tap(labels.findViewById<View>(R.id.LinReback))
        waitUntil { labels.isFinishing }
        assertEquals("L11,L1,", server.records("a415")["A415L2"]!!["C_A46700_C_ID"])
    }
}
