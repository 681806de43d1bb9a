/*
 * Shows a paged customer list narrowed by filter values passed in the launching Intent.
 * initListener reads three serialized parameter maps plus one typed filter and an optional owner
 * filter, shows each active filter as a chip, wires the list through initApi, then loads page one.
 * initAuthApi merges all of this into a JSON POST body. Its callback appends rows to
 * customerItems, a list the adapter shares, and records where each group header starts for the
 * floating decoration. Load-more raises pageNum and repeats the request, and a failed later page
 * lowers it again.
 */
package com.zentafen.mcr_s5.activity.customer

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.binding.FilterBinding
import com.zentafen.mcr_s5.bean.CustomerLabelListBean
import com.zentafen.mcr_s5.bean.CustomerListEntity
import com.zentafen.mcr_s5.bean.CustomerListItemEntity
import com.zentafen.mcr_s5.custom.FlowLayout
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

class CustomerFilterActivity : BaseActivity<FilterBinding>() {

    /**
     * Replaced in initListener from Intent extras. The three maps are merged in the order top,
     * other, hash, so on a duplicate key the later map wins.
     */
    private var topScreenParams: HashMap<String, Any?> = hashMapOf()
    private var otherScreenParams: HashMap<String, Any?> = hashMapOf()
    private var hashScreenParams: HashMap<String, Any?> = hashMapOf()
    /**
     * Number of groups in the last response, not rows. Zero tells the callback that there is
     * nothing more to load.
     */
    private var lastLoadSize = 0
    /**
     * One-based page index. Page 1 makes the callback clear the list before adding rows.
     */
    private var pageNum = 1
    /**
     * Total string of the last group seen. A new floating header is registered only when a group's
     * total does not contain this value.
     */
    private var total: String? = null
    private var adapter: CustomerListAdapter? = null
    private var floatingDecoration: FloatingItemDecoration? = null


    //所属伙伴
    private var ownerRoleId: String? = null

    //客户级别
    private var levelDdId: String? = null

    //客户状态
    private var statusDdId: String? = null

    //客户来源
    private var clueSourceDdId: String? = null

    //省份
    private var province: String? = null

    //城市
    private var city: String? = null

    //上次跟进开始时间
    private var followStartTime: String? = null

    //上次跟进结束时间
    private var followEndTime: String? = null


    /**
     * Passed by reference to the adapter's constructor, so the network callback changes this list
     * and then only has to notify the adapter.
     */
    private val customerItems = mutableListOf<CustomerListItemEntity>()
    /**
     * Maps a row index in customerItems, where a group begins, to that group's header text for
     * FloatingItemDecoration.
     */
    private val floatingKeys = hashMapOf<Int, String>()

    /**
     * Builds the filter request for the current pageNum and hands the parsed page to the adapter.
     * Rows are appended, or replaced when pageNum is 1.
     */
    private fun initAuthApi() {
        val requestMap = hashMapOf<String, Any?>()
        requestMap.putAll(topScreenParams)
        requestMap.putAll(otherScreenParams)
        requestMap.putAll(hashScreenParams)
        // pageNum goes in as a number, while pageSize goes in as the string "10".
        requestMap["pageNum"] = pageNum
        requestMap["pageSize"] = "10"
        // Filter fields are added only when non-empty, so null and "" are left out. Because they
        // are put after the maps, they override map entries with the same key.
        if (!TextUtils.isEmpty(ownerRoleId))
            requestMap["C_OWNER_ROLEID"] = ownerRoleId
        if (!TextUtils.isEmpty(levelDdId))
            requestMap["C_LEVEL_DD_ID"] = levelDdId
        if (!TextUtils.isEmpty(statusDdId))
            requestMap["C_STATUS_DD_ID"] = statusDdId
        if (!TextUtils.isEmpty(clueSourceDdId))
            requestMap["C_CLUESOURCE_DD_ID"] = clueSourceDdId
        if (!TextUtils.isEmpty(province))
            requestMap["C_PROVINCE"] = province
        if (!TextUtils.isEmpty(city))
            requestMap["C_CITY"] = city
        // The end time is sent only together with a non-empty start time.
        if (!TextUtils.isEmpty(followStartTime)) {
            requestMap["LASTFOLLOW_START_TIME"] = followStartTime
            requestMap["LASTFOLLOW_END_TIME"] = followEndTime
        }
        // The merged map is serialized with Gson and sent as the application/json body.
        val body: RequestBody =
            RequestBody.create(MediaType.parse("application/json"), Gson().toJson(requestMap))
        var BodyJsonString = Gson().toJson(requestMap as Map<*, *>?)
        // The observer is built with context!!, so this call throws if the context is null.
        ApiRequestManager.getInstance().postRequest(
            authApiService,
            "http://203.0.113.1:70/prod-api/api/crm/a415/list",
            body,
            ResponseObserver(context!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(jsonObject: JSONObject, isSuccess: Boolean) {
                    if (isSuccess) {
                        // A first-page response resets the rows and headers, so a reload replaces
                        // the list instead of appending to it.
                        if (pageNum == 1) {
                            customerItems.clear()
                            floatingKeys.clear()
                            // Clearing total makes the first group of page 1 always register a
                            // header at position 0.
                            total = ""
                        }
                        // Expects data.content to be a JSON array of groups, each with a total
                        // string and a content list of customers.
                        val jsonData = jsonObject.getJSONObject("data")
                        val contentList = jsonData.getString("content")
                        val lists: List<CustomerListEntity> = JsonUtils.fromJsonList(
                            contentList,
                            CustomerListEntity::class.java
                        )
                        lastLoadSize = lists.size
                        for (i in lists.indices) {
                            // A header key is the current row count. Example: 12 rows are loaded
                            // and the previous total is "A". A next group with total "B" maps 12
                            // to "B", while a group with total "A" adds its rows under the
                            // existing header.
                            if (total.isNullOrEmpty() || !lists[i].total.orEmpty().contains(total.orEmpty())) floatingKeys.put(
                                customerItems.size,
                                lists[i].total.toString() + ""
                            )
                            // A group with null content adds no rows but may still have registered
                            // a header.
                            lists[i].content?.let { customerItems.addAll(it) }
                            total = lists[i].total
                        }
                        floatingDecoration?.setKeys(floatingKeys)
                        if (lists.isNotEmpty())
                            // total carries over to the next page's callback, so a group split
                            // across pages is not given a second header.
                            total = lists[lists.size - 1].total
                        // Zero groups ends load-more. Any non-empty page marks loading complete so
                        // that auto-load can ask for the next page.
                        if (lastLoadSize == 0) {
                            adapter?.notifyDataSetChanged()
                            adapter?.loadMoreModule?.loadMoreEnd()
                        } else {
                            if (pageNum == 1) adapter?.setList(customerItems)
                            adapter?.notifyDataSetChanged()
                            adapter?.loadMoreModule?.loadMoreComplete()
                        }
                    } else if (pageNum > 1) {
                        pageNum--
                        adapter?.loadMoreModule?.loadMoreFail()
                    }
                }
            })
        )
    }

    /**
     * Creates the adapter and decoration. It must run before the first request, because the
     * callback reaches both through nullable fields and skips them while they are null.
     */
    private fun initApi() {
        adapter = CustomerListAdapter(R.layout.view_customer_list_item, customerItems)
        // Headers are gray, with a title height of 25dp converted to pixels for the current
        // display density.
        floatingDecoration = FloatingItemDecoration(context, Color.GRAY, 0f, 0f)
        floatingDecoration?.setmTitleHeight(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                25f, resources.displayMetrics
            ).toInt()
        )
        binding?.filterList?.addItemDecoration(floatingDecoration!!)
        // Registers child views for click callbacks. The listener below only has a branch for
        // items_customer_headBG, so the other ids do nothing here.
        adapter?.addChildClickViewIds(
            R.id.phone,
            R.id.recover,
            R.id.exit,
            R.id.items_customer_headBG
        )//控件的点击事件
        binding?.filterList?.layoutManager = LinearLayoutManager(context)
        val listener = OnItemChildClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            when (view.id) {
                R.id.items_customer_headBG -> {
                    val intent = Intent()
                    // position indexes customerItems, the adapter's data list, and the row's C_ID
                    // is passed under the key "A415ID".
                    intent.putExtra("A415ID", customerItems[position].C_ID)
                    launchActivity(CustomerDetailsActivity::class.java, intent)
                }
            }
        }

        binding?.filterList?.adapter = this.adapter
        // Auto load-more raises the page first, so initAuthApi sends the next page number.
        adapter?.loadMoreModule?.setOnLoadMoreListener {
            pageNum++
            initAuthApi()
        }
        // The empty view is inflated against the list's parent without attaching it, so it gets
        // that parent's layout params.
        adapter?.setEmptyView(
            layoutInflater.inflate(
                R.layout.view_empty_item,
                binding?.filterList?.parent as ViewGroup,
                false
            )
        )
        // Load-more fires on its own when the list is scrolled to the end.
        adapter?.loadMoreModule?.isAutoLoadMore = true
        adapter?.setOnItemChildClickListener(listener)
    }

    /**
     * Resets paging so that the callback clears the old rows before showing the new ones.
     */
    private fun reloadFirstPage() {
        pageNum = 1
        initAuthApi()
    }

    //展示底下的列表信息
    private inner class CustomerListAdapter(layoutResId: Int, data: MutableList<CustomerListItemEntity>?) :
        BaseQuickAdapter<CustomerListItemEntity, BaseViewHolder>(layoutResId, data),
        LoadMoreModule {
        //设置数据
        @SuppressLint("SetTextI18n")
        override fun convert(holder: BaseViewHolder, item: CustomerListItemEntity) {
            // Binds one customer row. Recycled views keep earlier state, so each view that can
            // change is set on every bind.
            holder.setText(R.id.name, item.C_NAME)//名字
            holder.setText(R.id.company, item.C_A41200_C_NAME)//公司名字
            holder.setGone(R.id.company, false)
            holder.setText(R.id.partner, item.C_OWNER_ROLENAME)//所属的伙伴
            holder.setText(R.id.customer_status, item.C_STATUS_DD_NAME)//客户的状态
            holder.setText(
                R.id.classAndSource,
                (item.C_A70600_C_NAME + "-" + item.C_A49600_C_NAME + " " + if (TextUtils.isEmpty(
                        item.C_PROVINCE
                    )
                )
                    ""
                else item.C_PROVINCE + "-" + item.C_CITY)
            )//客户分类/客户来源/客户省市
            holder.setText(
                R.id.items_customer_listDynamic,
                item.dynamic
            )//跟客户之间的动态（XX的最后跟进:等）

            // The FlowLayout is emptied because a recycled row still holds the previous customer's
            // chips.
            val mFlowLayout = holder.getView<FlowLayout>(R.id.lable)
            //客户标签
            mFlowLayout.removeAllViews()
            // Joins the label names with commas, for example "a,b,". The substring checks below
            // use it to skip derived tags whose text already appears.
            var string = ""
            for (j in item.labelsList.indices) {
                string = string + item.labelsList.get(j).C_NAME + ","
            }
            // Insertion index. Each derived tag goes in right after the previous one, so derived
            // tags lead the list in a fixed order.
            var i = 0
            if (!TextUtils.isEmpty(item.D_FLOW_TIME) && !string.contains("到店")) {
                val labelsItem = CustomerLabelListBean.CustomerLabelItemBean()
                labelsItem.C_NAME = "已到店"
                labelsItem.C_COLOR_DD_ID = "#f1594c"
                // The tags are inserted into item.labelsList itself. A later bind of the same item
                // finds them in string and does not add them again.
                item.labelsList.add(0, labelsItem)
                i++
            }
            if (1 == item.I_SORTIDX && !string.contains("已加微信")) {
                val labelsItem = CustomerLabelListBean.CustomerLabelItemBean()
                labelsItem.C_NAME = "已加微信"
                labelsItem.C_COLOR_DD_ID = "#79c471"
                item.labelsList.add(i++, labelsItem)
            }
            if (!TextUtils.isEmpty(item.C_YS_DD_NAME) && !string.contains(item.C_YS_DD_NAME.orEmpty())) {
                val labelsItem = CustomerLabelListBean.CustomerLabelItemBean()
                labelsItem.C_NAME = item.C_YS_DD_NAME
                labelsItem.C_COLOR_DD_ID = "#ebbe2d"
                item.labelsList.add(i++, labelsItem)
            }
            // The buy-type tag is added only when its id differs from the one excluded id and its
            // name is not already present.
            if (!TextUtils.isEmpty(item.C_BUYTYPE_DD_NAME) && "A41500_C_BUYTYPE_0000" != item.C_BUYTYPE_DD_ID
                && !string.contains(item.C_BUYTYPE_DD_NAME.orEmpty())
            ) {
                val labelsItem = CustomerLabelListBean.CustomerLabelItemBean()
                labelsItem.C_NAME = item.C_BUYTYPE_DD_NAME
                labelsItem.C_COLOR_DD_ID = "#69a0f2"
                item.labelsList.add(i++, labelsItem)
            }
            if (!TextUtils.isEmpty(item.C_PAYMENT_DD_NAME) && !string.contains(
                    item.C_PAYMENT_DD_NAME.orEmpty()
                )
            ) {
                val labelsItem = CustomerLabelListBean.CustomerLabelItemBean()
                labelsItem.C_NAME = item.C_PAYMENT_DD_NAME
                labelsItem.C_COLOR_DD_ID = "#69a0f2"
                item.labelsList.add(i++, labelsItem)
            }
            // Same pattern as the buy type: one id is excluded, and an existing name blocks a
            // duplicate.
            if (!TextUtils.isEmpty(item.C_JRFA_DD_NAME) && "A41500_C_JRFA_0003" != item.C_JRFA_DD_ID
                && !string.contains(item.C_JRFA_DD_NAME.orEmpty())
            ) {
                val labelsItem = CustomerLabelListBean.CustomerLabelItemBean()
                labelsItem.C_NAME = item.C_JRFA_DD_NAME
                labelsItem.C_COLOR_DD_ID = "#69a0f2"
                item.labelsList.add(i++, labelsItem)
            }
            // For I_YJCJTS = 7 the tag text is "7天成交". It is skipped if any existing label
            // contains the digits "7".
            if (item.I_YJCJTS > 0 && !string.contains(item.I_YJCJTS.toString())) {
                val labelsItem = CustomerLabelListBean.CustomerLabelItemBean()
                labelsItem.C_NAME = item.I_YJCJTS.toString() + "天成交"
                labelsItem.C_COLOR_DD_ID = "#69a0f2"
                // The last tag uses i without incrementing it, since nothing is inserted after it.
                item.labelsList.add(i, labelsItem)
            }
            addLabels(mFlowLayout, item.labelsList)
            holder.setImageResource(
                R.id.items_customer_listSex,
                ChooseImageUtils.returnSex(item.C_SEX_DD_NAME)
            )//男：女

            // The level text drops its last character, for example "ABC" becomes "AB". A null or
            // empty level shows "".
            holder.setGone(R.id.levelAndScore, false)
            holder.setText(
                R.id.levelAndScore,
                if (TextUtils.isEmpty(item.C_LEVEL_DD_NAME)) "" else item.C_LEVEL_DD_NAME?.substring(
                    0,
                    item.C_LEVEL_DD_NAME?.length!! - 1
                ).toString()
            )//A/B/C/D 等级/分数
            //客户状态，公用
            holder.setTextColor(
                R.id.customer_status,
                context.resources.getColor(
                    ChooseImageUtils.returnstatus(item.C_STATUS_DD_NAME),
                    null
                )
            )
            // The favorite box is checked when C_STAR_DD_ID contains the given id. A null value
            // counts as empty and leaves it unchecked.
            holder.setGone(R.id.item_favorite, false)
            (holder.getView(R.id.item_favorite) as CheckBox).isChecked =
                item.C_STAR_DD_ID.orEmpty().contains("A41500_C_STAR_0000")
            val customerHeadImg =
                holder.getView<ImageView>(R.id.items_customer_head) as ImageView
            // Without a head image URL, the image is hidden and the first character of the name is
            // shown in its place.
            if (TextUtils.isEmpty((item as CustomerListItemEntity).C_HEADIMGURL_SHOW)) {
                holder.setGone(
                    R.id.items_customer_head,
                    true
                ) //设置隐藏
                holder.setGone(R.id.text, false)
                // 名字为空串时不更新首字
                if (item.C_NAME?.length != 0) {
                    holder.setText(R.id.text, item.C_NAME?.substring(0, 1))
                }
            } else {
                holder.setGone(
                    R.id.items_customer_head,
                    false
                ) //设置显示
                holder.setGone(R.id.text, true)
                // Loads the head image with a placeholder and 5-pixel rounded corners, using the
                // activity context, which must not be null.
                Glide.with(this@CustomerFilterActivity.context!!)
                    .load(item.C_HEADIMGURL_SHOW)
                    .placeholder(R.mipmap.client_head_ico)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(5)))
                    .into(customerHeadImg)
            }
            val statusBtn = holder.getView<Button>(R.id.recover)
            // Rows whose status id equals this one hide the phone button and get different labels
            // on the recover and exit buttons.
            if ("A41500_C_STATUS_0003" == item.C_STATUS_DD_ID) {
                holder.setGone(R.id.phone, true) //设置隐藏
                statusBtn.text = "激活"
                holder.setText(R.id.exit, "归还")
            } else {
                holder.setGone(R.id.phone, false) //设置显示
                holder.setText(R.id.phone, "电话")
                statusBtn.text = "转出"
                holder.setGone(R.id.exit, false) //设置显示
                holder.setText(R.id.exit, "更多操作")
            }
            val swipeMenuLayout = holder.getView<SwipeMenuLayout>(R.id.swipeMenuLayout)
            // Swiping is turned off for every row.
            swipeMenuLayout.setSwipeEnable(false)

            // item.flag selects which arrow icon is shown beside the dynamic text.
            if (item.flag) {
                holder.setImageResource(
                    R.id.items_customer_listDynamic_img,
                    R.mipmap.download_down
                )
            } else {
                holder.setImageResource(
                    R.id.items_customer_listDynamic_img,
                    R.mipmap.download_top
                )
            }
        }
    }


    /**
     * Requires the topScreen, otherScreen and hashScreen extras, because the non-null casts throw
     * if any is missing. Only one typed filter is applied per launch, chosen by the "type" extra.
     */
    override fun initListener() {
        topScreenParams =
            intent.getSerializableExtra("topScreen") as java.util.HashMap<String, Any?>
        otherScreenParams =
            intent.getSerializableExtra("otherScreen") as java.util.HashMap<String, Any?>
        hashScreenParams =
            intent.getSerializableExtra("hashScreen") as java.util.HashMap<String, Any?>
        when (intent?.getStringExtra("type")) {
            "province" -> {
                province = intent.getStringExtra("C_PROVINCE")
                val labelsItem = CustomerLabelListBean.CustomerLabelItemBean()
                labelsItem.C_NAME = intent.getStringExtra("C_PROVINCE")
                addLabelView(labelsItem)
            }
            "status" -> {
                // If the status id extra is missing, the status filter keeps its earlier value.
                statusDdId = intent.getStringExtra("C_STATUS_DD_ID") ?: statusDdId
                val labelsItem = CustomerLabelListBean.CustomerLabelItemBean()
                labelsItem.C_NAME = intent.getStringExtra("C_STATUS_DD_NAME")
                addLabelView(labelsItem)
            }
            "ly" -> {
                clueSourceDdId = intent.getStringExtra("C_CLUESOURCE_DD_ID")
                val labelsItem = CustomerLabelListBean.CustomerLabelItemBean()
                labelsItem.C_NAME = intent.getStringExtra("C_CLUESOURCE_DD_NAME")
                addLabelView(labelsItem)
            }
            "city" -> {
                city = intent.getStringExtra("C_CITY")
                val labelsItem = CustomerLabelListBean.CustomerLabelItemBean()
                labelsItem.C_NAME = intent.getStringExtra("C_CITY")
                addLabelView(labelsItem)
            }
            "level" -> {
                levelDdId = intent.getStringExtra("C_LEVEL_DD_ID")
                val labelsItem = CustomerLabelListBean.CustomerLabelItemBean()
                labelsItem.C_NAME = intent.getStringExtra("C_LEVEL_DD_NAME")
                addLabelView(labelsItem)
            }
            "other" -> {
                // The same extra fills the start time, the end time and the chip text.
                followStartTime = intent.getStringExtra("D_LASTFOLLOW_TIME")
                followEndTime = intent.getStringExtra("D_LASTFOLLOW_TIME")
                val labelsItem = CustomerLabelListBean.CustomerLabelItemBean()
                labelsItem.C_NAME = intent.getStringExtra("D_LASTFOLLOW_TIME")
                addLabelView(labelsItem)
            }
        }
        // The owner filter is read for every type and combined with the typed filter. Its chip
        // appears only when the id is non-empty.
        ownerRoleId = intent?.getStringExtra("C_OWNER_ROLEID")
        if (!TextUtils.isEmpty(ownerRoleId)) {
            val labelsItem = CustomerLabelListBean.CustomerLabelItemBean()
            labelsItem.C_NAME = intent.getStringExtra("C_OWNER_ROLENAME")
            addLabelView(labelsItem)
        }
        // The adapter must exist before reloadFirstPage sends the first request.
        initApi()
        reloadFirstPage()
    }

    override fun initView() {
        // Only the title text is set here. List setup happens in initListener.
        binding?.titleBar?.title?.text = "客户列表"
    }

    /**
     * Inflates the view binding that BaseActivity uses for this screen.
     */
    override fun createBinding(): FilterBinding {
        return FilterBinding.inflate(layoutInflater)
    }

    /**
     * Adds one inflated chip per label, in list order, to the given row's FlowLayout.
     */
    private fun addLabels(
        mFlowLayout: FlowLayout,
        labels: List<CustomerLabelListBean.CustomerLabelItemBean>
    ) {
        for (i in labels.indices) {
            var labelColor = labels.get(i).C_COLOR_DD_ID
            // Labels with a non-empty C_ID are drawn in this fixed color instead of their own
            // C_COLOR_DD_ID.
            if (!TextUtils.isEmpty(labels.get(i).C_ID)) labelColor = "#69a0f2"
            val relativeLayout = LayoutInflater.from(context)
                .inflate(
                    R.layout.customer_label_item_new,
                    mFlowLayout,
                    false
                ) as RelativeLayout
            LableUtils.setCustopmerLableBackground(
                relativeLayout,
                labelColor,
                labels.get(i).C_NAME,
                false,
                10
            )
            mFlowLayout.addView(relativeLayout)
        }
    }

    /**
     * Appends one filter chip to the top filterFlow. Every filter chip uses the same fixed color.
     */
    private fun addLabelView(bean: CustomerLabelListBean.CustomerLabelItemBean) {
        val labelColor = "#ebbe2d"
        val relativeLayout = LayoutInflater.from(context)
            .inflate(R.layout.customer_label_item_new, binding?.filterFlow, false) as RelativeLayout
        LableUtils.setCustopmerLableBackground(
            relativeLayout,
            labelColor,
            bean.C_NAME,
            false,
            10
        )
        binding?.filterFlow?.addView(relativeLayout)
    }

    /**
     * Left empty. Loading starts from initListener.
     */
    override fun initData() {
    }

}
