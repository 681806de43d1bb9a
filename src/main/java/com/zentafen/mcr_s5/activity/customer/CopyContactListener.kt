/*
 * Handles two copy-and-jump options from an option list. Each one records the 微信 contact channel,
 * adds the 公海微信 tag when public WeChat is on, and logs a customer event. It then copies a contact
 * field to the clipboard and opens WeChat.
 */
package com.zentafen.mcr_s5.activity.customer

import com.zentafen.mcr_s5.custom.OptionListDialog
import com.zentafen.mcr_s5.utils.MatchUtils

class CopyContactListener(
    private val activity: CustomerDetailsActivity
) : OptionListDialog.OptionListener {
    override fun onOptionSelected(option: String?) {
        // Options are matched by exact label text, so any other string, including null, does
        // nothing.
        if ("复制微信号跳转" == option) {
            activity.recordContactChannel("微信")
            if (activity.isPublicWechatEnabled()) {
                activity.recordContactTag("公海微信")
            }
            activity.recordCustomerEvent("A83900_C_TYPE_0001", activity.customerEntity?.C_ID, null)
            MatchUtils.copyToClipboard(activity.mContext, activity.customerEntity?.C_WECHAT, "暂无微信号")
            // 跳转微信
            MatchUtils.getWechatApi(activity)
        } else if ("复制手机号跳转" == option) {
            // The phone branch records the same channel, tag and event as the WeChat branch; only
            // the copied field and message differ.
            activity.recordContactChannel("微信")
            if (activity.isPublicWechatEnabled()) {
                activity.recordContactTag("公海微信")
            }
            activity.recordCustomerEvent("A83900_C_TYPE_0001", activity.customerEntity?.C_ID, null)
            MatchUtils.copyToClipboard(activity.mContext, activity.customerEntity?.C_PHONE, "暂无手机号")
            // 跳转微信
            MatchUtils.getWechatApi(activity)
        }
    }
}
