package com.zentafen.mcr_s5.drive

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.zentafen.mcr_s5.JobTest
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.filter
import com.zentafen.mcr_s5.waitRows
import com.zentafen.mcr_s5.old.answer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** 试乘试驾 lists the drives, books one for a picked customer, cancels one and records the feedback of one. */
class TestDriveTest : JobTest() {
    private lateinit var drives: Activity

    private fun list(): Activity {
        server.records("a830")["d1"] = mutableMapOf<String, Any>("C_ID" to "d1", "C_A41500_C_NAME" to "王五",
            "C_PHONE" to "13900000000", "C_STATUS_DD_NAME" to "待试驾", "C_STATUS_DD_ID" to "A83000_C_STATUS_0000",
            "D_CREATE_TIME" to "2026-12-13 09:00", "D_SJ_TIME" to "${java.time.LocalDate.now()} 10:00")
        val list = openApp(startApp(), "试乘试驾")
        waitUntil { readList(list.window.decorView).containsAll(listOf("总计:1", "王五", "No more data")) }   // settled: a next page's answer, come late, would be taken for a reload's
        drives = list
        return list
    }

    /** The drive's row opens its details. */
    private fun info(): Activity {
        val list = list()
        press(list.window.decorView, "王五")
        val info = follow()
        waitUntil { info.findViewById<TextView>(R.id.tv_drive_name).text.toString() == "王五" }
        return info
    }

    @Test
    fun bookADriveForAPickedCustomer() {
        server.records("a415")["c1"] = mutableMapOf<String, Any>("C_ID" to "c1", "C_NAME" to "赵六",
            "C_PHONE" to "13700000000", "C_A49600_C_ID" to "b1", "C_A49600_C_NAME" to "轿车", "C_A70600_C_ID" to "s1")
        server.records("a706")["s1"] = mutableMapOf<String, Any>("C_ID" to "s1", "C_NAME" to "日产")
        server.records("a496")["b1"] = mutableMapOf<String, Any>("C_ID" to "b1", "C_NAME" to "轩逸")
        val list = list()
        // the header row: title, + and the count each in its own place, so a finger on the title or the count adds nothing
        val parts = listOf(R.id.headtoolbar_title, R.id.Lin_reback, R.id.customerCountnumber)
            .map { id -> Rect().also { reach(list.findViewById<View>(id)).getGlobalVisibleRect(it) } }
        for (a in parts) for (b in parts) if (a !== b) assertFalse("$a over $b", Rect.intersects(a, b))
        assertEquals(listOf("试乘试驾", "+", "总计:1"), texts(list.window.decorView).lines().filter { it in listOf("试乘试驾", "+", "总计:1") })
        assertEquals("身份证/车牌", label(list.findViewById(R.id.tv_item_driveinfo_phone)))   // the row's ID and plate have their word
        tap(list.findViewById<View>(R.id.Lin_reback))
        val add = follow()
        tap(add.findViewById<View>(R.id.btn_drive_commit))   // no customer yet
        assertEquals("请选择客户", ShadowToast.getTextOfLatestToast())
        assertEquals(1, server.records("a830").size)
        tap(add.findViewById<View>(R.id.tv_drive_name))
        val choose = follow()
        waitUntil { texts(choose.window.decorView).lines().contains("赵六") }
        press(choose.window.decorView, "赵六")
        shadowOf(add).receiveResult(choose.intent, shadowOf(choose).resultCode, shadowOf(choose).resultIntent)
        waitUntil { add.findViewById<TextView>(R.id.tv_drive_name).text.toString() == "赵六" }
        assertEquals(listOf("客户", "预约时间", "领证时间", "行驶证"), listOf(R.id.tv_drive_name, R.id.tv_drive_date, R.id.tv_drive_first_time,
            R.id.ll_upload_license).map { label(add.findViewById(it)) })
        type(add.findViewById<EditText>(R.id.edt_drive_id), "110101199001011234")
        tap(add.findViewById<View>(R.id.btn_drive_commit))
        waitUntil { add.isFinishing }
        assertEquals(176, shadowOf(add).resultCode)
        val row = server.records("a830").values.single { it["C_ID"] != "d1" }
        assertEquals(listOf("c1", "b1", "110101199001011234"), listOf(row["C_A41500_C_ID"], row["C_A49600_C_ID"], row["C_IDCARD"]))
        answer(add, list)   // the list read again names the drive's series and model (a706, a496), not "null-null"
        waitRows({ list.window.decorView }, listOf("日产-轩逸", "王五"), listOf())
        filter(list.window.decorView, "试驾时间", "今天")   // 王五 drove today, 赵六 not yet
        waitRows({ list.window.decorView }, listOf("王五", "总计:1"), listOf("日产-轩逸"))
    }

    @Test
    fun cancelADrive() {
        val info = info()
        assertEquals(listOf("手机号", "预约时间", "销售"), listOf(R.id.tv_drive_phone, R.id.tv_drive_reservation_date, R.id.tv_drive_sales)
            .map { label(info.findViewById(it)) })
        tap(info.findViewById<Button>(R.id.btn_clue_contact).also { assertEquals("改约", it.text.toString()) })   // its dialog: the date first, then 取消 确定 on one line
        val delay = ShadowDialog.getLatestDialog()
        val (date, cancel, ok) = listOf(R.id.tv_delayDialogDate, R.id.btn_delayDialogCancel, R.id.btn_delayDialogOK)
            .map { IntArray(2).also { at -> reach(delay.findViewById<View>(it)).getLocationOnScreen(at) } }
        assertTrue(date[1] < cancel[1] && cancel[1] == ok[1] && cancel[0] < ok[0])
        tap(delay.findViewById(R.id.btn_delayDialogCancel))
        tap(info.findViewById<View>(R.id.btn_clue_unintentional))
        val buttons = ArrayList<View>()
        ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(buttons, "确定", View.FIND_VIEWS_WITH_TEXT)
        tap(buttons.filterIsInstance<Button>().last())
        waitUntil { info.isFinishing }
        assertEquals(178, shadowOf(info).resultCode)
        assertEquals("1", server.records("a830")["d1"]!!["type"])
        answer(info, drives)   // the list read again shows the drive cancelled
        waitUntil { texts(drives.window.decorView).lines().contains("已取消") }
        press(drives.window.decorView, "王五")   // its 操作记录 says what was done
        tap(follow().findViewById<View>(R.id.Lin_reback))
        val history = follow()
        waitUntil { texts(history.window.decorView).lines().contains("取消试驾") }
    }

    @Test
    fun recordTheFeedbackOfADrive() {
        val info = info()
        tap(info.findViewById<View>(R.id.btn_clue_have_intention))
        val feedback = follow()
        waitUntil { feedback.findViewById<TextView>(R.id.tv_drive_name).text.toString() == "王五" }
        assertEquals(listOf("客户", "试驾日期", "开始时间", "结束时间", "驾驶员", "销售"), listOf(R.id.tv_drive_name, R.id.tv_drive_date, R.id.tv_drive_start_time,
            R.id.tv_drive_end_time, R.id.edt_drive_customer, R.id.tv_drive_sales).map { label(feedback.findViewById(it)) })
        type(feedback.findViewById<EditText>(R.id.edt_drive_plate), "京A12345")
        type(feedback.findViewById<EditText>(R.id.edt_drive_front_odo), "100")
        type(feedback.findViewById<EditText>(R.id.edt_drive_after_odo), "112")
        tap(feedback.findViewById<View>(R.id.btn_drive_commit))
        waitUntil { feedback.isFinishing }
        val row = server.records("a830")["d1"]!!
        assertEquals(listOf("2", "京A12345", "112"), listOf(row["type"], row["C_CP"], row["B_SJHGLS"]))
    }
}
