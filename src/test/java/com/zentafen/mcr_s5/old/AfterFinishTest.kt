package com.zentafen.mcr_s5.old

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.zentafen.mcr_s5.JobTest
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.old.AfterFinishActivity
import com.zentafen.mcr_s5.adapter.CommonSalesAdapter
import com.zentafen.mcr_s5.activity.old.ChooseMaintainerActivity
import com.zentafen.mcr_s5.bean.Datadict
import com.zentafen.mcr_s5.db.BaseDao
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Job 92: complete an after-sale ticket; the repairer is picked in ChooseMaintainerActivity. */
class AfterFinishTest : JobTest() {
    @Test
    fun completeTicket() {
        server.records("a815")["T1"] = linkedMapOf<String, Any>("C_ID" to "T1", "C_OWNER_ROLEID" to "R1", "C_OWNER_ROLENAME" to "李经理")
        server.records("user")["u9"] = linkedMapOf<String, Any>("userId" to "u9", "nickName" to "王师傅", "u031Id" to "R9")
        BaseDao(RuntimeEnvironment.getApplication(), Datadict::class.java).create(
            Datadict().apply { C_NAME = "配件未到"; C_VOUCHERID = "A81500_C_WWXYY_0001"; C_TYPECODE = "A81500_C_WWXYY" })
        val screen = launch(AfterFinishActivity::class.java, Intent().putExtra("C_ID", "T1"))
        waitUntil { screen.findViewById<Button>(R.id.btn_after_pop).text.toString() == "李经理" }

        screen.findViewById<View>(R.id.btn_after_finish_submit).performClick()   // 维修方案 empty: no request
        assertEquals("请输入维修方案", ShadowToast.getTextOfLatestToast())

        screen.findViewById<View>(R.id.btn_after_sale).performClick()
        val asked = shadowOf(screen).nextStartedActivityForResult
        val chooser = launch(ChooseMaintainerActivity::class.java, asked.intent)
        val list = chooser.findViewById<RecyclerView>(R.id.sales_list)
        waitUntil { list.adapter!!.itemCount > 0 }
        val row = (list.adapter as CommonSalesAdapter).data.indexOfFirst { it.nickName == "王师傅" }
        list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(R.id.tv_choose).performClick()
        ShadowDialog.getLatestDialog().window!!.decorView.touchables.last().performClick()   // 确定
        assertEquals(169, shadowOf(chooser).resultCode)
        shadowOf(screen).receiveResult(asked.intent, 169, shadowOf(chooser).resultIntent)
        assertEquals("王师傅", screen.findViewById<Button>(R.id.btn_after_sale).text.toString())

        screen.findViewById<View>(R.id.btn_after_type).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.icon_btn).performClick()   // 是: amount row
        screen.findViewById<EditText>(R.id.edt_after_money).setText("300")
        screen.findViewById<View>(R.id.btn_after_reason).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.icon_btn).performClick()
        screen.findViewById<EditText>(R.id.edt_after_fa).setText("更换水泵")
        screen.findViewById<EditText>(R.id.edt_after_yj).setText("满意")
        screen.findViewById<View>(R.id.btn_after_finish_submit).performClick()

        waitUntil { screen.isFinishing }
        val t = server.records("a815")["T1"]!!
        assertEquals(listOf("R9", "300", "更换水泵", "A81500_C_WWXYY_0001"), listOf(t["C_WXRY_ROLEID"], t["B_FYJE"], t["C_WXFA"], t["C_WWXYY_DD_ID"]))
    }
}
