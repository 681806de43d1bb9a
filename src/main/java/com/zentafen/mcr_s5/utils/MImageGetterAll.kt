/*
 * Loads images for Html.fromHtml like MImageGetter, but requests no target size. SimpleTarget's
 * default original size therefore applies, and the bitmap keeps the source image's pixel
 * dimensions, which become the span's bounds. Until loading finishes, the placeholder is empty and
 * takes no space.
 */
package com.zentafen.mcr_s5.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LevelListDrawable
import android.text.Html
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

class MImageGetterAll : Html.ImageGetter {
    private var container: TextView? = null
    private val context: Context

    constructor(text: TextView, c: Context) {
        container = text
        this.context = c
    }

    /**
     * A failed load or a null s never reaches onResourceReady, so the returned drawable stays
     * empty with zero bounds.
     */
    override fun getDrawable(s: String?): Drawable {
        val drawable = LevelListDrawable()
        val requestBuilder: RequestBuilder<Bitmap> = Glide.with(context)
                .asBitmap()
        requestBuilder.load(s)
        requestBuilder.apply(RequestOptions.centerCropTransform())
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        val bitmapDrawable = BitmapDrawable(resource)
                        drawable.addLevel(1, 1, bitmapDrawable)
                        // Bounds come straight from the bitmap, so a 1200-pixel-wide image is
                        // given 1200 pixels whatever the TextView's width.
                        drawable.setBounds(0, 0, resource.width, resource.height)
                        drawable.level = 1
                        container?.invalidate()
                        // Re-setting the text forces the spans to be measured again with the new
                        // bounds. A redraw alone would keep the earlier zero size.
                        container?.text = container?.text
                    }
                })
        return drawable
    }
}
