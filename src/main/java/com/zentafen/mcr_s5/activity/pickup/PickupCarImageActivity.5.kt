package com.zentafen.mcr_s5.activity.pickup

import android.app.Activity
import android.app.Dialog
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.binding.AutoDetailsBinding3
import com.zentafen.mcr_s5.bean.UploadImage
import com.zentafen.mcr_s5.custom.CallTipDialog
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.AlbumUtils
import com.yanzhenjie.album.Album
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnPageChangeListener
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONObject
import java.io.File

class PickupCarImageActivity : BaseActivity<AutoDetailsBinding3>() {
    private var carId: String? = null
    private var orderNo: String? = null
    private val headPhotos = mutableListOf<String>()
    private val accessoryImages = mutableListOf<String>()
    // 上传图片
    private fun uploadFile(rendFile: String?, traceId: String) {
        helper?.let {
            it.show(context!!)
        }
        val params: MutableMap<String, RequestBody> = HashMap()
        // 指定文件
        val file = File(rendFile)
        val requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file)
        val body = MultipartBody.Part.createFormData("file", file.name, requestFile)
        params["file"] = requestFile
        ApiRequestManager.instance.uploadImage(authApiService, body, ResponseObserver(context!!,
            object : ResponseObserver.ResponseListener {
                override fun onResponse(jsonObject: JSONObject, `is`: Boolean) {
                    helper?.dismiss()
                    if (`is`) {
                        when (traceId) {
                            "rightHsj" -> {
                                rightHsjPhotos.clear()
                                rightHsjPhotos.add(jsonObject.getString("saveUrl"))
                                submitImages(traceId, rightHsjPhotos)
                            }
                            "frontBxg" -> {
                                frontBxgPhotos.clear()
                                frontBxgPhotos.add(jsonObject.getString("saveUrl"))
                                submitImages(traceId, frontBxgPhotos)
                            }
                            "leftCm" -> {
                                leftCmPhotos.clear()
                                leftCmPhotos.add(jsonObject.getString("saveUrl"))
                                submitImages(traceId, leftCmPhotos)
                            }
                            "leftHc" -> {
                                leftHcPhotos.clear()
                                leftHcPhotos.add(jsonObject.getString("saveUrl"))
                                submitImages(traceId, leftHcPhotos)
                            }
                            "leftHl" -> {
                                leftHlPhotos.clear()
                                leftHlPhotos.add(jsonObject.getString("saveUrl"))
                                submitImages(traceId, leftHlPhotos)
                            }
                            "leftQc" -> {
                                leftQcPhotos.clear()
                                leftQcPhotos.add(jsonObject.getString("saveUrl"))
                                submitImages(traceId, leftQcPhotos)
                            }
                            "leftQl" -> {
                                leftQlPhotos.clear()
                                leftQlPhotos.add(jsonObject.getString("saveUrl"))
                                submitImages(traceId, leftQlPhotos)
                            }
                            "cd" -> {
                                cdPhotos.clear()
                                cdPhotos.add(jsonObject.getString("saveUrl"))
                                submitImages(traceId, cdPhotos)
                            }
                            "dp" -> {
                                dpPhotos.clear()
                                dpPhotos.add(jsonObject.getString("saveUrl"))
                                submitImages(traceId, dpPhotos)
                            }
                            "yqg" -> {
                                yqgPhotos.clear()
                                yqgPhotos.add(jsonObject.getString("saveUrl"))
                                submitImages(traceId, yqgPhotos)
                            }
                            "leftHsj" -> {
                                headPhotos.clear()
                                headPhotos.add(jsonObject.getString("saveUrl"))
                                submitImages(traceId, headPhotos)
                            }
                            "afterBxg" -> {
                                afterBxgPhotos.clear()
                                afterBxgPhotos.add(jsonObject.getString("saveUrl"))
                                submitImages(traceId, afterBxgPhotos)
                            }
                            "afterHbxg" -> {
                                afterHbxgPhotos.clear()
                                afterHbxgPhotos.add(jsonObject.getString("saveUrl"))
                                submitImages(traceId, afterHbxgPhotos)
                            }
                            "rightCm" -> {
                                rightCmPhotos.clear()
                                rightCmPhotos.add(jsonObject.getString("saveUrl"))
                                submitImages(traceId, rightCmPhotos)
                            }
                            "rightHc" -> {
                                rightHcPhotos.clear()
                                rightHcPhotos.add(jsonObject.getString("saveUrl"))
                                submitImages(traceId, rightHcPhotos)
                            }
                            "rightHl" -> {
                                rightHlPhotos.clear()
                                rightHlPhotos.add(jsonObject.getString("saveUrl"))
                                submitImages(traceId, rightHlPhotos)
                            }
                            "rightQc" -> {
                                rightQcPhotos.clear()
                                rightQcPhotos.add(jsonObject.getString("saveUrl"))
                                submitImages(traceId, rightQcPhotos)
                            }
                            "rightQl" -> {
                                rightQlPhotos.clear()
                                rightQlPhotos.add(jsonObject.getString("saveUrl"))
                                submitImages(traceId, rightQlPhotos)
                            }
                        }
                        contractPhotos.clear()
                        contractPhotos.addAll(headPhotos)
                        contractPhotos.addAll(frontBxgPhotos)
                        contractPhotos.addAll(yqgPhotos)
                        contractPhotos.addAll(rightHsjPhotos)
                        contractPhotos.addAll(leftQcPhotos)
                        contractPhotos.addAll(rightQcPhotos)
                        contractPhotos.addAll(leftQlPhotos)
                        contractPhotos.addAll(rightQlPhotos)
                        contractPhotos.addAll(rightCmPhotos)
                        contractPhotos.addAll(leftHlPhotos)
                        contractPhotos.addAll(rightHlPhotos)
                        contractPhotos.addAll(leftHcPhotos)
                        contractPhotos.addAll(rightHcPhotos)
                        contractPhotos.addAll(afterHbxgPhotos)
                        contractPhotos.addAll(cdPhotos)
                        contractPhotos.addAll(dpPhotos)
                        contractPhotos.addAll(afterBxgPhotos)
                        if (contractPhotos.isNotEmpty()) {
                            binding?.centerImage?.visibility = View.INVISIBLE
                            bannerAdapter = ImageBannerAdapter(contractPhotos)
                            binding?.autoDetailsBanner?.adapter = bannerAdapter
                            binding?.autoDetailsBanner?.isAutoLoop(false)
                            binding?.autoDetailsBanner?.setIndicator(CircleIndicator(context)) //设置指示器
                            binding?.autoDetailsBanner?.addOnPageChangeListener(object :
                                OnPageChangeListener {
                                override fun onPageScrolled(
                                    position: Int,
                                    positionOffset: Float,
                                    positionOffsetPixels: Int,
                                ) {
                                }

                                override fun onPageSelected(position: Int) {
                                    when (position) {
                                        0 -> {
                                            binding?.remarkText?.text = "1.请拍摄完整的左前45度车位图\n2.请确保车牌清晰可见\n"
                                        }
                                        1 -> {
                                            binding?.remarkText?.text = "原厂钥匙实拍图"
                                        }
                                        2 -> {
                                            binding?.remarkText?.text =
                                                "1.请拍摄正前方车位图\n2.请确保仪表盘清晰、里程数清晰可辨(时间页未显示)\n"
                                        }
                                        3 -> {
                                            binding?.remarkText?.text = "1.请拍摄正后方车位图\n2.请确保车牌清晰可见\n"
                                        }
                                        4 -> {
                                            binding?.remarkText?.text = "1.请拍摄完整的左后45度车位图\n2.请确保车牌清晰可见\n"
                                        }
                                        5 -> {
                                            binding?.remarkText?.text = "1.请拍摄完整的右后45度车位图\n2.请确保车牌清晰可见\n"
                                        }
                                        else -> {
                                            binding?.remarkText?.text = ""
                                        }
                                    }
                                }

                                override fun onPageScrollStateChanged(state: Int) {}
                            })
                        }
                    }
                }
            }))
    }
    // 选择图片来源弹窗
    private fun pickImageSource(photosList: ArrayList<String>, traceId: String) {
        val strings: MutableList<String> = ArrayList()
        strings.add(resources.getString(R.string.photograph))
        strings.add(resources.getString(R.string.select_form_album))
        val tipDialog = CallTipDialog(context!!, strings, object : CallTipDialog.OnCallTipClickListener {
            override fun onTipSelected(tipDialog: Dialog, which: Int) {
                when (which) {
                    0 -> AlbumUtils.getInstance(context as Activity)
                        .camera(PickupAlbumResultCallback(this@PickupCarImageActivity, traceId))
                    1 -> Album.album(context).multipleChoice()
                        .camera(false)
                        .columnCount(3)
                        .onResult { result -> uploadFile(result[0].path, traceId) }
                        .onCancel { }
                        .start()
                }
                tipDialog.dismiss()
            }
        })
        tipDialog.show()
    }

    // 提交照片
    private fun submitImages(traceId: String, photosList: List<String>) {
        helper?.let {
            it.show(context!!)
        }
        val params: MutableMap<String, Any?> = HashMap()
        params["C_ID"] = carId
        params["C_VOUCHERID"] = traceId
        val uploadImages: MutableList<UploadImage> = ArrayList()
        for (i in photosList.indices) {
            val uploadImage = UploadImage()
            uploadImage.saveUrl = photosList[i]
            uploadImages.add(uploadImage)
        }
        params["fileList"] = uploadImages
        val body = RequestBody.create(
            MediaType.parse("application/json"),
            Gson().toJson(params)
        )
        ApiRequestManager.instance.postBody(
            authApiService,
            "http://203.0.113.10:70/prod-api/api/crm/a837/uploadCarPositionImg",
            body,
            ResponseObserver(context!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(jsonObject: JSONObject, `is`: Boolean) {
                    helper?.dismiss()
                    if (`is`) {
                        toastUtils?.show(context!!, "图片上传成功")
                        imagePath = ""
                    }
                }
            }))
    }

    /**
     * 轮播图适配器
     */
    inner class ImageBannerAdapter(mData: List<String>) :
        BannerImageAdapter<String>(mData) {
        override fun onBindView(
            holder: BannerImageHolder,
            data: String, position: Int,
            size: Int,
        ) {
            Glide.with(context!!).load("http://cdn.example/$data")
                .placeholder(R.drawable.ic_image_placeholder)
                .apply(RequestOptions.centerCropTransform())
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(holder.imageView)
        }
    }
}
