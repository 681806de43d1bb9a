package com.zentafen.mcr_s5.main

import android.app.Activity
import android.app.Dialog
import android.provider.Settings
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.zentafen.mcr_s5.JobTest
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.activity.main.GroupImageActivity
import com.zentafen.mcr_s5.activity.main.LoadPageActivity
import com.zentafen.mcr_s5.activity.main.PrivacyWebActivity
import com.zentafen.mcr_s5.custom.AppUpdateDialog
import com.zentafen.mcr_s5.network.DownloadPaths
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * From the launcher as startApp() does (privacy notice agreed, demo logged in), but up to the screen
 * named [last] (a group user's dashboard, the login screen); [seen] gets each screen's class name.
 */
internal fun JobTest.walkTo(last: String, seen: MutableList<String> = mutableListOf()): Activity {
    @Suppress("UNCHECKED_CAST")
    var screen: Activity = launch(Class.forName(JobTest.LAUNCHER) as Class<Activity>)
    while (true) {
        seen += screen.javaClass.name
        if (screen.javaClass.name == last) return screen
        ShadowLooper.idleMainLooper()
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.btn_submit)?.let { tap(it) }
        if (screen.javaClass.name == JobTest.LOGIN) {
            type(screen.findViewById<EditText>(R.id.edUserName), JobTest.USER)
            type(screen.findViewById<EditText>(R.id.edPassword), JobTest.PASSWORD)
            tap(screen.findViewById<View>(R.id.btnLogin))
        }
        screen = follow()   // a login stores the districts first (slow on a busy machine)
    }
}

/** The start (privacy notice, version check, APK download), and the group splash image with the dictionaries preloaded. */
class StartTest : JobTest() {

    @Test
    fun agreedNoticeThenANewVersionIsDownloaded() {
        server.files()["mcr-2.0.apk"] = "APK 2.0".toByteArray()
        server.records("a424")["V2"] = mutableMapOf<String, Any>("C_ID" to "V2", "C_APP_DD_ID" to "A42400_C_APP_0001",
            "C_VERSION_NUMBER" to "2.0", "url" to server.baseUrl() + "files/mcr-2.0.apk", "X_REMARK" to "修复登录")
        val load = launch(LoadPageActivity::class.java)
        press(ShadowDialog.getLatestDialog().window!!.decorView, "同意")
        waitUntil { ShadowDialog.getLatestDialog() is AppUpdateDialog }
        val update = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(texts(update).contains("修复登录"))
        assertTrue(update.findViewById<View>(R.id.update_content).bottom <= update.findViewById<View>(R.id.details_button).top)   // the note above its buttons
        server.records("a424")["V2"]!!["X_ABOUT"] = "<p>新版说明</p>"
        tap(update.findViewById(R.id.details_button))   // its notes, before anyone logged in
        val notes = follow()
        waitUntil { texts(notes.window.decorView).contains("新版说明") }
        press(update, "立即更新")
        waitUntil { ShadowToast.getTextOfLatestToast() == "下载成功" }
        assertEquals("APK 2.0", File(DownloadPaths.getMatchDir(), "MCR_MJK-2.0.apk").readText())
        // installing asks first for the right to install unknown apps; the launcher stays on the prompt
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, shadowOf(load).nextStartedActivity.action)
        assertTrue(!load.isFinishing)
    }

    /** From the launcher to the prompt for version 2.0, whose APK is files/[apk]; presses 立即更新 and answers the download dialog. */
    private fun download(apk: String): Dialog {
        server.records("a424")["V2"] = mutableMapOf<String, Any>("C_ID" to "V2", "C_APP_DD_ID" to "A42400_C_APP_0001",
            "C_VERSION_NUMBER" to "2.0", "url" to server.baseUrl() + "files/" + apk, "X_REMARK" to "修复登录")
        launch(LoadPageActivity::class.java)
        press(ShadowDialog.getLatestDialog().window!!.decorView, "同意")
        waitUntil { ShadowDialog.getLatestDialog() is AppUpdateDialog }
        press(ShadowDialog.getLatestDialog().window!!.decorView, "立即更新")
        return ShadowDialog.getLatestDialog()
    }

    @Test
    fun aRoundSizeIsShownToItsEnd() {   // 0.5 MB: its size reads "0.5", shorter than the four characters the dialog shows
        server.files()["mcr-2.0.apk"] = ByteArray(512 * 1024)
        val shown = download("mcr-2.0.apk").window!!.decorView
        waitUntil { ShadowToast.getTextOfLatestToast() == "下载成功" }
        assertEquals(listOf("0.5MB/0.5MB", "100%"),
            listOf(R.id.apkDownLoad_SizeText, R.id.apkDownLoad_percentText).map { shown.findViewById<TextView>(it).text.toString() })
    }

    @Test
    fun aFailedDownloadClosesItsDialog() {   // the APK gone from the server: the user is told, and not held behind the dialog
        val dialog = download("gone.apk")
        waitUntil { ShadowToast.getTextOfLatestToast() == "下载失败" }
        assertTrue(!dialog.isShowing)
    }

    @Test
    fun declinedNoticeClosesTheApp() {   // after its privacy-policy link was read
        val load = launch(LoadPageActivity::class.java)
        val notice = ShadowDialog.getLatestDialog()
        val tips = notice.findViewById<TextView>(R.id.tv_more_tips)
        (tips.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java).single().onClick(reach(tips)) }
        assertEquals(PrivacyWebActivity::class.java, follow().javaClass)
        press(notice.window!!.decorView, "不同意")
        assertTrue(load.isFinishing)
        assertNull(shadowOf(load).nextStartedActivity)
    }

    @Test
    fun groupImageShowsWhileTheDictionariesLoad() {
        @Suppress("UNCHECKED_CAST")
        (server.account()["configData"] as MutableMap<String, Any>)["groupImage"] = server.baseUrl() + "files/group.png"
        val seen = mutableListOf<String>()
        val image = walkTo(GroupImageActivity::class.java.name, seen)
        val content = image.findViewById<View>(android.R.id.content)   // the picture fills the screen
        reach(image.findViewById<View>(R.id.ivGroupImage)).run { assertEquals(listOf(content.width, content.height), listOf(width, height)) }
        val main = follow().also { seen += it.javaClass.name }
        assertEquals(listOf(LAUNCHER, LOGIN, GroupImageActivity::class.java.name, MAIN), seen)
        assertTrue((main as BaseActivity<*>).datadictDao!!.query("C_TYPECODE", "A41300_C_STATUS")!!.isNotEmpty())
    }
}
