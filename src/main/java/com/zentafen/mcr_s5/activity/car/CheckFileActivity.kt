/*
 * Lets the user pick an office or text document from shared storage and returns its name and path
 * to the caller. initListener shows helper and starts a worker thread running initAuthApi. That
 * method queries MediaStore once per extension and appends a PDFFileInfo for every matching path
 * to fileList. When the scan ends it dismisses helper and posts message 1 to handler, whose
 * handleMessage runs initApi to bind fileList to a RecyclerView through FileAdapter. Tapping a row
 * ends the activity with result code 182.
 */
package com.zentafen.mcr_s5.activity.car

import android.annotation.SuppressLint
import android.content.Intent
import android.database.Cursor
import android.os.Handler
import android.os.Message
import android.provider.MediaStore
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.binding.FileListBinding
import com.zentafen.mcr_s5.bean.PDFFileInfo
import com.zentafen.mcr_s5.utils.PDFUtil
import java.io.File

class CheckFileActivity : BaseActivity<FileListBinding>() {
    private var adapter: FileAdapter? = null
    /**
     * Only the scan thread fills this list; the adapter and the click listener then read it. Rows
     * are grouped by extension, in the order of the formats array.
     */
    private val fileList: MutableList<PDFFileInfo> = mutableListOf()
    
    /**
     * The activity builds this field on the main thread, so the no-argument Handler is tied to the
     * main looper and initApi's view work runs there rather than on the scan thread.
     */
    @SuppressLint("HandlerLeak")
    private val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // the scan thread posts 1 once the file list is filled
            if (msg.what == 1) {
                initApi()
            }
        }
    }

    override fun createBinding(): FileListBinding {
        return FileListBinding.inflate(layoutInflater)
    }

    override fun initListener() {
        if (helper != null) {
            helper!!.show(context!!)
        }
        // The MediaStore queries and the per-file reads run off the main thread during the scan.
        val runnable = Runnable { initAuthApi() }
        Thread(runnable).start()
    }

    override fun initView() {
        findViewById<TextView>(R.id.headtoolbar_title).text = "选择文件"
    }

    private fun initAuthApi() {
        // Each pattern is a SQL LIKE suffix match, so "%.doc" does not catch report.docx, and each
        // longer extension needs its own entry.
        val formats = arrayOf("%.doc", "%.docx", "%.pdf", "%.xls", "%.xlsx", "%.ppt", "%.pptx", "%.txt")
        for (i in formats.indices) {
            val projection = arrayOf(
                MediaStore.Files.FileColumns._ID,
                MediaStore.Files.FileColumns.MIME_TYPE,
                MediaStore.Files.FileColumns.SIZE,
                MediaStore.Files.FileColumns.DATE_MODIFIED,
                MediaStore.Files.FileColumns.DATA
            )
            val selection = "(${MediaStore.Files.FileColumns.DATA} like '${formats[i]}')"
            val cursor: Cursor? = contentResolver.query(
                MediaStore.Files.getContentUri("external"),
                projection,
                selection,
                null,
                null
            )
            if (cursor != null) {
                val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)
                while (cursor.moveToNext()) {
                    val path = cursor.getString(columnIndex)
                    // PDFUtil turns each returned path into a PDFFileInfo, whose fields later feed
                    // the row text and the result intent.
                    val fileInfo = PDFUtil().getFileInfoFromFile(File(path))
                    fileList.add(fileInfo)
                    " pdf " + fileInfo.fileName
                }
            }
        }
        if (helper != null && helper!!.isShown) {
            helper?.dismiss()
        }
        handler.sendEmptyMessage(1)
    }

    private fun initApi() {
        adapter = FileAdapter(R.layout.car_file_list_layout, fileList as MutableList<PDFFileInfo>)
        findViewById<RecyclerView>(R.id.rl_file_list).layoutManager = LinearLayoutManager(context!!)
        findViewById<RecyclerView>(R.id.rl_file_list).adapter = adapter
        adapter?.addChildClickViewIds(R.id.rl_item)
        // position indexes fileList directly, and it matches the tapped row because the adapter
        // was built over that same list.
        adapter?.setOnItemChildClickListener { quickAdapter, childView, position ->
            if (childView.id == R.id.rl_item) {
                val intent = Intent()
                intent.putExtra("fileName", fileList[position].fileName)
                intent.putExtra("filePath", fileList[position].filePath)
                // typeName is echoed back unchanged from the starting intent's extra, alongside
                // the chosen file's name and path, under result code 182.
                intent.putExtra("typeName", this@CheckFileActivity.intent.getStringExtra("typeName"))
                setResult(182, intent)
                finish()
            }
        }
    }

    override fun initData() {
    }

    private inner class FileAdapter(layoutResId: Int, data: MutableList<PDFFileInfo>) : BaseQuickAdapter<PDFFileInfo, BaseViewHolder>(layoutResId, data) {
        override fun convert(holder: BaseViewHolder, item: PDFFileInfo) {
            holder.setText(R.id.tv_file_name, item.fileName)
            holder.setText(R.id.tv_file_size, PDFUtil().FormetFileSize(item.fileSize))
            holder.setText(R.id.tv_file_time, item.time)
            val name = item.fileName
            // Branches are tried in order and matched by substring, so .docx falls into the .doc
            // branch, .xlsx into .xls and .pptx into .ppt, while jpg and png names show the file
            // itself through Glide. A .txt name matches no branch, and the icon view is left as it
            // is.
            if (name?.contains(".jpg") == true || name?.contains(".png") == true) {
                val iv = File(item.filePath)
                Glide.with(this@CheckFileActivity.context!!).load(iv).into(holder.getView<ImageView>(R.id.iv_file_icon))
            } else if (name?.contains(".doc") == true) {
                holder.setImageResource(R.id.iv_file_icon, R.mipmap.pic_word)
            } else if (name?.contains(".pdf") == true) {
                holder.setImageResource(R.id.iv_file_icon, R.mipmap.pic_pdf)
            } else if (name?.contains(".xls") == true) {
                holder.setImageResource(R.id.iv_file_icon, R.mipmap.pic_excel)
            } else if (name?.contains(".ppt") == true) {
                holder.setImageResource(R.id.iv_file_icon, R.mipmap.pic_ppt)
            } else if (name?.contains(".wps") == true) {
                holder.setImageResource(R.id.iv_file_icon, R.mipmap.pic_word)
            }
        }
    }
}
