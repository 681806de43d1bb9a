/*
 * Shows the signing history of one contract and lets each entry be downloaded, printed, shared or
 * previewed. initListener reads C_ID, registers the result launcher and calls initApi. The detail
 * response from initApi fills contractTitle, signerName and the RecyclerView. The re-sign button
 * picks a signing screen by contractType, and coming back from it reloads the list. A download
 * takes two requests: downloadContractFile resolves a file path and completes fileName, then
 * downloadFile streams the body on a worker thread into saveFile, which reports success or failure
 * to the main-thread handler.
 */
package com.zentafen.mcr_s5.activity.order

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.activity.main.GeneralWebActivity
import com.zentafen.mcr_s5.activity.order.file.GeneralTicketContractActivity
import com.zentafen.mcr_s5.activity.order.file.OrderFormalContractActivity
import com.zentafen.mcr_s5.activity.order.file.OrderOutboundFileActivity
import com.zentafen.mcr_s5.bean.DeviceBean
import com.zentafen.mcr_s5.bean.FileHistoryBean
import com.zentafen.mcr_s5.bean.OrderFileBean
import com.zentafen.mcr_s5.bean.OrderListItemEntity
import com.zentafen.mcr_s5.binding.FileHistoryBinding
import com.zentafen.mcr_s5.custom.OrderFileDialog
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.DownloadPaths
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.network.ResponseObserver.ResponseListener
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
import org.json.JSONObject

class FileHistoryActivity : BaseActivity<FileHistoryBinding>() {
    // 订单ID
    private var contractId: String? = null
    /**
     * Sent only to the formal contract screen as s013Id; read from the intent in initView.
     */
    private var formId: String? = null
    /**
     * Shown in the re-sign button label and forwarded to every signing screen.
     */
    private  var itemName:String? = null
    private var contractType:String? = null
    /**
     * Set by initApi from the detail response; used in the share text and in the preview screen's
     * remark.
     */
    private var contractTitle:String? = null
    /**
     * Signer name from the detail response; null whenever any link of the nested chain in initApi
     * is missing.
     */
    private var signerName:String? = null
    private var adapter: FileHistoryAdapter? = null
    /**
     * Shared between steps: the click handler sets the name part, downloadContractFile appends the
     * extension, and saveFile and onDownloadMessage both read it, so they use whatever the most
     * recently tapped item left here.
     */
    private var fileName:String? = null
    /**
     * Must be registered in initListener before onSignClick can launch anything.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    /**
     * Ignores the result code, so returning from a signing screen always reloads the history.
     */
    private val launcherCallback = ActivityResultCallback { result:ActivityResult->onLauncherResult(result) }

    /**
     * Bound to the main looper so that the toast and the file reader run on the UI thread,
     * although saveFile posts from a worker thread.
     */
    private val handler = Handler(
        Looper.getMainLooper(),
        Handler.Callback {
            msg: Message ->
            onDownloadMessage(msg)
        }
    )

    /**
     * Failure branch of a download, reached when onDownloadMessage gets any what other than 1:
     * shows a toast and drops anything still queued on the handler.
     */
    private fun initAuthApi() {
        toastUtils?.show(
            context!!,
            "下载失败"
        )
        handler.removeCallbacksAndMessages(null) // 清除所有的消息和回调
    }

    /**
     * Shows the loading helper and GETs the contract detail for contractId. On success it parses
     * the data object and takes the title and signer from it. It then rebuilds the list from
     * htList. On failure only the helper is dismissed. Runs at start and again after every
     * launched signing screen returns.
     */
    private fun initApi(){
        helper?.show(context)
        val endpoint = "http://203.0.113.10:70/prod-api/api/crm/a420/info?C_ID=${contractId}"
        //发起get请求
        ApiRequestManager.getInstance().getRequest(
            authApiService,
            endpoint,
            ResponseObserver(
                context!!,
                object : ResponseListener {
                    override fun onResponse(
                        jsonObject: JSONObject,
                        isSuccess: Boolean
                    ) {
                        helper?.dismiss()
                        if (isSuccess) {
                            val data = jsonObject.getJSONObject("data").toString()
                            val contractItem: OrderListItemEntity = JsonUtils.fromJsonObject(data, OrderListItemEntity::class.java)
                            // Joins the two name fields with one space, e.g. "A" and "B" become "A
                            // B".
                            contractTitle = contractItem.C_A70600_C_NAME +" "+ contractItem.C_A49600_C_NAME
                            signerName = contractItem.a801?.htPojo?.dzqGz?.C_JF_NAME
                            // Each call creates a fresh adapter, so a reload replaces the whole
                            // list rather than updating it.
                            setupRecyclerView(contractItem.htList.toMutableList())
                        }
                    }
                }
            )
        )
    }

    /**
     * Binds one history entry: type name (empty when null), creation time, creator role and status
     * text. The status colour resource comes from LoadingData keyed by the status id, with an
     * empty key when the id is null.
     */
    private class FileHistoryAdapter(layoutResId: Int, data: MutableList<FileHistoryBean>) :
        BaseQuickAdapter<FileHistoryBean, BaseViewHolder>(layoutResId, data) {

        override fun convert(holder: BaseViewHolder, item: FileHistoryBean) {
            // 合同类型名称
            holder.setText(R.id.title, "合同类型:${item.C_NAME ?: ""}")
            // 创建时间
            holder.setText(R.id.tv_create_time, "创建时间:${item.D_CREATE_TIME}")
            // 操作人
            holder.setText(R.id.tv_creator, "操作人:${item.C_CREATOR_ROLENAME}")
            // 状态
            holder.setText(R.id.tv_status, item.C_STATUS_DD_NAME)
            // Uses the two-argument getColor with a null theme.
            holder.setTextColor(R.id.tv_status, context.resources.getColor(
                LoadingData.getColor(item.C_STATUS_DD_ID ?: ""), null))
            // 下载按钮文本
            holder.setText(R.id.tvDownContract, "下载")
            // 打印按钮文本
            holder.setText(R.id.tvPrintContract, "打印")
            // 分享按钮文本
            holder.setText(R.id.tvShareContract, "分享")
        }
    }

    /**
     * Picks the signing screen from contractType. 0002 opens the formal contract screen with
     * s013Id. 0004 opens the outbound file screen. 0006 and 0007 both open the general ticket
     * screen and pass the type so it can tell them apart. Any other value, including null, does
     * nothing. Every branch goes through resultLauncher, so the list reloads on return.
     */
    private fun onSignClick(view: View) {
        when (contractType) {
            "S013_C_TYPE_0002" -> {
                val intent = Intent(context, OrderFormalContractActivity::class.java)
                intent.putExtra("s013Id", formId)
                intent.putExtra("C_ID", contractId)
                intent.putExtra("itemName", itemName)
                resultLauncher.launch(intent)
            }
            "S013_C_TYPE_0004" -> {
                val intent = Intent(context, OrderOutboundFileActivity::class.java)
                intent.putExtra("C_ID", contractId)
                intent.putExtra("C_TYPE_DD_ID", contractType)
                intent.putExtra("itemName", itemName)
                resultLauncher.launch(intent)
            }
            "S013_C_TYPE_0006" -> {
                val intent = Intent(context, GeneralTicketContractActivity::class.java)
                intent.putExtra("C_ID", contractId)
                intent.putExtra("C_TYPE_DD_ID", contractType)
                intent.putExtra("itemName", itemName)
                resultLauncher.launch(intent)
            }

            "S013_C_TYPE_0007" -> {
                val intent = Intent(context, GeneralTicketContractActivity::class.java)
                intent.putExtra("C_ID", contractId)
                intent.putExtra("C_TYPE_DD_ID", contractType)
                intent.putExtra("itemName", itemName)
                resultLauncher.launch(intent)
            }

        }
    }

    override fun inflateBinding(): FileHistoryBinding {
        return FileHistoryBinding.inflate(layoutInflater)
    }

    /**
     * Reads the type, form id and item name, and labels the button with 重新签署 followed by the item
     * name through format's %s.
     */
    override fun initView() {
        binding?.title?.title?.text = "文件签署历史"
        contractType = intent.getStringExtra("C_TYPE_DD_ID")
        formId = intent.getStringExtra("s013Id")
        itemName = intent.getStringExtra("itemName")
        binding?.orderCommit?.text = "重新签署%s".format(itemName)
    }



    /**
     * contractId is read here rather than in initView because initApi, called right after, builds
     * its endpoint from it.
     */
    override fun initListener() {
        // 初始化获取传递的参数
        // 从Intent中获取C_ID字符串
        contractId = intent.getStringExtra("C_ID")
        // AndroidX requires this registration before the activity is started, so this method must
        // run early in the lifecycle.
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), launcherCallback)
        initApi()
    }

    override fun initData() {
        // 重新签署按钮点击事件
        binding?.orderCommit?.setOnClickListener{ view: View -> this.onSignClick(view) }

    }

    /**
     * Installs an adapter over the given list and handles taps on four child views. The handler
     * indexes that same list by position, so the list must not be replaced without also replacing
     * the adapter.
     */
    private fun setupRecyclerView(contractsList: MutableList<FileHistoryBean>){
        adapter = FileHistoryAdapter(R.layout.item_contract_history, contractsList)
        // 设置线性布局管理器
        binding?.fileHistoryList?.layoutManager = LinearLayoutManager(context)
        // 设置合同历史列表的适配器
        binding?.fileHistoryList?.adapter = adapter
        // tvOnlinePreview is clickable here even though convert never sets its text.
        adapter?.addChildClickViewIds(R.id.tvOnlinePreview,R.id.tvDownContract,R.id.tvPrintContract,R.id.tvShareContract)

        // 给每个 Item 的子控件添加点击事件
        adapter?.setOnItemChildClickListener { _, view, position ->
            when(view.id){
                R.id.tvDownContract->{
                    // Name part of the download file: the type name plus the creation time with
                    // spaces, dashes and colons removed, e.g. name "X" and time "a-b c:d" give
                    // "Xabcd". The extension is added later in downloadContractFile.
                    fileName = contractsList[position].C_NAME +
                            contractsList[position].D_CREATE_TIME?.replace(" ","")
                                ?.replace("-","")
                                ?.replace(":","")
                    downloadContractFile(contractsList[position].C_ID?:"")
                }
                R.id.tvPrintContract->{
                    selectDeviceAndPrint(contractsList[position].C_ID?:"")
                }
                R.id.tvShareContract->{
                    // share makes openAgreement hand the URL to the share helper instead of
                    // opening the preview screen.
                    openAgreement(contractsList[position].C_ID?:"","share")
                }
                R.id.tvOnlinePreview->{
                    // An empty type string selects the in-app preview branch of openAgreement.
                    openAgreement(contractsList[position].C_ID?:"","")
                }
            }
        }

    }

    /**
     * 在选中的打印设备上打印合同
     */
    class DevicePrintListener(private val activity: FileHistoryActivity, private val s: String) :
        OrderFileDialog.OnOrderFileSelectListener {
        /**
         * Forwards the chosen device id, or empty when null, to printContract. With an empty id,
         * printContract leaves the device parameter out of the request.
         */
        override fun onItemSelected(item: OrderFileBean) {
            activity.printContract(
                s,
                item.id?:""
            )
        }
    }

    /**
     * what 1 means saveFile wrote the file: it shows the target directory and opens the match
     * directory path plus fileName in the QbSdk file reader. Any other what goes to initAuthApi.
     * Returning false lets the Handler's own handleMessage run too, which does nothing here
     * because it is not overridden.
     */
    private fun onDownloadMessage(message: Message): Boolean {
        if (message.what == 1) {
            toastUtils?.show(
                context!!,
                "下载成功,文件在" + DownloadPaths.getMatchDir() + "目录下"
            )
            // 使用腾讯文档预览文件
            QbSdk.openFileReaderListWithQBDownload(
                context,
                DownloadPaths.getMatchDir() + fileName,
                null
            )
        } else {
            initAuthApi()
        }
        return false
    }

    /**
     * Runs on the worker thread started in downloadFile. A null stream does nothing and sends no
     * message. Otherwise it creates the directory if needed, checks the target path, copies the
     * stream and posts what 1 on success or 2 on any exception.
     */
    private fun saveFile(inputStream: InputStream?) {
        inputStream?.let { inputStream1 ->
            val file = File(DownloadPaths.getMatchDir())
            if (!file.exists()) {
                file.mkdirs()
            }

            val outputFile = File(DownloadPaths.getMatchDir(), fileName?:"")
            var outputStream: FileOutputStream? = null
            try {
                val baseDir = file.canonicalFile
                // The trailing separator keeps a sibling such as /x/dir2 from passing as inside
                // /x/dir. For example, a fileName of ../a.pdf under /x/dir canonicalises to
                // /x/a.pdf, which does not start with /x/dir/, so the IOException leads to message
                // 2.
                val basePath = if (baseDir.path.endsWith(File.separator)) baseDir.path else baseDir.path + File.separator
                if (!outputFile.canonicalFile.path.startsWith(basePath)) {
                    throw IOException("Invalid file name: $fileName")
                }
                outputStream = FileOutputStream(outputFile)
                val buffer = ByteArray(1024)
                var bytesRead: Int
                // read returns -1 at end of stream; also assigns the count so that only the bytes
                // read from each 1024-byte chunk are written.
                while ((inputStream1.read(buffer).also { bytesRead = it }) != -1) {
                    outputStream.write(buffer, 0, bytesRead)
                }
                outputStream.flush()
                // Closed before posting success so the file is complete when the reader opens it.
                // The second close in finally then has no further effect.
                outputStream.close()
                val msg = Message()
                msg.what = 1
                handler.sendMessage(msg)
            } catch (e: Exception) {
                val msg = Message()
                msg.what = 2
                handler.sendMessage(msg)
                e.toString()
            } finally {
                // Both streams are closed on every path, and exceptions from closing are
                // swallowed.
                try {
                    inputStream1.close()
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

    /**
     * 选择打印设备并打印
     * @param contractId
     */
    private fun selectDeviceAndPrint(contractId:String) {

        val paramDatas: MutableMap<String, Any> =
            HashMap()
        // Asks the device list endpoint only for entries of this type id.
        paramDatas["C_TYPE_DD_ID"] = "A65200_C_TYPE_0002"

        val body = RequestBody.create(MediaType.parse("application/json"), Gson().toJson(paramDatas))
        //发起post请求
        ApiRequestManager.getInstance().postRequest(
            authApiService,
            "http://203.0.113.10:70/prod-api/api/crm/a652/list",
            body,
            ResponseObserver(
                context!!,
                object : ResponseListener {
                    override fun onResponse(
                        jsonObject: JSONObject,
                        isSuccess: Boolean
                    ) {
                        if (isSuccess) {
                            val data = jsonObject.getJSONObject("data").getString("list")
                            val deviceBeans:List<DeviceBean> = JsonUtils.fromJsonList(data, DeviceBean::class.java)!!
                            // With exactly one device it prints at once. Any other count, zero
                            // included, opens the chooser dialog.
                            if(deviceBeans.size == 1){
                                printContract(contractId, deviceBeans[0].C_ID ?: "")
                            }else{
                                // The dialog works on OrderFileBean, so each device's C_ID and
                                // C_NAME are copied into id and name.
                                val allData: MutableList<OrderFileBean> = ArrayList()

                                for (i in deviceBeans.indices) {
                                    val orderFileBean: OrderFileBean = OrderFileBean()
                                    orderFileBean.id = deviceBeans[i].C_ID
                                    orderFileBean.name = deviceBeans[i].C_NAME
                                    allData.add(orderFileBean)
                                }

                                OrderFileDialog(
                                    context!!,
                                    allData,
                                    DevicePrintListener(this@FileHistoryActivity,contractId)
                                ).show()
                            }

                        }
                    }
                }
            )
        )
    }

    private fun onLauncherResult(result: ActivityResult) {
        initApi()
    }

    // 下载合同文件
    private fun downloadFile(contractId: String) {
        // The second argument is the data string returned by downloadContractFile, not a contract
        // id. onNext hands the body stream to a new thread because saveFile does blocking file
        // I/O. The stored disposable is released on error or completion.
        ApiRequestManager.getInstance().downloadFile(authApiService,contractId,object : Observer<ResponseBody> {
            override fun onSubscribe(disposable: Disposable) {
                disposable.also { this.disposable = it }
            }

            override fun onNext(value: ResponseBody) {
                Thread { saveFile(value.byteStream()) }.start()
            }

            override fun onError(e: Throwable) {
                toastUtils?.show(context!!, "下载失败")
                disposable?.dispose()
            }

            override fun onComplete() {
                disposable?.dispose()
            }

            private var disposable: Disposable? = null
        })
    }

    /**
     * Shows the loading helper and asks the server for the file location of one history entry. On
     * success it appends that location's extension to fileName and downloads from that same
     * string.
     */
    private fun downloadContractFile(id: String){
        helper?.show(context!!)
        val endpoint = "http://203.0.113.10:70/prod-api/api/crm/b007/download?C_ID=${id}"
        //发起get请求
        ApiRequestManager.getInstance().getRequest(
            authApiService,
            endpoint,
            ResponseObserver(
                context!!,
                object : ResponseListener {
                    override fun onResponse(
                        jsonObject: JSONObject,
                        isSuccess: Boolean
                    ) {
                        helper?.dismiss()
                        if (isSuccess) {
                            // Takes the text after the last slash and keeps only its extension.
                            // For example …/files/abc.pdf adds .pdf, while a last segment with no
                            // dot adds nothing.
                            fileName = fileName+jsonObject.getString("data")
                                .substringAfterLast("/").let { if ("." in it) "." + it.substringAfterLast(".") else "" }
                            downloadFile(jsonObject.getString("data"))
                        }
                    }
                }
            )
        )
    }

    /**
     * Sends a print job for the entry. machineId is appended as C_A65200_C_ID only when it is
     * non-empty, so an empty id sends the request without a device.
     */
    private fun printContract(id: String, machineId: String?) {
        helper?.show(context!!)
        val endpoint = "http://203.0.113.10:70/prod-api/api/crm/b007/print?C_ID=${id}" +
                if (TextUtils.isEmpty(machineId)) "" else  "&C_A65200_C_ID=${machineId}"
        //发起get请求
        ApiRequestManager.getInstance().getRequest(
            authApiService,
            endpoint,
            ResponseObserver(
                context!!,
                object : ResponseListener {
                    override fun onResponse(
                        jsonObject: JSONObject,
                        isSuccess: Boolean
                    ) {
                        helper?.dismiss()
                        if (isSuccess) {
                            toastUtils?.show(
                                context!!,
                                "打印任务已执行"
                            )
                        }
                    }
                }
            )
        )
    }


    /**
     * Fetches the agreement URL for the entry. With type share it passes the URL, the title and
     * signer text, and a number built from the last eight characters of id to the share helper and
     * returns. Any other type opens GeneralWebActivity with the same values.
     */
    private fun openAgreement( id: String, type: String) {
        helper?.show(context)
        val endpoint = "http://203.0.113.10:70/prod-api/api/crm/b007/getAgreementUrl?C_ID=${id}"
        //发起get请求
        ApiRequestManager.getInstance().getRequest(
            authApiService,
            endpoint,
            ResponseObserver(
                context!!,
                object : ResponseListener {
                    override fun onResponse(
                        jsonObject: JSONObject,
                        isSuccess: Boolean
                    ) {
                        helper?.dismiss()
                        if (isSuccess) {
                            if("share" == type){
                                EnterpriseWeChatUtils().shareUrl(context!!,
                                    jsonObject.getJSONObject("data").getString("url"),
                                    contractTitle+" 合同\n"+"签署方:"+signerName,
                                    "合同编号-"+id.substring(id.length-8))
                                // Returns so that sharing does not also open the preview screen.
                                return
                            }
                            val intent = Intent(context, GeneralWebActivity::class.java)
                            intent.putExtra("web_general_url", jsonObject.getJSONObject("data").getString("url"))
                            intent.putExtra("form_type", "合同")
                            intent.putExtra("remark", contractTitle+" 合同\n"+"签署方:"+signerName)
                            intent.putExtra("contractNum","合同编号-"+id.substring(id.length-8))
                            startActivity(intent)
                        }
                    }
                }
            )
        )
    }
}
