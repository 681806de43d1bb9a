/*
 * Lets the user photograph damage on each of 18 car parts and then sign or print the pickup
 * contract. On every resume it fetches the car record, refills one URL list per part, restyles the
 * part labels and rebuilds contractPhotos, the flat list the banner shows. Tapping a label opens a
 * camera-or-album chooser. The chosen file is uploaded, the returned saveUrl replaces that part's
 * list, and that list is then posted back under the part's traceId. The commit button requests the
 * contract directly or, for printing, looks up devices first. Companion functions expose private
 * state and steps to code that holds an instance.
 */
package com.zentafen.mcr_s5.activity.pickup

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.activity.main.GeneralWebActivity
import com.zentafen.mcr_s5.binding.AutoDetailsBinding3
import com.zentafen.mcr_s5.bean.DeviceBean
import com.zentafen.mcr_s5.bean.OrderFileBean
import com.zentafen.mcr_s5.bean.PickupDetailsBean
import com.zentafen.mcr_s5.bean.UploadImage
import com.zentafen.mcr_s5.custom.CallTipDialog
import com.zentafen.mcr_s5.custom.OptionListDialog
import com.zentafen.mcr_s5.custom.OrderFileDialog
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.AlbumUtils
import com.zentafen.mcr_s5.utils.JsonUtils
import com.zentafen.mcr_s5.utils.Tools
import com.yanzhenjie.album.Album
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnPageChangeListener
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.net.URLEncoder
import java.util.HashMap

/**
 * Each car part has one photo list, named after the part's key in carPositionImg (the traceId the
 * upload is sent under): headPhotos is leftHsj, the left mirror.
 */
class PickupCarImageActivity : BaseActivity<AutoDetailsBinding3>() {
    private val views = arrayOfNulls<View>(22)
    /**
     * Like the seventeen part lists after it, this holds saved URLs rather than local file paths.
     * initApi clears and refills it from the car record. A successful upload for its part replaces
     * the whole content with the single URL the upload returned. The companion getters hand out
     * this same list object, so changes made through them feed into the next contractPhotos
     * rebuild.
     */
    private val headPhotos: MutableList<String> = mutableListOf<String>()
    private val frontBxgPhotos: MutableList<String> = mutableListOf<String>()
    private val yqgPhotos: MutableList<String> = mutableListOf<String>()
    private val rightHsjPhotos: MutableList<String> = mutableListOf<String>()
    private val leftQcPhotos: MutableList<String> = mutableListOf<String>()
    private val rightQcPhotos: MutableList<String> = mutableListOf<String>()
    private val leftQlPhotos: MutableList<String> = mutableListOf<String>()
    private val rightQlPhotos: MutableList<String> = mutableListOf<String>()
    private val leftCmPhotos: MutableList<String> = mutableListOf<String>()
    private val rightCmPhotos: MutableList<String> = mutableListOf<String>()
    private val leftHlPhotos: MutableList<String> = mutableListOf<String>()
    private val rightHlPhotos: MutableList<String> = mutableListOf<String>()
    private val leftHcPhotos: MutableList<String> = mutableListOf<String>()
    private val rightHcPhotos: MutableList<String> = mutableListOf<String>()
    private val afterHbxgPhotos: MutableList<String> = mutableListOf<String>()
    private val cdPhotos: MutableList<String> = mutableListOf<String>()
    private val dpPhotos: MutableList<String> = mutableListOf<String>()
    private val afterBxgPhotos: MutableList<String> = mutableListOf<String>()
    /**
     * Concatenation of all 18 part lists in a fixed order, leftHsj first and afterBxg last. It is
     * rebuilt from scratch in initApi and after each upload. The banner adapter is created over
     * it, so a banner page index is a position in this order rather than a part.
     */
    private val contractPhotos: MutableList<String> = mutableListOf<String>()
    /**
     * Gets ten fixed labels in setContentViewBefore, which runs from inflateBinding before the
     * layout is inflated.
     */
    private val damageImages: MutableList<String> = mutableListOf<String>()
    /**
     * Car record id used in every request. setContentViewBefore sets it from the carId extra, and
     * initListener replaces it with the C_ID extra when that extra is present. Each assignment has
     * an elvis fallback, so after both have run it is not null.
     */
    private var carId: String? = null
    /**
     * Result callback given to registerForActivityResult in initView. It forwards each
     * ActivityResult to the companion's onLaunchResult, which reacts to exactly one result code
     * and ignores every other.
     */
    private var resultLauncher: ActivityResultCallback<ActivityResult> =
        ActivityResultCallback { result -> onLaunchResult(this, result) }
    /**
     * The three remark fields are filled in initApi from C_LICENSE_PLATE, C_CX and C_VIN, in that
     * first-second-third order. requestContract joins them with '-' into the remark extra.
     * Example: plate P, C_CX X and VIN V give P-X-V. If all three are null, each becomes an empty
     * string and the extra is just two dashes.
     */
    private var remarkFirst: String? = null
    private var remarkSecond: String? = null
    private var remarkThird: String? = null
    private var carName: String? = null
    private var orderId: String? = null
    private var orderNo: String? = null
    /**
     * Replaced with a new adapter each time contractPhotos is rebuilt and turns out non-empty. The
     * companion can also read and set it.
     */
    private var bannerAdapter: ImageBannerAdapter? = null
    /**
     * Set to an empty string after each successful submitImages reply.
     */
    private var imagePath: String? = null

    /**
     * Called from inflateBinding before AutoDetailsBinding3.inflate, so it can read the launching
     * intent but the views it would style do not exist yet.
     */
    private fun setContentViewBefore() {
        // The empty-string fallback keeps carId non-null for initListener's elvis and for the URL
        // encoding in initApi.
        carId=intent.getStringExtra("carId") ?: ""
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

    /**
     * Sets the screen title and registers the result callback. AndroidX only accepts
     * registerForActivityResult before the activity reaches STARTED, so this registration depends
     * on initView running during creation.
     */
    override fun initView() {
        binding?.titleLayout?.title?.text = "车损部位拍照"

        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            resultLauncher
        )
    }

    /**
     * Binds each of the 18 part labels to pickImageSource with that part's list and traceId. The
     * traceId string is what uploadFile's when matches on, and what submitImages sends as
     * C_VOUCHERID. A label, its list and its traceId therefore have to be changed together.
     */
    override fun initData() {
        binding?.leftMirrorText?.setOnClickListener {
            // The cast succeeds because mutableListOf returns a java.util.ArrayList on the JVM.
            // Declaring these fields with another MutableList implementation would make the cast
            // throw ClassCastException when the label is tapped.
            pickImageSource(headPhotos as ArrayList<String>, "leftHsj")
        }
        binding?.frontBumperText?.setOnClickListener {
            pickImageSource(frontBxgPhotos as ArrayList<String>, "frontBxg")
        }
        binding?.engineHoodText?.setOnClickListener {
            pickImageSource(yqgPhotos as ArrayList<String>, "yqg")
        }
        binding?.rightMirrorText?.setOnClickListener {
            pickImageSource(rightHsjPhotos as ArrayList<String>, "rightHsj")
        }
        binding?.leftFrontSideText?.setOnClickListener {
            pickImageSource(leftQcPhotos as ArrayList<String>, "leftQc")
        }
        binding?.rightFrontSideText?.setOnClickListener {
            pickImageSource(rightQcPhotos as ArrayList<String>, "rightQc")
        }
        binding?.leftFrontWheelText?.setOnClickListener {
            pickImageSource(leftQlPhotos as ArrayList<String>, "leftQl")
        }
        binding?.rightFrontWheelText?.setOnClickListener {
            pickImageSource(rightQlPhotos as ArrayList<String>, "rightQl")
        }
        binding?.leftDoorText?.setOnClickListener {
            pickImageSource(leftCmPhotos as ArrayList<String>, "leftCm")
        }
        binding?.rightDoorText?.setOnClickListener {
            pickImageSource(rightCmPhotos as ArrayList<String>, "rightCm")
        }
        binding?.leftRearWheelText?.setOnClickListener {
            pickImageSource(leftHlPhotos as ArrayList<String>, "leftHl")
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
            pickImageSource(dpPhotos as ArrayList<String>, "dp")
        }
        binding?.rearBumperText?.setOnClickListener {
            pickImageSource(afterBxgPhotos as ArrayList<String>, "afterBxg")
        }
        // Offers two actions in an OptionListDialog. The click handler compares the tapped label
        // with the same literal strings, so the texts added to buttons and the ones tested in the
        // when below must match exactly.
        binding?.pickupCommitButton?.setOnClickListener { v1: View? ->
            val buttons: MutableList<String> = ArrayList()
            buttons.add("签署")
            buttons.add("打印")
            OptionListDialog(
                context!!,
                buttons,
                object : OptionListDialog.OnOptionClickListener {
                    override fun onOptionClick(buttonName: String?) {
                        // A button name that matches neither branch, including null, does nothing.
                        when {
                            buttonName == "签署" -> {
                                // With an empty device id, requestContract sends only C_ID and
                                // leaves out the C_A65200_C_ID query parameter.
                                requestContractStatic(this@PickupCarImageActivity, "")
                            }
                            buttonName == "打印" -> {
                                // Printing first runs a device lookup. printContract calls
                                // requestContract directly when exactly one device comes back, and
                                // otherwise shows a choice dialog.
                                printContractStatic(this@PickupCarImageActivity)
                            }
                        }
                    }
                }).show()
        }
    }

    /**
     * If the intent has no C_ID extra, the elvis keeps the current carId, which is the carId extra
     * or an empty string.
     */
    override fun initListener() {
        carId = intent.getStringExtra("C_ID") ?: carId
    }

    override fun inflateBinding(): AutoDetailsBinding3 {
        // BaseActivity has no setContentViewBefore hook; inflateBinding runs just before setContentView.
        setContentViewBefore()
        return AutoDetailsBinding3.inflate(layoutInflater)
    }

    /**
     * Because initApi runs on every resume, coming back from the web signing page or from a camera
     * or album screen reloads the lists, labels and banner from the server.
     */
    override fun onResume() {
        super.onResume()
        initApi()
    }

    private fun initApi() {
        // carId is URL-encoded as UTF-8 here, so characters such as & or spaces cannot split the
        // query string.
        val url: String = "http://203.0.113.10:70/prod-api/api/crm/a837/info?C_ID=" + URLEncoder.encode(carId, "UTF-8")
        // When isSuccess is false the handler does nothing at all, so the lists, labels and banner
        // keep their previous state.
        ApiRequestManager.getInstance().getRequest(getAuthApiService(), url, ResponseObserver(mContext!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(jsonObject: JSONObject,isSuccess:Boolean) {
                    if (isSuccess){
                        // Every part list is cleared before refilling, so repeated resumes do not
                        // append the same URLs again. contractPhotos is cleared separately further
                        // down.
                        headPhotos.clear()
                        frontBxgPhotos.clear()
                        frontBxgPhotos.clear()
                        yqgPhotos.clear()
                        rightHsjPhotos.clear()
                        leftQcPhotos.clear()
                        rightQcPhotos.clear()
                        leftQlPhotos.clear()
                        rightQlPhotos.clear()
                        leftCmPhotos.clear()
                        rightCmPhotos.clear()
                        leftHlPhotos.clear()
                        rightHlPhotos.clear()
                        leftHcPhotos.clear()
                        rightHcPhotos.clear()
                        afterHbxgPhotos.clear()
                        cdPhotos.clear()
                        dpPhotos.clear()
                        afterBxgPhotos.clear()
                        // getJSONObject throws JSONException if data is missing or is not an
                        // object. JsonUtils then maps that object onto PickupDetailsBean.
                        val PickupData: PickupDetailsBean = JsonUtils.fromJsonObject(jsonObject.getJSONObject("data").toString(),PickupDetailsBean::class.java)
                        remarkSecond = PickupData.C_CX
                        remarkThird = PickupData.C_VIN
                        remarkFirst = PickupData.C_LICENSE_PLATE
                        // Each loop walks the indices of one server array. If carPositionImg or
                        // that array is null, the elvis supplies an empty list and the part list
                        // stays empty. saveUrl is converted with toString on a nullable value, so
                        // a null element or null saveUrl is stored as the text null rather than
                        // skipped.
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
                            rightQcPhotos.add(PickupData.carPositionImg?.rightQc?.get(index)?.saveUrl.toString())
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
                            rightCmPhotos.add(PickupData.carPositionImg?.rightCm?.get(index)?.saveUrl.toString())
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
                        // Labels are restyled only after every list is filled, because each
                        // label's style depends on whether its own list is empty.
                        highlightSelectedOption("")
                        // The concatenation order fixes banner positions. Example: with one
                        // leftHsj photo, no frontBxg photos and two yqg photos, position 0 is the
                        // leftHsj photo and positions 1 and 2 are the yqg photos.
                        contractPhotos.clear()
                        contractPhotos.addAll(headPhotos)
                        contractPhotos.addAll(frontBxgPhotos)
                        contractPhotos.addAll(yqgPhotos)
                        contractPhotos.addAll(rightHsjPhotos)
                        contractPhotos.addAll(leftQcPhotos)
                        contractPhotos.addAll(rightQcPhotos)
                        contractPhotos.addAll(leftQlPhotos)
                        contractPhotos.addAll(rightQlPhotos)
                        contractPhotos.addAll(leftCmPhotos)
                        contractPhotos.addAll(rightCmPhotos)
                        contractPhotos.addAll(leftHlPhotos)
                        contractPhotos.addAll(rightHlPhotos)
                        contractPhotos.addAll(leftHcPhotos)
                        contractPhotos.addAll(rightHcPhotos)
                        contractPhotos.addAll(afterHbxgPhotos)
                        contractPhotos.addAll(cdPhotos)
                        contractPhotos.addAll(dpPhotos)
                        contractPhotos.addAll(afterBxgPhotos)

                        // With no photos in any part, neither the banner nor centerImage is
                        // touched.
                        if (contractPhotos.isNotEmpty()){
                            binding?.centerImage?.visibility=View.INVISIBLE
                            bannerAdapter= ImageBannerAdapter(contractPhotos)
                            binding?.autoDetailsBanner?.setAdapter(bannerAdapter)
                            binding?.autoDetailsBanner?.setIndicator(CircleIndicator(mContext))
                            // Auto-looping is switched off, so pages change only when the user
                            // swipes.
                            binding?.autoDetailsBanner?.isAutoLoop(false)
                            binding?.autoDetailsBanner?.addOnPageChangeListener(PickupBannerPageListener(this@PickupCarImageActivity))
                        }
                    }
                }

            }))
    }

    /**
     * Asks the server for the contract of carId, optionally tied to a device id, and routes on the
     * reply. Without a task_id it opens the returned url in GeneralWebActivity for online signing.
     * With a task_id it only shows a toast. The sign option calls it with an empty id, and
     * printContract calls it with the single device's C_ID.
     */
    private fun requestContract(a65200CId: String?) {
        // The progress helper is shown before the request and dismissed as the first step of the
        // reply handler, whatever isSuccess is.
        helper?.show(context!!)

        // Example: carId 12 and a65200CId D7 give the query C_ID=12&C_A65200_C_ID=D7. With a null
        // or empty id the query ends at C_ID=12.
        val url =
            "http://203.0.113.10:70/prod-api/api/crm/a837/contract?C_ID=" + carId + if (TextUtils.isEmpty(a65200CId)) "" else "&C_A65200_C_ID=$a65200CId"

        ApiRequestManager.getInstance().getRequest(
            authApiService,
            url,
            ResponseObserver(context!!, object : ResponseObserver.ResponseListener {
                // Declares that the getJSONObject and getString calls below can throw
                // JSONException, for example when task_id is empty and data has no url.
                @Throws(JSONException::class)
                override fun onResponse(jsonObject: JSONObject, isSuccess: Boolean) {
                    helper?.dismiss()
                    if (isSuccess) {
                        // No task id means the contract has to be signed online
                        if (TextUtils.isEmpty(
                                jsonObject.getJSONObject("data").optString("task_id")
                            )
                        ) {
                            // Four extras are passed to GeneralWebActivity: the url from the
                            // reply, a fixed form type, the joined remark and a fixed contract
                            // label.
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
                            // The remarks are read through the companion getters, so any values
                            // stored with setRemarkFirst and its siblings after initApi are the
                            // ones sent.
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
                            // When the user comes back from this page, onResume runs initApi again
                            // and reloads the car record.
                            startActivity(intent)
                        } else {
                            // With a task_id present no page opens; the toast only reports that
                            // the print task was carried out.
                            toastUtils?.show(context!!, "打印任务已执行")
                        }
                    }
                }
            })
        )
    }

    /**
     * Fetches a device list filtered by a fixed C_TYPE_DD_ID, then decides how the contract
     * request gets its device id. Exactly one device skips any choice. Zero or several devices are
     * turned into OrderFileBean entries, with id from C_ID and name from C_NAME, and shown in
     * OrderFileDialog together with a PickupFileSelectCallback built on this activity.
     */
    private fun printContract() {
        val bodyMap = HashMap<String, Any>()
        // The body is a one-key map that Gson serializes and that is posted as application/json.
        bodyMap["C_TYPE_DD_ID"] = "A65200_C_TYPE_0002"
        val requestBody = RequestBody.create(
            MediaType.parse("application/json"),
            Gson().toJson(bodyMap)
        )
        ApiRequestManager.getInstance().postRequest(authApiService, "http://203.0.113.10:70/prod-api/api/crm/a652/list", requestBody, ResponseObserver(mContext, object : ResponseObserver.ResponseListener {
            override fun onResponse(jsonObject: JSONObject, isSuccess: Boolean) {
                if (isSuccess) {
                    val data = jsonObject.getJSONObject("data")
                    // list is read with getString, which returns the array's JSON text.
                    // JsonUtils.fromJsonList then parses that text into DeviceBean objects.
                    val list = data.getString("list")
                    val deviceList = JsonUtils.fromJsonList(list, DeviceBean::class.java)
                    // Example: one device with C_ID D1 goes straight to requestContract with D1.
                    // Two devices open the dialog listing both names.
                    if(deviceList.size == 1) {
                        // A null C_ID becomes an empty string, which makes requestContract leave
                        // out the device parameter.
                        requestContractStatic(this@PickupCarImageActivity, deviceList[0].C_ID ?: "")
                    } else {
                        // With zero devices the dialog is still shown, over an empty list.
                        val orderFileList = mutableListOf<OrderFileBean>()
                        deviceList.forEachIndexed { _, deviceBean ->
                            OrderFileBean().also {
                                it.id = deviceBean.C_ID
                                it.name = deviceBean.C_NAME
                                orderFileList.add(it)
                            }
                        }
                        // The dialog lists the devices in the order the server returned them.
                        OrderFileDialog(mContext, orderFileList, PickupFileSelectCallback(this@PickupCarImageActivity)).show()
                    }
                }
            }
        }))
    }

    // Styles each car-part label: greyed out when its category list is empty,
    // highlighted when the list's first entry equals selectedText, plain otherwise.
    private fun highlightSelectedOption(selectedText: String) {
        // leftMirrorText follows headPhotos. The same three-branch block repeats for all 18
        // labels, each tied to one list. Adding a part therefore means a new list, a click
        // listener, a block here, a branch in uploadFile and a place in both contractPhotos
        // rebuilds.
        if (headPhotos.isEmpty()) {
            binding?.leftMirrorText?.setBackgroundResource(R.drawable.edit_prompt)
            // Padding is set again after every background change because setting a background
            // drawable can replace the view's padding with the drawable's own. Every branch uses
            // Tools.dpTopx(mContext, 10f) on each side, so a label keeps the same size whichever
            // style it gets.
            binding?.leftMirrorText?.setPadding(
                Tools.dpTopx(mContext, 10f),
                Tools.dpTopx(mContext, 10f),
                Tools.dpTopx(mContext, 10f),
                Tools.dpTopx(mContext, 10f)
            )
            binding?.leftMirrorText?.setTextColor(resources.getColor(R.color.colorS6065Light, null))
        } else {
            // Only the first URL is compared. Example: if headPhotos holds a.jpg and b.jpg,
            // selectedText a.jpg gives edit_prompt_disable with colorS5D5D. b.jpg instead falls
            // through to edit_prompt with colorS5000.
            if (selectedText == headPhotos[0]) {
                binding?.leftMirrorText?.setBackgroundResource(R.drawable.edit_prompt_disable)
                binding?.leftMirrorText?.setPadding(
                    Tools.dpTopx(mContext, 10f),
                    Tools.dpTopx(mContext, 10f),
                    Tools.dpTopx(mContext, 10f),
                    Tools.dpTopx(mContext, 10f)
                )
                binding?.leftMirrorText?.setTextColor(
                    resources.getColor(
                        R.color.colorS5D5D,
                        null
                    )
                )
            } else {
                binding?.leftMirrorText?.setBackgroundResource(R.drawable.edit_prompt)
                binding?.leftMirrorText?.setPadding(
                    Tools.dpTopx(mContext, 10f),
                    Tools.dpTopx(mContext, 10f),
                    Tools.dpTopx(mContext, 10f),
                    Tools.dpTopx(mContext, 10f)
                )
                binding?.leftMirrorText?.setTextColor(resources.getColor(R.color.colorS5000, null))
            }
        }

        // frontBumperText follows frontBxgPhotos.
        if (frontBxgPhotos.isEmpty()) {
            binding?.frontBumperText?.setBackgroundResource(R.drawable.edit_prompt)
            binding?.frontBumperText?.setPadding(
                Tools.dpTopx(mContext, 10f),
                Tools.dpTopx(mContext, 10f),
                Tools.dpTopx(mContext, 10f),
                Tools.dpTopx(mContext, 10f)
            )
            binding?.frontBumperText?.setTextColor(resources.getColor(R.color.colorS6065Light, null))
        } else {
            if (selectedText == frontBxgPhotos[0]) {
                // From this block on, the background is set through ContextCompat.getDrawable
                // rather than setBackgroundResource. It uses the same drawable resources, and the
                // padding is reset after it in the same way.
                binding?.frontBumperText?.setBackground(
                    ContextCompat.getDrawable(
                        mContext,
                        R.drawable.edit_prompt_disable
                    )
                )
                binding?.frontBumperText?.setPadding(
                    Tools.dpTopx(mContext, 10f),
                    Tools.dpTopx(mContext, 10f),
                    Tools.dpTopx(mContext, 10f),
                    Tools.dpTopx(mContext, 10f)
                )
                binding?.frontBumperText?.setTextColor(
                    resources.getColor(
                        R.color.colorS5D5D,
                        null
                    )
                )
            } else {
                binding?.frontBumperText?.setBackground(
                    ContextCompat.getDrawable(mContext, R.drawable.edit_prompt)
                )
                binding?.frontBumperText?.setPadding(
                    Tools.dpTopx(mContext, 10f),
                    Tools.dpTopx(mContext, 10f),
                    Tools.dpTopx(mContext, 10f),
                    Tools.dpTopx(mContext, 10f)
                )
                binding?.frontBumperText?.setTextColor(resources.getColor(R.color.colorS5000, null))
            }
        }

        // engineHoodText follows yqgPhotos.
        if (yqgPhotos.isEmpty()) {
            binding?.engineHoodText?.setBackgroundResource(R.drawable.edit_prompt)
            binding?.engineHoodText?.setPadding(
                Tools.dpTopx(mContext, 10f),
                Tools.dpTopx(mContext, 10f),
                Tools.dpTopx(mContext, 10f),
                Tools.dpTopx(mContext, 10f)
            )
            binding?.engineHoodText?.setTextColor(
                resources.getColor(R.color.colorS6065Light, null)
            )
        } else {
            if (selectedText == yqgPhotos[0]) {
                binding?.engineHoodText?.setBackground(
                    ContextCompat.getDrawable(
                        mContext,
                        R.drawable.edit_prompt_disable
                    )
                )
                binding?.engineHoodText?.setPadding(
                    Tools.dpTopx(mContext, 10f),
                    Tools.dpTopx(mContext, 10f),
                    Tools.dpTopx(mContext, 10f),
                    Tools.dpTopx(mContext, 10f)
                )
                binding?.engineHoodText?.setTextColor(
                    resources.getColor(
                        R.color.colorS5D5D,
                        null
                    )
                )
            } else {
                binding?.engineHoodText?.setBackground(
                    ContextCompat.getDrawable(
                        mContext,
                        R.drawable.edit_prompt
                    )
                )
                binding?.engineHoodText?.setPadding(
                    Tools.dpTopx(mContext, 10f),
                    Tools.dpTopx(mContext, 10f),
                    Tools.dpTopx(mContext, 10f),
                    Tools.dpTopx(mContext, 10f)
                )
                binding?.engineHoodText?.setTextColor(
                    resources.getColor(
                        R.color.colorS5000,
                        null
                    )
                )
            }
        }

        // rightMirrorText follows rightHsjPhotos.
        if (rightHsjPhotos.isEmpty()) {
            binding?.rightMirrorText?.setBackgroundResource(R.drawable.edit_prompt)
            binding?.rightMirrorText?.setPadding(
                Tools.dpTopx(mContext, 10f),
                Tools.dpTopx(mContext, 10f),
                Tools.dpTopx(mContext, 10f),
                Tools.dpTopx(mContext, 10f)
            )
            binding?.rightMirrorText?.setTextColor(
                resources.getColor(R.color.colorS6065Light, null)
            )
        } else {
            if (selectedText == rightHsjPhotos[0]) {
                binding?.rightMirrorText?.setBackground(
                    ContextCompat.getDrawable(
                        mContext,
                        R.drawable.edit_prompt_disable
                    )
                )
                binding?.rightMirrorText?.setPadding(
                    Tools.dpTopx(mContext, 10f),
                    Tools.dpTopx(mContext, 10f),
                    Tools.dpTopx(mContext, 10f),
                    Tools.dpTopx(mContext, 10f)
                )
                binding?.rightMirrorText?.setTextColor(
                    resources.getColor(
                        R.color.colorS5D5D,
                        null
                    )
                )
            } else {
                binding?.rightMirrorText?.setBackground(
                    ContextCompat.getDrawable(
                        mContext,
                        R.drawable.edit_prompt
                    )
                )
                binding?.rightMirrorText?.setPadding(
                    Tools.dpTopx(mContext, 10f),
                    Tools.dpTopx(mContext, 10f),
                    Tools.dpTopx(mContext, 10f),
                    Tools.dpTopx(mContext, 10f)
                )
                binding?.rightMirrorText?.setTextColor(
                    resources.getColor(
                        R.color.colorS5000,
                        null
                    )
                )
            }
        }

        // leftFrontSideText follows leftQcPhotos.
        if (leftQcPhotos.isEmpty()) {
            binding?.leftFrontSideText?.setBackgroundResource(R.drawable.edit_prompt)
            binding?.leftFrontSideText?.setPadding(
                Tools.dpTopx(mContext, 10f),
                Tools.dpTopx(mContext, 10f),
                Tools.dpTopx(mContext, 10f),
                Tools.dpTopx(mContext, 10f)
            )
            binding?.leftFrontSideText?.setTextColor(
                resources.getColor(R.color.colorS6065Light, null)
            )
        } else {
            if (selectedText == leftQcPhotos[0]) {
                binding?.leftFrontSideText?.setBackground(
                    ContextCompat.getDrawable(
                        mContext,
                        R.drawable.edit_prompt_disable
                    )
                )
                binding?.leftFrontSideText?.setPadding(
                    Tools.dpTopx(mContext, 10f),
                    Tools.dpTopx(mContext, 10f),
                    Tools.dpTopx(mContext, 10f),
                    Tools.dpTopx(mContext, 10f)
                )
                binding?.leftFrontSideText?.setTextColor(
                    resources.getColor(
                        R.color.colorS5D5D,
                        null
                    )
                )
            } else {
                binding?.leftFrontSideText?.setBackground(
                    ContextCompat.getDrawable(
                        mContext,
                        R.drawable.edit_prompt
                    )
                )
                binding?.leftFrontSideText?.setPadding(
                    Tools.dpTopx(mContext, 10f),
                    Tools.dpTopx(mContext, 10f),
                    Tools.dpTopx(mContext, 10f),
                    Tools.dpTopx(mContext, 10f)
                )
                binding?.leftFrontSideText?.setTextColor(
                    resources.getColor(
                        R.color.colorS5000,
                        null
                    )
                )
            }
        }

        // rightFrontSideText follows rightQcPhotos.
        if (rightQcPhotos.isEmpty()) {
            binding?.rightFrontSideText?.setBackgroundResource(R.drawable.edit_prompt)
            binding?.rightFrontSideText?.setPadding(
                Tools.dpTopx(mContext, 10f),
                Tools.dpTopx(mContext, 10f),
                Tools.dpTopx(mContext, 10f),
                Tools.dpTopx(mContext, 10f)
            )
            binding?.rightFrontSideText?.setTextColor(
                resources.getColor(R.color.colorS6065Light, null)
            )
        } else {
            if (selectedText == rightQcPhotos[0]) {
                binding?.rightFrontSideText?.setBackground(
                    ContextCompat.getDrawable(
                        mContext,
                        R.drawable.edit_prompt_disable
                    )
                )
                binding?.rightFrontSideText?.setPadding(
                    Tools.dpTopx(mContext, 10f),
                    Tools.dpTopx(mContext, 10f),
                    Tools.dpTopx(mContext, 10f),
                    Tools.dpTopx(mContext, 10f)
                )
                binding?.rightFrontSideText?.setTextColor(
                    resources.getColor(
                        R.color.colorS5D5D,
                        null
                    )
                )
            } else {
                binding?.rightFrontSideText?.setBackground(
                    ContextCompat.getDrawable(
                        mContext,
                        R.drawable.edit_prompt
                    )
                )
                binding?.rightFrontSideText?.setPadding(
                    Tools.dpTopx(mContext, 10f),
                    Tools.dpTopx(mContext, 10f),
                    Tools.dpTopx(mContext, 10f),
                    Tools.dpTopx(mContext, 10f)
                )
                binding?.rightFrontSideText?.setTextColor(
                    resources.getColor(
                        R.color.colorS5000,
                        null
                    )
                )
            }
        }

        // leftFrontWheelText follows leftQlPhotos.
        if (leftQlPhotos.isEmpty()) {
            binding?.leftFrontWheelText?.setBackgroundResource(R.drawable.edit_prompt)
            binding?.leftFrontWheelText?.setPadding(
                Tools.dpTopx(mContext, 10f),
                Tools.dpTopx(mContext, 10f),
                Tools.dpTopx(mContext, 10f),
                Tools.dpTopx(mContext, 10f)
            )
            binding?.leftFrontWheelText?.setTextColor(
                resources.getColor(R.color.colorS6065Light, null)
            )
        } else {
            if (selectedText == leftQlPhotos[0]) {
                binding?.leftFrontWheelText?.setBackground(
                    ContextCompat.getDrawable(
                        mContext,
                        R.drawable.edit_prompt_disable
                    )
                )
                binding?.leftFrontWheelText?.setPadding(
                    Tools.dpTopx(mContext, 10f),
                    Tools.dpTopx(mContext, 10f),
                    Tools.dpTopx(mContext, 10f),
                    Tools.dpTopx(mContext, 10f)
                )
                binding?.leftFrontWheelText?.setTextColor(
                    resources.getColor(
                        R.color.colorS5D5D,
                        null
                    )
                )
            } else {
                binding?.leftFrontWheelText?.setBackground(
                    ContextCompat.getDrawable(
                        mContext,
                        R.drawable.edit_prompt
                    )
                )
                binding?.leftFrontWheelText?.setPadding(
                    Tools.dpTopx(mContext, 10f),
                    Tools.dpTopx(mContext, 10f),
                    Tools.dpTopx(mContext, 10f),
                    Tools.dpTopx(mContext, 10f)
                )
                binding?.leftFrontWheelText?.setTextColor(
                    resources.getColor(
                        R.color.colorS5000,
                        null
                    )
                )
            }
        }

        // rightFrontWheelText follows rightQlPhotos.
        if (rightQlPhotos.isEmpty()) {
            binding?.rightFrontWheelText?.setBackgroundResource(R.drawable.edit_prompt)
            binding?.rightFrontWheelText?.setPadding(
                Tools.dpTopx(mContext, 10f),
                Tools.dpTopx(mContext, 10f),
                Tools.dpTopx(mContext, 10f),
                Tools.dpTopx(mContext, 10f)
            )
            binding?.rightFrontWheelText?.setTextColor(resources.getColor(R.color.colorS6065Light, null))
        } else {
            if (selectedText == rightQlPhotos[0]) {
                binding?.rightFrontWheelText?.setBackground(
                    ContextCompat.getDrawable(
                        mContext,
                        R.drawable.edit_prompt_disable
                    )
                )
                binding?.rightFrontWheelText?.setPadding(
                    Tools.dpTopx(mContext, 10f),
                    Tools.dpTopx(mContext, 10f),
                    Tools.dpTopx(mContext, 10f),
                    Tools.dpTopx(mContext, 10f)
                )
                binding?.rightFrontWheelText?.setTextColor(
                    resources.getColor(
                        R.color.colorS5D5D,
                        null
                    )
                )
            } else {
                binding?.rightFrontWheelText?.setBackground(
                    ContextCompat.getDrawable(
                        mContext,
                        R.drawable.edit_prompt
                    )
                )
                binding?.rightFrontWheelText?.setPadding(
                    Tools.dpTopx(mContext, 10f),
                    Tools.dpTopx(mContext, 10f),
                    Tools.dpTopx(mContext, 10f),
                    Tools.dpTopx(mContext, 10f)
                )
                binding?.rightFrontWheelText?.setTextColor(
                    resources.getColor(
                        R.color.colorS5000,
                        null
                    )
                )
            }
        }

        // leftDoorText follows leftCmPhotos.
        if (leftCmPhotos.isEmpty()) {
            binding?.leftDoorText?.setBackgroundResource(R.drawable.edit_prompt)
            binding?.leftDoorText?.setPadding(
                Tools.dpTopx(mContext, 10f),
                Tools.dpTopx(mContext, 10f),
                Tools.dpTopx(mContext, 10f),
                Tools.dpTopx(mContext, 10f)
            )
            binding?.leftDoorText?.setTextColor(
                resources.getColor(R.color.colorS6065Light, null)
            )
        } else {
            if (selectedText == leftCmPhotos[0]) {
                binding?.leftDoorText?.setBackground(
                    ContextCompat.getDrawable(
                        mContext,
                        R.drawable.edit_prompt_disable
                    )
                )
                binding?.leftDoorText?.setPadding(
                    Tools.dpTopx(mContext, 10f),
                    Tools.dpTopx(mContext, 10f),
                    Tools.dpTopx(mContext, 10f),
                    Tools.dpTopx(mContext, 10f)
                )
                binding?.leftDoorText?.setTextColor(
                    resources.getColor(
                        R.color.colorS5D5D,
                        null
                    )
                )
            } else {
                binding?.leftDoorText?.setBackground(
                    ContextCompat.getDrawable(
                        mContext,
                        R.drawable.edit_prompt
                    )
                )
                binding?.leftDoorText?.setPadding(
                    Tools.dpTopx(mContext, 10f),
                    Tools.dpTopx(mContext, 10f),
                    Tools.dpTopx(mContext, 10f),
                    Tools.dpTopx(mContext, 10f)
                )
                binding?.leftDoorText?.setTextColor(
                    resources.getColor(
                        R.color.colorS5000,
                        null
                    )
                )
            }
        }

        // rightDoorText follows rightCmPhotos.
        if (rightCmPhotos.isEmpty()) {
            binding?.rightDoorText?.setBackgroundResource(R.drawable.edit_prompt)
            binding?.rightDoorText?.setPadding(
                Tools.dpTopx(mContext, 10f),
                Tools.dpTopx(mContext, 10f),
                Tools.dpTopx(mContext, 10f),
                Tools.dpTopx(mContext, 10f)
            )
            binding?.rightDoorText?.setTextColor(resources.getColor(R.color.colorS6065Light, null))
        } else {
            if (selectedText == rightCmPhotos[0]) {
                binding?.rightDoorText?.setBackground(
                    ContextCompat.getDrawable(
                        mContext,
                        R.drawable.edit_prompt_disable
                    )
                )
                binding?.rightDoorText?.setPadding(
                    Tools.dpTopx(mContext, 10f),
                    Tools.dpTopx(mContext, 10f),
                    Tools.dpTopx(mContext, 10f),
                    Tools.dpTopx(mContext, 10f)
                )
                binding?.rightDoorText?.setTextColor(
                    resources.getColor(
                        R.color.colorS5D5D,
                        null
                    )
                )
            } else {
                binding?.rightDoorText?.setBackground(
                    ContextCompat.getDrawable(
                        mContext,
                        R.drawable.edit_prompt
                    )
                )
                binding?.rightDoorText?.setPadding(
                    Tools.dpTopx(mContext, 10f),
                    Tools.dpTopx(mContext, 10f),
                    Tools.dpTopx(mContext, 10f),
                    Tools.dpTopx(mContext, 10f)
                )
                binding?.rightDoorText?.setTextColor(
                    resources.getColor(
                        R.color.colorS5000,
                        null
                    )
                )
            }
        }

        // leftRearWheelText follows leftHlPhotos.
        if (leftHlPhotos.isEmpty()) {
            binding?.leftRearWheelText?.setBackgroundResource(R.drawable.edit_prompt)
            binding?.leftRearWheelText?.setPadding(
                Tools.dpTopx(mContext, 10f),
                Tools.dpTopx(mContext, 10f),
                Tools.dpTopx(mContext, 10f),
                Tools.dpTopx(mContext, 10f)
            )
            binding?.leftRearWheelText?.setTextColor(resources.getColor(R.color.colorS6065Light, null))
        } else {
            if (selectedText == leftHlPhotos[0]) {
                binding?.leftRearWheelText?.setBackground(
                    ContextCompat.getDrawable(
                        mContext,
                        R.drawable.edit_prompt_disable
                    )
                )
                binding?.leftRearWheelText?.setPadding(
                    Tools.dpTopx(mContext, 10f),
                    Tools.dpTopx(mContext, 10f),
                    Tools.dpTopx(mContext, 10f),
                    Tools.dpTopx(mContext, 10f)
                )
                binding?.leftRearWheelText?.setTextColor(
                    resources.getColor(
                        R.color.colorS5D5D,
                        null
                    )
                )
            } else {
                binding?.leftRearWheelText?.setBackground(
                    ContextCompat.getDrawable(
                        mContext,
                        R.drawable.edit_prompt
                    )
                )
                binding?.leftRearWheelText?.setPadding(
                    Tools.dpTopx(mContext, 10f),
                    Tools.dpTopx(mContext, 10f),
                    Tools.dpTopx(mContext, 10f),
                    Tools.dpTopx(mContext, 10f)
                )
                binding?.leftRearWheelText?.setTextColor(
                    resources.getColor(
                        R.color.colorS5000,
                        null
                    )
                )
            }
        }

        // rightRearWheelText follows rightHlPhotos.
        if (rightHlPhotos.isEmpty()) {
            binding?.rightRearWheelText?.setBackgroundResource(R.drawable.edit_prompt)
            binding?.rightRearWheelText?.setPadding(
                Tools.dpTopx(mContext, 10f),
                Tools.dpTopx(mContext, 10f),
                Tools.dpTopx(mContext, 10f),
                Tools.dpTopx(mContext, 10f)
            )
            binding?.rightRearWheelText?.setTextColor(
                resources.getColor(R.color.colorS6065Light, null)
            )
        } else {
            if (selectedText == rightHlPhotos[0]) {
                binding?.rightRearWheelText?.setBackground(
                    ContextCompat.getDrawable(
                        mContext,
                        R.drawable.edit_prompt_disable
                    )
                )
                binding?.rightRearWheelText?.setPadding(
                    Tools.dpTopx(mContext, 10f),
                    Tools.dpTopx(mContext, 10f),
                    Tools.dpTopx(mContext, 10f),
                    Tools.dpTopx(mContext, 10f)
                )
                binding?.rightRearWheelText?.setTextColor(
                    resources.getColor(
                        R.color.colorS5D5D,
                        null
                    )
                )
            } else {
                binding?.rightRearWheelText?.setBackground(
                    ContextCompat.getDrawable(
                        mContext,
                        R.drawable.edit_prompt
                    )
                )
                binding?.rightRearWheelText?.setPadding(
                    Tools.dpTopx(mContext, 10f),
                    Tools.dpTopx(mContext, 10f),
                    Tools.dpTopx(mContext, 10f),
                    Tools.dpTopx(mContext, 10f)
                )
                binding?.rightRearWheelText?.setTextColor(
                    resources.getColor(
                        R.color.colorS5000,
                        null
                    )
                )
            }
        }

        // leftRearSideText follows leftHcPhotos.
        if (leftHcPhotos.isEmpty()) {
            binding?.leftRearSideText?.setBackgroundResource(R.drawable.edit_prompt)
            binding?.leftRearSideText?.setPadding(
                Tools.dpTopx(mContext, 10f),
                Tools.dpTopx(mContext, 10f),
                Tools.dpTopx(mContext, 10f),
                Tools.dpTopx(mContext, 10f)
            )
            binding?.leftRearSideText?.setTextColor(
                resources.getColor(R.color.colorS6065Light, null)
            )
        } else {
            if (selectedText == leftHcPhotos[0]) {
                binding?.leftRearSideText?.setBackground(
                    ContextCompat.getDrawable(
                        mContext,
                        R.drawable.edit_prompt_disable
                    )
                )
                binding?.leftRearSideText?.setPadding(
                    Tools.dpTopx(mContext, 10f),
                    Tools.dpTopx(mContext, 10f),
                    Tools.dpTopx(mContext, 10f),
                    Tools.dpTopx(mContext, 10f)
                )
                binding?.leftRearSideText?.setTextColor(
                    resources.getColor(
                        R.color.colorS5D5D,
                        null
                    )
                )
            } else {
                binding?.leftRearSideText?.setBackground(
                    ContextCompat.getDrawable(
                        mContext,
                        R.drawable.edit_prompt
                    )
                )
                binding?.leftRearSideText?.setPadding(
                    Tools.dpTopx(mContext, 10f),
                    Tools.dpTopx(mContext, 10f),
                    Tools.dpTopx(mContext, 10f),
                    Tools.dpTopx(mContext, 10f)
                )
                binding?.leftRearSideText?.setTextColor(
                    resources.getColor(
                        R.color.colorS5000,
                        null
                    )
                )
            }
        }

        // rightRearSideText follows rightHcPhotos.
        if (rightHcPhotos.isEmpty()) {
            binding?.rightRearSideText?.setBackgroundResource(R.drawable.edit_prompt)
            binding?.rightRearSideText?.setPadding(
                Tools.dpTopx(mContext, 10f),
                Tools.dpTopx(mContext, 10f),
                Tools.dpTopx(mContext, 10f),
                Tools.dpTopx(mContext, 10f)
            )
            binding?.rightRearSideText?.setTextColor(
                resources.getColor(R.color.colorS6065Light, null)
            )
        } else {
            if (selectedText == rightHcPhotos[0]) {
                binding?.rightRearSideText?.setBackground(
                    ContextCompat.getDrawable(
                        mContext,
                        R.drawable.edit_prompt_disable
                    )
                )
                binding?.rightRearSideText?.setPadding(
                    Tools.dpTopx(mContext, 10f),
                    Tools.dpTopx(mContext, 10f),
                    Tools.dpTopx(mContext, 10f),
                    Tools.dpTopx(mContext, 10f)
                )
                binding?.rightRearSideText?.setTextColor(
                    resources.getColor(
                        R.color.colorS5D5D,
                        null
                    )
                )
            } else {
                binding?.rightRearSideText?.setBackground(
                    ContextCompat.getDrawable(
                        mContext,
                        R.drawable.edit_prompt
                    )
                )
                binding?.rightRearSideText?.setPadding(
                    Tools.dpTopx(mContext, 10f),
                    Tools.dpTopx(mContext, 10f),
                    Tools.dpTopx(mContext, 10f),
                    Tools.dpTopx(mContext, 10f)
                )
                binding?.rightRearSideText?.setTextColor(
                    resources.getColor(
                        R.color.colorS5000,
                        null
                    )
                )
            }
        }

        // trunkLidText follows afterHbxgPhotos.
        if (afterHbxgPhotos.isEmpty()) {
            binding?.trunkLidText?.setBackgroundResource(R.drawable.edit_prompt)
            binding?.trunkLidText?.setPadding(
                Tools.dpTopx(mContext, 10f),
                Tools.dpTopx(mContext, 10f),
                Tools.dpTopx(mContext, 10f),
                Tools.dpTopx(mContext, 10f)
            )
            binding?.trunkLidText?.setTextColor(resources.getColor(R.color.colorS6065Light, null))
        } else {
            if (selectedText == afterHbxgPhotos[0]) {
                binding?.trunkLidText?.setBackground(
                    ContextCompat.getDrawable(
                        mContext,
                        R.drawable.edit_prompt_disable
                    )
                )
                binding?.trunkLidText?.setPadding(
                    Tools.dpTopx(mContext, 10f),
                    Tools.dpTopx(mContext, 10f),
                    Tools.dpTopx(mContext, 10f),
                    Tools.dpTopx(mContext, 10f)
                )
                binding?.trunkLidText?.setTextColor(
                    resources.getColor(
                        R.color.colorS5D5D,
                        null
                    )
                )
            } else {
                binding?.trunkLidText?.setBackground(
                    ContextCompat.getDrawable(
                        mContext,
                        R.drawable.edit_prompt
                    )
                )
                binding?.trunkLidText?.setPadding(
                    Tools.dpTopx(mContext, 10f),
                    Tools.dpTopx(mContext, 10f),
                    Tools.dpTopx(mContext, 10f),
                    Tools.dpTopx(mContext, 10f)
                )
                binding?.trunkLidText?.setTextColor(
                    resources.getColor(
                        R.color.colorS5000,
                        null
                    )
                )
            }
        }

        // roofText follows cdPhotos.
        if (cdPhotos.isEmpty()) {
            binding?.roofText?.setBackgroundResource(R.drawable.edit_prompt)
            binding?.roofText?.setPadding(
                Tools.dpTopx(mContext, 10f),
                Tools.dpTopx(mContext, 10f),
                Tools.dpTopx(mContext, 10f),
                Tools.dpTopx(mContext, 10f)
            )
            binding?.roofText?.setTextColor(resources.getColor(R.color.colorS6065Light, null))
        } else {
            if (selectedText == cdPhotos[0]) {
                binding?.roofText?.setBackground(
                    ContextCompat.getDrawable(
                        mContext,
                        R.drawable.edit_prompt_disable
                    )
                )
                binding?.roofText?.setPadding(
                    Tools.dpTopx(
                        mContext,
                        10f
                    ), Tools.dpTopx(mContext, 10f), Tools.dpTopx(mContext, 10f), Tools
                        .dpTopx(mContext, 10f)
                )
                binding?.roofText?.setTextColor(resources.getColor(R.color.colorS5D5D, null))
            } else {
                binding?.roofText?.setBackground(
                    ContextCompat.getDrawable(
                        mContext,
                        R.drawable.edit_prompt
                    )
                )
                binding?.roofText?.setPadding(
                    Tools.dpTopx(mContext, 10f),
                    Tools.dpTopx(mContext, 10f),
                    Tools.dpTopx(mContext, 10f),
                    Tools.dpTopx(mContext, 10f)
                )
                binding?.roofText?.setTextColor(resources.getColor(R.color.colorS5000, null))
            }
        }

        // chassisText follows dpPhotos.
        if (dpPhotos.isEmpty()) {
            binding?.chassisText?.setBackgroundResource(R.drawable.edit_prompt)
            binding?.chassisText?.setPadding(
                Tools.dpTopx(mContext, 10f),
                Tools.dpTopx(mContext, 10f),
                Tools.dpTopx(mContext, 10f),
                Tools.dpTopx(mContext, 10f)
            )
            binding?.chassisText?.setTextColor(resources.getColor(R.color.colorS6065Light, null))
        } else {
            if (selectedText == dpPhotos[0]) {
                binding?.chassisText?.setBackground(
                    ContextCompat.getDrawable(
                        mContext,
                        R.drawable.edit_prompt_disable
                    )
                )
                binding?.chassisText?.setPadding(
                    Tools.dpTopx(mContext, 10f), Tools.dpTopx(
                        mContext,
                        10f
                    ), Tools.dpTopx(mContext, 10f), Tools.dpTopx(mContext, 10f)
                )
                binding?.chassisText?.setTextColor(resources.getColor(R.color.colorS5D5D, null))
            } else {
                binding?.chassisText?.setBackground(
                    ContextCompat.getDrawable(
                        mContext,
                        R.drawable.edit_prompt
                    )
                )
                binding?.chassisText?.setPadding(
                    Tools.dpTopx(mContext, 10f), Tools.dpTopx(
                        mContext,
                        10f
                    ), Tools.dpTopx(mContext, 10f), Tools.dpTopx(mContext, 10f)
                )
                binding?.chassisText?.setTextColor(resources.getColor(R.color.colorS5000, null))
            }
        }

        // rearBumperText follows afterBxgPhotos, the last of the 18 blocks and the last part in
        // contractPhotos order.
        if (afterBxgPhotos.isEmpty()) {
            binding?.rearBumperText?.setBackgroundResource(R.drawable.edit_prompt)
            binding?.rearBumperText?.setPadding(
                Tools.dpTopx(mContext, 10f), Tools.dpTopx(
                    mContext,
                    10f
                ), Tools.dpTopx(mContext, 10f), Tools.dpTopx(mContext, 10f)
            )
            binding?.rearBumperText?.setTextColor(resources.getColor(R.color.colorS6065Light, null))
        } else {
            if (selectedText == afterBxgPhotos[0]) {
                binding?.rearBumperText?.setBackground(
                    ContextCompat.getDrawable(
                        mContext,
                        R.drawable.edit_prompt_disable
                    )
                )
                binding?.rearBumperText?.setPadding(
                    Tools.dpTopx(mContext, 10f), Tools.dpTopx(
                        mContext,
                        10f
                    ), Tools.dpTopx(mContext, 10f), Tools.dpTopx(mContext, 10f)
                )
                binding?.rearBumperText?.setTextColor(resources.getColor(R.color.colorS5D5D, null))
            } else {
                binding?.rearBumperText?.setBackground(
                    ContextCompat.getDrawable(
                        mContext,
                        R.drawable.edit_prompt
                    )
                )
                binding?.rearBumperText?.setPadding(
                    Tools.dpTopx(mContext, 10f), Tools.dpTopx(
                        mContext,
                        10f
                    ), Tools.dpTopx(mContext, 10f), Tools.dpTopx(mContext, 10f)
                )
                binding?.rearBumperText?.setTextColor(resources.getColor(R.color.colorS5000, null))
            }
        }
    }

    // 上传图片
    private fun uploadFile(rendFile: String?, traceId: String) {
        // Uploads one local file, then records it for its part. These are two requests in
        // sequence: this multipart upload returns a saveUrl, and only on success does submitImages
        // send that URL to the car record under traceId. helper is shown here, dismissed when the
        // upload replies, and shown again by submitImages.
        helper?.let {
            it.show(context!!)
        }
        val params: MutableMap<String, RequestBody> = HashMap()
        // 指定文件
        val file = File(rendFile)
        // The file content goes out with media type multipart/form-data. It is wrapped as a form
        // part named file that carries the file's own name.
        val requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file)
        val body = MultipartBody.Part.createFormData("file", file.name, requestFile)
        params["file"] = requestFile
        ApiRequestManager.instance.uploadImage(authApiService, body, ResponseObserver(context!!,
            object : ResponseObserver.ResponseListener {
                // The is parameter is backquoted because is is a Kotlin keyword; it carries the
                // success flag.
                override fun onResponse(jsonObject: JSONObject, `is`: Boolean) {
                    helper?.dismiss()
                    if (`is`) {
                        // Each branch clears the matching list and keeps only the new saveUrl,
                        // read from the top level of the reply. A part therefore holds one photo
                        // after an upload even if the server listed several before; for example,
                        // two leftQc URLs become one. A traceId with no branch changes no list and
                        // submits nothing, yet the banner below is still rebuilt.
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
                        // contractPhotos is rebuilt in the same part order as in initApi, so
                        // banner positions mean the same here. Labels are not restyled at this
                        // point; they change on the next initApi.
                        contractPhotos.clear()
                        contractPhotos.addAll(headPhotos)
                        contractPhotos.addAll(frontBxgPhotos)
                        contractPhotos.addAll(yqgPhotos)
                        contractPhotos.addAll(rightHsjPhotos)
                        contractPhotos.addAll(leftQcPhotos)
                        contractPhotos.addAll(rightQcPhotos)
                        contractPhotos.addAll(leftQlPhotos)
                        contractPhotos.addAll(rightQlPhotos)
                        contractPhotos.addAll(leftCmPhotos)
                        contractPhotos.addAll(rightCmPhotos)
                        contractPhotos.addAll(leftHlPhotos)
                        contractPhotos.addAll(rightHlPhotos)
                        contractPhotos.addAll(leftHcPhotos)
                        contractPhotos.addAll(rightHcPhotos)
                        contractPhotos.addAll(afterHbxgPhotos)
                        contractPhotos.addAll(cdPhotos)
                        contractPhotos.addAll(dpPhotos)
                        contractPhotos.addAll(afterBxgPhotos)
                        // As in initApi, the banner and centerImage are left alone when every list
                        // is empty.
                        if (contractPhotos.isNotEmpty()) {
                            binding?.centerImage?.visibility = View.INVISIBLE
                            bannerAdapter = ImageBannerAdapter(contractPhotos)
                            binding?.autoDetailsBanner?.adapter = bannerAdapter
                            binding?.autoDetailsBanner?.isAutoLoop(false)
                            binding?.autoDetailsBanner?.setIndicator(CircleIndicator(context)) //设置指示器
                            // This listener sets the hint text under the banner from the page
                            // position within contractPhotos, not from the part a photo belongs
                            // to.
                            binding?.autoDetailsBanner?.addOnPageChangeListener(object :
                                OnPageChangeListener {
                                // Scrolling and scroll-state changes need no handling; these empty
                                // overrides only satisfy the interface.
                                override fun onPageScrolled(
                                    position: Int,
                                    positionOffset: Float,
                                    positionOffsetPixels: Int,
                                ) {
                                }

                                override fun onPageSelected(position: Int) {
                                    // Positions 0 to 5 each get a fixed hint text. Position 1 gets
                                    // a one-line caption, and the others get numbered
                                    // instructions.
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
                                            // Any position above 5 clears the hint.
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
        // The order of the two strings matters: index 0 is the photograph option and index 1 the
        // album option, matching the which values handled below.
        val strings: MutableList<String> = ArrayList()
        strings.add(resources.getString(R.string.photograph))
        strings.add(resources.getString(R.string.select_form_album))
        val tipDialog = CallTipDialog(context!!, strings, object : CallTipDialog.OnCallTipClickListener {
            override fun onTipSelected(tipDialog: Dialog, which: Int) {
                when (which) {
                    // The camera path hands its result to a PickupAlbumResultCallback, which is
                    // given this activity and the traceId.
                    0 -> AlbumUtils.getInstance(context as Activity)
                        .camera(PickupAlbumResultCallback(this@PickupCarImageActivity, traceId))
                    // The album opens in multiple-choice mode without a camera tile, three columns
                    // wide. onResult uploads only the first chosen item's path under the same
                    // traceId, and cancelling does nothing.
                    1 -> Album.album(context).multipleChoice()
                        .camera(false)
                        .columnCount(3)
                        .onResult { result -> uploadFile(result[0].path, traceId) }
                        .onCancel { }
                        .start()
                }
                // The dialog is dismissed after any choice, including an index other than 0 or 1.
                tipDialog.dismiss()
            }
        })
        tipDialog.show()
    }

    // 提交照片
    private fun submitImages(traceId: String, photosList: List<String>) {
        // Posts a part's whole URL list to the car record. Example: for traceId cd with one URL u,
        // the JSON holds C_ID set to carId, C_VOUCHERID set to cd, and a fileList containing one
        // object whose saveUrl is u.
        helper?.let {
            it.show(context!!)
        }
        val params: MutableMap<String, Any?> = HashMap()
        params["C_ID"] = carId
        params["C_VOUCHERID"] = traceId
        // Each URL becomes its own UploadImage, so fileList keeps the list's order. An empty list
        // sends an empty fileList.
        val uploadImages: MutableList<UploadImage> = ArrayList()
        for (i in photosList.indices) {
            val uploadImage = UploadImage()
            uploadImage.saveUrl = photosList[i]
            uploadImages.add(uploadImage)
        }
        params["fileList"] = uploadImages
        // Gson serializes the map, writing the UploadImage objects as nested JSON objects, and the
        // body is sent as application/json.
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
                    // helper is dismissed on any reply. Only on success does a toast confirm the
                    // upload and imagePath get cleared. Labels and banner are not touched here.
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
        /**
         * Binds one banner page. data is a saveUrl from contractPhotos, and Glide loads it after
         * prefixing a fixed host. ic_image_placeholder shows until the image arrives, and the
         * result is center-cropped into the holder's ImageView.
         */
        override fun onBindView(
            holder: BannerImageHolder,
            data: String, position: Int,
            size: Int,
        ) {
            // DiskCacheStrategy.RESOURCE stores only the decoded, transformed image on disk, not
            // the original download.
            Glide.with(context!!).load("http://cdn.example/$data")
                .placeholder(R.drawable.ic_image_placeholder)
                .apply(RequestOptions.centerCropTransform())
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(holder.imageView)
        }
    }

    /**
     * start launches the screen. The other functions give callers that hold an activity instance
     * access to its private lists, remarks, adapter and steps. The getters return the activity's
     * own list objects, not copies, so changes made through them show up in the next
     * contractPhotos rebuild.
     */
    companion object {
        /**
         * uuid is stored as the carId extra, the one setContentViewBefore reads. The C_ID extra
         * that initListener prefers is not set here.
         */
        fun start(context: Context,uuid:String) {
            val intent = Intent(context, PickupCarImageActivity::class.java)
            intent.putExtra("carId", uuid)
            context.startActivity(intent)
        }


        fun getContractPhotos(arg: PickupCarImageActivity): MutableList<String> {
            return arg.contractPhotos
        }

        fun getDpPhotos(arg: PickupCarImageActivity): MutableList<String> {
            return arg.dpPhotos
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

        /**
         * This wrapper and requestContractStatic let the OptionListDialog handler and other
         * callers outside the class reach the private contract methods.
         */
        fun printContractStatic(arg: PickupCarImageActivity) {
            arg.printContract()
        }

        fun getYqgPhotos(arg: PickupCarImageActivity): MutableList<String> {
            return arg.yqgPhotos
        }

        fun getFrontBxgPhotos(arg: PickupCarImageActivity): MutableList<String> {
            return arg.frontBxgPhotos
        }

        /**
         * Returns the adapter last built over contractPhotos, or null before any successful
         * non-empty load.
         */
        fun getBannerAdapter(arg: PickupCarImageActivity): ImageBannerAdapter? {
            return arg.bannerAdapter
        }

        fun getLeftCmPhotos(arg: PickupCarImageActivity): MutableList<String> {
            return arg.leftCmPhotos
        }

        fun getLeftQcPhotos(arg: PickupCarImageActivity): MutableList<String> {
            return arg.leftQcPhotos
        }

        fun getLeftQlPhotos(arg: PickupCarImageActivity): MutableList<String> {
            return arg.leftQlPhotos
        }

        fun getHeadPhotos(arg: PickupCarImageActivity): MutableList<String> {
            return arg.headPhotos
        }

        fun getLeftHcPhotos(arg: PickupCarImageActivity): MutableList<String> {
            return arg.leftHcPhotos
        }

        fun getLeftHlPhotos(arg: PickupCarImageActivity): MutableList<String> {
            return arg.leftHlPhotos
        }

        fun getAfterBxgPhotos(arg: PickupCarImageActivity): MutableList<String> {
            return arg.afterBxgPhotos
        }

        fun getAfterHbxgPhotos(arg: PickupCarImageActivity): MutableList<String> {
            return arg.afterHbxgPhotos
        }


        fun getRightQcPhotos(arg: PickupCarImageActivity): MutableList<String> {
            return arg.rightQcPhotos
        }

        fun getRightQlPhotos(arg: PickupCarImageActivity): MutableList<String> {
            return arg.rightQlPhotos
        }

        fun getRightHsjPhotos(arg: PickupCarImageActivity): MutableList<String> {
            return arg.rightHsjPhotos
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

        fun getRightCmPhotos(arg: PickupCarImageActivity): MutableList<String> {
            return arg.rightCmPhotos
        }


        /**
         * printPhotoId becomes requestContract's device id. Null or empty leaves out the
         * C_A65200_C_ID parameter.
         */
        fun requestContractStatic(arg: PickupCarImageActivity, printPhotoId: String?) {
            arg.requestContract(printPhotoId)
        }

        /**
         * Null is mapped to an empty string before restyling, because highlightSelectedOption
         * takes a non-null String.
         */
        fun selectPhotoSource(arg: PickupCarImageActivity, s: String?) {
            arg.highlightSelectedOption(s ?: "")
        }

        /**
         * Each remark setter stores its argument in the field its own name gives, whatever the
         * parameter is called. The value is used in the next requestContract remark, and initApi
         * overwrites all three fields on its next successful load.
         */
        fun setRemarkSecond(arg: PickupCarImageActivity, carName: String?) {
            arg.remarkSecond = carName
        }

        fun setRemarkFirst(arg: PickupCarImageActivity, orderNo: String?) {
            arg.remarkFirst = orderNo
        }

        fun setRemarkThird(arg: PickupCarImageActivity, orderId: String?) {
            arg.remarkThird = orderId
        }

        /**
         * Replaces only the stored reference; the banner view keeps whatever adapter it was last
         * given.
         */
        fun setBannerAdapter(arg: PickupCarImageActivity, bannerAdapter: ImageBannerAdapter?) {
            arg.bannerAdapter = bannerAdapter
        }

        /**
         * Lets code outside the class start the upload-then-submit flow for the part named by
         * traceId.
         */
        fun uploadFileFor(arg: PickupCarImageActivity, rendFile: String?, traceId: String) {
            arg.uploadFile(rendFile, traceId)
        }

        /**
         * Finishes with code 195 only when the returned result code is 197. Every other result,
         * including RESULT_OK and RESULT_CANCELED, is ignored.
         */
        private fun onLaunchResult(arg: PickupCarImageActivity, result: ActivityResult) {
            if (result.resultCode == 197) {
                arg.finishWithResultCode(195)
            }
        }
    }
}
