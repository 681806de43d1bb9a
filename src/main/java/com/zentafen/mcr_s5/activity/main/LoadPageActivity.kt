package com.zentafen.mcr_s5.activity.main

import android.app.Dialog
import android.content.Intent

import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.binding.ConstraintRootBinding2
import com.zentafen.mcr_s5.custom.AppUpdateDialog
import com.zentafen.mcr_s5.custom.UpdateHelper
import com.zentafen.mcr_s5.custom.WelcomeDialog
import com.zentafen.mcr_s5.utils.CalendarUtils
import com.zentafen.mcr_s5.utils.Tools

/**
 * 启动页：隐私政策确认、版本检查，然后进入登录页（当天已登录则直接进入主页）
 */
class LoadPageActivity : BaseActivity<ConstraintRootBinding2>() {
    //版本更新
    private var updateHelper: UpdateHelper? = null

    //有新版本时的更新弹窗和安装包路径
    private var updateDialog: AppUpdateDialog? = null
    private var apkPath: String? = null

    override fun createBinding(): ConstraintRootBinding2 {
        return ConstraintRootBinding2.inflate(layoutInflater)
    }

    override fun initView() {
        //取消 swipe back
        setSwipeBackEnable(false)
    }

    override fun initListener() {
    }

    override fun initData() {
        //已同意隐私政策
        if (preferencesUtils?.getBoolean("agreePrivacy") == true) {
            checkVersion()
            return
        }
        WelcomeDialog(context!!, object : WelcomeDialog.WelcomeCallback {
            override fun onConfirmResult(dialog: Dialog, result: Boolean) {
                dialog.dismiss()
                if (result) {
                    preferencesUtils?.putBoolean("agreePrivacy", true)
                    checkVersion()
                } else {
                    //不同意则退出
                    finish()
                }
            }
        }).show()
    }

    private fun checkVersion() {
        updateHelper = UpdateHelper(this)
        updateHelper?.checkVersion(object : UpdateHelper.UpdateCallback {
            override fun onUpdateReady(dialog: AppUpdateDialog, filePath: String) {
                updateDialog = dialog
                apkPath = filePath
            }
        })
        //有新版本时停在更新弹窗，否则延时跳转
        Tools.setTimer(context!!, object : Tools.Companion.TimeCallBack {
            override fun isssucess() {
                if (updateDialog == null && !isFinishing) {
                    nextPage()
                }
            }
        }, 2000)
    }

    private fun nextPage() {
        val intent = Intent()
        //当天登录过（退出登录时清空）直接进入主页，集团用户进入集团报表
        val lastUpdateTime = preferencesUtils?.getString("D_LASTUPDATE_TIME") ?: ""
        if (lastUpdateTime != "" && CalendarUtils.compareDateSize(lastUpdateTime)) {
            if ("U03100_C_ISGROUP_0001" == preferencesUtils?.getString("C_ISGROUP")) {
                intent.setClass(context!!, MainActivity::class.java)
            } else {
                intent.setClass(context!!, GroupStatementsActivity::class.java)
            }
        } else {
            intent.setClass(context!!, LoginActivity::class.java)
        }
        startActivity(intent)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1001) {
            //已允许安装未知来源应用，安装下载好的新版本
            updateHelper?.installApkFromPath(this, apkPath)
        } else if (requestCode == 49) {
            //未完成安装，重新提示更新
            updateDialog?.show()
        }
    }
}
