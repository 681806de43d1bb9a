package com.zentafen.mcr_s5.main

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import com.zentafen.mcr_s5.JobTest
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.about.AboutHistoryActivity
import com.zentafen.mcr_s5.activity.about.AboutVersionDescActivity
import com.zentafen.mcr_s5.activity.main.MyMessageActivity
import com.zentafen.mcr_s5.activity.main.OperationHistoryActivity
import com.zentafen.mcr_s5.activity.main.QuotationLoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Jobs 14 (operation history), 16 (edit my profile), 18 (bind a quotation screen), 20 (about: update history, version notes). */
class MineScreensTest : JobTest() {

    @Test
    fun profileEditIsSavedOnTheServer() {
        val screen = launch(MyMessageActivity::class.java)
        screen.findViewById<EditText>(R.id.edt_my_message_name).setText("王经理")
        screen.findViewById<EditText>(R.id.edt_my_message_phone).setText("13800000009")
        screen.findViewById<android.view.View>(R.id.btn_my_message_commit).performClick()
        waitUntil { screen.isFinishing }
        assertEquals(105, shadowOf(screen).resultCode)
        assertEquals("王经理", server.records("user")["1"]!!["nickName"])
    }

    @Test
    fun profileWithAShortPhoneSendsNothing() {
        val screen = launch(MyMessageActivity::class.java)
        screen.findViewById<EditText>(R.id.edt_my_message_phone).setText("1380")
        screen.findViewById<android.view.View>(R.id.btn_my_message_commit).performClick()
        assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast())
        assertEquals("13800000001", server.records("user")["1"]!!["phonenumber"])
    }

    @Test
    fun scannedCodeBindsTheScreen() {
        val screen = launch(QuotationLoginActivity::class.java, Intent().putExtra("result", "APP-0042"))
        screen.binding!!.loginButton.performClick()
        waitUntil { screen.isFinishing }
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast())
        assertEquals("bindingScreen", server.records("a652").values.single()["C_OPERATION"])
    }

    @Test
    fun historyOfARecordIsListed() {
        server.records("a459")["H1"] = mutableMapOf<String, Any>("C_ID" to "H1", "C_OBJECTID" to "A413000001",
            "X_REMARK" to "改了电话", "D_CREATE_TIME" to "2026-12-01 10:00:00")
        val screen = launch(OperationHistoryActivity::class.java, Intent().putExtra("C_ID", "A413000001"))
        waitUntil { texts(screen.window.decorView).contains("改了电话") }
    }

    @Test
    fun updateHistoryOpensTheVersionNotes() {
        server.records("a424")["V1"] = mutableMapOf<String, Any>("C_ID" to "V1", "C_VERSION_NUMBER" to "2.0.1",
            "X_ABOUT" to "<p>修复登录</p>", "D_CREATE_TIME" to "2026-12-01")
        val history = launch(AboutHistoryActivity::class.java)
        waitUntil { texts(history.window.decorView).contains("2.0.1") }
        history.findViewById<android.view.View>(R.id.lookDesc).performClick()
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("V1", next.getStringExtra("C_ID"))
        val notes = launch(AboutVersionDescActivity::class.java, next)
        waitUntil { notes.binding!!.versionDescText.text.toString().contains("修复登录") }
    }
}
