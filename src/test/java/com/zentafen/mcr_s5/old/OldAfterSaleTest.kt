package com.zentafen.mcr_s5.old

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.zentafen.mcr_s5.JobTest
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.filter
import com.zentafen.mcr_s5.waitRows
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** A car-source row's 售后 opens a new ticket for the vehicle (a815/info); it is stored by a815/add, and 售后管理 lists it under 报修日期 今天. */
class OldAfterSaleTest : JobTest() {
    @Test
    fun newTicket() {
        seedCar()
        server.records("user")["u8"] = linkedMapOf<String, Any>("userId" to "u8", "nickName" to "周顾问", "u031Id" to "R8")
        val main = startApp()
        val list = openApp(main, "车源管理")
        shows(list, "轩逸1.6L")
        tap(list, "售后")
        val screen = follow()
        val faults = screen.findViewById<ViewGroup>(R.id.flowLayout)
        waitUntil { faults.childCount > 0 }

        tap(screen.findViewById<View>(R.id.btn_after_commit))   // no urgency: no request
        assertEquals("请选择紧急程度", ShadowToast.getTextOfLatestToast())
        tap(screen.findViewById<View>(R.id.btn_after_level))
        pick("紧急")
        tap(screen.findViewById<View>(R.id.btn_after_model))
        pickModel(screen, "日产", "轩逸")
        tap(screen.findViewById<View>(R.id.btn_after_sale))
        val staff = follow()
        shows(staff, "周顾问")
        tap(rowView(staff, "周顾问", R.id.tv_choose))
        press(ShadowDialog.getLatestDialog().window!!.decorView, "确定")
        answer(staff, screen)
        tap(faults.getChildAt(0))   // 发动机
        type(screen.findViewById<EditText>(R.id.edt_after_remark), "发动机异响")
        type(screen.findViewById<EditText>(R.id.edt_after_vin), "LVIN0001")
        tap(screen.findViewById<View>(R.id.btn_after_warranty))   // 报修日期: the picker opens at now
        tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_sure))
        tap(screen.findViewById<View>(R.id.btn_after_commit))

        waitUntil { screen.isFinishing }
        val t = server.records("a815").values.single()
        assertEquals(listOf("S1", "A81500_C_JJCD_0001", "M1", "R8", "发动机异响"),
            listOf(t["C_A47700_C_ID"], t["C_JJCD_DD_ID"], t["C_A49600_C_ID"], t["C_XSGW_ROLEID"], t["C_BXWTMS"]))
        server.records("a815")["T0"] = linkedMapOf<String, Any>("C_ID" to "T0", "C_VIN" to "LVIN0002", "D_BXRQ" to "${java.time.LocalDate.now().minusDays(40)} 09:00:00")
        val tickets = openApp(main, "售后管理")
        waitRows({ tickets.window.decorView }, listOf("车架号LVIN0001", "车架号LVIN0002"), listOf())
        filter(tickets.window.decorView, "报修日期", "今天")   // the ticket reported today, not the one of 40 days ago
        waitRows({ tickets.window.decorView }, listOf("车架号LVIN0001"), listOf("车架号LVIN0002"))
    }
}
