package com.zentafen.mcr_s5.coupons

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.zentafen.mcr_s5.JobTest
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.coupons.CouponMouldActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Job 107: issue coupons to an order from a template (ymt/getFirstCouponList, ymt/addFirstCoupon). */
class CouponMouldTest : JobTest() {
    @Test
    fun issueFromTemplate() {
        server.records("ymt")["K1"] = linkedMapOf<String, Any>("C_ID" to "K1", "id" to "K1", "name" to "保养券", "price" to "200")
        val screen = launch(CouponMouldActivity::class.java, Intent().putExtra("C_A42000_C_ID", "O1"))
        val list = screen.findViewById<RecyclerView>(R.id.rcyMouldCoupon)
        waitUntil { list.adapter!!.itemCount == 1 }
        list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.addFirstNum).performClick()

        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.input).setText("3")
        dialog.findViewById<View>(R.id.confirm).performClick()
        waitUntil { screen.isFinishing }
        assertEquals(179, shadowOf(screen).resultCode)
        val issued = server.records("ymt").values.single { it["C_A42000_C_ID"] == "O1" }
        assertEquals(listOf("K1", "保养券", "3"), listOf(issued["id"], issued["name"], issued["num"]))
    }
}
