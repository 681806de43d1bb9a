package com.zentafen.mcr_s5.flow

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.zentafen.mcr_s5.JobTest
import com.zentafen.mcr_s5.R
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
        press(crm.requireView(), "到店")
        val page = crm.requireView().findViewById<ViewPager>(R.id.mvpOrderDetail).let { (it.adapter as androidx.fragment.app.FragmentPagerAdapter).getItem(it.currentItem) }
        settle { page.view != null }
        return crm to page
    }

    /** The 到店 page's first row (the record whose status asks for processing) opens FlowMeterDealActivity. */
    fun openFirstFlow(name: String): Activity {
        val (_, page) = flowPage()
        settle(page.requireView()) { texts(page.requireView()).contains(name) }
        val rv = page.requireView().findViewById<View>(R.id.tv_del)
        rv.performClick()
        return follow()
    }
}
