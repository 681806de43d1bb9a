package com.zentafen.mcr_s5.main

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.zentafen.mcr_s5.JobTest
import com.zentafen.mcr_s5.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Job 38: the shared pickers, here the brand -> model picker of the test-drive booking form. */
class PickerTest : JobTest() {

    /** Hands the result [picker] finished with back to [caller], which started it. */
    private fun answer(caller: Activity, picker: Activity) {
        waitUntil { picker.isFinishing }
        shadowOf(caller).receiveResult(picker.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
    }

    @Test
    fun brandAndModelArePickedIntoTheForm() {
        server.records("a706")["B1"] = mutableMapOf<String, Any>("C_ID" to "B1", "C_NAME" to "日产", "C_PY" to "R")
        server.records("a496")["M1"] = mutableMapOf<String, Any>("C_ID" to "M1", "C_NAME" to "轩逸", "C_TYPE_DD_ID" to "B1")
        server.records("a496")["M2"] = mutableMapOf<String, Any>("C_ID" to "M2", "C_NAME" to "卡罗拉", "C_TYPE_DD_ID" to "T1")
        val list = openApp(startApp(), "试乘试驾")
        tap(list.findViewById<View>(R.id.Lin_reback))   // + 预约试驾
        val form = follow()
        tap(form.findViewById<View>(R.id.edt_drive_brand))
        val brands = follow()
        waitUntil { texts(brands.window.decorView).contains("日产") }
        press(brands.window.decorView, "日产")
        val models = follow()
        waitUntil { texts(models.window.decorView).contains("轩逸") }
        assertFalse(texts(models.window.decorView).contains("卡罗拉"))   // only the brand's models
        press(models.window.decorView, "轩逸")
        answer(brands, models)
        answer(form, brands)
        assertEquals("轩逸", form.findViewById<TextView>(R.id.edt_drive_brand).text.toString())
    }
}
