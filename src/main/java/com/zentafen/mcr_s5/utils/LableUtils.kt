package com.zentafen.mcr_s5.utils

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/**
 * 客户标签样式：选中时用标签色填充、白字；未选中时标签色描边、标签色文字
 */
object LableUtils {
    private const val DEFAULT_COLOR = "#69a0f2"

    @JvmStatic
    fun setCustopmerLableBackground(view: View, color: String?, text: String?, flag: Boolean) {
        val textView = findTextView(view) ?: return
        val labelColor = parseColor(color)
        textView.text = text ?: ""
        val drawable = GradientDrawable()
        drawable.cornerRadius = 4 * view.resources.displayMetrics.density
        val stroke = (1 * view.resources.displayMetrics.density).toInt().coerceAtLeast(1)
        if (flag) {
            drawable.setColor(labelColor)
            drawable.setStroke(stroke, labelColor)
            textView.setTextColor(Color.WHITE)
        } else {
            drawable.setColor(Color.WHITE)
            drawable.setStroke(stroke, labelColor)
            textView.setTextColor(labelColor)
        }
        textView.background = drawable
    }

    /** textSize 单位 sp */
    @JvmStatic
    fun setCustopmerLableBackground(view: View, color: String?, text: String?, flag: Boolean, textSize: Int) {
        setCustopmerLableBackground(view, color, text, flag)
        findTextView(view)?.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize.toFloat())
    }

    private fun parseColor(color: String?): Int {
        return try {
            Color.parseColor(if (color.isNullOrEmpty()) DEFAULT_COLOR else color)
        } catch (e: IllegalArgumentException) {
            Color.parseColor(DEFAULT_COLOR)
        }
    }

    /** 标签布局里的第一个 TextView（布局本身是 TextView 时就是它） */
    internal fun findTextView(view: View): TextView? {
        if (view is TextView) {
            return view
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val found = findTextView(view.getChildAt(i))
                if (found != null) {
                    return found
                }
            }
        }
        return null
    }
}
