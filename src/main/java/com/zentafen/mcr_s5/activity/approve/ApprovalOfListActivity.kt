/*
 * Shows a paged list of approval records for the current user, either as the applicant or as the
 * approver, filtered by the approval category passed in the launching intent and by a pending or
 * done status tab. initAuthApi loads one page at a time into dataList, which the adapter renders.
 * Page 1 replaces the list and later pages append through the adapter's load-more hook. Rows open
 * a detail screen chosen by their type code, or approve or reject one record. In the category that
 * allows it, an edit mode collects up to a handful of ids into selectedIds for batch approve or
 * reject. Every successful approval or rejection ends in refreshList, which resets paging and
 * selection.
 */
package com.zentafen.mcr_s5.activity.approve

import android.app.Dialog
import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.Button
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
import com.zentafen.mcr_s5.binding.ApprovalListBinding
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.activity.carsource.CarSourceDetailsActivity
import com.zentafen.mcr_s5.activity.clock.ClockInAddActivity
import com.zentafen.mcr_s5.activity.customer.CustomerDetailsActivity
import com.zentafen.mcr_s5.activity.main.GeneralWebActivity
import com.zentafen.mcr_s5.activity.old.OldAfterDetailsActivity
import com.zentafen.mcr_s5.activity.order.OrderDetailsActivity
import com.zentafen.mcr_s5.activity.order.file.OrderOutboundFileActivity
import com.zentafen.mcr_s5.activity.order.other.OrderBoutiqueActivity
import com.zentafen.mcr_s5.activity.order.other.OrderInsuranceActivity
import com.zentafen.mcr_s5.activity.order.other.OrderMortgageActivity
import com.zentafen.mcr_s5.activity.order.other.OrderOnTheCardActivity
import com.zentafen.mcr_s5.activity.order.other.OrderWarrantyActivity
import com.zentafen.mcr_s5.bean.ApprovalEntity
import com.zentafen.mcr_s5.custom.CouponDialog
import com.zentafen.mcr_s5.custom.InputConfirmDialog
import com.zentafen.mcr_s5.custom.InputConfirmDialog.OnDialogCloseListener
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.network.ResponseObserver.ResponseListener
import com.zentafen.mcr_s5.utils.JsonUtils
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

/**
 * Screen state lives in these fields and is shared by the network callbacks, the adapter's convert
 * and the click listeners, so each of them reads the values current at the time it runs rather
 * than the values at row bind time.
 */
class ApprovalOfListActivity : BaseActivity<ApprovalListBinding>() {
    /**
     * Read once from the "IsApply" extra; it chooses which user-id key the list query filters on
     * and hides the per-row approve and reject buttons.
     */
    private var isApply = false // 申请人
    /**
     * Taken from the "C_TYPE_DD_ID" extra and sent as the query filter; several layout choices in
     * convert compare against this screen-wide value rather than each item's own type.
     */
    private var cTypeDdId: String? = null // 审批分类ID
    /**
     * Size of the last page received; zero marks the end of the data for load-more.
     */
    private var listSize = 0
    private var adapter: ApprovalAdapter? = null
    /**
     * True only while batch selection is active; it shows checkboxes and turns a row tap into
     * select or deselect instead of navigation.
     */
    private var isEditMode = false
    /**
     * "1" is the pending tab and "2" the done tab; it is sent to the server and also gates
     * checkbox visibility.
     */
    private var status = "1"  //审批状态
    /**
     * 1-based page index; load-more increments it before the request, and a failed load-more
     * decrements it back so the same page is retried.
     */
    private var pageNum = 1
    /**
     * The one backing list given to the adapter in initApi; it is cleared on page 1 and appended
     * to on later pages, and click handlers index into it by adapter position.
     */
    private val dataList = mutableListOf<ApprovalEntity>()
   /**
    * Comma-terminated list of selected record ids, for example "a1,b2,". It is sent as-is as C_ID
    * in batch requests and is emptied on every refresh.
    */
   private var selectedIds = ""
    override fun inflateBinding(): ApprovalListBinding = ApprovalListBinding.inflate(layoutInflater)

    /**
     * Fetches the page given by pageNum with the current status and category filters. On success
     * it merges the rows into dataList and tells the load-more module whether more pages exist. It
     * must run after initApi, because the adapter is only created there.
     */
    private fun initAuthApi() {
        helper?.show(context!!)
        val params = HashMap<String, Any?>()
       // An applicant sees records they started and an approver sees records assigned to them;
       // only one of the two keys is sent. An empty string goes out if no user id is stored.
       if (isApply){
           params["C_APPLY_ID"] =preferencesUtils?.getString("UserId", "")
       }else{
           params["C_APPROVAL_ID"] =preferencesUtils?.getString("UserId", "")

       }
        // Page size is fixed at 10, sent as a string while pageNum goes as a number.
        params["pageNum"] = pageNum
        params["pageSize"] = "10"
        params["status"] = status
        // When the launching intent has no category extra, this value is null and is serialized as
        // null.
        params["C_TYPE_DD_ID"] = cTypeDdId
        // The map is serialized with Gson into a JSON body.
        val requestBody = RequestBody.create(MediaType.parse("application/json"), Gson().toJson(params))
        ApiRequestManager.getInstance().postRequest(authApiService, "http://203.0.113.10:70/prod-api/api/crm/a425/getRecordALLList", requestBody, ResponseObserver(context!!, object : ResponseListener {
            override fun onResponse(jsonObject: JSONObject, success: Boolean) {
                // The pull-to-refresh spinner is stopped whatever the outcome, because refreshList
                // and the swipe gesture both start it.
                findViewById<SwipeRefreshLayout>(R.id.approval_swiperefresh).isRefreshing = false
                helper?.dismiss()
                if (success) {
                    val jsonData = jsonObject.getJSONObject("data")
                    // On page 1 the old rows are dropped before the new ones are added, so a
                    // refresh or tab switch never mixes results.
                    if (pageNum == 1) {
                        dataList.clear()
                    }
                    val forList = JsonUtils.fromJsonList(jsonData.getString("list"), ApprovalEntity::class.java)
                    // For this one category every row's remark is replaced with a fixed prompt.
                    // convert then uses it as the name fallback and avatar initial, while hiding
                    // the remark row itself.
                    if ("A42500_C_TYPE_0008" == cTypeDdId) {
                        for (i in forList.indices) {
                            val entity = forList[i]
                            entity.X_REMARK = "点击查看绩效详情"
                        }
                    }
                    dataList.addAll(forList)
                    // An empty page is the end signal: for example, 10 rows on page 1 and 0 on
                    // page 2 triggers loadMoreEnd and stops further auto-loading.
                    listSize = forList.size
                    // This also covers an empty first page, where dataList has just been cleared,
                    // so notifying lets the adapter show its empty view.
                    if (listSize == 0) {
                        adapter?.notifyDataSetChanged()
                        adapter?.loadMoreModule?.loadMoreEnd()
                    } else {
                        // setList is called only for page 1; later pages rely on dataList being
                        // the adapter's own list, so a plain notify shows the appended rows.
                        if (pageNum == 1) {
                            adapter?.setList(dataList)
                        }
                        adapter?.notifyDataSetChanged()
                        adapter?.loadMoreModule?.loadMoreComplete()
                    }
                } else {
                    // The server's msg field is shown as the error text.
                    toastUtils?.show(context!!, jsonObject.getString("msg"))
                    // Only a load-more failure rolls the page back; a failed page-1 load keeps
                    // pageNum at 1 and leaves the old rows in place.
                    if (pageNum > 1) {
                        pageNum--
                        adapter?.loadMoreModule?.loadMoreFail()
                    }
                }
            }
        }))
    }

    /**
     * Row binder over dataList. It is inner so it can read the activity's mode flags and
     * selection, and it implements LoadMoreModule so paging hooks are available.
     */
    inner class ApprovalAdapter(layoutResId: Int, data: MutableList<ApprovalEntity>?) : BaseQuickAdapter<ApprovalEntity, BaseViewHolder>(layoutResId, data), LoadMoreModule {
        /**
         * Runs for every bind, including rebinds after notifyDataSetChanged. Each visibility that
         * can change is set on both branches so recycled views do not keep a previous row's state.
         */
        override fun convert(helper: BaseViewHolder, item: ApprovalEntity) {
            // The title comes from the nested order for this item type. Otherwise it is the
            // customer name, falling back to the remark when the name is empty.
            if ("A42500_C_TYPE_0023" == item.C_TYPE_DD_ID) {
                // ✅ 安全访问 gcrOrder（防止 null）
                helper.setText(R.id.cardview_item_customer_name, item.gcrOrder?.customerName)
            } else {
                helper.setText(
                    R.id.cardview_item_customer_name,
                    if (TextUtils.isEmpty(item.C_A41500_C_NAME)) item.X_REMARK else item.C_A41500_C_NAME
                )
            }
            helper.setText(R.id.cardview_item_state, item.C_STATUS_DD_NAME)
            helper.setText(R.id.car_source_car_num, item.C_TYPE_DD_NAME)
            helper.setText(R.id.approval_tv_apply_name, "发起人:" + item.C_APPLY_NAME)
            // This branch tests the screen's filter, while the next tests the item's own type. So
            // on a screen filtered to the 0004 category, a 0023 item would show transfer text
            // rather than prices.
            if ("A42500_C_TYPE_0004" == cTypeDdId) {
                helper.setText(R.id.cardview_item_row_one, "转出位置 " + item.C_LOCNAME_POND)
            } else if ("A42500_C_TYPE_0023" == item.C_TYPE_DD_ID) {
                // ✅ 安全访问 gcrOrder
                helper.setText(R.id.cardview_item_customer_name, item.gcrOrder?.customerName)
                // ✅ 安全访问 amount
                val amount = item.gcrOrder?.amount ?: "0"
                // Missing amount or cost defaults to "0", so the label reads for example "报价:0".
                helper.setText(R.id.cardview_item_row_one, "报价:$amount")
                val productCost = item.gcrOrder?.productCost ?: "0"
                helper.setText(R.id.cardview_item_row_two, "成本:$productCost")
                // Colours only the part after the colon, the price value, in two different
                // colours; this must follow setText because the helpers read the text already in
                // the view.
                applyPrimaryLabel(helper.getView(R.id.cardview_item_row_one))
                applySecondaryLabel(helper.getView(R.id.cardview_item_row_two))
            } else {
                helper.setText(
                    R.id.cardview_item_row_one,
                    if (TextUtils.isEmpty(item.C_A40600_C_NAME)) "" else "意向车型 " + item.C_A40600_C_NAME
                )
            }
            // The remark row is filled for every row, even when it is hidden below.
            helper.setText(R.id.car_source_car_state, item.X_REMARK)
            helper.setText(R.id.approval_of_list_activity_07b0, item.D_CREATE_TIME)
            //联系人头像
            val avatar = helper.getView<ImageView>(R.id.item_kh_img)
            // Without an avatar URL, a text badge with the first character of the best available
            // name is shown instead of the image.
            if (TextUtils.isEmpty(item.C_HEADIMGURL)) {
                helper.setVisible(R.id.item_kh_img, false)
                helper.setVisible(R.id.item_kh_text, true)
                if ("A42500_C_TYPE_0023" == item.C_TYPE_DD_ID) {
                    // ✅ 安全访问 gcrOrder
                    if (TextUtils.isEmpty(item.gcrOrder?.customerName)) {
                        helper.setText(R.id.item_kh_text, "")
                    } else {
                        val name = item.gcrOrder?.customerName
                        // substring(0, 1) takes the first character; the surrounding emptiness
                        // check keeps it from being called on an empty string.
                        helper.setText(R.id.item_kh_text, name?.substring(0, 1))
                    }
                } else if (TextUtils.isEmpty(item.C_A41500_C_NAME)) {
                    if (!TextUtils.isEmpty(item.X_REMARK)) {
                        val remark = item.X_REMARK
                        helper.setText(R.id.item_kh_text, remark?.substring(0, 1))
                    }
                } else {
                    if (!TextUtils.isEmpty(item.C_A41500_C_NAME)) {
                        val name = item.C_A41500_C_NAME
                        helper.setText(R.id.item_kh_text, name?.substring(0, 1))
                    }
                }
            } else {
                helper.setVisible(R.id.item_kh_img, true)
                helper.setVisible(R.id.item_kh_text, false)
                // Loads the avatar URL with a default placeholder while loading and 10-pixel
                // rounded corners.
                Glide.with(context).load(item.C_HEADIMGURL)
                    .placeholder(R.mipmap.mine_ic_default_avatar)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(10)))
                    .into(avatar)
            }
            val approval_item_state = helper.getView<TextView>(R.id.cardview_item_state)
            // Only these three status codes change the badge background; any other status keeps
            // whatever background the view already has.
            when (item.C_STATUS_DD_ID) {
                "A42500_C_STATUS_0000" -> approval_item_state.setBackgroundResource(R.mipmap.btn_yellow_)
                "A42500_C_STATUS_0001" -> approval_item_state.setBackgroundResource(R.mipmap.btn_yellow_)
                "A42500_C_STATUS_0002" -> approval_item_state.setBackgroundResource(R.mipmap.btn_red_)
            }
            // 审批类型为 A42500_C_TYPE_0008 或 A42500_C_TYPE_0007 时隐藏备注行
            if ("A42500_C_TYPE_0008" == cTypeDdId || "A42500_C_TYPE_0007" == cTypeDdId) {
                (helper.getView<TextView>(R.id.car_source_car_state).parent as LinearLayout).visibility = View.GONE
            } else {
                (helper.getView<TextView>(R.id.car_source_car_state).parent as LinearLayout).visibility = View.VISIBLE
            }
            //拒绝原因
            val refuseReason = helper.getView<LinearLayout>(R.id.line_refuse_reason)
            // The reject-reason row appears only for status code 0001 and shows X_AGREE, which
            // postRejection sends as the reason text.
            if ("A42500_C_STATUS_0001" != item.C_STATUS_DD_ID) {
                refuseReason.visibility = View.GONE
            } else {
                refuseReason.visibility = View.VISIBLE
                helper.setText(R.id.car_source_car_ti, item.X_AGREE)
            }
            //待审批时显示 通过驳回按钮
            if ("A42500_C_STATUS_0000" != item.C_STATUS_DD_ID) {
                // Approve and reject buttons are visible only for status code 0000, and the next
                // two checks can still hide them for applicants or in edit mode.
                helper.getView<LinearLayout>(R.id.line_pass_reject).visibility = View.GONE
            } else {
                helper.getView<LinearLayout>(R.id.line_pass_reject).visibility = View.VISIBLE

            }
            if (isApply) {
                helper.getView<LinearLayout>(R.id.line_pass_reject).visibility = View.GONE
            }
            // 若编辑模式 不显示
            if (isEditMode) {
                helper.getView<LinearLayout>(R.id.line_pass_reject).visibility = View.GONE
            }
            //若是待审批页面且编辑模式，
            if (isEditMode && "1" == status) {
                // Checkboxes appear only in edit mode on the pending tab; the tab-switch handler
                // also leaves edit mode when moving to the done tab.
                helper.setVisible(R.id.item_checkbox, true)
            } else {
                helper.setVisible(R.id.item_checkbox, false)
            }
            // isFlag is per entity, so selection survives scrolling, but it is lost when a page-1
            // reload replaces the entities.
            if (item.isFlag) {
                helper.setImageResource(R.id.item_checkbox, R.mipmap.select_item)
            } else {
                helper.setImageResource(R.id.item_checkbox, R.mipmap.cimmon_ic_circle)
            }
            // The whole card is the tap target; approve, reject and detail have separate
            // child-click ids registered in initApi.
            val itemView = helper.getView<View>(R.id.lin_approval_item)
            itemView.setOnClickListener { view: View? ->
                //跳转
                if (isEditMode) {
                    // Before selecting, the count is taken from split(","). Because the string
                    // ends with a comma, nine selected ids give ten pieces, so the limit is
                    // reached at nine. An empty string splits into one piece.
                    if (!item.isFlag) {
                        // 点击这个时，判断是否超过最大选择数量
                        if (selectedIds.split(",").toTypedArray().size >= 10) {
                            toastUtils?.show(this@ApprovalOfListActivity.context!!, "已选中最大条数")
                        } else {
                            item.isFlag = true
                            // The contains check keeps an id from being appended twice; a null
                            // C_ID is compared as an empty string.
                            if (!selectedIds.split(",").contains(item.C_ID ?: "")) {
                                // Each id is added with a trailing comma, which the split-based
                                // count and the removal below both expect.
                                selectedIds += item.C_ID + ","
                            }
                        }
                    } else {
                        item.isFlag = false
                        // Removal rebuilds the string without empty pieces and without this id,
                        // re-adding a trailing comma after each, so "a,b," becomes "a," when b is
                        // deselected.
                        selectedIds = selectedIds.split(",").filter { it.isNotEmpty() && it != item.C_ID }.joinToString("") { "$it," }
                    }
                    // Rebinding all rows redraws the checkbox images from the updated flags; the
                    // return stops the tap from also navigating.
                    this@ApprovalOfListActivity.adapter?.notifyDataSetChanged()
                    return@setOnClickListener
                }
                // Outside edit mode, the item's own type code chooses the target screen and the
                // extra key that carries C_OBJECT_ID. A type matching none of these branches does
                // nothing on tap.
                if ("A42500_C_TYPE_0000" == item.C_TYPE_DD_ID) {
                    startActivity(Intent(context, CustomerDetailsActivity::class.java).putExtra("A415ID", item.C_OBJECT_ID).putExtra("approval", "approval"))
                } else if ("A42500_C_TYPE_0001" == item.C_TYPE_DD_ID) {
                    startActivity(Intent(context, CustomerDetailsActivity::class.java).putExtra("A415ID", item.C_OBJECT_ID).putExtra("approval", "approval"))
                } else if ("A42500_C_TYPE_0004" == item.C_TYPE_DD_ID) {
                    //转移池子
                    startActivity(Intent(context, CustomerDetailsActivity::class.java).putExtra("A415ID", item.C_OBJECT_ID).putExtra("approval", "approval"))
                } else if ("A42500_C_TYPE_0002" == item.C_TYPE_DD_ID || "A42500_C_TYPE_0003" == item.C_TYPE_DD_ID || "A42500_C_TYPE_0006" == item.C_TYPE_DD_ID || "A42500_C_TYPE_0016" == item.C_TYPE_DD_ID) {
                    startActivity(Intent(context, OrderDetailsActivity::class.java).putExtra("orderId", item.C_OBJECT_ID).putExtra("OrderType", "Approvalmanager"))
                } else if ("A42500_C_TYPE_0007" == item.C_TYPE_DD_ID) {
                    //打卡签到
                    startActivity(Intent(context, ClockInAddActivity::class.java).putExtra("C_ID", item.C_OBJECT_ID))
                } else if ("A42500_C_TYPE_0009" == item.C_TYPE_DD_ID) {
                    startActivity(Intent(context, OrderMortgageActivity::class.java).putExtra("OBJECT_ID", item.C_OBJECT_ID))
                } else if ("A42500_C_TYPE_0010" == item.C_TYPE_DD_ID) {
                    startActivity(Intent(context, OrderInsuranceActivity::class.java).putExtra("OBJECT_ID", item.C_OBJECT_ID))
                } else if ("A42500_C_TYPE_0011" == item.C_TYPE_DD_ID) {
                    startActivity(Intent(context, OrderWarrantyActivity::class.java).putExtra("OBJECT_ID", item.C_OBJECT_ID))
                } else if ("A42500_C_TYPE_0012" == item.C_TYPE_DD_ID || "A42500_C_TYPE_0014" == item.C_TYPE_DD_ID) {
                    startActivity(Intent(context, OrderBoutiqueActivity::class.java).putExtra("OBJECT_ID", item.C_OBJECT_ID))
                } else if ("A42500_C_TYPE_0013" == item.C_TYPE_DD_ID || "A42500_C_TYPE_0020" == item.C_TYPE_DD_ID) {
                    startActivity(Intent(context, OrderOnTheCardActivity::class.java).putExtra("OBJECT_ID", item.C_OBJECT_ID))
                } else if ("A42500_C_TYPE_0015" == item.C_TYPE_DD_ID) {
                    startActivity(Intent(context, OldAfterDetailsActivity::class.java).putExtra("OBJECT_ID", item.C_OBJECT_ID).putExtra("type", "details"))
                } else if ("A42500_C_TYPE_0019" == item.C_TYPE_DD_ID || "A42500_C_TYPE_0018" == item.C_TYPE_DD_ID) {
                    startActivity(Intent(context, CarSourceDetailsActivity::class.java).putExtra("C_ID", item.C_OBJECT_ID))
                } else if ("A42500_C_TYPE_0022" == item.C_TYPE_DD_ID) {
                    startActivity(Intent(context, OrderOutboundFileActivity::class.java).putExtra("C_ID", item.C_OBJECT_ID))
                } else if ("A42500_C_TYPE_0021" == item.C_TYPE_DD_ID) {//优惠下发详情弹窗
                    // This type opens a dialog built from the item's a834MxList instead of
                    // starting a screen.
                    CouponDialog(this@ApprovalOfListActivity.context!!, item.a834MxList).show()
                } else if ("A42500_C_TYPE_0023" == item.C_TYPE_DD_ID) {
                    // Opens the general web page for the nested order, appending "?type=1" to its
                    // jumpUrl. The remark extra concatenates brand, auto and mode names with no
                    // separator.
                    startActivity(Intent(this@ApprovalOfListActivity.context, GeneralWebActivity::class.java).putExtra("form_type", "quote").putExtra("web_general_url", item.gcrOrder?.jumpUrl + "?type" + "=1").putExtra("validTime", item.gcrOrder?.validTime).putExtra("remark", "${item.gcrOrder?.brandName}${item.gcrOrder?.autoName}${item.gcrOrder?.modeName}").putExtra("C_ID", item.C_OBJECT_ID))


                }
            }
        }
    }


    /**
     * Restarts from page 1 with no selection and shows the spinner, since the request callback is
     * what hides it; edit mode and isFlag values are left untouched.
     */
    private fun refreshList() {
        this.pageNum = 1
        // The selection must be cleared here because the reload replaces the entities whose flags
        // matched these ids.
        selectedIds = ""

        findViewById<SwipeRefreshLayout>(R.id.approval_swiperefresh)?.isRefreshing = true
        initAuthApi()
    }

    /**
     * Reads the launch extras before building the adapter and loading, because both the query and
     * the row layout depend on them.
     */
    override fun initListener() {
        isApply = intent.getBooleanExtra("IsApply", false)
        cTypeDdId = intent.getStringExtra("C_TYPE_DD_ID")
        // Only this category gets the batch-approval label on the header button, matching the
        // check in the Lin_reback handler.
        if ("A42500_C_TYPE_0000" == cTypeDdId) {
            findViewById<TextView>(R.id.right_btn_onbg_reback).text = "批量审批"
        }
        // The adapter must exist before refreshList, since the request callback drives its
        // load-more module and list.
        initApi()
        refreshList()

    }

    /**
     * Builds the adapter over dataList and wires the RecyclerView, paging and the empty view. It
     * also wires the per-row detail, approve and reject buttons.
     */
    private fun initApi() {
        adapter = ApprovalAdapter(R.layout.approval_item, dataList)
        // Child-view clicks only reach setOnItemChildClickListener for ids registered here.
        adapter?.addChildClickViewIds(R.id.ll_approval_detail, R.id.lin_agree, R.id.lin_refuse)
        val layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.approval_activatelistview).layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.approval_activatelistview).adapter = adapter
        // Load-more advances the page and fetches; initAuthApi undoes the increment if that
        // request fails.
        adapter?.loadMoreModule?.setOnLoadMoreListener {
            pageNum++
            initAuthApi()
        }
        // The empty view is inflated against the RecyclerView's parent with attachToRoot false, so
        // its layout params come from that parent without adding it there.
        if (adapter != null) {
            val emptyView =
                layoutInflater.inflate(R.layout.approval_of_list_empty_view, findViewById<RecyclerView>(R.id.approval_activatelistview).parent as ViewGroup, false)
            (adapter as ApprovalAdapter).setEmptyView(emptyView)
        }
        // With auto load-more, reaching the list end triggers the listener without a tap.
        adapter?.loadMoreModule?.isAutoLoadMore = true
        // position indexes dataList directly, which holds because the adapter is backed by that
        // same list.
        adapter?.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.ll_approval_detail) {
                val intent = Intent(context, ApprovalScheduleActivity::class.java)
                intent.putExtra("C_ID", dataList[position].C_ID ?: "") // 处理null
                startActivity(intent)
            } else if (view.id == R.id.lin_agree) {
                var type: String? = null
                // The item's type code goes to postApproval only when the stored user id equals
                // the item's approver id. Otherwise null is passed, which skips the agreement-URL
                // step.
                if (preferencesUtils?.getString("UserId") == dataList[position].C_APPROVAL_ID) {
                    type = dataList[position].C_TYPE_DD_ID
                }
                // A null record id becomes an empty string rather than being skipped.
                postApproval(dataList[position].C_ID ?: "", type)
            } else if (view.id == R.id.lin_refuse) {
                // Rejection needs a reason; the dialog stays open until a non-empty reason is
                // confirmed, and only then sends the request and dismisses.
                val dialog = InputConfirmDialog(context!!, object : OnDialogCloseListener {
                    override fun onConfirm(dialog: Dialog, confirmed: Boolean, input: String) {
                        if (TextUtils.isEmpty(input)) {
                            toastUtils?.show(context!!, "请输入驳回理由")
                        } else {
                            // 点击确认时执行的操作
                            postRejection(dataList[position].C_ID ?: "", input)
                            dialog.dismiss()
                        }
                    }
                })
                dialog.show()
            }
        }
    }

    /**
     * Wires the status tabs, pull-to-refresh, the batch-mode toggle and the batch approve and
     * reject buttons.
     */
    override fun initData() {
        // Switching to the pending tab reloads but keeps the current edit-mode state.
        findViewById<TextView>(R.id.tvApprovalWait).setOnClickListener {//待审批
            status = "1"
            refreshList()
            findViewById<TextView>(R.id.tvApprovalWait).setTextColor(resources.getColor(R.color.color_3175FB, null))
            findViewById<TextView>(R.id.tvApprovalAlready).setTextColor(resources.getColor(R.color.color_A6ABBE, null))
        }

        findViewById<TextView>(R.id.tvApprovalAlready).setOnClickListener {//已审批
            // Switching to the done tab also leaves edit mode and hides the batch bar, since
            // checkboxes and batch actions apply only to pending records.
            status = "2"
            refreshList()
            findViewById<TextView>(R.id.tvApprovalWait).setTextColor(resources.getColor(R.color.color_A6ABBE, null))
            findViewById<TextView>(R.id.tvApprovalAlready).setTextColor(resources.getColor(R.color.color_3175FB, null))
            // The rebind after this flag change hides the checkboxes at once rather than waiting
            // for the reload.
            isEditMode = false
            findViewById<LinearLayout>(R.id.lineAssigne).visibility = View.GONE
            adapter!!.notifyDataSetChanged()
            findViewById<TextView>(R.id.right_btn_onbg_reback).text = "批量审批"
        }
        // The pull gesture resets paging and selection like refreshList. It leaves the spinner
        // alone because the layout already shows it, and the callback hides it.
        setupSwipeRefresh(findViewById<SwipeRefreshLayout>(R.id.approval_swiperefresh)) {
            pageNum = 1
            selectedIds = ""
            initAuthApi()
        }
        // The header button toggles batch mode only for the category that labels it, only on the
        // pending tab, and never for applicants.
        findViewById<LinearLayout>(R.id.Lin_reback).setOnClickListener {
            // Any other category, tab or an applicant makes the tap do nothing.
            if ("A42500_C_TYPE_0000" == cTypeDdId && "1" == status) {
                //若不是编辑状态则 开启
                if (!isApply) {
                    // The batch bar's visibility is the mode switch: hidden means turn edit mode
                    // on, and visible means turn it off.
                    if (findViewById<LinearLayout>(R.id.lineAssigne).visibility != View.VISIBLE) {
                        findViewById<LinearLayout>(R.id.lineAssigne).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.right_btn_onbg_reback).text = "取消"
                        isEditMode = true
                        adapter?.notifyDataSetChanged()
                    } else {
                        // Leaving edit mode clears both the id string and every row's flag so the
                        // two stay in step.
                        isEditMode = false
                        selectedIds = ""
                        dataList.forEach { it.isFlag = false }
                        findViewById<LinearLayout>(R.id.lineAssigne).visibility = View.GONE
                        adapter?.notifyDataSetChanged()
                        findViewById<TextView>(R.id.right_btn_onbg_reback).text = "批量审批"
                    }
                }
            }
        }
        // Batch approve sends the whole comma-terminated id string as one C_ID. A null type means
        // success always ends in a refresh.
        findViewById<Button>(R.id.btnApprovalAgree).setOnClickListener {
            if (TextUtils.isEmpty(selectedIds)) {
                toastUtils?.show(context!!, "请选择要战败的客户")
            } else {
                // After a successful batch request, refreshList empties selectedIds, but edit mode
                // stays on.
                postApproval(selectedIds, null)
            }
        }
        // Batch reject follows the same rule as single reject: the dialog only proceeds on
        // non-empty input.
        findViewById<Button>(R.id.btnApprovalReject).setOnClickListener {
            if (TextUtils.isEmpty(selectedIds)) {
                toastUtils?.show(context!!, "请选择要战败的客户")
            } else {
                val dialog = InputConfirmDialog(context!!, object : OnDialogCloseListener {
                    override fun onConfirm(dialog: Dialog, confirmed: Boolean, input: String) {
                        // The check is for an empty string only, unlike the single-row path which
                        // uses TextUtils.isEmpty.
                        if ("" == input) {
                            toastUtils?.show(context!!, "请输入驳回理由")
                        } else {
                            postRejection(selectedIds, input)
                            dialog.dismiss()
                        }
                    }
                })
                dialog.show()
            }
        }
    }

    override fun initView() {
        findViewById<TextView>(R.id.headtoolbar_title).text="审批管理"
    }

    /**
     * Used after approving the agreement type code. It asks the server for a URL for the record
     * and opens it in the general web screen, titled by the returned type name.
     */
    private fun fetchAgreementUrl(C_ID: String) {
        helper?.show(context)
        val params = HashMap<String, Any>()
        params["C_ID"] = C_ID
        val requestBody = RequestBody.create(MediaType.parse("application/json"), Gson().toJson(params))
        ApiRequestManager.getInstance().postRequest(authApiService, "http://203.0.113.10:70/prod-api/api/crm/a425/getAgreementUrlByApproval", requestBody, ResponseObserver(context!!, object : ResponseListener {
            override fun onResponse(jsonObject: JSONObject, success: Boolean) {
                helper?.dismiss()
                if (success) {
                    // Both values come from the response's data object; a missing key there makes
                    // getString throw inside this callback.
                    startActivity(Intent(context, GeneralWebActivity::class.java).putExtra("web_general_url", jsonObject.getJSONObject("data").getString("url")).putExtra("form_type", jsonObject.getJSONObject("data").getString("C_TYPE_DD_NAME")))
                    // The list is reloaded while the web screen opens, so the approved record
                    // moves off the pending tab.
                    refreshList()
                }
            }
        }))
    }


    /**
     * Colours everything after the first colon, for example "报价:1200" gets the colour from index 3
     * to the end. With no colon, indexOf gives -1, so the span starts at 0 and covers the whole
     * text.
     */
    private fun applyPrimaryLabel(textView: TextView?) {
        val originalText = textView?.text.toString()
        val spannableString = SpannableString(originalText)

        val textColor = context!!.resources.getColor(R.color.color_5176F7, null)
        val colorSpan = ForegroundColorSpan(textColor)

        // 冒号之后的文字着色
        val startIndex = spannableString.indexOf(":") + 1
        // SPAN_INCLUSIVE_EXCLUSIVE lets text inserted at the span start take the colour, while
        // text inserted at its end does not.
        spannableString.setSpan(colorSpan, startIndex, spannableString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        textView?.text = spannableString
    }

    /**
     * Same colour-after-colon logic as applyPrimaryLabel, using the red colour for the cost value.
     */
    private fun applySecondaryLabel(textView: TextView?) {
        val originalText = textView?.text.toString()
        val spannableString = SpannableString(originalText)

        val textColor = context!!.resources.getColor(R.color.ec_red, null)
        val colorSpan = ForegroundColorSpan(textColor)

        // 冒号之后的文字着色
        val startIndex = spannableString.indexOf(":") + 1
        spannableString.setSpan(colorSpan, startIndex, spannableString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        textView?.text = spannableString
    }


    /**
     * Approves one id, or a comma-terminated batch, in a single request. A failure only dismisses
     * the progress helper, leaving the list unchanged.
     */
    private fun postApproval(C_ID: String, typeDdId:String?) {
        helper?.show(context!!)
        val params = HashMap<String, Any>()
        params["C_ID"] = C_ID
        val requestBody = RequestBody.create(MediaType.parse("application/json"), Gson().toJson(params))
        ApiRequestManager.getInstance().postRequest(authApiService, "http://203.0.113.10:70/prod-api/api/crm/a425/approved", requestBody, ResponseObserver(context!!, object : ResponseListener {
            override fun onResponse(jsonObject: JSONObject, success: Boolean) {
                helper?.dismiss()
                if (success) {
                    toastUtils?.show(context!!, "审批通过")
                    // Only a single approval whose approver is the current user can carry this
                    // type code, and only then is the agreement URL fetched. That fetch refreshes
                    // the list itself.
                    if ("A42500_C_TYPE_0022" == typeDdId) {
                        fetchAgreementUrl(C_ID)
                    } else {
                        refreshList()

                    }
                }
            }
        }))
    }

    /**
     * Rejects one id or a batch with the given reason text. X_AGREE is the same field the
     * reject-reason row shows for status code 0001.
     */
    private fun postRejection(C_ID: String, X_AGREE: String) {
        helper?.show(context!!)
        val params = HashMap<String, Any>()
        params["C_ID"] = C_ID
        // The reason goes in X_AGREE next to the id.
        params["X_AGREE"] = X_AGREE
        val requestBody = RequestBody.create(MediaType.parse("application/json"), Gson().toJson(params))
        ApiRequestManager.getInstance().postRequest(authApiService, "http://203.0.113.10:70/prod-api/api/crm/a425/approvalFailed", requestBody, ResponseObserver(context!!, object : ResponseListener {
            override fun onResponse(jsonObject: JSONObject, success: Boolean) {
                helper?.dismiss()
                if (success) {
                    toastUtils?.show(context!!, "审批驳回")
                    refreshList()
                }
            }
        }))
    }

}
