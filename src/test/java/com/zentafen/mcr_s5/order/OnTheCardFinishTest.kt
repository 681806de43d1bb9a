package com.zentafen.mcr_s5.order

import android.view.View
import android.widget.Button
import android.widget.EditText
import com.zentafen.mcr_s5.JobTest
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.old.answer
import com.zentafen.mcr_s5.old.openCar
import com.zentafen.mcr_s5.old.rowView
import com.zentafen.mcr_s5.old.shows
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** 上牌管理 -> a licensing row: its 落户人 and 转交 (a805/assign) picked in the staff picker; 完结, which starts
 *  the approval carrying the fees (a425/initiateApproval). */
class OnTheCardFinishTest : JobTest() {

    @Test fun finishingStartsTheApproval() {
        val fees = listOf("B_SPHNF", "B_SPGBF", "B_CLF", "B_BWCZF", "B_WLF", "B_QTFY").map { it to "100" }
        server.records("a805")["A805F1"] = mutableMapOf<String, Any>("C_ID" to "A805F1", "C_KH_NAME" to "钱七",
            "C_VIN" to "LVIN0002", "C_STATUS_DD_ID" to "A80500_C_STATUS_0000", "C_SPZT_DD_ID" to "A42500_C_STATUS_0002",
            "B_SSPFJE" to "2000", "D_SPRQ" to "2026-12-01", "C_HN_NAME" to "赵六", "C_HN_PHONE" to "13700000000",
            "D_CREATE_TIME" to "2026-12-13 09:00", *fees.toTypedArray())
        val list = openApp(startApp(), "上牌管理")
        waitUntil { texts(list.window.decorView).lines().contains("钱七") }
        press(list.window.decorView, "钱七")
        val card = follow()
        waitUntil { card.findViewById<EditText>(R.id.edt_card_spdbyxm).text.toString() == "赵六" }
        assertEquals(listOf<String>(), unlabelled(card.window.decorView))   // 申请日期, 品牌车型, 门店, 车架号 ... each by name
        server.records("user")["u8"] = linkedMapOf<String, Any>("userId" to "u8", "nickName" to "周顾问", "u031Id" to "R8")
        for (button in listOf(R.id.btn_card_lh_name, R.id.btn_card_zj)) {   // 落户人, then 转交
            tap(card.findViewById<View>(button))
            val staff = follow()
            shows(staff, "周顾问")
            tap(rowView(staff, "周顾问", R.id.tv_choose))
            press(ShadowDialog.getLatestDialog().window!!.decorView, "确定")
            answer(staff, card)
            if (button == R.id.btn_card_lh_name) assertEquals("周顾问", card.findViewById<Button>(R.id.btn_card_lh_name).text.toString())
        }
        waitUntil { server.records("a805")["A805F1"]!!["C_SPLHYXM_ROLEID"] == "R8" && ShadowToast.getTextOfLatestToast() == "操作成功" && answered() }
        assertEquals("周顾问", card.findViewById<Button>(R.id.btn_card_lh_name).text.toString())   // reloaded: the 落户人 named by the id sent
        tap(card.findViewById<View>(R.id.btn_card_finish))
        val finish = follow()
        tap(finish.findViewById<View>(R.id.btn_card_commit))   // 车辆托运费 not given yet
        assertEquals("请输入车辆托运费", ShadowToast.getTextOfLatestToast())
        assertTrue(server.records("a425").isEmpty())
        type(finish.findViewById<EditText>(R.id.edt_card_cltyf), "100")
        type(finish.findViewById<EditText>(R.id.edt_card_sigyyf), "100")
        tap(finish.findViewById<View>(R.id.btn_card_commit))
        waitUntil { finish.isFinishing }
        val approval = server.records("a425").values.single()
        assertEquals(listOf("A805F1", "A42500_C_TYPE_0020", "赵六", "100"), listOf(approval["C_OBJECT_ID"],
            approval["C_TYPE_DD_ID"], (approval["a805"] as Map<*, *>)["C_HN_NAME"], (approval["a805"] as Map<*, *>)["B_CLTYF"]))
    }

    /** The licensing row's tabs 评论, 审批记录 and 抄送 list its comments (a465/list, a reply under its comment), approvals (a425/approvalHistory)
     *  and CC (a617/list); a new record, from a car source, shows none of them. */
    @Test fun tabsShowCommentsApprovalsAndCc() {
        server.records("a805")["A805F1"] = mutableMapOf<String, Any>("C_ID" to "A805F1", "C_KH_NAME" to "钱七",
            "C_STATUS_DD_ID" to "A80500_C_STATUS_0000", "C_HN_NAME" to "赵六", "D_CREATE_TIME" to "2026-12-13 09:00")
        server.records("a465")["K1"] = mutableMapOf<String, Any>("C_ID" to "K1", "C_OBJECTID" to "A805F1", "X_REMARK" to "行驶证已领")
        server.records("a465")["K2"] = mutableMapOf<String, Any>("C_ID" to "K2", "C_OBJECTID" to "A805F1", "C_FATHERID" to "K1", "X_REMARK" to "已寄出")
        server.records("a425")["P1"] = mutableMapOf<String, Any>("C_ID" to "P1", "C_OBJECT_ID" to "A805F1",
            "C_STATUS_DD_NAME" to "已同意", "C_APPROVAL_NAME" to "周经理")
        server.records("a617")["N1"] = mutableMapOf<String, Any>("C_ID" to "N1", "C_OBJECTID" to "A805F1",
            "C_TYPE_DD_ID" to "A61700_C_TYPE_0011", "C_STATE_DD_NAME" to "已读", "C_CREATOR_ROLENAME" to "郑会计")
        val list = openApp(startApp(), "上牌管理")
        waitUntil { texts(list.window.decorView).lines().contains("钱七") }
        press(list.window.decorView, "钱七")
        val card = follow()
        waitUntil { card.findViewById<EditText>(R.id.edt_card_spdbyxm).text.toString() == "赵六" }
        for ((tab, text) in listOf(R.id.rbTab0 to "已寄出", R.id.rbTab1 to "已同意\n\n周经理", R.id.rbTab2 to "已读\n\n郑会计")) {
            tap(card.findViewById<View>(tab))
            waitUntil { texts(card.window.decorView).contains(text) }
            if (tab == R.id.rbTab0) texts(card.window.decorView).let { assertTrue(it, it.indexOf("行驶证已领") in 0 until it.indexOf(text)) }   // the reply after the comment's text
            scrollTo(card.window.decorView, text)
        }
        val car = openCar().second   // 上牌 from a car source: a new record, no 评论, tabs, 转交 or 完成 before it is saved
        press(car.window.decorView, "上牌")
        val fresh = follow()
        waitUntil { answered() }
        assertTrue(listOf(R.id.tv_execute_comment, R.id.rg_tab, R.id.btn_card_zj, R.id.btn_card_finish).none { fresh.findViewById<View>(it).isShown })
    }
}
