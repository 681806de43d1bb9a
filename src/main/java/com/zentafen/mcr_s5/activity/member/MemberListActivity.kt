/*
 * Shows a paged, searchable list of members grouped under floating section headers, where a row
 * tap either opens the member's details or, in modify mode, returns the member to the caller.
 * Every filter source writes a field or extraParams, resets pageNum to 1 and calls initAuthApi.
 * The drop-down menu, funnel dialog, search box, swipe refresh, intent extras and the add-screen
 * result are all such sources. initAuthApi posts every filter as JSON and merges the returned
 * groups into sectionDataList and sectionTitles, which the adapter and the header decoration
 * share. initView must run before initData, because it creates the swipe layout and recycler view
 * that initData and initApi use.
 */
package com.zentafen.mcr_s5.activity.member

import android.content.Intent
import android.graphics.Color
import android.util.TypedValue
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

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
import com.zentafen.mcr_s5.binding.AssignmentDropDownBinding
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.adapter.FilterOptions
import com.zentafen.mcr_s5.bean.BrokerListEntity
import com.zentafen.mcr_s5.bean.FunnelDialogEntity
import com.zentafen.mcr_s5.bean.MemberBean
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.custom.DropDownMenu
import com.zentafen.mcr_s5.custom.EditTextWatcher
import com.zentafen.mcr_s5.custom.FunnelDialog
import com.zentafen.mcr_s5.utils.DropDownMenuUtils
import com.zentafen.mcr_s5.utils.FloatingItemDecoration
import com.zentafen.mcr_s5.utils.JsonUtils
import com.zentafen.mcr_s5.utils.LoadingData
import com.zentafen.mcr_s5.utils.MatchUtils
import com.zentafen.mcr_s5.utils.swipeback.SwipeMenuLayout

import okhttp3.MediaType
import okhttp3.RequestBody

import org.json.JSONObject

class MemberListActivity : BaseActivity<AssignmentDropDownBinding>() {
     private var recyclerView: RecyclerView? = null
     private var swipeRefreshLayout: SwipeRefreshLayout? = null
     private lateinit var dropDownMenuUtils: DropDownMenuUtils
     private  var funnelDialog: FunnelDialog?=null
    /**
     * Built in initApi around sectionDataList itself, so appending to that list and notifying is
     * enough to show a new page.
     */
    private var MemberAdapter: MemberListAdapter? = null
    /**
     * Read from the "modify" extra. It changes the row tap into a returned result, shows the row
     * checkbox, disables swiping and can add SEARCH_TYPE to the request.
     */
    private var isModify: Boolean = false
    /**
     * Holds the title of the last group received, so the first group of the next page only gets a
     * new header when its title differs; reset to "" on page 1.
     */
    private var Last_total: String? = null// 最后一条数据的标题
    private var C_STATUS_DD_ID: String? = null
    private var LASTFOLLOW_TIME_TYPE: String? = null// 最后跟进类型时间
    private var C_TYPE_DD_ID: String? = null
    private var LASTFOLLOW_START_TIME: String? = null// 最后跟进开始时间
    private var LASTFOLLOW_END_TIME: String? = null// 最后跟进结束时间
    private   lateinit var floatingDecoration: FloatingItemDecoration
    private var USER_ID: String? = null//业务员id
    private var LASTUPDATE_TIME_TYPE: String? = null// 最后更新时间类型
    private var LASTUPDATE_START_TIME: String? = null// 最后更新开始时间
    private var LASTUPDATE_END_TIME: String? = null// 最后更新结束时间
    private var C_LEVEL_DD_ID: String? = null
    private var SEARCH_NAMEORCONTACT: String? = null // 搜索保团名称或者联系人姓名
    /**
     * One-based page counter; load-more raises it, any filter change sets it back to 1, and a
     * failed later page lowers it again.
     */
    private var pageNum: Int = 1
    /**
     * Always sent with the list request and also passed to the add screen.
     */
    private val C_FSLX_DD_ID: String = "A47700_C_FSLX_0000"// 粉丝来源
    /**
     * Flat list of the members from every loaded page, in the order they arrived.
     */
    private val sectionDataList: MutableList<MemberBean> = mutableListOf()

    /**
     * Holds the funnel dialog's selections, which are added to the request after the fixed fields.
     */
    private val extraParams = HashMap<String, Any>()
    /**
     * Maps the position in sectionDataList where a group starts to that group's header title.
     */
    private val sectionTitles: HashMap<Int, String> = hashMapOf()

    /**
     * Sends the current filters and page to the list endpoint, then rebuilds or extends the member
     * list and section headers from the response.
     */
    private fun initAuthApi() {
        // Gson's default settings leave out map entries whose value is null, so filters that were
        // never set are not sent.
        var map: MutableMap<Any, Any?> = HashMap()
        map.put("SEARCH_NAMEORCONTACT", SEARCH_NAMEORCONTACT)
        map.put("pageNum", pageNum)
        map.put("pageSize", "10")
        map.put("C_TYPE_DD_ID", C_TYPE_DD_ID)
        map.put("C_LEVEL_DD_ID", C_LEVEL_DD_ID)
        map.put("C_STATUS_DD_ID", C_STATUS_DD_ID)
        map.put("LASTFOLLOW_TIME_TYPE", LASTFOLLOW_TIME_TYPE)
        map.put("LASTFOLLOW_END_TIME", LASTFOLLOW_END_TIME)
        map.put("LASTUPDATE_TIME_TYPE", LASTUPDATE_TIME_TYPE)
        map.put("LASTUPDATE_START_TIME", LASTUPDATE_START_TIME)
        map.put("LASTUPDATE_END_TIME", LASTUPDATE_END_TIME)
        map.put("LASTFOLLOW_START_TIME", LASTFOLLOW_START_TIME)
        map.put("USER_ID", USER_ID)
        map.put("C_FSLX_DD_ID", C_FSLX_DD_ID)
        map.put("C_LOCCODE", locCode)
        // SEARCH_TYPE is added only when the screen is in modify mode and the stored flag is true.
        if (isModify && preferencesUtils!!.getBoolean("IS_JSRSFKFXZ")) {
            map.put("SEARCH_TYPE", "1")
        }
        // Added last, so funnel keys override the same keys set above. For example, a funnel
        // LASTFOLLOW_TIME_TYPE replaces the value that came from the intent.
        map.putAll(extraParams)
        val json = Gson().toJson(map)
        val requestBody = RequestBody.create(
            MediaType.parse("application/json"), json
        )
        ApiRequestManager.getInstance().postRequest(authApiService, "http://203.0.113.10:70/prod-api/api/crm/a477/list", requestBody, ResponseObserver(context!!, object : ResponseObserver.ResponseListener{
            override fun onResponse(response: JSONObject, success: Boolean) {
                // Stops the refresh spinner whether the call succeeded or not.
                swipeRefreshLayout?.isRefreshing = false
                if (success) {
                    // A first page replaces everything: the list, the header map and the last
                    // title are all reset.
                    if (pageNum == 1) {
                        sectionDataList.clear()
                        sectionTitles.clear()
                        Last_total = ""
                    }
                    // The response's data.content is a JSON array of groups, each with a total
                    // title and a content list of members.
                    val dataStr = response.getJSONObject("data").getString("content")
                    val newBeanList = JsonUtils.fromJsonList(dataStr, BrokerListEntity::class.java)
                    val count = newBeanList.size
                    // Each group is compared with the last title of the previous page, since
                    // Last_total is only updated after this loop. Example: page 1 has groups A (3
                    // members) and B (2), giving keys 0→A and 3→B. If page 2 starts with B, no new
                    // key is added and its members continue under B.
                    for (i in newBeanList.indices) {
                        // 更新分类标题
                        if (newBeanList[i].total != Last_total) {
                            val s = newBeanList[i].total ?: ""
                            // The key is the current list size, which is the index the group's
                            // first member is about to take.
                            sectionTitles[sectionDataList.size] = s
                        }
                        newBeanList[i].content?.let { sectionDataList.addAll(it) }
                    }
                    // The decoration is handed the whole map after every page, not just the new
                    // keys.
                    floatingDecoration.setKeys(sectionTitles)
                    if (newBeanList.isNotEmpty()) {
                        Last_total = newBeanList[newBeanList.size - 1].total
                    }
                    // count is the number of groups, not members. Zero groups on any page tells
                    // the load-more module there is nothing more to load.
                    if (count == 0) {
                        MemberAdapter?.notifyDataSetChanged()
                        MemberAdapter?.loadMoreModule?.loadMoreEnd(false)
                    } else {
                        // Only page 1 calls setList; later pages were already appended to the
                        // shared list, so notifying is enough.
                        if (pageNum == 1) {
                            MemberAdapter?.setList(sectionDataList)
                        }
                        MemberAdapter?.notifyDataSetChanged()
                        MemberAdapter?.loadMoreModule?.loadMoreComplete()
                    }
                    // Shows the server's overall count from data.countNumber, not the number of
                    // rows loaded so far.
                    findViewById<TextView>(R.id.tv_module_general_number).text =
                        "总计:" + response.getJSONObject("data")
                            .getString("countNumber")
                } else if (pageNum > 1) {
                    pageNum--
                    MemberAdapter?.loadMoreModule?.loadMoreFail()
                }
            }

        }))
    }

    /**
     * Wires the adapter, the floating header decoration, load-more paging and row taps onto the
     * recycler view created by the drop-down menu.
     */
    private fun initApi() {
        MemberAdapter = MemberListAdapter(R.layout.adapter_member_layout, sectionDataList)
        floatingDecoration = FloatingItemDecoration(context, Color.GRAY, 0f, 0f)
        // Header height is 25dp, converted to pixels for the current screen density.
        floatingDecoration.setmTitleHeight(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                25f,
                resources.displayMetrics
            ).toInt()
        )
        recyclerView?.addItemDecoration(floatingDecoration)
        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.setHasFixedSize(true)
        recyclerView?.adapter = MemberAdapter
        // The empty view is inflated against the recycler's parent without being attached to it,
        // so the adapter can place it.
        MemberAdapter?.setEmptyView(
            layoutInflater.inflate(
                R.layout.layout_empty_data_view,
                recyclerView?.parent as ViewGroup,
                false
            )
        )
        // Each auto load-more raises the page before requesting it; the response handler lowers it
        // again on failure.
        MemberAdapter?.loadMoreModule?.setOnLoadMoreListener {
            pageNum++
            initAuthApi()
        }
        MemberAdapter?.loadMoreModule?.isAutoLoadMore = true
        MemberAdapter?.addChildClickViewIds(R.id.Lin_department, R.id.tv_left)
        // i indexes sectionDataList directly, since the adapter holds that same list. In modify
        // mode, the member's C_ID and C_NAME go back to the caller with code 75.
        MemberAdapter?.setOnItemChildClickListener { baseQuickAdapter, view, i ->
            if (view.id == R.id.Lin_department) {
                if (isModify) {
                    val intent = Intent()
                    intent.putExtra("C_A47700_C_ID", sectionDataList[i].C_ID)
                    intent.putExtra("C_NAME", sectionDataList[i].C_NAME)
                    finishWithResultAndData(75, intent)
                } else startActivity(
                    Intent(
                        context,
                        MemberDetailsActivity::class.java
                    ).putExtra("C_A47700_C_ID", sectionDataList[i].C_ID)
                )
            }
        }
    }

    /**
     * Inner class so that convert can read isModify. LoadMoreModule supplies the loadMoreModule
     * used for paging.
     */
    private inner class MemberListAdapter(layoutResId: Int, data: MutableList<MemberBean>) :
        BaseQuickAdapter<MemberBean, BaseViewHolder>(layoutResId, data),
        LoadMoreModule {
        override fun convert(holder: BaseViewHolder, item: MemberBean) {
            // Without an image URL the avatar image is hidden, and the first character of the name
            // is shown in its place.
            if (item.C_HEADIMGURL_SHOW.isNullOrEmpty()) {
                holder.setVisible(R.id.iv_Avatar, false)
                holder.setVisible(R.id.tv_avatarName, true)
                if (item.C_NAME?.isEmpty() != true) holder.setText(
                    R.id.tv_avatarName,
                    item.C_NAME?.substring(0, 1)
                )
            } else {
                holder.setVisible(R.id.iv_Avatar, true)
                holder.setVisible(R.id.tv_avatarName, false)
                Glide.with(context)
                    .load(item.C_HEADIMGURL_SHOW)
                    .placeholder(R.mipmap.icon_defaultpic)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(5)))
                    .into(holder.getView<ImageView>(R.id.iv_Avatar))
            }
            // The checkbox is ticked only when the star id equals the given code exactly.
            holder.getView<CheckBox>(R.id.sc_pitchOn)
                .setChecked(item.C_STAR_DD_ID == "A41500_C_STAR_0000")
            holder.setText(R.id.tv_name, item.C_NAME + "\t" + item.C_LEVEL_DD_NAME)
            // tv_status is shown only when MatchUtils.contrast returns false for the item's status
            // and the given code.
            holder.setVisible(
                R.id.tv_status,
                !MatchUtils.contrast(item.C_STATUS_DD_ID, "A47700_C_STATUS_0001")
            ) // 不是正常是异常
            holder.setText(R.id.tv_CustomerState, item.C_FSLX_DD_NAME)
            // The text colour comes from LoadingData.getColor for the item's source id; a null id
            // is passed as "".
            holder.setTextColor(
                R.id.tv_CustomerState, context.resources.getColor(
                    LoadingData.getColor(item.C_FSLX_DD_ID ?: ""), null
                )
            )
            holder.setText(R.id.tv_appid, item.C_ENGLISHNAME)
            holder.setText(R.id.tv_Points, "积分:" + item.I_INTEGRAL)
            holder.setText(R.id.tv_ApartmentSelection, item.C_OWNER_ROLENAME)
            holder.setText(R.id.tv_left, "绑定")
            // In modify mode the checkbox is shown and swipe actions are turned off; otherwise the
            // reverse.
            holder.setVisible(R.id.Checkbox, isModify)
            holder.getView<SwipeMenuLayout>(R.id.swipemenulayout_ServiceProvider)
                .setSwipeEnable(!isModify)
        }
    }

    /**
     * Builds the four-header drop-down menu and takes the swipe layout and recycler view from it,
     * so initApi and initData depend on this running first.
     */
    private fun initDropDownMenu5() {
        val headers = arrayOf("员工", "等级", "类型", "最后活跃")
        // mun has the same length as headers and is handed to DropDownMenuUtils unchanged.
        val mun = intArrayOf(1, 19, 20, 0)
        dropDownMenuUtils = DropDownMenuUtils(this, mun).setHeaders(headers)
            .initDropDownMenu(findViewById<DropDownMenu>(R.id.dropDownMenu))
        swipeRefreshLayout = dropDownMenuUtils.getSwipeRefreshLayout()
        recyclerView = dropDownMenuUtils.getRecyclerView()
        // Dispatches on the header text. Only the last-active header uses the begin and end
        // values.
        dropDownMenuUtils.setOnClickListener { header, result, begin, end ->
            when (header) {
                "等级" -> {
                    C_LEVEL_DD_ID = result
                }

                "员工" -> {
                    USER_ID = result
                }

                "类型" -> {
                    C_TYPE_DD_ID = result
                }

                "最后活跃" -> {
                    LASTUPDATE_TIME_TYPE = result
                    LASTUPDATE_START_TIME = begin
                    LASTUPDATE_END_TIME = end
                }
            }
            // The spinner is turned on here by hand, because this reload is not started by a pull
            // gesture.
            swipeRefreshLayout?.isRefreshing = true
            pageNum = 1
            initAuthApi()
        }
    }
    /**
     * Defines the funnel dialog's four filter groups; it is built lazily on the first funnel tap.
     */
    private fun initFunnelDialog(){
        val items: MutableList<FunnelDialogEntity> = ArrayList()
        items.add(FunnelDialogEntity("星标", "A41500_C_STAR", "C_STAR_DD_ID"))
        items.add(FunnelDialogEntity("状态", FilterOptions.addAllItemsType, "", "C_STATUS_DD_ID"))
        items.add(
            FunnelDialogEntity(
                "创建时间",
                FilterOptions.addAllItemsType,
                "CREATE_TIME_TYPE",
                "CREATE_START_TIME",
                "CREATE_END_TIME"
            )
        )
        items.add(
            FunnelDialogEntity(
                "下次跟进时间",
                FilterOptions.addAllItemsType,
                "LASTFOLLOW_TIME_TYPE",
                "LASTFOLLOW_START_TIME",
                "LASTFOLLOW_END_TIME"
            )
        )
        funnelDialog = FunnelDialog(this, items)
        // Replaces extraParams as a whole, so filters that were cleared in the dialog are not sent
        // again.
        funnelDialog?.setOnSelectListener {parameters->
            extraParams.clear()
            extraParams.putAll(parameters)
            pageNum = 1
            initAuthApi()
        }
    }

    /**
     * Copies the initial status, type and follow-up filters from the launching intent, then makes
     * the first request.
     */
    override fun initListener() {
        C_STATUS_DD_ID = intent.getStringExtra("C_STATUS_DD_ID")
        LASTFOLLOW_END_TIME = intent.getStringExtra("LASTFOLLOW_END_TIME")
        LASTFOLLOW_TIME_TYPE = intent.getStringExtra("LASTFOLLOW_TIME_TYPE")
        C_TYPE_DD_ID = intent.getStringExtra("C_TYPE_DD_ID")
        LASTFOLLOW_START_TIME = intent.getStringExtra("LASTFOLLOW_START_TIME")
        initAuthApi()
    }

    /**
     * The swipe layout comes from initView, so the non-null assertion needs initView to have run
     * first.
     */
    override fun initData() {
        setupSwipeRefresh(swipeRefreshLayout!!) {
            pageNum = 1
            initAuthApi()
        }
        findViewById<LinearLayout>(R.id.line_module_general_funnel).setOnClickListener {
            if (funnelDialog == null) initFunnelDialog()
            funnelDialog?.show()
        }
        findViewById<EditText>(R.id.tv_search).addTextChangedListener(
            EditTextWatcher(object : EditTextWatcher.OnTextChangedListener {
                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // Only an emptied search box clears the search term and reloads. Other typing
                    // does not trigger a search.
                    if ("" == s.toString()) {
                        hideKeyboard()
                        // Clearing the search box drops the previous search term
                        SEARCH_NAMEORCONTACT = null
                        pageNum = 1
                        initAuthApi()
                    }
                }

            })
        )
        // A search starts only on the keyboard's search action. Returning false lets the default
        // handling continue.
        findViewById<EditText>(R.id.tv_search).setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                pageNum = 1
                SEARCH_NAMEORCONTACT = v.text.toString()
                initAuthApi()
            }
            return@setOnEditorActionListener false
        }
        // Opens the add screen with request code 75, the same code onActivityResult checks.
        findViewById<LinearLayout>(R.id.Lin_right).setOnClickListener {
            startActivityForResult(
                Intent(
                    context,
                    MemberAddActivity::class.java
                ).putExtra(
                    "C_FSLX_DD_ID",
                    C_FSLX_DD_ID
                ), 75
            )
        }
    }

    override fun inflateBinding(): AssignmentDropDownBinding {
        return AssignmentDropDownBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // Keeps the default false when the caller sent no "modify" extra.
        isModify = intent.getBooleanExtra("modify", isModify)
        findViewById<ImageView>(R.id.iv_rightIcon).setImageResource(R.mipmap.memeber_filtration)
        initDropDownMenu5()
        initApi()
    }

    /**
     * Results with any other request or result code are ignored. A reload starts again from page
     * 1, so the list is replaced.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reload after a member was added or edited from the add screen
        if (requestCode == 75 && (resultCode == 76 || resultCode == 83)) {
            pageNum = 1
            initAuthApi()
        }
    }


}
