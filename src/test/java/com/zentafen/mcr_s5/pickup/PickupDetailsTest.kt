package com.zentafen.mcr_s5.pickup

import com.zentafen.mcr_s5.activity.pickup.PickupCarImageActivity
import com.zentafen.mcr_s5.activity.pickup.PickupDetailsActivity
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.old.answer
import com.zentafen.mcr_s5.setting.frame
import com.zentafen.mcr_s5.setting.labelled
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate

/** A listed pickup order opens, is edited (a remark; 预计交车 today from the date wheel; 施工负责人 from the staff picker's
 *  销售店员 tab, nothing typed, after a 取消 that picks nobody) and saved (a837/edit); the next step photographs the car. */
class PickupDetailsTest : PickupTest() {
    @Test
    fun editedOrderIsSavedAndGoesOnToThePhotos() {
        val id = seedOrder()
        val screen = openOrder() as PickupDetailsActivity
        assertEquals("编辑接车单", screen.binding!!.topToolbar.title.text.toString())
        waitUntil { screen.binding?.vinInput?.text.toString() == "LVSHFFAL0EF000001" }
        val fields = screen.binding!!.run { listOf(vinInput to "车架号", licenseInput to "车牌号", carNameButton to "车辆名称", salesButton to "销售顾问",
            storeButton to "门店", timeButton to "接车时间", sgSalesButton to "施工负责人", remarkInput to "备注") }   // 车牌号, 销售 and 门店 up with the car
        fields.forEach { (f, w) -> labelled(f, w) }
        assertEquals(fields, fields.sortedBy { frame(it.first).top })
        tap(screen.binding!!.sgSalesButton)
        val staff = follow()   // its title above its list
        assertTrue(frame(staff.findViewById(R.id.headtoolbar_title)).top < frame(staff.findViewById(R.id.rv_choose_sales_list)).top)
        assertEquals("选择人员", staff.findViewById<android.widget.TextView>(R.id.headtoolbar_title).text.toString())
        press(staff.window.decorView, "销售店员")
        waitUntil { answered() && texts(staff.window.decorView).lines().contains("示例门店") }   // the store's staff, unfiltered
        press(staff.window.decorView, "示例门店")
        waitUntil { texts(staff.window.decorView).lines().contains("李顾问") }   // its staff shown
        val li = ArrayList<View>().also { staff.window.decorView.findViewsWithText(it, "李顾问", View.FIND_VIEWS_WITH_TEXT) }.single()
        tap((li.parent as View).findViewById(R.id.tv_choose))
        press(ShadowDialog.getLatestDialog().window!!.decorView, "取消")
        assertFalse(staff.isFinishing)
        tap((li.parent as View).findViewById(R.id.tv_choose))
        press(ShadowDialog.getLatestDialog().window!!.decorView, "确定")
        answer(staff, screen)
        assertEquals("李顾问", screen.binding!!.sgSalesButton.text.toString())
        type(screen.binding!!.remarkInput, "左前门划痕")
        tap(screen.binding!!.jcTimeButton)
        press(ShadowDialog.getLatestDialog().window!!.decorView, "确定")
        tap(screen.binding!!.commitButton)
        waitUntil { listOf("X_REMARK", "D_YJJCSJ_TIME", "C_SGFZR_ROLEID").map { server.records("a837")[id]!![it] } == listOf("左前门划痕", LocalDate.now().toString(), "U051000002") }
        val photos = follow()
        assertEquals(PickupCarImageActivity::class.java, photos.javaClass)
        assertEquals(id, photos.intent.getStringExtra("C_ID"))
    }
}
