/*
 * Lets the user pick a start and an end date by tapping two value fields, each of which opens a
 * DateWheelDialog for that field. Both dates are reported as text through
 * OnDateRangeSelectedListener. Confirm sends true with the two fields' current text and leaves the
 * dialog open. Cancel sends false with empty strings and then dismisses. The title and preset
 * texts are read only in initViews, which runs from onCreate, so setTitleText must be called
 * before the dialog is first shown.
 */
package com.zentafen.mcr_s5.custom

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.zentafen.mcr_s5.R

/**
 * 支持选择两个日期的弹窗
 */
class CustomDateDialog : AlertDialog, View.OnClickListener {
    private var title: String? = null

    interface OnDateRangeSelectedListener {
        fun onAction(dialog: Dialog?, flag: kotlin.Boolean, time1: String, time2: String)
    }

    /**
     * Adapter for callers that want a non-null dialog. Its default onAction forwards to onConfirm,
     * and the !! holds because this class always passes itself as the dialog.
     */
    interface OnConfirmListener : OnDateRangeSelectedListener {
        fun onConfirm(dialog: Dialog, confirmed: kotlin.Boolean, startTime: String, endTime: String)
        override fun onAction(dialog: Dialog?, flag: kotlin.Boolean, time1: String, time2: String) = onConfirm(dialog!!, flag, time1, time2)
    }

    /**
     * Stays null with the three-argument constructor, and then button taps report nothing and
     * Cancel only dismisses.
     */
    private var listener: OnDateRangeSelectedListener? = null
    private lateinit var tvTitle: TextView
    private lateinit var tvValue1: TextView
    private lateinit var tvValue2: TextView
    private lateinit var tvContent2: TextView
    private lateinit var tvContent3: TextView
    private lateinit var btnConfirm: Button
    private lateinit var btnCancel: Button
    private var text1: String? = null
    private var text2: String? = null
    private var text3: String? = null
    private var text4: String? = null


    constructor(context: Context, value: Int, text: String?) : super(context)

    /**
     * Delegates to the three-argument constructor with 0 and null, then stores the listener that
     * the button handlers call.
     */
    constructor(context: Context, listener: OnDateRangeSelectedListener) : this(context, 0, null) {
        this.listener = listener
    }

    /**
     * Returns this so the call can be chained before show(); setting it after the first show has
     * no visible effect.
     */
    fun setTitleText(title: String?): CustomDateDialog {
        this.title = title
        return this
    }

    override fun onClick(v: View) {
        if (v.getId() == R.id.tv_value1) {
            // Each field gets its own DateWheelDialog bound to that TextView; Confirm later reads
            // whatever text the two fields hold.
            DateWheelDialog(context, tvValue1).show()
        } else if (v.getId() == R.id.tv_value2) {
            DateWheelDialog(context, tvValue2).show()
        } else if (v.getId() == R.id.btn_confirm) {
            // Confirm passes the fields' text as is, so an untouched field reports the layout's
            // default text.
            if (listener != null) {
                listener!!.onAction(
                    this,
                    true,
                    tvValue1.getText().toString(),
                    tvValue2.getText().toString()
                )
            }
        } else if (v.getId() == R.id.btn_cancel) {
            if (listener != null) {
                listener!!.onAction(this, false, "", "")
            }
            this.dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_date_picker)
        setCanceledOnTouchOutside(true)
        initViews()
    }

    /* 设置视图属性 */
    private fun initViews() {
        // findviews
        tvTitle = findViewById<TextView>(R.id.tv_title)!!
        tvValue1 = findViewById<TextView>(R.id.tv_value1)!!
        tvValue2 = findViewById<TextView>(R.id.tv_value2)!!
        tvContent2 = findViewById<TextView>(R.id.tv_content2)!!
        tvContent3 = findViewById<TextView>(R.id.tv_content3)!!
        btnConfirm = findViewById<Button>(R.id.btn_confirm)!!
        btnCancel = findViewById<Button>(R.id.btn_cancel)!!
        // enableclick
        tvValue1.setOnClickListener(this)
        tvValue2.setOnClickListener(this)
        btnConfirm.setOnClickListener(this)
        btnCancel.setOnClickListener(this)

        // setvalues
        if (!TextUtils.isEmpty(text1)) {
            tvValue1.setText(text1)
        }
        if (!TextUtils.isEmpty(text2)) {
            tvValue2.setText(text2)
        }
        if (!TextUtils.isEmpty(text3)) {
            tvContent2.setText(text3)
        }

        if (!TextUtils.isEmpty(text4)) {
            tvContent3.setText(text4)
        }
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title)
        }
    }
}
