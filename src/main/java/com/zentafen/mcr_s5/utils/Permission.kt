/*
 * Gates features on permission codes held in the app preferences and shows a toast when access is
 * refused. Both checks treat an empty code as granted and otherwise ask Applacations.prefs, app
 * codes in check and store codes in checkStock. When prefs is null, a non-empty code stays
 * refused.
 */
package com.zentafen.mcr_s5.utils

import android.content.Context
import android.text.TextUtils

import com.zentafen.mcr_s5.Applacations
import com.zentafen.mcr_s5.custom.ToastHelper

class Permission(private val context: Context) {
    private var DEV_VERSION = false
    private var toastCommom: ToastHelper? = ToastHelper.getInstance()

    /** 检查公司app权限 */
    fun check(permissionCode: String): Boolean {
        // An empty code counts as granted, so there is no preference lookup and no toast.
        var isPermission = TextUtils.isEmpty(permissionCode)
        if (!isPermission) {
            val sp = Applacations.prefs
            if (sp != null) {
                isPermission = sp.getAppCode(permissionCode)
            }
        }

        // The toast fires for every refusal, including the case where prefs was null.
        if (!isPermission && toastCommom != null) {
            toastCommom!!.show(context, "暂无权限")
        }
        return isPermission
    }

    /** 检查门店权限 */
    fun checkStock(permissionCode: String): Boolean {
        // Same flow as check, but it looks up store-level codes and shows a different message on
        // refusal.
        var isPermission = TextUtils.isEmpty(permissionCode)
        if (!isPermission) {
            val sp = Applacations.prefs
            if (sp != null) {
                isPermission = sp.getStoreCode(permissionCode)
            }
        }

        if (!isPermission && toastCommom != null) {
            toastCommom!!.show (context, "请联系'示例公司'开通增强应用")
        }
        return isPermission
    }
}
