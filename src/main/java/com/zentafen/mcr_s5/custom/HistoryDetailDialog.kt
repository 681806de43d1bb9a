/*
 * Fills a dialog with one HistoryEntity record: its creation time, and its details text or, when
 * that is empty, its remark. onCreate must inflate the layout before populate looks the views up.
 */
package com.zentafen.mcr_s5.custom

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.bean.HistoryEntity

/**
 * 查看历史数据
 */
class HistoryDetailDialog(mContext: Context, private val itemBean: HistoryEntity) : AlertDialog(mContext) {
    private var timeView: TextView? = null
    private var remarkView: TextView? = null
    private var closeButton: ImageView? = null
    private var detailView: TextView? = null
    private fun populate() {
        timeView = findViewById(R.id.tv_history_date)
        remarkView = findViewById(R.id.tv_history_remark)
        closeButton = findViewById(R.id.dialog_cancel)
        detailView = findViewById(R.id.tv_history_details)
        // The remark line is cleared, so the remark text appears only in the details view, as the
        // fallback.
        remarkView?.text = ""
        timeView?.text = itemBean.D_CREATE_TIME
        //判断当前值是否有详情数据
        if (TextUtils.isEmpty(itemBean.X_DETAILS)) {
            detailView?.text = itemBean.X_REMARK
        } else {
            detailView?.text = itemBean.X_DETAILS
        }
        closeButton?.setOnClickListener { dismiss() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_history_detail)
        populate()
    }
}
