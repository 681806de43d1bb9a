package com.zentafen.mcr_s5.customer

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.customer.CustomerAddActivity
import com.zentafen.mcr_s5.fragment.main.OrderSearchFragment
import com.zentafen.mcr_s5.nameLine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The 订单 tab's '+' opens the customer chooser (its own '+' adds a customer); a search narrows it; the picked row goes back to start the order. */
class CustomerChooseTest : CustomerJob() {

    @Test
    fun picksTheSearchedCustomer() {
        seed("C1", "李四")
        seed("C2", "王五", "C_PHONE" to "13700137000")
        val main = startApp() as FragmentActivity
        press(screen(main), "订单")
        var orders: View? = null
        waitUntil { orders = main.supportFragmentManager.fragments.firstOrNull { it is OrderSearchFragment }?.view; orders != null }
        assertEquals("全部\n未取消\n", texts(orders!!.findViewById(R.id.tab_layout)))   // the tabs name the order pages they switch to
        tap(orders!!.findViewById<View>(R.id.right_layout))
        val chooser = follow()
        assertTrue(!chooser.findViewById<View>(R.id.rgTab).isShown)   // one page: the tab bar is hidden
        assertTrue(texts(chooser.window.decorView).contains("选择客户"))   // the screen names itself
        waitUntil { readList(screen(chooser)).containsAll(listOf("李四", "王五", "No more data")) }   // no next page in flight
        tap(chooser.findViewById<View>(R.id.right_layout))   // '+': a new customer instead
        assertEquals(CustomerAddActivity::class.java.name, shadowOf(chooser).nextStartedActivity.component!!.className)
        val box = chooser.findViewById<EditText>(R.id.search_edit)
        assertTrue(chooser.findViewById<View>(R.id.search_layout).right <= box.left)   // 搜索 names the box, before it
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast())
        type(box, "王五")
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitUntil { texts(screen(chooser)).contains("总计:1") }   // the answer first, then the rows are laid out
        assertTrue(!readList(screen(chooser)).contains("李四"))
        val row = chooser.findViewById<View>(R.id.btn_select)
        nameLine(row.findViewById(R.id.tv_customerListIcon), row.findViewById(R.id.customer_info_name), row.findViewById(R.id.custom_card))
        assertEquals("星标", row.findViewById<TextView>(R.id.custom_card).text.toString())   // the star box says it is the star, not a pick
        val pick = row.findViewById<TextView>(R.id.btn_edit)
        assertTrue(pick.text.toString() == "选择" && !pick.isClickable)   // the row's 选择 leaves the tap to its row
        press(row, "王五")
        waitUntil { shadowOf(chooser).resultCode == 56 }
        assertEquals("C2", shadowOf(chooser).resultIntent.getStringExtra("customerId"))
        back(chooser, main)
        val order = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("com.zentafen.mcr_s5.activity.order.OrderAddActivity", order.component!!.className)
        assertEquals("C2", order.getStringExtra("customerId"))
        assertTrue(chooser.isFinishing)
        tap(orders!!.findViewById<View>(R.id.rbTab2))
        assertEquals(1, orders!!.findViewById<ViewPager>(R.id.no_preload_view_pager).currentItem)
    }
}
