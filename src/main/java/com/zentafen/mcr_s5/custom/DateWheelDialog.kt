/*
 * Shows a full-width dialog at the bottom of the screen with year, month and optional day wheels,
 * and produces a date as text in the form "yyyy-MM" or "yyyy-MM-dd". The starting date comes from
 * a string, which is either the target TextView's text or one passed in, and falls back to the
 * current date. The dateText label holds the selection: each wheel listener splits it on "-",
 * replaces one field and joins it again. Confirm hands the label text to the listener, or writes
 * it into the target view if there is no listener.
 */
package com.zentafen.mcr_s5.custom

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.custom.NumberPickerView.OnValueChangedListener
import java.util.Calendar
import java.util.GregorianCalendar

class DateWheelDialog : AlertDialog {
    private var targetView: TextView? = null
    private var dateText: TextView? = null
    private var cancelButton: TextView? = null
    private var confirmButton: TextView? = null
    /**
     * Wheel views; the capitalised names are separate from the year/month/day integers below,
     * which hold only the parsed starting date.
     */
    private var Year: NumberPickerView? = null
    private var Month: NumberPickerView? = null
    private var Day: NumberPickerView? = null
    private var year = 0
    /**
     * One-based month from 1 to 12, because initToday adds 1 to Calendar.MONTH.
     */
    private var month = 0
    private var day = 0
    /**
     * Becomes false only when the input has exactly two parts ("yyyy-MM"), which hides the day
     * wheel and leaves the day out of the output.
     */
    private var isShowDay = true
    private val StartYear = 1900
    private val EndYear = 2100
    private var str: String? = null
    private var onClickListener: OnDateSelectListener? = null


    constructor(context: Context, targetView: TextView?) : super(context) {
        this.targetView = targetView
        str = targetView?.text.toString()
    }
    /**
     * The primary constructor runs first with a null target, and then str is overwritten, so
     * initToday parses the given string instead.
     */
    constructor(context: Context,  str: String,onClickListener: OnDateSelectListener) : this(context, null ) {
        this.str = str
        this.onClickListener = onClickListener

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setContentView must come before initViews, because findViewById would otherwise find
        // nothing.
        window!!.setGravity(Gravity.BOTTOM)
        window!!.setBackgroundDrawableResource(R.color.shallow_black)
        val params = window!!.attributes
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        window!!.setContentView(R.layout.dialog_time_picker)
        window!!.decorView.setPadding(0, 0, 0, 0)
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        window!!.attributes = params
        setCanceledOnTouchOutside(true)
        // initToday must come before initViews, because initParams and the day wheel's visibility
        // depend on the year, month, day and isShowDay values it sets.
        initToday()
        initViews()
    }

    private fun initViews() {
        Year = findViewById(R.id.np_year)
        Month = findViewById(R.id.np_month)
        Day = findViewById(R.id.np_day)
        dateText = findViewById(R.id.tv_dateContent)
        cancelButton = findViewById(R.id.tv_cancel)
        confirmButton = findViewById(R.id.tv_confirm)
        Day?.setVisibility(if (isShowDay) View.VISIBLE else View.GONE)
        initParams()

        Year?.setOnValueChangedListener(object : OnValueChangedListener {
            override fun onValueChanged(picker: NumberPickerView, oldVal: Int, newVal: Int) {
                // The label text is split again on every change, so it stays the one source of the
                // other fields.
                var str = dateText?.text.toString().split("-").toMutableList()
                if (isShowDay) {
                    // Changing the year can change February's length, so the day wheel is rebuilt
                    // and reset to day 1 (index 0). The label's day becomes "01" to match.
                    updateDays(
                        Day!!,
                        Year?.getDisplayedValues()?.get(newVal)!!.toInt(),
                        str[1].toInt(),
                        1,
                        true
                    )
                    str[2] = paddedString(1)
                }
                refreshDateText(str, 0, Year?.getDisplayedValues()!!, newVal)
            }
        })

        Month?.setOnValueChangedListener { picker, oldVal, newVal ->
            var str = dateText?.text.toString().split("-").toMutableList()
            if (isShowDay) {
                updateDays(
                    Day!!,
                    str[0].toInt(),
                    Month?.getDisplayedValues()?.get(newVal)!!.toInt(),
                    1,
                    true
                )
                str[2] = paddedString(1)
            }
            refreshDateText(str, 1, Month?.getDisplayedValues()!!, newVal)
        }

        Day?.setOnValueChangedListener { picker, oldVal, newVal ->
            val str = dateText?.text.toString().split("-").toMutableList()
            refreshDateText(str, 2, Day?.getDisplayedValues()!!, newVal)
        }

        cancelButton?.setOnClickListener { dismiss() }
        confirmButton?.setOnClickListener {
            if (onClickListener == null) {
                targetView!!.text = dateText?.text.toString()
                dismiss()
            } else {
                onClickListener?.onDateSelected(dateText?.text.toString())
                dismiss()
            }
        }
    }

    // Parses "yyyy-MM" or "yyyy-MM-dd"; falls back to today when the text is empty or has no separator.
    private fun initToday() {
        val bits = str!!.split("-").toTypedArray()
        if (!TextUtils.isEmpty(str) && bits.size != 1) {
            if (bits.size == 2) {
                year = bits[0].toInt()
                month = bits[1].toInt()
                isShowDay = false
            } else if (bits.size == 3) {
                year = bits[0].toInt()
                month = bits[1].toInt()
                day = bits[2].toInt()
                isShowDay = true
            }
        } else {
            val ci = GregorianCalendar.getInstance() as GregorianCalendar
            year = ci[Calendar.YEAR]
            month = ci[Calendar.MONTH] + 1
            day = ci[Calendar.DAY_OF_MONTH]
            isShowDay = true
        }
    }

    private fun initParams() {
        var dateString = "$year-${paddedString(month)}"
        updateYears(Year!!, StartYear, EndYear, year - StartYear)
        updateMonths(Month!!, 1, 12, month - 1)
        if (isShowDay) {
            dateString += "-${paddedString(day)}"
            updateDays(Day!!, year, month, day, false)
        }
        dateText!!.text = dateString
    }

    /**
     * Replaces one field and joins the parts with "-". For example, ["2024","02","15"] at position
     * 1 with content[2] = "03" gives "2024-03-15". Lists with one part are left as they are.
     */
    private fun refreshDateText(str: MutableList<String>, position: Int, content: Array<String>, newVal: Int) {
        if (str.size > 1) {
            str[position] = content[newVal] ?:""
            var msg = str[0]
            for (i in 1 until str.size) {
                msg =String.format("%s-%s", msg, str[i])
            }
            dateText!!.text = msg
        }
    }

    /**
     * The range includes both ends, so 1900..2100 gives 201 entries. current is an index: the year
     * 2024 selects index 124.
     */
    private fun updateYears(wheelView: NumberPickerView?, start: Int, end: Int, current: Int) {
        val startTemp = start
        val endTemp = end
        val count = endTemp - startTemp
        val values = Array(count + 1) { "" }
        var value = startTemp
        var i = 0
        while (value <= endTemp) {
            values[i] = paddedString(value)
            ++value
            ++i
        }
        wheelView!!.refreshDisplayedValues(values, current, false)
    }

    /**
     * Pads to two digits, so 5 becomes "05" and 12 stays "12". Years never need padding.
     */
    private fun paddedString(value: Int) = if (value < 10) "0$value" else value.toString()

    /**
     * Builds count entries starting at start; with (1, 12) this gives "01".."12". current is the
     * zero-based index, which is month - 1.
     */
    private fun updateMonths(wheelView: NumberPickerView?, start: Int, count: Int, current: Int) {
        val countTemp = count
        val values = Array(countTemp) { "" }
        var value = start
        var i = 0
        while (value <= countTemp) {
            values[i] = paddedString(value)
            ++value
            ++i
        }
        wheelView!!.refreshDisplayedValues(values, current, false)
    }

    private fun updateDays(wheelView: NumberPickerView?, year: Int, month: Int, current: Int, animate: Boolean) {
        val calendar = GregorianCalendar.getInstance() as GregorianCalendar

        // Calendar months are zero-based
        calendar[year, month - 1] = 1

        // Gives the length of the month, for example 29 for February 2024, so the entries run from
        // "01" to "29".
        val max = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        val values = Array(max) { "" }
        for (value in 1..max) values[value - 1] = paddedString(value)
        // current is a one-based day, so it is shifted to a zero-based index.
        wheelView!!.refreshDisplayedValues(values, current - 1, animate)
    }

    /**
     * Gets the final label text in the same "yyyy-MM" or "yyyy-MM-dd" form.
     */
    fun interface OnDateSelectListener {
        fun onDateSelected(str: String)
    }

    /**
     * Adds no members beyond OnDateSelectListener.
     */
    interface OnDateSelectedListener : OnDateSelectListener
}
