package com.zentafen.mcr_s5.pickup

import android.view.View
import android.view.ViewGroup
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.pickup.PickupCarImageActivity
import com.zentafen.mcr_s5.activity.pickup.PickupDetailsActivity
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Job 136: after the saved order the photos screen submits, and the contract is printed on the store's only printer. */
class PickupCarImageTest : PickupTest() {
    /** The clickable row of the option list that shows [text]. */
    private fun option(root: View, text: String): View? = when {
        root.id == R.id.option_label && texts(root) == text + "\n" -> (root.parent as View).findViewById(R.id.root_layout)
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { option(root.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun contractIsPrintedOnTheStoresPrinter() {
        server.records("a652")["DEV1"] = linkedMapOf("C_ID" to "DEV1", "C_NAME" to "前台打印机", "C_TYPE_DD_ID" to "A65200_C_TYPE_0002")
        seedOrder()
        val details = openOrder() as PickupDetailsActivity
        waitUntil { details.binding?.vinInput?.text.toString() == "LVSHFFAL0EF000001" }
        details.binding!!.commitButton.performClick()
        val screen = follow() as PickupCarImageActivity
        screen.binding!!.pickupCommitButton.performClick()
        var print: View? = null
        waitUntil { print = option(ShadowDialog.getLatestDialog().window!!.decorView, "打印"); print != null }
        print!!.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "打印任务已执行" }
    }
}
