package com.zentafen.mcr_s5.work

import android.view.View
import com.zentafen.mcr_s5.JobTest
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.customer.CustomerFollowActivity
import com.zentafen.mcr_s5.activity.work.WorkTotalActivity
import com.zentafen.mcr_s5.old.rowView
import com.zentafen.mcr_s5.setting.frame
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate

/** Work statistics per salesperson, then one salesperson's counters and follow-ups. */
class WorkStatisticsTest : JobTest() {

    @Test
    fun salespersonRowOpensTheirCountersAndFollowUps() {
        server.records("user")["U9"] = mutableMapOf<String, Any>("userId" to "U9", "u051Id" to "R9", "nickName" to "张顾问",
            "D_CREATE_TIME" to "2020-01-02 09:00:00")   // counted by the records of the period, whenever the user was created
        val today = "${LocalDate.now()} 09:00:00"   // the list asks for today's work
        server.records("a413")["L1"] = mutableMapOf<String, Any>("C_ID" to "L1", "C_OWNER_ROLEID" to "R9", "D_CREATE_TIME" to today)
        server.records("a415")["C1"] = mutableMapOf<String, Any>("C_ID" to "C1", "C_OWNER_ROLEID" to "R9", "D_CREATE_TIME" to today)
        server.records("a416")["F1"] = mutableMapOf<String, Any>("C_ID" to "F1", "C_OWNER_ROLEID" to "R9", "C_TYPE_DD_ID" to "A41600_C_TYPE_0001",
            "X_REMARK" to "试驾回访", "C_A41500_C_NAME" to "王先生", "C_OWNER_ROLENAME" to "张顾问", "D_CREATE_TIME" to today)
        server.records("a477")["M1"] = mutableMapOf<String, Any>("C_ID" to "M1", "C_NAME" to "赵六", "C_OWNER_ROLEID" to "R9", "C_FSLX_DD_ID" to "A47700_C_FSLX_0001")
        server.records("a416")["F2"] = mutableMapOf<String, Any>("C_ID" to "F2", "C_OWNER_ROLEID" to "R9", "C_A47700_C_ID" to "M1", "D_CREATE_TIME" to today)
        server.records("a416Yy")["Y1"] = mutableMapOf<String, Any>("C_ID" to "Y1", "C_OWNER_ROLEID" to "R9", "I_SORTIDX" to "0",
            "IS_ARRIVE_SHOP" to "已到店", "D_CREATE_TIME" to today)
        server.records("a420")["O1"] = mutableMapOf<String, Any>("C_ID" to "O1", "C_OWNER_ROLEID" to "R9", "C_STATUS_DD_ID" to "A42000_C_STATUS_0006", "D_CREATE_TIME" to today)
        server.records("a420")["O2"] = mutableMapOf<String, Any>("C_ID" to "O2", "C_OWNER_ROLEID" to "R9", "D_CREATE_TIME" to "2020-01-02 09:00:00")
        val list = openApp(startApp(), "工作统计")
        waitUntil { texts(list.window.decorView).contains("张顾问") }
        val row = texts(list.window.decorView).substringAfter("张顾问\n")
        assertTrue(row, row.startsWith("线索\n1\n客户\n1\n跟进\n1\n"))
        press(list.window.decorView, "张顾问")
        val total = follow()
        assertEquals(WorkTotalActivity::class.java, total.javaClass)
        waitUntil { texts(total.window.decorView).let { it.contains("试驾回访") && it.contains("全款新增") } }   // the follow-ups and the counters
        val shown = texts(total.window.decorView)
        assertTrue(shown, shown.contains("客户新增\n1个\n\n") && shown.contains("客户:王先生") && !shown.contains("桩脚跟进"))
        assertTrue(shown, shown.contains("预约到店新增\n1个\n/已到店1\n") && shown.contains("订单新增\n1个\n\n") && shown.contains("全款新增\n1个\n\n"))
        val name = rowView(total, "客户新增", R.id.tv_title)   // each tile its name, then its count, apart from the tiles around
        assertTrue(frame(name.parent as View).top < frame(name).top && frame(name).bottom <= frame((name.parent as View).findViewById(R.id.tv_number)).top)
        val tabs = total.findViewById<android.view.ViewGroup>(com.zentafen.mcr_s5.R.id.rg)   // each shown tab reachable, its word on one line
        for (i in 0 until tabs.childCount step 2) (tabs.getChildAt(i) as android.widget.TextView).takeIf { it.visibility == android.view.View.VISIBLE }
            ?.let { reach(it); assertTrue("${it.text}: ${it.width}px", it.width - it.compoundPaddingLeft - it.compoundPaddingRight >= it.paint.measureText(it.text.toString())) }
        scrollTo(total.window.decorView, "试驾回访")
        press(total.window.decorView, "试驾回访")
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(CustomerFollowActivity::class.java.name, next.component!!.className)
        assertEquals("F1", next.getStringExtra("objectId"))
        tap(total.findViewById(com.zentafen.mcr_s5.R.id.gzrz_wx))   // 老客户跟进: the old customer's follow-up names its customer
        waitUntil { texts(total.window.decorView).contains("客户:赵六") }
    }
}
