package com.zentafen.mcr_s5.carsource

import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import com.zentafen.mcr_s5.JobTest
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.old.answer
import com.zentafen.mcr_s5.old.openCar
import com.zentafen.mcr_s5.old.pick
import com.zentafen.mcr_s5.old.shows
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** From the car-source details' 物流, record a transfer out of its storage place (a823/cywl on the car source). */
class CarSourceLogisticsTest : JobTest() {
    @Test
    fun transferOut() {
        val details = openCar().second
        shows(details, "一号库")
        press(details.findViewById(R.id.rv_detail_more), "物流")
        val screen = follow()
        assertEquals(listOf("地点", "物流公司", "运费", "板车司机", "备注"), listOf(R.id.edt_logistics_address, R.id.edt_logistics_company,
            R.id.edt_logistics_freight, R.id.edt_logistics_driver, R.id.edt_logistics_remark).map { label(screen.findViewById(it)) })

        tap(screen.findViewById<View>(R.id.btn_logistics_commit))   // default 调拨 without 调入方: no request
        assertEquals("请选择调入方", ShadowToast.getTextOfLatestToast())

        tap(screen.findViewById<View>(R.id.tv_logistics_type))
        pick("调拨")
        tap(screen.findViewById<View>(R.id.tv_logistics_reason))
        pick("门店补货")
        type(screen.findViewById<EditText>(R.id.edt_logistics_company), "顺达物流")
        tap(screen.findViewById<View>(R.id.btn_logistics_commit))

        waitUntil { screen.isFinishing }
        assertEquals(175, shadowOf(screen).resultCode)
        val s = server.records("a829").values.single { it["C_A82300_C_ID"] == "S1" }   // the car's logistics record, no new car
        assertEquals(listOf("A82900_C_TYPE_0000", "F1", "A82900_C_YY_0001", "顺达物流"),
            listOf(s["C_TYPE_DD_ID"], s["C_A80000DCF_C_ID"], s["C_YY_DD_ID"], s["C_WLGS"]))
        answer(screen, details)
        assertTrue(details.findViewById<RadioButton>(R.id.rb_gridentity1).isChecked)   // back on the logistics tab
        shows(details, "调拨")   // which lists the record
    }
}
