package com.zentafen.mcr_s5.carsource

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.zentafen.mcr_s5.JobTest
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.custom.NumberPickerView
import com.zentafen.mcr_s5.old.answer
import com.zentafen.mcr_s5.old.openCar
import com.zentafen.mcr_s5.old.pick
import com.zentafen.mcr_s5.old.shows
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Edit a car source from its details (a823/info fills the form, a823/edit stores it; the factory picked from a800 is named on the details). */
class CarSourceAddTest : JobTest() {
    @Test
    fun editCarSource() {
        val details = openCar().second
        shows(details, "一号库")
        server.records("a823")["S1"]!!.putAll(mapOf("D_ARRIVAL_TIME" to "2026-12-01", "C_STATUS_DD_ID" to "A82300_C_STATUS_0000",
            "C_A70600_C_ID" to "B1", "C_A49600_C_ID" to "M1", "C_A49600_C_NAME" to "轩逸", "C_W_COLOR" to "白", "C_N_COLOR" to "黑",
            "C_ENVIRONMENTAL_PROTECTION" to "国六", "I_SEAT" to "5", "C_YS" to "2", "B_GLS" to "10",
            "D_CHASSIS_TIME" to "2026-11-01", "D_RKSJ_TIME" to "2026-11-20", "C_A80000CJ_C_ID" to "C1", "C_TYPE_DD_ID" to "A82300_C_TYPE_0000"))
        server.records("a800")["C2"] = linkedMapOf<String, Any>("C_ID" to "C2", "C_NAME" to "东风日产", "C_TYPE_DD_ID" to "A80000_C_TYPE_0006")
        tap(details.findViewById<View>(R.id.iv_details_modify))
        val screen = follow()
        val vin = screen.findViewById<EditText>(R.id.edt_source_vin)
        waitUntil { vin.text.toString() == "LVIN0001" }
        assertEquals("2026-11-20", screen.findViewById<TextView>(R.id.tv_source_rk_time).text.toString())   // the stored 入库时间 shown, not asked again
        assertEquals(listOf("门店", "车源编号", "提档城市", "备注"), listOf(R.id.tv_source_store, R.id.edt_source_num, R.id.edt_source_tdcs,
            R.id.edt_source_remark).map { label(screen.findViewById(it)) })   // each field named beside it

        tap(screen.findViewById<View>(R.id.btn_source_commit))   // 合格证 empty: no request
        assertEquals("请输入合格证", ShadowToast.getTextOfLatestToast())
        type(screen.findViewById<EditText>(R.id.edt_source_qc), "HG01")
        tap(screen.findViewById<TextView>(R.id.tv_source_rk_time))   // the date wheel opens on today
        press(ShadowDialog.getLatestDialog().window!!.decorView, "确定")
        type(screen.findViewById<EditText>(R.id.edt_source_out_color), "珍珠白")
        tap(screen.findViewById<TextView>(R.id.tv_source_factory))   // 厂家: a800's factories on the wheel
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<NumberPickerView>(R.id.picker)?.displayedValues?.contains("东风日产") == true }
        pick("东风日产")
        tap(screen.findViewById<View>(R.id.btn_source_commit))
        waitUntil { screen.isFinishing }
        assertEquals(131, shadowOf(screen).resultCode)
        assertEquals("珍珠白", server.records("a823")["S1"]!!["C_W_COLOR"])
        answer(screen, details)
        shows(details, "珍珠白")
        shows(details, "轩逸1.6L东风日产")   // its name line ends with the factory's name
    }
}
