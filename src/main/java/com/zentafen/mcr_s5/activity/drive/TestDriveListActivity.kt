/*
 * Shows a paged, filterable list of test-drive records grouped under sticky category headers, and
 * opens add and detail screens whose results can trigger a reload. initView builds the drop-down
 * filter menu, which supplies the refresh layout and RecyclerView. initListener registers the
 * result launcher, wires the adapter and fires the first request, and initData attaches
 * pull-to-refresh and the add button. Every reload path (filter change, refresh, returned result,
 * load-more) adjusts pageNum and calls initAuthApi, which posts the filters as JSON and merges the
 * returned page into items. setupDropDownMenu must run before initApi, since recyclerView and
 * swipeRefreshLayout come from the menu.
 */
package com.zentafen.mcr_s5.activity.drive

import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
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
import com.google.gson.Gson
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.binding.AssignmentBinding8
import com.zentafen.mcr_s5.bean.TestDriveListBean
import com.zentafen.mcr_s5.bean.TestDriveTableBean
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.DropDownMenuUtils
import com.zentafen.mcr_s5.utils.FloatingItemDecoration
import com.zentafen.mcr_s5.utils.JsonUtils
import com.zentafen.mcr_s5.utils.LoadingData
import com.zentafen.mcr_s5.utils.swipeback.SwipeMenuLayout
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

class TestDriveListActivity() : BaseActivity<AssignmentBinding8>() {

    /**
     * 试驾登记表格
     */

    private var recyclerView: RecyclerView? = null

    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    private var dropDownMenu: DropDownMenuUtils? = null

    private var floatingDecoration: FloatingItemDecoration? = null

    /**
     * Server-reported countNumber for the current filters, shown in the header as the total.
     */
    private var totalCount: String? = null

    /**
     * Filter values stay null until chosen in the drop-down menu, and every request sends them as
     * they are.
     */
    private var ownerRoleId: String? = null
    private var statusId: String? = null
    private var bookTimeType: String? = null
    private var bookStartTime: String? = null
    private var bookEndTime: String? = null
    private var testDriveTimeType: String? = null
    private var testDriveStartTime: String? = null
    private var testDriveEndTime: String? = null

    /**
     * Maps the index in items where a new group starts to that group's label;
     * FloatingItemDecoration reads it to draw the sticky headers.
     */
    private val floatingKeys = HashMap<Int, String>()
    /**
     * One-based page index; setting it to 1 makes the next response replace the list instead of
     * appending.
     */
    private var pageNum = 1
    /**
     * The adapter is built with this same list, so rows appended here by the response handler
     * appear after notifyDataSetChanged.
     */
    private val items: MutableList<TestDriveTableBean> = java.util.ArrayList()
    private var adapter: TestDriveAdapter? = null
    /**
     * Label of the last group on the previous page, so a group that continues onto the next page
     * does not get a second header.
     */
    private var lastTotal: String? = null
    override fun inflateBinding(): AssignmentBinding8 {
        return AssignmentBinding8.inflate(layoutInflater)
    }

    private lateinit var resultLauncher : ActivityResultLauncher<Intent>
     private val resultCallback = ActivityResultCallback<ActivityResult> {
         onActivityResult5(it)
    }


    private fun initApi() {
        floatingDecoration = FloatingItemDecoration(context, Color.GRAY, 0f, 0f)
        // 25dp converted to pixels for the header height, e.g. 75 px at a display density of 3.
        floatingDecoration?.setmTitleHeight(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25f, resources.displayMetrics).toInt())// 设置高度
        recyclerView?.addItemDecoration(floatingDecoration!!)
        recyclerView?.layoutManager = LinearLayoutManager(context)
        adapter = TestDriveAdapter(R.layout.item_driveinfo, items)
        recyclerView?.adapter = adapter
        adapter?.loadMoreModule?.setOnLoadMoreListener { onLoadMore() }
        // Inflated against the RecyclerView's parent only to get layout params, without attaching
        // it there.
        adapter?.setEmptyView(layoutInflater.inflate(R.layout.view_empty, recyclerView?.parent as ViewGroup, false))
        // Only this child view id raises item child click events.
        adapter?.addChildClickViewIds(R.id.test_drive_list_activity_0010)
        adapter?.setOnItemChildClickListener { adapter, view, position ->
            onItemChildClick(
                adapter,
                view,
                position
            )
        }

    }

    private fun initAuthApi() {
        // The spinner shown here is cleared first thing in the response handler, whether or not
        // the call succeeded.
        swipeRefreshLayout?.isRefreshing = true
        val requests: MutableMap<String, Any?> = HashMap()
        requests["pageNum"] = pageNum
        // Page size is fixed at 10 and sent as a string.
        requests["pageSize"] = "10"
        requests["C_OWNER_ROLEID"] = ownerRoleId
        requests["C_STATUS_DD_ID"] = statusId
        requests["BOOK_TIME_TYPE"] = bookTimeType
        requests["BOOK_START_TIME"] = bookStartTime
        requests["BOOK_END_TIME"] = bookEndTime
        requests["SJ_TIME_TYPE"] = testDriveTimeType
        requests["SJ_START_TIME"] = testDriveStartTime
        requests["SJ_END_TIME"] = testDriveEndTime
        val requestBody: RequestBody = RequestBody.create(
            MediaType.parse("application/json"),
            Gson().toJson(requests)
        )
        ApiRequestManager.getInstance().postRequest(
            getAuthApiService(),
            "http://203.0.113.10:70/prod-api/api/crm/a830/list",
            requestBody,
            ResponseObserver(context!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(response: JSONObject, isSuccess: Boolean) {
                    swipeRefreshLayout!!.isRefreshing = false
                    if (isSuccess) {
                        // A first page starts from an empty list and key map, and an empty
                        // lastTotal, so its first group normally gets a header.
                        if (pageNum == 1) {
                            items.clear()
                            floatingKeys.clear()
                            lastTotal = ""
                        }
                        // optString yields an empty string when countNumber is absent, which then
                        // shows as "总计:".
                        totalCount = response.getJSONObject("data").optString("countNumber")
                        binding?.customerCountNumber?.text = "总计:$totalCount"
                        val gsonList = response.getJSONObject("data").getString("content")
                        var TestDriveList : List<TestDriveListBean> =  JsonUtils.fromJsonList(gsonList, TestDriveListBean::class.java)
                        val itemCount = TestDriveList.size
                        // Each group's rows are flattened into items, so row indexes stay
                        // continuous across pages.
                        for (i in TestDriveList.indices) {
                                    // 利用map标记每次分页时已经显示的第一个类别，以便下次展示吸顶View
                                    if (!TestDriveList.get(i).total.equals(  lastTotal   , ignoreCase = false)) {
                                        // items.size before adding the group's rows is the index
                                        // of the group's first row.
                                        floatingKeys[items.size] = TestDriveList.get(i).total.toString()
                                    }
                                    val msgCount: Int = TestDriveList.get(i).content?.size!!
                                    for (j in 0 until msgCount) {
                                        // Null rows inside a group are skipped.
                                        TestDriveList.get(i).content?.get(j)?.let { e -> items.add(e) }
                                    }

                        }
                        floatingDecoration!!.setKeys(floatingKeys)
                        if (TestDriveList.isNotEmpty()) {
                            lastTotal = TestDriveList[TestDriveList.size - 1].total
                        }
                        // An empty page tells the load-more module there is nothing further to
                        // load.
                        if (itemCount == 0) {
                            adapter?.notifyDataSetChanged()
                            adapter?.loadMoreModule?.loadMoreEnd()
                        } else {
                            // On the first page the adapter is handed items via setList; later
                            // pages rely on items having been appended in place.
                            if(pageNum == 1){
                                adapter?.setList(items)
                            }
                            adapter?.notifyDataSetChanged()
                            adapter?.loadMoreModule?.loadMoreComplete()
                        }
                    } else if (pageNum > 1) {
                        // A failed load-more undoes the increment from onLoadMore so a retry asks
                        // for the same page; a failed first page only stops the spinner.
                        pageNum--
                        adapter?.loadMoreModule?.loadMoreFail()
                    }
                }
            }))
    }

    override fun initView() {
        findViewById<TextView>(R.id.headtoolbar_title).setText("试乘试驾")
        findViewById<ImageView>(R.id.iv_sales).setImageResource(R.drawable.add_icon)
        findViewById<ImageView>(R.id.iv_sales).setVisibility(View.VISIBLE)
        setupDropDownMenu()
    }

    private fun setupDropDownMenu() {
        val headers = arrayOf("员工", "状态", "预约时间", "试驾时间")
        // The header strings also serve as the updId keys matched in onFilterChanged, so both must
        // stay identical.
        dropDownMenu = DropDownMenuUtils(this, intArrayOf(1, 101, 0,0)).setHeaders(headers)
            .initDropDownMenu(binding?.dropDownMenu)
        swipeRefreshLayout = dropDownMenu?.swipeRefreshLayout
        recyclerView = dropDownMenu?.recyclerView
        dropDownMenu?.setOnClickListener { updId, data, startTime, endTime ->
            onFilterChanged(
                updId,
                data,
                startTime,
                endTime
            )
        }
    }

    override fun initListener() {
        // registerForActivityResult has to be called before the activity reaches STARTED, which is
        // why it happens here before any launch.
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), resultCallback)

        //  界面加载初始化
        initApi()
        initAuthApi()
    }

    override fun initData() {
        // Requires setupDropDownMenu to have run, otherwise swipeRefreshLayout is null and this
        // throws.
        setupSwipeRefresh(swipeRefreshLayout!!) { onRefresh() }
        findViewById<LinearLayout>(R.id.Lin_reback).setOnClickListener(View.OnClickListener { onAddClick(it) })
    }

    private fun onAddClick(it: View) {
        var intent = Intent(context, TestDriveAddActivity::class.java)
        resultLauncher.launch(intent)
    }


    private fun onActivityResult5(result: ActivityResult) {
        // Only these two result codes reload from the first page; any other result, including a
        // cancel, leaves the list as it is.
        if (result.resultCode == 176 || result.resultCode == 178) {
            pageNum = 1
            initAuthApi()

        }
    }

    private fun onFilterChanged(updId: String?, data: String?, startTime: String?, endTime: String?) {
        // Each branch stores only its own filter, so other filters keep their earlier values, and
        // an unmatched updId still triggers a reload from page 1.
        when (updId) {
            "员工" -> ownerRoleId = data
            "状态" -> statusId = data
            "预约时间" ->{
                bookTimeType = data
                bookStartTime = startTime
                bookEndTime = endTime
            }
            "试驾时间" ->{
                testDriveTimeType = data
                testDriveStartTime = startTime
                testDriveEndTime = endTime
            }
        }
        pageNum = 1
        initAuthApi()
    }

    private fun onRefresh() {
        pageNum = 1
        initAuthApi()
    }

    private fun onLoadMore() {
        // Incremented before the request; the response handler decrements it again if the call
        // fails.
        pageNum++
        initAuthApi()
    }

    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.test_drive_list_activity_0010) {
            val intent = Intent(context, TestDriveInfoActivity::class.java)
            // position is used directly as an index into items, which holds because the adapter
            // has no header views added.
            intent.putExtra("driveId", items.get(position).C_ID)
            resultLauncher.launch(intent)
        }
    }

    /**
     * 列表适配器
     */
    private class TestDriveAdapter(layoutResId: Int, data: MutableList<TestDriveTableBean>) :
        BaseQuickAdapter<TestDriveTableBean, BaseViewHolder>(layoutResId, data), LoadMoreModule {

        override fun convert(holder: BaseViewHolder, item: TestDriveTableBean) {
            holder.setText(R.id.tv_item_driveinfo_status, item.C_STATUS_DD_NAME)
            // The returned value is used as a color resource id and resolved with the current
            // theme set to null.
            var color = LoadingData.getColor(item.C_STATUS_DD_ID.toString());
            holder.setTextColor(R.id.tv_item_driveinfo_status, context.resources.getColor(color, null))

            var treemenu = holder.getView<SwipeMenuLayout>(R.id.sml_item_driveinfo)
            // Swiping is turned off, so the row's swipe menu never opens from this list.
            treemenu.setSwipeEnable(false)
            // 默认初始化首先隐藏按钮
            holder.setVisible(R.id.iv_item_stafflist_icon, false)
            holder.setVisible(R.id.iv_item_driveinfo_icon, true)
            // The avatar shows the first character of the name, or nothing when the name is null
            // or empty.
            if (!TextUtils.isEmpty(item.C_A41500_C_NAME)) {
                // 显示姓名首字
                holder.setText(R.id.iv_item_driveinfo_icon, item.C_A41500_C_NAME?.substring(0, 1))
            } else {
                holder.setText(R.id.iv_item_driveinfo_icon, "")
            }
            item.C_STATUS_DD_ID.toString()
            // Kotlin string concatenation turns a null name into the text "null", e.g. both null
            // gives "null-null".
            holder.setText(R.id.tv_item_driveinfo_head, item.C_A70600_C_NAME + "-" + item.C_A49600_C_NAME)
            holder.setText(R.id.tv_item_driveinfo_table, item.C_A41500_C_NAME)
            holder.setText(R.id.tv_item_driveinfo_station, item.C_OWNER_ROLENAME)
            // Null id card and phone fall back to empty strings, so both missing shows just "-".
            holder.setText(
                R.id.tv_item_driveinfo_phone,
                (item.C_IDCARD ?: "") + "-" + (item.C_CP ?: "")
            )

        }
    }
}
