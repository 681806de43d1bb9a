/*
 * Checks and requests Android runtime permissions, either for the fixed PERMISSIONS_GROUP or for a
 * caller-supplied group such as CALL_PHONE, RECORD_PURVIEW, FILE_PURVIEW or LOCATION. Both request
 * methods collect the permissions that are currently denied and return when there are none;
 * otherwise they send a single request with REQUEST_STATUS_CODE, and the activity receives the
 * outcome in its permission-result callback. First-run and first-apply flags are stored as
 * "true"/"false" strings in the private "config" preferences file. The group variant first shows
 * explanatory dialogs for the call-log, microphone and storage groups.
 */
package com.zentafen.mcr_s5.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.zentafen.mcr_s5.custom.MessageDialogHelper

class PermissionsUtil {

    /**
     * Every request made through requestPermissions carries code 1, so the activity's result
     * handler has to match on it.
     */
    private val REQUEST_STATUS_CODE = 1

    /** 跳转到权限设置界面的请求码 */
    private val REQUEST_PERMISSION_SETTING = 2

    /** 需要进行检测的权限数组 */
    private val PERMISSIONS_GROUP = arrayOf(
        //麦克风
        Manifest.permission.RECORD_AUDIO,
        //读取和写入外部存储空间
        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
        //相机
        Manifest.permission.CAMERA,
        //读取电话状态
        Manifest.permission.READ_PHONE_STATE,
        //直接拨打电话
        Manifest.permission.CALL_PHONE,
        //读取通话记录
        Manifest.permission.READ_CALL_LOG,
        //设置和移除声音设置，允许使用语音。
        Manifest.permission.MODIFY_AUDIO_SETTINGS
    )

    /** 本地首次运行记录 */
    val callPhone = "CALL_PHONE"

    /** 检测权限 电话 */
    val CALL_PHONE = arrayOf(
        //读取电话状态
        Manifest.permission.READ_PHONE_STATE,
        //直接拨打电话
        Manifest.permission.CALL_PHONE,
        //读取通话记录
        Manifest.permission.READ_CALL_LOG
    )

    /** 本地首次运行记录 */
    val recordPurview = "RECORD_PURVIEW"

    /** 检测权限 麦克风 */
    val RECORD_PURVIEW = arrayOf(
        //麦克风
        Manifest.permission.RECORD_AUDIO
    )

    /** 本地首次运行记录 */
    val filePurview = "FILE_PURVIEW"

    /** 检测权限 文件 */
    val FILE_PURVIEW = arrayOf(
        //读取和写入外部存储空间
        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
        //相机
        Manifest.permission.CAMERA, Manifest.permission.MODIFY_AUDIO_SETTINGS
    )

    /**
     * Coarse and fine location, meant to be passed to the three-argument
     * checkAndRequestPermissions; unlike the other groups it is declared var.
     */
    var LOCATION = arrayOf(
        //位置权限
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    )

    /** 申请请求所有权限列表 */
    fun checkAndRequestPermissions(activity: Activity) {
        val neededPermissions = ArrayList<String>()
        for (perm in PERMISSIONS_GROUP) {
            // Only permissions that are still denied are collected, so permissions already granted
            // are not asked for again.
            if (ContextCompat.checkSelfPermission(activity, perm) == PackageManager.PERMISSION_DENIED)
                neededPermissions.add(perm)
        }
        val array = neededPermissions.toTypedArray()
        if (array.size > 0) {
            val it = neededPermissions.iterator()
            // Only the first denied permission is tested for rationale; when the system would not
            // show one, the call sets first_run to "false".
            if (it.hasNext() && !showRationaleUI(activity, it.next())) {
                isAppFirstRun(activity)
            }
            // The request is sent whether or not the rationale branch ran.
            requestPermissions(activity, array)
        }
    }

    /** 是否第一次申请该权限 */
    fun isAppFirstApply(activity: Activity, permissionName: String): Boolean {
        var isFirstRun = false
        val sp = activity.getSharedPreferences("config", Context.MODE_PRIVATE)
        val editor = sp.edit()
        // A missing key defaults to "true", so the first call for a given name returns true and
        // stores "false"; every later call returns false, and commit writes synchronously.
        if (sp.getString(permissionName, "true") == "true") {
            isFirstRun = true
            editor.putString(permissionName, "false")
            editor.commit()
        } else {
            editor.putString(permissionName, "false")
            editor.commit()
        }
        return isFirstRun
    }

    /** 是否第一次运行该程序 */
    fun isAppFirstRun(activity: Activity): Boolean {
        var isFirstRun = false
        val sp = activity.getSharedPreferences("config", Context.MODE_PRIVATE)
        val editor = sp.edit()
        // Same one-shot flag pattern as isAppFirstApply, but under the fixed key "first_run".
        if (sp.getString("first_run", "true") == "true") {
            isFirstRun = true
            editor.putString("first_run", "false")
            editor.commit()
        } else {
            editor.putString("first_run", "false")
            editor.commit()
        }
        return isFirstRun
    }

    fun requestPermissions(context: Activity?, permissions: Array<String>?) {
        // Both arguments are forced non-null with !!, so passing null throws NullPointerException.
        ActivityCompat.requestPermissions(context!!, permissions!!, REQUEST_STATUS_CODE)
    }

    fun showRationaleUI(context: Activity?, permission: String?): Boolean {
        // The platform returns true after an earlier plain denial, and false both before the first
        // request and after a "don't ask again" denial.
        return ActivityCompat.shouldShowRequestPermissionRationale(context!!, permission!!)
    }

    /** 申请请求单一权限 */
    fun checkAndRequestPermissions(activity: Activity, permissions: Array<String>, permissionName: String) {
        val neededPermissions = ArrayList<String>()
        for (perm in permissions) {
            if (ContextCompat.checkSelfPermission(activity, perm) == PackageManager.PERMISSION_DENIED)
                neededPermissions.add(perm)
        }
        val array = neededPermissions.toTypedArray()
        // When nothing is missing the method returns before any dialog is shown.
        if (array.isEmpty()) return
        // Each dialog is keyed on a single member of its group (READ_CALL_LOG, RECORD_AUDIO,
        // WRITE_EXTERNAL_STORAGE); for example, FILE_PURVIEW with only CAMERA denied shows no
        // dialog.
        if (neededPermissions.indexOf(Manifest.permission.READ_CALL_LOG) != -1) MessageDialogHelper(
            activity,
            "通话记录使用说明:\n用于拨打电话获取通话记录场景（非必要）\n电话权限使用说明:\n用于拨打电话场景"
        ).showMessage()
        if (neededPermissions.indexOf(Manifest.permission.RECORD_AUDIO) != -1) MessageDialogHelper(
            activity,
            "麦克风使用说明:\n用于语音转文字场景"
        ).showMessage()
        if (neededPermissions.indexOf(Manifest.permission.WRITE_EXTERNAL_STORAGE) != -1) MessageDialogHelper(
            activity,
            "相机使用说明:\n用于用于拍照读取相册等场景  \n存储权限使用说明:\n用于拍照存储，读取相册等场景"
        ).showMessage()
        val it = neededPermissions.iterator()
        // When no rationale applies to the first missing permission, the permissionName key is
        // marked as already applied.
        if (it.hasNext() && !showRationaleUI(activity, it.next())) {
            isAppFirstApply(activity, permissionName)
        }
        requestPermissions(activity, array)
    }

}
