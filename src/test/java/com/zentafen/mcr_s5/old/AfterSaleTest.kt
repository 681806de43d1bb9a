package com.zentafen.mcr_s5.old

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.zentafen.mcr_s5.JobTest
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.filter
import com.zentafen.mcr_s5.waitRows
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** 售后管理 lists the tickets (a815/list); a row opens the details (a815/info); a finished ticket is sent back (a815/retreat),
 *  handed to another owner (转交: a815/assign) and edited (a815/edit); its 评论 tab lists the comments (a465/list), each with its 回复. */
class AfterSaleTest : JobTest() {
    @Test
    fun detailsAndReturn() {
        server.records("a465")["K1"] = linkedMapOf<String, Any>("C_ID" to "K1", "C_OBJECTID" to "T1", "X_REMARK" to "刹车异响吗")
        server.records("a815")["T2"] = linkedMapOf<String, Any>("C_ID" to "T2", "C_KH_NAME" to "周五")   // a ticket with no owner
        server.records("a815")["T1"] = linkedMapOf<String, Any>("C_ID" to "T1", "C_KH_NAME" to "李四", "C_OWNER_ROLEID" to "U051000001",
            "C_STATUS_DD_ID" to "A81500_C_STATUS_0002", "C_KH_PHONE" to "13600000000", "C_VIN" to "LVIN0009", "C_TYPE_DD_ID" to "A81500_C_TYPE_0000")   // a type that asks no photos
        val list = openApp(startApp(), "售后管理")
        waitRows({ list.window.decorView }, listOf("李四", "周五"), listOf())
        filter(list.window.decorView, "销售", "我的")   // the login's ticket, not the one with no owner
        waitRows({ list.window.decorView }, listOf("李四"), listOf("周五"))
        tap(list, "李四")
        val details = follow()
        shows(details, "LVIN0009")
        shows(details, "13600000000")
        assertEquals(listOf("对接人电话", "车架号", "维修人员"), listOf(R.id.edt_after_phone, R.id.edt_after_vin, R.id.btn_after_wxry)
            .map { label(details.findViewById(it)) })   // each value named beside it, in the order the new ticket's form reads
        assertTrue(listOf(R.id.btn_after_warranty, R.id.btn_after_wx).all { details.findViewById<Button>(it).run { hint == "报修日期" && !isClickable } })
        assertTrue(top(details.findViewById(R.id.edt_after_name)) < top(details.findViewById(R.id.ll_upload_xsz)))
        tap(details.findViewById<View>(R.id.btn_report))   // 评论 first: the ticket's comments (a465/list)
        shows(details, "刹车异响吗")
        assertEquals("回复", (reach(rowView(details, "刹车异响吗", R.id.reply)) as TextView).text.toString())

        tap(details, "退回")
        press(ShadowDialog.getLatestDialog().window!!.decorView, "确定")   // 是否确认退回到未受理状态?
        waitUntil { ShadowToast.getTextOfLatestToast() == "操作成功" }
        assertEquals("retreat", server.records("a815")["T1"]!!["C_OPERATION"])
        waitUntil { details.findViewById<Button>(R.id.btn_after_dedal).text.toString() == "受理" }   // read again: back to 待受理

        server.records("user")["u8"] = linkedMapOf<String, Any>("userId" to "u8", "nickName" to "周顾问", "u031Id" to "R8")
        tap(details.findViewById<View>(R.id.btn_after_transfer))   // 转交, below the fold: the form scrolls
        val staff = follow()
        shows(staff, "周顾问")
        tap(rowView(staff, "周顾问", R.id.tv_choose))
        press(ShadowDialog.getLatestDialog().window!!.decorView, "确定")
        answer(staff, details)
        waitUntil { details.findViewById<Button>(R.id.btn_after_pop).text.toString() == "周顾问" }   // a815/assign, read again
        for ((id, text) in listOf(R.id.edt_after_remark to "刹车异响", R.id.edt_after_address to "城东店", R.id.edt_after_vin to "LVIN0010", R.id.edt_after_name to "王对接"))
            type(details.findViewById<EditText>(id), text)
        tap(details.findViewById<View>(R.id.btn_after_commit))
        waitUntil { details.isFinishing }
        val t = server.records("a815")["T1"]!!
        assertEquals(listOf("刹车异响", "城东店", "LVIN0010", "王对接"), listOf(t["C_BXWTMS"], t["C_CLSZD"], t["C_VIN"], t["C_KH_NAME"]))
    }

    @Test
    fun unansweredPageOffersARetry() {   // the network gone while paging down: the next page's footer says it failed, not loading for ever
        for (i in 1..12) server.records("a815")["T$i"] = linkedMapOf<String, Any>("C_ID" to "T$i", "C_KH_NAME" to "客户%02d".format(i))
        val list = openApp(startApp(), "售后管理")
        nextPageFails(list.window.decorView, "客户")
    }
}
