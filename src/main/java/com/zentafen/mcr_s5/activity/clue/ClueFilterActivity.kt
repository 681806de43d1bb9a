/*
 * Shows a paged list of clue records, grouped under floating headers and filtered by criteria that
 * arrive in the launching intent. initListener reads three filter maps and optional status, source
 * and owner filters from the intent, and adds a label chip for each chosen filter. It then calls
 * initApi to set up the RecyclerView and initAuthApi to fetch page one. Each response is flattened
 * from groups into clueItems, and floatingKeys records where each new group begins. Load-more
 * calls loadNextPage, which raises pageNum and fetches again, and tapping a row opens a details
 * screen chosen by the row's status.
 */
package com.zentafen.mcr_s5.activity.clue

import android.content.Intent
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.activity.customer.CustomerDetailsActivity
import com.zentafen.mcr_s5.binding.FilterBinding3
import com.zentafen.mcr_s5.bean.ClueItemEntity
import com.zentafen.mcr_s5.bean.ClueListEntity
import com.zentafen.mcr_s5.bean.CustomerLabelListBean.CustomerLabelItemBean
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.network.ResponseObserver.ResponseListener
import com.zentafen.mcr_s5.utils.FloatingItemDecoration
import com.zentafen.mcr_s5.utils.JsonUtils
import com.zentafen.mcr_s5.utils.LableUtils
import com.zentafen.mcr_s5.utils.LoadingData
import com.zentafen.mcr_s5.utils.swipeback.SwipeMenuLayout
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

class ClueFilterActivity : BaseActivity<FilterBinding3>() {
    private var floatingDecoration: FloatingItemDecoration? = null
    // Group title of the last loaded page, used to detect where a new group starts
    private var lastTotal: String? = null
    private var countNumber: String? = null
    private var adapter: ClueListAdapter? = null
    private var ownerRoleId: String? = null
    private var statusId: String? = null
    private var clueSourceId: String? = null
    /**
     * The three filter maps are merged into the request in the order top, other, hash, so a key
     * present in a later map overwrites the same key from an earlier one.
     */
    private var topScreenParams: HashMap<String, Any?> = HashMap()
    private var otherScreenParams: HashMap<String, Any?> = HashMap()
    private var hashScreenParams: HashMap<String, Any?> = HashMap()
    // Floating header titles keyed by the list position where their group begins
    private val floatingKeys: HashMap<Int, String> = HashMap()
    /**
     * One-based page index; a successful response for page 1 discards everything accumulated
     * before.
     */
    private var pageNum = 1
    /**
     * The adapter is built on this same list instance, so items appended here appear after
     * notifyDataSetChanged without a new setList.
     */
    private val clueItems: MutableList<ClueItemEntity> = ArrayList()
    /**
     * Builds the JSON body from the merged filters plus paging, posts it, and folds the grouped
     * response into clueItems and floatingKeys.
     */
    private fun initAuthApi() {
        val map: MutableMap<String, Any?> = HashMap()
        map.putAll(topScreenParams)
        map.putAll(otherScreenParams)
        map.putAll(hashScreenParams)
        map["pageNum"] = pageNum
        map["pageSize"] = "10"
        // The single-value filters are put after the maps, so they override any same-named key the
        // maps carried; empty or null values are left out entirely.
        if (!TextUtils.isEmpty(ownerRoleId)) {
            map["C_OWNER_ROLEID"] = ownerRoleId
        }
        if (!TextUtils.isEmpty(statusId)) {
            map["C_STATUS_DD_ID"] = statusId
        }
        if (!TextUtils.isEmpty(clueSourceId)) {
            map["C_CLUESOURCE_DD_ID"] = clueSourceId
        }
        val body = RequestBody.create(MediaType.parse("application/json"), Gson().toJson(map))
        Gson().toJson(map)
        ApiRequestManager.getInstance().postRequest(getAuthApiService(), "http://203.0.113.10:70/prod-api/api/crm/a413/list", body, ResponseObserver(context!!, object : ResponseListener{
            override fun onResponse(jsonObject: JSONObject, isSuccess: Boolean) {
                if (isSuccess) {
                    if (pageNum == 1) {
                        clueItems.clear()
                        floatingKeys.clear()
                        // Resetting to an empty string makes the first group of a fresh load
                        // always get a header, unless its own title is empty.
                        lastTotal = ""
                    }
                    countNumber = jsonObject.getJSONObject("data").optString("countNumber")
                    val contentJson = jsonObject.getJSONObject("data").getString("content")
                    val beanList = JsonUtils.fromJsonList(contentJson, ClueListEntity::class.java)
                    val size = beanList.size
                    for (i in beanList.indices) {
                        // A header key is added only when the group title changes, so a group
                        // split across pages keeps one header. Example: page 1 has groups A (3
                        // items) and B (2), giving keys {0: A, 3: B} and lastTotal B. Page 2 has B
                        // (2) and C (1): B matches lastTotal and adds no key, and C gets key 7.
                        if (!beanList[i].total.equals(lastTotal, ignoreCase = false)) {
                            floatingKeys[clueItems.size] = beanList[i].total.toString()
                        }
                        // Each group must carry a content list; null entries inside it are skipped
                        // rather than added.
                        val intValue = beanList[i].content!!.size
                        for (j in 0 until intValue) {
                            val clueItem = beanList[i].content?.get(j)
                            if (clueItem != null) {
                                clueItems.add(clueItem)
                            }
                        }
                    }
                    // The decoration receives the whole updated map after every page, so header
                    // positions always match the current clueItems indices.
                    floatingDecoration!!.setKeys(floatingKeys)
                    if (beanList.isNotEmpty()) {
                        lastTotal = beanList[beanList.size - 1].total
                    }
                    // An empty page tells the load-more module there is nothing further to load.
                    if (size == 0) {
                        adapter?.notifyDataSetChanged()
                        adapter?.loadMoreModule?.loadMoreEnd()
                        return
                    }
                    // Only the first page is handed over with setList; later pages rely on the
                    // shared list already being the adapter's data.
                    if (pageNum == 1) {
                        adapter?.setList(clueItems)
                    }
                    adapter?.notifyDataSetChanged()
                    adapter?.loadMoreModule?.loadMoreComplete()
                } else if (pageNum > 1) {
                    pageNum--
                    adapter?.loadMoreModule?.loadMoreFail()
                }
            }
        }))
    }
    private fun initApi() {
        // Sets the header color and a 25 dp header height converted to pixels for the current
        // screen density.
        floatingDecoration = FloatingItemDecoration(context, -0x777778, 0f, 0f)
        floatingDecoration?.setmTitleHeight(
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25.0f, resources.displayMetrics).toInt()
        )
        binding?.rclFilterList?.addItemDecoration(floatingDecoration!!)
        binding?.rclFilterList?.layoutManager= LinearLayoutManager(context)
        adapter = ClueListAdapter( R.layout.item_clue_list, clueItems)
        adapter?.addChildClickViewIds(R.id.clue_item_layout)
        binding?.rclFilterList?.setHasFixedSize(true)
        binding?.rclFilterList?.adapter = adapter
        adapter?.loadMoreModule?.setOnLoadMoreListener { loadNextPage() }
        if (adapter != null) {
            // Inflated against the RecyclerView's parent only for layout parameters; the adapter
            // shows it while the list is empty.
            val view = layoutInflater.inflate(
                R.layout.no_data_view,
                binding?.rclFilterList?.parent as ViewGroup,
                false
            )
            adapter!!.setEmptyView(view)
        }
        adapter?.loadMoreModule?.isAutoLoadMore = true
        adapter?.setOnItemChildClickListener { adapter, view, position ->
            onItemChildClick(
                adapter,
                view,
                position
            )
        }
    }

    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.clue_item_layout) {
            // Rows whose status is in this set open the linked customer record by its A415 id. All
            // others open clue details for result with request code 12, passing the clue id and
            // its status.
            if ("A41300_C_STATUS_0001" == clueItems[position].C_STATUS_DD_ID
                || "A41300_C_STATUS_0004" == clueItems[position].C_STATUS_DD_ID
                || "A41300_C_STATUS_0007" == clueItems[position].C_STATUS_DD_ID
                || "A41300_C_STATUS_0008" == clueItems[position].C_STATUS_DD_ID
            ) {
                val intent = Intent()
                intent.putExtra("A415ID", clueItems[position].C_A41500_C_ID)
                launchActivity(CustomerDetailsActivity::class.java, intent)
            } else {
                val intent = Intent()
                intent.putExtra("ClueDetailsId", clueItems[position].C_ID)
                intent.putExtra("C_STATUS_DD_ID", clueItems[position].C_STATUS_DD_ID)
                startActivityForResultIfPermitted(
                    ClueDetailsActivity::class.java,
                    12,
                    intent
                )
            }
        }
    }

    private inner class ClueListAdapter(layoutResId: Int, data: MutableList<ClueItemEntity>) :
        BaseQuickAdapter<ClueItemEntity, BaseViewHolder>(layoutResId, data), LoadMoreModule {
        override fun convert(holder: BaseViewHolder, item: ClueItemEntity) {
            val nameStr: String?
            holder.setText(R.id.tv_StatuName, item.C_STATUS_DD_NAME)
            // The status text color comes from LoadingData for the status id; a followed clue
            // overrides it further down.
            val colorId = LoadingData.getColor(item.C_STATUS_DD_ID.toString())
            holder.setTextColor(R.id.tv_StatuName, resources.getColor(colorId, null))
            val swipeMenuLayout = holder.getView<SwipeMenuLayout>(R.id.swipe_layout)
            swipeMenuLayout.isSwipeEnable = true
            if ("A41500_C_SEX_0000" == item.C_SEX_DD_ID) {
                holder.setImageResource(R.id.iv_sex, R.drawable.icon_man)
            } else if ("A41500_C_SEX_0001" == item.C_SEX_DD_ID) {
                holder.setImageResource(R.id.iv_sex, R.drawable.icon_woman)
            } else {
                holder.setImageResource(R.id.iv_sex, 0)
            }
            holder.setVisible(R.id.icon_queue, false)
            holder.setVisible(R.id.tv_showName, true)
            if (!TextUtils.isEmpty(item.C_NAME)) {
                // The first character of the name serves as the avatar text; an empty name clears
                // the avatar text.
                nameStr = item.C_NAME?.substring(0, 1)
                holder.setText(R.id.tv_showName, nameStr)
            } else {
                holder.setText(R.id.tv_showName, "")
            }
            val id = item.C_STATUS_DD_ID
            holder.setText(R.id.tv_customer_baseinfo, (item.C_PURPOSE ?: "") + " " + (item.X_REMARK ?: ""))
            holder.setText(R.id.tv_customer_name, item.C_NAME)
            holder.setText(R.id.tv_ownerName, item.C_OWNER_ROLENAME)
            holder.setText(
                R.id.tv_customer_source,
                item.C_CLUESOURCE_DD_NAME + "-" + item.C_A41200_C_NAME + " "
                        + (item.C_REGION ?: "")
            )
            // Must stay after the status color is set, because it replaces that color for followed
            // clues.
            if ("true" == item.IS_FOLLOW) {
                holder.setTextColor(
                    R.id.tv_StatuName,
                    resources.getColor(R.color.follow_red)
                )
            }
            swipeMenuLayout.isSwipeEnable = false
        }
    }

    /**
     * Called by the load-more module; initAuthApi reads pageNum, so the increment has to come
     * first.
     */
    private fun loadNextPage() {
        pageNum++
        initAuthApi()
    }

    override fun initData() {
    }

    override fun initView() {
        binding?.llTitle?.title?.text = "线索列表"
    }

    override fun initListener() {
        // All three extras must be present as HashMaps; the non-null casts throw if any is
        // missing.
        topScreenParams = intent.getSerializableExtra("topScreen") as HashMap<String, Any?>
        otherScreenParams = intent.getSerializableExtra("otherScreen") as HashMap<String, Any?>
        hashScreenParams = intent.getSerializableExtra("hashScreen") as HashMap<String, Any?>
        when (intent?.getStringExtra("type")) {
            "status" -> {
                // A missing status extra keeps the current statusId instead of clearing it.
                statusId = intent.getStringExtra("C_STATUS_DD_ID") ?: statusId
                val itemBean = CustomerLabelItemBean()
                itemBean.C_NAME= intent.getStringExtra("C_STATUS_DD_NAME")
                addLabelView(itemBean)
            }

            "ly" -> {
                clueSourceId = intent.getStringExtra("C_CLUESOURCE_DD_ID")
                val itemBean2 = CustomerLabelItemBean()
                itemBean2.C_NAME= intent.getStringExtra("C_CLUESOURCE_DD_NAME")
                addLabelView(itemBean2)
            }
        }
        // The owner filter is read whatever the type is, so it can combine with a status or source
        // filter.
        ownerRoleId = intent?.getStringExtra("C_OWNER_ROLEID")
        if (!TextUtils.isEmpty(ownerRoleId)) {
            val itemBean3 = CustomerLabelItemBean()
            itemBean3.C_NAME= intent.getStringExtra("C_OWNER_ROLENAME")
            addLabelView(itemBean3)
        }
        // initApi must run before initAuthApi, because the response handler dereferences
        // floatingDecoration, which initApi creates.
        initApi()
        initAuthApi()
    }

    override fun createBinding(): FilterBinding3 {
        return FilterBinding3.inflate(layoutInflater)
    }

    /**
     * Inflates one chip into the filter layout showing the bean's C_NAME on a fixed yellow
     * background.
     */
    private fun addLabelView(itemBean: CustomerLabelItemBean) {
        val from = LayoutInflater.from(context)
        val viewItem = from.inflate(R.layout.item_customer_label, binding?.flFilter, false) as RelativeLayout
        LableUtils.setCustopmerLableBackground(viewItem, "#ebbe2d", itemBean.C_NAME, false, 10)
        binding?.flFilter?.addView(viewItem)
    }
}
