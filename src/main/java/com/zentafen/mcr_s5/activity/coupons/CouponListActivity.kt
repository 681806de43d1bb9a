/*
 * Shows a paged, searchable list of coupon write-off records and lets the user scan a code to
 * write off a coupon. initView registers the scan launcher and builds the drop-down menu that
 * supplies the swipe-refresh layout and RecyclerView, which initListener's adapter setup and
 * initData's refresh wiring then use. Every fetch goes through initAuthApi, which reads the shared
 * pageNum, searchKey and searchTimeType fields, so each caller sets those before calling it. A
 * successful write-off reloads the list from page one.
 */
package com.zentafen.mcr_s5.activity.coupons

import android.content.Intent
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.bean.CouponCustomerBean
import com.zentafen.mcr_s5.binding.DropDownMenuBinding
import com.zentafen.mcr_s5.custom.ButtonDialog
import com.zentafen.mcr_s5.custom.EditTextWatcher
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.DropDownMenuUtils
import com.zentafen.mcr_s5.utils.JsonUtils
import com.zentafen.mcr_s5.utils.swipeback.SwipeMenuLayout
import org.json.JSONObject
import java.net.URLEncoder

class CouponListActivity : BaseActivity<DropDownMenuBinding>() {

    private var recyclerView: RecyclerView? = null
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    private var dropDownMenu: DropDownMenuUtils? = null
    private var searchTimeType: String? = null
    private var searchKey: String? = null
    private var couponAdapter: CouponAdapter? = null

    /**
     * The same list instance is handed to the adapter, so changes here appear in the rows once the
     * adapter is notified.
     */
    private val customers: MutableList<CouponCustomerBean> = ArrayList()
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    /**
     * One-based page index. loadNextPage raises it before requesting, and a failed later page
     * lowers it again so the next load-more asks for the same page.
     */
    private var pageNum = 1
    private val launcherCallback = ActivityResultCallback<ActivityResult> { result ->
        onScanResult(result)
    }

    /**
     * Builds the query from the current fields with a fixed page size of 10. For example,
     * searchKey "Li Wei" is encoded as "Li+Wei", and pageNum 3 requests rows 21 to 30. A null
     * searchKey or searchTimeType is sent as an empty parameter.
     */
    private fun initAuthApi() {
        val service = authApiService
        val encodedKey = searchKey?.let { URLEncoder.encode(it, "UTF-8") } ?: ""
        val apiUrl = "http://203.0.113.10:70/prod-api/api/crm/ymt/getcouponusedbysid" +
                "?pageSize=10" +
                "&pageNum=$pageNum" +
                "&searchTimeType=${searchTimeType ?: ""}" +
                "&key=$encodedKey"
        val ctx = mContext
        val listener = object : ResponseObserver.ResponseListener {
            override fun onResponse(jsonObject: JSONObject, isSuccess: Boolean) {
                swipeRefreshLayout?.setRefreshing(false)
                if (isSuccess) {
                    // Page one replaces the list, so a refresh, new search or new filter does not
                    // append to stale rows.
                    if (pageNum == 1) {
                        customers.clear()
                    }
                    val dataJson = jsonObject.getString("data")
                    val beans = JsonUtils.fromJsonList(dataJson, CouponCustomerBean::class.java)

                    customers.addAll(beans)
                    // An empty page means there is no more data. loadMoreEnd stops the adapter
                    // from auto-loading further pages.
                    if (beans.isEmpty()) {
                        couponAdapter?.notifyDataSetChanged()
                        couponAdapter?.loadMoreModule?.loadMoreEnd()
                    } else {
                        // Later pages are already in the shared list after addAll, so only page
                        // one needs setList, and notifyDataSetChanged then redraws.
                        if (pageNum == 1) {
                            couponAdapter?.setList(customers)
                        }
                        couponAdapter?.notifyDataSetChanged()
                        couponAdapter?.loadMoreModule?.loadMoreComplete()
                    }
                } else if (pageNum > 1) {
                    pageNum--
                    couponAdapter?.loadMoreModule?.loadMoreFail()
                }
            }
        }
        ApiRequestManager.getInstance().getRequest(service, apiUrl, ResponseObserver(ctx, listener))
    }

    /**
     * Builds a one-column drop-down menu and takes its swipe-refresh layout and RecyclerView.
     * setupRecyclerView and initData rely on these fields, and the !! in initData throws if this
     * has not run first.
     */
    private fun initApi() {
        val headers = arrayOf("核销时间")
        val types = intArrayOf(71)
        val positions = intArrayOf(-1)
        dropDownMenu = DropDownMenuUtils(this, types)
            .setHeaders(headers)
            .setPostions(positions)
            .initDropDownMenu(binding?.dropDownMenu)
        swipeRefreshLayout = dropDownMenu!!.swipeRefreshLayout
        recyclerView = dropDownMenu!!.recyclerView
        // Any menu pick restarts from page one with the current filter.
        dropDownMenu?.setOnClickListener { title, id, text, position ->
            onMenuSelected(title, id, text, position)
        }
    }

    /**
     * Binds the adapter to the shared customers list. With auto load-more on, scrolling near the
     * end calls loadNextPage.
     */
    private fun setupRecyclerView() {
        couponAdapter = CouponAdapter(com.zentafen.mcr_s5.R.layout.item_coupon, customers)
        val layoutManager = LinearLayoutManager(mContext)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView?.layoutManager = layoutManager
        recyclerView?.setHasFixedSize(true)
        recyclerView?.setAdapter(couponAdapter)
        couponAdapter?.loadMoreModule?.isAutoLoadMore = true
        couponAdapter?.loadMoreModule?.setOnLoadMoreListener { loadNextPage() }
        (couponAdapter)?.setEmptyView(
            layoutInflater.inflate(
                com.zentafen.mcr_s5.R.layout.empty_view,
                recyclerView?.parent as ViewGroup,
                false
            ))
        couponAdapter?.addChildClickViewIds(com.zentafen.mcr_s5.R.id.tv_action)
        couponAdapter?.setOnItemChildClickListener { baseQuickAdapter, view, position ->
            onItemChildClick(baseQuickAdapter, view, position)
        }
    }

    private fun loadNextPage() {
        pageNum++
        initAuthApi()
    }

    private fun resetAndReload() {
        pageNum = 1
        initAuthApi()
    }

    override fun initListener() {
        setupRecyclerView()
        initAuthApi()
    }

    override fun initData() {

        // Pull-to-refresh always restarts from page one.
        setupSwipeRefresh(swipeRefreshLayout!!) { resetAndReload() }
        binding?.titleBar?.rightLayout?.setOnClickListener{ onScanClick(it) }

        binding?.titleBar?.searchEditText?.addTextChangedListener(EditTextWatcher(object : EditTextWatcher.OnTextChangedListener{
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
               // Clearing the box reloads the unfiltered first page at once. Non-empty text only
               // updates searchKey and waits for the editor action.
               searchKey = s.toString()
                if (searchKey == "") {
                    hideKeyboard()
                    pageNum = 1
                    initAuthApi()
                }
            }
        }))

        binding?.titleBar?.searchEditText?.setOnEditorActionListener { view, i, keyEvent ->
            onSearchAction(view, i, keyEvent)
        }
    }

    override fun initView() {
        binding?.titleBar?.rightIconImage?.setImageResource(com.zentafen.mcr_s5.R.mipmap.base_white_scan)
        binding?.titleBar?.searchEditText?.hint = "请输入客户姓名/客户手机号/销售姓名"
        // The launcher is registered during initialization and launched later by onScanClick. Its
        // result arrives in onScanResult through launcherCallback.
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), launcherCallback)
        initApi()
    }


    /**
     * Sends the URL-encoded coupon code. On success, it reloads page one so the list includes the
     * new record, and on failure nothing changes.
     */
    private fun writeOffCoupon(couponCode: String) {
        val service = authApiService
        val apiUrl = "http://203.0.113.10:70/prod-api/api/crm/ymt/couponoff?couponCode=" +
                URLEncoder.encode(couponCode, "UTF-8")
        val ctx = mContext
        val listener = object : ResponseObserver.ResponseListener {
            override fun onResponse(jsonObject: JSONObject, isSuccess: Boolean) {
                if (isSuccess) {
                    pageNum = 1
                    initAuthApi()
                }
            }
        }
        ApiRequestManager.getInstance().getRequest(service, apiUrl, ResponseObserver(ctx, listener))
    }

    override fun inflateBinding(): DropDownMenuBinding {
        return DropDownMenuBinding.inflate(layoutInflater)
    }

    private fun onScanResult(result: ActivityResult) {
        // Only a result carrying exactly this code is treated as a scan. Any other result code,
        // such as a cancelled scan, is ignored.
        if (result.getResultCode() == 99999) {
            val data = result.getData()
            val code = data?.getStringExtra("result")
            // Shows the scanned code for confirmation. Only a confirm triggers the write-off, and
            // the dialog closes either way.
            ButtonDialog(mContext, "是否核销" + code + "?"
            ) { dialog, confirm ->
                if (confirm) {// 提交数据到后台
                writeOffCoupon(code ?: "")
            }
                dialog.dismiss()

            }.show()
        }
    }


    private fun onScanClick(v: View) {
        val intent = Intent(mContext, ScanActivity::class.java)
        resultLauncher.launch(intent)
    }

    /**
     * Returns true for every editor action, so the event counts as handled. An empty key shows a
     * toast instead of searching.
     */
    private fun onSearchAction(tv: TextView?, i: Int, keyEvent: KeyEvent?): Boolean {
        if (searchKey == "") {
            toastUtils?.show(mContext, "请输入搜索内容")
        } else {
            hideKeyboard()
            pageNum = 1
            initAuthApi()
        }
        return true
    }

    private fun onMenuSelected(title: String?, id: String?, text: String?, position: String?) {
        // Only a selection under this header title changes searchTimeType. The chosen item's id
        // becomes the time filter sent to the server.
        if (title == "核销时间") {
            searchTimeType = id
        }
        pageNum = 1
        initAuthApi()
    }

    private fun onItemChildClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        view.id
    }

    // 自定义 Adapter，针对 CouponCustomerBean 进行绑定
    private class CouponAdapter(layoutResId: Int, data: MutableList<CouponCustomerBean>) :
        BaseQuickAdapter<CouponCustomerBean, BaseViewHolder>(layoutResId, data), LoadMoreModule {

        /**
         * Binds one row. A non-empty name also fills the initial badge with its first character,
         * so "Anna" shows "A". The plate field shows carvin, and the date field shows optime.
         */
        override fun convert(holder: BaseViewHolder, item: CouponCustomerBean) {
            holder.setGone(com.zentafen.mcr_s5.R.id.tv_used, true)
            holder.setGone(com.zentafen.mcr_s5.R.id.tv_name_first, false)
            if (!TextUtils.isEmpty(item.name)) {
                holder.setText(com.zentafen.mcr_s5.R.id.tv_name_first, item.name?.substring(0, 1))
            }
            holder.setText(com.zentafen.mcr_s5.R.id.tv_name, item.name)
            holder.setText(com.zentafen.mcr_s5.R.id.tv_plate, item.carvin)
            holder.setText(com.zentafen.mcr_s5.R.id.tv_date, item.optime )
            holder.setText(com.zentafen.mcr_s5.R.id.tv_writeOffName, item.storeName)

          // Swiping is turned off for each bound row, so the swipe menu cannot be opened from this
          // list.
          val swipeMenuLayout = holder.getView<SwipeMenuLayout>(com.zentafen.mcr_s5.R.id.swipe_layout)
            swipeMenuLayout.setSwipeEnable(false)

        }
    }

}
