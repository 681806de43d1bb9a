package com.zentafen.mcr_s5.main

import android.Manifest
import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.provider.Settings
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.zentafen.mcr_s5.JobTest
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.SelfSetMatrix
import com.zentafen.mcr_s5.activity.coupons.ScanActivity
import com.zentafen.mcr_s5.activity.customer.CustomerDetailsActivity
import com.zentafen.mcr_s5.fragment.main.MineFragment
import com.zentafen.mcr_s5.pickPicture
import com.zentafen.mcr_s5.setting.frame
import com.zentafen.mcr_s5.setting.oneLine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import javax.imageio.ImageIO

/**
 * Jobs reached from the 我的 tab: 16 (edit my profile), 17 (change password), 18 (scan / bind a
 * quotation screen), 20 (about: update history, version notes), 21 (log out), 22 (call-recording
 * permission), 157 (a web page viewer); 19 (messages centre, from the home message badge);
 * 14 (operation history).
 */
class MineScreensTest : JobTest() {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var main: Activity

    /** Starts the app and opens the 我的 tab; answers the tab's view. */
    private fun mine(): View {
        main = startApp()
        press(main.window.decorView, "我的")
        val fm = (main as FragmentActivity).supportFragmentManager
        waitUntil { fm.fragments.any { it is MineFragment && it.view != null } }
        return fm.fragments.first { it is MineFragment }.requireView()
    }

    private fun dialog(): View = ShadowDialog.getLatestDialog().window!!.decorView

    @Test
    @Config(shadows = [SelfSetMatrix::class])
    fun profileEditIsSavedOnTheServer() {
        val mine = mine()
        assertTrue(texts(mine).contains("账号: demo"))
        press(mine, "王销售")
        val screen = follow()
        val phone = screen.findViewById<EditText>(R.id.edt_my_message_phone)
        assertEquals("13800000001", phone.text.toString())
        assertEquals("身份证号", screen.findViewById<EditText>(R.id.edt_my_message_idcard).hint?.toString())
        assertEquals(listOf("电话", "姓名", "邮箱", "微信", "身份证号"), listOf(R.id.edt_my_message_phone, R.id.edt_my_message_name,   // each filled field named in its row
            R.id.edt_my_message_email, R.id.edt_my_message_wx, R.id.edt_my_message_idcard).map { ((screen.findViewById<View>(it).parent as android.view.ViewGroup).getChildAt(0) as android.widget.TextView).text.toString() })
        // the avatar: a picture from the phone's gallery, cropped on the crop screen, uploaded
        val head = screen.findViewById<ImageView>(R.id.iv_my_message_head)
        pickPicture(screen, head)
        assertTrue(server.records("user")["1"]!!["avatar"] != "")
        val title = reach(screen.findViewById<android.widget.TextView>(R.id.headtoolbar_title))   // the title in sight, first; 保存 last
        assertEquals("个人信息", title.text.toString())
        assertTrue(title.top < head.top && head.top < screen.findViewById<View>(R.id.btn_my_message_commit).top)
        assertTrue(head.width == head.height && head.width <= 60 * head.resources.displayMetrics.density)   // a small square avatar
        val avatar = ImageIO.read(server.files().values.single().inputStream())
        assertEquals(listOf(150, 150), listOf(avatar.width, avatar.height))   // the square crop, at most 150 px
        type(screen.findViewById<EditText>(R.id.edt_my_message_name), "王经理")
        type(phone, "1380")
        press(screen.window.decorView, "保存")   // a short phone number: refused, nothing sent
        assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast())
        assertEquals("王销售", server.records("user")["1"]!!["nickName"])
        type(phone, "13800000009")
        press(screen.window.decorView, "保存")
        waitUntil { screen.isFinishing }
        assertEquals("13800000009", server.records("user")["1"]!!["phonenumber"])
        shadowOf(main).receiveResult(screen.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        assertTrue(texts(mine).contains("王经理"))
        val mineHead = mine.findViewById<ImageView>(R.id.iv_mine_head)   // the uploaded picture, across the tab's avatar
        waitUntil { (mineHead.drawable as? BitmapDrawable)?.bitmap?.run { width == mineHead.width && height == width } == true }
        assertTrue(mineHead.width <= 60 * mineHead.resources.displayMetrics.density)   // a small avatar: 设置 below stays on the screen
        press(mine, "设置")
        val settings = follow()
        waitUntil { texts(settings.window.decorView).contains("退出登录") }
    }

    @Test
    fun passwordIsChangedAndTheUserLogsInAgain() {
        press(mine(), "修改密码")
        val fields = listOf(R.id.editText1, R.id.editText2, R.id.editText3).map { dialog().findViewById<EditText>(it) }
        assertEquals(listOf("修改密码", "原密码", "新密码", "确认密码"), listOf(texts(dialog()).lines().first()) + fields.map { label(it) })   // its title, each field named once filled
        assertTrue(fields.all { it.transformationMethod is PasswordTransformationMethod })   // typed passwords are hidden
        type(fields[1], "newpass1")
        type(fields[2], "newpass1")
        press(dialog(), "确定")   // the old password left empty
        assertEquals("原密码不能为空", ShadowToast.getTextOfLatestToast())
        type(fields[0], PASSWORD)
        press(dialog(), "确定")
        val login = follow()
        assertEquals(LOGIN, login.javaClass.name)
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast())
        type(login.findViewById<EditText>(R.id.edUserName), USER)
        type(login.findViewById<EditText>(R.id.edPassword), "newpass1")
        press(login.window.decorView, "登录")
        assertEquals(MAIN, follow().javaClass.name)
    }

    @Test
    fun scannedCodeBindsTheScreen() {
        press(mine(), "扫一扫")
        val scan = follow() as ScanActivity
        scan.handleDecode(Result("APP-0042", null, null, BarcodeFormat.QR_CODE), null)   // what the camera decoder hands over
        val screen = follow()
        press(screen.window.decorView, "确认登录")
        waitUntil { screen.isFinishing }
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast())
        val bound = server.records("a652").values.single()
        assertEquals("bindingScreen", bound["C_OPERATION"])
        assertEquals("APP-0042", bound["C_NUMBER"])
    }

    /** From the 我的 tab: 关于 -> its screen. */
    private fun about(): Activity {
        press(mine(), "关于" + app.getString(R.string.app_name))
        return follow()
    }

    @Test
    fun updateHistoryOpensTheVersionNotes() {
        server.records("a424")["V1"] = mutableMapOf<String, Any>("C_ID" to "V1", "C_VERSION_NUMBER" to "2.0.1",
            "X_ABOUT" to "<p>修复登录</p>", "D_CREATE_TIME" to "2026-12-01")
        press(about().window.decorView, "更新历史")
        val history = follow()
        waitUntil { texts(history.window.decorView).contains("2.0.1") }
        press(history.window.decorView, "查看详情")
        val notes = follow()
        waitUntil { texts(notes.window.decorView).contains("修复登录") }
    }

    @Test
    fun privacyPolicyOpensInTheWebViewer() {
        press(about().window.decorView, "隐私政策")
        val web = follow()
        val page = web.findViewById<WebView>(R.id.web_general)
        assertEquals(app.getString(R.string.url_ymxy), shadowOf(page).lastLoadedUrl)
    }

    @Test
    fun logOutReturnsToTheLoginScreen() {
        press(mine(), "设置")
        val settings = follow()
        val list = settings.findViewById<View>(R.id.rv_setting)
        waitUntil { texts(list).contains("个人设置") }
        assertTrue(frame(settings.findViewById(R.id.btn_setting_quit_login)).top >= frame(list).bottom)   // 退出登录 after the list
        press(settings.window.decorView, "退出登录")
        press(dialog(), "取消")
        assertNull(shadowOf(app).nextStartedActivity)
        press(settings.window.decorView, "退出登录")
        assertTrue(texts(dialog()).contains("是否退出登录?"))
        press(dialog(), "确定")
        assertEquals(LOGIN, follow().javaClass.name)
        assertTrue(settings.isFinishing)
        assertEquals("", app.getSharedPreferences("mjk", Context.MODE_PRIVATE).getString("D_LASTUPDATE_TIME", null))
    }

    @Test
    fun callRecordingPermissionsAreShown() {
        // this account records calls (the server's configData.setThPush), and the phone lets the app read the call log
        @Suppress("UNCHECKED_CAST")
        val account = server.javaClass.getDeclaredField("account").apply { isAccessible = true }.get(server) as MutableMap<String, Any>
        @Suppress("UNCHECKED_CAST")
        (account["configData"] as MutableMap<String, Any>)["setThPush"] = true
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALL_LOG)
        ShadowEnvironment.addExternalDir("sdcard")   // a phone with storage, no all-files access yet
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode("android:manage_external_storage",
            app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_ERRORED)
        press(mine(), "设置")
        val settings = follow()
        waitUntil { texts(settings.window.decorView).contains("通话录音设置") }
        press(settings.window.decorView, "通话录音设置")
        val check = follow()
        assertEquals(listOf("未开启", "已开启"), listOf(R.id.btnCallUpload, R.id.btnCallRecord).map {
            texts(check.findViewById(it)).trim() })
        assertEquals(listOf("文件访问权限", "通话记录权限"), listOf(R.id.btnCallUpload, R.id.btnCallRecord).map { label(check.findViewById(it)) })   // which permission each is
        press(check.window.decorView, "未开启")   // all-files access: the phone's own settings page
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, shadowOf(app).nextStartedActivity.action)
    }

    @Test
    fun messageIsOpenedAndMarkedRead() {
        server.records("a617")["M1"] = mutableMapOf<String, Any>("C_ID" to "M1", "C_TYPE_DD_ID" to "A61700_C_TYPE_0001",
            "C_TYPE_DD_NAME" to "跟进提醒", "C_STATE_DD_ID" to "A61700_C_STATE_0001", "C_TITLE" to "A47500_C_TSPAGE_0004",
            "C_OBJECTID" to "A415000001", "X_CONTENT" to "张三今日需回访", "D_CREATE_TIME" to "2026-12-01 09:00:00")
        server.records("a617")["M2"] = HashMap(server.records("a617")["M1"]!!).apply { put("C_ID", "M2"); put("X_CONTENT", "李四今日需回访") }
        main = startApp()
        waitUntil { main.findViewById<android.widget.TextView>(R.id.tvMessageNumber)?.text.toString() == "2" }   // the unread badge
        tap(main.findViewById<View>(R.id.conRight))   // the home message badge
        val kinds = follow()
        waitUntil { texts(kinds.window.decorView).contains("跟进提醒") }
        val kind = ArrayList<View>().also { kinds.window.decorView.findViewsWithText(it, "跟进提醒", View.FIND_VIEWS_WITH_TEXT) }.single()
        assertEquals(listOf(null, null), listOf(R.id.headtoolbar_title, R.id.rg_tab).map { (kind.parent as View).findViewById<View>(it) })   // a row names its kind: no copy of the screen's title or tabs
        press(kinds.window.decorView, "跟进提醒")
        val list = follow()
        waitUntil { texts(list.window.decorView).contains("张三今日需回访") && answered() }
        press(list.window.decorView, "张三今日需回访")
        waitUntil { server.records("a617")["M1"]!!["C_STATE_DD_ID"] == "A61700_C_STATE_0000" }
        val detail = shadowOf(app).nextStartedActivity
        assertEquals(CustomerDetailsActivity::class.java.name, detail.component!!.className)
        assertEquals("A415000001", detail.getStringExtra("A415ID"))
        // the unread list is read again, and its next page too (an answer still on its way would empty the list read next)
        waitUntil { texts(list.window.decorView).run { !contains("张三今日需回访") && contains("李四今日需回访") && contains(list.getString(com.chad.library.R.string.brvah_load_end)) } }
        press(list.window.decorView, "已读")   // the title's 已读 opens the tick boxes; 标记已读 with none ticked reads none
        val rows = list.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_nows)
        fun shown() = (0 until rows.childCount).map { rows.getChildAt(it) }.filter { it.findViewById<View>(R.id.cb_nows) != null }
        waitUntil { shown().first().findViewById<View>(R.id.cb_nows).isShown }
        shown().first().run { oneLine(findViewById(R.id.cb_nows), findViewById(R.id.tv_nows_procinst)) }   // each box on its row's line
        press(list.window.decorView, "标记已读")
        waitUntil { !list.findViewById<View>(R.id.rv_nows_bottom).isShown && shown().none { it.findViewById<View>(R.id.cb_nows).isShown } }
        assertEquals(listOf("李四今日需回访"), shown().map { it.findViewById<android.widget.TextView>(R.id.tv_nows_name).text.toString() })
        assertTrue(shown().single().findViewById<View>(R.id.view_nows_state).isShown)   // still unread, and no other row came
    }

    @Test
    fun unansweredPageOffersARetry() {   // the network gone while paging down: the next page's footer says it failed, not loading for ever
        for (i in 1..12) server.records("a617")["M$i"] = mutableMapOf<String, Any>("C_ID" to "M$i", "C_TYPE_DD_ID" to "A61700_C_TYPE_0001",
            "C_TYPE_DD_NAME" to "跟进提醒", "C_STATE_DD_ID" to "A61700_C_STATE_0001", "X_CONTENT" to "客户%02d今日需回访".format(i), "D_CREATE_TIME" to "2026-12-01 09:00:00")
        main = startApp()
        waitUntil { main.findViewById<android.widget.TextView>(R.id.tvMessageNumber)?.text.toString() == "12" }
        tap(main.findViewById<View>(R.id.conRight))
        val kinds = follow()
        waitUntil { texts(kinds.window.decorView).contains("跟进提醒") }
        press(kinds.window.decorView, "跟进提醒")
        val list = follow()
        waitUntil { texts(list.window.decorView).contains("今日需回访") && answered() }
        nextPageFails(list.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_nows))
    }
}
