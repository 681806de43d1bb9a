/*
 * Shows a funnel table that drills down through three levels, with a back control that returns up
 * one level at a time. `initView` reads the date range and `bangDanType` from the intent and sets
 * the title. `initListener` then builds the adapter and makes the first request. `funnelLevel`,
 * `groupCode` and `orgCode` are shared state. A tap on a row's name raises the level and records
 * that row's code. Back lowers the level and clears the codes belonging to the deeper levels.
 * Every change refetches the data through `initAuthApi`, which builds its query from the current
 * values of these fields.
 */
package com.zentafen.mcr_s5.activity.main

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.binding.FunnelBackBinding
import com.zentafen.mcr_s5.bean.FunnelSecondBean
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.JsonUtils
import org.json.JSONObject

class HomeFunnelSecondActivity : BaseActivity<FunnelBackBinding>() {
    private var startDate: String? = null
    private var endDate: String? = null
    /**
     * The names do not match how the fields are used. `startDate` is sent as `CREATE_TIME_TYPE`,
     * `endDate` as `CREATE_START_TIME` and `endTime` as `CREATE_END_TIME`.
     */
    private var endTime: String? = null
    // Drill-down depth, sent as tableType; 2 is the deepest level
    private var funnelLevel = 0
    /**
     * This value is sent on every request and also chooses the toolbar title in `initView`.
     */
    private var bangDanType:String?=null
    /**
     * `groupCode` is set on the step to level 1 and `orgCode` on the step to level 2. Going back
     * clears them to empty strings, which drops their parameters from the query.
     */
    private var groupCode: String? = null
    private var orgCode: String? = null

    private var adapter: FunnelListAdapter? = null
    /**
     * Every successful response replaces this reference with a freshly parsed list, which
     * `setList` then gives to the adapter.
     */
    private var items = ArrayList<FunnelSecondBean>()

    private fun initAuthApi() {
        // Empty or null codes and dates leave their parameters out. Each date value gets a time
        // appended. For example, at level 1 with group code G and start value D, the query holds
        // `tableType=1`, `C_GRPCODE=G` and `CREATE_START_TIME=D 00:00:00`, and the end value gets
        // ` 23:59:59`.
        val url = "http://203.0.113.10:70/prod-api/api/crm/portal/funnelXq?tableType=" + funnelLevel + "&bangDanType=" + bangDanType+
                (if (TextUtils.isEmpty(groupCode)) "" else "&C_GRPCODE="+groupCode) +
                (if (TextUtils.isEmpty(orgCode)) "" else "&C_ORGCODE="+orgCode) +
                (if (TextUtils.isEmpty(startDate)) "" else "&CREATE_TIME_TYPE="+startDate) +
                (if (TextUtils.isEmpty(endDate)) "" else "&CREATE_START_TIME="+ endDate +" 00:00:00") +
                (if (TextUtils.isEmpty(endTime)) "" else "&CREATE_END_TIME="+ endTime +" 23:59:59")
        // The progress helper is dismissed in the callback before `success` is checked, so it
        // closes whether the request succeeds or fails.
        helper?.show(contextt)
        ApiRequestManager.getInstance()
            .getRequest(
                authApiService,
                url,
                ResponseObserver(
                    contextt!!,
                    ResponseObserver.ResponseListener { response: JSONObject, success: Boolean ->
                        helper?.dismiss()
                        if (success) {
                            val jsonStr = response.getString("data")
                            items = JsonUtils.fromJsonList<FunnelSecondBean>(
                                    jsonStr,
                                    FunnelSecondBean::class.java
                                )

                            adapter?.setList(items)
                        }
                    }
                )
            )

    }

    private fun initApi() {
        // The adapter starts out over the empty initial list. Rows appear only after the first
        // response.
        adapter = FunnelListAdapter(R.layout.recycler_item_funnel_second, items)
        findViewById<RecyclerView>(R.id.funnel_list).setLayoutManager(LinearLayoutManager(contextt))
        findViewById<RecyclerView>(R.id.funnel_list).adapter = adapter
    }

    override fun initListener() {
        initApi()
        initAuthApi()
    }

    override fun initData() {

        // The back control is wired here. Its visibility is managed only by `onBackClick` and
        // `onItemClick`.
        findViewById<TextView>(R.id.tv_funnel_back).setOnClickListener {
            onBackClick(it)
        }
    }

    override fun initView() {
        // Each extra is read as a string and may be null. A null value is treated like an empty
        // one when the URL is built.
        startDate  = intent.getStringExtra("CREATE_TIME_TYPE")
        endDate = intent.getStringExtra("CREATE_START_TIME")
        endTime = intent.getStringExtra("CREATE_END_TIME")
        bangDanType = intent.getStringExtra("bangDanType")
        // A `bangDanType` outside "1" to "18" matches no branch and leaves the title as it was.
        when (bangDanType) {
            "1" -> {
                val title =
                    findViewById<TextView>(R.id.headtoolbar_title)
                title.setText("全域流量-到店流量")
            }

            "2" -> {
                val title =
                    findViewById<TextView>(R.id.headtoolbar_title)
                title.setText("全域流量-网络推广")
            }

            "3" -> {
                val title =
                    findViewById<TextView>(R.id.headtoolbar_title)
                title.setText("全域流量-私域运营")
            }

            "4" -> {
                val title =
                    findViewById<TextView>(R.id.headtoolbar_title)
                title.setText("意向客户-到店流量")

            }

            "5" -> {
                val title =
                    findViewById<TextView>(R.id.headtoolbar_title)
                title.setText("意向客户-网络推广")

            }

            "6" -> {
                val title =
                    findViewById<TextView>(R.id.headtoolbar_title)
                title.setText("意向客户-私域运营")

            }

            "7" -> {
                val title =
                    findViewById<TextView>(R.id.headtoolbar_title)
                title.setText("到店-到店流量")
            }

            "8" -> {
                val title =
                    findViewById<TextView>(R.id.headtoolbar_title)
                title.setText("到店-网络推广")

            }

            "9" -> {
                val title =
                    findViewById<TextView>(R.id.headtoolbar_title)
                title.setText("到店-私域运营")

            }

            "10" -> {
                val title =
                    findViewById<TextView>(R.id.headtoolbar_title)
                title.setText("订单-到店流量")

            }

            "11" -> {
                val title =
                    findViewById<TextView>(R.id.headtoolbar_title)
                title.setText("订单-网络推广")

            }

            "12" -> {
                val title =
                    findViewById<TextView>(R.id.headtoolbar_title)
                title.setText("订单-私域运营")

            }

            "13" -> {
                val title =
                    findViewById<TextView>(R.id.headtoolbar_title)
                title.setText("全款-到店流量")

            }

            "14" -> {
                val title =
                    findViewById<TextView>(R.id.headtoolbar_title)
                title.setText("全款-网络推广")

            }

            "15" -> {
                val title =
                    findViewById<TextView>(R.id.headtoolbar_title)
                title.setText("全款-私域运营")

            }

            "16" -> {
                val title =
                    findViewById<TextView>(R.id.headtoolbar_title)
                title.setText("交付-到店流量")

            }

            "17" -> {
                val title =
                    findViewById<TextView>(R.id.headtoolbar_title)
                title.setText("交付-网络推广")

            }

            "18" -> {
                val title =
                    findViewById<TextView>(R.id.headtoolbar_title)
                title.setText("交付-私域运营")

            }
        }
    }

    private fun onBackClick(v: View) {
        // From level 2, back goes to level 1, clears only `orgCode` and keeps `groupCode`, so the
        // region rows for that group reload. From level 1 it goes to level 0 and clears both
        // codes. No other level refetches.
        funnelLevel--
        if (funnelLevel == 0) {
            findViewById<TextView>(R.id.tv_funnel_back).visibility = View.GONE
            groupCode = ""
            orgCode = ""
            initAuthApi()
        } else if (funnelLevel == 1) {
            findViewById<TextView>(R.id.tv_funnel_back).visibility = View.VISIBLE
            orgCode = ""
            initAuthApi()
        }

    }


    private inner class FunnelListAdapter(layoutResId: Int, data: MutableList<FunnelSecondBean>) :
        BaseQuickAdapter<FunnelSecondBean, BaseViewHolder>(layoutResId, data) {
        protected override fun convert(helper: BaseViewHolder, item: FunnelSecondBean) {
            // Column values are the odd-indexed children of the row
            val itemFunnel = helper.getView<LinearLayout>(R.id.item_funnel)
            (itemFunnel.getChildAt(1) as TextView).text = item.name
            (itemFunnel.getChildAt(3) as TextView).text = item.qyll
            (itemFunnel.getChildAt(5) as TextView).text = item.yxkh
            (itemFunnel.getChildAt(7) as TextView).text = item.daodian
            (itemFunnel.getChildAt(9) as TextView).text = item.dingdan
            (itemFunnel.getChildAt(11) as TextView).text = item.qk
            (itemFunnel.getChildAt(13) as TextView).text = item.jf
            // A blue name marks rows that can still drill down. At level 2 the name is gray
            // because `onItemClick` ignores taps there.
            if (funnelLevel != 2) {
                (itemFunnel.getChildAt(1) as TextView).setTextColor(
                    resources.getColor(
                        R.color.blue,
                        null
                    )
                )
            } else {
                (itemFunnel.getChildAt(1) as TextView).setTextColor(
                    resources.getColor(
                        R.color.gray1,
                        null
                    )
                )
            }
            // The listener is set again on every bind. This keeps it tied to the row's current
            // item when views are recycled.
            itemFunnel.getChildAt(1).setOnClickListener { v: View? -> onItemClick(item, v) }
        }


        private fun onItemClick(item: FunnelSecondBean, v: View?) {
            // At level 0, a tap stores the row's code as `groupCode`, moves to level 1 and
            // relabels the column. At level 1, a tap stores `orgCode` and moves to level 2. Each
            // step shows the back control and refetches.
            if (funnelLevel != 2) {
                funnelLevel++
                if (funnelLevel == 1) {
                    findViewById<TextView>(R.id.tv_funnel_name).text = "区域"
                    groupCode = item.code
                    findViewById<TextView>(R.id.tv_funnel_back).visibility = View.VISIBLE
                } else if (funnelLevel == 2) {
                    findViewById<TextView>(R.id.tv_funnel_name).text = "门店"
                    orgCode = item.code
                    findViewById<TextView>(R.id.tv_funnel_back).visibility = View.VISIBLE
                }
                initAuthApi()
            }

        }
    }

    override fun inflateBinding(): FunnelBackBinding {
        return FunnelBackBinding.inflate(layoutInflater)
    }

}
