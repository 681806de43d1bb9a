package com.zentafen.mcr_s5.hotRod

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zentafen.mcr_s5.JobTest
import com.zentafen.mcr_s5.activity.hotRod.AutoTypeActivity
import com.zentafen.mcr_s5.activity.hotRod.HotRodTokenActivity
import com.zentafen.mcr_s5.bean.hotRod.CustomerQuoteBean
import com.zentafen.mcr_s5.db.BaseDao
import com.zentafen.mcr_s5.utils.SharedPreferencesUtils
import com.zentafen.mcr_s5.bean.hotRod.ShoppingCartBean
import org.junit.Before
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The parts-shop jobs: a logged-in user whose shop token HotRodTokenActivity fetched. */
abstract class QuoteTest : JobTest() {
    val app get() = RuntimeEnvironment.getApplication()

    /** The app's database helper outlives a test: empty the cart and the chosen models. A part's
     * skuNames is the JSON list of its spec types, as the screens parse it. */
    @Before
    fun freshShop() {
        BaseDao(app, ShoppingCartBean::class.java).updateData("delete from tb_shopping_cart")
        BaseDao(app, CustomerQuoteBean::class.java).updateData("delete from tb_customer_quote")
        server.records("shop:product").values.forEach { it["skuNames"] = """[{"name":"颜色","values":["黑色"]}]""" }
    }

    /** The session LoginActivity stores (account, password, store); login() takes its place once LoginActivity builds. */
    fun session() {
        SharedPreferencesUtils.getInstance(app).apply {
            putString("accountName", USER); putString("PassWord", PASSWORD); putString("C_LOCCODE", "S001")
        }
    }

    /** Signs in, then opens the quotation for customer CU1 as the app does (job 99); returns the catalogue's Intent. */
    fun startQuote(): Intent {
        session()
        launch(HotRodTokenActivity::class.java, Intent().putExtra("customerId", "CU1")
            .putExtra("customerName", "张三").putExtra("customerPhone", "13800000000"))
        var next: Intent? = null
        waitUntil {
            generateSequence { shadowOf(app).nextStartedActivity }.forEach { if (it.component?.className == AutoTypeActivity::class.java.name) next = it }
            next != null
        }
        return next!!
    }

    /** The customer's last chosen model (M1), as AutoTypeActivity stores it after the model screens. */
    fun chooseModel() {
        BaseDao(app, CustomerQuoteBean::class.java).create(CustomerQuoteBean().apply {
            customerId = "CU1"; modelId = "M1"; seriesName = "示例车系"; createDate = 1
        })
    }

    /** Clicks the view of [root] that shows [text]. */
    fun click(root: View, text: String): Boolean = when {
        root is TextView && root.text.toString() == text -> root.performClick()
        root is ViewGroup -> (0 until root.childCount).any { click(root.getChildAt(it), text) }
        else -> false
    }

    fun shows(activity: android.app.Activity, text: String) = texts(activity.window.decorView).contains(text)

    fun catalogue(): AutoTypeActivity {
        chooseModel()
        return launch(AutoTypeActivity::class.java, startQuote())
    }
}
