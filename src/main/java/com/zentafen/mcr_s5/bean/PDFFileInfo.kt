/*
 * Holds one file's details; fileSize starts at 0 and isSelect at false.
 */
package com.zentafen.mcr_s5.bean

class PDFFileInfo {
    var fileName: String? = null
    var fileSize: Long = 0
    var time: String? = null
    var filePath: String? = null
    var isSelect: Boolean = false
}
