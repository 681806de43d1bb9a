package com.zentafen.mcr_s5.setting

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.setting.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Settings saved as a whole list ({array: [...]}): customer sort, follow-up cycle per level, lead quality. */
class SettingOrderTest : SettingJob() {

    @Test // picking a sort order makes it the only one on and keeps its code
    fun customerSort() {
        seed("a475", "s1", "TYPE" to "16", "C_NAME" to "按级别", "C_KHPX" to "1", "C_STATUS_DD_ID" to "A47500_C_STATUS_0000")
        seed("a475", "s2", "TYPE" to "16", "C_NAME" to "按时间", "C_KHPX" to "2", "C_STATUS_DD_ID" to "A47500_C_STATUS_0001")
        val screen = open<SettingCustomerSortActivity>("潜客列表排序设置", "个人设置")
        val list = screen.findViewById<RecyclerView>(R.id.rv_setting_customer_sort)
        waitUntil { rows(list) == 2 }
        titleFirst(screen, list)
        oneLine(row(list, 1, R.id.cb_sort), row(list, 1, R.id.tv_sort_name))
        touch(row(list, 1, R.id.cb_sort))   // a finger on the box: its row takes the tap and saves
        waitUntil { field("a475", "s2", "C_STATUS_DD_ID") == "A47500_C_STATUS_0000" }
        assertEquals("A47500_C_STATUS_0001", field("a475", "s1", "C_STATUS_DD_ID"))
        waitUntil { screen.preferencesUtils?.getString("C_KHPX") == "2" }
    }

    @Test // one more day for a level, saved on leaving by the title's back arrow
    fun levelCycle() {
        seed("a411", "l1", "I_TYPE" to "0", "C_NAME" to "H级", "I_NUMBER" to "3")
        val screen = open<SettingLevelActivity>("潜客跟进周期设置")
        val list = screen.findViewById<RecyclerView>(R.id.rvSettingLevel)
        waitUntil { rows(list) == 1 }
        oneLine(*listOf(R.id.tv_type_name, R.id.iv_sub_number, R.id.et_number, R.id.iv_add_number).map { row(list, 0, it) }.toTypedArray())   // name, −, number, +
        assertEquals("+", word(row(list, 0, R.id.iv_add_number)))
        tap(row(list, 0, R.id.iv_add_number))
        tap(screen.findViewById<View>(R.id.linear_back))
        assertTrue(screen.isFinishing)
        waitUntil { field("a411", "l1", "I_NUMBER") == "4" }
    }

    @Test // one point less for a quality, saved on leaving by the title's back arrow
    fun leadQuality() {
        server.records("a411").clear()
        seed("a411", "q1", "I_TYPE" to "1", "C_NAME" to "优质", "I_NUMBER" to "5")
        val screen = open<SettingQualityActivity>("客资质量设置")
        val list = screen.findViewById<RecyclerView>(R.id.rvSettingLevel)
        waitUntil { rows(list) == 1 }
        oneLine(*listOf(R.id.quality_title, R.id.quality_min, R.id.quality_number, R.id.quality_plus).map { row(list, 0, it) }.toTypedArray())
        assertEquals("+", word(row(list, 0, R.id.quality_plus)))
        tap(row(list, 0, R.id.quality_min))
        tap(screen.findViewById<View>(R.id.linear_back))
        assertTrue(screen.isFinishing)
        waitUntil { field("a411", "q1", "I_NUMBER") == "4" }
    }
}
