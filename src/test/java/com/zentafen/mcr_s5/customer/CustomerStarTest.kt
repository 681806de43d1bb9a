package com.zentafen.mcr_s5.customer

import android.view.View
import android.widget.CheckBox
import com.zentafen.mcr_s5.R
import org.junit.Assert.assertFalse
import org.junit.Test

/** A row's 更多操作 > 星标 stars the customer (a415/updateStar) and the row's star shows it; again unstars. */
class CustomerStarTest : CustomerJob() {

    @Test
    fun starsAndUnstars() {
        seed("C1", "李四")
        customerTab("李四")
        val star = { list.findViewById<CheckBox>(R.id.ck_rating_star) }
        more("星标")
        waitUntil { server.records("a415")["C1"]!!["C_STAR_DD_ID"] == "A41500_C_STAR_0000" }
        waitUntil { readList(list); star().isChecked }
        more("星标")
        waitUntil { server.records("a415")["C1"]!!["C_STAR_DD_ID"] == "A41500_C_STAR_0001" }
        waitUntil { readList(list); !star().isChecked && star().visibility == View.VISIBLE }
        assertFalse(star().isClickable)   // the star only shows: a finger on it goes to the row
    }
}
