/*
 * Shows one clue fetched by the ID passed in the intent. From it the user can call, copy details
 * and open WeChat, send an SMS, navigate, add a contact, record a follow-up or mark the clue as
 * without intention, and page through a history flow and a list of call recordings that can be
 * played. initListener builds both adapters and then calls initAuthApi; its response stores
 * clueEntity, renders it through bindClueDetail and reloads page 1 of both lists. The follow-up
 * and no-intention requests call initAuthApi again, so every successful action refreshes the whole
 * screen. Each list is backed by a field that is also the adapter's data, with a page counter that
 * drops stale responses. A single MediaPlayer, tracked by playPosition, isPrepared and playingUrl,
 * is paused on tab switch and in onPause and released in onDestroy.
 */
package com.zentafen.mcr_s5.activity.factory.clue

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.media.MediaPlayer
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.activity.clue.EnterpriseSearchActivity
import com.zentafen.mcr_s5.activity.customer.CustomerAddActivity
import com.zentafen.mcr_s5.activity.customer.CustomerDetailsActivity
import com.zentafen.mcr_s5.bean.CallLogBean
import com.zentafen.mcr_s5.bean.ClueItemEntity
import com.zentafen.mcr_s5.bean.HistoryEntity
import com.zentafen.mcr_s5.bean.RecordingSuccessBean
import com.zentafen.mcr_s5.binding.ClueDetailsBinding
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
import okhttp3.RequestBody
import okhttp3.MediaType
import java.io.IOException
import org.json.JSONObject

class FClueDetailsActivity : BaseActivity<ClueDetailsBinding>() {

    /**
     * Taken from the "ClueDetailsId" extra and sent as C_ID, C_A41300_C_ID or C_OBJECT_ID in every
     * request, so all loads depend on it being set before initListener runs.
     */
    private var clueId: String? = null
    /**
     * Only compared against "1" in bindClueDetail; null and any other value take the status-based
     * branch.
     */
    private var tabType: String? = null
    /**
     * Null until the info response arrives, and replaced on each refresh, so handlers that read it
     * before then see only nulls or fall back to empty strings.
     */
    private var clueEntity: ClueItemEntity? = null
    private var historyAdapter: HistoryAdapter? = null
    private var recordingAdapter: RecordingAdapter? = null

    /**
     * Offset saved when playback is paused, taken from MediaPlayer.currentPosition in
     * milliseconds; 0 means start over or prepare again.
     */
    private var playPosition: Int = 0
    /**
     * Set true as soon as prepareAsync is requested for the current source, not when preparation
     * finishes; cleared when the source changes, playback completes or the activity is destroyed.
     */
    private var isPrepared = false
    /**
     * URL last given to setDataSource, compared in playRecording to tell resuming the same
     * recording from starting a different one.
     */
    private var playingUrl: String? = null
    /**
     * Created with the activity and released in onDestroy, so it cannot be used after that.
     */
    private val mediaPlayer = MediaPlayer()

    override fun createBinding(): ClueDetailsBinding {
        return ClueDetailsBinding.inflate(layoutInflater)
    }

    /**
     * The title set here is provisional; bindClueDetail overwrites it once the clue status is
     * known.
     */
    override fun initView() {
        binding?.titleBinding?.title?.text = "线索处理"
        clueId = intent.getStringExtra("ClueDetailsId")
        tabType = intent.getStringExtra("TABTYPE")
        val statusCode = intent.getStringExtra("C_STATUS_DD_ID")
        binding?.contactButton?.text = "跟进中"
        binding?.titleBinding?.salesIcon?.setImageResource(R.drawable.img_zhuancun)
        binding?.titleBinding?.salesIcon?.visibility = View.VISIBLE
    }

    override fun initData() {
        // If the clue has not loaded yet, the phone extra is null when the search screen opens.
        binding?.titleBinding?.linReback?.setOnClickListener {
            // 跳转至搜索页面
            val intent = Intent(context, EnterpriseSearchActivity::class.java)
            intent.putExtra("phone", clueEntity?.C_PHONE)
            startActivity(intent)
        }
        binding?.customerNameText?.setOnClickListener {
            // Navigates only when the clue is linked to a customer record; otherwise the tap does
            // nothing.
            if (clueEntity?.C_A41500_C_ID.isNullOrEmpty()) {
                return@setOnClickListener
            }
            val customerDetailsIntent = Intent()
            customerDetailsIntent.putExtra("A415ID", clueEntity?.C_A41500_C_ID)
            launchActivity(CustomerDetailsActivity::class.java, customerDetailsIntent)
        }
        // 拨打电话
        binding?.phoneImage?.setOnClickListener {
            // The option dialog opens right after the permission request, without waiting for its
            // result.
            PermissionsUtil().checkAndRequestPermissions(
                context as Activity,
                PermissionsUtil().CALL_PHONE,
                PermissionsUtil().callPhone
            )
            // 初始化选项列表
            val options: MutableList<String> = ArrayList()
            options.add("手机拨打")
            // The second dialing option appears only when the "setThPush" preference is true.
            if (preferencesUtils?.getBoolean("setThPush") == true)
                options.add("外呼宝拨打")
            OptionListDialog(context!!, options, object : OptionListDialog.OptionListener {
                override fun onOptionSelected(option: String) {
                    if (option == "手机拨打") {
                        // Uses the clue's own ID when no customer ID is linked, and passes it as
                        // the third argument with null second, unlike the WeChat and SMS handlers,
                        // which pass the customer ID second and the clue ID third.
                        val objectId =
                            if (clueEntity?.C_A41500_C_ID == null) clueEntity?.C_ID else clueEntity?.C_A41500_C_ID
                        addTypeRecord("A83900_C_TYPE_0000", null, objectId)
                        callPhone(
                            clueEntity?.C_ID,
                            clueEntity?.C_PHONE ?: "",
                            clueEntity?.C_NAME,
                            "A83100_C_OBJECTTYPE_0000"
                        )
                    } else if (option == "外呼宝拨打") {
                        // This path does not call addTypeRecord; only the phone-dial option logs a
                        // contact record.
                        pushCallInfo(
                            clueEntity?.C_ID,
                            clueEntity?.C_PHONE ?: "",
                            clueEntity?.C_NAME,
                            "A83100_C_OBJECTTYPE_0000"
                        )
                    }
                }
            }).show()
        }
        // 微信
        binding?.wxImage?.setOnClickListener {
            if (clueEntity == null) {
                toastUtils?.show(context!!, "没有获取到名单信息,请稍后")
                return@setOnClickListener
            }
            // An entry is offered only for a non-empty field, so with neither WeChat nor phone the
            // dialog opens with no options.
            val optionList: MutableList<String> = ArrayList()
            if (!TextUtils.isEmpty(clueEntity?.C_WECHAT)) optionList.add("复制微信号跳转")
            if (!TextUtils.isEmpty(clueEntity?.C_PHONE)) optionList.add("复制手机号跳转")
            OptionListDialog(context!!, optionList, object : OptionListDialog.OptionListener {
                override fun onOptionSelected(option: String) {
                    if (option == "复制微信号跳转") {
                        val objectId = clueEntity?.C_A41500_C_ID
                        // The contact is logged before the value is copied and WeChat is launched.
                        addTypeRecord("A83900_C_TYPE_0001", objectId, clueEntity?.C_ID)
                        MatchUtils.copyToClipboard(context!!, clueEntity?.C_WECHAT, "暂无微信号")
                        MatchUtils.getWechatApi(context as Activity)
                    } else if (option == "复制手机号跳转") {
                        val objectId = clueEntity?.C_A41500_C_ID
                        addTypeRecord("A83900_C_TYPE_0001", objectId, clueEntity?.C_ID)
                        MatchUtils.copyToClipboard(context!!, clueEntity?.C_PHONE, "暂无手机号")
                        MatchUtils.getWechatApi(context as Activity)
                    }
                }
            }).show()
        }
        // 发送短信
        binding?.smsImage?.setOnClickListener {
            // An empty phone stops here, before any record is logged.
            if (TextUtils.isEmpty(clueEntity?.C_PHONE)) {
                toastUtils?.show(context!!, "电话号码为空")
                return@setOnClickListener
            }
            val objectId = clueEntity?.C_A41500_C_ID
            addTypeRecord("A83900_C_TYPE_0002", objectId, clueEntity?.C_ID)
            sendSms(clueEntity?.C_PHONE ?: "")
        }
        // 地址导航
        binding?.detailsNavigationImage?.setOnClickListener {
            // Uses the same concatenation as addressText, for example area name "A" and address
            // "B" give "AB"; both missing give an empty string.
            showMapPicker(
                (clueEntity?.C_A48200_C_NAME ?: "") + (clueEntity?.C_ADDRESS ?: "")
            )
        }
        // 添加联系人
        binding?.detailsContactsImage?.setOnClickListener {
            // Needs both the contacts permission code and a non-empty phone before addContact
            // runs.
            if (!permission!!.check("crm:contacts:permission")) return@setOnClickListener
            if (TextUtils.isEmpty(clueEntity?.C_PHONE)) {
                toastUtils?.show(context!!, "电话号码为空")
                return@setOnClickListener
            }
            addContact(clueEntity?.C_NAME ?: "", clueEntity?.C_PHONE ?: "")
        }
        // Tab 1 clears every play flag and pauses the player, saving the position so a later tap
        // on the same row resumes. It then reloads history page 1. Tab 2 empties the recording
        // list and reloads its page 1 without touching the player.
        binding?.tabGroup?.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rbClueTab1 -> {
                    binding?.clueRecycler?.visibility = View.VISIBLE
                    binding?.callRecycler?.visibility = View.GONE
                    recordingList.forEach {
                        it.isPlay = false
                    }
                    recordingAdapter?.notifyDataSetChanged()
                    // 暂停播放
                    if (mediaPlayer.isPlaying) {
                        playPosition = mediaPlayer.currentPosition
                        mediaPlayer.pause()
                    }

                    // Resetting the counter before the request also makes any in-flight response
                    // for a later page fail the page check in initApi.
                    historyPage = 1
                    initApi()
                }

                R.id.rbClueTab2 -> {
                    binding?.clueRecycler?.visibility = View.GONE
                    binding?.callRecycler?.visibility = View.VISIBLE
                    // Cleared before the request so the list is empty while loading;
                    // fetchRecordingPage clears it again on page 1.
                    recordingList.clear()
                    recordingPage = 1
                    fetchRecordingPage()
                }
            }
        }
        binding?.editImage?.setOnClickListener {
            val intent = Intent()
            intent.putExtra("ClueDetailsId", clueEntity?.C_ID)
            launchActivity(FClueDealActivity::class.java, intent)
        }
        binding?.haveIntentionButton?.setOnClickListener {
            if (clueEntity == null) {
                toastUtils?.show(context!!, "没有获取到名单信息,请稍后")
                return@setOnClickListener
            }
            // The result is set before launching; request code 110 then triggers initAuthApi in
            // onActivityResult when the add screen returns.
            setResult(110)
            val intent = Intent()
            intent.putExtra("permissionCode", "crm:a413:yyx")
            intent.putExtra("intent_type", "clue")
            intent.putExtra("C_APPSOURCE_DD_ID", "A41500_C_APPSOURCE_0002")
            // The clue is passed under the key "culeEntity" as it stands, which the receiving
            // screen must read by the same key.
            intent.putExtra("culeEntity", clueEntity)
            startActivityForResultIfPermitted(CustomerAddActivity::class.java, 110, intent)
        }
        binding?.contactButton?.setOnClickListener {
            // Without this permission the click does nothing.
            if (permission?.check("crm:a413:gjz") == true) {
                ArriveCloseDialog(context!!, object : ArriveCloseDialog.OnDialogResultListener {
                    override fun onResult(
                        dialog: Dialog,
                        isConfirmed: Boolean,
                        arriveTime: String,
                        remark: String
                    ) {
                        if (isConfirmed) {
                            // An empty remark returns before dismiss, so the dialog stays open for
                            // input; cancelling skips validation and dismisses it.
                            if (TextUtils.isEmpty(remark)) {
                                toastUtils?.show(context!!, "请输入本次联系内容")
                                return
                            }
                            addFollowUp(remark, arriveTime)
                        }
                        dialog.dismiss()
                    }
                }).apply {
                    withShowDate(false)
                    withTitle("线索跟进")
                    withRemark("请输入本次联系内容")
                }.show()
            }
        }
        binding?.unintentionalButton?.setOnClickListener {
            if (permission?.check("crm:a413:xyx") == true) {
                // Reason types come from the data dictionary by type code; a placeholder entry is
                // inserted at index 0 so the spinner starts on a prompt.
                val options =
                    datadictDao!!.query(
                        "C_TYPECODE",
                        "A42600_C_REXMARK_TYPE"
                    ) // dao查询
                options.add(0, DatadictUtils.getDatadict("请选择原因类型"))
                SpinnerInputDialog(
                    context!!, options, object : SpinnerInputDialog.ConfirmListener {
                        override fun onConfirm(dialog: Dialog?, content: String?, spinnerId: String?) {
                            if (TextUtils.isEmpty(spinnerId)) {
                                toastUtils?.show(context!!, "请选择原因类型")
                            } else if (TextUtils.isEmpty(content)) {
                                toastUtils?.show(context!!, "请输入无意向理由")
                            } else {
                                markNoIntention(content!!, spinnerId!!)
                            }
                            // Runs on every branch, so a validation failure still closes the
                            // dialog after the toast, unlike the follow-up dialog.
                            dialog?.dismiss()
                        }
                    }).apply {
                    setTitle("请填写关闭原因")
                    setMemo("请填写关闭备注")
                }.show()
            }
        }
    }

    override fun initListener() {
        // Adapters are built before initAuthApi because its response handler fills and notifies
        // them.
        initHistoryList()
        initRecordingList()
        initAuthApi()
        if (preferencesUtils?.getBoolean("setThPush") == true) {
            // Each stored call-log row is passed to recordLatestCall and then deleted by objectId;
            // the loop walks the in-memory snapshot, so later rows sharing that objectId are still
            // processed after the delete.
            val list: MutableList<CallLogBean>? =
                callLogDao?.queryData("select * from tb_call_log", CallLogBean::class.java)
            val size = list?.size ?: 0
            for (i in 0 until size) {
                val callObjectPhone = list?.get(i)?.objectPhone ?: ""
                val callObjectId = list?.get(i)?.objectId ?: ""
                val callObjectName = list?.get(i)?.objectName ?: ""
                val callObjectType = list?.get(i)?.objectType ?: ""
                recordLatestCall(callObjectPhone, callObjectId, callObjectName, callObjectType)
                // 转义单引号后拼入SQL
                callLogDao?.updateData(
                    "delete from tb_call_log  where objectId = '${(list?.get(i)?.objectId ?: "").replace("'", "''")}'"
                )
            }
        }
    }

    /**
     * Both counters are 1-based, raised by load-more, reset to 1 on refresh and lowered again when
     * a later page fails.
     */
    private var historyPage = 1
    private var recordingPage = 1
    /**
     * Reads historyList directly to decide the timeline lines, so it relies on that list being the
     * adapter's data.
     */
    private inner class HistoryAdapter(layoutResId: Int, data: MutableList<HistoryEntity>) :
        BaseQuickAdapter<HistoryEntity, BaseViewHolder>(layoutResId, data), LoadMoreModule {
        override fun convert(holder: BaseViewHolder, item: HistoryEntity) {
            val view = holder.getView<ImageView>(R.id.bottom_line)
            val top_line = holder.getView<ImageView>(R.id.top_line)
            // Falls back to the owner role name when the type name is null.
            holder.setText(
                R.id.state_name,
                item.C_TYPE_DD_NAME ?: item.C_OWNER_ROLENAME
            )
            // 最后一行横线
            val position = holder.layoutPosition
            // With three rows, row 0 shows only the top line and row 2 only the bottom line; the
            // notifyDataSetChanged after each append rebinds old rows so the former last row loses
            // its line.
            if (position == historyList.size - 1) {
                view.visibility = View.VISIBLE
            } else {
                view.visibility = View.GONE
            }
            // 第一行头顶横线
            if (position == 0) {
                top_line.visibility = View.VISIBLE
            } else {
                top_line.visibility = View.GONE
            }
            // Date and time come from the same D_CREATE_TIME, shown in two text views.
            holder.setText(
                R.id.time_text,
                CalendarUtils.getDate(item.D_CREATE_TIME ?: "")
            )
            holder.setText(
                R.id.time_textbottom,
                CalendarUtils.getTime(
                    item.D_CREATE_TIME ?: ""
                )
            )
            holder.setText(R.id.history_text, item.X_REMARK)
        }
    }

    private fun initHistoryList() {
        binding?.clueRecycler?.layoutManager = LinearLayoutManager(context)
        historyAdapter = HistoryAdapter(R.layout.item_clue_flow, historyList)
        binding?.clueRecycler?.adapter = historyAdapter
        historyAdapter?.addChildClickViewIds(R.id.history_text)
        historyAdapter?.loadMoreModule?.isAutoLoadMore = true
        historyAdapter?.loadMoreModule?.setOnLoadMoreListener {
            // A history load-more request is skipped while the recording adapter is loading, and
            // the page counter is then not raised.
            if (recordingAdapter?.loadMoreModule?.isLoading != true) {
                historyPage++
                initApi()
            }
        }
        // item事件
        historyAdapter?.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.history_text) {
                HistoryDetailDialog(context!!, historyList[position]).show()
            }
        }
    }

    private fun initRecordingList() {
        binding?.callRecycler?.layoutManager = LinearLayoutManager(context)
        // Reuses the same row layout as the history list, with different fields bound in convert.
        recordingAdapter = RecordingAdapter(R.layout.item_clue_flow, recordingList)
        recordingAdapter?.loadMoreModule?.isAutoLoadMore = true
        recordingAdapter?.loadMoreModule?.setOnLoadMoreListener {
            recordingPage++
            fetchRecordingPage()
        }
        binding?.callRecycler?.adapter = recordingAdapter
        recordingAdapter?.addChildClickViewIds(R.id.remakr_text)
        recordingAdapter?.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.remakr_text) {
                // Tapping the duration label toggles playback for that row.
                playRecording(recordingList[position])
            }
        }
    }

    private fun bindClueDetail() {
        // 界面渲染
        binding?.customerNameText?.text = clueEntity?.C_NAME
        binding?.remarkText?.text = "备注:${clueEntity?.X_REMARK ?: ""}"
        // Adds the marker drawable and a padding of 5 pixels only when the clue is linked to a
        // customer.
        if (!TextUtils.isEmpty(clueEntity?.C_A41500_C_ID)) {
            val dw = resources.getDrawable(R.drawable.img_liang, null)
            binding?.customerNameText?.setCompoundDrawablesWithIntrinsicBounds(null, null, dw, null)
            binding?.customerNameText?.compoundDrawablePadding = 5
        }
        //渠道存在
        if (TextUtils.isEmpty(clueEntity?.C_A47700_C_NAME)) {
            binding?.clueFansText?.visibility = View.GONE
        } else {
            binding?.clueFansText?.text = "/${clueEntity?.C_A47700_C_NAME}"
        }
        // For example phone "123", WeChat "abc" and purpose "x" give "123 abc-x"; with only a
        // phone it reads "123 -".
        binding?.phoneNumberText?.text =
            "${clueEntity?.C_PHONE ?: ""} ${clueEntity?.C_WECHAT ?: ""}-${clueEntity?.C_PURPOSE ?: ""}"
        binding?.addressText?.text = "${clueEntity?.C_A48200_C_NAME ?: ""}${clueEntity?.C_ADDRESS ?: ""}"
        binding?.timeText?.text = clueEntity?.D_CREATE_TIME
        binding?.sourceText?.text = clueEntity?.C_CLUESOURCE_DD_NAME
        binding?.salesText?.text = clueEntity?.C_OWNER_ROLENAME
        binding?.statusText?.text = clueEntity?.C_STATUS_DD_NAME
        val statusCode = clueEntity?.C_STATUS_DD_ID
        // TABTYPE为1或处于以下状态时隐藏处理区域,只显示详情
        if (tabType == null || tabType != "1") {
            if (statusCode == "A41300_C_STATUS_0000" ||
                statusCode == "A41300_C_STATUS_0001" ||
                statusCode == "A41300_C_STATUS_0004" ||
                statusCode == "A41300_C_STATUS_0007" ||
                statusCode == "A41300_C_STATUS_0008"
            ) {
                binding?.resultLayout?.visibility = View.GONE
                binding?.titleBinding?.title?.text = "线索详情"
            } else {
                binding?.titleBinding?.title?.text = "线索处理"
            }
        } else {
            binding?.resultLayout?.visibility = View.GONE
            binding?.titleBinding?.title?.text = "线索详情"
        }
    }

    private fun initAuthApi() {
        // The body is the JSON of a one-entry map holding the clue ID.
        val map: MutableMap<String, Any?> = HashMap()
        map["C_ID"] = clueId
        val requestBody = RequestBody.create(MediaType.parse("application/json"), Gson().toJson(map))
        val jsonBody: String = Gson().toJson(map)
        ApiRequestManager.instance.postRequest(
            authApiService,
            "http://203.0.113.10:70/prod-api/api/crm/a413/info", requestBody,
            ResponseObserver(context!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(jsonObject: JSONObject, isEncrypted: Boolean) {
                    // The payload is used only when the observer's flag is true; otherwise the
                    // screen keeps its current data.
                    if (isEncrypted) {
                        val data = jsonObject.getString("data")
                        clueEntity = JsonUtils.fromJsonObject(data, ClueItemEntity::class.java)
                        //界面渲染
                        bindClueDetail()
                        // Both counters are reset before reloading so any responses still pending
                        // for older pages are discarded.
                        historyPage = 1
                        initApi()
                        recordingPage = 1
                        fetchRecordingPage()
                    }
                }
            })
        )
    }

    private fun initApi() {
        loadingDialog?.show(context)
        val map: MutableMap<String, Any?> = HashMap()
        // Requests ten entries per page, with pageSize sent as a string.
        map["pageNum"] = historyPage
        map["pageSize"] = "10"
        map["C_A41300_C_ID"] = clueId
        // 直接创建请求体
        val requestBody = RequestBody.create(MediaType.parse("application/json"), Gson().toJson(map))
        // Captures the page this request is for. If historyPage changes before the reply, for
        // example page 2 requested and then a tab switch resets to 1, the stale reply (2 ≠ 1) is
        // ignored. The loading dialog is still dismissed first.
        val page = historyPage
        ApiRequestManager.instance.postRequest(
            authApiService,
            "http://203.0.113.10:70/prod-api/api/crm/a426/list", requestBody,
            ResponseObserver(context!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(jsonObject: JSONObject, isEncrypted: Boolean) {
                    loadingDialog?.dismiss()
                    if (page != historyPage) return
                    if (isEncrypted) {
                        // On page 1 the old entries are removed first, so a refresh replaces the
                        // list instead of appending.
                        if (historyPage == 1) historyList.clear()
                        val data = jsonObject.getJSONObject("data").getString("content")
                        val result =
                            JsonUtils.fromJsonList(data, HistoryEntity::class.java)
                        historyList.addAll(result)
                        val pageInfo = "当前页数:${historyPage}个数:" + historyList.size
                        // The tab label shows the server's total from countNumber, not the loaded
                        // size.
                        binding?.tab1Radio?.text =
                            jsonObject.getJSONObject("data").getString("countNumber")
                        // An empty page ends paging. With 25 entries, pages 1 to 3 return 10, 10
                        // and 5 and complete normally, and page 4 returns nothing and calls
                        // loadMoreEnd.
                        if (result.isEmpty()) {
                            historyAdapter?.notifyDataSetChanged()
                            historyAdapter?.loadMoreModule?.loadMoreEnd()
                        } else {
                            // setList on page 1 is given historyList itself, the same list the
                            // adapter already reads.
                            if (historyPage == 1) historyAdapter?.setList(historyList)
                            historyAdapter?.notifyDataSetChanged()
                            historyAdapter?.loadMoreModule?.loadMoreComplete()
                        }
                    } else if (historyPage > 1) {
                        historyPage--
                        historyAdapter?.loadMoreModule?.loadMoreFail()
                    }
                }
            })
        )
    }

    private val historyList: MutableList<HistoryEntity> = ArrayList()
    private fun fetchRecordingPage() {
        // Uses a GET with query parameters, with the page and clue ID placed directly into the
        // URL.
        val url =
            "http://203.0.113.10:70/prod-api/api/crm/a831/list?pageNum=$recordingPage&pageSize=10&C_OBJECT_ID=$clueId"
        val page = recordingPage
        ApiRequestManager.instance.getRequest(
            authApiService,
            url,
            ResponseObserver(context!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(jsonObject: JSONObject, isEncrypted: Boolean) {
                    // Same stale-page guard as initApi; this request shows no loading dialog.
                    if (page != recordingPage) return
                    if (isEncrypted) {
                        if (recordingPage == 1) recordingList.clear()
                        val response =
                            jsonObject.getJSONObject("data").getString("list")
                        val beans =
                            JsonUtils.fromJsonList(
                                response,
                                RecordingSuccessBean::class.java
                            )
                        recordingList.addAll(beans)
                        binding?.tab2Radio?.text =
                            jsonObject.getJSONObject("data")
                                .getString("count")
                        if (beans.isEmpty()) {
                            recordingAdapter?.notifyDataSetChanged()
                            recordingAdapter?.loadMoreModule?.loadMoreEnd()
                        } else {
                            if (recordingPage == 1) recordingAdapter?.setList(recordingList)
                            recordingAdapter?.notifyDataSetChanged()
                            recordingAdapter?.loadMoreModule?.loadMoreComplete()
                        }
                    } else if (recordingPage > 1) {
                        recordingPage--
                        recordingAdapter?.loadMoreModule?.loadMoreFail()
                    }
                }
            })
        )
    }

    private val recordingList: MutableList<RecordingSuccessBean> =
        ArrayList()

    private inner class RecordingAdapter(
        layoutResId: Int,
        data: MutableList<RecordingSuccessBean>
    ) :
        BaseQuickAdapter<RecordingSuccessBean, BaseViewHolder>(layoutResId, data),
        LoadMoreModule {
        override fun convert(holder: BaseViewHolder, item: RecordingSuccessBean) {
            val view = holder.getView<ImageView>(R.id.bottom_line)
            val top_line = holder.getView<ImageView>(R.id.top_line)
            holder.setText(
                R.id.state_name,
                if ("1" == item.I_CALL_TYPE) "呼入" else "外呼"
            )
            // Uses adapterPosition here, where the history adapter uses layoutPosition, to place
            // the first and last line.
            val position = holder.adapterPosition
            if (position == recordingList.size - 1) {
                view.visibility = View.VISIBLE
            } else {
                view.visibility = View.GONE
            }
            if (position == 0) {
                top_line.visibility = View.VISIBLE
            } else {
                top_line.visibility = View.GONE
            }
            // The date and time views are set only when a start time exists.
            if (!TextUtils.isEmpty(item.D_CALL_DATE_START)) {
                holder.setText(
                    R.id.time_text,
                    CalendarUtils.getDate(item.D_CALL_DATE_START ?: "")
                )
                holder.setText(
                    R.id.time_textbottom,
                    CalendarUtils.getTime(item.D_CALL_DATE_START)
                )
            }
            val remark = holder.getView<TextView>(R.id.remakr_text)
            //设计备注(通话记录播放Icon)
            if (!TextUtils.isEmpty(item.I_CALL_TIME) && "0" != item.I_CALL_TIME) {
                holder.setVisible(R.id.remakr_text, true)
                val split = item.D_CALL_DATE_END?.split(" ")
                if ((split?.size ?: 0) > 1) {
                    holder.setText(R.id.history_text, "结束时间:" + split?.get(1)?.subSequence(0, 5))
                } else {
                    holder.setText(R.id.history_text, "结束时间:" + split?.get(0))
                }
                holder.setText(
                    R.id.remakr_text,
                    "通话时长: %s".format(Tools.formatSecondDateTime2(item.I_CALL_TIME?.toInt() ?: 0))
                )
            } else {
                // Unconnected calls hide the duration label, which is also the tap target for
                // playback.
                holder.setText(R.id.history_text, "未接通")
                holder.setVisible(R.id.remakr_text, false)
            }
            // 重新设置 Drawable
            val dw =
                if (TextUtils.isEmpty(item.C_URL)) null else if (item.isPlay) resources.getDrawable(
                    R.drawable.img_zanting,
                    null
                ) else resources.getDrawable(
                    R.drawable.img_bofang,
                    null
                )
            remark.setCompoundDrawablesWithIntrinsicBounds(null, null, dw, null)
        }
    }

    /**
     * While audio is playing, tapping the playing row pauses it and saves the position. Tapping
     * another row clears all flags and prepares the new URL, which starts when ready. When nothing
     * is playing, a URL different from playingUrl forgets the saved position. A saved position is
     * then resumed by seeking. Otherwise the source is prepared if it was not, or started from 0.
     * For example, pause A at 12000 ms and tap A to resume at 12000; tap B instead and B is
     * prepared from the start.
     */
    private fun playRecording(bean: RecordingSuccessBean) {
        try {
            if (mediaPlayer.isPlaying) {
                // 点击切换播放状态
                if (bean.isPlay) {
                    bean.isPlay = false
                    playPosition = mediaPlayer.currentPosition
                    mediaPlayer.pause()
                } else {
                    recordingList.forEach { bean: RecordingSuccessBean ->
                        bean.isPlay = false
                    }
                    bean.isPlay = true
                    mediaPlayer.reset()
                    mediaPlayer.setDataSource(bean.C_URL)
                    playingUrl = bean.C_URL
                    playPosition = 0
                    isPrepared = true
                    // The prepared callback starts playback because prepareAsync returns before
                    // the source is ready.
                    mediaPlayer.setOnPreparedListener { obj: MediaPlayer -> obj.start() }
                    mediaPlayer.prepareAsync()
                }
            } else {
                if (bean.C_URL != playingUrl) {
                    playPosition = 0
                    isPrepared = false
                }
                bean.isPlay = true
                if (playPosition != 0) {
                    mediaPlayer.seekTo(playPosition)
                    mediaPlayer.start()
                } else {
                    if (!isPrepared) {
                        isPrepared = true
                        mediaPlayer.reset()
                        mediaPlayer.setDataSource(bean.C_URL)
                        playingUrl = bean.C_URL
                        mediaPlayer.prepareAsync()
                        mediaPlayer.setOnPreparedListener { obj: MediaPlayer -> obj.start() }
                    } else {
                        mediaPlayer.seekTo(playPosition)
                        mediaPlayer.start()
                    }
                }
                // On completion every flag and the position are cleared and isPrepared is reset,
                // so the next tap prepares the source again.
                mediaPlayer.setOnCompletionListener {
                    recordingList.forEach {
                        it.isPlay = false
                    }
                    playPosition = 0
                    isPrepared = false
                    recordingAdapter?.notifyDataSetChanged()
                }
            }
            // Rebinds all rows so the play and pause icons match the updated flags.
            recordingAdapter?.notifyDataSetChanged()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    // 认定无意向
    private fun markNoIntention(content: String, option: String) {
        loadingDialog?.show(context!!)
        val map: MutableMap<String, Any?> = HashMap()
        map["C_ID"] = clueId
        map["X_REMARK"] = content
        map["C_REMARK_TYPE_DD_ID"] = option
        // 直接创建请求体
        val requestBody = RequestBody.create(MediaType.parse("application/json"), Gson().toJson(map))
        val jsonBody: String = Gson().toJson(map)
        ApiRequestManager.instance.postRequest(
            authApiService,
            "http://203.0.113.10:70/prod-api/api/crm/a413/noIntention", requestBody,
            ResponseObserver(context!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(jsonObject: JSONObject, isEncrypted: Boolean) {
                    loadingDialog?.dismiss()
                    if (isEncrypted) {
                        initAuthApi()
                    }
                }
            })
        )
    }

    /**
     * Sends the follow-up text and next contact time from the dialog, then refreshes through
     * initAuthApi on success.
     */
    private fun addFollowUp(remark: String, time: String) {
        loadingDialog?.show(context!!)
        val map: MutableMap<String, Any?> = HashMap()
        map["C_ID"] = clueId
        map["X_FLOWREMARK"] = remark
        map["D_NEXTCONTACT_TIME"] = time
        val requestBody = RequestBody.create(MediaType.parse("application/json"), Gson().toJson(map))
        val jsonBody: String = Gson().toJson(map)
        ApiRequestManager.instance.postRequest(
            authApiService,
            "http://203.0.113.10:70/prod-api/api/crm/a413/follow", requestBody,
            ResponseObserver(context!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(jsonObject: JSONObject, isEncrypted: Boolean) {
                    loadingDialog?.dismiss()
                    if (isEncrypted) {
                        initAuthApi()
                    }
                }
            })
        )
    }

    // 返回后刷新详情,或询问是否创建联系人
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 110 comes from the add-customer launch and reloads the clue on return,
        // whatever the result code.
        if (110 == requestCode) {
            initAuthApi()
        }
        // For request code 16, when the contacts app code is set, the user is asked whether to add
        // the clue's name and phone as a contact.
        if (requestCode == 16 && preferencesUtils?.getAppCode("crm:contacts:permission") == true) {
            ButtonDialog(context!!, "是否创建联系人?", object : ButtonDialog.OnResultListener {
                override fun onResult(dialog: Dialog, isConfirmed: Boolean) {
                    if (isConfirmed) {
                        if (TextUtils.isEmpty(clueEntity?.C_PHONE)) {
                            toastUtils?.show(context!!, "电话号码为空")
                        } else {
                            addContact(clueEntity?.C_NAME ?: "", clueEntity?.C_PHONE ?: "")
                        }
                    }
                    dialog.dismiss()
                }

            }).show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops only if playing, then releases the player; isPrepared is cleared along with it.
        if (mediaPlayer.isPlaying) {
            mediaPlayer.stop()
        }
        isPrepared = false
        mediaPlayer.release()
    }

    override fun onPause() {
        super.onPause()
        // Clears every play flag and pauses while keeping the position, so after returning,
        // tapping the same row resumes from there.
        recordingList.forEach {
            it.isPlay = false
        }
        recordingAdapter?.notifyDataSetChanged()
        // 暂停播放
        if (mediaPlayer.isPlaying) {
            playPosition = mediaPlayer.currentPosition
            mediaPlayer.pause()
        }
    }
}
