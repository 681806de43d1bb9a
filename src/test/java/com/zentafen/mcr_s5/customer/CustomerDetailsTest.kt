package com.zentafen.mcr_s5.customer

import android.content.Intent
import android.widget.TextView
import com.zentafen.mcr_s5.JobTest
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.customer.CustomerDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Test

/** Job 33: customer details from a list row (extra A415ID); its star icon toggles the star (a415/updateStar). */
class CustomerDetailsTest : JobTest() {

    @Test
    fun showsCustomerAndStarsIt() {
        server.records("a415")["A415T1"] = mutableMapOf<String, Any>(
            "C_ID" to "A415T1", "C_NAME" to "李四", "C_PHONE" to "13900139000",
            "C_STAR_DD_ID" to "A41500_C_STAR_0000")
        val screen = launch(CustomerDetailsActivity::class.java, Intent().putExtra("A415ID", "A415T1"))
        val name = screen.findViewById<TextView>(R.id.tvCustomerDetailsName)
        waitUntil { name.text.toString() == "李四" }
        screen.findViewById<android.view.View>(R.id.ivCustomerDetailsStar).performClick()
        waitUntil { server.records("a415")["A415T1"]!!["C_STAR_DD_ID"] == "A41500_C_STAR_0001" }
        waitUntil { screen.customerEntity?.C_STAR_DD_ID == "A41500_C_STAR_0001" }
        assertEquals("13900139000", screen.findViewById<TextView>(R.id.tvCustomerDetailsTxt).text.toString())
    }
}
