package com.zentafen.mcr_s5.utils

import android.view.View
import com.zentafen.mcr_s5.bean.AudioItemLabelBean

/**
 * 录音分析标签：显示命中词和命中次数
 */
object LabelUtils {
    @JvmStatic
    fun setFlowLabelBackground(view: View, label: AudioItemLabelBean) {
        val words = label.hit_words ?: ""
        LableUtils.setCustopmerLableBackground(view, null, if (label.num.isNullOrEmpty()) words else "$words(${label.num})", false)
    }
}
