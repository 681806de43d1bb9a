package com.zentafen.mcr_s5.activity.main

import android.content.Intent
import android.graphics.Bitmap

import com.cjt2325.cameralibrary.JCameraView
import com.cjt2325.cameralibrary.listener.ClickListener
import com.cjt2325.cameralibrary.listener.JCameraListener
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.binding.CameraBinding
import com.zentafen.mcr_s5.network.DownloadPaths

import java.io.File
import java.io.FileOutputStream

/**
 * 拍照页：拍照后保存图片，以结果码59回传图片路径（AlbumUtils.camera）
 */
class MatchCameraActivity : BaseActivity<CameraBinding>() {

    override fun createBinding(): CameraBinding {
        return CameraBinding.inflate(layoutInflater)
    }

    override fun initView() {
        //只拍照
        binding?.cameraView?.setFeatures(JCameraView.BUTTON_STATE_ONLY_CAPTURE)
    }

    override fun initListener() {
        binding?.cameraView?.setJCameraLisenter(object : JCameraListener {
            override fun captureSuccess(bitmap: Bitmap) {
                savePhoto(bitmap)
            }

            override fun recordSuccess(url: String, firstFrame: Bitmap) {
                //只拍照，不录像
            }
        })
        //返回
        binding?.cameraView?.setLeftClickListener(ClickListener { finish() })
    }

    override fun initData() {
    }

    //保存照片并回传路径
    private fun savePhoto(bitmap: Bitmap) {
        val dir = File(DownloadPaths.imageDir)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        val path = DownloadPaths.imageDir + System.currentTimeMillis() + ".jpg"
        FileOutputStream(path).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        setResult(59, Intent().putExtra("path", path))
        finish()
    }

    override fun onResume() {
        super.onResume()
        binding?.cameraView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding?.cameraView?.onPause()
    }
}
