/*
 * Checks with a server whether a newer app version exists, shows an update dialog, and installs a
 * downloaded APK. Constructing the helper builds the Retrofit service. checkVersion posts the
 * current version name as JSON; when FLAG is "true" it opens AppUpdateDialog and hands the
 * callback that dialog plus the local path where the APK is expected. Installation runs from
 * checkAndInstall through a permission check on Android 8 and above to installApk, which picks a
 * file or content URI by API level. Request code 1001 is used for the permission screen and 49 for
 * the installer.
 */
package com.zentafen.mcr_s5.custom

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.content.FileProvider
import com.google.gson.Gson
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ApiService
import com.zentafen.mcr_s5.network.DownloadPaths
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.network.SimpleHttpClientProvider
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject
import retrofit2.Retrofit
import java.io.File
import java.util.HashMap

/**
 * App版本更新检查工具类
 * 负责检查新版本、显示更新提示、APK安装等功能
 */
open class UpdateHelper(private val activity: Activity) {

    /**
     * Set once from init and passed to ApiRequestManager on every version check.
     */
    private var apiService: ApiService? = null
    private val messageHelper = ToastHelper.getInstance()
    /**
     * Differs from the 49 used when opening the installer, so results from the two screens can be
     * told apart in onActivityResult.
     */
    private var requestCode = 1001  // 权限请求码

    /**
     * 版本更新回调接口
     */
    interface UpdateCallback {
        fun onUpdateReady(dialog: AppUpdateDialog, filePath: String)
    }

    /**
     * Runs during construction, so apiService is built before any checkVersion call.
     */
    init {
        initRetrofit()
    }

    /**
     * 初始化Retrofit
     */
    private fun initRetrofit() {
        val retrofit = Retrofit.Builder()
            .baseUrl("http://203.0.113.10:70/prod-api/")
            .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
            .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create())
            .client(SimpleHttpClientProvider.getClient())
            .build()
        apiService = retrofit.create(ApiService::class.java)
    }

    /**
     * 检查App版本并显示更新提示
     * @param callback 更新回调接口
     */
    fun checkVersion(callback: UpdateCallback) {
        val versionMap = HashMap<String, String>()
        // An empty string is sent here if the package lookup in getVersionName failed.
        versionMap["C_VERSION_NUMBER"] = getVersionName()
        versionMap["C_APP_DD_ID"] = "A42400_C_APP_0001"
        
        val body = RequestBody.create(
            MediaType.parse("application/json"),
            Gson().toJson(versionMap)
        )
        val versionValidate = "http://203.0.113.10:70/prod-api/api/system/a424/versionValidate"
        ApiRequestManager.getInstance().postRequest(
            apiService,
            versionValidate,
            body,
            ResponseObserver(activity, object : ResponseObserver.ResponseListener {
                override fun onResponse(jsonObject: JSONObject, state: Boolean) {
                    // Failed requests and responses arriving while the activity is finishing are
                    // ignored, so no dialog appears on a closing screen.
                    if (state && !activity.isFinishing) {
                        val jsonData = jsonObject.getJSONObject("data")
                        // FLAG is compared as the text "true"; any other value shows the server's
                        // msg field instead.
                        if (jsonData.getString("FLAG") == "true") {
                            val newVersion = jsonData.getString("C_VERSION_NUMBER")
                            val url = jsonData.getString("url")
                            val xRemark = jsonData.getString("X_REMARK")
                            val cId = jsonData.getString("C_ID")

                            val dialog = AppUpdateDialog(activity, newVersion, cId, url, xRemark)
                            dialog.show()
                            
                            // 生成文件路径并回调
                            val fileName = "${DownloadPaths.getMatchDir()}${String.format("MCR_MJK-%s.apk", newVersion)}"
                            // Called after the dialog is already showing.
                            callback.onUpdateReady(dialog, fileName)
                        } else {
                            messageHelper.show(activity, jsonObject.getString("msg"))
                        }
                    }
                }
            })
        )
    }

    /**
     * 获取当前App版本名
     * @return 版本名字符串
     */
    fun getVersionName(): String {
        // Stays empty when the package lookup throws, and may be empty when versionName is null.
        var verName = ""
        try {
            val pm: PackageManager = activity.applicationContext.packageManager
            val packageInfo = pm.getPackageInfo(activity.packageName, 0)
            verName = packageInfo.versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return verName
    }

    /**
     * 检查安装权限并安装APK
     * @param apkFile APK文件
     * @param activity 当前Activity
     */
    fun checkAndInstall(apkFile: File?, activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // canRequestPackageInstalls exists only from API 26, which is why the call sits behind
            // the version check.
            if (!activity.packageManager.canRequestPackageInstalls()) {
                // 如果没有权限，请求权限
                requestInstallPermission(activity)
                // Returns without installing; nothing in this class retries the install after the
                // settings screen closes.
                return
            }
            installApk(activity, apkFile)
        } else {
            // Android 8.0 以下版本无需额外权限处理
            installApk(activity, apkFile)
        }
    }

    /**
     * 请求安装权限
     * @param activity 当前Activity
     */
    private fun requestInstallPermission(activity: Activity) {
        // The package: URI opens the unknown-sources setting for this app directly.
        val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + activity.packageName))
        activity.startActivityForResult(intent, requestCode)
    }

    /**
     * 安装APK
     * @param activity 当前Activity
     * @param apkFile APK文件
     */
    fun installApk(activity: Activity, apkFile: File?) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        
        // Before API 24 a plain file URI is passed; from API 24, file URIs shared with other apps
        // are rejected, so a FileProvider content URI with a read grant is used.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            // Android 7.0 以下版本
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive")
        } else {
            // Android 7.0 及以上版本
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // The authority must match the FileProvider declared in the manifest, or getUriForFile
            // fails.
            val contentUri = FileProvider.getUriForFile(activity, "com.zentafen.mcr_s5.fileprovider", apkFile!!)
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive")
        }
        // 进入安装界面
        activity.startActivityForResult(intent, 49)
    }

    /**
     * 从文件路径安装APK
     * @param activity 当前Activity
     * @param filePath APK文件路径
     */
    fun installApkFromPath(activity: Activity, filePath: String?) {
        val apkFile = File(filePath)
        // If no file exists at the path, nothing happens and the caller is not told.
        if (apkFile.exists()) {
            installApk(activity, apkFile)
        }
    }
}
