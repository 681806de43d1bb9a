package com.zentafen.mcr_s5.member

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import com.zentafen.mcr_s5.JobTest
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.SelfSetMatrix
import com.zentafen.mcr_s5.nameLine
import com.zentafen.mcr_s5.old.answer
import com.zentafen.mcr_s5.old.rowView
import com.zentafen.mcr_s5.old.pick
import com.zentafen.mcr_s5.old.shows
import com.zentafen.mcr_s5.old.tap
import com.zentafen.mcr_s5.pickPicture
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** 桩脚管理 -> a member's details -> edit (a477/info fills the form, a477/edit stores it); the details show the stored record. */
class MemberAddTest : JobTest() {
    @Test
    fun editMember() {
        server.records("a477")["M1"] = linkedMapOf<String, Any>("C_ID" to "M1", "C_NAME" to "张三", "C_PHONE" to "13800000000",
            "C_TYPE_DD_ID" to "A47700_C_TYPE_0001", "C_LEVEL_DD_ID" to "A47700_C_LEVEL_0001", "C_LEVEL_DD_NAME" to "A级",
            "C_COMPANY" to "华安", "C_INDUSTRY_DD_ID" to "A47700_C_INDUSTRY_0001", "C_INDUSTRY" to "经理")
        val list = openApp(startApp(), "桩脚管理")
        shows(list, "张三\tA级")
        // the row: badge, name and star on one line, no menu or input, no 绑定 (which does nothing here)
        assertEquals(listOf(View.GONE, View.GONE), listOf(R.id.dropDownMenu, R.id.tv_left).map { rowView(list, "张三\tA级", it).visibility })
        nameLine(*listOf(R.id.tv_avatarName, R.id.tv_name, R.id.sc_pitchOn).map { rowView(list, "张三\tA级", it) }.toTypedArray())
        assertEquals(listOf("顾问", "星标"), listOf(label(rowView(list, "张三\tA级", R.id.tv_ApartmentSelection)), (rowView(list, "张三\tA级", R.id.sc_pitchOn) as CheckBox).text.toString()))   // the owner named, the star its word
        tap(list, "张三\tA级")
        val details = follow()
        shows(details, "13800000000")
        val own = server.baseUrl() + "files/head.png"   // a picture the member has its own address for: the form sends its C_HEADIMGURL back
        server.records("a477")["M1"]!!.putAll(mapOf("C_HEADIMGURL" to server.baseUrl() + "files/m1.png", "C_HEADIMGURL_SHOW" to own))
        tap(details.findViewById<View>(R.id.iv_customer_details_edit))
        val screen = follow()
        val name = screen.findViewById<EditText>(R.id.et_name)
        waitUntil { name.text.toString() == "张三" }
        assertEquals(listOf("性别", "介绍客户数", "地址", "爱好", "备注", "微信", "头像", "纪念日", "生日"), listOf(R.id.btn_sex, R.id.edt_number, R.id.et_address,
            R.id.et_hobby, R.id.et_remark, R.id.et_wechat_num, R.id.iv_head, R.id.tv_anniversary, R.id.tv_birthday).map { label(screen.findViewById(it)) })
        // each label once, beside its field; 地点 and 邮箱, which the form never sends, not shown
        assertEquals(listOf(1, false), listOf(texts(screen.window.decorView).lines().count { it == "粉丝等级*" }, screen.findViewById<View>(R.id.etEmail).isShown))

        type(screen.findViewById<EditText>(R.id.et_phone_num), "")
        tap(screen.findViewById<View>(R.id.btn_commit))   // phone empty: no request
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast())

        type(screen.findViewById<EditText>(R.id.et_phone_num), "13900000000")
        type(name, "张三丰")
        tap(screen.findViewById<View>(R.id.btn_commit))
        waitUntil { screen.isFinishing }
        assertEquals(76, shadowOf(screen).resultCode)
        assertEquals(listOf("张三丰", own), listOf("C_NAME", "C_HEADIMGURL_SHOW").map { server.records("a477")["M1"]!![it] })   // the picture kept
        answer(screen, details)
        shows(details, "13900000000")
        shows(details, "张三丰")
    }

    /** The list's '+' adds a member (a477/add) with a picture from the gallery: listed again with it, no points yet, 积分:0. */
    @Test
    @Config(shadows = [SelfSetMatrix::class])
    fun addMember() {
        val list = openApp(startApp(), "桩脚管理")
        assertEquals(listOf("桩脚管理", "请输入姓名/手机号"), listOf(texts(list.window.decorView).lines().first(), list.findViewById<EditText>(R.id.tv_search).hint.toString()))   // title first, the search hinted
        tap(list.findViewById<View>(R.id.Lin_right))
        val screen = follow()
        mapOf(R.id.et_name to "李四", R.id.et_phone_num to "13900000001", R.id.edt_company to "华安", R.id.edt_zhiw to "经理")
            .forEach { (id, text) -> type(screen.findViewById<EditText>(id), text) }
        for ((button, name) in listOf(R.id.btn_member_level to "A级", R.id.btn_member_type2 to "同行", R.id.btn_order_add_industry to "金融")) {
            tap(screen.findViewById<View>(button))
            pick(name)
        }
        pickPicture(screen, screen.findViewById(R.id.iv_head))
        tap(screen.findViewById<View>(R.id.btn_commit))
        waitUntil { screen.isFinishing }
        assertEquals(server.baseUrl() + "files/" + server.files().keys.single(), server.records("a477").values.single()["C_HEADIMGURL_SHOW"])
        answer(screen, list)
        shows(list, "积分:0")
        val avatar = rowView(list, "李四\tA级", R.id.iv_Avatar) as ImageView   // the row's picture (filling it, less Glide's rounding; not the 24 px placeholder), its letter badge hidden
        waitUntil { (avatar.drawable as? BitmapDrawable)?.bitmap?.run { avatar.width - width in 0..1 && height == width } == true }
        assertEquals(listOf(true, false), listOf(reach(avatar).isShown, rowView(list, "李四\tA级", R.id.tv_avatarName).isShown))
    }
}
