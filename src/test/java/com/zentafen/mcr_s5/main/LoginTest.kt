package com.zentafen.mcr_s5.main

import android.content.Context
import com.zentafen.mcr_s5.JobTest
import com.zentafen.mcr_s5.custom.ButtonDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Job 2: log in (token, profile, permissions, dictionaries) -> MainActivity. */
class LoginTest : JobTest() {
    private val prefs get() = RuntimeEnvironment.getApplication().getSharedPreferences("mjk", Context.MODE_PRIVATE)

    @Test
    fun loginStoresTheSessionAndOpensMain() {
        login()
        assertTrue(prefs.getString("fchToken", "")!!.isNotEmpty())
        assertEquals("S001", prefs.getString("C_LOCCODE", ""))
        assertTrue(prefs.getString("AppCode", "")!!.contains("crm:a413:list"))
    }

    @Test
    fun refusedPasswordShowsTheServersMessage() {
        typeLogin(password = "wrong")
        waitUntil { ShadowDialog.getLatestDialog() is ButtonDialog }
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("用户名或密码错误"))
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    @Test
    fun emptyUserNameSendsNothing() {
        typeLogin(user = "")
        assertEquals("用户名不能为空!", ShadowToast.getTextOfLatestToast())
        assertNull(ShadowDialog.getLatestDialog())
    }
}
