package com.zentafen.mcr_s5.utils

import com.zentafen.mcr_s5.bean.PDFFileInfo
import java.io.File
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 本地文件信息（名称、大小、修改时间、路径）与文件大小格式化
 */
class PDFUtil {

    fun getFileInfoFromFile(file: File): PDFFileInfo {
        val fileInfo = PDFFileInfo()
        fileInfo.fileName = file.name
        fileInfo.filePath = file.path
        fileInfo.fileSize = file.length()
        fileInfo.time = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(file.lastModified()))
        return fileInfo
    }

    /** 字节数转 B/KB/MB/GB */
    fun FormetFileSize(fileS: Long): String {
        val df = DecimalFormat("#.00")
        return when {
            fileS <= 0 -> "0B"
            fileS < 1024 -> df.format(fileS.toDouble()) + "B"
            fileS < 1048576 -> df.format(fileS.toDouble() / 1024) + "KB"
            fileS < 1073741824 -> df.format(fileS.toDouble() / 1048576) + "MB"
            else -> df.format(fileS.toDouble() / 1073741824) + "GB"
        }
    }
}
