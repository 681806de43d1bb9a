/*
 * Shows a paged, filterable list of quotations grouped under floating section headers, and lets
 * the user download, print, share, open or pick a quotation. initView builds the drop-down menu,
 * which supplies the swipe-refresh and recycler views. initListener then wires the adapter and
 * fires the first load, and initData adds pull-to-refresh and the brand/model filter button. Every
 * filter change or refresh sets pageNum back to 1 and calls initAuthApi, whose response handler
 * either replaces or appends to quotationList, the list the adapter shows. Download and print both
 * call login first to store a fresh token, then either stream the file to disk on a worker thread
 * and report through handler, or fetch the device list and print.
 */
package com.zentafen.mcr_s5.activity.hotRod

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.activity.main.GeneralWebActivity
import com.zentafen.mcr_s5.adapter.FunnelDialogAdapter
import com.zentafen.mcr_s5.bean.DeviceBean
import com.zentafen.mcr_s5.bean.FunnelDialogEntity
import com.zentafen.mcr_s5.bean.OrderFileBean
import com.zentafen.mcr_s5.bean.QuotationListBean
import com.zentafen.mcr_s5.bean.QuotationListBean.QuotationDetailsBean
import com.zentafen.mcr_s5.custom.ConfirmDialog
import com.zentafen.mcr_s5.custom.DeviceSelectDialog
import com.zentafen.mcr_s5.custom.FunnelDialog
import com.zentafen.mcr_s5.databinding.ActivityAutoListBinding
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.net.CustomLoadListener
import com.zentafen.mcr_s5.net.PathConfig
import com.zentafen.mcr_s5.utils.DropDownMenuUtils
import com.zentafen.mcr_s5.utils.EnterpriseWeChatUtils
import com.zentafen.mcr_s5.utils.FloatingItemDecoration
import com.zentafen.mcr_s5.utils.JsonUtils
import com.zentafen.mcr_s5.utils.LoadingData
import com.tencent.smtt.sdk.QbSdk
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import org.json.JSONObject

/**
 * Screen class built on BaseActivity with the generated view binding; the adapter holds the very
 * quotationList instance declared below, so rows are added to that list in place and the adapter
 * is only notified.
 */
class AutoListActivity : BaseActivity<ActivityAutoListBinding>() {

    private var dropDownMenuUtils: DropDownMenuUtils? = null
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    private var recyclerView: RecyclerView? = null
    private var filterDialog: FunnelDialog? = null
    /**
     * Total label of the last group merged so far; a group that continues across a page boundary
     * keeps a single header because its label matches this value.
     */
    private var lastTotal: String? = null
    /**
     * countNumber from the latest response, shown as the overall total above the list.
     */
    private var totalCount: String? = null
    private var quotationAdapter: QuotationAdapter? = null
    private var floatingDecoration: FloatingItemDecoration? = null

    /**
     * Taken from the launching intent and sent with every list request.
     */
    private var customerId: String? = null
    private var openUserId: String? = null
    private var typeId: String? = null
    private var createTimeType: String? = null
    private var createStartTime: String? = null
    private var createEndTime: String? = null
    /**
     * When true, requests always ask for state "1" and tapping a row header returns that quotation
     * to the caller instead of opening it.
     */
    private var isSelect = false
    /**
     * Set by the status menu; ignored while isSelect is true.
     */
    private var state: String? = null

    // 当前页码
    private var pageNum = 1

    // 报价列表
    private val quotationList = mutableListOf<QuotationDetailsBean>()

    // 悬浮标题数据
    private val floatingKeys = HashMap<Int, String>()

    // 筛选参数
    private val filterParams = hashMapOf<String, Any?>()

    override fun getBindingLayout(): ActivityAutoListBinding {
        return ActivityAutoListBinding.inflate(layoutInflater)
    }

    /**
     * Must run before initListener and initData, because initDropDownMenu is what assigns
     * swipeRefreshLayout and recyclerView.
     */
    override fun initView() {
        binding?.titleBar?.headtoolbarTitle?.text = "报价"
        isSelect = intent.getBooleanExtra("isSelect", false)

        // 获取传递过来的CustomerId
        customerId = intent.getStringExtra("customerId")

        // 初始化 DropDownMenuUtils
        initDropDownMenu()
    }

    /**
     * setupRecyclerView has to come first: the response handler dereferences floatingDecoration
     * with !! and notifies quotationAdapter.
     */
    override fun initListener() {
        setupRecyclerView()
        initAuthApi()
    }

    /**
     * swipeRefreshLayout is dereferenced with !!, so initView must already have built the
     * drop-down menu.
     */
    override fun initData() {
        // Going back to page 1 makes the response handler clear the list and headers before
        // filling them again.
        setupSwipeRefresh(swipeRefreshLayout!!) {
            pageNum = 1
            initAuthApi()
        }
        // linReback opens the brand/model filter dialog, which is created lazily.
        binding?.linReback?.setOnClickListener {
            onFilterClick(it)
        }
    }

    /**
     * 下载失败提示
     */
    private fun initApi() {
        // Failure path of the download handler; shows the toast and then drops any queued handler
        // messages.
        toastHelper?.show(mContext!!, "下载失败")

        handler.removeCallbacksAndMessages(null)
    }

    /**
     * 筛选下拉菜单
     */
    private fun initDropDownMenu() {
        val headers = arrayOf("销售", "状态", "报价时间")
        // Three menu headers; the int array is passed unchanged to DropDownMenuUtils.
        dropDownMenuUtils = DropDownMenuUtils(this, intArrayOf(1, 130, 0))
            .setHeaders(headers)
            .initDropDownMenu(binding?.dropDownMenu)

        // 初始化SwipeRefreshLayout
        swipeRefreshLayout = dropDownMenuUtils?.swipeRefreshLayout
        recyclerView = dropDownMenuUtils?.recyclerView
        // Each selection stores its values by menu title and reloads page 1. For "销售" the id
        // arrives in startValue, not in value; the time menu supplies a type plus a start and end.
        // A title that matches no branch changes nothing but still triggers a reload.
        dropDownMenuUtils?.setOnClickListener { title, value, startValue, endValue ->
            swipeRefreshLayout?.isRefreshing = true
            when (title) {
                "状态" -> state = value
                "类型" -> typeId = value
                "销售" -> openUserId = startValue
                "报价时间" -> {
                    createTimeType = value
                    createStartTime = startValue
                    createEndTime = endValue
                }
            }
            pageNum = 1
            initAuthApi()
        }
    }

    /**
     * 品牌车型筛选弹窗
     */
    private fun initFilterDialog() {
        // Called only from onFilterClick, on first use. The keys brandId, autoId and modeId are
        // the ones onActivityResult updates and that end up in the request body.
        val list = ArrayList<FunnelDialogEntity>()
        list.add(FunnelDialogEntity("品牌车型", FunnelDialogAdapter.brandType, "brandId", "autoId", "modeId"))
        filterDialog = FunnelDialog(this, list)
        filterDialog?.setOnConfirmListener(object : FunnelDialog.OnConfirmListener {
            override fun onConfirm(hashMap: HashMap<String, Any>) {
                // Clearing before putAll stops keys left over from an earlier confirm from staying
                // in the query when the new selection omits them.
                filterParams.clear()
                filterParams.putAll(hashMap)
                pageNum = 1
                initAuthApi()
            }
        })
    }

    /**
     * Builds the list request from the current filter fields and pageNum, then merges the reply
     * into quotationList. Page 1 replaces the data, later pages append to it, and a failed later
     * page is rolled back so it can be retried.
     */
    private fun initAuthApi() {
        swipeRefreshLayout?.isRefreshing = true

        val bean: MutableMap<String, Any?> = HashMap()
        bean["pageNum"] = pageNum
        // pageSize is sent as the string "10", while pageNum goes out as a number.
        bean["pageSize"] = "10"
        bean["openUserId"] = openUserId
        bean["C_TYPE_DD_ID"] = typeId
        bean["createTimeType"] = createTimeType
        bean["crcreateStartTime"] = createStartTime
        bean["createEndTime"] = createEndTime
        // Selection mode overrides whatever the status menu picked.
        if (isSelect) {
            bean["state"] = "1"
        } else {
            bean["state"] = state
        }
        bean["customerId"] = customerId

        // 创建筛选后的参数~
        bean.putAll(filterParams)

        val body = RequestBody.create(
            MediaType.parse("application/json"),
            Gson().toJson(bean)
        )

        ApiRequestManager.getInstance()
            .postRequest(apiService, "http://203.0.113.10:70/prod-api/api/crm/gcr/bjd_list", body, CustomLoadListener(mContext!!, object :
                CustomLoadListener.OnResponseListener() {
                // b is the success flag passed in by CustomLoadListener; the refresh spinner is
                // stopped in every case.
                override fun onResponse(jsonObject: JSONObject, b: Boolean) {
                    swipeRefreshLayout!!.isRefreshing = false
                    if (b) {
                        // Resetting lastTotal to "" means the first group of a fresh load gets a
                        // header, unless its total is itself empty.
                        if (pageNum == 1) {
                            quotationList.clear()
                            floatingKeys.clear()
                            lastTotal = ""
                        }

                        // getJSONObject throws JSONException when "data" is absent; optString
                        // gives "" when countNumber is missing.
                        totalCount = jsonObject.getJSONObject("data").optString("countNumber")
                        binding?.customerCountNumber?.text = "总计:$totalCount"
                        // 获取content内容
                        val content = jsonObject.getJSONObject("data")
                            .getString("content")

                        // 将QuotationBean转换为List
                        val contentList: MutableList<QuotationListBean> =
                            JsonUtils.fromJsonList(content, QuotationListBean::class.java)

                        // Counts groups, not rows; zero groups is the end-of-data signal below.
                        val newSize = contentList.size
                        for (i in contentList.indices) {
                            val group = contentList[i]

                            // 判断进行悬浮标题
                            if (!group.total.equals(lastTotal)) {
                                floatingKeys[quotationList.size] = group.total.toString()
                            }

                            val count = group.content?.size
                            for (j in 0 until count!!) {
                                val listBean = group.content?.get(j)
                                // Null entries in a group are skipped, so they take no position
                                // and shift no header keys.
                                if (listBean != null) {
                                    quotationList.add(listBean)
                                }
                            }
                        }
                        // The whole map is passed again each time, so headers from earlier pages
                        // stay in place.
                        floatingDecoration!!.setKeys(floatingKeys)
                        if (contentList.isNotEmpty()) {
                            // 记录上一个列表的最后一个名称
                            lastTotal = contentList[contentList.size - 1].total
                        }

                        // 数据加载完毕
                        if (newSize == 0) {
                            // An empty page still notifies the adapter, so a page-1 clear shows
                            // the empty view, and load-more is marked finished.
                            quotationAdapter?.notifyDataSetChanged()
                            // 关闭上拉加载
                            quotationAdapter?.loadMoreModule?.loadMoreEnd()
                        } else {
                            // Only page 1 goes through setList; later pages were appended straight
                            // into quotationList, so notifying is enough.
                            if (pageNum == 1) {
                                quotationAdapter?.setList(quotationList)
                            }
                            // 通知数据更新
                            quotationAdapter?.notifyDataSetChanged()

                            // 关闭加载动画
                            quotationAdapter?.loadMoreModule?.loadMoreComplete()
                        }
                    } else if (pageNum > 1) {
                        pageNum--
                        quotationAdapter?.loadMoreModule?.loadMoreFail()
                    }
                }
            }))
    }

    /**
     * Sets up the header decoration, layout manager, adapter, empty view, load-more and row button
     * handlers on the recycler view taken from the drop-down menu.
     */
    private fun setupRecyclerView() {
        // 初始化悬浮标题
        floatingDecoration = FloatingItemDecoration(mContext, Color.GRAY, 0f, 0f)
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so headers are 25dp tall, for example 75px at
        // density 3.
        floatingDecoration?.setmTitleHeight(TypedValue.applyDimension(1, 25f, resources.displayMetrics).toInt())
        recyclerView?.addItemDecoration(floatingDecoration!!)
        // 使用 LinearLayoutManager 设置 RecyclerView 的布局管理器
        recyclerView?.layoutManager = LinearLayoutManager(mContext)

        // 要显示的数据
        quotationAdapter = QuotationAdapter(R.layout.item_quotation, quotationList)
        // Child clicks reach setOnItemChildClickListener only for the view ids registered here.
        quotationAdapter?.run {
            addChildClickViewIds(
                R.id.linReplace,
                R.id.linPrintAgain,
                R.id.linShare,
                R.id.report_header
            )
        }

        // 无数据时的空布局
        quotationAdapter?.setEmptyView(
            layoutInflater.inflate(R.layout.layout_empty, recyclerView?.parent as ViewGroup, false)
        )

        // 设置监听
        quotationAdapter?.loadMoreModule?.isAutoLoadMore = true
        // 设置适配器
        recyclerView?.adapter = quotationAdapter

        // 设置上拉加载更多
        quotationAdapter?.loadMoreModule?.setOnLoadMoreListener {
            // 上拉加载更多
            loadNextPage()
        }

        // 通过 BaseQuickAdapter 的 setOnItemChildClickListener 方法设置监听器
        quotationAdapter?.setOnItemChildClickListener { _, view, position ->
            // 在这里处理点击事件
            when (view.id) {
                // fileName is set before login starts, because saveStream and the handler both
                // read it once the download has finished.
                R.id.linReplace -> {
                    // 下载报价单
                    ConfirmDialog(mContext!!, "是否下载?", object : ConfirmDialog.OnClickListener {
                        override fun onClick(dialog: Dialog, confirm: Boolean) {
                            if (confirm) {
                                fileName = "报价单" + quotationList[position].orderId + ".xls"
                                // login refreshes the token and then continues to onDownloadReport
                                // because of the "download" tag.
                                login("download", quotationList[position].orderId ?: "")
                            }
                            // The dialog is dismissed whether or not the user confirmed.
                            dialog.dismiss()
                        }
                    }).show()
                }

                // With the "print" tag, login goes on to the device lookup and then printOrder.
                R.id.linPrintAgain -> {
                    // 打印报价单
                    ConfirmDialog(mContext!!, "是否打印?", object : ConfirmDialog.OnClickListener {
                        override fun onClick(dialog: Dialog, confirm: Boolean) {
                            if (confirm) {
                                login("print", quotationList[position].orderId ?: "")
                            }
                            dialog.dismiss()
                        }
                    }).show()
                }

                // The shared text joins the brand, series and model names directly, then adds the
                // validity date; "?type=1" is added to the row's jumpUrl.
                R.id.linShare -> {
                    // 分享到企业微信
                    val remark = "${quotationList[position].brandName}${quotationList[position].autoName}${quotationList[position].modeName}"
                    EnterpriseWeChatUtils().shareUrl(
                        mContext!!,
                        quotationList[position].jumpUrl + "?type=1",
                        remark + " 报价有效期:" + quotationList[position].validTime,
                        "报价单号-" + quotationList[position].orderId
                    )
                }

                R.id.report_header -> {
                    // In selection mode the order id and amount go back to the calling screen with
                    // result code 190, and this activity finishes.
                    if (isSelect) {
                        ConfirmDialog(mContext!!, "是否选择改报价单", object : ConfirmDialog.OnClickListener {
                            override fun onClick(dialog: Dialog, confirm: Boolean) {
                                if (confirm) {
                                    val intent = Intent()
                                    intent.putExtra("quotationId", quotationList[position].orderId)
                                    intent.putExtra("amount", quotationList[position].amount)
                                    finishWithResultAndData(190, intent)
                                }
                                dialog.dismiss()
                            }
                        }).show()
                    } else {
                        // Otherwise the quotation opens in the web screen with the same URL suffix
                        // and text used for sharing.
                        val intent = Intent(mContext, GeneralWebActivity::class.java)
                        val remark = "${quotationList[position].brandName}${quotationList[position].autoName}${quotationList[position].modeName}"
                        intent.putExtra("form_type", "quote")
                        intent.putExtra("web_general_url", quotationList[position].jumpUrl + "?type=1")
                        intent.putExtra("remark", remark)
                        intent.putExtra("validTime", quotationList[position].validTime)
                        intent.putExtra("C_ID", quotationList[position].orderId)
                        startActivity(intent)
                    }
                }
            }
        }
    }

    // 加载下一页数据
    private fun loadNextPage() {
        // 获取下一页数据
        pageNum++
        initAuthApi()
    }

    /**
     * 客户筛选
     */
    private fun onFilterClick(view: View?) {
        // The dialog is built on first use and reused afterwards, so its selections persist
        // between openings.
        if (filterDialog == null) {
            initFilterDialog()
        }
        filterDialog?.show()
    }

    /**
     * Only result code 184 is handled. It fills all three dialog levels, with labels growing as
     * brand, then brand-series, then brand-series-model.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 184) {
            // 品牌车型
            filterDialog?.apply {
                updateSelection("brandId", data?.getStringExtra("brandId"), data?.getStringExtra("brandName"))
                updateSelection("autoId", data?.getStringExtra("seriesId"), data?.getStringExtra("brandName") + "-" + data?.getStringExtra("seriesName"))
                updateSelection("modeId", data?.getStringExtra("modelId"), data?.getStringExtra("brandName") + "-" + data?.getStringExtra("seriesName") + "-" + data?.getStringExtra("modelName"))
            }
        }
    }

    /**
     * 下载报价单
     */
    private fun onDownloadReport(str: String) {
        // The loading dialog shown here is closed by onError or by the handler once saveStream
        // reports back.
        loadingDialog?.show(mContext!!)
        // The token is the one login has just stored under "hotRodToken".
        val url = "http://order.example/api/orderDownload.doc?token=${preferencesUtils?.getString("hotRodToken")}&orderId=$str"
        requestOrderDownload(url)
    }

    private fun requestOrderDownload(url: String) {
        // Subscribes to the raw response body; the file is written in onNext, and onError and
        // onComplete release the subscription.
        ApiRequestManager.getInstance().downloadFile(apiService, url, object : Observer<ResponseBody> {
            private var disposable: Disposable? = null

            override fun onSubscribe(d: Disposable) {
                disposable = d
            }

            // Reading and writing the body happens on a new thread, so the loading dialog stays up
            // until the handler gets the result message.
            override fun onNext(responseBody: ResponseBody) {
                // 在子线程中保存文件流
                Thread {
                    saveStream(responseBody.byteStream())
                }.start()
            }

            // A request failure reports at once; errors while writing the file are reported by
            // saveStream through the handler instead.
            override fun onError(e: Throwable) {
                loadingDialog?.dismiss()
                toastHelper?.show(mContext!!, "下载失败")
                disposable?.dispose()
            }

            override fun onComplete() {
                disposable?.dispose()
            }
        })
    }

    /**
     * Runs on the worker thread started in onNext and reports only through handler messages: 1 for
     * success, 2 for any exception.
     */
    private fun saveStream(inputStream: InputStream?) {
        if (inputStream != null) {
            // 确保目录存在
            val directory = File(PathConfig.getDownloadPath())
            if (!directory.exists()) {
                directory.mkdirs()
            }

            // 创建文件路径
            val filePath = File(PathConfig.getDownloadPath(), fileName ?: "")

            var output: FileOutputStream? = null
            try {
                // The canonical check accepts only paths strictly inside the download directory. A
                // name such as "报价单123.xls" passes; one that resolves elsewhere, or an empty name
                // that resolves to the directory itself, throws and leads to message 2.
                val baseDir = File(PathConfig.getDownloadPath(), ".").canonicalFile
                if (!filePath.canonicalPath.startsWith(baseDir.path + File.separator)) {
                    throw IOException("Invalid file name")
                }
                output = FileOutputStream(filePath)
                // Copies in 1024-byte chunks until read returns -1 at the end of the stream.
                val buffer = ByteArray(1024)
                while (true) {
                    val read = inputStream.read(buffer)
                    if (read == -1) {
                        break
                    }
                    output.write(buffer, 0, read)
                }
                output.flush()
                output.close()
                // 更新UI需要在主线程中进行
                handler.sendMessage(Message().apply {
                    what = 1
                })
            } catch (e: Exception) {
                // 更新UI需要在主线程中进行
                handler.sendMessage(Message().apply {
                    what = 2
                })
                // The exception is not logged or rethrown; message 2 is the only trace of it.
                e.toString()
            } finally {
                // Each close has its own try, so a failing input close still lets output close;
                // closing output again after a successful write is harmless.
                try {
                    inputStream.close()
                } catch (e: Exception) {
                    e.toString()
                }
                try {
                    output?.close()
                } catch (e: Exception) {
                    e.toString()
                }
            }
        }
    }

    /**
     * Sends the print job for one order with the chosen device's id, key and api key, using the
     * stored token. The loading dialog closes on either outcome, but only success shows a toast.
     */
    private fun printOrder(orderId: String, deviceId: String, deviceKey: String, apiKey: String) {
        loadingDialog?.show(mContext!!)
        val url = "http://order.example/api/orderPrint.do?token=${preferencesUtils?.getString("hotRodToken")}&orderId=$orderId&deviceId=$deviceId&deviceKey=$deviceKey&apiKey=$apiKey"
        ApiRequestManager.getInstance().getRequest(apiService, url, CustomLoadListener(mContext!!, object : CustomLoadListener.OnResponseListener() {
            override fun onResponse(jsonObject: JSONObject, b: Boolean) {
                loadingDialog?.dismiss()
                if (b) {
                    toastHelper?.show(mContext!!, "打印任务已执行")
                }
            }
        }))
    }

    /**
     * 登录
     */
    private fun login(str: String, orderId: String) {
        // Posts the stored account name, password and org code. On success it saves the returned
        // token, then goes on by tag: "print" asks for devices, "download" fetches the file, and
        // any other tag only refreshes the token. A failed login does nothing further.
        val bean: MutableMap<String, Any?> = HashMap()
        bean["userName"] = preferencesUtils?.getString("accountName")
        bean["passwd"] = preferencesUtils?.getString("PassWord")
        bean["orgId"] = preferencesUtils?.getString("C_LOCCODE")

        val body: RequestBody = RequestBody.create(
            MediaType.parse("application/json"),
            Gson().toJson(bean)
        )
        val customLoadListener = CustomLoadListener(mContext!!, object : CustomLoadListener.OnResponseListener() {
            override fun onResponse(jsonObject: JSONObject, b: Boolean) {
                if (b) {
                    preferencesUtils?.putString("hotRodToken", jsonObject.getJSONObject("data").optString("token"))

                    if ("print" == str) {
                        requestDeviceList(orderId)
                    } else if ("download" == str) {
                        onDownloadReport(orderId)
                    }
                }
            }
        })
        ApiRequestManager.getInstance().postRequest(apiService, "http://order.example/api/login.do", body, customLoadListener)
    }

    /**
     * 请求设备的列表
     */
    private fun requestDeviceList(orderId: String) {
        // Asks for the device list filtered by a fixed type id.
        val bean: MutableMap<String, Any?> = HashMap()
        bean["C_TYPE_DD_ID"] = "A65200_C_TYPE_0002"
        val body = RequestBody.create(
            MediaType.parse("application/json"),
            Gson().toJson(bean)
        )
        val customLoadListener = CustomLoadListener(mContext!!, object : CustomLoadListener.OnResponseListener() {
            override fun onResponse(jsonObject: JSONObject, b: Boolean) {
                if (b) {
                    val dataJson = jsonObject.getJSONObject("data").getString("list")
                    val list: MutableList<DeviceBean> =
                        JsonUtils.fromJsonList(dataJson, DeviceBean::class.java)
                    // Exactly one device prints straight away. Zero or several devices open the
                    // picker, which maps C_SSID, C_PASSWORD and C_NUMBER to the deviceId,
                    // deviceKey and apiKey that printOrder expects.
                    if (list.size == 1) {
                        printOrder(orderId, list[0].C_SSID ?: "", list[0].C_PASSWORD ?: "", list[0].C_NUMBER ?: "")
                    } else {
                        val orderFileList: MutableList<OrderFileBean> = mutableListOf()
                        for (i in list.indices) {
                            orderFileList.add(OrderFileBean().apply {
                                id = list[i].C_ID
                                name = list[i].C_NAME
                                C_SSID = list[i].C_SSID
                                C_PASSWORD = list[i].C_PASSWORD
                                C_NUMBER = list[i].C_NUMBER
                            })
                        }
                        DeviceSelectDialog(mContext!!, orderFileList, object : DeviceSelectDialog.OnItemSelectListener {
                            override fun onItemSelect(orderFileBean: OrderFileBean) {
                                // 选中设备后进行打印
                                printOrder(orderId, orderFileBean.C_SSID ?: "", orderFileBean.C_PASSWORD ?: "", orderFileBean.C_NUMBER ?: "")
                            }
                        }).show()
                    }
                }
            }
        })
        ApiRequestManager.getInstance().postRequest(apiService, "http://203.0.113.10:70/prod-api/api/crm/a652/list", body, customLoadListener)
    }

    /**
     * 下载的文件名
     */
    private var fileName: String? = null

    // 下载结果处理：1 成功，其余为失败
    private var handler = Handler(Looper.getMainLooper()) {
        // Runs on the main looper, so it can update UI for results posted from the saving thread.
        // what 1 closes the dialog, tells the user where the file is and opens it with QbSdk; any
        // other value closes the dialog and goes to initApi.
        if (it.what == 1) {
            loadingDialog?.dismiss()
            toastHelper?.show(mContext!!, "下载成功,文件在" + PathConfig.getDownloadPath() + "目录下")
            QbSdk.openFileReaderListWithQBDownload(
                mContext, PathConfig.getDownloadPath() +
                        fileName, null
            )
        } else {
            loadingDialog?.dismiss()
            initApi()
        }
        // Returning false lets the message carry on to the Handler's own handleMessage.
        false
    }

    /**
     * Implementing LoadMoreModule is what gives this adapter the loadMoreModule used for paging
     * above.
     */
    private class QuotationAdapter(layoutResId: Int, data: MutableList<QuotationDetailsBean>) :
        BaseQuickAdapter<QuotationDetailsBean, BaseViewHolder>(layoutResId, data), LoadMoreModule {

        override fun convert(helper: BaseViewHolder, item: QuotationDetailsBean) {
            helper.setVisible(R.id.im_uploading, false)
            helper.setVisible(R.id.tv_head, true)
            // The first character of the customer name serves as the avatar text.
            helper.setText(R.id.tv_head, item.customerName?.take(1))
            // 设置客户名称以及报价单号
            helper.setText(R.id.tv_title, item.customerName + "  报价单号:" + item.orderId)
            helper.setVisible(R.id.tv_details, true)
            helper.setText(R.id.tv_details1, "商品总额:" + (item.productAmount ?: ""))
            helper.setText(R.id.tv_details2, "报价:" + (item.amount ?: ""))
            helper.setText(R.id.tv_details3, item.userName)
            helper.setText(R.id.tv_details4, item.stateCn)
            // The status text colour comes from LoadingData.getColor for the row's state.
            helper.setTextColor(
                R.id.tv_details4,
                context.resources.getColor(LoadingData.getColor(item.state!!), null)
            )
        }
    }
}
