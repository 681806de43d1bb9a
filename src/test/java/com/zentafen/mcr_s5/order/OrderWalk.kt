package com.zentafen.mcr_s5.order

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.zentafen.mcr_s5.JobTest
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.order.OrderSignedContractActivity
import com.zentafen.mcr_s5.custom.RemarkDialog
import com.zentafen.mcr_s5.old.rowView
import com.zentafen.mcr_s5.fragment.main.OrderSearchFragment
import com.zentafen.mcr_s5.fragment.order.OrderListFragment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The 订单 tab's first page, the one shown: the next page, off screen, lists the orders too (its answer may come first). */
fun orderPage(main: Activity): View? = (main as FragmentActivity).supportFragmentManager.fragments.first { it is OrderSearchFragment }
    .childFragmentManager.fragments.firstOrNull { it is OrderListFragment }?.view

/** The walks the order tests share: the 订单 tab from the launcher, an order's row, its details' actions. */
abstract class OrderJobTest : JobTest() {
    /** Like waitUntil, but lets the clock run so that lists lay out the rows that came in. */
    fun settle(timeoutMs: Long = 15000, condition: () -> Boolean) =
        waitUntil(timeoutMs) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); condition() }

    /** settle, telling what [screen] shows when it times out. */
    fun settle(screen: Activity, condition: () -> Boolean) =
        try { settle(15000, condition) } catch (e: AssertionError) { throw AssertionError(texts(screen.window.decorView).replace("\n", "|"), e) }

    fun shows(screen: Activity, text: String) = texts(screen.window.decorView).lines().any { it.contains(text) }

    fun seedOrder(id: String, name: String, vararg more: Pair<String, Any>) {
        server.records("a420")[id] = mutableMapOf("C_ID" to id, "C_BUYNAME" to name, "C_PHONE" to "13900000000",
            "C_STATUS_DD_ID" to "A42000_C_STATUS_0000", "C_STATUS_DD_NAME" to "待交车", *more)
    }

    /** startApp, then the 订单 bottom tab, until [name]'s row is shown on its first page (see orderPage). */
    fun orderTab(name: String = "王五"): Activity {
        val main = startApp()
        press(main.window.decorView, "订单")
        settle(main) { orderPage(main)?.let { texts(it).contains(name) && "No more data" in readList(it) } == true }   // its next page answered too
        return main
    }

    /** The view of the 订单 tab (other tabs hold lists of the same layout). */
    fun orderTabView(main: Activity): View =
        (main as FragmentActivity).supportFragmentManager.fragments.first { it is OrderSearchFragment }.requireView()

    /** The order list's row of [name] opens its details. */
    fun details(name: String = "王五"): Activity {
        val main = orderTab(name)
        press(main.window.decorView, name)
        val details = follow()
        settle(details) { shows(details, name) }
        return details
    }

    /** An action of the details screen (跟进, 收款, 全款, 出库) opens its screen. */
    fun action(details: Activity, name: String): Activity {
        press(details.window.decorView, name)
        return follow()
    }

    /** The details' 合同 action, then the contract or file [name] of its grid. */
    fun contract(details: Activity, name: String): Activity {
        press(details.window.decorView, "合同")
        val grid = ShadowDialog.getLatestDialog().window!!.decorView
        settle { texts(grid).contains(name) }
        press(grid, name)
        return follow()
    }

    /** An order whose contract B007000000C1 (made from a template) was sent to 某公司: its 模板合同 history. */
    fun templateHistory(): Activity {
        seedOrder("O1", "王五", "htList" to listOf(mapOf("C_ID" to "B007000000C1", "C_NAME" to "模板合同", "C_STATUS_DD_NAME" to "签署中",
            "signatoryList" to listOf(mapOf("type" to "COMPANY", "tenantName" to "某公司")))))
        server.records("b007")["B007000000C1"] = mutableMapOf<String, Any>("C_ID" to "B007000000C1")
        val history = contract(details(), "模板合同")
        settle(history) { shows(history, "合同类型:模板合同") }
        return history
    }

    /** The 更多操作 -> 发起合同 of the row of [history] that shows [row]: the signing party's type and company it starts with. */
    fun sendAgain(history: Activity, row: String): List<String> {
        scrollTo(history.window.decorView, row)
        tap(rowView(history, row, R.id.fileHistoryButton3))
        val menu = ShadowDialog.getLatestDialog().window!!.decorView
        settle { texts(menu).contains("发起合同") }
        press(menu, "发起合同")
        val send = (follow() as OrderSignedContractActivity).binding!!
        return listOf(send.btnFqfType.text.toString(), send.btnFqfCompany.text.toString())
    }
}

/** The app [app]'s row of [name] opens its details ([name] in [nameField]); its 评论 tab shows [comment], whose 回复 ([reply])
 *  posts [text] in the comment dialog; waits until the reply shows. */
fun JobTest.replyToComment(app: String, name: String, nameField: Int, comment: String, reply: Int, text: String) {
    val list = openApp(startApp(), app)
    waitUntil { texts(list.window.decorView).lines().contains(name) }
    press(list.window.decorView, name)
    val form = follow()
    waitUntil { form.findViewById<EditText>(nameField).text.toString() == name }
    tap(form.findViewById<View>(R.id.rb_comment))
    waitUntil { texts(form.window.decorView).lines().contains(comment) }
    tap(rowView(form, comment, reply))
    val dialog = ShadowDialog.getShownDialogs().single { it is RemarkDialog }.window!!.decorView
    type(dialog.getFocusables(View.FOCUS_DOWN).filterIsInstance<EditText>().single(), text)
    press(dialog, "提交")
    waitUntil { texts(form.window.decorView).lines().contains(text) }
}
