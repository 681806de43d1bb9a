/*
 * Shows a pivot grid of consultants (rows) against status or source categories (columns). The
 * screen filters arrive as intent extras and are posted, together with the current filterKey, to a
 * perspective-data endpoint. The reply fills three shared lists in place: nickNames for the left
 * name column, numLists for the grid cells, and mapBeans for the column header strip. The adapters
 * must exist before the reply arrives, because the response handler pushes data into them and into
 * the header's nested RecyclerView. Tapping a cell opens ReservationFilterActivity with the row's
 * owner, the column's category and the original filters.
 */
package com.zentafen.mcr_s5.activity.reserve

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.binding.TabLayoutBinding2
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.adapter.HeaderAdapter
import com.zentafen.mcr_s5.adapter.PerspectiveStringAdapter
import com.zentafen.mcr_s5.adapter.StringAdapter
import com.zentafen.mcr_s5.bean.PerspectiveBean
import com.zentafen.mcr_s5.bean.PerspectiveMapBean
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.JsonUtils
import com.zentafen.mcr_s5.utils.Tools
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

class ReservationPerspectiveActivity : BaseActivity<TabLayoutBinding2>() {


    private var perspectiveAdapter: PerspectiveStringAdapter? = null

    private var stringAdapter: StringAdapter? = null

    /**
     * Filter maps copied from the launching intent. They are merged into every request and passed
     * on unchanged to the filter screen.
     */
    private var topScreen: HashMap<String, Any?> = HashMap()
    private var otherScreen: HashMap<String, Any?> = HashMap()
    private var hashScreen: HashMap<String, Any?> = HashMap()

    /**
     * Serves both as the request's perspectiveDataTag and as the extra key for the tapped column's
     * id, so the tab choice drives both.
     */
    private var filterKey = "C_STATUS_DD_ID"

    private var mapBeans: MutableList<PerspectiveMapBean> = mutableListOf()
    private val perspectiveBeans: MutableList<PerspectiveBean> = mutableListOf()
    private val numLists: MutableList<MutableList<String>> = mutableListOf()
    private val nickNames = mutableListOf<String>()
    /**
     * Set while one list is forwarding its scroll to the other.
     */
    private var isSyncScrolling = false

    override fun initListener() {
        topScreen = intent.getSerializableExtra("topScreen") as HashMap<String, Any?>
        otherScreen = intent.getSerializableExtra("otherScreen") as HashMap<String, Any?>

        hashScreen = intent.getSerializableExtra("hashScreen") as HashMap<String, Any?>

        // The adapters are built before the request so the response handler has targets for its
        // setList calls.
        initApi()

        setupStringList()
        initAuthApi()
    }

    override fun initData() {

        // Switching tabs changes filterKey, rebuilds both adapters and refetches, so the grid
        // always matches the checked tab.
        binding?.tabGroup?.setOnCheckedChangeListener { radioGroup, i ->
            when (i) {

                binding?.tabRadio0?.id -> filterKey = "C_STATUS_DD_ID"
                binding?.tabRadio1?.id -> filterKey = "C_CLUESOURCE_DD_ID"
            }

            // After 100 ms the horizontal scroll returns to its left edge, because the new column
            // set may be narrower than the old one.
            Tools.setTimer(
                context!!,
                object : Tools.Companion.TimeCallBack {
                    override fun isssucess() {
                        binding?.horizontalScroll?.fullScroll(HorizontalScrollView.FOCUS_LEFT)
                    }

                },
                100
            )
            initApi()
            setupStringList()
            initAuthApi()

        }

        // Keep the name column and the data grid scrolled together
        binding?.perspectiveList?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Without this guard, scrollBy on the other list fires its own listener, which
                // scrolls this list again, and the two keep bouncing.
                if (isSyncScrolling) return
                isSyncScrolling = true
                try {
                    binding?.nameList?.scrollBy(dx, dy)
                } finally {
                    isSyncScrolling = false
                }
            }
        })
        binding?.nameList?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (isSyncScrolling) return
                isSyncScrolling = true
                try {
                    binding?.perspectiveList?.scrollBy(dx, dy)
                } finally {
                    isSyncScrolling = false
                }
            }
        })
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {

        binding?.tabRadio0?.text = "状态"
        binding?.tabRadio1?.text = "来源"
        binding?.tabRadio2?.visibility = View.GONE


        setSwipeBackEnable(false)
    }

    override fun createBinding(): TabLayoutBinding2 {
        return TabLayoutBinding2.inflate(layoutInflater)
    }

    /**
     * Later putAll calls overwrite earlier keys. A key in hashScreen beats the same key in
     * otherScreen or topScreen, and any of them can replace perspectiveDataTag.
     */
    private fun initAuthApi() {
        val map: MutableMap<String, Any?> = HashMap()
        map["perspectiveDataTag"] = filterKey
        map.putAll(topScreen)
        map.putAll(otherScreen)
        map.putAll(hashScreen)
        val requestBody =
            RequestBody.create(MediaType.parse("application/json"), Gson().toJson(map))
        ApiRequestManager.instance.postRequest(
            apiService,
            "http://203.0.113.10:70/prod-api/api/crm/a416Yy/perspectiveData",
            requestBody,
            ResponseObserver(context!!, object : ResponseObserver.ResponseListener {

                override fun onResponse(jsonObject: JSONObject, isSuccess: Boolean) {

                    if (isSuccess) {

                        // The lists are cleared and refilled rather than replaced, because the
                        // adapters were built around these same list objects. mapBeans is the
                        // exception and is reassigned below.
                        perspectiveBeans.clear()
                        numLists.clear()
                        nickNames.clear()
                        mapBeans.clear()

                        val dataList =
                            jsonObject.getJSONObject("data").getString("dataList")
                        val beans =
                            JsonUtils.fromJsonList<PerspectiveBean>(dataList,
                                PerspectiveBean::class.java)

                        // This assignment leaves HeaderAdapter holding the old, now empty list, so
                        // the explicit setList at the end is what shows the new columns.
                        mapBeans = JsonUtils.fromJsonList(jsonObject.getJSONObject("data")
                            .getString("tagMapList"), PerspectiveMapBean::class.java)
                        perspectiveBeans.addAll(beans)
                        // Rows stay index-aligned: nickNames[i], numLists[i] and
                        // perspectiveBeans[i] all describe the same consultant. A null nickName
                        // becomes an empty cell.
                        for (i in 0 until beans.size) {
                            nickNames.add(beans[i].nickName ?: "")
                            numLists.add(beans[i].numList)
                        }
                        stringAdapter?.setList(nickNames)
                        perspectiveAdapter?.setList(numLists)
                        // The header strip is found through the adapter's header layout, which
                        // holds the view added in initApi.
                        val headerLayout = perspectiveAdapter?.headerLayout
                        val recyclerMap =
                            headerLayout?.findViewById<RecyclerView>(R.id.recyclerViewHorizontal)
                        val hadderAdapter = recyclerMap?.adapter
                        (hadderAdapter as HeaderAdapter).setList(mapBeans)

                    }
                }
            })
        )
    }

    private fun initApi() {
        binding?.perspectiveList?.layoutManager = LinearLayoutManager(context)
        perspectiveAdapter =
            PerspectiveStringAdapter(R.layout.item_crm_simple_data_list,
                numLists,
                object : PerspectiveStringAdapter.OnItemClickListener2 {
                    // position counts the header view as row 0, so data row i arrives as i + 1.
                    // horizontalPos indexes mapBeans directly.
                    override fun onItemClick(position: Int, horizontalPos: Int) {

                        val intent = Intent()
                        // Only the category name key and the type value depend on the checked tab.
                        // The id below goes under whichever key filterKey holds.
                        when (binding?.tabGroup?.checkedRadioButtonId) {
                            binding?.tabRadio0?.id -> {
                                intent.putExtra("type", "status")
                                intent.putExtra("C_STATUS_DD_NAME",
                                    mapBeans[horizontalPos].name)
                            }

                            binding?.tabRadio1?.id -> {
                                intent.putExtra("type", "ly")
                                intent.putExtra("C_CLUESOURCE_DD_NAME",
                                    mapBeans[horizontalPos].name)
                            }

                        }
                        intent.putExtra(filterKey, mapBeans[horizontalPos].id)

                        // Example: tapping the cell at position 3, horizontalPos 1 reads
                        // perspectiveBeans[2] for the owner and mapBeans[1] for the category.
                        intent.putExtra("C_OWNER_ROLEID", perspectiveBeans[position - 1].u051Id)
                        intent.putExtra("C_OWNER_ROLENAME", perspectiveBeans[position - 1].nickName)

                        intent.putExtra("topScreen", topScreen)

                        intent.putExtra("hashScreen", hashScreen)

                        intent.putExtra("otherScreen", otherScreen)
                        launchActivity(ReservationFilterActivity::class.java, intent)
                    }


                })

        binding?.perspectiveList?.adapter = perspectiveAdapter


        // Inflating with the list's parent lets the header take its layout params without
        // attaching it yet. It becomes row 0 of the grid.
        val headView =
            layoutInflater.inflate(R.layout.top_recycler_layout,
                binding?.perspectiveList?.parent as ViewGroup,
                false)
        val recyclerMap = headView.findViewById<RecyclerView>(R.id.recyclerViewHorizontal)

        recyclerMap.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // The header starts with the current mapBeans and is refreshed through setList when data
        // arrives.
        recyclerMap.adapter = HeaderAdapter(R.layout.item_error_layout, mapBeans)

        perspectiveAdapter?.addHeaderView(headView)

    }

    /**
     * Builds the frozen left column. A matching header row keeps its rows aligned vertically with
     * the grid, whose header row holds the column names.
     */
    private fun setupStringList() {
        binding?.nameList?.layoutManager = LinearLayoutManager(context)


        stringAdapter = StringAdapter(R.layout.item_string_layout, nickNames)


        binding?.nameList?.adapter = stringAdapter

        val headView =
            layoutInflater.inflate(R.layout.item_string_layout,
                binding?.nameList?.parent as ViewGroup,
                false)
        headView.findViewById<TextView>(R.id.tv_item).text = "顾问"
        headView.findViewById<TextView>(R.id.tv_item)
            .setBackgroundColor(resources.getColor(R.color.color_white_2, null))
        stringAdapter?.addHeaderView(headView)
    }


}
