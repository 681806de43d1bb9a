package com.zentafen.mcr_s5.order

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.fragment.main.OrderSearchFragment
import com.zentafen.mcr_s5.fragment.order.OrderListFragment
import com.zentafen.mcr_s5.old.answer
import com.zentafen.mcr_s5.old.pick
import com.zentafen.mcr_s5.old.seedCar
import com.zentafen.mcr_s5.filter
import com.zentafen.mcr_s5.frames
import com.zentafen.mcr_s5.waitRows
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO
import kotlin.math.roundToInt

/** A customer's row menu (客户 tab) 订单 opens the order form filled from a415/info (an upgrade customer's latest quotation linked);
 *  a car source is picked (车源管理 in select mode); saving sends a420/add. */
class OrderAddTest : OrderJobTest() {
    @Test fun addsAnOrderForTheCustomer() {
        server.files()["head.png"] = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()
        server.records("a415")["C1"] = mutableMapOf<String, Any>("C_ID" to "C1", "C_NAME" to "李四", "C_PHONE" to "13800000000",
            "C_CLUESOURCE_DD_ID" to "SRC1", "C_A41200_C_ID" to "CH1", "C_HEADIMGURL_SHOW" to server.baseUrl() + "files/head.png")
        val main = startApp()
        press(main.window.decorView, "客户")
        settle(main) { shows(main, "李四") && main.findViewById<View>(R.id.button_other) != null }   // its row in the 客户 list (the 公海 page beside it lists 李四 too)
        tap(main.findViewById<View>(R.id.button_other))
        val menu = ShadowDialog.getLatestDialog().window!!.decorView
        settle { texts(menu).lines().contains("订单") }
        press(menu, "订单")
        val form = follow()
        settle(form) { form.findViewById<TextView>(R.id.tv_order_add_customer_name).text.toString() == "李四" }
        val name = form.findViewById<View>(R.id.tv_order_add_customer_name)   // the customer under the title, above the fields
        assertTrue(top(form.findViewById(R.id.headtoolbar_title)) < top(name) && top(name) < top(form.findViewById(R.id.btn_module_order_add_source)))
        val head = reach(form.findViewById<View>(R.id.iv_order_add_head))   // the customer's picture: the badge's 36dp square, the name beside it reads
        val side = (36 * head.resources.displayMetrics.density).roundToInt()
        assertEquals(listOf(side, side), listOf(head.width, head.height))
        assertTrue(reach(name).left >= head.right && top(name) < top(head) + head.height)
        assertEquals(listOf("上牌费", "购置税", "装潢费", "金融费"),   // the fees sent as B_LICENCEFEE, B_PURCHASETAX, B_DECORATEFEE, B_FINANCIALFEE
            listOf(R.id.edt_addOrder_cardPrice, R.id.edt_gz_insurance, R.id.edt_jc_insurance, R.id.edt_jr_warrantyPrice).map { label(form.findViewById(it)) })
        seedCar()
        tap(form.findViewById<View>(R.id.btn_bd_carsource))
        val cars = follow()
        settle(cars) { shows(cars, "轩逸1.6L") }
        press(cars.window.decorView, "轩逸1.6L")
        press(ShadowDialog.getLatestDialog().window!!.decorView, "确定")
        answer(cars, form)
        tap(form.findViewById<View>(R.id.btn_order_gctype))   // 购车类型: the dictionary's 个人购车 is the form's own 0001
        pick("个人购车")
        assertEquals(top(form.findViewById(R.id.btn_item_submit)), top(form.findViewById(R.id.btn_order_add_goods_order)))   // one 提交 (OrderOver's lies under it)
        touch(form.findViewById<View>(R.id.btn_order_add_goods_order))   // a finger on it saves
        waitUntil { form.isFinishing }
        val order = server.records("a420").values.single()
        assertEquals(listOf("C1", "李四", "SRC1", "LVIN0001", "A42000_C_PURCHASEWAY_0001"),
            listOf(order["C_A41500_C_ID"], order["C_BUYNAME"], order["C_CLUESOURCE_DD_ID"], order["C_VIN"], order["C_PURCHASEWAY_DD_ID"]))
        seedOrder("O9", "钱九", "C_STATUS_DD_ID" to "A42000_C_STATUS_0011", "C_TYPE_DD_ID" to "A42000_C_TYPE_0000")   // 已取消
        press(main.window.decorView, "订单")   // the 订单 tab: the new order on 全部 and 未取消, the cancelled one on 全部 only
        val pages = { (main as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<OrderSearchFragment>()
            .flatMap { it.childFragmentManager.fragments.filterIsInstance<OrderListFragment>() }.mapNotNull { it.view } }
        settle(main) { pages().size == 2 }
        filter(pages()[0], "状态", "全部")   // the page, loaded as the app started, asks again
        waitRows({ pages()[0] }, listOf("李四", "钱九", "总计:2"), listOf())
        press(main.window.decorView, "未取消")
        frames(main.window.decorView)   // the pager slides to the page
        filter(pages()[1], "状态", "全部")
        waitRows({ pages()[1] }, listOf("李四", "总计:1"), listOf("钱九"))
    }

    @Test fun linksTheCustomersLatestQuotation() {
        server.records("a415")["C1"] = mutableMapOf<String, Any>("C_ID" to "C1", "C_NAME" to "李四", "C_PHONE" to "13800000000",
            "C_CLUESOURCE_DD_ID" to "SRC1", "C_A41200_C_ID" to "CH1", "C_BUYTYPE_DD_ID" to "A41500_C_BUYTYPE_0003")
        server.records("gcr")["GCR1"] = mutableMapOf<String, Any>("C_ID" to "GCR1", "orderId" to "GCR1", "customerId" to "C1", "amount" to "2200", "state" to "1")
        val main = startApp()
        press(main.window.decorView, "客户")
        settle(main) { shows(main, "李四") && main.findViewById<View>(R.id.button_other) != null }   // its row in the 客户 list (the 公海 page beside it lists 李四 too)
        tap(main.findViewById<View>(R.id.button_other))
        press(ShadowDialog.getLatestDialog().window!!.decorView.also { m -> settle { texts(m).lines().contains("订单") } }, "订单")
        val form = follow()
        settle(form) { form.findViewById<TextView>(R.id.btn_order_quotation).text.toString() == "GCR1" }
        assertEquals("2200", form.findViewById<TextView>(R.id.et_order_add_qbprice).text.toString())
        tap(form.findViewById<View>(R.id.btn_order_add_goods_order))
        waitUntil { form.isFinishing }
        assertEquals("GCR1", server.records("a420").values.single()["C_A41900_C_ID"])
        assertEquals(setOf("GCR1"), server.records("gcr").keys)
    }
}
