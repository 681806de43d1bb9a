package com.zentafen.mcr_s5.pickup

import com.zentafen.mcr_s5.activity.pickup.PickupCarImageActivity
import com.zentafen.mcr_s5.activity.pickup.PickupDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate

/** Job 135: a listed pickup order opens, is edited (a remark; 预计交车 today from the date wheel) and saved (a837/edit); the next step photographs the car. */
class PickupDetailsTest : PickupTest() {
    @Test
    fun editedOrderIsSavedAndGoesOnToThePhotos() {
        val id = seedOrder()
        val screen = openOrder() as PickupDetailsActivity
        assertEquals("编辑接车单", screen.binding!!.topToolbar.title.text.toString())
        waitUntil { screen.binding?.vinInput?.text.toString() == "LVSHFFAL0EF000001" }
        type(screen.binding!!.remarkInput, "左前门划痕")
        tap(screen.binding!!.jcTimeButton)
        press(ShadowDialog.getLatestDialog().window!!.decorView, "确定")
        tap(screen.binding!!.commitButton)
        waitUntil { listOf("X_REMARK", "D_YJJCSJ_TIME").map { server.records("a837")[id]!![it] } == listOf("左前门划痕", LocalDate.now().toString()) }
        val photos = follow()
        assertEquals(PickupCarImageActivity::class.java, photos.javaClass)
        assertEquals(id, photos.intent.getStringExtra("C_ID"))
    }
}
