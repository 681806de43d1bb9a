package com.zentafen.mcr_s5.flow

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.zentafen.mcr_s5.JobTest
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.frames
import com.zentafen.mcr_s5.fragment.main.CrmTabsFragment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The walk the flow tests share: from the launcher to the CRM tab's 到店 page (its second tab). */
abstract class FlowJobTest : JobTest() {
    /** Like waitUntil, but lets the clock run so that lists lay out the rows that came in. */
    fun settle(shown: View? = null, condition: () -> Boolean) = try {
        waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); condition() }
    } catch (e: AssertionError) { throw AssertionError(shown?.let { texts(it).replace("\n", "|") }, e) }

    fun shows(screen: Activity, text: String) = texts(screen.window.decorView).contains(text)

    /** startApp, the CRM bottom tab, then its 到店 tab; answers the CRM tab and that page. */
    fun flowPage(): Pair<Fragment, Fragment> {
        val main = startApp()
        press(main.window.decorView, "CRM")
        val crm = (main as FragmentActivity).supportFragmentManager.fragments.first { it is CrmTabsFragment }
        settle { crm.isResumed }
        val pager = crm.requireView().findViewById<ViewPager>(R.id.mvpOrderDetail)
        press(crm.requireView().findViewById(R.id.rg_tab), "到店")
        val page = (pager.adapter as androidx.fragment.app.FragmentPagerAdapter).getItem(1)
        settle { page.view != null }
        frames(main.window.decorView)   // the pager slides to the page
        return crm to page
    }

    lateinit var flows: Activity

    /** The home counter of pending walk-ins -> the flow list ([flows]) -> its first row (a pending walk-in) -> FlowMeterDealActivity. */
    fun openFirstFlow(name: String): Activity {
        server.records("portal")["p9"] = mutableMapOf<String, Any>("code" to "A47500_C_SYTXXSSZ_0009", "name" to "待处理客流", "count" to 1)
        val main = startApp()
        settle(main.window.decorView) { texts(main.window.decorView).lines().contains("待处理客流") }
        press(main.window.decorView, "待处理客流")
        val list = follow().also { flows = it }
        settle(list.window.decorView) { texts(list.window.decorView).contains(name) }
        tap(list.findViewById<View>(R.id.itv_item_flow_more))
        return follow()
    }
}
