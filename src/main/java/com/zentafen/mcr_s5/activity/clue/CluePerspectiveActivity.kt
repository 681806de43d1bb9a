/*
 * Shows a table of counts for clues, or for customers when the module extra is a415. The table has
 * a fixed left column of adviser names, a header row of tag names, and a grid of numbers per
 * adviser. The caller supplies three filter maps, which are merged with the active tab's key into
 * one JSON POST. The response refills nickNames, numLists and tagMapList, which the three adapters
 * display. Switching tabs rebuilds every adapter and repeats the request. Tapping a cell opens the
 * matching filter screen with that adviser, that tag and the same filter maps.
 */
package com.zentafen.mcr_s5.activity.clue

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.activity.customer.CustomerFilterActivity
import com.zentafen.mcr_s5.adapter.HeaderAdapter
import com.zentafen.mcr_s5.adapter.PerspectiveStringAdapter
import com.zentafen.mcr_s5.adapter.StringAdapter
import com.zentafen.mcr_s5.bean.PerspectiveBean
import com.zentafen.mcr_s5.bean.PerspectiveMapBean
import com.zentafen.mcr_s5.binding.TabLayoutBinding2
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.JsonUtils
import com.zentafen.mcr_s5.utils.Tools
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

/**
 * 线索列表透视; with extra "module" a415 the 潜客列表透视 (CustomerListFragment2 / FCustomerListActivity):
 * a415/perspectiveData by level, status, source or province, a cell opening CustomerFilterActivity.
 */
class CluePerspectiveActivity : BaseActivity<TabLayoutBinding2>() {
    /**
     * Filter maps read from the launching intent; initAuthApi merges them into the request, and a
     * cell tap passes all three on to the filter screen.
     */
    private var topScreenParams = HashMap<String, Any?>()
    private var otherScreenParams = HashMap<String, Any?>()
    private var hashScreenParams = HashMap<String, Any?>()
    /**
     * Key of the active tab; it is sent as perspectiveDataTag and also used as the extra name that
     * carries the chosen tag's id.
     */
    private var filterTypeKey = "C_STATUS_DD_ID"//筛选选择的状态或来源
    // the tabs' keys in order: a clue's status and source, a customer's level, status, source and province
    private val tabKeys by lazy { if (isCustomer()) listOf("C_LEVEL_DD_ID", "C_STATUS_DD_ID", "C_CLUESOURCE_DD_ID", "C_PROVINCE") else listOf("C_STATUS_DD_ID", "C_CLUESOURCE_DD_ID") }
    /**
     * Reads the extra on each call; any other value, including none, means clue mode.
     */
    private fun isCustomer() = intent.getStringExtra("module") == "a415"
    /**
     * Each response replaces this list rather than refilling it, so the header adapter must be
     * handed the new list.
     */
    private var tagMapList: MutableList<PerspectiveMapBean> = ArrayList()//线索状态或来源
    private val perspectiveList: MutableList<PerspectiveBean> = ArrayList()//查询透视返回数据
    /**
     * Row i holds the counts of perspectiveList[i], kept parallel with nickNames so both columns
     * share row indices.
     */
    private val numLists: MutableList<MutableList<String>> = ArrayList()//列表显示数据
    private val nickNames: MutableList<String> = ArrayList()//固定列表显示数据
    private var perspectiveAdapter: PerspectiveStringAdapter? = null
    private var questionAdapter: StringAdapter? = null

    override fun inflateBinding(): TabLayoutBinding2 {
        return TabLayoutBinding2.inflate(layoutInflater)
    }

    private fun initAuthApi() {
        // The tag goes in first, then topScreen, otherScreen and hashScreen; putAll overwrites, so
        // the later map wins on a shared key, e.g. a key in both topScreen and hashScreen is sent
        // with the hashScreen value.
        val id: MutableMap<String?, Any?> = HashMap()
        id["perspectiveDataTag"] = filterTypeKey
        id.putAll(topScreenParams)
        id.putAll(otherScreenParams)
        id.putAll(hashScreenParams)
        val requestBody = RequestBody.create(MediaType.parse("application/json"), Gson().toJson(id))
        // Customer mode posts to the a415 path and clue mode to a413.
        ApiRequestManager.getInstance().postRequest(authApiService,
            "http://203.0.113.10:70/prod-api/api/crm/${if (isCustomer()) "a415" else "a413"}/perspectiveData",
            requestBody,
            ResponseObserver(context!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(jsonObject: JSONObject, svcSuccess: Boolean) {
                    if (svcSuccess) {
                        // The lists are emptied only on success, so an unsuccessful response
                        // leaves the previous table shown.
                        perspectiveList.clear()
                        numLists.clear()
                        nickNames.clear()
                        tagMapList.clear()
                        val dataList = JsonUtils.fromJsonList(jsonObject.getJSONObject("data")
                            .getString("dataList"),
                            PerspectiveBean::class.java
                        )
                        tagMapList =
                            JsonUtils.fromJsonList(jsonObject.getJSONObject("data").getString("tagMapList"),
                                PerspectiveMapBean::class.java
                            )
                        perspectiveList.addAll(dataList)
                        // Each entry feeds both columns at the same index; a missing nickName
                        // becomes an empty string so the rows stay aligned.
                        for (i in perspectiveList.indices) {
                            nickNames.add(perspectiveList[i].nickName ?: "")
                            numLists.add(perspectiveList[i].numList)
                        }
                        questionAdapter?.setList(nickNames)
                        perspectiveAdapter?.setList(numLists)
                        // The header adapter still holds the list that existed before the
                        // reassignment above, so it is given the new list explicitly.
                        var adapter = perspectiveAdapter?.headerLayout
                            ?.findViewById<RecyclerView>(R.id.rv_status_top)?.adapter as HeaderAdapter
                        adapter.setList(tagMapList)
                    }
                }
            })
        )
    }

    /**
     * Builds a new table adapter over numLists with a header row containing a horizontal list of
     * tag names; each tab change calls this again, replacing the previous adapter and header.
     */
    private fun initApi() {// 标签状态或来源数据
        // 透视数据
        binding?.perspectiveList?.layoutManager = LinearLayoutManager(context)
        perspectiveAdapter = PerspectiveStringAdapter(
            R.layout.item_perspective_string, numLists,
            object : PerspectiveStringAdapter.OnItemClickListener2 {
                // pos selects the tag column and cellPos the adviser row offset by the header, so
                // cellPos 1 reads perspectiveList[0].
                override fun onItemClick(cellPos: Int, pos: Int) {
                    launchActivity(if (isCustomer()) CustomerFilterActivity::class.java else ClueFilterActivity::class.java, Intent().apply {
                        // The type extra and the name extra follow the active tab; the province
                        // tab sends only its type, with no name extra.
                        when (filterTypeKey) {
                            "C_LEVEL_DD_ID" -> {
                                putExtra("type", "level")
                                putExtra("C_LEVEL_DD_NAME", tagMapList[pos].name)
                            }
                            "C_STATUS_DD_ID" -> {
                                putExtra("type", "status")
                                putExtra("C_STATUS_DD_NAME", tagMapList[pos].name)
                            }
                            "C_CLUESOURCE_DD_ID" -> {
                                putExtra("type", "ly")
                                putExtra("C_CLUESOURCE_DD_NAME", tagMapList[pos].name)
                            }
                            "C_PROVINCE" -> putExtra("type", "province")
                        }
                        // The key is filterTypeKey, so it becomes the id (or province) of the
                        // selected tab.
                        putExtra(filterTypeKey, tagMapList[pos].id)
                        putExtra("C_OWNER_ROLEID", perspectiveList[cellPos - 1].u051Id)
                        putExtra("C_OWNER_ROLENAME", perspectiveList[cellPos - 1].nickName)
                        putExtra("topScreen", topScreenParams)
                        putExtra("hashScreen", hashScreenParams)
                        putExtra("otherScreen", otherScreenParams)
                    })
                }
            })
        binding?.perspectiveList?.adapter = perspectiveAdapter
        //筛选头部标签
        var header = layoutInflater.inflate(R.layout.layout_perspective_list_top,
            binding?.perspectiveList?.parent as ViewGroup,
            false)
        // This is the header's RecyclerView, which initAuthApi finds again through
        // R.id.rv_status_top to refresh its tags.
        var adapter = header.findViewById<RecyclerView>(R.id.rv_status_top)
        adapter.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        adapter.adapter = HeaderAdapter(R.layout.item_perspective_head_name, tagMapList)
        perspectiveAdapter?.addHeaderView(header)
    }

    /**
     * Left column of adviser names, topped by a header cell that reads 顾问 on a black background.
     */
    private fun initQuestionList() {// 顾问名称列表
        binding?.nameList?.layoutManager = LinearLayoutManager(context)
        questionAdapter = StringAdapter(R.layout.item_perspective_name, nickNames)
        binding?.nameList?.adapter = questionAdapter
        var questionHeader = layoutInflater.inflate(R.layout.item_perspective_name,
            binding?.nameList?.parent as ViewGroup,
            false)
        questionHeader.findViewById<TextView>(R.id.tv_perspective_name).text = "顾问"
        questionHeader.findViewById<TextView>(R.id.tv_perspective_name)
            .setBackgroundColor(resources.getColor(R.color.black, null))
        questionAdapter?.addHeaderView(questionHeader)
    }

    override fun initListener() {
        // The launching screen must supply all three maps, because each cast expects a HashMap
        // extra to be present.
        topScreenParams = intent.getSerializableExtra("topScreen") as HashMap<String, Any?>
        otherScreenParams = intent.getSerializableExtra("otherScreen") as HashMap<String, Any?>
        hashScreenParams = intent.getSerializableExtra("hashScreen") as HashMap<String, Any?>
        // The adapters are created before the request so that its response has adapters to fill.
        initApi()
        initQuestionList()
        initAuthApi()
    }

    override fun initData() {
        // 界面控件赋值
        binding?.tabGroup?.setOnCheckedChangeListener { group, checkedId ->
            tabKeys.getOrNull(listOf(R.id.rbTab0, R.id.rbTab1, R.id.rbTab2, R.id.rbTab3).indexOf(checkedId))?.let { filterTypeKey = it }
            // After the timer set with 100, the horizontally scrolled table is moved back to its
            // left edge.
            Tools.setTimer(context!!, object : Tools.Companion.TimeCallBack {
                override fun isssucess() {
                    binding?.horizontalScroll?.fullScroll(HorizontalScrollView.FOCUS_LEFT)
                }
            }, 100)
            // The new adapters start from the previous rows still held in numLists and nickNames
            // until the response for the new key replaces them.
            initApi()//纵向列表
            initQuestionList()
            initAuthApi()//请求透视数据
        }
        binding?.perspectiveList?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Each list mirrors the other's scroll only while it is itself dragged or flung;
                // scrollBy leaves the partner idle, so its listener does not scroll back.
                if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE)
                    binding?.nameList?.scrollBy(dx, dy) // 同步名称列表滚动
            }
        })
        binding?.nameList?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE)
                    binding?.perspectiveList?.scrollBy(dx, dy) // 同步透视列表滚动
            }
        })
    }

    override fun initView() {
        // The mode's first key becomes the default tab: status for clues and level for customers.
        filterTypeKey = tabKeys[0]
        val names = mapOf("C_LEVEL_DD_ID" to "等级", "C_STATUS_DD_ID" to "状态", "C_CLUESOURCE_DD_ID" to "来源", "C_PROVINCE" to "省份")
        // The four tab buttons are labelled by the key at the same index; in clue mode only two
        // keys exist, so tabs 2 and 3 are hidden.
        listOf(binding?.tabRadio0, binding?.tabRadio1, binding?.tabRadio2, binding?.tabRadio3).forEachIndexed { i, tab ->
            if (i < tabKeys.size) tab?.text = names[tabKeys[i]] else tab?.visibility = View.GONE
        }
        setSwipeBackEnable(false)

    }

}
