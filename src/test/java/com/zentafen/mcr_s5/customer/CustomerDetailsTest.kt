package com.zentafen.mcr_s5.customer

import android.widget.TextView
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.customer.CustomerDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Test

/** Job 33: a list row opens the customer's details; its star icon toggles the star (a415/updateStar). */
class CustomerDetailsTest : CustomerJob() {

    @Test
    fun showsCustomerAndStarsIt() {
        seed("A415T1", "李四")
        customerTab("李四")
        press(list, "李四")
        val screen = follow() as CustomerDetailsActivity
        val name = screen.findViewById<TextView>(R.id.tvCustomerDetailsName)
        waitUntil { name.text.toString() == "李四" }
        assertEquals("13900139000", screen.findViewById<TextView>(R.id.tvCustomerDetailsTxt).text.toString())
        screen.findViewById<android.view.View>(R.id.ivCustomerDetailsStar).performClick()
        waitUntil { server.records("a415")["A415T1"]!!["C_STAR_DD_ID"] == "A41500_C_STAR_0000" }
        waitUntil { screen.customerEntity?.C_STAR_DD_ID == "A41500_C_STAR_0000" }
        assertEquals(true, screen.findViewById<android.view.View>(R.id.ivCustomerDetailsStar).isSelected)
    }
}
