/*
 * Shows a pivot table of counts, one row per owner and one column per tag, loaded by a POST
 * request built from filter maps received in the launching Intent. Two vertical RecyclerViews form
 * the table: nameList holds owner names and perspectiveList holds the number rows under a
 * horizontal header of tag names. Their scrolling is mirrored so the rows stay aligned. The
 * checked tab picks the grouping key, rebuilds both adapters and reloads. Tapping a cell opens
 * OrderFilterActivity with that cell's tag, owner and the original filters.
 */
package com.zentafen.mcr_s5.activity.order

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.BaseActivity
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

class OrderPerspectiveActivity : BaseActivity<TabLayoutBinding2>() {
    /**
     * These three filter maps are read from the Intent in initListener, merged into every request
     * body, and forwarded unchanged when a cell is clicked.
     */
    private var topScreenMap: HashMap<String, Any?> = hashMapOf()
    private var otherScreenMap: HashMap<String, Any?> = hashMapOf()
    private var hashScreenMap: HashMap<String, Any?> = hashMapOf()

    /**
     * Grouping key, sent as perspectiveDataTag and reused as the extra key for the clicked
     * column's tag id; the default matches rbTab0.
     */
    private var filterIdKey = "C_STATUS_DD_ID"
    /**
     * Index i of perspectiveBeans, nickNames and numListGroups describes the same owner, and index
     * j of perspectiveMaps labels column j of each numList.
     */
    private val perspectiveBeans = mutableListOf<PerspectiveBean>()
    private val numListGroups = mutableListOf<MutableList<String>>()
    /**
     * This list is replaced on each response, so the header adapter receives the new list through
     * setList rather than through the reference it got at construction.
     */
    private var perspectiveMaps: MutableList<PerspectiveMapBean> = mutableListOf()
    private var perspectiveAdapter: PerspectiveStringAdapter? = null

    private var stringAdapter: StringAdapter? = null
    private val nickNames = mutableListOf<String>()

    override fun initData() {
        // A tab change switches the key, recreates both adapters with their header rows, then
        // refetches, so the response fills the new adapters.
        binding?.tabGroup?.setOnCheckedChangeListener { group, radioButtonId ->
            when (radioButtonId) {
                R.id.rbTab0 -> {
                    filterIdKey = "C_STATUS_DD_ID"
                }

                R.id.rbTab1 -> {
                    filterIdKey = "C_CLUESOURCE_DD_ID"
                }

                else -> {}
            }
            // After a 100 ms delay the horizontal container returns to its leftmost position for
            // the freshly built columns.
            Tools.setTimer(context!!, object : Tools.Companion.TimeCallBack {
                override fun isssucess() {
                    binding?.horizontalScroll?.fullScroll(View.FOCUS_LEFT)
                }

            }, 100)
            initApi()
            setupStringList()
            initAuthApi()
        }
        // 滚动联动
        binding?.perspectiveList?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, left: Int, top: Int) {
                super.onScrolled(recyclerView, left, top)
                // Changes are forwarded only while this list is dragged or settling. scrollBy on
                // the other list leaves that list idle, so its listener does not echo the movement
                // back.
                if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                    binding?.nameList?.scrollBy(left, top)
                }
            }

        })
        binding?.nameList?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, left: Int, top: Int) {
                super.onScrolled(recyclerView, left, top)
                if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                    binding?.perspectiveList?.scrollBy(left, top)
                }
            }
        })
    }

    override fun initView() {
        // Only two groupings exist, so the third tab is hidden.
        binding?.tabRadio0?.text = "状态"
        binding?.tabRadio1?.text = "来源"
        binding?.tabRadio2?.visibility = View.GONE
        setSwipeBackEnable(false)
    }

    override fun createBinding(): TabLayoutBinding2 {
        return TabLayoutBinding2.inflate(layoutInflater)
    }

    override fun initListener() {
        topScreenMap = getIntent().getSerializableExtra("topScreen") as HashMap<String, Any?>
        otherScreenMap = getIntent().getSerializableExtra("otherScreen") as HashMap<String, Any?>
        hashScreenMap = getIntent().getSerializableExtra("hashScreen") as HashMap<String, Any?>
        // The first load uses the default status grouping, because no tab change has happened yet.
        initApi()
        setupStringList()
        initAuthApi()
    }

    private fun initAuthApi() {
        val map = hashMapOf<String, Any?>()
        map["perspectiveDataTag"] = filterIdKey
        // putAll runs in this order, so a key present in several maps takes the value from the
        // last one. For example, a key found in both topScreen and hashScreen is sent with
        // hashScreen's value.
        map.putAll(topScreenMap)
        map.putAll(otherScreenMap)
        map.putAll(hashScreenMap)
        val apiRequestManager = ApiRequestManager.getInstance()

        val requestBody =
            RequestBody.create(MediaType.parse("application/json"), Gson().toJson(map))

        apiRequestManager.postRequest(
            authApiService,
            "http://203.0.113.10:70/prod-api/api/crm/a420/perspectiveData",
            requestBody,
            ResponseObserver(context!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(json: JSONObject, success: Boolean) {
                    // On failure nothing is cleared, so the table keeps its previous content.
                    if (success) {
                        // All four lists are emptied so that rows and columns do not pile up
                        // across reloads.
                        perspectiveBeans.clear()
                        numListGroups.clear()
                        nickNames.clear()
                        perspectiveMaps.clear()
                        // data.dataList gives the rows and data.tagMapList gives the column
                        // labels.
                        val dataListString = json.getJSONObject("data").getString("dataList")
                        val fromJsonList: List<PerspectiveBean> =
                            JsonUtils.fromJsonList(
                                dataListString,
                                PerspectiveBean::class.java
                            )
                        val tagMapListString =
                            json.getJSONObject("data").getString("tagMapList")
                        perspectiveMaps =
                            JsonUtils.fromJsonList(
                                tagMapListString,
                                PerspectiveMapBean::class.java
                            )

                        perspectiveBeans.addAll(fromJsonList)
                        for (index in fromJsonList.indices) {
                            // A null nickName becomes an empty string so the name column keeps one
                            // entry per number row.
                            nickNames.add(fromJsonList[index].nickName ?: "")
                            numListGroups.add(
                                fromJsonList[index].numList
                            )
                        }
                        stringAdapter?.setList(nickNames)
                        perspectiveAdapter?.setList(numListGroups)
                        // The column header lives in the perspective adapter's header view, and
                        // its inner list uses the HeaderAdapter built in initApi.
                        val headerLayout = perspectiveAdapter?.headerLayout

                        val headerAdapter =
                            headerLayout?.findViewById<RecyclerView>(R.id.header_list)
                                ?.getAdapter() as HeaderAdapter
                        headerAdapter.setList(perspectiveMaps)
                    }
                }
            })
        )
    }

    private fun initApi() {
        binding?.perspectiveList?.layoutManager = LinearLayoutManager(context)
        perspectiveAdapter =
            PerspectiveStringAdapter(
                R.layout.adapter_perspective, numListGroups,
                object : PerspectiveStringAdapter.OnItemClickListener2 {
                    // The row index counts the header as row 0. Tapping row 3, column 1 therefore
                    // uses perspectiveBeans[2] and perspectiveMaps[1].
                    override fun onItemClick(row: Int, column: Int) {
                        val intent = Intent()
                        // The type extra and the name extra depend on the checked tab. Any other
                        // id adds neither.
                        when (binding?.tabGroup?.checkedRadioButtonId) {
                            R.id.rbTab0 -> {
                                intent.putExtra("type", "status")
                                intent.putExtra("C_STATUS_DD_NAME", perspectiveMaps[column].name)
                            }

                            R.id.rbTab1 -> {
                                intent.putExtra("type", "ly")
                                intent.putExtra(
                                    "C_CLUESOURCE_DD_NAME",
                                    perspectiveMaps[column].name
                                )
                            }
                        }
                        // Because the key is the current filterIdKey, the id travels under the
                        // same key as the grouping chosen for the request.
                        intent.putExtra(filterIdKey, perspectiveMaps[column].id)
                        // 第一行是表头
                        intent.putExtra(
                            "C_OWNER_ROLEID",
                            perspectiveBeans[row - 1].u051Id
                        )
                        intent.putExtra(
                            "C_OWNER_ROLENAME",
                            perspectiveBeans[row - 1].nickName
                        )
                        // The original filters are passed along so the opened list keeps the same
                        // constraints.
                        intent.putExtra("topScreen", topScreenMap)
                        intent.putExtra("hashScreen", hashScreenMap)
                        intent.putExtra("otherScreen", otherScreenMap)
                        launchActivity(OrderFilterActivity::class.java, intent)
                    }

                })
        binding?.perspectiveList?.adapter = perspectiveAdapter
        // 表头：标签名称横向列表
        val inflate = layoutInflater.inflate(
            R.layout.adapter_perspective_header,
            binding?.perspectiveList?.parent as ViewGroup,
            false
        )
        val headerList = inflate.findViewById<RecyclerView>(R.id.header_list)

        // Header labels run horizontally in the same order as the numbers in each row.
        headerList.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        headerList.adapter =
            HeaderAdapter(
                R.layout.adapter_perspective_header2, perspectiveMaps
            )
        perspectiveAdapter?.addHeaderView(inflate)
    }

    private fun setupStringList() {
        // The name column scrolls vertically like perspectiveList so that scrollBy offsets map one
        // to one.
        binding?.nameList?.layoutManager = LinearLayoutManager(context)

        stringAdapter =
            StringAdapter(
                R.layout.adapter_perspective_name,
                nickNames
            )
        binding?.nameList?.adapter = stringAdapter

        // 表头：顾问
        val inflate = layoutInflater.inflate(
            R.layout.adapter_perspective_name,
            binding?.nameList?.parent as ViewGroup,
            false
        )
        // This header cell stands opposite the tag header row, so name row n lines up with number
        // row n.
        inflate.findViewById<TextView>(R.id.text).text = "顾问"
        inflate.findViewById<TextView>(R.id.text).setBackgroundColor(
            resources.getColor(
                R.color.waiting_color,
                null
            )
        )
        // Adding a header here shifts the names down by one position, matching the header already
        // in perspectiveList.
        stringAdapter?.addHeaderView(inflate)
    }
}
