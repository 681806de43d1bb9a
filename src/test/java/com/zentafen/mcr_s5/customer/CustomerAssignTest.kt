package com.zentafen.mcr_s5.customer

import android.view.View
import android.widget.TextView
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.nameLine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/** 更多操作 > 指派 selects the row; 重新指派 picks a salesperson; the customer is assigned (a415/assign). */
class CustomerAssignTest : CustomerJob() {

    @Test
    fun assignsTheCustomerToTheSalesperson() {
        seed("C2", "王五")   // older: the second row
        seed("C1", "李四")
        val main = customerTab("李四")
        assertTrue(listOf(R.id.tvAssignmentAll, R.id.tvAssignmentClose, R.id.tvAssignmentReassign).none { tab.findViewById<View>(it).isShown })   // no select bar before 指派
        assertEquals(false, list.findViewById<View>(R.id.iv_number).isShown)   // nor a tick box on the rows
        more("指派")
        val row = list.findViewById<View>(R.id.ll_content)   // the row's tick beside the name, no smaller than its letters; the star box says 星标
        val (tick, name) = listOf(R.id.iv_number, R.id.tv_name).map { reach(row.findViewById<View>(it)) }
        nameLine(tick, name)
        assertTrue(tick.height >= (name as TextView).textSize && row.findViewById<TextView>(R.id.ck_rating_star).text.toString() == "星标")
        press(list, "李四"); tap(tab.findViewById<View>(R.id.tvAssignmentReassign))   // unticks the 指派 row: none is chosen
        assertEquals("请选择一条客户", ShadowToast.getTextOfLatestToast())
        press(list, "李四")   // ticked again
        for (i in 0..1) { scrollTo(list, "王五"); press(list, "王五") }   // ticks the second row, then unticks it: only 李四 is assigned
        tap(tab.findViewById<View>(R.id.tvAssignmentReassign))
        val sales = follow()
        waitUntil { texts(screen(sales)).lines().contains("李顾问") }   // a row on the phone's screen
        press(screen(sales), "李顾问")
        waitShown("是否将潜客指派给李顾问") { dialog() }
        press(dialog(), "确定")
        waitUntil { sales.isFinishing }
        back(sales, main)
        // the owner the 员工 filter reads (written after USER_ID)
        waitUntil { server.records("a415")["C1"]!!.run { get("USER_ID") == "U031000002" && get("C_OWNER_ROLENAME") == "李顾问" } }
        assertEquals(View.GONE, tab.findViewById<View>(R.id.line_assigne).visibility)
        assertEquals(null, server.records("a415")["C2"]!!["USER_ID"])
        waitUntil { texts(list).lines().let { it.count { t -> t == "李顾问" } == 1 && it.indexOf("李顾问") < it.indexOf("王五") } }   // read again: 王五 has no owner
    }
}
