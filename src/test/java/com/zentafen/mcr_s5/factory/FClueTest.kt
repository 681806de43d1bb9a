package com.zentafen.mcr_s5.factory

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import com.zentafen.mcr_s5.JobTest
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.factory.clue.FClueDealActivity
import com.zentafen.mcr_s5.activity.factory.clue.FClueDetailsActivity
import com.zentafen.mcr_s5.activity.factory.clue.FClueListActivity
import com.zentafen.mcr_s5.old.answer
import com.zentafen.mcr_s5.old.rowView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Factory clue management (线索管理): list, assign, details, follow, no intention. */
class FClueTest : JobTest() {

    /** The factory apps (厂家应用) are shown to a factory account. */
    @Before
    fun factoryAccount() {
        server.records("user").values.first { it["userName"] == USER }["C_APPTYPE_DD_ID"] = "A40300_C_APPTYPE_0001"
    }

    @Test
    fun clueIsAssignedThenFollowedFromItsDetails() {
        server.records("a413")["L1"] = linkedMapOf<String, Any>("C_ID" to "L1", "C_NAME" to "孙七", "C_PHONE" to "13700000001",
            "C_STATUS_DD_ID" to "A41300_C_STATUS_0002", "C_STATUS_DD_NAME" to "待跟进", "C_CLUESOURCE_DD_NAME" to "车展")
        val list = openApp(startApp(), "线索管理") as FClueListActivity
        waitUntil { texts(list.window.decorView).contains("孙七") }

        // assign: 重新指派 on the row, then 指派 with a salesman chosen from the store's staff
        waitUntil { press(list.window.decorView, "重新指派"); list.binding!!.assignLayout.visibility == View.VISIBLE }   // once the row is bound
        tap(list.binding!!.assignText)
        val choose = follow()
        assertEquals("L1", choose.intent.getStringExtra("C_ID"))
        waitUntil { texts(choose.window.decorView).lines().contains("李顾问") }   // a row on the phone's screen
        press(choose.window.decorView, "李顾问")
        press(ShadowDialog.getLatestDialog().window!!.decorView, "确定")
        answer(choose, list)
        // the stand-in writes the owner's name after the operation: the test waits for all it reads
        waitUntil { server.records("a413")["L1"]!!.run { get("C_OPERATION") == "assign" && get("C_OWNER_ROLENAME") == "李顾问" } }
        assertEquals("U031000002", server.records("a413")["L1"]!!["USER_ID"])

        // the reloaded list lays its rows out as the clock runs: the row leaves the assign mode (no check box)
        waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); rowView(list, "孙七", R.id.checkIV).visibility == View.GONE }
        press(list.window.decorView, "孙七")
        val details = follow() as FClueDetailsActivity
        waitUntil { details.binding!!.customerNameText.text.toString() == "孙七" }
        assertEquals("车展", details.binding!!.sourceText.text.toString())
        tap(details.binding!!.detailsNavigationImage)   // L1 has no address: 导航 says so
        assertEquals("该客户没有地址", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("电话/微信/标的", "来源", "销售", "状态"), details.binding!!.run { listOf(phoneNumberText, sourceText, salesText, statusText) }.map { label(it) })
        val shown = texts(details.window.decorView).lines().filter { it.isNotEmpty() }   // the title, the clue's name, ..., its actions last
        assertEquals(listOf(details.binding!!.titleBinding.title.text.toString(), "孙七", "无意向"), listOf(shown[0], shown[1], shown.last()))
        assertEquals(listOf("历史记录", "通话记录"), (0..1).map { reach(details.binding!!.tabTextLayout.getChildAt(it) as android.widget.TextView).text.toString() })   // the tabs' names over their counts
        touch(details.binding!!.tabTextLayout.getChildAt(1))   // a finger on 通话记录 opens the recordings
        waitUntil { details.binding!!.clueRecycler.visibility == View.GONE }
        touch(details.binding!!.tabTextLayout.getChildAt(0))   // and on 历史记录 the history
        waitUntil { details.binding!!.callRecycler.visibility == View.GONE }
        tap(details.binding!!.contactButton)
        val dialog = ShadowDialog.getLatestDialog()
        tap(dialog.findViewById<View>(R.id.ok_btn))
        assertEquals("请输入本次联系内容", ShadowToast.getTextOfLatestToast())
        type(dialog.findViewById<EditText>(R.id.find_edit), "约周六到店")
        tap(dialog.findViewById<View>(R.id.ok_btn))
        waitUntil { server.records("a413")["L1"]!!["C_OPERATION"] == "follow" }
        assertEquals("约周六到店", server.records("a413")["L1"]!!["X_FLOWREMARK"])

        // no intention: a reason type and a reason
        fun reasonDialog(): android.app.Dialog {
            tap(details.binding!!.unintentionalButton)
            val dialog = ShadowDialog.getLatestDialog()
            val reasons = dialog.findViewById<Spinner>(R.id.sItems)
            waitUntil { reasons.childCount > 0 }   // laid out, as the user sees it
            reach(reasons).setSelection(2)
            return dialog
        }
        tap(reasonDialog().findViewById<View>(R.id.btnConfirm))
        assertEquals("请输入无意向理由", ShadowToast.getTextOfLatestToast())
        assertEquals("follow", server.records("a413")["L1"]!!["C_OPERATION"])
        tap(reasonDialog().apply { type(findViewById<EditText>(R.id.etContent), "已买别家") }.findViewById<View>(R.id.btnConfirm))
        waitUntil { server.records("a413")["L1"]!!.run { get("C_OPERATION") == "noIntention" && get("C_STATUS_DD_NAME") == "无意向" } }
        assertEquals("已买别家", server.records("a413")["L1"]!!["X_REMARK"])
        tap(details.binding!!.tab1Radio)   // 历史记录: the reloaded clue counts its 指派, 跟进 and 无意向, the last's reason shown
        waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); details.binding!!.tab1Radio.text.toString() == "3" && texts(details.binding!!.clueRecycler).contains("已买别家") }
        assertTrue(texts(details.binding!!.clueRecycler).lines().containsAll(listOf("指派", "李顾问", "跟进", "约周六到店", "无意向")))   // each row says what was done
        tap(details.binding!!.editImage)   // 查看线索: its 导航 too
        val deal = follow() as FClueDealActivity
        waitUntil { deal.binding!!.clueName.text.toString() == "孙七" }
        tap(deal.binding!!.addressIcon)
        assertEquals("该客户没有地址", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aClueTickedOffIsNotAssigned() {
        server.records("a413")["L1"] = linkedMapOf<String, Any>("C_ID" to "L1", "C_NAME" to "孙七", "C_PHONE" to "13700000001",
            "C_STATUS_DD_ID" to "A41300_C_STATUS_0002", "C_STATUS_DD_NAME" to "待跟进", "C_CLUESOURCE_DD_NAME" to "车展")
        val list = openApp(startApp(), "线索管理") as FClueListActivity
        waitUntil { texts(list.window.decorView).contains("孙七") }
        waitUntil { press(list.window.decorView, "重新指派"); list.binding!!.assignLayout.visibility == View.VISIBLE }
        waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); rowView(list, "孙七", R.id.checkIV).visibility == View.VISIBLE }
        press(list.window.decorView, "孙七")   // the ticked clue ticked off again
        tap(list.binding!!.assignText)
        assertEquals("请选择一条流量", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(list).nextStartedActivity)
    }

    @Test
    fun unansweredPageOffersARetry() {   // the network gone while paging down: the next page's footer says it failed, not loading for ever
        for (i in 1..12) server.records("a413")["L$i"] = linkedMapOf<String, Any>("C_ID" to "L$i", "C_NAME" to "客户%02d".format(i), "C_PHONE" to "137000000%02d".format(i),
            "C_STATUS_DD_ID" to "A41300_C_STATUS_0002", "C_STATUS_DD_NAME" to "待跟进", "C_CLUESOURCE_DD_NAME" to "车展")
        val list = openApp(startApp(), "线索管理") as FClueListActivity
        nextPageFails(list.window.decorView, "客户")
    }
}
