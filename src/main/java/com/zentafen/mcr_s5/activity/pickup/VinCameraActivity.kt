/*
 * Runs a camera screen that reads a vehicle identification code or plate from a photo. CameraX
 * preview, capture and analysis use cases are bound once the provider future resolves. A gyroscope
 * listener waits until the phone is held still, then takes a photo after a delay; the photo is
 * saved, shrunk, recompressed and uploaded for recognition. Picking an album image or typing a
 * code are other ways to the same end. A successful result finishes the activity with result code
 * 188 and the decoded fields as extras. The sensor listener is unregistered when an attempt starts
 * and registered again when the attempt ends without a result, so another automatic shot can
 * follow.
 */
package com.zentafen.mcr_s5.activity.pickup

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
import android.text.TextUtils
import android.view.OrientationEventListener
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap

import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat

import androidx.camera.core.CameraSelector
import androidx.camera.core.MeteringPoint
import androidx.camera.core.MeteringPointFactory
import androidx.camera.core.Preview
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.Camera
import androidx.camera.core.ImageCaptureException

import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.binding.CameraBinding3
import com.zentafen.mcr_s5.custom.TextInputDialog
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.DownloadPaths
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.Tools
import com.yanzhenjie.album.Album

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import kotlin.math.roundToInt

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import org.json.JSONObject

class VinCameraActivity : BaseActivity<CameraBinding3>() {
    /**
     * The camera fields stay null until the provider listener in initAuthApi has run; initApi
     * returns early while imageCapture is null.
     */
    private var imageAnalysis: ImageAnalysis? = null
    private var imageCapture: ImageCapture? = null
    private var cameraExecutor: ExecutorService? = null
    private var preview: Preview? = null
    private var cameraProvider: ProcessCameraProvider? = null
    private var camera: Camera? = null
    /**
     * Set from DownloadPaths.imageDir in initView; it is the folder for both the raw capture and
     * the compressed copy.
     */
    private var savePath: String? = null
    /**
     * Holds the millisecond timestamp written by initApi before each capture; PhotoCaptureCallback
     * reads it again to build the compressed file path.
     */
    private var photoName = ""
    /**
     * Read from the intent; the value "2" switches the on-screen prompts to plate wording.
     */
    private var searchType: String? = null
    private var listener: OrientationEventListener? = null
    private lateinit var mySensorEventListener: StillSensorListener
    private lateinit var sensorManager: SensorManager
    /**
     * Left uninitialized when the device has no gyroscope, which is why every re-registration
     * checks isInitialized first.
     */
    private lateinit var sensor: Sensor


    @SuppressLint("RestrictedApi")
    private fun initAuthApi() {
        cameraExecutor = Executors.newSingleThreadExecutor()
        // The provider is obtained asynchronously, and its listener runs on the main executor.
        // Binding therefore finishes some time after initListener returns.
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        cameraProviderFuture.addListener({
            // Used to bind the lifecycle of cameras to the lifecycle owner
            try {
                cameraProvider = cameraProviderFuture.get()

                // Preview
                preview = Preview.Builder().build()

                // 指定后置相机
                val cameraSelector = CameraSelector.Builder().apply { requireLensFacing(1) }.build()

                // Connect the preview use case to the previewView
                preview?.setSurfaceProvider(binding?.viewFinder!!.getSurfaceProvider())

                // Create an image capture use case to allow taking photos
                imageCapture = ImageCapture.Builder()
                // 优化照相速度和效果
                    .apply { setCaptureMode(1) }.build()

                // 图像分析
                imageAnalysis = ImageAnalysis.Builder().build()

                // Clears use cases bound to the provider earlier, so the three below are bound
                // fresh to this activity's lifecycle.
                cameraProvider?.unbindAll()

                // Bind use cases to camera
                camera = cameraProvider?.bindToLifecycle(
                    this, cameraSelector, preview, imageAnalysis, imageCapture
                )

            } catch (exc: ExecutionException) {
                // Only ExecutionException is caught here; the camera fields then stay null.
                exc.printStackTrace()
            }

        }, ContextCompat.getMainExecutor(this))
    }

    override fun initListener() {
        // Camera binding starts first; the orientation and gyroscope listeners are set up while it
        // resolves.
        initAuthApi()
        // 设置旋转适配
        listener = object : OrientationEventListener(mContext) {
            override fun onOrientationChanged(angle: Int) {
                if (-1 == angle) {  //手机放平时，屏幕方向无法判断，不处理
                    return
                }

                // Angles map to a rotation value. For example, 90 gives 3, 180 gives 2, 270 keeps
                // the default 1, and 10 or 350 give 0.
                var rotation = 1

                if ((angle in 46 until 135)) {
                    rotation = 3
                } else if ((angle in 136 until 225)) {
                    rotation = 2
                } else if (angle !in 226 until 315) {
                    rotation = 0
                }
                // Both use cases get the same rotation, so analysis and saved photos follow the
                // device orientation; any exception is printed and tracking keeps running.
                try {
                    imageAnalysis?.setTargetRotation(rotation)
                    imageCapture?.setTargetRotation(rotation)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        listener?.enable()

        // 创建传感器管理器
        sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // 注册事件
        mySensorEventListener = StillSensorListener()
        // 创建陀螺仪传感器
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE) ?: return

        // Reached only when a gyroscope exists, so sensor is initialized from here on.
        sensorManager.registerListener(mySensorEventListener, sensor, SensorManager.SENSOR_DELAY_NORMAL)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initData() {
        // 拍照手动对焦
        binding?.viewFinder?.setOnTouchListener { v, event ->
            val factory: MeteringPointFactory = binding?.viewFinder?.getMeteringPointFactory()!!
            // Converts the touch position on the preview into a point the camera can focus and
            // meter on.
            val point: MeteringPoint = factory.createPoint(event.x, event.y)
            val action: FocusMeteringAction = FocusMeteringAction.Builder(point).build()
            // Requires the camera to be bound already; it is null until the provider listener has
            // run.
            camera!!.getCameraControl().startFocusAndMetering(action)
            // Returning false leaves the touch event unconsumed.
            false
        }



        binding?.apply {
            // 打开相册
            cameraAlbum.setOnClickListener {
                // 取消监听重力感应
                sensorManager.unregisterListener(mySensorEventListener)
                // Opens a single-choice image picker with three columns and no camera entry.
                Album.image(mContext).singleChoice().apply {
                    camera(false)
                    columnCount(3)
                    onResult { result ->
                        helper?.show(mContext)
                        // Single choice gives one item, so only the first result is read.
                        val path: String = result[0].getPath()
                        // Passing true keeps the chosen album file from being deleted after the
                        // response.
                        recognizeVinFile(path, true)
                    }
                    // Cancelling the picker resumes still detection at the UI delay rate.
                    onCancel {
                        // 注册重力感应
                        if (::sensor.isInitialized) sensorManager.registerListener(mySensorEventListener, sensor, SensorManager.SENSOR_DELAY_UI)
                    }
                    start()
                }
            }

            // 输入车架号
            cameraVin.setOnClickListener {
                // 取消监听重力感应
                sensorManager.unregisterListener(mySensorEventListener)
                // On confirm, the typed code is validated and returned without any recognition
                // call. On cancel, still detection resumes.
                val dialog = TextInputDialog(mContext, object : TextInputDialog.OnInputConfirmListener {
                    override fun onResult(dialog: Dialog, confirm: Boolean, content: String?) {
                        if(confirm){
                            // A null or empty entry shows a prompt; the early return skips
                            // dismiss, so the dialog stays open.
                            if (TextUtils.isEmpty(content)) {
                                toastUtils?.show(mContext, "请输入车架号")
                                return
                            }
                            // Only ASCII letters and digits pass. For example, "LSV12" is accepted
                            // and "LSV-12" is rejected.
                            if(content != null && !content.matches("[a-z0-9A-Z]+".toRegex())){
                                toastUtils?.show(mContext, "请输入正确车架号")
                                return
                            }
                            val intent = Intent()
                            intent.putExtra("vinCode", content)
                            // Finishes with only the vinCode extra, unlike the recognition path,
                            // which adds the car details.
                            finishWithResultAndData(188, intent)
                        }else{
                            // 注册重力感应
                            if (::sensor.isInitialized) sensorManager.registerListener(mySensorEventListener, sensor, SensorManager.SENSOR_DELAY_UI)
                        }
                        // Reached on cancel and after a valid confirm.
                        dialog.dismiss()
                    }
                })
                dialog.setNumeric(false)
                dialog.setTitle("请输入车架号")
                dialog.show()
            }

        }
    }

    override fun initView() {
        searchType = intent.getStringExtra("searchType")

        // 截图保存的文件夹
        savePath = DownloadPaths.imageDir
        // Creates the image folder if needed, so later captures have somewhere to be written.
        val file = File(savePath ?: "")
        if (!file.exists() && !file.isDirectory) {
            file.mkdirs()
        }

        applyStatusBarColor(resources.getColor(R.color.black, null))
        val content = findViewById<View>(android.R.id.content) as ViewGroup
        content.removeViewAt(content.childCount - 1)
        // In plate mode, the frame hint and the manual-entry button text switch to plate wording.
        if("2" == searchType){
            binding?.cameraContent?.text = "请将车牌置于框内"
            binding?.cameraVin?.text = "输入车牌"
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the gyroscope listener so no timer-driven capture starts after the activity
        // is gone.
        cameraExecutor?.shutdown()
        sensorManager.unregisterListener(mySensorEventListener)
    }

    override fun onStop() {
        super.onStop()
        // Orientation tracking stops whenever the activity leaves the foreground.
        listener?.disable()
    }

    override fun inflateBinding(): CameraBinding3 = CameraBinding3.inflate(layoutInflater)


    private fun initApi() {
        // 保存照片
        val imageCapture = imageCapture ?: return
        // The timestamp becomes the file name, and the callback reuses it for the compressed copy,
        // so it must not change before onImageSaved runs.
        photoName = (System.currentTimeMillis()).toString()
        val photoFile = resolveFile(
            File(savePath ?: ""),
            "$photoName.jpg"
        )
        val metadata = ImageCapture.Metadata()
        val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile).apply {
            setMetadata(metadata)
        }.build()

        // The save result is delivered on the main thread to PhotoCaptureCallback.
        imageCapture.takePicture(
            outputOptions, ContextCompat.getMainExecutor(this),
            PhotoCaptureCallback(photoFile, this)
        )
    }

    private fun resolveFile(
        rootFile: File,
        mediaID: String
    ): File {
        // Joins the folder and file name without creating anything on disk.
        val mediaFile = File(rootFile, mediaID)
        return mediaFile
    }

    /**
     * A nested class, not an inner one, so it reaches the activity only through the passed
     * reference.
     */
    private class PhotoCaptureCallback(
        private val photoFile: File,
        private val context: VinCameraActivity) : ImageCapture.OnImageSavedCallback {

        override fun onError(exception: ImageCaptureException) {
        }

        override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
            // Falls back to a file URI of the target file when the result carries no URI.
            val savedUri = outputFileResults.getSavedUri() ?: Uri.fromFile(photoFile)

            // 通知媒体库扫描新照片
            val mimeType = MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(savedUri.path))
            // Adds the raw photo to the media index; the scan result is not used.
            MediaScannerConnection.scanFile(
                context.mContext,
                arrayOf(savedUri.path!!),
                arrayOf(mimeType)
            ) { _, uri ->
                // 扫描结果不做处理
                "Image capture scanned into media store: $uri"
            }


            // 保存文件并压缩
            try {
                // Built by plain string concatenation of the folder path, timestamp and extension.
                val picturePath: String = context.savePath + context.photoName + ".jpg"
                // Reads the saved photo back through the content resolver and decodes it into a
                // full-size bitmap.
                val bitmap = BitmapFactory.decodeStream(context.contentResolver.openInputStream(savedUri))
                context.saveBitmap(bitmap, picturePath)
                // Passes false, so the compressed file is deleted once the server responds.
                context.recognizeVinFile(picturePath, false)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    @Throws(IOException::class)
    fun saveBitmap(bitmap: Bitmap, path: String) {
        val file = File(savePath ?: "")
        if (!file.exists() && !file.isDirectory) {
            file.mkdirs()
        }

        val directory = File(path)
        if (!directory.exists()) directory.mkdirs()

        val f = File(path)
        // Deleting any existing file first means the new JPEG never appends to old data.
        if (f.exists()) f.delete()
        f.createNewFile()

        val matrix = Matrix()
        // Halves both sides. For example, a 4000 by 3000 capture becomes 2000 by 1500, a quarter
        // of the pixels.
        matrix.setScale(0.5f, 0.5f)
        val bb = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)

        val bos = BufferedOutputStream(FileOutputStream(f))
        // 25表示压缩质量，100表示不压缩
        bb.compress(Bitmap.CompressFormat.JPEG, 25, bos)
        bos.flush()
        // The stream must be closed before the file is uploaded, or the request could read a
        // partly written file.
        bos.close()
    }

    /**
     * 识别车架号
     */
    private fun recognizeVinFile(path: String, isDarw: Boolean){
        // Sends the file as a multipart part named "file" with its own file name.
        val file = File(path)
        val requestFile =
            RequestBody.create(MediaType.parse("multipart/form-data"), file)
        val body = MultipartBody.Part.createFormData("file", file.name, requestFile)
        // The "2" argument is passed through to the upload call unchanged.
        ApiRequestManager.getInstance()
            .uploadFileWithType( authApiService!!,
                "http://203.0.113.10:70/prod-api/api/crm/a837/recognize",
                "2",body, ResponseObserver(mContext, object : ResponseObserver.ResponseListener {
                override fun onResponse(jsonObject: JSONObject, isSuccess: Boolean) {
                    // Hides the loading helper, which is shown on the album path.
                    helper?.dismiss()

                    if (isSuccess) {
                        // 成功
                        val vinCode = jsonObject.getJSONObject("data").optString("vinCode")
                        val licensePlateNumber = jsonObject.getJSONObject("data").optString("licensePlateNumber")
                        val carInfo = jsonObject.getJSONObject("data").getJSONObject("carInfo")

                        // The nested success flag decides between finishing with the car details
                        // and retrying.
                        if(carInfo.optBoolean("success")){
                            val intent = Intent()
                            intent.putExtra("vinCode", vinCode)
                            intent.putExtra("licensePlateNumber", licensePlateNumber)
                            intent.putExtra("name", carInfo.optString("name"))
                            intent.putExtra("yeartype", carInfo.optString("yeartype"))
                            intent.putExtra("brand", carInfo.optString("brand"))
                            intent.putExtra("typename", carInfo.optString("typename"))
                            intent.putExtra("displacement", carInfo.optString("displacement"))
                            intent.putExtra("sizetype", carInfo.optString("sizetype"))
                            intent.putExtra("seatnum", carInfo.optString("seatnum"))
                            finishWithResultAndData(188, intent)
                        }else{
                            // After the prompt, the listener is registered again, so the next
                            // still moment triggers another capture.
                            toastUtils?.show(mContext, "请将车架号置于框内")
                            // 注册重力感应
                            if (::sensor.isInitialized) sensorManager.registerListener(mySensorEventListener, sensor, SensorManager.SENSOR_DELAY_UI)
                        }
                    } else {
                        // 注册重力感应
                        if (::sensor.isInitialized) sensorManager.registerListener(mySensorEventListener, sensor, SensorManager.SENSOR_DELAY_UI)
                    }

                    // For captured photos, the compressed file is deleted after every response,
                    // and a scanner broadcast is sent for its path.
                    if(!isDarw){
                        val temp = File(path)
                        if (temp.exists()) temp.delete()

                        // 最后通知图库更新
                        val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                        intent.data = Uri.fromFile(temp)
                        mContext.sendBroadcast(intent)
                    }
                }
            }))
    }

    // 传感器监听事件的监听类
    private inner class StillSensorListener : SensorEventListener {

        /**
         * Accuracy changes are ignored; only angular speed matters.
         */
        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

        }

        override fun onSensorChanged(event: SensorEvent) {

            //从 x、y、z 轴的正向位置观看处于原始方位的设备，如果设备逆时针旋转，将会收到正值；否则，为负值
            //判断手机是否处于静止状态（三个轴的角速度取整后均为0）
            if (event.values[0].roundToInt() == 0 && event.values[1].roundToInt() == 0 && event.values[2].roundToInt() == 0) {
                // Unregistering first means one still moment starts only one timer and one
                // capture.
                sensorManager.unregisterListener(mySensorEventListener)
                // 3s后执行自动拍照
                Tools.setTimer(mContext, StillTimerCallback(this@VinCameraActivity), 3000)
            }
        }

        /**
         * Holds the activity so the timer can start a capture.
         */
        private inner class StillTimerCallback(private val context: VinCameraActivity) :
            Tools.Companion.TimeCallBack {
            /**
             * Runs when the three-second timer completes and takes the photo through initApi.
             */
            override fun isssucess() {
                context.initApi()
            }
        }
    }
}
