package com.zentafen.mcr_s5.factory

import android.view.View
import com.zentafen.mcr_s5.JobTest
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.factory.member.FMemberAddActivity
import com.zentafen.mcr_s5.activity.factory.member.FMemberDetailsActivity
import com.zentafen.mcr_s5.nameLine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Factory members (厂家桩脚): list, view, edit. */
class FMemberTest : JobTest() {

    /** The factory apps (厂家应用) are shown to a factory account. */
    @Before
    fun factoryAccount() {
        server.records("user").values.first { it["userName"] == USER }["C_APPTYPE_DD_ID"] = "A40300_C_APPTYPE_0001"
    }

    @Test
    fun memberFromTheListIsViewedAndEdited() {
        server.records("a477")["M1"] = linkedMapOf<String, Any>("C_ID" to "M1", "C_NAME" to "赵六", "C_PHONE" to "13900000002",
            "C_TYPE_DD_ID" to "T1", "C_LEVEL_DD_ID" to "L1", "C_LEVEL_DD_NAME" to "一级", "C_COMPANY" to "旧公司",
            "C_INDUSTRY_DD_ID" to "I1", "C_INDUSTRY" to "采购", "C_OWNER_ROLENAME" to "张三", "D_BIRTHDAY_TIME" to "1990-05-01")
        val list = openApp(startApp(), "厂家桩脚")
        waitUntil { texts(list.window.decorView).contains("赵六\t一级") }
        assertTrue(texts(list.window.decorView).contains("总计:1"))
        list.findViewById<View>(R.id.cl_result).run { nameLine(findViewById(R.id.tv_brief), findViewById(R.id.tv_customer_name), findViewById(R.id.cb_collection)); assertFalse(findViewById<View>(R.id.tv_hand).isShown) }   // 指派: no code acts on it
        assertEquals("厂家桩脚", texts(list.window.decorView).lines().first())   // the list's title first
        assertEquals("请输入姓名/手机号", list.findViewById<android.widget.EditText>(com.zentafen.mcr_s5.R.id.tvSearch).hint.toString())
        press(list.window.decorView, "赵六\t一级")
        val details = follow() as FMemberDetailsActivity
        waitUntil { details.binding!!.memberName.text.toString() == "赵六" }
        assertEquals("13900000002", details.binding!!.customerPhone.text.toString())
        assertEquals("张三", details.binding!!.customerOwnSales.text.toString())

        tap(details.binding!!.edit)
        val screen = follow() as FMemberAddActivity
        waitUntil { screen.binding!!.etName.text.toString() == "赵六" }
        assertEquals("一级", screen.binding!!.btnMemberLevel.text.toString())
        screen.binding!!.run {   // each field named beside it; 微信 is the field the form sends
            assertEquals(listOf("性别", "地址", "爱好", "备注", "微信", "纪念日", "生日"),
                listOf(sexButton, addressEdit, hobbyEdit, remarkEdit, wechatEdit, tvAnniversary, tvBirthday).map { label(it) })
            assertTrue(!etWechatNum.isShown && !etEmail.isShown && !tvCompany.isShown)
        }
        type(screen.binding!!.companyEdit, "")
        tap(screen.binding!!.commitButton)
        assertEquals("请输入公司名称", ShadowToast.getTextOfLatestToast())
        assertEquals("旧公司", server.records("a477")["M1"]!!["C_COMPANY"])
        type(screen.binding!!.companyEdit, "新公司")
        type(screen.binding!!.wechatEdit, "zhao66")
        tap(screen.binding!!.tvBirthday)   // the wheel opens on the birthday the form shows; saved, it stays a date
        press(ShadowDialog.getLatestDialog().window!!.decorView, "确定")
        tap(screen.binding!!.commitButton)
        waitUntil { screen.isFinishing }
        assertEquals("新公司", server.records("a477")["M1"]!!["C_COMPANY"])
        assertEquals("1990-05-01", server.records("a477")["M1"]!!["D_BIRTHDAY_TIME"])
        assertEquals("13900000002", server.records("a477")["M1"]!!["C_PHONE"])
        assertEquals("zhao66", server.records("a477")["M1"]!!["C_WECHAT"])
    }

    @Test
    fun unansweredPageOffersARetry() {   // the network gone while paging down: the next page's footer says it failed, not loading for ever
        for (i in 1..12) server.records("a477")["M$i"] = linkedMapOf<String, Any>("C_ID" to "M$i", "C_NAME" to "会员%02d".format(i), "C_LEVEL_DD_NAME" to "一级")
        val list = openApp(startApp(), "厂家桩脚")
        waitUntil { texts(list.window.decorView).contains("总计:12") }
        nextPageFails(list.findViewById<View>(R.id.cl_result))
    }
}
