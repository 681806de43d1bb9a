package com.zentafen.mcr_s5.clock

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.zentafen.mcr_s5.JobTest
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.clock.ClockInAddActivity
import com.zentafen.mcr_s5.customRange
import com.zentafen.mcr_s5.reads
import com.zentafen.mcr_s5.old.answer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate

/** List task clock-ins; clock in with photos and view one. */
class TaskClockTest : JobTest() {

    private fun clockList(): Activity = openApp(startApp(), "任务打卡")

    @Test
    fun listShowsTheClockInsAndOpensOne() {
        server.records("a464")["K1"] = mutableMapOf<String, Any>("C_ID" to "K1", "X_REMARK" to "拜访王先生", "C_TYPE_DD_ID" to "A46400_C_TYPE_0000",
            "C_TYPE_DD_NAME" to "拜访客户", "C_STATUS_DD_ID" to "A46400_C_STATUS_0000", "C_STATUS_DD_NAME" to "待打卡", "C_OWNER_ROLENAME" to "张顾问", "D_CREATE_TIME" to "${LocalDate.now()} 09:00:00",
            "fileList" to listOf(mapOf("saveUrl" to "http://127.0.0.1/files/p.jpg")))
        val list = clockList()
        waitUntil { texts(list.window.decorView).contains("拜访王先生") }
        val shown = texts(list.window.decorView)
        assertTrue(shown.contains("总计:1") && shown.contains("拜访客户") && shown.contains("张顾问"))
        assertTrue(reads(list.findViewById(R.id.tv_clock_status)))   // 待打卡 in its status colour
        press(list.window.decorView, "查看")
        val screen = follow()
        waitUntil { screen.findViewById<EditText>(R.id.edtClockRemark).text.toString() == "拜访王先生" }
        assertTrue(texts(screen.window.decorView).contains("拜访客户"))
        assertTrue(texts(screen.window.decorView).lines().none { it == "提交" })
        customRange(list.window.decorView, "创建时间", LocalDate.now().minusMonths(1), LocalDate.now().minusDays(20))   // created today: not in a range a month back
        waitUntil { !texts(list.window.decorView).contains("拜访王先生") }
    }

    @Test
    fun clockInWithAPhotoIsSaved() {
        val list = clockList()
        tap(list.findViewById<android.view.View>(R.id.LinReback))
        val screen = follow() as ClockInAddActivity
        press(screen.window.decorView, "提交")
        assertEquals("请选择类型", ShadowToast.getTextOfLatestToast())
        assertTrue(server.records("a464").isEmpty())
        tap(screen.findViewById<android.view.View>(R.id.btnClockType))
        press(ShadowDialog.getLatestDialog().window!!.decorView, "确定")   // the first type: 拜访客户
        type(screen.findViewById<EditText>(R.id.edtClockRemark), "拜访王先生")
        val photos = screen.findViewById<android.view.ViewGroup>(R.id.ll_upload_root).getChildAt(0) as androidx.recyclerview.widget.RecyclerView
        waitUntil { photos.childCount == 1 }
        tap(photos.getChildAt(0).findViewById<android.view.View>(R.id.iv_picture))
        val pick = ShadowDialog.getLatestDialog().window!!.decorView
        waitUntil { texts(pick).contains("拍照") }
        press(pick, "拍照")
        val camera = follow()   // MatchCameraActivity: its shutter saves the shot and answers its path
        press(camera.window.decorView, "拍照")
        waitUntil { camera.isFinishing }
        answer(camera, screen)
        waitUntil { photos.adapter!!.itemCount == 2 && photos.childCount == 2 }   // the photo's cell laid out
        val pic = photos.getChildAt(0).findViewById<View>(R.id.iv_picture)
        assertTrue(pic.width > 0 && pic.width == pic.height && 3 * pic.width <= photos.width)   // a square, three to a row
        val submit = reach(screen.findViewById<View>(R.id.btnItemSubmit))
        val at = { v: View -> IntArray(2).also { v.getLocationOnScreen(it) }[1] }
        assertTrue(at(submit) >= at(photos) + photos.height)   // 提交 stands below the photos
        press(screen.window.decorView, "提交")
        waitUntil { screen.isFinishing }
        val clock = server.records("a464").values.single()
        assertEquals("A46400_C_TYPE_0000", clock["C_TYPE_DD_ID"])
        assertEquals("拜访王先生", clock["X_REMARK"])
        assertTrue((clock["fileList"] as List<*>).toString().contains(".jpg"))
    }
}
