/*
 * Shows a centered, dimmed dialog with a title, a date label that starts at today's date, a remark
 * field and cancel/confirm buttons, and reports the outcome to an OnDialogResultListener. The
 * with* setters only store values. initViews reads them once from onCreate, so they must be called
 * before the dialog is first shown. Tapping the date builds a DateTimeDialog, and that dialog's
 * callback overwrites the date text. This dialog never dismisses itself: the listener receives it
 * and decides.
 */
package com.zentafen.mcr_s5.custom

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.utils.CalendarUtils

class ArriveCloseDialog(
    private val context: Context,
    private val listener: OnDialogResultListener
) : AlertDialog(context), View.OnClickListener {

    private var titleText: TextView? = null
    private var dateText: TextView? = null
    private var remarkEdit: EditText? = null
    private var cancelButton: Button? = null
    private var confirmButton: Button? = null

    private var title: String? = null
    private var remark: String? = null
    private var showDate: Boolean = true

    interface OnDialogResultListener {
        /**
         * On cancel, confirmed is false and date and remark are empty strings. On confirm, date is
         * the date label's current text and remark is whatever the user typed.
         */
        fun onResult(dialog: Dialog, confirmed: Boolean, date: String, remark: String)
    }

    fun withTitle(title: String): ArriveCloseDialog {
        this.title = title
        return this
    }

    /**
     * The value becomes the remark field's hint, not its text, so onResult never returns it unless
     * the user types it.
     */
    fun withRemark(remark: String): ArriveCloseDialog {
        this.remark = remark
        return this
    }

    fun withShowDate(show: Boolean): ArriveCloseDialog {
        this.showDate = show
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_arrive_close)
        val window = window!!
        window.setGravity(Gravity.CENTER)
        val attributes = window.attributes
        // Assigning flags replaces every other window flag, leaving dim-behind as the only one.
        attributes.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
        window.attributes = attributes
        initViews()
    }

    private fun initViews() {
        titleText = findViewById(R.id.dialog_custom_title)
        dateText = findViewById(R.id.date_text)
        remarkEdit = findViewById(R.id.find_edit)
        cancelButton = findViewById(R.id.cancel_btn)
        confirmButton = findViewById(R.id.ok_btn)

        dateText?.text = CalendarUtils.getTodayAllDate()

        if (!TextUtils.isEmpty(title)) {
            titleText?.text = title
        }
        if (!TextUtils.isEmpty(remark)) {
            remarkEdit?.hint = remark
        }
        // Hiding the date does not clear it: confirm still returns today's date, or a picked one,
        // from the hidden label.
        if (!showDate) {
            dateText?.visibility = View.GONE
        }

        dateText?.setOnClickListener(this)
        cancelButton?.setOnClickListener(this)
        confirmButton?.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.date_text -> {
                DateTimeDialog(context, System.currentTimeMillis(), 0, object : DateTimeDialog.OnDateTimeSetListener {
                    override fun onDateTimeSet(dialog: AlertDialog, date: String) {
                        dateText?.text = date
                    }
                })
            }
            R.id.cancel_btn -> {
                listener.onResult(this, false, "", "")
            }
            R.id.ok_btn -> {
                val date = dateText?.text.toString()
                val remarkStr = remarkEdit?.text.toString()
                listener.onResult(this, true, date, remarkStr)
            }
        }
    }

}
