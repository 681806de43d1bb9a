/*
 * Shows a paged, pull-to-refresh list of notification entries from a backend, lets the user select
 * entries and mark them read, and opens the screen that a tapped entry points to. initListener
 * reads the type and state filters from the launching intent and then initApi builds the adapter.
 * onResume and swipe refresh reset pageNum to 1 before calling initAuthApi, while load-more
 * increments it first. Every result lands in the shared entities list, which is also the adapter's
 * data. checkMode decides whether checkboxes show and whether a row tap toggles selection or opens
 * a detail; each successful mark-read call reloads the first page.
 */
package com.zentafen.mcr_s5.activity.nows

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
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
import com.zentafen.mcr_s5.activity.approve.ApprovalManagerActivity
import com.zentafen.mcr_s5.activity.clue.ClueDetailsActivity
import com.zentafen.mcr_s5.activity.customer.CustomerDetailsActivity
import com.zentafen.mcr_s5.activity.customer.CustomerListActivity
import com.zentafen.mcr_s5.activity.flow.FlowMeterDealActivity
import com.zentafen.mcr_s5.activity.old.OldAfterDetailsActivity
import com.zentafen.mcr_s5.activity.order.OrderDetailsActivity
import com.zentafen.mcr_s5.activity.order.OrderListActivity
import com.zentafen.mcr_s5.activity.reserve.ReservationDetailActivity
import com.zentafen.mcr_s5.activity.reserve.ReservationListActivity
import com.zentafen.mcr_s5.bean.NowsEntity
import com.zentafen.mcr_s5.binding.NowsBinding
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.network.ResponseObserver.ResponseListener
import com.zentafen.mcr_s5.utils.CalendarUtils
import com.zentafen.mcr_s5.utils.JsonUtils
import com.zentafen.mcr_s5.utils.LoadingData
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

class NowsItemsActivity : BaseActivity<NowsBinding>() {
    /**
     * Created in initApi and null until then, so every use goes through a safe call.
     */
    private var nowsAdapter: NowsAdapter? = null
    /**
     * When true, rows show their checkbox and a tap toggles that row's isCheck; when false, a tap
     * marks the row read and opens its target. It is flipped by the header button and by each
     * successful read request.
     */
    private var checkMode = false
    /**
     * Both filters come from intent extras and are sent unchanged in the list request, including
     * as null when an extra is absent.
     */
    private var typeId: String? = null
    private var stateId: String? = null
    /**
     * The adapter is constructed with this same list, so changing it and calling a notify method
     * is enough to redraw rows.
     */
    private val entities = ArrayList<NowsEntity>()

    /**
     * One-based page index sent to the list request; load-more advances it and a failed later page
     * steps it back.
     */
    private var pageNum = 1


    /**
     * Posts the page number, a fixed page size of 10 and both filters as JSON. Page 1 replaces the
     * loaded entries and later pages append, so after full pages 1 and 2, a page 3 with 4 items
     * leaves 24 entries.
     */
    private fun initAuthApi() {
        val map = HashMap<String, Any?>()
        map["pageNum"] = pageNum
        map["pageSize"] = 10
        map["C_TITLE"] = typeId
        map["C_STATE_DD_ID"] = stateId
        val body = RequestBody.create(
            MediaType.parse("application/json"),
            Gson().toJson(map)
        )
        ApiRequestManager.getInstance().postRequest(
            authApiService, "http://203.0.113.10:70/prod-api/api/system/a617/list", body,
            ResponseObserver(context!!, object : ResponseListener {
                override fun onResponse(jsonObject: JSONObject, isSuccess: Boolean) {
                    // The refresh spinner is stopped whether or not the request succeeded.
                    binding.refresh.isRefreshing = false
                    if (isSuccess) {
                        // Clearing only on the first page makes a refresh replace the list instead
                        // of appending to it.
                        if (pageNum == 1) {
                            entities.clear()
                        }
                        val data = jsonObject.getJSONObject("data")
                        val list =
                            JsonUtils.fromJsonList(data.getString("list"), NowsEntity::class.java)
                        entities.addAll(list)
                        // An empty page calls loadMoreEnd so no further pages are requested. On
                        // page 1 the list was already cleared, so the notify shows the empty view.
                        if (list.isEmpty()) {
                            nowsAdapter?.notifyDataSetChanged()
                            nowsAdapter?.loadMoreModule?.loadMoreEnd()
                        } else {
                            // Only the first page hands the list to the adapter again through
                            // setList; later pages rely on entities already being the adapter's
                            // data and only notify.
                            if (pageNum == 1) {
                                nowsAdapter?.setList(entities)
                            }
                            nowsAdapter?.notifyDataSetChanged()
                            nowsAdapter?.loadMoreModule?.loadMoreComplete()
                        }
                    } else if (pageNum > 1) {
                        pageNum--
                        nowsAdapter?.loadMoreModule?.loadMoreFail()
                    }
                }

            })
        )
    }

    private fun initApi() {
        findViewById<RecyclerView>(R.id.rv_nows).layoutManager = LinearLayoutManager(context)
        nowsAdapter = NowsAdapter(R.layout.item_nows, entities)
        findViewById<RecyclerView>(R.id.rv_nows).adapter = nowsAdapter
        // The page is advanced before the request, and initAuthApi undoes this on failure.
        nowsAdapter?.loadMoreModule?.setOnLoadMoreListener {
            pageNum++
            initAuthApi()
        }
        // The empty view is inflated against the RecyclerView's parent for layout parameters but
        // not attached, because the adapter places it.
        nowsAdapter?.setEmptyView(
            layoutInflater.inflate(
                R.layout.item_nodata,
                findViewById<RecyclerView>(R.id.rv_nows)?.parent as ViewGroup, false
            )
        )
        nowsAdapter?.loadMoreModule?.isAutoLoadMore = true
        //判断点击事件
        nowsAdapter?.addChildClickViewIds(R.id.Lin_nows)
        // Position indexes entities directly, which matches the adapter's rows because both share
        // one list.
        nowsAdapter?.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.Lin_nows) {
                if (checkMode) {
                    entities[position].isCheck = !entities[position].isCheck
                    nowsAdapter?.notifyItemChanged(position)
                } else {
                    //跳转指定页面
                    entities[position].isCheck = true
                    checkMode = true
                    markSelectedRead()
                    openDetail(
                        entities[position].C_OBJECTID ?: "",
                        entities[position].C_TITLE ?: ""
                    )
                }
            }
        }
    }

    /**
     * Sends the C_ID of every checked entity as C_IDs, with a null id sent as an empty string, and
     * sends an empty list when nothing is checked. On success it resets the header label, hides
     * the bottom bar, flips checkMode and reloads page 1.
     */
    private fun markSelectedRead() {
        val map = HashMap<String, Any?>()
        val ids: MutableList<String?> = ArrayList()
        for (nowsEntity in entities) {
            if (nowsEntity.isCheck) {
                ids.add(nowsEntity.C_ID ?: "")
            }
        }
        map["C_IDs"] = ids
        val body = RequestBody.create(
            MediaType.parse("application/json"),
            Gson().toJson(map)
        )
        ApiRequestManager.getInstance().postRequest(
            authApiService, "http://203.0.113.10:70/prod-api/api/system/a617/read", body,
            ResponseObserver(context!!, object : ResponseListener {
                override fun onResponse(jsonObject: JSONObject, isSuccess: Boolean) {
                    if (isSuccess) {
                        findViewById<TextView>(R.id.right_btn_onbg_reback).text = "已读"
                        findViewById<RelativeLayout>(R.id.rv_nows_bottom).visibility = View.GONE
                        checkMode = !checkMode
                        pageNum = 1
                        initAuthApi()
                    }
                }

            })
        )
    }


    override fun initListener() {
        // The filters are read before initApi runs, and every later list request uses them.
        typeId = intent.getStringExtra("C_TYPE_DD_ID")
        stateId = intent.getStringExtra("C_STATE_DD_ID")

        initApi()
    }

    override fun initData() {
        // Toggles selection mode. Entering it clears every check and shows the bottom bar with the
        // cancel label; leaving it hides the bar. The full notify is needed because convert reads
        // checkMode to show or hide each checkbox.
        findViewById<LinearLayout>(R.id.LinReback).setOnClickListener {
            if (checkMode) {
                findViewById<TextView>(R.id.right_btn_onbg_reback).text = "已读"
                findViewById<RelativeLayout>(R.id.rv_nows_bottom).visibility = View.GONE
            } else {
                findViewById<TextView>(R.id.right_btn_onbg_reback).text = "取消"
                findViewById<RelativeLayout>(R.id.rv_nows_bottom).visibility = View.VISIBLE
                for (entity in entities) {
                    entity.isCheck = false
                }
            }
            checkMode = !checkMode
            nowsAdapter?.notifyDataSetChanged()
        }
        // Pull-to-refresh always restarts from the first page.
        setupSwipeRefresh(binding.refresh) {
            pageNum = 1
            initAuthApi()
        }
        // Selects only the entries loaded so far; pages not yet fetched are not included.
        findViewById<TextView>(R.id.tv_nows_all).setOnClickListener {
            for (entity in entities) {
                entity.isCheck = true
            }
            nowsAdapter?.notifyDataSetChanged()
        }
        findViewById<TextView>(R.id.tv_nows_read).setOnClickListener {
            markSelectedRead()
        }

    }


    override fun initView() {
        findViewById<TextView>(R.id.headtoolbar_title).text = "消息中心"
        findViewById<TextView>(R.id.right_btn_onbg_reback).text = "已读"
    }

    /**
     * Each resume reloads page 1, so read states shown on return from a detail screen come from
     * the server.
     */
    override fun onResume() {
        super.onResume()
        pageNum = 1
        initAuthApi()
    }

    override fun initViewBinding(): NowsBinding {
        return NowsBinding.inflate(layoutInflater)
    }

    /**
     * Declared inner so convert can read the activity's checkMode.
     */
    inner class NowsAdapter(layoutResId: Int, data: MutableList<NowsEntity>) :
        BaseQuickAdapter<NowsEntity, BaseViewHolder>(layoutResId, data), LoadMoreModule {
        override fun convert(holder: BaseViewHolder, item: NowsEntity) {
            holder.setVisible(R.id.cb_nows, checkMode)
            holder.setText(R.id.tv_nows_procinst, item.C_TYPE_DD_NAME)
            holder.setText(R.id.tv_nows_name, item.X_CONTENT)
            holder.setText(R.id.tv_nows_times, item.D_CREATE_TIME)
            holder.setImageResource(R.id.imv_nows_icon, LoadingData.getItemURL(item.C_TYPE_DD_ID ?: ""))
            // The state marker is visible only when C_STATE_DD_ID equals one fixed code. Otherwise
            // it is made invisible rather than gone, so the row keeps its layout.
            holder.getView<View>(R.id.view_nows_state)
                .setVisibility(if (item.C_STATE_DD_ID.equals("A61700_C_STATE_0001")) View.VISIBLE else View.INVISIBLE)
            val cb: CheckBox = holder.getView(R.id.cb_nows)
            cb.setChecked(item.isCheck)
            // Writing the checkbox state back to the item lets markSelectedRead see it. The
            // listener is reassigned on each bind because views are recycled between items.
            cb.setOnClickListener { v: View? -> item.isCheck = cb.isChecked }
        }
    }


    //点击进入详情页
    private fun openDetail(objectId: String, pageCode: String) {
        // Chooses the target screen from the entry's title code. A code not listed below starts
        // nothing, and several branches ignore objectId and pass only filters.
        val intent = Intent()
        when (pageCode) {
            "A47500_C_TSPAGE_0000" -> {
                // 跳转至线索详情页
                intent.putExtra("ClueDetailsId", objectId)
                intent.setClass(context!!, ClueDetailsActivity::class.java)
                startActivity(intent)
            }

            "A47500_C_TSPAGE_0001" -> {
                // 跳转至流量计处理页
                intent.putExtra("C_ID", objectId)
                // Both flow-meter codes open the same screen, told apart only by type 3 or 4.
                intent.putExtra("type", 3)
                intent.setClass(context!!, FlowMeterDealActivity::class.java)
                startActivity(intent)
            }

            "A47500_C_TSPAGE_0003" -> {
                //跳转至流量计处理页
                intent.putExtra("C_ID", objectId)
                intent.putExtra("type", 4)
                intent.setClass(context!!, FlowMeterDealActivity::class.java)
                startActivity(intent)
            }

            "A47500_C_TSPAGE_0004" -> {
                // 跳转至客户详情页
                intent.putExtra("A415ID", objectId)
                intent.setClass(context!!, CustomerDetailsActivity::class.java)
                startActivity(intent)

            }

            "A47500_C_TSPAGE_0005", "A47500_C_TSPAGE_0006" -> {
                //跳转至预约详情
                intent.putExtra("ReservationId", objectId)
                intent.setClass(context!!, ReservationDetailActivity::class.java)
                startActivity(intent)
            }

            "A47500_C_TSPAGE_0007", "A47500_C_TSPAGE_0009" -> {
                //跳转至订单详情页
                intent.putExtra("orderId", objectId)
                intent.setClass(context!!, OrderDetailsActivity::class.java)
                startActivity(intent)
            }

            "A47500_C_TSPAGE_0016" -> {
                //跳转至客户列表页
                intent.putExtra("C_STATUS_DD_ID", "1")
                // Builds today's range from 00:00:00 to 23:59:59 using CalendarUtils.getTodayDate
                // as the day prefix.
                intent.putExtra(
                    "LASTFOLLOW_START_TIME",
                    CalendarUtils.getTodayDate() + " 00:00:00"
                )
                intent.putExtra(
                    "LASTFOLLOW_END_TIME",
                    CalendarUtils.getTodayDate() + " 23:59:59"
                )
                intent.setClass(context!!, CustomerListActivity::class.java)
                startActivity(intent)

            }

            "A47500_C_TSPAGE_0017" -> {
                //跳转至订单列表页
                intent.putExtra("LASTFOLLOW_TIME_TYPE", "1")
                intent.setClass(context!!, OrderListActivity::class.java)
                startActivity(intent)
            }

            "A47500_C_TSPAGE_0018" -> {
                //跳转至预约列表
                intent.putExtra("BOOK_START_TIME", CalendarUtils.getTodayDate() + " 00:00:00")
                intent.putExtra("BOOK_END_TIME", CalendarUtils.getTodayDate() + " 23:59:59")
                intent.setClass(context!!, ReservationListActivity::class.java)
                startActivity(intent)

            }

            "A47500_C_TSPAGE_0019" -> {
                //跳转至订单列表页
                intent.putExtra("C_STATUS_DD_ID", "0")
                intent.putExtra("START_TIME_TYPE", "1-7")
                intent.setClass(context!!, OrderListActivity::class.java)
                startActivity(intent)

            }

            "A47500_C_TSPAGE_0030" -> {
                //跳转至审批列表页(我的审批)
                intent.putExtra("isApply", false)
                intent.setClass(context!!, ApprovalManagerActivity::class.java)
                startActivity(intent)
            }

            "A47500_C_TSPAGE_0031" -> {
                //跳转至审批列表页(我的申请)
                intent.putExtra("isApply", true)
                intent.setClass(context!!, ApprovalManagerActivity::class.java)
                startActivity(intent)
            }

            "A47500_C_TSPAGE_0032" -> {
                //跳转至售后详情
                intent.putExtra("C_ID", objectId)
                // Here type is passed as a string, whereas the flow-meter branches pass an
                // integer.
                intent.putExtra("type", "details")
                intent.setClass(context!!, OldAfterDetailsActivity::class.java)
                startActivity(intent)
            }
        }
    }
}
