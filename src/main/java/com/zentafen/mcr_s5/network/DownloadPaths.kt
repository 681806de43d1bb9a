package com.zentafen.mcr_s5.network

import android.os.Environment

/**
 * Folders the app writes to; each ends with "/" so callers can append a file name.
 */
object DownloadPaths {
    /** Downloaded contracts, quotations and APKs (the same "match" folder SaveImplTimeLogs uses). */
    @JvmField
    val matchDir: String =
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).path + "/match/"

    /** Photos taken for upload and scanning. */
    @JvmField
    val imageDir: String = matchDir + "image/"

    /** Output of the Durban crop step. */
    @JvmField
    val xcrmDir: String = matchDir + "xcrm/"

    fun getMatchDir(): String = matchDir

    fun getImageDir(): String = imageDir
}
