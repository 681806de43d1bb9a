package com.zentafen.mcr_s5.customer

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zentafen.mcr_s5.JobTest
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.customer.CustomerLabelActivity
import com.zentafen.mcr_s5.bean.CustomerListItemEntity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Job 37: pick a label for a customer (a467/list) and save it (a467/updateA415Label). */
class CustomerLabelTest : JobTest() {

    private fun find(v: View, text: String): View? = when {
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun savesThePickedLabel() {
        server.records("a467")["G1"] = mutableMapOf<String, Any>("C_ID" to "G1", "type_name" to "兴趣",
            "C_COLOR_DD_ID" to "#F1594C", "content" to listOf(mapOf("C_ID" to "L1", "C_NAME" to "钓鱼")))
        server.records("a415")["A415L1"] = mutableMapOf<String, Any>("C_ID" to "A415L1", "C_NAME" to "孙六")
        val customer = CustomerListItemEntity().apply { C_ID = "A415L1"; C_NAME = "孙六" }
        val screen = launch(CustomerLabelActivity::class.java, Intent().putExtra("customerInfo", customer))
        val root = screen.window.decorView as ViewGroup
        var label: View? = null
        waitUntil {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)); root.layout(0, 0, 1080, 1920)
            label = find(screen.findViewById(R.id.rv_customer_lable), "钓鱼")
            label != null
        }
        var tap = label!!
        while (!tap.hasOnClickListeners()) tap = tap.parent as View
        tap.performClick()
        screen.findViewById<View>(R.id.LinReback).performClick()
        waitUntil { server.records("a415")["A415L1"]!!["C_A46700_C_ID"] == "L1," }
        waitUntil { screen.isFinishing }
        assertEquals(106, shadowOf(screen).resultCode)
    }
}
