package com.zentafen.mcr_s5.setting

import android.app.Activity
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.setting.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Push settings (a475 push rows): a switch saves the row; internal pushes are edited on SettingPushEditActivity. */
class SettingPushTest : SettingJob() {

    private fun seedPush(type: String, id: String = "s1", on: Boolean = false) = seed("a475", id, "TYPE" to type,
        "C_NAME" to "推送$id", "C_STATUS_DD_ID" to if (on) "A47500_C_STATUS_0000" else "A47500_C_STATUS_0001",
        "defaultList" to listOf(mapOf("NAME" to "销售顾问", "CODE" to "XSGW", "ISCHECK" to false)))

    @Test // switching a push on saves it and opens its details; the details come back and are saved
    fun internalPushEdited() {
        seedPush("1")
        val screen = open<SettingPushActivity>("内部消息推送设置")
        val list = screen.findViewById<RecyclerView>(R.id.rvSettingPush)
        waitUntil { rows(list) == 1 }
        val tabs = screen.findViewById<RecyclerView>(R.id.rvSettingPushTitle)
        assertTrue(frame(screen.findViewById(R.id.headtoolbar_title)).top < frame(tabs).top && frame(tabs).bottom <= frame(list).top)   // title, tabs, rows
        oneLine(row(list, 0, R.id.item_push_check), row(list, 0, R.id.item_push_title))
        tap(row(list, 0, R.id.item_push_check) as CheckBox)
        waitUntil { field("a475", "s1", "C_STATUS_DD_ID") == "A47500_C_STATUS_0000" }
        var started = shadowOf(screen).nextStartedActivityForResult   // the oldest first: skip those of the screens before
        waitUntil { started?.intent?.component?.className == SettingPushEditActivity::class.java.name || run { started = shadowOf(screen).nextStartedActivityForResult; false } }
        val edit = Robolectric.buildActivity(SettingPushEditActivity::class.java, started!!.intent).setup().get()
        val binding = edit.binding!!
        assertEquals("推送设置详情", texts(edit.window.decorView).lines().first())   // its title; no wordless box or field
        assertTrue(!binding.cbPushEditRj.isShown && !binding.searchInput.isShown)
        tap(binding.cbPushEditMessage)
        tap(row(binding.rvSettingDefault, 0, R.id.item_push_check) as CheckBox)
        edit.onBackPressed()
        val result = shadowOf(edit)
        assertEquals(61, result.resultCode)
        shadowOf(screen).receiveResult(started!!.intent, result.resultCode, result.resultIntent)
        waitUntil { field("a475", "s1", "I_JGTS") == 1L }
        assertEquals(true, (field("a475", "s1", "defaultList") as List<Map<String, Any?>>)[0]["ISCHECK"])
        waitUntil { ShadowToast.getTextOfLatestToast() == "修改成功" }
    }

    @Test // the 客户提醒 tab (TYPE 12) lists the TYPE 40 pushes after its own
    fun customerTabAddsType40() {
        seedPush("12", "a")
        seedPush("40", "b")
        seedPush("1", "c")   // the first tab's
        val screen = open<SettingPushActivity>("内部消息推送设置")
        waitUntil { texts(screen.window.decorView).contains("推送c") }   // the first tab's answer has come: it can't replace the tab tapped
        val tabs = screen.findViewById<RecyclerView>(R.id.rvSettingPushTitle)
        tap(row(tabs, 1, R.id.ll_push_title))
        val list = screen.findViewById<RecyclerView>(R.id.rvSettingPush)
        waitUntil { rows(list) == 2 }
        assertEquals(listOf("推送a", "推送b"), (0..1).map { (row(list, it, R.id.item_push_title) as android.widget.TextView).text.toString() })
    }

    private fun switchOn(screen: Activity, listId: Int, nameId: Int) {
        val list = screen.findViewById<RecyclerView>(listId)
        waitUntil { rows(list) == 1 }
        oneLine(row(list, 0, R.id.cb_setting_push), row(list, 0, nameId))
        tap(row(list, 0, R.id.cb_setting_push) as CheckBox)
        waitUntil { field("a475", "s1", "C_STATUS_DD_ID") == "A47500_C_STATUS_0000" }
    }

    @Test // external pushes, first tab TYPE 6
    fun customerPush() {
        seedPush("6")
        val screen = open<SettingCustomerPushActivity>("外部消息推送设置")
        switchOn(screen, R.id.rv_setting_push, R.id.tv_item_setting_push_title)
        val tab = row(screen.findViewById(R.id.rv_setting_push_title), 0, R.id.tv_item_push_title)   // the chosen tab's band behind its word
        assertTrue(frame(tab).contains(frame((tab.parent as android.view.View).findViewById(R.id.tv_item_push_title_text))))
    }

    @Test
    fun approvalPush() {
        seedPush("53")
        switchOn(open<SettingApprovalPushActivity>("审批推送设置"), R.id.rvSettingPush, R.id.tv_RLPZNAME)
    }
}
