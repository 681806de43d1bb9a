package com.zentafen.mcr_s5.setting

import android.app.Activity
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.setting.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** a475 switch screens: the screen lists the rows of its TYPE, a switch saves C_STATUS_DD_ID (and I_NUMBER). */
class SettingSwitchesTest : SettingJob() {

    private fun switchSaves(screen: Activity, listId: Int, boxId: Int, wordsId: Int, type: String, on: Boolean = false) {
        val list = screen.findViewById<RecyclerView>(listId)
        waitUntil { rows(list) == 1 }
        oneLine(row(list, 0, boxId), row(list, 0, wordsId))   // the box before its row's words
        tap(row(list, 0, boxId) as CheckBox)
        waitUntil { field("a475", "s1", "C_STATUS_DD_ID") == if (on) "A47500_C_STATUS_0000" else "A47500_C_STATUS_0001" }
        assertEquals(type, field("a475", "s1", "TYPE"))
    }

    /** Switches the rule on, which asks for its number: [n] typed, then 确定. */
    private fun switchOnWith(screen: Activity, listId: Int, boxId: Int, n: String) {
        waitUntil { answered() }   // the list reloaded after the switch's last save
        tap(row(screen.findViewById(listId), 0, boxId) as CheckBox)
        val dialog = ShadowDialog.getLatestDialog()
        type(dialog.findViewById<EditText>(R.id.input), n)
        tap(dialog.findViewById<Button>(R.id.confirm))
    }

    /** Once the number [n] is saved, [title]'s screen opened again lists the rule's words with it (跟进内容n条). */
    private fun numberShown(title: String, listId: Int, n: String) {
        waitUntil { field("a475", "s1", "I_NUMBER") == n && answered() }
        val list = open<Activity>(title).findViewById<RecyclerView>(listId)
        waitUntil { texts(list).contains("跟进内容") }
        assertEquals("跟进内容${n}条", texts(list).lines().first { it.contains("跟进内容") })
    }

    private fun seedSwitch(type: String, name: String = "开关", on: Boolean = true) {
        seed("a475", "s1", "TYPE" to type, "C_NAME" to name, "I_NUMBER" to "3", "IS_UPDATE" to true,   // a rule the store may change: its switch shows
            "C_STATUS_DD_ID" to if (on) "A47500_C_STATUS_0000" else "A47500_C_STATUS_0001")
        seed("a475", "x1", "TYPE" to "99", "C_NAME" to "别的设置")
    }

    @Test
    fun duplicateCheck() {
        seedSwitch("5")
        switchSaves(open<SettingDuplicateActivity>("潜客查重设置"), R.id.rv_setting_duplicate, R.id.cb_duplicate_judge, R.id.tv_duplicate_follow_up_name, "5")
    }

    @Test
    fun requiredFields() {
        seedSwitch("17", "跟进内容3条")
        val screen = open<SettingCustomerFillActivity>("潜客必填项设置")
        switchSaves(screen, R.id.rv_setting_customer_fill, R.id.cb_setting_customer_fill, R.id.cb_setting_customer_fill_title, "17")
        switchOnWith(screen, R.id.rv_setting_customer_fill, R.id.cb_setting_customer_fill, "5")
        numberShown("潜客必填项设置", R.id.rv_setting_customer_fill, "5")
    }

    @Test // switching a pond rule on asks for its number
    fun pondRule() {
        seedSwitch("2", "公海", on = false)
        server.records("a475")["s1"]!!["I_NUMBER"] = ""   // saved with no number
        val screen = open<SettingPondActivity>("公海流转规则设置")
        val list = screen.findViewById<RecyclerView>(R.id.rv_setting_pond)
        waitUntil { rows(list) == 1 }
        oneLine(row(list, 0, R.id.cb_pond_switch), row(list, 0, R.id.item_setting_pond_content))   // the box before its words
        tap(row(list, 0, R.id.cb_pond_switch) as CheckBox)
        val dialog = ShadowDialog.getLatestDialog()
        type(dialog.findViewById<EditText>(R.id.input), "7")
        tap(dialog.findViewById<Button>(R.id.confirm))
        waitUntil { field("a475", "s1", "I_NUMBER") == "7" }
        assertEquals("A47500_C_STATUS_0000", field("a475", "s1", "C_STATUS_DD_ID"))
        waitUntil { answered() }
        assertTrue(texts(list), texts(list).lines().contains("公海7天，客户自动转入公海"))   // the rule's words read with the number typed
    }

    @Test
    fun autoApproval() {
        seedSwitch("37", "跟进内容3条")
        val screen = open<SettingApprovalActivity>("审批设置")
        switchSaves(screen, R.id.rv_setting_home, R.id.cb_auto_approval, R.id.tv_title, "37")
        switchOnWith(screen, R.id.rv_setting_home, R.id.cb_auto_approval, "5")
        numberShown("审批设置", R.id.rv_setting_home, "5")
    }

    @Test
    fun security() {
        seedSwitch("3", "更换设备登录")
        val screen = open<SettingSecurityActivity>("安全设置")
        switchSaves(screen, R.id.rv_setting_security, R.id.cb_pond_switch, R.id.item_setting_title, "3")
        titleFirst(screen, screen.findViewById(R.id.rv_setting_security))
    }

    @Test
    fun homePage() {
        seedSwitch("15")
        switchSaves(open<SettingHomeActivity>("首页设置", "个人设置"), R.id.rv_setting_home, R.id.cb_duplicate_judge, R.id.tv_duplicate_follow_up_name, "15")
    }

    @Test // an empty number is refused with a toast and nothing is sent; a number is saved
    fun performanceTarget() {
        seedSwitch("49", "跟进内容3条", on = false)
        val screen = open<PerformanceActivity>("目标销量设置")
        val list = screen.findViewById<RecyclerView>(R.id.rv_setting_target)
        waitUntil { rows(list) == 1 }
        titleFirst(screen, list)
        oneLine(row(list, 0, R.id.ck_info), row(list, 0, R.id.tv_userinfo))
        tap(row(list, 0, R.id.ck_info) as CheckBox)
        val dialog = ShadowDialog.getLatestDialog()
        type(dialog.findViewById<EditText>(R.id.input), "")
        tap(dialog.findViewById<Button>(R.id.confirm))
        assertEquals("请输入数量", ShadowToast.getTextOfLatestToast())
        Thread.sleep(200)
        assertEquals("A47500_C_STATUS_0001", field("a475", "s1", "C_STATUS_DD_ID"))
        type(dialog.findViewById<EditText>(R.id.input), "20")
        tap(dialog.findViewById<Button>(R.id.confirm))
        numberShown("目标销量设置", R.id.rv_setting_target, "20")
        assertEquals("A47500_C_STATUS_0000", field("a475", "s1", "C_STATUS_DD_ID"))
    }

    @Test // an app of a menu group is switched on
    fun applicationMenu() {
        seed("a475", "m1", "C_NAME" to "常用应用", "C_STATUS_DD_ID" to "A47500_C_STATUS_0000",
            "defaultList" to listOf(mapOf("NAME" to "试乘试驾", "CODE" to "crm:a830:list", "ISCHECK" to false, "ISBUY" to true)))
        val screen = open<SettingApplicationActivity>("应用设置", "个人设置")
        val list = screen.findViewById<RecyclerView>(R.id.rvSettingApplication)
        waitUntil { texts(screen.window.decorView).contains("试乘试驾") }
        tap(row(list, 0, R.id.cb_app_switch) as CheckBox)
        @Suppress("UNCHECKED_CAST")
        waitUntil { (field("a475", "m1", "defaultList") as List<Map<String, Any?>>)[0]["ISCHECK"] == true }
    }
}
