/*
 * Supplies images to Html.fromHtml. It returns an empty placeholder at once and fills it in when
 * Glide finishes loading. It then re-sets the TextView's text so the image span is measured again
 * with the real bitmap size. Images are requested square, sized from a screen width obtained
 * through DensityUtils.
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

class MImageGetter : Html.ImageGetter {
    private var container: TextView? = null
    private val context: Context

    constructor(text: TextView, c: Context) {
        container = text
        this.context = c
    }

    /**
     * The LevelListDrawable starts with no levels and zero bounds, so the image takes no space
     * until loading ends. If the load fails or s is null, onResourceReady never runs and the
     * placeholder stays empty.
     */
    override fun getDrawable(s: String?): Drawable {
        val drawable = LevelListDrawable()
        val requestBuilder: RequestBuilder<Bitmap> = Glide.with(context)
                .asBitmap()
        requestBuilder.load(s)
        // Passing a single value to override sets both width and height, so center-crop produces a
        // square of DensityUtils.getWith(context) - 70 pixels.
        requestBuilder.apply(RequestOptions.centerCropTransform())
                .override(DensityUtils.getWith(context) - 70)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        val bitmapDrawable = BitmapDrawable(resource)
                        drawable.addLevel(1, 1, bitmapDrawable)
                        drawable.setBounds(0, 0, resource.width, resource.height)
                        drawable.level = 1
                        container?.invalidate()
                        // Reassigning the same text makes the TextView lay out its spans again.
                        // invalidate alone would only redraw with the old zero bounds.
                        container?.text = container?.text
                    }
                })
        return drawable
    }
}
