package com.zentafen.mcr_s5

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.widget.ImageView
import com.yanzhenjie.durban.view.CropView
import org.junit.Assert.assertEquals
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowLegacyMatrix
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** Robolectric's Matrix (legacy graphics: its native graphics has no Linux Arm build) empties itself on m.set(m)
 *  (reset, then copy), which Android leaves as it is; Durban's crop view does that on every move of the picture. */
@Implements(Matrix::class)
class SelfSetMatrix : ShadowLegacyMatrix() {
    @field:RealObject lateinit var real: Matrix
    @Implementation override fun set(src: Matrix?) { if (src !== real) super.set(src) }
}

/**
 * Gives [screen] a picture through its picture control [head] (needs [SelfSetMatrix]): 从相册选择, a picture from the
 * phone's gallery (a system app: the phone's media store knows the file, and the gallery answers the pick with its
 * content Uri), cropped on the crop screen, uploaded; waits until [head] shows it and the upload is answered.
 */
fun JobTest.pickPicture(screen: Activity, head: ImageView) {
    val app = RuntimeEnvironment.getApplication()
    val photo = File(app.getExternalFilesDir(null), "IMG_0001.png").also { ImageIO.write(BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB), "png", it) }
    ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, object : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            MatrixCursor(arrayOf(MediaStore.MediaColumns.DATA)).apply { addRow(arrayOf(photo.path)) }
        override fun getType(uri: Uri) = "image/png"
        override fun insert(uri: Uri, v: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    })
    ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
    shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    val before = head.drawable
    tap(head)
    fun dialog() = ShadowDialog.getLatestDialog().window!!.decorView
    waitUntil { texts(dialog()).contains("从相册选择") }
    press(dialog(), "从相册选择")
    val pick = shadowOf(app).nextStartedActivity
    assertEquals(Intent.ACTION_PICK, pick.action)
    shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, Intent().setData(ContentUris.withAppendedId(pick.data!!, 1)))
    val crop = follow()
    waitUntil { crop.findViewById<CropView>(com.yanzhenjie.durban.R.id.crop_view).cropImageView.drawable != null }
    tap(crop.findViewById(com.yanzhenjie.durban.R.id.menu_action_ok))
    waitUntil { crop.isFinishing }
    shadowOf(screen).receiveResult(crop.intent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
    waitUntil { head.drawable !== before && head.drawable is BitmapDrawable && answered() }
}
