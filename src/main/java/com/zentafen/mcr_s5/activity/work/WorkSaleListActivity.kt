/*
 * Shows a list of accounts with per-account counts, filtered by a drop-down menu and sorted by
 * a416GjCount. initListener builds the menu first, because the menu supplies the RecyclerView and
 * SwipeRefreshLayout. It then attaches the adapter and runs the first request. Every menu pick or
 * pull-to-refresh rebuilds the query from the four filter fields and calls initAuthApi again. The
 * response replaces the contents of accountList, the list the adapter shows. A tap on a row's
 * total opens WorkTotalActivity with that account and the current time filters.
 */
package com.zentafen.mcr_s5.activity.work

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.bean.AccountBean
import com.zentafen.mcr_s5.binding.FunnelBinding4
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.DropDownMenuUtils
import com.zentafen.mcr_s5.utils.JsonUtils
import org.json.JSONObject

class WorkSaleListActivity : BaseActivity<FunnelBinding4>() {
    private var recyclerView: RecyclerView? = null
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    private var dropDownMenuUtils: DropDownMenuUtils? = null
    private var saleListAdapter: SaleListAdapter? = null
    private var accountList: MutableList<AccountBean> = ArrayList()

    /**
     * The range and time filters start at "2" and "1", so the first request already carries
     * allUser and CREATE_TIME_TYPE. rangeType is cleared to null in the group branch of
     * initDropDownMenu.
     */
    private var rangeType: String? = "2"
    private var timeType: String? = "1"
    private var startTime: String? = null
    private var endTime: String? = null

    /**
     * The order matters: initApi needs the recyclerView from initDropDownMenu, and initAuthApi
     * needs the adapter from initApi to show its result.
     */
    override fun initListener() {
        initDropDownMenu()
        initApi()
        initAuthApi()
    }

    override fun initData() {
        // The !! throws unless initDropDownMenu has already set swipeRefreshLayout. A pull reruns
        // the query with the current filters.
        setupSwipeRefresh(swipeRefreshLayout!!) { initAuthApi() }
    }

    override fun initView() {
        binding?.title?.title?.text = "工作统计"
    }

    private fun initDropDownMenu() {
        // When the stored C_ISGROUP equals this code, only the time menu is built and rangeType is
        // nulled. The request then omits allUser.
        if ("U03100_C_ISGROUP_0001" == preferencesUtils?.getString("C_ISGROUP")) {
            val headers = arrayOf("时间")
            val types = intArrayOf(0)
            val positions = intArrayOf(7)
            dropDownMenuUtils = DropDownMenuUtils(this, types)
                .setHeaders(headers)
                .setPostions(positions)
                .initDropDownMenu(binding?.dropDownMenu)
            rangeType = null
        } else {
            val headers = arrayOf("范围", "时间")
            val types = intArrayOf(132, 0)
            val positions = intArrayOf(0, 7)
            dropDownMenuUtils = DropDownMenuUtils(this, types)
                .setHeaders(headers)
                .setPostions(positions)
                .initDropDownMenu(binding?.dropDownMenu)
        }
        // The list and its refresh layout belong to the drop-down menu's content area, so they
        // exist only after initDropDownMenu.
        recyclerView = dropDownMenuUtils?.recyclerView
        swipeRefreshLayout = dropDownMenuUtils?.swipeRefreshLayout
        dropDownMenuUtils?.setOnClickListener { dropMenuType, posName, typeName, beginDate ->
            this.onMenuSelected(
                dropMenuType,
                posName,
                typeName,
                beginDate
            )
        }
    }

    /**
     * The menu header text picks the field to change. A time pick also carries the range bounds:
     * the callback's third and fourth values become startTime and endTime. Any other header
     * changes nothing but still triggers a reload.
     */
    private fun onMenuSelected(
        dropMenuType: String?,
        dropMenuName: String?,
        typeName: String?,
        endDate: String?
    ) {
        when (dropMenuType) {
            "范围" -> rangeType = dropMenuName
            "时间" -> {
                timeType = dropMenuName
                startTime = typeName
                endTime = endDate
            }
        }

        initAuthApi()
    }

    private fun initApi() {
        // The adapter is handed accountList itself, so refilling that list in initAuthApi changes
        // what the adapter holds.
        saleListAdapter = SaleListAdapter(R.layout.item_sale_list, accountList)
        saleListAdapter?.addChildClickViewIds(R.id.tv_total)
        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.adapter = saleListAdapter
        saleListAdapter?.addChildClickViewIds(R.id.tv_total)
        saleListAdapter?.setOnItemChildClickListener { adapter, view, position ->
            this.onChildClick(
                adapter,
                view,
                position
            )
        }
    }

    private fun initAuthApi() {

        // Each filter is appended only when it is non-empty. With the defaults the query gains
        // "&allUser=2&CREATE_TIME_TYPE=1". When rangeType is "4", locCode is also sent as
        // C_LOCCODE.
        var URL = "http://203.0.113.10:70/prod-api/api/system/user/list?isTotal=1"
        if (!TextUtils.isEmpty(this.rangeType)) {
            URL = URL + "&allUser=" + this.rangeType
            if (("4" == this.rangeType)) {
                URL = URL + "&C_LOCCODE=" + this.locCode
            }
        }
        if (!TextUtils.isEmpty(this.timeType)) {
            URL = URL + "&CREATE_TIME_TYPE=" + this.timeType
        }
        if (!TextUtils.isEmpty(this.startTime)) {
            URL = URL + "&CREATE_START_TIME=" + this.startTime
        }
        if (!TextUtils.isEmpty(this.endTime)) {
            URL = URL + "&CREATE_END_TIME=" + this.endTime
        }

        val finalURL = URL

        ApiRequestManager.getInstance().getRequest(
            getAuthApiService(), finalURL,
            ResponseObserver(
                context!!,
                object : ResponseObserver.ResponseListener {


                    override fun onResponse(jsonObject: JSONObject, flag: Boolean) {
                        // The spinner is stopped before the flag check, so it also stops when the
                        // request reports failure.
                        swipeRefreshLayout?.isRefreshing = false
                        // The list is replaced only on success. On failure the previous rows stay
                        // on screen.
                        if (flag) {
                            accountList.clear()
                            accountList.addAll(
                                JsonUtils.fromJsonList(
                                    jsonObject.getString("data"),
                                    AccountBean::class.java
                                )
                            )
                            // Sorting is skipped for zero or one entries. Otherwise the highest
                            // a416GjCount comes first.
                            if (accountList.size > 1) {
                                accountList.sortWith(GjCountComparator())
                            }
                            saleListAdapter?.setList(accountList)
                        }
                    }
                })
        )
    }

    /**
     * Binds one account row: the name, three counts as text, and an avatar.
     */
    private class SaleListAdapter(layoutResId: Int, data: MutableList<AccountBean>) :
        BaseQuickAdapter<AccountBean, BaseViewHolder>(layoutResId, data), LoadMoreModule {
        override fun convert(holder: BaseViewHolder, item: AccountBean) {
            holder.setText(R.id.tv_sales_name, item.nickName)
            holder.setText(R.id.tv_ydiantq_num, item.a413Count.toString())
            holder.setText(R.id.tv_follow_num, item.a415Count.toString())
            holder.setText(R.id.tv_ggin_num, item.a416GjCount.toString())
            val imageView = holder.getView<ImageView>(R.id.iv_avatar)
            // A missing avatar URL shows the bundled default icon. Otherwise Glide loads the URL
            // with 10px rounded corners and a loading placeholder.
            if (!TextUtils.isEmpty(item.avatar)) {
                Glide.with(context).load(item.avatar).placeholder(R.mipmap.loading).apply(
                    RequestOptions.bitmapTransform(RoundedCorners(10))
                ).into(imageView)
            } else {
                imageView.setImageResource(R.mipmap.icon_iv_avatar)
            }
        }
    }

    /**
     * position indexes accountList directly, which is valid because the adapter shares that list.
     * The time filters go along with the account so the next screen can use the same period.
     */
    private fun onChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val id = view.id
        if (id == R.id.tv_total) {
            val intent = Intent(context, WorkTotalActivity::class.java)
            intent.putExtra("C_OWNER_ROLEID", accountList[position].u051Id)
            intent.putExtra("C_OWNER_ROLENAME", accountList[position].nickName)
            intent.putExtra("CREATE_TIME_TYPE", timeType)
            intent.putExtra("CREATE_START_TIME", startTime)
            intent.putExtra("CREATE_END_TIME", endTime)
            startActivity(intent)
        }
    }

    override fun createBinding(): FunnelBinding4 {
        return FunnelBinding4.inflate(
            layoutInflater
        )
    }
}
