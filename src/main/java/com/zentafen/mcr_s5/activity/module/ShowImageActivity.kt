/*
 * Shows one image full screen, with pinch zoom, save on long press, close on tap and, when a list
 * of images is passed, horizontal flings to step through it. initView reads imageUrl and imageList
 * from the intent and finds the starting index; both must be set before initListener starts the
 * Glide load. The fling handler shares currentIndex with the rest of the screen, and it only
 * changes when the new position stays inside the list.
 */
package com.zentafen.mcr_s5.activity.module

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.Display
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.binding.ActivityImageBinding
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.custom.BaseDragZoomImageView
import com.zentafen.mcr_s5.custom.CallTipDialog
import com.zentafen.mcr_s5.custom.PinchImageView
import java.util.Calendar

class ShowImageActivity : BaseActivity<ActivityImageBinding>(){
    /**
     * Set from the display width in initListener and used, with the display height, as the
     * viewer's fixed size.
     */
    private var screenWidth = 0
    private var imageUrl: String? = null
    private var gestureDetector: GestureDetector? = null
    private var currentIndex = 0
    val minFlingDistance = 50
    /**
     * Stays 0 here, so any fling with non-zero horizontal speed passes the velocity test.
     */
    var minFlingVelocity = 0
        private set
    private var imageList: ArrayList<String>? = ArrayList()

    override fun initListener() {
        // The image is fetched as a Bitmap through a CustomTarget and set by hand on the
        // PinchImageView rather than loaded straight into the view.
        val builder: RequestBuilder<Bitmap> = Glide.with(contextForBase!!).asBitmap().load(imageUrl)
        builder.into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                // 将获取的Bitmap进行设置
                findViewById<PinchImageView>(R.id.show_image_dialog).setImageBitmap(resource)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                // 清除前的处理，可以省略
            }
        })
        val activity = contextForBase as Activity
        // Sizes the viewer to the full display width and height in pixels.
        val dm: Display = activity.windowManager.defaultDisplay
        screenWidth = dm.width
        val height: Int = dm.height
        val layoutParams = LinearLayout.LayoutParams(screenWidth, height)
        findViewById<PinchImageView>(R.id.show_image_dialog).setLayoutParams(layoutParams)
    }

    @SuppressLint("ClickableViewAccessibility")
    override  fun initData() {
        //长按保存图
        findViewById<PinchImageView>(R.id.show_image_dialog).setOnLongClickListener {
            val strList = ArrayList<String>()
            strList.add("保存图片")
            // Only label 0 saves; the dialog is dismissed whatever label comes back.
            CallTipDialog(contextForBase!!, strList){ dialog1, label ->
                if (label==0) {
                    // A new BaseDragZoomImageView is built for each call just to reach
                    // captureBitmap and saveBitmap; the file name is the current time in
                    // milliseconds plus .png, so saves made in different milliseconds get
                    // different names.
                    val bitmap:Bitmap = BaseDragZoomImageView(contextForBase!!).captureBitmap(findViewById(R.id.show_image_dialog))
                    val timestamp: Long = Calendar.getInstance().timeInMillis
                    BaseDragZoomImageView(contextForBase!!).saveBitmap(bitmap,timestamp.toString()+".png")
                }
                dialog1.dismiss()
            }.show()
            // Returning true consumes the long press so no click follows on release.
            true
        }
        //退出
        findViewById<PinchImageView>(R.id.show_image_dialog).setOnClickListener{
            this@ShowImageActivity.finish()
        }

        // Fling navigation is only wired up when the intent carried an imageList; otherwise the
        // viewer just zooms, saves and closes.
        if (imageList != null) {
            gestureDetector = GestureDetector(contextForBase!!,
                object : GestureDetector.OnGestureListener {
                    override fun onDown(e: MotionEvent): Boolean {
                        return false
                    }

                    override fun onShowPress(e: MotionEvent) {

                    }

                    override fun onSingleTapUp(e: MotionEvent): Boolean {
                        return false
                    }

                    override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
                        return false
                    }

                    override fun onLongPress(e: MotionEvent) {

                    }

                    override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                        var currentIndex = this@ShowImageActivity.currentIndex
                        // A left fling needs the finger to move more than 50 px leftwards; the
                        // local copy is advanced and written back only while in range. With 3
                        // images at index 2, the increment gives 3, which is not below 3, so a
                        // toast is shown and the index stays 2.
                        if (e1.x - e2.x > minFlingDistance && Math.abs(velocityX) > minFlingVelocity) {
                            // Fling left
                            if (++currentIndex < imageList!!.size) {
                                this@ShowImageActivity.currentIndex = currentIndex
                            } else {
                                toastUtils?.show(contextForBase!!,"已是最后一张图片")
                            }

                        } else if (e2.x - e1.x > minFlingDistance && Math.abs(velocityX) > minFlingVelocity) {
                            // Fling right
                            if (--currentIndex > -1) {
                                this@ShowImageActivity.currentIndex = currentIndex
                            } else {
                               toastUtils?.show(contextForBase!!,"已是第一张图片")
                            }

                        }
                        // Runs after every fling, including vertical ones and those at either end,
                        // so the image at the current index is reloaded even when the index did
                        // not move.
                        Glide.with(contextForBase!!).load(imageList!![this@ShowImageActivity.currentIndex]).into(findViewById<PinchImageView>(R.id.show_image_dialog))
                        return false
                    }
                })

            findViewById<PinchImageView>(R.id.show_image_dialog).setOnTouchListener { v, event ->
                gestureDetector!!.onTouchEvent(event)
                // The touch listener sends every event to the gesture detector and then lets
                // the view handle it as well.
                false // 返回false，事件继续传递给视图
            }
        }

    }

    override  fun initView() {
        imageUrl = intent.getStringExtra("imageUrl")
        imageList = intent.getStringArrayListExtra("imageList")

        if (imageList!=null){
            // Position of the opened image in the list, which the fling handler moves from.
            currentIndex= imageList?.indexOf(imageUrl)!!

            // A trailing empty entry is dropped, so the last fling target is the last non-empty
            // URL.
            if (TextUtils.isEmpty(imageList?.get(imageList!!.size-1))){
                imageList?.removeAt(imageList!!.size-1)
            }
        }

        applyStatusBarColor(ContextCompat.getColor(this,R.color.black))
    }

    override  fun createBinding(): ActivityImageBinding {
        return ActivityImageBinding.inflate(layoutInflater);
    }
}
