package com.zentafen.mcr_s5.setting

import android.widget.Button
import android.widget.EditText
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.setting.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Settings added through a form: label types, channels, promotions, printers. */
class SettingFormsTest : SettingJob() {

    private fun added(module: String, name: String) = server.records(module).values.firstOrNull { it["C_NAME"] == name }

    @Test // job 141: a new label type with its colour is listed with its labels
    fun labelType() {
        val list = open<SettingLabelActivity>("潜客标签设置")
        val screen = add<SettingLabelAddActivity>(list, R.id.btnLableSubmit)
        val b = screen.binding!!
        b.nameEdit.setText("意向")
        b.submitButton.performClick()
        waitUntil { screen.isFinishing }
        assertEquals(0x35, shadowOf(screen).resultCode)
        assertEquals("#69a0f2", added("a466", "意向")!!["C_COLOR_DD_ID"])
        seed("a467", "L1", "C_NAME" to "首购", "C_A46600_C_ID" to added("a466", "意向")!!["C_ID"])   // a label of the type
        shadowOf(list).receiveResult(shadowOf(list).nextStartedActivityForResult.intent, 0x35, null)   // the list is read again
        waitUntil { texts(list.window.decorView).lines().containsAll(listOf("意向", "首购")) }
    }

    @Test // job 142: a channel needs a name; then it is added as a channel (A41200_C_TYPE_0000)
    fun channel() {
        val screen = add<SettingChannelAddActivity>(open<SettingChannelActivity>("渠道细分设置"), R.id.iv_add_action)
        val save = screen.findViewById<Button>(R.id.btn_save)
        save.performClick()
        assertEquals("请输入活动名称", ShadowToast.getTextOfLatestToast())
        screen.findViewById<EditText>(R.id.marketing_name).setText("抖音")
        save.performClick()
        waitUntil { added("a412", "抖音") != null }
        assertEquals("A41200_C_TYPE_0000", added("a412", "抖音")!!["C_TYPE_DD_ID"])
    }

    @Test // job 147: a promotion with its dates (A41200_C_TYPE_0001)
    fun promotion() {
        val screen = add<SettingOrderActionAddActivity>(open<SettingOrderActionActivity>("促销活动设置"), R.id.iv_add_action)
        val b = screen.binding!!
        b.etActionName.setText("双十一")
        b.btnActionStartTime.text = "2026-11-01"
        b.btnActionEndTime.text = "2026-11-11"
        b.btnActionSave.performClick()
        waitUntil { added("a412", "双十一") != null }
        val r = added("a412", "双十一")!!
        assertEquals("A41200_C_TYPE_0001", r["C_TYPE_DD_ID"])
        assertEquals("2026-11-11 00:00:00", r["D_END_TIME"])
    }

    @Test // job 151: a printer with all its fields
    fun printer() {
        val screen = add<SettingPrinterAddActivity>(open<SettingPrinterListActivity>("打印机设置"), R.id.ivAddPrinter)
        val b = screen.binding!!
        listOf(b.deviceNameEdit, b.devicePositionEdit, b.deviceIdEdit, b.devicePasswordEdit, b.myDeviceEdit)
            .forEachIndexed { i, e -> e.setText("p$i") }
        b.saveButton.performClick()
        waitUntil { screen.isFinishing }
        assertEquals(199, shadowOf(screen).resultCode)
        val r = added("a652", "p0")!!
        assertTrue(r["C_TYPE_DD_ID"] == "A65200_C_TYPE_0002" && r["C_SSID"] == "p2" && r["C_NUMBER"] == "p4")
    }
}
