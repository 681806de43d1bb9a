/*
 * Shows a list of strings as a full-width panel at the bottom of the screen and reports the chosen
 * one. onCreate styles the window, inflates the layout and then binds the views. Each row shows
 * one option, and clicking its root layout passes the label to the listener and closes the dialog.
 * Tapping the title or outside the panel closes it without a choice.
 */
package com.zentafen.mcr_s5.custom

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.adapter.BaseQuickAdapter2
import com.zentafen.mcr_s5.adapter.BaseViewHolder2

/**
 * 弹出的列表选择框
 */
class OptionListDialog(context: Context, private val options: List<String>, private val listener: OptionListener) : AlertDialog(context) {
    private var titleView: TextView? = null
    private var listView: RecyclerView? = null
    private var title: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val dialogWindow = this.window!!
        dialogWindow.setGravity(Gravity.BOTTOM)
        dialogWindow.setBackgroundDrawableResource(R.drawable.dialog_window_null_bg)
        val lp = dialogWindow.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        setContentView(R.layout.option_list)
        //去掉dialog装饰的内边距
        dialogWindow.decorView.setPadding(0, 0, 0, 0)
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        dialogWindow.attributes = lp
        setCanceledOnTouchOutside(true)
        bindViews()
    }

    private fun bindViews() {
        titleView = findViewById(R.id.list_title)
        listView = findViewById(R.id.options_list)
        if (!TextUtils.isEmpty(title)) {
            titleView?.text = title
        }
        setupList()
        titleView?.setOnClickListener { dismiss() }
    }

    private fun setupList() {
        listView?.layoutManager = LinearLayoutManager(context)
        listView?.adapter = object : BaseQuickAdapter2<String>(context, options, R.layout.item_option) {

            override fun convert(helper: BaseViewHolder2, item: String?, position: Int) {
                helper.setText2(R.id.option_label, item)
                helper.setOnClickListener3(R.id.root_layout) { view ->
                    listener.onOptionSelected(item)
                    dismiss()
                }
            }
        }
    }

    fun interface OptionListener : DialogListeners.OptionSelected

    /**
     * Serves callers that implement onOptionClick instead: the selection callback is forwarded to
     * it with the same string.
     */
    interface OnOptionClickListener : OptionListener {
        fun onOptionClick(buttonName: String?)
        override fun onOptionSelected(option: String?) = onOptionClick(option)
    }
}
