package com.zentafen.mcr_s5.custom

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.provider.MediaStore
import android.view.View

/**
 * Saves what an image view shows: renders the view to a bitmap and stores it in the gallery.
 */
class BaseDragZoomImageView(private val context: Context) {

    fun captureBitmap(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    fun saveBitmap(bitmap: Bitmap, fileName: String) {
        val uri = MediaStore.Images.Media.insertImage(context.contentResolver, bitmap, fileName, null)
        ToastHelper.getInstance().show(context, if (uri != null) "图片已保存到相册" else "保存失败")
    }
}
