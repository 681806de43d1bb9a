package com.zentafen.mcr_s5.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.widget.Toast

/**
 * 把链接分享到企业微信；没装企业微信时交给系统分享
 */
class EnterpriseWeChatUtils {

    /**
     * @param description 卡片描述（如 备注、报价有效期）
     * @param title 卡片标题（如 报价单号、合同编号）
     */
    fun shareUrl(context: Context, url: String, description: String, title: String) {
        val text = listOf(title, description, url).filter { it.isNotEmpty() }.joinToString("\n")
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_SUBJECT, title)
        intent.putExtra(Intent.EXTRA_TEXT, text)
        intent.setPackage(WEWORK_PACKAGE)
        if (context !is android.app.Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        try {
            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(intent)
            } else {
                intent.setPackage(null)
                val chooser = Intent.createChooser(intent, "分享")
                if (context !is android.app.Activity) {
                    chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(chooser)
            }
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, "未找到可分享的应用", Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        private const val WEWORK_PACKAGE = "com.tencent.wework"
    }
}
