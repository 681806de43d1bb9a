package com.zentafen.mcr_s5.reserve

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.zentafen.mcr_s5.JobTest
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.filter
import com.zentafen.mcr_s5.old.answer
import com.zentafen.mcr_s5.reservation.list.ReservationListFragment
import com.zentafen.mcr_s5.waitRows
import org.junit.Assert.assertEquals
import org.junit.Test
import java.time.LocalDate

/** 预约管理 lists the store reservations on its first tab and the home visits on its second, filtered and searched. */
class ReservationListTest : JobTest() {
    @Test
    fun listShowsTheReservationsOfEachTab() {
        for ((id, name, sort) in listOf(Triple("r1", "张三", "0"), Triple("r3", "王五", "1"), Triple("r2", "李四", "1")))
            server.records("a416Yy")[id] = mutableMapOf<String, Any>("C_ID" to id, "C_A41500_C_NAME" to name,
                "I_SORTIDX" to sort, "IS_ARRIVE_SHOP" to "未到店", "D_CREATE_TIME" to "2026-12-13 09:00")
        val list = openApp(startApp(), "预约管理")
        fun shown() = texts(list.window.decorView).lines()
        waitUntil { shown().containsAll(listOf("总计:1", "张三")) }
        press(list.window.decorView, "上门")
        waitUntil { shown().contains("李四") && answered() }   // both tabs' next pages too: one, come late, would empty the searched list
        press(list.window.decorView, "搜索")   // the search field in place of the tabs: a name narrows the list
        val box = list.findViewById<EditText>(R.id.et_search)
        type(box, "王五")
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitUntil { shown().contains("王五") && !shown().contains("李四") && answered() }
        press(list.window.decorView, "搜索")   // closed: the keyword cleared, the list whole again
        waitUntil { shown().containsAll(listOf("李四", "总计:2")) && box.text.isEmpty() }   // 李四 newest, on top
    }

    @Test
    fun filtersByStaffStatusAndBookingDay() {   // 员工, 状态 and 预约时间 show the reservations that match and hide the others
        server.records("a416Yy")["r1"] = mutableMapOf<String, Any>("C_ID" to "r1", "C_A41500_C_NAME" to "张三", "I_SORTIDX" to "0",
            "IS_ARRIVE_SHOP" to "未到店", "C_OWNER_ROLEID" to "U051000001", "D_BOOK_TIME" to "${LocalDate.now()} 15:00", "D_CREATE_TIME" to "2026-12-13 09:00")
        server.records("a416Yy")["r2"] = mutableMapOf<String, Any>("C_ID" to "r2", "C_A41500_C_NAME" to "王五", "I_SORTIDX" to "0",
            "IS_ARRIVE_SHOP" to "已到店", "C_OWNER_ROLEID" to "U051000002", "D_BOOK_TIME" to "2025-03-01 15:00", "D_CREATE_TIME" to "2026-12-12 09:00")
        val screen = openApp(startApp(), "预约管理") as FragmentActivity
        val list = { screen.supportFragmentManager.fragments.first { it is ReservationListFragment }.requireView() }
        val both = listOf("张三", "王五", "总计:2")
        waitRows(list, both, listOf())
        filter(list(), "状态", "已到店")
        waitRows(list, listOf("王五", "总计:1"), listOf("张三"))
        filter(list(), "已到店", "全部")
        waitRows(list, both, listOf())
        filter(list(), "员工", "我的")
        waitRows(list, listOf("张三", "总计:1"), listOf("王五"))
        filter(list(), "我的", "全部")
        waitRows(list, both, listOf())
        filter(list(), "预约时间", "今天")
        waitRows(list, listOf("张三", "总计:1"), listOf("王五"))
    }

    @Test
    fun addOnTheHomeVisitTab() {   // + on the 上门 tab books a home visit, which that tab then lists
        server.records("a415")["c1"] = mutableMapOf<String, Any>("C_ID" to "c1", "C_NAME" to "张三", "C_PHONE" to "13800000000")
        val list = openApp(startApp(), "预约管理")
        press(list.window.decorView, "上门")
        tap(list.findViewById<View>(R.id.Lin_right))
        val add = follow()
        assertEquals("上门", add.findViewById<Button>(R.id.btn_reservation_type).text.toString())
        tap(add.findViewById<View>(R.id.btn_name))
        val choose = follow()
        waitUntil { texts(choose.window.decorView).lines().contains("张三") }
        press(choose.window.decorView, "张三")
        answer(choose, add)
        type(add.findViewById(R.id.tv_time), "${LocalDate.now().plusDays(1)} 10:00:00")
        tap(add.findViewById<View>(R.id.btn_commit))
        waitUntil { add.isFinishing }
        assertEquals("1", server.records("a416Yy").values.single()["I_SORTIDX"])
        answer(add, list)
        waitUntil { texts(list.window.decorView).lines().containsAll(listOf("张三", "总计:1", "王销售")) }   // under its owner, the login
    }
}
