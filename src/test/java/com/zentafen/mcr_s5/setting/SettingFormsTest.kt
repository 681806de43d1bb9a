package com.zentafen.mcr_s5.setting

import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.setting.*
import com.zentafen.mcr_s5.custom.NumberPickerView
import com.zentafen.mcr_s5.old.answer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate

/** Settings added through a form: label types, channels, promotions, printers. */
class SettingFormsTest : SettingJob() {

    private fun added(module: String, name: String) = server.records(module).values.firstOrNull { it["C_NAME"] == name }

    @Test // a new label type with its colour is listed; a label is added to it by its " + "
    fun labelType() {
        val list = open<SettingLabelActivity>("潜客标签设置")
        press(list.window.decorView, "新增标签类型")
        val screen = follow() as SettingLabelAddActivity
        val b = screen.binding!!
        val boxes = (0 until 10).map { (b.labelGroup.getChildAt(it) as android.view.ViewGroup).getChildAt(0) as RadioButton }
        val colours = boxes.map { frame(it) }   // two rows of five
        assertTrue(colours.chunked(5).all { r -> r.all { !it.isEmpty && it.top == r[0].top && it.right <= screen.window.decorView.width } } && colours[5].top >= colours[0].bottom)
        // each box shows the colour it stands for, no hex code (the first, picked, is outlined by the screen)
        assertTrue(boxes.drop(1).all { it.text.isEmpty() && (it.background as ColorDrawable).color == Color.parseColor(it.tag as String) })
        tap(boxes[1])
        assertTrue(boxes[1].isChecked)
        assertEquals("类型名称", label(b.nameEdit))
        type(b.nameEdit, "意向")
        tap(b.submitButton)
        waitUntil { screen.isFinishing }
        assertEquals(0x35, shadowOf(screen).resultCode)
        assertEquals("#f56c6c", added("a466", "意向")!!["C_COLOR_DD_ID"])
        // back on the list, as the system hands it the finished screen's result: the list is read again
        shadowOf(list).receiveResult(shadowOf(list).nextStartedActivityForResult.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        waitUntil { texts(list.window.decorView).lines().contains("意向") }
        assertEquals("删除", word(list.findViewById(R.id.type_delete)))
        press(list.window.decorView, " + ")
        val dialog = ShadowDialog.getLatestDialog()
        type(dialog.findViewById<EditText>(R.id.edt_edit_dialog_number), "老带新")
        press(dialog.window!!.decorView, "提交")
        waitUntil { added("a467", "老带新")?.get("C_A46600_C_ID") == added("a466", "意向")!!["C_ID"] }
        waitUntil { texts(list.window.decorView).lines().containsAll(listOf("意向", "老带新")) }
    }

    @Test // the channels are listed; a channel needs a name; then it is added as a channel (A41200_C_TYPE_0000)
    fun channel() {
        seed("a412", "ch1", "C_NAME" to "懂车帝", "C_TYPE_DD_ID" to "A41200_C_TYPE_0000")
        val list = open<SettingChannelActivity>("渠道细分设置")
        waitUntil { texts(list.window.decorView).contains("懂车帝") }   // its row, laid out on the screen
        assertEquals(listOf("新增", "编辑", "删除"), listOf(R.id.iv_add_action, R.id.iv_edit, R.id.iv_delete).map { word(list.findViewById(it)) })   // the add, the row's edit and delete: each its word on it
        val screen = add<SettingChannelAddActivity>(list, R.id.iv_add_action)
        val save = screen.findViewById<Button>(R.id.btn_save)
        labelled(screen.findViewById(R.id.marketing_remark), "备注")   // and no wordless copies between it and 保存
        assertTrue(listOf(R.id.mark_source_button, R.id.save_button, R.id.marketing_name_input, R.id.marketing_remark_input).none { screen.findViewById<android.view.View>(it).isShown })
        tap(save)
        assertEquals("请输入活动名称", ShadowToast.getTextOfLatestToast())
        type(screen.findViewById<EditText>(R.id.marketing_name), "抖音")
        tap(save)
        waitUntil { added("a412", "抖音") != null }
        assertEquals("A41200_C_TYPE_0000", added("a412", "抖音")!!["C_TYPE_DD_ID"])
        val search = list.findViewById<EditText>(R.id.et_search)   // part of a name finds the channel
        assertEquals("渠道名称", search.hint.toString())
        type(search, "抖")
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        waitUntil { texts(list.window.decorView).let { it.contains("抖音") && !it.contains("懂车帝") } }
    }

    @Test // a promotion with its dates from the date wheels: today, and the 1st of this month next year (A41200_C_TYPE_0001)
    fun promotion() {
        val list = open<SettingOrderActionActivity>("促销活动设置")
        assertEquals(listOf("新增", "活动名称"), listOf(word(list.findViewById(R.id.iv_add_action)), list.findViewById<EditText>(R.id.etSearch).hint.toString()))
        val screen = add<SettingOrderActionAddActivity>(list, R.id.iv_add_action)
        val b = screen.binding!!
        listOf(b.etActionName to "活动名称", b.btnActionStartTime to "开始时间", b.btnActionEndTime to "结束时间", b.etActionRemark to "备注").forEach { (f, w) -> labelled(f, w) }
        type(b.etActionName, "双十一")
        tap(b.btnActionStartTime)
        press(ShadowDialog.getLatestDialog().window!!.decorView, "确定")
        tap(b.btnActionEndTime)
        val wheel = ShadowDialog.getLatestDialog()
        val year = wheel.findViewById<NumberPickerView>(R.id.np_year)
        turn(year, year.value + 1)   // the year wheel turned one on
        press(wheel.window!!.decorView, "确定")
        tap(b.btnActionSave)
        waitUntil { added("a412", "双十一") != null }
        val r = added("a412", "双十一")!!
        assertEquals("A41200_C_TYPE_0001", r["C_TYPE_DD_ID"])
        assertEquals("${LocalDate.now()}", r["D_START_TIME"])   // stored as the dates the form's buttons show again
        assertEquals("${LocalDate.now().plusYears(1).withDayOfMonth(1)}", r["D_END_TIME"])
        waitUntil { screen.isFinishing }
        answer(screen, list)
        waitUntil { texts(list.window.decorView).contains("双十一\n启用") }   // listed again at its first status
        assertEquals(listOf("编辑", "删除"), listOf(R.id.iv_set, R.id.iv_delete).map { word(list.findViewById(it)) })
    }

    @Test // a printer with all its fields
    fun printer() {
        seed("a652", "d1", "C_NAME" to "前台", "C_POSITION" to "一楼", "C_TYPE_DD_ID" to "A65200_C_TYPE_0002")
        val list = open<SettingPrinterListActivity>("打印机设置")
        waitUntil { texts(list.window.decorView).contains("前台") }
        assertTrue(frame(list.findViewById(R.id.printer_name)).top < frame(list.findViewById(R.id.port)).top)   // the row's name first
        assertEquals(listOf("新增", "编辑", "删除"), listOf(R.id.ivAddPrinter, R.id.edit_image, R.id.delete_image).map { word(list.findViewById(it)) })
        val screen = add<SettingPrinterAddActivity>(list, R.id.ivAddPrinter)
        val b = screen.binding!!
        listOf(b.deviceNameEdit, b.devicePositionEdit, b.deviceIdEdit, b.devicePasswordEdit, b.myDeviceEdit)
            .forEachIndexed { i, e -> type(e, "p$i") }
        tap(b.saveButton)
        waitUntil { screen.isFinishing }
        assertEquals(199, shadowOf(screen).resultCode)
        val r = added("a652", "p0")!!
        assertTrue(r["C_TYPE_DD_ID"] == "A65200_C_TYPE_0002" && r["C_SSID"] == "p2" && r["C_NUMBER"] == "p4")
    }

    @Test
    fun unansweredPageOffersARetry() {   // the network gone while paging down: the next page's footer says it failed, not loading for ever
        for (i in 1..12) seed("a652", "d$i", "C_NAME" to "打印机%02d".format(i), "C_TYPE_DD_ID" to "A65200_C_TYPE_0002")
        val list = open<SettingPrinterListActivity>("打印机设置")
        waitUntil { texts(list.window.decorView).contains("打印机0") && answered() }
        nextPageFails(list.binding!!.printerMeterList)
    }
}
