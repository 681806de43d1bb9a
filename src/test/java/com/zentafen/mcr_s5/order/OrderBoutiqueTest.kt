package com.zentafen.mcr_s5.order

import android.view.View
import android.widget.EditText
import com.zentafen.mcr_s5.JobTest
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.old.rowView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** 精品管理 -> a boutique row -> its details, edited and saved (a806/info, a806/edit), then completed (a806/complete). */
class OrderBoutiqueTest : JobTest() {

    @Test fun editAndSaveABoutiqueOrder() {
        server.records("a806")["A806B1"] = mutableMapOf<String, Any>("C_ID" to "A806B1", "C_KH_NAME" to "吴十",
            "C_TYPE_DD_ID" to "A80600_C_TYPE_0001", "C_TYPE_DD_NAME" to "装潢", "D_SQRQ" to "2026-12-01",
            "C_JPMC" to "脚垫", "C_A49600_C_ID" to "b1", "C_VIN" to "LVIN0004",
            "C_STATUS_DD_ID" to "A80600_C_STATUS_0000", "C_SPZT_DD_ID" to "A42500_C_STATUS_0002", "D_CREATE_TIME" to "2026-12-13 09:00")   // SPZT 0002: 完成 offered
        val main = startApp()
        val list = openApp(main, "精品管理")
        waitUntil { texts(list.window.decorView).lines().contains("吴十") }
        assertNull(rowView(list, "吴十", R.id.bt_unfollow).findViewById<View>(R.id.headtoolbar_title))   // the row holds no copy of the title
        press(list.window.decorView, "吴十")
        val form = follow()
        waitUntil { form.findViewById<EditText>(R.id.edt_boutique_name).text.toString() == "吴十" }
        type(form.findViewById<EditText>(R.id.edt_boutique_project_name), "")
        tap(form.findViewById<View>(R.id.btn_boutique_commit))
        assertEquals("请输入精品名称", ShadowToast.getTextOfLatestToast())
        assertEquals("脚垫", server.records("a806")["A806B1"]!!["C_JPMC"])
        type(form.findViewById<EditText>(R.id.edt_boutique_project_name), "座套")
        tap(form.findViewById<View>(R.id.btn_boutique_commit))
        waitUntil { form.isFinishing }
        assertEquals("座套", server.records("a806")["A806B1"]!!["C_JPMC"])
        press(list.window.decorView, "吴十")   // the row opened once more is completed (a806/complete)
        val again = follow()
        waitUntil { again.findViewById<EditText>(R.id.edt_boutique_project_name).text.toString() == "座套" }
        tap(again.findViewById<View>(R.id.btn_boutique_finish))
        press(ShadowDialog.getLatestDialog().window!!.decorView, "确定")
        waitUntil { again.isFinishing }
        val shown = openApp(main, "精品管理")   // 精品管理 opened again lists it completed
        waitUntil { texts(shown.window.decorView).lines().containsAll(listOf("吴十", "已完成")) }
    }

    /** The list's + opens an empty form: every field named; no 完成, 评论 or tabs before a record is loaded. */
    @Test fun addFormShowsOnlyItsFields() {
        val list = openApp(startApp(), "精品管理")
        tap(list.findViewById<View>(R.id.Lin_reback))
        val form = follow()
        waitUntil { answered() }
        assertEquals(listOf<String>(), unlabelled(form.window.decorView))
        assertTrue(listOf(R.id.btn_boutique_finish, R.id.tv_execute_comment, R.id.rg_tab).none { form.findViewById<View>(it).isShown })
    }

    /** The details' 评论 tab lists the comments (a465/list); 回复 under one posts the reply (a465/add), shown under it. */
    @Test fun repliesToAComment() {
        server.records("a806")["A806B1"] = mutableMapOf<String, Any>("C_ID" to "A806B1", "C_KH_NAME" to "吴十",
            "C_TYPE_DD_ID" to "A80600_C_TYPE_0001", "C_JPMC" to "脚垫", "C_STATUS_DD_ID" to "A80600_C_STATUS_0000", "D_CREATE_TIME" to "2026-12-13 09:00")
        server.records("a465")["K1"] = mutableMapOf<String, Any>("C_ID" to "K1", "C_OBJECTID" to "A806B1", "X_REMARK" to "脚垫到货了吗")
        replyToComment("精品管理", "吴十", R.id.edt_boutique_name, "脚垫到货了吗", R.id.tv_response, "明天到")
        assertEquals("K1", server.records("a465").values.single { it["X_REMARK"] == "明天到" }["C_FATHERID"])
    }
}
