package com.zentafen.mcr_s5.flow

import android.webkit.WebView
import com.zentafen.mcr_s5.JobTest
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.ink.PassengerFlowActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Job 54: the passenger-flow analytics page the server names is opened in the screen's web view. */
class PassengerFlowTest : JobTest() {
    @Test
    fun opensTheAnalyticsPage() {
        val web = launch(PassengerFlowActivity::class.java).findViewById<WebView>(R.id.web_general)
        waitUntil { shadowOf(web).lastLoadedUrl != null }
        assertEquals(server.baseUrl() + "klfx", shadowOf(web).lastLoadedUrl)
    }
}
