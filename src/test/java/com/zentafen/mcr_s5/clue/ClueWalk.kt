package com.zentafen.mcr_s5.clue

import android.app.Activity
import android.os.Looper
import com.zentafen.mcr_s5.JobTest
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The walk the clue tests share: from the launcher to a clue's details (CRM tab -> the clue list's row). */
abstract class ClueJobTest : JobTest() {
    /** Like waitUntil, but lets the clock run so that lists lay out the rows that came in; tells what [screen] shows on timeout. */
    fun settle(screen: Activity, condition: () -> Boolean) = try {
        waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); condition() }
    } catch (e: AssertionError) { throw AssertionError(texts(screen.window.decorView).replace("\n", "|") + " toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), e) }

    fun shows(screen: Activity, text: String) = texts(screen.window.decorView).contains(text)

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
