/*
 * A custom view that draws a dashed straight line from one point to another using a stroke paint
 * in colour #FFC300. The five-argument constructor stores both points and prepares the paint.
 * onDraw applies the dash effect to that paint and strokes a two-point path.
 */
package com.zentafen.mcr_s5.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.view.View

class RobotView : View {
    private lateinit var controlPointOne: Point
    private lateinit var controlPointTwo: Point
    private var paintBezier: Paint? = null

    constructor(context: Context) : super(context)

    /**
     * onDraw reads the points and the paint that this constructor sets, so any view that gets
     * drawn has to be built with it rather than with the one-argument form.
     */
    constructor(context: Context, x1: Int, y1: Int, x2: Int, y2: Int) : this(context) {
    controlPointOne = Point(x1, y1)
    controlPointTwo = Point(x2, y2)
    paintBezier = Paint()
    paintBezier?.setStyle(Paint.Style.STROKE);
    paintBezier?.setColor(Color.parseColor("#FFC300"))
    paintBezier?.setStrokeWidth(5F)
}

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A dash pattern of 5 pixels drawn and 10 pixels skipped, starting at phase 0; it is
        // rebuilt and set on the shared paint on every draw.
        val effects = DashPathEffect(floatArrayOf(5f, 10f), 0f)
        //画路径
        paintBezier?.pathEffect = effects
        val path = Path()
        path.moveTo(controlPointOne.x.toFloat(), controlPointOne.y.toFloat())
        path.lineTo(controlPointTwo.x.toFloat(), controlPointTwo.y.toFloat())
        canvas.drawPath(path, paintBezier!!)
    }
}
