package com.zentafen.mcr_s5.activity.pickup

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.activity.main.GeneralWebActivity
import com.zentafen.mcr_s5.binding.AutoDetailsBinding3
import com.zentafen.mcr_s5.custom.OptionListDialog
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import org.json.JSONException
import org.json.JSONObject

class PickupCarImageActivity : BaseActivity<AutoDetailsBinding3>() {

    private var carId: String? = null
    private var resultLauncher: ActivityResultCallback<ActivityResult> =
        ActivityResultCallback { result -> onLaunchResult(this, result) }

    private val interiorImages: MutableList<String> = ArrayList()
    private val dashboardImages: MutableList<String> = ArrayList()
    private val damageImages: MutableList<String> = ArrayList()
    private val accessoryImages: MutableList<String> = ArrayList()
    private val bottomImages: MutableList<String> = ArrayList()

    private val leftImages: MutableList<String> = ArrayList()
    private val backImages: MutableList<String> = ArrayList()
    private val headPhotos: MutableList<String> = ArrayList()
    private var remarkFirst: String? = null
    private var remarkSecond: String? = null
    private var remarkThird: String? = null

    private val fourthCategoryValues: MutableList<String> = ArrayList()
    private val fifthCategoryValues: MutableList<String> = ArrayList()

    private val eleventhCategoryValues: MutableList<String> = ArrayList()

    private val rightHlPhotos: MutableList<String> = ArrayList()   //右后轮
    private val leftHcPhotos: MutableList<String> = ArrayList()  //左后侧
    private val rightHcPhotos: MutableList<String> = ArrayList()  //右后侧
    private val afterHbxgPhotos: MutableList<String> = ArrayList()  //后备箱盖
    private val cdPhotos: MutableList<String> = ArrayList()  //车顶
    private val checkList: MutableList<String> = ArrayList()
    private val afterBxgPhotos: MutableList<String> = ArrayList()  //后保险杠
    private val contractPhotos: MutableList<String> = ArrayList()
    private var bannerAdapter: ImageBannerAdapter? = null

    override fun initView() {
        binding?.titleLayout?.title?.text = "车损部位拍照"

        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            resultLauncher
        )
    }

    override fun initData() {
        binding?.leftMirrorText?.setOnClickListener { view: View -> onLeftHsjClick(this, view) }
        binding?.frontBumperText?.setOnClickListener {
            pickImageSource(backImages as ArrayList<String>, "frontBxg")
        }
        binding?.engineHoodText?.setOnClickListener {
            pickImageSource(leftImages as ArrayList<String>, "yqg")
        }
        binding?.rightMirrorText?.setOnClickListener {
            pickImageSource(fourthCategoryValues as ArrayList<String>, "rightHsj")
        }
        binding?.leftFrontSideText?.setOnClickListener {
            pickImageSource(fifthCategoryValues as ArrayList<String>, "leftQc")
        }
        binding?.rightFrontSideText?.setOnClickListener {
            pickImageSource(accessoryImages as ArrayList<String>, "rightHsj")
        }
        binding?.leftFrontWheelText?.setOnClickListener {
            pickImageSource(interiorImages as ArrayList<String>, "leftQl")
        }
        binding?.rightFrontWheelText?.setOnClickListener {
            pickImageSource(dashboardImages as ArrayList<String>, "rightQl")
        }
        binding?.leftDoorText?.setOnClickListener {
            pickImageSource(damageImages as ArrayList<String>, "leftCm")
        }
        binding?.rightDoorText?.setOnClickListener { view: View -> onRightCmClick(this, view) }
        binding?.leftRearWheelText?.setOnClickListener {
            pickImageSource(eleventhCategoryValues as ArrayList<String>, "leftHl")
        }
        binding?.rightRearWheelText?.setOnClickListener {
            pickImageSource(rightHlPhotos as ArrayList<String>, "rightHl")
        }
        binding?.leftRearSideText?.setOnClickListener {
            pickImageSource(leftHcPhotos as ArrayList<String>, "leftHc")
        }
        binding?.rightRearSideText?.setOnClickListener {
            pickImageSource(rightHcPhotos as ArrayList<String>, "rightHc")
        }
        binding?.trunkLidText?.setOnClickListener {
            pickImageSource(afterHbxgPhotos as ArrayList<String>, "afterHbxg")
        }
        binding?.roofText?.setOnClickListener {
            pickImageSource(cdPhotos as ArrayList<String>, "cd")
        }
        binding?.chassisText?.setOnClickListener {
            pickImageSource(checkList as ArrayList<String>, "dp")
        }
        binding?.rearBumperText?.setOnClickListener {
            pickImageSource(afterBxgPhotos as ArrayList<String>, "afterBxg")
        }
        binding?.pickupCommitButton?.setOnClickListener { v1: View? ->
            val buttons: MutableList<String> = ArrayList()
            buttons.add("签署")
            buttons.add("打印")
            OptionListDialog(
                context!!,
                buttons,
                object : OptionListDialog.OnOptionClickListener {
                    override fun onOptionClick(buttonName: String?) {
                        when {
                            buttonName == "签署" -> {
                                requestContractStatic(this@PickupCarImageActivity, "")
                            }
                            buttonName == "打印" -> {
                                printContractStatic(this@PickupCarImageActivity)
                            }
                        }
                    }
                }).show()
        }
    }

    override fun initListener() {
        carId = intent.getStringExtra("C_ID")
    }

    override fun inflateBinding(): AutoDetailsBinding3 {

        return AutoDetailsBinding3.inflate(layoutInflater)
    }

    override fun onResume() {
        super.onResume()
        initApi()
    }

    inner class ImageBannerAdapter(mData: List<String>) :
        BannerImageAdapter<String>(mData) {


        override fun onBindView(holder: BannerImageHolder, data: String, position: Int, size: Int) {
            Glide.with(context!!)
                .load("http://cdn.carphotos.example/" + data)
                .a(R.drawable.open_photo)
                .apply(RequestOptions.I())
                .diskCacheStrategy(DiskCacheStrategy.d)
                .into(holder.imageView)
        }

    }

    private fun requestContract(a65200CId: String?) {
        helper?.show(context!!)

        val url =
            "http://203.0.113.10:70/prod-api/api/crm/a837/contract?C_ID=" + carId + if (TextUtils.isEmpty(a65200CId)) "" else "&C_A65200_C_ID=$a65200CId"

        ApiRequestManager.getInstance().getRequest(
            authApiService,
            url,
            ResponseObserver(context!!, object : ResponseObserver.ResponseListener {
                @Throws(JSONException::class)
                override fun onResponse(jsonObject: JSONObject, isSuccess: Boolean) {
                    helper?.dismiss()
                    if (isSuccess) {
                        // No task id means the contract has to be signed online
                        if (TextUtils.isEmpty(
                                jsonObject.getJSONObject("data").optString("task_id")
                            )
                        ) {
                            val intent = Intent(
                                context,
                                GeneralWebActivity::class.java
                            )
                            intent.putExtra(
                                "web_general_url",
                                jsonObject.getJSONObject("data").getString("url")
                            )
                            intent.putExtra(
                                "form_type",
                                "合同"
                            )
                            intent.putExtra(
                                "remark", "${getRemarkFirst(this@PickupCarImageActivity) ?: ""}" + '-' +
                                        "${getRemarkSecond(this@PickupCarImageActivity) ?: ""}" + '-' + "${
                                    getRemarkThird(
                                        this@PickupCarImageActivity
                                    ) ?: ""
                                }"
                            )
                            intent.putExtra(
                                "contractNum",
                                "接车单-契约锁电子签约"
                            )
                            startActivity(intent)
                        } else {
                            toastUtils?.show(context!!, "打印任务已执行")
                        }
                    }
                }
            })
        )
    }

    companion object {


        fun getContractPhotos(arg: PickupCarImageActivity): MutableList<String> {
            return arg.contractPhotos
        }

        fun getDpPhotos(arg: PickupCarImageActivity): MutableList<String> {
            return arg.checkList
        }

        fun getRemarkSecond(arg: PickupCarImageActivity): String? {
            return arg.remarkSecond
        }

        fun getRemarkFirst(arg: PickupCarImageActivity): String? {
            return arg.remarkFirst
        }

        fun getRemarkThird(arg: PickupCarImageActivity): String? {
            return arg.remarkThird
        }

        fun printContractStatic(arg: PickupCarImageActivity) {
            arg.printContract()
        }

        fun getYqgPhotos(arg: PickupCarImageActivity): MutableList<String> {
            return arg.leftImages
        }

        fun getFrontBxgPhotos(arg: PickupCarImageActivity): MutableList<String> {
            return arg.backImages
        }

        fun getBannerAdapter(arg: PickupCarImageActivity): ImageBannerAdapter? {
            return arg.bannerAdapter
        }

        fun getLeftCmPhotos(arg: PickupCarImageActivity): MutableList<String> {
            return arg.damageImages
        }

        fun getLeftQcPhotos(arg: PickupCarImageActivity): MutableList<String> {
            return arg.fifthCategoryValues
        }

        fun getLeftQlPhotos(arg: PickupCarImageActivity): MutableList<String> {
            return arg.interiorImages
        }

        fun getHeadPhotos(arg: PickupCarImageActivity): MutableList<String> {
            return arg.headPhotos
        }

        fun getLeftHcPhotos(arg: PickupCarImageActivity): MutableList<String> {
            return arg.leftHcPhotos
        }

        fun getLeftHlPhotos(arg: PickupCarImageActivity): MutableList<String> {
            return arg.eleventhCategoryValues
        }

        fun getAfterBxgPhotos(arg: PickupCarImageActivity): MutableList<String> {
            return arg.afterBxgPhotos
        }

        fun getAfterHbxgPhotos(arg: PickupCarImageActivity): MutableList<String> {
            return arg.afterHbxgPhotos
        }


        fun getRightQcPhotos(arg: PickupCarImageActivity): MutableList<String> {
            return arg.accessoryImages
        }

        fun getRightQlPhotos(arg: PickupCarImageActivity): MutableList<String> {
            return arg.dashboardImages
        }

        fun getRightHsjPhotos(arg: PickupCarImageActivity): MutableList<String> {
            return arg.fourthCategoryValues
        }

        fun getRightHcPhotos(arg: PickupCarImageActivity): MutableList<String> {
            return arg.rightHcPhotos
        }

        fun getRightHlPhotos(arg: PickupCarImageActivity): MutableList<String> {
            return arg.rightHlPhotos
        }

        fun getCdPhotos(arg: PickupCarImageActivity): MutableList<String> {
            return arg.cdPhotos
        }

        fun getBottomImages(arg: PickupCarImageActivity): MutableList<String> {
            return arg.bottomImages
        }


        fun requestContractStatic(arg: PickupCarImageActivity, printPhotoId: String?) {
            arg.requestContract(printPhotoId)
        }

        fun selectPhotoSource(arg: PickupCarImageActivity, s: String?) {
            arg.selectPhotoSource(s)
        }

        fun setRemarkSecond(arg: PickupCarImageActivity, carName: String?) {
            arg.remarkSecond = carName
        }

        fun setRemarkFirst(arg: PickupCarImageActivity, orderNo: String?) {
            arg.remarkFirst = orderNo
        }

        fun setRemarkThird(arg: PickupCarImageActivity, orderId: String?) {
            arg.remarkThird = orderId
        }

        fun setBannerAdapter(arg: PickupCarImageActivity, bannerAdapter: ImageBannerAdapter?) {
            arg.bannerAdapter = bannerAdapter
        }

        private fun onLaunchResult(arg: PickupCarImageActivity, result: ActivityResult) {
            if (result.resultCode == 197) {
                arg.finishWithResultCode(195)
            }
        }
    }
}
