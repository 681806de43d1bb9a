package com.zentafen.mcr_s5.clue

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zentafen.mcr_s5.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Companies linked to a clue's phone (ClueDetails title button), from a841/list. */
class EnterpriseSearchTest : ClueJobTest() {

    @Test
    fun listsCompaniesOfThePhone() {
        server.records("a841")["A841T1"] = mutableMapOf<String, Any>(
            "C_ID" to "A841T1", "C_PHONE" to "13700137000", "D_CREATE_TIME" to "2026-12-01",
            "C_OWNER_ROLENAME" to "王五",
            "corporateCreditVoList" to listOf(mapOf("Name" to "海星贸易有限公司", "Address" to "滨海路1号")))
        val button = openClue().findViewById<View>(R.id.LinReback)
        assertEquals("相关企业", texts(reach(button)).trim())   // the title button names the screen it opens
        tap(button)
        val screen = follow()
        val list = screen.findViewById<RecyclerView>(R.id.rclSearchPhone)
        waitUntil { texts(list).contains("海星贸易有限公司") }
        assertTrue(texts(list).contains("王五"))
        assertEquals("线索权限", label(list.findViewById(R.id.tv_clue_range)))   // 王五 has its word
    }
}
