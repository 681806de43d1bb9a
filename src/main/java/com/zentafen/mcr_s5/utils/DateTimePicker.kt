package com.zentafen.mcr_s5.utils

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.NumberPicker
import com.zentafen.mcr_s5.R
import java.util.Calendar

/**
 * 日期时间滚轮：年、月、日、时、分五列，顶部有取消(R.id.btn_cancel)和确定(R.id.btn_sure)按钮
 */
class DateTimePicker(context: Context, timeInMillis: Long) : LinearLayout(context) {

    /** 月份从 0 开始，与 Calendar.MONTH 相同 */
    fun interface OnDateTimeChangedListener {
        fun onDateTimeChanged(view: DateTimePicker, year: Int, month: Int, dayOfMonth: Int, hourOfDay: Int, minute: Int)
    }

    private val calendar = Calendar.getInstance()
    private val yearPicker = NumberPicker(context)
    private val monthPicker = NumberPicker(context)
    private val dayPicker = NumberPicker(context)
    private val hourPicker = NumberPicker(context)
    private val minutePicker = NumberPicker(context)
    private var listener: OnDateTimeChangedListener? = null

    init {
        orientation = VERTICAL
        setBackgroundColor(Color.WHITE)
        calendar.timeInMillis = timeInMillis

        val buttons = LinearLayout(context)
        buttons.orientation = HORIZONTAL
        val cancel = Button(context)
        cancel.id = R.id.btn_cancel
        cancel.text = "取消"
        val sure = Button(context)
        sure.id = R.id.btn_sure
        sure.text = "确定"
        buttons.addView(cancel, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        buttons.addView(sure, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(buttons, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))

        val wheels = LinearLayout(context)
        wheels.orientation = HORIZONTAL
        wheels.gravity = Gravity.CENTER
        val year = calendar.get(Calendar.YEAR)
        setup(yearPicker, year - 100, year + 100, year, null)
        setup(monthPicker, 1, 12, calendar.get(Calendar.MONTH) + 1, "月")
        setup(dayPicker, 1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH), calendar.get(Calendar.DAY_OF_MONTH), "日")
        setup(hourPicker, 0, 23, calendar.get(Calendar.HOUR_OF_DAY), "时")
        setup(minutePicker, 0, 59, calendar.get(Calendar.MINUTE), "分")
        for (picker in arrayOf(yearPicker, monthPicker, dayPicker, hourPicker, minutePicker)) {
            wheels.addView(picker, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        addView(wheels, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    private fun setup(picker: NumberPicker, min: Int, max: Int, value: Int, unit: String?) {
        picker.minValue = min
        picker.maxValue = max
        picker.value = value
        picker.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        if (unit != null) {
            picker.setFormatter { String.format("%02d%s", it, unit) }
        }
        picker.setOnValueChangedListener { _, _, _ -> onChanged() }
    }

    private fun onChanged() {
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.set(Calendar.YEAR, yearPicker.value)
        calendar.set(Calendar.MONTH, monthPicker.value - 1)
        // 换月后日数上限跟着变
        val maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        dayPicker.maxValue = maxDay
        calendar.set(Calendar.DAY_OF_MONTH, minOf(dayPicker.value, maxDay))
        calendar.set(Calendar.HOUR_OF_DAY, hourPicker.value)
        calendar.set(Calendar.MINUTE, minutePicker.value)
        listener?.onDateTimeChanged(
            this,
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH),
            calendar.get(Calendar.HOUR_OF_DAY),
            calendar.get(Calendar.MINUTE)
        )
    }

    fun setOnDateTimeChangedListener(listener: OnDateTimeChangedListener?) {
        this.listener = listener
    }
}
