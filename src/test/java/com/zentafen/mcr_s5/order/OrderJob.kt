package com.zentafen.mcr_s5.order

import android.app.Activity
import android.content.Intent
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import standin.StandInServer
import java.time.LocalDate

/** The stand-in server the order screens talk to (app setting "mcr.server"), and how a test waits for it. */
abstract class OrderJob {
    val server = StandInServer("demo", "demo123", LocalDate.now().plusYears(1))

    @Before fun startServer() {
        server.start(0)
        System.setProperty("mcr.server", server.baseUrl().trimEnd('/'))
    }

    @After fun stopServer() {
        server.stop()
        System.clearProperty("mcr.server")
    }

    fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(); Thread.sleep(20)
        }
        assertTrue(condition())
    }

    fun <T : Activity> launch(cls: Class<T>, vararg extras: Pair<String, String>): T {
        val intent = Intent(RuntimeEnvironment.getApplication(), cls)
        for ((k, v) in extras) intent.putExtra(k, v)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }
}
