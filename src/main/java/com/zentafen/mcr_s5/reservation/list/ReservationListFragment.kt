/*
 * Shows a paged, grouped list of reservations behind a drop-down filter bar and a funnel dialog,
 * and refreshes it whenever a filter, pull-to-refresh or scroll to the end asks for it. Every
 * filter is kept in a fragment field, and initBasicApiService folds them all into one JSON POST
 * body. Each response page holds groups, each with a total title and its items. The items are
 * flattened into the shared items list, and the index where each group starts is recorded in
 * dateKeys for the floating title decoration. initDropDownMenu has to run first, since it supplies
 * the RecyclerView and SwipeRefreshLayout that the list setup, the listeners and the request all
 * use.
 */
package com.zentafen.mcr_s5.reservation.list

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.reserve.ReservationDetailActivity
import com.zentafen.mcr_s5.activity.reserve.ReservationPerspectiveActivity
import com.zentafen.mcr_s5.adapter.FilterOptions
import com.zentafen.mcr_s5.base.BaseFragment
import com.zentafen.mcr_s5.binding.FunnelBinding2
import com.zentafen.mcr_s5.bean.FunnelDialogEntity
import com.zentafen.mcr_s5.bean.ReservationEntity
import com.zentafen.mcr_s5.bean.ReservationItemEntity
import com.zentafen.mcr_s5.custom.FunnelDialog
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.ChooseImageUtils
import com.zentafen.mcr_s5.utils.DropDownMenuUtils
import com.zentafen.mcr_s5.utils.FloatingItemDecoration
import com.zentafen.mcr_s5.utils.JsonUtils
import com.zentafen.mcr_s5.utils.swipeback.SwipeMenuLayout
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

/**
 * sortIndex defaults to "0" when the no-argument constructor is used; the secondary constructor
 * sets it, and it decides the fourth filter header and is sent with every request as I_SORTIDX.
 */
class ReservationListFragment() : BaseFragment<FunnelBinding2>() {

    /**
     * Built over the same items list that the response handler appends to, so later pages only
     * need notifyDataSetChanged.
     */
    private var adapter: ReservationAdapter? = null
    private var itemDecoration: FloatingItemDecoration? = null
    private var dropDownMenu: DropDownMenuUtils? = null
    private var recyclerView: RecyclerView? = null
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    private var funnelDialog: FunnelDialog? = null
    /**
     * Title of the last group already added, carried across pages, so that a group split over two
     * pages gets its title only once.
     */
    private var lastTotal: String? = null
    /**
     * One-based page counter; reset to 1 by every filter change or refresh, and raised by
     * load-more.
     */
    private var pageNum = 1
    private val items: MutableList<ReservationItemEntity> = mutableListOf()
    /**
     * Maps the position in items where a group starts to that group's title;
     * FloatingItemDecoration draws a header at each key.
     */
    private val dateKeys: HashMap<Int, String> = HashMap()


    private var createTimeType: String? = null
    private var ownerRoleId: String? = null
    private var ddType: String? = null
    private var isArriveShop: String? = null
    private var bookTimeType: String? = null
    private var bookStartTime: String? = null
    private var bookEndTime: String? = null
    private var arriveTimeType: String? = null
    private var arriveStartTime: String? = null
    private var arriveEndTime: String? = null
    private var searchKeyword: String? = null
    /**
     * Key/value pairs from the funnel dialog, merged into the request body last so they override
     * any request field with the same key.
     */
    private val filterParams: HashMap<String, Any> = HashMap()
    private var sortIndex: String = "0"
    private var totalCount: String? = null

    constructor(sortIndex: String) : this() {
        this.sortIndex = sortIndex
    }

    override fun createBinding(): FunnelBinding2 {
        return FunnelBinding2.inflate(layoutInflater)
    }

    /**
     * Sends the current page with all filters and merges the reply into items; page 1 replaces the
     * list, later pages append.
     */
    private fun initBasicApiService() {
        swipeRefreshLayout?.isRefreshing = true

        // Null filters are left out of the JSON by Gson's default settings, so unset filters are
        // simply not sent.
        val dataMap: HashMap<String, Any?> = HashMap()
        dataMap["pageNum"] = pageNum
        dataMap["pageSize"] = 10.toString()
        dataMap["IS_ARRIVE_SHOP"] = isArriveShop
        dataMap["C_OWNER_ROLEID"] = ownerRoleId
        dataMap["DD_TYPE"] = ddType
        dataMap["BOOK_TIME_TYPE"] = bookTimeType
        dataMap["CREATE_TIME_TYPE"] = createTimeType
        dataMap["ARRIVE_TIME_TYPE"] = arriveTimeType
        dataMap["ARRIVE_START_TIME"] = arriveStartTime
        dataMap["ARRIVE_END_TIME"] = arriveEndTime
        dataMap["BOOK_START_TIME"] = bookStartTime
        dataMap["BOOK_END_TIME"] = bookEndTime
        dataMap["SEARCH_NAMEORCONTACT"] = searchKeyword
        dataMap["I_SORTIDX"] = sortIndex
        dataMap["C_LOCCODE"] = locCode
        dataMap.putAll(filterParams)

        val json = Gson().toJson(dataMap)
        val jsonBody = RequestBody.create(MediaType.parse("application/json"), json)
        ApiRequestManager.getInstance().postRequest(
            apiService, "http://203.0.113.10:70/prod-api/api/crm/a416Yy/list", jsonBody,
            ResponseObserver(context3!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(jsonObject: JSONObject, isSuccess: Boolean) {
                    // Stops the spinner whatever the outcome; the !! means the drop-down menu must
                    // already have supplied the refresh layout.
                    swipeRefreshLayout!!.isRefreshing = false
                    if (isSuccess) {
                        if (pageNum == 1) {
                            items.clear()
                            dateKeys.clear()
                            // Clearing the last title on page 1 lets the group titles start over
                            // along with the list.
                            lastTotal = ""
                        }
                        // optString gives an empty string when countNumber is missing, so the
                        // label then shows no number.
                        totalCount =
                            jsonObject.getJSONObject("data").optString("countNumber")
                        binding?.customerCountText?.text = "总计:${totalCount}"
                        val content = jsonObject.getJSONObject("data").getString("content")
                        val tempList =
                            JsonUtils.fromJsonList(content, ReservationEntity::class.java)
                        // Counts groups, not items, so a page whose groups hold no items still
                        // counts as non-empty.
                        val pageSize = tempList.size

                        // 遍历 data 中的每个 ReservationEntity 实例
                        for (i in tempList) {
                            // 检查 total 是否改变，如果改变则记录分组标题
                            if (!i.total.equals(lastTotal)) {
                                // Example: groups A with 3 items and B with 2 give keys {0: A, 3:
                                // B}; if the next page starts with B again, no key is added at 5.
                                dateKeys[items.size] = i.total.toString()
                            }

                            // 遍历 content 添加到 items
                            i.content!!.forEach { itemEntity ->
                                itemEntity?.let { items.add(it) }
                            }
                        }

                        // 设置 itemDecoration 的键值
                        itemDecoration!!.setKeys(dateKeys)

                        if (tempList.isNotEmpty()) {
                            lastTotal = tempList[tempList.size - 1].total
                        }

                        // An empty page ends load-more, so the footer stops asking for further
                        // pages.
                        if (pageSize == 0) {
                            adapter?.notifyDataSetChanged()
                            adapter?.loadMoreModule?.loadMoreEnd()
                        } else {
                            if (pageNum == 1) {
                                adapter?.setList(items)
                            }
                            adapter?.notifyDataSetChanged()
                            adapter?.loadMoreModule?.loadMoreComplete()
                        }
                    } else if (pageNum > 1) {
                        // Load-more raised pageNum before the call, so a failed page is undone and
                        // the same page is asked for again on retry.
                        pageNum--
                        adapter?.loadMoreModule?.loadMoreFail()
                    }
                }

            })
        )


    }

    /**
     * Binds one reservation item to a row: labels, arrival-state colour, the time part of the
     * booking, and either the avatar image or the first letter of the name.
     */
    private class ReservationAdapter(layoutResId: Int, data: MutableList<ReservationItemEntity>) :
        BaseQuickAdapter<ReservationItemEntity, BaseViewHolder>(layoutResId, data), LoadMoreModule {
        @SuppressLint("SetTextI18n")
        override fun convert(
            holder: BaseViewHolder,
            item: ReservationItemEntity
        ) {
            val sexImage = holder.getView<ImageView>(R.id.sexImage)
            // Two dictionary names joined by a space; a null name becomes empty rather than the
            // text null.
            holder.setText(R.id.name_tv, "${item.C_MODEFOLLOW_DD_NAME ?: ""} ${item.C_ISDRIVE_DD_NAME ?: ""}")
            holder.setText(R.id.ownerName_tv, item.USER_NAME)
            holder.setText(R.id.flag_tv, item.IS_ARRIVE_SHOP)
            sexImage.setImageResource(ChooseImageUtils.returnSex(item.C_SEX_DD_NAME))
            holder.setVisible(R.id.reservation_list_fragment_06a3, true)
            //客户名称
            holder.setText(R.id.person_name_tv, item.C_A41500_C_NAME)
            //预约时间
            val timeArr: Int = item.D_BOOK_TIME?.split(" ")?.size ?: 0
            // Only a value containing a space is split, and the second token is shown, such as the
            // clock part of a day-and-time value; a value without a space is shown whole.
            if (timeArr > 1) {
                val timeStr: String? = item.D_BOOK_TIME?.split(" ")?.get(1)
                holder.setText(R.id.reservation_list_fragment_06a3, timeStr)
            } else {
                holder.setText(R.id.reservation_list_fragment_06a3, item.D_BOOK_TIME)
            }
            holder.setVisible(R.id.reservation_list_fragment_0572, true)
            holder.setText(R.id.color_type_tv, "${item.C_YS_DD_NAME ?: ""} ${item.C_PAYMENT_DD_NAME ?: ""}")
            val swipeLayout= holder.getView<SwipeMenuLayout>(R.id.swipeLayout)
            val headImage = holder.getView<ImageView>(R.id.reservation_list_fragment_0257)
            // 没有头像时显示客户名称首字
            if (item.C_HEADIMGURL.equals("")) {
                holder.setVisible(R.id.reservation_list_fragment_0257, false)
                holder.setVisible(R.id.reservation_list_fragment_052c, true)
                // take(1) gives the first character, or empty for an empty name; a null name
                // leaves the text null.
                holder.setText(R.id.reservation_list_fragment_052c, item.C_A41500_C_NAME?.take(1))
            } else {
                holder.setVisible(R.id.reservation_list_fragment_0257, true)
                holder.setVisible(R.id.reservation_list_fragment_052c, false)
                Glide.with(context).load(item.C_HEADIMGURL).placeholder(R.mipmap.icon_mine_head_default)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(10))).into(headImage)
            }
            // Arrived and visited states are green, cancelled is red, and any other value, null
            // included, is blue.
            when (item.IS_ARRIVE_SHOP) {
                "已到店" -> {
                    holder.setTextColor(R.id.flag_tv, context.resources.getColor(R.color.gree, null))
                }
                "已取消" -> {
                    holder.setTextColor(R.id.flag_tv, context.resources.getColor(R.color.red, null))
                }
                "已上门" -> {
                    holder.setTextColor(R.id.flag_tv, context.resources.getColor(R.color.gree, null))
                }
                else -> {
                    holder.setTextColor(R.id.flag_tv, context.resources.getColor(R.color.blue, null))
                }
            }
            // Rows use the swipe layout but are never allowed to swipe open.
            swipeLayout.setSwipeEnable(false)

        }

    }




    /**
     * Uses the recyclerView set by initDropDownMenu; if that has not run, the safe calls skip
     * attaching the decoration, layout manager and adapter.
     */
    private fun initRecyclerView() {
        //添加日期分割线
        itemDecoration = FloatingItemDecoration(context3, Color.GRAY, 0F, 0F)
        // Group title height is 25dp converted to pixels for the current screen density.
        itemDecoration?.setmTitleHeight(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                25F,
                resources.displayMetrics
            ).toInt()
        )
        recyclerView?.addItemDecoration(itemDecoration!!)
        recyclerView?.layoutManager = LinearLayoutManager(context3)
        //关联视图和数据
        adapter = ReservationAdapter(R.layout.item_reservation, items)
        adapter?.addChildClickViewIds(R.id.lin_lay)
        // The empty view is inflated against the RecyclerView's parent, so the parent has to be a
        // ViewGroup by this point.
        adapter?.setEmptyView(
            layoutInflater.inflate(R.layout.empty_view2, recyclerView?.parent as ViewGroup, false)
        )
        // 启用自动加载下一页
        adapter?.loadMoreModule?.isAutoLoadMore = true
        recyclerView?.adapter = adapter

        //上拉加载
        adapter?.loadMoreModule?.setOnLoadMoreListener {
            // Raised before the request; the failure branch of the response lowers it again.
            pageNum++
            initBasicApiService()
        }


        //跳转到详情页面
        adapter?.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.lin_lay -> {
                    // position indexes items directly, which holds because the adapter shows
                    // exactly the items list.
                    val intent = Intent(context3, ReservationDetailActivity::class.java)
                    intent.putExtra(
                        "ReservationId",
                        items[position].C_ID
                    )
                    startActivityForResult(
                        intent,
                        114
                    )
                }
            }
        }

    }


    /**
     * Builds the four-column filter bar and takes the list's RecyclerView and refresh layout from
     * it; every selection resets to page 1 and reloads.
     */
    private fun initDropDownMenu() {
        //设置筛选条菜单目
        val headers = arrayOf(
            "员工",
            "状态",
            "预约时间",
            if ("0" == sortIndex) "到店时间" else "上门时间"
        )
        // One entry per header; the second entry changes with sortIndex in the same way as the
        // fourth header.
        val colors = intArrayOf(
            1,
            if ("0" == sortIndex) 1 or 2 or 4 or 16 else 1 or 16 or 32 or 64 or 256,
            0,
            0
        )
        dropDownMenu = DropDownMenuUtils(this, colors).setHeaders(headers)
        // initDropDownMenu returns the menu that owns the list views, and it replaces the builder
        // reference.
        dropDownMenu = dropDownMenu!!.initDropDownMenu(binding?.dropDownMenu)
        swipeRefreshLayout = dropDownMenu?.swipeRefreshLayout
        recyclerView = dropDownMenu?.recyclerView
        // For the staff column the selection arrives as startValue, while the status column uses
        // value.
        dropDownMenu?.setOnClickListener { title, value, startValue, endValue ->
            // 在处理点击事件之前刷新一下
            swipeRefreshLayout?.isRefreshing = true
            when (title) {
                "员工" -> ownerRoleId = startValue
                "状态" -> isArriveShop = value
                "预约时间" -> {
                    bookTimeType = value
                    bookStartTime = startValue
                    bookEndTime = endValue
                }

                "到店时间" -> {
                    arriveTimeType = value
                    arriveStartTime = startValue
                    arriveEndTime = endValue
                }

                "上门时间" -> {
                    arriveTimeType = value
                    arriveStartTime = startValue
                    arriveEndTime = endValue
                }
            }
            pageNum = 1
            initBasicApiService()

        }
    }

    /**
     * Offers one creation-time filter, and each confirmed selection completely replaces
     * filterParams.
     */
    private fun initFunnelDialog() {
        val data: MutableList<FunnelDialogEntity> = mutableListOf()
        data.add(
            FunnelDialogEntity(
                "创建时间",
                FilterOptions.addAllItemsType,
                "CREATE_TIME",
                "START_TIME",
                "END_TIME"
            )
        )
        funnelDialog = FunnelDialog(
            this, data
        )
        funnelDialog?.setOnSelectListener(object : FunnelDialog.OnSelectListener {
            override fun onSelected(listHashMap: HashMap<String, Any>) {
                // Clearing first drops keys that the new selection no longer contains.
                filterParams.clear() // 清除旧的筛选值
                filterParams.putAll(listHashMap) // 添加新的筛选值
                pageNum = 1
                initBasicApiService()
            }
        })
    }


    /**
     * The perspective button stays visible when sharedPreferences is null and is hidden only when
     * the app-code check returns false.
     */
    override fun initData() {
        if (sharedPreferences != null && !sharedPreferences!!.getAppCode("crm:a416:perspective")) {
            binding?.perspectiveImage?.visibility = View.GONE
        }
        initRecyclerView()
        initBasicApiService()
    }

    override fun initListener() {
        // The !! requires initDropDownMenu to have run already, because the refresh layout comes
        // from the drop-down menu.
        setupRefreshLayout(swipeRefreshLayout!!) {
            pageNum = 1
            initBasicApiService()
        }

        binding?.perspectiveImage?.setOnClickListener {
            // Passes the bar filters, the funnel filters and the launch-time filters as three
            // separate extras so the perspective page can rebuild the same query.
            val topScreen: HashMap<String, String?> = HashMap()
            topScreen["C_OWNER_ROLEID"] = ownerRoleId
            topScreen["IS_ARRIVE_SHOP"] = isArriveShop
            topScreen["BOOK_TIME_TYPE"] = bookTimeType
            topScreen["BOOK_START_TIME"] = bookStartTime
            topScreen["BOOK_END_TIME"] = bookEndTime
            topScreen["ARRIVE_TIME_TYPE"] = arriveTimeType
            topScreen["ARRIVE_START_TIME"] = arriveStartTime
            topScreen["ARRIVE_END_TIME"] = arriveEndTime
            topScreen["I_SORTIDX"] = sortIndex

            val otherScreen: HashMap<String, String?> = HashMap()
            otherScreen["CREATE_TIME_TYPE"] = createTimeType
            otherScreen["DD_TYPE"] = ddType
            //跳转到透视页面
            val intent = Intent(requireContext(), ReservationPerspectiveActivity::class.java)
            intent.putExtra("topScreen", topScreen)
            intent.putExtra("hashScreen", filterParams)
            intent.putExtra("otherScreen", otherScreen)
            startActivity(intent)

        }

        //漏斗筛选
        binding?.funnelLayout?.setOnClickListener {
            // The dialog is created on first use and reused after that, so its listener is
            // registered only once.
            if (funnelDialog == null) {
                initFunnelDialog()
            }
            funnelDialog?.show()
        }


    }


    /**
     * Seeds the filters from the host activity's intent before the menu is built; the staff filter
     * is read from the extra USER_ID.
     */
    override fun initView() {
        createTimeType = getActivity()?.intent?.getStringExtra("CREATE_TIME_TYPE")
        bookTimeType = getActivity()?.intent?.getStringExtra("BOOK_TIME_TYPE")
        isArriveShop = getActivity()?.intent?.getStringExtra("IS_ARRIVE_SHOP")
        arriveTimeType = getActivity()?.intent?.getStringExtra("ARRIVE_TIME_TYPE")
        ownerRoleId = getActivity()?.intent?.getStringExtra("USER_ID")
        ddType = getActivity()?.intent?.getStringExtra("DD_TYPE")
        bookStartTime = getActivity()?.intent?.getStringExtra("BOOK_START_TIME")
        bookEndTime = getActivity()?.intent?.getStringExtra("BOOK_END_TIME")
        initDropDownMenu()
    }


    /**
     * Re-reads the search keyword from the host intent on every lazy load, and reloads only once
     * the menu has supplied the refresh layout.
     */
    override fun onLazyLoad() {
        super.onLazyLoad()
        if (getActivity() != null) {
            searchKeyword = getActivity()?.intent?.getStringExtra("SEARCH_NAMEORCONTACT")
        }
        if (swipeRefreshLayout != null) {
            pageNum = 1
            initBasicApiService()
        }
    }
}
