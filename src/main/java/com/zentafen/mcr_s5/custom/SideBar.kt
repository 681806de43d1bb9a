/*
 * Draws a vertical index of A to Z plus # and maps touches to entries by vertical position. Touch
 * handling picks a slot index, stores it in currentIndex and redraws, notifies the listener and
 * shows the entry in an optional overlay TextView. Lifting the finger clears the highlight and
 * hides the overlay. Drawing splits the height into equal slots, one for each entry in b.
 */
package com.zentafen.mcr_s5.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.zentafen.mcr_s5.R

class SideBar @JvmOverloads constructor(mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(mContext, attrs, defStyleAttr) {
    private var listener: OnTouchingLetterChangedListener? = null
    private var textView: TextView? = null
    var b = arrayOf("A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#")
    private var currentIndex = -1
    private val paint = Paint()

    override fun dispatchTouchEvent(motionEvent: MotionEvent): Boolean {
        val action = motionEvent.action
        val y = motionEvent.y
        val oldChoose = currentIndex
        val listener = listener
        // Each entry owns an equal band of the height: with height 540 and 27 entries, y 100 gives
        // 100/540*27 = 5.0, which selects F. toInt truncates toward zero, so a y slightly above
        // the top still maps to 0.
        val index = (y / height * b.size).toInt()
        // Action 1 is MotionEvent.ACTION_UP; any other action, moves included, can change the
        // selection, and the listener fires only when the index actually changes.
        if (action == 1) {
            setBackgroundDrawable(ColorDrawable(0x00000000))
            currentIndex = -1
            invalidate()
            textView?.visibility = INVISIBLE
        } else if (oldChoose != index && index >= 0 && index < b.size) {
            listener?.onLetterChanged(b[index])
            textView?.let { it.text = b[index]; it.visibility = VISIBLE }
            currentIndex = index
            invalidate()
        }
        // Returns true for every event so that the view keeps receiving the whole gesture.
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val height = height
        val width = width
        // Integer division: a height of 540 gives slots of 20, so entry i has its baseline at
        // 20*(i+1).
        val singleHeight = height / b.size
        for ((i, _) in b.withIndex()) {
            if (!isInEditMode) {
                paint.color = Color.parseColor("#838383")
            }
            paint.isAntiAlias = true
            paint.textSize = 22F
            if (i == currentIndex) {
                paint.color = resources.getColor(R.color.color_green, null)
                paint.isFakeBoldText = true
            }
            canvas.drawText(b[i], (width / 2 - paint.measureText(b[i]) / 2), (singleHeight * i + singleHeight).toFloat(), paint)
            // Reset after each entry so that the highlight colour and the bold setting do not
            // carry over to the next one.
            paint.reset()
        }
    }

    fun setOnTouchingLetterChangedListener(listener: OnTouchingLetterChangedListener?) {
        this.listener = listener
    }

    /**
     * The JvmName keeps this setter from clashing on the JVM with the explicit
     * setOnTouchingLetterChangedListener function.
     */
    var onTouchingLetterChangedListener: OnTouchingLetterChangedListener?
        get() = listener
        @JvmName("assignOnTouchingLetterChangedListener") set(value) { listener = value }

    fun setTextView(textView: TextView?) {
        this.textView = textView
    }

    interface OnTouchingLetterChangedListener {
        fun onLetterChanged(letter: String?)
    }
}
