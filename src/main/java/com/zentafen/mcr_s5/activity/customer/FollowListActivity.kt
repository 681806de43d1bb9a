/*
 * Shows a paged list of follow-up records in a RecyclerView and opens CustomerFollowActivity for a
 * chosen record. initApi sets up the adapter, the load-more and the button clicks, and initAuthApi
 * posts the filters and the current pageNum as a JSON body. The response callback fills
 * followList, which is the same list the adapter was built on. pageNum is the shared state:
 * load-more raises it, a failed later page lowers it, and onResume resets it to 1 and reloads.
 */
package com.zentafen.mcr_s5.activity.customer

import android.annotation.SuppressLint
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.binding.FollowListBinding
import com.zentafen.mcr_s5.bean.FollowBean
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.JsonUtils
import com.zentafen.mcr_s5.utils.swipeback.SwipeMenuLayout
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

class FollowListActivity : BaseActivity<FollowListBinding>() {

    private var adapter: FollowAdapter2? = null
    private val followList = mutableListOf<FollowBean>()
    /**
     * One-based page to request. It goes up on each load-more, goes back down when a later page
     * fails, and is reset to 1 in onResume.
     */
    private var pageNum = 1

    override  fun initData() {
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        this@FollowListActivity.findViewById<TextView>(R.id.headtoolbar_title).text ="跟进点评"//title
    }

    override fun onResume() {
        super.onResume()
        // Resuming, for example after CustomerFollowActivity returns, reloads from page 1 so the
        // list is replaced rather than appended to.
        pageNum = 1
        initAuthApi()
    }

    override fun initListener() {
        initApi()
        initAuthApi()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initAuthApi() {
        // pageNum is sent as a number and pageSize as the string "10". The map is typed Any?
        // because USER_ID read from preferences may be null.
        val requestParams = hashMapOf<String, Any?>(
            "pageNum" to pageNum,
            "pageSize" to "10"
        )
        requestParams.put("C_LOCCODE", locCode)
        requestParams.put("C_TYPE_DD_ID","A41600_C_TYPE_0001")
        requestParams.put("I_SHOWVIEW","1")
        requestParams["USER_ID"] = getPreferencesUtils()?.getString("UserId")

        val requestBody = RequestBody.create(
            MediaType.parse("application/json"),
            Gson().toJson(requestParams)
        )
        val json = Gson().toJson(requestParams)
        ApiRequestManager.getInstance().postRequest(
            getAuthApiService(), "http://203.0.113.10:70/prod-api/api/crm/a416/list", requestBody,
            ResponseObserver(
                getContext2()!!,
                object : ResponseObserver.ResponseListener {
                    override fun onResponse(jsonObject: JSONObject, success: Boolean) {
                        // The refresh spinner is stopped whether or not the call succeeded.
                        findViewById<SwipeRefreshLayout>(R.id.swrf_follow_list)?.isRefreshing  = false
                        if (success) {
                            // Page 1 replaces the list and later pages append to it.
                            if (pageNum == 1) {
                                followList.clear()
                            }

                            var listStr = jsonObject.getJSONObject("data").getString("list")
                            val campaignList: List<FollowBean> =
                                JsonUtils.fromJsonList(listStr,FollowBean::class.java)
                            followList.addAll(campaignList)

                            // An empty page means there is no more data. loadMoreEnd stops further
                            // automatic loading, and if page 1 was empty the cleared list shows as
                            // empty.
                            if (campaignList.isEmpty()) {
                                adapter?.notifyDataSetChanged()
                                adapter?.loadMoreModule?.loadMoreEnd()
                            } else {
                                // Only page 1 calls setList. Later pages rely on addAll into the
                                // shared followList followed by notifyDataSetChanged.
                                if (pageNum == 1) {
                                    adapter?.setList(followList)
                                }
                                adapter?.notifyDataSetChanged()
                                adapter?.loadMoreModule?.loadMoreComplete()
                            }
                        } else if (pageNum > 1) {
                            pageNum--
                            adapter?.loadMoreModule?.loadMoreFail()
                        }

                    }

                }
            )

        )
    }

    private fun initApi() {
        adapter = FollowAdapter2(R.layout.recycle_follow_item ,followList)
        findViewById<RecyclerView>(R.id.rcv_follow_list).layoutManager =
            LinearLayoutManager(getContext2())
        findViewById<RecyclerView>(R.id.rcv_follow_list).adapter = adapter

        // Auto load-more fires when the end of the list is reached. The page is raised before the
        // request is made.
        adapter?.loadMoreModule?.isAutoLoadMore = true
        adapter?.loadMoreModule?.setOnLoadMoreListener {
            pageNum += 1
            initAuthApi()
        }

        adapter?.addChildClickViewIds(R.id.btn_follow_item)
        adapter?.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.btn_follow_item -> {
                    val intent = Intent()
                    // position indexes followList directly, because the adapter displays that same
                    // list. The record's C_ID is passed as objectId, with type 2 and request code
                    // 13.
                    intent.putExtra("objectId",followList[position].C_ID)
                    intent.putExtra("type",2)
                    startActivityForResultIfPermitted(CustomerFollowActivity::class.java, 13, intent)
                }
            }
        }
    }


    private inner class FollowAdapter2 (resId: Int, dataList: MutableList<FollowBean>) :
        BaseQuickAdapter<FollowBean, BaseViewHolder>(resId, dataList), LoadMoreModule {
        @SuppressLint("SetTextI18n")
        override fun convert(holder: BaseViewHolder ,item: FollowBean) {

            holder.setText(R.id.tv_follow_name,item.C_A41500_C_NAME)
            holder.setGone(R.id.tv_follow_phone, true)
            holder.setText(R.id.tv_follow_remark,item.X_REMARK)
            holder.setText(R.id.tv_follow_level,item.C_TYPE_DD_NAME)
            holder.setGone(R.id.ll_follow_extra,false)
            holder.setGone(R.id.ll_follow_info2,true)
            holder.setGone(R.id.tv_follow_state,true)
            holder.setTextColor(R.id.tv_follow_level, this@FollowListActivity.resources.getColor(R.color.task_finish, null))
            holder.setGone(R.id.tv_attention_item,true)
            holder.setGone(R.id.tv_follow_phone_type,true)
            holder.setGone(R.id.tv_follow_headlmg,false)
            // The guard stops substring(0,1) from throwing on an empty name. In that case the
            // avatar view keeps whatever text the recycled holder last had.
            if (item.C_A41500_C_NAME.isNotEmpty()) {
                val firstText: String = item.C_A41500_C_NAME.substring(0,1)
                holder.setText(R.id.tv_follow_headlmg,firstText)
            }
            // Swiping is turned off, so the row's swipe menu can't be opened from this list.
            holder.getView<SwipeMenuLayout>(R.id.smt_follow_layout).setSwipeEnable(false)
        }
    }

    override fun inflateBinding(): FollowListBinding {
        return FollowListBinding.inflate(layoutInflater)
    }

}
