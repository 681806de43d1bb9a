/*
 * Shows a pivot table of flow records: one row per consultant, one column per status or source
 * tag, and counts in the cells. Filters arrive from the previous screen as three maps, which are
 * merged with the selected tag key into the perspectiveData request. Each response refills the
 * consultant names, the cell rows and the column headers. Two lists, names and cells, scroll
 * together vertically. Tapping a cell opens FlowFilterActivity with that consultant, that tag and
 * the original filters.
 */
package com.zentafen.mcr_s5.activity.flow

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.adapter.HeaderAdapter
import com.zentafen.mcr_s5.adapter.PerspectiveStringAdapter
import com.zentafen.mcr_s5.adapter.StringAdapter
import com.zentafen.mcr_s5.binding.TabLayoutBinding2
import com.zentafen.mcr_s5.bean.PerspectiveBean
import com.zentafen.mcr_s5.bean.PerspectiveMapBean
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.JsonUtils
import com.zentafen.mcr_s5.utils.Tools
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

class FlowPerspectiveActivity : BaseActivity<TabLayoutBinding2>() {
    /**
     * Filter maps from the calling screen. They are merged into every request and passed on
     * unchanged when a cell is opened.
     */
    private var topScreenParams: HashMap<String, Any?> = HashMap()
    private var otherScreenParams: HashMap<String, Any?> = HashMap()
    private var hashScreenParams: HashMap<String, Any?> = HashMap()

    /**
     * Column tags from the latest response. The list object is replaced on each load, so the
     * header adapter must be given it again.
     */
    private var perspectiveMaps: MutableList<PerspectiveMapBean> = mutableListOf()

    /**
     * Which dimension the columns use: the status id by default, the clue source id when the
     * second tab is checked.
     */
    private var filterKey = "C_STATUS_DD_ID"
    private val perspectiveBeans: MutableList<PerspectiveBean> = mutableListOf()
    /**
     * One cell row per consultant, in the same order as nickNames and perspectiveBeans.
     */
    private val numLists: MutableList<MutableList<String>> = mutableListOf()  // 纵向
    private val nickNames: MutableList<String> = mutableListOf() // 横向
    private var stringAdapter: StringAdapter? = null
    private var perspectiveAdapter: PerspectiveStringAdapter? = null

    override fun initListener() {
        // 获取从上一个页面传递过来的参数
        topScreenParams = intent.getSerializableExtra("topScreen") as HashMap<String, Any?>
        otherScreenParams = intent.getSerializableExtra("otherScreen") as HashMap<String, Any?>
        hashScreenParams = intent.getSerializableExtra("hashScreen") as HashMap<String, Any?>


        //客户透视表的主内容
        initApi()
        //顾问列表
        this.setupConsultList()

        initAuthApi()
    }

    override fun initData() {
        binding?.tabGroup?.setOnCheckedChangeListener { group: RadioGroup?, checkedId: Int ->
            this.onFilterChanged(
                group,
                checkedId
            )
        }

        //垂直滚动
        binding?.perspectiveList?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Only the list the user is moving (scroll state not idle) forwards its offset. The
            // idle partner moved by scrollBy does not echo it back, which keeps the two lists
            // aligned without looping.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) binding?.nameList?.scrollBy(dx, dy)
            }
        })

        //垂直滚动
        binding?.nameList?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) binding?.perspectiveList?.scrollBy(dx, dy)

            }
        })

    }

    override fun initView() {
        // Only two tabs are used; the third is hidden.
        binding?.tabRadio0?.text = "状态"
        binding?.tabRadio1?.text = "来源"
        binding?.tabRadio2?.visibility = View.GONE

        // Swipe-back is turned off, so horizontal gestures go to the table instead of closing the
        // screen.
        setSwipeBackEnable(false)
    }

    override fun createBinding(): TabLayoutBinding2 {
        return TabLayoutBinding2.inflate(layoutInflater)
    }

    // 根据选中的筛选项更新列表
    private fun onFilterChanged(group: RadioGroup?, checkedId: Int) {
        if (checkedId == R.id.rbTab0) {
            filterKey = "C_STATUS_DD_ID"
        } else if (checkedId == R.id.rbTab1) {
            filterKey = "C_CLUESOURCE_DD_ID"
        }
        // After a 100 ms delay, the horizontal scroll jumps back to the left edge so the new
        // columns are seen from their start.
        Tools.setTimer(mContext, object : Tools.Companion.TimeCallBack {
            override fun isssucess() {
                binding?.horizontalScroll?.fullScroll(View.FOCUS_LEFT)
            }
        }, 100)

        // Changing the filter rebuilds both adapters and their headers before reloading the data.
        initApi()
        //表头刷新
        this.setupConsultList()
        initAuthApi()

    }


    /**
     * 初始化透视表主体列表
     */
    private fun initApi() {
        binding?.perspectiveList?.layoutManager = LinearLayoutManager(mContext)

        // Cell taps carry the row position and the column index. The tab decides which name extra
        // is sent, and filterKey decides which id extra.
        perspectiveAdapter = PerspectiveStringAdapter(R.layout.item_string_vertical, numLists, object : PerspectiveStringAdapter.OnItemClickListener2 {
            override fun onItemClick(position: Int, numIndex: Int) {
                val intent = Intent()
                val id = binding?.tabGroup?.checkedRadioButtonId
                if (id != null) {
                    if (id == R.id.rbTab0) {
                        intent.putExtra("type", "status")
                        intent.putExtra("C_STATUS_DD_NAME", perspectiveMaps[numIndex].name)
                    } else if (id == R.id.rbTab1) {
                        intent.putExtra("type", "ly")
                        intent.putExtra("C_CLUESOURCE_DD_NAME", perspectiveMaps[numIndex].name)
                    }
                }
                intent.putExtra(filterKey, perspectiveMaps[numIndex].id)
                // The row position counts the header view added to this adapter, so the consultant
                // index is position - 1.
                intent.putExtra("C_OWNER_ROLEID", perspectiveBeans[position - 1].u051Id)
                intent.putExtra("C_OWNER_ROLENAME", perspectiveBeans[position - 1].nickName)
                intent.putExtra("topScreen", topScreenParams)// 上一页的筛选项
                intent.putExtra("hashScreen", hashScreenParams)// 上一页的筛选项
                intent.putExtra("otherScreen", otherScreenParams)// 上一页的筛选项
                launchActivity(FlowFilterActivity::class.java, intent)
            }
        })

        // 设置 Adapter
        binding?.perspectiveList?.adapter = perspectiveAdapter

        // 设置 Header
        val header = layoutInflater.inflate(R.layout.item_customer_perspective_head, binding?.perspectiveList?.parent as ViewGroup, false)
        // The header row is its own horizontal list of tags. It starts with the current
        // perspectiveMaps and is refreshed explicitly after each response.
        val perspectiveHeadList = header.findViewById<RecyclerView>(R.id.perspective_head_list)
        perspectiveHeadList.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        perspectiveHeadList.adapter = HeaderAdapter(R.layout.item_table_scan, this.perspectiveMaps)

        perspectiveAdapter?.addHeaderView(header)
    }

    /**
     * 顾问列表
     */
    private fun setupConsultList() {
        binding?.nameList?.layoutManager = LinearLayoutManager(mContext)
        stringAdapter = StringAdapter(R.layout.item_simple_list, nickNames)
        binding?.nameList?.adapter = stringAdapter

        // A fixed 顾问 header keeps the name column aligned with the tag header row of the cell
        // list.
        val header = layoutInflater.inflate(R.layout.item_simple_list, binding?.nameList?.parent as ViewGroup, false)
        val textView: TextView = header.findViewById(R.id.simpleTv)
        textView.text = "顾问"
        textView.setBackgroundColor(resources.getColor(R.color.sys_theme, null))
        stringAdapter?.addHeaderView(header)
    }

    /**
     * 查询透视表数据
     */
    private fun initAuthApi() {
        // Builds the request from the tag key and all three filter maps. Because putAll runs in
        // this order, a key present in several maps takes its value from hashScreen, then
        // otherScreen, then topScreen.
        val requestBody: MutableMap<String, Any?> = HashMap<String, Any?>()
        requestBody["perspectiveDataTag"] = filterKey
        requestBody.putAll(topScreenParams)
        requestBody.putAll(otherScreenParams)
        requestBody.putAll(hashScreenParams)
        val requestBody1 = RequestBody.create(MediaType.parse("application/json"), Gson().toJson(requestBody))
        ApiRequestManager.getInstance().postRequest(authApiService, "http://203.0.113.10:70/prod-api/api/crm/a414/perspectiveData", requestBody1, ResponseObserver(mContext, object : ResponseObserver.ResponseListener {
            override fun onResponse(jsonObject: JSONObject, isSuccess: Boolean) {
                if (isSuccess) {
                    // All four lists are cleared before parsing, so rows from the previous filter
                    // never mix with new ones.
                    perspectiveBeans.clear()
                    numLists.clear()
                    nickNames.clear()
                    perspectiveMaps.clear()
                    //横向人员名字
                    val perspectiveBeanList = JsonUtils.fromJsonList(jsonObject.getJSONObject("data").getString("dataList"), PerspectiveBean::class.java)
                    //纵向表头
                    perspectiveMaps = JsonUtils.fromJsonList(jsonObject.getJSONObject("data").getString("tagMapList"), PerspectiveMapBean::class.java)

                    // Each consultant contributes both its name and its row of counts, keeping the
                    // names and cells lists index-aligned.
                    perspectiveBeans.addAll(perspectiveBeanList)
                    //横向人员名字
                    for (i in perspectiveBeanList.indices) {
                        nickNames.add(perspectiveBeanList[i].nickName ?: "")
                        // 获取每个 PerspectiveBean 中的 numList 并添加到 numLists 中
                        numLists.add(perspectiveBeanList[i].numList)  // 主体层面交集数据
                    }
                    // The header adapter still holds the old perspectiveMaps object, so it is
                    // handed the newly parsed list directly.
                    stringAdapter?.setList(nickNames)
                    perspectiveAdapter?.setList(numLists)
                    (perspectiveAdapter?.headerLayout?.findViewById<RecyclerView>(R.id.perspective_head_list)?.adapter as HeaderAdapter).setList(perspectiveMaps)
                }
            }
        }))
    }


}
