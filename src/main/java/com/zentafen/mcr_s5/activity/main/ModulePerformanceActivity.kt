/*
 * Fetches performance data for the current year and month and shows it in two vertically scrolling
 * lists. When a successful response arrives, its rows are parsed into two shared lists. Those
 * lists then feed two fresh adapters: one for the combined home list and one for the name-only
 * sale list. initData attaches the scroll listener before any adapter exists, and initListener
 * starts the request. Scrolling the home list is forwarded to the sale list, so that rows at the
 * same index stay side by side.
 */
package com.zentafen.mcr_s5.activity.main

import android.view.View
import android.widget.HorizontalScrollView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.adapter.HomePerformanceAdapter
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.bean.HomePerformanceBean
import com.zentafen.mcr_s5.binding.SimpleLinearBinding
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.Tools
import org.json.JSONException
import org.json.JSONObject
import java.util.ArrayList
import java.util.Calendar

/**
 * Shows the performance progress of the current month.
 */
class ModulePerformanceActivity : BaseActivity<SimpleLinearBinding>() {

    /**
     * Raw rows from the response, shared by both adapters so that index n means the same record in
     * each list.
     */
    private val jsonItems: MutableList<JSONObject> = ArrayList()
    /**
     * Flattened group and child entries, one bean per child, passed only to
     * HomePerformanceAdapter.
     */
    private val homeItems: MutableList<HomePerformanceBean> = ArrayList()

    private fun initAuthApi() {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.MONTH, 0)
        val currentYear = calendar.get(Calendar.YEAR)
        // Calendar.MONTH counts from zero, hence the +1; a single-digit month is padded, so 3
        // becomes "03", while 10 stays "10".
        val currentMonth = calendar.get(Calendar.MONTH) + 1
        val url =
            "http://203.0.113.10:70/prod-api/api/crm/portal/jxInfo?tableType=4&C_YEARMONTH=$currentYear-" + if (currentMonth.toString().length == 1) "0${currentMonth}" else currentMonth
        ApiRequestManager.getInstance().getRequest(authApiService, url, ResponseObserver(context!!, object : ResponseObserver.ResponseListener {
            override fun onResponse(jsonObject: JSONObject, success: Boolean) {
                if (success) {
                    // Both lists are emptied first, so that a repeated successful response
                    // replaces the rows rather than appending to them.
                    jsonItems.clear()
                    homeItems.clear()
                    val typeList = jsonObject.getJSONObject("data")
                            .getJSONArray("typeList")
                    val a821PojoList = jsonObject.getJSONObject("data")
                            .getJSONArray("a821PojoList")
                    val saleSize = a821PojoList.length()
                    for (i in 0 until saleSize) {
                        val obj = a821PojoList.getJSONObject(i)
                        jsonItems.add(obj)
                    }
                    val typeListSize = typeList.length()
                    // Children are flattened across groups, and each bean copies its parent's
                    // value into groupValue; two groups with 3 and 2 children give 5 beans in
                    // group order.
                    for (i in 0 until typeListSize) {
                        val children = typeList.getJSONObject(i)
                                .getJSONArray("children")
                        val childrenSize = children.length()
                        for (j in 0 until childrenSize) {
                            val bean = HomePerformanceBean()
                            bean.groupValue = typeList.getJSONObject(i)
                                    .getString("value")
                            bean.label = children.getJSONObject(j)
                                    .getString("label")
                            bean.value = children.getJSONObject(j)
                                    .getString("value")
                            homeItems.add(bean)
                        }
                    }
                    // New adapters are built on every successful response and replace any previous
                    // ones on the same RecyclerViews.
                    val adapter = HomePerformanceAdapter(R.layout.home_performance_adapter_item, jsonItems, homeItems)
                    findViewById<RecyclerView>(R.id.rl_home_perspective).setLayoutManager(LinearLayoutManager(context))
                    findViewById<RecyclerView>(R.id.rl_home_perspective).adapter = adapter
                    val saleAdapter = PerformanceSaleAdapter(R.layout.performance_sale_adapter_item, jsonItems)
                    findViewById<RecyclerView>(R.id.rl_sale_perspective).setLayoutManager(LinearLayoutManager(context))
                    findViewById<RecyclerView>(R.id.rl_sale_perspective).adapter = saleAdapter
                }
            }
        }))
    }

    override fun initListener() {
        // The callback given to Tools.setTimer with 100 scrolls the horizontal container back to
        // its left edge. After that callback is set up, the request is started.
        Tools.setTimer(context!!, object : Tools.Companion.TimeCallBack {
            override fun isssucess() {
                findViewById<HorizontalScrollView>(R.id.hsv).fullScroll(View.FOCUS_LEFT)
            }
        }, 100)
        initAuthApi()
    }

    override fun initData() {
        // Keeps the sale list scrolled in step with the home list.
        findViewById<RecyclerView>(R.id.rl_home_perspective).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The home list's exact pixel deltas are applied to the sale list, so both keep
                // the same scroll offset as long as their content heights match.
                findViewById<RecyclerView>(R.id.rl_sale_perspective).scrollBy(dx, dy)
            }
        })

    }

    override fun initView() {
        findViewById<TextView>(R.id.headtoolbar_title).text = "绩效进度"

    }

    override fun getViewBinding(): SimpleLinearBinding {
        return SimpleLinearBinding.inflate(layoutInflater)
    }

    /**
     * Binds only the name field of each raw row.
     */
    private class PerformanceSaleAdapter(layoutResId: Int, data: MutableList<JSONObject>) : BaseQuickAdapter<JSONObject, BaseViewHolder>(layoutResId, data) {
        override fun convert(holder: BaseViewHolder, item: JSONObject) {
            try {
                // If the key is missing, the JSONException is caught and printed, and the row
                // keeps whatever text its layout already has.
                holder.setText(R.id.perspective_sale_name_tv, item.getString("C_U03100_C_NAME"))
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }
}
