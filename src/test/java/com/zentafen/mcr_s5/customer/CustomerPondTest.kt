package com.zentafen.mcr_s5.customer

import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.fragment.customer.CustomerPondFragment
import com.zentafen.mcr_s5.fragment.main.CustomerSearchFragment
import com.zentafen.mcr_s5.nameLine
import com.zentafen.mcr_s5.setting.frame
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.time.Duration
import javax.imageio.ImageIO
import kotlin.math.roundToInt

/** The 公海 tab lists the customers nobody owns; 领用 takes one, 指派 gives one to a salesperson. */
class CustomerPondTest : CustomerJob() {

    @Test
    fun claimsAndAssignsPoolCustomers() {
        seed("P0", "公海丙")
        server.files()["head.png"] = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()
        seed("P1", "公海甲", "C_HEADIMGURL_SHOW" to server.baseUrl() + "files/head.png")   // with a picture
        seed("P2", "公海乙")   // newer: listed first
        seed("C1", "李四", "C_OWNER_ROLEID" to "U051000001")
        val main = customerTab("李四") as FragmentActivity
        press(tab, "公海")
        val pager = tab.findViewById<ViewPager>(R.id.mvpOrderDetail)   // the page slides in, a frame each 16 ms
        waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); pager.computeScroll(); pager.scrollX == pager.width }
        var pond: View? = null
        waitUntil {
            pond = main.supportFragmentManager.fragments.first { it is CustomerSearchFragment }.childFragmentManager
                .fragments.firstOrNull { it is CustomerPondFragment }?.view
            pond?.let { readList(it).containsAll(listOf("公海甲", "No more data")) } == true   // no next page in flight
        }
        val pool = pond!!
        assertFalse(readList(pool).contains("李四"))
        press(pool, "领用")
        waitUntil { server.records("a415")["P2"]!!["C_OWNER_ROLEID"] == "U051000001" }
        waitUntil { !readList(pool).contains("公海乙") }

        assertFalse(pool.findViewById<View>(R.id.tvAssignmentReassign).isShown)   // the select bar comes with 指派
        tap(pool.findViewById<View>(R.id.layout_customer_pond_list_item_operation_assign_text))   // the first row's 指派
        scrollTo(pool, "公海甲")   // a finger on the 指派 row's star unticks it: none is chosen
        touch((ArrayList<View>().also { pool.findViewsWithText(it, "公海甲", View.FIND_VIEWS_WITH_TEXT) }.single().parent as View)
            .findViewById<View>(R.id.layout_customer_pond_list_item_customer_grade_text))
        tap(pool.findViewById<View>(R.id.tvAssignmentReassign))
        assertEquals("请选择一条流量", ShadowToast.getTextOfLatestToast())
        scrollTo(pool, "公海丙")
        // select mode: a finger on another customer's star ticks that row (the box takes no tap): only 公海丙 is assigned
        val row = ArrayList<View>().also { pool.findViewsWithText(it, "公海丙", View.FIND_VIEWS_WITH_TEXT) }.first().parent as View
        assertTrue(texts(row).lines().let { it.indexOf("公海丙") in 0 until it.indexOf("客户详情") })   // the name, then 客户详情
        val (tick, badge, name) = listOf(R.id.layout_customer_pond_list_item_wrapper_select_image, R.id.layout_customer_pond_list_item_wrapper_portrait_text,
            R.id.layout_customer_pond_list_item_customer_name_text).map { row.findViewById<View>(it) }
        nameLine(tick, badge, name, row.findViewById(R.id.layout_customer_pond_list_item_customer_grade_text))
        (badge as TextView).let { b -> assertTrue(b.text.toString() == "公" && ColorUtils.calculateContrast(b.currentTextColor, (b.background as GradientDrawable).color!!.defaultColor) >= 4.5 && frame(name).left > frame(b).right) }   // 公 on its own disc, a gap before 公海丙
        assertEquals(frame(tick).right, frame(badge).left)   // no blank square between the tick and 公
        val headRow = ArrayList<View>().also { pool.findViewsWithText(it, "公海甲", View.FIND_VIEWS_WITH_TEXT) }.single().parent as View
        val (headTick, head, headName) = listOf(R.id.layout_customer_pond_list_item_wrapper_select_image, R.id.layout_customer_pond_list_item_wrapper_portrait,
            R.id.layout_customer_pond_list_item_customer_name_text).map { headRow.findViewById<View>(it) }
        assertEquals(listOf(true, false, frame(headTick).right, frame(head).right + (8 * head.resources.displayMetrics.density).roundToInt()),   // 公海甲's picture in the badge's place, 8dp before the name
            listOf(head.isShown && (head as ImageView).drawable != null, headRow.findViewById<View>(R.id.layout_customer_pond_list_item_wrapper_portrait_text).isShown, frame(head).left, frame(headName).left))
        assertTrue(tick.height >= (name as TextView).textSize)   // the row's tick no smaller than the name's letters
        assertEquals(listOf("原负责人", "转入方式", "星标"), listOf(R.id.layout_customer_pond_list_item_source_text, R.id.layout_customer_pond_list_item_state_text)
            .map { label((row.parent as View).findViewById(it)) } + row.findViewById<TextView>(R.id.layout_customer_pond_list_item_customer_grade_text).text.toString())
        touch(row.findViewById<View>(R.id.layout_customer_pond_list_item_customer_grade_text))   // tap() would click the box itself
        tap(pool.findViewById<View>(R.id.tvAssignmentReassign))
        val sales = follow()
        val staff = sales.findViewById<View>(R.id.rv_choose_sales_list)
        waitShown("李顾问") { staff }
        press(staff, "李顾问")
        press(dialog(), "确定")
        back(sales, main)
        waitUntil { server.records("a415")["P0"]!!["C_OWNER_ROLEID"] == "U051000002" }
        assertEquals("1", server.records("a415")["P0"]!!["IS_ASSIGN"])
        waitUntil { !readList(pool).contains("公海丙") }
        assertEquals(listOf(null, true), listOf(server.records("a415")["P1"]!!["C_OWNER_ROLEID"], readList(pool).contains("公海甲")))
    }

    @Test
    fun unansweredPageOffersARetry() {   // the network gone while paging down: the next page's footer says it failed, not loading for ever
        for (i in 1..12) seed("P%02d".format(i), "公海%02d".format(i))
        seed("C1", "李四", "C_OWNER_ROLEID" to "U051000001")
        val main = customerTab("李四") as FragmentActivity
        press(tab, "公海")
        var pond: View? = null
        waitUntil {
            pond = main.supportFragmentManager.fragments.first { it is CustomerSearchFragment }.childFragmentManager
                .fragments.firstOrNull { it is CustomerPondFragment }?.view
            pond?.let { texts(it).contains("公海12") } == true
        }
        val pool = pond!!
        nextPageFails(pool, "公海12")
    }
}
