package com.zentafen.mcr_s5.setting

import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.setting.SettingDuplicateActivity
import org.junit.Assert.assertEquals
import org.junit.Test

/** Job 143: duplicate-check switches (a475 TYPE=5). */
class SettingDuplicateActivityTest : SettingJob() {
    @Test
    fun switchOffSavesStatus() {
        seed("a475", "d1", "TYPE" to "5", "C_NAME" to "手机号查重", "C_STATUS_DD_ID" to "A47500_C_STATUS_0000")
        seed("a475", "p1", "TYPE" to "2", "C_NAME" to "公海规则")
        val screen = launch<SettingDuplicateActivity>()
        val list = screen.findViewById<RecyclerView>(R.id.rv_setting_duplicate)
        waitUntil { rows(list) == 1 }
        val box = row(list, 0, R.id.cb_duplicate_judge) as CheckBox
        box.performClick()
        waitUntil { field("a475", "d1", "C_STATUS_DD_ID") == "A47500_C_STATUS_0001" }
    }
}
