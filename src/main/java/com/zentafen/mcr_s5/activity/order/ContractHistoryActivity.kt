/*
 * Shows a contract's file signing history and lets the user view, share, download, print or
 * re-sign each file. initApi loads the contract detail, keeps its display name and signer for
 * later share and view text, and passes the file list to setupFileList, whose adapter routes each
 * row's taps to the view, download, print and menu actions. A download takes two steps:
 * downloadContract asks for a server path and extends the shared fileName, then downloadFile
 * writes the body to disk on a worker thread and saveStream reports back through the main-thread
 * handler. Returning from the re-sign screen runs initApi again so the list reloads.
 */
package com.zentafen.mcr_s5.activity.order

import android.app.Dialog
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
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.activity.main.GeneralWebActivity
import com.zentafen.mcr_s5.bean.DeviceBean
import com.zentafen.mcr_s5.bean.FileHistoryBean
import com.zentafen.mcr_s5.bean.OrderFileBean
import com.zentafen.mcr_s5.bean.OrderListItemEntity
import com.zentafen.mcr_s5.binding.FileHistoryBinding
import com.zentafen.mcr_s5.custom.GridDialog
import com.zentafen.mcr_s5.custom.OrderFileDialog
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.DownloadPaths
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.EnterpriseWeChatUtils
import com.zentafen.mcr_s5.utils.GetEntityUtils
import com.zentafen.mcr_s5.utils.JsonUtils
import com.zentafen.mcr_s5.utils.LoadingData
import com.tencent.smtt.sdk.QbSdk
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.json.JSONObject
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

class ContractHistoryActivity : BaseActivity<FileHistoryBinding>() {

    /**
     * Read from the "C_ID" extra in initListener, used for the detail request and passed on when
     * re-signing.
     */
    private var contractId: String? = null
    private var s013Id: String? = null
    private var itemName: String? = null
    private var contractType: String? = null
    /**
     * contractName and signerName are filled by initApi and only read later when building share or
     * view text, so they stay null until the detail response arrives.
     */
    private var contractName: String? = null
    private var signerName: String? = null
    private var fileAdapter: FileAdapter? = null
    /**
     * Base name for the next download, set when the first row button is tapped and extended with
     * an extension by downloadContract; saveStream and the success branch of the handler both read
     * it, so one value is shared by all downloads.
     */
    private var fileName: String? = null
    /**
     * Assigned in initListener, so it must be set before the commit button can launch the re-sign
     * screen.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    /**
     * Any result from the launched screen, whatever its result code, reloads the contract detail
     * and rebuilds the list.
     */
    private val launcherCallBack = ActivityResultCallback<ActivityResult> {
        initApi()
    }
    /**
     * saveStream runs off the main thread and posts a what code here: 1 means the file was
     * written, and any other value means failure; both branches show UI, so they run on the main
     * looper.
     */
    private val handler: Handler = Handler(Looper.getMainLooper(),Handler.Callback {
        when (it.what) {
            1 -> {
                //提示下载成功
                toastUtils?.show(context!!,"下载成功,文件在" + DownloadPaths.matchDir + "目录下")
                // Opens the saved file by joining the download directory with the same fileName
                // that saveStream wrote to.
                QbSdk.openFileReaderListWithQBDownload(context, DownloadPaths.matchDir + fileName, null)
            }
            else -> {initAuthApi()}
        }
        return@Callback false
    })

    override fun inflateBinding(): FileHistoryBinding {
        return FileHistoryBinding.inflate(layoutInflater)
    }

    /**
     * Failure branch of the handler: shows the error toast and drops any messages still queued on
     * the handler.
     */
    private fun initAuthApi(){
        toastUtils?.show(context!!,"下载失败")
        handler.removeCallbacksAndMessages(null)
    }

    override fun initListener() {
        contractId = intent.getStringExtra("C_ID")
        resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult(),launcherCallBack)
        initApi()
    }

    override fun initView() {
        binding?.titleBar?.title?.text = "文件签署历史"
        contractType = intent.getStringExtra("C_TYPE_DD_ID")
        s013Id = intent.getStringExtra("s013Id")
        itemName = intent.getStringExtra("itemName")
        binding?.commitButton?.text = String.format("重新签署%s",itemName)
    }

    override fun initData() {
        binding?.commitButton?.setOnClickListener {

            // Only this contract type value opens the template screen; for other types the button
            // does nothing.
            if (contractType == "S013_C_TYPE_0006") {
                val intent = Intent(context, ContractTemplateActivity::class.java)
                intent.putExtra("C_ID", contractId)
                intent.putExtra("s013Id", s013Id)
                intent.putExtra("C_TYPE_DD_ID", contractType)
                intent.putExtra("itemName", itemName)
                // Launched through resultLauncher instead of startActivity so that coming back
                // triggers launcherCallBack and a reload.
                resultLauncher.launch(intent)
            }
        }
    }

    private fun initApi(){
        // The loading indicator is dismissed at the top of the response callback, before the
        // result check, so it also closes on failure.
        helper?.show(context)
        val contractDetailPath = "http://203.0.113.10:70/prod-api/api/crm/a420/info?C_ID=$contractId"
        ApiRequestManager.getInstance().getRequest(authApiService,contractDetailPath,ResponseObserver(context!!,object :
            ResponseObserver.ResponseListener {
            override fun onResponse(jsonObject: JSONObject, result: Boolean) {
                helper?.dismiss()
                if (!result) {return}
                // The "data" object is turned back into a string so JsonUtils can map it onto
                // OrderListItemEntity.
                val projectStr = jsonObject.getJSONObject("data").toString()

                val projectObj = JsonUtils.fromJsonObject(projectStr,OrderListItemEntity::class.java)
                // The display name is two name fields joined by a space.
                contractName = "${projectObj.C_A70600_C_NAME} ${projectObj.C_A49600_C_NAME}"
                // Null-checked calls along the nested chain leave signerName null if any level is
                // absent.
                signerName = projectObj.a801?.htPojo?.dzqGz?.C_JF_NAME
                // A new adapter is built on every load, so a reload replaces the list instead of
                // merging into it.
                setupFileList(projectObj.htList.toMutableList())
            }
        }))
    }

    private fun setupFileList(contractsList: MutableList<FileHistoryBean>) {
        fileAdapter = FileAdapter(R.layout.list_file_history_item, contractsList)
        binding?.fileHistoryList?.layoutManager = LinearLayoutManager(context)
        binding?.fileHistoryList?.adapter = fileAdapter
        // Only these four child views report taps; the listener below dispatches on the view id.
        fileAdapter?.addChildClickViewIds(
            R.id.fileHistoryItem,
            R.id.fileHistoryButton1,
            R.id.fileHistoryButton2,
            R.id.fileHistoryButton3
        )
        fileAdapter?.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                // A row tap opens the viewer with an empty type; a missing C_ID is passed as an
                // empty string.
                R.id.fileHistoryItem -> openContractView(contractsList[position].C_ID ?: "","")
                R.id.fileHistoryButton1 -> {
                    // Builds the download base name from C_NAME plus the creation time with
                    // spaces, hyphens and colons removed, so "YYYY-MM-DD hh:mm:ss" becomes
                    // "YYYYMMDDhhmmss"; the extension is added later in downloadContract.
                    fileName = contractsList[position].C_NAME + contractsList[position].D_CREATE_TIME?.replace(" ","")?.replace("-","")?.replace(":","")
                    downloadContract(contractsList[position].C_ID ?: "")
                }
                R.id.fileHistoryButton2 -> chooseDevice(contractsList[position].C_ID ?: "")
                R.id.fileHistoryButton3 -> {
                    // GridDialog reports the tapped title, and the when below matches on these
                    // same strings, so the two must stay identical.
                    val menu = arrayOf("分享","发起合同")
                    GridDialog(
                        context!!,
                        GetEntityUtils.getData(menu),
                        2,
                        object : GridDialog.GridItemListener{
                            override fun onGridItemClick(dialog: Dialog, isItem: Boolean, title: String) {
                                when (title) {
                                    "分享" -> {
                                        openContractView(contractsList[position].C_ID ?: "","share")
                                    }
                                    "发起合同" -> {
                                        val intent = Intent(context,OrderSignedContractActivity::class.java)
                                        intent.putExtra("contractId",contractsList[position].C_ID)
                                        // Only the first signatory's type and tenant name are
                                        // forwarded.
                                        intent.putExtra("contractFZFType",contractsList[position].signatoryList[0].type)
                                        intent.putExtra("contractFZFName",contractsList[position].signatoryList[0].tenantName)
                                        startActivity(intent)
                                    }
                                }
                                // The dialog closes after any tap, including titles not matched
                                // above.
                                dialog.dismiss()
                            }
                        }
                    ).show()
                }
            }
        }
    }

    /**
     * A type of "share" sends the returned view url to the sharing helper, and any other type
     * opens it in GeneralWebActivity; both use the last eight characters of contractId as the
     * contract number.
     */
    private fun openContractView(contractId: String,type: String) {
        helper?.show(context)
        ApiRequestManager.getInstance().getRequest(
            authApiService,
            "http://203.0.113.10:70/prod-api/api/crm/b007/view?C_ID=$contractId",
            ResponseObserver(context!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(jsonObject: JSONObject, result: Boolean) {
                    helper?.dismiss()
                    if (!result) {return}

                    if ("share" == type) {
                        val url = jsonObject.getJSONObject("data").getString("url")
                        // For example, a C_ID ending in "12345678" gives the number "12345678".
                        val contractNum = contractId.substring(contractId.length -8)
                        val content = "$contractName 合同\n签署方:$signerName"
                        EnterpriseWeChatUtils().shareUrl(
                            context!!,
                            url,
                            content,
                            "合同编号-$contractNum"
                        )
                    } else {
                        val intent = Intent(context,GeneralWebActivity::class.java)
                        intent.putExtra("web_general_url", jsonObject.getJSONObject("data").getString("url"))
                        intent.putExtra("form_type","合同")
                        intent.putExtra("remark", "$contractName 合同\n签署方:$signerName")
                        val contractNum = contractId.substring(contractId.length -8)
                        intent.putExtra("contractNum","合同编号-$contractNum")
                        startActivity(intent)
                    }


                }
            }))
    }

    /**
     * Asks the server for devices filtered by one fixed type code, then either prints directly or
     * lets the user pick a device.
     */
    private fun chooseDevice(contractId: String) {
        val bodyMap: MutableMap<String, String?> = HashMap()
        bodyMap["C_TYPE_DD_ID"] = "A65200_C_TYPE_0002"
        val body = RequestBody.create(MediaType.parse("application/json"), Gson().toJson(bodyMap))
        ApiRequestManager.getInstance().postRequest(
            authApiService,
            "http://203.0.113.10:70/prod-api/api/crm/a652/list",
            body,
            ResponseObserver(context!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(jsonObject: JSONObject, result: Boolean) {
                    if (!result) {return}
                    val deviceList = jsonObject.getJSONObject("data").getString("list")
                    val deviceArray =  JsonUtils.fromJsonList(deviceList, DeviceBean::class.java)
                    // Exactly one device prints without asking; zero or several devices open the
                    // picker dialog, which then gets an empty or a full list.
                    if (deviceArray.size == 1) {
                        //直接打印
                        doPrint(contractId, deviceArray[0].C_ID ?:"")
                    } else {
                        //让用户选择打印机
                        val data: MutableList<OrderFileBean> = ArrayList<OrderFileBean>()
                        // Copies each device's C_ID and C_NAME into an OrderFileBean so
                        // OrderFileDialog can list it; the choice comes back through
                        // PrintSelectListener.
                        for (i in deviceArray.indices) {
                            val item = OrderFileBean()
                            item.id = deviceArray[i].C_ID
                            item.name = deviceArray[i].C_NAME
                            data.add(item)
                        }
                        OrderFileDialog(context!!, data, PrintSelectListener(contractId)).show()
                    }
                }
            }))
    }

    private fun downloadContract(contractId: String) {
        helper?.show(context!!)
        ApiRequestManager.getInstance().getRequest(
            authApiService,
            "http://203.0.113.10:70/prod-api/api/crm/b007/download?C_ID=$contractId",
            ResponseObserver(context!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(jsonObject: JSONObject, result: Boolean) {
                    helper?.dismiss()
                    if (!result) {return}
                    // Appends the extension of the last segment of the server path: "dir/abc.pdf"
                    // adds ".pdf", while "dir/abc" with no dot adds nothing. Because this appends,
                    // fileName must have been set fresh by the row tap first.
                    fileName = fileName + jsonObject.getString("data").substringAfterLast("/").let { if ("." in it) "." + it.substringAfterLast(".") else "" }
                    // The same "data" string is then used as the download path.
                    downloadFile(jsonObject.getString("data"))
                }}),
        )
    }

    private fun downloadFile(filePath: String) {
        // The response body arrives in onNext and is written on a separate thread that onNext
        // starts.
        ApiRequestManager.getInstance().downloadFile(authApiService,filePath,object : Observer<ResponseBody>{
            private var disposable: Disposable? = null

            override fun onSubscribe(d: Disposable) {
                disposable = d
            }

            override fun onNext(responseBody: ResponseBody) {
                // saveStream reports success or failure through the handler, so nothing on this
                // thread touches the UI.
                Thread {
                    val inputStream = responseBody.byteStream()
                    saveStream(inputStream)
                }.start()
            }

            // The error toast is shown here directly, not through the handler.
            override fun onError(e: Throwable) {
                toastUtils?.show(context!!,"下载失败")
                disposable?.dispose()
            }

            override fun onComplete() {
                disposable?.dispose()
            }
        },)
    }

    /**
     * An empty deviceId means the print request carries only C_ID; otherwise the device id is
     * added as a second query parameter.
     */
    private fun doPrint(contractId: String,deviceId: String) {
        helper?.show(context!!)
        ApiRequestManager.getInstance().getRequest(
            authApiService,
            "http://203.0.113.10:70/prod-api/api/crm/b007/print?C_ID=" + contractId + if (TextUtils.isEmpty(deviceId)
                ) "" else "&C_A65200_C_ID=$deviceId",
            ResponseObserver(context!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(jsonObject: JSONObject, result: Boolean) {
                    helper?.dismiss()
                    if (!result) {return}
                    // Only a toast is shown; the list on screen is not changed.
                    toastUtils?.show(context!!,"打印任务已执行")

                }
            }))
    }

    /**
     * Writes the stream into DownloadPaths.matchDir under fileName, creating the directory first,
     * then posts what 1 on success or 2 on any exception; both streams are closed in finally
     * either way.
     */
    private fun saveStream(inputStream: InputStream?) {
        if (null == inputStream) {
            return
        }
        var fileOutputStream: FileOutputStream? = null
        val file = File(DownloadPaths.matchDir)
        if (!file.exists()) {
            file.mkdirs()
        }
        try {
            val fileDirectory = File(DownloadPaths.matchDir,fileName ?: "")
            // Rejects names that resolve outside the download directory, such as one containing
            // "../"; the IOException falls into the catch and posts the failure code.
            if (!isInsideDirectory(file, fileDirectory)) {
                throw IOException("Invalid file name: $fileName")
            }
            fileOutputStream = FileOutputStream(fileDirectory)
            // Copies in 1024-byte chunks until read returns -1.
            val buf = ByteArray(1024)
            var len: Int
            while (inputStream.read(buf).also { len = it } != -1) {
                fileOutputStream.write(buf, 0, len)
            }
            fileOutputStream.flush()
            // Also closed again in finally, where the second close has its own try.
            fileOutputStream.close()
            val message = Message()
            message.what = 1
            handler.sendMessage(message)
        } catch (e: Exception) {
            val message = Message()
            message.what = 2
            handler.sendMessage(message)
            e.toString()
        } finally {
            try {
                inputStream.close()
            } catch (e: Exception) {
                e.toString()
            }
            try {
                fileOutputStream?.close()
            } catch (e: Exception) {
                e.toString()
            }
        }
    }

    /**
     * Compares canonical paths so "." and ".." segments and links are resolved first. A separator
     * is added to the base so that a sibling such as "/x/dir2" does not count as inside "/x/dir",
     * because the prefix becomes "/x/dir/".
     */
    private fun isInsideDirectory(baseDir: File, target: File): Boolean {
        val basePath = baseDir.canonicalPath
        val prefix = if (basePath.endsWith(File.separator)) basePath else basePath + File.separator
        return target.canonicalPath.startsWith(prefix)
    }

    /**
     * An inner class so it can call doPrint; it remembers which contract the picker was opened
     * for.
     */
    private inner class PrintSelectListener(private val contractId: String) : OrderFileDialog.OnOrderFileSelectListener {
        override fun onSelect(item: OrderFileBean) {
            doPrint(contractId,item.id ?: "")
        }
    }

    /**
     * Binds each history entry to a row; the three buttons get fixed labels here, and their taps
     * are handled in setupFileList.
     */
    private class FileAdapter(layoutResId: Int, data: MutableList<FileHistoryBean>?) :
        BaseQuickAdapter<FileHistoryBean, BaseViewHolder>(layoutResId, data) {

        override fun convert(holder: BaseViewHolder, item: FileHistoryBean) {
            holder.setText(R.id.fileHistoryName,"合同类型:${item.C_NAME ?: ""}")
            holder.setText(R.id.fileHistoryDate,"创建时间:${item.D_CREATE_TIME}")
            holder.setText(R.id.fileHistoryCreator,"操作人:${item.C_CREATOR_ROLENAME}")
            holder.setText(R.id.fileHistoryStatus,item.C_STATUS_DD_NAME)
            // The status text color is looked up from the status id through LoadingData.getColor,
            // with a null id passed as an empty string.
            holder.setTextColor(R.id.fileHistoryStatus,context.resources.getColor(
                LoadingData.getColor(item.C_STATUS_DD_ID ?: ""), null))
            holder.setText(R.id.fileHistoryButton1,"下载")
            holder.setText(R.id.fileHistoryButton2,"打印")
            holder.setText(R.id.fileHistoryButton3,"更多操作")
        }
    }

}
