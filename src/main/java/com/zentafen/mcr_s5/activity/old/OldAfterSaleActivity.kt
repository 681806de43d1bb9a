/*
 * Loads one after-sale service record, shows it in an editable form, and posts the edited form
 * back as JSON. initListener reads the order, vehicle and type IDs from the intent, builds the
 * upload widgets and starts initAuthApi. initAuthApi fetches the record, initApi copies it into
 * the ID fields and views, and then the problem-point labels are built from the local dictionary.
 * Selections are kept in the ID fields and typed text stays in the views, and submitAfterSale
 * reads both when commit is pressed. Every picker activity is started with request code 161, and
 * onActivityResult tells them apart by result code.
 */
package com.zentafen.mcr_s5.activity.old

import android.app.AlertDialog
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.google.gson.Gson
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.activity.car.BrandListActivity
import com.zentafen.mcr_s5.activity.module.ChooseStaffNewActivity
import com.zentafen.mcr_s5.bean.AfterBean
import com.zentafen.mcr_s5.bean.ThirdPartyBean
import com.zentafen.mcr_s5.bean.UploadImage
import com.zentafen.mcr_s5.binding.AfterSaleBinding2
import com.zentafen.mcr_s5.custom.DateTimeDialog
import com.zentafen.mcr_s5.custom.DateWheelDialog
import com.zentafen.mcr_s5.custom.FlowLayout
import com.zentafen.mcr_s5.custom.ImageUploadLayout
import com.zentafen.mcr_s5.custom.PictureUploadView
import com.zentafen.mcr_s5.custom.SelectDialog
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.JsonUtils
import com.zentafen.mcr_s5.utils.LableUtils

import okhttp3.MediaType
import okhttp3.RequestBody

import org.json.JSONObject

/**
 * 遗留的售后信息页
 */
class OldAfterSaleActivity : BaseActivity<AfterSaleBinding2>() {
    // 主键ID
    private var orderId: String? = null

    // C_A47700_C_ID
    private var vehicleId: String? = null
    //责任人角色ID
    private var ownerRoleId: String? = null

    // 销售顾问ID
    private var salesRoleId: String? = null
    // 售后类型ID
    private var typeId: String? = null
    // 紧急程度ID
    private var levelId: String? = null
    // 维修人员类型ID
    private var wxTypeId: String? = null
    // 品牌ID
    private var brandId: String? = null
    // 车型ID
    private var modelId: String? = null
    // 生产厂家ID
    private var factoryId: String? = null

    // 图片上传组件
    private var maintenanceImages: PictureUploadView? = null
    // 行驶证图片上传
    private var drivingLicenseImages: PictureUploadView? = null
    // 公里数图片上传
    private var mileageImages: PictureUploadView? = null
    // 视频上传布局
    private var maintenanceVideos: ImageUploadLayout? = null

    // 是/否选项
    private val yesNoOptions = ArrayList<ThirdPartyBean>()
    // 选中的售后问题点ID
    private var faultItems: MutableList<String> = ArrayList()

    // 售后信息数据
    private var afterSaleInfo: AfterBean? = null

    // 加载售后信息
    private fun initAuthApi() {
        // 有主键ID时不传车辆ID
        if (!TextUtils.isEmpty(orderId)) {
            // When an order ID is present the vehicle ID is cleared, so the lookup goes by order;
            // initApi later fills vehicleId again from the returned record.
            vehicleId = null
        }

        // 创建请求URL
        val urlRequest = "http://203.0.113.10:70/prod-api/api/crm/a815/info" +
                "?C_A47700_C_ID=$vehicleId" +
                "&C_ID=$orderId" +
                "&C_TYPE_DD_ID=$typeId"

        // 发送GET请求获取售后数据
        ApiRequestManager.getInstance().getRequest(
            authApiService,
            urlRequest,
            ResponseObserver(
                mContext, object : ResponseObserver.ResponseListener {
                    // If the request fails nothing is filled and no problem-point labels are
                    // built, so faultItems stays empty and the commit check on problem points
                    // blocks submission.
                    override fun onResponse(response: JSONObject, success: Boolean) {
                        if (!success) {
                            return
                        }
                        // 解析返回的数据
                        val responseJson = response.getString("data")
                        // The "data" field holds the record as a JSON string. initApi has to run
                        // before the loop below, because it replaces faultItems with the record's
                        // saved problem points, and the loop uses that list to decide which labels
                        // start out selected.
                        afterSaleInfo = JsonUtils.fromJsonObject(responseJson, AfterBean::class.java)
                        // 填充页面数据
                        initApi()

                        //初始化售后问题点标签
                        for (datadict in datadictDao!!.query("C_TYPECODE", "A81500_C_SHWTD")) {
                            //判断是否选中
                            if (faultItems.contains(datadict.C_VOUCHERID)) {
                                // 选中
                                datadict.isFlag=true
                            } else {
                                // 未选中
                                datadict.isFlag=false
                            }
                            // 加载布局
                            val view =
                                LayoutInflater.from(mContext)
                                    .inflate(
                                        R.layout.boy_ndecoration,
                                        findViewById<FlowLayout>(R.id.flowLayout),
                                        false
                                    )
                            // Each dictionary entry gets its own inflated label, and the cast
                            // needs the layout root to be a RelativeLayout. Inflating with
                            // attachToRoot false lets the parent supply layout params without
                            // attaching the view, which is then added explicitly below.
                            val layout = view as RelativeLayout

                            // The entry's flag decides whether the label is drawn in its selected
                            // state with this colour.
                            LableUtils.setCustopmerLableBackground(
                                layout,
                                "#FFC300",
                                datadict.C_NAME,
                                datadict.isFlag
                            )
                            // Labels are appended in the order the dictionary query returns them.
                            findViewById<FlowLayout>(R.id.flowLayout).addView(
                                layout
                            )
                            // A tap flips both the entry's flag, which drives the label's look,
                            // and its membership in faultItems, which is sent as shwtdArray. The
                            // two stay in step because both start from the same contains check.
                            layout.setOnClickListener {
                                datadict.isFlag=!datadict.isFlag
                                LableUtils.setCustopmerLableBackground(
                                    layout,
                                    "#FFC300",
                                    datadict.C_NAME,
                                    datadict.isFlag
                                )

                                //添加到选中列表
                                if (faultItems.indexOf(datadict.C_VOUCHERID)
                                    == -1) {
                                    // Example: with faultItems ["B","C"], tapping B finds index 1
                                    // and removes it, leaving ["C"]; tapping B again finds -1 and
                                    // appends it, giving ["C","B"], so list order follows the
                                    // taps.
                                    faultItems.add(datadict.C_VOUCHERID?:"")
                                } else{
                                    faultItems.remove(datadict.C_VOUCHERID)
                                }
                            }
                        }
                    }
                }
            )
        )
    }
    // 用售后信息填充页面
    private fun initApi() {
        // 设置ID
        this@OldAfterSaleActivity.orderId = afterSaleInfo?.C_ID
        // The record's own IDs overwrite the intent values, so a later submit sends the record's
        // C_ID and vehicle ID.
        this@OldAfterSaleActivity.vehicleId = afterSaleInfo?.C_A47700_C_ID
        // 设置责任人
        this@OldAfterSaleActivity.ownerRoleId = afterSaleInfo?.C_OWNER_ROLEID
        // Each role is kept as a pair: the ID field is what gets submitted, and the button text
        // only shows the name.
        findViewById<Button>(R.id.btn_after_pop).setText(afterSaleInfo?.C_OWNER_ROLENAME)
        // 设置销售顾问ID
        this@OldAfterSaleActivity.salesRoleId = afterSaleInfo?.C_XSGW_ROLEID
        findViewById<Button>(R.id.btn_after_sale).setText(afterSaleInfo?.C_XSGW_ROLENAME)
        // 设置客户信息
        findViewById<TextView>(R.id.tv_name).setText(String.format("客户:%s", afterSaleInfo?.C_KH_NAME_TEM))
        // The customer name and phone are only shown here. Submit takes the contact name and phone
        // from separate edit texts that this method never fills.
        findViewById<TextView>(R.id.tv_phone).setText(
            String.format(
                "客户电话:%s",
                afterSaleInfo?.C_KH_PHONE_TEM
            )
        )
        // 设置类型ID
        typeId = afterSaleInfo?.C_TYPE_DD_ID
        // 设置类型名称 - 售后类型
        findViewById<Button>(R.id.btn_after_type).setText(afterSaleInfo?.C_TYPE_DD_NAME)
        // 设置紧急程度
        levelId = afterSaleInfo?.C_JJCD_DD_ID
        // 设置紧急程度名称
        findViewById<Button>(R.id.btn_after_level).setText(afterSaleInfo?.C_JJCD_DD_NAME)

        // 设置生产厂家
        factoryId = afterSaleInfo?.C_A80000CJ_C_ID
        // 设置类型名称 - 生产厂家
        findViewById<Button>(R.id.btn_after_factory).setText(afterSaleInfo?.C_A80000CJ_C_NAME)
        // 设置品牌和车型ID
        brandId = afterSaleInfo?.C_A70600_C_ID
        // Both brand and model IDs are kept, but only the model name is shown, and the commit
        // check tests only modelId.
        modelId = afterSaleInfo?.C_A49600_C_ID
        // 设置品牌车型
        findViewById<Button>(R.id.btn_after_model).setText(afterSaleInfo?.C_A49600_C_NAME)
        // 设置JT型号
        findViewById<EditText>(R.id.edt_after_jt).setText(afterSaleInfo?.C_JTXH)
        // 设置VIN码
        findViewById<EditText>(R.id.edt_after_vin).setText(afterSaleInfo?.C_VIN)
        // 设置质保日期
        findViewById<Button>(R.id.btn_after_warranty).setText(afterSaleInfo?.D_BXRQ)
        // 设置交车日期
        findViewById<Button>(R.id.btn_after_delivery).setText(afterSaleInfo?.D_JCRQ)
        // 设置结束售后
        findViewById<Button>(R.id.btn_after_over).setText(if ("1" == afterSaleInfo?.I_SFGB) "是" else "否")
        // 设置车辆所在地
        findViewById<EditText>(R.id.edt_after_address).setText(afterSaleInfo?.C_CLSZD)
        // 设置保修问题描述
        findViewById<EditText>(R.id.edt_after_remark).setText(afterSaleInfo?.C_BXWTMS)
        // 设置已选售后问题点
        faultItems = afterSaleInfo?.shwtdArray?:ArrayList<String>()

    }


    // 提交售后申请
    private fun submitAfterSale() {
        // 显示加载弹窗
        helper?.show(mContext)
        // 创建请求体
        val body = HashMap<String, Any?>()
        // 设置ID
        body["C_ID"] = orderId
        // The body keys mirror the record fields read in initApi. IDs come from member fields and
        // free text is read from the views at click time. Gson skips null map values by default,
        // so an ID never chosen, such as wxTypeId, which initApi does not fill, is left out of the
        // JSON.
        body["C_A47700_C_ID"] = vehicleId
        // 设置责任人
        body["C_OWNER_ROLEID"] = ownerRoleId
        // 销售顾问ID
        body["C_XSGW_ROLEID"] = salesRoleId

        // 设置联系人名称
        body["C_KH_NAME"] = findViewById<EditText>(R.id.edt_after_name).getText().toString()
        // 设置联系人电话
        body["C_KH_PHONE"] = findViewById<EditText>(R.id.edt_after_phone).getText().toString()
        // 设置类型ID
        body["C_TYPE_DD_ID"] = typeId
        // 设置紧急程度ID
        body["C_JJCD_DD_ID"] = levelId
        // 设置维修人员类型ID
        body["C_WXRYTYPE_DD_ID"] = wxTypeId
        // 设置生产厂家ID
        body["C_A80000CJ_C_ID"] = factoryId
        // 设置品牌ID
        body["C_A70600_C_ID"] = brandId
        // 设置车型ID
        body["C_A49600_C_ID"] = modelId
        // 设置JT型号
        body["C_JTXH"] = findViewById<EditText>(R.id.edt_after_jt).getText().toString()
        // 设置VIN码
        body["C_VIN"] = findViewById<EditText>(R.id.edt_after_vin).getText().toString()
        // 设置质保日期
        body["D_BXRQ"] = findViewById<Button>(R.id.btn_after_warranty).getText().toString()
        // 设置交车日期
        body["D_JCRQ"] = findViewById<Button>(R.id.btn_after_delivery).getText().toString()
        // 设置车辆所在地
        body["C_CLSZD"] = findViewById<EditText>(R.id.edt_after_address).getText().toString()


        // 设置售后问题点
        body["shwtdArray"] = faultItems

        // 设置保修问题描述
        body["C_BXWTMS"] = findViewById<EditText>(R.id.edt_after_remark).getText().toString()
        // 设置结束售后
        body["I_SFGB"] = if ("是" == findViewById<Button>(R.id.btn_after_over).getText().toString()) "1" else "0"

        // 设置文件列表 - 行驶证 - 直接使用URL
        val xszList = ArrayList<UploadImage>()
        // Each of the four loops turns one widget's uploaded items into UploadImage entries, one
        // per item in order, with the stored path in saveUrl. For example, two licence uploads
        // give two entries.
        var xszIndex = 0
        // The !! relies on initListener having created the widget. The loop counts uploadedUrls,
        // while the commit check counted pictures.
        while (xszIndex < drivingLicenseImages!!.uploadedUrls.size) {

            val uploadImage = UploadImage()
            uploadImage.url = ""
            uploadImage.saveUrl = drivingLicenseImages?.uploadedUrls?.get(xszIndex)?:""
            xszList.add(uploadImage)
            xszIndex++
        }
        // Each image group goes under its own key so the server can tell licence, mileage, fault
        // photos and videos apart.
        body["fileListXszImage"] = xszList

        // 设置文件列表 - 公里数 - 直接使用URL
        val glsList = ArrayList<UploadImage>()
        var glsIndex = 0
        while (glsIndex < mileageImages!!.uploadedUrls.size) {
            val uploadImage = UploadImage()
            uploadImage.url = ""
            uploadImage.saveUrl = mileageImages?.uploadedUrls?.get(glsIndex)?:""
            glsList.add(uploadImage)
            glsIndex++
        }
        body["fileListGlsImage"] = glsList

        // 设置文件列表 - 上传图片 - 直接使用URL
        val wxList = ArrayList<UploadImage>()
        var gzIndex = 0
        while (gzIndex < maintenanceImages!!.uploadedUrls.size) {
            val uploadImage = UploadImage()
            uploadImage.url = ""
            uploadImage.saveUrl = maintenanceImages?.uploadedUrls?.get(gzIndex)?:""
            wxList.add(uploadImage)
            gzIndex++
        }
        body["fileListGzImage"] = wxList

        // 设置文件列表 - 视频 - 直接使用URL
        val shipinList = ArrayList<UploadImage>()
        var videoIndex = 0
        // Videos come from the layout's paths list, not from uploadedUrls.
        while (videoIndex < maintenanceVideos!!.paths.size) {
            val uploadImage = UploadImage()
            uploadImage.url = ""
            uploadImage.saveUrl = maintenanceVideos?.paths?.get(videoIndex)?:""
            shipinList.add(uploadImage)
            videoIndex++
        }
        body["fileListGzVideo"] = shipinList

        // 创建请求体
        val requestBody = RequestBody.create(
            MediaType.parse("application/json"),
            Gson().toJson(body)
        )
        // 发送POST请求 - 提交售后
        ApiRequestManager.getInstance().postRequest(
            authApiService, "http://203.0.113.10:70/prod-api/api/crm/a815/add", requestBody,
            ResponseObserver(
                mContext, object : ResponseObserver.ResponseListener {
                    // The loading dialog is closed before the success check, so it closes on
                    // failure too. Only on success is the server's msg shown and the page finished
                    // with result code 161 for the caller.
                    override fun onResponse(response: JSONObject, success: Boolean) {
                        // 隐藏加载弹窗
                        helper?.dismiss()
                        if (!success) {
                            return
                        }
                        // 显示成功消息
                        toastUtils?.show(mContext, response.getString("msg"))
                        // 关闭当前活动
                        finishWithResultCode(161)
                    }
                }
            )
        )
    }


    // 显示选项对话框
    private fun showOptionsDialog(typeCode: String, targetView: TextView) {
        // 创建请求URL
        val key = "http://203.0.113.10:70/prod-api/api/masterdata/a800/list?C_TYPE_DD_ID=$typeCode"
        // 发送GET请求
        ApiRequestManager.getInstance().getRequest(
            authApiService,
            key,
            ResponseObserver(
                mContext, object : ResponseObserver.ResponseListener {
                    // The options are fetched from the server on every click and never cached. The
                    // response's "data" object carries the rows as a "list" JSON string.
                    override fun onResponse(response: JSONObject, success: Boolean) {
                        if (!success) {
                            return
                        }
                        // 解析返回数据
                        val responseData =
                            response.getJSONObject("data")
                        val listJson = responseData.getString("list")
                        val optionsList = JsonUtils.fromJsonList(
                            listJson,
                            ThirdPartyBean::class.java
                        )
                        // With no rows a toast is shown and no dialog opens.
                        if (optionsList.isEmpty()) {
                            // 显示无数据消息
                            toastUtils?.show(mContext, "没有获取到数据")
                            return
                        }
                        // 显示选择对话框
                        SelectDialog(
                            mContext, optionsList, targetView,
                            object : SelectDialog.SelectListener {
                                override fun onSelected(isSelected: Boolean, selectedValue: String) {
                                    // Only the factory type code writes a field back; with any
                                    // other code the selection changes no state in this class.
                                    if (isSelected && "A80000_C_TYPE_0006" == typeCode) {
                                        factoryId = selectedValue
                                    }
                                }
                            }
                        ).show()
                    }
                }
            )
        )
    }

    /**
     * Besides reading the intent and building widgets, this sets the contact rows to show only for
     * type A81500_C_TYPE_0001. The commit check requires name and phone only for that same type,
     * and it is the one place that starts the record load.
     */
    override fun initListener() {
        // 设置ID
        orderId = intent.getStringExtra("C_ID")
        // 设置车辆ID
        vehicleId = intent.getStringExtra("C_A47700_C_ID")
        // 设置类型ID
        typeId = intent.getStringExtra("C_TYPE_DD_ID")

        // 初始化图片上传组件
        val context = mContext
        // The fault-photo widget is attached to this container, and the licence, mileage and video
        // widgets are attached to their own containers.
        val uploadLayout = findViewById<LinearLayout>(R.id.ll_upload_root)
        maintenanceImages = PictureUploadView(context, uploadLayout)

        // 初始化行驶证图片上传
        drivingLicenseImages = PictureUploadView(
            context,
            findViewById(R.id.ll_upload_xsz)
        )

        // 初始化公里数图片上传
        mileageImages = PictureUploadView(
            context,
            findViewById(R.id.ll_upload_gls)
        )

        // 初始化视频上传
        maintenanceVideos = ImageUploadLayout(
            context,
            findViewById(R.id.ll_video_root)
        )

        // 根据类型显示/隐藏联系人信息
        if ("A81500_C_TYPE_0001" == typeId) {
            (findViewById<TextView>(R.id.tv_name).parent as LinearLayout).visibility = View.VISIBLE
            (findViewById<EditText>(R.id.edt_after_name).parent as LinearLayout).visibility = View.VISIBLE
            (findViewById<EditText>(R.id.edt_after_phone).parent as LinearLayout).visibility = View.VISIBLE
        } else {
            (findViewById<TextView>(R.id.tv_name).parent as LinearLayout).visibility = View.GONE
            (findViewById<EditText>(R.id.edt_after_name).parent as LinearLayout).visibility = View.GONE
            (findViewById<EditText>(R.id.edt_after_phone).parent as LinearLayout).visibility = View.GONE
        }

        // 设置文本高亮
        highlightLastChar((findViewById<EditText>(R.id.edt_after_name).parent as LinearLayout).getChildAt(0) as TextView)
        // Each call takes the first child of a field's parent row as that row's label, and the
        // cast requires that child to be a TextView, or it throws.
        highlightLastChar((findViewById<EditText>(R.id.edt_after_phone).parent as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar((findViewById<Button>(R.id.btn_after_type).parent as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar((findViewById<Button>(R.id.btn_after_level).parent as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar((findViewById<Button>(R.id.btn_after_model).parent as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar((findViewById<Button>(R.id.btn_after_sale).parent as LinearLayout).getChildAt(0) as TextView)
        // The problem-point row is handled the same way, through the FlowLayout's parent.
        highlightLastChar((findViewById<FlowLayout>(R.id.flowLayout).parent as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar((findViewById<EditText>(R.id.edt_after_remark).parent as LinearLayout).getChildAt(0) as TextView)

        // 初始化是/否选项
        val optionNo = ThirdPartyBean()
        // The IDs "0" and "1" match the I_SFGB codes, though submit derives I_SFGB from the button
        // text "是", not from these IDs.
        optionNo.C_ID = "0"
        optionNo.C_NAME = "否"
        yesNoOptions.add(optionNo)

        // The list is filled here, once, and is reused by every yes/no dialog opened from the
        // close-case button.
        val optionYes = ThirdPartyBean()
        optionYes.C_ID = "1"
        optionYes.C_NAME = "是"
        yesNoOptions.add(optionYes)
        // 加载售后信息
        initAuthApi()
    }

    /**
     * Each dictionary-backed picker queries the local datadictDao by type code, and its listener
     * stores the chosen ID only when isSelected is true, so a dismissed dialog keeps the previous
     * ID.
     */
    override fun initData() {
        // 售后类型点击事件
        findViewById<Button>(R.id.btn_after_type).setOnClickListener{
            // typeId drives the commit rules: type 0001 requires contact name and phone, and type
            // 0000 waives the licence and mileage photos.
            SelectDialog(
                mContext,
                datadictDao!!.query("C_TYPECODE", "A81500_C_TYPE"),
                findViewById<Button>(R.id.btn_after_type),
                object : SelectDialog.SelectListener {
                    override fun onSelected(isSelected: Boolean, selectedValue: String) {
                        if (isSelected) {
                            typeId = selectedValue
                        }
                    }
                }
            ).show()
        }

        // 紧急程度点击事件
        findViewById<Button>(R.id.btn_after_level).setOnClickListener{

            // levelId set here must be non-empty for commit to pass.
            SelectDialog(
                mContext,
                datadictDao!!.query("C_TYPECODE", "A81500_C_JJCD"),
                findViewById<Button>(R.id.btn_after_level),
                object : SelectDialog.SelectListener {
                    override fun onSelected(isSelected: Boolean, selectedValue: String) {
                        if (isSelected) {
                            levelId = selectedValue
                        }
                    }
                }
            ).show()
        }

        // 维修人员类型点击事件
        findViewById<Button>(R.id.btn_after_wx_type).setOnClickListener{

            // wxTypeId is only set from this dialog, so it stays null unless the user picks a
            // value here.
            SelectDialog(
                mContext,
                datadictDao!!.query("C_TYPECODE", "A81500_C_WXRYTYPE"),
                findViewById<Button>(R.id.btn_after_wx_type),
                object : SelectDialog.SelectListener {
                    override fun onSelected(isSelected: Boolean, selectedValue: String) {
                        if (isSelected) {
                            wxTypeId = selectedValue
                        }
                    }
                }
            ).show()
        }

        // 生产厂家点击事件
        findViewById<Button>(R.id.btn_after_factory).setOnClickListener{
            // The factory list comes from the server rather than the local dictionary, and the
            // selection lands in factoryId through the type-code check in showOptionsDialog.
            showOptionsDialog(
                "A80000_C_TYPE_0006",
                findViewById<Button>(R.id.btn_after_factory)
            )
        }


        // 是否结束售后
        findViewById<Button>(R.id.btn_after_over).setOnClickListener{
            // The listener is empty; the chosen value reaches the request only through the button
            // text, which submit maps from "是" to "1" and anything else to "0".
            SelectDialog(
                mContext,
                yesNoOptions,
                findViewById<Button>(R.id.btn_after_over),
                object : SelectDialog.SelectListener {
                    override fun onSelected(isSelected: Boolean, selectedValue: String) {
                    }
                }
            ).show()
        }


        // 选择车型
        findViewById<Button>(R.id.btn_after_model).setOnClickListener {
            // Every picker shares request code 161, and BrandListActivity is recognised by its
            // result code 152.
            startActivityForResult(
                Intent(mContext, BrandListActivity::class.java),
                161
            )
        }

        // 选择责任人
        findViewById<Button>(R.id.btn_after_pop).setOnClickListener{
            // The typeName extra comes back in the result, and onActivityResult matches on it to
            // decide which role to set.
            val intChooseStaff = Intent(mContext, ChooseStaffNewActivity::class.java)
            intChooseStaff.putExtra("typeName", "责任人")
            startActivityForResult(intChooseStaff, 161)
        }

        // 选择销售顾问
        findViewById<Button>(R.id.btn_after_sale).setOnClickListener{
            // Same staff picker and request code; only typeName differs, which routes the result
            // to salesRoleId.
            val intChooseStaff = Intent(mContext, ChooseStaffNewActivity::class.java)
            intChooseStaff.putExtra("typeName", "销售顾问")
            startActivityForResult(intChooseStaff, 161)
        }


        // 质保日期
        findViewById<Button>(R.id.btn_after_warranty).setOnClickListener {
            // The dialog starts at the current time, and the listener writes the chosen string
            // into the button, which submit sends unchanged as D_BXRQ.
            DateTimeDialog(
                this@OldAfterSaleActivity,
                System.currentTimeMillis(),
                0,
                object : DateTimeDialog.OnDateTimeSetListener {
                    override fun onDateTimeSet(alertDialog: AlertDialog, dateTime: String) {

                        // The button text is the only place the warranty date is kept.
                        findViewById<Button>(R.id.btn_after_warranty).setText(dateTime)
                    }
                }
            )
        }

        // 交车日期
        findViewById<Button>(R.id.btn_after_delivery).setOnClickListener{
            // The dialog gets the button itself, and submit reads the button's text as D_JCRQ.
            DateWheelDialog(mContext, findViewById<Button>(R.id.btn_after_delivery)).show()
        }


        // 提交售后申请
        findViewById<Button>(R.id.btn_after_commit).setOnClickListener {
            // 验证表单
            if ("A81500_C_TYPE_0001" == typeId) {
                // The checks run in a fixed order; the first one that fails shows its toast and
                // returns, so nothing is sent.
                if (TextUtils.isEmpty(findViewById<EditText>(R.id.edt_after_name).getText().toString())) {
                    toastUtils?.show(mContext, "请输入对接人姓名")
                    return@setOnClickListener
                }
                if (TextUtils.isEmpty(findViewById<EditText>(R.id.edt_after_phone).getText().toString())) {
                    toastUtils?.show(mContext, "请输入对接人电话")
                    return@setOnClickListener
                }
            }

            // typeId may come from the intent, from the loaded record, or from the type picker.
            if (TextUtils.isEmpty(typeId)) {
                toastUtils?.show(mContext, "请选择售后类型")
                return@setOnClickListener
            }

            if (TextUtils.isEmpty(levelId)) {
                toastUtils?.show(mContext, "请选择紧急程度")
                return@setOnClickListener
            }

            // Only the model ID is checked; brandId is sent but not required.
            if (TextUtils.isEmpty(modelId)) {
                toastUtils?.show(mContext, "请选择品牌车型")
                return@setOnClickListener
            }

            // A sales adviser is required, but the owner role is not checked.
            if (TextUtils.isEmpty(salesRoleId)) {
                toastUtils?.show(mContext, "请选择销售顾问")
                return@setOnClickListener
            }

            // At least one problem point must be selected, and an unloaded record leaves this list
            // empty.
            if (faultItems.isEmpty()) {
                toastUtils?.show(mContext, "请选择售后问题点")
                return@setOnClickListener
            }

            // The description is the last required text field before the photo rules.
            if (TextUtils.isEmpty(findViewById<EditText>(R.id.edt_after_remark).getText().toString())) {
                toastUtils?.show(mContext, "请输入保修问题描述")
                return@setOnClickListener
            }

            // 验证图片
            if ("A81500_C_TYPE_0000" != typeId) {
                // For every type except A81500_C_TYPE_0000, each of the licence and mileage
                // widgets needs a pictures list of at least 2 entries. A list of size 1 is
                // rejected.
                if (drivingLicenseImages!!.pictures.size < 2) {
                    toastUtils?.show(mContext, "最少上传一张行驶证照片")
                    return@setOnClickListener
                }
                if (mileageImages!!.pictures.size < 2) {
                    toastUtils?.show(mContext, "最少上传一张公里数照片")
                    return@setOnClickListener
                }
            }

            // 提交售后申请
            submitAfterSale()
        }
    }

    /**
     * Sets only the toolbar title; the form's content comes from the record load.
     */
    override fun initView() {
        findViewById<TextView>(R.id.headtoolbar_title).setText("售后信息")
    }

    /**
     * The binding is inflated here, but the rest of the class still finds its views by ID.
     */
    override fun inflateBinding(): AfterSaleBinding2 {
        return AfterSaleBinding2.inflate(layoutInflater)
    }


    /**
     * The annotation is kept because the platform deprecates this callback.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Since every launched picker uses 161, the result code alone decides which field is
        // updated.
        if (requestCode == 161) {
            when (resultCode) {
                // Result 40 comes from the staff picker: "tag" carries the role ID and "content"
                // carries the name to display.
                40 -> {
                    // 处理选择人员回调
                    val typeName: String = data?.getStringExtra("typeName") ?: ""
                    // Matching uses contains: a typeName of "销售顾问" fails the "责任人" test and passes
                    // the "销售" test, so it sets salesRoleId.
                    if (typeName.contains("责任人")) {
                        ownerRoleId = data?.getStringExtra("tag")
                        findViewById<Button>(R.id.btn_after_pop).setText(data?.getStringExtra("content"))
                    } else if (typeName.contains("销售")) {
                        salesRoleId = data?.getStringExtra("tag")
                        findViewById<Button>(R.id.btn_after_sale).setText(data?.getStringExtra("content"))
                    }
                }

                // Result 152 comes from the model picker, which returns the brand ID, model ID and
                // model name under separate extras.
                152 -> {
                    // 处理车型选择回调
                    brandId = data?.getStringExtra("A706ID")
                    // A missing extra gives a null modelId, which the commit check then rejects.
                    modelId = data?.getStringExtra("A496ID")
                    findViewById<Button>(R.id.btn_after_model).setText(data?.getStringExtra("A496NAME"))
                }
            }
        }
    }
}
