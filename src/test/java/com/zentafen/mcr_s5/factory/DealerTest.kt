package com.zentafen.mcr_s5.factory

import android.content.Intent
import android.view.View
import com.zentafen.mcr_s5.JobTest
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.factory.dealer.ChooseContactActivity
import com.zentafen.mcr_s5.activity.factory.dealer.DealerAddActivity
import com.zentafen.mcr_s5.activity.factory.dealer.DealerContactAddActivity
import com.zentafen.mcr_s5.activity.factory.dealer.DealerFollowActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Jobs 109 (add / edit a dealer), 111 (add a dealer contact), 112 (follow up a dealer). */
class DealerTest : JobTest() {

    private fun seedDealer() {
        server.records("f415")["D1"] = linkedMapOf<String, Any>("C_ID" to "D1", "C_NAME" to "东风四店",
            "C_PROVINCE" to "湖北", "C_CITY" to "武汉", "C_HZLX_DD_ID" to "T1", "C_MDLEVEL_DD_ID" to "L1",
            "C_MDSTATUS_DD_ID" to "S1", "C_WHLEVEL_DD_ID" to "W1", "C_WHLEVEL_DD_NAME" to "A级",
            "C_WHSTATUS_DD_ID" to "F41500_C_WHSTATUS_0001")
    }

    @Test
    fun editDealerSavesTheChangedName() {
        seedDealer()
        val screen = launch(DealerAddActivity::class.java, Intent().putExtra("C_ID", "D1"))
        waitUntil { screen.binding!!.dealerName.text.toString() == "东风四店" }
        assertEquals("湖北-武汉", screen.binding!!.btnDealerProvince.text.toString())
        screen.binding!!.dealerName.setText("东风五店")
        screen.binding!!.submit.performClick()
        waitUntil { screen.isFinishing }
        assertEquals("东风五店", server.records("f415")["D1"]!!["C_NAME"])
        assertEquals("武汉", server.records("f415")["D1"]!!["C_CITY"])
    }

    @Test
    fun dealerWithoutNameIsNotSent() {
        val screen = launch(DealerAddActivity::class.java)
        screen.binding!!.submit.performClick()
        assertEquals("请输入经销商名称", ShadowToast.getTextOfLatestToast())
        assertEquals(0, server.records("f415").size)
    }

    @Test
    fun addContactToDealer() {
        val screen = launch(DealerContactAddActivity::class.java, Intent().putExtra("C_F41500_C_ID", "D1"))
        screen.binding!!.edtDealerContactName.setText("李经理")
        screen.binding!!.edtDealerContactPhone.setText("13800000001")
        screen.binding!!.btnDealerSubmit.performClick()
        waitUntil { screen.isFinishing }
        val contact = server.records("f410").values.single()
        assertEquals("李经理", contact["C_NAME"])
        assertEquals("D1", contact["C_F41500_C_ID"])
    }

    @Test
    fun followDealerWithAChosenContact() {
        seedDealer()
        server.records("f410")["C1"] = linkedMapOf<String, Any>("C_ID" to "C1", "C_NAME" to "李经理", "C_F41500_C_ID" to "D1")
        val follow = launch(DealerFollowActivity::class.java, Intent().putExtra("dealerId", "D1"))
        waitUntil { follow.binding!!.nameTextView.text.toString() == "东风四店" }
        follow.binding!!.dealersButton.performClick()
        val pick = shadowOf(follow).nextStartedActivityForResult.intent
        val chooser = launch(ChooseContactActivity::class.java, pick)
        val list = chooser.binding!!.contactList
        waitUntil { list.adapter!!.itemCount == 1 }
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.getChildAt(0).findViewById<View>(R.id.iv_item_dealer_contact_check).performClick()
        chooser.binding!!.titleBar.linReback.performClick()
        assertEquals(205, shadowOf(chooser).resultCode)
        shadowOf(follow).receiveResult(pick, 205, shadowOf(chooser).resultIntent)
        assertEquals("李经理,", follow.binding!!.dealersButton.text.toString())
        follow.binding!!.contentEditText.setText("谈下季度返利")
        follow.binding!!.nextTimeButton.text = "2026-12-20 10:00_星期日"
        follow.binding!!.commitButton.performClick()
        waitUntil { follow.isFinishing }
        val record = server.records("f416").values.single()
        assertEquals("C1,", record["C_F41000_C_IDS"])
        assertEquals("W1", record["C_WHLEVEL_DD_ID"])
        assertEquals("2026-12-20 10:00", record["D_LASTFOLLOW_TIME"])
    }
}
