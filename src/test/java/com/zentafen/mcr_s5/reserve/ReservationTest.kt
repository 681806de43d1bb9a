package com.zentafen.mcr_s5.reserve

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.zentafen.mcr_s5.JobTest
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.reserve.ReservationAddActivity
import com.zentafen.mcr_s5.activity.reserve.ReservationDetailActivity
import com.zentafen.mcr_s5.bean.CustomerListItemEntity
import com.zentafen.mcr_s5.utils.SharedPreferencesUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate

/** Jobs 57-58: a reservation is added for a customer, then viewed and cancelled. */
class ReservationTest : JobTest() {
    @Test
    fun addAReservationForACustomer() {   // job 57
        val customer = CustomerListItemEntity().apply { C_ID = "c1"; C_NAME = "张三"; C_PHONE = "13800000000" }
        val add = launch(ReservationAddActivity::class.java,
            Intent().putExtra("resource", "customerList").putExtra("customer", customer))
        add.findViewById<TextView>(R.id.tv_time).text = "${LocalDate.now().plusDays(1)} 10:00:00"
        add.findViewById<View>(R.id.btn_commit).performClick()
        waitUntil { add.isFinishing }
        assertEquals(90, shadowOf(add).resultCode)
        val row = server.records("a416Yy").values.single()
        assertEquals("c1", row["C_A41500_C_ID"])
        assertEquals("13800000000", row["C_PHONE"])
        assertEquals("0", row["I_SORTIDX"])
    }

    @Test
    fun cancelAReservation() {   // job 58
        server.records("a416Yy")["r1"] = mutableMapOf<String, Any>("C_ID" to "r1", "C_A41500_C_NAME" to "张三",
            "C_PHONE" to "13800000000", "I_SORTIDX" to "0", "IS_ARRIVE_SHOP" to "未到店")
        // the permission codes login stores from /system/getInfo
        SharedPreferencesUtils.getInstance(RuntimeEnvironment.getApplication()).putString("AppCode", "[\"crm:a416_yuyue:qx\"]")
        val detail = launch(ReservationDetailActivity::class.java, Intent().putExtra("ReservationId", "r1"))
        waitUntil { detail.findViewById<TextView>(R.id.ReDdetails_Name).text.toString() == "张三" }
        detail.findViewById<View>(R.id.ReDdetails_cancel).performClick()
        val buttons = ArrayList<View>()
        ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(buttons, "确定", View.FIND_VIEWS_WITH_TEXT)
        buttons.filterIsInstance<Button>().last().performClick()
        waitUntil { detail.isFinishing }
        assertEquals(114, shadowOf(detail).resultCode)
        assertEquals("2", server.records("a416Yy")["r1"]!!["type"])
    }
}
