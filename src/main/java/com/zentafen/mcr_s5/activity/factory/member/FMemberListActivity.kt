/*
 * Shows a paged, grouped list of members that can be filtered and searched, and either opens a
 * member's details or, when started with "modify", returns the chosen member to the caller. Each
 * filter source (drop-down menu headers, funnel dialog, search box, intent extras,
 * pull-to-refresh) writes into fields and then calls initAuthApi, which rebuilds the whole request
 * body from those fields and posts it. The response handler appends members to the members list
 * that the adapter displays, and records group header positions in floatingKeys for the floating
 * item decoration. A filter change resets pageNum to 1 so the list is replaced, while load-more
 * increments it so results are appended.
 */
package com.zentafen.mcr_s5.activity.factory.member

import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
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
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.activity.member.MemberAddActivity
import com.zentafen.mcr_s5.adapter.FilterOptions
import com.zentafen.mcr_s5.binding.ModuleGeneralBinding7
import com.zentafen.mcr_s5.bean.BrokerListEntity
import com.zentafen.mcr_s5.bean.FunnelDialogEntity
import com.zentafen.mcr_s5.bean.MemberBean
import com.zentafen.mcr_s5.custom.EditTextWatcher
import com.zentafen.mcr_s5.custom.FunnelDialog
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.DropDownMenuUtils
import com.zentafen.mcr_s5.utils.FloatingItemDecoration
import com.zentafen.mcr_s5.utils.JsonUtils
import com.zentafen.mcr_s5.utils.LoadingData
import com.zentafen.mcr_s5.utils.MatchUtils
import com.zentafen.mcr_s5.utils.swipeback.SwipeMenuLayout
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

class FMemberListActivity() : BaseActivity<ModuleGeneralBinding7>() {

    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    private var recyclerView: RecyclerView? = null
    private var dropDownMenuUtils: DropDownMenuUtils? = null
    private var funnelDialog: FunnelDialog? = null
    private var adapter: MemberAdapter? = null
    private var floatingDecoration: FloatingItemDecoration? = null
    /**
     * Group title of the last group already loaded; used so a group that continues across a page
     * boundary does not get a second header.
     */
    private var lastTotal: String? = null
    /**
     * 1-based page to request; reset to 1 whenever filters change, incremented by load-more and
     * rolled back if that later page fails.
     */
    private var pageNum = 1
    /**
     * When true, tapping a row returns the member to the caller instead of opening details, rows
     * cannot be swiped, the card icon shows, and the request may carry SEARCH_TYPE.
     */
    private var modify = false
    private var statusId: String? = null
    private var lastFollowEndTime: String? = null
    private var lastFollowTimeType: String? = null
    private var typeId: String? = null
    private var lastFollowStartTime: String? = null
    private var userId: String? = null
    private var lastUpdateTimeType: String? = null
    private var lastUpdateStartTime: String? = null
    private var lastUpdateEndTime: String? = null
    private var levelId: String? = null
    private var searchText: String? = null
    /**
     * Backing list shared with the adapter; the response handler mutates it in place and then
     * notifies the adapter.
     */
    private val members = mutableListOf<MemberBean>()
    /**
     * Funnel dialog selections; merged into the request body last, so they override any
     * field-based value stored under the same key.
     */
    private val extraParams = hashMapOf<String, Any>()
    /**
     * Maps the adapter position of a group's first member to that group's title, for
     * FloatingItemDecoration to draw headers.
     */
    private val floatingKeys = hashMapOf<Int, String>()
    /**
     * Sent as C_FSLX_DD_ID on every list request and passed to the add screen, so both use the
     * same value.
     */
    private val fslxId = "A47700_C_FSLX_0000"

    override fun inflateBinding(): ModuleGeneralBinding7 {
        //加载布局
        return ModuleGeneralBinding7.inflate(layoutInflater)
    }

    override fun initView() {
        // The current value is the default, so a missing extra keeps modify false.
        modify = intent.getBooleanExtra("modify", modify)
        binding?.titleBar?.rightIconImage?.setImageResource(R.drawable.svg_1f5fb)

        // Must run before initApi: swipeRefreshLayout and recyclerView are obtained from the
        // drop-down menu, and initApi attaches the adapter to that recyclerView.
        setupDropDownMenu()
        initApi()
    }

    /**
     * The !! on swipeRefreshLayout requires setupDropDownMenu to have run already; a pull gesture
     * reloads from page 1.
     */
    override fun initData() {
        // 设置下拉刷新
        setupSwipeRefresh(swipeRefreshLayout!!) {
            pageNum = 1
            initAuthApi()
        }

        binding?.lineModuleGeneralFunnel?.setOnClickListener {
            // The funnel dialog is built on the first tap and the same instance is shown on later
            // taps.
            if (funnelDialog == null) {
                setupFunnelDialog()
            }
            funnelDialog?.show()
        }
        binding?.titleBar?.searchEditText?.addTextChangedListener(EditTextWatcher(object : EditTextWatcher.OnTextChangedListener {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Only an emptied box triggers a reload here, clearing the search term and
                // reloading page 1; typing alone sends nothing until the keyboard search action.
                if ("" == s.toString()) {
                    // 隐藏 键盘
                    hideKeyboard()
                    pageNum = 1
                    searchText = null
                    initAuthApi()
                }
            }
        }))
        binding?.titleBar?.searchEditText?.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                pageNum = 1
                searchText = v.text.toString()
                initAuthApi()
            }
            // Returning false leaves the editor action unconsumed, so the default editor handling
            // still runs.
            false
        }
        binding?.titleBar?.rightLayout?.setOnClickListener {
            // Request code 0x4b is matched in onActivityResult to refresh the list after an add.
            startActivityForResult(Intent(context, MemberAddActivity::class.java).apply {
                putExtra("C_FSLX_DD_ID", fslxId)
            }, 0x4b)
        }
    }

    override fun initListener() {
        // Initial filters from the launching intent; they stay in every request, except where
        // funnel selections with the same key override them.
        statusId = intent.getStringExtra("C_STATUS_DD_ID")
        lastFollowEndTime = intent.getStringExtra("LASTFOLLOW_END_TIME")
        lastFollowTimeType = intent.getStringExtra("LASTFOLLOW_TIME_TYPE")
        typeId = intent.getStringExtra("C_TYPE_DD_ID")
        lastFollowStartTime = intent.getStringExtra("LASTFOLLOW_START_TIME")
        initAuthApi()
    }

    private fun initApi() {
        adapter = MemberAdapter(R.layout.item_customer_layout, members)
        floatingDecoration = FloatingItemDecoration(context, Color.GRAY, 0F, 0F)
        // The header height is 25dp converted to pixels, e.g. 50 px at a display density of 2.0.
        floatingDecoration?.setmTitleHeight(TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            25F, resources.displayMetrics
        ).toInt())
        recyclerView?.addItemDecoration(floatingDecoration!!)
        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.setHasFixedSize(true)
        recyclerView?.adapter = adapter
        // The empty view is inflated against the list's parent for layout params but not attached
        // to it.
        adapter?.setEmptyView(layoutInflater.inflate(R.layout.no_data, recyclerView?.parent as ViewGroup, false))
        // Auto load-more bumps pageNum and requests the next page; the response then appends to
        // members.
        adapter?.loadMoreModule?.setOnLoadMoreListener {
            pageNum++
            initAuthApi()
        }
        adapter?.loadMoreModule?.isAutoLoadMore = true

        adapter?.addChildClickViewIds(R.id.cl_result, R.id.tv_hand)
        adapter?.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.cl_result) {
                // position indexes members directly, since the adapter displays that same list.
                if (modify) {
                    val intent = Intent().apply {
                        putExtra("C_A47700_C_ID", members[position].C_ID)
                        putExtra("C_NAME", members[position].C_NAME)
                    }
                    // Returns the member's id and name to the caller together with code 0x4b.
                    finishWithResultAndData(0x4b, intent)
                } else {
                    startActivity(
                        Intent(context, FMemberDetailsActivity::class.java).apply {
                            putExtra("C_A47700_C_ID", members[position].C_ID)
                        })
                }
            }
        }
    }

    private fun setupDropDownMenu() {
        // The listener below matches the clicked header text, so these four header strings and the
        // when branches must stay identical.
        dropDownMenuUtils = DropDownMenuUtils(this, intArrayOf(1, 19, 20, 0))
            .setHeaders(arrayOf(
                "员工",
                "等级",
                "类型",
                "最后活跃"
        )
        )
            .initDropDownMenu(binding?.dropDownMenu)
        swipeRefreshLayout = dropDownMenuUtils!!.getSwipeRefreshLayout()
        recyclerView = dropDownMenuUtils!!.getRecyclerView()
        dropDownMenuUtils!!.setOnClickListener { filterId, param, startTime, endTime ->
            when (filterId) {
                "员工" -> userId = param
                "类型" -> typeId = param
                "等级" -> levelId = param
                "最后活跃" -> {
                    // The time header supplies a type plus start and end times; the other headers
                    // only supply param.
                    lastUpdateTimeType = param
                    lastUpdateStartTime = startTime
                    lastUpdateEndTime = endTime
                }
            }
            // Shows the spinner at once; the response handler turns it off on both success and
            // failure.
            swipeRefreshLayout?.isRefreshing = true
            pageNum = 1
            initAuthApi()
        }
    }

    private fun setupFunnelDialog() {
        val groups = mutableListOf<FunnelDialogEntity>().apply {
            add(FunnelDialogEntity("星标", "A41500_C_STAR", "C_STAR_DD_ID"))
            add(FunnelDialogEntity("状态", FilterOptions.addAllItemsType, "", "C_STATUS_DD_ID"))
            add(FunnelDialogEntity("创建时间", FilterOptions.addAllItemsType,"CREATE_TIME_TYPE",  "CREATE_START_TIME",
                "CREATE_END_TIME"
            ))
            add(FunnelDialogEntity("下次跟进时间", FilterOptions.addAllItemsType,  "LASTFOLLOW_TIME_TYPE","LASTFOLLOW_START_TIME", "LASTFOLLOW_END_TIME"))
        }

        funnelDialog = FunnelDialog(this, groups)
        funnelDialog?.setOnSelectListener(object : FunnelDialog.OnSelectListener {
            override fun onSelected(selectedOptions: HashMap<String, Any>) {
                // 执行查询或筛选
                extraParams.clear()
                extraParams.putAll(selectedOptions)
                pageNum = 1
                initAuthApi()
            }
        })
    }


    /**
     * 客户
     */
    private fun initAuthApi() {
        // 构造请求体
        val bodyContent = hashMapOf<String, Any?>()
        // The body is rebuilt from fields on every call, so a filter stays in effect until its
        // field changes; Gson's default settings omit map entries whose value is null.
        bodyContent["SEARCH_NAMEORCONTACT"] = searchText
        bodyContent["pageNum"] = pageNum
        bodyContent["pageSize"] = "10"
        bodyContent["C_TYPE_DD_ID"] = typeId
        bodyContent["C_LEVEL_DD_ID"] = levelId
        bodyContent["C_STATUS_DD_ID"] = statusId
        bodyContent["LASTFOLLOW_TIME_TYPE"] = lastFollowTimeType
        bodyContent["LASTFOLLOW_END_TIME"] = lastFollowEndTime
        bodyContent["LASTUPDATE_TIME_TYPE"] = lastUpdateTimeType
        bodyContent["LASTUPDATE_START_TIME"] = lastUpdateStartTime
        bodyContent["LASTUPDATE_END_TIME"] = lastUpdateEndTime
        bodyContent["LASTFOLLOW_START_TIME"] = lastFollowStartTime
        bodyContent["USER_ID"] = userId
        bodyContent["C_FSLX_DD_ID"] = fslxId
        bodyContent["C_LOCCODE"] = locCode

        // Only in modify mode, and only when the stored flag is true, does the request add
        // SEARCH_TYPE "1".
        if (modify && preferencesUtils!!.getBoolean("IS_JSRSFKFXZ")) {
            bodyContent["SEARCH_TYPE"] = "1"
        }

        // Applied last so funnel values replace same-key entries above, such as C_STATUS_DD_ID or
        // the LASTFOLLOW_* keys.
        bodyContent.putAll(extraParams)

        val requestBody = RequestBody.create(MediaType.parse("application/json"), Gson().toJson(bodyContent))
        ApiRequestManager.instance.postRequest(
            authApiService,
            "http://203.0.113.1:70/prod-api/api/crm/a477/list",
            requestBody,
            ResponseObserver(context, object : ResponseObserver.OnResponseListener {
                override fun onResponse(response: JSONObject, isSuccess: Boolean) {
                    swipeRefreshLayout?.isRefreshing = false

                    if (!isSuccess) {
                        // A failed first page leaves the list as is; a failed later page undoes
                        // the increment, so the next load-more retries the same page.
                        if (pageNum > 1) {
                            pageNum--
                            adapter?.loadMoreModule?.loadMoreFail()
                        }
                        return
                    }
                    // Page 1 replaces everything: members, header positions and lastTotal are
                    // reset before the new groups are added.
                    if (pageNum == 1) {
                        members.clear()
                        floatingKeys.clear()
                        lastTotal = ""
                    }
                    // data.content is a list of groups, each with a title (total) and its members
                    // (content).
                    val data = response.getJSONObject("data").getString("content")
                    val list = JsonUtils.fromJsonList(data, BrokerListEntity::class.java)
                    val equals = list.size
                    for (i in 0 until list.size) {
                        // Worked example: page 1 returns group A with 3 members and B with 2,
                        // giving keys {0: A, 3: B} and lastTotal B; page 2 starting with B (1
                        // member) adds no key, and a following group C gets key 6.
                        if (!list[i].total.equals(lastTotal)) {
                            floatingKeys[members.size] = list[i].total ?: ""
                        }
                        list[i].content?.let {
                            members.addAll(it)
                        }
                    }
                    floatingDecoration!!.setKeys(floatingKeys)
                    if (list.isNotEmpty()) {
                        lastTotal = list[list.size - 1].total
                    }
                    // Zero groups means no more data, so load-more is ended; otherwise the page is
                    // marked complete so another load can start.
                    if (equals == 0) {
                        adapter?.notifyDataSetChanged()
                        adapter?.loadMoreModule?.loadMoreEnd()
                    } else {
                        // 更新Adapter数据
                        if (pageNum == 1) {
                            adapter?.setList(members)
                        }
                        adapter?.notifyDataSetChanged()
                        adapter?.loadMoreModule?.loadMoreComplete()
                    }
                    // The total label comes from data.countNumber, not from how many members are
                    // loaded.
                    binding?.tvModuleGeneralNumber?.text = "总计:" + response.getJSONObject("data").getString("countNumber")
                }
            }))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Refreshes only for the add screen's request code with result code 0x4c or 0x53; other
        // results leave the list untouched.
        if (requestCode == 0x4b && (resultCode == 0x4c || resultCode == 0x53)) {
            pageNum = 1
            initAuthApi()
        }
    }

    private inner class MemberAdapter(layoutResId: Int, data: MutableList<MemberBean>) :
        BaseQuickAdapter<MemberBean, BaseViewHolder>(layoutResId, data),
        LoadMoreModule {
        override fun convert(holder: BaseViewHolder, item: MemberBean) {
            // Without a head image URL, the avatar is hidden and a text view shows the first
            // character of the name instead.
            if (TextUtils.isEmpty(item.C_HEADIMGURL_SHOW)) {
                holder.setVisible(R.id.iv_user_head, false)
                holder.setVisible(R.id.tv_brief, true)
                if (item.C_NAME?.isEmpty() != true) holder.setText(R.id.tv_brief, item.C_NAME?.substring(0, 1))
            } else {
                holder.setVisible(R.id.iv_user_head, true)
                holder.setVisible(R.id.tv_brief, false)
                // Glide loads into the recycled ImageView with 5 px rounded corners, falling back
                // to the logo drawable on error.
                Glide.with(context)
                    .load(item.C_HEADIMGURL_SHOW)
                    .error(R.drawable.logo)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(5)))
                    .into(holder.getView<ImageView>(R.id.iv_user_head))
            }
            // Checked only when the star id equals this exact value.
            holder.getView<CheckBox>(R.id.cb_collection).isChecked = "A41500_C_STAR_0000" == item.C_STAR_DD_ID
            holder.setText(R.id.tv_customer_name, item.C_NAME + "\t" + item.C_LEVEL_DD_NAME)
            // The lock marker is hidden when MatchUtils.contrast matches the status against the
            // given id, and shown otherwise.
            holder.setVisible(R.id.tv_lock, !MatchUtils.contrast(item.C_STATUS_DD_ID, "A47700_C_STATUS_0001"))
            holder.setText(R.id.tv_customer_label, item.C_FSLX_DD_NAME)
            // The label colour comes from LoadingData.getColor keyed by the FSLX id, with ""
            // passed when the id is null.
            holder.setTextColor(R.id.tv_customer_label, context.resources.getColor(LoadingData.getColor(item.C_FSLX_DD_ID ?: ""), null))
            holder.setText(R.id.tv_customer_position, item.C_ENGLISHNAME)
            holder.setText(R.id.tv_integral, "积分:" + item.I_INTEGRAL)
            holder.setText(R.id.tv_customer_state, item.C_OWNER_ROLENAME)
            holder.setText(R.id.tv_hand, "指派")
            // Modify mode shows the card icon and disables swiping, so rows cannot be swiped open
            // while a member is being chosen.
            holder.setVisible(R.id.iv_business_card, modify)
            val swipeMenuLayout = holder.getView<SwipeMenuLayout>(R.id.sml_layout)
            swipeMenuLayout.setSwipeEnable(!modify)
        }

    }
}
