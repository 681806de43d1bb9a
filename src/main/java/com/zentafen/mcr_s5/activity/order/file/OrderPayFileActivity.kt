/*
 * Loads one order, lets the user fill in its delivery documents (invoice, authorization letter,
 * proxy payment, mailing details) and submits them. initListener reads the order ID and calls
 * initApi, which fills the form and stores the IDs that the submit will echo back. The pickers
 * wired in initData update the same ID fields and toggle rows. The commit button validates in a
 * fixed order, then initAuthApi posts one nested JSON body. On success it opens
 * OrderSignedByActivity through resultLauncher, whose callback keeps the returned file URL and
 * reveals the "查阅文件" row, so that row only works after a signing round trip.
 */
package com.zentafen.mcr_s5.activity.order.file

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.google.gson.Gson
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.activity.main.GeneralWebActivity
import com.zentafen.mcr_s5.activity.order.OrderSignedByActivity
import com.zentafen.mcr_s5.bean.Datadict
import com.zentafen.mcr_s5.bean.OrderListItemEntity
import com.zentafen.mcr_s5.bean.ThirdPartyBean
import com.zentafen.mcr_s5.binding.OrderFormBinding
import com.zentafen.mcr_s5.custom.SelectDialog
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.JsonUtils
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

/**
 * 订单提交
 * */
class OrderPayFileActivity : BaseActivity<OrderFormBinding>() {
    //订单ID
    private var orderId: String? = null
    /**
     * C_ID of the order's a801 record, taken from the load in initApi and sent back as the a801
     * map's C_ID so the edit hits the same record; it stays null if the load never succeeds.
     */
    private var a801Id:String? = null
    //开票单位id
    private  var htPojoId: String? = null
    /**
     * Comes only from the load. When it equals A42000_C_PURCHASEWAY_0001, initApi forces
     * invoiceType to A801_C_FP_TYPE_0000 and the invoice-type picker in initData does nothing.
     */
    private  var purchaseWayId: String? = null
    /**
     * Set by the load or the 付款方式 picker. The submit requires it only when 有无代付款证明 is 有, and
     * always sends it as C_DFKFS_DD_ID.
     */
    private var payMethodId: String? = null
    /**
     * The chosen A801_C_FP_TYPE code. It decides which invoice rows are shown, which fields the
     * commit button checks and whether initAuthApi writes the person keys or the company keys.
     */
    private var invoiceType: String? = null
    /**
     * This and motorId are set only by the load and sent back unchanged; no picker on this screen
     * changes them.
     */
    private var brandId: String? = null
    private var motorId: String? = null
    //文件URL
    private var contractUrl: String? = null
    /**
     * Each entry uses the same text for name and voucher ID, so the returnId that SelectDialog
     * hands back is the literal 有 or 无. The listeners compare against that text, and so does the
     * submit, which reads the buttons' text.
     */
    private val yesNoOptions = ArrayList<Datadict>()

    /**
     * Reads C_ID first because initApi builds its request URL from orderId. The casts assume each
     * required field sits in a LinearLayout whose first child is its label TextView; a different
     * layout would throw ClassCastException here.
     */
    override fun initListener() {
        orderId = intent.getStringExtra("C_ID")
        highlightLastChar(((binding.btnOrderKpdw.parent as LinearLayout).getChildAt(0)) as TextView)
        highlightLastChar(((binding.edtOrderHtbh.parent as LinearLayout).getChildAt(0)) as TextView)
        highlightLastChar(((binding.edtOrderCkkpj.parent as LinearLayout).getChildAt(0)) as TextView)
        highlightLastChar(((binding.edtOrderXsdh.parent as LinearLayout).getChildAt(0)) as TextView)
        highlightLastChar(((binding.edtOrderFwf.parent as LinearLayout).getChildAt(0)) as TextView)
        highlightLastChar(((binding.edtOrderPjk.parent as LinearLayout).getChildAt(0)) as TextView)
        //获取接口数据
        initApi()
        //是否
        yesNoOptions.add(Datadict().apply { C_NAME = "有";C_VOUCHERID = "有" })
        yesNoOptions.add(Datadict().apply { C_NAME = "无";C_VOUCHERID = "无" })
        // AndroidX requires registerForActivityResult before the activity reaches STARTED, so this
        // call must stay in a method that runs during creation. The launcher is used later by
        // initAuthApi.
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), launcherCallback)
    }

    /**
     * Supplies the view binding that every other method reads through binding.
     */
    override fun createBinding(): OrderFormBinding {
        return OrderFormBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.headtoolbarTitle.text = "交车文件签署"
    }

    /**
     * Only wires click listeners. Network calls happen only from the 开票单位 picker and the commit
     * button.
     */
    override fun initData() {
        //开票类型
        binding.btnOrderKplx.setOnClickListener { v ->
            if ("A42000_C_PURCHASEWAY_0001" != purchaseWayId) {
            // The picker is active only when the loaded purchase way is not
            // A42000_C_PURCHASEWAY_0001. It offers the local A801_C_FP_TYPE entries without
            // A801_C_FP_TYPE_0000, so the person type can only come from the load.
            val datadictList = datadictDao!!.query("C_TYPECODE", "A801_C_FP_TYPE")
            //开票类型去掉个人
                    for (i in datadictList.size - 1 downTo 0) {
                        // Walks from the end so removeAt(i) only shifts entries already checked.
                        // For example, with three entries and 0000 first, i runs 2, 1, 0 and the
                        // last step leaves the other two.
                        val datadict = datadictList.get(i)
                        if ("A801_C_FP_TYPE_0000"==datadict.C_VOUCHERID) {
                            datadictList.removeAt(i)
                        }
                    }
            // Both context and datadictDao are forced with !!, so a null in either throws before
            // the dialog opens.
            SelectDialog(context!!, datadictList, v as TextView, object : SelectDialog.SelectListener {
                override fun onSelected(isSuccess: Boolean, returnId: String) {
                    if(isSuccess){
                        invoiceType = returnId
                        // Each type only sets rows to VISIBLE and never hides any. 0001 shows two
                        // rows, 0002 shows six and 0003 adds the email row. Rows shown for an
                        // earlier choice stay on screen, and the commit checks follow invoiceType,
                        // not visibility.
                        if("A801_C_FP_TYPE_0001" == invoiceType){
                            (binding.btnOrderDwkpdw.parent as LinearLayout).visibility = View.VISIBLE
                            (binding.btnOrderDwsh.parent as LinearLayout).visibility = View.VISIBLE
                        }else if("A801_C_FP_TYPE_0002" == invoiceType){
                            (binding.btnOrderDwkpdw.parent as LinearLayout).visibility = View.VISIBLE
                            (binding.btnOrderDwsh.parent as LinearLayout).visibility = View.VISIBLE
                            (binding.btnOrderDwlxdh.parent as LinearLayout).visibility = View.VISIBLE
                            (binding.btnOrderDwlxdz.parent as LinearLayout).visibility = View.VISIBLE
                            (binding.btnOrderKhh.parent as LinearLayout).visibility = View.VISIBLE
                            (binding.btnOrderAccount.parent as LinearLayout).visibility = View.VISIBLE
                        }else if( "A801_C_FP_TYPE_0003" == invoiceType){
                            (binding.btnOrderDwkpdw.parent as LinearLayout).visibility = View.VISIBLE
                            (binding.btnOrderDwsh.parent as LinearLayout).visibility = View.VISIBLE
                            (binding.btnOrderDwlxdh.parent as LinearLayout).visibility = View.VISIBLE
                            (binding.btnOrderDwlxdz.parent as LinearLayout).visibility = View.VISIBLE
                            (binding.btnOrderKhh.parent as LinearLayout).visibility = View.VISIBLE
                            (binding.btnOrderAccount.parent as LinearLayout).visibility = View.VISIBLE
                            (binding.btnOrderEmil.parent as LinearLayout).visibility = View.VISIBLE
                        }
                    }
                }
            }).show()
        }
        }
        //有无授权委托书
        binding.btnOrderYwsqwts.setOnClickListener {v->
                SelectDialog(context!!, yesNoOptions, v as TextView, object : SelectDialog.SelectListener {
                    override fun onSelected(isSuccess: Boolean, returnId: String) {
                        if(isSuccess){
                            // 无 sets the whole 委托人 block, the grandparent of the Strxm row, to
                            // GONE. Any other success value shows it. This is the same rule
                            // initApi applies after loading.
                            if("无"==returnId){
                                ((binding.btnOrderStrxm.parent as LinearLayout).parent as LinearLayout).visibility = View.GONE
                            }else{
                                ((binding.btnOrderStrxm.parent as LinearLayout).parent as LinearLayout).visibility = View.VISIBLE
                            }
                        } }
                }).show()
        }

        // Same pattern for the 代付款 block around the Dfr row. Its fields are still read and sent on
        // submit even while hidden.
        binding.btnOrderYwdfkzm.setOnClickListener {v->
            SelectDialog(context!!, yesNoOptions, v as TextView, object : SelectDialog.SelectListener {
                override fun onSelected(isSuccess: Boolean, returnId: String) {
                    if(isSuccess){
                        if("无"==returnId){
                            ((binding.btnOrderDfr.parent as LinearLayout).parent as LinearLayout).visibility = View.GONE
                        }else{
                            ((binding.btnOrderDfr.parent as LinearLayout).parent as LinearLayout).visibility = View.VISIBLE
                        }
                    }
                }

            }).show()

        }
        //有无提醒沟通注事项
        binding.btnOrderYwtsqkgzs.setOnClickListener {v-> SelectDialog(context!!, yesNoOptions, v as TextView, object : SelectDialog.SelectListener {
            // The listener ignores the result. The submitted I_GZD flag is computed from this
            // button's text in initAuthApi.
            override fun onSelected(isSuccess: Boolean, returnId: String) {

            } }).show() }
        //开票单位
        binding.btnOrderKpdw.setOnClickListener { showDictPicker("A80000_C_TYPE_0007",binding.btnOrderKpdw)
        }
        //付款方式
        binding.btnOrderFkfs.setOnClickListener {v->
            val datadictList = datadictDao!!.query("C_TYPECODE", "A42000_C_SKFS")
            // Offers the local A42000_C_SKFS entries and keeps only the chosen ID. The commit
            // check and C_DFKFS_DD_ID both read payMethodId, not the button text.
            SelectDialog(context!!, datadictList, v as TextView,object : SelectDialog.SelectListener {
                override fun onSelected(isSuccess: Boolean, returnId: String) {
                   if(isSuccess){
                       payMethodId = returnId
                   }
                }
            }).show() }
        //查阅文件
        binding.btnOrderCkwj.setOnClickListener {
            // Does nothing until launcherCallback has stored a non-empty contractUrl from the
            // signing screen. It then opens GeneralWebActivity with that URL and a form-type
            // label.
            if(!TextUtils.isEmpty(contractUrl)){
                //打开文件
                val intent = Intent(context, GeneralWebActivity::class.java)
                intent.putExtra("web_general_url", contractUrl)
                intent.putExtra("form_type","文件签署")
                startActivity(intent)
            }
        }
        //提交
        binding.btnOrderCommit.setOnClickListener {
             // Checks run top to bottom. The first one that fails shows a toast and returns from
             // the listener, so only one message appears per tap. The invoice type comes first
             // because it decides which invoice fields are required.
             if(TextUtils.isEmpty(invoiceType)){
               toastUtils?.show(context!!,"请选择开票类型")
            }else{
                // Type 0001 needs the unit and the tax number. Type 0002 adds phone, address, bank
                // and account. Type 0003 adds email on top of those.
                if("A801_C_FP_TYPE_0001"==invoiceType){
                    // For company types the unit check tests htPojoId, which is set by the 开票单位
                    // picker or the load, not any typed text.
                    if(TextUtils.isEmpty(htPojoId)){
                        toastUtils?.show(context!!,"请选择开票单位")
                        return@setOnClickListener
                    }else if(TextUtils.isEmpty(binding.btnOrderDwsh.text.toString())){
                        toastUtils?.show(context!!,"请输入开票税号")
                        return@setOnClickListener
                    }
                }else if("A801_C_FP_TYPE_0002"==invoiceType){
                    if(TextUtils.isEmpty(htPojoId)){
                        toastUtils?.show(context!!,"请选择开票单位")
                        return@setOnClickListener
                    }else if(TextUtils.isEmpty(binding.btnOrderDwsh.text.toString())){
                        toastUtils?.show(context!!,"请输入开票税号")
                        return@setOnClickListener
                    }else if(TextUtils.isEmpty(binding.btnOrderDwlxdh.text.toString())){
                        toastUtils?.show(context!!,"请输入单位电话")
                        return@setOnClickListener
                    }else if(TextUtils.isEmpty(binding.btnOrderDwlxdz.text.toString())){
                        toastUtils?.show(context!!,"请输入单位地址")
                        return@setOnClickListener
                    }else if(TextUtils.isEmpty(binding.btnOrderKhh.text.toString())){
                        toastUtils?.show(context!!,"请输入开户行")
                        return@setOnClickListener
                    }else if(TextUtils.isEmpty(binding.btnOrderAccount.text.toString())){
                        toastUtils?.show(context!!,"请输入账号")
                        return@setOnClickListener
                    }

                    }else if("A801_C_FP_TYPE_0003"==invoiceType){
                    // Repeats the 0002 checks and then adds the email check.
                    if(TextUtils.isEmpty(htPojoId)){
                        toastUtils?.show(context!!,"请选择开票单位")
                        return@setOnClickListener
                    }else if(TextUtils.isEmpty(binding.btnOrderDwsh.text.toString())){
                        toastUtils?.show(context!!,"请输入开票税号")
                        return@setOnClickListener
                    }else if(TextUtils.isEmpty(binding.btnOrderDwlxdh.text.toString())){
                        toastUtils?.show(context!!,"请输入单位电话")
                        return@setOnClickListener
                    }else if(TextUtils.isEmpty(binding.btnOrderDwlxdz.text.toString())){
                        toastUtils?.show(context!!,"请输入单位地址")
                        return@setOnClickListener
                    }else if(TextUtils.isEmpty(binding.btnOrderKhh.text.toString())){
                        toastUtils?.show(context!!,"请输入开户行")
                        return@setOnClickListener
                    }else if(TextUtils.isEmpty(binding.btnOrderAccount.text.toString())){
                        toastUtils?.show(context!!,"请输入账号")
                        return@setOnClickListener
                    }else if(TextUtils.isEmpty(binding.btnOrderEmil.text.toString())){
                        toastUtils?.show(context!!,"请输入邮箱")
                        return@setOnClickListener
                    }
                }
                // A separate check outside the chain above. For type 0000 the Dwkpdw and Dwsh
                // inputs hold the person's name and ID number, because initApi relabels those
                // rows. A non-empty code that matches none of the four types passes all invoice
                // checks.
                if("A801_C_FP_TYPE_0000"==invoiceType){
                    if(TextUtils.isEmpty(binding.btnOrderDwkpdw.text.toString())){
                        toastUtils?.show(context!!,"请输入个人")
                        return@setOnClickListener
                    }else if(TextUtils.isEmpty(binding.btnOrderDwsh.text.toString())){
                        toastUtils?.show(context!!,"请输入身份证号")
                        return@setOnClickListener
                    }
                }
               // The button text must be non-empty. Only 有 requires the four 委托人 fields, and 无
               // skips them.
               if(TextUtils.isEmpty(binding.btnOrderYwsqwts.text.toString())){
                   toastUtils?.show(context!!,"请选择有无授权委托书")
                   return@setOnClickListener
               }else if("有"==binding.btnOrderYwsqwts.text.toString()){
                   if(TextUtils.isEmpty(binding.btnOrderStrxm.text.toString())){
                       toastUtils?.show(context!!,"请输入委托人")
                       return@setOnClickListener
                   }else if(TextUtils.isEmpty(binding.btnOrderDhhm.text.toString())){
                       toastUtils?.show(context!!,"请输入委托人电话")
                       return@setOnClickListener
                   }else if(TextUtils.isEmpty(binding.btnOrderSdcard.text.toString())){
                       toastUtils?.show(context!!,"请输入委托人身份证")
                       return@setOnClickListener
                   }else if(TextUtils.isEmpty(binding.btnOrderStrlxdz.text.toString())){
                       toastUtils?.show(context!!,"请输入委托人联系地址")
                       return@setOnClickListener
                   }

               }
               // With 有, the payer name, payMethodId and the amount are required, in that order.
               if(TextUtils.isEmpty(binding.btnOrderYwdfkzm.text.toString())){
                   toastUtils?.show(context!!,"请选择有无代付款证明")
                   return@setOnClickListener
               }else if("有"==binding.btnOrderYwdfkzm.text.toString()){
                   if(TextUtils.isEmpty(binding.btnOrderDfr.text.toString())){
                       toastUtils?.show(context!!,"请输入代付人")
                       return@setOnClickListener
                   }else if(TextUtils.isEmpty(payMethodId)){
                       toastUtils?.show(context!!,"请选择付款方式")
                       return@setOnClickListener
                   }else if(TextUtils.isEmpty(binding.btnOrderDfje.text.toString())){
                       toastUtils?.show(context!!,"请输入代付金额")
                       return@setOnClickListener
                   }
               }
               // Reached only after every check above has passed.
               initAuthApi()
            }

        }
    }
    /**
     * Shows the progress helper, which only the response callback dismisses. It builds a top-level
     * order map, an a801 child map and an htPojo grandchild map, then serialises them with Gson
     * and posts the result as JSON. On success it opens the signing screen through resultLauncher.
     */
    private fun initAuthApi() {
        helper?.show(context)
        val params = HashMap<String,Any?>()
        params["C_ID"] = orderId
        params["C_PURCHASEWAY_DD_ID"] =purchaseWayId
        params["C_VOUCHERID"] = binding.edtOrderHtbh.text.toString()
        params["C_OWNER_PHONE"] = binding.edtOrderXsdh.text.toString()
        // Empty fee fields are sent as the string "0", and a filled field is sent as typed. For
        // example, a blank 服务费 gives "0" and 1200 gives "1200". Other text fields are sent as
        // typed, even when empty.
        params["B_SERVICEFEE"] = if(TextUtils.isEmpty(binding.edtOrderFwf.text.toString())) "0" else binding.edtOrderFwf.text.toString()
        params["B_BOUTIQUE_COST"] = if(TextUtils.isEmpty(binding.edtOrderPjk.text.toString())) "0" else binding.edtOrderPjk.text.toString()
        params["C_A70600_C_ID"] = brandId
        params["C_A49600_C_ID"] = motorId
        //a801
        val params_a801 = HashMap<String,Any?>()
        params_a801["C_ID"] = a801Id
        params_a801["B_KPJ"] = binding.edtOrderCkkpj.text.toString()
        // Type 0000 writes only the person keys. Every other type writes all seven company keys,
        // including fields whose rows are hidden, which are then sent as empty strings.
        if("A801_C_FP_TYPE_0000"==invoiceType){
            params_a801["C_FP_GR"] =  binding.btnOrderDwkpdw.text.toString()
            params_a801["C_FP_SFZ"] =  binding.btnOrderDwsh.text.toString()
        }else{
            params_a801["C_FP_COMPANY"] =  binding.btnOrderDwkpdw.text.toString()
            params_a801["C_FP_TAX"] =  binding.btnOrderDwsh.text.toString()
            params_a801["C_FP_PHONE"] =  binding.btnOrderDwlxdh.text.toString()
            params_a801["C_FP_ADDRESS"] =  binding.btnOrderDwlxdz.text.toString()
            params_a801["C_FP_BANK"] =  binding.btnOrderKhh.text.toString()
            params_a801["C_FP_ACCOUNT"] =  binding.btnOrderAccount.text.toString()
            params_a801["C_FP_EMAIL"] =  binding.btnOrderEmil.text.toString()
        }
        params_a801["C_FP_TYPE"] =  invoiceType
        // 有 maps to "1" and anything else, including empty text, maps to "0". initApi reverses
        // this with "1" to 有 and everything else to 无.
        params_a801["I_SFSQWT"] =  if("有"==binding.btnOrderYwsqwts.text.toString()) "1" else "0"
        // The 委托人 fields are sent whatever the 有/无 choice, as is their current text.
        params_a801["C_STR_NAME"] = binding.btnOrderStrxm.text.toString()
        params_a801["C_STR_PHONE"] = binding.btnOrderDhhm.text.toString()
        params_a801["C_STR_SFZ"] = binding.btnOrderSdcard.text.toString()
        params_a801["C_STR_ADDRESS"] = binding.btnOrderStrlxdz.text.toString()
        params_a801["I_SFDFK"] = if("有"==binding.btnOrderYwdfkzm.text.toString()) "1" else "0"
        params_a801["C_DFKFKR"] = binding.btnOrderDfr.text.toString()
        params_a801["C_DFKFS_DD_ID"] = payMethodId
        params_a801["B_DFKJE"] = binding.btnOrderDfje.text.toString()
        params_a801["C_SJR_NAME"] = binding.btnOrderSjr.text.toString()
        params_a801["C_SJR_PHONE"] = binding.btnOrderSjdh.text.toString()
        params_a801["I_GZD"] =  if("有"==binding.btnOrderYwtsqkgzs.text.toString()) "1" else "0"
        params_a801["C_INFORM_THE_SINGLE"] = binding.btnOrderTsqkgz.text.toString()
        // The htPojo map carries only the unit ID. Gson with default settings leaves out map
        // entries whose value is null, so a null htPojoId or a801Id is absent from the JSON rather
        // than sent as null.
        val params_a801_htPojo = HashMap<String,Any?>()
        params_a801_htPojo["C_FQFGSZT_ID"] =  htPojoId
        params_a801["htPojo"] =  params_a801_htPojo

        params["a801"] = params_a801
        params["C_ADDRESS"] = binding.btnOrderYjdz.text.toString()



        // OkHttp 3 form of RequestBody.create. Because the media type names no charset, the string
        // is encoded as UTF-8.
        val requestBody = RequestBody.create(
            MediaType.parse("application/json"),
            Gson().toJson(params)
        )

        ApiRequestManager.getInstance()
            .postRequest(getAuthApiService(), "http://203.0.113.10:70/prod-api/api/crm/a420/edit", requestBody,
                ResponseObserver(context!!, object : ResponseObserver.ResponseListener {
                    // On failure only the progress is dismissed and the form stays filled, so the
                    // user can tap commit again.
                    override fun onResponse(jsonObject: JSONObject, isSuccess: Boolean) {
                        helper?.dismiss()
                        if (isSuccess) {
                   val intent = Intent(context, OrderSignedByActivity::class.java)
              intent.putExtra("C_ID", orderId)
             intent.putExtra("C_TYPE_DD_ID","S103_C_TYPE_0000")
            // Passes the order ID and a fixed type code. Whatever the signing screen returns is
            // handled by launcherCallback.
            resultLauncher.launch(intent)
                        }
                    }
                }))
    }
    /**
     * Shows the progress helper and GETs the order by orderId. On success it parses data into
     * OrderListItemEntity, stores the IDs initAuthApi will send and fills every field.
     * getJSONObject throws if the response has no data object.
     */
    private fun initApi( ) {
        helper?.show(context)
        ApiRequestManager.getInstance()
            .getRequest(getAuthApiService(), "http://203.0.113.10:70/prod-api/api/crm/a420/info?C_ID="+orderId,
                ResponseObserver(
                    context!!,
                    object : ResponseObserver.ResponseListener {
                        override fun onResponse(jsonObject: JSONObject, isSuccess: Boolean) {
                            helper?.dismiss()
                            if (isSuccess) {
                                val dataJson = jsonObject.getJSONObject("data").toString()
                                val entity = JsonUtils.fromJsonObject(dataJson, OrderListItemEntity::class.java)
                                // The a801 reads use ?., so a response without a801 leaves these
                                // IDs null and the related inputs empty.
                                a801Id = entity.a801?.C_ID
                                purchaseWayId = entity.C_PURCHASEWAY_DD_ID
                                binding.btnOrderGclx.text = entity.C_PURCHASEWAY_DD_NAME
                                htPojoId = entity.a801?.htPojo?.C_FQFGSZT_ID
                                binding.btnOrderKpdw.text = entity.a801?.htPojo?.C_FQFGSZT_NAME
                                binding.edtOrderHtbh.setText(entity.C_VOUCHERID)
                                binding.edtOrderCkkpj.setText(entity.a801?.B_KPJ)
                                binding.edtOrderFwf.setText(entity.B_SERVICEFEE)
                                binding.edtOrderPjk.setText(entity.B_BOUTIQUE_COST)
                                binding.btnOrderJfrq.text = entity.D_START_TIME
                                binding.edtOrderXsdh.setText(entity.C_OWNER_PHONE)
                                binding.btnOrderOdo.text = entity.B_A823GLS
                                brandId = entity.C_A70600_C_ID
                                binding.btnOrderBrand.text = entity.C_A70600_C_NAME
                                motorId = entity.C_A49600_C_ID
                                binding.btnOrderMotor.text = entity.C_A49600_C_NAME
                                // Exterior and interior colours are joined with a slash, and a
                                // missing part becomes empty. For example, exterior red with no
                                // interior shows "red/".
                                binding.btnOrderColor.text = String.format("%s/%s",if(TextUtils.isEmpty(entity.C_A823W_COLOR)) "" else entity.C_A823W_COLOR, if(TextUtils.isEmpty(entity.C_A823N_COLOR)) "" else entity.C_A823N_COLOR)
                                binding.btnOrderFdjqh.text = entity.C_GDSPR
                                binding.btnOrderVin.text = entity.C_VIN
                                //隐藏和显示内容
                              invoiceType = entity.a801?.C_FP_TYPE
                                // Overrides the loaded type with 0000 for this purchase way, which
                                // matches the invoice picker staying inactive for it.
                                if ("A42000_C_PURCHASEWAY_0001" == purchaseWayId) {
                                    invoiceType ="A801_C_FP_TYPE_0000"
                                }
                                //发票类型 A801_C_FP_TYPE
                                when(invoiceType){
                                    "A801_C_FP_TYPE_0000"->{
                                        // Labels the invoice-type button for the four known codes.
                                        // A null or unknown code leaves the button text as it was.
                                        binding.btnOrderKplx.text = "个人开票"
                                    }
                                    "A801_C_FP_TYPE_0001"->{
                                        binding.btnOrderKplx.text = "普通发票"
                                    }
                                    "A801_C_FP_TYPE_0002"->{
                                        binding.btnOrderKplx.text = "专用发票"
                                    }
                                    "A801_C_FP_TYPE_0003"->{
                                        binding.btnOrderKplx.text = "电子发票"
                                    }
                                }
                                // Shows the rows for the resolved type. For 0000 it also renames
                                // the two shared rows to 个人 and 身份证号, since those inputs carry the
                                // person's name and ID for this type.
                                when(invoiceType){
                                    "A801_C_FP_TYPE_0000"->{
                                        invoiceType = "A801_C_FP_TYPE_0000"
                                        binding.btnOrderKplx.text = "个人开票"
                                        (binding.btnOrderDwkpdw.parent as LinearLayout).visibility = View.VISIBLE
                                        (binding.btnOrderDwsh.parent as LinearLayout).visibility = View.VISIBLE
                                       ((binding.btnOrderDwkpdw.parent as LinearLayout).getChildAt(0) as TextView).text = "个人"
                                        ((binding.btnOrderDwsh.parent as LinearLayout).getChildAt(0) as TextView).text = "身份证号"
                                    }
                                    "A801_C_FP_TYPE_0001"->{
                                        (binding.btnOrderDwkpdw.parent as LinearLayout).visibility = View.VISIBLE
                                        (binding.btnOrderDwsh.parent as LinearLayout).visibility = View.VISIBLE
                                    }
                                    "A801_C_FP_TYPE_0002"->{
                                        (binding.btnOrderDwkpdw.parent as LinearLayout).visibility = View.VISIBLE
                                        (binding.btnOrderDwsh.parent as LinearLayout).visibility = View.VISIBLE
                                        (binding.btnOrderDwlxdh.parent as LinearLayout).visibility = View.VISIBLE
                                        (binding.btnOrderDwlxdz.parent as LinearLayout).visibility = View.VISIBLE
                                        (binding.btnOrderKhh.parent as LinearLayout).visibility = View.VISIBLE
                                        (binding.btnOrderAccount.parent as LinearLayout).visibility = View.VISIBLE
                                    }
                                    "A801_C_FP_TYPE_0003"->{
                                        (binding.btnOrderDwkpdw.parent as LinearLayout).visibility = View.VISIBLE
                                        (binding.btnOrderDwsh.parent as LinearLayout).visibility = View.VISIBLE
                                        (binding.btnOrderDwlxdh.parent as LinearLayout).visibility = View.VISIBLE
                                        (binding.btnOrderDwlxdz.parent as LinearLayout).visibility = View.VISIBLE
                                        (binding.btnOrderKhh.parent as LinearLayout).visibility = View.VISIBLE
                                        (binding.btnOrderAccount.parent as LinearLayout).visibility = View.VISIBLE
                                        (binding.btnOrderEmil.parent as LinearLayout).visibility = View.VISIBLE
                                    }
                                }
                                // Fills the shared inputs from either the person keys or the
                                // company keys, using the same split initAuthApi uses when
                                // writing.
                                if("A801_C_FP_TYPE_0000" == invoiceType){
                                    binding.btnOrderDwkpdw.setText(entity.a801?.C_FP_GR)
                                    binding.btnOrderDwsh.setText(entity.a801?.C_FP_SFZ)
                                }else{
                                    binding.btnOrderDwkpdw.setText(entity.a801?.C_FP_COMPANY)
                                    binding.btnOrderDwsh.setText(entity.a801?.C_FP_TAX)
                                    binding.btnOrderDwlxdh.setText(entity.a801?.C_FP_PHONE)
                                    binding.btnOrderDwlxdz.setText(entity.a801?.C_FP_ADDRESS)
                                    binding.btnOrderKhh.setText(entity.a801?.C_FP_BANK)
                                    binding.btnOrderAccount.setText(entity.a801?.C_FP_ACCOUNT)
                                    binding.btnOrderEmil.setText(entity.a801?.C_FP_EMAIL)
                                }
                                // Converts the stored "1" flag to 有 and anything else to 无, then
                                // sets the block visibility from that text using the picker's
                                // rule.
                                binding.btnOrderYwsqwts.setText( if("1"==entity.a801?.I_SFSQWT) "有" else "无")
                                if("无"==binding.btnOrderYwsqwts.text.toString()){
                                    ((binding.btnOrderStrxm.parent as LinearLayout).parent as LinearLayout).visibility = View.GONE
                                }else{
                                    ((binding.btnOrderStrxm.parent as LinearLayout).parent as LinearLayout).visibility = View.VISIBLE
                                }
                                binding.btnOrderStrxm.setText(entity.a801?.C_STR_NAME)
                                binding.btnOrderDhhm.setText(entity.a801?.C_STR_PHONE)
                                binding.btnOrderSdcard.setText(entity.a801?.C_STR_SFZ)
                                binding.btnOrderStrlxdz.setText(entity.a801?.C_STR_ADDRESS)
                                binding.btnOrderYwdfkzm.setText( if("1"==entity.a801?.I_SFDFK) "有" else "无")
                                if("无"==binding.btnOrderYwdfkzm.text.toString()){
                                    ((binding.btnOrderDfr.parent as LinearLayout).parent as LinearLayout).visibility = View.GONE
                                }else{
                                    ((binding.btnOrderDfr.parent as LinearLayout).parent as LinearLayout).visibility = View.VISIBLE
                                }
                                binding.btnOrderDfr.setText(entity.a801?.C_DFKFKR)
                                // Restores the ID along with the shown name, so an untouched 付款方式
                                // picker still passes the submit check.
                                payMethodId = entity.a801?.C_DFKFS_DD_ID
                                binding.btnOrderFkfs.setText(entity.a801?.C_DFKFS_DD_NAME)
                                binding.btnOrderDfje.setText(entity.a801?.B_DFKJE)
                                // Only the text is set here. initAuthApi turns it back into I_GZD.
                                binding.btnOrderYwtsqkgzs.setText( if("1"==entity.a801?.I_GZD) "有" else "无")
                                binding.btnOrderSjr.setText(entity.a801?.C_SJR_NAME)
                                binding.btnOrderSjdh.setText(entity.a801?.C_SJR_PHONE)
                                binding.btnOrderYjdz.setText(entity.C_ADDRESS)
                                binding.btnOrderTsqkgz.setText(entity.a801?.C_INFORM_THE_SINGLE)


                            }
                        }
                    }
                ))

    }
    //回调

    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    /**
     * Created with the activity so it exists when initListener registers it. Only result code 0xb0
     * is handled; any other code, including a cancel, leaves contractUrl unchanged.
     */
    private val launcherCallback = ActivityResultCallback<ActivityResult> { result ->
        if (result.resultCode == 0xb0) {
            //获取文件地址
            contractUrl = result.data?.getStringExtra("url")
            // The view-file row is revealed only for a non-empty url extra and is never hidden
            // again afterwards.
            if(!TextUtils.isEmpty(contractUrl)) {
                (binding.btnOrderCkwj.parent as LinearLayout).visibility = View.VISIBLE
            }
        }
    }
    //开票单位

    private fun showDictPicker(type:String,button: Button) {
        // Fetches the list from the server on every tap, without the progress helper. An empty
        // list shows a toast and returns before any dialog opens.
        ApiRequestManager.getInstance()
            .getRequest(getAuthApiService(), "http://203.0.113.10:70/prod-api/api/masterdata/a800/list?C_TYPE_DD_ID="+type,
                ResponseObserver(
                    context!!,
                    object : ResponseObserver.ResponseListener {
                        override fun onResponse(jsonObject: JSONObject, isSuccess: Boolean) {
                            if (isSuccess) {
                                val dataJsonObj = jsonObject.getJSONObject("data")
                                // The entries are parsed from the string under data.list into
                                // ThirdPartyBean objects.
                                val list = JsonUtils.fromJsonList(dataJsonObj.getString("list"), ThirdPartyBean::class.java)
                                if(list.isEmpty()){
                                    toastUtils?.show(context!!,"没有获取到数据")
                                    return
                                }
                         SelectDialog(context!!, list, button, object : SelectDialog.SelectListener {
                             override fun onSelected(isSuccess: Boolean, returnId: String) {
                               if(isSuccess){
                                   // Only type A80000_C_TYPE_0007 stores the chosen ID, in
                                   // htPojoId, which the submit checks and sends in htPojo. Any
                                   // other type opens the dialog but keeps no ID.
                                   when(type){
                                       "A80000_C_TYPE_0007"->{
                                           htPojoId = returnId
                                       }
                                   }

                               }
                              }
                        }).show()
                 }
            }
        }))

    }

}
