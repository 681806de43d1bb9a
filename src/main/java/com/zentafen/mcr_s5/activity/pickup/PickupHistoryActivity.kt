/*
 * Shows the signing history of one pickup record, identified by the C_ID extra, as a list, and
 * lets the user open, share, download or print each entry. initView reads the id and registers the
 * result launcher, then initListener calls initApi, which fetches the record and hands its htList
 * to showContracts to build the list. Each row button starts a network call: openAgreement fetches
 * a URL to share or show in a web screen, fetchDeviceList picks a device before printContract, and
 * downloadContract resolves a file path that downloadFile streams to disk on a worker thread. The
 * worker reports back through handler, and downloadFileName is shared state that the click sets,
 * downloadContract extends and the writer and handler read.
 */
package com.zentafen.mcr_s5.activity.pickup

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.binding.PickupHistoryBinding
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.activity.main.GeneralWebActivity
import com.zentafen.mcr_s5.bean.DeviceBean
import com.zentafen.mcr_s5.bean.FileHistoryBean
import com.zentafen.mcr_s5.bean.OrderFileBean
import com.zentafen.mcr_s5.bean.PickupDetailsBean
import com.zentafen.mcr_s5.custom.OrderFileDialog
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.DownloadPaths
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.EnterpriseWeChatUtils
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

class PickupHistoryActivity : BaseActivity<PickupHistoryBinding>() {
    /**
     * Replaced on every showContracts call, so each reload builds a fresh adapter.
     */
    private var historyAdapter: FileHistoryAdapter? = null
    /**
     * Built in three steps: the row click sets the name plus a compact timestamp, downloadContract
     * appends the extension, and writeStreamToFile and the handler read the result. Only one name
     * is held at a time, so a second download click before the first finishes overwrites it.
     */
    private var downloadFileName: String? = null
    /**
     * Read from the launching intent in initView, used as the query of initApi and passed to
     * PickupDetailsActivity as OBJECT_ID.
     */
    private var contractId: String? = null
    /**
     * Read only to build the share and web titles, where each null becomes an empty string.
     */
    private var pickupNo: String? = null

    private var customerName: String? = null

    private var pickupTime: String? = null

    override fun inflateBinding(): PickupHistoryBinding {
        return PickupHistoryBinding.inflate(layoutInflater)
    }

    override fun initListener() {
        initApi()
    }

    override fun initData() {
        // Going through resultLauncher means initApi reruns when the details screen returns, so
        // the list reflects any new signing.
        binding?.commitButton?.setOnClickListener {
            resultLauncher.launch(
                Intent(mContext, PickupDetailsActivity::class.java).putExtra(
                    "OBJECT_ID",
                    contractId
                )
            )
        }
    }

    /**
     * Registered in initView, because registerForActivityResult must run before the activity is
     * started; launching before that assignment throws for an uninitialized lateinit.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    /**
     * Ignores the result code, so the list reloads whenever the details screen closes, including
     * on cancel.
     */
    private val launcherCallBack =
        ActivityResultCallback<ActivityResult> { initApi() }

    override fun initView() {
        // Must be set before initApi runs, since every history query is built from it.
        contractId = intent.getStringExtra("C_ID")
        binding?.titleBinding?.title?.text = "接车单签署历史"
        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            launcherCallBack
        )
    }

    // what == 1: file written to disk; anything else: download failed
    private val handler = Handler(
        Looper.getMainLooper()
    ) { msg: Message ->
        if (msg.what == 1) {
            // Runs on the main thread because the handler is bound to the main looper, even though
            // the messages come from the download thread.
            toastUtils?.show(mContext, "下载成功,文件在" + DownloadPaths.getMatchDir() + "目录下")
            // Opens the same path that writeStreamToFile wrote: the match directory joined with
            // downloadFileName.
            QbSdk.openFileReaderListWithQBDownload(
                mContext,
                DownloadPaths.getMatchDir() + downloadFileName,
                null
            )
        } else {
            initAuthApi()
        }
        // Returning false marks the message as not handled, so Handler also passes it to
        // handleMessage, which this class does not override.
        false
    }

    private fun initAuthApi() {
        toastUtils?.show(mContext, "下载失败")
        // Drops any messages still queued on this handler after a failure.
        handler.removeCallbacksAndMessages(null)
    }

    private fun initApi() {
        val url =
            "http://203.0.113.10:70/prod-api/api/crm/a837/info?C_ID=$contractId"
        ApiRequestManager.getInstance().getRequest(authApiService, url,
            ResponseObserver(mContext, ResponseObserver.ResponseListener { jsonObject, success ->
                if (success) {
                    // Only the data object is parsed, and its htList becomes the rows, replacing
                    // the previous list wholesale.
                    val dataString = jsonObject.getJSONObject("data").toString()
                    val response = JsonUtils.fromJsonObject(
                        dataString, PickupDetailsBean::class.java
                    )
                    showContracts(response.htList.toMutableList())
                }
            }))
    }

    private fun fetchDeviceList(fileId: String) {
        val params=HashMap<String,String>()
        // Filters devices by a fixed type code, and the body is this map serialized as JSON, one
        // key with one string value.
        params["C_TYPE_DD_ID"]="A65200_C_TYPE_0002"
        val requestBody = RequestBody.create(
            MediaType.parse("application/json"),
            Gson().toJson(params)
        )
        val url =
            "http://203.0.113.10:70/prod-api/api/crm/a652/list"
        ApiRequestManager.getInstance().postRequest(authApiService, url, requestBody,
            ResponseObserver(mContext, ResponseObserver.ResponseListener { jsonObject, success ->
                if (success) {
                    val records =
                        jsonObject.getJSONObject("data").getString("list")
                    val response = JsonUtils.fromJsonList(
                        records,
                        DeviceBean::class.java
                    )
                    // With exactly one device the print goes straight to it; with zero or several
                    // the dialog is shown, and with zero it receives an empty list.
                    if (response.size == 1) {
                        printContract(fileId, response[0].C_ID?:"")
                    } else {
                        // Maps each device's C_ID and C_NAME into the id and name pair the dialog
                        // shows.
                        val folderList: MutableList<OrderFileBean> = ArrayList()
                        for (i in response.indices) {
                            val orderFileBean = OrderFileBean()
                            orderFileBean.id = response[i].C_ID
                            orderFileBean.name = response[i].C_NAME
                            folderList.add(orderFileBean)
                        }
                        val orderFileDialog =
                            OrderFileDialog(
                                mContext, folderList,
                                object : OrderFileDialog.OnOrderFileSelectListener {
                                    override fun onSelect(item: OrderFileBean) {
                                        // A null id becomes empty, which printContract treats as
                                        // no device and leaves the device parameter off.
                                        printContract(fileId, item.id ?: "")
                                    }
                                }
                            )
                        orderFileDialog.show()
                    }
                }
            }))
    }

    private fun downloadContract(attachId: String) {
        // The loader is dismissed as the first step of the callback, whether the call succeeded or
        // not.
        helper?.show(mContext)
        val url =
            "http://203.0.113.10:70/prod-api/api/crm/b007/download?C_ID=$attachId"
        ApiRequestManager.getInstance().getRequest(authApiService, url,
            ResponseObserver(mContext, ResponseObserver.ResponseListener { jsonObject, success ->
                helper?.dismiss()
                if (success) {
                    // Takes everything from the last dot of the returned path, so a path ending in
                    // b.pdf adds ".pdf" to the stem set by the click; a path with no dot makes
                    // lastIndexOf return -1, and substring then throws.
                    downloadFileName =
                        downloadFileName + jsonObject.getString("data")
                            .substring(jsonObject.getString("data").lastIndexOf("."))
                    // The same data string supplies both the extension and the download URL.
                    downloadFile(jsonObject.getString("data"))
                }
            }))
    }

    private fun printContract(attachId: String, attachId1: String) {
        helper?.show(mContext)
        // With attachId "7" and an empty attachId1 the query is just C_ID=7; with attachId1 "3" it
        // also carries &C_A65200_C_ID=3.
        val url =
            "http://203.0.113.10:70/prod-api/api/crm/b007/print?C_ID=${attachId}${
                if (TextUtils.isEmpty(attachId1)) {
                    ""
                } else {
                    "&C_A65200_C_ID=$attachId1"
                }
            }"
        ApiRequestManager.getInstance().getRequest(authApiService, url,
            ResponseObserver(mContext, ResponseObserver.ResponseListener { jsonObject, success ->
                helper?.dismiss()
                if (success) {
                    // The toast only confirms that the server accepted the print request.
                    toastUtils?.show(mContext, "打印任务已执行")
                }
            }))
    }

    private fun openAgreement(
        attachId: String,
        type: String
    ) {
        helper?.show(mContext)
        val url =
            "http://203.0.113.10:70/prod-api/api/crm/b007/getAgreementUrl?C_ID=$attachId"
        ApiRequestManager.getInstance().getRequest(authApiService, url,
            ResponseObserver(mContext, ResponseObserver.ResponseListener { jsonObject, success ->
                helper?.dismiss()
                if (success) {
                    // Only the exact type "share" takes the share path; any other value opens the
                    // URL in GeneralWebActivity.
                    if ("share" == type) {
                        // The title joins pickupNo, customerName and pickupTime with dashes, each
                        // null becoming empty.
                        EnterpriseWeChatUtils().shareUrl(
                            mContext, jsonObject.getJSONObject("data").getString("url"),
                            "${pickupNo ?: ""}-${customerName ?: ""}-${pickupTime ?: ""}",
                            "接车单-契约锁电子签约"
                        )
                    } else {
                        // Carries the same URL and title as the share path, as extras passed to
                        // GeneralWebActivity.
                        val win = Intent(mContext, GeneralWebActivity::class.java)
                        win.putExtra("web_general_url", jsonObject.getJSONObject("data").getString("url"))
                        win.putExtra("form_type", "合同")
                        win.putExtra("remark", "${pickupNo ?: ""}-${customerName ?: ""}-${pickupTime ?: ""}")
                        win.putExtra("contractNum", "接车单-契约锁电子签约")
                        startActivity(win)
                    }
                }
            }))
    }

    private fun showContracts(response: MutableList<FileHistoryBean>) {
        // position in the click listener indexes into this same response list, so the adapter and
        // the handlers stay in step.
        historyAdapter = FileHistoryAdapter(R.layout.item_contract_list, response)
        binding?.pickupHistoryList?.layoutManager = LinearLayoutManager(
            mContext
        )
        binding?.pickupHistoryList?.adapter = historyAdapter
        // Only these four ids fire the child click listener below; other views in the row do not.
        historyAdapter?.addChildClickViewIds(R.id.btn_open_contract, R.id.downloadContract,R.id.btn_print,R.id.btn_share)
        historyAdapter?.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.btn_open_contract -> {
                    openAgreement(response[position].C_ID ?: "", "")
                }

                R.id.downloadContract -> {
                    // Builds the stem from the name plus the creation time with spaces, dashes and
                    // colons removed, so name "Form" and time "01-02 03:04" give "Form01020304".
                    downloadFileName =
                        response[position].C_NAME + (response[position].D_CREATE_TIME?.replace(
                            " ",
                            ""
                        )
                            ?.replace("-", "")?.replace(":", ""))
                    downloadContract(response[position].C_ID ?: "")
                }
                R.id.btn_print->{
                    // Printing goes through device selection first, so a row never calls
                    // printContract directly.
                    fetchDeviceList(response[position].C_ID ?: "")
                }
                R.id.btn_share->{
                    openAgreement(response[position].C_ID ?: "", "share")
                }
            }
        }
    }

    /**
     * Runs on the worker thread started in downloadFile and reports its outcome only through
     * handler, never touching views.
     */
    private fun writeStreamToFile(inputStream: InputStream?) {
        var outputStream: FileOutputStream? = null
        // For a null stream nothing is written and no message is sent, so the user sees neither
        // toast.
        if (inputStream != null) {
            val file = File(DownloadPaths.getMatchDir())
            if (!file.exists()) {
                file.mkdirs()
            }
            val fileName = File(DownloadPaths.getMatchDir(), downloadFileName ?: "")
            try {
                // The canonical path must lie inside the download directory, so a name such as
                // "../x" is rejected and lands in the catch, which sends the failure message.
                if (!fileName.canonicalPath.startsWith(file.canonicalPath + File.separator)) {
                    throw IOException("Invalid file name")
                }
                var len: Int
                outputStream = FileOutputStream(fileName)
                // Copies in 1024-byte chunks until read returns -1 at the end of the stream.
                val buffer = ByteArray(1024)
                while ((inputStream.read(buffer).also { len = it }) != -1) {
                    outputStream.write(buffer, 0, len)
                }
                outputStream.flush()
                outputStream.close()
                // Success is posted only after flush and close, so the handler opens a complete
                // file.
                val message = Message()
                message.what = 1
                handler.sendMessage(message)
            } catch (e: Exception) {
                val message = Message()
                message.what = 2
                handler.sendMessage(message)
                e.toString()
            } finally {
                // Both streams are closed here whatever happened; closing the output stream again
                // after success has no effect on a FileOutputStream.
                try {
                    inputStream.close()
                } catch (e: Exception) {
                    e.toString()
                }
                try {
                    outputStream?.close()
                } catch (e: Exception) {
                    e.toString()
                }
            }
        }
    }

    private fun downloadFile(url: String) {
        ApiRequestManager.getInstance().downloadFile(authApiService, url,
            object : Observer<ResponseBody> {
                private var disposable: Disposable? = null
                override fun onSubscribe(d: Disposable) {
                    disposable = d
                }

                override fun onNext(responseBody: ResponseBody) {
                    // The body is read on a new thread because reading its byte stream blocks.
                    Thread { writeStreamToFile(responseBody.byteStream()) }.start()
                }

                // Network errors show the failure toast directly, without going through the
                // handler.
                override fun onError(e: Throwable) {
                    toastUtils?.show(mContext, "下载失败")
                    disposable?.dispose()
                }

                override fun onComplete() {
                    disposable?.dispose()
                }
            })
    }

    /**
     * Binds each FileHistoryBean to item_contract_list, and the click wiring is set up in
     * showContracts.
     */
    private class FileHistoryAdapter(layoutResId: Int, data: MutableList<FileHistoryBean>?) :
        BaseQuickAdapter<FileHistoryBean, BaseViewHolder>(layoutResId, data) {
        override fun convert(
            holder:
            BaseViewHolder, item: FileHistoryBean
        ) {
            // The status text colour comes from LoadingData.getColor, keyed by C_STATUS_DD_ID, and
            // the button labels are set again on every bind.
            holder.setText(R.id.C_TYPE_DD_NAME, "合同类型:" + (item.C_NAME ?: "")).setText(
                R.id.ALTER_TIME,
                "创建时间:" + item.D_CREATE_TIME
            ).setText(R.id.C_CREATOR_NAME, "操作人:" + item.C_CREATOR_ROLENAME).setText(
                R.id.C_STATUS_DD_NAME,
                item.C_STATUS_DD_NAME
            )
                .setTextColor(
                    R.id.C_STATUS_DD_NAME,
                    context.resources.getColor(
                        LoadingData.getColor(
                            item.C_STATUS_DD_ID ?: ""
                        ),null
                    )
                )
                .setText(R.id.downloadContract, "下载")
            .setText(R.id.btn_print, "打印")
            .setText(R.id.btn_share, "分享")

        }
    }
}
