/*
 * Static helpers for form screens: null-aware string comparison, blank-to-null or blank-to-empty
 * conversion, date trimming and padding, trailing-zero removal from money strings, clipboard copy,
 * HTML rendering and launching an external app. The TextView overloads read the view's text and
 * delegate to the String overloads. emptyOrNumber and nullOrNumber route through parseDouble, so a
 * blank value counts as zero there.
 */
package com.zentafen.mcr_s5.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import android.widget.TextView

import com.zentafen.mcr_s5.custom.ToastHelper

/**
 * All members sit in the companion object, so callers use MatchUtils.name without creating an
 * instance.
 */
class MatchUtils {
    companion object {
        /** 产生两个值比较 */
        fun contrast(value: String?, value1: String?): Boolean {
            // Two nulls give false here, unlike plain ==; only two non-null equal strings give
            // true.
            var result = false
            if (value != null && value1 != null) {
                result = value == value1
            }
            return result
        }

        /** 复制到粘贴板 */
        fun copyToClipboard(context: Context, content: CharSequence?, tips: String?) {
            // TextUtils.isEmpty treats null and "" alike; in that case only the tips toast appears
            // and the clipboard is left as it was.
            if (TextUtils.isEmpty(content)) {
                ToastHelper.getInstance().show(context, tips)
                return
            }
            val cmb = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // A plain-text clip with a null label replaces the current primary clip.
            cmb.setPrimaryClip(ClipData.newPlainText(null, content))
            if (cmb.hasPrimaryClip()) {
                cmb.primaryClip!!.getItemAt(0).text
            }
        }

        /** 切割时间显示 yyyy-MM-dd */
        fun date(textView: TextView): String {
            val date = textView.text.toString()
            // A 19-character "yyyy-MM-dd HH:mm:ss" value keeps its first 10 characters; text of 10
            // characters or fewer is returned unchanged.
            return if (date.length > 10) {
                date.substring(0, 10)
            } else date
        }

        /** 格式化时间显示加上时分秒 yyyy-MM-dd */
        fun dateTime(textView: TextView): String? {
            val date = textView.text.toString()
            // Empty text gives null, exactly 10 characters is taken as a bare date and becomes 19
            // characters with " 00:00:00", and any other length passes through unchanged.
            return if (TextUtils.isEmpty(date)) null else if (date.length == 10) "$date 00:00:00" else date
        }

        /** 为空 是数字，且是 0 （因为是String）返回空 */
        fun emptyOrNumber(value: String): String {
            return if (parseDouble(value) == 0.0) "" else value
        }

        /** 为空 */
        fun emptyOrSting(textView: TextView): String {
            return emptyOrSting(textView.text.toString())
        }

        /** 需要使用Html代码标签的String转化为富本文 */
        fun fromHtml(html: String?): Spanned {
            var html = html
            // Null or "" is replaced by "" so Html.fromHtml always gets a non-null source.
            if (TextUtils.isEmpty(html)) html = ""
            // API 24 and later use the flags overload in legacy mode; older versions fall back to
            // the single-argument form.
            return if (Build.VERSION.SDK_INT >= 24) Html.fromHtml(
                html,
                Html.FROM_HTML_MODE_LEGACY
            ) else Html.fromHtml(html)
        }

        /** 钱数除去小数点后面两个0 按照分隔符 */
        fun getMoney(money: String, separator: String?): String {
            if (!TextUtils.isEmpty(separator)) {
                val vs = money.split(separator!!).toTypedArray()
                // When the separator occurs, the first split part differs from the whole string
                // and the value is returned untouched: "1,000.00" with "," stays as is, while
                // "12.00" with "," falls through and becomes "12".
                if (vs[0] != money) {
                    return money
                }
            }
            return getMoney(money)
        }

        /** 钱数除去小数点后面两个0 */
        fun getMoney(money: String): String {
            val vs = money.split(".").toTypedArray()
            // Only a single dot whose fraction parses to the Int 0 is stripped: "12.00" gives
            // "12", "12.50" and "12" are unchanged, and "12." is unchanged because toIntOrNull("")
            // is null.
            return if (vs.size == 2 && vs[1].toIntOrNull() == 0) vs[0] else money
        }

        /** 钱数除去小数点后面两个0 */
        fun getMoney(money: Double): String {
            val moneyStr = money.toString()
            val vs = moneyStr.split(".").toTypedArray()
            // Double.toString gives "12.0" for 12.0, so that becomes "12" and 12.5 stays "12.5";
            // exponent forms such as "1.0E7" keep "0E7" as the fraction, which is not an Int, so
            // they stay unchanged.
            return if (vs.size == 2 && vs[1].toIntOrNull() == 0) vs[0] else moneyStr
        }

        /** 跳转到微信 */
        fun getWechatApi(activity: Activity) {
            try {
                val intent = Intent(Intent.ACTION_MAIN)
                val cmp =
                    ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI") //包名，类名
                intent.addCategory(Intent.CATEGORY_LAUNCHER)
                // NEW_TASK starts the target in its own task rather than on top of the caller's
                // stack.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.component = cmp
                // The explicit component has to exist on the device; otherwise
                // ActivityNotFoundException is caught and a toast is shown instead.
                activity.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                ToastHelper.getInstance().show(activity, "检查到您手机没有安装微信，请安装后使用该功能")
            }
        }

        /** 是否为空 */
        fun isEmpty(textView: TextView): Boolean {
            return TextUtils.isEmpty(textView.text.toString())
        }

        /** 为空返回null 否则返回拼接 */
        fun nullOrAppend(textView: TextView, append: String): String? {
            // The text is read twice; for example "5" with append "%" gives "5%", and empty text
            // gives null rather than the suffix alone.
            return if (TextUtils.isEmpty(textView.text.toString())) {
                null
            } else textView.text.toString() + append
        }

        /** 非 "" 且是 0 （因为是String）为空 */
        fun nullOrNumber(value: String): String? {
            // Same zero rule as emptyOrNumber, but it returns null, so "0.0" gives null.
            return if (parseDouble(value) == 0.0) null else value
        }

        /** 为空 返回null */
        fun nullOrSting(textView: TextView): String? {
            return nullOrSting(textView.text.toString())
        }

        /** 钱数转换Double 为空 转换为 0*/
        fun parseDouble(value: String): Double {
            val str = if (TextUtils.isEmpty(value)) "0" else value
            return str.toDouble()
        }

        /** 钱数转换Double 为空 转换为 0*/
        fun parseDouble(textView: TextView): Double {
            return parseDouble(textView.text.toString())
        }

        /** 修复数字显示但是如果一位前面加个0 */
        fun repairZero(value: Int): String {
            // Single-digit values get a leading zero for time fields: 7 gives "07", and 12 gives
            // "12".
            return if (value < 10) "0$value" else value.toString()
        }

        /** 切割时间显示 yyyy-MM-dd */
        fun setDate(textView: TextView, content: String) {
            var content = content
            // Trims to the first 10 characters, as date() does, but writes the result into the
            // view; empty content is written as is.
            if (!TextUtils.isEmpty(content)) {
                content = if (content.length > 10) {
                    content.substring(0, 10)
                } else content
            }
            textView.text = content
        }

        /** 为null 返回"" */
        fun emptyOrSting(value: String?): String {
            // The !! cannot fail here, because isEmpty returned false and so value is non-null.
            return if (TextUtils.isEmpty(value)) "" else value!!
        }

        /** 为空 返回null */
        fun nullOrSting(value: String?): String? {
            return if (TextUtils.isEmpty(value)) null else value
        }

        /** 确保返回不会为null */
        fun notNullSting(value: String?): String {
            // Only null is replaced; "" and whitespace are returned as they are.
            return value ?: ""
        }
    }
}
