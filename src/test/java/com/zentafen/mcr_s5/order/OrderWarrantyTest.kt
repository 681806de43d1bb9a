package com.zentafen.mcr_s5.order

import android.content.Intent
import com.zentafen.mcr_s5.activity.order.other.OrderWarrantyActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import standin.StandInServer
import java.time.LocalDate

/** Job 80: a warranty row opens OrderWarrantyActivity, which reads a804/info and saves a804/edit. */
@RunWith(RobolectricTestRunner::class)
class OrderWarrantyTest {
    private val server = StandInServer("demo", "demo123", LocalDate.now().plusYears(1))

    @Before fun start() {
        server.start(0)
        System.setProperty("mcr.server", server.baseUrl().trimEnd('/'))
        server.records("a804")["A804W1"] = mutableMapOf<String, Any>("C_ID" to "A804W1", "C_VIN" to "LVIN0001", "C_KH_NAME" to "张三")
    }

    @After fun stop() {
        server.stop()
        System.clearProperty("mcr.server")
    }

    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(); Thread.sleep(20)
        }
        assertTrue(condition())
    }

    private fun open() = Robolectric.buildActivity(OrderWarrantyActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), OrderWarrantyActivity::class.java).putExtra("type", "details").putExtra("OBJECT_ID", "A804W1")).setup().get()

    @Test fun showsAndSavesTheWarranty() {
        val activity = open()
        val vin = activity.binding!!.licenseEdit
        waitUntil { vin.text.toString() == "LVIN0001" }
        activity.binding!!.mortgageFrameEdit.setText("已核对")
        activity.binding!!.commitButton.performClick()
        waitUntil { activity.isFinishing }
        assertEquals("已核对", server.records("a804")["A804W1"]!!["X_REMARK"])
    }

    @Test fun emptyVinSendsNothing() {
        val activity = open()
        waitUntil { activity.binding!!.licenseEdit.text.isNotEmpty() }
        activity.binding!!.licenseEdit.setText("")
        activity.binding!!.commitButton.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("请输入VIN", ShadowToast.getTextOfLatestToast())
        assertTrue(!activity.isFinishing && server.records("a804")["A804W1"]!!["X_REMARK"] == null)
    }
}
