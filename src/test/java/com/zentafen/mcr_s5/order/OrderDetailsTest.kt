package com.zentafen.mcr_s5.order

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.frames
import com.zentafen.mcr_s5.activity.module.ShowImageActivity
import com.zentafen.mcr_s5.activity.order.OrderDetailsActivity
import com.zentafen.mcr_s5.bean.UploadImage
import com.zentafen.mcr_s5.fragment.order.OrderImageFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** An order's row opens its details: the order (a420/info), its payments (a042/list) and its files (a420/getAllFileList). */
class OrderDetailsTest : OrderJobTest() {
    @Test fun showsTheOrderAndItsPayments() {
        val file = server.baseUrl() + "files/contract.jpg"
        seedOrder("O1", "王五", "C_STATUS_DD_NAME" to "待交车", "D_ORDER_TIME" to "2026-11-28", "fileList" to listOf(mapOf("url" to "", "saveUrl" to file)))
        server.records("a042")["P1"] = mutableMapOf<String, Any>("C_ID" to "P1", "C_ORDER_ID" to "O1", "B_AMOUNT" to "5000", "C_TYPE_DD_NAME" to "定金")
        val details = details()
        settle(details) { shows(details, "金额：5000") }
        scrollTo(details.window.decorView, "金额：5000")
        assertEquals(true, shows(details, "13900000000") && shows(details, "待交车") && shows(details, "类型：定金"))
        val time = details.findViewById<android.widget.TextView>(R.id.tvOrderDetailsExpectedTime)
        assertEquals("下单/交车时间 2026-11-28", label(time) + " " + time.text)   // its word, and no dash for the empty 交车时间
        reach((details as OrderDetailsActivity).binding!!.pager).currentItem = 1   // swiped to the attachments
        frames(details.window.decorView)
        val files = (details as FragmentActivity).supportFragmentManager.fragments.first { it is OrderImageFragment }
        settle(details) { files.view?.findViewById<RecyclerView>(R.id.ry_order_detail_attachment)?.childCount == 2 }   // the file and the upload tile
        val list = files.requireView().findViewById<RecyclerView>(R.id.ry_order_detail_attachment)
        val shown = list.adapter as BaseQuickAdapter<*, *>
        assertEquals(listOf(file, null), shown.data.map { (it as UploadImage).url })
        tap(list.findViewHolderForAdapterPosition(0)!!.itemView)   // a tap on the file opens it in the image viewer
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ShowImageActivity::class.java.name to file, opened.component!!.className to opened.getStringExtra("imageUrl"))
    }
}
