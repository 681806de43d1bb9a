package com.zentafen.mcr_s5.clue

import android.os.Environment
import android.widget.EditText
import android.widget.Spinner
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.customer.CustomerAddActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** A clue opened from the CRM tab's clue list, and what its details screen does. */
class ClueDetailsTest : ClueJobTest() {

    private fun dialog() = ShadowDialog.getLatestDialog().window!!.decorView

    @Test
    fun detailsShowHistoryRecordingsAndContact() {
        server.records("a426")["h1"] = mutableMapOf<String, Any>("C_ID" to "h1", "C_A41300_C_ID" to "c1",
            "C_TYPE_DD_NAME" to "来电", "X_REMARK" to "询问报价", "D_CREATE_TIME" to "2026-12-13 09:30:00")
        server.records("a831")["r1"] = mutableMapOf<String, Any>("C_ID" to "r1", "C_OBJECT_ID" to "c1", "I_CALL_TIME" to "65",
            "D_CALL_DATE_START" to "2026-12-13 10:00:00", "D_CALL_DATE_END" to "2026-12-13 10:01:05")
        val details = openClue()
        assertEquals("线索处理", details.findViewById<android.widget.TextView>(R.id.headtoolbar_title).text.toString())
        assertEquals(listOf("创建时间", "来源", "销售", "状态"), listOf(R.id.tv_clue_time, R.id.tv_clue_source, R.id.tv_clue_sales,
            R.id.tv_clue_status).map { label(details.findViewById(it)) })   // each value named by what the code puts there
        val tabs = listOf(R.id.rb_clue_tab1, R.id.rb_clue_tab2).map { details.findViewById<android.widget.TextView>(it) }
        settle(details) { tabs.all { it.text.toString() == "1" } && answered() }   // the tabs read their counts (the row above names them), the
        // lists their next pages, if asked: the history's, come late, would be taken for the tab's reload
        for ((i, word) in listOf("历史记录", "通话记录").withIndex()) {
            val label = details.findViewById<android.view.ViewGroup>(R.id.llTabText).getChildAt(i) as? android.widget.TextView
            assertEquals(word, label?.let { reach(it).text.toString() })
            val at = IntArray(2).also { label!!.getLocationOnScreen(it) }
            val tab = IntArray(2).also { tabs[i].getLocationOnScreen(it) }
            assertTrue(at[1] + label!!.height <= tab[1] && at[0] + label.width / 2 in tab[0] until tab[0] + tabs[i].width)
        }
        tap(details.findViewById<android.view.View>(R.id.rb_clue_tab1))
        settle(details) { shows(details, "询问报价") }
        tap(details.findViewById<android.view.View>(R.id.rb_clue_tab2))
        settle(details) { shows(details, "外呼") }
        assertEquals(listOf("拨打电话", "短信", "查看线索"), listOf(R.id.iv_clue_phone, R.id.iv_clue_sms, R.id.iv_clue_edit).map { label(details.findViewById(it)) })   // each icon named
        tap(details.findViewById<android.view.View>(R.id.iv_clue_sms))
        assertEquals("smsto:13700137000", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.data.toString())
        waitUntil { server.records("a839").values.any { it["C_OBJECTID"] == "c1" && it["C_TYPE_DD_ID"] == "A83900_C_TYPE_0002" } }
        tap(details.findViewById<android.view.View>(R.id.iv_clue_details_navigation))   // c1 has no address: 导航 says so
        assertEquals("该客户没有地址", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun followUpAClue() {
        val details = openClue()
        press(details.window.decorView, "跟进中")
        press(dialog(), "确定")
        assertEquals("请输入本次联系内容", ShadowToast.getTextOfLatestToast())
        assertTrue(server.records("a413")["c1"]!!["X_FLOWREMARK"] == null)
        type(dialog().findViewById<EditText>(R.id.find_edit), "约周六到店")
        press(dialog(), "确定")
        waitUntil { server.records("a413")["c1"]!!["X_FLOWREMARK"] == "约周六到店" }
        settle(details) { texts(details.window.decorView).lines().containsAll(listOf("跟进", "约周六到店")) }   // its history row says what was done
    }

    @Test
    fun markNoIntention() {
        val details = openClue()
        press(details.window.decorView, "无意向")
        type(dialog().findViewById<EditText>(R.id.etContent), "已买别家")
        press(dialog(), "确定")
        assertEquals("请选择原因类型", ShadowToast.getTextOfLatestToast())
        press(details.window.decorView, "无意向")
        reach(dialog().findViewById<Spinner>(R.id.sItems)).setSelection(2, true)
        settle(details) { true }   // the spinner tells its pick after layout
        type(dialog().findViewById<EditText>(R.id.etContent), "已买别家")
        press(dialog(), "确定")
        // settle tells the toast on timeout; the stand-in names the status after it stores the fields sent
        settle(details) { server.records("a413")["c1"]!!.let { it["X_REMARK"] == "已买别家" && it["C_STATUS_DD_NAME"] == "无意向" } }
        assertTrue(server.records("a413")["c1"]!!["C_REMARK_TYPE_DD_ID"].toString().startsWith("A42600_C_REXMARK_TYPE"))
    }

    @Test
    fun convertToCustomer() {
        val details = openClue()
        press(details.window.decorView, "有意向")
        val add = follow()
        assertEquals(CustomerAddActivity::class.java, add.javaClass)
        assertEquals("线索甲", add.findViewById<EditText>(R.id.tvModuleCustomerAddName).text.toString())
        tap(add.findViewById<android.view.View>(R.id.btnModuleCustomerAddCommit))
        waitUntil { add.isFinishing && server.records("a415").values.any { it["C_NAME"] == "线索甲" && it["C_PHONE"] == "13700137000" } }
        shadowOf(details).receiveResult(shadowOf(details).nextStartedActivityForResult.intent, shadowOf(add).resultCode, shadowOf(add).resultIntent)
        val status = details.findViewById<android.widget.TextView>(R.id.tv_clue_status)
        settle(details) { status.text.toString() == "跟进中" }   // the clue has its customer: details only, no more 有意向 / 无意向
        assertEquals("线索详情", details.findViewById<android.widget.TextView>(R.id.headtoolbar_title).text.toString())
        for (id in listOf(R.id.btn_clue_contact, R.id.btn_clue_have_intention, R.id.btn_clue_unintentional))
            assertFalse(details.findViewById<android.view.View>(id).isShown)
    }

    @Test
    fun viewClueReadOnly() {
        val details = openClue()
        tap(details.findViewById<android.view.View>(R.id.iv_clue_edit))
        val view = follow()
        settle(view) { shows(view, "13700137000") }
        assertTrue(texts(view.window.decorView).contains("查看线索"))
        assertTrue(texts(view.window.decorView).contains("线索甲"))
        assertEquals(listOf("联系电话", "创建日期", "创建人", "创建时间", "来源人", "分管业务员", "来源渠道", "渠道细分"), listOf(R.id.C_PHONE, R.id.D_LEAD_TIME,
            R.id.D_LEAD_NAME, R.id.tv_clue_create_time, R.id.btn_clue_business_name, R.id.tv_clue_name, R.id.C_CLUESOURCE_DD_NAME, R.id.c_shaky).map { label(view.findViewById(it)) })
        assertEquals("", view.findViewById<android.widget.TextView>(R.id.c_city).text.toString())   // c1 has no 省市: none shown
        tap(view.findViewById<android.view.View>(R.id.iv_clue_address))   // nor an address: 导航 says so
        assertEquals("该客户没有地址", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun uploadACallRecording() {
        server.records("a831")["r1"] = mutableMapOf<String, Any>("C_ID" to "r1", "C_OBJECT_ID" to "c1", "I_CALL_TIME" to "65",
            "D_CALL_DATE_START" to "2026-12-13 10:00:00", "D_CALL_DATE_END" to "2026-12-13 10:01:05")
        val dir = File(Environment.getExternalStorageDirectory(), "MIUI/sound_recorder/call_rec").apply { mkdirs() }
        File(dir, "13700137000_20261213.mp3").writeBytes(byteArrayOf(1, 2, 3))
        val details = openClue()
        settle(details) { shows(details, "外呼") }
        press(details.window.decorView, texts(details.window.decorView).lines().first { it.startsWith("通话时长") })
        settle(details) { texts(dialog()).contains("上传录音") }
        press(dialog(), "上传录音")
        val upload = follow()
        settle(upload) { shows(upload, "13700137000_20261213.mp3") }
        tap(upload.findViewById<android.view.View>(R.id.btn_upload))
        press(dialog(), "确定")
        waitUntil { upload.isFinishing }
        assertTrue(server.records("a831")["r1"]!!["C_URL"].toString().endsWith("13700137000_20261213.mp3"))
    }
}
