package com.zentafen.mcr_s5.main

import android.widget.EditText
import com.zentafen.mcr_s5.JobTest
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.main.RegisterActivity
import com.zentafen.mcr_s5.custom.ButtonDialog
import com.zentafen.mcr_s5.custom.SelectDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Jobs 4 (apply to join: a423/add) and 5 (reset a forgotten password by SMS code), from the login screen's buttons. */
class RegisterForgetTest : JobTest() {
    /** The login screen (from the launcher), then its button [button]; answers the screen it opens. */
    private fun fromLogin(button: String): android.app.Activity {
        val login = walkTo(LOGIN)
        login.findViewById<EditText>(R.id.edUserName).setText(USER)
        press(login.window.decorView, button)
        return follow()
    }

    @Test
    fun registerPicksATypeAndSubmits() {
        val screen = fromLogin("申请入驻") as RegisterActivity
        val b = screen.binding!!
        b.nameEdit.setText("示例车行")
        b.contactsEdit.setText("李四")
        b.phoneEdit.setText("13900000002")
        b.serviceButton.performClick()
        waitUntil { ShadowDialog.getLatestDialog() is SelectDialog }
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.icon_btn).performClick()
        b.commitButton.performClick()
        waitUntil { screen.isFinishing }
        val row = server.records("a423").values.single()
        assertEquals("示例车行", row["C_NAME"])
        assertTrue(row["C_TYPE_DD_ID"].toString().isNotEmpty())
    }

    @Test
    fun registerWithoutANameSendsNothing() {
        val screen = fromLogin("申请入驻") as RegisterActivity
        screen.binding!!.commitButton.performClick()
        assertEquals("请填写商家名称", ShadowToast.getTextOfLatestToast())
        assertTrue(server.records("a423").isEmpty())
    }

    @Test
    fun forgetSendsACodeAndResetsThePassword() {
        val screen = fromLogin("忘记密码")
        screen.findViewById<android.view.View>(R.id.btn_code).performClick()
        waitUntil { ShadowDialog.getLatestDialog() is ButtonDialog }
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(texts(dialog.window!!.decorView).contains("138****0001"))
        press(dialog.window!!.decorView, "确定")
        waitUntil { server.verificationCode(USER) != null }
        screen.findViewById<EditText>(R.id.et_code).setText(server.verificationCode(USER))
        screen.findViewById<EditText>(R.id.et_new_password1).setText("new456")
        screen.findViewById<EditText>(R.id.et_new_password2).setText("new456")
        screen.findViewById<android.view.View>(R.id.btn_nex).performClick()
        waitUntil { screen.isFinishing }
        assertEquals("验证成功", ShadowToast.getTextOfLatestToast())
        assertNull(server.verificationCode(USER))
    }
}
