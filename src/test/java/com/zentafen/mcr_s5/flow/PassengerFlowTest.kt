package com.zentafen.mcr_s5.flow

import android.webkit.WebView
import com.zentafen.mcr_s5.JobTest
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.utils.ChangeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * Job 54: the passenger-flow analytics page the server names is opened in the screen's web view. The app
 * grid's jump for 客流分析 is taken directly: no app code maps to that title (ChangeActivity.getData), so the
 * app centre never lists it.
 */
class PassengerFlowTest : JobTest() {
    @Test
    fun opensTheAnalyticsPage() {
        ChangeActivity.JumpActivity(startApp(), "客流分析")
        val web = follow().findViewById<WebView>(R.id.web_general)
        waitUntil { shadowOf(web).lastLoadedUrl != null }
        assertEquals(server.baseUrl() + "klfx", shadowOf(web).lastLoadedUrl)
    }
}
