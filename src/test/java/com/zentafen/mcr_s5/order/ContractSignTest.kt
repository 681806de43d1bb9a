package com.zentafen.mcr_s5.order

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.main.GeneralWebActivity
import com.zentafen.mcr_s5.activity.order.OrderSignedByActivity
import com.zentafen.mcr_s5.old.pick
import com.zentafen.mcr_s5.old.rowView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Fill a contract of the order (定金合同), choose the signer and get the e-sign link. */
class ContractSignTest : OrderJobTest() {

    /** From the launcher to the order's 定金合同, filled in and saved onto the order: the signer screen. */
    private fun depositContract(): Activity {
        seedOrder("O1", "王五", "C_PURCHASEWAY_DD_ID" to "A42000_C_PURCHASEWAY_0001")
        val form = contract(details(), "定金合同")
        settle(form) { shows(form, "个人开票") }
        tap(form.findViewById<View>(R.id.btn_order_commit))   // a personal invoice needs the person
        assertEquals("请输入个人", ShadowToast.getTextOfLatestToast())
        assertNull(server.records("a420")["O1"]!!["a801"])
        type(form.findViewById<EditText>(R.id.btn_order_dwkpdw), "王五")
        type(form.findViewById<EditText>(R.id.btn_order_dwsh), "110101199001011234")
        tap(form.findViewById<View>(R.id.btn_order_commit))
        return follow()
    }

    /** Picks [label] in the SelectDialog that [button] opens. */
    private fun pick(button: TextView, label: String) {
        type(button, label)
        tap(button)
        tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.icon_btn))
    }

    @Test fun fillsTheDepositContract() {
        val signer = depositContract()
        assertTrue(signer is OrderSignedByActivity)
        val a801 = server.records("a420")["O1"]!!["a801"] as Map<*, *>
        assertEquals(listOf("A801_C_FP_TYPE_0000", "王五", "110101199001011234"), listOf(a801["C_FP_TYPE"], a801["C_FP_GR"], a801["C_FP_SFZ"]))
    }

    /** 正式合同 signed again from its history, the form filled from the order (its 开票单位 kept on the order): the link is asked for the login's S013 record of 正式合同;
     *  the order's history lists the contract made, by the login. */
    @Test fun signsTheFormalContractAgain() {
        seedOrder("O1", "王五", "C_PURCHASEWAY_DD_ID" to "A42000_C_PURCHASEWAY_0001", "C_VOUCHERID" to "HT1", "C_OWNER_PHONE" to "13900000001",
            "a801" to mapOf("C_FP_TYPE" to "A801_C_FP_TYPE_0000", "C_FP_GR" to "王五", "C_FP_SFZ" to "110101199001011234", "B_KPJ" to "100000",
                "B_SFJE" to "10000", "B_YK" to "90000", "C_YKQX" to "30天", "C_XCQX" to "7天", "C_FWNR" to "上牌", "htPojo" to mapOf("C_FQFGSZT_ID" to "C1")))
        val details = details()
        val history = contract(details, "正式合同")
        press(history.window.decorView, "重新签署正式合同")
        val form = follow()
        settle(form) { form.findViewById<EditText>(R.id.edt_order_htbh).text.toString() == "HT1" }
        assertTrue(listOf(R.id.btn_order_dwlxdh, R.id.btn_order_emil, R.id.btn_order_type).none { form.findViewById<View>(it).isShown })   // a personal invoice
        tap(form.findViewById<View>(R.id.btn_order_commit))
        val b = (follow() as OrderSignedByActivity).binding
        assertEquals("C1", ((server.records("a420")["O1"]!!["a801"] as Map<*, *>)["htPojo"] as Map<*, *>)["C_FQFGSZT_ID"])
        settle { !ShadowDialog.getLatestDialog().isShowing }   // its loading closed: the order's answer filled the form
        pick(b.btnFqfType, "个人")
        pick(b.btnJsfType, "外部账号")
        type(b.edtJsfJbr, "李四")
        type(b.edtJsfSjh, "13800000000")
        tap(b.btnOrderCommit)
        assertTrue(follow() is GeneralWebActivity)
        assertEquals("S01300000002", server.records("b007").values.single()["s013Id"])
        val again = contract(details, "正式合同")
        settle(again) { shows(again, "操作人:王销售") }
        assertEquals(listOf("合同类型:正式合同", "签署中"), listOf(R.id.title, R.id.tv_status).map { (rowView(again, "操作人:王销售", it) as TextView).text.toString() })
    }

    /** 交车文件 of a company buyer (its invoice details on the order): 电子发票 picked is saved as the code's 电子发票, 0003. */
    @Test fun picksTheElectronicInvoiceOnTheDeliveryFile() {
        seedOrder("O1", "王五", "C_PURCHASEWAY_DD_ID" to "A42000_C_PURCHASEWAY_0002", "a801" to mapOf("htPojo" to mapOf("C_FQFGSZT_ID" to "C1"),
            "C_FP_COMPANY" to "某公司", "C_FP_TAX" to "91110000", "C_FP_PHONE" to "01012345678", "C_FP_ADDRESS" to "某路1号",
            "C_FP_BANK" to "某银行", "C_FP_ACCOUNT" to "6222000", "C_FP_EMAIL" to "fp@example.com"))
        val form = contract(details(), "交车文件")
        settle(form) { form.findViewById<EditText>(R.id.btnOrderEmil).text.toString() == "fp@example.com" }
        pick(form.findViewById(R.id.btnOrderKplx), "电子发票")
        tap(form.findViewById<View>(R.id.btnOrderCommit))
        assertTrue(follow() is OrderSignedByActivity)
        assertEquals("A801_C_FP_TYPE_0003", (server.records("a420")["O1"]!!["a801"] as Map<*, *>)["C_FP_TYPE"])
    }

    @Test fun choosesTheSignerAndOpensTheSignLink() {
        val signer = depositContract() as OrderSignedByActivity
        val b = signer.binding
        settle(signer) { shows(signer, "合同签署") && !ShadowDialog.getLatestDialog().isShowing }   // its loading closed, as above
        tap(b.btnOrderCommit)
        assertEquals("请选择发起方类型", ShadowToast.getTextOfLatestToast())
        pick(b.btnFqfType, "个人")
        pick(b.btnJsfType, "外部账号")
        type(b.edtJsfJbr, "李四")
        type(b.edtJsfSjh, "13800000000")
        tap(b.btnOrderCommit)
        val web = follow()
        assertTrue(web is GeneralWebActivity)
        val link = server.records("b007").values.single()
        assertEquals(listOf("O1", "S103_C_TYPE_0003", "2", "李四"), listOf(link["C_A42000_C_ID"], link["C_TYPE_DD_ID"], link["I_JSFLX"], link["C_JSF_NAME"]))
        assertTrue(web.intent.getStringExtra("web_general_url")!!.contains(link["C_ID"] as String))
    }

    /** 验车合同 and 交车文件: their lower fields (邮寄地址) and 提交, scrolled to, save onto the order; each opens the signer screen. */
    @Test fun fillsTheVehicleContractAndTheDeliveryFile() {
        seedOrder("O1", "王五", "C_PURCHASEWAY_DD_ID" to "A42000_C_PURCHASEWAY_0001")
        val details = details()
        for ((name, ids) in listOf("验车合同" to listOf(R.id.btn_order_dwkpdw, R.id.btn_order_dwsh, R.id.btn_order_yjdz, R.id.btn_order_commit),
                "交车文件" to listOf(R.id.btnOrderDwkpdw, R.id.btnOrderDwsh, R.id.btnOrderYjdz, R.id.btnOrderCommit))) {
            val form = contract(details, name)
            settle(form) { shows(form, "个人开票") }
            listOf("王五", "110101199001011234", name + "寄到公司").forEachIndexed { i, text -> type(form.findViewById<EditText>(ids[i]), text) }
            tap(form.findViewById<View>(ids[3]))
            assertTrue(follow() is OrderSignedByActivity)
            assertEquals(name + "寄到公司", server.records("a420")["O1"]!!["C_ADDRESS"])
        }
    }

    /** 验车合同, 定金合同, 签约合同 and 交车文件 of a 单位购车 order start without the company invoice rows, nor a 订单类型 no code reads;
     *  a company invoice (电子发票) shows the rows, to be filled. */
    @Test fun showsTheCompanyInvoiceRowsForTheirType() {
        seedOrder("O1", "王五", "C_PURCHASEWAY_DD_ID" to "A42000_C_PURCHASEWAY_0000", "C_PURCHASEWAY_DD_NAME" to "单位购车")
        val details = details()
        val rowIds = listOf(R.id.btn_order_kplx, R.id.btn_order_dwkpdw, R.id.btn_order_dwsh, R.id.btn_order_dwlxdh, R.id.btn_order_dwlxdz, R.id.btn_order_khh, R.id.btn_order_account)
        for ((name, ids) in listOf("验车合同" to rowIds, "定金合同" to rowIds, "签约合同" to rowIds,
                "交车文件" to listOf(R.id.btnOrderKplx, R.id.btnOrderDwkpdw, R.id.btnOrderDwsh, R.id.btnOrderDwlxdh, R.id.btnOrderDwlxdz, R.id.btnOrderKhh, R.id.btnOrderAccount))) {
            val form = contract(details, name)
            settle(form) { shows(form, "单位购车") }
            val rows = ids.drop(1).map { form.findViewById<EditText>(it) }
            assertTrue("$name shows company rows before a type is picked", rows.none { it.isShown })
            assertTrue(listOf(R.id.btn_order_type, R.id.btnOrderType).mapNotNull { form.findViewById<View>(it) }.none { it.isShown })
            tap(form.findViewById<View>(ids[0]))
            pick("电子发票")   // a company invoice in the stand-in's old and new words alike
            rows.forEach { type(it, name) }   // each shown and reached
        }
    }
}
