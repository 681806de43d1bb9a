/*
 * Shows the order form for one customer order, fills it from the server, lets the user change
 * dictionary choices, prices and attachments, and posts the result back. initView reads the launch
 * extras and calls loadOrderDetail, whose response sets orderEntity and runs initApi to copy each
 * stored value into the views and the matching ID fields. Pickers either write their choice
 * straight into an ID field or open a child screen; every child screen uses request code 8, and
 * onActivityResult tells the replies apart by result code. onSubmitClick checks the fields against
 * the stored requiredCode list, submitOrder posts them, and an optional follow-up call,
 * submitCysd, binds a car source before the screen closes with result code 8. The selected order
 * type ID decides which rows updateFieldVisibility shows and which values submitOrder sends.
 */
package com.zentafen.mcr_s5.activity.factory.order

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.binding.OrderAddBinding
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.activity.car.BrandListActivity
import com.zentafen.mcr_s5.activity.carsource.CarSourceListActivity
import com.zentafen.mcr_s5.activity.hotRod.AutoListActivity
import com.zentafen.mcr_s5.activity.module.ChooseStaffNewActivity
import com.zentafen.mcr_s5.bean.A801Bean
import com.zentafen.mcr_s5.bean.CustomerListItemEntity
import com.zentafen.mcr_s5.bean.MarketEntity
import com.zentafen.mcr_s5.bean.OrderListItemEntity
import com.zentafen.mcr_s5.bean.ThirdPartyBean
import com.zentafen.mcr_s5.bean.UploadImage
import com.zentafen.mcr_s5.bean.hotRod.QuotationInfoBean
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.custom.ButtonDialog
import com.zentafen.mcr_s5.custom.DateWheelDialog
import com.zentafen.mcr_s5.custom.EditTextWatcher
import com.zentafen.mcr_s5.custom.OptionListDialog
import com.zentafen.mcr_s5.custom.PictureUploadView
import com.zentafen.mcr_s5.custom.SelectDialog
import com.zentafen.mcr_s5.custom.CityPickerDialog
import com.zentafen.mcr_s5.utils.CalendarUtils
import com.zentafen.mcr_s5.utils.ChooseImageUtils
import com.zentafen.mcr_s5.utils.JsonUtils
import com.zentafen.mcr_s5.utils.PermissionsUtil

import okhttp3.MediaType
import okhttp3.RequestBody

import org.json.JSONObject

/**
 * binding, context, helper, toastUtils, preferencesUtils, datadictDao, authApiService and the
 * other helpers used below are not declared in this class. They reach it through
 * BaseActivity<OrderAddBinding>.
 */
class FOrderAddActivity : BaseActivity<OrderAddBinding>() {

    /**
     * Read by the order-type, purchase-way and phone handlers when orderType is 0.
     */
    private var customerEntity: CustomerListItemEntity? = null
    /**
     * Holds the order parsed from the detail response. initApi copies it into the form, and the
     * type-change rules compare against its C_TYPE_DD_ID.
     */
    private var orderEntity: OrderListItemEntity? = null
    /**
     * Stays 0 unless the launch intent carries a "type" extra. A value of 1 switches the detail
     * endpoint, restores brand and model in initApi, lets the order-type picker refuse the
     * A42000_C_TYPE_0003 pick, and makes the phone handlers use the order instead of the customer.
     */
    private var orderType = 0

    /**
     * Comes from the launch extras. It keys the detail request and is sent back as C_A42000_C_ID
     * on save.
     */
    private var orderId: String? = null
    private var s01400Id: String? = null
    /**
     * customerId and salesName come from the loaded order and are sent unchanged on save.
     * customerId is also handed to the quotation picker.
     */
    private var customerId: String? = null
    private var salesName: String? = null

    /**
     * Each of these ID fields holds the dictionary or record ID behind the text on its button.
     * submitOrder sends the IDs, not the button text, so any code that changes one must change the
     * other too.
     */
    private var clueSourceId: String? = null
    private var channelId: String? = null
    private var orderTypeId: String? = null
    private var purchaseWayId: String? = null
    private var paymentMethodId: String? = null
    /**
     * Set from the loaded order or from a pick of type A80000_C_TYPE_0004 in loadDictOptions.
     */
    var paymentAccountId: String? = null
    private var brandId: String? = null
    private var modelId: String? = null
    private var depositStatusId: String? = null
    private var industryId: String? = null
    /**
     * Filled from the loaded order's a801 block, from a car-source reply or from a pick of type
     * A80000_C_TYPE_0006. It is sent inside a801 only for types other than A42000_C_TYPE_0003.
     */
    var manufacturerId: String? = null
    /**
     * Set from the loaded order or from the staff picker reply (result code 40), and sent as
     * C_SHR_ROLEID.
     */
    private var handlerRoleId: String? = null
    /** 车源单选中ID */
    var selectedId: String? = null
    /** 车源状态ID */
    var pendingId: String? = null
    /** 报价单ID */
    private var quotationId: String? = null
    /**
     * Holds the channel options for the current clue source. loadMarketList refills it, and it
     * stays empty until a source is chosen; onMarketClick refuses to open a picker while it is
     * empty.
     */
    private val marketList = ArrayList<MarketEntity>()
    /**
     * initApi and submitOrder both dereference this with !!, so it must be created before the
     * detail response arrives.
     */
    private var imageUploader: PictureUploadView? = null
    /**
     * Each successful loadQuotations response replaces this list rather than appending to it.
     */
    private var quotationList: MutableList<QuotationInfoBean> = ArrayList()
    /**
     * Returns orderType. onOrderTypeClick uses it to decide which type-change rule applies.
     */
    fun initAuthApi(): Int {
        return orderType
    }
    /**
     * Copies orderEntity into the form and the ID fields. It runs only from the detail response,
     * so orderEntity is set, but any of its fields may be null.
     */
    fun initApi() {
        customerId = orderEntity?.C_A41500_C_ID
        salesName = orderEntity?.C_OWNER_ROLENAME
        // 客户头像显示
        if (TextUtils.isEmpty(orderEntity?.C_HEADIMGURL)) {
            if (!TextUtils.isEmpty(orderEntity?.C_BUYNAME)){
                // With no avatar URL, the first character of the buyer name stands in for the
                // picture; for example, a name starting with "W" shows "W". With a URL, Glide
                // loads the image with 10 px rounded corners.
                binding?.orderAddTxtText?.visibility = View.VISIBLE
                binding?.orderAddTxtText?.text = orderEntity?.C_BUYNAME?.substring(0, 1)
            }
        } else Glide.with(context!!).load(orderEntity?.C_HEADIMGURL)
            .placeholder(R.drawable.placeholder)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(10)))
            .into(binding?.orderAddHeadImage!!)
        binding?.orderAddSexImage?.setImageResource(ChooseImageUtils.returnSex(orderEntity?.C_SEX_DD_NAME))
        binding?.orderAddCustomerNameText?.text = orderEntity?.C_BUYNAME
        binding?.orderAddPhoneEdit?.setText(orderEntity?.C_PHONE)
        // 字典项
        clueSourceId = orderEntity?.C_CLUESOURCE_DD_ID
        binding?.moduleOrderAddSourceButton?.text = orderEntity?.C_CLUESOURCE_DD_NAME
        channelId = orderEntity?.C_A41200_C_ID
        binding?.btnModuleOrderAddMark?.text = orderEntity?.C_A41200_C_NAME
        // Keeps only the text before the first space, which drops any time part after it. A null
        // value leaves the button empty.
        binding?.orderCreateTimeButton?.text = orderEntity?.D_ORDER_TIME?.split(" ")?.get(0)
        orderTypeId = orderEntity?.C_TYPE_DD_ID
        binding?.btnOrderType?.text = orderEntity?.C_TYPE_DD_NAME
        purchaseWayId = orderEntity?.C_PURCHASEWAY_DD_ID
        binding?.btnOrderGctype?.text = orderEntity?.C_PURCHASEWAY_DD_NAME
        binding?.edtOrderDj?.setText(orderEntity?.B_DEPOSIT)
        paymentMethodId = orderEntity?.C_SKFS_DD_ID
        binding?.btnOrderMoneyType?.text = orderEntity?.C_SKFS_DD_NAME
        paymentAccountId = orderEntity?.C_A800SKZH_C_ID
        binding?.btnSkAccount?.text = orderEntity?.C_A800SKZH_C_NAME
        depositStatusId = orderEntity?.C_XDSPR
        binding?.btnDeposit?.text = orderEntity?.C_XDSPR_NAME
        // orderType 为 1 时回显品牌车型
        if (1 == orderType) {
            // For other order types, brandId and modelId keep the values read from the launch
            // extras in initView.
            brandId = orderEntity?.C_A70600_C_ID
            modelId = orderEntity?.C_A49600_C_ID
            binding?.btnBrand?.text = orderEntity?.C_A49600_C_NAME
        }
        // The manufacturer and the invoice price (B_KPJ) come from the nested a801 object. A null
        // a801 leaves both empty.
        manufacturerId = orderEntity?.a801?.C_A80000CJ_C_ID
        binding?.btnOrderAddIndustry?.text = orderEntity?.a801?.C_A80000CJ_C_NAME
        // 交付时间等
        binding?.edtOrderAddOnTheCard?.text = orderEntity?.C_SPD
        binding?.btnOrderAddStartTime?.text = orderEntity?.D_START_TIME
        binding?.addOrderKpPriceEdit?.setText(orderEntity?.a801?.B_KPJ)
        // 补充价格
        binding?.edtOrderAddCarMoney?.setText(orderEntity?.B_GUIDEPRICE)
        binding?.qbpriceEdit?.setText(orderEntity?.B_CASHDISCOUNT)
        // The goods amount shows the cash-discount value for type A42000_C_TYPE_0003 and the guide
        // price otherwise. This matches the qbpriceEdit watcher in initData, which also copies
        // only for that type.
        if ("A42000_C_TYPE_0003" == orderEntity?.C_TYPE_DD_ID) {
            binding?.orderAddGoodsNeedMoneyText?.text =
                orderEntity?.B_CASHDISCOUNT
        } else {
            binding?.orderAddGoodsNeedMoneyText?.text =
                orderEntity?.B_GUIDEPRICE
        }
        binding?.addOrderInsuranceEdit?.setText(orderEntity?.B_INSURANCEFEE)
        binding?.jrWarrantyPriceEdit?.setText(orderEntity?.B_FINANCIALFEE)
        binding?.addOrderCardPriceEdit?.setText(orderEntity?.B_LICENCEFEE)
        binding?.jcInsuranceEdit?.setText(orderEntity?.B_DECORATEFEE)
        binding?.serverCardPriceEdit?.setText(orderEntity?.B_SERVICEFEE)
        binding?.serverPjkEdit?.setText(orderEntity?.B_BOUTIQUE_COST)
        // The total is computed only after the six fee fields above are filled, so it reflects the
        // loaded amounts rather than empty fields.
        binding?.addOrderOtherText?.text = getTotalFees().toString()
        binding?.gzInsuranceEdit?.setText(orderEntity?.B_PURCHASETAX)
        binding?.edtOrderAddGoodsRemark?.setText(orderEntity?.C_ALLOCATION)
        binding?.edtOrderAddVinCode?.setText(orderEntity?.C_VIN)
        binding?.tvAddOrderFdj?.setText(orderEntity?.C_GDSPR)
        binding?.edtOrderAddGoodsBilling?.setText(orderEntity?.C_BILLING)
        industryId = orderEntity?.C_INDUSTRY_DD_ID
        binding?.orderAddHangyButton?.text = orderEntity?.C_INDUSTRY_DD_NAME
        binding?.tvAddOrderAddress?.setText(orderEntity?.C_ADDRESS)
        binding?.orderOverTimeButton?.text = orderEntity?.D_SEND_TIME
        handlerRoleId = orderEntity?.C_SHR_ROLEID
        binding?.btnOrderOverName?.text = orderEntity?.C_SHR_ROLENAME
        binding?.orderShsjTimeButton?.text = orderEntity?.D_SHSJ_TIME
        binding?.orderRemarkView?.setText(orderEntity?.X_REMARK)
        binding?.orderKhhxEdit?.setText(orderEntity?.X_BILLINGPICURL)
        quotationId = orderEntity?.C_A41900_C_ID
        binding?.orderQuotationButton?.text = orderEntity?.C_A41900_C_ID
        val urls = ArrayList<String>()
        // Collects one URL per attached file and turns a null URL into an empty string. A null
        // fileList gives an empty list, which setPictures still receives.
        for (i in 0 until (orderEntity?.fileList?.size ?: 0)) {
            urls.add(orderEntity?.fileList!![i].url ?: "")
        }
        imageUploader!!.setPictures(urls)

        // A null type ID falls back to an empty string, which selects the layout for types other
        // than A42000_C_TYPE_0003.
        updateFieldVisibility(orderTypeId ?: "")
        // Quotation lines are fetched only for type A42000_C_TYPE_0003, keyed by the order's
        // C_A41900_C_ID.
        if ("A42000_C_TYPE_0003" == orderEntity?.C_TYPE_DD_ID) {
            loadQuotations(orderEntity?.C_A41900_C_ID ?: "")
        }
    }
    /**
     * Wires every click handler and text watcher. The watchers keep the goods amount and the fee
     * total in step with what the user types.
     */
    override fun initData() {
        binding?.orderAddCallPhoneImage?.setOnClickListener({ v -> onCallPhoneClick(v) })
        binding?.orderAddSmsImage?.setOnClickListener({ v -> onPhoneCallClick(v) })
        binding?.moduleOrderAddSourceButton?.setOnClickListener({ v ->
            onClueSourceClick(
                v
            )
        })
        binding?.btnModuleOrderAddMark?.setOnClickListener({ v ->
            onMarketClick(
                v
            )
        })
        binding?.bdCarsourceButton?.setOnClickListener({ v ->
            onCarSourceClick(
                v
            )
        })
        binding?.orderCreateTimeButton?.setOnClickListener({ v ->
            onAmountDialogClick(
                v
            )
        })
        binding?.btnOrderType?.setOnClickListener({ v -> onOrderTypeClick(v) })
        binding?.orderQuotationButton?.setOnClickListener({ v ->
            onAutoListClick(
                v
            )
        })
        binding?.btnOrderGctype?.setOnClickListener({ v -> onPurchaseWayClick(v) })
        binding?.btnOrderMoneyType?.setOnClickListener({ v ->
            onPaymentMethodClick(
                v
            )
        })
        binding?.btnSkAccount?.setOnClickListener({ v -> onSkAccountClick(v) })
        binding?.btnDeposit?.setOnClickListener({ v -> onDjTypeClick(v) })
        binding?.btnOrderOverName?.setOnClickListener({ v ->
            onChooseStaffClick(
                v
            )
        })
        binding?.edtOrderAddOnTheCard?.setOnClickListener({ v ->
            onOnTheCardClick(
                v
            )
        })
        binding?.btnOrderAddIndustry?.setOnClickListener({ v ->
            onManufacturerClick(
                v
            )
        })
        binding?.btnOrderAddStartTime?.setOnClickListener({ v ->
            onPriceDialogClick(
                v
            )
        })
        binding?.btnBrand?.setOnClickListener({ v -> onBrandListClick(v) })
        binding?.orderAddHaveButton?.setOnClickListener({ v -> onBrandClick(v) })
        // Every edit of the car price rewrites the goods amount as ￥ followed by the raw text, for
        // any order type. For example, typing 95000 shows ￥95000.
        binding?.edtOrderAddCarMoney?.addTextChangedListener(EditTextWatcher(object : EditTextWatcher.OnTextChangedListener {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding?.orderAddGoodsNeedMoneyText?.text =
                    String.format("￥%s", s.toString())
            }
        }))
        // 全包价
        binding?.qbpriceEdit?.addTextChangedListener(EditTextWatcher(object : EditTextWatcher.OnTextChangedListener {
            // Unlike the car-price watcher, this one updates the goods amount only when the loaded
            // order is of type A42000_C_TYPE_0003. It checks orderEntity, not the currently
            // selected orderTypeId.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if ("A42000_C_TYPE_0003" == orderEntity?.C_TYPE_DD_ID) {
                    binding?.orderAddGoodsNeedMoneyText?.text = String.format("￥%s", s.toString())
                }
            }
        }))
        // 金额
        binding?.addOrderInsuranceEdit?.addTextChangedListener(EditTextWatcher(object : EditTextWatcher.OnTextChangedListener {
            // Each of the six fee watchers recomputes the whole total through getTotalFees instead
            // of adding the change. Pasting, clearing or retyping any amount therefore gives the
            // same result.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding?.addOrderOtherText?.text = getTotalFees().toString()
            }
        }))
        binding?.jrWarrantyPriceEdit?.addTextChangedListener(EditTextWatcher(object : EditTextWatcher.OnTextChangedListener {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding?.addOrderOtherText?.text = getTotalFees().toString()
            }
        }))
        binding?.addOrderCardPriceEdit?.addTextChangedListener(EditTextWatcher(object : EditTextWatcher.OnTextChangedListener {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding?.addOrderOtherText?.text = getTotalFees().toString()
            }
        }))
        binding?.jcInsuranceEdit?.addTextChangedListener(EditTextWatcher(object : EditTextWatcher.OnTextChangedListener {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding?.addOrderOtherText?.text = getTotalFees().toString()
            }
        }))
        binding?.serverCardPriceEdit?.addTextChangedListener(EditTextWatcher(object : EditTextWatcher.OnTextChangedListener {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding?.addOrderOtherText?.text = getTotalFees().toString()
            }
        }))
        binding?.serverPjkEdit?.addTextChangedListener(EditTextWatcher(object : EditTextWatcher.OnTextChangedListener {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding?.addOrderOtherText?.text = getTotalFees().toString()
            }
        }))

        binding?.orderAddHangyButton?.setOnClickListener({ v ->
            onIndustryClick(
                v
            )
        })
        // Submitting always goes through the checks in onSubmitClick; submitOrder is reached only
        // when every check passes.
        binding?.orderAddGoodsOrderButton?.setOnClickListener({ v ->
            onSubmitClick(
                v
            )
        })
    }
    /**
     * Marks the labels and required fields once. Each row is reached by casting a field's parent
     * to LinearLayout and taking child 0 as the label, so every label must stay the first child of
     * its row.
     */
    override fun initListener() {

        val moduleOrderAddSourceLayout =
            binding?.moduleOrderAddSourceButton?.parent as LinearLayout
        highlightLastChar(moduleOrderAddSourceLayout.getChildAt(0) as TextView)
        val moduleOrderAddMarkLayout = binding?.btnModuleOrderAddMark?.parent as LinearLayout
        highlightLastChar(moduleOrderAddMarkLayout.getChildAt(0) as TextView)
        val orderCreateTimeLayout = binding?.orderCreateTimeButton?.parent as LinearLayout
        highlightLastChar(orderCreateTimeLayout.getChildAt(0) as TextView)
        // Each field is paired with the requiredCode key that onSubmitClick checks for it; for
        // example, a420_C_VIN goes with the VIN field. Keep both places in step when adding or
        // renaming a field.
        markRequiredField(binding?.btnOrderType!!, "a420_C_TYPE_DD_ID")
        markRequiredField(binding?.btnOrderGctype!!, "a420_C_PURCHASEWAY_DD_ID")
        markRequiredField(binding?.edtOrderDj!!, "a420_B_DEPOSIT")
        markRequiredField(binding?.btnOrderMoneyType!!, "a420_C_SKFS_DD_ID")
        markRequiredField(binding?.btnOrderOverName!!, "a420_C_SHR_ROLEID")
        markRequiredField(binding?.btnDeposit!!, "a420_C_XDSPR")
        markRequiredField(binding?.edtOrderAddVinCode!!, "a420_C_VIN")
        markRequiredField(binding?.tvAddOrderFdj!!, "a420_C_GDSPR")
        markRequiredField(binding?.btnBrand!!, "a420_C_A70600_C_ID")
        markRequiredField(binding?.edtOrderAddGoodsRemark!!, "a420_C_ALLOCATION")
        markRequiredField(binding?.btnOrderAddIndustry!!, "a801_C_A80000CJ_C_ID")
        markRequiredField(binding?.btnOrderAddStartTime!!, "a420_D_START_TIME")
        markRequiredField(binding?.edtOrderAddCarMoney!!, "a420_B_GUIDEPRICE")
        markRequiredField(binding?.edtOrderAddGoodsBilling!!, "a420_C_BILLING")
        markRequiredField(binding?.tvAddOrderAddress!!, "a420_C_ADDRESS")
    }
    override fun initView() {
        // Built on the ll_upload_root container before loadOrderDetail runs, because the response
        // handler uses it.
        imageUploader = PictureUploadView(context!!, findViewById(R.id.ll_upload_root))
        // Keeps the current 0 when the extra is missing.
        orderType = intent.getIntExtra("type", orderType)
        binding?.titleBinding?.title?.setText("")
        binding?.orderCreateTimeButton?.text = CalendarUtils.getTodayDate()
        // Defaults the type to A42000_C_TYPE_0000, shown as 新车, and the order date to today.
        // initApi overwrites both once the order loads, and a null value in the loaded order
        // leaves the ID null.
        orderTypeId = "A42000_C_TYPE_0000"
        binding?.btnOrderType?.setText("新车")
        orderId = intent.getStringExtra("orderId")
        s01400Id = intent.getStringExtra("C_S01400_C_ID")
        // Brand and model from the extras only survive when orderType is not 1. For orderType 1,
        // initApi replaces them with the loaded values.
        brandId = intent.getStringExtra("A706ID")
        modelId = intent.getStringExtra("A496ID")
        binding?.btnBrand?.setText(intent.getStringExtra("A496NAME"))
        binding?.titleBinding?.title?.setText(R.string.home_order)
        // The activityLine view is passed to viewUtils.setEnable only when orderType is 1.
        if (1 == orderType) viewUtils!!.setEnable(binding?.activityLine)
        loadOrderDetail()
    }

    /**
     * 加载订单详情
     */
    private fun loadOrderDetail() {
        // orderType 1 reads from the f014 info path, and any other value reads from the a420 info
        // path; both are keyed by orderId. A failed response (flag false) leaves the form with the
        // defaults set in initView.
        var url = if (1 == orderType) {
            "http://203.0.113.10:70/prod-api/api/crm/f014/info" + "?C_ID=" + orderId
        } else {
            "http://203.0.113.10:70/prod-api/api/crm/a420/info" + "?C_ID=" + orderId
        }
        ApiRequestManager.instance.getRequest(authApiService, url, ResponseObserver(
            context!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(msg: JSONObject, flag: Boolean) {
                    if (flag) {
                        // The order sits under "data". It is parsed into orderEntity before
                        // initApi runs, because initApi reads only that field.
                        orderEntity = JsonUtils.fromJsonObject(
                            msg.getJSONObject("data").toString(), OrderListItemEntity::class.java)
                        initApi()
                    }
                }
            })
        )
    }

    /**
     * 显示报价单明细列表
     */
    private fun setupQuotationList() {
        // Builds a new adapter on each call, so a later load replaces the shown rows instead of
        // stacking them.
        val adapter = QuotationAdapter(R.layout.item_contracte_quotation_list, quotationList)
        binding?.quotationInfoList?.layoutManager = LinearLayoutManager(context)
        binding?.quotationInfoList?.adapter = adapter

        // Inflated against the list's parent so it gets matching layout params, but not attached,
        // because addHeaderView adds it to the adapter.
        val headerView = layoutInflater.inflate(
            R.layout.head_contracte_quotation_list,
            binding?.quotationInfoList?.parent as ViewGroup,
            false
        )
        adapter.addHeaderView(headerView)
    }
    override fun inflateBinding(): OrderAddBinding {
        return OrderAddBinding.inflate(layoutInflater)
    }
    /**
     * Every child screen here is started with request code 8, so the result code tells the replies
     * apart: 40 for staff, 132 for a car source, 152 for a brand or model, and 190 for a
     * quotation. Any other result code is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            8 -> when (resultCode) {
                40 -> {
                    handlerRoleId = data?.getStringExtra("USER_ID")
                    binding?.btnOrderOverName?.setText(data?.getStringExtra("content"))
                }

                132 -> {
                    // A car-source reply fills the car-source button, brand, model, model text,
                    // VIN and manufacturer in one step, overwriting anything typed before.
                    selectedId = data?.getStringExtra("C_ID")
                    binding?.bdCarsourceButton?.setText(data?.getStringExtra("C_VOUCHERID"))
                    brandId = data?.getStringExtra("C_A70600_C_ID")
                    modelId = data?.getStringExtra("C_A49600_C_ID")
                    binding?.btnBrand?.setText(data?.getStringExtra("C_A49600_C_NAME"))
                    binding?.edtOrderAddGoodsRemark?.setText(data?.getStringExtra("C_CAR_TYPE"))
                    binding?.edtOrderAddVinCode?.setText(data?.getStringExtra("C_VIN"))
                    manufacturerId = data?.getStringExtra("C_A80000CJ_C_ID")
                    binding?.btnOrderAddIndustry?.setText(data?.getStringExtra("C_A80000CJ_C_NAME"))
                }
                // The brand screen answers both brand pickers. When its "type" extra is 保有车型, only
                // the owned-model label changes; any other value replaces brandId, modelId and the
                // brand button.
                152 -> if ("保有车型" == data?.getStringExtra("type")) {
                    binding?.orderAddHaveButton?.setText(data?.getStringExtra("A496NAME"))
                } else {
                    brandId = data?.getStringExtra("A706ID")
                    modelId = data?.getStringExtra("A496ID")
                    binding?.btnBrand?.setText(data?.getStringExtra("A496NAME"))
                }

                190 -> {
                    // A quotation reply also copies its amount into qbpriceEdit, which fires that
                    // field's watcher.
                    quotationId = data?.getStringExtra("quotationId")
                    binding?.orderQuotationButton?.setText(data?.getStringExtra("quotationId"))
                    binding?.qbpriceEdit?.setText(data?.getStringExtra("amount"))
                }

                else -> {}
            }
        }
    }
    /**
     * 获取费用总和
     */
    private fun getTotalFees(): Double {
        // Each fee counts as 0.0 when it is empty or not a number, so the sum never fails on bad
        // input. For example, 1200, empty, "abc", 300.5, 0 and 50 give 1550.5, and all six empty
        // give 0.0.
        val b_KJF =
            if (TextUtils.isEmpty(binding?.addOrderInsuranceEdit?.text.toString())) 0.0 else binding?.addOrderInsuranceEdit?.text.toString()
                .toDoubleOrNull() ?: 0.0
        val b_JRFWF =
            if (TextUtils.isEmpty(binding?.jrWarrantyPriceEdit?.text.toString())) 0.0 else binding?.jrWarrantyPriceEdit?.text.toString()
                .toDoubleOrNull() ?: 0.0
        val b_ZZF =
            if (TextUtils.isEmpty(binding?.addOrderCardPriceEdit?.text.toString())) 0.0 else binding?.addOrderCardPriceEdit?.text.toString()
                .toDoubleOrNull() ?: 0.0
        val b_CZF =
            if (TextUtils.isEmpty(binding?.jcInsuranceEdit?.text.toString())) 0.0 else binding?.jcInsuranceEdit?.text.toString()
                .toDoubleOrNull() ?: 0.0
        val b_FWF =
            if (TextUtils.isEmpty(binding?.serverCardPriceEdit?.text.toString())) 0.0 else binding?.serverCardPriceEdit?.text.toString()
                .toDoubleOrNull() ?: 0.0
        val b_JG =
            if (TextUtils.isEmpty(binding?.serverPjkEdit?.text.toString())) 0.0 else binding?.serverPjkEdit?.text.toString()
                .toDoubleOrNull() ?: 0.0
        return b_KJF + b_JRFWF + b_ZZF + b_CZF + b_FWF + b_JG
    }

    /**
     * 提交保存订单
     */
    private fun submitOrder() {
        // The progress helper is shown here and dismissed in the response handler before the
        // success check.
        helper?.show(context)
        // 构建JSON参数
        val params: MutableMap<String, Any?> = HashMap()
        // The identity and ownership values come from the loaded order and the launch extras, not
        // from the form.
        params["C_A42000_C_ID"] = orderId
        params["C_SALESNAME"] = salesName
        params["C_S01400_C_ID"] = s01400Id
        params["C_A41500_C_ID"] = customerId
        // 基本信息
        params["C_BUYNAME"] = binding?.orderAddCustomerNameText?.text.toString()
        params["C_PHONE"] = binding?.orderAddPhoneEdit?.text.toString()
        val orderTime = binding?.orderCreateTimeButton?.text.toString()
        // An empty date is sent as null rather than an empty string. D_START_TIME below follows
        // the same rule.
        params["D_ORDER_TIME"] = if (TextUtils.isEmpty(orderTime)) null else orderTime

        params["B_DEPOSIT"] = binding?.edtOrderDj?.text.toString()
        params["C_CLUESOURCE_DD_ID"] = clueSourceId
        params["C_A41200_C_ID"] = channelId
        params["C_TYPE_DD_ID"] = orderTypeId
        params["C_A41900_C_ID"] = quotationId
        // 除了合同单
        if ("A42000_C_TYPE_0003" != orderTypeId) {
            // For type A42000_C_TYPE_0003, none of these keys are added at all. For other types,
            // an empty amount is sent as "0"; for example, an empty insurance field sends
            // B_INSURANCEFEE "0".
            params["C_PURCHASEWAY_DD_ID"] = purchaseWayId
            params["C_SPD"] = binding?.edtOrderAddOnTheCard?.text.toString()
            // 车价
            val carPrice= binding?.edtOrderAddCarMoney?.text.toString()
            params["B_GUIDEPRICE"] = if (TextUtils.isEmpty(carPrice)) "0" else carPrice
            // 保险费
            val bxfPrice= binding?.addOrderInsuranceEdit?.text.toString()
            params["B_INSURANCEFEE"] = if (TextUtils.isEmpty(bxfPrice)) "0" else bxfPrice
            // 金融服务费
            val fwfPrice=binding?.jrWarrantyPriceEdit?.text.toString()
            params["B_FINANCIALFEE"] = if (TextUtils.isEmpty(fwfPrice)) "0" else fwfPrice
            // 上牌费
            val spfPrice=binding?.addOrderCardPriceEdit?.text.toString()
            params["B_LICENCEFEE"] = if (TextUtils.isEmpty(spfPrice)) "0" else spfPrice
            // 车装饰
            val czsPrice=binding?.jcInsuranceEdit?.text.toString()
            params["B_DECORATEFEE"] = if (TextUtils.isEmpty(czsPrice)) "0" else czsPrice
            // 客户服务费
            val khfwPrice=binding?.serverCardPriceEdit?.text.toString()
            params["B_SERVICEFEE"] = if (TextUtils.isEmpty(khfwPrice)) "0" else khfwPrice
            // 购置税
            val gzfPrice=binding?.gzInsuranceEdit?.text.toString()
            params["B_PURCHASETAX"] =if (TextUtils.isEmpty(gzfPrice)) "0" else gzfPrice
        }
        // Payment, brand, model, account, deposit status and model text are sent for every type.
        // An unpicked ID goes out as whatever the field holds, which may be null or empty.
        params["C_SKFS_DD_ID"] = paymentMethodId
        params["C_A70600_C_ID"] = brandId
        params["C_A49600_C_ID"] = modelId
        params["C_A800SKZH_C_ID"] = paymentAccountId
        val jhsj = binding?.btnOrderAddStartTime?.text.toString()
        params["D_START_TIME"] = if (TextUtils.isEmpty(jhsj)) null else jhsj
        params["C_XDSPR"] = depositStatusId
        params["C_ALLOCATION"] = binding?.edtOrderAddGoodsRemark?.text.toString()
        // 补充-金额
        val qbjPrice=binding?.qbpriceEdit?.text.toString()
        // These two amounts are sent for every type, with empty text sent as "0".
        params["B_CASHDISCOUNT"] = if (TextUtils.isEmpty(qbjPrice)) "0" else qbjPrice
        val jgjPrice=binding?.serverPjkEdit?.text.toString()
        params["B_BOUTIQUE_COST"] = if (TextUtils.isEmpty(jgjPrice)) "0" else jgjPrice
        // 补充-配置
        params["C_VIN"] = binding?.edtOrderAddVinCode?.text.toString()
        params["C_GDSPR"] = binding?.tvAddOrderFdj?.text.toString()
        params["C_BILLING"] = binding?.edtOrderAddGoodsBilling?.text.toString()
        params["C_ADDRESS"] = binding?.tvAddOrderAddress?.text.toString()
        params["C_INDUSTRY_DD_ID"] = industryId
        params["C_SHR_ROLEID"] = handlerRoleId
        params["X_BILLINGPICURL"] = binding?.orderKhhxEdit?.text.toString()

        // 组装a801对象
        val a801 = A801Bean()
        // The a801 block always carries B_KPJ, with "0" when empty. It carries the manufacturer
        // only outside type A42000_C_TYPE_0003.
        val b_KPJ= binding?.addOrderKpPriceEdit?.text.toString()
        a801.B_KPJ = if (TextUtils.isEmpty(b_KPJ)) "0" else b_KPJ
        if ("A42000_C_TYPE_0003" != orderTypeId) {
            a801.C_A80000CJ_C_ID = manufacturerId
        }
        params["a801"] = a801

        // 图片
        val imgList: MutableList<UploadImage> = ArrayList()
        // Each uploaded path goes into saveUrl with url set to empty, keeping the order of
        // uploadedUrls.
        for (i in 0 until imageUploader!!.uploadedUrls.size) {
            val img = UploadImage()
            img.url=""
            img.saveUrl = imageUploader!!.uploadedUrls[i]
            imgList.add(img)
        }
        params["fileList"] = imgList

        // Gson serializes the whole map into one JSON body, so a801 becomes a nested object and
        // fileList a nested array.
        val body = RequestBody.create(MediaType.parse("application/json"), Gson().toJson(params))
        // Saving always posts to the f014 add path, whatever orderType is.
        ApiRequestManager.instance.postRequest(authApiService, "http://203.0.113.10:70/prod-api/api/crm/f014/add", body, ResponseObserver(
            context!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(msg: JSONObject, flag: Boolean) {
                    helper?.dismiss()
                    if (flag) {
                        // A car source is bound only when both a record and a status are set.
                        // After the user confirms, the new record's ID from "data" is passed to
                        // submitCysd, and the screen stays open until that call succeeds.
                        // Otherwise the screen closes at once with result code 8.
                        if (!TextUtils.isEmpty(selectedId) && !TextUtils.isEmpty(pendingId)) {
                            ButtonDialog(context!!, "是否绑定车源?", object : ButtonDialog.OnConfirmListener {
                                override fun onConfirm() {
                                    submitCysd(selectedId, pendingId, msg.getString("data"))
                                }
                            }).show()
                        } else {
                            finishWithResultCode(8)
                        }
                    }
                }
            })
        )
    }

    /**
     * 提交状态变更
     * @param id
     * @param status
     * @param cH_C_ID
     */
    fun submitCysd(id: String?, status: String?, cH_C_ID: String?) {
        // Binds car-source record id to order cH_C_ID with the given status; for example, deposit
        // type A42000_C_DJTYPE_0001 leads to status A82300_C_STATUS_0002. Only a successful reply
        // shows the toast and closes the screen with result code 8.
        val params: MutableMap<String, String?> = HashMap()
        params["C_A82300_C_ID"] = id
        params["C_A42000_C_ID"] = cH_C_ID
        params["C_CYSTATUS_DD_ID"] = status
        val body = RequestBody.create(MediaType.parse("application/json"), Gson().toJson(params))

        ApiRequestManager.instance.postRequest(authApiService, "http://203.0.113.10:70/prod-api/api/crm/a823/cysd", body, ResponseObserver(
            context!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(msg: JSONObject, flag: Boolean) {
                    if (flag) {
                        toastUtils?.show(context!!, "操作成功")
                        finishWithResultCode(8)
                    }
                }
            })
        )
    }

    // ==================== 监听器 ====================
    private fun onClueSourceClick(view: View?) {
        // The options come from the local dictionary by type code. Choosing a new source clears
        // the channel text and ID, so onSubmitClick rejects the form until a channel is picked
        // from the reloaded list.
        val data = datadictDao!!.query("C_TYPECODE", "A41300_C_CLUESOURCE")
        SelectDialog(context!!, data, (view as TextView), object : SelectDialog.SelectListener {
            override fun onSelected(success: Boolean, returnId: String) {
                if (success) {
                    clueSourceId = returnId
                    binding?.btnModuleOrderAddMark?.text = ""
                    channelId = ""
                    loadMarketList(clueSourceId ?: "")
                }
            }
        }).show()
    }

    /**
     * 渠道细分选择
     */
    private fun onMarketClick(view: View?) {
        // The list is empty when no source has been picked yet or when the last load for the
        // source returned nothing.
        if (marketList.isEmpty()) {
            toastUtils?.show(context!!, "未选择来源渠道，或此来源渠道暂无渠道细分")
        } else {
            SelectDialog(context!!, marketList, binding?.btnModuleOrderAddMark!!, object : SelectDialog.SelectListener {
                override fun onSelected(success: Boolean, returnId: String) {
                    if (success) {
                        channelId = returnId
                    }
                }
            }).show()
        }
    }
    /**
     * Replaces marketList only on a successful reply, reading from data.list. A failed request
     * therefore keeps the channels of the previous source.
     */
    fun loadMarketList(C_CLUESOURCE_DD_ID: String) {
        val url =
            "http://203.0.113.10:70/prod-api/api/masterdata/a412/list?C_CLUESOURCE_DD_ID=" + C_CLUESOURCE_DD_ID
        ApiRequestManager.instance.getRequest(authApiService, url, ResponseObserver(
            context!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(msg: JSONObject, flag: Boolean) {
                    if (flag) {
                        marketList.clear()
                        marketList.addAll(
                            JsonUtils.fromJsonList(msg.getJSONObject("data").getString("list"), MarketEntity::class.java)
                        )
                        if (marketList.size == 0) {
                            toastUtils?.show(context!!, "没有获取到数据")
                        }
                    }
                }
            }
        ))
    }
    /**
     * Fetches the options of one type from the server and opens the picker only when the list is
     * not empty. The chosen ID goes to paymentAccountId for A80000_C_TYPE_0004 and to
     * manufacturerId for A80000_C_TYPE_0006. For any other type, the returned ID is not stored.
     */
    fun loadDictOptions(dictType: String, button: Button) {
        val url =
            "http://203.0.113.10:70/prod-api/api/masterdata/a800/list?C_TYPE_DD_ID=" + dictType
        ApiRequestManager.instance.getRequest(authApiService, url, ResponseObserver(
            context!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(msg: JSONObject, flag: Boolean) {
                    if (flag) {
                        val data = msg.getJSONObject("data")
                        val items = JsonUtils.fromJsonList(data.getString("list"), ThirdPartyBean::class.java)
                        if (items.isEmpty()) {
                            toastUtils?.show(context!!, "没有获取到数据")
                            return
                        }
                        SelectDialog(context!!, items, button, object : SelectDialog.SelectListener {
                            override fun onSelected(success: Boolean, returnId: String) {
                                if (success) {
                                    if ("A80000_C_TYPE_0004" == dictType) {
                                        paymentAccountId = returnId
                                    } else if ("A80000_C_TYPE_0006" == dictType) {
                                        manufacturerId = returnId
                                    }
                                }
                            }
                        }).show()
                    }
                }
            }
        ))
    }
    /**
     * 选择车源
     */
    private fun onCarSourceClick(view: View?) {
        val intent = Intent()
        intent.putExtra("select", "select")
        // The reply is handled under result code 132 in onActivityResult.
        startActivityForResultIfPermitted(CarSourceListActivity::class.java, 8, intent)
    }

    /**
     * 下单时间选择
     */
    private fun onAmountDialogClick(view: View?) {
        // The dialog receives the button itself, and submitOrder later reads the order date back
        // from that button's text.
        val picker = DateWheelDialog(context!!, binding?.orderCreateTimeButton)
        picker.show()
    }

    /**
     * 订单类型选择
     */
    private fun onOrderTypeClick(view: View?) {
        // The type cannot be changed here once it is A42000_C_TYPE_0003. It also cannot be changed
        // when orderType is 0 and the customer's buy type is A41500_C_BUYTYPE_0003.
        if ("A42000_C_TYPE_0003" == orderTypeId) {
            return
        }
        if ((orderType == 0) && ("A41500_C_BUYTYPE_0003" == customerEntity?.C_BUYTYPE_DD_ID)) return
        val data = datadictDao!!.query("C_TYPECODE", "A42000_C_TYPE")
        SelectDialog(context!!, data, (view as TextView), object : SelectDialog.SelectListener {
            override fun onSelected(success: Boolean, returnId: String) {
                if (success) {
                    // A pick of A42000_C_TYPE_0003 is refused with a toast and a reset label in
                    // two cases: when orderType is 0 and the customer's buy type is not
                    // A41500_C_BUYTYPE_0003, or when orderType is 1 and the loaded order was not
                    // already of that type. orderTypeId keeps its old value in both cases.
                    if (initAuthApi() == 0 && "A42000_C_TYPE_0003" == returnId && "A41500_C_BUYTYPE_0003" != customerEntity?.C_BUYTYPE_DD_ID) {
                        binding?.btnOrderType?.text = "新车"
                        toastUtils?.show(context!!, "该客户类型不能选择改装升级")
                        return
                    }
                    if (initAuthApi() == 1 && "A42000_C_TYPE_0003" == returnId && "A42000_C_TYPE_0003" != orderEntity?.C_TYPE_DD_ID) {
                        binding?.btnOrderType?.text = orderEntity?.C_TYPE_DD_NAME
                        toastUtils?.show(context!!, "该订单类型不能选择改装升级")
                        return
                    }
                    orderTypeId = returnId
                    // An accepted pick switches the visible rows at once. This also changes which
                    // fields onSubmitClick checks and which values submitOrder sends.
                    updateFieldVisibility(orderTypeId ?: "")
                }
            }
        }).show()
    }

    /**
     * 报价单选择
     */
    private fun onAutoListClick(view: View?) {
        val intent = Intent(context, AutoListActivity::class.java)
        // Passes isSelect and customerId. The reply is handled under result code 190.
        intent.putExtra("isSelect", true)
        intent.putExtra("customerId", customerId)
        startActivityForResult(intent, 8)
    }

    /**
     * 购车方式选择
     */
    private fun onPurchaseWayClick(view: View?) {
        // Uses the same buy-type guard as onOrderTypeClick.
        if ((orderType == 0) && ("A41500_C_BUYTYPE_0003" == customerEntity?.C_BUYTYPE_DD_ID)) return
        val data = datadictDao!!.query("C_TYPECODE", "A42000_C_PURCHASEWAY")

        SelectDialog(context!!, data, (view as TextView), object : SelectDialog.SelectListener {
            override fun onSelected(success: Boolean, returnId: String) {
                if (success) purchaseWayId = returnId
            }
        }).show()
    }

    /**
     * 收款方式选择
     */
    private fun onPaymentMethodClick(view: View?) {
        val data = datadictDao!!.query("C_TYPECODE", "A42000_C_SKFS")
        SelectDialog(context!!, data, (view as TextView), object : SelectDialog.SelectListener {
            override fun onSelected(success: Boolean, returnId: String) {
                if (success) {
                    paymentMethodId = returnId
                }
            }
        }).show()
    }

    /**
     * 收款账户选择
     */
    private fun onSkAccountClick(view: View?) {
        // Uses the server list with type A80000_C_TYPE_0004 instead of the local dictionary, so
        // the pick lands in paymentAccountId.
        loadDictOptions("A80000_C_TYPE_0004", binding?.btnSkAccount!!)
    }

    /**
     * 定金类型选择
     */
    private fun onDjTypeClick(view: View?) {
        val data = datadictDao!!.query("C_TYPECODE", "A42000_C_DJTYPE")

        SelectDialog(context!!, data, (view as TextView), object : SelectDialog.SelectListener {
            override fun onSelected(success: Boolean, returnId: String) {
                if (success) {
                    depositStatusId = returnId
                    // Deposit types A42000_C_DJTYPE_0001 and 0002 show the car-source row and
                    // preset the status later sent by submitCysd (A82300_C_STATUS_0002 and 0003).
                    // Any other type hides the row and clears selectedId and pendingId, so no
                    // binding is offered after save.
                    if ("A42000_C_DJTYPE_0001" == returnId) {
                        (binding?.bdCarsourceButton?.parent as LinearLayout).visibility =
                            View.VISIBLE
                        pendingId = "A82300_C_STATUS_0002"
                    } else if ("A42000_C_DJTYPE_0002" == returnId) {
                        (binding?.bdCarsourceButton?.parent as LinearLayout).visibility =
                            View.VISIBLE
                        pendingId = "A82300_C_STATUS_0003"
                    } else {
                        selectedId = ""
                        pendingId = ""
                        (binding?.bdCarsourceButton?.parent as LinearLayout).visibility = View.GONE
                    }
                }
            }
        }).show()
    }

    /**
     * 收款人
     */
    private fun onChooseStaffClick(view: View?) {
        val intent = Intent(context, ChooseStaffNewActivity::class.java)
        // The reply comes back under result code 40 and sets handlerRoleId.
        intent.putExtra("typeName", "收款人")
        startActivityForResult(intent, 8)
    }

    /**
     * 上牌城市
     */
    private fun onOnTheCardClick(view: View?) {
        // The picker receives the plate-city field directly, and submitOrder reads C_SPD back from
        // its text.
        CityPickerDialog((context as Activity?)!!, binding?.edtOrderAddOnTheCard!!).show()
    }

    /**
     * 关联厂家
     */
    private fun onManufacturerClick(view: View?) {
        // Uses type A80000_C_TYPE_0006, so the pick lands in manufacturerId.
        loadDictOptions("A80000_C_TYPE_0006", binding?.btnOrderAddIndustry!!)
    }

    /**
     * 合同交车时间
     */
    private fun onPriceDialogClick(view: View?) {
        // As with the order date, the picked delivery time is read back from the button's text on
        // save, and empty text is sent as null.
        val picker = DateWheelDialog(context!!, binding?.btnOrderAddStartTime!!)
        picker.show()
    }

    /**
     * 品牌车型
     */
    private fun onBrandListClick(view: View?) {
        val intent = Intent(context, BrandListActivity::class.java)
        // Both brand pickers open the same screen. The "type" extra comes back in the reply and
        // decides which fields onActivityResult fills.
        intent.putExtra("type", "品牌车型")
        startActivityForResult(intent, 8)
    }

    /**
     * 保有车型
     */
    private fun onBrandClick(view: View?) {
        val intent = Intent(context, BrandListActivity::class.java)
        intent.putExtra("type", "保有车型")
        startActivityForResult(intent, 8)
    }

    /**
     * 所属行业
     */
    private fun onIndustryClick(view: View?) {
        // Local dictionary options for the industry; only industryId is stored here.
        val data = datadictDao!!.query("C_TYPECODE", "A41500_C_INDUSTRY")

        SelectDialog(context!!, data, (view as TextView), object : SelectDialog.SelectListener {
            override fun onSelected(success: Boolean, returnId: String) {
                if (success) {
                    industryId = returnId
                }
            }
        }).show()
    }

    /**
     * 提交保存
     */
    private fun onSubmitClick(view: View?) {
        // 基本信息
        if (TextUtils.isEmpty(clueSourceId)) {
            // Source and channel are always required. Every later check applies only when its key
            // is in the requiredCode list from preferences, and the first failing check shows its
            // toast and stops the submit.
            toastUtils?.show(context!!, "请选择来源")
            return
        } else if (TextUtils.isEmpty(channelId)) {
            toastUtils?.show(context!!, "请选择渠道")
            return
        } else if (preferencesUtils!!.getList("requiredCode").contains("a420_C_TYPE_DD_ID") && TextUtils.isEmpty(
                orderTypeId
            )
        ) {
            toastUtils?.show(context!!, "请选择订单类型")
            return
        }
        // The purchase-way, manufacturer and car-price checks are skipped for type
        // A42000_C_TYPE_0003, the same type for which updateFieldVisibility hides those rows.
        if (("A42000_C_TYPE_0003" != orderTypeId)) {
            if (preferencesUtils!!.getList("requiredCode").contains("a420_C_PURCHASEWAY_DD_ID") && TextUtils.isEmpty(
                    purchaseWayId
                )
            ) {
                toastUtils?.show(context!!, "请选择购车类型")
                return
            } else if (preferencesUtils!!.getList("requiredCode").contains("a801_C_A80000CJ_C_ID") && TextUtils.isEmpty(
                    manufacturerId
                )
            ) {
                toastUtils?.show(context!!, "请选择厂家")
                return
            } else if (preferencesUtils!!.getList("requiredCode").contains("a420_B_GUIDEPRICE")) {
                if (TextUtils.isEmpty(binding?.edtOrderAddCarMoney?.text.toString())) {
                    toastUtils?.show(context!!, "请输入车价")
                    return
                }
            }
        }
        // 配置信息
        if (preferencesUtils!!.getList("requiredCode").contains("a420_C_VIN")) {
            if (TextUtils.isEmpty(binding?.edtOrderAddVinCode?.text.toString())) {
                toastUtils?.show(context!!, "请输入车架号全号")
                return
            }
        }
        if (preferencesUtils!!.getList("requiredCode").contains("a420_C_GDSPR")) {
            if (TextUtils.isEmpty(binding?.tvAddOrderFdj?.text.toString())) {
                toastUtils?.show(context!!, "请输入发动机全号")
                return
            }
        }
        // The a420_C_A70600_C_ID key is met by a non-empty modelId.
        if (preferencesUtils!!.getList("requiredCode").contains("a420_C_A70600_C_ID") && TextUtils.isEmpty(
                modelId
            )
        ) {
            toastUtils?.show(context!!, "请选择品牌车型")
            return
        }
        if (preferencesUtils!!.getList("requiredCode").contains("a420_C_ALLOCATION")) {
            if (TextUtils.isEmpty(binding?.edtOrderAddGoodsRemark?.text.toString())) {
                toastUtils?.show(context!!, "请输入具体型号")
                return
            }
        }
        if (preferencesUtils!!.getList("requiredCode").contains("a420_D_START_TIME")) {
            if (TextUtils.isEmpty(binding?.btnOrderAddStartTime?.text.toString())) {
                toastUtils?.show(context!!, "请选择合同交车时间")
                return
            }
        }
        // The deposit, payment-method and deposit-status checks run only when orderType is 0. The
        // deposit-status check is also skipped for type A42000_C_TYPE_0003.
        if (orderType == 0) {
            if (preferencesUtils!!.getList("requiredCode").contains("a420_B_DEPOSIT")) {
                if (TextUtils.isEmpty(binding?.edtOrderDj?.text.toString())) {
                    toastUtils?.show(context!!, "请输入定金金额")
                    return
                }
            }
            if (preferencesUtils!!.getList("requiredCode").contains("a420_C_SKFS_DD_ID") && TextUtils.isEmpty(
                    paymentMethodId
                )
            ) {
                toastUtils?.show(context!!, "请选择收款方式")
                return
            } else if (preferencesUtils!!.getList("requiredCode").contains("a420_C_XDSPR") && ("A42000_C_TYPE_0003" != orderTypeId) && TextUtils.isEmpty(
                    depositStatusId
                )
            ) {
                toastUtils?.show(context!!, "请选择定金状态")
                return
            }
        }
        if (preferencesUtils!!.getList("requiredCode").contains("a420_C_BILLING")) {
            if (TextUtils.isEmpty(binding?.edtOrderAddGoodsBilling?.text.toString())) {
                toastUtils?.show(context!!, "请输入开票名称")
                return
            }
        }
        if (preferencesUtils!!.getList("requiredCode").contains("a420_C_ADDRESS")) {
            if (TextUtils.isEmpty(binding?.tvAddOrderAddress?.text.toString())) {
                toastUtils?.show(context!!, "请输入邮寄地址")
                return
            }
        }
        submitOrder()
    }

    /**
     * 拨打电话
     */
    private fun onCallPhoneClick(view: View?) {
        // Requests the call permission first, then shows the options dialog in the same call.
        PermissionsUtil().checkAndRequestPermissions(
            context as Activity,
            PermissionsUtil().CALL_PHONE,
            PermissionsUtil().callPhone
        )
        var phone = if (customerEntity != null) customerEntity?.C_PHONE else ""
        var cusId = if (customerEntity != null) customerEntity?.C_ID else ""
        var cusName = if (customerEntity != null) customerEntity?.C_NAME else ""
        // For orderType 1, the number, ID and name come from the loaded order instead of the
        // customer. With no source entity, each one is an empty string.
        if (orderType == 1) {
            phone = if (orderEntity != null) orderEntity?.C_PHONE else ""
            cusId = if (orderEntity != null) orderEntity?.C_ID else ""
            cusName = if (orderEntity != null) orderEntity?.C_BUYNAME else ""
        }
        val options = ArrayList<String>()
        options.add("手机拨打")
        // The second option appears only when the setThPush preference is true. Both options pass
        // the same object type code.
        if (preferencesUtils != null && preferencesUtils!!.getBoolean("setThPush")) {
            options.add("外呼宝拨打")
        }
        val finalPhone = phone
        val finalCusId = cusId
        val finalCusName = cusName
        OptionListDialog(context!!, options, object : OptionListDialog.OptionListener {
            override fun onOptionSelected(selectedOption: String?) {
                if (selectedOption == "手机拨打") callPhone(finalCusId, finalPhone, finalCusName, "A83100_C_OBJECTTYPE_0007")
                else if (selectedOption == "外呼宝拨打") pushCallInfo(finalCusId, finalPhone, finalCusName, "A83100_C_OBJECTTYPE_0007")
            }
        }).show()
    }

    /**
     * Sends an SMS to the customer's number, or to the order's number when orderType is 1. An
     * empty or null number stops with a toast.
     */
    private fun onPhoneCallClick(view: View?) {
        var phone = if (customerEntity != null) customerEntity?.C_PHONE else ""
        if (orderType == 1) phone = if (orderEntity != null) orderEntity?.C_PHONE else ""
        if (TextUtils.isEmpty(phone)) {
            toastUtils?.show(context!!, "电话号码为空")
            return
        }
        sendSms(phone ?: "")
    }

    /**
     * 报价单列表适配
     */
    private class QuotationAdapter(layoutResId: Int, data: MutableList<QuotationInfoBean>) :
        BaseQuickAdapter<QuotationInfoBean, BaseViewHolder>(layoutResId, data) {
        override fun convert(holder: BaseViewHolder, item: QuotationInfoBean) {
            // Items without an image show the placeholder with 5 px corners. Items with one are
            // center-cropped, and the decoded resource is cached on disk.
            if (TextUtils.isEmpty(item.imgfile)) {
                Glide.with(context).load(R.drawable.placeholder)
                    .placeholder(R.drawable.placeholder)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(5)))
                    .into(holder.getView<ImageView>(R.id.qi_image))
            } else {
                Glide.with(context).load(item.imgfile)
                    .placeholder(R.drawable.placeholder)
                    .apply(RequestOptions.centerCropTransform())
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)  // 缓存策略
                    .into(holder.getView<ImageView>(R.id.qi_image))
            }
            holder.setText(R.id.qi_product_name, item.productName)
            holder.setText(R.id.qi_category_name, item.skuValues)
            holder.setText(R.id.qi_number, item.num)
            holder.setText(R.id.qi_unit_price, item.price)
            holder.setText(R.id.qi_total_price, item.normPrice)
            // The remark joins up to three optional lines and skips empty parts. For example,
            // material code R1, no process text and remark "x" give "色号:R1\nx\n".
            val remark = java.lang.StringBuilder(
                if (TextUtils.isEmpty(item.materialCode)) "" else "色号:" + item.materialCode + "\n")
                .append(if (TextUtils.isEmpty(item.materialDesc)) "" else "工艺:" + item.materialDesc + "\n")
                .append(if (!TextUtils.isEmpty(item.remark)) item.remark + "\n" else "")
            holder.setText(R.id.qi_remark, remark)
        }
    }
    /**
     * 加载报价单明细
     */
    private fun loadQuotations(orderId: String) {
        // An empty ID skips the request and leaves the list unchanged. A successful reply replaces
        // quotationList with the parsed "data" array and rebuilds the list view.
        if (TextUtils.isEmpty(orderId)) return
        val url = "http://203.0.113.10:70/prod-api/api/crm/gcr/bjdmx_list?orderId=" + orderId
        ApiRequestManager.instance.getRequest(authApiService, url, ResponseObserver(
            context!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(msg: JSONObject, flag: Boolean) {
                    if (flag) {
                        quotationList = JsonUtils.fromJsonList(
                            msg.getString("data"), QuotationInfoBean::class.java)
                        setupQuotationList()
                    }
                }
            })
        )
    }
    /**
     * 根据订单类型切换字段显示
     */
    private fun updateFieldVisibility(orderTypeId: String) {
        // Each toggled row is found as the parent LinearLayout of its field. Type
        // A42000_C_TYPE_0003 shows the quotation row, hides the purchase, manufacturer,
        // plate-city, price, fee and deposit rows, and relabels the amount row 合同价. Any other
        // type, including an empty string, does the opposite and sets the labels to 全包价 and 车价.
        if ("A42000_C_TYPE_0003" == orderTypeId) {
            (binding?.orderQuotationButton?.parent as LinearLayout).visibility = View.VISIBLE

            (binding?.btnOrderGctype?.parent as LinearLayout).visibility = View.GONE
            (binding?.btnOrderAddIndustry?.parent as LinearLayout).visibility = View.GONE
            (binding?.edtOrderAddOnTheCard?.parent as LinearLayout).visibility = View.GONE
            (binding?.edtOrderAddCarMoney?.parent as LinearLayout).visibility = View.GONE
            (binding?.addOrderInsuranceEdit?.parent as LinearLayout).visibility = View.GONE
            (binding?.jrWarrantyPriceEdit?.parent as LinearLayout).visibility = View.GONE
            (binding?.addOrderCardPriceEdit?.parent as LinearLayout).visibility = View.GONE
            (binding?.jcInsuranceEdit?.parent as LinearLayout).visibility = View.GONE
            (binding?.serverCardPriceEdit?.parent as LinearLayout).visibility = View.GONE
            (binding?.gzInsuranceEdit?.parent as LinearLayout).visibility = View.GONE
            (binding?.btnDeposit?.parent as LinearLayout).visibility = View.GONE

            val qbPriceLayout = binding?.qbpriceEdit?.parent as LinearLayout
            (qbPriceLayout.getChildAt(0) as TextView).text = "合同价"
            binding?.orderCjText?.text = "合同价"
        } else {
            (binding?.orderQuotationButton?.parent as LinearLayout).visibility = View.GONE

            (binding?.btnOrderGctype?.parent as LinearLayout).visibility = View.VISIBLE
            (binding?.btnOrderAddIndustry?.parent as LinearLayout).visibility = View.VISIBLE
            (binding?.edtOrderAddOnTheCard?.parent as LinearLayout).visibility = View.VISIBLE
            (binding?.edtOrderAddCarMoney?.parent as LinearLayout).visibility = View.VISIBLE
            (binding?.addOrderInsuranceEdit?.parent as LinearLayout).visibility = View.VISIBLE
            (binding?.jrWarrantyPriceEdit?.parent as LinearLayout).visibility = View.VISIBLE
            (binding?.addOrderCardPriceEdit?.parent as LinearLayout).visibility = View.VISIBLE
            (binding?.jcInsuranceEdit?.parent as LinearLayout).visibility = View.VISIBLE
            (binding?.serverCardPriceEdit?.parent as LinearLayout).visibility = View.VISIBLE
            (binding?.gzInsuranceEdit?.parent as LinearLayout).visibility = View.VISIBLE
            (binding?.btnDeposit?.parent as LinearLayout).visibility = View.VISIBLE

            val qbPriceLayout = binding?.qbpriceEdit?.parent as LinearLayout
            (qbPriceLayout.getChildAt(0) as TextView).text = "全包价"
            binding?.orderCjText?.text = "车价"
        }
    }
}
