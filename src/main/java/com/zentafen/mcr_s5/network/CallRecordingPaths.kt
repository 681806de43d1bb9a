package com.zentafen.mcr_s5.network

import android.os.Environment

/**
 * Where each phone maker's dialler keeps call recordings (UploadAutoActivity picks one by brand).
 */
object CallRecordingPaths {
    private val root: String = Environment.getExternalStorageDirectory().path

    /** 小米 */
    val miuiRecordDir: String = "$root/MIUI/sound_recorder/call_rec/"

    /** 华为 */
    val soundsCallRecordDir: String = "$root/Sounds/CallRecord/"

    /** OPPO, 一加 */
    val musicCallRecordingsDir: String = "$root/Music/Recordings/Call Recordings/"

    /** 魅族 */
    val recorderCallDir: String = "$root/Recorder/call/"

    /** 三星 */
    val recordingsCallDir: String = "$root/Recordings/Call/"

    /** VIVO */
    val recordingsRecordCallDir: String = "$root/Recordings/Record/Call/"
}
