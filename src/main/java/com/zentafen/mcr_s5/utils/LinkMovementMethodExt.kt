package com.zentafen.mcr_s5.utils

import android.os.Handler
import android.os.Message
import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.method.MovementMethod
import android.view.MotionEvent
import android.widget.TextView

/**
 * 在 LinkMovementMethod 之外，点到指定类型的 span（如 ImageSpan）时给 handler 发 what=200 的消息，
 * msg.obj 是 MessageSpan，其 obj 为点到的 span 数组
 */
class LinkMovementMethodExt private constructor(
    private val handler: Handler,
    private val spanClass: Class<*>
) : LinkMovementMethod() {

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
            val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY
            val layout = widget.layout
            if (layout != null) {
                val line = layout.getLineForVertical(y)
                val offset = layout.getOffsetForHorizontal(line, x.toFloat())
                val spans = buffer.getSpans(offset, offset, spanClass)
                if (spans.isNotEmpty()) {
                    val messageSpan = MessageSpan()
                    messageSpan.obj = spans
                    val message = Message.obtain(handler, WHAT_SPAN_CLICK, messageSpan)
                    message.sendToTarget()
                    Selection.removeSelection(buffer)
                }
            }
        }
        return super.onTouchEvent(widget, buffer, event)
    }

    companion object {
        const val WHAT_SPAN_CLICK = 200

        @JvmStatic
        fun getInstance(handler: Handler, spanClass: Class<*>): MovementMethod {
            return LinkMovementMethodExt(handler, spanClass)
        }
    }
}
