/*
 * Lets the user edit the labels attached to one customer, which arrives through the intent extra
 * "customerInfo". The header shows that customer's details and a flow of the chosen labels. Below
 * it, a list shows each label category returned by the list request, with that category's labels
 * as tappable chips. labelList is the shared state: it starts with the customer's labels and gains
 * or loses one entry each time a chip is toggled, keeping the same order as the chips in the
 * header flow. Tapping the title bar's back area posts the distinct label ids with the customer
 * id, and the screen closes with result code 106 on success.
 */
package com.zentafen.mcr_s5.activity.customer

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.binding.CustomerDetailsHeaderBinding
import com.zentafen.mcr_s5.bean.CustomerLabelListBean
import com.zentafen.mcr_s5.bean.CustomerListItemEntity
import com.zentafen.mcr_s5.custom.FlowLayout
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.network.ResponseObserver.ResponseListener
import com.zentafen.mcr_s5.utils.ChooseImageUtils
import com.zentafen.mcr_s5.utils.JsonUtils
import com.zentafen.mcr_s5.utils.LableUtils
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

class CustomerLabelActivity : BaseActivity<CustomerDetailsHeaderBinding>() {
    /**
     * 上一级传来的客户基本信息
     */
    private var customerInfo: CustomerListItemEntity? = null

    /**
     * 标签内容适配器
     */
    private var labelAdapter: LableContentAdapter? = null

    /**
     * 选中的标签集合
     */
    private val labelList: MutableList<CustomerLabelListBean.CustomerLabelItemBean> = ArrayList()

    /**
     * 标签分类列表
     */
    private var typeList: MutableList<CustomerLabelListBean> = ArrayList()
    override fun createBinding(): CustomerDetailsHeaderBinding {
        return CustomerDetailsHeaderBinding.inflate(layoutInflater);
    }


    override fun initData() {
        // Tapping the title bar's back area does not just close the screen: it runs onSubmitClick,
        // which posts the current selection.
        binding?.titleBar?.linReback?.setOnClickListener {
            onSubmitClick(this@CustomerLabelActivity, it)
        }
    }

    override fun initView() {
        binding?.titleBar?.title?.text = "编辑客户标签"
        binding?.titleBar?.rightButton?.text = "确定"
    }

    override fun initListener() {
        // This is read first because bindCustomerInfo and the response callback both use
        // customerInfo. If the extra is absent, the field stays null and no customer labels are
        // preselected.
        customerInfo = intent.getSerializableExtra("customerInfo") as CustomerListItemEntity?
        bindCustomerInfo()//加载头部信息
        // The adapter is created before the request starts, so the response callback finds
        // labelAdapter already set.
        initApi()
        initAuthApi()//初始化接口
    }

    private fun initApi() {
        binding?.labelList?.layoutManager = LinearLayoutManager(
            mContext
        )
        // The adapter starts with the empty typeList. The response later replaces the field with a
        // new list and hands it over through setList.
        labelAdapter = LableContentAdapter(R.layout.item_costomer_label, this@CustomerLabelActivity.typeList)
        binding?.labelList?.setHasFixedSize(true)
        binding?.labelList?.adapter = labelAdapter
    }

    private fun initAuthApi() {
        // helper is shown here and dismissed in the callback, whatever the outcome of the request.
        this@CustomerLabelActivity.helper?.show(mContext)
        ApiRequestManager.getInstance().getRequest(
            authApiService,
            "http://203.0.113.10:70/prod-api/api/crm/a467/list",
            ResponseObserver(
                mContext,
                object : ResponseListener {
                    override fun onResponse(jsonObject: JSONObject, success: Boolean) {
                        this@CustomerLabelActivity.helper?.dismiss()
                        if (success) {
                            this@CustomerLabelActivity.typeList = JsonUtils.fromJsonList(
                                jsonObject.getString("data"),
                                CustomerLabelListBean::class.java
                            )
                            // The customer's label names are joined with commas so that each
                            // category label can be matched by name. For names A and B the string
                            // is "A,B,", which splits into ["A","B",""].
                            val customerLables = customerInfo?.labelsList
                            var labelIds = ""
                            customerLables?.forEach {
                                labelIds += it.C_NAME + ","
                            }
                            typeList?.forEach { typeBean ->
                                typeBean.content.forEach {
                                    if (labelIds.split(",").contains(it.C_NAME)) {
                                        // Matched labels start selected, so flag agrees with
                                        // labelList, which was seeded from the same customer
                                        // labels.
                                        it.flag=true
                                    }
                                }
                            }
                            labelAdapter?.setList(typeList)
                        }
                    }
                }
            )
        )
    }

    /**
     * 数据初始化
     */
    private fun bindCustomerInfo() {
        // Without an avatar url the header shows a text initial instead of the image.
        if (TextUtils.isEmpty(customerInfo?.C_HEADIMGURL_SHOW)) {
            binding?.headIcon?.visibility = View.GONE
            binding?.contentText?.visibility = View.VISIBLE
            val text = customerInfo?.C_NAME
            // An empty name is skipped, so substring(0, 1) cannot go out of range. A null name
            // passes this check and sets null text.
            if (text?.isEmpty() != true) {
                binding?.contentText?.text = text?.substring(0, 1)
            }
        } else {
            binding?.headIcon?.visibility = View.VISIBLE
            binding?.contentText?.visibility = View.GONE
            // The avatar loads with the default icon as placeholder and 5-pixel rounded corners.
            Glide
                .with(mContext)
                .load(customerInfo?.C_HEADIMGURL_SHOW)
                .placeholder(R.mipmap.icon_default_avatar)
                .apply(
                    RequestOptions.bitmapTransform(
                        RoundedCorners(
                            5
                        )
                    )
                )
                .into(binding?.headIcon!!)
        }
        binding?.sexIcon?.setImageResource(
            ChooseImageUtils.returnSex(
                customerInfo?.C_SEX_DD_NAME
            )
        )
        binding?.typeText?.text = customerInfo?.C_ADDRESS
        binding?.timeText?.text = customerInfo?.D_CREATE_TIME
        binding?.sourceText?.text = customerInfo?.C_CLUESOURCE_DD_NAME
        binding?.nameText?.text = customerInfo?.C_NAME
        binding?.leaveText?.text = customerInfo?.C_LEVEL_DD_NAME
        binding?.ownSalesText?.text = customerInfo?.C_OWNER_ROLENAME
        // Only this exact star id turns the star on. Any other value, including null, shows it
        // off.
        if ("A41500_C_STAR_0000" == customerInfo?.C_STAR_DD_ID) {
            binding?.starIcon?.setImageResource(R.mipmap.start_on)
        } else {
            binding?.starIcon?.setImageResource(R.mipmap.start_off)
        }
        // One chip per labelList entry is appended to flowLayout in the same order and always
        // drawn as selected. onLabelClick relies on this index match when it removes chips.
        labelList.addAll(customerInfo?.labelsList ?: ArrayList())
        for (item in labelList) {
            val mView = LayoutInflater.from(mContext)
                .inflate(R.layout.item_costomer_person_lable, binding?.flowLayout, false) as RelativeLayout
            LableUtils.setCustopmerLableBackground(
                mView,
                item.C_COLOR_DD_ID,
                item.C_NAME,
                true
            )
            binding?.flowLayout?.addView(mView)
        }
    }

    /**
     * Each row binds one category: its name, a hidden bj_img view, and its labels drawn by
     * renderLabels into the row's floiw_layout.
     */
    inner class LableContentAdapter(layoutResId: Int, data: MutableList<CustomerLabelListBean>?) :
        BaseQuickAdapter<CustomerLabelListBean, BaseViewHolder>(layoutResId, data) {
        override fun convert(holder: BaseViewHolder, item: CustomerLabelListBean) {
            holder.setText(R.id.type_name, item.type_name)
            holder.setVisible(R.id.bj_img, false)
            renderLabels(holder.getView(R.id.floiw_layout), item)
        }
    }

    /**
     * 给每个标签加点击事件
     */
    private fun renderLabels(flowRightSearch: FlowLayout, typeChildBean: CustomerLabelListBean) {
        // Rows are recycled, so old chips are cleared first. Otherwise chips from a previously
        // bound category would remain.
        flowRightSearch.removeAllViews()
        for (ajjBean in typeChildBean.content) {
            val mView = LayoutInflater.from(mContext)
                .inflate(R.layout.item_costomer_person_lable, flowRightSearch, false) as RelativeLayout
            // Chips here use the category's colour id, and their selected look follows each
            // label's flag.
            LableUtils.setCustopmerLableBackground(
                mView,
                typeChildBean.C_COLOR_DD_ID,
                ajjBean.C_NAME,
                ajjBean.flag
            )
            flowRightSearch.addView(mView)
            // The listener captures this label and its chip, so a tap toggles exactly this one.
            mView.setOnClickListener { view: View ->
                onLabelClick(
                    ajjBean,
                    mView,
                    typeChildBean,
                    this@CustomerLabelActivity, view)
            }
        }
    }

    /**
     * 点击标签切换选中状态
     */
    private fun onLabelClick(entity: CustomerLabelListBean.CustomerLabelItemBean, rlRoot: RelativeLayout, item: CustomerLabelListBean, activity: CustomerLabelActivity, view: View) {
        // The flag and the chip's look flip first. Whether the header gains or loses a chip is
        // then decided by name, not by the flag.
        entity.flag = !entity.flag
        LableUtils.setCustopmerLableBackground(
            rlRoot,
            item.C_COLOR_DD_ID,
            entity.C_NAME,
            entity.flag
        )
        var labelName = ""
        labelList.forEach {
            labelName += it.C_NAME + ","
        }
        // Membership is tested by name through the comma-joined string. With entries A and B,
        // tapping A removes A, and tapping C adds C.
        if (labelName.split(",").contains(entity.C_NAME)) {
            //要删除
            for (i in labelList.indices) {
                if (labelList[i].C_NAME == entity.C_NAME) {
                    // This removes the right chip only because the flowLayout children and
                    // labelList share the same order. The break stops after the first name match.
                    binding?.flowLayout?.removeViewAt(i)
                    labelList.removeAt(i)
                    break
                }
            }
        } else {
            // The entry added is the category's label object itself, so its C_ID is what
            // onSubmitClick sends. Its header chip uses the label's own C_COLOR_DD_ID rather than
            // the category's.
            labelList.add(entity)
            val mView = LayoutInflater.from(mContext)
                .inflate(R.layout.item_costomer_person_lable, binding?.flowLayout, false) as RelativeLayout
            LableUtils.setCustopmerLableBackground(
                mView,
                entity.C_COLOR_DD_ID,
                entity.C_NAME,
                entity.flag
            )
            binding?.flowLayout?.addView(mView)
        }
    }

    companion object {
        /**
         * Builds a comma-joined id string from labelList and hands it to submitLabels.
         */
        private fun onSubmitClick(activity: CustomerLabelActivity, v: View?) {
            var labelIds = ""
            for (index in activity.labelList.indices) {
                // Entries with a null or empty C_ID are skipped, and an id already in the string
                // is not repeated. For example, ids 7, 9, 7 give "7,9," with a trailing comma.
                if (!TextUtils.isEmpty(activity.labelList[index].C_ID)) {
                    val labelId: String = activity.labelList[index].C_ID ?: ""
                    //判断是否传相同的注意
                    if (!labelIds.split(",").contains(labelId)) {
                        labelIds = labelIds + activity.labelList[index].C_ID.toString() + ","
                    }
                }
            }
            // An empty selection is still submitted, as an empty string.
            activity.submitLabels(labelIds)
        }
    }

    private fun submitLabels(labelIds: String) {
        helper?.show(mContext)
        // The JSON body pairs the joined label ids with the customer's C_ID.
        val data: MutableMap<String, String?> = HashMap()
        data["C_A46700_C_ID"] = labelIds
        data["C_A41500_C_ID"] = customerInfo?.C_ID
        val body: RequestBody =
            RequestBody.create(MediaType.parse("application/json"), Gson().toJson(data))
        ApiRequestManager.getInstance().postRequest(
            authApiService,
            "http://203.0.113.10:70/prod-api/api/crm/a467/updateA415Label",
            body,
            ResponseObserver(
                mContext,
                object : ResponseListener {
                    override fun onResponse(jsonObject: JSONObject, success: Boolean) {
                        // On failure only helper is dismissed and the user stays on the screen. On
                        // success the screen closes through finishWithResultCode with 106.
                        helper?.dismiss()
                        if (success) {
                            finishWithResultCode(106)
                        }
                    }
                }
            )
        )
    }
}
