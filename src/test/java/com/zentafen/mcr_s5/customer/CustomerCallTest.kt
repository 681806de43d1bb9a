package com.zentafen.mcr_s5.customer

import android.Manifest
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A row's 电话, 手机拨打: the contact is logged (a839/add) and the phone is dialled. */
class CustomerCallTest : CustomerJob() {

    @Test
    fun logsTheCallAndDials() {
        seed("C1", "李四")
        val app = shadowOf(RuntimeEnvironment.getApplication())
        app.grantPermissions(Manifest.permission.CALL_PHONE)
        customerTab("李四")
        press(list, "电话")
        waitShown("手机拨打") { dialog() }
        press(dialog(), "手机拨打")
        waitUntil { server.records("a839").isNotEmpty() }
        val record = server.records("a839").values.single()
        assertEquals("A83900_C_TYPE_0000", record["C_TYPE_DD_ID"])
        assertEquals("C1", record["C_A41500_C_ID"])
        var call: Intent? = null
        waitUntil { call = app.nextStartedActivity ?: call; call?.action == Intent.ACTION_CALL }
        assertEquals("tel:13900139000", call!!.data.toString())
    }
}
