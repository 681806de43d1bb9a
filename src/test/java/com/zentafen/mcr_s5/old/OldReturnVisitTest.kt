package com.zentafen.mcr_s5.old

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import com.zentafen.mcr_s5.JobTest
import com.zentafen.mcr_s5.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate

/** The home tile 老客户回访 -> a visit group (a818/groupList) -> its visits (a818/list) -> the satisfaction survey (a816/info, a816/add). */
class OldReturnVisitTest : JobTest() {
    @Test
    fun satisfactionSurvey() {
        server.records("a808")["Q11"] = linkedMapOf<String, Any>("C_ID" to "Q11", "C_A80700_C_ID" to "Q1", "C_NAME" to "服务是否满意", "C_TYPE_DD_ID" to "A80800_C_TYPE_0000")
        server.records("a809")["A1"] = linkedMapOf<String, Any>("C_ID" to "A1", "C_A80800_C_ID" to "Q11", "C_NAME" to "满意", "I_ISTEXT" to "0")
        val survey = openVisit("A81700_C_ACTION_0001")
        shows(survey, "1、服务是否满意")
        assertEquals(listOf("回访日期", "回访人", "提车人姓名", "提车人电话"),   // each field named beside it
            listOf(R.id.btn_stat_date, R.id.edt_stat_stat_name, R.id.edt_stat_name, R.id.edt_stat_phone).map { label(survey.findViewById(it)) })

        tap(survey.findViewById<View>(R.id.btn_stat_commit))   // no date: no request
        assertEquals(" 请选择回访日期", ShadowToast.getTextOfLatestToast())
        tap(survey.findViewById<View>(R.id.btn_stat_date))   // the date wheel opens on today
        val wheel = ShadowDialog.getLatestDialog()
        val shown = wheel.findViewById<TextView>(R.id.tv_dateContent).text.toString()
        assertEquals(LocalDate.now().toString(), shown)
        press(wheel.window!!.decorView, "确定")
        type(survey.findViewById<EditText>(R.id.edt_stat_stat_name), "小王")
        type(survey.findViewById<EditText>(R.id.edt_stat_name), "张三")
        type(survey.findViewById<EditText>(R.id.edt_stat_phone), "13800000000")
        tap(survey.findViewById<View>(R.id.btn_stat_model))
        pickModel(survey, "日产", "轩逸")
        tap(((survey.findViewById<LinearLayout>(R.id.ll_stat_content).getChildAt(0) as LinearLayout).getChildAt(1) as RadioGroup).getChildAt(0))
        tap(survey.findViewById<View>(R.id.btn_stat_commit))

        waitUntil { survey.isFinishing }
        val s = server.records("a816").values.single()
        assertEquals(listOf("D1", "M1", "张三", shown), listOf(s["C_OBJECTID"], s["C_A49600_C_ID"], s["C_KH_NAME"], s["D_HFRQ"]))
        assertEquals("A1", ((s["a808PojoList"] as List<*>)[0] as Map<*, *>)["C_A80900CHECK_C_ID"])
    }
}
