package com.zentafen.mcr_s5.pickup

import android.content.Intent
import android.view.View
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.pickup.PickupHistoryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Job 137: a signed order lists its agreements; opening one shows the agreement's page. */
class PickupHistoryTest : PickupTest() {
    @Test
    fun signedAgreementOpensInTheWebScreen() {
        server.records("b007")["B007H1"] = linkedMapOf("C_ID" to "B007H1", "C_NAME" to "接车协议")
        val id = seedOrder("htList" to listOf(mapOf("C_ID" to "B007H1", "C_NAME" to "接车协议", "C_CREATOR_ROLENAME" to "王五")))
        val screen = launch(PickupHistoryActivity::class.java, Intent().putExtra("C_ID", id))
        waitUntil { texts(screen.window.decorView).contains("合同类型:接车协议") }
        screen.findViewById<View>(R.id.btn_open_contract).performClick()
        var web: Intent? = null
        waitUntil { web = shadowOf(screen).nextStartedActivity ?: web; web?.component?.className?.endsWith("GeneralWebActivity") == true }
        assertTrue(web!!.getStringExtra("web_general_url")!!.contains("/files/doc-B007H1"))
        assertEquals("合同", web!!.getStringExtra("form_type"))
    }
}
