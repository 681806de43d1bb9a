package com.zentafen.mcr_s5.order

import com.zentafen.mcr_s5.activity.order.ContractTemplateActivity
import org.junit.Assert.assertEquals
import org.junit.Test

/** Job 73: from the order's 模板合同 history a contract is made again from the template (a420/info fills the form, b007/add). */
class ContractTemplateTest : OrderJobTest() {

    @Test fun createsTheContract() {
        val history = templateHistory()
        press(history.window.decorView, "重新签署模板合同")
        val activity = follow() as ContractTemplateActivity
        waitUntil { activity.binding!!.jNameInput.text.toString() == "王五" }
        val lower = activity.binding!!.run { listOf(odometerInput, plateInput, remarkInput, serviceInput) }   // below the fold: scrolled to
        lower.zip(listOf("12000", "京A12345", "周末取车", "座椅包覆")).forEach { (field, text) -> type(field, text) }
        tap(activity.binding!!.commitButton)
        waitUntil { activity.isFinishing }
        val contract = server.records("b007").values.last()
        assertEquals(listOf("O1", "S01300000006"), listOf(contract["objectId"], contract["s013Id"]))   // the template: the login's S013 record of 模板合同
        assertEquals("王五", (contract["customParam"] as Map<*, *>)["客户姓名"])
        assertEquals(listOf("12000", "京A12345", "周末取车", "座椅包覆"),
            listOf("里程", "车牌号", "备注", "服务项目").map { (contract["customParam"] as Map<*, *>)[it] })
    }
}
