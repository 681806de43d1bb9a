package com.zentafen.mcr_s5.order

import android.app.Activity
import com.zentafen.mcr_s5.JobTest
import com.zentafen.mcr_s5.activity.order.ContractTemplateActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Job 73: a contract is made from a template for an order (a420/info fills the form, b007/add). */
class ContractTemplateTest : JobTest() {

    @Test fun createsTheContract() {
        server.records("a420")["A420T1"] = mutableMapOf<String, Any>("C_ID" to "A420T1", "C_BUYNAME" to "王五", "C_PHONE" to "13900000000")
        val activity = launch(ContractTemplateActivity::class.java, intentOf(ContractTemplateActivity::class.java, "C_ID" to "A420T1", "s013Id" to "S013A", "itemName" to "精品协议"))
        waitUntil { activity.binding!!.jNameInput.text.toString() == "王五" }
        activity.binding!!.commitButton.performClick()
        waitUntil { activity.isFinishing }
        assertEquals(201, shadowOf(activity as Activity).resultCode)
        val contract = server.records("b007").values.single()
        assertEquals("A420T1" to "S013A", contract["objectId"] to contract["s013Id"])
        assertEquals("王五", (contract["customParam"] as Map<*, *>)["客户姓名"])
    }
}
