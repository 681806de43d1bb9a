/*
 * Shows a date-time picker in a separate AlertDialog built by the secondary constructor, keeps the
 * picked moment in a Calendar, and hands it back as a yyyy-MM-dd HH:mm:ss string. The picker's
 * change callback writes each field into the calendar and refreshes this dialog's title. The
 * confirm button formats the calendar and calls the listener with the inner dialog. Only the
 * secondary constructor wires up the picker, the buttons and the listener, so the primary
 * constructor used alone leaves them unset.
 */
package com.zentafen.mcr_s5.custom

import android.app.AlertDialog
import android.content.Context
import android.text.format.DateUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Button
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.utils.DateTimePicker
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class DateTimeDialog(context: Context) : AlertDialog(context), View.OnClickListener {
    private val calendar = Calendar.getInstance()
    /**
     * With 0, confirm also dismisses the inner dialog; with any other value the dialog stays open
     * after the callback.
     */
    private var mode = 0
    private var listener: OnDateTimeSetListener? = null
    private var dialog: AlertDialog? = null

    constructor(context: Context, timeInMillis: Long, dialogMode: Int, onDateTimeSetListener: OnDateTimeSetListener) : this(context) {
        mode = dialogMode
        listener = onDateTimeSetListener
        val dateTimePicker = DateTimePicker(context, timeInMillis)
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        dialog = Builder(context).create()
        dialog?.show()
        // The picker replaces the whole window content, which is aligned to the bottom, stretched
        // to the display width and shown over a background dimmed by half.
        dialog?.window!!.let { window ->
            window.setGravity(Gravity.BOTTOM)
            window.setContentView(dateTimePicker)
            val attributes = window.attributes
            attributes.width = windowManager.defaultDisplay.width
            attributes.dimAmount = 0.5f
            window.attributes = attributes
        }
        dateTimePicker.findViewById<Button>(R.id.btn_sure).setOnClickListener(this)
        dateTimePicker.findViewById<Button>(R.id.btn_cancel).setOnClickListener(this)
        dateTimePicker.setOnDateTimeChangedListener { _, year, month, dayOfMonth, hourOfDay, min ->
            calendar.set(Calendar.YEAR, year)
            calendar.set(Calendar.MONTH, month)
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
            calendar.set(Calendar.MINUTE, min)
            // Seconds are zeroed on every picker change, so once the picker has been moved the
            // formatted result always ends in :00.
            calendar.set(Calendar.SECOND, 0)
            updateTitle(calendar.timeInMillis)
        }
        // Seeds the calendar with the starting time; if the user confirms without moving the
        // picker, this value, seconds included, is what gets formatted.
        calendar.timeInMillis = timeInMillis
        updateTitle(calendar.timeInMillis)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btn_sure -> if (listener != null) {
                val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                listener?.onDateTimeSet(dialog!!, dateFormat.format(calendar.timeInMillis))
                if (mode == 0) {
                    dialog?.dismiss()
                }
            }
            R.id.btn_cancel -> dialog?.dismiss()
        }
    }

    private fun updateTitle(timeInMillis: Long) {
        setTitle(DateUtils.formatDateTime(context, timeInMillis, (DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_SHOW_WEEKDAY)))
    }

    interface OnDateTimeSetListener {
        fun onDateTimeSet(alertDialog: AlertDialog, str: String)
    }

    interface DateTimeSetListener : OnDateTimeSetListener

    interface OnDateSelectedListener : OnDateTimeSetListener {
        fun onDateSelected(dialog: AlertDialog, date: String)
        override fun onDateTimeSet(alertDialog: AlertDialog, str: String) = onDateSelected(alertDialog, str)
    }
}
