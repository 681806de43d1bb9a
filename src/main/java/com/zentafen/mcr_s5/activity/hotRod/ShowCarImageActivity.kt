/*
 * Shows one car image in full screen from a URL passed in the "imageList" extra, with relative
 * paths prefixed by a fixed CDN base. initView reads the extra and removes a view from the content
 * frame. initListener then loads the image with Glide and sizes the preview view to the display,
 * so it relies on initView having run first. A tap on the image or the back icon closes the
 * screen. A long press offers a single option that captures the displayed image to a PNG file.
 */
package com.zentafen.mcr_s5.activity.hotRod

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Bitmap
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.binding.ImagePreviewBinding
import com.zentafen.mcr_s5.custom.BaseDragZoomImageView
import com.zentafen.mcr_s5.custom.CallTipDialog
import java.util.Calendar

class ShowCarImageActivity : BaseActivity<ImagePreviewBinding>(){
    /**
     * Holds the display width in pixels, set in initListener and used for the preview view's
     * width.
     */
    private var screenWidth = 0
    private var scrollOffset = 0
    /**
     * Remains null until initView reads the extra, and initListener must not run before that.
     */
    private var imageUrl: String? = null

    override fun initListener() {
        // Passing Int.MIN_VALUE for both sizes is Glide's original-size marker, so the image is
        // not downscaled. RGB_565 uses 2 bytes per pixel, half of ARGB_8888.
        val options =
            RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .override(Int.MIN_VALUE, Int.MIN_VALUE).format(DecodeFormat.PREFER_RGB_565)
                .error(R.mipmap.icon_image_loading)
                .placeholder(R.mipmap.icon_image_loading)
        val glide = Glide.with(mContext)
        // These defaults apply to later loads from this RequestManager, so they must be set before
        // load.
        glide.applyDefaultRequestOptions(options)
        glide
            .load(if (imageUrl?.startsWith("http") == true) imageUrl else "http://cdn.carshop.example/" + imageUrl)
            .into(binding?.showImageDialog!!)

        val display = windowManager
            .defaultDisplay

        // The preview view is forced to the full display size rather than the image's own size.
        screenWidth = display.width
        val params = RelativeLayout.LayoutParams(screenWidth, display.height)
        binding?.showImageDialog?.layoutParams = params
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initData() {
        binding?.backImage?.setOnClickListener {
            closeOnClick()
        }

        binding?.showImageDialog?.setOnLongClickListener {
            // The long-click listener consumes the press, so no click follows it.
            showSaveDialog()
            true
        }

        binding?.showImageDialog?.setOnClickListener {
            closeOnTap()
        }

        GestureDetector(mContext, object : GestureDetector.OnGestureListener {
            override fun onDown(e: MotionEvent): Boolean {
                return false
            }

            override fun onShowPress(e: MotionEvent) {
            }

            override fun onSingleTapUp(e: MotionEvent): Boolean {
                return false
            }

            override fun onScroll(
                e1: MotionEvent,
                e2: MotionEvent,
                distanceX: Float,
                distanceY: Float
            ): Boolean {
                return false
            }

            override fun onLongPress(e: MotionEvent) {
            }

            override fun onFling(
                e1: MotionEvent,
                e2: MotionEvent,
                velocityX: Float,
                velocityY: Float
            ): Boolean {
                return false
            }
        })
    }

    override fun initView() {
        // The image path comes from the "imageList" extra, despite the plural name.
        imageUrl = intent.getStringExtra("imageList")
        this.applyStatusBarColor(
            androidx.core.content.ContextCompat.getColor(
                this@ShowCarImageActivity,
                R.color.colorBlack
            )
        )
        val contentView = this.findViewById<View>(android.R.id.content) as ViewGroup
        // Removes the last child of the window's content frame, so the view most recently added
        // there is no longer shown.
        contentView.removeViewAt(contentView.childCount - 1)
        // The prefix is added whenever the path does not start with "http", so a null path still
        // yields a non-empty string.
        val url = if (imageUrl?.startsWith("http") == true) imageUrl else "http://cdn.carshop.example/" + imageUrl
        if (("" == url)) return
    }

    override fun createBinding(): ImagePreviewBinding {
        return ImagePreviewBinding.inflate(layoutInflater)
    }

    private fun closeOnClick() {
        finish()
    }

    private fun closeOnTap() {
        finish()
    }

    /**
     * Builds a tip dialog with one entry, so index 0 is the only choice that saves.
     */
    private fun showSaveDialog(): Boolean {
        val options: MutableList<String> =
            java.util.ArrayList()
        options.add("保存图片")
        CallTipDialog(mContext,
            options,
            object : CallTipDialog.OnCallTipClickListener {
                override fun onTipSelected(dialog: Dialog, which: Int) {
                    if (which == 0) {
                        // A separate BaseDragZoomImageView instance captures the preview view's
                        // current rendering as a bitmap.
                        val saveImage: BaseDragZoomImageView =
                            BaseDragZoomImageView(mContext)
                        val bitmap: Bitmap =
                            saveImage.captureBitmap(binding?.showImageDialog!!)
                        val calendar = Calendar.getInstance()
                        // The file name is the current epoch milliseconds plus ".png", for example
                        // "1234567890123.png".
                        val time = calendar.timeInMillis
                        BaseDragZoomImageView(mContext)
                            .saveBitmap(bitmap, "$time.png")
                    }
                    // The dialog is dismissed whichever entry is chosen.
                    dialog.dismiss()
                }
            }
        ).show()
        return false
    }

}
