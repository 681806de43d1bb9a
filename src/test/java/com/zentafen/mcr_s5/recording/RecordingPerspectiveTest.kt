package com.zentafen.mcr_s5.recording

import com.chad.library.adapter.base.BaseQuickAdapter
import com.zentafen.mcr_s5.JobTest
import com.zentafen.mcr_s5.countUnder
import com.zentafen.mcr_s5.rowsShareLines
import com.zentafen.mcr_s5.activity.recording.RecordingListActivity
import com.zentafen.mcr_s5.activity.recording.RecordingPerspectiveActivity
import org.junit.Assert.assertEquals
import org.junit.Test

/** Call analysis (perspective) by salesperson, from the call records' perspective icon. */
class RecordingPerspectiveTest : JobTest() {

    @Test
    fun callsAreCountedPerSalesperson() {
        server.records("user")["U9"] = linkedMapOf<String, Any>("userId" to "U9", "u051Id" to "R9", "nickName" to "张顾问")
        for (id in listOf("K1", "K2")) server.records("a831")[id] = linkedMapOf<String, Any>("C_ID" to id, "C_OWNER_ROLEID" to "R9")
        val list = openApp(startApp(), "通话记录") as RecordingListActivity
        tap(list.binding!!.perspectiveImage)
        val screen = follow() as RecordingPerspectiveActivity
        val names = screen.binding!!.nameList.adapter as BaseQuickAdapter<*, *>
        waitUntil { names.data.isNotEmpty() }
        assertEquals(listOf("张顾问"), names.data)
        val numbers = screen.binding!!.perspectiveList.adapter as BaseQuickAdapter<*, *>
        assertEquals(listOf(listOf("2")), numbers.data)
        val (left, right) = listOf(screen.binding!!.nameList, screen.binding!!.hsv)   // the names beside the counts, from the same line down
        assertEquals(listOf(true, left.top), listOf(left.right <= right.left, right.top))
        rowsShareLines(screen)
        assertEquals("2", countUnder(screen, "合计"))   // the one column has its word over the counts
    }
}
