package com.zentafen.mcr_s5

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Lets [ms] of screen frames pass, drawing [root] at each as the display does, so what moves only on frames
 * (a pager sliding to the tab just chosen) gets where a user sees it. Robolectric itself draws no frame.
 */
fun JobTest.frames(root: View, ms: Long = 700) {
    val canvas = Canvas(Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888))
    repeat((ms / 16).toInt()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); root.draw(canvas) }
}
