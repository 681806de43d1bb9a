package com.zentafen.mcr_s5.carsource

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.zentafen.mcr_s5.JobTest
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.carsource.CarSourceLogisticsActivity
import com.zentafen.mcr_s5.bean.Datadict
import com.zentafen.mcr_s5.db.BaseDao
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Job 97: record a car-source transfer out of its storage place (a823/cywl on the car source). */
class CarSourceLogisticsTest : JobTest() {
    @Test
    fun transferOut() {
        server.records("a823")["S1"] = linkedMapOf<String, Any>("C_ID" to "S1", "C_VIN" to "LVIN0001")
        val dao = BaseDao(RuntimeEnvironment.getApplication(), Datadict::class.java)
        dao.create(Datadict().apply { C_NAME = "调出"; C_VOUCHERID = "A82900_C_TYPE_0000"; C_TYPECODE = "A82900_C_TYPE" })
        dao.create(Datadict().apply { C_NAME = "销售调拨"; C_VOUCHERID = "A82900_C_YY_0001"; C_TYPECODE = "A82900_C_YY" })
        val screen = launch(CarSourceLogisticsActivity::class.java, Intent().putExtra("C_A82300_C_ID", "S1")
            .putExtra("C_A80000SZD_C_ID", "F1").putExtra("C_A80000SZD_C_NAME", "一号库"))

        screen.findViewById<View>(R.id.btn_logistics_commit).performClick()   // default 调拨 without 调入方: no request
        assertEquals("请选择调入方", ShadowToast.getTextOfLatestToast())

        screen.findViewById<View>(R.id.tv_logistics_type).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.icon_btn).performClick()
        screen.findViewById<View>(R.id.tv_logistics_reason).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.icon_btn).performClick()
        screen.findViewById<EditText>(R.id.edt_logistics_company).setText("顺达物流")
        screen.findViewById<View>(R.id.btn_logistics_commit).performClick()

        waitUntil { screen.isFinishing }
        assertEquals(175, shadowOf(screen).resultCode)
        val s = server.records("a823").values.single { it["C_A82300_C_ID"] == "S1" }
        assertEquals(listOf("A82900_C_TYPE_0000", "F1", "A82900_C_YY_0001", "顺达物流"),
            listOf(s["C_TYPE_DD_ID"], s["C_A80000DCF_C_ID"], s["C_YY_DD_ID"], s["C_WLGS"]))
    }
}
