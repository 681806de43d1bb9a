package com.zentafen.mcr_s5.net

import com.zentafen.mcr_s5.network.DownloadPaths

/**
 * Download folder of the parts-quotation screens (ends with "/").
 */
object PathConfig {
    fun getDownloadPath(): String = DownloadPaths.matchDir
}
