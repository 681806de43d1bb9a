/*
 * Shows an outbound-file form for one order, fills it from the server, checks it and sends it for
 * approval. On start, initListener reads the order id from the intent and initAuthApi fetches the
 * order. When the order links a car source, loadCarSource fills the vehicle fields from that
 * record instead of from the order. Form state lives in the bound views plus brandId and modelId,
 * which validateAndSubmit checks before initApi builds the JSON body from the same views. A result
 * with code 176 stores a contract URL and reveals the row that opens it in a web screen.
 */
package com.zentafen.mcr_s5.activity.order.file

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import com.google.gson.Gson
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.activity.main.GeneralWebActivity
import com.zentafen.mcr_s5.binding.OrderBinding
import com.zentafen.mcr_s5.bean.CarSourceBean
import com.zentafen.mcr_s5.bean.OrderListItemEntity
import com.zentafen.mcr_s5.custom.DateWheelDialog
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.network.ResponseObserver.ResponseListener
import com.zentafen.mcr_s5.utils.CalendarUtils
import com.zentafen.mcr_s5.utils.JsonUtils
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

/**
 * Besides the fields below, every form value is read straight from the bound views when validating
 * and submitting.
 */
class OrderOutboundFileActivity : BaseActivity<OrderBinding?>() {
    private var modelId: String? = null
    private var brandId: String? = null
    private var contractUrl: String? = null
    private var orderId: String? = null
    private var a801Id: String? = null
    /**
     * Passes every result from an activity started through the contract registered in initListener
     * on to onLauncherResult.
     */
    private val launcherCallback: ActivityResultCallback<ActivityResult> =
        ActivityResultCallback { result: ActivityResult -> onLauncherResult(result) }

    // Loads the order and fills the form with its data
    private fun initAuthApi() {
        // The progress helper is dismissed only inside onResponse, so it stays visible until the
        // order request answers.
        helper?.show(context)
        // orderId must already be set, because it is appended to the query here; initListener sets
        // it from the intent before calling this method.
        val url = "http://203.0.113.10:70/prod-api/api/crm/a420/info?C_ID=" + orderId
        ApiRequestManager.Companion.getInstance().getRequest(
            authApiService,
            url,
            ResponseObserver(context!!, object : ResponseListener {
                override fun onResponse(response: JSONObject, success: Boolean) {
                    helper?.dismiss()
                    if (success) {
                        // getJSONObject throws if data is missing or is not an object, so a
                        // success response must carry the order object.
                        val data = response.getJSONObject("data")
                        val entity = JsonUtils.Companion.fromJsonObject(
                            data.toString(),
                            OrderListItemEntity::class.java
                        )
                        val a801 = entity.a801
                        // brandId and modelId come only from the loaded order; the buttons show
                        // names, but validation and submit use these ids.
                        setA801Id(a801?.C_ID)
                        setBrandId(entity.C_A70600_C_ID)
                        setModelId(entity.C_A49600_C_ID)
                        this@OrderOutboundFileActivity.binding?.brandButton?.setText(entity.C_A70600_C_NAME)
                        this@OrderOutboundFileActivity.binding?.modelButton?.setText(entity.C_A49600_C_NAME)
                        // Only an order with a non-empty car source id enables carSourceLayout.
                        if (!TextUtils.isEmpty(entity.C_A82300_C_ID)) {
                            viewUtils!!.setEnable(this@OrderOutboundFileActivity.binding?.carSourceLayout)
                        }

                        // The sales field shows the signed-in user's stored C_NAME, not a value
                        // from the order.
                        this@OrderOutboundFileActivity.binding?.xsgwButton?.setText(preferencesUtils?.getString("C_NAME"))
                        this@OrderOutboundFileActivity.binding?.sjrEdit?.setText(entity.C_BUYNAME)
                        this@OrderOutboundFileActivity.binding?.sjdhEdit?.setText(entity.C_PHONE)
                        this@OrderOutboundFileActivity.binding?.yjdzEdit?.setText(entity.C_ADDRESS)
                        this@OrderOutboundFileActivity.binding?.remarkEdit?.setText(a801?.X_CKBZ)
                        // With a car source id, the vehicle fields are left for loadCarSource to
                        // fill after its own request. Without one, they come at once from the
                        // order and its a801 record.
                        if (!TextUtils.isEmpty(entity.C_A82300_C_ID)) {
                            startLoadCarSource(entity.C_A82300_C_ID ?: "")
                        } else {
                            this@OrderOutboundFileActivity.binding?.colorEdit?.setText(a801?.C_W_COLOR)
                            this@OrderOutboundFileActivity.binding?.vinEdit?.setText(entity.C_VIN)
                            this@OrderOutboundFileActivity.binding?.fdjqhEdit?.setText(entity.C_GDSPR)
                            this@OrderOutboundFileActivity.binding?.qcEdit?.setText(a801?.C_HGZ)
                            var rk = a801?.D_RKSJ_TIME
                            if (rk != null) {
                                // Timestamps keep only the text before the first space, so "A B"
                                // shows as "A"; initApi appends " 00:00:00" again when submitting.
                                rk = rk.split(" ")[0]
                            }
                            this@OrderOutboundFileActivity.binding?.rksjButton?.setText(rk ?: "")
                            this@OrderOutboundFileActivity.binding?.cksjButton?.setText(entity.D_SHSJ_TIME?.split(" ")?.get(0) ?: "")
                            this@OrderOutboundFileActivity.binding?.cybhEdit?.setText(a801?.C_A823VOUCHERID)
                            this@OrderOutboundFileActivity.binding?.jfglsEdit?.setText(a801?.B_GLS)
                        }
                    }
                }
            })
        )

    }

    /**
     * Builds the approval request from the current view text and runs only after validateAndSubmit
     * has passed every field. The order id and a fixed type go at the top level, and the form
     * values go in the nested dzqCk map.
     */
    private fun initApi() {
        helper?.show(context!!)
        val params = HashMap<String?, Any?>()
        params["C_OBJECT_ID"] = orderId
        params["C_TYPE_DD_ID"] = "A42500_C_TYPE_0022"
        val dzqCk = HashMap<String?, Any?>()
        dzqCk["C_A70600_C_ID"] = brandId
        dzqCk["C_A49600_C_ID"] = modelId
        dzqCk["C_W_COLOR"] = binding?.colorEdit?.getText().toString()
        dzqCk["C_VIN"] = binding?.vinEdit?.getText().toString()
        dzqCk["C_GDSPR"] = binding?.fdjqhEdit?.getText().toString()
        dzqCk["C_HGZ"] = binding?.qcEdit?.getText().toString()
        // Dates are shown as day-only text, so a picked "D" is sent as "D 00:00:00", the reverse
        // of the split done when loading.
        dzqCk["D_RKSJ_TIME"] = binding?.rksjButton?.getText().toString() + " 00:00:00"
        dzqCk["D_SHSJ_TIME"] = binding?.cksjButton?.getText().toString() + " 00:00:00"
        dzqCk["C_A823VOUCHERID"] = binding?.cybhEdit?.getText().toString()
        dzqCk["B_GLS"] = binding?.jfglsEdit?.getText().toString()
        // The owner role comes from stored preferences under UserId_u051, not from the form.
        dzqCk["C_OWNER_ROLEID"] = preferencesUtils?.getString("UserId_u051")
        dzqCk["C_BUYNAME"] = binding?.sjrEdit?.getText().toString()
        dzqCk["C_PHONE"] = binding?.sjdhEdit?.getText().toString()
        dzqCk["C_ADDRESS"] = binding?.yjdzEdit?.getText().toString()
        dzqCk["X_CKBZ"] = binding?.remarkEdit?.getText().toString()
        params["dzqCk"] = dzqCk
        // Gson turns the map, including the nested dzqCk map, into the JSON object sent as the
        // body.
        val requestBody: RequestBody = RequestBody.create(
            MediaType.parse("application/json"),
            Gson().toJson(params)
        )
        val json = Gson().toJson(params)
        ApiRequestManager.Companion.getInstance().postRequest(
            authApiService,
            "http://203.0.113.10:70/prod-api/api/crm/a425/initiateApproval",
            requestBody,
            ResponseObserver(context!!, object : ResponseListener {
                override fun onResponse(response: JSONObject, success: Boolean) {
                    helper?.dismiss()
                    if (success) {
                        toastUtils?.show(context!!, response.getString("msg"))
                        // After a successful submit the toast shows the server message, and the
                        // screen closes with result code 181 for the caller.
                        this@OrderOutboundFileActivity.handleStatusCode(181)
                    }
                }
            })
        )
    }

    /**
     * Closes the screen through finishWithResultCode with the given code; initApi passes 181.
     */
    fun handleStatusCode(code: Int) {
        finishWithResultCode(code)
    }

    fun setA801Id(id: String?) {
        this.a801Id = id
    }

    fun setModelId(id: String?) {
        this.modelId = id
    }

    /**
     * The stored id, not the brand button text, is what validateAndSubmit checks and initApi
     * sends.
     */
    fun setBrandId(id: String?) {
        this.brandId = id
    }


    /**
     * Fetches the car source record by id and overwrites the vehicle fields with it. It is reached
     * through startLoadCarSource from the order response, so it runs after the order fields are
     * already filled.
     */
    private fun loadCarSource(carSourceId: String?) {
        helper?.show(context!!)
        val url = "http://203.0.113.10:70/prod-api/api/crm/a823/info?C_ID=" + carSourceId
        ApiRequestManager.Companion.getInstance().getRequest(
            authApiService,
            url,
            ResponseObserver(context!!, object : ResponseListener {
                override fun onResponse(response: JSONObject, success: Boolean) {
                    helper?.dismiss()
                    if (success) {
                        val data = response.optString("data")
                        val carSourceBean = JsonUtils.Companion.fromJsonObject(
                            data,
                            CarSourceBean::class.java
                        )
                        // Joins C_W_COLOR and C_N_COLOR with a slash, and an empty value gives an
                        // empty side: C_W_COLOR "X" with no C_N_COLOR gives "X/".
                        this@OrderOutboundFileActivity.binding?.colorEdit?.setText(
                            String.format(
                                "%s/%s",
                                if (TextUtils.isEmpty(carSourceBean.C_W_COLOR)) "" else carSourceBean.C_W_COLOR,
                                if (TextUtils.isEmpty(carSourceBean.C_N_COLOR)) "" else carSourceBean.C_N_COLOR
                            )
                        )
                        this@OrderOutboundFileActivity.binding?.qcEdit?.setText(carSourceBean.C_HGZ)
                        this@OrderOutboundFileActivity.binding?.rksjButton?.setText(carSourceBean.D_RKSJ_TIME?.split(" ")?.get(0) ?: "")
                        // The outbound date is set to today's date from CalendarUtils rather than
                        // taken from the record. VIN and the fdjqh field are not set on this path.
                        this@OrderOutboundFileActivity.binding?.cksjButton?.setText(
                            CalendarUtils.Companion.getTodayDate()
                        )
                        this@OrderOutboundFileActivity.binding?.cybhEdit?.setText(carSourceBean.C_VOUCHERID)
                        this@OrderOutboundFileActivity.binding?.jfglsEdit?.setText(carSourceBean.B_GLS)
                    }
                }
            })
        )
    }

    /**
     * The order id is read before initAuthApi runs because that method builds its URL from it; the
     * result callback is registered afterwards.
     */
    override fun initListener() {
        orderId = getIntent().getStringExtra("C_ID")
        initAuthApi()
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), launcherCallback)
    }

    /**
     * Wires the two date buttons to pickers, the contract button to openContract and the commit
     * button to validation, so a tap on commit never submits without checks.
     */
    override fun initData() {
        binding?.rksjButton?.setOnClickListener(View.OnClickListener { v: View? -> this.showInboundDatePicker(v) })
        binding?.cksjButton?.setOnClickListener(View.OnClickListener { v: View? -> this.showOutboundDatePicker(v) })
        binding?.ckwjButton?.setOnClickListener(View.OnClickListener { view: View? -> this.openContract(view) })
        binding?.commitButton?.setOnClickListener(View.OnClickListener { view: View? ->
            this.validateAndSubmit(
                view
            )
        })
    }

    /**
     * Marks each form label as required. Every input must sit in a LinearLayout whose first child
     * is its TextView label, or the casts here fail.
     */
    override fun initView() {
        // The title comes from the itemName extra of the starting intent.
        binding?.titleBar?.title?.setText(this.getIntent().getStringExtra("itemName"))
        this.appendRequiredMark((binding?.brandButton?.getParent() as LinearLayout).getChildAt(0) as TextView, true)
        this.appendRequiredMark((binding?.modelButton?.getParent() as LinearLayout).getChildAt(0) as TextView, true)
        this.appendRequiredMark((binding?.colorEdit?.getParent() as LinearLayout).getChildAt(0) as TextView, true)
        this.appendRequiredMark((binding?.vinEdit?.getParent() as LinearLayout).getChildAt(0) as TextView, true)
        this.appendRequiredMark((binding?.fdjqhEdit?.getParent() as LinearLayout).getChildAt(0) as TextView, true)
        this.appendRequiredMark((binding?.qcEdit?.getParent() as LinearLayout).getChildAt(0) as TextView, true)
        this.appendRequiredMark((binding?.rksjButton?.getParent() as LinearLayout).getChildAt(0) as TextView, true)
        this.appendRequiredMark((binding?.cksjButton?.getParent() as LinearLayout).getChildAt(0) as TextView, true)
        this.appendRequiredMark((binding?.cybhEdit?.getParent() as LinearLayout).getChildAt(0) as TextView, true)
        this.appendRequiredMark((binding?.jfglsEdit?.getParent() as LinearLayout).getChildAt(0) as TextView, true)
        this.appendRequiredMark((binding?.sjrEdit?.getParent() as LinearLayout).getChildAt(0) as TextView, true)
        this.appendRequiredMark((binding?.sjdhEdit?.getParent() as LinearLayout).getChildAt(0) as TextView, true)
        this.appendRequiredMark((binding?.yjdzEdit?.getParent() as LinearLayout).getChildAt(0) as TextView, true)
        this.appendRequiredMark((binding?.remarkEdit?.getParent() as LinearLayout).getChildAt(0) as TextView, true)
    }

    /**
     * Public entry the order response uses to start the car source request.
     */
    fun startLoadCarSource(carSourceId: String?) {
        loadCarSource(carSourceId)
    }

    /**
     * Only result code 176 is handled, and other codes are ignored. Its url extra becomes the
     * contract URL, and the contract row is shown only when that URL is non-empty.
     */
    private fun onLauncherResult(result: ActivityResult) {
        val resultCode = result.getResultCode()
        val data = result.getData()
        if (resultCode == 176) {
            contractUrl = data?.getStringExtra("url")
            if (!TextUtils.isEmpty(contractUrl)) {
                (binding?.ckwjButton?.getParent() as LinearLayout).setVisibility(View.VISIBLE)
            }
        }
    }


    /**
     * Does nothing until onLauncherResult has stored a non-empty contract URL; after that it opens
     * GeneralWebActivity with the URL and a fixed form type.
     */
    private fun openContract(view: View?) {
        if (!TextUtils.isEmpty(contractUrl)) {
            val intent = Intent(context, GeneralWebActivity::class.java)
            intent.putExtra("web_general_url", contractUrl)
            intent.putExtra("form_type", "文件签署")
            startActivity(intent)
        }
    }


    /**
     * Checks the fields in screen order and stops at the first empty one with a toast naming it,
     * so each tap shows one message. Brand and model are checked by their stored ids, so a name
     * shown on the buttons alone does not pass.
     */
    private fun validateAndSubmit(view: View?) {
        // 检查品牌是否为空
        if (TextUtils.isEmpty(brandId)) {
            toastUtils?.show(context!!, "请选择品牌")
            return
        }

        // 检查车型是否为空
        if (TextUtils.isEmpty(modelId)) {
            toastUtils?.show(context!!, "请选择车型")
            return
        }

        // 检查外观/内饰颜色是否为空
        if (TextUtils.isEmpty(binding?.colorEdit?.getText().toString())) {
            toastUtils?.show(context!!, "请输入外观/内饰颜色")
            return
        }

        // 检查车架号是否为空
        if (TextUtils.isEmpty(binding?.vinEdit?.getText().toString())) {
            toastUtils?.show(context!!, "请输入车架号")
            return
        }

        // 检查发动机号是否为空
        if (TextUtils.isEmpty(binding?.fdjqhEdit?.getText().toString())) {
            toastUtils?.show(context!!, "请输入发动机号")
            return
        }

        // 检查合格证是否为空
        if (TextUtils.isEmpty(binding?.qcEdit?.getText().toString())) {
            toastUtils?.show(context!!, "请输入合格证")
            return
        }

        // 检查入库时间是否为空
        if (TextUtils.isEmpty(binding?.rksjButton?.getText().toString())) {
            toastUtils?.show(context!!, "请选择入库时间")
            return
        }

        // 检查出库时间是否为空
        if (TextUtils.isEmpty(binding?.cksjButton?.getText().toString())) {
            toastUtils?.show(context!!, "请选择出库时间")
            return
        }

        // 检查车源编号是否为空
        if (TextUtils.isEmpty(binding?.cybhEdit?.getText().toString())) {
            toastUtils?.show(context!!, "请输入车源编号")
            return
        }

        // 检查公里数是否为空
        if (TextUtils.isEmpty(binding?.jfglsEdit?.getText().toString())) {
            toastUtils?.show(context!!, "请输入公里数")
            return
        }

        // 检查客户姓名是否为空
        if (TextUtils.isEmpty(binding?.sjrEdit?.getText().toString())) {
            toastUtils?.show(context!!, "请输入客户姓名")
            return
        }

        // 检查客户电话是否为空
        if (TextUtils.isEmpty(binding?.sjdhEdit?.getText().toString())) {
            toastUtils?.show(context!!, "请输入客户电话")
            return
        }

        // 检查客户地址是否为空
        if (TextUtils.isEmpty(binding?.yjdzEdit?.getText().toString())) {
            toastUtils?.show(context!!, "请输入客户地址")
            return
        }

        // The remark is also required, which matches the mark that initView sets on its label.
        if (TextUtils.isEmpty(binding?.remarkEdit?.getText().toString())) {
            toastUtils?.show(context!!, "请输入备注")
            return
        }
        // 所有必填项都已填写，可以执行提交操作
        initApi()
    }

    /**
     * Inflates the layout that every binding field in this class refers to.
     */
    override fun createBinding(): OrderBinding {
        return OrderBinding.inflate(layoutInflater)
    }

    /**
     * Hands the inbound date button to the dialog; submit later reads that button's text as the
     * inbound date.
     */
    private fun showInboundDatePicker(view: View?) {
        DateWheelDialog(context!!, binding?.rksjButton).show()
    }

    private fun showOutboundDatePicker(view: View?) {
        // Same as the inbound picker, but for the outbound date button that submit reads as
        // D_SHSJ_TIME.
        DateWheelDialog(context!!, binding?.cksjButton).show()
    }
}
