package com.zentafen.mcr_s5.factory

import android.content.Intent
import com.zentafen.mcr_s5.JobTest
import com.zentafen.mcr_s5.activity.factory.member.FMemberAddActivity
import org.junit.Assert.assertEquals
import org.junit.Test

/** Job 120: edit a factory member (厂家桩脚). */
class FMemberAddTest : JobTest() {

    @Test
    fun editMemberSavesTheNewCompany() {
        server.records("a477")["M1"] = linkedMapOf<String, Any>("C_ID" to "M1", "C_NAME" to "赵六", "C_PHONE" to "13900000002",
            "C_TYPE_DD_ID" to "T1", "C_LEVEL_DD_ID" to "L1", "C_LEVEL_DD_NAME" to "一级", "C_COMPANY" to "旧公司",
            "C_INDUSTRY_DD_ID" to "I1", "C_INDUSTRY" to "采购")
        val screen = launch(FMemberAddActivity::class.java, Intent().putExtra("C_ID", "M1"))
        waitUntil { screen.binding!!.etName.text.toString() == "赵六" }
        assertEquals("一级", screen.binding!!.btnMemberLevel.text.toString())
        screen.binding!!.companyEdit.setText("新公司")
        screen.binding!!.commitButton.performClick()
        waitUntil { screen.isFinishing }
        assertEquals("新公司", server.records("a477")["M1"]!!["C_COMPANY"])
        assertEquals("13900000002", server.records("a477")["M1"]!!["C_PHONE"])
    }
}
