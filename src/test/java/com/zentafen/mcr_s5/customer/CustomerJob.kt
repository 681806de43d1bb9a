package com.zentafen.mcr_s5.customer

import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.zentafen.mcr_s5.fragment.customer.CustomerListFragment2
import com.zentafen.mcr_s5.fragment.main.CustomerSearchFragment
import com.zentafen.mcr_s5.JobTest
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** The walk the customer jobs share: the launcher, the 客户 tab, its rows, dialogs and results. */
abstract class CustomerJob : JobTest() {

    /** A customer of the logged-in user's store (more fields override the defaults). */
    fun seed(id: String, name: String, vararg more: Pair<String, Any>) {
        server.records("a415")[id] = mutableMapOf<String, Any>("C_ID" to id, "C_NAME" to name,
            "C_PHONE" to "13900139000", "C_STATUS_DD_ID" to "A41500_C_STATUS_0001", "C_STAR_DD_ID" to "A41500_C_STAR_0001",
            "C_LOCCODE" to "S001", "D_CREATE_TIME" to "2026-12-01 10:00:00", *more)
    }

    fun screen(a: Activity): View = a.window.decorView

    /** Waits until [root] shows [text]; a timeout names what it shows instead. */
    fun waitShown(text: String, root: () -> View) {
        try { waitUntil { readList(root()).contains(text) } } catch (e: AssertionError) { throw AssertionError("no \"$text\" in ${readList(root())}") }
    }

    /** The dialog shown last, laid out. */
    fun dialog(): View = ShadowDialog.getLatestDialog().window!!.decorView.also { ShadowLooper.idleMainLooper() }

    /** The 客户 tab's view (CustomerSearchFragment) and its customer list page, once [customerTab] has opened them. */
    lateinit var tab: View
    lateinit var list: View

    /** From the launcher to the main screen's 客户 tab; waits until its list shows [name]. */
    fun customerTab(name: String): Activity {
        val main = startApp() as FragmentActivity
        press(screen(main), "客户")
        waitUntil { main.supportFragmentManager.fragments.any { it is CustomerSearchFragment && it.view != null } }
        val page = main.supportFragmentManager.fragments.first { it is CustomerSearchFragment }
        tab = page.view!!
        waitUntil { page.childFragmentManager.fragments.any { it is CustomerListFragment2 && it.view != null } }
        list = page.childFragmentManager.fragments.first { it is CustomerListFragment2 }.view!!
        waitShown(name) { list }
        return main
    }

    /** The list row's "更多操作" grid (each item shows its icon), then its item [item]. */
    fun more(item: String) {
        scrollTo(list, "更多操作")
        press(list, "更多操作")
        val grid = dialog()
        waitUntil { readList(grid).contains(item) }
        assertTrue(grid.findViewById<View>(com.zentafen.mcr_s5.R.id.img_grid).height > 0)
        press(grid, item)
    }

    /** Hands [done]'s result to [caller], as the system does when a screen started for a result finishes. */
    fun back(done: Activity, caller: Activity) {
        shadowOf(caller).receiveResult(done.intent, shadowOf(done).resultCode, shadowOf(done).resultIntent)
    }
}
