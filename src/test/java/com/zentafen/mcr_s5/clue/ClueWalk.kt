package com.zentafen.mcr_s5.clue

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.zentafen.mcr_s5.JobTest
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.fragment.main.CrmTabsFragment
import com.zentafen.mcr_s5.old.answer
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The walk the clue tests share: from the launcher to a clue's details (CRM tab -> the clue list's row). */
abstract class ClueJobTest : JobTest() {
    /** Like waitUntil, but lets the clock run so that lists lay out the rows that came in; tells what [screen] shows on timeout. */
    fun settle(screen: Activity, condition: () -> Boolean) = try {
        waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); condition() }
    } catch (e: AssertionError) { throw AssertionError(texts(screen.window.decorView).replace("\n", "|") + " toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), e) }

    fun shows(screen: Activity, text: String) = texts(screen.window.decorView).contains(text)

    /** The CRM tab's '+' on [main]: clue [name] (a new phone, the first source and its channel 展厅) saved for the login,
     *  its toast shown and its result handed back to [main]. */
    fun addClue(main: Activity, name: String) {
        server.records("a412")["m1"] = mutableMapOf<String, Any>("C_ID" to "m1", "C_NAME" to "展厅")
        val crm = (main as FragmentActivity).supportFragmentManager.fragments.first { it is CrmTabsFragment }
        tap(crm.requireView().findViewById<View>(R.id.LinRight))
        val add = follow()
        type(add.findViewById<EditText>(R.id.edtClueName), name)
        type(add.findViewById<EditText>(R.id.edtCluePhone), "13700137999")
        pickChannel(add)
        press(add.window.decorView, "保存")
        settle(add) { add.isFinishing && org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "新增成功" }
        answer(add, main)
    }

    /** Seeds clue c1 (线索甲, 13700137000, owned by the user), then CRM tab -> its row -> ClueDetailsActivity. */
    fun openClue(): Activity {
        server.records("a413")["c1"] = mutableMapOf<String, Any>("C_ID" to "c1", "C_NAME" to "线索甲",
            "C_PHONE" to "13700137000", "C_STATUS_DD_ID" to "A41300_C_STATUS_0002", "C_STATUS_DD_NAME" to "待处理",
            "C_OWNER_ROLEID" to "U051000001", "C_OWNER_ROLENAME" to "王销售", "D_CREATE_TIME" to "2026-12-13 09:00")
        val main = startApp()
        press(main.window.decorView, "CRM")
        settle(main) { texts(main.window.decorView).lines().contains("线索甲") }
        press(main.window.decorView, "线索甲")
        val details = follow()
        settle(details) { shows(details, "13700137000") }
        return details
    }
}

/** On the clue form [add]: 来源渠道's first source, then 渠道细分's first channel (offered once a412/list answered). */
fun JobTest.pickChannel(add: Activity) {
    fun dialog() = ShadowDialog.getLatestDialog().window!!.decorView
    tap(add.findViewById<View>(R.id.saXian))
    press(dialog(), "确定")
    val source = ShadowDialog.getLatestDialog()
    waitUntil { tap(add.findViewById<View>(R.id.saShaky)); ShadowDialog.getLatestDialog() !== source }
    press(dialog(), "确定")
}
