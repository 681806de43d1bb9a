/*
 * Shows a two-column table: a vertical list of names beside a vertical list of number rows, the
 * latter topped by a horizontally scrolling tag header, all filled from one POST request. initView
 * stores the "topScreen" intent extra in requestParams, and initAuthApi later sends it as the JSON
 * body, so initView has to run before the request is made. initListener builds both adapters over
 * shared mutable lists before it sends the request, and a successful response refills those lists
 * in place. initData links the two vertical lists so that scrolling either one scrolls the other.
 */
package com.zentafen.mcr_s5.activity.recording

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
import com.zentafen.mcr_s5.binding.PerspectiveBinding2
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.JsonUtils
import okhttp3.MediaType
import okhttp3.RequestBody

class RecordingPerspectiveActivity : BaseActivity<PerspectiveBinding2>() {

    /**
     * Starts empty, so until initView replaces it the request body is an empty JSON object.
     */
    private var requestParams: HashMap<String, Any?> = hashMapOf()

    /**
     * This is a var because each response assigns a new list to it, so the HeaderAdapter still
     * holds the old list object and the new tags reach it only through setList.
     */
    private var tagMapList = mutableListOf<PerspectiveMapBean>()

    /**
     * nickNames and numLists are index-aligned: entry i of each comes from the same
     * PerspectiveBean, so name row i sits beside number row i.
     */
    private val beanList = mutableListOf<PerspectiveBean>()
    private val numLists = mutableListOf<MutableList<String>>()
    private val nickNames = mutableListOf<String>()
    /**
     * This flag stops the two scroll listeners from triggering each other without end.
     */
    private var syncingScroll = false
    override fun initListener() {
        // The adapters must exist before initAuthApi runs, because its callback refreshes them.
        initApi()
        setupQuestionList()
        initAuthApi()
    }

    private fun initAuthApi() {
        // 使用 HashMap 存储请求参数
        val requestMap: MutableMap<String, Any?> = hashMapOf<String, Any?>().apply {
            // The parameters are copied into a new map, so the request body is built without
            // touching requestParams.
            putAll(requestParams)  // 加载传过来的参数
        }

        //请求体
        val requestBody = RequestBody.create(MediaType.parse("application/json"), Gson().toJson(requestMap))
        val baseUrl = "http://203.0.113.10:70"
        val endPoint = "/prod-api/api/crm/a831/perspectiveData"
        ApiRequestManager.instance.postRequest(
            authApiService,
            baseUrl + endPoint,
            requestBody,
            ResponseObserver(context!!, ResponseObserver.ResponseListener { data, isSuccess ->
                if (isSuccess) {
                    //先清空集合所有数据
                    beanList.clear()
                    // The lists are cleared first so that a repeated successful response replaces
                    // the rows and does not append duplicates.
                    numLists.clear()
                    nickNames.clear()
                    tagMapList.clear()
                    // This shadows the callback's data parameter with its inner "data" object.
                    val data = data.getJSONObject("data")

                    //解析名称集合
                    val response1 = data.getString("dataList")
                    val perspectiveBeans = JsonUtils.fromJsonList(response1,PerspectiveBean::class.java)

                    //解析标签集合
                    val response = data.getString("tagMapList")
                    tagMapList = JsonUtils.fromJsonList(response,PerspectiveMapBean::class.java)

                    beanList.addAll(perspectiveBeans)

                    // For example, two beans with nickName "A" and null give nickNames ["A", ""],
                    // with each numList added at the same index.
                    perspectiveBeans.forEachIndexed { index: Int, perspectiveBean: PerspectiveBean ->
                        nickNames.add(perspectiveBean.nickName ?: "")
                        numLists.add(perspectiveBean.numList)
                    }
                    //刷新名称列表
                    questionAdapter?.setList(nickNames)
                    perspectiveAdapter?.setList(numLists)
                    //刷新最上方标签列表
                    val scrollRecyclerView = perspectiveAdapter?.headerLayout?.findViewById<RecyclerView>(
                        R.id.headerList
                    )
                    // The horizontal tag list is reached through the header view that was attached
                    // to perspectiveAdapter in initApi.
                    val adapter = scrollRecyclerView?.adapter as HeaderAdapter
                    adapter.setList(tagMapList)
                }
            })
        )
    }


    //听众发言记录
    private fun initApi() {
        binding?.perspectiveList?.layoutManager = LinearLayoutManager(context)
        // The adapter gets the same numLists object that the response callback later clears and
        // refills.
        perspectiveAdapter = PerspectiveStringAdapter(R.layout.perspective_line_item,numLists, RecordingPerspectiveActivity.PerspectiveSelectListener())
        binding?.perspectiveList?.adapter = perspectiveAdapter

        // 然后，添加一个带有水平 RecyclerView 的 Header
        val headerView = layoutInflater.inflate(R.layout.perspective_header_list, binding?.perspectiveList?.parent as ViewGroup, false)
        val scrollRecyclerView = headerView.findViewById<RecyclerView>(R.id.headerList)
        scrollRecyclerView.layoutManager = LinearLayoutManager(context ,LinearLayoutManager.HORIZONTAL, false)
        scrollRecyclerView.adapter = HeaderAdapter(R.layout.perspective_header_list_item, tagMapList)

        // 将 Header 添加到主 RecyclerView 中
        perspectiveAdapter?.addHeaderView(headerView)
    }


    private fun setupQuestionList() {
        binding?.nameList?.layoutManager = LinearLayoutManager(context)
        questionAdapter = StringAdapter(R.layout.perspective_name_item, nickNames)
        binding?.nameList?.adapter = questionAdapter

        // 创建头部视图
        val headerView = layoutInflater.inflate(R.layout.perspective_name_item, binding?.nameList?.parent as ViewGroup, false)
        // The name column gets its own header row, which matches the tag header row above the
        // number rows.
        headerView.findViewById<TextView>(R.id.name).text = "顾问"
        headerView.findViewById<TextView>(R.id.name).setBackgroundColor(resources.getColor(R.color.color_FFCB1E,null))
        questionAdapter?.addHeaderView(headerView)
    }


    //标签点击
    class PerspectiveSelectListener: PerspectiveStringAdapter.OnItemClickListener2 {
        override fun onItemClick(parentPosition: Int, childPosition: Int) {
        }
    }


    override fun initData() {
        binding?.perspectiveList?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // For example, a dy of 30 on perspectiveList calls nameList.scrollBy(0, 30), which
                // fires nameList's onScrolled; that listener finds the flag set and returns
                // instead of scrolling perspectiveList again.
                if (syncingScroll) return
                syncingScroll = true
                binding?.nameList?.scrollBy(dx, dy)
                syncingScroll = false
            }
        })
        binding?.nameList?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (syncingScroll) return
                syncingScroll = true
                binding?.perspectiveList?.scrollBy(dx, dy)
                syncingScroll = false
            }
        })
    }

    override fun initView() {
        binding?.title?.title?.text = "通话记录"

        // The extra must be a serialized HashMap under "topScreen"; it becomes the body for
        // initAuthApi.
        val extras = intent.getSerializableExtra("topScreen")
                as HashMap<String, Any?>
        // 将传过来的参数添加到请求体中
        this.requestParams = extras
    }

    override fun createBinding(): PerspectiveBinding2 {
        return PerspectiveBinding2.inflate(layoutInflater)
    }


    /**
     * These are null until initListener assigns them, which is why the response callback reaches
     * them through safe calls.
     */
    private var questionAdapter: StringAdapter? = null
    private var perspectiveAdapter: PerspectiveStringAdapter? = null
}
