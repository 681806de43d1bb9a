/*
 * Runs a camera barcode scan in a fragment and returns the decoded text to the hosting activity.
 * initData sets up CameraManager and the inactivity timer. onResume opens the camera at once if
 * the preview surface still exists, or otherwise waits for surfaceCreated. openCamera then starts
 * a CaptureFragmentHandler, which getHandler exposes. handleDecode takes a decoded Result, beeps
 * and vibrates, and finishes the activity with the text, while onPause stops the handler and
 * closes the camera.
 */
package com.zentafen.mcr_s5.capture

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Vibrator
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.widget.Toast
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.base.BaseFragment
import com.zentafen.mcr_s5.binding.ScanCaptureBinding
import com.zentafen.mcr_s5.utils.zxing.camera.CameraManager
import com.zentafen.mcr_s5.utils.zxing.decoding.CaptureFragmentHandler
import com.zentafen.mcr_s5.utils.zxing.decoding.InactivityTimer
import com.zentafen.mcr_s5.utils.zxing.view.ViewfinderView
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import java.io.IOException
import java.util.Vector

class CaptureFragment : BaseFragment<ScanCaptureBinding>(), SurfaceHolder.Callback {

    /**
     * This is null until openCamera succeeds and null again after onPause, so getHandler returns
     * null during those times.
     */
    private var captureHandler: CaptureFragmentHandler? = null
    /**
     * It is true only while the preview surface exists: surfaceCreated sets it, and
     * surfaceDestroyed and initData clear it.
     */
    private var cameraReady = false
    private var decodeFormats: Vector<BarcodeFormat>? = null
    private var characterSet: String? = null
    private var inactivityTimer: InactivityTimer? = null
    private var mediaPlayer: MediaPlayer? = null
    private var playBeep = false
    private var vibrate = false
    /**
     * The MediaPlayer volume for each channel, on a scale where 1.0 is full volume.
     */
    private val beepVolume = 0.1f
    private val vibrateDuration = 200L

    // 初始化扫描成功提示音
    private fun initBeepSound() {
        // The player is built at most once, and later resumes reuse it as long as mediaPlayer
        // stays non-null.
        if (playBeep && mediaPlayer == null) {
            // Lets the hardware volume keys adjust the music stream that the beep plays on.
            activity?.volumeControlStream = AudioManager.STREAM_MUSIC
            mediaPlayer = MediaPlayer()
            mediaPlayer?.setAudioStreamType(AudioManager.STREAM_MUSIC)
            mediaPlayer?.setOnCompletionListener(completionListener)
            val file = resources.openRawResourceFd(R.raw.beep)
            try {
                mediaPlayer?.setDataSource(file.fileDescriptor, file.startOffset, file.length)
                file.close()
                mediaPlayer?.setVolume(beepVolume, beepVolume)
                mediaPlayer?.prepare()
            } catch (e: IOException) {
                // Dropping the player after a load error makes playBeepAndVibrate skip the sound.
                mediaPlayer = null
                e.printStackTrace()
            }
        }
    }

    /**
     * Rewinding after each play lets the next start() play the beep from the beginning.
     */
    private val completionListener =
        MediaPlayer.OnCompletionListener { mediaPlayer -> mediaPlayer.seekTo(0) }


    /**
     * 播放Beep并震动
     */
    private fun playBeepAndVibrate() {
        // Any failure, including a null vibrator reaching !!, is caught and printed, so
        // handleDecode still goes on to deliver the result.
        try {
            if (playBeep && mediaPlayer != null) {
                mediaPlayer?.start()
            }
            if (vibrate) {
                val vibrator = context?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
                vibrator!!.vibrate(vibrateDuration)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initData() {
        try {
            // A failure here shows a toast asking for camera permission and leaves inactivityTimer
            // null.
            CameraManager.init(context)
            cameraReady = false
            inactivityTimer = InactivityTimer(activity)
        } catch (e: Exception) {
            Toast.makeText(context!!, "请开启照相权限！", Toast.LENGTH_SHORT).show()
            e.printStackTrace()
        }
    }

    override fun initListener() {

        binding?.backIcon?.setOnClickListener { onCancelClick() }
    }


    override fun initView() {

    }

    fun initBasicApiService() {
        binding?.viewfinderView?.drawViewfinder()
    }

    fun getHandler(): Handler? {
        return captureHandler
    }

    fun getViewfinderView(): ViewfinderView? {
        return binding?.viewfinderView
    }

    override fun onDestroy() {
        try {
            inactivityTimer?.shutdown()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onPause() {
        super.onPause()
        try {
            // The handler is stopped and cleared before the camera closes, so openCamera builds a
            // new one on the next resume.
            if (captureHandler != null) {
                captureHandler?.quitSynchronously()
                captureHandler = null
            }
            CameraManager.get().closeDriver()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            val surfaceView =
                (activity?.findViewById<View>(R.id.surface_view)) as SurfaceView
            val holder = surfaceView.holder
            // A surface that survived the pause is used at once, and otherwise registering the
            // callback defers opening until surfaceCreated.
            if (cameraReady) {
                openCamera(holder)
            } else {
                holder.addCallback(this)
                holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS)
            }
            decodeFormats = null
            characterSet = null
            playBeep = false
            val audioManager = context?.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            if (audioManager.ringerMode != AudioManager.RINGER_MODE_NORMAL) {
                playBeep = false
            }
            initBeepSound()
            vibrate = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {

    }

    override fun surfaceCreated(surfaceHolder: SurfaceHolder) {
        if (!cameraReady) {
            cameraReady = true
            openCamera(surfaceHolder)
        }
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        // Clearing the flag makes the next onResume wait for a new surface instead of opening the
        // camera on a destroyed one.
        cameraReady = false
    }

    override fun createBinding(): ScanCaptureBinding {
        return ScanCaptureBinding.inflate(layoutInflater)
    }

    private fun openCamera(surfaceHolder: SurfaceHolder) {
        try {
            // On an I/O or runtime failure, the method returns before any handler is created.
            CameraManager.get().openDriver(surfaceHolder)
        } catch (ioe: IOException) {
            ioe.printStackTrace()
            return
        } catch (e: RuntimeException) {
            e.printStackTrace()
            return
        }
        if (captureHandler == null) {
            captureHandler = CaptureFragmentHandler(this, decodeFormats, characterSet)
        }
    }


    fun handleDecode(rawResult: Result, bitmap: Bitmap?) {
        // The timer must already exist from initData, because the !! throws if it is null.
        inactivityTimer!!.onActivity()
        playBeepAndVibrate()
        val resultString = rawResult.text
        // Empty text only shows a toast and leaves the activity open.
        if (resultString == "") {
            Toast.makeText(context!!, "结果为空,重新扫描", Toast.LENGTH_SHORT).show()
        } else {
            val intent = Intent()
            val bundle = Bundle()
            // The caller gets the text under "result" with "searchType" set to "4", sent with
            // result code 192 before the activity closes.
            bundle.putString("result", resultString)
            bundle.putString("searchType", "4")
            intent.putExtras(bundle)
            activity?.setResult(192, intent)
            activity?.finish()
        }
    }

    private fun onCancelClick() {

        // The back icon closes the activity without setting a result.
        activity?.finish()
    }
}
