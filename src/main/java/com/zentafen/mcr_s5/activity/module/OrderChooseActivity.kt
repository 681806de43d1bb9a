/*
 * Shows a paged, grouped list of orders fetched from the server and returns the order the user
 * ticks to the calling screen. initView builds the drop-down filter menu, which also supplies the
 * swipe-refresh layout and the RecyclerView. initData then uses those views to wire refresh,
 * search and the funnel button, so it must run after initView. initListener attaches the adapter
 * and decoration before the first fetch, because the response handler dereferences
 * floatingDecoration. Every filter lives in a field that initAuthApi copies into the JSON request
 * body, and pageNum decides whether a response replaces the list or is appended to it.
 */
package com.zentafen.mcr_s5.activity.module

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
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.adapter.FilterOptions
import com.zentafen.mcr_s5.bean.FunnelDialogEntity
import com.zentafen.mcr_s5.bean.OrderListEntity
import com.zentafen.mcr_s5.bean.OrderListItemEntity
import com.zentafen.mcr_s5.binding.AssignmentMenuBinding
import com.zentafen.mcr_s5.custom.DropDownMenu
import com.zentafen.mcr_s5.custom.EditTextWatcher
import com.zentafen.mcr_s5.custom.FunnelDialog
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.DropDownMenuUtils
import com.zentafen.mcr_s5.utils.FloatingItemDecoration
import com.zentafen.mcr_s5.utils.JsonUtils
import com.zentafen.mcr_s5.utils.LoadingData
import com.zentafen.mcr_s5.utils.swipeback.SwipeMenuLayout

import okhttp3.MediaType
import okhttp3.RequestBody

import org.json.JSONObject

/**
 * Filter fields stay null until the user picks a value, and each picker change resets paging to
 * the first page before fetching again.
 */
class OrderChooseActivity : BaseActivity<AssignmentMenuBinding>() {
    private var recyclerView: RecyclerView? = null
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    private var dropDownMenuUtils: DropDownMenuUtils? = null
    private var funnelDialog: FunnelDialog? = null

    /**
     * lastPageSize counts the groups in the latest response, not the rows; zero is the signal that
     * no more pages exist.
     */
    private var lastPageSize = 0
    /**
     * Group title of the last group received, kept across pages so that a group continuing onto
     * the next page does not get a second header.
     */
    private var lastTotal: String? = null

    private var adapter: OrderListAdapter? = null
    private var floatingDecoration: FloatingItemDecoration? = null

    private var userId: String? = null
    private var searchKeyword: String? = null
    private var createTimeType: String? = null
    private var startTime: String? = null
    private var endTime: String? = null
    private var activityId: String? = null

    val viewCache: MutableMap<Int, View> = mutableMapOf()
    /**
     * Looks each id up once and keeps the hit; a null lookup is not stored, so a later call
     * searches the layout again.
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

    private val extraParams = HashMap<String, Any>()
    /**
     * The same list instance is handed to the adapter in setupRecyclerView, so responses change
     * the adapter's data in place.
     */
    private val items = ArrayList<OrderListItemEntity>()
    private var pageNum = 1
    /**
     * Maps a flat row index to the group title that FloatingItemDecoration draws above that row.
     */
    private val keyMap = HashMap<Int, String>()
    private var statusId = "1" // 用于传递选定的状态值

    override fun createBinding(): AssignmentMenuBinding {
        return AssignmentMenuBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // The search field is looked up through the cache, and initData reuses that cached
        // instance.
        val editText = findViewCached(R.id.tv_search) as EditText
        editText.hint = "请输入手机/客户姓名/订单编号"

        initApi()

    }

    override fun initData() {
        setupSwipeRefresh(swipeRefreshLayout!!) { resetAndLoad() }

        (findViewCached(R.id.line_module_general_funnel) as LinearLayout).setOnClickListener { onFilterClick(it) }
        (findViewCached(R.id.tv_search) as EditText).addTextChangedListener(EditTextWatcher(object :
            EditTextWatcher.OnTextChangedListener {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                searchKeyword = s.toString()
                if ("" == searchKeyword) {
                    hideKeyboard()
                    pageNum = 1
                    reloadOrders()
                }
            }
        }))
        (findViewCached(R.id.tv_search) as EditText).setOnEditorActionListener { v, actionId, event ->
            onEditorAction(
                v, actionId, event
            )
        }
    }

    override fun initListener() {
        setupRecyclerView()
        initAuthApi()
    }

    // 初始化下拉菜单，接收 C_STATUS_DD_ID
    private fun initApi() {
        // A missing extra keeps the default "1", so only an explicitly empty extra turns off the
        // status preselection below.
        statusId = intent.getStringExtra("C_STATUS_DD_ID") ?: statusId
        val headers: Array<String> = arrayOf("员工", "状态", "创建时间", "促销活动")
        // Only the status menu is preselected, at index 1; for example an extra of "" gives -1
        // there, and every other menu starts with no choice.
        val positions: IntArray =  intArrayOf( -1, if (TextUtils.isEmpty(statusId)) -1 else 1, -1, -1)
        dropDownMenuUtils = DropDownMenuUtils(this, intArrayOf(1, 7, 0, 8))
            .setHeaders(headers)
            .setPostions(positions)
            .initDropDownMenu(findViewCached(R.id.dropDownMenu) as DropDownMenu)
        // The status sent to the server is read back from the menu at the preselected index, so
        // the extra's content only decides whether a preselection happens.
        statusId = dropDownMenuUtils!!.getMuneValue(1, positions[1])
        // Both views are owned by the menu helper and stay null until this point, which is why
        // initData has to follow initView.
        swipeRefreshLayout = dropDownMenuUtils!!.swipeRefreshLayout
        recyclerView = dropDownMenuUtils!!.recyclerView
        dropDownMenuUtils!!.setOnClickListener { type, num, name, personId ->
            this.onDropDownSelected(
                type,
                num,
                name,
                personId
            )
        }
    }

    /**
     * Built lazily on the first funnel click, so the dialog and its options are created at most
     * once per activity.
     */
    private fun initFunnelDialog() {
        val funnelDialogEntityList = ArrayList<FunnelDialogEntity>()
        funnelDialogEntityList.add(
            FunnelDialogEntity(
                "订单下次跟进时间",
                FilterOptions.getAddAllItemsType(),
                "LASTFOLLOW_TIME_TYPE",
                "LASTFOLLOW_START_TIME",
                "LASTFOLLOW_END_TIME"
            )
        )
        funnelDialogEntityList.add(
            FunnelDialogEntity(
                "预计完工时间", FilterOptions.getAddAllItemsType(),
                "START_TIME_TYPE", "JF_START_TIME", "JF_END_TIME"
            )
        )
        funnelDialogEntityList.add(
            FunnelDialogEntity(
                "协助人",
                FilterOptions.getRegionPickerType(),
                "",
                "C_ASSISTANT"
            )
        )
        // Takes four arguments where the time-range entries above take five, giving a single
        // parameter key "C_INITIATORASSISTANT" rather than a type/start/end triple.
        funnelDialogEntityList.add(
            FunnelDialogEntity(
                "协助发起人", FilterOptions.getTextInputType(),
                "UserWebService-getAllSalesperson", "C_INITIATORASSISTANT"
            )
        )
        funnelDialog = FunnelDialog(this, funnelDialogEntityList)
        funnelDialog?.setOnSelectListener(object : FunnelDialog.OnSelectListener {
            override fun onSelected(params: HashMap<String, Any>) {
                // Clearing before copying makes each confirmation replace the earlier funnel
                // selection instead of merging with it.
                extraParams.clear()
                extraParams.putAll(params)
                pageNum = 1
                reloadOrders()
            }
        })
    }

    /**
     * Sends one page request built from all current filters and applies the reply to the shared
     * list; it is the single network path used by refresh, search, paging and every filter.
     */
    private fun initAuthApi() {
        swipeRefreshLayout?.setRefreshing(true)

        val params: MutableMap<String, Any?> = HashMap()

        params["pageNum"] = pageNum
        // The page size is sent as the string "10", while pageNum is sent as a number.
        params["pageSize"] = "10"
        // 过滤条件
        params["USER_ID"] = userId
        params["SEARCH_NAMEORCONTACT"] = searchKeyword
        // 添加 status 值
        params["C_STATUS_DD_ID"] = this.statusId
        params["C_A40600_C_ID"] = this.activityId
        params["CREATE_TIME_TYPE"] = this.createTimeType
        params["START_TIME"] = startTime
        params["END_TIME"] = endTime
        // 附加参数
        params.putAll(extraParams)

        val payload = Gson().toJson(params)
        val body = RequestBody.create(MediaType.parse("application/json"), payload)

        ApiRequestManager.getInstance().postRequest(
            getAuthApiService(),
            "http://203.0.113.10:70/prod-api/api/crm/a420/list",
            body,
            ResponseObserver(
                getContext2()!!,
                object : ResponseObserver.ResponseListener {
                    override fun onResponse(
                        jsonObject: JSONObject,
                        success: Boolean
                    ) {
                        // The spinner is stopped on both success and failure.
                        swipeRefreshLayout?.setRefreshing(false)
                        if (success) {
                            // A first-page reply starts over: rows, header positions and lastTotal
                            // are all cleared, so the first group normally gets a header.
                            if (pageNum == 1) {
                                items.clear()
                                keyMap.clear()
                                lastTotal = ""
                            }
                            val total = (findViewCached(R.id.tv_module_general_number) as TextView)
                            val countNumber = jsonObject.getJSONObject("data")
                                .getString("countNumber")
                            total.text = String.format("总计:%s", countNumber)
                            val content = jsonObject.getJSONObject("data")
                                .getString("content")
                            val list = JsonUtils.fromJsonList(
                                content,
                                OrderListEntity::class.java
                            )
                            lastPageSize = list.size

                            // Flattens the groups into items and records a header position for
                            // each new group. Example: page 1 returns A with 3 rows and B with 2,
                            // giving keyMap {0:A, 3:B} and lastTotal B. Page 2 then returns B with
                            // 1 row and C with 2; B matches lastTotal and gets no key, and C gets
                            // key 6.
                            for (i in list.indices) {
                                if (!list[i].total.equals(lastTotal)) {
                                    keyMap[items.size] = list[i].total ?: ""
                                }
                                val count = list[i].content?.size ?: 0
                                for (j in 0 until count) {
                                    list[i].content?.get(j)?.let { items.add(it) }
                                }
                            }
                            floatingDecoration!!.setKeys(keyMap)
                            if (list.isNotEmpty()) {
                                lastTotal = list[list.size - 1].total
                            }

                            // An empty page ends load-more, but pageNum keeps its incremented
                            // value.
                            if (lastPageSize == 0) {
                                adapter?.notifyDataSetChanged()
                                adapter?.loadMoreModule?.loadMoreEnd()
                            } else {
                                // Only the first page is handed over with setList; later pages
                                // show up because items is the adapter's own list and
                                // notifyDataSetChanged redraws it.
                                if (pageNum == 1) {
                                    adapter?.setList(items)
                                }
                                adapter?.notifyDataSetChanged()
                                adapter?.loadMoreModule?.loadMoreComplete()
                            }
                        } else if (pageNum > 1) {
                            // Going back one page means the next load-more asks for the same page
                            // again; a failure on page 1 only stops the spinner.
                            pageNum--
                            adapter?.loadMoreModule?.loadMoreFail()
                        }
                    }
                })
        )
    }

    private fun setupRecyclerView() {
        adapter = OrderListAdapter(R.layout.fragment_customerpool_item, items)
        // The decoration reads keyMap to draw the sticky group titles over the list.
        floatingDecoration = FloatingItemDecoration(
            getContext2(),
            Color.GRAY,
            0f,
            0f
        )
        // 25dp is converted to pixels for the current screen, for example 50 px at a density of
        // 2.0.
        floatingDecoration!!.setmTitleHeight(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                25f,
                resources.displayMetrics
            ).toInt()
        )
        recyclerView?.addItemDecoration(floatingDecoration!!)

        recyclerView?.layoutManager = LinearLayoutManager(getContext2())
        recyclerView?.setHasFixedSize(true)
        recyclerView?.adapter = adapter
        // Auto load-more fires loadNextPage when the user scrolls near the end.
        adapter?.loadMoreModule?.isAutoLoadMore = true
        adapter?.loadMoreModule?.setOnLoadMoreListener {  loadNextPage() }

        // Inflated against the list's parent for layout parameters but not attached, because the
        // adapter places it.
        val emptyView: View = layoutInflater.inflate(
            R.layout.empty_view,
            recyclerView?.parent as ViewGroup, false
        )
        adapter?.setEmptyView(emptyView)
        // Only taps on this child id reach onItemChildClick.
        adapter?.addChildClickViewIds(R.id.checkbox)
        adapter?.setOnItemChildClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int
            ->
            this.onItemChildClick(
                adapter,
                view,
                position
            )
        }
    }

    /**
     * Does not reset pageNum, so callers set it first; both current callers set it to 1.
     */
    private fun reloadOrders() {
        initAuthApi()
    }

    /**
     * Used by pull-to-refresh.
     */
    private fun resetAndLoad() {
        pageNum = 1
        initAuthApi()
    }

    private fun loadNextPage() {
        pageNum++
        initAuthApi()
    }

    /**
     * Closes any open drop-down so it does not stay over the dialog.
     */
    private fun onFilterClick(view: View?) {
        (findViewCached(R.id.dropDownMenu) as DropDownMenu).closeMenu()
        if (funnelDialog == null) {
            initFunnelDialog()
        }
        funnelDialog!!.show()
    }

    /**
     * Returns true in both branches, so the editor action is always consumed; a search with an
     * empty keyword only shows a toast.
     */
    private fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if ("" == searchKeyword) {
            getToastUtils()
                ?.show(getContext2()!!, "请输入搜索内容")
        } else {
            //隐藏键盘
            this.hideKeyboard()
            pageNum = 1
            initAuthApi()
        }
        return true
    }


    /**
     * type is the header label of the menu that changed. For the creation-time menu, num, name and
     * personId carry the range type, start and end. An unmatched label changes no filter but still
     * reloads page 1.
     */
    private fun onDropDownSelected(
        type: String?,
        num: String?,
        name: String?,
        personId: String?
    ) {
        when (type) {
            "员工" -> userId = name
            "状态" -> statusId = num!!
            "创建时间" -> {
                createTimeType = num
                startTime = name
                endTime = personId
            }
            "促销活动" -> activityId = num
        }

        pageNum = 1
        initAuthApi()
    }

    /**
     * Picking a row finishes the screen at once, returning the row's C_ID and C_BUYNAME with
     * result code 51.
     */
    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.checkbox -> {

                // The flag is flipped and redrawn before finishing, so the tick shows briefly.
                items[position].flag = !items[position].flag
                adapter.notifyItemChanged(position)

                val resultIntent = Intent()
                resultIntent.putExtra("C_ID", items[position].C_ID)
                resultIntent.putExtra("C_NAME", items[position].C_BUYNAME)
                setResult(51, resultIntent)
                finish()
            }
        }
    }

    /**
     * Implementing LoadMoreModule is what makes loadMoreModule available to the activity's paging
     * calls.
     */
    class OrderListAdapter(layoutResId: Int, data: MutableList<OrderListItemEntity>) :
        BaseQuickAdapter<OrderListItemEntity, BaseViewHolder>(
            layoutResId, data
        ), LoadMoreModule {

        /**
         * Binds one row. Optional phone and avatar parts are shown or hidden, and the other views
         * are set to the same state every time, so a recycled row does not keep another order's
         * layout.
         */
        override fun convert(holder: BaseViewHolder, entity: OrderListItemEntity) {
            val iv = holder.getView<ImageView>(R.id.avatar_image)
            if (TextUtils.isEmpty(entity.C_PHONE)) {
                holder.getView<LinearLayout>(R.id.ll_phone).visibility = View.GONE
            } else {
                holder.getView<LinearLayout>(R.id.ll_phone).visibility = View.VISIBLE
                holder.setText(R.id.tv_buy_phone, entity.C_PHONE)
            }
            if (TextUtils.isEmpty(entity.C_HEADIMGURL)) {
                // 隐藏ImageView，只显示文字头像
                holder.setVisible(R.id.avatar_image, false)
                holder.setVisible(R.id.avatar_text, true)
                // The text avatar shows the first character of the buyer name.
                if (entity.C_BUYNAME?.length != 0) {
                    holder.setText(R.id.avatar_text, entity.C_BUYNAME?.substring(0, 1))
                }
            } else {
                // 显示ImageView，隐藏文字头像
                holder.setVisible(R.id.avatar_image, true)
                holder.setVisible(R.id.avatar_text, false)
                Glide.with(context)
                    .load(entity.C_HEADIMGURL)
                    .placeholder(R.mipmap.default_avatar)
                    .apply(
                        com.bumptech.glide.request.RequestOptions.bitmapTransform(RoundedCorners(5))
                    )
                    .into(iv)
            }
            holder.setVisible(R.id.cb_star, true)
            // The star is checked only when C_STAR_DD_ID equals this exact constant.
            holder.getView<CheckBox>(R.id.cb_star).isChecked =
                "A42000_C_STAR_0000" == entity.C_STAR_DD_ID
            val swipeMenuLayout = holder.getView<SwipeMenuLayout>(R.id.swipemenulayout)
            holder.setText(R.id.tv_buy_name, entity.C_BUYNAME)
            // Produces text such as "C_SPD C_A70600_C_NAME-C_A49600_C_NAME", joined by a space and
            // a hyphen.
            holder.setText(
                R.id.tv_spd,
                entity.C_SPD + " " + entity.C_A70600_C_NAME + "-" + entity.C_A49600_C_NAME
            )
            holder.setText(R.id.tv_owner_name, entity.C_OWNER_ROLENAME)
            holder.setText(
                R.id.tv_order_status,
                entity.C_STATUS_DD_NAME
            )
            // The status text colour is looked up from the status id, with a null id passed as an
            // empty string.
            holder.setTextColor(
                R.id.tv_order_status,
                context.resources.getColor(
                    LoadingData.Companion.getColor(entity.C_STATUS_DD_ID.orEmpty()),
                    null
                )
            )


            holder.setBackgroundColor(
                R.id.tv_manage,
                context.resources.getColor(R.color.color_999, null)
            )
            holder.setVisible(R.id.tv_remark, true)
            holder.setVisible(R.id.tv_history, true)
            // Swiping is turned off, so the row's swipe menu cannot be opened on this screen.
            swipeMenuLayout.setSwipeEnable(false)
            holder.setVisible(R.id.cb_select, true)
            // Mirrors the flag that onItemChildClick toggles.
            holder.getView<CheckBox>(R.id.cb_select).isChecked = entity.flag
        }
    }
}
