package com.zentafen.mcr_s5.main

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.customer.CustomerJob
import com.zentafen.mcr_s5.waitRows
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The shared pickers: the brand -> model picker of the test-drive booking form; the customer list's filters. */
class PickerTest : CustomerJob() {

    /** Hands the result [picker] finished with back to [caller], which started it. */
    private fun answer(caller: Activity, picker: Activity) {
        waitUntil { picker.isFinishing }
        shadowOf(caller).receiveResult(picker.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
    }

    /** The view [id] of the row under [root] that shows [text], brought into view. */
    private fun rowOf(root: View, text: String, id: Int): View {
        scrollTo(root, text)
        var v = ArrayList<View>().also { root.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.first { (it as TextView).text.toString() == text }
        while (v.findViewById<View>(id) == null) v = v.parent as View
        return v.findViewById(id)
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

    @Test
    fun customerFilterSortsAndPicksALabel() {   // the 客户 tab's 筛选: 客户列表排序 创建时间, then 自定义标签 from the label picker
        server.records("a466")["G1"] = mutableMapOf<String, Any>("C_ID" to "G1", "C_NAME" to "兴趣", "C_COLOR_DD_ID" to "#F1594C")
        server.records("a467")["L1"] = mutableMapOf<String, Any>("C_ID" to "L1", "C_NAME" to "钓鱼", "C_A46600_C_ID" to "G1")
        seed("N1", "丙新", "D_CREATE_TIME" to "2026-12-05 10:00:00", "C_A46700_C_ID" to "L1,")
        seed("O1", "丁旧", "D_CREATE_TIME" to "2026-11-01 10:00:00")   // stored last: listed first until sorted
        val main = customerTab("丙新")
        waitRows({ list }, listOf("丙新", "丁旧", "总计:2"), listOf())
        press(list, "筛选")
        waitUntil { readList(dialog()).contains("创建时间") }
        press(dialog(), "创建时间")
        press(dialog(), "确定")
        waitUntil { readList(list).filter { it == "丙新" || it == "丁旧" }.distinct() == listOf("丙新", "丁旧") }   // the newest first
        press(list, "筛选")
        val funnel = dialog()
        tap(rowOf(funnel, "自定义标签", R.id.ll_title_more))
        val labels = follow()
        waitUntil { texts(labels.window.decorView).contains("钓鱼") }
        val (group, chips) = listOf(R.id.tv_allcontenttext_name, R.id.lable_view).map { reach(labels.findViewById<View>(it)) }
        assertTrue((group as TextView).text.toString() == "兴趣" && top(group) + group.height <= top(chips))   // the group's name above its chips
        press(labels.window.decorView, "钓鱼")
        tap(labels.findViewById<View>(R.id.LinReback))   // its 确定
        answer(main, labels)
        press(funnel, "确定")
        waitRows({ list }, listOf("丙新", "总计:1"), listOf("丁旧"))
    }
}
