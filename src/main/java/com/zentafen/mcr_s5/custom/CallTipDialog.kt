/*
 * Shows a full-width bottom sheet that lists tip strings and reports which one was tapped.
 * onCreate positions and animates the window, then binds the views and fills the list. A tap on a
 * row's childView passes this dialog and that row's index in tips to the listener, then dismisses.
 * The close button only dismisses.
 */
package com.zentafen.mcr_s5.custom

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.Button

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zentafen.mcr_s5.R

class CallTipDialog(
    private val context: Context,
    private val tips: List<String>,
    private val listener: OnCallTipClickListener
) : AlertDialog(context) {

    private var recyclerView: RecyclerView? = null
    private var closeButton: Button? = null

    private val dialog = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_call_tips_layout)
        val window = window
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.BasePopupAnimStyle)
        // Width is changed on the attributes object and then assigned back, because window changes
        // take effect only when the attributes are set again.
        window?.attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
        window?.attributes = window?.attributes
        initViews()
        setupList()
    }

    private fun initViews() {
        recyclerView = findViewById(R.id.call_tip_recycler)
        closeButton = findViewById(R.id.call_close_btn)
        closeButton?.setOnClickListener { dismiss() }
    }

    private fun setupList() {
        val adapter = TipAdapter(R.layout.item_call_tip, tips)
        // Only views registered here fire the item-child click listener below, so taps elsewhere
        // in a row do nothing.
        adapter.addChildClickViewIds(R.id.childView)

        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.adapter = adapter

        adapter.setOnItemChildClickListener { _, _, position ->
            listener.onTipSelected(dialog, position)
            dismiss()
        }
    }

    /**
     * The list is copied with toMutableList, so changes to tips after construction are not shown.
     */
    private class TipAdapter(layoutResId: Int, data: List<String>) : BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data.toMutableList()), LoadMoreModule {
        override fun convert(holder: BaseViewHolder, item: String) {
            holder.setText(R.id.childView, item)
        }
    }

    fun interface OnCallTipClickListener {
        fun onTipSelected(dialog: Dialog, position: Int)
    }
}
