package com.zentafen.mcr_s5.main

import android.text.method.PasswordTransformationMethod
import android.widget.EditText
import com.zentafen.mcr_s5.JobTest
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.main.RegisterActivity
import com.zentafen.mcr_s5.custom.ButtonDialog
import com.zentafen.mcr_s5.custom.SelectDialog
import com.zentafen.mcr_s5.setting.labelled
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Apply to join (a423/add) and reset a forgotten password by SMS code, from the login screen's buttons. */
class RegisterForgetTest : JobTest() {
    /** The login screen (from the launcher), then its button [button]; answers the screen it opens. */
    private fun fromLogin(button: String): android.app.Activity {
        val login = walkTo(LOGIN)
        type(login.findViewById<EditText>(R.id.edUserName), USER)
        press(login.window.decorView, button)
        return follow()
    }

    @Test
    fun registerPicksATypeAndSubmits() {
        val screen = fromLogin("申请入驻") as RegisterActivity
        val b = screen.binding!!
        listOf(b.serviceButton to "商家类型", b.addressEdit to "邮箱", b.memoEdit to "备注").forEach { (f, w) -> labelled(f, w) }
        type(b.nameEdit, "示例车行")
        type(b.contactsEdit, "李四")
        type(b.phoneEdit, "13900000002")
        tap(b.serviceButton)
        waitUntil { ShadowDialog.getLatestDialog() is SelectDialog }
        tap(ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.icon_btn))
        press(screen.window.decorView, "提交")
        waitUntil { screen.isFinishing }
        val row = server.records("a423").values.single()
        assertEquals("示例车行", row["C_NAME"])
        assertTrue(row["C_TYPE_DD_ID"].toString().isNotEmpty())
    }

    @Test
    fun registerWithoutANameSendsNothing() {
        val screen = fromLogin("申请入驻") as RegisterActivity
        press(screen.window.decorView, "提交")
        assertEquals("请填写商家名称", ShadowToast.getTextOfLatestToast())
        assertTrue(server.records("a423").isEmpty())
    }

    @Test
    fun forgetSendsACodeAndResetsThePassword() {
        val screen = fromLogin("忘记密码")
        assertEquals(USER, screen.findViewById<EditText>(R.id.et_phone).text.toString())   // the account name from the login screen
        assertEquals("用户名", screen.findViewById<EditText>(R.id.et_phone).hint.toString())
        press(screen.window.decorView, "发送验证码")
        waitUntil { ShadowDialog.getLatestDialog() is ButtonDialog }
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(texts(dialog.window!!.decorView).contains("138****0001"))
        press(dialog.window!!.decorView, "确定")
        waitUntil { ShadowToast.getTextOfLatestToast() == "验证码发送成功，15分钟内有效" }   // the app's answer, after the stand-in stored the code
        val code = screen.findViewById<EditText>(R.id.et_code)
        val passwords = listOf(R.id.et_new_password1, R.id.et_new_password2).map { screen.findViewById<EditText>(it) }
        assertEquals(listOf("验证码", "新密码", "确认密码"), (listOf(code) + passwords).map { it.hint.toString() })
        assertTrue(passwords.all { it.transformationMethod is PasswordTransformationMethod })   // typed passwords are hidden
        assertEquals(listOf("用户名", "验证码", "新密码", "确认密码"), listOf(R.id.et_phone, R.id.et_code, R.id.et_new_password1, R.id.et_new_password2)   // each named in its row once filled
            .map { label(screen.findViewById(it)) })
        type(code, server.verificationCode(USER)!!)
        passwords.forEach { type(it, "new456") }
        press(screen.window.decorView, "重置密码")
        waitUntil { screen.isFinishing }
        assertEquals("验证成功", ShadowToast.getTextOfLatestToast())
        assertNull(server.verificationCode(USER))
    }
}
