package com.zentafen.mcr_s5.utils

import android.content.Context
import android.content.Intent
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class BroadcastUtilsTest {

    @Test
    fun cartUpdateReachesTheRegisteredReceiver() {
        val context: Context = RuntimeEnvironment.getApplication()
        val received = mutableListOf<String?>()
        val receiver = ReceiverUtils()
        receiver.setOnListener(object : ReceiverUtils.OnListener {
            override fun onReceive(context: Context?, intent: Intent?) {
                received.add(intent?.getStringExtra("content"))
            }
        })
        BroadcastUtils().registerReceiver(context, receiver)
        BroadcastUtils().sendBroadcast(context, "update")
        ShadowLooper.idleMainLooper()
        assertEquals(listOf<String?>("update"), received)
    }
}
