package com.zentafen.mcr_s5.flow

import android.webkit.WebView
import com.zentafen.mcr_s5.JobTest
import com.zentafen.mcr_s5.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Job 54: the passenger-flow analytics page the server names is opened in the screen's web view (app centre 客流分析). */
class PassengerFlowTest : JobTest() {
    @Test
    fun opensTheAnalyticsPage() {
        val web = openApp(startApp(), "客流分析").findViewById<WebView>(R.id.web_general)
        waitUntil { shadowOf(web).lastLoadedUrl != null }
        assertEquals(server.baseUrl() + "klfx", shadowOf(web).lastLoadedUrl)
    }
}
