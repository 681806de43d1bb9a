/*
 * Shows a paged list of orders, filtered by criteria passed in through the launching Intent, with
 * sticky group headers. initListener reads three filter maps and optional source, status and
 * owner-role IDs from the Intent, shows a label chip for each chosen ID, sets up the list, and
 * requests page one. Each request merges the maps, the page number and the IDs into one JSON body.
 * The callback flattens the grouped results into orderBeans and records in titles the row index
 * where each new group starts, which the item decoration draws as headers.
 */
package com.zentafen.mcr_s5.activity.order

import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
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
import com.zentafen.mcr_s5.binding.FilterListBinding
import com.zentafen.mcr_s5.bean.CustomerLabelListBean.CustomerLabelItemBean
import com.zentafen.mcr_s5.bean.OrderListEntity
import com.zentafen.mcr_s5.bean.OrderListItemEntity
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

class OrderFilterActivity : BaseActivity<FilterListBinding>() {

    /**
     * Each ID is optional and is sent in the request only when it is non-empty, overriding any
     * same-named key from the filter maps.
     */
    private var statusId: String? = null
    private var clueSourceId: String? = null
    private var ownerRoleId: String? = null

    /**
     * Number of groups in the most recent page; zero means the server has no more data and
     * load-more is ended.
     */
    private var lastPageSize: Int = 0
    /**
     * Group name of the last group received, compared with the first group of the next page so a
     * group split across two pages gets only one header.
     */
    private var lastTotal: String? = null

    private lateinit var orderAdapter: OrderListAdapter
    private var floatingDecoration: FloatingItemDecoration? = null

    /**
     * The three maps are merged in declaration order in initAuthApi, so a key in a later map
     * overwrites the same key from an earlier one.
     */
    private var topFiltesMap: HashMap<String, Any?> = HashMap()
    private var otherFiltesMap: HashMap<String, Any?> = HashMap()
    private var hashMap: HashMap<String, Any?> = HashMap()

    /**
     * One-based page index; a response for page 1 replaces all rows and headers instead of
     * appending.
     */
    private var pageNum: Int = 1
    /**
     * Flattened rows from all loaded pages; the adapter is built on this list, so click positions
     * index it directly.
     */
    private val orderBeans: MutableList<OrderListItemEntity> = ArrayList()

    //用于存需要悬浮显示的位置索引
    private val titles: HashMap<Int, String> = HashMap()


    /**
     * All three Serializable extras must be present as HashMaps, since each cast throws otherwise.
     */
    override fun initListener() {
        val topScreen = intent.getSerializableExtra("topScreen")
        topFiltesMap = topScreen as HashMap<String, Any?>

        val otherScreen = intent.getSerializableExtra("otherScreen")
        otherFiltesMap = otherScreen as HashMap<String, Any?>

        val hashScreen = intent.getSerializableExtra("hashScreen")
        hashMap = hashScreen as HashMap<String, Any?>

        val type = intent?.getStringExtra("type")
        // The type extra picks whether a clue-source or a status filter is read; any other value
        // adds neither.
        when(type){
            "ly" ->{
                clueSourceId = intent.getStringExtra("C_CLUESOURCE_DD_ID")

                val customerLabelItemBean = CustomerLabelItemBean()
                customerLabelItemBean.C_NAME = intent.getStringExtra("C_CLUESOURCE_DD_NAME")
                addFilterLabel(customerLabelItemBean)
            }
            "status" -> {
                // A missing extra leaves statusId at its previous value.
                statusId = intent.getStringExtra("C_STATUS_DD_ID") ?: statusId

                val customerLabelItemBean = CustomerLabelItemBean()
                customerLabelItemBean.C_NAME = intent.getStringExtra("C_STATUS_DD_NAME")
                addFilterLabel(customerLabelItemBean)
            }
        }

        // The owner-role filter is read regardless of type and gets its own chip when set.
        ownerRoleId = intent?.getStringExtra("C_OWNER_ROLEID")
        if(!TextUtils.isEmpty(ownerRoleId)){
            val customerLabelItemBean = CustomerLabelItemBean()
            customerLabelItemBean.C_NAME = intent.getStringExtra("C_OWNER_ROLENAME")
            addFilterLabel(customerLabelItemBean)
        }

        // initApi must run first, because it creates orderAdapter and floatingDecoration, which
        // the response callback of initAuthApi uses.
        initApi()
        initAuthApi()
    }

    override fun initView() {
        binding?.titleBinding?.title?.text = "订单列表"
    }

    override fun initData() {

    }

    override fun inflateBinding(): FilterListBinding {
        return FilterListBinding.inflate(layoutInflater)
    }

    private fun initApi(){
        orderAdapter = OrderListAdapter(R.layout.item_order_list_lay, orderBeans)
        floatingDecoration = FloatingItemDecoration(context, Color.GRAY, 0f, 0f)
        // Header height is 25dp converted to pixels for the current screen density.
        floatingDecoration!!.setmTitleHeight(
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25f, resources.displayMetrics).toInt())
        binding?.filterList?.addItemDecoration(floatingDecoration!!)

        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        binding?.filterList?.layoutManager = linearLayoutManager
        binding?.filterList?.setHasFixedSize(true)
        binding?.filterList?.adapter = orderAdapter
        // With auto load-more on, scrolling to the end calls loadNextPage, which requests the
        // following page.
        orderAdapter.loadMoreModule.setOnLoadMoreListener {
            loadNextPage()
        }
        // The empty view is inflated with the list's parent for layout params but not attached to
        // it.
        orderAdapter.setEmptyView(layoutInflater.inflate(R.layout.empty_lay, binding?.filterList?.parent as ViewGroup, false))
        orderAdapter.loadMoreModule.isAutoLoadMore = true
        orderAdapter.addChildClickViewIds(R.id.it_root)
        orderAdapter.setOnItemChildClickListener { adapter, view, position ->
            onItemChildClick(adapter, view, position)
        }
    }

    private fun loadNextPage() {
        // The page is advanced before the request; a failed response steps it back so the next
        // load-more retries the same page.
        pageNum++
        initAuthApi()
    }

    /**
     * Sends one page request and merges the result into orderBeans, titles and the adapter.
     */
    private fun initAuthApi(){
        val map = mutableMapOf<String, Any?>()
        map.putAll(topFiltesMap)
        map.putAll(otherFiltesMap)
        map.putAll(hashMap)

        map["pageNum"] = pageNum
        map["pageSize"] = "10"

        if(!TextUtils.isEmpty(ownerRoleId)){
            map["C_OWNER_ROLEID"] = ownerRoleId!!
        }
        if(!TextUtils.isEmpty(statusId)){
            map["C_STATUS_DD_ID"] = statusId!!
        }
        if(!TextUtils.isEmpty(clueSourceId)){
            map["C_CLUESOURCE_DD_ID"] = clueSourceId!!
        }
        // Gson turns the merged map into a flat JSON object used as the POST body.
        val requestBody = RequestBody.create(MediaType.parse("application/json"), Gson().toJson(map))
        Gson().toJson(map)

        ApiRequestManager.getInstance().postRequest(authApiService, "http://203.0.113.10:70/prod-api/api/crm/a420/list", requestBody, ResponseObserver(context!!, object : ResponseListener{
            override fun onResponse(response: JSONObject, result: Boolean) {
                if(result){
                    // Page one starts fresh: rows, header positions and the last group name are
                    // all reset.
                    if(pageNum == 1){
                        orderBeans.clear()
                        titles.clear()
                        //首页数据加载时 设置临时变量 lastTotal为空
                        lastTotal = ""
                    }

                    // data.content is a JSON array of groups, each holding a total group name and
                    // a content list of orders.
                    val rows = response.getJSONObject("data").getString("content")
                    val curPageBeans = JsonUtils.fromJsonList(rows, OrderListEntity::class.java)
                    lastPageSize = curPageBeans.size

                    for (i in curPageBeans.indices){
                        //通常 last_total 为下一页可能添加时会设置 判断不等于lastTotal就说明其不属于上一页那个分组 设置悬浮索引
                        val crtBean = curPageBeans[i]
                        // Example: page 1 ends with group A, so lastTotal is A; page 2 starts with
                        // A then B. The A rows get no new header, while B gets titles[n], where n
                        // is the count of rows already added, such as 14.
                        if(!crtBean.total.equals(lastTotal)){
                            titles[orderBeans.size] = crtBean.total.toString()
                        }
                        for (content in crtBean.content!!){
                            orderBeans.add(content!!)
                        }
                    }
                    // The whole header map is handed over after every page so headers from earlier
                    // pages stay in place.
                    floatingDecoration?.setKeys(titles)

                    if(curPageBeans.isNotEmpty()){
                        //设置临时变量 lastTotal 为当前页最后一个分组名
                        lastTotal = curPageBeans[curPageBeans.size - 1].total
                    }
                    //if lastPageSize 为0 表示该页无数据 即已经是尾页
                    if(lastPageSize == 0){
                        orderAdapter.notifyDataSetChanged()
                        orderAdapter.loadMoreModule.loadMoreEnd()
                    }else{
                        // setList is called only on page one; later pages are appended into the
                        // same list, so notifyDataSetChanged alone shows them.
                        if(pageNum == 1){
                            orderAdapter.setList(orderBeans)
                        }
                        orderAdapter.notifyDataSetChanged()
                        orderAdapter.loadMoreModule.loadMoreComplete()
                    }
                } else if (pageNum > 1) {
                    // A failed load-more restores the page number; a failed first page changes
                    // nothing.
                    pageNum--
                    orderAdapter.loadMoreModule.loadMoreFail()
                }
            }
        }));
    }


    /**
     * Adds one yellow chip showing the bean's C_NAME to the filter bar; no other field of the bean
     * is used.
     */
    private fun addFilterLabel(customerLabelItemBean: CustomerLabelItemBean){
        val inflater = LayoutInflater.from(context);
        val filterLayout = inflater.inflate(R.layout.customer_lable_lay, binding?.filterLayout, false) as RelativeLayout

        LableUtils.setCustopmerLableBackground(filterLayout, "#ebbe2d", customerLabelItemBean.C_NAME, false , 10)
        binding?.filterLayout?.addView(filterLayout)
    }

    /**
     * Tapping a row's root view opens the order details screen with that row's C_ID as orderId.
     */
    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int){
        when (view.id) {
            R.id.it_root -> {
                intent = Intent(context, OrderDetailsActivity::class.java)
                intent.putExtra("orderId", orderBeans[position].C_ID)
                startActivity(intent)
            }
        }
    }


    /**
     * Binds one order row; implementing LoadMoreModule is what provides the loadMoreModule used
     * for paging.
     */
    private inner class OrderListAdapter(layoutResId: Int, data: MutableList<OrderListItemEntity>) : BaseQuickAdapter<OrderListItemEntity, BaseViewHolder>(layoutResId, data), LoadMoreModule{
        override fun convert(holder: BaseViewHolder, item: OrderListItemEntity) {
            // 加载头像
            val circleImageView = holder.getView<ImageView>(R.id.iv_icon)
            // Without an avatar URL the image is hidden and the first character of the buyer name
            // is shown instead; with a URL, Glide loads it with 5-pixel rounded corners.
            if (TextUtils.isEmpty(item.C_HEADIMGURL)) {
                holder.setGone(R.id.iv_icon, true)
                holder.setGone(R.id.tv_name, false)
                if (!TextUtils.isEmpty(item.C_BUYNAME)) {
                    val name: String? = item.C_BUYNAME?.substring(0, 1)
                    holder.setText(R.id.tv_name, name)
                }
            } else {
                holder.setGone(R.id.iv_icon, false)
                holder.setGone(R.id.tv_name, true)
                Glide.with(this@OrderFilterActivity.context!!).load(item.C_HEADIMGURL).placeholder(R.mipmap.bg_transparent)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(5))).into(circleImageView)
            }

            val swipeMenuLayout = holder.getView<SwipeMenuLayout>(R.id.swipe_menu_layout)
            holder.setText(R.id.tv_nameOrderPerson, item.C_BUYNAME)
            // Null fields become empty strings so the joined time and model lines never show null.
            holder.setText(R.id.tv_time, "${item.D_START_TIME ?: ""} ${item.C_BILLING ?: ""}")
            holder.setText(R.id.tv_model, "${item.C_SPD ?: ""} ${item.C_A70600_C_NAME ?: ""}-${item.C_A49600_C_NAME ?: ""} ${item.C_VIN ?: ""}")
            holder.setText(R.id.tv_carOrderPerson, item.C_OWNER_ROLENAME)
            holder.setText(R.id.tv_state, item.C_STATUS_DD_NAME)
            // The status text colour is looked up from the status ID through LoadingData and
            // resolved without a theme.
            holder.setTextColor(R.id.tv_state, context.resources.getColor(LoadingData.getColor(item.C_STATUS_DD_ID!!), null))

            swipeMenuLayout.setSwipeEnable(false)
        }

    }
}
