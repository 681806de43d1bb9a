package com.zentafen.mcr_s5.pickup

import android.hardware.Sensor
import android.hardware.SensorManager
import android.view.View
import android.widget.EditText
import androidx.camera.core.CameraXConfig
import androidx.camera.core.InitializationException
import androidx.camera.core.RetryPolicy
import androidx.camera.lifecycle.ProcessCameraProvider
import com.yanzhenjie.album.AlbumFile
import com.yanzhenjie.album.app.album.AlbumActivity
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.pickup.PickupCarImageActivity
import com.zentafen.mcr_s5.activity.pickup.PickupDetailsActivity
import com.zentafen.mcr_s5.old.answer
import com.zentafen.mcr_s5.old.pick
import com.zentafen.mcr_s5.old.rowView
import com.zentafen.mcr_s5.old.shows
import com.zentafen.mcr_s5.setting.oneLine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Home's scan icon reads a VIN from a photo (a837/recognize), or takes one typed, and starts a new pickup order with the car filled in. */
class PickupScanTest : PickupTest() {
    /** 相册 on the scan screen, and the photo (whose text is [text]) the user picks there. */
    private fun pickPhoto(scan: android.app.Activity, text: String) {
        tap(scan.findViewById<View>(R.id.tvCameraAlbum))
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity   // the album library's own screen
        val photo = File(RuntimeEnvironment.getApplication().cacheDir, "photo.jpg").apply { writeText(text) }
        AlbumActivity.sResult.onAction(arrayListOf(AlbumFile().apply { path = photo.path }))
    }

    /** Home's scan icon: the scan screen (VIN first), the home screen it answers. */
    private fun scanFromHome(gyroscope: Boolean = true): Pair<android.app.Activity, android.app.Activity> {
        // the build holds no CameraX implementation: it is given one without cameras (the scan's album path needs none)
        runCatching { ProcessCameraProvider.configureInstance(CameraXConfig.Builder().setCameraProviderInitRetryPolicy(RetryPolicy.NEVER)
            .setCameraFactoryProvider { _, _, _, _, _, _ -> throw InitializationException("no camera") }.build()) }
        val sensors = RuntimeEnvironment.getApplication().getSystemService(SensorManager::class.java)
        if (gyroscope) shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE))   // a phone's gyroscope, which the scan watches
        val main = startApp()
        tap(main.findViewById<View>(R.id.ivRight))
        val scan = follow()
        return main to scan
    }

    @Test
    fun scannedVinStartsANewPickupOrder() {
        server.records("vin")["LVSHFFAL0EF000009"] = linkedMapOf("brand" to "日产", "typename" to "轩逸", "name" to "轩逸 1.6L", "seatnum" to "5")
        val (main, scan) = scanFromHome()
        waitUntil { scan.findViewById<View>(R.id.tvCameraAlbum) != null }
        pickPhoto(scan, "LUNKNOWN000000000")   // a car the server doesn't know: the scan goes on
        waitUntil { ShadowToast.getTextOfLatestToast() == "请将车架号置于框内" }
        pickPhoto(scan, "LVSHFFAL0EF000009")
        waitUntil { scan.isFinishing }
        answer(scan, main)
        val details = follow() as PickupDetailsActivity
        assertEquals("新增接车单", details.binding!!.topToolbar.title.text.toString())
        assertEquals("日产轩逸", details.binding!!.brandButton.text.toString())
        assertEquals("LVSHFFAL0EF000009", details.binding!!.vinInput.text.toString())
        tap(details.binding!!.commitButton)   // no type chosen: nothing is sent
        assertEquals("请选择接车单类型", ShadowToast.getTextOfLatestToast())
        assertEquals(0, server.records("a837").size)
    }

    @Test
    fun typedVinStartsANewPickupOrder() {
        val (main, scan) = scanFromHome()
        waitUntil { texts(scan.window.decorView).contains("输入车架号 >") }
        press(scan.window.decorView, "输入车架号 >")
        val input = ShadowDialog.getLatestDialog()
        type(input.findViewById<EditText>(R.id.input), "-")   // no letter or digit: refused
        tap(input.findViewById<View>(R.id.confirm))
        assertEquals("请输入正确车架号", ShadowToast.getTextOfLatestToast())
        type(input.findViewById<EditText>(R.id.input), "LVSHFFAL0EF000009")
        tap(input.findViewById<View>(R.id.confirm))
        waitUntil { scan.isFinishing }
        answer(scan, main)
        val details = follow() as PickupDetailsActivity
        assertEquals("LVSHFFAL0EF000009", details.binding!!.vinInput.text.toString())
        tap(details.binding!!.typeButton)   // saved for the login: its 销售 on the list's row
        pick("保养")
        tap(details.binding!!.sgSalesButton)   // 施工负责人: 李顾问 from the staff picker
        val staff = follow()
        shows(staff, "李顾问")
        tap(rowView(staff, "李顾问", R.id.tv_choose))
        press(ShadowDialog.getLatestDialog().window!!.decorView, "确定")
        answer(staff, details)
        tap(details.binding!!.commitButton)
        assertEquals(PickupCarImageActivity::class.java, follow().javaClass)
        val list = openApp(main, "接车单")
        shows(list, "王销售")
        press(list.window.decorView, "车架号:LVSHFFAL0EF000009")   // reopened: the store and the 施工负责人 it was saved with
        val again = follow() as PickupDetailsActivity
        waitUntil { again.binding!!.vinInput.text.toString() == "LVSHFFAL0EF000009" }
        assertEquals(listOf("示例门店", "李顾问"), listOf(again.binding!!.storeButton.text.toString(), again.binding!!.sgSalesButton.text.toString()))
    }

    @Test
    fun scanOpensOnAPhoneWithoutAGyroscope() {   // no gyroscope to watch: the scan screen still opens and takes a typed VIN
        val (main, scan) = scanFromHome(gyroscope = false)
        waitUntil { texts(scan.window.decorView).contains("输入车架号 >") }
        press(scan.window.decorView, "输入车架号 >")
        val input = ShadowDialog.getLatestDialog()
        type(input.findViewById<EditText>(R.id.input), "LVSHFFAL0EF000009")
        tap(input.findViewById<View>(R.id.confirm))
        waitUntil { scan.isFinishing }
        answer(scan, main)
        assertEquals("LVSHFFAL0EF000009", (follow() as PickupDetailsActivity).binding!!.vinInput.text.toString())
    }

    @Test
    fun scannedLicenceKeepsScanning() {   // 行驶证: no caller takes its answer, so the scan stays open and watches the gyroscope again
        val (_, scan) = scanFromHome()
        press(scan.window.decorView, "行驶证")
        waitUntil { texts(scan.window.decorView).contains("输入行驶证 >") }
        pickPhoto(scan, "粤B54321")
        waitUntil { answered() }
        val sensors = RuntimeEnvironment.getApplication().getSystemService(SensorManager::class.java)
        assertTrue(!scan.isFinishing && shadowOf(sensors).listeners.isNotEmpty())
    }

    @Test
    fun scannedPlateStartsANewPickupOrder() {
        val (main, scan) = scanFromHome()
        press(scan.window.decorView, "车牌")
        val tabs = scan.findViewById<android.widget.RadioGroup>(R.id.rb_selector_app_main_rg).let { g -> (0 until g.childCount).map { g.getChildAt(it) as android.widget.TextView } }
        oneLine(*tabs.toTypedArray())   // 扫一扫 too on one line: room for its characters, each a text size wide
        assertTrue(tabs.all { it.width - it.compoundPaddingLeft - it.compoundPaddingRight >= it.textSize * it.text.length })
        waitUntil { texts(scan.window.decorView).contains("输入车牌 >") }
        pickPhoto(scan, "粤B54321")
        waitUntil { scan.isFinishing }
        answer(scan, main)
        val details = follow() as PickupDetailsActivity
        assertEquals("粤B54321", details.binding!!.licenseInput.text.toString())
    }
}
