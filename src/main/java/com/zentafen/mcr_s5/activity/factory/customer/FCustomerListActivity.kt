/*
 * Shows a paged customer list grouped under floating headers, narrowed by a drop-down menu, a
 * funnel filter dialog and a search keyword. setupDropDownMenu supplies the refresh layout and
 * recycler view, initApi attaches the adapter to them, and initAuthApi fetches one page at a time.
 * Every filter change resets pageNum to 1 and calls initAuthApi again. That call merges the
 * per-field values with filterParams into one JSON body, appends the returned rows to the shared
 * customers list and records group starts in indexKeys for the item decoration. Results from
 * launched screens come back through launcherCallback and are written into the funnel dialog.
 */
package com.zentafen.mcr_s5.activity.factory.customer

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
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
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.activity.clue.CluePerspectiveActivity
import com.zentafen.mcr_s5.activity.module.ChooseSalesNewActivity
import com.zentafen.mcr_s5.adapter.FilterOptions
import com.zentafen.mcr_s5.binding.AssignmentModuleBinding
import com.zentafen.mcr_s5.bean.CustomerLabelListBean
import com.zentafen.mcr_s5.bean.CustomerListEntity
import com.zentafen.mcr_s5.bean.CustomerListItemEntity
import com.zentafen.mcr_s5.bean.FunnelDialogEntity
import com.zentafen.mcr_s5.custom.ButtonDialog
import com.zentafen.mcr_s5.custom.FlowLayout
import com.zentafen.mcr_s5.custom.FunnelDialog
import com.zentafen.mcr_s5.custom.GlobalSearchDialog
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.ChooseImageUtils
import com.zentafen.mcr_s5.utils.DropDownMenuUtils
import com.zentafen.mcr_s5.utils.FloatingItemDecoration
import com.zentafen.mcr_s5.utils.JsonUtils
import com.zentafen.mcr_s5.utils.LableUtils
import com.zentafen.mcr_s5.utils.swipeback.SwipeMenuLayout
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

/**
 * Depends on initView running before initListener and initData, since both use the recycler view
 * and refresh layout that setupDropDownMenu fills in.
 */
class FCustomerListActivity : BaseActivity<AssignmentModuleBinding>() {
    private var refreshLayout: SwipeRefreshLayout? = null

    private var dropDownMenu: DropDownMenuUtils? = null
    private var filterDialog: FunnelDialog? = null


    /**
     * Sent as TYPE. It starts at 1 and is replaced in initListener by the stored C_KHPX preference
     * when that is non-empty; a TYPE key in filterParams overrides it.
     */
    private var sortType = 1

    //分页
    private val customers = mutableListOf<CustomerListItemEntity>()
    /**
     * One-based page index. Load-more increments it, every filter change resets it to 1, and a
     * failed later page steps it back.
     */
    private var pageNum = 1
    /**
     * Counts groups in the last response, not rows; zero means the server has no more pages.
     */
    private var totalCount = 0
    private var adapter: CustomerListAdapter? = null

    private var itemDecoration: FloatingItemDecoration? = null
    /**
     * Header text of the last group received, so a group that continues onto the next page does
     * not get a second header.
     */
    private var lastTotal: String? = null//分组浮动
    /**
     * Maps a position in customers to the header text of the group starting there; handed to the
     * floating item decoration.
     */
    private val indexKeys = HashMap<Int, String>()

    /**
     * Each of these is sent under its own key in initAuthApi; the drop-down menu sets levelId,
     * statusId, ownerRoleId, carTypeId and carBrandId.
     */
    private var levelId: String? = null
    private var statusId: String? = null
    private var clueSourceId: String? = null
    private var ownerRoleId: String? = null
    private var provinceCode: String? = null
    private var cityCode: String? = null
    private var lastFollowTime: String? = null
    private var followTimeType: String? = null
    private var a47700Flag: String? = null
    private var appSourceId: String? = null
    private var recyclerView: RecyclerView? = null

    private var ddType: String? = null
    //搜索的关键字
    private var searchKeyword: String? = null
    private var creatorRoleId: String? = null
    private var tabType: String? = null
    private var carTypeId: String? = null
    private var carBrandId: String? = null
    private var lastFollowStartTime: String? = null
    private var lastFollowEndTime: String? = null
    /**
     * Holds the funnel dialog's selection. It is replaced wholesale on each confirm and merged
     * last into the request, so a key it shares with a fixed field (for example TYPE or
     * FOLLOW_TIME_TYPE) wins over that field.
     */
    private val filterParams = HashMap<String, Any>()//筛选参数

    /**
     * Fetches page pageNum with the current filters. With Gson's default settings, keys whose
     * value is null are left out of the JSON body.
     */
    private fun initAuthApi() {
        val param: MutableMap<String, Any?> = HashMap()

        param["pageNum"] = pageNum
        param["pageSize"] = "10"
        param["TYPE"] = sortType//排序
        param["C_LEVEL_DD_ID"] = levelId
        param["C_STATUS_DD_ID"] = statusId
        param["C_OWNER_ROLEID"] = ownerRoleId
        param["SEARCH_NAMEORCONTACT"] = searchKeyword
        param["FOLLOW_TIME_TYPE"] = followTimeType
        param["IS_A47700"] = a47700Flag
        param["C_APPSOURCE_DD_ID"] = appSourceId
        param["C_CLUESOURCE_DD_ID"] = clueSourceId //线索来源
        param["DD_TYPE"] = ddType
        param["C_CREATOR_ROLEID"] = creatorRoleId
        param["TABTYPE"] = tabType
        param["C_A70600_C_ID"] = carTypeId
        param["C_A49600_C_ID"] = carBrandId
        param["LASTFOLLOW_START_TIME"] = lastFollowStartTime
        param["LASTFOLLOW_END_TIME"] = lastFollowEndTime
        param["C_PROVINCE"] = provinceCode
        param["C_CITY"] = cityCode
        param["D_LASTFOLLOW_TIME"] = lastFollowTime
        param["C_LOCCODE"]=locCode
        // Comes after the fixed keys on purpose, so the dialog's values override them.
        param.putAll(filterParams)
        val requestBody = RequestBody.create(
            MediaType.parse("application/json"),
            Gson().toJson(param)
        )
        val paramss = Gson().toJson(param)
        // context must be non-null here; the listener runs for both success and failure.
        ApiRequestManager.getInstance().postRequest(getAuthApiService(),
            "http://203.0.113.1:70/prod-api/api/crm/f013/list",
            requestBody,
            ResponseObserver(context!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(json: JSONObject, status: Boolean) {
                    // Stops the pull-to-refresh spinner whatever the outcome.
                    refreshLayout?.isRefreshing = false
                    if (status) {
                        // A first page restarts everything, so header positions count from 0 again
                        // and no previous group is treated as continuing.
                        if (pageNum == 1) {//第一页抹除所有
                            customers.clear()
                            indexKeys.clear()
                            lastTotal = ""
                        }
                        // Expects data.content to be a JSON array of groups, each with a total
                        // (header text) and a content list of rows; data.countNumber feeds the
                        // count label.
                        val dataJson = json.getJSONObject("data")
                        val contentJson = dataJson.getString("content")
                        val headCustomers = JsonUtils.fromJsonList(contentJson, CustomerListEntity::class.java)
                        totalCount = headCustomers.size//循环次数
                        for (i in headCustomers.indices) {
                            //判断当前头部状态和上个头部不同,则添加头部标识Map
                            if (!headCustomers[i].total.equals(lastTotal, false)) {
                                // Compares against the last group of the previous page, not the
                                // previous group in this page. Example: page 1 returns A(3 rows),
                                // B(2) giving {0:A, 3:B} and lastTotal B; page 2 returns B(2),
                                // C(1), so B gets no key and C gets key 7.
                                indexKeys[customers.size] = headCustomers[i].total.toString()
                            }
                            val customerList = headCustomers[i].content
                            if (customerList != null) {
                                customers.addAll(customerList)
                            }
                        }
                        // Matches an optional sign, digits and an optional decimal part. An
                        // 11-character numeric keyword such as 12345678901 with no rows at all
                        // offers a global search dialog instead of an empty list.
                        if (searchKeyword != null && searchKeyword!!.matches("[-+]?\\d+(\\.\\d+)?".toRegex())) {
                            if (searchKeyword!!.length == 11 && customers.isEmpty()) {
                                hideKeyboard()
                                ButtonDialog(
                                    context!!,
                                    "没有找到对应的数据,是否进行全局查询?",
                                    object : ButtonDialog.OnResultListener {
                                        override fun onResult(dialog: Dialog, isSuccess: Boolean) {
                                            if (isSuccess) {
                                                GlobalSearchDialog(
                                                    context!!,
                                                    searchKeyword ?: ""
                                                ).show()
                                            }
                                            // Dismissed on both answers; only a confirm opens the
                                            // global search with the keyword.
                                            dialog.dismiss()
                                        }
                                    }).show()
                            }
                        }
                        // Passes the updated map so headers are redrawn at the new positions.
                        itemDecoration?.setKeys(indexKeys)
                        // An empty page keeps the previous lastTotal, so continuation checks on
                        // the next page still work.
                        if (headCustomers.isNotEmpty()) lastTotal =
                            headCustomers[headCustomers.size - 1].total
                        // No groups means the end of data: loadMoreEnd stops further load-more
                        // calls until a filter change resets the page.
                        if (totalCount == 0) {
                            adapter?.notifyDataSetChanged()
                            adapter?.loadMoreModule?.loadMoreEnd()
                        } else {
                            // Later pages were appended straight into customers, the list the
                            // adapter was built with, so only notifyDataSetChanged is needed for
                            // them.
                            if (pageNum == 1) {
                                adapter?.setList(customers)
                            }
                            adapter?.notifyDataSetChanged()
                            adapter?.loadMoreModule?.loadMoreComplete()
                        }
                        // Shows the server's overall count, not the number of rows loaded so far.
                        binding?.moduleGeneralNumberText?.text =
                            String.format("总计:%s",json.getJSONObject("data").getString("countNumber"))
                    } else if (pageNum > 1) {
                        // Steps back so the retry triggered by load-more asks for the same page
                        // again; a failed first page leaves the old list in place.
                        pageNum--
                        adapter?.loadMoreModule?.loadMoreFail()
                    }
                }
            })
        )
    }

    /**
     * Requires recyclerView, which setupDropDownMenu sets; the empty view casts its parent to
     * ViewGroup.
     */
    private fun initApi() {
        adapter = CustomerListAdapter(R.layout.module_general_list_item, customers)
        itemDecoration = FloatingItemDecoration(context, Color.GRAY, 0f, 0f)
        // Converts a 25dp header height to pixels, e.g. 75px on a screen of density 3.
        itemDecoration?.mTitleHeight = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            25f,
            resources.displayMetrics
        ).toInt()
        recyclerView?.addItemDecoration(itemDecoration!!)
        // Four child views are registered for clicks, but the listener below acts only on
        // swip_right_text.
        adapter?.addChildClickViewIds(R.id.module_general_phone_text, R.id.module_general_order_taking_text, R.id.module_general_header_layout
            , R.id.swip_right_text)
        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.adapter = adapter
        // Increments before fetching; the failure branch in initAuthApi undoes the increment.
        adapter?.loadMoreModule?.setOnLoadMoreListener {
            pageNum++
            initAuthApi()
        }
        adapter?.setEmptyView(
            layoutInflater.inflate(
                R.layout.basics_empty_view,
                recyclerView?.parent as ViewGroup,
                false
            )
        )
        adapter?.loadMoreModule?.isAutoLoadMore = true
        adapter?.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.swip_right_text -> {
                    // Goes through resultLauncher so the detail screen's result code reaches
                    // launcherCallback.
                    val intent = Intent(context, FCustomerDetailsActivity::class.java)
                    intent.putExtra("A415ID", customers[position].C_ID)
                    resultLauncher.launch(intent)
                }
            }
        }
    }


    /**
     * Inner so it can reach the activity's context and addLabelViews; it shares the customers list
     * with the activity.
     */
    private inner class CustomerListAdapter(layoutId: Int, customers: MutableList<CustomerListItemEntity>) :
        BaseQuickAdapter<CustomerListItemEntity, BaseViewHolder>(layoutId, customers), LoadMoreModule {
        override fun convert(holder: BaseViewHolder, item: CustomerListItemEntity) {
            var levelName: String
            var firstWord: String? = null

            holder.setText(R.id.name_text, item.C_NAME)
            holder.setText(R.id.promptly_follow_up_text, item.C_A41200_C_NAME)
            holder.setGone(R.id.promptly_follow_up_text, false)
            holder.setText(R.id.module_general_employee_text, item.C_OWNER_ROLENAME)
            holder.setText(R.id.order_taking_text, item.C_STATUS_DD_NAME)
            // Builds "type-brand province-city", e.g. X, Y, P, C gives "X-Y P-C"; with an empty
            // province it gives "X-Y " with a trailing space.
            holder.setText(R.id.phone_text,
                item.C_A70600_C_NAME + "-" + item.C_A49600_C_NAME + " " + if (TextUtils.isEmpty(
                        item.C_PROVINCE)) "" else item.C_PROVINCE + "-" + item.C_CITY)
            holder.setText(R.id.dynamic_one_text, item.dynamic)
            // Hides the status text's FrameLayout parent, so the status text and colour set below
            // are not visible.
            val statusBar = holder.getView<TextView>(R.id.order_taking_text).parent as FrameLayout
            statusBar.visibility = View.GONE

            //label FlowLayout
            val customerlabel = holder.getView<FlowLayout>(R.id.module_general_label)
            // Rows are recycled, so labels from the previous item must be removed before adding
            // this item's.
            customerlabel.removeAllViews()
            //标签
            var labelText = ""
            val labelSize = item.labelsList.size
            for (m in 0 until labelSize) {
                labelText=labelText+item.labelsList[m].C_NAME+","
            }

            //1 动态指定标签显示并追加到列表项顶部
            var index = 0
            // Added only when D_FLOW_TIME is set.
            if (!TextUtils.isEmpty(item.D_FLOW_TIME) && !labelText.contains("到店")) {
                //追加已到店标签
                val customerLabelItemDynamic= CustomerLabelListBean.CustomerLabelItemBean().apply {
                    C_NAME="已到店"
                    C_COLOR_DD_ID= "#f1594c"
                }
                // The derived labels are inserted into item.labelsList itself, not into a copy.
                item.labelsList.add(0, customerLabelItemDynamic)
                index = 1
            }
            //加微信标签
            if (1 == item.I_SORTIDX && !labelText.contains("已加微信")) {
                val customerLabelItemDynamics= CustomerLabelListBean.CustomerLabelItemBean().apply {
                    C_NAME="已加微信"
                    C_COLOR_DD_ID="#79c471"
                }
                item.labelsList.add(index, customerLabelItemDynamics)
                index++
            }
            //标签 1 不为空 2 不包含当前标签
            if (!TextUtils.isEmpty(item.C_YS_DD_NAME)&&!labelText.contains(item.C_YS_DD_NAME ?: "")) {
                val customerLabelItemDynamics= CustomerLabelListBean.CustomerLabelItemBean().apply {
                    C_NAME=item.C_YS_DD_NAME
                    C_COLOR_DD_ID="#ebbe2d"
                }
                item.labelsList.add(index, customerLabelItemDynamics)
                index++
            }
            // Skipped when the buy-type id equals that one code, even if the name is present.
            if (!TextUtils.isEmpty(item.C_BUYTYPE_DD_NAME)&&("A41500_C_BUYTYPE_0000" != item.C_BUYTYPE_DD_ID) &&!labelText.contains(item.C_BUYTYPE_DD_NAME ?: "")) {
                val customerLabelItemDynamics= CustomerLabelListBean.CustomerLabelItemBean().apply {
                    C_NAME=item.C_BUYTYPE_DD_NAME
                    C_COLOR_DD_ID="#69a0f2"
                }
                item.labelsList.add(index, customerLabelItemDynamics)
                index++
            }
            if (!TextUtils.isEmpty(item.C_PAYMENT_DD_NAME)&&!labelText.contains(item.C_PAYMENT_DD_NAME ?: "")) {
                val customerLabelItemDynamics= CustomerLabelListBean.CustomerLabelItemBean().apply {
                    C_NAME=item.C_PAYMENT_DD_NAME
                    C_COLOR_DD_ID="#69a0f2"
                }
                item.labelsList.add(index, customerLabelItemDynamics)
                index++
            }
            if (!TextUtils.isEmpty(item.C_PURPOSE_DD_NAME)&&!labelText.contains(item.C_PURPOSE_DD_NAME ?: "")) {
                val customerLabelItemDynamics= CustomerLabelListBean.CustomerLabelItemBean().apply {
                    C_NAME=item.C_PURPOSE_DD_NAME
                    C_COLOR_DD_ID="#69a0f2"
                }
                item.labelsList.add(index, customerLabelItemDynamics)
                index++
            }
            // Skipped when the finance-plan id equals that one code.
            if (!TextUtils.isEmpty(item.C_JRFA_DD_NAME)&&("A41500_C_JRFA_0003" != item.C_JRFA_DD_ID)&&!labelText.contains(item.C_JRFA_DD_NAME ?: "")) {
                val customerLabelItemDynamics= CustomerLabelListBean.CustomerLabelItemBean().apply {
                    C_NAME=item.C_JRFA_DD_NAME
                    C_COLOR_DD_ID="#69a0f2"
                }
                item.labelsList.add(index, customerLabelItemDynamics)
                index++
            }
            // Text is the day count plus a suffix, e.g. 7 becomes "7天成交". The check looks only for
            // the number, so any "7" in labelText suppresses it.
            if (item.I_YJCJTS > 0&&!labelText.contains(item.I_YJCJTS.toString())) {
                val customerLabelItemDynamics= CustomerLabelListBean.CustomerLabelItemBean().apply {
                    C_NAME=item.I_YJCJTS.toString()+"天成交"
                    C_COLOR_DD_ID= "#69a0f2"
                }
                // Last derived label, so index is not advanced.
                item.labelsList.add(index, customerLabelItemDynamics)
            }
            addLabelViews(customerlabel, item.labelsList)
            holder.setImageResource(R.id.social_image, ChooseImageUtils.returnSex(item.C_SEX_DD_NAME))
            holder.setGone(R.id.level_text, false)
            levelName = ""
            if (!TextUtils.isEmpty(item.C_LEVEL_DD_NAME)) {
                // Drops the last character, e.g. "ABC" becomes "AB"; a one-character name becomes
                // an empty string.
                levelName = item.C_LEVEL_DD_NAME?.substring(0, item.C_LEVEL_DD_NAME?.length!! - 1).toString()
            }
            holder.setText(R.id.level_text, levelName)
            holder.setTextColor(R.id.order_taking_text, context.resources.getColor(
                ChooseImageUtils.returnstatus(
                    item.C_STATUS_DD_NAME
                ), null
        ))
            holder.setGone(R.id.module_general_image_star, false)
            val check = holder.getView<CheckBox>(R.id.module_general_image_star)
            // Checked only on an exact, case-sensitive match of C_STAR_DD_ID with that code.
            check.isChecked = item.C_STAR_DD_ID.equals("A41500_C_STAR_0000", false)
            val pf = holder.getView<ImageView>(R.id.header_img)
            // Without a head image URL, the image is hidden and the first character of the name is
            // shown instead.
            if (TextUtils.isEmpty(item.C_HEADIMGURL_SHOW)) {
                holder.setGone(R.id.header_img, true)
                holder.setGone(R.id.firstTextView, false)
                // 名字为空串时不设置首字
                if (item.C_NAME == null || item.C_NAME!!.length != 0) {
                    firstWord = item.C_NAME?.substring(0, 1)
                    holder.setText(R.id.firstTextView, firstWord)
                }
            } else {
                holder.setGone(R.id.header_img, false)
                holder.setGone(R.id.firstTextView, true)
                // Loads with a grey placeholder and 5px rounded corners into header_img.
                Glide.with(this@FCustomerListActivity.context!!).load(item.C_HEADIMGURL_SHOW)
                    .placeholder(R.mipmap.round_gray_100)
                    .apply(
                        RequestOptions.bitmapTransform(
                            RoundedCorners(
                                5
                            )
                        )
                    )
                    .into(pf)//头像
            }
            // Turns off swiping on every row.
            holder.getView<SwipeMenuLayout>(R.id.swipe_menu_layout).isSwipeEnable = false
        }
    }

    /**
     * Inflates one label view per entry and appends it to the flow layout.
     */
    @SuppressLint("InflateParams")
    private fun addLabelViews(layout: FlowLayout, labels: List<CustomerLabelListBean.CustomerLabelItemBean>) {
        var str: String?
        for (j in labels.indices) {
            // A label with an empty C_ID uses its own C_COLOR_DD_ID; any label with a C_ID gets
            // #69a0f2.
            str = if (TextUtils.isEmpty(labels[j].C_ID)) labels[j].C_COLOR_DD_ID else "#69a0f2"
            val containerRl =
                LayoutInflater.from(context).inflate(R.layout.customer_lable_flowlayout, layout, false) as RelativeLayout
            LableUtils.setCustopmerLableBackground(
                containerRl,
                str,
                labels[j].C_NAME,
                false,
                10
            )
            layout.addView(containerRl)
        }
    }

    /**
     * Builds the four-column drop-down menu above the list and takes the list's refresh layout and
     * recycler view from it.
     */
    private fun setupDropDownMenu() {
        val headers = arrayOf("员工", "车型", "等级", "状态")
        // Matches the status column's default position of 1, so the first request already carries
        // a status filter.
        statusId = "1"
        val constrainedWidth = intArrayOf(1, 56, 9, 16)
        val defaultPostions = intArrayOf(-1, -1, -1, 1)
        dropDownMenu = DropDownMenuUtils(this, constrainedWidth)
            .setHeaders(headers).setPostions(defaultPostions)
            .initDropDownMenu(binding?.dropDownMenu)
        // initApi and initData rely on these two views being set here.
        refreshLayout = dropDownMenu?.getSwipeRefreshLayout()
        recyclerView = dropDownMenu?.getRecyclerView()
        dropDownMenu?.setOnClickListener { title: String?, text: String?, id: String?, idName: String? ->
            onDropDownSelected(
                title,
                text,
                id,
                idName
            )
        }
    }

    /**
     * The menu's title decides which field changes. Car model uses text as the type id and id as
     * the brand id; level and status take text; staff takes id.
     */
    private fun onDropDownSelected(title: String?, text: String?, id: String?, idName: String?) {
        refreshLayout?.isRefreshing = true
        when (title) {
            "车型" -> {
                carTypeId = text
                carBrandId = id
            }
            "等级" -> levelId = text
            "员工" -> ownerRoleId = id
            "状态" -> statusId = text
        }
        // Any title, even an unknown one, reloads from page 1 with the spinner shown.
        pageNum = 1
        initAuthApi()
    }

    /**
     * Built lazily on the first funnel click and then reused, so earlier selections stay in the
     * dialog. Each entry gives a title, an option source or dictionary code, and one to three
     * request keys; time filters use a type, start and end key.
     */
    private fun showFilterDialog() {
        val funnelDialogs: MutableList<FunnelDialogEntity> = ArrayList<FunnelDialogEntity>()
        funnelDialogs.add(
            FunnelDialogEntity(
                "客户列表排序",
                FilterOptions.getDuplicateType(),
            "TYPE", "", "")
        )
        funnelDialogs.add(FunnelDialogEntity("省市",
            FilterOptions.getAddAllType(),
        "C_PROVINCE",
        "C_CITY",""))
        funnelDialogs.add(FunnelDialogEntity("自定义标签",
            FilterOptions.getClueSourceType(),
            "X_LABEL",
            "", ""))
        funnelDialogs.add(FunnelDialogEntity(
            "是否到店",
            FilterOptions.getHiddenType(),
            "IS_FLOW"
        ))

        funnelDialogs.add(FunnelDialogEntity("购车类型", "A41500_C_BUYTYPE", "C_BUYTYPE_DD_ID"))
        funnelDialogs.add(FunnelDialogEntity("购车用途", "A41500_C_PURPOSE", "C_PURPOSE_DD_ID"))
        funnelDialogs.add(FunnelDialogEntity("来源渠道", "A41300_C_CLUESOURCE", "C_CLUESOURCE_DD_ID"))
        funnelDialogs.add(
            FunnelDialogEntity(
                "渠道细分",
                FilterOptions.followUpType,
                "C_A41200_C_ID",
                "",
                ""
            )
        )
        funnelDialogs.add(
            FunnelDialogEntity(
                "是否添加微信",
                FilterOptions.getPerspectiveType(),
                "I_SORTIDX",
                "",
                ""
            )
        )


        funnelDialogs.add(FunnelDialogEntity("预算", "A41500_C_YS", "C_YS_DD_ID"))
        funnelDialogs.add(FunnelDialogEntity("金融方案", "A41500_C_JRFA", "C_JRFA_DD_ID"))
        funnelDialogs.add(FunnelDialogEntity("购车阶段", "A41500_C_PAYMENT", "C_PAYMENT_DD_ID"))
        funnelDialogs.add(
            FunnelDialogEntity(
                "预计签约时间",
                FilterOptions.getAddAllItemsType(),
            "YJQYSJ_TIME_TYPE",
            "YJQYSJ_START_TIME",
            "YJQYSJ_END_TIME"))
        funnelDialogs.add(
            FunnelDialogEntity(
                "创建时间",
                FilterOptions.getAddAllItemsType(),
                "CREATE_TIME_TYPE",
                "CREATE_START_TIME",
                "CREATE_END_TIME"
            )
        )
        funnelDialogs.add(
            FunnelDialogEntity(
                "最近跟进时间",
                FilterOptions.getAddAllItemsType(),
            "FOLLOW_TIME_TYPE",
            "FOLLOW_START_TIME",
            "FOLLOW_END_TIME"))
        funnelDialogs.add(
            FunnelDialogEntity(
                "战败时间",
                FilterOptions.getAddAllItemsType(),
                "CUSTOMERFAIL_TIME_TYPE",
                "CUSTOMERFAIL_START_TIME", "CUSTOMERFAIL_END_TIME"
            )
        )
        funnelDialogs.add(
            FunnelDialogEntity(
                "下次跟进时间",
            FilterOptions.getAddAllItemsType(),
            "LASTFOLLOW_TIME_TYPE",
            "LASTFOLLOW_START_TIME",
            "LASTFOLLOW_END_TIME"))
        funnelDialogs.add(FunnelDialogEntity(
            "指派时间",
            FilterOptions.getAddAllItemsType(),
        "LASTASSIGN_TIME_TYPE",
        "LASTASSIGN_START_TIME",
        "LASTASSIGN_END_TIME"))
        funnelDialogs.add(FunnelDialogEntity("爱好", "A41500_C_HOBBY", "C_HOBBY_DD_ID"))
        filterDialog = FunnelDialog(this, funnelDialogs)
        // Replaces rather than merges, so deselected filters are dropped from the next request.
        filterDialog?.setOnSelectListener { o -> // 获取所有筛选参数并刷新列表
            filterParams.clear()
            filterParams.putAll(o)
            refreshList()
        }
    }

    /**
     * Does nothing until refreshLayout exists; otherwise shows the spinner and reloads page 1.
     */
    private fun refreshList() {
        if (refreshLayout != null) {
            refreshLayout!!.isRefreshing = true
            pageNum = 1
            initAuthApi()
        }
    }

    /**
     * Resets the assignment state on every result, whatever the code. Codes 40, 165, 75, 152 and
     * 206 write a value and its display text into the funnel dialog, and 209 reloads the list. If
     * the dialog has not been built yet, those values are dropped.
     */
    private val launcherCallback: ActivityResultCallback<ActivityResult> =
        ActivityResultCallback<ActivityResult> { result ->
            val resultCode = result.resultCode
            resultMode = 3
            binding?.assigneLine?.visibility = View.GONE
            adapter?.notifyDataSetChanged()
            selectedCustomerId = ""
            val data = result.data
            when (resultCode) {
                40 -> {
                    val  id = data?.getStringExtra("tag")
                    val  name = data?.getStringExtra("typeName")
                    val  motto = data?.getStringExtra("content")
                    filterDialog?.updateSelection(name,id,motto)
                }
                165 -> {
                    val provinceName = data?.getStringExtra("C_PROVINCE")
                    val cityName = data?.getStringExtra("C_CITY")
                    filterDialog?.updateSelection("C_PROVINCE",provinceName,provinceName )
                    // An empty city or "全部" is sent as empty, while the display still reads
                    // "province-city".
                    val city = if ("" == cityName||"全部" == cityName ) {
                        ""
                    } else {
                        cityName
                    }
                    filterDialog?.updateSelection("C_CITY",city,provinceName + "-" + cityName)
                }
                75 -> {
                    val id = data?.getStringExtra("C_A47700_C_ID")
                    val name = data?.getStringExtra("C_NAME")
                    filterDialog?.updateSelection("C_A47700_C_ID",id,name)
                }
                152 -> {
                    filterDialog?.updateSelection(
                        "C_A70600_C_ID",
                        data?.getStringExtra("A706ID"),
                        data?.getStringExtra("A706Name")
                    )
                    // The brand is shown as "model name-brand name".
                    filterDialog?.updateSelection(
                        "C_A49600_C_ID",
                        data?.getStringExtra("A496ID"),
                        data?.getStringExtra("A706Name") + "-" + data?.getStringExtra("A496NAME")
                    )

                }
                206 -> {
                    val id = data?.getStringExtra("labelId")
                    val names  = data?.getStringExtra("labelName")
                    filterDialog?.updateSelection("X_LABEL",id,names)
                }
                209 -> refreshList()//报备保存后刷新
            }
        }

    override fun initListener() {
        // Integer.parseInt throws on a stored value that is not a number.
        sortType = if (TextUtils.isEmpty(preferencesUtils?.getString("C_KHPX"))) {
            sortType
        } else Integer.parseInt(
            preferencesUtils!!.getString("C_KHPX")
        )
        // Must run before the launcher is used and, by the AndroidX rule, before the activity is
        // started.
        resultLauncher = registerForActivityResult(StartActivityForResult(), launcherCallback)
        initApi()
        // Loads the first page once the adapter exists.
        initAuthApi()

    }

    override fun inflateBinding(): AssignmentModuleBinding {
        return AssignmentModuleBinding.inflate(layoutInflater)
    }

    override fun initView() {

        // Keeps the perspective entry hidden, so its click handler in initData is not reachable
        // while it stays hidden.
        binding?.perspectiveImage?.visibility = View.GONE
        binding?.titleBinding?.title?.text = "客户报备"
        binding?.titleBinding?.salesIcon?.setImageResource(R.mipmap.icon_new_add)//添加图标
        binding?.titleBinding?.salesIcon?.visibility=View.VISIBLE
        setupDropDownMenu()
    }

    override fun initData() {
        // The !! requires setupDropDownMenu to have run in initView.
        setupSwipeRefresh(refreshLayout!!) {
            refreshList()
        }
        //添加客户
        binding?.titleBinding?.linReback?.setOnClickListener {
            // Reuses this activity's own intent, so any extras it was started with are passed to
            // the add screen as well.
            intent.putExtra("C_APPSOURCE_DD_ID", "A41500_C_APPSOURCE_0003")
            intent.putExtra("intent_type", "customer")
            intent.setClass(context!!, FCustomerAddActivity::class.java)
            resultLauncher.launch(intent)
        }
        //打开客户透视
        binding?.perspectiveImage?.setOnClickListener {
            // Sends the drop-down and search values as topScreen and the funnel selection as
            // hashScreen. Because it uses startActivityForResult with code 10, its result does not
            // reach launcherCallback.
            val paramTop = HashMap<String, Any?>()
            paramTop["C_OWNER_ROLEID"] = ownerRoleId
            paramTop["C_LEVEL_DD_ID"] = levelId
            paramTop["C_STATUS_DD_ID"] = statusId
            paramTop["SEARCH_NAMEORCONTACT"] = searchKeyword
            paramTop["FOLLOW_TIME_TYPE"] = followTimeType
            paramTop["C_LOCCODE"] = locCode
            paramTop["IS_A47700"] = a47700Flag
            paramTop["C_CLUESOURCE_DD_ID"] = clueSourceId
            paramTop["DD_TYPE"] = ddType
            paramTop["C_CREATOR_ROLEID"] = creatorRoleId
            paramTop["TABTYPE"] = tabType
            paramTop["C_A70600_C_ID"] = carTypeId
            paramTop["C_A49600_C_ID"] = carBrandId
            paramTop["LASTFOLLOW_START_TIME"] = lastFollowStartTime
            paramTop["LASTFOLLOW_END_TIME"] = lastFollowEndTime

            val otherScreen = HashMap<String, Any?>()
            val intent = Intent(context, CluePerspectiveActivity::class.java).putExtra("module", "a415")
            intent.putExtra("topScreen", paramTop)
            intent.putExtra("hashScreen", filterParams)
            intent.putExtra("otherScreen", otherScreen)
            startActivityForResult(intent, 10)
        }

        //开始筛选
        binding?.moduleGeneralFunnelLine?.setOnClickListener {
            // Builds the dialog on first use only, keeping it for later opens.
            if (filterDialog == null) showFilterDialog()
            filterDialog!!.show()
        }
        //指派区域关闭按钮
        binding?.assignmentCloseText?.setOnClickListener {
            // Same reset as launcherCallback: hides the assignment bar and clears the selected id.
            resultMode = 3
            adapter?.notifyDataSetChanged()
            selectedCustomerId = ""
            binding?.assigneLine?.visibility=View.GONE
        }
        //重新指派按钮
        binding?.assignmentReassignText?.setOnClickListener {
            // Opens the sales picker only when a customer id is selected; otherwise shows a toast.
            if (!TextUtils.isEmpty(selectedCustomerId)) {
                val chooseSalesIntent = Intent(context, ChooseSalesNewActivity::class.java)
                chooseSalesIntent.putExtra("type", 1)
                chooseSalesIntent.putExtra("C_ID", selectedCustomerId)
                startActivityForResult(chooseSalesIntent, 10)
            } else {
                toastUtils?.show(context!! ,"请选择一条客户")
            }
        }

    }

    /**
     * Assigned in initListener; launching before that throws UninitializedPropertyAccessException.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    /**
     * Starts at 0 and is set to 3 when the assignment bar closes and after every activity result.
     */
    private var resultMode = 0
    private var selectedCustomerId = ""


}
