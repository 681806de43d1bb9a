package com.zentafen.mcr_s5.utils

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.zentafen.mcr_s5.bean.hotRod.model.TagModel

/**
 * 可选中的标签流式布局（规格选择、搜索历史）。与 custom.FlowLayout 不同：
 * 标签由 setTags 生成，TagModel 标签的选中/可用状态由 refresh() 读回
 */
class FlowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : com.zentafen.mcr_s5.custom.FlowLayout(context, attrs, defStyleAttr) {

    /** tag 为 setTags 传入的对象（规格或文字） */
    fun interface OnTagClickListener {
        fun onTagClick(parent: FlowLayout, view: View, tag: Any, position: Int)
    }

    private val tags = ArrayList<Any>()
    private var multi = true
    private var listener: OnTagClickListener? = null
    private val spacing = dp(8f)

    fun setOnTagClickListener(multi: Boolean, listener: OnTagClickListener?) {
        this.multi = multi
        this.listener = listener
    }

    fun setTags(tags: List<*>?) {
        this.tags.clear()
        tags?.forEach { if (it != null) this.tags.add(it) }
        removeAllViews()
        for (position in this.tags.indices) {
            val tag = this.tags[position]
            val textView = TextView(context)
            textView.text = if (tag is TagModel) tag.showText else tag.toString()
            textView.gravity = Gravity.CENTER
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            textView.setPadding(dp(12f), dp(5f), dp(12f), dp(5f))
            textView.setOnClickListener { view -> onTagClick(view, tag, position) }
            addView(textView, MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply { setMargins(0, 0, spacing, spacing) })
        }
        refresh()
    }

    private fun onTagClick(view: View, tag: Any, position: Int) {
        if (!multi && tag !is TagModel) {
            for (i in 0 until childCount) {
                if (getChildAt(i) != view) getChildAt(i).isSelected = false
            }
        }
        listener?.onTagClick(this, view, tag, position)
    }

    /** 按 TagModel 的 isSelected / isEnable 刷新每个标签 */
    fun refresh() {
        for (i in 0 until minOf(childCount, tags.size)) {
            val view = getChildAt(i) as TextView
            val tag = tags[i]
            if (tag is TagModel) {
                view.isSelected = tag.isSelected
                view.isEnabled = tag.isEnable
            }
            style(view)
        }
    }

    private fun style(view: TextView) {
        val drawable = GradientDrawable()
        drawable.cornerRadius = dp(14f).toFloat()
        when {
            !view.isEnabled -> {
                drawable.setColor(Color.parseColor("#F5F5F5"))
                view.setTextColor(Color.parseColor("#C8C8C8"))
            }
            view.isSelected -> {
                drawable.setColor(Color.parseColor("#FFF4E5"))
                drawable.setStroke(dp(1f), Color.parseColor("#FF9900"))
                view.setTextColor(Color.parseColor("#FF9900"))
            }
            else -> {
                drawable.setColor(Color.parseColor("#F2F2F2"))
                view.setTextColor(Color.parseColor("#333333"))
            }
        }
        view.background = drawable
    }

    private fun dp(value: Float): Int {
        return (value * resources.displayMetrics.density + 0.5f).toInt()
    }
}
