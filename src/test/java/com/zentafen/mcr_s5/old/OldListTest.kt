package com.zentafen.mcr_s5.old

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.EditText
import com.zentafen.mcr_s5.JobTest
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.nameLine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/** 老客户管理 lists the old customers (a477/list); the search narrows the list; a row opens the details. */
class OldListTest : JobTest() {
    @Test
    fun listAndSearch() {
        server.records("a477")["M1"] = linkedMapOf<String, Any>("C_ID" to "M1", "C_NAME" to "张三", "C_LEVEL_DD_NAME" to "A级", "C_PHONE" to "13800000000")
        server.records("a477")["M2"] = linkedMapOf<String, Any>("C_ID" to "M2", "C_NAME" to "李四", "C_LEVEL_DD_NAME" to "B级", "C_PHONE" to "13900000000")
        val list = openApp(startApp(), "老客户管理")
        shows(list, "李四\tB级")
        shows(list, "总计:2")
        list.findViewById<View>(R.id.fl_view).run {   // badge, name, star on one line; 绑定, which does nothing here, not shown
            nameLine(findViewById(R.id.tv_nameStart), findViewById(R.id.tv_name), findViewById(R.id.cb_1))
            assertEquals(listOf("顾问", "星标"), listOf(label(findViewById(R.id.tv_lastGaugeAlso)), findViewById<CheckBox>(R.id.cb_1).text.toString()))   // the owner named, the star its word
            assertEquals(View.GONE, findViewById<View>(R.id.tv_binding).visibility)
        }
        waitUntil { readList(list.window.decorView).contains("No more data") }   // no next page in flight

        val search = list.findViewById<EditText>(R.id.tv_search)
        assertEquals(listOf("老客户管理", "请输入姓名/手机号"), listOf(texts(list.window.decorView).lines().first(), search.hint.toString()))   // title first, the search hinted
        type(search, "张三")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        shows(list, "总计:1")
        assertFalse(texts(list.window.decorView).contains("李四"))

        tap(list, "张三\tA级")
        val details = follow()
        shows(details, "13800000000")   // 老客户详情: the title first, each value with its word
        assertEquals(listOf("老客户详情", "手机号码", "等级"), listOf(texts(details.window.decorView).lines().first(),
            label(details.findViewById(R.id.tv_customer_details_phone)), label(details.findViewById(R.id.tv_member_level))))
    }
}
