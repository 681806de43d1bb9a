package com.zentafen.mcr_s5.activity.setting

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.zentafen.mcr_s5.Applacations
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.binding.CallButtonsBinding

class SettingCallActivity : BaseActivity<CallButtonsBinding>() {

    private val requestStorageCode = 1000001
    private val requestCallLogCode = 1000002


    private fun openHuaweiCallSettings() {
        val componentName = ComponentName(
            "com.android.phone",
            "com.android.phone.MSimCallFeaturesSetting"
        )
        val intent = Intent()
        intent.component = componentName
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context!!.startActivity(intent)
    }

    private fun openOppoCallSettings() {
        val componentName = ComponentName(
            "com.android.phone",
            "com.android.phone.OplusCallFeaturesSetting"
        )
        val intent = Intent()
        intent.component = componentName
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context!!.startActivity(intent)
    }

    private fun openVivoCallRecordSettings() {
        val componentName = ComponentName(
            "com.android.incallui",
            "com.android.incallui.record.CallRecordSetting"
        )
        val intent = Intent()
        intent.component = componentName
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context!!.startActivity(intent)
    }

    private fun openDefaultCallRecordSettings() {
        val componentName = ComponentName(
            "com.android.phone",
            "com.android.phone.settings.CallRecordSetting"
        )
        val intent = Intent()
        intent.component = componentName
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context!!.startActivity(intent)
    }


    override fun initListener() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Environment.isExternalStorageManager())  {
            binding?.callUploadButton?.text = "已开启"
            binding?.callUploadButton?.setTextColor(resources.getColor(R.color.green, null))
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager())  {
            binding?.callUploadButton?.text = "未开启"
            binding?.callUploadButton?.setTextColor(resources.getColor(R.color.red, null))
        } else if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(
                        android.Manifest.permission.READ_EXTERNAL_STORAGE,
                    ),
                    requestStorageCode
                )
            } else {
                binding?.callUploadButton?.text = "已开启"
                binding?.callUploadButton?.setTextColor(resources.getColor(R.color.green, null))
            }

        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_CALL_LOG) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                this, arrayOf(android.Manifest.permission.READ_CALL_LOG),
                requestCallLogCode
            )
        } else {
            binding?.callRecordButton?.text = "已开启"
            binding?.callRecordButton?.setTextColor(resources.getColor(R.color.green, null))
        }
    }

    override fun initData() {
        binding?.callUploadButton?.setOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                intent.data = Uri.parse("package:" + packageName)
                startActivity(intent)
            }
        }
        binding?.callAutoButton?.setOnClickListener {
            if ("小米" == Applacations.appKey) {
                openDefaultCallRecordSettings()
            } else if ("华为" == Applacations.appKey) {
                openHuaweiCallSettings()
            } else if ("OPPO" == Applacations.appKey || "一加" == Applacations.appKey) {
                openOppoCallSettings()
            } else if ("VIVO" == Applacations.appKey) {
                openVivoCallRecordSettings()
            } else if ("魅族" == Applacations.appKey) {
            } else if ("三星" == Applacations.appKey) {
            }
        }
    }

    override fun initView() {
        binding?.titleBar?.title?.text="通话录音权限检测"
    }

    override fun createBinding(): CallButtonsBinding {
        return CallButtonsBinding.inflate(layoutInflater)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (requestCode == requestStorageCode ) {
            binding?.callUploadButton?.text = "已开启"
            binding?.callUploadButton?.setTextColor(resources.getColor(R.color.green, null))
        } else if (requestCode == requestCallLogCode) {
            binding?.callRecordButton?.text = "已开启"
            binding?.callRecordButton?.setTextColor(resources.getColor(R.color.green, null))
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

}
