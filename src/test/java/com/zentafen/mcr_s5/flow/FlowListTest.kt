package com.zentafen.mcr_s5.flow

import android.content.Intent
import android.view.View
import com.zentafen.mcr_s5.JobTest
import com.zentafen.mcr_s5.activity.flow.FlowListActivity
import org.junit.Assert.assertEquals
import org.junit.Test

/** Job 49: the flow list shows the store visits of the status the screen was opened with. */
class FlowListTest : JobTest() {
    @Test
    fun listShowsTheFilteredVisits() {
        for ((id, name, status) in listOf(Triple("f1", "张三", "S1"), Triple("f2", "李四", "S2")))
            server.records("a414")[id] = mutableMapOf<String, Any>("C_ID" to id, "C_A41500_C_NAME" to name,
                "C_STATUS_DD_ID" to status, "D_CREATE_TIME" to "2026-12-13 09:00")
        val list = launch(FlowListActivity::class.java, Intent().putExtra("C_STATUS_DD_ID", "S1"))
        fun shown(text: String) = ArrayList<View>().also {
            list.window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty()
        waitUntil { shown("张三") }
        assertEquals(false, shown("李四"))
    }
}
