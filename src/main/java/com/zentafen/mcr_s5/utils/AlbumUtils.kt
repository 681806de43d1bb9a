/*
 * Starts image picking, camera capture and cropping for one screen, and uploads chosen files as
 * multipart requests. A shared instance is kept in the companion object and is replaced whenever a
 * different Activity or Fragment asks for it. Callers pass a callback to image or camera, which
 * launch the gallery or MatchCameraActivity with request code 1111; the host later reads that
 * callback back through getOnResult. Cropping through Durban uses request code 200, and upload and
 * uploadAvatar each build their own Retrofit service and return the server URL through OnUrl.
 */
package com.zentafen.mcr_s5.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Environment
import android.provider.MediaStore

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.main.MatchCameraActivity
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ApiService
import com.zentafen.mcr_s5.network.DownloadPaths
import com.zentafen.mcr_s5.network.OkHttpClientProvider
import com.zentafen.mcr_s5.network.ResponseObserver
import com.yanzhenjie.durban.Controller
import com.yanzhenjie.durban.Durban

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.json.JSONObject

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

import java.io.File
import java.util.HashMap

class AlbumUtils {

    /**
     * Maximum crop output width; it is var, unlike the other size fields, because durban may
     * overwrite it from its trailing arguments.
     */
    private var miniWidth = 150
    private val miniHeight = 150
    private val wRatio = 1
    private val hRatio = 1


    /**
     * Request code given to Durban for the crop screen; gallery and camera launches use 1111
     * instead, so a result handler can tell them apart.
     */
    val requestCode = 200

    /**
     * Sent as the isOpen extra to MatchCameraActivity; set through setType and kept across calls
     * on the same instance.
     */
    private var isOpen: Boolean = false

    /**
     * Only one of activity and fragment is set, depending on the constructor used; image and
     * camera launch from whichever is non-null.
     */
    private var activity: Activity? = null
    private var fragment: Fragment? = null
    /**
     * Callback stored by image or camera so it outlives the launched screen, for reading back
     * later through getOnResult.
     */
    private var onResult: OnResult? = null


    fun interface OnResult {
        fun result(resultCode: Int, data: String)
    }

    constructor(fragment: Fragment) {
        val minImg = File(DownloadPaths.imageDir)
        if (!minImg.exists()) {
            minImg.mkdirs()
        }
        this.fragment = fragment
    }

    constructor(activity: Activity) {
        val minImg = File(DownloadPaths.imageDir)
        if (!minImg.exists()) {
            minImg.mkdirs()
        }
        this.activity = activity
    }

    /**
     * Throws NullPointerException if called before image, camera or setOnResult has stored a
     * callback.
     */
    fun getOnResult(): OnResult {
        return onResult!!
    }

    fun setOnResult(onResult: OnResult) {
        this.onResult = onResult
    }

    /**
     * Opens Durban's crop screen for one image path, writes the result into DownloadPaths.xcrmDir
     * and reports back with requestCode; activity must not be null, because it is dereferenced for
     * the colours.
     */
    fun durban(activity: Activity?, path: String?, vararg feilds: Int) {
        // With one to four trailing values miniWidth takes the last one, e.g. durban(a, p, 300,
        // 400) crops to at most 400 wide; with none or more than four the previous width stays,
        // and miniHeight is always 150.
        if (feilds.size == 1) miniWidth = feilds[0]
        if (feilds.size == 2) miniWidth = feilds[1]
        if (feilds.size == 3) miniWidth = feilds[2]
        if (feilds.size == 4) miniWidth = feilds[3]
        val builder: Durban = Durban.with(activity)
        builder.title("图片裁剪")
        builder.statusBarColor(ContextCompat.getColor(activity!!, R.color.colorHint))
        builder.toolBarColor(ContextCompat.getColor(activity, R.color.colorHint))
        builder.navigationBarColor(ContextCompat.getColor(activity, R.color.whiteA))
        // Durban takes an array of paths, so the single path is wrapped and spread.
        builder.inputImagePaths(*arrayOf(path))
        builder.outputDirectory(DownloadPaths.xcrmDir)
        builder.maxWidthHeight(miniWidth, miniHeight)
        // wRatio and hRatio are both 1, so the crop frame is locked square.
        builder.aspectRatio(wRatio.toFloat(), hRatio.toFloat())
        builder.compressFormat(0)
        builder.compressQuality(90)
        builder.gesture(3)
        val option: Controller.Builder = Controller.newBuilder()
        option.enable(false)
        option.rotation(true)
        option.rotationTitle(true)
        option.scale(true)
        option.scaleTitle(true)
        builder.controller(option.build())
        builder.requestCode(requestCode)
        builder.start()
    }

    /**
     * Drops only the shared instance in the companion object, so the next getInstance builds a new
     * one; this object keeps its own fields.
     */
    fun clear() {
        albumUtils = null
    }

    /**
     * Stores the callback first, then opens the gallery; if storage is not mounted nothing is
     * launched and the callback is simply kept.
     */
    fun image(onResult: OnResult) {
        this.onResult = onResult
        activity?.let { openAlbum(it) }
        fragment?.let { openAlbum(it) }
    }

    /**
     * In the fragment case the camera is started from the hosting activity, so the result reaches
     * the activity's result handler rather than the fragment's.
     */
    fun camera(onResult: OnResult) {
        this.onResult = onResult
        activity?.let {
            val intent: Intent = Intent(activity, MatchCameraActivity::class.java)
            intent.putExtra("isOpen", isOpen)
            it.startActivityForResult(intent, 1111)
        }
        fragment?.let {
            val intent: Intent = Intent(fragment!!.context, MatchCameraActivity::class.java)
            intent.putExtra("isOpen", isOpen)
            fragment!!.requireActivity().startActivityForResult(intent, 1111)
        }
    }


    companion object {
        /**
         * Single shared instance, bound to one Activity or Fragment at a time.
         */
        private var albumUtils: AlbumUtils? = null

        fun getAlbumUtils(): AlbumUtils? {
            return albumUtils
        }

        fun setAlbumUtils(albumUtils: AlbumUtils?) {
            this.albumUtils = albumUtils
        }

        /**
         * Reuses the shared instance only if it was built for this same Activity by reference;
         * otherwise a new one replaces it, losing the old callback and isOpen flag.
         */
        fun getInstance(activity: Activity): AlbumUtils {
            if (getAlbumUtils() == null || getAlbumUtils()!!.activity !== activity) {
                setAlbumUtils(AlbumUtils(activity))
                val minImg = File(DownloadPaths.imageDir)
                if (!minImg.exists()) {
                    minImg.mkdirs()
                }
            }
            return getAlbumUtils()!!
        }

        /**
         * Same reuse rule keyed on the Fragment reference; an instance built from an Activity has
         * a null fragment, so it is always replaced here.
         */
        fun getInstance(fragment: Fragment): AlbumUtils {
            if (getAlbumUtils() == null || getAlbumUtils()!!.fragment !== fragment) {
                setAlbumUtils(AlbumUtils(fragment))
                val minImg = File(DownloadPaths.imageDir)
                if (!minImg.exists()) {
                    minImg.mkdirs()
                }
            }
            return getAlbumUtils()!!
        }
    }

    fun openAlbum(activity: Activity) {
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) { //判断外部存储是否可用
            val intent: Intent
            // Before KitKat a GET_CONTENT picker limited to image types is used; from KitKat on,
            // ACTION_PICK on the external MediaStore images collection.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.type = "image/*"
            } else {
                intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            }
            activity.startActivityForResult(intent, 1111)
        }
    }


    /**
     * Returns this so a caller can chain getInstance(...).setType(true).camera(...).
     */
    fun setType(isOpen: Boolean): AlbumUtils {
        this.isOpen = isOpen
        return this
    }


    /**
     * Receives the URL the server returned after upload or uploadAvatar succeeds.
     */
    fun interface OnUrl {
        fun result(url: String)
    }

    /**
     * Starting from the Fragment means the result is delivered to the fragment's own
     * onActivityResult.
     */
    fun openAlbum(fragment: Fragment) {
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) { //判断外部存储是否可用
            val intent: Intent
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.type = "image/*"
            } else {
                intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            }
            fragment.startActivityForResult(intent, 1111)
        }
    }

    /**
     * Uploads the file at path as multipart field file and passes the saveUrl of a successful
     * response to onUrl; when the response is not a success, onUrl is never called.
     */
    fun upload(context: Context, path: String, onUrl: OnUrl) {

        // A new Retrofit instance is built on every call, using the OkHttp client from
        // OkHttpClientProvider.
        val retrofit = Retrofit.Builder()
            .baseUrl("http://203.0.113.10:70/prod-api/")
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(OkHttpClientProvider.getClient(context))
            .build()
        // 获取接口服务
        val apiService = retrofit.create(ApiService::class.java)

        val params: MutableMap<String, RequestBody> = HashMap<String, RequestBody>()
        val file = File(path)
        val requestFile: RequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file)

        val part: MultipartBody.Part = MultipartBody.Part.createFormData("file", file.name, requestFile)

        params["file"] = requestFile
        ApiRequestManager.getInstance().uploadFile(
            apiService,
            part,
            ResponseObserver(
                context,
                object : ResponseObserver.ResponseListener {
                    override fun onResponse(jsonObject: JSONObject, isSuccess: Boolean) {
                        if (isSuccess) {
                            // getString throws JSONException if saveUrl is absent, so the callback
                            // runs only when the key is present.
                            val str: String = jsonObject.getString("saveUrl")
                            onUrl.result(str)
                        }
                    }
                }
            )
        )
    }


    /**
     * Same flow as upload, but under field avatarfile, reading imgUrl and also saving it under
     * C_HEADIMGURL in SharedPreferencesUtils.
     */
    fun uploadAvatar(context: Context, path: String, onUrl: OnUrl) {

        val retrofit = Retrofit.Builder()
            .baseUrl("http://203.0.113.10:70/prod-api/")
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(OkHttpClientProvider.getClient(context))
            .build()
        // 获取接口服务
        val apiService = retrofit.create(ApiService::class.java)

        val params: MutableMap<String, RequestBody> = HashMap<String, RequestBody>()
        val file = File(path)
        val requestFile: RequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file)

        val part: MultipartBody.Part = MultipartBody.Part.createFormData("avatarfile", file.name, requestFile)

        params["avatarfile"] = requestFile
        ApiRequestManager.getInstance().uploadAvatar(
            apiService,
            part,
            ResponseObserver(
                context,
                object : ResponseObserver.ResponseListener {
                    override fun onResponse(jsonObject: JSONObject, isSuccess: Boolean) {
                        if (isSuccess) {
                            var str: String = jsonObject.getString("imgUrl")
                            onUrl.result(str)
                            // Stored after onUrl has run, so the callback cannot yet read the new
                            // value from preferences.
                            SharedPreferencesUtils.getInstance(context).putString(
                                "C_HEADIMGURL",
                                jsonObject.getString("imgUrl")
                            )
                        }
                    }
                }
            )
        )
    }
}
