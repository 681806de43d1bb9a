/*
 * Shows a vehicle-source form that either creates a new record or edits an existing one, depending
 * on whether a "C_ID" extra was passed in. In edit mode, initApi fetches the record and fillForm
 * writes both the visible text and the hidden id fields. The pickers fill TextViews and store the
 * chosen ids in private fields: stores and dictionary entries come from the network, status and
 * type from datadictDao, and brand from BrandListActivity. On submit, onSubmitClick checks the
 * required fields in order, and initAuthApi then posts the form values and both image lists as
 * JSON to the add or edit endpoint.
 */
package com.zentafen.mcr_s5.activity.carsource

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.google.gson.Gson
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.activity.car.BrandListActivity
import com.zentafen.mcr_s5.bean.CarSourceBean
import com.zentafen.mcr_s5.bean.Datadict
import com.zentafen.mcr_s5.bean.StroeBean
import com.zentafen.mcr_s5.bean.ThirdPartyBean
import com.zentafen.mcr_s5.bean.UploadImage
import com.zentafen.mcr_s5.binding.SourceFormBinding
import com.zentafen.mcr_s5.custom.DateWheelDialog
import com.zentafen.mcr_s5.custom.PictureUploadView
import com.zentafen.mcr_s5.custom.SelectDialog
import com.zentafen.mcr_s5.custom.SelectDialog.SelectListener
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.network.ResponseObserver.ResponseListener
import com.zentafen.mcr_s5.utils.JsonUtils
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

class CarSourceAddActivity : BaseActivity<SourceFormBinding>() {

    /**
     * Read from the "C_ID" intent extra. Null or empty means add mode, and any other value means
     * edit mode. It is also sent as the C_ID parameter and picks the submit endpoint.
     */
    private var carSourceId: String? = null
    /**
     * Set by fillForm or by the store picker. It is never validated, so it may still be null when
     * the form is submitted.
     */
    private var storeCode: String? = null
    /**
     * The four id fields hold the selection behind the matching picker TextViews. onSubmitClick
     * checks these ids, not the visible text, so text alone does not count as a selection.
     */
    private var factoryId: String? = null
    private var locationId: String? = null
    private var statusId: String? = null
    private var carTypeId: String? = null

    // uploaders
    private var ysUploader: PictureUploadView? = null
    /**
     * Both uploaders are created in initView and dereferenced with !! in fillForm and initAuthApi.
     * Those methods therefore need initView to have run first.
     */
    private var fpUploader: PictureUploadView? = null

    override fun createBinding() = SourceFormBinding.inflate(layoutInflater)

    /**
     * Attaches one PictureUploadView to each of the two LinearLayout containers and captures the
     * record id that decides add or edit mode.
     */
    override fun initView() {
        // 初始化图片上传
        ysUploader = PictureUploadView(context!!, findViewById<LinearLayout>(R.id.ll_upload_key))
        fpUploader = PictureUploadView(context!!, findViewById<LinearLayout>(R.id.ll_upload_root))
        carSourceId = intent.getStringExtra("C_ID")
    }

    override fun initData() {
        // Every listener ignores its View argument except onStatusClick and onCarTypeClick, which
        // cast it to TextView to show the chosen option.
        findViewById<TextView>(R.id.tv_source_store).setOnClickListener { onQueryStoreClick(it) }
        findViewById<TextView>(R.id.tv_source_dh_time).setOnClickListener { onArrivalTimeClick(it) }
        findViewById<TextView>(R.id.tv_source_dp_time).setOnClickListener { onDpTimeClick(it) }
        findViewById<TextView>(R.id.tv_source_gzrq).setOnClickListener { onUpdateTimeClick(it) }
        findViewById<TextView>(R.id.tv_source_rk_time).setOnClickListener { onWarehouseTimeClick(it) }
        findViewById<TextView>(R.id.tv_source_brand).setOnClickListener { onBrandClick(it) }
        findViewById<TextView>(R.id.tv_source_status).setOnClickListener { onStatusClick(it) }
        findViewById<TextView>(R.id.tv_source_car_type).setOnClickListener { onCarTypeClick(it) }
        findViewById<TextView>(R.id.tv_source_address).setOnClickListener { onAddressClick(it) }
        findViewById<TextView>(R.id.tv_source_factory).setOnClickListener { onFactoryClick(it) }
        findViewById<Button>(R.id.btn_source_commit).setOnClickListener { onSubmitClick(it) }
    }

    override fun initListener() {
        // Each highlighted label is found as child 0 of the field's parent row. Each row's parent
        // must be a LinearLayout and its first child a TextView, or the casts throw
        // ClassCastException. The seventeen fields marked here match, in the same order, the
        // seventeen checks in onSubmitClick.
        findViewById<TextView>(R.id.headtoolbar_title).text = "新增车源"
        ((findViewById<TextView>(R.id.tv_source_dh_time).parent as LinearLayout).getChildAt(0) as TextView).highlightLastChar()
        ((findViewById<TextView>(R.id.tv_source_status).parent as LinearLayout).getChildAt(0) as TextView).highlightLastChar()
        ((findViewById<TextView>(R.id.tv_source_brand).parent as LinearLayout).getChildAt(0) as TextView).highlightLastChar()
        ((findViewById<EditText>(R.id.edt_source_jtxh).parent as LinearLayout).getChildAt(0) as TextView).highlightLastChar()
        ((findViewById<EditText>(R.id.edt_source_out_color).parent as LinearLayout).getChildAt(0) as TextView).highlightLastChar()
        ((findViewById<EditText>(R.id.edt_source_in_color).parent as LinearLayout).getChildAt(0) as TextView).highlightLastChar()
        ((findViewById<EditText>(R.id.edt_source_hb).parent as LinearLayout).getChildAt(0) as TextView).highlightLastChar()
        ((findViewById<EditText>(R.id.edt_source_zw).parent as LinearLayout).getChildAt(0) as TextView).highlightLastChar()
        ((findViewById<EditText>(R.id.edt_source_keys).parent as LinearLayout).getChildAt(0) as TextView).highlightLastChar()
        ((findViewById<EditText>(R.id.edt_source_vin).parent as LinearLayout).getChildAt(0) as TextView).highlightLastChar()
        ((findViewById<EditText>(R.id.edt_source_odo).parent as LinearLayout).getChildAt(0) as TextView).highlightLastChar()
        ((findViewById<TextView>(R.id.tv_source_address).parent as LinearLayout).getChildAt(0) as TextView).highlightLastChar()
        ((findViewById<TextView>(R.id.tv_source_dp_time).parent as LinearLayout).getChildAt(0) as TextView).highlightLastChar()
        ((findViewById<TextView>(R.id.tv_source_factory).parent as LinearLayout).getChildAt(0) as TextView).highlightLastChar()
        ((findViewById<TextView>(R.id.tv_source_car_type).parent as LinearLayout).getChildAt(0) as TextView).highlightLastChar()
        ((findViewById<EditText>(R.id.edt_source_qc).parent as LinearLayout).getChildAt(0) as TextView).highlightLastChar()
        ((findViewById<TextView>(R.id.tv_source_rk_time).parent as LinearLayout).getChildAt(0) as TextView).highlightLastChar()
        // Only edit mode loads existing data. In add mode the form starts empty.
        if (!TextUtils.isEmpty(carSourceId)) {
            initApi()
        }
    }

    /**
     * 编辑车源，需要请求详情
     */
    private fun initApi() {
        // The helper is dismissed on every response, successful or not. After a failed load the
        // form stays empty, but C_ID is still set, so a later submit goes to the edit endpoint.
        helper?.show(context!!)
        val url = "http://203.0.113.10:70/prod-api/api/crm/a823/info?C_ID=" + carSourceId
        ApiRequestManager.getInstance().getRequest(authApiService, url, ResponseObserver(context!!, object :
            ResponseListener {
            override fun onResponse(jsonObject: JSONObject, success: Boolean) {
                helper?.dismiss()
                if (success) {
                    // The "data" value is read as a string and parsed into one CarSourceBean.
                    val data = jsonObject.optString("data")
                    val infoBean = JsonUtils.fromJsonObject(
                        data,
                        CarSourceBean::class.java
                    )
                    fillForm(infoBean)
                }
            }
        }))
    }

    /**
     * The store list is requested again on every tap, with no caching.
     */
    private fun onQueryStoreClick(view: View) {
        loadStoreList()
    }

    /**
     * Restores both display text and hidden ids, so an unchanged record passes validation without
     * reopening any picker. modelId is restored although no view shows the model.
     */
    private fun fillForm(bean: CarSourceBean) {
        storeCode = bean.C_LOCCODE
        findViewById<TextView>(R.id.tv_source_store).text = bean.C_LOCNAME
        findViewById<EditText>(R.id.edt_source_num).setText(bean.C_VOUCHERID)
        findViewById<TextView>(R.id.tv_source_dh_time).text = bean.D_ARRIVAL_TIME
        statusId = bean.C_STATUS_DD_ID
        findViewById<TextView>(R.id.tv_source_status).text = bean.C_STATUS_DD_NAME
        modelId = bean.C_A70600_C_ID
        brandId = bean.C_A49600_C_ID
        findViewById<TextView>(R.id.tv_source_brand).text = bean.C_A49600_C_NAME
        findViewById<EditText>(R.id.edt_source_jtxh).setText(bean.C_CAR_TYPE)
        findViewById<EditText>(R.id.edt_source_out_color).setText(bean.C_W_COLOR)
        findViewById<EditText>(R.id.edt_source_in_color).setText(bean.C_N_COLOR)
        findViewById<EditText>(R.id.edt_source_hb).setText(bean.C_ENVIRONMENTAL_PROTECTION)
        findViewById<EditText>(R.id.edt_source_zw).setText(bean.I_SEAT)
        findViewById<EditText>(R.id.edt_source_keys).setText(bean.C_YS)
        findViewById<EditText>(R.id.edt_source_vin).setText(bean.C_VIN)
        findViewById<EditText>(R.id.edt_source_odo).setText(bean.B_GLS)
        locationId = bean.C_A80000SZD_C_ID
        findViewById<TextView>(R.id.tv_source_address).text = bean.C_A80000SZD_C_NAME
        findViewById<TextView>(R.id.tv_source_dp_time).text = bean.D_CHASSIS_TIME
        factoryId = bean.C_A80000CJ_C_ID
        findViewById<TextView>(R.id.tv_source_factory).text = bean.C_A80000CJ_C_NAME
        carTypeId = bean.C_TYPE_DD_ID
        findViewById<TextView>(R.id.tv_source_car_type).text = bean.C_TYPE_DD_NAME
        findViewById<EditText>(R.id.edt_source_xxdz).setText(bean.C_ADDRESS)
        findViewById<EditText>(R.id.edt_source_gzd).setText(bean.C_INFORM_THE_SINGLE)
        findViewById<EditText>(R.id.edt_source_fjjp).setText(bean.C_ADDITIONAL_PRODUCTS)
        findViewById<EditText>(R.id.edt_source_ghc).setText(bean.C_GHCDPQD)
        findViewById<EditText>(R.id.edt_source_tdcs).setText(bean.C_FILE_CITY)
        findViewById<EditText>(R.id.edt_source_ghzq).setText(bean.C_MINI_TRANSFER)
        findViewById<TextView>(R.id.tv_source_gzrq).text = bean.D_MODIFIED_TIME
        findViewById<EditText>(R.id.edt_source_sxszd).setText(bean.C_ORIGINAL_LOCATION)
        findViewById<EditText>(R.id.edt_source_remark).setText(bean.X_REMARK)
        findViewById<EditText>(R.id.edt_source_qc).setText(bean.C_HGZ)
        findViewById<TextView>(R.id.tv_source_rk_time).text = bean.D_RKSJ_TIME
        // 回显图片
        val ysList = ArrayList<String>()
        // Entries with a null saveUrl are skipped. For example, three fileListYs entries, one with
        // no saveUrl, give two pictures.
        bean.fileListYs.forEach { it.saveUrl?.let { url -> ysList.add(url) } }
        ysUploader!!.setPictures(ysList)

        val fpList = ArrayList<String>()
        bean.fileListFp.forEach { it.saveUrl?.let { url -> fpList.add(url) } }
        fpUploader!!.setPictures(fpList)
    }

    /**
     * Fetches stores on each call and converts each StroeBean into a Datadict for SelectDialog.
     * C_LOCCODE is copied into C_VOUCHERID and the name into C_NAME. If the request fails, no
     * dialog appears.
     */
    private fun loadStoreList() {
        ApiRequestManager.getInstance().getRequest(authApiService, "http://203.0.113.10:70/prod-api/api/crm/a403/list", ResponseObserver(context!!, object :
            ResponseListener {
            override fun onResponse(jsonObject: JSONObject, success: Boolean) {
                if (success) {
                    val data = jsonObject.getString("data")
                    val array =
                        JsonUtils.fromJsonList(
                            data,
                            StroeBean::class.java
                        )
                    // A new list is built on every call, so a repeated tap never shows duplicate
                    // stores.
                    val mlist: MutableList<Datadict> = ArrayList()
                    for (i in array.indices) {
                        val datadict = Datadict()
                        datadict.C_VOUCHERID = array[i].C_LOCCODE
                        datadict.C_NAME = array[i].C_NAME
                        mlist.add(datadict)
                    }
                    val createstock =
                        SelectDialog(context!!, mlist, findViewById<TextView>(R.id.tv_source_store), object :
                            SelectListener {
                            // Only a confirmed selection (onOff true) replaces storeCode.
                            // Otherwise the previous code is kept.
                            override fun onSelect(onOff: Boolean, returnId: String) {
                                if (onOff) {
                                    storeCode = returnId
                                }
                            }
                        })
                    // The dialog is given the store TextView, so the chosen name and storeCode are
                    // set together.
                    createstock.show()
                }
            }
        }))
    }

    /**
     * No field holds the arrival date. onSubmitClick and initAuthApi read it back from this
     * TextView's text, and the other three date pickers work the same way.
     */
    private fun onArrivalTimeClick(view: View) {
        DateWheelDialog(context!!, findViewById<TextView>(R.id.tv_source_dh_time)).show()
    }

    /**
     * Status options come from the local datadictDao by C_TYPECODE, not from the network, so this
     * picker needs no request.
     */
    private fun onStatusClick(view: View) {
        // 车辆状态和车辆类型是字典，使用 SelectDialog
        val statusOptions = datadictDao!!.query("C_TYPECODE", "A82300_C_STATUS")
        SelectDialog(context!!, statusOptions, view as TextView, object : SelectListener {
            override fun onSelect(onOff: Boolean, returnId: String) {
                if (onOff) {
                    // statusId is set only on confirmation, so a cancelled dialog leaves the
                    // earlier status in place.
                    statusId = returnId
                }
            }
        }).show()
    }

    private fun onCarTypeClick(view: View) {
        // Same pattern as onStatusClick, using the A82300_C_TYPE dictionary and storing the result
        // in carTypeId.
        val typeOptions = datadictDao!!.query("C_TYPECODE", "A82300_C_TYPE")
        SelectDialog(context!!, typeOptions, view as TextView, object : SelectListener {
            override fun onSelect(onOff: Boolean, returnId: String) {
                if (onOff) {
                    carTypeId = returnId
                }
            }
        }).show()
    }

    /**
     * Location and factory share showDictionaryPicker. The typeId passed here decides which id
     * field the selection fills.
     */
    private fun onAddressClick(view: View) {
        // 调用接口获取数据
        showDictionaryPicker("A80000_C_TYPE_0010", findViewById(R.id.tv_source_address))
    }

    private fun onFactoryClick(view: View) {
        showDictionaryPicker("A80000_C_TYPE_0006", findViewById(R.id.tv_source_factory))
    }

    /**
     * Requests master-data entries filtered by typeId, reads the JSON array under data.list and
     * shows it in a SelectDialog bound to targetView. An empty list shows a toast and opens no
     * dialog. The typeId is captured by the listener, so each dialog writes to the correct field.
     */
    private fun showDictionaryPicker(typeId: String, targetView: TextView) {
        val url = "http://203.0.113.10:70/prod-api/api/masterdata/a800/list?C_TYPE_DD_ID=" + typeId
        ApiRequestManager.getInstance().getRequest(
            authApiService,
            url,
            ResponseObserver(context!!, object : ResponseListener {
                override fun onResponse(jsonObject: JSONObject, success: Boolean) {
                    if (success) {
                        val data = jsonObject.getJSONObject("data")
                        val list = data.getString("list")
                        val options = JsonUtils.fromJsonList(
                            list,
                            ThirdPartyBean::class.java
                        )
                        if (options.isEmpty()) {
                            toastUtils?.show(context!!, "没有获取到数据")
                            return
                        }
                        SelectDialog(context!!, options, targetView, object : SelectListener {
                            override fun onSelect(onOff: Boolean, returnId: String) {
                                if (onOff) {
                                    // For example, a confirmed pick from the A80000_C_TYPE_0010
                                    // list sets locationId, and one from A80000_C_TYPE_0006 sets
                                    // factoryId. Any other typeId would update only the text.
                                    if ("A80000_C_TYPE_0010" == typeId) {
                                        locationId = returnId
                                    } else if ("A80000_C_TYPE_0006" == typeId) {
                                        factoryId = returnId
                                    }
                                }
                            }
                        }).show()
                    }
                }
            })
        )
    }

    private fun onBrandClick(view: View) {
        // Request code 131 must match the check in onActivityResult, or the chosen brand is
        // ignored.
        startActivityForResult(Intent(context, BrandListActivity::class.java), 131)
    }

    /**
     * 处理返回数据
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request 131 returning result 152 is accepted. Any other pair, such as a back press
        // returning RESULT_CANCELED, leaves brand and model unchanged.
        if (requestCode == 131 && resultCode == 152) {
            // If data is null, both ids become null, and the next submit fails the brand check.
            modelId = data?.getStringExtra("A706ID")
            brandId = data?.getStringExtra("A496ID")
            findViewById<TextView>(R.id.tv_source_brand).text = data?.getStringExtra("A496NAME")
        }
    }

    /**
     * Checks the required fields in on-screen order and stops at the first failure, so only one
     * message shows at a time. Store, voucher number, remark, optional text fields, the update
     * date and the images are never checked.
     */
    private fun onSubmitClick(view: View) {
        // 表单验证
        if (TextUtils.isEmpty(findViewById<TextView>(R.id.tv_source_dh_time).text.toString())) {
            toastUtils?.show(context!!, "请选择到货日期")
            return
        }
        // For pickers, the stored id is tested rather than the label. For example, a status shown
        // by fillForm but with a null C_STATUS_DD_ID still fails here.
        if (TextUtils.isEmpty(statusId)) {
            toastUtils?.show(context!!, "请选择车辆状态")
            return
        }
        // Only brandId is required. modelId may still be null and is sent as is.
        if (TextUtils.isEmpty(brandId)) {
            toastUtils?.show(context!!, "请选择品牌车型")
            return
        }
        if (TextUtils.isEmpty(findViewById<EditText>(R.id.edt_source_jtxh).text.toString())) {
            toastUtils?.show(context!!, "请输入具体型号")
            return
        }
        if (TextUtils.isEmpty(findViewById<EditText>(R.id.edt_source_out_color).text.toString())) {
            toastUtils?.show(context!!, "请输入外观颜色")
            return
        }
        if (TextUtils.isEmpty(findViewById<EditText>(R.id.edt_source_in_color).text.toString())) {
            toastUtils?.show(context!!, "请输入内饰颜色")
            return
        }
        if (TextUtils.isEmpty(findViewById<EditText>(R.id.edt_source_hb).text.toString())) {
            toastUtils?.show(context!!, "请输入环保标准")
            return
        }
        if (TextUtils.isEmpty(findViewById<EditText>(R.id.edt_source_zw).text.toString())) {
            toastUtils?.show(context!!, "请输入座位")
            return
        }
        if (TextUtils.isEmpty(findViewById<EditText>(R.id.edt_source_keys).text.toString())) {
            toastUtils?.show(context!!, "请输入钥匙")
            return
        }
        if (TextUtils.isEmpty(findViewById<EditText>(R.id.edt_source_vin).text.toString())) {
            toastUtils?.show(context!!, "请输入车架号全号")
            return
        }
        if (TextUtils.isEmpty(findViewById<EditText>(R.id.edt_source_odo).text.toString())) {
            toastUtils?.show(context!!, "请输入公里数")
            return
        }
        if (TextUtils.isEmpty(locationId)) {
            toastUtils?.show(context!!, "请选择车辆所在地")
            return
        }
        if (TextUtils.isEmpty(findViewById<TextView>(R.id.tv_source_dp_time).text.toString())) {
            toastUtils?.show(context!!, "请选择底盘日期")
            return
        }
        if (TextUtils.isEmpty(factoryId)) {
            toastUtils?.show(context!!, "请选择厂家")
            return
        }
        if (TextUtils.isEmpty(carTypeId)) {
            toastUtils?.show(context!!, "请选择车辆类型")
            return
        }
        if (TextUtils.isEmpty(findViewById<EditText>(R.id.edt_source_qc).text.toString())) {
            toastUtils?.show(context!!, "请输入合格证")
            return
        }
        if (TextUtils.isEmpty(findViewById<TextView>(R.id.tv_source_rk_time).text.toString())) {
            toastUtils?.show(context!!, "请输入入库时间")
            return
        }
        // Reached only when all seventeen checks pass.
        initAuthApi()
    }

    /**
     * Set by fillForm and by onActivityResult, and read only when the request is built.
     */
    private var modelId: String? = null
    private var brandId: String? = null

    /**
     * The keys match the CarSourceBean fields read in fillForm, so a record can be loaded and
     * saved again without renaming. Text fields are sent as strings even when empty, while
     * unselected ids stay null.
     */
    private fun initAuthApi() {
        val params = HashMap<String, Any?>()
        // Null in add mode. With Gson's default settings, null map values such as this one, or a
        // missing storeCode, are left out of the JSON.
        params["C_ID"] = carSourceId
        params["C_LOCCODE"] = storeCode
        params["C_VOUCHERID"] = findViewById<EditText>(R.id.edt_source_num).text.toString()
        params["X_REMARK"] = findViewById<EditText>(R.id.edt_source_remark).text.toString()
        params["C_A80000CJ_C_ID"] = factoryId
        params["C_A70600_C_ID"] = modelId
        params["C_A49600_C_ID"] = brandId
        params["C_CAR_TYPE"] = findViewById<EditText>(R.id.edt_source_jtxh).text.toString()
        params["C_W_COLOR"] = findViewById<EditText>(R.id.edt_source_out_color).text.toString()
        params["C_N_COLOR"] = findViewById<EditText>(R.id.edt_source_in_color).text.toString()
        params["I_SEAT"] = findViewById<EditText>(R.id.edt_source_zw).text.toString()
        params["C_ENVIRONMENTAL_PROTECTION"] = findViewById<EditText>(R.id.edt_source_hb).text.toString()
        params["C_VIN"] = findViewById<EditText>(R.id.edt_source_vin).text.toString()
        params["C_ORIGINAL_LOCATION"] = findViewById<EditText>(R.id.edt_source_sxszd).text.toString()
        params["C_STATUS_DD_ID"] = statusId
        params["D_CHASSIS_TIME"] = findViewById<TextView>(R.id.tv_source_dp_time).text.toString()
        params["D_MODIFIED_TIME"] = findViewById<TextView>(R.id.tv_source_gzrq).text.toString()
        params["D_ARRIVAL_TIME"] = findViewById<TextView>(R.id.tv_source_dh_time).text.toString()
        params["C_INFORM_THE_SINGLE"] = findViewById<EditText>(R.id.edt_source_gzd).text.toString()
        params["C_ADDRESS"] = findViewById<EditText>(R.id.edt_source_xxdz).text.toString()
        params["C_ADDITIONAL_PRODUCTS"] = findViewById<EditText>(R.id.edt_source_fjjp).text.toString()
        params["C_MINI_TRANSFER"] = findViewById<EditText>(R.id.edt_source_ghzq).text.toString()
        params["C_FILE_CITY"] = findViewById<EditText>(R.id.edt_source_tdcs).text.toString()
        params["C_YS"] = findViewById<EditText>(R.id.edt_source_keys).text.toString()
        params["B_GLS"] = findViewById<EditText>(R.id.edt_source_odo).text.toString()
        params["C_A80000SZD_C_ID"] = locationId
        params["C_TYPE_DD_ID"] = carTypeId
        params["C_GHCDPQD"] = findViewById<EditText>(R.id.edt_source_ghc).text.toString()
        params["C_HGZ"] = findViewById<EditText>(R.id.edt_source_qc).text.toString()
        params["D_RKSJ_TIME"] = findViewById<TextView>(R.id.tv_source_rk_time).text.toString()

        // 构造图片数据
        val fpFiles = ArrayList<UploadImage>()
        // Only URLs returned by getUploadedUrls are sent, each wrapped in an UploadImage. saveUrl
        // holds the address and url is left empty.
        fpUploader!!.getUploadedUrls().forEach {
            val image = UploadImage()
            image.url=""
            image.saveUrl=it
            fpFiles.add(image)
        }
        params["fileListFp"] = fpFiles

        val ysFiles = ArrayList<UploadImage>()
        // Built the same way as fpFiles, from the other uploader.
        ysUploader!!.getUploadedUrls().forEach {
            val image = UploadImage()
            image.url=""
            image.saveUrl=it
            ysFiles.add(image)
        }
        params["fileListYs"] = ysFiles

        val gson = Gson()
        // Gson serialises the map and the nested UploadImage lists into one JSON body.
        val body = gson.toJson(params)
        val requestBody: RequestBody = RequestBody.create(MediaType.parse("application/json"), body)
        // Endpoint choice example: a null or empty carSourceId posts to .../a823/add, and a value
        // such as "42" posts to .../a823/edit.
        ApiRequestManager.getInstance()
            .postRequest(authApiService, if (TextUtils.isEmpty(carSourceId)) "http://203.0.113.10:70/prod-api/api/crm/a823/add" else "http://203.0.113.10:70/prod-api/api/crm/a823/edit", requestBody, ResponseObserver(context!!, object :
                ResponseListener {
                override fun onResponse(jsonObject: JSONObject, success: Boolean) {
                    // Dismissed on every response. This method never calls show itself.
                    helper?.dismiss()
                    if (success) {
                        // The server's "msg" text is shown as is. getString throws if the key is
                        // missing.
                        toastUtils?.show(context!!, jsonObject.getString("msg"))
                        // The activity closes only after a successful save. On failure it stays
                        // open with the form as entered, so the user can retry.
                        finishWithResultCode(131)
                    }
                }
            }))
    }

    /**
     * The stock-in date is required by onSubmitClick and sent as D_RKSJ_TIME.
     */
    private fun onWarehouseTimeClick(v: View) {
        DateWheelDialog(context!!, findViewById<TextView>(R.id.tv_source_rk_time)).show()
    }

    private fun onUpdateTimeClick(v: View) {
        // The update date is sent as D_MODIFIED_TIME, but it is not required.
        DateWheelDialog(context!!, findViewById<TextView>(R.id.tv_source_gzrq)).show()
    }

    private fun onDpTimeClick(v: View) {
        // The chassis date is required and sent as D_CHASSIS_TIME.
        DateWheelDialog(context!!, findViewById<TextView>(R.id.tv_source_dp_time)).show()
    }
}
