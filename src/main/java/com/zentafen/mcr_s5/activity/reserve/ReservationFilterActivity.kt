/*
 * Shows a paged reservation list narrowed by filters passed in the launching Intent. Startup reads
 * the filter maps and ids and adds one label chip per chosen filter. It then wires the
 * RecyclerView, its floating group-header decoration and the adapter, and posts the first page
 * request. Each response flattens the returned groups into reservationItems and records in
 * titleMap the index where each new total group starts, which the decoration draws as headers.
 * Load-more raises pageNum and posts again, and a failed later page rolls pageNum back.
 */
package com.zentafen.mcr_s5.activity.reserve

import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.bean.CustomerLabelListBean.CustomerLabelItemBean
import com.zentafen.mcr_s5.bean.ReservationEntity
import com.zentafen.mcr_s5.bean.ReservationItemEntity
import com.zentafen.mcr_s5.binding.FilterBinding2
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.ChooseImageUtils
import com.zentafen.mcr_s5.utils.FloatingItemDecoration
import com.zentafen.mcr_s5.utils.JsonUtils
import com.zentafen.mcr_s5.utils.LableUtils
import com.zentafen.mcr_s5.utils.swipeback.SwipeMenuLayout
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

/**
 * 预约筛选
 */
class ReservationFilterActivity : BaseActivity<FilterBinding2>() {
    /**
     * Overwritten with the data countNumber of every successful response.
     */
    private var selectedKey: String? = null
    private var adapter: ReservationListAdapter? = null

    // 头布局与条目装饰
    private var floatingDecoration: FloatingItemDecoration? = null
    /**
     * Total of the last group on the previous page, so a group that carries on across a page
     * boundary does not get a second header. Page 1 resets it to an empty string.
     */
    private var lastTotal: String? = null // 上次响应的total值

    /**
     * Each of these ids is added to the request body only when it is non-empty.
     */
    private var ownerRoleId: String? = null
    private var statusId: String? = null
    private var clueSourceId: String? = null

    // 传递过来的筛选条件
    private var topScreenFilters = HashMap<String, Any?>()
    /**
     * The three maps are merged in the order top, other, hash, so a key repeated in a later map
     * overwrites the earlier value.
     */
    private var otherScreenFilters = HashMap<String, Any?>()
    private var hashScreenFilters = HashMap<String, Any?>()

    // 请求参数
    private var pageNum: Int = 1

    // 存放预约项
    private val reservationItems = mutableListOf<ReservationItemEntity>()

    // 索引和标题
    private val titleMap = HashMap<Int, String>()

    override fun createBinding(): FilterBinding2 {
        return FilterBinding2.inflate(layoutInflater)
    }

    /**
     * 读取传入的筛选条件并加载数据
     */
    override fun initListener() {
        // 获取传递过来的筛选
        this.topScreenFilters = intent.getSerializableExtra("topScreen") as HashMap<String, Any?>
        this.otherScreenFilters = intent.getSerializableExtra("otherScreen") as HashMap<String, Any?>
        this.hashScreenFilters = intent.getSerializableExtra("hashScreen") as HashMap<String, Any?>

        // 获取筛选的类型
        val type = intent?.getStringExtra("type")
        // Only the "ly" and "status" types set an id and add a chip. Any other value, or a missing
        // one, leaves both ids null, so neither is sent.
        when (type) {
            "ly" -> {
                // 渠道来源
                this.clueSourceId = intent.getStringExtra("C_CLUESOURCE_DD_ID")
                val itemBean = CustomerLabelItemBean()
                itemBean.C_NAME = intent.getStringExtra("C_CLUESOURCE_DD_NAME")
                addFilterLabel(itemBean)
            }

            "status" -> {
                // 客户状态，默认
                this.statusId = intent.getStringExtra("C_STATUS_DD_ID") ?: statusId
                val itemBean = CustomerLabelItemBean()
                itemBean.C_NAME = intent.getStringExtra("C_STATUS_DD_NAME")
                addFilterLabel(itemBean)
            }
        }
        // Read regardless of type, so this can add a second chip next to the type chip.
        this.ownerRoleId = intent?.getStringExtra("C_OWNER_ROLEID")
        if (!TextUtils.isEmpty(this.ownerRoleId)) {
            val itemBean = CustomerLabelItemBean()
            itemBean.C_NAME = intent.getStringExtra("C_OWNER_ROLENAME")
            addFilterLabel(itemBean)
        }
        // initApi must run first, because the response handler dereferences floatingDecoration and
        // adds to the adapter that initApi creates.
        initApi()
        initAuthApi()
    }

    /**
     * Builds the JSON body from the merged filters, paging fields and non-empty ids, then posts
     * it. The handler appends the page to reservationItems and updates the headers and load-more
     * state.
     */
    private fun initAuthApi() {
        val map = HashMap<String, Any?>()
        map.putAll(topScreenFilters)
        map.putAll(otherScreenFilters)
        map.putAll(hashScreenFilters)

        // 添加分页参数
        map["pageNum"] = this.pageNum
        // pageNum is serialized as a number and pageSize as a string, so page 2 gives
        // "pageNum":2,"pageSize":"10".
        map["pageSize"] = "10"

        // 添加负责人、客户状态id和渠道来源id
        if (!TextUtils.isEmpty(this.ownerRoleId)) map["C_OWNER_ROLEID"] = this.ownerRoleId
        // An empty or null id is left out of the body, not sent as an empty value.
        if (!TextUtils.isEmpty(this.statusId)) map["C_STATUS_DD_ID"] = this.statusId
        if (!TextUtils.isEmpty(this.clueSourceId)) map["C_CLUESOURCE_DD_ID"] = this.clueSourceId

        // 转换为RequestBody对象
        val gson = Gson()
        val jsonString = gson.toJson(map)
        val requestBody =
            RequestBody.create(MediaType.parse("application/json"), jsonString)

        // 发送请求
        ApiRequestManager.getInstance().postRequest(
            authApiService,
            "http://203.0.113.10:70/prod-api/api/crm/a416Yy/list",
            requestBody,
            ResponseObserver(context!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(jsonObject: JSONObject, isSuccess: Boolean) {
                    if (isSuccess) {
                        // A first page starts over: the items, the header positions and the group
                        // carried over from the last page are all cleared.
                        if (pageNum == 1) {
                            reservationItems.clear()
                            titleMap.clear()
                            lastTotal = ""
                        }

                        // 总数
                        selectedKey =
                            jsonObject.getJSONObject("data").optString("countNumber")

                        val data: String =
                            jsonObject.getJSONObject("data").getString("content")
                        val list = JsonUtils.fromJsonList(
                            data,
                            ReservationEntity::class.java
                        )
                        val size = list.size
                        for (reservation in list) {
                            // total与上一组不同时，记录分组标题
                            if (!reservation.total.equals(lastTotal)) {
                                // The key is the flat index of the group's first item. Groups A
                                // with 3 items and B with 2 give {0:A, 3:B}. If the next page
                                // starts with B again, it matches lastTotal and gets no new key.
                                titleMap[reservationItems.size] =
                                    reservation.total.toString()
                            }
                            // Appends the group's items in order, skipping null entries, so one
                            // group can give several list rows.
                            val count = reservation.content?.size!!
                            for (i in 0 until count) {
                                reservation.content?.get(i)?.let { reservationItems.add(it) }
                            }
                        }
                        // The same titleMap, grown by this page, is handed over again each time.
                        floatingDecoration!!.setKeys(titleMap)
                        if (list.isNotEmpty()) {
                            lastTotal = list[list.size - 1].total
                        }
                        // 判断分页
                        if (size == 0) {
                            // An empty page still refreshes the list, which can show the empty
                            // view after a reset, and marks the end so load-more stops.
                            adapter?.notifyDataSetChanged()
                            adapter?.loadMoreModule?.loadMoreEnd()
                            return
                        }
                        // Only the first page calls setList. Later pages rely on the adapter
                        // holding reservationItems itself, so notifying is enough to show the
                        // appended rows.
                        if (pageNum == 1) adapter?.setList(reservationItems)
                        adapter?.notifyDataSetChanged()
                        adapter?.loadMoreModule?.loadMoreComplete()
                    } else if (pageNum > 1) {
                        // Undoes the increment made by the load-more listener, so a retry asks for
                        // the same page. A failed first page changes nothing.
                        pageNum--
                        adapter?.loadMoreModule?.loadMoreFail()
                    }
                }
            })
        )
    }

    /**
     * 初始化列表
     */
    private fun initApi() {
        // 头布局与条目装饰
        floatingDecoration = FloatingItemDecoration(
            context,
            Color.GRAY,
            0f,
            0f
        )
        // The header height is 25dp converted to pixels for the current screen density.
        floatingDecoration?.setmTitleHeight(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                25f,
                resources.displayMetrics
            ).toInt()
        )
        binding?.filterList?.addItemDecoration(floatingDecoration!!)
        binding?.filterList?.layoutManager = LinearLayoutManager(context)
        // Built on reservationItems itself, not a copy, so the response handler's appends become
        // visible after a notify.
        adapter = ReservationListAdapter(
            R.layout.reserve_list_item,
            reservationItems
        )
        // 设置子条目的点击事件
        adapter?.addChildClickViewIds(R.id.reserve_layout3)
        // 设置空布局
        adapter?.setEmptyView(
            layoutInflater.inflate(
                R.layout.item_rv_empty,
                binding?.filterList?.parent as ViewGroup, false
            )
        )
        // With auto load-more on, the listener below fires when the list scrolls near its end.
        adapter?.loadMoreModule?.isAutoLoadMore = true
        binding?.filterList?.adapter = adapter

        // 设置加载更多的监听器
        adapter?.loadMoreModule?.setOnLoadMoreListener {
            // Incremented before the request; a failed response decrements it again.
            pageNum++
            // 加载下一页
            initAuthApi()
        }
        // 条目的点击事件，跳转到预约详情
        adapter?.setOnItemChildClickListener { adapter, view, position: Int ->
            if (view.id == R.id.reserve_layout3) {
                val intent = Intent(context, ReservationDetailActivity::class.java)
                // Position indexes reservationItems directly. This holds because group titles are
                // drawn by the decoration and the adapter has no header views.
                intent.putExtra("ReservationId", reservationItems[position].C_ID)
                startActivityForResult(intent, 114)
            }
        }
    }

    override fun initView() {
        binding?.titleBar?.title?.text = "预约列表"
    }

    /**
     * 添加筛选标签
     */
    private fun addFilterLabel(customerLabelItemBean: CustomerLabelItemBean) {
        // Inflated with filterLayout as parent only for layout params and not attached, then added
        // explicitly below.
        val layoutInflater = LayoutInflater.from(context)
        val relativeLayout =
            layoutInflater.inflate(
                R.layout.customer_item_lable,
                binding?.filterLayout, false
            ) as RelativeLayout
        // Each chip uses the same fixed colour, with the bean's C_NAME as its text.
        LableUtils.setCustopmerLableBackground(
            relativeLayout, // 控件对象
            "#ebbe2d", // color
            customerLabelItemBean.C_NAME, // 文本
            false,
            10
        )
        binding?.filterLayout?.addView(relativeLayout)
    }

    override fun initData() {}

    /**
     * 预约列表
     */
    private class ReservationListAdapter(
        layoutResId: Int,
        data: MutableList<ReservationItemEntity>
    ) :
        BaseQuickAdapter<ReservationItemEntity, BaseViewHolder>(
            layoutResId,
            data
        ),
        LoadMoreModule {
        /**
         * Binds one reservation row. Every visibility and colour is set on each call, because
         * recycled views would otherwise keep the previous row's state.
         */
        override fun convert(holder: BaseViewHolder, item: ReservationItemEntity) {
            val imageView = holder.getView<ImageView>(R.id.sex_img)
            holder.setText(
                R.id.follow_mode_and_estimated_order,
                (item.C_MODEFOLLOW_DD_NAME ?: "") + " " + (item.C_ISDRIVE_DD_NAME ?: "")
            )
            holder.setText(R.id.customer_from_and_service, item.USER_NAME)
            holder.setText(R.id.is_arrive_shop, item.IS_ARRIVE_SHOP)
            imageView.setImageResource(ChooseImageUtils.returnSex(item.C_SEX_DD_NAME))
            holder.setVisible(R.id.book_time, true)
            holder.setText(
                R.id.category_and_series,
                item.C_A41500_C_NAME
            )
            // A value with a space shows only the part after the first space, so "x 09:30" shows
            // "09:30". A null or space-free value is shown as it is.
            if ((item.D_BOOK_TIME?.split(" ")?.size ?: 0) > 1) {
                holder.setText(
                    R.id.book_time,
                    item.D_BOOK_TIME?.split(" ")?.get(1)
                )
            } else {
                holder.setText(
                    R.id.book_time,
                    item.D_BOOK_TIME
                )
            }
            // The category layout and the book time are made visible on every bind.
            holder.setVisible(R.id.category_layout2, true)
            holder.setText(
                R.id.ys_type_and_payment,
                (item.C_YS_DD_NAME ?: "") + " " + (item.C_PAYMENT_DD_NAME ?: "")
            )

            // Fetched only to turn swiping off at the end of binding.
            val swipeMenuLayout: SwipeMenuLayout = holder.getView(R.id.swipe_delete_menu)
            val imgAvatar: ImageView = holder.getView(R.id.img_head)
            // Only an empty string switches to the text avatar. A null URL fails this test and
            // goes to the Glide branch.
            if (item.C_HEADIMGURL.equals("")) {
                holder.setVisible(R.id.img_head, false)
                holder.setVisible(R.id.tv_head_portrait, true)
                // The text avatar is the first character of C_A41500_C_NAME, or null when that
                // name is null.
                holder.setText(
                    R.id.tv_head_portrait,
                    item.C_A41500_C_NAME?.take(1)
                )
            } else {
                holder.setVisible(R.id.img_head, true)
                holder.setVisible(R.id.tv_head_portrait, false)
                // Loads with a placeholder and clips the corners to a 10-pixel radius.
                Glide.with(context).load(item.C_HEADIMGURL)
                    .placeholder(R.mipmap.z_default).apply(
                        RequestOptions.bitmapTransform(
                            RoundedCorners(10)
                        )
                    )
                    .into(imgAvatar)
            }
            // Two arrival statuses share appColor1, one is red, and any other value, including
            // null, is gray.
            if (item.IS_ARRIVE_SHOP == "已到店") {
                holder.setTextColor(
                    R.id.is_arrive_shop,
                    context.resources.getColor(R.color.appColor1, null)
                )
            } else if (item.IS_ARRIVE_SHOP == "已取消") {
                holder.setTextColor(
                    R.id.is_arrive_shop,
                    context.resources.getColor(R.color.red, null)
                )
            } else if (item.IS_ARRIVE_SHOP == "已上门") {
                holder.setTextColor(
                    R.id.is_arrive_shop,
                    context.resources.getColor(R.color.appColor1, null)
                )
            } else
                holder.setTextColor(
                    R.id.is_arrive_shop,
                    context.resources.getColor(R.color.gray, null)
                )
            // 禁用右滑删除功能
            swipeMenuLayout.isSwipeEnable = false
        }
    }
}
