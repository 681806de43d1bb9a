package com.zentafen.mcr_s5.pickup

import android.view.View
import android.view.ViewGroup
import com.yanzhenjie.album.AlbumFile
import com.yanzhenjie.album.app.album.AlbumActivity
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.pickup.PickupCarImageActivity
import com.zentafen.mcr_s5.activity.pickup.PickupDetailsActivity
import com.zentafen.mcr_s5.old.shows
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** After the saved order a damaged part is photographed (from the album) and kept on the order; the contract
 * is printed on the printer picked of the store's two, or signed online; the list's row then opens its signing history. */
class PickupCarImageTest : PickupTest() {
    /** The clickable row of the option list that shows [text]. */
    private fun option(root: View, text: String): View? = when {
        root.id == R.id.option_label && texts(root) == text + "\n" -> (root.parent as View).findViewById(R.id.root_layout)
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { option(root.getChildAt(it), text) }
        else -> null
    }

    private fun submit(screen: PickupCarImageActivity, choice: String) {
        tap(screen.binding!!.pickupCommitButton)
        var row: View? = null
        waitUntil { row = option(ShadowDialog.getLatestDialog().window!!.decorView, choice); row != null }
        tap(row!!)
    }

    @Test
    fun damageIsPhotographedAndTheContractPrintedAndSigned() {
        server.records("a652")["DEV1"] = linkedMapOf("C_ID" to "DEV1", "C_NAME" to "前台打印机", "C_TYPE_DD_ID" to "A65200_C_TYPE_0002")
        server.records("a652")["DEV2"] = linkedMapOf("C_ID" to "DEV2", "C_NAME" to "后台打印机", "C_TYPE_DD_ID" to "A65200_C_TYPE_0002")
        val id = seedOrder()
        val list = pickupList()
        val details = openOrder(list) as PickupDetailsActivity
        waitUntil { details.binding?.vinInput?.text.toString() == "LVSHFFAL0EF000001" }
        tap(details.binding!!.commitButton)
        val screen = follow() as PickupCarImageActivity
        screen.binding!!.run { assertTrue(top(titleLayout.headtoolbarTitle) < top(remarkText) && top(trunkLidText) < top(pickupCommitButton)) }   // title first, 提交 after the last part

        tap(screen.binding!!.frontBumperText)
        val sources = ShadowDialog.getLatestDialog().window!!.decorView
        waitUntil { texts(sources).contains("从相册选择") }
        press(sources, "从相册选择")
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity   // the album library's own screen
        val photo = File(RuntimeEnvironment.getApplication().cacheDir, "bumper.jpg").apply { writeText("划痕") }
        AlbumActivity.sResult.onAction(arrayListOf(AlbumFile().apply { path = photo.path }))
        waitUntil { ShadowToast.getTextOfLatestToast() == "图片上传成功" }
        assertEquals("frontBxg", server.records("a837")[id]!!["C_VOUCHERID"])

        submit(screen, "打印")
        waitUntil { texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("后台打印机") }
        press(ShadowDialog.getLatestDialog().window!!.decorView, "后台打印机")
        waitUntil { ShadowToast.getTextOfLatestToast() == "打印任务已执行" }
        assertEquals("后台打印机", server.records("a837")[id]!!["C_A65200_C_NAME"])   // the printer picked, recorded as b007/print records it
        submit(screen, "签署")
        val web = follow()
        assertEquals("合同", web.intent.getStringExtra("form_type"))
        val history = openOrder(list)   // the list's row opens the signing history: the contract signed, by the login
        shows(history, "合同类型:接车单")
        shows(history, "操作人:王销售")
    }
}
