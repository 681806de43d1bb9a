package com.zentafen.mcr_s5.clue

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.zentafen.mcr_s5.JobTest
import com.zentafen.mcr_s5.activity.clue.EnterpriseSearchActivity
import org.junit.Assert.assertTrue
import org.junit.Test

/** Job 47: companies linked to a clue's phone (ClueDetails title button: extra phone), from a841/list. */
class EnterpriseSearchTest : JobTest() {

    @Test
    fun listsCompaniesOfThePhone() {
        server.records("a841")["A841T1"] = mutableMapOf<String, Any>(
            "C_ID" to "A841T1", "C_PHONE" to "13700137000", "D_CREATE_TIME" to "2026-12-01",
            "C_OWNER_ROLENAME" to "王五",
            "corporateCreditVoList" to listOf(mapOf("Name" to "海星贸易有限公司", "Address" to "滨海路1号")))
        val screen = launch(EnterpriseSearchActivity::class.java, Intent().putExtra("phone", "13700137000"))
        val list = screen.findViewById<RecyclerView>(com.zentafen.mcr_s5.R.id.rclSearchPhone)
        waitUntil {
            list.measure(0, 0); list.layout(0, 0, 1080, 1920)
            texts(list).contains("海星贸易有限公司")
        }
        assertTrue(texts(list).contains("王五"))
    }
}
