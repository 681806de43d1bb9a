package com.zentafen.mcr_s5.order

import android.view.View
import android.widget.TextView
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.order.ContractTemplateActivity
import com.zentafen.mcr_s5.network.DownloadPaths
import com.zentafen.mcr_s5.old.answer
import com.zentafen.mcr_s5.old.pick
import com.zentafen.mcr_s5.old.rowView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** From the order's 模板合同 history a contract is made again from the template (a420/info fills the form, b007/add);
 *  back on the history it is a new row (a420/info's htList), downloaded and sent to the company it was made for. */
class ContractTemplateTest : OrderJobTest() {

    @Test fun createsTheContract() {
        server.records("a838")["C1"] = mutableMapOf<String, Any>("C_ID" to "C1", "C_NAME" to "某服务公司")
        val history = templateHistory()
        press(history.window.decorView, "重新签署模板合同")
        val activity = follow() as ContractTemplateActivity
        waitUntil { activity.binding!!.jNameInput.text.toString() == "王五" }
        assertEquals(listOf<String>(), unlabelled(activity.window.decorView))   // each field, and the order's amounts, by name
        assertEquals(listOf("合同时间", "服务费", "余款"), activity.binding!!.run { listOf(htTimeText, costText, balanceText) }.map { label(it) })
        val lower = activity.binding!!.run { listOf(odometerInput, plateInput, remarkInput, serviceInput) }   // below the fold: scrolled to
        lower.zip(listOf("12000", "京A12345", "周末取车", "座椅包覆")).forEach { (field, text) -> type(field, text) }
        tap(activity.binding!!.companyButton)
        settle { ShadowDialog.getLatestDialog().run { isShowing && findViewById<View>(R.id.icon_btn) != null } }
        pick("某服务公司")
        tap(activity.binding!!.commitButton)
        waitUntil { activity.isFinishing }
        val contract = server.records("b007").values.last()
        assertEquals(listOf("O1", "S01300000006", "C1"), listOf(contract["objectId"], contract["s013Id"], contract["a838Id"]))   // the template: the login's S013 record of 模板合同
        assertEquals("王五", (contract["customParam"] as Map<*, *>)["客户姓名"])
        assertEquals(listOf("12000", "京A12345", "周末取车", "座椅包覆"),
            listOf("里程", "车牌号", "备注", "服务项目").map { (contract["customParam"] as Map<*, *>)[it] })
        answer(activity, history)   // the history reloads: the new row after the seeded one, by the login
        val row = "操作人:王销售"
        settle(history) { readList(history.window.decorView).contains(row) }
        scrollTo(history.window.decorView, row)
        assertEquals(listOf("合同类型:模板合同", "创建时间:${contract["D_CREATE_TIME"]}", "签署中"),
            listOf(R.id.fileHistoryName, R.id.fileHistoryDate, R.id.fileHistoryStatus).map { (rowView(history, row, it) as TextView).text.toString() })
        tap(rowView(history, row, R.id.fileHistoryButton1))   // 下载
        settle(history) { ShadowToast.getTextOfLatestToast().orEmpty().startsWith("下载成功") }
        val stamp = contract["D_CREATE_TIME"].toString().filter { it.isDigit() }
        assertTrue(File(DownloadPaths.matchDir, "模板合同$stamp.json").readText().contains(contract["C_ID"] as String))
        assertEquals(listOf("单位", "某服务公司"), sendAgain(history, row))   // signed by the company picked
    }
}
