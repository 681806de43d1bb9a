package com.zentafen.mcr_s5.activity.pickup

import android.content.Context
import android.content.Intent
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.binding.AutoDetailsBinding3
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.bean.PickupDetailsBean
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ApiService
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.JsonUtils
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import org.json.JSONObject
import java.net.URLEncoder

class PickupCarImageActivity : BaseActivity<AutoDetailsBinding3>() {
    companion object{
        fun start(context: Context,uuid:String) {
            val intent = Intent(context, PickupCarImageActivity::class.java)
            intent.putExtra("carId", uuid)
            context.startActivity(intent)
        }
    }

    private val views = arrayOfNulls<View>(22)
    private lateinit var carId:String
    private val headPhotos: MutableList<String> = mutableListOf<String>()
    private val frontBxgPhotos: MutableList<String> = mutableListOf<String>()
    private val yqgPhotos: MutableList<String> = mutableListOf<String>()
    private val rightHsjPhotos: MutableList<String> = mutableListOf<String>()
    private val leftQcPhotos: MutableList<String> = mutableListOf<String>()
    private val rightHsjPhotos2: MutableList<String> = mutableListOf<String>()
    private val leftQlPhotos: MutableList<String> = mutableListOf<String>()
    private val rightQlPhotos: MutableList<String> = mutableListOf<String>()
    private val leftCmPhotos: MutableList<String> = mutableListOf<String>()
    private val rightQcPhotos: MutableList<String> = mutableListOf<String>()
    private val leftHlPhotos: MutableList<String> = mutableListOf<String>()
    private val rightHlPhotos: MutableList<String> = mutableListOf<String>()
    private val leftHcPhotos: MutableList<String> = mutableListOf<String>()
    private val rightHcPhotos: MutableList<String> = mutableListOf<String>()
    private val afterHbxgPhotos: MutableList<String> = mutableListOf<String>()
    private val cdPhotos: MutableList<String> = mutableListOf<String>()
    private val dpPhotos: MutableList<String> = mutableListOf<String>()
    private val afterBxgPhotos: MutableList<String> = mutableListOf<String>()
    private val contractPhotos: MutableList<String> = mutableListOf<String>()
    private val damageImages: MutableList<String> = mutableListOf<String>()



    private lateinit var bannerAdapter: ImageBannerAdapter

    override fun setContentViewBefore() {
        carId=intent.getStringExtra("carId").toString()
        damageImages.add("A&M")
        damageImages.add("A")
        damageImages.add("A&B")
        damageImages.add("B")
        damageImages.add("B&C")
        damageImages.add("C")
        damageImages.add("C&D")
        damageImages.add("D")
        damageImages.add("S")
        damageImages.add("S&E")

    }
    inner class ImageBannerAdapter(mData: List<String>) :
        BannerImageAdapter<String>(mData) {
        override fun onBindView(
            holder: BannerImageHolder,
            data: String,
            position: Int,
            size: Int
        ) {
            Glide.with(mContext!!).load("http://cdn.carphotos.example/"+data).placeholder(R.mipmap.ic_apple_photo).apply(
                RequestOptions.centerInsideTransform()
            ).diskCacheStrategy(
                DiskCacheStrategy.ALL
            ).into(holder.imageView)
        }
    }


    private fun initApi() {
        val url: String = "http://203.0.113.10:70/prod-api/api/crm/a837/info?C_ID=" + URLEncoder.encode(carId, "UTF-8")
        ApiRequestManager.getInstance().getRequest(getAuthApiService(), url, ResponseObserver(mContext!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(jsonObject: JSONObject,isSuccess:Boolean) {
                    if (isSuccess){
                        headPhotos.clear()
                        frontBxgPhotos.clear()
                        frontBxgPhotos.clear()
                        yqgPhotos.clear()
                        rightHsjPhotos.clear()
                        leftQcPhotos.clear()
                        rightHsjPhotos2.clear()
                        leftQlPhotos.clear()
                        rightQlPhotos.clear()
                        leftCmPhotos.clear()
                        rightQcPhotos.clear()
                        leftHlPhotos.clear()
                        rightHlPhotos.clear()
                        leftHcPhotos.clear()
                        rightHcPhotos.clear()
                        afterHbxgPhotos.clear()
                        cdPhotos.clear()
                        dpPhotos.clear()
                        afterBxgPhotos.clear()
                        val PickupData: PickupDetailsBean = JsonUtils.fromJsonObject(jsonObject.getJSONObject("data").toString(),PickupDetailsBean::class.java)
                        remarkSecond = PickupData.C_CX
                        remarkThird = PickupData.C_VIN
                        remarkFirst = PickupData.C_LICENSE_PLATE
                        for (index in PickupData.carPositionImg?.leftHsj?.indices ?: ArrayList<Int>()){
                            headPhotos.add(PickupData.carPositionImg?.leftHsj?.get(index)?.saveUrl.toString())
                        }
                        for (index in PickupData.carPositionImg?.frontBxg?.indices ?: ArrayList<Int>()){
                            frontBxgPhotos.add(PickupData.carPositionImg?.frontBxg?.get(index)?.saveUrl.toString())
                        }
                        for (index in PickupData.carPositionImg?.yqg?.indices ?: ArrayList<Int>()){
                            yqgPhotos.add(PickupData.carPositionImg?.yqg?.get(index)?.saveUrl.toString())
                        }
                        for (index in PickupData.carPositionImg?.rightHsj?.indices ?: ArrayList<Int>()){
                            rightHsjPhotos.add(PickupData.carPositionImg?.rightHsj?.get(index)?.saveUrl.toString())
                        }
                        for (index in PickupData.carPositionImg?.leftQc?.indices ?: ArrayList<Int>()){
                            leftQcPhotos.add(PickupData.carPositionImg?.leftQc?.get(index)?.saveUrl.toString())
                        }
                        for (index in PickupData.carPositionImg?.rightQc?.indices ?: ArrayList<Int>()){
                            rightHsjPhotos2.add(PickupData.carPositionImg?.rightQc?.get(index)?.saveUrl.toString())
                        }
                        for (index in PickupData.carPositionImg?.leftQl?.indices ?: ArrayList<Int>()){
                            leftQlPhotos.add(PickupData.carPositionImg?.leftQl?.get(index)?.saveUrl.toString())
                        }
                        for (index in PickupData.carPositionImg?.rightQl?.indices ?: ArrayList<Int>()){
                            rightQlPhotos.add(PickupData.carPositionImg?.rightQl?.get(index)?.saveUrl.toString())
                        }
                        for (index in PickupData.carPositionImg?.leftCm?.indices ?: ArrayList<Int>()){
                            leftCmPhotos.add(PickupData.carPositionImg?.leftCm?.get(index)?.saveUrl.toString())
                        }
                        for (index in PickupData.carPositionImg?.rightCm?.indices ?: ArrayList<Int>()){
                            rightQcPhotos.add(PickupData.carPositionImg?.rightCm?.get(index)?.saveUrl.toString())
                        }
                        for (index in PickupData.carPositionImg?.leftHl?.indices ?: ArrayList<Int>()){
                            leftHlPhotos.add(PickupData.carPositionImg?.leftHl?.get(index)?.saveUrl.toString())
                        }
                        for (index in PickupData.carPositionImg?.rightHl?.indices ?: ArrayList<Int>()){
                            rightHlPhotos.add(PickupData.carPositionImg?.rightHl?.get(index)?.saveUrl.toString())
                        }
                        for (index in PickupData.carPositionImg?.leftHc?.indices ?: ArrayList<Int>()){
                            leftHcPhotos.add(PickupData.carPositionImg?.leftHc?.get(index)?.saveUrl.toString())
                        }
                        for (index in PickupData.carPositionImg?.rightHc?.indices ?: ArrayList<Int>()){
                            rightHcPhotos.add(PickupData.carPositionImg?.rightHc?.get(index)?.saveUrl.toString())
                        }
                        for (index in PickupData.carPositionImg?.afterHbxg?.indices ?: ArrayList<Int>()){
                            afterHbxgPhotos.add(PickupData.carPositionImg?.afterHbxg?.get(index)?.saveUrl.toString())
                        }
                        for (index in PickupData.carPositionImg?.cd?.indices ?: ArrayList<Int>()){
                            cdPhotos.add(PickupData.carPositionImg?.cd?.get(index)?.saveUrl.toString())
                        }
                        for (index in PickupData.carPositionImg?.dp?.indices ?: ArrayList<Int>()){
                            dpPhotos.add(PickupData.carPositionImg?.dp?.get(index)?.saveUrl.toString())
                        }
                        for (index in PickupData.carPositionImg?.afterBxg?.indices ?: ArrayList<Int>()){
                            afterBxgPhotos.add(PickupData.carPositionImg?.afterBxg?.get(index)?.saveUrl.toString())
                        }
                        setPhotos("")
                        contractPhotos.clear()
                        contractPhotos.addAll(headPhotos)
                        contractPhotos.addAll(frontBxgPhotos)
                        contractPhotos.addAll(yqgPhotos)
                        contractPhotos.addAll(rightHsjPhotos)
                        contractPhotos.addAll(leftQcPhotos)
                        contractPhotos.addAll(rightHsjPhotos2)
                        contractPhotos.addAll(leftQlPhotos)
                        contractPhotos.addAll(rightQlPhotos)
                        contractPhotos.addAll(rightQcPhotos)
                        contractPhotos.addAll(leftHlPhotos)
                        contractPhotos.addAll(rightHlPhotos)
                        contractPhotos.addAll(leftHcPhotos)
                        contractPhotos.addAll(rightHcPhotos)
                        contractPhotos.addAll(afterHbxgPhotos)
                        contractPhotos.addAll(cdPhotos)
                        contractPhotos.addAll(dpPhotos)
                        contractPhotos.addAll(afterBxgPhotos)

                        if (contractPhotos.isNotEmpty()){
                            binding?.centerImage?.visibility=View.INVISIBLE
                            bannerAdapter= ImageBannerAdapter(contractPhotos)
                            binding?.autoDetailsBanner?.setAdapter(bannerAdapter)
                            binding?.autoDetailsBanner?.setIndicator(CircleIndicator(mContext))
                            binding?.autoDetailsBanner?.isAutoLoop(false)
                            binding?.autoDetailsBanner?.addOnPageChangeListener(PickupBannerPageListener(this@PickupCarImageActivity))
                        }
                    }
                }

            }))
    }
}
