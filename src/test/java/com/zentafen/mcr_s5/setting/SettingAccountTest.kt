package com.zentafen.mcr_s5.setting

import android.app.Activity
import android.view.View
import android.view.inputmethod.EditorInfo
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.setting.account.*
import com.zentafen.mcr_s5.old.answer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Staff accounts (员工账号设置): list, add with a role and a department, edit from a row's icon. */
class SettingAccountTest : SettingJob() {

    /** Presses [button] of [form], does [choose] on the picker it opens and hands the picker's result back. */
    private fun pick(form: Activity, button: View, choose: (Activity) -> Unit) {
        tap(button)
        val picker = follow()
        choose(picker)
        var asked = shadowOf(form).nextStartedActivityForResult
        while (asked.intent.component?.className != picker.javaClass.name) asked = shadowOf(form).nextStartedActivityForResult
        shadowOf(form).receiveResult(asked.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
    }

    @Test
    fun staffAccountAdded() {   // the stand-in's role R1 销售顾问 and department D1 销售部 (of 示例门店)
        val accounts = open<SettingAccountActivity>("员工账号设置")
        waitUntil { readList(accounts.window.decorView).containsAll(listOf("李顾问", "No more data")) }   // read to its end: its load-more asked for page 2
        val total = texts(accounts.window.decorView).lines().first { it.startsWith("总计:") }.removePrefix("总计:").toInt()
        tap(accounts.binding!!.rightLayout)
        val form = follow() as SettingAccountAddActivity
        val b = form.binding!!
        tap(b.btnCommit)
        assertEquals("请输入用户昵称", ShadowToast.getTextOfLatestToast())
        type(b.etAccountName, "赵顾问")
        type(b.etAccount, "zhao")
        type(b.etAccountPhone, "13800000009")
        pick(form, b.btnPost) { roles ->
            waitUntil { texts(roles.window.decorView).contains("销售顾问") }
            press(roles.window.decorView, "销售顾问")
            tap((roles as SettingAccountRoleActivity).binding!!.titleBinding!!.linReback)
        }
        pick(form, b.btnOrganize) { depts ->
            waitUntil { texts(depts.window.decorView).contains("销售部") }
            tap(row((depts as ChooseOrganizeActivity).binding!!.rvSettingPush!!, 0, R.id.switch_item_setting_push))
            tap(depts.binding!!.llTitle!!.linReback)
        }
        assertEquals("销售部", b.btnOrganize.text.toString())
        tap(b.btnCommit)
        waitUntil { server.records("user").values.any { it["nickName"] == "赵顾问" } }
        val added = server.records("user").values.first { it["nickName"] == "赵顾问" }
        assertEquals("D1", added["deptId"])
        assertEquals(listOf("R1"), added["roleIds"])
        waitUntil { form.isFinishing }
        answer(form, accounts)   // the list read again from page 1 holds the new account
        waitUntil { texts(accounts.window.decorView).lines().containsAll(listOf("赵顾问", "李顾问", "总计:${total + 1}")) }
        assertEquals("销售部", texts(com.zentafen.mcr_s5.old.rowView(accounts, "赵顾问", R.id.dept_text)).trim())   // its row names its department
        assertFalse(accounts.binding!!.searchEdit.isShown)   // the box shows only once 搜索 is pressed
        tap(accounts.binding!!.searchLayout); type(accounts.binding!!.searchEdit, "赵顾问"); accounts.binding!!.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitUntil { answered() && readList(accounts.window.decorView).let { "No more data" in it && "赵顾问" in it && "李顾问" !in it } }   // the search read to its end (page 2)
        tap(accounts.binding!!.searchLayout)   // closing the search clears the box: the list read again from page 1
        waitUntil { answered() && texts(accounts.window.decorView).lines().containsAll(listOf("赵顾问", "李顾问")) }
        assertFalse(accounts.binding!!.searchEdit.isShown)
    }

    @Test
    fun staffAccountEditedFromItsRow() {   // 李顾问 as the stand-in has him: role and department saved again without 请选择角色 / 请选择组织架构
        server.records("user").values.single { it["userName"] == "li" }["sex"] = "1"   // 女, and no 是否参加绩效考核 answer
        val accounts = open<SettingAccountActivity>("员工账号设置")
        val list = accounts.binding!!.accountList
        waitUntil { texts(list).contains("李顾问") }
        val li = (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains("李顾问") }
        assertTrue(frame(li.findViewById(R.id.nameText)).top < frame(li.findViewById(R.id.codeText)).top)   // the row's name first
        assertEquals("编辑", label(li.findViewById(R.id.del_icon)))   // the icon that edits has the word
        tap(li.findViewById<View>(R.id.revise_text))   // the word edits as its icon does
        val form = follow() as SettingAccountAddActivity
        waitUntil { form.binding!!.etAccountName.text.toString() == "李顾问" }
        assertEquals(listOf("销售顾问,", "销售部"), listOf(form.binding!!.btnPost.text.toString(), form.binding!!.btnOrganize.text.toString()))
        assertEquals("女", form.binding!!.btnSex.text.toString())   // the user's own sex
        type(form.binding!!.etAccountName, "李经理")
        pick(form, form.binding!!.btnSuperior) { staff ->   // 审批上级: 王销售 from the staff picker
            waitUntil { texts(staff.window.decorView).contains("王销售") }
            tap(com.zentafen.mcr_s5.old.rowView(staff, "王销售", R.id.tv_choose))
            press(ShadowDialog.getLatestDialog().window!!.decorView, "确定")
        }
        tap(form.binding!!.btnCommit)
        waitUntil { form.isFinishing }
        assertEquals("李经理", server.records("user").values.single { it["userName"] == "li" }["nickName"])
        assertEquals("1", server.records("user").values.single { it["userName"] == "li" }["sex"])   // saved back unchanged
        tap(li.findViewById<View>(R.id.revise_text))   // opened again: its 审批上级 named
        val again = follow() as SettingAccountAddActivity
        waitUntil { again.binding!!.etAccountName.text.toString() == "李经理" }
        assertEquals("王销售", again.binding!!.btnSuperior.text.toString())
        tap(again.binding!!.btnCommit)
        waitUntil { again.isFinishing }
        tap(accounts.binding!!.customerLineBackLayout)   // the back on screen
        waitUntil { accounts.isFinishing }
    }
}
