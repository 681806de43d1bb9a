package com.zentafen.mcr_s5.pickup

import android.content.Intent
import com.zentafen.mcr_s5.activity.pickup.PickupCarImageActivity
import com.zentafen.mcr_s5.activity.pickup.PickupDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Job 135: an opened pickup order is edited and saved; the next step photographs the car. */
class PickupDetailsTest : PickupTest() {
    @Test
    fun editedOrderIsSavedAndGoesOnToThePhotos() {
        val id = seedOrder()
        val screen = launch(PickupDetailsActivity::class.java, Intent().putExtra("OBJECT_ID", id))
        waitUntil { screen.binding?.vinInput?.text.toString() == "LVSHFFAL0EF000001" }
        screen.binding!!.remarkInput.setText("左前门划痕")
        screen.binding!!.commitButton.performClick()
        waitUntil { server.records("a837")[id]!!["X_REMARK"] == "左前门划痕" }
        var photos: Intent? = null
        waitUntil {
            generateSequence { shadowOf(screen).nextStartedActivity }.forEach { if (it.component?.className == PickupCarImageActivity::class.java.name) photos = it }
            photos != null
        }
        assertEquals(id, photos!!.getStringExtra("C_ID"))
    }

    @Test
    fun newOrderWithoutTypeSendsNothing() {
        val screen = launch(PickupDetailsActivity::class.java, Intent())
        screen.binding!!.commitButton.performClick()
        assertEquals("请选择接车单类型", ShadowToast.getTextOfLatestToast())
        assertEquals(0, server.records("a837").size)
    }
}
