package com.zentafen.mcr_s5.customer

import android.widget.TextView
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.customer.CustomerDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Test

/** Job 33: a list row opens the customer's details. */
class CustomerDetailsTest : CustomerJob() {

    @Test
    fun showsCustomer() {
        seed("A415T1", "李四")
        customerTab("李四")
        press(list, "李四")
        val screen = follow() as CustomerDetailsActivity
        val name = screen.findViewById<TextView>(R.id.tvCustomerDetailsName)
        waitUntil { name.text.toString() == "李四" }
        assertEquals("13900139000", screen.findViewById<TextView>(R.id.tvCustomerDetailsTxt).text.toString())
    }
}
