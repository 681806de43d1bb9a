/*
 * Shows one clue's details screen: it loads the clue by the id passed in the intent, binds its
 * fields, and drives two paged lists, follow-up history and call records, behind a two-tab switch.
 * initView stores the id and tab type. initListener builds both adapters and then calls
 * initAuthApi, whose success resets both page counters and reloads page 1 of each list. The action
 * buttons all read the cached clueEntity, and a successful follow-up, a successful no-intention
 * submission or a result with request code 110 re-runs initAuthApi. A single MediaPlayer plays
 * call recordings, and playbackPosition, isPreparing, currentUrl and each row's isPlay flag
 * together track which row is playing; tab switches and onPause pause it, and onDestroy releases
 * it.
 */
package com.zentafen.mcr_s5.activity.clue

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.media.MediaPlayer
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.activity.customer.CustomerAddActivity
import com.zentafen.mcr_s5.activity.customer.CustomerDetailsActivity
import com.zentafen.mcr_s5.activity.main.UploadAutoActivity
import com.zentafen.mcr_s5.binding.ClueDetailBinding2
import com.zentafen.mcr_s5.bean.CallLogBean
import com.zentafen.mcr_s5.bean.ClueItemEntity
import com.zentafen.mcr_s5.bean.HistoryEntity
import com.zentafen.mcr_s5.bean.RecordingSuccessBean
import com.zentafen.mcr_s5.custom.ArriveCloseDialog
import com.zentafen.mcr_s5.custom.ButtonDialog
import com.zentafen.mcr_s5.custom.HistoryDetailDialog
import com.zentafen.mcr_s5.custom.OptionListDialog
import com.zentafen.mcr_s5.custom.SpinnerInputDialog
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.CalendarUtils
import com.zentafen.mcr_s5.utils.DatadictUtils
import com.zentafen.mcr_s5.utils.JsonUtils
import com.zentafen.mcr_s5.utils.MatchUtils
import com.zentafen.mcr_s5.utils.PermissionsUtil
import com.zentafen.mcr_s5.utils.Tools
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject
import java.io.IOException

/**
 * 线索详情
 */
class ClueDetailsActivity : BaseActivity<ClueDetailBinding2>() {
    /**
     * Read from the "ClueDetailsId" extra in initView and sent as C_ID, C_A41300_C_ID or
     * C_OBJECT_ID in every request, so it must be set before initAuthApi runs.
     */
    private var clueId: String? = null
    /**
     * Value of the "TABTYPE" extra; when it equals "1", bindClueInfo always hides the result panel
     * regardless of status.
     */
    private var tabType: String? = null
    /**
     * Null until the info request succeeds. Handlers that read it through safe calls send nulls or
     * empty strings before then; only the WeChat and intention buttons check for null and show a
     * toast.
     */
    private var clueEntity: ClueItemEntity? = null
    /**
     * Created in initHistoryList and initCallList; every use is a safe call, so a response that
     * arrives before creation updates only the lists.
     */
    private var historyAdapter: HistoryAdapter? = null
    private var recordingAdapter: RecordingAdapter? = null
    /**
     * Backing list shared with HistoryAdapter, which is built over it and handed it again by
     * setList; the response handler mutates it in place, and positions from click callbacks index
     * it directly.
     */
    private val historyList: MutableList<HistoryEntity> = ArrayList()
    /**
     * One-based page counters. Load-more increments them, a failed later page rolls them back, and
     * a refresh sets them to 1; each request also captures its value to detect stale responses.
     */
    private var historyPage = 1
    private var callPage = 1
    private val recordingList: MutableList<RecordingSuccessBean> = ArrayList()
    // MediaPlayer 对象
    private val mediaPlayer = MediaPlayer()
    /**
     * Milliseconds reached when playback was last paused; 0 means the next play of the same URL
     * starts with a fresh prepare.
     */
    private var playbackPosition = 0 // 记录播放位置
    /**
     * Set when prepareAsync is issued for a new URL in the not-playing branch; cleared when the
     * URL changes, on completion and in onDestroy.
     */
    private var isPreparing = false
    /**
     * URL last given to setDataSource. playRecording compares it with the tapped row to decide
     * whether the saved position still applies.
     */
    private var currentUrl: String? = null
    /**
     * Fetches the clue itself. On success it replaces clueEntity, rebinds the header, and reloads
     * page 1 of both lists, so this is the single refresh path used at start, after follow-up or
     * no-intention submissions, and on result code 110. On failure nothing changes.
     */
    private fun initAuthApi() {
        val map = HashMap<String?, Any?>()
        map["C_ID"] = clueId
        val body = RequestBody.create(MediaType.parse("application/json"), Gson().toJson(map))
        val requestJson = Gson().toJson(map)
        ApiRequestManager.getInstance()
            .postRequest(authApiService, "http://203.0.113.10:70/prod-api/api/crm/a413/info", body, ResponseObserver(context!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(jsonObject: JSONObject, isSuccess: Boolean) {
                    if (isSuccess) {
                        // The "data" member is taken as a JSON string and parsed into
                        // ClueItemEntity by JsonUtils.
                        val data = jsonObject.getString("data")
                        clueEntity = JsonUtils.fromJsonObject(data, ClueItemEntity::class.java)
                        //绑定数据
                        bindClueInfo()
                        //获取列表数据
                        historyPage = 1
                        // The counter must be reset before initApi, because initApi captures the
                        // current page and its response compares against it.
                        initApi()
                        callPage = 1
                        loadCallList()
                    }
                }
            }))
    }

    /**
     * Loads one history page for historyPage. Page 1 replaces the list and later pages append to
     * it. An empty page ends auto load-more, and a failed later page rolls the counter back and
     * marks load-more failed.
     */
    private fun initApi() {
        // Loading indicator; it is dismissed at the top of the response handler, before the
        // staleness check, so it closes for stale responses too.
        helper?.show(context)
        val map = HashMap<String?, Any?>()
        map["pageNum"] = historyPage
        map["pageSize"] = "10"
        map["C_A41300_C_ID"] = clueId
        val body = RequestBody.create(MediaType.parse("application/json"), Gson().toJson(map))
        // Token for this request. Example: page 2 is in flight when the user switches tabs and
        // history restarts at 1; the page-2 response sees 2 != 1 and is dropped instead of
        // appending to the fresh list.
        val page = historyPage
        ApiRequestManager.getInstance()
            .postRequest(authApiService, "http://203.0.113.10:70/prod-api/api/crm/a426/list", body, ResponseObserver(context!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(jsonObject: JSONObject, isSuccess: Boolean) {
                    helper?.dismiss()
                    if (page != historyPage) return
                    if (isSuccess) {
                        // The list is cleared only after a successful page 1, so a failed refresh
                        // keeps the rows already shown.
                        if (historyPage == 1) historyList.clear()
                        val data = jsonObject.getJSONObject("data").getString("content")
                        val list = JsonUtils.fromJsonList(data, HistoryEntity::class.java)
                        historyList.addAll(list)
                        val pageInfo = "当前页数:${historyPage}个数:" + historyList.size


                        // The first tab's label becomes the server's "countNumber" from the same
                        // response.
                        findViewById<RadioButton>(R.id.rb_clue_tab1).text = jsonObject.getJSONObject("data").getString("countNumber")
                        //当列表为空时
                        if (list.isEmpty()) {
                            historyAdapter?.notifyDataSetChanged()
                            historyAdapter?.loadMoreModule?.loadMoreEnd()
                        } else {
                            // Only page 1 calls setList; later pages rely on the adapter already
                            // rendering historyList and just notify.
                            if (historyPage == 1) {
                                historyAdapter?.setList(historyList)
                            }
                            historyAdapter?.notifyDataSetChanged()
                            historyAdapter?.loadMoreModule?.loadMoreComplete()
                        }

                    } else if (historyPage > 1) {
                        historyPage--
                        historyAdapter?.loadMoreModule?.loadMoreFail()
                    }
                }
            }))
    }


    /**
     * Loads one page of call records with a GET whose page, size and clue id are in the query
     * string. It follows the same rules as initApi: drop stale pages, replace on page 1, append
     * otherwise, and roll back on a failed later page. It reads "data.list" and shows "data.count"
     * on the second tab.
     */
    private fun loadCallList() {
        val url = "http://203.0.113.10:70/prod-api/api/crm/a831/list?pageNum=" + callPage + "&pageSize=10&C_OBJECT_ID=" + clueId
        val page = callPage
        ApiRequestManager.getInstance()
            .getRequest(authApiService, url, ResponseObserver(context!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(jsonObject: JSONObject, isSuccess: Boolean) {
                    if (page != callPage) return
                    if (isSuccess) {
                        if (callPage == 1) recordingList.clear()
                        val data = jsonObject.getJSONObject("data").getString("list")
                        val list = JsonUtils.fromJsonList(data, RecordingSuccessBean::class.java)
                        recordingList.addAll(list)

                        binding?.clueTab2?.text = jsonObject.getJSONObject("data").getString("count")
                        //当列表为空时
                        if (list.isEmpty()) {
                            recordingAdapter?.notifyDataSetChanged()
                            recordingAdapter?.loadMoreModule?.loadMoreEnd()
                        } else {
                            if (callPage == 1) {
                                recordingAdapter?.setList(recordingList)
                            }
                            recordingAdapter?.notifyDataSetChanged()
                            recordingAdapter?.loadMoreModule?.loadMoreComplete()
                        }
                    } else if (callPage > 1) {
                        callPage--
                        recordingAdapter?.loadMoreModule?.loadMoreFail()
                    }
                }
            }))
    }

    /**
     * Puts HistoryAdapter on clue_rcy with auto load-more, and opens a detail dialog when a row's
     * remark is tapped.
     */
    private fun initHistoryList() {
        findViewById<RecyclerView>(R.id.clue_rcy).layoutManager = LinearLayoutManager(context)
        historyAdapter = HistoryAdapter(R.layout.item_clue_history, historyList)
        findViewById<RecyclerView>(R.id.clue_rcy).adapter = historyAdapter
        historyAdapter?.addChildClickViewIds(R.id.tv_clue_remark)
        historyAdapter?.loadMoreModule?.isAutoLoadMore = true
        historyAdapter?.loadMoreModule?.setOnLoadMoreListener {
            // A history load-more trigger is ignored while the call list's load-more is loading.
            // In that case the counter is not incremented, so no page is skipped.
            if (recordingAdapter?.loadMoreModule?.isLoading != true) {
                historyPage++
                initApi()
            }
        }
        //点击备注
        historyAdapter?.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.tv_clue_remark -> {
                    // The adapter renders historyList, so the click position maps straight to the
                    // entry.
                    val historyEntity = historyList[position]
                    HistoryDetailDialog(context!!, historyEntity).show()
                }
            }
        }
    }

    /**
     * Puts RecordingAdapter on clue_call_rcy with auto load-more. Tapping a row's duration view
     * either plays or pauses its recording, or offers an upload when there is no recording URL.
     */
    private fun initCallList() {
        findViewById<RecyclerView>(R.id.clue_call_rcy).layoutManager = LinearLayoutManager(context)
        recordingAdapter = RecordingAdapter(R.layout.item_clue_history, recordingList)
        recordingAdapter?.loadMoreModule?.isAutoLoadMore = true
        recordingAdapter?.loadMoreModule?.setOnLoadMoreListener{
            // Unlike history, call load-more does not check the other adapter's loading state.
            callPage++
            loadCallList()
        }
        findViewById<RecyclerView>(R.id.clue_call_rcy).adapter = recordingAdapter
        recordingAdapter?.addChildClickViewIds(R.id.clue_details_activity_0951)
        recordingAdapter?.setOnItemChildClickListener{adapter, view, position ->
            if (view.id == R.id.clue_details_activity_0951) {
                // A row with C_URL goes to playRecording. A row without one offers "上传录音" only
                // when the clue's owner role id equals the stored "UserId_u051"; for anyone else
                // the tap does nothing.
                if(!TextUtils.isEmpty(recordingList[position].C_URL)){
                    // 播放号码对应的录音
                    playRecording(recordingList[position])
                }else{
                    //判断是否是销售负责人
                    if(clueEntity?.C_OWNER_ROLEID==preferencesUtils?.getString("UserId_u051")){
                        val optionList:MutableList<String> = ArrayList<String>()
                        optionList.add("上传录音")
                        OptionListDialog(context!!, optionList, object : OptionListDialog.OptionListener {
                            override fun onOptionSelected(option: String?) {
                                when (option) {
                                    "上传录音" -> {
                                        val intent =Intent(context, UploadAutoActivity::class.java)
                                        intent.putExtra("phoneNumber", clueEntity?.C_PHONE)
                                        intent.putExtra("audioId",recordingList[position].C_ID)
                                        // Request code 110 makes onActivityResult call
                                        // initAuthApi, so the uploaded recording shows after the
                                        // lists reload.
                                        startActivityForResult(intent,110)
                                    }

                                }
                            }
                        }).show()
                    }
                }
            }
        }
    }

    /**
     * 绑定线索详情数据
     */
    private fun bindClueInfo() {
        findViewById<TextView>(R.id.tv_clue_customer_name).text = clueEntity?.C_NAME
        findViewById<TextView>(R.id.tv_clue_remark).text = "备注:" + (clueEntity?.X_REMARK
                ?: "")
        // The icon marks clues linked to a customer (C_A41500_C_ID set); the same field decides
        // whether tapping the name opens CustomerDetailsActivity in initData.
        if (!TextUtils.isEmpty(clueEntity?.C_A41500_C_ID)) {
            val drawable = resources.getDrawable(R.drawable.download, null)
            findViewById<TextView>(R.id.tv_clue_customer_name).setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
            findViewById<TextView>(R.id.tv_clue_customer_name).compoundDrawablePadding = 5 // 设置图标与文本的间距
        }
        if (TextUtils.isEmpty(clueEntity?.C_A47700_C_NAME)) {
            findViewById<TextView>(R.id.tv_clue_clue_fans).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.tv_clue_clue_fans).text = "/" + clueEntity?.C_A47700_C_NAME
        }
        // Each missing part becomes an empty string, so the separators always appear. Example:
        // phone "123", WeChat null, purpose "A" gives "123 -A".
        findViewById<TextView>(R.id.tv_clue_phone_number).text = (clueEntity?.C_PHONE
                ?: "") + " " + (clueEntity?.C_WECHAT ?: "") + "-" + (clueEntity?.C_PURPOSE ?: "")
        findViewById<TextView>(R.id.tv_clue_address).text = (clueEntity?.C_A48200_C_NAME
                ?: "") + (clueEntity?.C_ADDRESS ?: "")
        findViewById<TextView>(R.id.tv_clue_time).text = clueEntity?.D_CREATE_TIME
        findViewById<TextView>(R.id.tv_clue_source).text = clueEntity?.C_CLUESOURCE_DD_NAME
        findViewById<TextView>(R.id.tv_clue_sales).text = clueEntity?.C_OWNER_ROLENAME
        findViewById<TextView>(R.id.tv_clue_status).text = clueEntity?.C_STATUS_DD_NAME
        val status = clueEntity?.C_STATUS_DD_ID
        // tabType "1" always means detail mode: the result panel is hidden and the title is
        // "线索详情". Otherwise the five listed statuses get the same detail mode, and any other
        // status keeps the panel and the "线索处理" title.
        if (null == tabType || tabType != "1") {
            if (status == "A41300_C_STATUS_0000" || status == "A41300_C_STATUS_0001" || status == "A41300_C_STATUS_0004" || status == "A41300_C_STATUS_0007" || status == "A41300_C_STATUS_0008") {
                findViewById<RelativeLayout>(R.id.rl_result).visibility = View.GONE
                findViewById<TextView>(R.id.headtoolbar_title).text = "线索详情"
            } else {
                findViewById<TextView>(R.id.headtoolbar_title).text = "线索处理"
            }
        } else {
            findViewById<RelativeLayout>(R.id.rl_result).visibility = View.GONE
            findViewById<TextView>(R.id.headtoolbar_title).text = "线索详情"
        }
    }

    /**
     * Both adapters are built before initAuthApi so its list responses have adapters to update.
     * When "setThPush" is on, each pending tb_call_log row is replayed through recordLatestCall
     * and then deleted by objectId.
     */
    override fun initListener() {
        initHistoryList()
        initCallList()
        initAuthApi()
        if (preferencesUtils != null && preferencesUtils!!.getBoolean("setThPush")) {
            // If callLogDao is null, the list is null, count is 0 and the loop does not run.
            val callLogList = callLogDao?.queryData("select * from tb_call_log", CallLogBean::class.java)
            val count = callLogList?.size ?: 0
            for (i in 0 until count) {
                val phone = callLogList?.get(i)?.objectPhone
                        ?: ""
                val objectId = callLogList?.get(i)?.objectId
                        ?: ""
                val objectName = callLogList?.get(i)?.objectName
                        ?: ""
                val objectType = callLogList?.get(i)?.objectType
                        ?: ""
                recordLatestCall(phone, objectId, objectName, objectType)
                // Single quotes in the id are doubled so it can sit inside the quoted SQL literal.
                // Example: O'B becomes 'O''B'.
                callLogDao?.updateData("delete from tb_call_log  where objectId = '" +
                        (callLogList?.get(i)?.objectId ?: "").replace("'", "''") + "'")
            }
        }
    }

    /**
     * Wires every click handler. The handlers read clueEntity when clicked, not at wiring time, so
     * they see whichever clue was loaded most recently.
     */
    override fun initData() {

        //打开企业查询页
        binding?.titleBar?.linReback?.setOnClickListener {
            val intent = Intent(context, EnterpriseSearchActivity::class.java)
            intent.putExtra("phone", clueEntity?.C_PHONE)
            startActivity(intent)
        }

        //客户名称
        findViewById<TextView>(R.id.tv_clue_customer_name).setOnClickListener{
            // The click does nothing unless the clue is linked to a customer id.
            if(clueEntity?.C_A41500_C_ID.isNullOrEmpty().not()){
                val intent = Intent()
                intent.putExtra("A415ID", clueEntity?.C_A41500_C_ID)
                launchActivity(CustomerDetailsActivity::class.java, intent)
            } }

        //线索迷粉
        findViewById<TextView>(R.id.tv_clue_clue_fans).setOnClickListener{ noOpClick(it) }
        //点击拨号
        findViewById<ImageView>(R.id.iv_clue_phone).setOnClickListener {
            // The permission request is only fired and not awaited; the option dialog opens right
            // away whatever the user answers.
            PermissionsUtil().checkAndRequestPermissions(context as Activity, PermissionsUtil().CALL_PHONE, PermissionsUtil().callPhone)

            val optionList: MutableList<String> = ArrayList()

            optionList.add("手机拨打")
            // The second dialing option is offered only when the "setThPush" preference is on.
            if (preferencesUtils != null && preferencesUtils!!.getBoolean("setThPush")) {
                optionList.add("外呼宝拨打")
            }


            OptionListDialog(context!!, optionList, object : OptionListDialog.OptionListener {
                override fun onOptionSelected(option: String?) {
                    when (option) {
                        "手机拨打" -> {
                            // The record's id falls back through the Elvis operator: the customer
                            // id when present, otherwise the clue's own C_ID.
                            addTypeRecord("A83900_C_TYPE_0000", null, clueEntity?.C_A41500_C_ID ?: clueEntity?.C_ID)
                            callPhone(clueEntity?.C_ID, clueEntity?.C_PHONE ?: "", clueEntity?.C_NAME ?: null, "A83100_C_OBJECTTYPE_0000")
                        }

                        "外呼宝拨打" -> {
                            pushCallInfo(clueEntity?.C_ID, clueEntity?.C_PHONE ?: "", clueEntity?.C_NAME ?: null, "A83100_C_OBJECTTYPE_0000")
                        }
                    }
                }
            }).show()
        }

        //点击微信号
        findViewById<ImageView>(R.id.iv_clue_wx).setOnClickListener {
            if(clueEntity==null){
                toastUtils?.show(context!!, "没有获取到名单信息,请稍后")
                return@setOnClickListener
            }


            // Options appear only for values that exist, so with neither a WeChat id nor a phone
            // number the dialog opens with no options.
            val optionList:MutableList<String> = ArrayList<String>()
            if (!TextUtils.isEmpty(clueEntity?.C_WECHAT)) {
                optionList.add("复制微信号跳转")
            }
            if (!TextUtils.isEmpty(clueEntity?.C_PHONE)) {
                optionList.add("复制手机号跳转")
            }

            OptionListDialog(context!!, optionList, object : OptionListDialog.OptionListener {
                override fun onOptionSelected(option: String?) {
                    when (option) {
                        "复制微信号跳转" -> {
                            // Both options record type "A83900_C_TYPE_0001", copy the chosen value
                            // (or the given fallback text) to the clipboard, and then open WeChat
                            // through MatchUtils.
                            addTypeRecord("A83900_C_TYPE_0001", clueEntity?.C_A41500_C_ID, clueEntity?.C_ID)
                            MatchUtils.copyToClipboard(context!!, clueEntity?.C_WECHAT, "暂无微信号")
                            MatchUtils.getWechatApi(context as Activity)
                        }

                        "复制手机号跳转" -> {
                            addTypeRecord("A83900_C_TYPE_0001", clueEntity?.C_A41500_C_ID, clueEntity?.C_ID)
                            MatchUtils.copyToClipboard(context!!, clueEntity?.C_PHONE, "暂无手机号")
                            MatchUtils.getWechatApi(context as Activity)
                        }

                    }
                }
            }).show()
        }

        //点短信
        findViewById<ImageView>(R.id.iv_clue_sms).setOnClickListener {
            if (TextUtils.isEmpty(clueEntity?.C_PHONE)) {
                toastUtils?.show(context!!, "电话号码为空")
            } else {
                // The contact record is added before the SMS is sent, and only when a phone number
                // exists.
                addTypeRecord("A83900_C_TYPE_0002", clueEntity?.C_A41500_C_ID, clueEntity?.C_ID)
                sendSms(clueEntity?.C_PHONE ?: "")
            }
        }

        //地图导航
        findViewById<ImageView>(R.id.iv_clue_details_navigation).setOnClickListener {
            // Null parts become empty strings, so an unloaded clue passes an empty address.
            showMapPicker((clueEntity?.C_A48200_C_NAME ?: "") + (clueEntity?.C_ADDRESS ?: ""))
        }

        //点击添加联系人
        findViewById<ImageView>(R.id.iv_clue_details_contacts).setOnClickListener {
            // permission is dereferenced with !!, so this handler relies on BaseActivity having
            // set it. Without the "crm:contacts:permission" code the tap does nothing.
            if (permission!!.check("crm:contacts:permission")) {
                if (TextUtils.isEmpty(clueEntity?.C_PHONE)) {
                    toastUtils?.show(context!!, "电话号码为空")
                } else {
                    addContact(clueEntity?.C_NAME ?: "", clueEntity?.C_PHONE ?: "")
                }
            }
        }


        //切换页签
        findViewById<RadioGroup>(R.id.rg_clue_tab).setOnCheckedChangeListener { radioGroup, i ->
            when (i) {
                R.id.rb_clue_tab1 -> {
                    histroyRecord()
                }

                R.id.rb_clue_tab2 -> {
                    callRecord()
                }
            }
        }


        //线索明细
        findViewById<ImageView>(R.id.iv_clue_edit).setOnClickListener {
            // Opens ClueDealActivity with the loaded clue's C_ID, not with clueId from the intent.
            val clueDealIntent = Intent()
            clueDealIntent.putExtra("ClueDetailsId", clueEntity?.C_ID)
            launchActivity(ClueDealActivity::class.java, clueDealIntent)
        }
        //点击有意向
        findViewById<Button>(R.id.btn_clue_have_intention).setOnClickListener {
            if(clueEntity==null){
                toastUtils?.show(context!!, "没有获取到名单信息,请稍后")
                return@setOnClickListener
            }

            // setResult(110) is set before launching, so whichever screen opened this one receives
            // 110 when it finishes. The launch itself uses request code 110, which reloads the
            // clue when it returns.
            setResult(110)
            val intent = Intent()
            intent.putExtra("permissionCode", "crm:a413:yyx")
            intent.putExtra("intent_type", "clue")
            intent.putExtra("C_APPSOURCE_DD_ID", "A41500_C_APPSOURCE_0002")
            intent.putExtra("culeEntity", clueEntity)
            startActivityForResultIfPermitted(CustomerAddActivity::class.java,110, intent)
        }

        //点击跟进
        findViewById<Button>(R.id.btn_clue_contact).setOnClickListener {
            if (permission != null) {
                if (permission!!.check("crm:a413:gjz")) {
                    // An empty remark shows a toast and returns before dismiss, so the dialog
                    // stays open for correction. Both confirming with text and cancelling dismiss
                    // it.
                    val listener = object : ArriveCloseDialog.OnDialogResultListener {
                        override fun onResult(dialog: Dialog, confirm: Boolean, arriveTime: String, remark: String) {
                            if (confirm) {
                                if (TextUtils.isEmpty(remark)) {
                                    toastUtils?.show(context!!, "请输入本次联系内容")
                                    return
                                }
                                // The date picker is hidden, but whatever arriveTime the dialog
                                // returns is still sent as the next contact time.
                                submitFollowUp(remark, arriveTime)
                            }
                            dialog.dismiss()
                        }
                    }
                    val followDialog = ArriveCloseDialog(context!!, listener)
                    followDialog.withShowDate(false)
                    followDialog.withTitle("线索跟进")
                    followDialog.withRemark("请输入本次联系内容")
                    followDialog.show()
                }
            }
        }
        //点击无意向
        findViewById<Button>(R.id.btn_clue_unintentional).setOnClickListener {
            if (permission != null) {
                if (permission!!.check("crm:a413:xyx")) {
                    // Reason types come from the data dictionary, with a prompt entry inserted at
                    // index 0 as the spinner's first choice.
                    val remarkTypeList = datadictDao!!.query("C_TYPECODE", "A42600_C_REXMARK_TYPE")
                    remarkTypeList.add(0, DatadictUtils.getDatadict("请选择原因类型"))
                    val listener = object : SpinnerInputDialog.ConfirmListener {
                        override fun onConfirm(dialog: Dialog?, content: String?, spinnerId: String?) {
                            if (TextUtils.isEmpty(spinnerId)) {
                                toastUtils?.show(context!!, "请选择原因类型")
                            } else if (TextUtils.isEmpty(content)) {
                                toastUtils?.show(context!!, "请输入无意向理由")
                            } else {
                                submitNoIntention(content, spinnerId)
                            }
                            // This dialog is dismissed on every confirm, including when validation
                            // fails, unlike the follow-up dialog.
                            dialog?.dismiss()
                        }
                    }
                    val reasonDialog = SpinnerInputDialog(context!!, remarkTypeList, listener)
                    reasonDialog.setTitleText("请填写关闭原因")
                    reasonDialog.setMemo("请填写关闭备注")
                    reasonDialog.show()
                }
            }
        }
    }

    /**
     * Click target for the fans label; it has no effect.
     */
    private fun noOpClick(view:View){
        //"线索迷粉"
    }

    //提交跟进
    private fun submitFollowUp(remark: String, nextContactTime: String) {
        helper?.show(context!!)
        val map = HashMap<String, Any?>()
        map["C_ID"] = clueId
        map["X_FLOWREMARK"] = remark
        map["D_NEXTCONTACT_TIME"] = nextContactTime
        val json = Gson().toJson(map)
        val body = RequestBody.create(MediaType.parse("application/json"), json)
        ApiRequestManager.getInstance()
            .postRequest(authApiService, "http://203.0.113.10:70/prod-api/api/crm/a413/follow", body, ResponseObserver(context!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(jsonObject: JSONObject, isSuccess: Boolean) {
                    helper?.dismiss()
                    if (isSuccess) {
                        initAuthApi()
                    }
                }
            }))
    }

    //提交无意向
    private fun submitNoIntention(remark: String?, code: String?) {
        helper?.show(context!!)
        val map = HashMap<String?, Any?>()
        map["C_ID"] = clueId
        map["X_REMARK"] = remark
        map["C_REMARK_TYPE_DD_ID"] = code
        val json = Gson().toJson(map)
        val body = RequestBody.create(MediaType.parse("application/json"), json)
        ApiRequestManager.getInstance()
            .postRequest(authApiService, "http://203.0.113.10:70/prod-api/api/crm/a413/noIntention", body, ResponseObserver(context!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(jsonObject: JSONObject, isSuccess: Boolean) {
                    helper?.dismiss()
                    if (isSuccess) {
                        initAuthApi()
                    }
                }
            }))
    }


    /**
     * The title set here is provisional; bindClueInfo overwrites it once the clue loads.
     */
    override fun initView() {
        findViewById<TextView>(R.id.headtoolbar_title).text = "线索处理"
        clueId = intent.getStringExtra("ClueDetailsId")
        tabType = intent.getStringExtra("TABTYPE")
        val statusCode = intent.getStringExtra("C_STATUS_DD_ID")
        findViewById<Button>(R.id.btn_clue_contact).text = "跟进中"
        binding?.titleBar?.salesIcon?.setImageResource(R.drawable.refresh)
        binding?.titleBar?.salesIcon?.visibility = View.VISIBLE
        binding?.titleBar?.rightBtnOnbgReback?.text = "相关企业"
    }

    /**
     * Renders a history row as a timeline node. It falls back to the owner role name when there is
     * no type name, and shows the upper connector only on the first row and the lower one only on
     * the last. Example with three rows: row 0 shows up, row 1 neither, row 2 down; a single row
     * shows both.
     */
    private inner class HistoryAdapter(layoutResId: Int,data: MutableList<HistoryEntity>):BaseQuickAdapter<HistoryEntity,BaseViewHolder>(layoutResId,data),LoadMoreModule{
        override fun convert(holder: BaseViewHolder,item: HistoryEntity) {
            val lineDown = holder.getView<ImageView>(R.id.iv_custom_line_down)
            val lineUp = holder.getView<ImageView>(R.id.iv_custom_line_up)
            if (item.C_TYPE_DD_NAME == null) {
                holder.setText(R.id.tv_select_item_content, item.C_OWNER_ROLENAME)
            } else {
                holder.setText(R.id.tv_select_item_content, item.C_TYPE_DD_NAME)
            }
            val postion: Int = holder.getLayoutPosition()
            if (postion == historyList.size - 1) {
                lineDown.visibility = View.VISIBLE
            } else {
                lineDown.visibility = View.GONE
            }
            if (postion != 0) {
                lineUp.visibility = View.GONE
            } else {
                lineUp.visibility = View.VISIBLE
            }
            // A null creation time is passed as an empty string to both CalendarUtils calls.
            holder.setText(R.id.tv_custom_line_day, CalendarUtils.getDate(item.D_CREATE_TIME ?: ""))
            holder.setText(R.id.tv_custom_line_time, CalendarUtils.getTime(item.D_CREATE_TIME ?: ""))
            holder.setText(R.id.tv_clue_remark, item.X_REMARK)

        }

    }
    /**
     * 历史记录
     */
    private fun histroyRecord() {
        // Leaving the call tab clears every isPlay flag and pauses the player, storing its
        // position. Because currentUrl is kept, replaying the same row later resumes from that
        // position.
        findViewById<RecyclerView>(R.id.clue_rcy).visibility = View.VISIBLE
        findViewById<RecyclerView>(R.id.clue_call_rcy).visibility = View.GONE
        // 停止所有播放的录音，并重置播放按钮
        for (recording in recordingList) {
            recording.isPlay = false
        }
        recordingAdapter?.notifyDataSetChanged()
        if (mediaPlayer.isPlaying) {
            playbackPosition = mediaPlayer.currentPosition
            mediaPlayer.pause()
        }
        historyPage = 1
        initApi()
    }

    /**
     * 通话记录
     */
    private fun callRecord() {
        // The list is emptied before the request, but the adapter is not notified until the page-1
        // response arrives.
        findViewById<RecyclerView>(R.id.clue_rcy).visibility = View.GONE
        findViewById<RecyclerView>(R.id.clue_call_rcy).visibility = View.VISIBLE
        recordingList.clear()
        callPage = 1
        loadCallList()
    }

    /**
     * Renders a call row: the direction comes from I_CALL_TYPE ("1" is inbound, anything else
     * outbound), timeline connectors work as in HistoryAdapter, and the duration view's icon and
     * text depend on call time and recording URL.
     */
    private inner class RecordingAdapter(layoutResId: Int,data: MutableList<RecordingSuccessBean>):BaseQuickAdapter<RecordingSuccessBean, BaseViewHolder>(layoutResId,data),LoadMoreModule{
        override fun convert(holder: BaseViewHolder,item: RecordingSuccessBean) {

            val lineDown = holder.getView<ImageView>(R.id.iv_custom_line_down)
            val lineUp = holder.getView<ImageView>(R.id.iv_custom_line_up)
            if ("1" == item.I_CALL_TYPE) {
                holder.setText(R.id.tv_select_item_content, "呼入")
            } else {
                holder.setText(R.id.tv_select_item_content, "外呼")
            }

            // Here the position is adapterPosition, compared against recordingList.size.
            val postion: Int = holder.adapterPosition
            if (postion == recordingList.size - 1) {
                lineDown.visibility = View.VISIBLE
            } else {
                lineDown.visibility = View.GONE
            }
            if (postion != 0) {
                lineUp.visibility = View.GONE
            } else {
                lineUp.visibility = View.VISIBLE
            }
            // When the start date is empty, no date or time is set, so a recycled holder can still
            // show another row's values.
            if (!TextUtils.isEmpty(item.D_CALL_DATE_START)) {
                holder.setText(R.id.tv_custom_line_day, CalendarUtils.getDate(item.D_CALL_DATE_START?:""))
                holder.setText(R.id.tv_custom_line_time, CalendarUtils.getTime(item.D_CALL_DATE_START))
            }
            val daka = holder.getView<TextView>(R.id.clue_details_activity_0951)
            // Icon choice: a non-"0" call time with no URL gets the upload icon; otherwise no URL
            // means no icon, and a URL shows pause or play according to isPlay. A null call time
            // counts as non-"0" here, but such rows are hidden by the check below.
            if (item.I_CALL_TIME != "0" && TextUtils.isEmpty(item.C_URL)) {
                val drawable = this@ClueDetailsActivity.resources.getDrawable(R.drawable.upload, null)
                daka.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
            } else {
                if (TextUtils.isEmpty(item.C_URL)) {
                    daka.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                } else {
                    if (item.isPlay) {
                        val drawable = this@ClueDetailsActivity.resources.getDrawable(R.drawable.recording_pause, null)
                        daka.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
                    } else {
                        val drawable = this@ClueDetailsActivity.resources.getDrawable(R.drawable.recording_play, null)
                        daka.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
                    }
                }

            }

            // Answered calls show the end time and the duration. Example end value with a time
            // part "12:34:56": the split gives two parts, and the first five characters "12:34"
            // are shown; the time part must have at least five characters.
            if (!TextUtils.isEmpty(item.I_CALL_TIME) && item.I_CALL_TIME != "0") {
                // It is set visible again explicitly because holders are recycled from unanswered
                // rows, which hide this view.
                daka.setVisibility(View.VISIBLE)
                val endDataArr = item.D_CALL_DATE_END?.split(" ")
                if ((endDataArr?.size ?: 0) > 1) {
                    val endTime = endDataArr?.get(1)?.subSequence(0, 5)
                    holder.setText(R.id.tv_clue_remark, "结束时间:" + endTime)
                } else {
                    holder.setText(R.id.tv_clue_remark, "结束时间:" + endDataArr?.get(0))
                }
                // I_CALL_TIME must be numeric seconds, since toInt throws otherwise; the result is
                // formatted by Tools.formatSecondDateTime2.
                holder.setText(R.id.clue_details_activity_0951, String.format("通话时长: %s", Tools.formatSecondDateTime2(item.I_CALL_TIME?.toInt() ?: 0)));
            } else {
                holder.setText(R.id.tv_clue_remark, "未接通")
                holder.setVisible(R.id.clue_details_activity_0951, false)
            }




        }

        }


    /**
     * 播放or暂停录音
     */
    private fun playRecording(callItem: RecordingSuccessBean) {
        // When the player is playing, tapping the playing row pauses it and saves the position,
        // and tapping another row restarts the player on that URL. When it is not playing, the row
        // resumes from the saved position if its URL equals currentUrl, and otherwise is prepared
        // fresh. Example: tap A to prepare and play; tap A again to pause at 5000 ms; tap A to
        // seek to 5000 and resume; tap B while paused, and since the URL differs the position is
        // reset and B is prepared.
        try {
            if (mediaPlayer.isPlaying) {
                // 如果当前正在播放，判断是否是当前的录音
                if (callItem.isPlay) {
                    // 如果是当前的录音，则暂停播放
                    callItem.isPlay = false
                    playbackPosition = mediaPlayer.currentPosition // 保存当前播放位置
                    mediaPlayer.pause()
                } else {
                    // 如果不是当前的录音，则停止当前播放并播放新的录音
                    for (item in recordingList) {
                        item.isPlay = false
                    }
                    callItem.isPlay = true
                    // In this switch branch, isPreparing is not set and playbackPosition keeps its
                    // old value; the next pause overwrites the position.
                    mediaPlayer.reset()
                    mediaPlayer.setDataSource(callItem.C_URL)
                    currentUrl = callItem.C_URL
                    mediaPlayer.setOnPreparedListener { mediaPlayer ->
                        mediaPlayer.start()
                    }
                    mediaPlayer.prepareAsync()
                }
            } else {
                // 当前没有录音在播放，开始播放当前的录音
                callItem.isPlay = true
                // A different URL invalidates the saved position and the preparing state, so B
                // never resumes at A's offset.
                if (callItem.C_URL != currentUrl) {
                    playbackPosition = 0
                    isPreparing = false
                }
                // 如果已经初始化过 MediaPlayer，则直接继续播放
                if (playbackPosition != 0) {
                    mediaPlayer.seekTo(playbackPosition)
                    mediaPlayer.start()
                } else if (!isPreparing) {
                    // 如果是第一次播放，初始化 MediaPlayer 并准备播放
                    isPreparing = true // 设置为准备中

                    mediaPlayer.reset()
                    mediaPlayer.setDataSource(callItem.C_URL)
                    currentUrl = callItem.C_URL
                    mediaPlayer.prepareAsync() // 异步准备
                    // The prepared listener is set after prepareAsync; playback starts only once
                    // it fires.
                    mediaPlayer.setOnPreparedListener { mediaPlayer ->
                        mediaPlayer.start() // 准备完成后开始播放
                    }
                } else {
                    // 已准备过，则从记录的位置开始播放
                    mediaPlayer.seekTo(playbackPosition)
                    mediaPlayer.start()
                }
                // The completion listener is installed only in the not-playing branch. On
                // completion it clears every flag and the position, so the next tap prepares the
                // recording again from the start.
                mediaPlayer.setOnCompletionListener {
                    // 播放完成后重置状态
                    for (item in recordingList) {
                        item.isPlay = false
                    }
                    playbackPosition = 0 // 重置播放位置
                    isPreparing = false // 重置状态
                    recordingAdapter?.notifyDataSetChanged()
                }
            }

            // Redraws the rows so play and pause icons follow the isPlay flags changed above.
            recordingAdapter?.notifyDataSetChanged()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    override fun createBinding() = ClueDetailBinding2.inflate(layoutInflater)
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 110 covers both the customer-add and recording-upload screens; either way
        // the clue and both lists reload.
        if (110 == requestCode) {
            // 重新加载线索详情
            initAuthApi()
        }
        // Request code 16 offers to create a contact, but only when the stored app codes include
        // "crm:contacts:permission".
        if (requestCode == 16) {
            if (preferencesUtils != null && preferencesUtils!!.getAppCode("crm:contacts:permission")) {
                //新增联系人
                val listener = object : ButtonDialog.OnResultListener {
                    override fun onResult(dialog: Dialog, confirm: Boolean) {
                        if (confirm) {
                            if (TextUtils.isEmpty(clueEntity?.C_PHONE)) {
                                toastUtils?.show(context!!, "电话号码为空")
                            } else {
                                addContact(clueEntity?.C_NAME ?: "", clueEntity?.C_PHONE ?: "")
                            }
                        }
                        dialog.dismiss()
                    }
                }
                val builder = ButtonDialog(context!!, "是否创建联系人?", listener)
                builder.show()
            }
        }

    }

    /**
     * The player is stopped if playing and then released; isPreparing is cleared as well.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 释放 MediaPlayer 资源
        if (mediaPlayer.isPlaying) {
            mediaPlayer.stop()
        }
        isPreparing=false
        mediaPlayer.release()
    }

    /**
     * 执行生命周期
     */
    override fun onPause() {
        super.onPause()
        //如果播放录音则暂停
        for (item in recordingList) {
            item.isPlay = false
        }
        recordingAdapter?.notifyDataSetChanged()
        if (mediaPlayer != null && mediaPlayer.isPlaying) {
            playbackPosition = mediaPlayer.currentPosition
            mediaPlayer.pause()
        }
    }

}
