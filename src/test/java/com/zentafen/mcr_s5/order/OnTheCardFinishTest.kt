package com.zentafen.mcr_s5.order

import android.view.View
import android.widget.Button
import android.widget.EditText
import com.zentafen.mcr_s5.JobTest
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.old.answer
import com.zentafen.mcr_s5.old.rowView
import com.zentafen.mcr_s5.old.shows
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Job 77: 上牌管理 -> a licensing row: its 落户人 and 转交 (a805/assign) picked in the staff picker; 完结, which starts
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
        waitUntil { server.records("a805")["A805F1"]!!["C_SPLHYXM_ROLEID"] == "R8" }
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
}
