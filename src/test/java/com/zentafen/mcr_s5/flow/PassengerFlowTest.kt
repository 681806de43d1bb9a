package com.zentafen.mcr_s5.flow

import android.webkit.WebView
import com.zentafen.mcr_s5.JobTest
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.utils.ChangeActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * The passenger-flow analytics page the server names is opened in the screen's web view. The app
 * grid's jump for 客流分析 is taken directly: no app code maps to that title (ChangeActivity.getData), so the
 * app centre never lists it.
 */
class PassengerFlowTest : JobTest() {
    @Test
    fun opensTheAnalyticsPage() {
        for ((id, day) in listOf("f1" to "2026-12-12", "f2" to "2026-12-13", "f3" to "2026-12-13"))
            server.records("a414")[id] = mutableMapOf<String, Any>("C_ID" to id, "D_ARRIVAL_TIME" to "$day 10:00:00")
        ChangeActivity.JumpActivity(startApp(), "客流分析")
        val web = follow().findViewById<WebView>(R.id.web_general)
        waitUntil { shadowOf(web).lastLoadedUrl != null }
        assertTrue(shadowOf(web).lastLoadedUrl.startsWith(server.baseUrl() + "klfx"))
        val page = java.net.URL(shadowOf(web).lastLoadedUrl).readText()   // what the web view shows
        assertTrue(page, page.contains("<td>2026-12-13</td><td>2</td>") && page.contains("<td>合计</td><td>3</td>"))
    }
}
