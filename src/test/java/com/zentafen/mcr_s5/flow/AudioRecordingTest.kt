package com.zentafen.mcr_s5.flow

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zentafen.mcr_s5.JobTest
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.flow.ChooseFlowActivity
import com.zentafen.mcr_s5.activity.ink.AudioRecordingActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Job 53: a visit recording is assigned to the flow record it belongs to. */
class AudioRecordingTest : JobTest() {
    @Test
    fun assignARecordingToAFlow() {
        server.records("a819")["a1"] = mutableMapOf<String, Any>("C_ID" to "a1", "length" to "65")
        val list = launch(AudioRecordingActivity::class.java, Intent().putExtra("C_A41400_C_ID", "f1"))
        val rv = list.findViewById<ViewGroup>(R.id.dropDownMenu).findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { (rv.adapter as BaseQuickAdapter<*, *>).data.isNotEmpty() && rv.getChildAt(0)?.findViewById<View>(R.id.tv_user) != null }
        rv.getChildAt(0).findViewById<View>(R.id.tv_binding).performClick()
        val bar = list.findViewById<View>(R.id.line_assigne).parent as ViewGroup   // the rows hold the same ids
        (0 until bar.childCount).map(bar::getChildAt).first { it.id == R.id.tv_assignment_reassign }.performClick()
        val choose = shadowOf(list).nextStartedActivityForResult
        assertEquals(ChooseFlowActivity::class.java.name, choose.intent.component!!.className)
        shadowOf(list).receiveResult(choose.intent, 167, Intent().putExtra("flowId", "f2"))
        waitUntil { server.records("a819")["a1"]!!["C_A41400_C_ID"] == "f2" }
    }
}
