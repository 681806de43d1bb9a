/*
 * Lists recording files whose names contain the phone number passed in the intent, newest first,
 * and lets the user upload one of them. The files come from a directory that is chosen from
 * Applacations.appKey. initView reads the id and phone number from the intent, and then
 * initListener picks the directory. initApi must run before initAuthApi, because it creates
 * fileAdapter over the shared audioFiles list that initAuthApi fills. Tapping an item's upload
 * button asks for confirmation, then sends that file as multipart data with the id, and on success
 * the activity finishes with result code 208.
 */
package com.zentafen.mcr_s5.activity.main

import android.app.Dialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zentafen.mcr_s5.Applacations
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.binding.AutoFilesBinding
import com.zentafen.mcr_s5.custom.ButtonDialog
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.CallRecordingPaths
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.CalendarUtils
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONObject
import java.io.File
import java.io.FilenameFilter
import java.util.Arrays

class UploadAutoActivity : BaseActivity<AutoFilesBinding>() {
    private var phoneNumber: String = ""
    private var audioId: String = ""
    /**
     * This default is kept whenever appKey matches none of the when branches below.
     */
    private var storagePath: String = CallRecordingPaths.miuiRecordDir
    private var fileAdapter: FileListAdapter? = null
    /**
     * Shared by the adapter and the click handler, so an adapter position indexes straight into
     * this list.
     */
    private val audioFiles: MutableList<File> = mutableListOf()


    override fun initView() {
        binding?.title?.title?.text ="选择录音文件上传"
        // A missing extra becomes an empty string rather than null.
        audioId = intent.getStringExtra("audioId")?:""
        phoneNumber = intent.getStringExtra("phoneNumber")?:""
    }



    override fun initListener() {
        // Only the listed keys change storagePath; any other value leaves the field's initial
        // directory in place.
        var marker =  Applacations.appKey
        when(marker){
            "小米"-> {
                storagePath = CallRecordingPaths.miuiRecordDir
            }
            "华为" -> {
                storagePath = CallRecordingPaths.soundsCallRecordDir
            }
            "OPPO","一加" -> {
                storagePath = CallRecordingPaths.musicCallRecordingsDir
            }
            "魅族" -> {
                storagePath = CallRecordingPaths.recorderCallDir
            }
            "三星" -> {
                storagePath = CallRecordingPaths.recordingsCallDir
            }
            "VIVO" -> {
                storagePath = CallRecordingPaths.recordingsRecordCallDir
            }
        }
        // If initAuthApi ran first, fileAdapter would still be null and its setList call would be
        // skipped.
        initApi()
        initAuthApi()
    }

    private fun initAuthApi() {
        val parentDir = File(storagePath)
        // A missing directory, or listFiles returning null, gives an empty array, so the list
        // stays empty.
        val files = if (parentDir.exists()) {
            val fileFilter = FilenameFilter { _, name -> matchesPhoneFile(name) }
            parentDir.listFiles(fileFilter) ?: emptyArray()
        } else {
            emptyArray()
        }
        // Sorts by lastModified, newest first. Because o2 is compared to o1, a file at 2000 ms
        // comes before one at 1000 ms, and a null entry counts as 0.
        Arrays.sort(files, Comparator { o1, o2 ->
            if (o2?.lastModified() == o1?.lastModified()) {
                0
            } else {
                java.lang.Long.valueOf(o2?.lastModified() ?: 0L)
                    .compareTo(o1?.lastModified() ?: 0L)
            }
        })
        // Appends to whatever audioFiles already holds, since the list is not cleared first.
        for (i in files) {
            audioFiles.add(i)
        }
        fileAdapter?.setList(audioFiles)

    }

    private fun initApi() {
        fileAdapter = FileListAdapter(R.layout.item_auto_files, audioFiles)
        binding?.run {
            rcvAutoFiles.layoutManager = LinearLayoutManager(context)
            rcvAutoFiles.adapter = fileAdapter
        }
        // Child clicks fire only for views registered here, and the listener still checks the view
        // id.
        fileAdapter?.addChildClickViewIds(R.id.btn_upload)
        fileAdapter?.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.btn_upload){
                val buttonDialog =
                    ButtonDialog(context!!, "是否上传${audioFiles[position].name}?", object :
                        ButtonDialog.OnResultListener {
                        override fun onResult(dialog: Dialog, bool: Boolean) {
                            if (bool) {
                                // Looks the file up again by position when the user confirms.
                                uploadFile(audioFiles[position].path,audioId)
                            }
                            dialog.dismiss()
                        }
                    })
                buttonDialog.show()
            }

        }

    }




    private fun matchesPhoneFile(phoneNumber: String?): Boolean {
        var filteredNumber = phoneNumber
        // Underscores and spaces are removed before matching. For example, "12_34 56.amr" becomes
        // "123456.amr", which contains the number "3456".
        filteredNumber = filteredNumber?.replace("_", "")?.replace(" ", "") // 去除特殊字符
        return filteredNumber != null && filteredNumber.contains(this.phoneNumber)

    }


    private fun uploadFile(filePath: String, cId: String) {
        val file = File(filePath)

        // Wraps the whole file as the form field "file", keeping the file's own name.
        val requestFile: RequestBody =
            RequestBody.create(MediaType.parse("multipart/form-data"), file)
        val filePart: MultipartBody.Part =
            MultipartBody.Part.createFormData("file", file.name, requestFile)

        ApiRequestManager.instance.uploadFileWithCId(
            authApiService!!,
            "http://203.0.113.10:70/prod-api/api/crm/a831/upload",
            cId,
            filePart,
            ResponseObserver(context!!, object : ResponseObserver.ResponseListener {
                // Only success is acted on, so a failed upload leaves the activity open.
                override fun onResponse(jsonObject: JSONObject, success: Boolean) {
                    if (success) {
                        toastUtils?.show(context!!,"录音文件上传成功")
                        finishWithResultCode(208)
                    }
                }
            })
        )
    }


    /**
     * Binds each File's name and its formatted last-modified time to the item layout.
     */
    private class FileListAdapter(layoutResId: Int,data: MutableList<File>?): BaseQuickAdapter<File, BaseViewHolder>(layoutResId, data){
        override fun convert(holder: BaseViewHolder, item: File) {
            with(holder){
                setText(R.id.tv_file_name, item.name)
                setText(R.id.tv_date, CalendarUtils.getDateTime(item.lastModified()))
            }
        }
    }


    override fun initData() {
    }

    override fun inflateBinding(): AutoFilesBinding {
        return AutoFilesBinding.inflate(layoutInflater)
    }
}
