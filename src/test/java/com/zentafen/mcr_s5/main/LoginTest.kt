package com.zentafen.mcr_s5.main

import android.app.Activity
import android.content.Context
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.zentafen.mcr_s5.JobTest
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.custom.ButtonDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate

/** Log in (token, profile, permissions, dictionaries) -> MainActivity. */
class LoginTest : JobTest() {
    private val prefs get() = RuntimeEnvironment.getApplication().getSharedPreferences("mjk", Context.MODE_PRIVATE)

    /** From the launcher (privacy notice agreed) to the login screen; types [user] and [password] and presses 登录. */
    private fun typeLoginFromStart(user: String = USER, password: String = PASSWORD) {
        @Suppress("UNCHECKED_CAST")
        var screen: Activity = launch(Class.forName(LAUNCHER) as Class<Activity>)
        while (screen.javaClass.name != LOGIN) {
            ShadowLooper.idleMainLooper()
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.btn_submit)?.let { tap(it) }
            screen = follow()
        }
        val name = screen.findViewById<EditText>(R.id.edUserName)
        val secret = screen.findViewById<EditText>(R.id.edPassword)
        assertEquals("用户名", name.hint.toString())
        assertEquals("密码", secret.hint.toString())
        assertTrue(secret.transformationMethod is PasswordTransformationMethod)   // the password is not shown
        type(name, user)
        type(secret, password)
        press(screen.window.decorView, "登录")
    }

    @Test
    fun loginStoresTheSessionAndOpensMain() {
        startApp()
        assertTrue(prefs.getString("fchToken", "")!!.isNotEmpty())
        assertEquals("S001", prefs.getString("C_LOCCODE", ""))
        assertTrue(prefs.getString("AppCode", "")!!.contains("crm:a413:list"))
    }

    @Test
    fun refusedPasswordShowsTheServersMessage() {
        typeLoginFromStart(password = "wrong")
        waitUntil { ShadowDialog.getLatestDialog() is ButtonDialog }
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("用户名或密码错误"))
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    @Test
    fun expiredAccountIsRefusedAndKeepsNoSession() {
        server.stop()
        server = standin.StandInServer(USER, PASSWORD, LocalDate.now().minusDays(1)).apply { start(0) }
        System.setProperty("mcr.server", server.baseUrl())
        typeLoginFromStart()
        waitUntil { ShadowDialog.getLatestDialog() is ButtonDialog }
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("到期"))
        assertEquals("", prefs.getString("fchToken", ""))
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    @Test
    fun removingAFoundAccountKeepsTheOthers() {
        prefs.edit().putString("accountList", "demo,alice,").commit()   // two accounts logged in before
        val login = walkTo(LOGIN)
        val name = login.findViewById<EditText>(R.id.edUserName)
        type(name, "ali")
        tap(name)   // the saved accounts holding "ali" drop down
        val list = login.findViewById<RecyclerView>(R.id.listAccount)
        waitUntil { list.getChildAt(0) != null }
        tap(list.getChildAt(0).findViewById<View>(R.id.remove_layout))
        assertEquals("demo,", prefs.getString("accountList", ""))   // only alice is forgotten
    }

    @Test
    fun emptyUserNameSendsNothing() {
        typeLoginFromStart(user = "")
        assertEquals("用户名不能为空!", ShadowToast.getTextOfLatestToast())
        assertFalse(ShadowDialog.getLatestDialog() is ButtonDialog)   // no answer from the server to show
    }
}
