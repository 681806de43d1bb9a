/*
 * Shows a bottom-anchored hour-and-minute picker whose minute column steps by one, five or ten
 * minutes, or is fixed at 00, according to MODE, and reports the chosen time text on submit. The
 * secondary constructors store the starting time, mode and listener. onCreate sets up the window
 * and calls initView, which runs setView to fill and position both columns, then wires the pickers
 * and buttons. The title TextView holds the current "hour:minute" text as shared state: each
 * picker change rewrites one half of it, and submit passes it on as is.
 */
package com.zentafen.mcr_s5.custom

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.utils.CalendarUtils

class TimePickerDialog(mContext: Context) : AlertDialog(mContext) {

    private var hourPicker: NumberPickerView? = null
    private var minutePicker: NumberPickerView? = null

    private var titleView: TextView? = null
    private var cancelBtn: TextView? = null
    private var subimtBtn: TextView? = null

    private var tempTxtVi: TextView? = null
    private var activity: Activity? = null
    private var time: String? = null
    /**
     * Minute step selector matching the STEP_ constants below; the three-argument constructor
     * leaves it at 1, one-minute steps.
     */
    private var MODE = 1

    private val STEP_ONE_MINUTE = 1
    private val STEP_FIVE_MINUTE = 2
    private val STEP_TEN_MINUTE = 3
    private val STEP_HOUR = 4


    /**
     * Until setView runs from onCreate, hours holds 24 nulls and minutes 60 nulls.
     */
    fun getHours(): Array<String?> = hours

    fun getMinutes(): Array<String?> = minutes

    fun getTitleView(): TextView? = titleView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window!!.setGravity(Gravity.BOTTOM)
        window!!.setBackgroundDrawableResource(R.color.transparent)
        val layoutParams = window!!.attributes
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        window?.setContentView(R.layout.time_picker_dialog)
        window?.decorView?.setPadding(0, 0, 0, 0)
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        window!!.attributes = layoutParams
        setCanceledOnTouchOutside(true)
        initView()
    }

    /**
     * Fields set here are in place before onCreate, which runs when the dialog is first shown.
     */
    constructor(activity: Activity, mItem: String, listener: OnTimeSetListener) : this(
        activity
    ) {
        this.activity = activity
        this.time = mItem
        this.listener = listener
    }

    /**
     * This initializer runs as part of the primary constructor, before a secondary constructor
     * body assigns the listener, so the assigned value is not reset to null.
     */
    private var listener: OnTimeSetListener? = null

    interface OnTimeSetListener {
        fun onTimeSet(time: String?)
    }

    constructor(
        activity: Activity,
        mItem: String,
        mode: Int,
        listener: OnTimeSetListener
    ) : this(activity) {
        this.activity = activity
        this.time = mItem
        this.MODE = mode
        this.listener = listener
    }

    private fun initView() {

        hourPicker = findViewById(R.id.picker1)
        minutePicker = findViewById(R.id.picker2)
        titleView = findViewById(R.id.title_tv)
        cancelBtn = findViewById(R.id.cancel_tv)
        subimtBtn = findViewById(R.id.icon_btn)

        setView()

        // Rebuilds the title from the new hour and the current minute half; hours[newVal] works
        // because each hour's position equals its value. Title text without exactly one colon is
        // left unchanged.
        hourPicker?.setOnValueChangedListener @SuppressLint("SetTextI18n") { _, _, newVal ->
            val split = titleView?.text.toString().split(":")
            if (split.size == 2) {
                titleView?.setText(hours[newVal] + ":" + split[1])
            }
        }

        // Same for the minute half, taking the label at the new position, e.g. position 7 in
        // five-minute mode gives "35".
        minutePicker?.setOnValueChangedListener { _, _, newVal ->

            val split = titleView?.text.toString().split(":")

            if (split.size == 2) {
                titleView?.setText(split[0] + ":" + minutes[newVal])
            }

        }

        cancelBtn?.setOnClickListener { dismiss() }

        // With a listener the title text is reported; otherwise it is copied to tempTxtVi.
        subimtBtn?.setOnClickListener {
            if (listener != null) {
                listener?.onTimeSet(titleView?.text.toString())
                dismiss()
            } else {
                tempTxtVi!!.text = titleView?.text.toString()
            }

            dismiss()
        }
    }

    private var hours = arrayOfNulls<String>(24)
    private var minutes = arrayOfNulls<String>(60)

    private fun setView() {

        // Builds "00" to "23" with zero padding for single digits.
        for (i in hours.indices) {

            if (i < 10) {
                hours[i] = "0$i"
            } else {
                hours[i] = "" + i
            }

        }


        // Minute column per mode: 60 entries, 12 entries 00 to 55, 6 entries 00 to 50, a single
        // 00, or 60 entries for any other mode.
        if (MODE == STEP_ONE_MINUTE) {
            minutes = Array(60) { "" }
            for (i in 0 until minutes.size) {
                if (i < 10) {
                    minutes[i] = "0$i"
                } else {
                    minutes[i] = "$i"
                }
            }
        } else if (MODE == STEP_FIVE_MINUTE) {
            minutes = Array(12) { "" }
            for (i in 0 until minutes.size) {
                val j = i * 5
                if (j < 10) {
                    minutes[i] = "0$j"
                } else {
                    minutes[i] = "" + j
                }
            }
        } else if (MODE == STEP_TEN_MINUTE) {
            minutes = Array(6) { "" }
            for (i in 0 until minutes.size) {
                val j = i * 10
                if (j < 10) {
                    minutes[i] = "0$j"
                } else {
                    minutes[i] = "" + j
                }
            }
        } else if (MODE == STEP_HOUR) {
            minutes = arrayOfNulls<String>(1)
            for (i in 0 until minutes.size) {
                val j = 0
                if (j < 10) {
                    minutes[i] = "0$j"
                } else {
                    minutes[i] = "" + j
                }
            }
        } else {
            minutes = arrayOfNulls<String>(60)
            for (i in minutes.indices) {
                if (i < 10) {
                    minutes[i] = "0$i"
                } else {
                    minutes[i] = "" + i
                }
            }
        }

        // Without a preset time, start from the current time rounded to the step
        var minuteIndex: Int? = null
        if(TextUtils.isEmpty(time)){
            val p = CalendarUtils.getTime(CalendarUtils.getTodayAllDate())
            // Assumes getTime returns text with a colon between the hour and minute parts.
            val mHour = p!!.split(":")[0]
            val mMinute = p.split(":")[1]
            time= "$mHour:${setTimeStatus(mMinute)}"
            // The rounded minute is looked up by its text, e.g. 14:37 in five-minute mode becomes
            // 14:35 with minute index 7.
            minuteIndex = minutes.indexOf(setTimeStatus(mMinute))
        }

        // The hour text doubles as its position; a preset minute is used directly as a position,
        // which matches its entry only in the 60-entry lists.
        hourPicker!!.refreshValues(hours, time!!.split(":")[0].toInt(), false)
        minutePicker!!.refreshValues(minutes, minuteIndex ?: time!!.split(":")[1].toInt(), false)
        titleView!!.text = time
    }

    // Rounds the two minute digits down to the step of the current mode
    private fun setTimeStatus(date: String): String {
        // Needs at least two characters, tens then units; for "37", five-minute mode gives "35",
        // ten-minute "30" and hour mode "00", while one-minute or other modes leave it unchanged.
        val chars = date.toCharArray()

        if (MODE == STEP_ONE_MINUTE) {

        } else if (MODE == STEP_FIVE_MINUTE) {
            if (chars[1] < '5') {
                chars[1] = '0'
            } else {
                chars[1] = '5'
            }
        } else if (MODE == STEP_TEN_MINUTE) {
            chars[1] = '0'
        } else if (MODE == STEP_HOUR) {
            chars[0] = '0'
            chars[1] = '0'
        }

        return String(chars)
    }


}
