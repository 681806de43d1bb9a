package com.zentafen.mcr_s5.utils

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import com.zentafen.mcr_s5.bean.AudioItemLabelBean

/**
 * 录音分析标签：显示命中词和命中次数
 */
object LabelUtils {
    private const val LABEL_COLOR = "#69a0f2"

    @JvmStatic
    fun setFlowLabelBackground(view: View, label: AudioItemLabelBean) {
        val textView = LableUtils.findTextView(view) ?: return
        val words = label.hit_words ?: ""
        textView.text = if (label.num.isNullOrEmpty()) words else "$words(${label.num})"
        val color = Color.parseColor(LABEL_COLOR)
        val drawable = GradientDrawable()
        drawable.cornerRadius = 4 * view.resources.displayMetrics.density
        drawable.setColor(Color.WHITE)
        drawable.setStroke((1 * view.resources.displayMetrics.density).toInt().coerceAtLeast(1), color)
        textView.setTextColor(color)
        textView.background = drawable
    }
}
