package com.zentafen.mcr_s5.old

import android.view.View
import android.widget.EditText
import com.zentafen.mcr_s5.JobTest
import com.zentafen.mcr_s5.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** 客服反馈 lists the feedback (a814/list); a row opens it (a814/info), edited and saved (a814/edit). */
class OldConsultTest : JobTest() {
    @Test
    fun editFeedback() {
        server.records("a814")["C1"] = linkedMapOf<String, Any>("C_ID" to "C1", "C_KH_NAME" to "赵六", "C_KH_PHONE" to "13700000000", "C_GJQKFK" to "待回访")
        val list = openApp(startApp(), "客服反馈")
        shows(list, "赵六")
        tap(list, "赵六")
        val screen = follow()
        val feedback = screen.findViewById<EditText>(R.id.edt_consul_feedback)
        waitUntil { feedback.text.toString() == "待回访" }
        assertEquals("赵六", screen.findViewById<EditText>(R.id.edt_consul_name).text.toString())
        assertEquals(listOf("客户名称", "联系电话", "车架号", "沟通情况反馈", "处理结果"), listOf(R.id.edt_consul_name, R.id.edt_consul_phone,
            R.id.edt_consul_vin, R.id.edt_consul_feedback, R.id.edt_consul_result).map { label(screen.findViewById(it)) })   // each named beside it

        type(feedback, "已处理，客户满意")
        type(screen.findViewById<EditText>(R.id.edt_consul_result), "已更换配件")   // below the fold: the form scrolls
        type(screen.findViewById<EditText>(R.id.edt_consul_vin), "LVIN0089")
        type(screen.findViewById<EditText>(R.id.edt_consul_name), "赵六六")
        tap(screen.findViewById<View>(R.id.btn_consul_commit))
        waitUntil { screen.isFinishing }
        assertEquals(162, shadowOf(screen).resultCode)
        answer(screen, list)   // back on the list: its row shows the name saved
        waitUntil { texts(list.window.decorView).lines().contains("赵六六") }
        assertEquals("已处理，客户满意", server.records("a814")["C1"]!!["C_GJQKFK"])
        assertEquals(listOf("已更换配件", "LVIN0089"), listOf(server.records("a814")["C1"]!!["C_ZZJG"], server.records("a814")["C1"]!!["C_VIN"]))
    }
}
