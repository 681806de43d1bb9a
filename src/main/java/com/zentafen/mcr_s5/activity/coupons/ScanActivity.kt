/*
 * Runs a camera barcode scanner. The activity owns the preview surface and the camera driver,
 * while a CaptureActivityHandler, created once the camera opens, does the decoding and delivers
 * results to handleDecode. The camera opens only when the activity is resumed and the surface
 * exists: onResume opens it directly if the surface is already there, and otherwise waits for
 * surfaceCreated. onPause stops the handler and closes the driver, so the next resume starts
 * fresh. Decoded text containing "APP" starts QuotationLoginActivity, any other non-empty text
 * goes back to the caller, and both cases close the scanner.
 */
package com.zentafen.mcr_s5.activity.coupons

import android.content.Intent
import android.graphics.Bitmap
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Vibrator
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.widget.Toast
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.activity.main.QuotationLoginActivity
import com.zentafen.mcr_s5.binding.ScannerBinding
import com.zentafen.mcr_s5.utils.zxing.camera.CameraManager
import com.zentafen.mcr_s5.utils.zxing.decoding.CaptureActivityHandler
import com.zentafen.mcr_s5.utils.zxing.decoding.InactivityTimer
import com.zentafen.mcr_s5.utils.zxing.view.ViewfinderView
import java.io.IOException
import java.util.Vector

class ScanActivity : BaseActivity<ScannerBinding>(), SurfaceHolder.Callback {


    /**
     * Null while the camera is closed; onPause clears it so that openCamera builds a new one on
     * the next open.
     */
    private var captureHandler: CaptureActivityHandler? = null
    /**
     * Tracks whether the preview surface exists; only the surface callbacks and initListener
     * change it.
     */
    private var hasSurface = false
    private var decodeFormats: Vector<BarcodeFormat>? = null
    private var characterSet: String? = null
    private var inactivityTimer: InactivityTimer? = null
    private var mediaPlayer: MediaPlayer? = null
    private var playBeep = false
    private var vibrate = false
    /**
     * Vibration lasts 200 ms, and the beep plays at 0.10 of full player volume.
     */
    private val VIBRATE_DURATION = 200L
    private val BEEP_VOLUME = 0.10f

    override fun createBinding(): ScannerBinding {
        return ScannerBinding.inflate(layoutInflater)
    }

    override fun initView() {

    }

    override fun initData() {
        binding?.backIcon?.setOnClickListener { finish() }
    }

    /**
     * CameraManager.init must succeed before the get() calls in onResume and onPause; any failure
     * here shows a toast asking for camera permission.
     */
    override fun initListener() {
        try {
            CameraManager.init(application)
            hasSurface = false
            inactivityTimer = InactivityTimer(this)
        } catch (e: Exception) {
            Toast.makeText(this, "请开启照相权限！", Toast.LENGTH_SHORT).show()
            e.printStackTrace()
        }
    }

    /**
     * Public, so that other code can make the viewfinder overlay redraw itself.
     */
    fun initAuthApi() {
        binding?.viewfinder?.drawViewfinder()
    }

    /**
     * Returns the current decode handler, or null while the camera is closed.
     */
    fun initApi(): Handler? {
        return captureHandler
    }

    fun getViewfinderView(): ViewfinderView? {
        return binding?.viewfinder
    }

    override fun onDestroy() {
        try {
            inactivityTimer?.shutdown()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        try {
            // The handler is stopped and dropped before the driver closes, so no decoding runs
            // against a closed camera.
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
            val surfaceView = findViewById<SurfaceView>(R.id.preview_view)
            val surfaceHolder = surfaceView.holder
            // A surface that survived the pause gets no new surfaceCreated call, so the camera is
            // opened here directly.
            if (hasSurface) {
                openCamera(surfaceHolder)
            } else {
                surfaceHolder.addCallback(this)
                // Older Android versions need push buffers for a camera preview; later versions
                // ignore this setting.
                surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS)
            }
            // These nulls are what openCamera passes to a newly built decode handler.
            decodeFormats = null
            characterSet = null
            playBeep = false
            val audioService = getSystemService(AUDIO_SERVICE) as AudioManager
            // Any ringer mode other than normal turns the beep off.
            if (audioService.ringerMode != AudioManager.RINGER_MODE_NORMAL) {
                playBeep = false
            }
            // initBeepSound builds a player only when the beep is on and no player exists yet, so
            // a player is never created twice.
            initBeepSound()
            vibrate = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initBeepSound() {
        if (playBeep && mediaPlayer == null) {
            volumeControlStream = AudioManager.STREAM_MUSIC
            mediaPlayer = MediaPlayer()
            mediaPlayer?.setAudioStreamType(AudioManager.STREAM_MUSIC)
            mediaPlayer?.setOnCompletionListener(beepListener)
            // The beep is a raw resource stored inside the package, so its offset and length are
            // passed along with the descriptor; the descriptor is closed once the player holds the
            // data.
            val file = resources.openRawResourceFd(R.raw.beep)
            try {
                mediaPlayer?.setDataSource(
                    file.fileDescriptor,
                    file.startOffset,
                    file.length
                )
                file.close()
                mediaPlayer?.setVolume(BEEP_VOLUME, BEEP_VOLUME)
                mediaPlayer?.prepare()
            } catch (e: IOException) {
                mediaPlayer = null
                e.printStackTrace()
            }
        }
    }

    private fun playBeepAndVibrate() {
        try {
            if (playBeep && mediaPlayer != null) {
                mediaPlayer?.start()
            }
            if (vibrate) {
                val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
                vibrator.vibrate(VIBRATE_DURATION)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Rewinds after each play so the next start() plays the beep from the beginning.
     */
    private val beepListener = MediaPlayer.OnCompletionListener { mediaPlayer -> mediaPlayer.seekTo(0) }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {

    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        // The guard stops repeated surface callbacks from reopening an open camera.
        if (!hasSurface) {
            hasSurface = true
            openCamera(holder)
        }
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        // The next onResume then waits for surfaceCreated instead of opening the camera itself.
        hasSurface = false
    }

    private fun openCamera(surfaceHolder: SurfaceHolder) {
        try {
            // If the driver fails to open, the method returns without a handler, so nothing
            // decodes until the next open attempt.
            CameraManager.get().openDriver(surfaceHolder)
        } catch (ioe: IOException) {
            ioe.printStackTrace()
            return
        } catch (ioe: RuntimeException) {
            ioe.printStackTrace()
            return
        }
        if (captureHandler == null) {
            captureHandler = CaptureActivityHandler(this, decodeFormats, characterSet)
        }
    }

    /**
     * Resets the inactivity timer, gives feedback, then routes the text; the !! throws if
     * InactivityTimer was never created because initListener failed.
     */
    fun handleDecode(result: Result, barcode: Bitmap?) {
        inactivityTimer!!.onActivity()
        playBeepAndVibrate()
        val resultText = result.text
        // Empty text only shows a toast, and the scanner stays open.
        if (resultText == "") {
            Toast.makeText(this, "结果为空,重新扫描", Toast.LENGTH_SHORT).show()
        } else {

            "结果==$resultText"

            // The check is case-sensitive and matches anywhere in the text, so "xAPPy" matches but
            // "app" does not.
            if (resultText.contains("APP")){
                val intent = Intent(context, QuotationLoginActivity::class.java)
                intent.putExtra("result", resultText)
                startActivity(intent)
            } else {
                val intent = Intent()
                val bundle = Bundle()
                bundle.putString("result", resultText)
                intent.putExtras(bundle)
                // Returns the text under the "result" extra with result code 99999.
                setResult(99999, intent)
            }
            // Both branches close the scanner, including after starting the login screen.
            finish()
        }
    }
}
