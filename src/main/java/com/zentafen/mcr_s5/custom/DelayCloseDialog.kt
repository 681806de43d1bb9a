/*
 * Asks for a date-time, starting from today's value from CalendarUtils, and reports the user's
 * choice through OnDialogActionListener. Tapping the date text opens a DateTimeDialog in mode 0,
 * which shows itself on construction and writes its confirmed string into the date text. Cancel
 * reports false with an empty string, and OK reports true with the current text. The dialog does
 * not dismiss itself, so the listener receives it in order to close it.
 */
package com.zentafen.mcr_s5.custom

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.utils.CalendarUtils

class DelayCloseDialog(private val context: Context, private val listener: OnDialogActionListener) : AlertDialog(context), View.OnClickListener {
    private var dateView: TextView? = null
    private var cancelButton: Button? = null
    private var confirmButton: Button? = null

    override fun onClick(view: View) {
        if (view.id == R.id.tv_delayDialogDate) {
            DateTimeDialog(context, System.currentTimeMillis(), 0, object : DateTimeDialog.OnDateTimeSetListener {
                override fun onDateTimeSet(alertDialog: AlertDialog, date: String) {
                    dateView?.text = date
                }
            })
        } else if (view.id == R.id.btn_delayDialogCancel) {
            listener.onResult(this, false, "")
        } else if (view.id == R.id.btn_delayDialogOK) {
            listener.onResult(this, true, dateView?.text.toString())
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.dialog_customer_delay_close)
        initViews()
    }

    private fun initViews() {
        dateView = findViewById(R.id.tv_delayDialogDate)
        cancelButton = findViewById(R.id.btn_delayDialogCancel)
        confirmButton = findViewById(R.id.btn_delayDialogOK)
        dateView?.text = CalendarUtils.getTodayAllDate()
        dateView?.setOnClickListener(this)
        cancelButton?.setOnClickListener(this)
        confirmButton?.setOnClickListener(this)

    }

    interface OnDialogActionListener {
        /**
         * isOpen is true only for the OK button; context carries the chosen date text, or an empty
         * string on cancel.
         */
        fun onResult(dialog: Dialog, isOpen: Boolean, context: String)
    }
}
