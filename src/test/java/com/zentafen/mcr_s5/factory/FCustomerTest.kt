package com.zentafen.mcr_s5.factory

import android.app.Activity
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.graphics.ColorUtils
import com.zentafen.mcr_s5.JobTest
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.factory.customer.FCustomerAddActivity
import com.zentafen.mcr_s5.activity.factory.customer.FCustomerDetailsActivity
import com.zentafen.mcr_s5.activity.factory.customer.FCustomerListActivity
import com.zentafen.mcr_s5.nameLine
import com.zentafen.mcr_s5.old.answer
import com.zentafen.mcr_s5.setting.frame
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** 客户报备: the customer reports list, add a report, view a report. */
class FCustomerTest : JobTest() {

    /** The factory apps (厂家应用) are shown to a factory account. */
    @Before
    fun factoryAccount() {
        server.records("user").values.first { it["userName"] == USER }["C_APPTYPE_DD_ID"] = "A40300_C_APPTYPE_0001"
    }

    private fun openList(main: Activity = startApp()): FCustomerListActivity {
        server.records("f013")["R1"] = linkedMapOf<String, Any>("C_ID" to "R1", "C_NAME" to "周女士", "C_PHONE" to "13800000009",
            "C_OWNER_ROLENAME" to "张三", "C_LEVEL_DD_NAME" to "A级", "C_CLUESOURCE_DD_NAME" to "车展")
        val list = openApp(main, "客户报备") as FCustomerListActivity
        waitUntil { texts(list.window.decorView).contains("周女士") }
        return list
    }

    @Test
    fun reportListShowsTheReportsAndTheirCount() {
        val list = openList()
        assertTrue(texts(list.window.decorView).contains("张三"))
        list.findViewById<View>(R.id.swip_right_text).run { nameLine(findViewById(R.id.firstTextView), findViewById(R.id.name_text), findViewById(R.id.module_general_image_star)) }
        list.findViewById<TextView>(R.id.firstTextView).let { b -> assertTrue(b.text.toString() == "周" && ColorUtils.calculateContrast(b.currentTextColor, (b.background as GradientDrawable).color!!.defaultColor) >= 4.5 && frame(list.findViewById(R.id.name_text)).left > frame(b).right) }   // 周 on its own disc, a gap before 周女士
        assertEquals("星标", list.findViewById<TextView>(R.id.module_general_image_star).text.toString())   // the star box says it is the star
        assertFalse(texts(list.window.decorView).lines().any { it == "接单" || it == "电话" })   // no row word that does nothing
        assertEquals("总计:1", reach(list.binding!!.moduleGeneralNumberText).text.toString())
        assertTrue(!list.binding!!.assigneLine.isShown)   // 全选/取消/指派: no select mode here
        press(list.window.decorView, "筛选")   // above the list: the filter panel opens
        waitUntil { ShadowDialog.getLatestDialog()?.let { it.isShowing && texts(it.window!!.decorView).contains("客户列表排序") } == true }
    }

    @Test
    fun newReportIsSavedWithNameAndPhone() {
        val list = openList()
        tap(list.binding!!.titleBinding.linReback)
        val screen = follow() as FCustomerAddActivity
        screen.binding!!.run {   // each field named beside it (行业 as the code sends it); the member button and the unread box gone
            assertEquals(listOf("客户姓名", "微信号", "车牌号", "保有车型", "生日", "性别", "行业", "地址"),
                listOf(etCustomerName, etWechat, etLicensePlate, etExisting, tvBirthday, btnSex, btnIndustry, etAddress).map { label(it) })
            assertEquals(listOf("已加微信", "行业", "生日", "渠道细分"), listOf(reach(cbSort).text, btnIndustry.hint, tvBirthday.hint,
                btnModuleCustomerAddMark.hint).map { it.toString() })   // the pickers hinted by what they pick
            assertTrue(!btnModuleCustomerAddMemberName.isShown && !cbCustomerWx.isShown)
        }
        type(screen.binding!!.etPhone, "138 0000 0003")
        tap(screen.binding!!.btnSubmit)
        assertEquals("客户姓名不能为空", ShadowToast.getTextOfLatestToast())
        assertEquals(1, server.records("f013").size)
        type(screen.binding!!.etCustomerName, "孙先生")
        type(screen.binding!!.etRemark, "看中SUV")
        tap(screen.binding!!.btnSubmit)
        waitUntil { screen.isFinishing }
        val report = server.records("f013").values.single { it["C_NAME"] == "孙先生" }
        assertEquals("13800000003", report["C_PHONE"])
        assertEquals("看中SUV", report["X_REMARK"])
        assertEquals("A41500_C_APPSOURCE_0003", report["C_APPSOURCE_DD_ID"])
        answer(screen, list)   // back on the list, as the system hands it the form's result
        waitUntil { texts(list.window.decorView).contains("孙先生") }   // the list shows the new report
        assertEquals("总计:2", reach(list.binding!!.moduleGeneralNumberText).text.toString())
    }

    @Test
    fun unansweredPageOffersARetry() {   // the network gone while paging down: the next page's footer says it failed, not loading for ever
        for (i in 1..11) server.records("f013")["S$i"] = linkedMapOf<String, Any>("C_ID" to "S$i", "C_NAME" to "客户%02d".format(i))
        val list = openList()
        nextPageFails(list.window.decorView, "周女士")
    }

    @Test
    fun reportRowOpensItsDetails() {
        val main = startApp()
        val list = openList(main)
        press(list.window.decorView, "周女士")
        val details = follow() as FCustomerDetailsActivity
        waitUntil { details.binding!!.nameText.text.toString() == "周女士" }
        assertEquals("车展", details.binding!!.sourceText.text.toString())
        assertEquals("A", details.binding!!.leaveText.text.toString())
        assertEquals("张三", details.binding!!.ownSalesText.text.toString())
        assertEquals(listOf("等级", "电话/创建时间", "车型", "来源", "顾问"), details.binding!!.run { listOf(leaveText, typeText, timeText, sourceText, ownSalesText) }.map { label(it) })
        assertEquals(listOf("拨打电话", "短信", "导航", "添加联系人", "微信", "编辑"), details.binding!!.run { listOf(phoneIcon, smsIcon, navigationIcon, contactsIcon, wxIcon, editIcon) }.map { label(it) })   // each icon named by its click
        tap(details.binding!!.editIcon)   // 编辑: the report saved again is the same report, renamed
        val form = follow() as FCustomerAddActivity
        waitUntil { form.binding!!.etCustomerName.text.toString() == "周女士" }
        type(form.binding!!.etCustomerName, "周太太")
        tap(form.binding!!.btnSubmit)
        waitUntil { form.isFinishing }
        val again = openApp(main, "客户报备") as FCustomerListActivity
        waitUntil { texts(again.window.decorView).contains("周太太") }
        assertEquals("总计:1", reach(again.binding!!.moduleGeneralNumberText).text.toString())
    }
}
