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
import com.yanzhenjie.durban.a
import com.yanzhenjie.durban.b_2

import k.q.a.h_2
import k.r.a.k_2

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.json.JSONObject

import retrofit2.Retrofit

import java.io.File
import java.util.HashMap

class AlbumUtils {

    private var miniWidth = 150
    private val miniHeight = 150
    private val wRatio = 1
    private val hRatio = 1


    val requestCode = 200

    private var isOpen: Boolean = false

    private var activity: Activity? = null
    private var fragment: Fragment? = null
    private var onResult: OnResult? = null


    interface OnResult {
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

    fun getOnResult(): OnResult {
        return onResult!!
    }

    fun setOnResult(onResult: OnResult) {
        this.onResult = onResult
    }

    fun durban(activity: Activity?, path: String?, vararg feilds: Int) {
        if (feilds.size == 1) miniWidth = feilds[0]
        if (feilds.size == 2) miniWidth = feilds[1]
        if (feilds.size == 3) miniWidth = feilds[2]
        if (feilds.size == 4) miniWidth = feilds[3]
        val builder: b_2 = b_2.a(activity)
        builder.b("图片裁剪")
        builder.f(ContextCompat.getColor(activity!!, R.color.colorHint))
        builder.g(ContextCompat.getColor(activity, R.color.colorHint))
        builder.d(ContextCompat.getColor(activity, R.color.whiteA))
        builder.a(arrayOf(path))
        builder.a(DownloadPaths.xcrmDir)
        builder.a(miniWidth, miniHeight)
        builder.a(wRatio.toFloat(), hRatio.toFloat())
        builder.a(0)
        builder.b(90)
        builder.c(3)
        val option: a.b_2 = a.f()
        option.a(false)
        option.b(true)
        option.c(true)
        option.d(true)
        option.e(true)
        builder.a(option.a())
        builder.e(requestCode)
        builder.a()
    }

    fun clear() {
        albumUtils = null
    }

    fun image(onResult: OnResult) {
        this.onResult = onResult
        activity?.let { openAlbum(it) }
        fragment?.let { openAlbum(it) }
    }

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
        private var albumUtils: AlbumUtils? = null

        fun getAlbumUtils(): AlbumUtils? {
            return albumUtils
        }

        fun setAlbumUtils(albumUtils: AlbumUtils?) {
            this.albumUtils = albumUtils
        }

        fun getInstance(activity: Activity): AlbumUtils {
            if (getAlbumUtils() == null) {
                setAlbumUtils(AlbumUtils(activity))
                val minImg = File(DownloadPaths.imageDir)
                if (!minImg.exists()) {
                    minImg.mkdirs()
                }
            }
            return getAlbumUtils()!!
        }

        fun getInstance(fragment: Fragment): AlbumUtils {
            if (getAlbumUtils() == null) {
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
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.type = "image/*"
            } else {
                intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            }
            activity.startActivityForResult(intent, 1111)
        }
    }


    fun setType(isOpen: Boolean): AlbumUtils {
        this.isOpen = isOpen
        return this
    }


    interface OnUrl {
        fun result(url: String)
    }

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

    fun upload(context: Context, path: String, onUrl: OnUrl) {

        val retrofit = Retrofit.Builder()
            .baseUrl("http://203.0.113.10:70/prod-api/")
            .addConverterFactory(k_2.a())
            .addCallAdapterFactory(h_2.a())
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
                            val str: String = jsonObject.getString("saveUrl")
                            onUrl.result(str)
                        }
                    }
                }
            )
        )
    }


    fun uploadAvatar(context: Context, path: String, onUrl: OnUrl) {

        val retrofit = Retrofit.Builder()
            .baseUrl("http://203.0.113.10:70/prod-api/")
            .addConverterFactory(k_2.a())
            .addCallAdapterFactory(h_2.a())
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
