package com.zentafen.mcr_s5.factory

import android.app.Activity
import com.zentafen.mcr_s5.JobTest
import com.zentafen.mcr_s5.activity.factory.order.FOrderAddActivity
import com.zentafen.mcr_s5.activity.factory.order.FOrderDetailsActivity
import android.view.View
import android.widget.TextView
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.filter
import com.zentafen.mcr_s5.nameLine
import com.zentafen.mcr_s5.old.pick
import com.zentafen.mcr_s5.pickDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate

/** 成交报备: the deal reports list, edit a deal report, view a deal report. */
class FOrderTest : JobTest() {

    /** The factory apps (厂家应用) are shown to a factory account. */
    @Before
    fun factoryAccount() {
        server.records("user").values.first { it["userName"] == USER }["C_APPTYPE_DD_ID"] = "A40300_C_APPTYPE_0001"
    }

    private fun openList(source: Boolean = true): Activity {
        server.records("f014")["F1"] = linkedMapOf<String, Any>("C_ID" to "F1", "C_BUYNAME" to "钱先生", "C_PHONE" to "13800000007",
            "C_OWNER_ROLENAME" to "张三", "C_VIN" to "LVIN0001", "C_A49600_C_NAME" to "CR-V", "fileList" to listOf<Any>())
        if (source) server.records("f014")["F1"]!!.putAll(mapOf("C_CLUESOURCE_DD_ID" to "S1", "C_CLUESOURCE_DD_NAME" to "车展", "C_A41200_C_ID" to "M1"))
        val list = openApp(startApp(), "成交报备")
        waitUntil { texts(list.window.decorView).contains("钱先生") }
        return list
    }

    @Test
    fun unansweredPageOffersARetry() {   // the network gone while paging down: the next page's footer says it failed, not loading for ever
        for (i in 1..11) server.records("f014")["S$i"] = linkedMapOf<String, Any>("C_ID" to "S$i", "C_BUYNAME" to "客户%02d".format(i), "fileList" to listOf<Any>())
        val list = openList()
        nextPageFails(list.window.decorView, "钱先生")
    }

    private fun openDetails(source: Boolean = true): FOrderDetailsActivity {
        val list = openList(source)
        press(list.window.decorView, "钱先生")
        val details = follow() as FOrderDetailsActivity
        waitUntil { details.binding!!.nameIcon.text.toString() == "钱先生" }
        return details
    }

    @Test
    fun dealListShowsTheReportsAndTheirCount() {
        val list = openList()
        val shown = texts(list.window.decorView)
        assertTrue(shown, shown.contains("张三") && shown.contains("总计:1"))
        list.findViewById<View>(R.id.order_line).run { nameLine(findViewById(R.id.cbx_status), findViewById(R.id.pic_text), findViewById(R.id.cus_name)) }
        assertFalse(texts(list.window.decorView).lines().any { it == "全选" || it == "取消" || it == "指派" })   // no selection strip that selects nothing
        // 创建时间 > 自定义: the range dialog names its fields; a start picked a year on with its date wheels shows in its field
        filter(list.window.decorView, "创建时间", "自定义")
        val range = ShadowDialog.getLatestDialog()
        assertEquals(listOf("自定义", "开始时间", "结束时间", "取消", "确定"), texts(range.window!!.decorView).lines().filter { it.isNotEmpty() })
        pickDate(range.findViewById(R.id.tv_value1), LocalDate.now().plusYears(1))
        assertEquals("${LocalDate.now().plusYears(1)}", range.findViewById<TextView>(R.id.tv_value1).text.toString())
    }

    @Test
    fun dealRowOpensItsDetails() {
        val details = openDetails()
        assertEquals("订单详情", details.binding!!.titleBinding.tvTopContent.text.toString())
        assertEquals(listOf("钱", "状态/销售", "车型/指导价", "上牌城市/交车时间"), details.binding!!.run { listOf(nameIcon, statusText, createTimeText,
            expectedTimeText) }.map { label(it) })   // the letter badge beside the name; each value named
        assertEquals(listOf("编辑", "拨打电话", "短信", "导航"), details.binding!!.run { listOf(editIcon, phoneIcon, smsIcon, navigationIcon) }.map { label(it) })   // each icon named by its click
    }

    @Test
    fun editedDealIsSentWithItsOrder() {
        server.records("a412")["M2"] = linkedMapOf<String, Any>("C_ID" to "M2", "C_NAME" to "车展二部")
        val details = openDetails(source = false)
        tap(details.binding!!.editIcon)
        val screen = follow() as FOrderAddActivity
        waitUntil { screen.binding!!.edtOrderAddVinCode.text.toString() == "LVIN0001" }
        val b = screen.binding!!   // the 出库时间 (D_SHSJ_TIME) under the title, each fee named by the key it is sent as
        assertTrue(top(b.titleBinding.title) < top(b.orderShsjTimeButton))
        assertEquals(listOf("出库时间", "上牌费", "购置税", "装潢费", "金融费"),
            listOf(b.orderShsjTimeButton, b.addOrderCardPriceEdit, b.gzInsuranceEdit, b.jcInsuranceEdit, b.jrWarrantyPriceEdit).map { label(it) })
        type(b.jrWarrantyPriceEdit, "1,000")   // a fee written with a comma: the total counts it as none, no crash
        type(b.jrWarrantyPriceEdit, "")
        tap(screen.binding!!.orderAddGoodsOrderButton)
        assertEquals("请选择来源", ShadowToast.getTextOfLatestToast())
        assertEquals(1, server.records("f014").size)
        // the source, then its channel, each picked in its dialog
        for (button in listOf(screen.binding!!.moduleOrderAddSourceButton, screen.binding!!.btnModuleOrderAddMark)) {
            waitUntil { tap(button); ShadowDialog.getLatestDialog()?.isShowing == true }
            tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.icon_btn))
        }
        assertEquals("车展二部", screen.binding!!.btnModuleOrderAddMark.text.toString())
        tap(screen.binding!!.btnOrderType)   // another order type, picked in its dialog, is taken
        pick("二手车")
        assertEquals("二手车", screen.binding!!.btnOrderType.text.toString())
        type(screen.binding!!.edtOrderAddVinCode, "LVIN0002")
        tap(screen.binding!!.orderAddGoodsOrderButton)
        waitUntil { screen.isFinishing }
        val sent = server.records("f014").values.single()   // the report edited, no second one
        assertEquals(listOf("F1", "LVIN0002", "M2", "A42000_C_TYPE_0001"), listOf(sent["C_A42000_C_ID"], sent["C_VIN"], sent["C_A41200_C_ID"], sent["C_TYPE_DD_ID"]))
    }
}
