/*
 * Runs a camera screen that waits until the device is held still, takes a photo, uploads it for
 * recognition and hands the recognised vehicle data back to the hosting activity as its result.
 * initData binds the CameraX preview, analysis and capture use cases to this fragment's lifecycle
 * and starts an orientation listener and a gyroscope listener. A still reading schedules
 * takePhoto; PhotoSaveCallback then writes a shrunken JPEG copy and passes it to uploadImage,
 * whose response either finishes the activity with result code 192 or re-registers the gyroscope
 * listener for another attempt. The album picker and the manual-entry dialog are alternative paths
 * that pause the gyroscope listener while they are open.
 */
package com.zentafen.mcr_s5.capture

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.OrientationEventListener
import android.webkit.MimeTypeMap
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.MeteringPoint
import androidx.camera.core.MeteringPointFactory
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import com.zentafen.mcr_s5.binding.CameraBinding2
import com.zentafen.mcr_s5.custom.TextInputDialog
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.DownloadPaths
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.base.BaseFragment
import com.zentafen.mcr_s5.utils.Tools
import com.yanzhenjie.album.Action
import com.yanzhenjie.album.Album
import com.yanzhenjie.album.AlbumFile
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.ArrayList
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.roundToInt
import org.json.JSONObject

/**
 * mType picks the prompts, the input check, the upload type and which result extras are sent; the
 * branches here handle "1", "2" and "3".
 */
class CameraSearchFragment(private var mType: String = "2") :
    BaseFragment<CameraBinding2?>() {

    private var imageAnalysis: ImageAnalysis? = null
    private var imageCapture: ImageCapture? = null
    private var executor: ExecutorService? = null
    private var savePath: String? = null
    private var preview: Preview? = null

    /**
     * Set by takePhoto and read back by PhotoSaveCallback to rebuild the compressed copy's file
     * name, so one capture must finish before the next one starts.
     */
    private var timestamp: String = ""
    private var cameraProvider: ProcessCameraProvider? = null
    private var camera: Camera? = null
    private var orientationListener: OrientationEventListener? = null
    private lateinit var sensorManager: SensorManager
    private lateinit var sensor: Sensor
    private lateinit var mySensorEventListener: SensorListener

    override fun createBinding(): CameraBinding2? {
        return CameraBinding2.inflate(layoutInflater)
    }

    /**
     * Gets the process camera provider asynchronously and, once it is ready, binds the back camera
     * with preview, analysis and capture use cases; camera and imageCapture stay null until that
     * callback has run.
     */
    @SuppressLint("RestrictedApi")
    private fun initBasicApiService() {
        executor = Executors.newSingleThreadExecutor()
        val cameraProviderFuture = ProcessCameraProvider.getInstance(mContext!!)
        // The listener runs on the main thread, so binding happens there; only ExecutionException
        // is caught, which leaves the fields null if the provider fails.
        cameraProviderFuture.addListener({
            // Used to bind the lifecycle of cameras to the lifecycle owner
            try {
                cameraProvider = cameraProviderFuture.get()
                // Preview
                preview = Preview.Builder().build()
                // Select back camera as a default
                val cameraSelector: CameraSelector = CameraSelector.Builder()
                    .requireLensFacing(CameraSelector.LENS_FACING_BACK as Int)
                    .build()
                binding?.viewFinder?.setScaleType(PreviewView.ScaleType.FILL_CENTER)

                // Connect the preview use case to the previewView
                preview?.setSurfaceProvider(binding?.viewFinder!!.surfaceProvider)
                // Minimize-latency mode favours a quick shot over image quality, which fits the
                // automatic capture after a still reading.
                imageCapture =
                    ImageCapture.Builder().setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                        .build()
                imageAnalysis = ImageAnalysis.Builder().build()
                // Apply declared configs to CameraX using the same lifecycle owner
                cameraProvider?.unbindAll()
                // unbindAll first clears any earlier binding, so calling this again rebinds
                // instead of adding duplicate use cases; the binding then follows this fragment's
                // lifecycle.
                camera = cameraProvider?.bindToLifecycle(
                    this,
                    cameraSelector,
                    preview,
                    imageAnalysis,
                    imageCapture
                )
            } catch (e: ExecutionException) {
                e.printStackTrace()
            }
        }, ContextCompat.getMainExecutor(mContext!!))

    }

    /*
    拍照
     */
    private fun takePhoto() {
        // Returns silently when the camera callback has not bound the capture use case yet.
        val imageCapture = imageCapture ?: return
        timestamp = System.currentTimeMillis().toString()
        // The capture is written into savePath as "<millis>.jpg"; with a null savePath the parent
        // is a file built from an empty path.
        val photoFile = childFile(
            File(
                savePath ?: ""
            ), "$timestamp.jpg"
        )
        // Set up image capture listener, which is triggered after photo has
        // been taken
        val metadata = ImageCapture.Metadata()
        // The callback runs on the main thread and receives this fragment so it can reach
        // savePath, timestamp and the upload.
        imageCapture.takePicture(
            ImageCapture.OutputFileOptions.Builder(photoFile).setMetadata(metadata).build(),
            ContextCompat.getMainExecutor(mContext!!),
            PhotoSaveCallback(photoFile, this)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the type saved in onSaveInstanceState, since a recreated fragment is built with
        // the default "2" constructor argument.
        savedInstanceState?.getString("searchType")?.let { mType = it }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("searchType", mType)
    }

    override fun onStart() {
        super.onStart()
        // initData creates the listener, so this guard only re-registers it when the fragment
        // comes back to the foreground.
        if (::mySensorEventListener.isInitialized) {
            sensorManager.registerListener(mySensorEventListener, gyroscope(), SensorManager.SENSOR_DELAY_NORMAL)
        }
    }

    override fun onStop() {
        super.onStop()
        // The executor created in initBasicApiService is shut down here and is not recreated on
        // the next onStart.
        executor?.shutdown()
        sensorManager.unregisterListener(mySensorEventListener)
    }

    override fun onPause() {
        super.onPause()
        orientationListener?.disable()
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun initData() {
        initBasicApiService()
        // Maps device degrees to rotation constants: 46 to 134 gives 3, 136 to 224 gives 2, 226 to
        // 314 gives 1 and anything else keeps 0; for example, holding the phone at 90 degrees sets
        // rotation 3 on both use cases.
        orientationListener = object : OrientationEventListener(mContext) {
            override fun onOrientationChanged(rotation: Int) {
                // -1 is the value the listener reports when the device lies flat and no
                // orientation can be found.
                if (-1 == rotation) {
                    return
                }
                var temp = 0
                if (46 <= rotation && rotation < 135) {
                    temp = 3
                } else if (136 <= rotation && rotation < 225) {
                    temp = 2
                } else if (226 <= rotation && rotation < 315) {
                    temp = 1
                }
                try {
                    if (imageAnalysis != null) imageAnalysis?.setTargetRotation(
                        temp
                    )
                    if (imageCapture != null) imageCapture?.setTargetRotation(temp)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        }
        orientationListener?.enable()
        // Needs an attached activity; the cast throws if activity is null.
        sensorManager = activity?.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // sensor stays uninitialised on devices without a gyroscope, which gyroscope() turns into
        // null.
        sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE)?.let { sensor = it }
        mySensorEventListener = SensorListener()
        sensorManager.registerListener(mySensorEventListener, gyroscope(), SensorManager.SENSOR_DELAY_NORMAL)
    }

    /**
     * Gyroscope values are angular speeds around x, y and z, so all three rounding to 0 means the
     * device is barely turning.
     */
    private inner class SensorListener : SensorEventListener {
        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

        }

        override fun onSensorChanged(event: SensorEvent) {
            // The device is held still: take a photo after a short delay
            if (event.values[0].roundToInt() == 0 && event.values[1].roundToInt() == 0 && event.values[2].roundToInt() == 0) {
                // Unregistering first means a single still moment schedules only one timer and one
                // photo; the later failure paths re-register the listener.
                sensorManager.unregisterListener(mySensorEventListener)
                // Waits 3000 ms before capturing so the camera can settle after the device stops
                // moving.
                Tools.setTimer(mContext!!, object : Tools.Companion.TimeCallBack {
                    override fun isssucess() {
                        takePhoto()
                    }
                }, 3000)
            }
        }

    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initListener() {
        // Each touch starts focus and metering at the touched point of the preview.
        binding?.viewFinder?.setOnTouchListener { v, event ->
            val factory: MeteringPointFactory? = binding?.viewFinder?.meteringPointFactory
            val point: MeteringPoint = factory!!.createPoint(event.x, event.y)
            val action: FocusMeteringAction = FocusMeteringAction.Builder(point).build()
            //开始聚焦
            camera?.cameraControl?.startFocusAndMetering(action)
            // Returning false leaves the touch unconsumed.
            false
        }
        binding?.albumText?.setOnClickListener {
            // The gyroscope is paused so that no automatic capture fires while the picker is open;
            // the cancel callback registers it again.
            sensorManager.unregisterListener(mySensorEventListener)
            Album.image(mContext)
                .singleChoice()
                .camera(false)
                .columnCount(3)
                .onResult(Action<ArrayList<AlbumFile>> { result ->
                    loadingDialog?.show(mContext)
                    // singleChoice means the result list holds one file, so index 0 is the picked
                    // image.
                    val name = result[0].path
                    // record = true keeps the user's own album file after the upload instead of
                    // deleting it.
                    uploadImage(name, true)
                })
                .onCancel(Action<String> {
                    //取消时回调
                    sensorManager.registerListener(
                        mySensorEventListener,
                        gyroscope(),
                        SensorManager.SENSOR_DELAY_UI
                    )
                }).start()
        }
        binding?.vinText?.setOnClickListener {
            sensorManager.unregisterListener(mySensorEventListener)
            // The title doubles as the toast shown when the user confirms empty input.
            var title: String = ""
            if (mType == "1") {
                title = "请输入车牌"
            } else if (mType == "2") {
                title = "请输入车架号"
            } else {
                title = ""
            }

            var textInputDialog: TextInputDialog? = null
            val OnInputConfirmListener: TextInputDialog.OnInputConfirmListener =
                object : TextInputDialog.OnInputConfirmListener {
                    override fun onResult(dialog: Dialog, confirm: Boolean, content: String?) {
                        if (confirm) {
                            // TextUtils.isEmpty also covers a null content, so the later
                            // content?.let calls never see null here.
                            if (TextUtils.isEmpty(content)) {
                                toastUtils?.show(mContext!!, title)
                                return
                            }
                            if (mType == "2") {
                                // Passes when the text holds at least one ASCII letter or digit
                                // anywhere: "LS-1" passes, "---" is rejected and the dialog stays
                                // open because of the return.
                                if (content?.let { Regex("[a-z0-9A-Z]").containsMatchIn(it) } == false) {
                                    toastUtils?.show(
                                        mContext!!,
                                        "请输入正确车架号"
                                    )
                                    return
                                }
                            }
                            val intent = Intent()
                            intent.putExtra("searchType", mType)
                            if (mType == "1") {
                                intent.putExtra("licensePlateNumber", content)
                            } else {
                                intent.putExtra("vinCode", content)
                            }
                            // 192 is the result code used on every success path, with searchType
                            // telling the caller which extras to read.
                            activity?.setResult(192, intent)
                            activity?.finish()
                        } else {
                            // Cancelling the dialog resumes automatic capture.
                            sensorManager.registerListener(
                                mySensorEventListener,
                                gyroscope(),
                                SensorManager.SENSOR_DELAY_UI
                            )
                        }
                        // Reached after a confirmed result or a cancel; the validation returns
                        // above skip it, so the dialog remains open for correction.
                        dialog.dismiss()
                    }
                }
            textInputDialog = TextInputDialog(mContext!!, OnInputConfirmListener)
            textInputDialog.setNumeric(false)
            textInputDialog.setTitle(title)
            textInputDialog.show()
        }
    }

    override fun initView() {
        savePath = DownloadPaths.getImageDir()
        val path = File(savePath ?: "")
        // Creates the image folder before any capture is written into it.
        if (!path.exists() && !path.isDirectory) {
            path.mkdirs()
        }
        if (mType == "1") {
            binding?.contentText?.text = "请将车牌置于框内"
            binding?.vinText?.text = "输入车牌 >"
        } else if (mType == "2") {
            binding?.contentText?.text = "请将车架号置于框内"
            binding?.vinText?.text = "输入车架号 >"
        } else if (mType == "3") {
            binding?.contentText?.text = "请将行驶证置于框内"
            binding?.vinText?.text = "输入行驶证 >"
        }
    }

    /**
     * Handles a finished capture by registering the file with the media store, writing a smaller
     * JPEG copy and uploading that copy.
     */
    private class PhotoSaveCallback(private val tempFile: File,private val fragment: CameraSearchFragment) :
        ImageCapture.OnImageSavedCallback {
        override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
            // savedUri can be null when the output went to a plain file, so the file's own Uri is
            // used then.
            val savedUri = if (outputFileResults.savedUri == null) {
                Uri.fromFile(tempFile)
            } else {
                outputFileResults.savedUri!!
            }
            // The MIME type comes from the file extension, so a ".jpg" path gives "image/jpeg" for
            // the scan.
            val mimeType = savedUri.path!!.let { MimeTypeMap.getFileExtensionFromUrl(it) }.let {
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(it)
            }
            MediaScannerConnection.scanFile(
                fragment.mContext, arrayOf(savedUri.path), arrayOf(mimeType)
            ) { path, uri: Uri ->
                "Image capture scanned into media store: $uri"
            }
            try {
                // Built from savePath and the timestamp set in takePhoto, and used both for the
                // compressed copy and for the upload.
                val name = "${fragment.savePath}${fragment.timestamp}.jpg"
                val imageStream: InputStream? = fragment.mContext?.contentResolver?.openInputStream(savedUri)
                val bitmap = BitmapFactory.decodeStream(imageStream)
                // Any exception here, including a failed decode or write, is only printed, so no
                // upload happens and the gyroscope listener stays unregistered.
                fragment.saveBitmap(bitmap, name)
                fragment.uploadImage(name, false)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

        override fun onError(exception: ImageCaptureException) {

        }
    }

    /**
     * Writes a half-size, quality-25 JPEG of the bitmap to path, creating savePath if needed and
     * overwriting any existing file.
     */
    @Throws(IOException::class)
    fun saveBitmap(bitmap: Bitmap, path: String) {
        val file = File(savePath ?: "")
        if (!file.exists() && !file.isDirectory) {
            file?.mkdirs()
        }
        // Creates the missing folders, then replaces the path itself with an empty file
        val f = File(path)
        if (!f.exists()) {
            f?.mkdirs()
        }
        // Whatever exists at path, whether an earlier file or the folder made just above, is
        // deleted so createNewFile starts with an empty file.
        val fileIs = File(path)
        if (fileIs.exists()) {
            fileIs?.delete()
        }
        fileIs?.createNewFile()
        val m = Matrix()
        val scale: Float = 0.5f
        m.setScale(scale, scale)
        // The matrix halves both sides with filtering, so a 4000 by 3000 capture becomes 2000 by
        // 1500 before compression.
        val scaled: Bitmap = Bitmap.createBitmap(
            bitmap,
            0,
            0,
            bitmap.getWidth(),
            bitmap.getHeight(),
            m,
            true
        )
        val fos = FileOutputStream(fileIs)
        val bos = BufferedOutputStream(fos)
        // Quality 25 of 100 keeps the upload small at the cost of detail.
        scaled.compress(Bitmap.CompressFormat.JPEG, 25, bos)
        bos.flush()
        bos.close()
    }

    private fun childFile(file: File, name: String): File {
        return File(file, name)
    }

    /**
     * Returns null when no gyroscope was found in initData.
     */
    private fun gyroscope(): Sensor? = if (::sensor.isInitialized) sensor else null

    /**
     * Sends the image file as the multipart "file" part together with mType; record decides
     * whether the local file is kept after the response (album picks) or deleted (captures).
     */
    private fun uploadImage(name: String, record: Boolean) {
        val file = File(name)
        val requestBody = RequestBody.create(
            MediaType.parse("multipart/form-data"), file
        )
        val body = MultipartBody.Part.createFormData("file", file.name, requestBody)
        // ResponseObserver reports the outcome through onResponse with a success flag and the
        // parsed JSON body.
        ApiRequestManager.getInstance().uploadFileWithType(
            apiService!!, "http://203.0.113.10:70/prod-api/api/crm/a837/recognize",
            mType,
            body, ResponseObserver(mContext!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(jsonObject: JSONObject, success: Boolean) {
                    // The loading dialog is shown only on the album path, so on the capture path
                    // this dismiss has nothing open to close.
                    loadingDialog?.dismiss()
                    if (success) {
                        if (mType == "1") {
                            // optString returns an empty string for a missing field, but
                            // getJSONObject("data") throws if "data" itself is absent.
                            val licensePlateNumber: String = jsonObject.getJSONObject("data")
                                .optString("licensePlateNumber")
                            val vehicleType: String? =
                                jsonObject.getJSONObject("data").optString("vehicleType")
                            val intent = Intent()
                            intent.putExtra("searchType", mType)
                            intent.putExtra("vehicleType", vehicleType)
                            intent.putExtra("licensePlateNumber", licensePlateNumber)
                            activity?.setResult(192, intent)
                            activity?.finish()
                        } else if (mType == "2") {
                            val vinCode: String? = jsonObject.getJSONObject("data")
                                .optString("vinCode")
                            val carInfo: JSONObject = jsonObject.getJSONObject("data")
                                .getJSONObject("carInfo")

                            // Type "2" finishes only when the nested carInfo reports success;
                            // otherwise the user is told to frame the number again and automatic
                            // capture resumes.
                            if (carInfo.optBoolean("success")) {
                                val intent = Intent()
                                intent.putExtra("searchType", mType)
                                intent.putExtra("vinCode", vinCode)
                                intent.putExtra("name", carInfo.optString("name"))
                                intent.putExtra("yeartype", carInfo.optString("yeartype"))
                                intent.putExtra("brand", carInfo.optString("brand"))
                                intent.putExtra("typename", carInfo.optString("typename"))
                                intent.putExtra(
                                    "displacement",
                                    carInfo.optString("displacement")
                                )
                                intent.putExtra("sizetype", carInfo.optString("sizetype"))
                                intent.putExtra("seatnum", carInfo.optString("seatnum"))
                                activity?.setResult(192, intent)
                                activity?.finish()
                            } else {
                                toastUtils?.show(mContext!!, "请将车架号置于框内")
                                sensorManager.registerListener(
                                    mySensorEventListener,
                                    gyroscope(),
                                    SensorManager.SENSOR_DELAY_UI
                                )
                            }
                        } else {
                            // Type "3" has no result mapping here, so a successful upload only
                            // restarts automatic capture.
                            sensorManager.registerListener(
                                mySensorEventListener,
                                gyroscope(),
                                SensorManager.SENSOR_DELAY_UI
                            )
                        }
                    } else {
                        sensorManager.registerListener(
                            mySensorEventListener,
                            gyroscope(),
                            SensorManager.SENSOR_DELAY_UI
                        )
                    }
                    // Deletes the compressed capture after every response, successful or not,
                    // while an album pick is left in place.
                    if (!record) {
                        File(name).delete()
                    }
                }
            })
        )
    }

}
