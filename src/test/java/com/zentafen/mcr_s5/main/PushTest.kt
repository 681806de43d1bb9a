package com.zentafen.mcr_s5.main

import android.content.Intent
import cn.jpush.android.service.JPushMessageReceiver
import com.zentafen.mcr_s5.JobTest
import com.zentafen.mcr_s5.activity.flow.FlowMeterDealActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** Opens a notification as JPush hands it to the app's receiver: extras {object_id, type}. */
internal fun openNotification(type: String, objectId: String) {
    val app = RuntimeEnvironment.getApplication()
    app.sendBroadcast(Intent(JPushMessageReceiver.ACTION_RECEIVE_MESSAGE).setPackage(app.packageName)
        .putExtra(JPushMessageReceiver.EXTRA_TYPE, JPushMessageReceiver.TYPE_NOTIFICATION_OPENED)
        .putExtra(JPushMessageReceiver.EXTRA_EXTRA, JSONObject().put("androidNotificationExtrasKey",
            JSONObject().put("object_id", objectId).put("type", type).toString()).toString()))
    ShadowLooper.idleMainLooper()
}

/** Seeds a store visit (a414) the notifications below point at. */
internal fun JobTest.visit() {
    server.records("a414")["F1"] = mutableMapOf<String, Any>("C_ID" to "F1", "C_A41500_C_NAME" to "钱到店",
        "C_PHONE" to "13900000003", "C_STATUS_DD_ID" to "A41400_C_STATUS_0002", "I_SORTIDX" to "0", "D_CREATE_TIME" to "2026-12-13 09:00:00")
}

/** A notification opens the screen of its record; before a login (no session today) the login screen. */
class PushTest : JobTest() {

    @Test
    fun notificationOpensItsVisit() {
        visit()
        startApp()
        openNotification("A47500_C_TSPAGE_0001", "F1")
        val deal = follow()
        assertEquals(FlowMeterDealActivity::class.java.name, deal.javaClass.name)
        assertEquals(3, deal.intent.getIntExtra("type", 0))
        waitUntil { texts(deal.window.decorView).contains("钱到店") }
    }

    @Test
    fun notificationBeforeLoginOpensTheLoginScreen() {
        openNotification("A47500_C_TSPAGE_0001", "F1")
        assertEquals(LOGIN, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
    }
}
