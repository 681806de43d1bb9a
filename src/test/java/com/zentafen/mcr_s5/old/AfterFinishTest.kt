package com.zentafen.mcr_s5.old

import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.zentafen.mcr_s5.JobTest
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.adapter.CommonSalesAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** An accepted ticket's 维修完成; the repairer is picked in ChooseMaintainerActivity (a815/operationWc). */
class AfterFinishTest : JobTest() {
    @Test
    fun completeTicket() {
        server.records("user")["u9"] = linkedMapOf<String, Any>("userId" to "u9", "nickName" to "王师傅", "u031Id" to "R9")
        val details = openTicket("C_STATUS_DD_ID" to "A81500_C_STATUS_0001", "C_OWNER_ROLEID" to "R1", "C_OWNER_ROLENAME" to "李经理")
        shows(details, "维修完成")
        tap(details, "维修完成")
        val screen = follow()
        waitUntil { screen.findViewById<Button>(R.id.btn_after_pop).text.toString() == "李经理" }

        tap(screen.findViewById<View>(R.id.btn_after_finish_submit))   // 维修方案 empty: no request
        assertEquals("请输入维修方案", ShadowToast.getTextOfLatestToast())

        tap(screen.findViewById<View>(R.id.btn_after_sale))
        val chooser = follow()
        val list = chooser.findViewById<RecyclerView>(R.id.sales_list)
        waitUntil { list.adapter!!.itemCount > 0 }
        val row = (list.adapter as CommonSalesAdapter).data.indexOfFirst { it.nickName == "王师傅" }
        list.scrollToPosition(row); ShadowLooper.idleMainLooper()
        tap(list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(R.id.tv_choose))
        tap(ShadowDialog.getLatestDialog().window!!.decorView.touchables.last())   // 确定
        assertEquals(169, shadowOf(chooser).resultCode)
        answer(chooser, screen)
        assertEquals("王师傅", screen.findViewById<Button>(R.id.btn_after_sale).text.toString())

        tap(screen.findViewById<View>(R.id.btn_after_type))
        tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.icon_btn))   // 是: amount row
        type(screen.findViewById<EditText>(R.id.edt_after_money), "300")
        tap(screen.findViewById<View>(R.id.btn_after_reason))
        pick("无配件")
        type(screen.findViewById<EditText>(R.id.edt_after_fa), "更换水泵")
        type(screen.findViewById<EditText>(R.id.edt_after_yj), "满意")
        tap(screen.findViewById<View>(R.id.btn_after_finish_submit))

        waitUntil { screen.isFinishing }
        val t = server.records("a815")["T1"]!!
        assertEquals(listOf("R9", "300", "更换水泵", "A81500_C_WWXYY_0001"), listOf(t["C_WXRY_ROLEID"], t["B_FYJE"], t["C_WXFA"], t["C_WWXYY_DD_ID"]))
        assertEquals("已完工", t["C_STATUS_DD_NAME"])
    }

    @Test
    fun completeTicketWithoutRepairerOrReason() {   // 维修人员 and 未维修好原因 are not required: left unpicked, the ticket still completes
        val details = openTicket("C_STATUS_DD_ID" to "A81500_C_STATUS_0001", "C_OWNER_ROLEID" to "R1", "C_OWNER_ROLENAME" to "李经理")
        shows(details, "维修完成")
        tap(details, "维修完成")
        val screen = follow()
        waitUntil { screen.findViewById<Button>(R.id.btn_after_pop).text.toString() == "李经理" }

        tap(screen.findViewById<View>(R.id.btn_after_type))
        pick("否")
        type(screen.findViewById<EditText>(R.id.edt_after_fa), "更换水泵")
        type(screen.findViewById<EditText>(R.id.edt_after_yj), "满意")
        tap(screen.findViewById<View>(R.id.btn_after_finish_submit))

        waitUntil { screen.isFinishing }
        val t = server.records("a815")["T1"]!!
        assertEquals(listOf("更换水泵", "满意", "已完工"), listOf(t["C_WXFA"], t["X_KHYJ"], t["C_STATUS_DD_NAME"]))
    }
}
