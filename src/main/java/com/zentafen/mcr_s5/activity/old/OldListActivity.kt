/*
 * Shows a paged list of member records fetched by POST, split into titled sections, with drop-down
 * menu filters, a funnel filter dialog, keyword search and an add action. initAuthApi is the only
 * loader. Every filter change, refresh, search or add result resets pageNum to 1 and calls it,
 * while load-more increments pageNum before calling it. Each response holds groups, each with a
 * total label and a content list. Their members are appended to the members list the adapter
 * shows, and sectionKeys maps each section's start position to its label for the floating headers.
 * In modifyMode the screen acts as a picker and returns the tapped member to its caller.
 */
package com.zentafen.mcr_s5.activity.old

import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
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
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.activity.member.MemberAddActivity
import com.zentafen.mcr_s5.adapter.FilterOptions
import com.zentafen.mcr_s5.binding.GeneralNumberBinding
import com.zentafen.mcr_s5.bean.BrokerListEntity
import com.zentafen.mcr_s5.bean.FunnelDialogEntity
import com.zentafen.mcr_s5.bean.MemberBean
import com.zentafen.mcr_s5.custom.DropDownMenu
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

class OldListActivity : BaseActivity<GeneralNumberBinding>() {
    /**
     * Caches views by id once findViewById has found them. Ids that are not found are not stored,
     * so later lookups for them search again.
     */
    var viewCache: MutableMap<Int, View> = mutableMapOf()

    private var recyclerView: RecyclerView? = null
    private var refreshLayout: SwipeRefreshLayout? = null
    private var menuUtils: DropDownMenuUtils? = null
    private var filterDialog: FunnelDialog? = null

    private var adapter: MemberAdapter? = null
    /**
     * The same list instance is handed to MemberAdapter, so appending here and then notifying the
     * adapter is how new rows appear.
     */
    private val members = mutableListOf<MemberBean>()

    // 筛选弹窗选中的参数
    private val filterParams = HashMap<String, Any>()

    private var decoration: FloatingItemDecoration? = null
    /**
     * Maps an adapter position to the section title drawn above it. It is rebuilt from empty
     * whenever page 1 loads.
     */
    private val sectionKeys = HashMap<Int, String>()

    /**
     * This is 1-based. It is incremented by load-more and rolled back on a failed later page, so
     * it always names the last page requested.
     */
    private var pageNum: Int = 1

    /**
     * This is the group total from the end of the previous response. It lets a section that
     * continues onto the next page avoid getting a second header.
     */
    private var lastTotal: String? = null
    /**
     * When true, rows show a checkbox and cannot be swiped, and tapping a row returns its id and
     * name to the caller instead of opening details.
     */
    private var modifyMode: Boolean = false

    /**
     * These query fields start as null. The status and last-follow values can be seeded from
     * intent extras, and the others are set by the drop-down menu.
     */
    private var statusId: String? = null
    private var lastFollowEndTime: String? = null
    private var typeId: String? = null
    private var userId: String? = null
    private var lastFollowTimeType: String? = null
    private var lastUpdateTimeType: String? = null
    private var lastUpdateStartTime: String? = null
    private var lastUpdateEndTime: String? = null
    private var levelId: String? = null
    private var searchKeyword: String? = null

    private var lastFollowStartTime: String? = null
    /**
     * It is sent as C_FSLX_DD_ID on every list request.
     */
    private val funnelTypeId = "1"

    override fun inflateBinding(): GeneralNumberBinding = GeneralNumberBinding.inflate(layoutInflater)

    override fun initListener() {
        // Seeds filter fields from the launching intent before the first load. A missing extra
        // stays null.
        statusId = intent.getStringExtra("C_STATUS_DD_ID")
        lastFollowEndTime = intent.getStringExtra("LASTFOLLOW_END_TIME")
        lastFollowTimeType = intent.getStringExtra("LASTFOLLOW_TIME_TYPE")
        typeId = intent.getStringExtra("C_TYPE_DD_ID")
        lastFollowStartTime = intent.getStringExtra("LASTFOLLOW_START_TIME")
        initAuthApi()
    }

    override fun initData() {
        // refreshLayout is non-null only after initDropDownMenu7 has run from initView, so
        // initView must come first. A pull-to-refresh reloads from page 1.
        setupSwipeRefresh(refreshLayout!!) { pageNum = 1; initAuthApi() }
        (findViewCached(R.id.line_module_general_funnel) as LinearLayout).setOnClickListener { onFunnelClick(it) }
        (findViewCached(R.id.tv_search) as EditText).setOnEditorActionListener { v, actionId, event -> onSearchAction(v as TextView, actionId, event) }
        (findViewCached(R.id.Lin_right) as LinearLayout).setOnClickListener { openAddMember(it) }
    }

    override fun initView() {
        // Falls back to the current value, false, when the extra is absent.
        modifyMode = intent.getBooleanExtra("modify", modifyMode)
        (findViewCached(R.id.iv_rightIcon) as ImageView).setImageResource(R.mipmap.icon_add)
        // recyclerView 与 refreshLayout 由下拉菜单提供，需先初始化下拉菜单
        initDropDownMenu7()
        initApi()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 75 is the one openAddMember starts. Only results 76 or 83 trigger a reload of
        // the first page; any other result leaves the list as it is.
        if (requestCode == 75 && (resultCode == 76 || resultCode == 83)) {
            pageNum = 1
            initAuthApi()
        }
    }

    private fun initApi() {
        adapter = MemberAdapter(R.layout.item_member, members)
        decoration = FloatingItemDecoration(mContext, Color.GRAY, 0f, 0f).apply {
            // Header height is 25dp converted to pixels for the screen density. At density 2.0
            // this gives 50px.
            setmTitleHeight(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25f, resources.displayMetrics).toInt())
        }
        recyclerView?.addItemDecoration(decoration!!)
        recyclerView?.layoutManager = LinearLayoutManager(mContext)
        recyclerView?.setHasFixedSize(true)
        recyclerView?.adapter = adapter
        // The empty view is inflated against the RecyclerView's parent for layout params but not
        // attached, because the adapter places it itself.
        adapter?.setEmptyView(layoutInflater.inflate(R.layout.mini_empty_view, recyclerView?.parent as ViewGroup, false))
        // Load-more advances the page and appends its results through the same loader.
        adapter?.loadMoreModule?.setOnLoadMoreListener { pageNum++; initAuthApi() }
        adapter?.loadMoreModule?.isAutoLoadMore = true
        adapter?.addChildClickViewIds(R.id.fl_view, R.id.tv_binding)
        adapter?.setOnItemChildClickListener { adapter, view, position -> onItemChildClick(adapter, view, position) }
    }

    private fun initDropDownMenu7() {
        val headers = arrayOf("员工", "等级", "类型", "最后活跃")
        // The header strings must match the type strings that onMenuSelected switches on, or a
        // selection will not change any field.
        menuUtils = DropDownMenuUtils(this, intArrayOf(1, 19, 20,
            0 /* 最后活跃 */,)).setHeaders(headers).initDropDownMenu(findViewCached(R.id.dropDownMenu) as DropDownMenu)
        refreshLayout = menuUtils!!.swipeRefreshLayout
        recyclerView = menuUtils!!.recyclerView
        // Every menu pick is routed to onMenuSelected with the header text as the type and
        // optional start and end times.
        menuUtils!!.setOnClickListener { type, text1, startTime, endTime -> onMenuSelected(type, text1, startTime, endTime) }
    }

    private fun initFilterDialog() {
        val funnelDialogEntityList = ArrayList<FunnelDialogEntity>()
        funnelDialogEntityList.add(FunnelDialogEntity("星标", "A41500_C_STAR", "C_STAR_DD_ID"))
        funnelDialogEntityList.add(FunnelDialogEntity("状态", FilterOptions.addAllItemsType, "", "C_STATUS_DD_ID"))
        funnelDialogEntityList.add(FunnelDialogEntity("创建时间", FilterOptions.addAllItemsType, "CREATE_TIME_TYPE", "CREATE_START_TIME", "CREATE_END_TIME"))
        funnelDialogEntityList.add(FunnelDialogEntity("下次跟进时间", FilterOptions.addAllItemsType, "LASTFOLLOW_TIME_TYPE", "LASTFOLLOW_START_TIME", "LASTFOLLOW_END_TIME"))
        // The dialog is built once and reused. Each confirmed selection replaces filterParams
        // completely, so options left out of a selection are dropped.
        filterDialog = FunnelDialog(this, funnelDialogEntityList)
        filterDialog?.setOnSelectListener(object : FunnelDialog.OnSelectListener {
            override fun onSelected(map: HashMap<String, Any>) {
                filterParams.clear()
                filterParams.putAll(map)
                pageNum = 1
                initAuthApi()
            }
        })
    }

    private fun setLastTotal(lastTotal: String?) { this.lastTotal = lastTotal }

    private fun initAuthApi() {
        val parameters = HashMap<String, Any?>()
        parameters["SEARCH_NAMEORCONTACT"] = searchKeyword
        parameters["pageNum"] = pageNum
        parameters["pageSize"] = "10"
        parameters["C_TYPE_DD_ID"] = this.typeId
        parameters["C_LEVEL_DD_ID"] = this.levelId
        parameters["C_STATUS_DD_ID"] = this.statusId
        parameters["LASTFOLLOW_TIME_TYPE"] = this.lastFollowTimeType
        parameters["LASTFOLLOW_END_TIME"] = this.lastFollowEndTime
        parameters["LASTUPDATE_TIME_TYPE"] = this.lastUpdateTimeType
        parameters["LASTUPDATE_START_TIME"] = this.lastUpdateStartTime
        parameters["LASTUPDATE_END_TIME"] = this.lastUpdateEndTime
        parameters["LASTFOLLOW_START_TIME"] = this.lastFollowStartTime
        parameters["USER_ID"] = userId
        parameters["C_LOCCODE"] = locCode
        parameters["C_FSLX_DD_ID"] = funnelTypeId
        // SEARCH_TYPE is added only in picker mode and only when the stored preference flag is
        // true. preferencesUtils must be non-null here.
        if (modifyMode && preferencesUtils!!.getBoolean("IS_JSRSFKFXZ")) {
            parameters["SEARCH_TYPE"] = "1"
        }
        // Put last so that any key chosen in the funnel dialog, such as C_STATUS_DD_ID, overrides
        // the value set above from the intent or menu.
        parameters.putAll(filterParams)
        val postRequest: RequestBody = RequestBody.create(MediaType.parse("application/json"), Gson().toJson(parameters))
        ApiRequestManager.getInstance().postRequest(authApiService, "http://203.0.113.10:70/prod-api/api/crm/a477/list", postRequest, ResponseObserver(mContext, object : ResponseObserver.ResponseListener {
            override fun onResponse(`object`: JSONObject, success: Boolean) {
                refreshLayout?.isRefreshing = false
                if (success) {
                    // A first page starts from scratch. lastTotal is reset to an empty string, so
                    // its first group gets a header unless that group's total is also empty.
                    if (pageNum == 1) { members.clear(); sectionKeys.clear(); setLastTotal("") }
                    val content = `object`.getJSONObject("data").getString("content")
                    val pages: List<BrokerListEntity> = JsonUtils.fromJsonList(content, BrokerListEntity::class.java)
                    val size = pages.size
                    for (i in pages.indices) {
                        // Each group is compared to lastTotal from the previous response, which is
                        // only updated after this loop. For example, if the last page ended with
                        // "B" and this one brings "B" then "C", only "C" gets a key, at its
                        // starting index in members.
                        if (!pages[i].total.equals(lastTotal)) {
                            sectionKeys[members.size] = pages[i].total ?: ""
                        }
                        pages[i].content?.let { members.addAll(it) }
                    }
                    decoration?.setKeys(sectionKeys)
                    // Remembers the last group's label so the next page can continue that section.
                    if (pages.isNotEmpty()) setLastTotal(pages[pages.size - 1].total)
                    // An empty page marks load-more as ended. A non-empty page completes it and
                    // refreshes the adapter.
                    if (size == 0) { adapter?.notifyDataSetChanged(); adapter?.loadMoreModule?.loadMoreEnd(false) }
                    else {
                        if (pageNum == 1) adapter?.setList(members)
                        adapter?.notifyDataSetChanged(); adapter?.loadMoreModule?.loadMoreComplete()
                    }
                    (findViewCached(R.id.tv_module_general_number) as TextView).text = "总计:" + `object`.getJSONObject("data").getString("countNumber")
                } else if (pageNum > 1) {
                    // Undoes the load-more increment so a retry asks for the same page. A failed
                    // first page only stops the refresh spinner.
                    pageNum--
                    adapter?.loadMoreModule?.loadMoreFail()
                }
            }
        }))
    }

    private inner class MemberAdapter(layoutResId: Int, data: MutableList<MemberBean>) : BaseQuickAdapter<MemberBean, BaseViewHolder>(layoutResId, data), LoadMoreModule {
        override fun convert(holder: BaseViewHolder, item: MemberBean) {
            // Without a head image URL, the first character of the name is shown instead, for
            // example "Wang" becomes "W". A null name leaves the text unset.
            if (TextUtils.isEmpty(item.C_HEADIMGURL_SHOW)) {
                holder.setVisible(R.id.iv_headImage, false)
                holder.setVisible(R.id.tv_nameStart, true)
                if (item.C_NAME?.isEmpty() != true) holder.setText(R.id.tv_nameStart, item.C_NAME?.substring(0, 1))
            } else {
                holder.setVisible(R.id.iv_headImage, true)
                holder.setVisible(R.id.tv_nameStart, false)
                Glide.with(context).load(item.C_HEADIMGURL_SHOW).placeholder(R.mipmap.empty_man).apply(RequestOptions.bitmapTransform(RoundedCorners(5))).into(holder.getView<ImageView>(R.id.iv_headImage))
            }
            // The star box is checked only when the star id equals that exact literal.
            holder.getView<CheckBox>(R.id.cb_1).isChecked = item.C_STAR_DD_ID.equals("A41500_C_STAR_0000")
            holder.setText(R.id.tv_name, item.C_NAME + "\t" + item.C_LEVEL_DD_NAME)
            // The follow marker is hidden when MatchUtils.contrast returns true for the status id.
            holder.setVisible(R.id.tv_followedFcAlso, !MatchUtils.contrast(item.C_STATUS_DD_ID, "A47700_C_STATUS_0001"))
            holder.setText(R.id.tv_etherType, item.C_FSLX_DD_NAME)
            // LoadingData.getColor maps the type id to a color resource. A null id is passed as an
            // empty string.
            holder.setTextColor(R.id.tv_etherType, context.getResources().getColor(LoadingData.getColor(item.C_FSLX_DD_ID ?: ""), null))
            holder.setText(R.id.tv_enterpriseName, item.C_ENGLISHNAME)
            holder.setText(R.id.tv_inviteNum, "积分:" + item.I_INTEGRAL)
            holder.setText(R.id.tv_lastGaugeAlso, item.C_OWNER_ROLENAME)
            holder.setText(R.id.tv_binding, "绑定")
            // Rows show the selection checkbox and disable swiping exactly when the screen is in
            // picker mode.
            val modify = modifyMode
            holder.setVisible(R.id.cb, modify)
            holder.getView<SwipeMenuLayout>(R.id.swipeMenuLayout).setSwipeEnable(!modify)
        }
    }

    // ===== 菜单/筛选/点击事件 =====
    private fun onMenuSelected(type: String?, text1: String?, startTime: String?, endTime: String?) {
        // Only the four header strings change a field, and the last-active choice also sets its
        // time range. Any other type still triggers a reload.
        when (type) {
            "员工" -> userId = text1
            "类型" -> typeId = text1
            "等级" -> levelId = text1
            "最后活跃" -> { lastUpdateTimeType = text1; lastUpdateStartTime = startTime; lastUpdateEndTime = endTime }
        }
        // The spinner is shown until onResponse clears it.
        refreshLayout?.isRefreshing = true
        pageNum = 1
        initAuthApi()
    }

    private fun onFunnelClick(v: View) {
        // The dialog is created lazily on first use.
        if (filterDialog == null) initFilterDialog()
        filterDialog?.show()
    }

    private fun openAddMember(v: View) {
        val intent = Intent(mContext, MemberAddActivity::class.java)
        intent.putExtra("C_FSLX_DD_ID", "A47700_C_FSLX_0002")
        // A fixed type id is passed to the add screen. The request code 75 is what
        // onActivityResult checks.
        startActivityForResult(intent, 75)
    }

    private fun onSearchAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // 3 is EditorInfo.IME_ACTION_SEARCH. An empty box sends an empty string rather than null.
        // Both branches return false, so the editor's default handling still runs.
        if (actionId == 3) {
            pageNum = 1
            searchKeyword = v.text.toString()
            initAuthApi()
            return false
        }
        return false
    }

    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Only taps on fl_view are handled. tv_binding is registered as clickable but has no
        // branch here.
        if (view.id == R.id.fl_view) {
            if (modifyMode) {
                val intent = Intent()
                intent.putExtra("C_A47700_C_ID", members[position].C_ID)
                intent.putExtra("C_NAME", members[position].C_NAME)
                // In picker mode the tapped member's id and name go back to the caller with result
                // 75, and the screen closes.
                finishWithResultAndData(75, intent)
                return
            }
            val intent = Intent(mContext, OldDetailsActivity::class.java)
            intent.putExtra("C_A47700_C_ID", members[position].C_ID)
            startActivity(intent)
        }
    }


    /**
     * Looks the view up through findViewById on first access and returns the cached view
     * afterwards. It returns null when the id is not in the layout.
     */
    fun findViewCached(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

}
