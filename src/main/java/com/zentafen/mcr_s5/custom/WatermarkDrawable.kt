/*
 * Fills its bounds with a translucent tint, then tiles the text lines across a rotated canvas.
 * Rows are spaced vertically and every other row is shifted sideways.
 */
package com.zentafen.mcr_s5.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.drawable.Drawable

class WatermarkDrawable(private var context: Context,private var texts: MutableList<String>?,private var angle:Float,private var textSize:Float) : Drawable() {

    private val paint = Paint()

    /**
     * sp转px的方法。
     */
    private fun toScaledPixels(context: Context?, f: Float): Float {
        // Multiplies scaledDensity by the value and adds 0.5, so 14sp at 3.0 gives 42.5px. A null
        // context gives 0.5px.
        val scaledDensity = if (context != null) context.resources?.displayMetrics?.scaledDensity ?: 0F else 0F
        return (scaledDensity * f) + 0.5f
    }

    override fun draw(canvas: Canvas) {
        val width = bounds.right
        val height = bounds.bottom
        // 设置绘制区域背景颜色
        canvas.drawColor(Color.parseColor("#40F3F5F9"))
        paint.color = Color.parseColor("#e9eaea") // 水印颜色
        paint.isAntiAlias = true
        paint.textSize = toScaledPixels(context, textSize)

        // 保存画布状态
        canvas.save()

        // 设置旋转角度
        canvas.rotate(angle)

        // 计算文字宽度和行距
        val rotatedWidth = paint.measureText(texts!![0])
        // Rows start at height/10 and then step by height/10 + 80. For example, a height of 1000
        // gives rows at 100, 280, 460, 640, 820 and 1000.
        val rotateHeight = height / 10

        // 绘制水印
        var y = rotateHeight
        var k = 0

        while (y <= height){
          // Starting at -width lets the rotated tiles still reach the corners of the bounds.
          var j = -width.toFloat()
          // 奇数行错开一个文字宽度
          var x = (k % 2) * rotatedWidth
          k += 1
          while (true){
            // The first step is 0 on even rows and one text width on odd rows; after that each
            // step is two widths.
            j += x
            if (!(j < width)) break
            var num = 0
            for (ts in texts!!){
              canvas.drawText(ts,j,(y + num).toFloat(),paint)
              // Lines within one tile are stacked 50px apart.
              num += 50
            }
            x = 2 * rotatedWidth
          }
          y = ((y + ((rotateHeight)))+80)
        }
        // 恢复画布状态
        canvas.restore()
    }

    /**
     * Alpha and color filters are ignored; the paint color is fixed in draw().
     */
    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = 0
}
