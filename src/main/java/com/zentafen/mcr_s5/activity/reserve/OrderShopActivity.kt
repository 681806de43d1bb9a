/*
 * Shows reservations still awaiting a shop visit, loaded one page at a time from a backend list
 * endpoint, grouped under floating headers, and lets the user pick one row to handle. initApi
 * builds the adapter, the header decoration and the load-more hook, and initAuthApi then posts the
 * query for the current pageNum. The load-more callback increments pageNum before fetching, while
 * a cleared or submitted search resets it to 1. Each response appends to the shared itemList and
 * records in totalLabels where each new total group starts, which the decoration reads. Picking a
 * row opens ShopDealWithActivity, and a matching result from it is passed back to this screen's
 * caller.
 */
package com.zentafen.mcr_s5.activity.reserve

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.bean.ReservationEntity
import com.zentafen.mcr_s5.bean.ReservationItemEntity
import com.zentafen.mcr_s5.binding.ClueOrderShopBinding
import com.zentafen.mcr_s5.custom.EditTextWatcher
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.FloatingItemDecoration
import com.zentafen.mcr_s5.utils.JsonUtils
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONException
import org.json.JSONObject

/**
 * 预约到店工单
 */

class OrderShopActivity : BaseActivity<ClueOrderShopBinding>() {

    private var entryType = 0
    private var shopAdapter: ReservationAdapter? = null
    /**
     * Total of the last group received, carried across pages so that a group continuing onto the
     * next page gets no second header; page one resets it to an empty string.
     */
    private var lastTotal: String? = null
    /**
     * Views found through findCachedView, keyed by id; only non-null lookups are stored.
     */
    val viewCache: MutableMap<Int, View?> = mutableMapOf()

    // 直接定义为Int类型
    private var pageNum = 1
    private var searchKeyword = ""
    private var reservationType: String? = "0"

    /**
     * Backing list handed to the adapter in initApi, so it is changed in place and the adapter is
     * then notified rather than given a new list.
     */
    private val itemList = mutableListOf<ReservationItemEntity>()
    /**
     * Maps the itemList index where a group starts to that group's total text; the item decoration
     * draws a header at each key.
     */
    private val totalLabels = HashMap<Int, String>()


    override fun inflateBinding(): ClueOrderShopBinding {
        return ClueOrderShopBinding.inflate(layoutInflater)
    }

    /**
     * initApi must run before initAuthApi because the response handler dereferences itemDecoration
     * with !!.
     */
    override fun initListener() {
        initApi()
        initAuthApi()
    }

    override fun initData() {
        // 编辑框的输入事件监听
        binding?.shopNameEdit?.addTextChangedListener(
            EditTextWatcher(
                object : EditTextWatcher.OnTextChangedListener {
                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                        // Every edit updates the keyword for the next request, but only clearing
                        // the field triggers a fetch; a non-empty keyword is sent only when the
                        // keyboard action fires.
                        searchKeyword = s.toString()
                        // 输入框为空时重新加载数据
                        if (TextUtils.isEmpty(searchKeyword)) {
                            // Page one makes the response handler discard the filtered results and
                            // reload the full list.
                            pageNum = 1
                            initAuthApi()
                        }
                    }
                }))

        // 编辑框软键盘搜索按钮事件监听
        binding?.shopNameEdit?.setOnEditorActionListener { v: TextView?, actionId: Int, event: KeyEvent? ->
            // 获取编辑框内容
            val searchText = binding?.shopNameEdit?.text
            // 判断用户是否输入搜索内容
            if (TextUtils.isEmpty(searchText.toString())) {
                toastUtils?.show(mContext, "请输入搜索内容")
            } else {
                pageNum = 1
                initAuthApi()
            }
            // Returning true consumes the editor action in both branches, including the
            // empty-input toast.
            true
        }
    }

    /**
     * "type" keeps its default of 0 when absent, while a missing "reservationType" becomes null
     * and is sent as the I_SORTIDX filter.
     */
    override fun initView() {
        // 设置标题
        (findCachedView(R.id.headtoolbar_title) as TextView).text = "预约到店列表"
        // 获取Intent中类型数据
        entryType = intent.getIntExtra("type", entryType)
        // 获取Intent中的预约类型
        reservationType = intent.getStringExtra("reservationType")
    }

    /**
     * Builds the JSON body from paging, a fixed arrival-status filter, the sort index and the
     * keyword, posts it, and merges the returned page into itemList in the callback.
     */
    private fun initAuthApi() {
        // 请求体-json
        val hashMap = HashMap<String, Any?>()
        // 页数
        hashMap["pageNum"] = pageNum
        // 每页数量
        hashMap["pageSize"] = "10"
        // 判断预约类型
        hashMap["IS_ARRIVE_SHOP"] = "未到店"
        hashMap["I_SORTIDX"] = reservationType
        // 搜索内容
        hashMap["SEARCH_NAMEORCONTACT"] = searchKeyword
        val json = Gson().toJson(hashMap)
        val body = RequestBody.create(MediaType.parse("application/json"), json)
        ApiRequestManager.getInstance().postRequest(authApiService,
            "http://203.0.113.10:70/prod-api/api/crm/a416Yy/list", body,
            ResponseObserver(
                mContext,
                object : ResponseObserver.ResponseListener {
                    @Throws(JSONException::class)
                    override fun onResponse(response: JSONObject, code: Boolean) {
                        // On failure only pages after the first roll pageNum back, so the next
                        // load-more retries the same page; a failed page one leaves the list
                        // untouched.
                        if (code) {
                            // Page one replaces everything, so the list, the header keys and
                            // lastTotal all start empty.
                            if(pageNum == 1){
                                itemList.clear()
                                totalLabels.clear()
                                lastTotal = ""
                            }
                            // data.content holds a JSON array of groups, each with a total and its
                            // own content list of reservation items.
                            val dataStrings =
                                response.getJSONObject("data").getString("content")
                            val reservationEntities = JsonUtils.fromJsonList(
                                dataStrings,
                                ReservationEntity::class.java
                            )
                            val pageSize = reservationEntities.size

                            for (j in reservationEntities.indices) {
                                // Example: page one returns group A with 2 items and group B with
                                // 3, giving keys 0→A and 2→B; lastTotal becomes B, so a page two
                                // that starts with B adds no key at index 5, while its next group
                                // C gets one.
                                val currentTotal = reservationEntities[j].total

                                // 检查是否满足条件，满足条件则添加记录到 Map
                                if (!currentTotal.equals(lastTotal, ignoreCase = false)) {
                                    // 使用 Map 添加记录，指定 Key 为分割线索引，Value 为当前 total 的数据
                                    totalLabels[itemList.size] = reservationEntities[j].total.toString()
                                }
                                // A group whose content is null throws here; null entries inside a
                                // list are skipped by the let below.
                                val sizeTemp = reservationEntities[j].content!!.size
                                for (i in 0 until sizeTemp) {
                                    reservationEntities[j].content?.get(i)?.let {
                                        itemList.add(
                                            it
                                        )
                                    }
                                }
                            }

                            // Header positions are pushed to the decoration before the adapter is
                            // notified, so the redraw already sees the new keys.
                            itemDecoration!!.setKeys(totalLabels)

                            // 记录最后一个 total 为当前 reservationEntities 的最后一项 total
                            if (reservationEntities.isNotEmpty()) {
                                lastTotal = reservationEntities[reservationEntities.size - 1].total
                            }

                            // An empty page ends load-more so the listener stops firing; pageNum
                            // keeps its incremented value.
                            if (pageSize == 0) {
                                shopAdapter?.notifyDataSetChanged()
                                shopAdapter?.loadMoreModule?.loadMoreEnd(false)
                                return
                            }
                            // Only page one calls setList; later pages rely on the adapter already
                            // holding itemList and just notify.
                            if (pageNum == 1) {
                                shopAdapter?.setList(itemList)
                            }

                            shopAdapter?.notifyDataSetChanged()
                            shopAdapter?.loadMoreModule?.loadMoreComplete()
                        } else if (pageNum > 1) {
                            pageNum--
                            shopAdapter?.loadMoreModule?.loadMoreFail()
                        }
                    }
                })
        )
    }

    /**
     * Created in initApi; the response handler in initAuthApi needs it to be non-null.
     */
    private var itemDecoration: FloatingItemDecoration? = null
    private fun initApi() {
        // The adapter receives itemList itself, so rows added to it appear once the adapter is
        // notified.
        shopAdapter = ReservationAdapter(R.layout.clue_order_rcv_shop_item, itemList)
        shopAdapter?.addChildClickViewIds(R.id.job_order_itemCheckBox)

        // 分割线
        itemDecoration = FloatingItemDecoration(
            mContext,
            Color.GRAY,
            0.0f, 0f)
        // Header height is 25dp converted to pixels for the current display and truncated to an
        // Int.
        itemDecoration?.setmTitleHeight(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                25f,
                resources.displayMetrics
            ).toInt()
        )
        (findCachedView(R.id.rv_order_shop_list) as RecyclerView).addItemDecoration(itemDecoration!!)


        // 加载更多
        shopAdapter?.loadMoreModule?.isAutoLoadMore = true
        // 加载更多监听事件
        shopAdapter?.loadMoreModule?.setOnLoadMoreListener {
            // Triggered by the adapter when auto load-more reaches the end of the list.
            loadNextPage()
        }
        (findCachedView(R.id.rv_order_shop_list) as RecyclerView).layoutManager =
            LinearLayoutManager(mContext)
        (findCachedView(R.id.rv_order_shop_list) as RecyclerView).adapter = shopAdapter
        shopAdapter?.setOnItemChildClickListener { adapter, view, position ->
            onItemChildClick(
                adapter,
                view,
                position
            )
        }
    }

    /**
     * pageNum is increased before the request; the failure branch in initAuthApi decreases it
     * again.
     */
    private fun loadNextPage() {
        pageNum++
        initAuthApi()
    }

    /**
     * Single selection: every item is unchecked, row i is checked and the whole list redrawn, then
     * ShopDealWithActivity opens with that row's C_ID and the arrivalTime extra this screen
     * received, under request code 93.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        val id = view.id
        // 多选框
        if (id == R.id.job_order_itemCheckBox) {
            // 将其他预约单项的选择状态全部取消
            for ((_, ele) in itemList.withIndex()) {
                ele.checkStatus = false
            }
            // 选择选中的一项
            itemList[i].checkStatus = true
            // 数据更新通知
            adapter.notifyDataSetChanged()
            val intent = Intent(mContext, ShopDealWithActivity::class.java)
            intent.putExtra("ReservationId", itemList[i].C_ID)
            intent.putExtra("arrivalTime", this.intent.getStringExtra("arrivalTime"))
            startActivityForResult(intent,93)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only result code 180 for request 93 is handled: a fixed set of extras is copied into a
        // new Intent, returned with the same code, and this screen closes; any other result leaves
        // it open.
        if (requestCode == 93 && resultCode == 180) {
            val intent = Intent()
            intent.putExtra("C_CLUESOURCE_DD_ID", data?.getStringExtra("C_CLUESOURCE_DD_ID"))
            intent.putExtra("C_CLUESOURCE_DD_NAME", data?.getStringExtra("C_CLUESOURCE_DD_NAME"))
            intent.putExtra("C_A41200_C_ID", data?.getStringExtra("C_A41200_C_ID"))
            intent.putExtra("C_A41200_C_NAME", data?.getStringExtra("C_A41200_C_NAME"))
            intent.putExtra("C_A41600_C_ID", data?.getStringExtra("C_A41600_C_ID"))
            intent.putExtra("C_A41500_C_ID", data?.getStringExtra("C_A41500_C_ID"))
            intent.putExtra("C_A41500_C_NAME", data?.getStringExtra("C_A41500_C_NAME"))
            intent.putExtra("C_LEVEL_DD_ID", data?.getStringExtra("C_LEVEL_DD_ID"))
            intent.putExtra("C_YS_DD_ID", data?.getStringExtra("C_YS_DD_ID"))
            intent.putExtra("C_PAYMENT_DD_ID", data?.getStringExtra("C_PAYMENT_DD_ID"))
            intent.putExtra("C_STAYTIME_DD_ID", data?.getStringExtra("C_STAYTIME_DD_ID"))
            intent.putExtra("C_STAYTIME_DD_NAME", data?.getStringExtra("C_STAYTIME_DD_NAME"))
            intent.putExtra("reservationRemark", data?.getStringExtra("reservationRemark"))
            setResult(180,intent)
            finish()
        }
    }


    // =================================================Adapter
    private class ReservationAdapter(layoutResId: Int, data: MutableList<ReservationItemEntity>) :
        BaseQuickAdapter<ReservationItemEntity, BaseViewHolder>(layoutResId, data),
        LoadMoreModule {
        /**
         * The check image is always visible and its drawable follows checkStatus, so redrawing
         * after onItemChildClick shows exactly one checked row.
         */
        override fun convert(holder: BaseViewHolder, item: ReservationItemEntity) {
            holder.setVisible(R.id.job_order_itemCheckImage, true)
            if (item.checkStatus) {
                holder.setImageResource(R.id.job_order_itemCheckImage, R.drawable.ic_check)
            } else {
                holder.setImageResource(R.id.job_order_itemCheckImage, R.drawable.ic_check_un)
            }
            holder.setText(R.id.job_order_itemName, item.USER_NAME)
            holder.setText(R.id.job_order_itemAppointment, item.C_A41500_C_NAME)
            holder.setText(R.id.job_order_itemTime, item.D_BOOK_TIME)
        }
    }




    /**
     * 获取View
     */
    fun findCachedView(id: Int): View? {
        // A cache hit skips findViewById; callers cast the result with as, so an id that finds no
        // view throws at the cast.
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            // 只缓存找到的View
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }
}
