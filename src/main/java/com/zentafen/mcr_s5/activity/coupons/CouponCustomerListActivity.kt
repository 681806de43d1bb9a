/*
 * Shows the entries for one coupon id on two tabs: issued coupons fetched by an unpaged GET and
 * pending applications fetched by a paged POST, both drawn into the same RecyclerView. Switching
 * tabs sets status, installs a fresh adapter over the matching list and reloads it.
 * Pull-to-refresh and returning results read status to choose which request to repeat. Each reply
 * clears or extends the backing list and hands it to the adapter. Tapping an issued entry opens
 * its detail page and the header action opens the template page, both through one result launcher,
 * so a returned code of 179 or 180 reloads the visible tab.
 */
package com.zentafen.mcr_s5.activity.coupons

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.binding.CouponListBinding
import com.zentafen.mcr_s5.bean.CouponApplyBean
import com.zentafen.mcr_s5.bean.CouponCustomerBean
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.JsonUtils
import com.zentafen.mcr_s5.utils.LoadingData
import com.zentafen.mcr_s5.utils.swipeback.SwipeMenuLayout
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

class CouponCustomerListActivity : BaseActivity<CouponListBinding?>() {
    /**
     * Read from the launching intent in initView, then sent with both list requests and passed on
     * to the template page.
     */
    private var couponId: String? = null
    /**
     * Page sent with the application request; it is reset to 1 before every reload so the reply
     * replaces applyList instead of appending to it.
     */
    private var pageNum = 1

    /**
     * Backing list for the issued tab; the same instance goes to each new CouponCustomerAdapter
     * and is indexed by position on child clicks.
     */
    private val customerList: MutableList<CouponCustomerBean> = ArrayList<CouponCustomerBean>()

    private var customerAdapter: CouponCustomerAdapter? = null
    /**
     * Backing list for the applications tab, reused across adapters the same way as customerList.
     */
    private val applyList: MutableList<CouponApplyBean> = ArrayList<CouponApplyBean>()

    private var applyAdapter: CouponApplyAdapter? = null

    // "applied" shows the issued coupons, "applying" shows the pending applications
    private var status = "applied"

    /**
     * Binds an issued coupon into the shared item layout: the name's initial in the badge, start
     * and end times in the date and price fields, and a status label picked from number, e.g.
     * number "0" gives the first label and any other value, null included, gives the second.
     */
    private class CouponCustomerAdapter(layoutResId: Int, data: MutableList<CouponCustomerBean>) :
        BaseQuickAdapter<CouponCustomerBean, BaseViewHolder>(layoutResId, data) {
        override fun convert(holder: BaseViewHolder, item: CouponCustomerBean) {
            holder.setGone(R.id.sign_bg_view, true)
            holder.setGone(R.id.sign_text_view, false)
            if (!TextUtils.isEmpty(item.name)) {
                // The isEmpty guard keeps substring(0, 1) from running on an empty or null name.
                holder.setText(R.id.sign_text_view, item.name?.substring(0, 1))
            }
            holder.setText(R.id.name_text_view, item.name)
            holder.setText(R.id.date_text_view, "开始时间:" + (item.startTime ?: ""))
            holder.setText(R.id.price_text_view, "结束时间:" + (item.endTime ?: ""))
            val status =
                if ("0" == item.number) "已核销" else "未核销"
            holder.setText(R.id.status_text_view, status)
            // The color is looked up by the label text itself, not by number.
            holder.setTextColor(
                R.id.status_text_view,
                context.resources.getColor(LoadingData.Companion.getColor(status), null)
            )
            (holder.getView<View>(R.id.swipe_layout) as SwipeMenuLayout).setSwipeEnable(false)
        }
    }

    /**
     * Binds a pending application: the coupon name and its initial, submitter, submit time and
     * approver, with the status label and its color taken from separate fields, the color keyed by
     * the status id rather than the label.
     */
    private class CouponApplyAdapter(layoutResId: Int, data: MutableList<CouponApplyBean>) :
        BaseQuickAdapter<CouponApplyBean, BaseViewHolder>(layoutResId, data) {
        override fun convert(holder: BaseViewHolder, item: CouponApplyBean) {
            holder.setGone(R.id.sign_bg_view, true)
            holder.setGone(R.id.sign_text_view, false)
            if (!TextUtils.isEmpty(item.C_COUPON_NAME)) {
                holder.setText(R.id.sign_text_view, item.C_COUPON_NAME?.substring(0, 1))
            }
            holder.setText(R.id.name_text_view, item.C_COUPON_NAME)
            holder.setText(R.id.date_text_view, "提交人:" + item.C_CREATOR_ROLENAME)
            holder.setText(R.id.price_text_view, "提交时间:" + item.D_CREATE_TIME)
            // A missing approver or status falls back to an empty string rather than the text
            // null.
            holder.setText(R.id.counts_text_view, "审批人员:" + (item.C_MENDER_ROLENAME ?: ""))
            holder.setText(R.id.status_text_view, item.C_STATUS_DD_NAME ?: "")
            holder.setTextColor(
                R.id.status_text_view,
                context.resources.getColor(LoadingData.Companion.getColor(item.C_STATUS_DD_ID ?: ""), null)
            )
            (holder.getView<View>(R.id.swipe_layout) as SwipeMenuLayout).setSwipeEnable(false)
        }
    }

    override fun initListener() {
        setupCustomerList()
        initApi()
    }

    override fun initData() {
        // Pull-to-refresh goes through refresh(), which picks the request for the visible tab.
        setupSwipeRefresh(binding?.refreshLayout!!) { refresh() }
        binding?.tabGroup?.setOnCheckedChangeListener { group: RadioGroup?, checkedId: Int ->
            this.onStatusChecked(
                group,
                checkedId
            )
        }
        // The template page opens through the same launcher, so its result can also trigger a
        // reload.
        binding?.rightText?.setOnClickListener { view: View? -> this.openCouponMould(view) }
    }

    /**
     * Assigned in initView; touching it before then throws because it is lateinit.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    /**
     * Routes every launcher result to onActivityResult, which filters by result code.
     */
    private val launcherCallback =
        ActivityResultCallback<ActivityResult> { result -> this.onActivityResult(result) }

    override fun initView() {
        couponId = intent.getStringExtra("C_A42000_C_ID")
        val ruleId = intent.getStringExtra("C_A41500_C_ID")
        // Registered while the activity is being created, since the Activity Result API requires
        // registration before the activity starts.
        resultLauncher = registerForActivityResult(StartActivityForResult(), launcherCallback)
    }

    override fun createBinding(): CouponListBinding {
        return CouponListBinding.inflate(layoutInflater)
    }

    /**
     * Installs a fresh issued-coupon adapter over customerList, replacing whatever adapter the
     * other tab set on the shared RecyclerView.
     */
    private fun setupCustomerList() {
        this.customerAdapter = CouponCustomerAdapter(R.layout.item_coupon_details_list_layout, this.customerList)
        val linearLayoutManager = LinearLayoutManager(mContext)
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL)
        binding?.couponList?.setLayoutManager(linearLayoutManager)
        binding?.couponList?.setHasFixedSize(true)
        binding?.couponList?.setAdapter(customerAdapter)
        // The empty view is inflated against the list's parent only for layout params and is not
        // attached; the adapter shows it while its data is empty.
        customerAdapter?.setEmptyView(
            this.layoutInflater.inflate(
                R.layout.empty_message_layout,
                binding?.couponList?.getParent() as ViewGroup,
                false
            )
        )
        // Registering delete_button makes taps on it reach onChildClick with the row position.
        customerAdapter?.addChildClickViewIds(R.id.delete_button)
        customerAdapter?.setOnItemChildClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            this.onChildClick(
                adapter,
                view,
                position
            )
        }
    }

    /**
     * Same wiring as setupCustomerList, but over applyList with a CouponApplyAdapter.
     */
    private fun setupApplyList() {
        this.applyAdapter = CouponApplyAdapter(R.layout.item_coupon_details_list_layout, this.applyList)
        val linearLayoutManager = LinearLayoutManager(mContext)
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL)
        binding?.couponList?.setLayoutManager(linearLayoutManager)
        binding?.couponList?.setHasFixedSize(true)
        binding?.couponList?.setAdapter(applyAdapter)
        applyAdapter?.setEmptyView(
            this.layoutInflater.inflate(
                R.layout.empty_message_layout,
                binding?.couponList?.getParent() as ViewGroup,
                false
            )
        )
        applyAdapter?.addChildClickViewIds(R.id.delete_button)
    }

    /**
     * Repeats the request of the visible tab; the application request goes back to page 1 first so
     * its reply replaces the list.
     */
    private fun refresh() {
        if (status == "applied") {
            initApi()
        } else {
            pageNum = 1
            initAuthApi()
        }
    }

    private fun initApi() {
        ApiRequestManager.Companion.getInstance().getRequest(
            authApiService,
            "http://203.0.113.10:70/prod-api/api/crm/ymt/getcouponbyoid?C_A42000_C_ID=" + this.couponId,
            ResponseObserver(mContext!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(jsonObject: JSONObject, success: Boolean) {
                    // Stopped before the success check so the spinner also ends on a failed reply.
                    binding?.refreshLayout?.setRefreshing(false)
                    if (success) {
                        // Cleared and refilled in place because the adapter holds this same list
                        // instance.
                        customerList.clear()
                        customerList.addAll(
                            JsonUtils.Companion.fromJsonList(
                                jsonObject.getString("data"),
                                CouponCustomerBean::class.java
                            )
                        )
                        customerAdapter?.setList(customerList)
                    }
                }
            })
        )
    }

    /**
     * Posts couponId, pageNum, a page size of 10 and a fixed status filter as JSON, then reads the
     * rows from data.list of the reply.
     */
    private fun initAuthApi() {
        val params: MutableMap<String?, Any?> = HashMap<String?, Any?>()
        params.put("C_A42000_C_ID", couponId)
        params.put("pageNum", pageNum)
        params.put("pageSize", "10")
        params.put("C_STATUS_DD_ID", "A83400_C_STATUS_0000")
        // Gson serializes the map into the body, sent with an application/json media type.
        val requestBody = RequestBody.create(
            MediaType.parse("application/json"),
            Gson().toJson(params)
        )
        val json = Gson().toJson(params)

        ApiRequestManager.Companion.getInstance().postRequest(
            authApiService,
            "http://203.0.113.10:70/prod-api/api/crm/ymt/apply_list",
            requestBody,
            ResponseObserver(mContext!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(jsonObject: JSONObject, success: Boolean) {
                    binding?.refreshLayout?.setRefreshing(false)
                    if (!success) {
                        return
                    }
                    // Page 1 replaces the list; any later page is appended after the rows already
                    // shown.
                    if (pageNum == 1) {
                        applyList.clear()
                    }
                    applyList.addAll(
                        JsonUtils.Companion.fromJsonList(
                            jsonObject.getJSONObject("data").getString("list"),
                            CouponApplyBean::class.java
                        )
                    )
                    applyAdapter?.setList(applyList)
                }
            })
        )
    }

    /**
     * rb_tab_2 switches to applications and rb_tab_0 back to issued coupons; status is set first
     * because refresh and onActivityResult read it, and the adapter is installed before its data
     * is requested. Other ids are ignored.
     */
    private fun onStatusChecked(group: RadioGroup?, checkedId: Int) {
        when (checkedId) {
            R.id.rb_tab_2 -> {
                status = "applying"
                setupApplyList()
                pageNum = 1
                initAuthApi()
            }

            R.id.rb_tab_0 -> {
                status = "applied"
                setupCustomerList()
                initApi()
            }
        }
    }

    /**
     * Opens the detail page for the tapped issued coupon, passing its cid as C_ID; position
     * indexes customerList, the list of the adapter that registers this listener.
     */
    private fun onChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.delete_button) {
            val intent = Intent(mContext, CouponDetailsActivity::class.java)
            intent.putExtra("C_ID", customerList.get(position).cid)
            resultLauncher.launch(intent)
        }
    }

    /**
     * Reloads the visible tab the same way refresh() does, once the detail or template page
     * returns.
     */
    private fun onActivityResult(result: ActivityResult) {
        val resultCode = result.getResultCode()
        // Only the result codes of the coupon pages trigger a reload
        if (resultCode != 179 && resultCode != 180) {
            return
        }
        if (status == "applied") {
            initApi()
        } else {
            pageNum = 1
            initAuthApi()
        }
    }

    private fun openCouponMould(view: View?) {
        val intent = Intent(mContext, CouponMouldActivity::class.java)
        // Passed under the same key this activity was opened with.
        intent.putExtra("C_A42000_C_ID", couponId)
        resultLauncher.launch(intent)
    }
}
