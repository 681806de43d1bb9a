package com.zentafen.mcr_s5.customer

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.setting.frame
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** A phone with no customer in this store offers the global search, which finds it in another store. */
class GlobalSearchTest : CustomerJob() {

    @Test
    fun findsThePhoneInAnotherStore() {
        seed("C1", "本店客户")
        seed("X1", "外店客户", "C_LOCCODE" to "S002", "C_PHONE" to "13700137000", "C_OWNER_ROLENAME" to "赵顾问")
        customerTab("本店客户")
        waitUntil { readList(list).contains("No more data") }   // no next page in flight
        tap(tab.findViewById<View>(R.id.ll_Search))
        val box = tab.findViewById<EditText>(R.id.et_search)
        type(box, "13700137000")
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitUntil { texts(list).contains("总计:0") }   // the answer first, then the rows are laid out
        waitShown("没有找到对应的数据,是否进行全局查询?") { dialog() }
        press(dialog(), "确定")
        waitShown("外店客户") { dialog() }
        val global = ShadowDialog.getLatestDialog()
        assertEquals(true, readList(dialog()).contains("赵顾问"))
        val row = dialog().findViewById<View>(R.id.itemLayout)   // titled; the badge beside the name, the owner named
        assertEquals(listOf("全局查询", "外", "顾问"), listOf(texts(dialog()).lines().first(), label(row.findViewById(R.id.name)), label(row.findViewById(R.id.owner))))
        row.findViewById<TextView>(R.id.icon).let { b -> assertTrue(ColorUtils.calculateContrast(b.currentTextColor, (b.background as GradientDrawable).color!!.defaultColor) >= 4.5 && frame(row.findViewById(R.id.name)).left > frame(b).right) }   // 外 on its own disc, a gap before 外店客户
        press(dialog(), "外店客户")
        val details = follow()
        val name = details.findViewById<TextView>(R.id.tvCustomerDetailsName)
        waitUntil { name.text.toString() == "外店客户" }
        tap(global.findViewById<View>(R.id.iv_global_close))   // back on the list: the dialog's close
        assertEquals(false, global.isShowing)
    }
}
