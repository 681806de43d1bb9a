/*
 * Shows a paged list of audio recordings for one client id taken from the launching intent, and
 * lets the user pick recordings and assign them to a flow chosen on another screen. On start, the
 * drop-down menu supplies the swipe-refresh and recycler views, initApi builds the adapter, and
 * refreshList fetches page one; later pages come through the adapter's load-more callback.
 * Selection state is held in selectMode, selectedIds and each item's flag, and the adapter reads
 * selectMode on every bind to decide how the check box looks. The reassign button opens
 * ChooseFlowActivity, and its result posts the selected ids before the selection is cleared.
 */
package com.zentafen.mcr_s5.activity.ink

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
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
import com.zentafen.mcr_s5.activity.flow.ChooseFlowActivity
import com.zentafen.mcr_s5.binding.ModuleOverviewBinding
import com.zentafen.mcr_s5.bean.AudioItemBean
import com.zentafen.mcr_s5.custom.DropDownMenu
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.network.ResponseObserver.ResponseListener
import com.zentafen.mcr_s5.utils.DropDownMenuUtils
import com.zentafen.mcr_s5.utils.JsonUtils
import com.zentafen.mcr_s5.utils.swipeback.SwipeMenuLayout
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

class AudioRecordingActivity : BaseActivity<ModuleOverviewBinding>() {

    /**
     * Assigned only in initDropDownMenu4, so it is null until that has run.
     */
    private var recyclerView: RecyclerView? = null
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    private var dropDownMenuUtils: DropDownMenuUtils? = null

    private var adapter: RecordingAdapter? = null
    /**
     * The same list instance is handed to the adapter, so adding to or clearing it changes what
     * the adapter shows once it is notified.
     */
    private val audioItems = mutableListOf<AudioItemBean>()
    /**
     * One-based page index; the load-more callback raises it before the request, and a failed
     * later page lowers it again so the next attempt asks for the same page.
     */
    private var pageNum = 1
    private var clientId: String? = null
    /**
     * Set to 1 by a row's binding button, to 4 by a check tap, and to 3 by the close button or a
     * returned flow result.
     */
    private var selectMode = 0 // 0-正常, 1-指派, 2-全选, 3-取消, 4-手动选择
    /**
     * Ids sent as C_IDs when assigning; a null C_ID is stored as an empty string.
     */
    private val selectedIds = mutableListOf<String>()

    private inner class RecordingAdapter(layoutResId: Int, data: MutableList<AudioItemBean>) :
        BaseQuickAdapter<AudioItemBean, BaseViewHolder>(layoutResId, data), LoadMoreModule {

        override fun convert(helper: BaseViewHolder, item: AudioItemBean) {
            helper.setText(R.id.tv_record_time, "开始时间:${item.start_time}")
            helper.setText(R.id.tv_length_time, "录音时长:${item.length}秒")
            helper.setText(R.id.tv_user, item.C_A82000_C_NAME)

            val swipeMenuLayout = helper.getView<SwipeMenuLayout>(R.id.swipe)
            // Re-enabled on every bind because rows are recycled, so a row last bound in mode 1
            // regains swiping.
            swipeMenuLayout.setSwipeEnable(true)

            helper.setText(R.id.tv_binding, "绑定流量")

            // 处理选择模式
            when (selectMode) {
                // Only the item whose id was added by the binding button is flagged here; every
                // other row shows an unchecked box.
                1 -> { // 指派模式
                    helper.setVisible(R.id.iv_check, true)
                    swipeMenuLayout.setSwipeEnable(false)
                    if (selectedIds.contains(item.C_ID)) {
                        item.flag = true
                        if (!selectedIds.contains(item.C_ID)) {
                            selectedIds.add(item.C_ID ?: "")
                        }
                    }
                }
                // Flags only items that are actually bound, so rows never scrolled into view are
                // not added to selectedIds.
                2 -> { // 全选
                    helper.setVisible(R.id.iv_check, true)
                    item.flag = true
                    if (!selectedIds.contains(item.C_ID)) {
                        selectedIds.add(item.C_ID ?: "")
                    }
                }
                // Hiding the box also changes what a tap does, because onItemCheckClick treats a
                // gone box as a request to open details.
                3 -> { // 取消选择
                    helper.setGone(R.id.iv_check, true)
                    item.flag = false
                }
                // Flags are left as check taps set them, so the earlier modes' automatic flagging
                // is not reapplied.
                4 -> { // 手动选择
                    helper.setVisible(R.id.iv_check, true)
                }
            }

            // The icon always follows item.flag, whichever branch ran above.
            if (item.flag) {
                helper.setImageResource(R.id.iv_check, R.drawable.icon_selected)
            } else {
                helper.setImageResource(R.id.iv_check, R.drawable.icon_check_no)
            }
            val ivCheck: ImageView = helper.getView(R.id.iv_check)
            val rlCheck: RelativeLayout = helper.getView(R.id.rl_check)
            // The listener is rebound on every bind, so it always refers to the item currently
            // shown in this row.
            rlCheck.setOnClickListener { onItemCheckClick(ivCheck, this@AudioRecordingActivity, item, this, it) }
        }

        private fun onItemCheckClick(
            ivCheck: ImageView, activity: AudioRecordingActivity,
            item: AudioItemBean, adapter: RecordingAdapter, view: View
        ) {
            // The box's visibility decides the action: when it is gone the tap opens
            // AudioDetailsActivity for this item instead of toggling selection.
            if (ivCheck.visibility == View.GONE) {
                val intent = Intent(activity.mContext, AudioDetailsActivity::class.java)
                intent.putExtra("C_ID", item.C_ID)
                activity.startActivity(intent)
            } else {
                // Any toggle switches to mode 4, so later rebinds keep the user's choices instead
                // of reapplying mode 1 or 2.
                activity.selectMode = 4 // 手动选择模式

                if (item.flag) {
                    item.flag = false
                    activity.selectedIds.remove(item.C_ID)
                } else {
                    // Only adding is capped: with 20 ids already selected, a 21st tap shows a
                    // toast and leaves the item unchecked, while unchecking is always allowed.
                    if (activity.selectedIds.size < 20) {
                        item.flag = true
                        if (!activity.selectedIds.contains(item.C_ID)) {
                            activity.selectedIds.add(item.C_ID ?: "")
                        }
                    } else {
                        activity.getToastUtils()?.show(activity.mContext, "录音指派一次最多20条")
                    }
                }
                // Redraws just this row, found by its index in the shared list.
                adapter.notifyItemChanged(activity.audioItems.indexOf(item))
            }
        }
    }

    override fun createBinding(): ModuleOverviewBinding {
        return ModuleOverviewBinding.inflate(layoutInflater)
    }

    override fun initView() {
        findViewById<TextView>(R.id.headtoolbar_title).text = "录音记录"
    }

    override fun initListener() {
        // Sent as C_A41400_C_ID with every list request.
        clientId = intent.getStringExtra("C_A41400_C_ID")
        // Must run before initApi and before the swipe setup, because both dereference the views
        // this call assigns with !!.
        initDropDownMenu4()
        initApi()
        refreshList()

        setupSwipeRefresh(swipeRefreshLayout!!) {
            refreshList()
        }
    }

    override fun initData() {
        // Leaves selection entirely: it clears ids and flags, hides the assign bar and rebinds
        // rows in mode 3.
        findViewById<TextView>(R.id.tv_assignment_close).setOnClickListener {
            selectMode = 3 // 取消选择模式
            selectedIds.clear()
            audioItems.forEach { it.flag = false }
            findViewById<LinearLayout>(R.id.line_assigne).visibility = View.GONE
            adapter?.notifyDataSetChanged()
        }

        // Request code 167 is the one matched in onActivityResult.
        findViewById<TextView>(R.id.tv_assignment_reassign).setOnClickListener {
            if (selectedIds.isNotEmpty()) {
                val intent = Intent(mContext, ChooseFlowActivity::class.java)
                startActivityForResult(intent, 167)
            } else {
                getToastUtils()?.show(mContext, "请选择一条客户")
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 167) {
            // Only this result code carries a flowId; any other result with this request code
            // still clears the selection below.
            if (resultCode == 167) {
                val flowId = data?.getStringExtra("flowId")
                submitAssign(flowId ?: "")
            }
            // Runs after submitAssign has already serialized selectedIds into the request body, so
            // clearing here does not empty the request.
            selectMode = 3 // 取消选择模式
            selectedIds.clear()
            audioItems.forEach { it.flag = false }
            findViewById<LinearLayout>(R.id.line_assigne).visibility = View.GONE
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Posts the selected ids with the chosen flow id, and reloads from page one only when the
     * server reports success.
     */
    private fun submitAssign(flowId: String) {
        val paramsMap = mutableMapOf<String, Any?>()
        paramsMap["C_IDs"] = selectedIds
        paramsMap["C_A41400_C_ID"] = flowId

        val requestBody = RequestBody.create(MediaType.parse("application/json"), Gson().toJson(paramsMap))
        val jsonObj = Gson().toJson(paramsMap)

        ApiRequestManager.getInstance().postRequest(
            authApiService,
            "http://203.0.113.10:70/prod-api/api/crm/a819/operation",
            requestBody,
            ResponseObserver(mContext, object : ResponseListener {
                override fun onResponse(jsonObject: JSONObject, isSuccess: Boolean) {
                    if (isSuccess) {
                        refreshList()
                    }
                }
            })
        )
    }

    private fun initApi() {
        // Registering tv_binding as a child click view is what routes its taps to
        // setOnItemChildClickListener below.
        adapter = RecordingAdapter(R.layout.adapter_audio_recording, audioItems).apply {
            addChildClickViewIds(R.id.tv_binding)
        }
        recyclerView!!.layoutManager = LinearLayoutManager(this)
        recyclerView!!.adapter = adapter
        adapter?.setEmptyView(layoutInflater.inflate(R.layout.item_empty_module, recyclerView?.parent as ViewGroup, false))

        // Fires as the list nears its end; each firing advances one page of 10.
        adapter?.loadMoreModule?.isAutoLoadMore = true
        adapter?.loadMoreModule?.setOnLoadMoreListener {
            pageNum++
            initAuthApi()
        }

        adapter?.setOnItemChildClickListener { baseQuickAdapter, view, position ->
            if (view.id == R.id.tv_binding) {
                // tv_binding item 点击事件
                selectMode = 1 // 指派模式
                // The adapter has no header, so position indexes audioItems directly; the full
                // rebind then shows this item checked in mode 1.
                selectedIds.add(audioItems[position].C_ID ?: "")
                findViewById<LinearLayout>(R.id.line_assigne).visibility = View.VISIBLE
                baseQuickAdapter.notifyDataSetChanged()
            }
        }
    }

    private fun refreshList() {
        swipeRefreshLayout?.setRefreshing(true)
        // Resetting to 1 makes the response handler replace the list instead of appending to it.
        pageNum = 1
        initAuthApi()
    }

    private fun initAuthApi() {
        val userParamsMap = mutableMapOf<String, Any?>()
        userParamsMap["pageNum"] = pageNum
        // Page size is sent as a string while pageNum is sent as a number.
        userParamsMap["pageSize"] = "10"
        userParamsMap["C_A41400_C_ID"] = clientId

        val userRequestBody = RequestBody.create(MediaType.parse("application/json"), Gson().toJson(userParamsMap))
        val jsonObjUser = Gson().toJson(userParamsMap)

        ApiRequestManager.getInstance().postRequest(
            authApiService,
            "http://203.0.113.10:70/prod-api/api/crm/a819/list",
            userRequestBody,
            ResponseObserver(mContext, object : ResponseListener {
                override fun onResponse(jsonObject: JSONObject, isSuccess: Boolean) {
                    swipeRefreshLayout!!.setRefreshing(false)
                    if (isSuccess) {
                        // Page 1 replaces the list, and later pages append: after pages 1 and 2
                        // the list holds up to 20 items.
                        if (pageNum == 1) {
                            audioItems.clear()
                        }
                        val data = jsonObject.getJSONObject("data")
                        val listData = data.getString("list")
                        val items = JsonUtils.fromJsonList(listData, AudioItemBean::class.java)
                        audioItems.addAll(items)
                        // Shows the server's total count, not the number of items loaded so far.
                        findViewById<TextView>(R.id.tv_module_general_number).text = String.format("总计:%s", data.getString("count"))
                        // An empty page stops further automatic loading until the next refresh.
                        if (items.isEmpty()) {
                            adapter?.notifyDataSetChanged()
                            adapter?.loadMoreModule?.loadMoreEnd()
                        } else {
                            if (pageNum == 1) {
                                adapter?.setList(audioItems)
                            }
                            adapter?.notifyDataSetChanged()
                            adapter?.loadMoreModule?.loadMoreComplete()
                        }
                    } else if (pageNum > 1) {
                        // A failure on page 1 leaves the list unchanged and does not report a
                        // load-more failure.
                        pageNum--
                        adapter?.loadMoreModule?.loadMoreFail()
                    }
                }
            })
        )
    }

    private fun initDropDownMenu4() {
        val headers = arrayOf("员工", "工牌", "状态", "开始时间")
        // Header labels, the id array and the position array are passed to DropDownMenuUtils as
        // they are; the menu builds the refresh and list views this screen reads back below.
        dropDownMenuUtils = DropDownMenuUtils(this, intArrayOf(1, 81, 16, 18))
            .setHeaders(headers)
            .setPostions(intArrayOf(-1, -1, -1, -1))
            .initDropDownMenu(findViewById<DropDownMenu>(R.id.dropDownMenu))
        swipeRefreshLayout = dropDownMenuUtils!!.getSwipeRefreshLayout()
        recyclerView = dropDownMenuUtils!!.getRecyclerView()

        // Any menu selection shows the spinner and reloads from page one; the callback arguments
        // are ignored.
        dropDownMenuUtils?.setOnClickListener { _, _, _, _ ->
            swipeRefreshLayout?.isRefreshing = true
            refreshList()
        }
    }
}
