package com.zentafen.mcr_s5.setting

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import standin.StandInServer
import java.time.LocalDate

/** Stand-in server for the settings screens' tests; the app is pointed at it by "mcr.server". */
@RunWith(RobolectricTestRunner::class)
abstract class SettingJob {
    lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = StandInServer("admin", "admin123", LocalDate.now().plusDays(30))
        System.setProperty("mcr.server", "http://127.0.0.1:${server.start(0)}")
    }

    @After
    fun stopServer() {
        server.stop()
        System.clearProperty("mcr.server")
    }

    /** Stores a record of a module as the server holds it. */
    fun seed(module: String, id: String, vararg fields: Pair<String, Any?>): MutableMap<String, Any?> {
        val row = linkedMapOf<String, Any?>("C_ID" to id, *fields)
        @Suppress("UNCHECKED_CAST")
        (server.records(module) as MutableMap<String, Any?>)[id] = row
        return row
    }

    fun field(module: String, id: String, name: String): Any? = server.records(module)[id]?.get(name)

    fun waitUntil(timeoutMs: Long = 5000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        ShadowLooper.idleMainLooper()
    }

    inline fun <reified A : Activity> launch(intent: Intent = Intent()): A =
        Robolectric.buildActivity(A::class.java, intent).setup().get()

    /** The view with the id in the list's row at the position, once the row is laid out. */
    fun row(list: RecyclerView, position: Int, id: Int): View {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 480, 4000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(id)
    }

    fun rows(list: RecyclerView): Int = list.adapter?.itemCount ?: 0
}
