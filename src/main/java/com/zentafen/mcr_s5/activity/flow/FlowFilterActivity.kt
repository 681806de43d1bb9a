/*
 * Shows a paged list of visit records filtered by conditions passed in the launching Intent, with
 * the rows grouped under floating section headers. On start it reads three filter maps and
 * optional status, source and owner ids from the Intent, and shows a tag for each chosen
 * condition. It then sets up the list and requests page 1. Each response is a list of groups, and
 * positionTotals maps the item index where a group starts to that group's total text, which the
 * decoration draws as a header. Reaching the list end raises pageNum and repeats the request, and
 * a failed later page rolls pageNum back.
 */
package com.zentafen.mcr_s5.activity.flow

import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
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
import com.zentafen.mcr_s5.activity.customer.CustomerDetailsActivity
import com.zentafen.mcr_s5.binding.FilterBinding4
import com.zentafen.mcr_s5.bean.CustomerLabelListBean
import com.zentafen.mcr_s5.bean.FlowEntity
import com.zentafen.mcr_s5.bean.FlowListEntity
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.FloatingItemDecoration
import com.zentafen.mcr_s5.utils.JsonUtils
import com.zentafen.mcr_s5.utils.LableUtils
import com.zentafen.mcr_s5.utils.LoadingData
import com.zentafen.mcr_s5.utils.swipeback.SwipeMenuLayout
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

class FlowFilterActivity : BaseActivity<FilterBinding4>() {
    // 前一个页面筛选条件
    private var topScreen : HashMap<String, Any?> = HashMap()
    /**
     * Filter maps from the previous screen; the request merges topScreen, then otherScreen, then
     * hashScreen, so for a duplicate key the later map's value is sent.
     */
    private var otherScreen : HashMap<String, Any?> = HashMap()
    private var hashScreen : HashMap<String, Any?> = HashMap()

    // 分页数据
    private var pageNum = 1
    /**
     * Sent as the string "10"; pageNum alone decides whether a response replaces the list (1) or
     * appends to it.
     */
    private val pageSize = "10"

    //当前页面筛选条件
    private var ownerRoleId : String? = null
    /**
     * Filled only from the Intent's "type" branch, and sent only when non-empty.
     */
    private var statusId : String? = null
    private var clueSourceId : String? = null

    /**
     * Created in initApi and dereferenced with !! in the response callback, so initApi must run
     * before the first request.
     */
    private var itemDecoration : FloatingItemDecoration? = null
    /**
     * Total text of the last group already shown; a new page whose first group has the same total
     * continues that group without a new header.
     */
    private var lastTotal : String? = null
    /**
     * Key is the index in items where a group begins, and the value is that group's total text.
     */
    private val positionTotals = HashMap<Int,String>()
    /**
     * The same list instance is given to the adapter, so appending here and calling
     * notifyDataSetChanged shows new rows.
     */
    private val items : MutableList<FlowEntity> = ArrayList()
    private var adapter : FlowAdapter? = null

    override fun initView() {
        binding?.titleBar?.title?.text = "到店列表"
    }

    override fun initData() {
    }

    override fun initListener() {
        // These casts assume the launching screen always puts all three map extras.
        topScreen = intent.getSerializableExtra("topScreen") as HashMap<String, Any?>
        otherScreen = intent.getSerializableExtra("otherScreen") as HashMap<String, Any?>
        hashScreen = intent.getSerializableExtra("hashScreen") as HashMap<String, Any?>

        // "type" selects which single extra condition applies; each branch also shows its name as
        // a tag.
        when(intent?.getStringExtra("type")){
            "status" ->{
                // A missing extra keeps the previous statusId.
                statusId = intent.getStringExtra("C_STATUS_DD_ID") ?: statusId
                val lableBean = CustomerLabelListBean.CustomerLabelItemBean()
                lableBean.C_NAME = intent.getStringExtra("C_STATUS_DD_NAME")
                addLabel(lableBean)
            }
            "ly" ->{
                clueSourceId = intent.getStringExtra("C_CLUESOURCE_DD_ID")
                val lableBean = CustomerLabelListBean.CustomerLabelItemBean()
                lableBean.C_NAME = intent.getStringExtra("C_CLUESOURCE_DD_NAME")
                addLabel(lableBean)
            }
        }

        // The owner condition is independent of "type" and is tagged only when an id was passed.
        ownerRoleId = intent?.getStringExtra("C_OWNER_ROLEID")
        if(!TextUtils.isEmpty(ownerRoleId)) {
            val lableBean = CustomerLabelListBean.CustomerLabelItemBean()
            lableBean.C_NAME = intent?.getStringExtra("C_OWNER_ROLENAME")
            addLabel(lableBean)
        }

        // The list setup must precede the request, because the callback uses adapter and
        // itemDecoration.
        initApi()
        initAuthApi()
    }

    override fun inflateBinding(): FilterBinding4 {
        return FilterBinding4.inflate(layoutInflater)
    }

    private fun initApi() {
        itemDecoration = FloatingItemDecoration(context, Color.GRAY, 0f, 0f)
        adapter = FlowAdapter(R.layout.item_flow,items)
        // All four ids are registered, but onItemChildClick acts only on title_right_button.
        adapter!!.addChildClickViewIds(R.id.title_right_button,R.id.im_edit,R.id.del_btn,R.id.top_btn)
        // Header height is 25dp converted to pixels for the current screen density.
        itemDecoration?.setmTitleHeight(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25F, this.resources.displayMetrics).toInt())
        binding?.filterList?.addItemDecoration(itemDecoration!!)
        binding?.filterList?.layoutManager = LinearLayoutManager(context)
        binding?.filterList?.setHasFixedSize(true)
        binding?.filterList?.adapter = adapter
        adapter?.loadMoreModule?.setOnLoadMoreListener { loadNextPage() }
        // The empty view is inflated against the list's parent and shown while items is empty.
        adapter?.setEmptyView(layoutInflater.inflate(R.layout.empty_view,binding?.filterList?.parent as ViewGroup,false))
        adapter?.loadMoreModule?.isAutoLoadMore = true

        //recyclerView中的项被点击的事件
        adapter?.setOnItemChildClickListener { adapter1, view, position -> onItemChildClick(adapter1, view, position) }
    }

    private fun initAuthApi() {
        val timeStamp = System.currentTimeMillis()

        val dataMap : MutableMap<String, Any?> = HashMap()
        dataMap.putAll(topScreen)
        dataMap.putAll(otherScreen)
        dataMap.putAll(hashScreen)

        // pageNum is read at send time, so loadNextPage must raise it before calling.
        dataMap["pageNum"] = pageNum
        dataMap["pageSize"] = pageSize   //每页条数

        // The screen's own ids are put after the merged maps, so they replace any same keys from
        // the previous screen.
        if(!TextUtils.isEmpty(ownerRoleId)) dataMap["C_OWNER_ROLEID"] = ownerRoleId!!
        if(!TextUtils.isEmpty(statusId)) dataMap["C_STATUS_DD_ID"] = statusId!!
        if(!TextUtils.isEmpty(clueSourceId)) dataMap["C_CLUESOURCE_DD_ID"] = clueSourceId!!

        val body = RequestBody.create(MediaType.parse("application/json"), Gson().toJson(dataMap))
        val gsonResult = Gson().toJson(dataMap)

        ApiRequestManager.getInstance().postRequest(authApiService, "http://203.0.113.10:70/prod-api/api/crm/a414/list", body,
            ResponseObserver(context!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(result: JSONObject, status: Boolean) {
                    // On page 1 the old rows, headers and lastTotal are cleared before status is
                    // checked, so a failed first load leaves an empty list.
                    if(pageNum == 1) {
                        items.clear()
                        positionTotals.clear()
                        lastTotal = ""
                    }
                    if(status){
                        // "data.content" holds a JSON string that is parsed again into the list of
                        // groups.
                        val content = result.getJSONObject("data").getString("content")
                        val data : MutableList<FlowListEntity> = JsonUtils.fromJsonList(content, FlowListEntity::class.java)
                        val currTotalSize = data.size

                        for(i in data.indices){
                            // For example, with lastTotal "A", 10 items already shown, and groups
                            // with totals "A" (3 items) and "B" (2 items), only "B" gets a header,
                            // at index 13.
                            if(data[i].total != lastTotal){
                                positionTotals.put(items.size,data[i].total.toString())
                            }

                            if(data[i].content != null){
                                items.addAll(data[i].content!!)
                            }
                        }
                        // The whole accumulated map is passed each time, so headers from earlier
                        // pages stay.
                        itemDecoration!!.setKeys(positionTotals)

                        if(data.isNotEmpty())
                            lastTotal = data[data.size - 1].total

                        // currTotalSize counts groups, not rows; a page with no groups ends
                        // load-more.
                        if(currTotalSize == 0){
                            adapter?.notifyDataSetChanged()
                            adapter?.loadMoreModule?.loadMoreEnd()
                        }else{
                            if(pageNum == 1){
                                adapter?.setList(items)
                            }
                            adapter?.notifyDataSetChanged()
                            adapter?.loadMoreModule?.loadMoreComplete()

                        }
                    } else if(pageNum == 1) {
                        adapter?.notifyDataSetChanged()
                    } else {
                        // Rolling back lets the next load-more retry the same page.
                        pageNum -= 1
                        adapter?.loadMoreModule?.loadMoreFail()
                    }
                }
            })
        )
    }

    private fun loadNextPage() {
        pageNum += 1
        initAuthApi()
    }

    private fun addLabel(bean: CustomerLabelListBean.CustomerLabelItemBean){
        // 添加筛选条件标签
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.custom_item_tree_view, binding?.filterLayout, false) as RelativeLayout
        // Adds a tag showing the condition's name, with a fixed colour and size, to filterLayout.
        LableUtils.setCustopmerLableBackground(view,"#ebbe2d",bean.C_NAME,false,10)
        binding?.filterLayout?.addView(view)
    }

    private fun onItemChildClick(
        adapter1: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Only the row's right button is handled here.
        when(view.id) {
            R.id.title_right_button -> {
                // Two status codes open the handling screen with type 1 or 3. Any other status
                // opens customer details keyed by the record's A415ID.
                if ("A41400_C_STATUS_0001" == items[position].C_STATUS_DD_ID){
                    val intent = Intent(context, FlowMeterDealActivity::class.java)
                    intent.putExtra("C_ID", items[position].C_ID)
                    intent.putExtra("type", 1)
                    startActivity(intent)
                } else if ("A41400_C_STATUS_0002" == items[position].C_STATUS_DD_ID){
                    val intent = Intent(context, FlowMeterDealActivity::class.java)
                    intent.putExtra("C_ID", items[position].C_ID)
                    intent.putExtra("type", 3)
                    startActivity(intent)
                } else {
                    val intent = Intent()
                    intent.putExtra("A415ID", items[position].C_A41500_C_ID)
                    launchActivity(CustomerDetailsActivity::class.java, intent)
                }
            }
        }
    }


    private inner class FlowAdapter(layoutResId: Int, data: MutableList<FlowEntity>) :
        BaseQuickAdapter<FlowEntity, BaseViewHolder>(layoutResId, data), LoadMoreModule {

        /**
         * Binds one record: the owner, a line joining name, arrival time and source with null
         * parts as "", and the status text coloured by its id.
         */
        override fun convert(helper: BaseViewHolder, item: FlowEntity) {
            helper.setText(R.id.author,item.C_OWNER_ROLENAME)
            helper.setText(R.id.name,(item.C_A41500_C_NAME ?: "") + " " +
                    (item.D_ARRIVAL_TIME ?: "") + " " + (item.C_SOURCE_DD_NAME ?: ""))
            helper.setText(R.id.type,item.C_STATUS_DD_NAME)
            helper.setTextColor(R.id.type,context.resources.getColor(LoadingData.getColor(item.C_STATUS_DD_ID.toString()),null))
            helper.getView<View>(R.id.icon).visibility = View.VISIBLE
            // An I_SORTIDX of "0" shows 到店, and any other value, including null, shows 上门.
            helper.setText(R.id.desc,if(  "0" == item.I_SORTIDX) "到店" else "上门")
            helper.setVisible(R.id.time_layout,true)
            helper.setText(R.id.time, "处理时间：" +(item.D_LEAVE_TIME ?: ""))
            // Swiping is turned off, so the swipe menu buttons stay hidden for these rows.
            helper.getView<SwipeMenuLayout>(R.id.contentView).setSwipeEnable(false)
            var txtPhoto = helper.getView<TextView>(R.id.txt_photo)
            var imgPhto = helper.getView<ImageView>(R.id.icon)
            // Avatar: with no image URL, the first character of the customer name is shown, or a
            // no-photo drawable if the name is empty. With a URL, Glide loads it with 10px rounded
            // corners. Each branch sets txtPhoto visibility explicitly because holders are reused.
            if(TextUtils.isEmpty(item.C_HEADIMGURL)){
                if(item.C_A41500_C_NAME != null && !TextUtils.isEmpty(item.C_A41500_C_NAME)){
                    txtPhoto.visibility = View.VISIBLE
                    txtPhoto.text = item.C_A41500_C_NAME?.substring(0,1)
                }else{
                    txtPhoto.visibility = View.GONE
                    imgPhto.setImageResource(R.drawable.ic_havenophoto)
                }
            }else{
                txtPhoto.visibility = View.GONE
                Glide.with(this@FlowFilterActivity.context!!).load(item.C_HEADIMGURL).placeholder(R.drawable.ic_cover_default).apply(
                    RequestOptions.bitmapTransform(
                        RoundedCorners(10)
                    )
                ).into(imgPhto)
            }
        }
    }
}
