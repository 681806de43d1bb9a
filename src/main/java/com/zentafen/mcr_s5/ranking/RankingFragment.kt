/*
 * Shows one ranking, chosen by rankType, as a list with a header row, filled by a GET request
 * whose query carries three drop-down filter values. initView builds the drop-down menu and takes
 * the swipe-refresh layout and recycler view from it, so it has to run before initData and
 * initListener, which use those views. Each menu pick stores its value in typeFilter, timeFilter
 * or rangeFilter and reloads; pull-to-refresh and onLazyLoad reload as well. Each successful
 * response replaces dataList and the adapter's list.
 */
package com.zentafen.mcr_s5.ranking

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.base.BaseFragment
import com.zentafen.mcr_s5.binding.FunnelFilterBinding
import com.zentafen.mcr_s5.bean.MoneyDayEntity
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.DropDownMenuUtils
import com.zentafen.mcr_s5.utils.JsonUtils
import org.json.JSONObject

/**
 * rankType is sent as bangDanType, picks the menu's type list in initView and picks the header's
 * second label; it defaults to 0.
 */
class RankingFragment(private var rankType: Int = 0) : BaseFragment<FunnelFilterBinding>() {
    private var recyclerView: RecyclerView? = null
    private var refreshLayout: SwipeRefreshLayout? = null
    private var dropDownMenu: DropDownMenuUtils? = null
    private var adapter: RankAdapter? = null
    /**
     * The three filters are sent as query values exactly as stored; menu picks overwrite them with
     * the selected id.
     */
    private var typeFilter = "0"
    private var timeFilter = "3"
    private var rangeFilter = "2"

    /**
     * Starts empty so the adapter is created over an empty list; each successful load assigns a
     * new list.
     */
    private var dataList: MutableList<MoneyDayEntity> = mutableListOf()
    override fun onLazyLoad() {
        super.onLazyLoad()
        // A lazy load only requests data when permission is set.
        if (permission != null) {

            initBasicApiService()
        }
    }

    private fun initBasicApiService() {
        // Only when rangeFilter is "2" is C_LOCCODE appended. With rankType 1 and the defaults,
        // the query is bangDanType=1&bangDanTypeChild=0&CREATE_TIME_TYPE=3&tableType=2 plus
        // C_LOCCODE.
        val href = if ("2" == rangeFilter) "http://203.0.113.10:70/prod-api/api/crm/portal/bangDanList?bangDanType=${rankType}&bangDanTypeChild=${typeFilter}&CREATE_TIME_TYPE=${timeFilter}&tableType=${rangeFilter}&C_LOCCODE=${locCode}" else "http://203.0.113.10:70/prod-api/api/crm/portal/bangDanList?bangDanType=${rankType}&bangDanTypeChild=${typeFilter}&CREATE_TIME_TYPE=${timeFilter}&tableType=${rangeFilter}"
        ApiRequestManager.getInstance()
                .getRequest(apiService, href, ResponseObserver(mContext!!, object : ResponseObserver.ResponseListener {
                    override fun onResponse(jsonObject: JSONObject, isSuccess: Boolean) {
                        // The spinner stops on both success and failure, so a failed refresh does
                        // not leave it spinning.
                        refreshLayout?.isRefreshing = false
                        if (isSuccess) {
                            // The "data" field is parsed as a JSON list of MoneyDayEntity and
                            // handed to the adapter, which redraws the rows.
                            dataList = JsonUtils.fromJsonList(jsonObject.getString("data"), MoneyDayEntity::class.java)
                            adapter?.setList(dataList)
                            // Only ranking 4 relabels its second column by type; the other
                            // rankings keep the label set once in setupRecyclerView.
                            if (4 == rankType){
                                adapter?.headerLayout?.findViewById<TextView>(R.id.second)?.apply {
                                    when (typeFilter){
                                        "0" -> text = "线索数"
                                        "1" -> text ="客户数"
                                        "2" -> text ="老客户数"
                                        "3" -> text ="桩脚数"
                                        else -> text = "数量"
                                    }
                                }
                            }
                        }
                    }
                }))
    }

    override fun createBinding(): FunnelFilterBinding =
            FunnelFilterBinding.inflate(layoutInflater)

    override fun initView() {
        // one menu entry per header: range, creation time and the type list of this ranking
        dropDownMenu = DropDownMenuUtils(this, intArrayOf(120, 71, when (rankType) {
                    0 -> 115
                    1 -> 116
                    2 -> 117
                    3 -> 118
                    4 -> 119
                    else -> 0
                }))
                .setHeaders(arrayOf("范围", "创建时间", "类型"))
                .setPostions(intArrayOf(2, 1, 0))
                .initDropDownMenu(binding?.dropDownMenu)!!.apply {
                    // These two assignments are the only place refreshLayout and recyclerView are
                    // set.
                    refreshLayout = swipeRefreshLayout
                    this@RankingFragment.recyclerView = recyclerView
                    setOnClickListener { string, content1, value2, value3 ->
                        onMenuSelected(string, content1, value2, value3)
                    }
                }
    }

    override fun initData() {
        setupRecyclerView()
        initBasicApiService()
    }

    override fun initListener() {
        // refreshLayout!! throws if initView has not set it.
        setupRefreshLayout(refreshLayout!!) { initBasicApiService() }
    }

    /**
     * recyclerView?.parent as ViewGroup throws if recyclerView is null, so initView must have run
     * first.
     */
    private fun setupRecyclerView() {
        recyclerView?.layoutManager = LinearLayoutManager(context)
        adapter = RankAdapter(R.layout.ranking_item, dataList)
        recyclerView?.adapter = adapter
        adapter?.addHeaderView(layoutInflater.inflate(R.layout.ranking_head, recyclerView?.parent as ViewGroup, false).apply {
            findViewById<TextView>(R.id.first).text = "员工"
            findViewById<TextView>(R.id.second).apply {
                // An unknown rankType leaves the label from the layout file.
                when (rankType){
                    0 -> text = "预约数"
                    1 -> text = "跟进数"
                    2 -> text = "逾期数"
                    3 -> text = "订单数"
                    4 -> text = "线索数"
                }
            }
            findViewById<TextView>(R.id.three).text = "门店"
        })
        adapter?.setEmptyView(layoutInflater.inflate(R.layout.empty_layout, recyclerView?.parent as ViewGroup,false))
    }

    /**
     * headText is compared with the labels given to setHeaders; a label that matches none changes
     * no filter but still reloads. Only rId is used.
     */
    private fun onMenuSelected(headText: String?, rId: String, rChecked: String?, radioGroupChecked: String?) {
        when (headText) {
            "范围" -> rangeFilter = rId
            "创建时间" -> timeFilter = rId
            "类型" -> typeFilter = rId
        }
        initBasicApiService()
    }

    private class RankAdapter(layoutResId: Int, data: MutableList<MoneyDayEntity>) : BaseQuickAdapter<MoneyDayEntity, BaseViewHolder>(layoutResId, data) {

        override fun convert(holder: BaseViewHolder, item: MoneyDayEntity) {
            holder.setText(R.id.first, item.C_OWNER_ROLENAME)
                    .setText(R.id.second, item.num)
                    .setText(R.id.three, item.C_LOCNAME)
            val imageSign = holder.getView<ImageView>(R.id.point)
            // the header occupies the first layout position
            val itemPosition = holder.layoutPosition - 1
            // Odd item positions get color d and even ones color g, giving alternating stripes.
            if (itemPosition % 2 != 0) {
                holder.setBackgroundColor(R.id.stackFrom, (context.resources.getColor(R.color.d,null)))
            } else {
                holder.setBackgroundColor(R.id.stackFrom,(context.resources.getColor(R.color.g,null)))
            }
            // Positions 0 to 2 get the first, second and third drawables. Other rows are set to
            // INVISIBLE, which keeps their space and clears the icon left on a recycled holder.
            when (itemPosition) {
                0 -> {
                    holder.setImageResource(R.id.point, R.drawable.first)
                    imageSign.visibility = View.VISIBLE

                }
                1 -> {
                    holder.setImageResource(R.id.point, R.drawable.second)
                    imageSign.visibility = View.VISIBLE

                }
                2 -> {
                    holder.setImageResource(R.id.point, R.drawable.third)
                    imageSign.visibility = View.VISIBLE

                }
                else -> imageSign.visibility = View.INVISIBLE
            }
        }
    }

}
