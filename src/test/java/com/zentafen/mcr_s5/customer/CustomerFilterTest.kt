package com.zentafen.mcr_s5.customer

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import com.zentafen.mcr_s5.JobTest
import com.zentafen.mcr_s5.activity.customer.CustomerFilterActivity
import org.junit.Assert.assertFalse
import org.junit.Test

/** Job 34: a perspective cell (level A, owner U1) opens the customers filtered by both (H1 a415/list). */
class CustomerFilterTest : JobTest() {

    private fun customer(id: String, name: String, level: String) {
        server.records("a415")[id] = mutableMapOf<String, Any>("C_ID" to id, "C_NAME" to name,
            "C_LEVEL_DD_ID" to level, "C_OWNER_ROLEID" to "U1", "C_STATUS_DD_NAME" to "正常", "D_CREATE_TIME" to "2026-12-01 10:00:00")
    }

    @Test
    fun listsOnlyTheCellsCustomers() {
        customer("A415F1", "赵一", "A41500_C_LEVEL_0000")
        customer("A415F2", "钱二", "A41500_C_LEVEL_0001")
        val screen = launch(CustomerFilterActivity::class.java, Intent()
            .putExtra("type", "level").putExtra("C_LEVEL_DD_ID", "A41500_C_LEVEL_0000")
            .putExtra("C_LEVEL_DD_NAME", "A级").putExtra("C_OWNER_ROLEID", "U1").putExtra("C_OWNER_ROLENAME", "演示")
            .putExtra("topScreen", HashMap<String, Any?>()).putExtra("hashScreen", HashMap<String, Any?>())
            .putExtra("otherScreen", HashMap<String, Any?>()))
        val root = screen.window.decorView as ViewGroup
        waitUntil {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)); root.layout(0, 0, 1080, 1920)
            texts(root).contains("赵一")
        }
        assertFalse(texts(root).contains("钱二"))
    }
}
