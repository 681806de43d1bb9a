package com.zentafen.mcr_s5.coupons

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.zentafen.mcr_s5.JobTest
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.coupons.CouponCustomerListActivity
import com.zentafen.mcr_s5.activity.coupons.CouponDetailsActivity
import com.zentafen.mcr_s5.activity.coupons.CouponListActivity
import com.zentafen.mcr_s5.activity.coupons.CouponMouldActivity
import com.zentafen.mcr_s5.activity.coupons.ScanActivity
import com.zentafen.mcr_s5.order.orderPage
import com.zentafen.mcr_s5.waitRows
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The write-off list (scan to redeem), and an order's coupons (issue from a template, redeem one). */
class CouponTest : JobTest() {

    private fun returnTo(parent: Activity, child: Activity) {
        var request = shadowOf(parent).nextStartedActivityForResult
        while (request.intent.component?.className != child.javaClass.name) request = shadowOf(parent).nextStartedActivityForResult
        shadowOf(parent).receiveResult(request.intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
    }

    private fun confirmDialog() = press(ShadowDialog.getLatestDialog().window!!.decorView, "确定")

    @Test
    fun scannedCouponIsWrittenOff() {
        server.records("ymt")["K9"] = linkedMapOf<String, Any>("C_ID" to "K9", "name" to "吴先生", "carvin" to "LVIN0009",
            "couponCode" to "CP009", "storeName" to "一店", "optime" to "2026-12-13 10:00:00", "availableCount" to "1")   // written off once, one use left
        server.records("ymt")["K8"] = linkedMapOf<String, Any>("C_ID" to "K8", "name" to "郑女士", "carvin" to "LVIN0008", "couponCode" to "CP008",
            "optime" to "2026-12-12 09:00:00")
        server.records("ymt")["K7"] = linkedMapOf<String, Any>("C_ID" to "K7", "name" to "冯先生", "couponCode" to "CP007")   // not used: no write-off
        val list = openApp(startApp(), "卡券核销") as CouponListActivity
        waitRows({ list.window.decorView }, listOf("吴先生", "郑女士"), listOf("冯先生"))   // settled: a next page's answer, come late, would be taken for a reload's
        assertTrue(texts(list.window.decorView).contains("LVIN0009"))
        assertEquals("车架号", label(list.findViewById(R.id.tv_plate)))   // a row's VIN, time and store named
        assertFalse(texts(list.window.decorView).lines().contains("操作"))   // no 操作 that does nothing
        type(list.binding!!.titleBar.searchEditText, "吴")   // the search narrows the list
        list.binding!!.titleBar.searchEditText.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        waitRows({ list.window.decorView }, listOf("吴先生"), listOf("郑女士"))
        assertTrue(texts(list.window.decorView).contains("吴先生"))
        tap(list.binding!!.titleBar.rightLayout)
        val scan = follow() as ScanActivity
        scan.handleDecode(Result("CP009", null, null, BarcodeFormat.QR_CODE), null)   // what the camera decodes
        assertEquals(99999, shadowOf(scan).resultCode)
        returnTo(list, scan)
        confirmDialog()
        waitUntil { server.records("ymt").values.any { it["C_OPERATION"] == "couponoff" } }
        assertEquals("CP009", server.records("ymt").values.single { it["C_OPERATION"] == "couponoff" }["couponCode"])
        waitUntil { texts(list.window.decorView).contains(java.time.LocalDate.now().toString()) }   // the row shows when it was written off
    }

    @Test
    fun unansweredPageOffersARetry() {   // the network gone while paging down: the next page's footer says it failed, not loading for ever
        for (i in 1..12) server.records("ymt")["K$i"] = linkedMapOf<String, Any>("C_ID" to "K$i", "name" to "客户%02d".format(i), "couponCode" to "CP$i",
            "optime" to "2026-12-13 10:00:00")
        val list = openApp(startApp(), "卡券核销") as CouponListActivity
        nextPageFails(list.window.decorView, "客户")
    }

    @Test
    fun orderCouponIsIssuedFromATemplateAndRedeemed() {
        server.records("ymt")["K1"] = linkedMapOf<String, Any>("C_ID" to "K1", "id" to "K1", "name" to "保养券", "price" to "200")   // a template: no order
        server.records("ymt")["K2"] = linkedMapOf<String, Any>("C_ID" to "K2", "cid" to "K2", "name" to "洗车券", "C_A42000_C_ID" to "O1",
            "couponCode" to "CP002", "totalCount" to "3", "availableCount" to "2", "startTime" to "2026-12-01", "endTime" to "2027-11-30")
        server.records("ymt")["K1"]!!.putAll(mapOf("startTime" to "2027-01-01", "endTime" to "2027-06-30"))   // the template's dates
        server.records("a420")["O1"] = mutableMapOf<String, Any>("C_ID" to "O1", "C_BUYNAME" to "王五", "C_PHONE" to "13900000000",
            "C_STATUS_DD_ID" to "A42000_C_STATUS_0000", "C_STATUS_DD_NAME" to "待交车")
        val main = startApp()   // the 订单 tab, the order's row, its details' 卡券 action
        press(main.window.decorView, "订单")
        val clock = shadowOf(android.os.Looper.getMainLooper())
        waitUntil { clock.idleFor(java.time.Duration.ofMillis(20)); orderPage(main)?.let { texts(it).contains("王五") } == true }
        press(main.window.decorView, "王五")
        val order = follow()
        waitUntil { clock.idleFor(java.time.Duration.ofMillis(20)); texts(order.window.decorView).lines().contains("卡券") }
        press(order.window.decorView, "卡券")
        val list = follow() as CouponCustomerListActivity
        waitUntil { texts(list.window.decorView).contains("洗车券") }
        assertFalse(texts(list.window.decorView).contains("保养券"))   // the template is no order's coupon
        assertTrue(texts(list.window.decorView).contains("开始时间:2026-12-01"))   // the row names its dates
        press(list.window.decorView, "发放卡券")
        val mould = follow() as CouponMouldActivity
        val templates = mould.binding!!.mouldCouponList
        waitUntil { templates.adapter!!.itemCount == 1 && templates.childCount == 1 }   // the template only, not the coupon issued (洗车券)
        tap(templates.getChildAt(0).findViewById<View>(R.id.addFirstNum))
        val dialog = ShadowDialog.getLatestDialog()
        type(dialog.findViewById<EditText>(R.id.input), "")
        tap(dialog.findViewById<View>(R.id.confirm))
        assertEquals("请输入数量", ShadowToast.getTextOfLatestToast())
        type(dialog.findViewById<EditText>(R.id.input), "3")
        tap(dialog.findViewById<View>(R.id.confirm))
        waitUntil { mould.isFinishing }
        assertEquals(179, shadowOf(mould).resultCode)
        val issued = server.records("ymt").values.single { it["C_A42000_C_ID"] == "O1" && it["id"] == "K1" }
        assertEquals(listOf("保养券", "3"), listOf(issued["name"], issued["num"]))
        server.records("ymt")["K4"] = linkedMapOf<String, Any>("C_ID" to "K4", "cid" to "K4", "name" to "停车券", "C_A42000_C_ID" to "O1")   // issued meanwhile, with no dates
        returnTo(list, mould)
        waitUntil { texts(list.window.decorView).contains("保养券") }
        assertTrue(texts(list.window.decorView).lines().containsAll(listOf("开始时间:", "结束时间:")))   // a missing date reads empty
        assertTrue(texts(list.window.decorView).contains("开始时间:2027-01-01"))   // the coupon issued keeps its template's dates

        press(list.window.decorView, "保养券")   // the coupon issued opens by its cid
        val details = follow() as CouponDetailsActivity
        waitUntil { details.binding!!.codeText.text.toString() == issued["C_ID"] }
        val b = details.binding!!   // 券码, 名称, 有效期, 剩余 ... each named beside its value, then 核销 last
        assertEquals(listOf("券码", "名称", "有效期", "剩余次数"), listOf(b.codeText, b.nameText, b.startTimeText, b.remainingCountText).map { label(it) })
        assertTrue(top(b.codeText) < top(b.nameText) && top(b.startTimeText) < top(b.remainingCountText) && top(b.remarkText) < top(b.commitButton))
        assertEquals(listOf("保养券", "3", "3", "2027-01-01"), listOf(b.nameText, b.countText, b.remainingCountText, b.startTimeText).map { it.text.toString() })   // its counts the number issued
        tap(details.binding!!.commitButton)
        confirmDialog()
        waitUntil { details.isFinishing }
        assertEquals(180, shadowOf(details).resultCode)
        assertEquals(issued["C_ID"], server.records("ymt").values.single { it["C_OPERATION"] == "couponoff" }["couponCode"])
        assertEquals("2", issued["availableCount"])   // the coupon used once of the three issued, no record beside it
        server.records("ymt")["K3"] = linkedMapOf<String, Any>("C_ID" to "K3", "C_COUPON_ID" to "K1", "C_COUPON_NAME" to "保养券",
            "C_A42000_C_ID" to "O1", "C_STATUS_DD_ID" to "A83400_C_STATUS_0000", "C_CREATOR_ROLENAME" to "李顾问")
        press(list.window.decorView, "申请记录")   // the applications: K3 only, no row for the coupons issued
        waitUntil { texts(list.window.decorView).contains("提交人:李顾问") }
        assertEquals(1, texts(list.window.decorView).lines().count { it.startsWith("提交人:") })
    }
}
