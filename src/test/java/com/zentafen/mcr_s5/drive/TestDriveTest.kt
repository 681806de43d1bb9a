package com.zentafen.mcr_s5.drive

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zentafen.mcr_s5.JobTest
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.drive.TestDriveAddActivity
import com.zentafen.mcr_s5.activity.drive.TestDriveFeedBackActivity
import com.zentafen.mcr_s5.activity.drive.TestDriveInfoActivity
import com.zentafen.mcr_s5.activity.drive.TestDriveListActivity
import com.zentafen.mcr_s5.bean.TestDriveTableBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Jobs 81-84: test drives listed, booked, cancelled and completed with feedback. */
class TestDriveTest : JobTest() {
    private fun drive() = server.records("a830").put("d1", mutableMapOf<String, Any>("C_ID" to "d1",
        "C_A41500_C_NAME" to "王五", "C_PHONE" to "13900000000", "C_STATUS_DD_NAME" to "待试驾",
        "C_STATUS_DD_ID" to "A83000_C_STATUS_0000", "D_CREATE_TIME" to "2026-12-13 09:00"))

    @Test
    fun listShowsTheBookedDrives() {   // job 81
        drive()
        val list = launch(TestDriveListActivity::class.java)
        waitUntil { list.findViewById<TextView>(R.id.customerCountnumber).text.toString() == "总计:1" }
        val rv = list.findViewById<ViewGroup>(R.id.dropDownMenu).findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals("王五", ((rv.adapter as BaseQuickAdapter<*, *>).data[0] as TestDriveTableBean).C_A41500_C_NAME)
    }

    @Test
    fun bookADriveForACustomer() {   // job 82
        server.records("a415")["c1"] = mutableMapOf<String, Any>("C_ID" to "c1", "C_NAME" to "王五",
            "C_PHONE" to "13900000000", "C_A49600_C_ID" to "b1", "C_A49600_C_NAME" to "轿车", "C_A70600_C_ID" to "s1")
        val add = launch(TestDriveAddActivity::class.java, Intent().putExtra("customerId", "c1"))
        waitUntil { add.findViewById<TextView>(R.id.tv_drive_name).text.toString() == "王五" }
        add.findViewById<EditText>(R.id.edt_drive_id).setText("110101199001011234")
        add.findViewById<View>(R.id.btn_drive_commit).performClick()
        waitUntil { add.isFinishing }
        assertEquals(176, shadowOf(add).resultCode)
        val row = server.records("a830").values.single()
        assertEquals("c1", row["C_A41500_C_ID"])
        assertEquals("b1", row["C_A49600_C_ID"])
        assertEquals("110101199001011234", row["C_IDCARD"])
    }

    @Test
    fun bookingWithoutACustomerIsRefused() {   // the area's checked mistake
        val add = launch(TestDriveAddActivity::class.java, Intent())
        add.findViewById<View>(R.id.btn_drive_commit).performClick()
        assertEquals("请选择客户", ShadowToast.getTextOfLatestToast())
        assertTrue(server.records("a830").isEmpty())
    }

    @Test
    fun cancelADrive() {   // job 83
        drive()
        val info = launch(TestDriveInfoActivity::class.java, Intent().putExtra("driveId", "d1"))
        waitUntil { info.findViewById<TextView>(R.id.tv_drive_name).text.toString() == "王五" }
        info.findViewById<View>(R.id.btn_clue_unintentional).performClick()
        val buttons = ArrayList<View>()
        ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(buttons, "确定", View.FIND_VIEWS_WITH_TEXT)
        buttons.filterIsInstance<Button>().last().performClick()
        waitUntil { info.isFinishing }
        assertEquals(178, shadowOf(info).resultCode)
        assertEquals("1", server.records("a830")["d1"]!!["type"])
    }

    @Test
    fun recordTheFeedbackOfADrive() {   // job 84
        drive()
        val info = launch(TestDriveInfoActivity::class.java, Intent().putExtra("driveId", "d1"))
        info.findViewById<View>(R.id.btn_clue_have_intention).performClick()
        val feedback = launch(TestDriveFeedBackActivity::class.java, shadowOf(info).nextStartedActivity)
        waitUntil { feedback.findViewById<TextView>(R.id.tv_drive_name).text.toString() == "王五" }
        feedback.findViewById<EditText>(R.id.edt_drive_plate).setText("京A12345")
        feedback.findViewById<EditText>(R.id.edt_drive_front_odo).setText("100")
        feedback.findViewById<EditText>(R.id.edt_drive_after_odo).setText("112")
        feedback.findViewById<View>(R.id.btn_drive_commit).performClick()
        waitUntil { feedback.isFinishing }
        val row = server.records("a830")["d1"]!!
        assertEquals("2", row["type"])
        assertEquals("京A12345", row["C_CP"])
        assertEquals("112", row["B_SJHGLS"])
    }
}
