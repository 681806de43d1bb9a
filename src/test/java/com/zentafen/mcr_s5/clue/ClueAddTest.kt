package com.zentafen.mcr_s5.clue

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.old.answer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** A clue added from the clue list's '+' (home counter of pending clues); a phone already on file is asked about first. */
class ClueAddTest : ClueJobTest() {
    private fun dialog() = ShadowDialog.getLatestDialog().window!!.decorView

    /** A clue on file under 13700137000, a channel to pick; home's 待跟进线索 opens the list, its + the add form. */
    private fun openAddForm(): Pair<android.app.Activity, android.app.Activity> {
        server.records("a413")["c0"] = mutableMapOf<String, Any>("C_ID" to "c0", "C_NAME" to "旧线索", "C_PHONE" to "13700137000")
        server.records("a412")["m1"] = mutableMapOf<String, Any>("C_ID" to "m1", "C_NAME" to "展厅")   // a channel of every source
        server.records("portal")["p1"] = mutableMapOf<String, Any>("code" to "A47500_C_SYTXXSSZ_0001", "name" to "待跟进线索", "count" to 1)
        val main = startApp()
        waitUntil { texts(main.window.decorView).lines().contains("待跟进线索") }
        press(main.window.decorView, "待跟进线索")
        val list = follow()
        tap(list.findViewById<View>(R.id.LinRight))
        return list to follow()
    }

    @Test
    fun addsAClueAfterTheDuplicatePhoneQuestion() {
        val (list, add) = openAddForm()
        assertEquals(listOf("性别", "线索类型", "标的", "地址", "业务", "销售", "会员", "备注", "微信号"), listOf(R.id.sex_sa, R.id.btnClueType,
            R.id.edtClueAddGoodName, R.id.etClueAddAddress, R.id.btnClueBusinessName, R.id.btnClueSale, R.id.btnClueMemberName, R.id.XREMARK,
            R.id.etClueWechat).map { label(add.findViewById(it)) })
        type(add.findViewById<EditText>(R.id.edtCluePhone), "13700137000")
        press(add.window.decorView, "保存")
        assertEquals("客户姓名不能为空", ShadowToast.getTextOfLatestToast())
        type(add.findViewById<EditText>(R.id.edtClueName), "线索乙")
        pickChannel(add)
        press(add.window.decorView, "保存")
        waitUntil { ShadowDialog.getLatestDialog().isShowing && texts(dialog()).contains("已存在") }
        assertEquals(1, server.records("a413").size)
        press(dialog(), "确定")
        waitUntil { server.records("a413").size == 2 }
        val saved = server.records("a413").values.last()
        assertEquals("线索乙", saved["C_NAME"])
        assertEquals("m1", saved["C_A41200_C_ID"])
        waitUntil { add.isFinishing }   // the user's own clue: a toast, no 我知道了
        assertEquals("新增成功", ShadowToast.getTextOfLatestToast())
        assertEquals(24, shadowOf(add).resultCode)
        answer(add, list)   // the list read again: the clue's 查看线索 names its 业务, sent as the login's u031 id
        settle(list) { shows(list, "线索乙") }
        press(list.window.decorView, "线索乙")
        val details = follow()
        settle(details) { shows(details, "13700137000") }
        tap(details.findViewById<View>(R.id.iv_clue_edit))
        val view = follow()
        settle(view) { view.findViewById<TextView>(R.id.btn_clue_business_name).text.toString() == "王销售" }
    }

    @Test
    fun savesAgainAfterTheDuplicatePhoneQuestionIsCancelled() {   // 取消 leaves 保存 usable for another number
        val (_, add) = openAddForm()
        type(add.findViewById<EditText>(R.id.edtClueName), "线索丙")
        type(add.findViewById<EditText>(R.id.edtCluePhone), "13700137000")
        pickChannel(add)
        touch(add.findViewById<View>(R.id.customer_commit))
        waitUntil { ShadowDialog.getLatestDialog().isShowing && texts(dialog()).contains("已存在") }
        press(dialog(), "取消")
        type(add.findViewById<EditText>(R.id.edtCluePhone), "13800138000")
        touch(add.findViewById<View>(R.id.customer_commit))
        waitUntil { server.records("a413").size == 2 }
        assertEquals("13800138000", server.records("a413").values.last()["C_PHONE"])
        waitUntil { add.isFinishing }
    }
}
