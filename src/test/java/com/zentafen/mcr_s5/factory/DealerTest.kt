package com.zentafen.mcr_s5.factory

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import com.zentafen.mcr_s5.JobTest
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.factory.dealer.ChooseContactActivity
import com.zentafen.mcr_s5.activity.factory.dealer.DealerAddActivity
import com.zentafen.mcr_s5.activity.factory.dealer.DealerContactAddActivity
import com.zentafen.mcr_s5.activity.factory.dealer.DealerDetailsActivity
import com.zentafen.mcr_s5.activity.factory.dealer.DealerFollowActivity
import com.zentafen.mcr_s5.setting.frame
import com.zentafen.mcr_s5.setting.labelled
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The dealer list, edit a dealer, dealer details (a contact called from its row), add a contact, follow up a dealer. */
class DealerTest : JobTest() {

    /** The factory apps (厂家应用) are shown to a factory account. */
    @Before
    fun factoryAccount() {
        server.records("user").values.first { it["userName"] == USER }["C_APPTYPE_DD_ID"] = "A40300_C_APPTYPE_0001"
    }

    private fun seedDealer() {
        server.records("f415")["D1"] = linkedMapOf<String, Any>("C_ID" to "D1", "C_NAME" to "东风四店",
            "C_PROVINCE" to "湖北", "C_CITY" to "武汉", "C_HZLX_DD_ID" to "T1", "C_MDLEVEL_DD_ID" to "L1",
            "C_MDSTATUS_DD_ID" to "S1", "C_WHLEVEL_DD_ID" to "W1", "C_WHLEVEL_DD_NAME" to "A级",
            "C_WHSTATUS_DD_ID" to "F41500_C_WHSTATUS_0001")
    }

    /** 渠道管理 from the app centre; answers the list once it shows the seeded dealer. */
    private fun openList(): Activity {
        seedDealer()
        val list = openApp(startApp(), "渠道管理")
        waitUntil { texts(list.window.decorView).contains("东风四店") }
        return list
    }

    /** The list's dealer row; answers the details screen once it has loaded. */
    private fun openDetails(): DealerDetailsActivity {
        val list = openList()
        press(list.window.decorView, "东风四店")
        val details = follow() as DealerDetailsActivity
        waitUntil { details.binding!!.tvDealerDetailsType.text.startsWith("东风四店") }
        return details
    }

    /** Hands [child]'s result back to [parent], as the system does when the child finishes. */
    private fun returnTo(parent: Activity, child: Activity) {
        var request = shadowOf(parent).nextStartedActivityForResult
        while (request.intent.component?.className != child.javaClass.name) request = shadowOf(parent).nextStartedActivityForResult
        shadowOf(parent).receiveResult(request.intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
    }

    @Test
    fun dealerListShowsTheDealersAndTheirCount() {
        val shown = texts(openList().window.decorView)
        assertTrue(shown, shown.contains("A级") && shown.contains("总计:1"))
    }

    @Test
    fun dealerDetailsShowTheDealerWithItsContactsAndFollowUps() {
        server.records("f410")["C1"] = linkedMapOf<String, Any>("C_ID" to "C1", "C_NAME" to "李经理", "C_F41500_C_ID" to "D1")
        server.records("f416")["G1"] = linkedMapOf<String, Any>("C_ID" to "G1", "X_REMARK" to "谈返利", "C_F41500_C_ID" to "D1")
        val details = openDetails()
        assertEquals("东风四店  A级", details.binding!!.tvDealerDetailsType.text.toString())
        assertEquals("湖北-武汉  ", details.binding!!.tvDealerDetailsAddress.text.toString())
        waitUntil { details.binding!!.dealerTab.tab1Button.text == "1" && details.binding!!.dealerTab.tab2Button.text == "1" }
        val words = details.binding!!.llTabText   // each count's word above it
        assertEquals(listOf("跟进记录", "联系人", ""), texts(words).lines())
        assertTrue(frame(words).bottom <= frame(details.binding!!.dealerTab.tab1Button).top)
        assertTrue(frame(words.getChildAt(2)).contains(frame(details.binding!!.dealerTab.tab2Button).centerX(), frame(words).centerY()))   // 联系人's count under it
        details.binding!!.run { assertFalse(listOf(dealerDetailsContract, eitDealerDetailsKeyboard, btnDealerDetailsSend, viewBack).any { it.isShown }) }   // contacts under their tab only; the text box after the keyboard icon
        assertEquals("按住说话", reach(details.binding!!.btnDealerDetailsTall).text.toString())   // the hold-to-talk bar says so
        tap(words.getChildAt(2))
        waitUntil { texts(details.binding!!.dealerDetailsContract).contains("姓名: 李经理") }
    }

    @Test
    fun editDealerSavesTheChangedName() {
        val details = openDetails()
        assertEquals(listOf("编辑", "导航"), details.binding!!.run { listOf(ivDealerDetailsCard, ivDealerDetailsNavigation) }.map { label(it) })   // each icon named by its click
        tap(details.binding!!.ivDealerDetailsCard)
        val screen = follow() as DealerAddActivity
        waitUntil { screen.binding!!.dealerName.text.toString() == "东风四店" }
        assertTrue(listOf("经销商名称", "合同类型", "门店等级", "门店状态", "维护等级", "维护状态").all { texts(screen.window.decorView).contains(it) })   // each field's label
        assertEquals("湖北-武汉", screen.binding!!.btnDealerProvince.text.toString())
        val b = screen.binding!!
        listOf(b.address, b.area, b.lease, b.salesNum, b.operate, b.company, b.capital, b.structure, b.bank, b.bankAccount, b.remark)
            .zip("地址 所在区域 租赁状况 销售人数 经营状况 开票主体 注册资金 股权结构 开户信息 银行账户 备注".split(" ")).forEach { (f, w) -> labelled(f, w) }
        type(screen.binding!!.dealerName, "")
        tap(screen.binding!!.submit)
        assertEquals("请输入经销商名称", ShadowToast.getTextOfLatestToast())
        type(screen.binding!!.dealerName, "东风五店")
        tap(screen.binding!!.submit)
        waitUntil { screen.isFinishing }
        assertEquals("东风五店", server.records("f415")["D1"]!!["C_NAME"])
        assertEquals("武汉", server.records("f415")["D1"]!!["C_CITY"])
        returnTo(details, screen)
        waitUntil { details.binding!!.tvDealerDetailsType.text.startsWith("东风五店") }
    }

    @Test
    fun addContactToDealer() {
        val details = openDetails()
        press(details.binding!!.rvDetailMore, "联系人")
        val screen = follow() as DealerContactAddActivity
        screen.binding!!.run { listOf(edtDealerContactName to "姓名", edtDealerContactZw to "职务", edtDealerContactPhone to "电话", edtDealerContactWx to "微信", btnDealerContactStatus to "状态") }
            .forEach { (f, w) -> labelled(f, w) }
        type(screen.binding!!.edtDealerContactName, "李经理")
        type(screen.binding!!.edtDealerContactPhone, "13800000001")
        tap(screen.binding!!.btnDealerSubmit)
        waitUntil { screen.isFinishing }
        val contact = server.records("f410").values.single()
        assertEquals("李经理", contact["C_NAME"])
        assertEquals("D1", contact["C_F41500_C_ID"])
        returnTo(details, screen)
        waitUntil { details.binding!!.dealerTab.tab2Button.text == "1" }
    }

    @Test
    fun followDealerWithAChosenContact() {
        server.records("f410")["C1"] = linkedMapOf<String, Any>("C_ID" to "C1", "C_NAME" to "李经理", "C_F41500_C_ID" to "D1")
        val details = openDetails()
        press(details.binding!!.rvDetailMore, "跟进")
        val screen = follow() as DealerFollowActivity
        waitUntil { screen.binding!!.nameTextView.text.toString() == "东风四店" }
        screen.binding!!.run { listOf(contentEditText to "跟进内容", dealersButton to "联系人", levelButton to "维护等级", actualTimeButton to "实际跟进时间", nextTimeButton to "下次跟进时间", styleButton to "跟进方式") }
            .forEach { (f, w) -> labelled(f, w) }
        assertEquals("已维护", screen.binding!!.gjCheckBox.text.toString())
        type(screen.binding!!.contentEditText, "谈下季度返利")
        tap(screen.binding!!.commitButton)
        assertEquals("请选择联系人", ShadowToast.getTextOfLatestToast())
        tap(screen.binding!!.dealersButton)
        val chooser = follow() as ChooseContactActivity
        val list = chooser.binding!!.contactList
        waitUntil { list.adapter!!.itemCount == 1 && list.childCount == 1 }
        tap(list.getChildAt(0).findViewById<View>(R.id.iv_item_dealer_contact_check))
        tap(chooser.binding!!.titleBar.linReback)
        assertEquals(205, shadowOf(chooser).resultCode)
        returnTo(screen, chooser)
        assertEquals("李经理,", screen.binding!!.dealersButton.text.toString())
        type(screen.binding!!.nextTimeButton, "2026-12-20 10:00_星期日")
        tap(screen.binding!!.commitButton)
        waitUntil { screen.isFinishing }
        val record = server.records("f416").values.single()
        assertEquals("C1,", record["C_F41000_C_IDS"])
        assertEquals("W1", record["C_WHLEVEL_DD_ID"])
        assertEquals("2026-12-20 10:00", record["D_LASTFOLLOW_TIME"])
        returnTo(details, screen)
        waitUntil { details.binding!!.dealerTab.tab1Button.text == "1" }
    }

    @Test
    fun contactIsCalledFromItsRow() {
        server.records("f410")["C1"] = linkedMapOf<String, Any>("C_ID" to "C1", "C_NAME" to "李经理", "C_PHONE" to "13800000001", "C_F41500_C_ID" to "D1")
        val app = shadowOf(RuntimeEnvironment.getApplication())
        app.grantPermissions(Manifest.permission.CALL_PHONE)
        val details = openDetails()
        tap(details.binding!!.dealerTab.tab2Button)
        waitUntil { texts(details.binding!!.dealerDetailsContract).contains("电话") }
        press(details.binding!!.dealerDetailsContract, "电话")
        waitUntil { texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("手机拨打") }
        press(ShadowDialog.getLatestDialog().window!!.decorView, "手机拨打")
        waitUntil { server.records("a839").isNotEmpty() }
        assertEquals(listOf("A83900_C_TYPE_0000", "C1"), server.records("a839").values.single().let { listOf(it["C_TYPE_DD_ID"], it["C_A41500_C_ID"]) })
        var call: Intent? = null
        waitUntil { call = app.nextStartedActivity ?: call; call?.action == Intent.ACTION_CALL }
        assertEquals("tel:13800000001", call!!.data.toString())
        press(details.binding!!.rvDetailMore, "跟进")
        val screen = follow() as DealerFollowActivity
        waitUntil { screen.binding!!.styleButton.text.toString() == "电话" }   // the call, as the follow-up's 跟进方式
    }

    @Test
    fun unansweredPageOffersARetry() {   // the network gone while paging down: the next page's footer says it failed, not loading for ever
        for (i in 2..12) server.records("f415")["D$i"] = linkedMapOf<String, Any>("C_ID" to "D$i", "C_NAME" to "东风%02d店".format(i), "C_WHSTATUS_DD_ID" to "F41500_C_WHSTATUS_0001")
        val list = openList()
        nextPageFails(list.window.decorView, "东风")
    }
}
