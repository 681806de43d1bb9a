/*
 * Shows and edits one registration (上牌) record. On start it fetches the record by its own id or by
 * the linked order id, and bindCard fills the form from the reply. commitCard sends the whole form
 * back once a chain of required-field checks passes. The show_profit preference code shows the
 * profit panel and makes its fields required and submitted, and the edit code hides the commit
 * button. Fee fields feed two derived fields through text watchers, and pickers for dates,
 * dictionary values, places, brand/model and staff write into button text and into the id fields
 * that commitCard sends. A tab group switches one RecyclerView between comments, approval history
 * and CC records, each fetched when its tab is chosen.
 */
package com.zentafen.mcr_s5.activity.order.other

import android.app.Dialog
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.activity.car.BrandListActivity
import com.zentafen.mcr_s5.activity.module.ChooseStaffNewActivity
import com.zentafen.mcr_s5.adapter.BaseQuickAdapter2
import com.zentafen.mcr_s5.bean.ApprovalHistoryBean
import com.zentafen.mcr_s5.bean.CityBean
import com.zentafen.mcr_s5.bean.CommentListBean
import com.zentafen.mcr_s5.bean.NowsEntity
import com.zentafen.mcr_s5.bean.OnTheCardBean
import com.zentafen.mcr_s5.bean.ProvinceBean
import com.zentafen.mcr_s5.bean.ThirdPartyBean
import com.zentafen.mcr_s5.bean.UploadImage
import com.zentafen.mcr_s5.binding.CardFormBinding2
import com.zentafen.mcr_s5.custom.EditTextWatcher
import com.zentafen.mcr_s5.custom.DateWheelDialog
import com.zentafen.mcr_s5.custom.PictureUploadView
import com.zentafen.mcr_s5.custom.RemarkDialog
import com.zentafen.mcr_s5.custom.SelectDialog
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.JsonUtils
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

/**
 * Form state lives in two places: the nullable id fields below and the texts of the views.
 * commitCard reads both, so a picker that changes a value must update the id field as well as the
 * button text, or the request will carry the old id.
 */
class OrderOnTheCardActivity : BaseActivity<CardFormBinding2>() {
    
    /**
     * Starts as the intent extra named C_ID and is replaced by the record's C_A42000_C_ID in
     * bindCard. Its text decides whether customer fields are shown and required (the A823 checks),
     * and it is the fallback object id for the CC list.
     */
    private var orderId: String? = null
    /**
     * Last record parsed by loadCardInfo; null until the first successful reply, and bindCard
     * reads every field from it through safe calls.
     */
    private var cardBean: OnTheCardBean? = null
    /**
     * Starts as the OBJECT_ID extra and bindCard overwrites it with the record's C_ID. It is then
     * the object id for comments, approval history, assignment and commit, so these calls follow
     * the loaded record rather than the extra.
     */
    var objectId: String? = null
    /**
     * Set from the record in bindCard or from the brand/model result (152) in onActivityResult,
     * and sent as C_A70600_C_ID on commit.
     */
    private var brandId: String? = null
    private var modelId: String? = null
    /**
     * provinceId and cityId hold the ids sent on commit, while the buttons show the names.
     * Choosing a new province blanks both cityId and the city text, so a city has to be picked
     * again.
     */
    private var provinceId: String? = null
    private var cityId: String? = null
    /**
     * Dictionary ids set by the SelectDialog callbacks for car type and car status, or by bindCard
     * when the record loads.
     */
    private var carTypeDdId: String? = null
    private var carStatusId: String? = null
    var factoryId: String? = null
    /**
     * Staff id for the registration handler. It is filled by bindCard or by a staff-picker result
     * whose typeName contains 上牌, and commit validation requires it.
     */
    private var lhRoleId: String? = null
    /**
     * Picture area inside ll_upload_root. bindCard loads it from fileListDjzs, and commitCard
     * sends its uploaded urls back as fileListDjzs.
     */
    private var uploadView: PictureUploadView? = null
    /**
     * Picture area inside ll_root, paired with fileListXsz in the same way uploadView is paired
     * with fileListDjzs.
     */
    private var rootView: PictureUploadView? = null
    /**
     * Kept as a field so that onActivityResult (request 30) can hand a picked user back to the
     * dialog while it is still showing.
     */
    var remarkDialog: RemarkDialog? = null
    private var commentListAdapter: BaseQuickAdapter2<CommentListBean>? = null
    private var approvalAdapter: ApprovalHistoryAdapter? = null
    private var ccAdapter: CCAdapter? = null

    /**
     * Backing lists for the three tab adapters. Each loader clears its list and refills it from
     * the reply before calling setList.
     */
    private val commentList = mutableListOf<CommentListBean>()
    private val approvalList = mutableListOf<ApprovalHistoryBean>()
    private val ccList = arrayListOf<NowsEntity>()

    override fun inflateBinding(): CardFormBinding2 {
        return CardFormBinding2.inflate(layoutInflater)
    }

    override fun initView() {
        findViewById<TextView>(R.id.headtoolbar_title).text = "上牌信息"
    }

    /**
     * Reads the ids, builds both picture areas and applies the permission codes, then starts the
     * async record load. The picture areas must exist before loadCardInfo is called, because
     * bindCard dereferences both with !!.
     */
    override fun initListener() {
        // 1. 从 Intent 获取传过来的 ID
        orderId = intent.getStringExtra("C_ID")
        // The two extras land in differently named fields: C_ID goes to orderId and OBJECT_ID goes
        // to objectId.
        objectId = intent.getStringExtra("OBJECT_ID")
        // 初始化上传组件：参数为 (上下文, 容器)
        uploadView = PictureUploadView(mContext, findViewById(R.id.ll_upload_root))
        rootView = PictureUploadView(mContext, findViewById(R.id.ll_root))

        // 2. 权限控制：是否显示利润看板 (LinearLayout ll_card_lr)
        if (getPreferencesUtils()?.getAppCode("crm:a805:show_profit") == true) {
            findViewById<LinearLayout>(R.id.ll_card_lr).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.ll_card_lr).visibility = View.GONE
        }

        // 标题处理：针对每一个父布局里的第一个 TextView
        highlightLastChar((findViewById<Button>(R.id.btn_card_factory).parent as LinearLayout).getChildAt(0) as TextView)
        // Each label is taken as child 0 of the field's parent. The parent must be a LinearLayout
        // and that child a TextView, or the cast throws a ClassCastException when the screen
        // starts.
        highlightLastChar((findViewById<EditText>(R.id.edt_card_specific).parent as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar((findViewById<EditText>(R.id.edt_card_times).parent as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar((findViewById<Button>(R.id.btn_card_delivery_date).parent as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar((findViewById<Button>(R.id.btn_card_sspfrq_date).parent as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar((findViewById<EditText>(R.id.edt_card_sspfje).parent as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar((findViewById<Button>(R.id.btn_card_expected_date).parent as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar((findViewById<Button>(R.id.btn_card_car_type).parent as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar((findViewById<Button>(R.id.btn_card_lh_name).parent as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar((findViewById<EditText>(R.id.edt_card_td_name).parent as LinearLayout).getChildAt(0) as TextView)

        // --- 利润看板区标题处理 ---
        highlightLastChar((findViewById<Button>(R.id.btn_card_sprq).parent as LinearLayout).getChildAt(0) as TextView)
        // Labels inside the profit panel are marked even when the panel is hidden by the
        // show_profit code.
        highlightLastChar((findViewById<EditText>(R.id.edt_card_spdbyf).parent as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar((findViewById<EditText>(R.id.edt_card_spgbf).parent as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar((findViewById<EditText>(R.id.edt_card_wlf).parent as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar((findViewById<EditText>(R.id.edt_card_cltyf).parent as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar((findViewById<EditText>(R.id.edt_card_sigyyf).parent as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar((findViewById<EditText>(R.id.edt_card_qtfy).parent as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar((findViewById<EditText>(R.id.edt_card_fyhj).parent as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar((findViewById<EditText>(R.id.edt_card_sylr).parent as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar((findViewById<EditText>(R.id.edt_card_spdbyxm).parent as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar((findViewById<EditText>(R.id.edt_card_spdbydh).parent as LinearLayout).getChildAt(0) as TextView)

        highlightLastChar((findViewById<Button>(R.id.btn_card_province).parent as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar((findViewById<Button>(R.id.btn_card_city).parent as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar((findViewById<Button>(R.id.btn_card_car_status).parent as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar((findViewById<EditText>(R.id.edt_card_clf).parent as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar((findViewById<EditText>(R.id.edt_card_bwczf).parent as LinearLayout).getChildAt(0) as TextView)

        // The reply arrives later and runs bindCard, which can override the commit-button
        // visibility set just below.
        loadCardInfo()
        // 3. 存在 objectId 时初始化评论区
        if (!objectId.isNullOrEmpty()) {
            // Only an existing record gets the comment adapter and the approval area. The comments
            // are not fetched here; they are loaded when the comment tab is checked.
            setupCommentAdapter()
            findViewById<LinearLayout>(R.id.ll_approval).visibility = View.VISIBLE
            // 隐藏发表评论入口
            findViewById<LinearLayout>(R.id.tv_execute_comment).visibility = View.GONE

            // 4. 权限控制：是否显示“转交给他人”按钮
            if (getPreferencesUtils()?.getAppCode("crm:a805:zhipai") == true) {
                // Shown only when the zhipai code is true; a null preferences object also hides
                // the button.
                findViewById<Button>(R.id.btn_card_zj).visibility = View.VISIBLE
            } else {
                findViewById<Button>(R.id.btn_card_zj).visibility = View.GONE
            }

            // 5. 权限控制：没有编辑权限时隐藏提交按钮
            if (getPreferencesUtils()?.getAppCode("crm:a805:edit") == false) {
                // Only an explicit false hides the button. bindCard later resets the button from
                // the record status, which is why it repeats this same check.
                findViewById<Button>(R.id.btn_card_commit).visibility = View.GONE
            }
        }
    }

    // 绑定上牌详情数据到界面
    private fun bindCard() {
        // From here on, objectId and orderId describe the loaded record. A screen opened with only
        // an order id therefore gains an object id for later comment, assignment and commit calls.
        objectId = cardBean?.C_ID          // 获取上牌表主键ID
        orderId = cardBean?.C_A42000_C_ID    // 记录关联的订单ID

        findViewById<Button>(R.id.btn_card_date).text = cardBean?.D_SQRQ               // 申请日期
        findViewById<Button>(R.id.btn_card_store).text = cardBean?.C_LOCNAME           // 绑定店名
        findViewById<Button>(R.id.btn_card_sale).text = cardBean?.C_OWNER_ROLENAME     // 销售员姓名

        // The brand id has no visible field; it is kept only so that commit can send it with
        // modelId.
        brandId = cardBean?.C_A70600_C_ID
        modelId = cardBean?.C_A49600_C_ID
        findViewById<Button>(R.id.btn_card_model).text = cardBean?.C_A49600_C_NAME     // 品牌车型名称
        factoryId = cardBean?.C_A80000CJ_C_ID
        findViewById<Button>(R.id.btn_card_factory).text = cardBean?.C_A80000CJ_C_NAME // 厂家名称

        findViewById<EditText>(R.id.edt_card_specific).setText(cardBean?.C_JTXH)       // 具体型号
        findViewById<EditText>(R.id.edt_card_frame).setText(cardBean?.C_VIN)           // 车架号
        findViewById<EditText>(R.id.edt_card_times).setText(cardBean?.C_TC)            // 台次

        findViewById<Button>(R.id.btn_card_delivery_date).text = cardBean?.D_SEND_TIME // 交车日期
        findViewById<Button>(R.id.btn_card_expected_date).text = cardBean?.D_YJSPSJ    // 预计上牌时间

        // Ids and names are copied together so that the buttons and the values sent on commit
        // agree until the user picks again.
        provinceId = cardBean?.C_PROVINCE_ID
        findViewById<Button>(R.id.btn_card_province).text = cardBean?.C_PROVINCE_NAME  // 上牌省份
        cityId = cardBean?.C_CITY_ID
        findViewById<Button>(R.id.btn_card_city).text = cardBean?.C_CITY_NAME           // 上牌城市

        findViewById<EditText>(R.id.edt_card_billing).setText(cardBean?.C_BILLING)
        findViewById<Button>(R.id.btn_card_sspfrq_date).text = cardBean?.D_SSPFRQ        // 收上牌费时间
        findViewById<EditText>(R.id.edt_card_sspfje).setText(cardBean?.B_SSPFJE)

        // Only ids are kept for car type and status; the names are shown on the buttons.
        carTypeDdId = cardBean?.C_SPCLX_DD_ID
        findViewById<Button>(R.id.btn_card_car_type).text = cardBean?.C_SPCLX_DD_NAME   // 上牌车类型
        carStatusId = cardBean?.C_CLZT_DD_ID
        findViewById<Button>(R.id.btn_card_car_status).text = cardBean?.C_CLZT_DD_NAME  // 车辆状态

        lhRoleId = cardBean?.C_SPLHYXM_ROLEID
        findViewById<Button>(R.id.btn_card_lh_name).text = cardBean?.C_SPLHYXM_ROLENAME   // 上牌落户人员
        findViewById<EditText>(R.id.edt_card_td_name).setText(cardBean?.C_TDRXM)
        findViewById<EditText>(R.id.edt_card_name).setText(cardBean?.C_KH_NAME)
        findViewById<EditText>(R.id.edt_card_phone).setText(cardBean?.C_KH_PHONE)
        findViewById<EditText>(R.id.edt_card_remark).setText(cardBean?.X_REMARK)

        findViewById<Button>(R.id.btn_card_sprq).text = cardBean?.D_SPRQ
        findViewById<EditText>(R.id.edt_card_spdbyf).setText(cardBean?.B_SPHNF)
        findViewById<EditText>(R.id.edt_card_spgbf).setText(cardBean?.B_SPGBF)
        findViewById<EditText>(R.id.edt_card_clf).setText(cardBean?.B_CLF)
        findViewById<EditText>(R.id.edt_card_bwczf).setText(cardBean?.B_BWCZF)
        findViewById<EditText>(R.id.edt_card_wlf).setText(cardBean?.B_WLF)
        findViewById<EditText>(R.id.edt_card_qtfy).setText(cardBean?.B_QTFY)
        findViewById<EditText>(R.id.edt_card_spdbyxm).setText(cardBean?.C_HN_NAME)
        findViewById<EditText>(R.id.edt_card_spdbydh).setText(cardBean?.C_HN_PHONE)

        // The commit button is visible only for status A80500_C_STATUS_0000 or
        // A80500_C_STATUS_0003. Any other value, including a null status, hides it.
        when (cardBean?.C_STATUS_DD_ID) {
            "A80500_C_STATUS_0000" -> {
                findViewById<Button>(R.id.btn_card_commit).visibility = View.VISIBLE
            }
            "A80500_C_STATUS_0003" -> {
                findViewById<Button>(R.id.btn_card_commit).visibility = View.VISIBLE
            }
            else -> {
                findViewById<Button>(R.id.btn_card_commit).visibility = View.GONE
            }
        }
        // Checks the intent extra instead of objectId, which the top of this method has just
        // replaced from the record. The check therefore follows how the screen was opened, and an
        // explicit false edit code hides commit whatever the status.
        if (!intent.getStringExtra("OBJECT_ID").isNullOrEmpty() && getPreferencesUtils()?.getAppCode("crm:a805:edit") == false) {
            findViewById<Button>(R.id.btn_card_commit).visibility = View.GONE
        }
        // The finish button is hidden for status A80500_C_STATUS_0001. For any other status it is
        // shown only when C_SPZT_DD_ID equals A42500_C_STATUS_0002.
        when (cardBean?.C_STATUS_DD_ID) {
            "A80500_C_STATUS_0001" -> {
                findViewById<Button>(R.id.btn_card_finish).visibility = View.GONE
            }
            else -> {
                when (cardBean?.C_SPZT_DD_ID) {
                    "A42500_C_STATUS_0002" -> {
                        findViewById<Button>(R.id.btn_card_finish).visibility = View.VISIBLE
                    }
                    else -> {
                        findViewById<Button>(R.id.btn_card_finish).visibility = View.GONE
                    }
                }
            }
        }

        // Builds the url list by index. A missing list gives size 0 and an empty list, and a null
        // url becomes an empty string so that the positions still match the entries.
        val djzslist = arrayListOf<String>()
        for (index in 0..<(cardBean?.fileListDjzs?.size ?: 0)) {
            djzslist.add(cardBean?.fileListDjzs?.get(index)?.url ?: "")
        }
        // Relies on initListener having created uploadView before loadCardInfo was called.
        uploadView!!.setPictures(djzslist)

        val xszlist = arrayListOf<String>()
        for (index in 0..<(cardBean?.fileListXsz?.size ?: 0)) {
            xszlist.add(cardBean?.fileListXsz?.get(index)?.url ?: "")
        }
        rootView!!.setPictures(xszlist)

        // 订单ID含 A823 时隐藏客户相关字段
        if (orderId?.contains("A823") == true) {
            // When orderId contains A823, eight customer and fee rows are hidden by hiding each
            // field's parent LinearLayout. The submit checks skip the same five of these fields
            // under the same condition.
            findViewById<Button>(R.id.btn_card_sale).parent.let { it as LinearLayout }.visibility = View.GONE
            findViewById<EditText>(R.id.edt_card_name).parent.let { it as LinearLayout }.visibility = View.GONE
            findViewById<EditText>(R.id.edt_card_phone).parent.let { it as LinearLayout }.visibility = View.GONE
            findViewById<EditText>(R.id.edt_card_remark).parent.let { it as LinearLayout }.visibility = View.GONE
            findViewById<Button>(R.id.btn_card_delivery_date).parent.let { it as LinearLayout }.visibility = View.GONE
            findViewById<Button>(R.id.btn_card_sspfrq_date).parent.let { it as LinearLayout }.visibility = View.GONE
            findViewById<EditText>(R.id.edt_card_sspfje).parent.let { it as LinearLayout }.visibility = View.GONE
            findViewById<EditText>(R.id.edt_card_billing).parent.let { it as LinearLayout }.visibility = View.GONE
        } else {
            // Any other orderId, including null, shows the rows again. This matters because
            // assignStaff calls loadCardInfo, which runs bindCard a second time.
            findViewById<Button>(R.id.btn_card_sale).parent.let { it as LinearLayout }.visibility = View.VISIBLE
            findViewById<EditText>(R.id.edt_card_name).parent.let { it as LinearLayout }.visibility = View.VISIBLE
            findViewById<EditText>(R.id.edt_card_phone).parent.let { it as LinearLayout }.visibility = View.VISIBLE
            findViewById<EditText>(R.id.edt_card_remark).parent.let { it as LinearLayout }.visibility = View.VISIBLE
            findViewById<Button>(R.id.btn_card_delivery_date).parent.let { it as LinearLayout }.visibility = View.VISIBLE
            findViewById<Button>(R.id.btn_card_sspfrq_date).parent.let { it as LinearLayout }.visibility = View.VISIBLE
            findViewById<EditText>(R.id.edt_card_sspfje).parent.let { it as LinearLayout }.visibility = View.VISIBLE
            findViewById<EditText>(R.id.edt_card_billing).parent.let { it as LinearLayout }.visibility = View.VISIBLE
        }
    }

    /**
     * Wires every picker, the comment dialog, the tab switch, the fee watchers, the finish page
     * and the commit checks.
     */
    override fun initData() {
        findViewById<Button>(R.id.btn_card_date).setOnClickListener { v ->
            // 日期选择，结果写回当前 Button
            DateWheelDialog(mContext, findViewById<Button>(R.id.btn_card_date)).show()
        }

        // 更换厂家 (A80000_C_TYPE_0006)
        findViewById<Button>(R.id.btn_card_factory).setOnClickListener {
            // Factory choices come from the server for master-data type A80000_C_TYPE_0006.
            // factoryId is not assigned in this handler.
            showMasterDataPicker("A80000_C_TYPE_0006", findViewById(R.id.btn_card_factory))
        }

        // 更换品牌车型
        findViewById<Button>(R.id.btn_card_model).setOnClickListener {
            // 跳转到选择品牌车型页面，并监听返回结果
            val intent = Intent(mContext, BrandListActivity::class.java)
            // Returns with result code 152, which onActivityResult turns into brandId, modelId and
            // the model text.
            startActivityForResult(intent, 157) // 开启 startActivityForResult
        }

        // 交车日期
        findViewById<Button>(R.id.btn_card_delivery_date).setOnClickListener {
            DateWheelDialog(mContext,findViewById<Button>(R.id.btn_card_delivery_date)).show()
        }

        // 收上牌费日期
        findViewById<Button>(R.id.btn_card_sspfrq_date).setOnClickListener {
            DateWheelDialog(mContext,findViewById<Button>(R.id.btn_card_sspfrq_date)).show()
        }

        // 上牌日期 (利润看板)
        findViewById<Button>(R.id.btn_card_sprq).setOnClickListener {
            DateWheelDialog(mContext,findViewById<Button>(R.id.btn_card_sprq)).show()
        }

        // Expected registration date, required on every commit.
        findViewById<Button>(R.id.btn_card_expected_date).setOnClickListener {
            DateWheelDialog(mContext,findViewById<Button>(R.id.btn_card_expected_date)).show()
        }

        // 上牌车类型 (A80500_C_SPCLX)
        findViewById<Button>(R.id.btn_card_car_type).setOnClickListener { v ->
            val datas = getDatadictDao()?.query("C_TYPECODE", "A80500_C_SPCLX") ?: arrayListOf()
            
            // Dictionary rows come from the local datadict table. A null DAO gives an empty list,
            // and unlike the province picker this one opens the dialog even when nothing is found.
            SelectDialog(mContext, datas, v as TextView, object : SelectDialog.SelectListener {
                override fun onSelect(success: Boolean, returnId: String) {
                    // Keeps only the id; the visible text is left to SelectDialog, which is given
                    // this button.
                    carTypeDdId = returnId
                }
            }).show()
        }

        // 车辆状态 (A80500_C_CLZT)
        findViewById<Button>(R.id.btn_card_car_status).setOnClickListener { v ->
            val datas = getDatadictDao()?.query("C_TYPECODE", "A80500_C_CLZT") ?: arrayListOf()

            // Same flow as the car-type picker, for dictionary type A80500_C_CLZT; the chosen id
            // becomes carStatusId.
            SelectDialog(mContext, datas, v as TextView, object : SelectDialog.SelectListener {
                override fun onSelect(success: Boolean, returnId: String) {
                    carStatusId = returnId
                }
            }).show()
        }

        // 上牌省份 (tb_province)
        findViewById<Button>(R.id.btn_card_province).setOnClickListener { v ->
            val datas = provinceDao!!.queryData("select * from tb_province", ProvinceBean::class.java)
            // Provinces come from the local tb_province table through provinceDao, which must not
            // be null here. An empty table shows a toast and no dialog.
            if (datas.isEmpty()) {
                getToastUtils()?.show(mContext, "没有上牌省信息")
                return@setOnClickListener
            }
            // 弹出省份选择
            SelectDialog(mContext, datas, v as TextView, object : SelectDialog.SelectListener {
                override fun onSelect(success: Boolean, returnId: String) {
                    // 更新省份 ID
                    provinceId = returnId
                    // 清空旧的上牌市选择（因为省份变了，市肯定要重选）
                    cityId = ""
                    // Blanking cityId to "" makes the commit check for the city fail until a city
                    // of the new province is picked.
                    findViewById<Button>(R.id.btn_card_city).text = ""
                }
            }).show()
        }

        // 上牌市选择
        findViewById<Button>(R.id.btn_card_city).setOnClickListener { v ->
            if (provinceId.isNullOrEmpty()) {
                // Cities are filtered by provinceId, so the picker refuses to open until a
                // province is chosen.
                getToastUtils()?.show(mContext, "请先选择上牌省份")
                return@setOnClickListener
            }
            // 根据选定的 provinceId 查询城市数据
            val datas = cityDao!!.queryData("select * from tb_city where provinceId = '$provinceId'", CityBean::class.java)
            // No city rows for the chosen province shows a toast and no dialog.
            if (datas.isEmpty()) {
                getToastUtils()?.show(mContext, "没有上牌市信息")
                return@setOnClickListener
            }
            SelectDialog(mContext, datas, v as TextView, object : SelectDialog.SelectListener {
                override fun onSelect(success: Boolean, returnId: String) {
                    cityId = returnId
                }
            }).show()
        }

        // 上牌落户人员 (选人页面)
        findViewById<Button>(R.id.btn_card_lh_name).setOnClickListener {
            // 跳转到选人页面
            val intentChooseStaffActivity = Intent(mContext, ChooseStaffNewActivity::class.java)
            // onActivityResult tells the two staff pickers apart only by whether the returned
            // typeName contains 转交 or 上牌. This text carries 上牌, so the result goes to lhRoleId.
            intentChooseStaffActivity.putExtra("typeName", "是否选择%s上牌落户人员姓名") // 标识这是上牌落户人
            startActivityForResult(intentChooseStaffActivity, 157)
        }

        // 转交按钮 (选人页面)
        findViewById<Button>(R.id.btn_card_zj).setOnClickListener {
            // 跳转到选人页面
            val intentChooseStaffActivity = Intent(mContext, ChooseStaffNewActivity::class.java)
            // This text contains 转交, so the result code 40 path sends the picked id to assignStaff
            // instead of filling a field.
            intentChooseStaffActivity.putExtra("typeName", "是否转交给%s") // 标识这是转交
            startActivityForResult(intentChooseStaffActivity, 157)
        }

        // 发表新评论
        findViewById<LinearLayout>(R.id.tv_execute_comment).setOnClickListener {
            // 1. 创建弹窗，并实现点击“确定”的回调逻辑
            remarkDialog = RemarkDialog(mContext , object : RemarkDialog.OnConfirmListener {
                // Called when the dialog is confirmed. Empty content shows a toast and leaves the
                // dialog open; otherwise a map is built for the comment endpoint.
                override fun onConfirm(
                    dialog: Dialog,
                    remindingIds: String?,
                    imageUrls: List<String>?,
                    content: String?
                ) {
                    // 2. 校验输入（比如内容不能为空）
                    if (TextUtils.isEmpty(content)) {
                        // TextUtils.isEmpty treats both a null and an empty content as missing.
                        getToastUtils()?.show(mContext, "请输入评论内容")
                        return
                    }
                    // 3. 构造要提交给后端的 Map
                    val map = hashMapOf<String, Any?>()
                    // Ties the comment to objectId, which bindCard has set from the loaded record.
                    map["C_OBJECTID"] = objectId   // 当前上牌记录的ID
                    map["X_REMARK"] = content      // 评论文字
                    map["X_REMINDING"] = remindingIds // 提醒人员
                    // 处理图片列表的文件对象转换
                    val fileList = arrayListOf<UploadImage>()
                    // A null image list is treated as empty. Each url is placed in saveUrl, and
                    // url is left as an empty string.
                    for (url in imageUrls.orEmpty()) {
                        fileList.add(UploadImage().apply {
                            this.url = ""
                            this.saveUrl = url
                        })
                    }
                    // postComment is asynchronous, so the dialog is dismissed at once, before the
                    // server replies and whatever the result.
                    map["fileList"] = fileList
                    // 调用提交方法
                    postComment(map)
                    // 4. 关闭弹窗
                    dialog.dismiss()
                }
            })

            // 5. 显示弹窗
            remarkDialog?.show()
        }

        // 切换列表：评论 / 审批记录 / 抄送
        findViewById<RadioGroup>(R.id.rg_tab).setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                // Every tab hides the comment entry. It then rebuilds its adapter on the shared
                // comment_list view and fetches fresh data, so the view always shows the last tab
                // checked.
                R.id.rbTab0 -> {
                    findViewById<LinearLayout>(R.id.tv_execute_comment).visibility = View.GONE
                    setupCommentAdapter()
                    loadComments()
                }
                // Approval history is fetched by objectId alone, with no fallback to orderId.
                R.id.rbTab1 -> {
                    findViewById<LinearLayout>(R.id.tv_execute_comment).visibility = View.GONE
                    setupApprovalAdapter()
                    loadApprovalHistory()
                }
                // The CC list falls back to orderId when objectId is empty.
                R.id.rbTab2 -> {
                    findViewById<LinearLayout>(R.id.tv_execute_comment).visibility = View.GONE
                    setupCcAdapter()
                    loadCcList()
                }
            }
        }

        // 收上牌费金额变化时重算剩余利润
        findViewById<EditText>(R.id.edt_card_sspfje).addTextChangedListener(EditTextWatcher(object : EditTextWatcher.OnTextChangeListener {
            // Changing the collected fee affects only the profit, not the fee total.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                findViewById<EditText>(R.id.edt_card_sylr).setText(getSylr().toString())
            }
        }))
        // 各项费用变化时重算费用合计和剩余利润
        findViewById<EditText>(R.id.edt_card_spdbyf).addTextChangedListener(EditTextWatcher(object : EditTextWatcher.OnTextChangeListener {
            // The total is written before the profit because getSylr reads the total from its text
            // field. With spdbyf "100" and spgbf "-20" the total becomes 80.0, and with a
            // collected fee of "500" the profit becomes 420.0.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                findViewById<EditText>(R.id.edt_card_fyhj).setText(getFyhj().toString())
                findViewById<EditText>(R.id.edt_card_sylr).setText(getSylr().toString())
            }
        }))
        findViewById<EditText>(R.id.edt_card_spgbf).addTextChangedListener(EditTextWatcher(object : EditTextWatcher.OnTextChangeListener {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                findViewById<EditText>(R.id.edt_card_fyhj).setText(getFyhj().toString())
                findViewById<EditText>(R.id.edt_card_sylr).setText(getSylr().toString())
            }
        }))
        findViewById<EditText>(R.id.edt_card_clf).addTextChangedListener(EditTextWatcher(object : EditTextWatcher.OnTextChangeListener {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                findViewById<EditText>(R.id.edt_card_fyhj).setText(getFyhj().toString())
                findViewById<EditText>(R.id.edt_card_sylr).setText(getSylr().toString())
            }
        }))
        findViewById<EditText>(R.id.edt_card_bwczf).addTextChangedListener(EditTextWatcher(object : EditTextWatcher.OnTextChangeListener {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                findViewById<EditText>(R.id.edt_card_fyhj).setText(getFyhj().toString())
                findViewById<EditText>(R.id.edt_card_sylr).setText(getSylr().toString())
            }
        }))
        findViewById<EditText>(R.id.edt_card_wlf).addTextChangedListener(EditTextWatcher(object : EditTextWatcher.OnTextChangeListener {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                findViewById<EditText>(R.id.edt_card_fyhj).setText(getFyhj().toString())
                findViewById<EditText>(R.id.edt_card_sylr).setText(getSylr().toString())
            }
        }))
        findViewById<EditText>(R.id.edt_card_cltyf).addTextChangedListener(EditTextWatcher(object : EditTextWatcher.OnTextChangeListener {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                findViewById<EditText>(R.id.edt_card_fyhj).setText(getFyhj().toString())
                findViewById<EditText>(R.id.edt_card_sylr).setText(getSylr().toString())
            }
        }))
        findViewById<EditText>(R.id.edt_card_sigyyf).addTextChangedListener(EditTextWatcher(object : EditTextWatcher.OnTextChangeListener {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                findViewById<EditText>(R.id.edt_card_fyhj).setText(getFyhj().toString())
                findViewById<EditText>(R.id.edt_card_sylr).setText(getSylr().toString())
            }
        }))
        findViewById<EditText>(R.id.edt_card_qtfy).addTextChangedListener(EditTextWatcher(object : EditTextWatcher.OnTextChangeListener {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                findViewById<EditText>(R.id.edt_card_fyhj).setText(getFyhj().toString())
                findViewById<EditText>(R.id.edt_card_sylr).setText(getSylr().toString())
            }
        }))

        // Opens the finish page with request code 157. When that page returns 181,
        // onActivityResult closes this screen as well.
        findViewById<Button>(R.id.btn_card_finish).setOnClickListener {
            // 1. 创建跳转意图，目标页面为完成页
            val intent = Intent(mContext, OrderOnTheCardFinishActivity::class.java)
            // 2. 传递必要的关联 ID
            intent.putExtra("C_ID", objectId)
            // objectId is sent under the key C_ID here, while orderId goes as OrderId.
            intent.putExtra("OrderId", orderId)
            // 3. 传递利润看板数据
            intent.putExtra("B_SSPFJE",findViewById<EditText>(R.id.edt_card_sspfje).text.toString())
            intent.putExtra("D_SPRQ",findViewById<Button>(R.id.btn_card_sprq).text.toString())
            intent.putExtra("B_SPHNF",findViewById<EditText>(R.id.edt_card_spdbyf).text.toString())
            intent.putExtra("B_SPGBF",findViewById<EditText>(R.id.edt_card_spgbf).text.toString())
            intent.putExtra("B_CLF",findViewById<EditText>(R.id.edt_card_clf).text.toString())
            intent.putExtra("B_BWCZF",findViewById<EditText>(R.id.edt_card_bwczf).text.toString())
            intent.putExtra("B_WLF",findViewById<EditText>(R.id.edt_card_wlf).text.toString())
            intent.putExtra("B_CLTYF",findViewById<EditText>(R.id.edt_card_cltyf).text.toString())
            intent.putExtra("B_SCGYYF",findViewById<EditText>(R.id.edt_card_sigyyf).text.toString())
            intent.putExtra("B_QTFY",findViewById<EditText>(R.id.edt_card_qtfy).text.toString())
            intent.putExtra("B_FYHJ",findViewById<EditText>(R.id.edt_card_fyhj).text.toString())
            intent.putExtra("B_SYLR",findViewById<EditText>(R.id.edt_card_sylr).text.toString())
            intent.putExtra("C_HN_NAME",findViewById<EditText>(R.id.edt_card_spdbyxm).text.toString())
            intent.putExtra("C_HN_PHONE",findViewById<EditText>(R.id.edt_card_spdbydh).text.toString())

            // 4. 使用 startActivityForResult (请求码 157)
            startActivityForResult(intent, 157)
        }

        // === 提交/保存按钮逻辑 ===
        findViewById<Button>(R.id.btn_card_commit).setOnClickListener {
            // 基础必填校验
            if (TextUtils.isEmpty(findViewById<Button>(R.id.btn_card_date).text.toString())) {
                getToastUtils()?.show(mContext, "请选择申请日期")
                return@setOnClickListener
            }
            // The checks run top to bottom; the first empty field shows its toast and stops the
            // submit. The brand/model and factory checks look at the id fields, not at the button
            // texts.
            if (TextUtils.isEmpty(modelId)) {
                getToastUtils()?.show(mContext, "请选择品牌车型")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(factoryId)) {
                getToastUtils()?.show(mContext, "请选择厂家")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(findViewById<EditText>(R.id.edt_card_specific).text.toString())) {
                getToastUtils()?.show(mContext, "请输入具体型号")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(findViewById<EditText>(R.id.edt_card_times).text.toString())) {
                getToastUtils()?.show(mContext, "请输入台次")
                return@setOnClickListener
            }

            // The customer checks run only when orderId is non-null and does not contain A823. A
            // null orderId makes the comparison false, so these five fields are not required.
            if (orderId?.contains("A823") == false){
                if (TextUtils.isEmpty(findViewById<EditText>(R.id.edt_card_name).text.toString())) {
                    getToastUtils()?.show(mContext, "请输入客户姓名")
                    return@setOnClickListener
                }
                if (TextUtils.isEmpty(findViewById<EditText>(R.id.edt_card_phone).text.toString())) {
                    getToastUtils()?.show(mContext, "请输入客户电话")
                    return@setOnClickListener
                }
                if (TextUtils.isEmpty(findViewById<Button>(R.id.btn_card_delivery_date).text.toString())) {
                    getToastUtils()?.show(mContext, "请选择交车日期")
                    return@setOnClickListener
                }
                if (TextUtils.isEmpty(findViewById<Button>(R.id.btn_card_sspfrq_date).text.toString())) {
                    getToastUtils()?.show(mContext, "请选择收上牌费日期")
                    return@setOnClickListener
                }
                if (TextUtils.isEmpty(findViewById<EditText>(R.id.edt_card_sspfje).text.toString())) {
                    getToastUtils()?.show(mContext, "请输入收上牌费金额")
                    return@setOnClickListener
                }
            }

            if (TextUtils.isEmpty(findViewById<Button>(R.id.btn_card_expected_date).text.toString())) {
                getToastUtils()?.show(mContext, "请选择预计上牌时间")
                return@setOnClickListener
            }

            // Province and city are checked through their ids. An old city name left on the button
            // cannot pass once cityId has been blanked.
            if (TextUtils.isEmpty(provinceId)) {
                getToastUtils()?.show(mContext, "请选择上牌省")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(cityId)) {
                getToastUtils()?.show(mContext, "请选择上牌市")
                return@setOnClickListener
            }

            // Car type is checked by its button text, while car status below is checked by its id.
            if (TextUtils.isEmpty(findViewById<Button>(R.id.btn_card_car_type).text.toString())) {
                getToastUtils()?.show(mContext, "请选择上牌车类型")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(carStatusId)) {
                getToastUtils()?.show(mContext, "请选择车辆状态")
                return@setOnClickListener
            }

            // Checked through the id, so the handler must come from the staff picker or from the
            // loaded record.
            if (TextUtils.isEmpty(lhRoleId)) {
                getToastUtils()?.show(mContext, "请选择上牌落户员")
                return@setOnClickListener
            }

            if (TextUtils.isEmpty(findViewById<EditText>(R.id.edt_card_td_name).text.toString())) {
                getToastUtils()?.show(mContext, "请输入提档人姓名")
                return@setOnClickListener
            }

            // 利润看板动态必填校验
            if (getPreferencesUtils()!!.getAppCode("crm:a805:show_profit")) {
                // The profit panel checks run only when show_profit is true. This read uses !! on
                // the preferences object, unlike the ?. reads elsewhere in the class.
                if (TextUtils.isEmpty(findViewById<Button>(R.id.btn_card_sprq).text.toString())) {
                    getToastUtils()?.show(mContext, "请选择上牌日期")
                    return@setOnClickListener
                }
                if (TextUtils.isEmpty(findViewById<EditText>(R.id.edt_card_spdbyf).text.toString())) {
                    getToastUtils()?.show(mContext, "请输入上牌代办员费")
                    return@setOnClickListener
                }
                if (TextUtils.isEmpty(findViewById<EditText>(R.id.edt_card_spgbf).text.toString())) {
                    getToastUtils()?.show(mContext, "请输入上牌工本费")
                    return@setOnClickListener
                }
                if (TextUtils.isEmpty(findViewById<EditText>(R.id.edt_card_wlf).text.toString())) {
                    getToastUtils()?.show(mContext, "请输入物流费")
                    return@setOnClickListener
                }
                if (TextUtils.isEmpty(findViewById<EditText>(R.id.edt_card_cltyf).text.toString())) {
                    getToastUtils()?.show(mContext, "请输入车辆托运费")
                    return@setOnClickListener
                }
                if (TextUtils.isEmpty(findViewById<EditText>(R.id.edt_card_sigyyf).text.toString())) {
                    getToastUtils()?.show(mContext, "请输入私车公用油费")
                    return@setOnClickListener
                }
                if (TextUtils.isEmpty(findViewById<EditText>(R.id.edt_card_qtfy).text.toString())) {
                    getToastUtils()?.show(mContext, "请输入其他费用")
                    return@setOnClickListener
                }
                if (TextUtils.isEmpty(findViewById<EditText>(R.id.edt_card_fyhj).text.toString())) {
                    getToastUtils()?.show(mContext, "请输入费用合计")
                    return@setOnClickListener
                }
                if (TextUtils.isEmpty(findViewById<EditText>(R.id.edt_card_sylr).text.toString())) {
                    getToastUtils()?.show(mContext, "请输入剩余利润")
                    return@setOnClickListener
                }
                if (TextUtils.isEmpty(findViewById<EditText>(R.id.edt_card_spdbyxm).text.toString())) {
                    getToastUtils()?.show(mContext, "请输入上牌代办员姓名")
                    return@setOnClickListener
                }
                if (TextUtils.isEmpty(findViewById<EditText>(R.id.edt_card_spdbydh).text.toString())) {
                    getToastUtils()?.show(mContext, "请输入上牌代办员电话")
                    return@setOnClickListener
                }
            }

            // 执行提交上牌数据请求
            commitCard()
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Model selection, both staff pickers and the finish page all use request code 157. The
        // result code tells them apart: 152 is the brand/model list, 40 is the staff picker and
        // 181 is the finish page.
        if (requestCode == 157) {
            // Results with other codes are ignored, including a staff result whose typeName
            // contains neither keyword.
            when (resultCode) {
                // 场景 A：从“品牌车型列表”返回
                152 -> {
                    // 1. 保存新选中的 ID
                    brandId = data?.getStringExtra("A706ID") // 品牌 ID
                    modelId = data?.getStringExtra("A496ID") // 车型 ID
                    // 2. 更新车型按钮显示的文字
                    findViewById<Button>(R.id.btn_card_model).text = data?.getStringExtra("A496NAME")
                }
                // 场景 B：从“选人页面 (ChooseStaffNewActivity)”返回 (40)
                40 -> {
                    // The assignment check comes first and returns, so a typeName containing both
                    // keywords would be treated as an assignment.
                    val type = data?.getStringExtra("typeName")
                    // 1. 判断是“上牌落户人” 还是 “转交人”
                    // 使用非空安全调用，判断是否包含转交
                    if (!type.isNullOrEmpty() && type.contains("转交")) {
                        // The id of the picked person arrives in the extra named tag, and
                        // assignStaff posts it straight away with no further confirmation here.
                        assignStaff(data?.getStringExtra("tag")) // 调用转交接口
                        return
                    }
                    // 2. 判断是否为落户人
                    if (!type.isNullOrEmpty() && type.contains("上牌")) {
                        // The picked person's id goes to lhRoleId and the display text goes to the
                        // button; both come from the same returned intent.
                        lhRoleId = data?.getStringExtra("tag")
                        findViewById<Button>(R.id.btn_card_lh_name).text = data?.getStringExtra("content")
                    }
                }

                181 -> {
                    // The finish page reported completion, so this screen also ends and reports
                    // 157 to its own caller.
                    finishWithResultCode(157)
                }
            }
        }

        // 评论弹窗的返回结果
        if (requestCode == 30 && resultCode == 40) {
            // 确保弹窗存在且正在显示
            val dialog = remarkDialog
            // The picked user is given to the dialog only while it is showing; a missing extra
            // becomes an empty string.
            if (dialog != null && dialog.isShowing) {
                // 取不到时用空串
                val tag = data?.getStringExtra("tag") ?: ""
                val content = data?.getStringExtra("content") ?: ""
                dialog.setUserInfo(tag, content)
            }
        }
    }

    /**
     * Binds one approval row: the status name and the approver name separated by a blank line,
     * then the update time and remark.
     */
    class ApprovalHistoryAdapter(layoutResId: Int, data: MutableList<ApprovalHistoryBean>) :
        BaseQuickAdapter<ApprovalHistoryBean, BaseViewHolder>(layoutResId, data) {
        override fun convert(helper: BaseViewHolder, item: ApprovalHistoryBean) {
            Glide.with(context)                // 使用 Glide 加载人员照片
                .load(item.avatar)
                .placeholder(R.drawable.ic_launcher_background)
                .into(helper.getView<ImageView>(R.id.iv))
            helper.setText(R.id.tv_user_name, "${item.C_STATUS_DD_NAME}\n\n${item.C_APPROVAL_NAME}")
            // An empty update time leaves the date cell blank and also hides the remark, even when
            // a remark is present.
            helper.setText(R.id.tv_date,
                if (TextUtils.isEmpty(item.D_LASTUPDATE_TIME)) ""
                else "${item.D_LASTUPDATE_TIME}\n\n${item.X_REMARK}"
            )
        }
    }

    /**
     * Binds one CC row with the same item layout as approval history, but the time and content are
     * separated by a single newline.
     */
    class CCAdapter(layoutResId: Int, data: MutableList<NowsEntity>) : BaseQuickAdapter<NowsEntity, BaseViewHolder>(layoutResId, data) {
        override fun convert(helper: BaseViewHolder, item: NowsEntity) {
            Glide.with(context).load(item.C_HEADIMGURL).placeholder(R.drawable.ic_launcher_background).into(helper.getView<ImageView>(R.id.iv))
            helper.setText(R.id.tv_user_name,"${item.C_STATE_DD_NAME}\n\n${item.C_CREATOR_ROLENAME}")
            helper.setText(R.id.tv_date,"${item.D_CREATE_TIME}\n${item.X_CONTENT}")
        }
    }

    // 创建 A465 评论列表的 Adapter 对象
    private fun setupCommentAdapter() {
        // The comment adapter wraps commentList itself, so loadComments fills that same list
        // before calling setList.
        findViewById<RecyclerView>(R.id.comment_list).layoutManager = LinearLayoutManager(mContext)
        commentListAdapter = OnTheCardCommentAdapter(this, mContext, commentList)
        findViewById<RecyclerView>(R.id.comment_list).adapter = commentListAdapter
    }

    // 创建 审批记录 的 Adapter 对象
    private fun setupApprovalAdapter() {
        // All three setups install their adapter on the one comment_list view. The field keeps the
        // newest instance, so the loader's setList reaches the adapter on screen.
        approvalAdapter = ApprovalHistoryAdapter(R.layout.item_approval_remark, approvalList)
        findViewById<RecyclerView>(R.id.comment_list).layoutManager = LinearLayoutManager(mContext)
        findViewById<RecyclerView>(R.id.comment_list).adapter = approvalAdapter
    }

    // 创建 抄送 的 Adapter 对象
    private fun setupCcAdapter() {
        // A new CCAdapter is built on each tab switch and wraps ccList.
        ccAdapter = CCAdapter(R.layout.item_approval_remark, ccList)
        findViewById<RecyclerView>(R.id.comment_list).layoutManager = LinearLayoutManager(mContext)
        findViewById<RecyclerView>(R.id.comment_list).adapter = ccAdapter
    }

    // =====================================================================
    // 业务逻辑方法
    // =====================================================================

    /**
     * 费用合计：含 "-" 的费用按负数计入
     */
    private fun getFyhj(): Double {
        // Adds the eight fee fields, each through signedAmount. With spdbyf "100", spgbf "-20" and
        // the others empty, the result is 100 - 20 = 80.0.
        return signedAmount(R.id.edt_card_spdbyf) + signedAmount(R.id.edt_card_spgbf) +
                signedAmount(R.id.edt_card_clf) + signedAmount(R.id.edt_card_bwczf) +
                signedAmount(R.id.edt_card_wlf) + signedAmount(R.id.edt_card_cltyf) +
                signedAmount(R.id.edt_card_sigyyf) + signedAmount(R.id.edt_card_qtfy)
    }

    /**
     * Reads one field and gives it a sign: any "-" anywhere in the text makes the value negative.
     * For "-20", parseAmount gives 20 and the result is -20.0.
     */
    private fun signedAmount(id: Int): Double {
        val text = findViewById<EditText>(id).text.toString()
        return if (text.contains("-")) -parseAmount(text) else parseAmount(text)
    }

    /**
     * 剩余利润 = 收上牌费金额 - 费用合计
     */
    private fun getSylr(): Double {
        // The total is read back from its text field rather than recomputed, so callers must write
        // edt_card_fyhj first.
        val sspfje = findViewById<EditText>(R.id.edt_card_sspfje).text.toString()
        val fyhj = findViewById<EditText>(R.id.edt_card_fyhj).text.toString()
        return (if (TextUtils.isEmpty(sspfje)) 0.0 else sspfje.toDouble()) -
                (if (!TextUtils.isEmpty(fyhj)) fyhj.toDouble() else 0.0)
    }

    /**
     * 去掉负号后解析金额，空值按 0 处理
     */
    private fun parseAmount(value: String): Double {
        // An empty text gives 0.0. Otherwise every "-" is removed before parsing, so "-" alone
        // also gives 0.0 and "-20" gives 20.0.
        if (TextUtils.isEmpty(value)) {
            return 0.0
        }
        val digits = value.replace("-", "")
        return if (!TextUtils.isEmpty(digits)) digits.toDouble() else 0.0
    }

    /**
     * 加载上牌基本信息详情
     */
    private fun loadCardInfo() {
        // 优先用 objectId，如果为空则用 orderId
        val itemId = if (!objectId.isNullOrEmpty()) "C_ID=$objectId" else "C_A42000_C_ID=$orderId"
        // The query uses C_ID when objectId is set and otherwise looks the record up by order id
        // through C_A42000_C_ID.
        val url = "http://203.0.113.10:70/prod-api/api/crm/a805/info?$itemId"

        ApiRequestManager.getInstance()
            .getRequest(getAuthApiService(), url,
                ResponseObserver(mContext, object : ResponseObserver.ResponseListener {
                    override fun onResponse(jsonObject: JSONObject, isSuccess: Boolean) {

                        if (isSuccess) {
                            // The reply's data node is parsed into cardBean, and bindCard then
                            // overwrites the form, the id fields and the button visibility.
                            cardBean = JsonUtils.fromJsonObject(jsonObject.getString("data"), OnTheCardBean::class.java)
                            bindCard() // 拿到数据后调用绑定
                        }
                    }
                })
            )
    }

    /**
     * 加载审批历史列表
     */
    private fun loadApprovalHistory() {
        val url = "http://203.0.113.10:70/prod-api/api/crm/a425/approvalHistory"

        val parm = hashMapOf<String, Any?>()
        // The key here is C_OBJECT_ID, while the comment and CC requests use C_OBJECTID.
        parm["C_OBJECT_ID"] = objectId

        val body = RequestBody.create(MediaType.parse("application/json"), Gson().toJson(parm))

        ApiRequestManager.getInstance()
            .postRequest(getAuthApiService(), url, body,
                ResponseObserver(mContext, object : ResponseObserver.ResponseListener {
                    override fun onResponse(jsonObject: JSONObject, isSuccess: Boolean) {
                        // helper is dismissed on every reply that reaches this listener, whether
                        // or not the call succeeded.
                        helper?.dismiss()
                        if (isSuccess) {
                            approvalList.clear()
                            // For approval history the data node is the list itself, while the
                            // comment and CC replies wrap their list in data.list.
                            approvalList.addAll(JsonUtils.fromJsonList(jsonObject.getString("data"), ApprovalHistoryBean::class.java))
                            approvalAdapter?.setList(approvalList)
                        }
                    }
                })
            )
    }

    /**
     * 加载评论列表
     */
    private fun loadComments() {
        // Posts the object id as JSON and refills commentList from data.list on success.
        val url = "http://203.0.113.10:70/prod-api/api/crm/a465/list"

        val parm = hashMapOf<String, Any?>()
        parm["C_OBJECTID"] = objectId

        val body = RequestBody.create(MediaType.parse("application/json"), Gson().toJson(parm))

        ApiRequestManager.getInstance()
            .postRequest(getAuthApiService(), url, body,
                ResponseObserver(mContext, object : ResponseObserver.ResponseListener {
                    override fun onResponse(jsonObject: JSONObject, isSuccess: Boolean) {
                        helper?.dismiss()
                        if (isSuccess) {
                            commentList.clear()
                            val data = jsonObject.getJSONObject("data")
                            commentList.addAll(JsonUtils.fromJsonList(data.getString("list"), CommentListBean::class.java))
                            commentListAdapter?.setList(commentList)
                        }
                    }
                })
            )
    }

    /**
     * 加载抄送记录表
     */
    private fun loadCcList() {
        // CC records are requested for the fixed type A61700_C_TYPE_0011.
        val url = "http://203.0.113.10:70/prod-api/api/system/a617/list"
        val parm = hashMapOf<String, Any?>()
        parm["C_TYPE_DD_ID"] = "A61700_C_TYPE_0011"
        // Uses objectId when present, otherwise orderId. It also works for a screen that has no
        // record id yet.
        parm["C_OBJECTID"] = if (objectId.isNullOrEmpty()) orderId else objectId

        val requestBody = RequestBody.create(MediaType.parse("application/json"), Gson().toJson(parm))

        ApiRequestManager.getInstance().postRequest(getAuthApiService(), url, requestBody,
            ResponseObserver(mContext, object : ResponseObserver.ResponseListener {
                override fun onResponse(jsonObject: JSONObject, success: Boolean) {
                    helper?.dismiss()
                    if (success) {
                        ccList.clear()
                        val jsbj = jsonObject.getJSONObject("data")
                        // On success the list is replaced, not appended to, so repeated tab
                        // switches do not duplicate rows.
                        ccList.addAll(JsonUtils.fromJsonList(jsbj.getString("list"), NowsEntity::class.java))
                        ccAdapter?.setList(ccList)
                    }
                }
            }))
    }

    /**
     * 提交上牌凭证及基础信息
     */
    private fun commitCard() {
        // A progress helper is shown before the request and dismissed in the reply listener.
        helper?.show(mContext)

        val params = hashMapOf<String, Any?>()
        // objectId and orderId are sent as bindCard or the intent left them. Either may be null,
        // and Gson then handles the null entries.
        params["C_ID"] = objectId
        params["C_A42000_C_ID"] = orderId
        params["D_SQRQ"] = findViewById<Button>(R.id.btn_card_date).text.toString()

        // brandId has no required-field check, unlike modelId.
        params["C_A70600_C_ID"] = brandId

        params["C_A49600_C_ID"] = modelId
        params["C_A80000CJ_C_ID"] = factoryId
        params["C_JTXH"] = findViewById<EditText>(R.id.edt_card_specific).text.toString()
        params["C_VIN"] = findViewById<EditText>(R.id.edt_card_frame).text.toString()
        params["C_TC"] = findViewById<EditText>(R.id.edt_card_times).text.toString()
        params["D_SEND_TIME"] = findViewById<Button>(R.id.btn_card_delivery_date).text.toString()
        params["D_SSPFRQ"] = findViewById<Button>(R.id.btn_card_sspfrq_date).text.toString()
        params["B_SSPFJE"] = findViewById<EditText>(R.id.edt_card_sspfje).text.toString()
        params["D_YJSPSJ"] = findViewById<Button>(R.id.btn_card_expected_date).text.toString()
        params["C_PROVINCE_ID"] = provinceId
        params["C_PROVINCE_NAME"] = findViewById<Button>(R.id.btn_card_province).text.toString()
        params["C_CITY_ID"] = cityId
        params["C_BILLING"] = findViewById<EditText>(R.id.edt_card_billing).text.toString()
        params["C_CITY_NAME"] = findViewById<Button>(R.id.btn_card_city).text.toString()
        params["C_SPCLX_DD_ID"] = carTypeDdId
        params["C_CLZT_DD_ID"] = carStatusId
        params["C_SPLHYXM_ROLEID"] = lhRoleId
        params["C_TDRXM"] = findViewById<EditText>(R.id.edt_card_td_name).text.toString()
        params["C_KH_NAME"] = findViewById<EditText>(R.id.edt_card_name).text.toString()
        params["C_KH_PHONE"] = findViewById<EditText>(R.id.edt_card_phone).text.toString()
        params["X_REMARK"] = findViewById<EditText>(R.id.edt_card_remark).text.toString()

        // 若开启了利润看板，则添加相关费用及利润字段
        if (getPreferencesUtils()?.getAppCode("crm:a805:show_profit") == true) {
            // The fee, total and profit fields are sent only when show_profit is true, in the same
            // state as the submit checks required them.
            params["D_SPRQ"] = findViewById<Button>(R.id.btn_card_sprq).text.toString()
            params["B_SPHNF"] = findViewById<EditText>(R.id.edt_card_spdbyf).text.toString()  // 上牌代办员费
            params["B_SPGBF"] = findViewById<EditText>(R.id.edt_card_spgbf).text.toString()   // 上牌工本费
            params["B_CLF"] = findViewById<EditText>(R.id.edt_card_clf).text.toString()
            params["B_BWCZF"] = findViewById<EditText>(R.id.edt_card_bwczf).text.toString()
            params["B_WLF"] = findViewById<EditText>(R.id.edt_card_wlf).text.toString()     // 物流费
            params["B_CLTYF"] = findViewById<EditText>(R.id.edt_card_cltyf).text.toString()  // 车辆托运费
            params["B_SCGYYF"] = findViewById<EditText>(R.id.edt_card_sigyyf).text.toString() // 私车公用油费
            params["B_QTFY"] = findViewById<EditText>(R.id.edt_card_qtfy).text.toString()    // 其他费用
            params["B_FYHJ"] = findViewById<EditText>(R.id.edt_card_fyhj).text.toString()    // 费用合计
            params["B_SYLR"] = findViewById<EditText>(R.id.edt_card_sylr).text.toString()   // 剩余利润
            params["C_HN_NAME"] = findViewById<EditText>(R.id.edt_card_spdbyxm).text.toString() // 上牌代办员姓名
            params["C_HN_PHONE"] = findViewById<EditText>(R.id.edt_card_spdbydh).text.toString()  // 上牌代办员电话
        }

        // 处理文件列表（需要 saveUrl）
        val fileList1 = arrayListOf<UploadImage>()
        // Each uploaded url goes into saveUrl with an empty url, the same shape as the comment
        // images. A null entry becomes an empty string, and a null view adds nothing.
        uploadView?.getUploadedUrls()?.forEach {
            fileList1.add(UploadImage().apply {
                this.url = ""
                this.saveUrl = it ?: ""
            })
        }
        params["fileListDjzs"] = fileList1
        // 处理文件列表（需要 saveUrl）
        val fileList2 = arrayListOf<UploadImage>()
        // The second picture area is sent as fileListXsz, matching how bindCard loaded it.
        rootView?.getUploadedUrls()?.forEach {
            fileList2.add(UploadImage().apply {
                this.url = ""
                this.saveUrl = it ?: ""
            })
        }
        params["fileListXsz"] = fileList2

        // The map is serialised with Gson, and the body is posted as application/json to the a805
        // edit endpoint.
        val body = RequestBody.create(MediaType.parse("application/json"), Gson().toJson(params))

        ApiRequestManager.getInstance()
            .postRequest(getAuthApiService(), "http://203.0.113.10:70/prod-api/api/crm/a805/edit", body,
                ResponseObserver(mContext, object : ResponseObserver.ResponseListener {
                    override fun onResponse(jsonObject: JSONObject, isSuccess: Boolean) {
                        helper?.dismiss()
                        if (isSuccess) {
                            // On success the server's msg is shown, then the screen closes with
                            // result code 157; on failure the screen stays open.
                            getToastUtils()?.show(mContext, jsonObject.getString("msg"))
                            finishWithResultCode(157)
                        }
                    }
                })
            )
    }

    /**
     * 发表新评论
     */
    fun postComment(map: Map<String, Any?>) {
        // Public so the comment dialog flow can call it. It posts the map as JSON and reloads the
        // comment list on success.
        val url = "http://203.0.113.10:70/prod-api/api/crm/a465/add"
        val body = RequestBody.create(MediaType.parse("application/json"), Gson().toJson(map))

        ApiRequestManager.getInstance()
            .postRequest(getAuthApiService(), url, body,
                ResponseObserver(mContext, object : ResponseObserver.ResponseListener {
                    override fun onResponse(jsonObject: JSONObject, isSuccess: Boolean) {
                        // helper is dismissed even though postComment never showed it.
                        helper?.dismiss()
                        if (isSuccess) {
                            getToastUtils()?.show(mContext, "评论成功")
                            // loadComments refills commentListAdapter even when another tab is
                            // showing, because that field keeps its last instance.
                            loadComments() // 刷新列表
                        }
                    }
                })
            )
    }

    /**
     * 转交功能（a805 assign 接口）
     */
    private fun assignStaff(userId: String?) {
        // The chosen person is sent in C_SPLHYXM_ROLEID, the same field as the registration
        // handler, along with the record id.
        val params = hashMapOf<String, Any?>()
        params["C_SPLHYXM_ROLEID"] = userId
        params["C_ID"] = objectId

        val body = RequestBody.create(MediaType.parse("application/json"), Gson().toJson(params))

        ApiRequestManager.getInstance()
            .postRequest(getAuthApiService(), "http://203.0.113.10:70/prod-api/api/crm/a805/assign ", body,
                ResponseObserver(mContext, object : ResponseObserver.ResponseListener {
                    override fun onResponse(jsonObject: JSONObject, isSuccess: Boolean) {
                        if (isSuccess) {
                            getToastUtils()?.show(mContext, jsonObject.getString("msg"))
                            // Reloading runs bindCard again, so the form, the handler and the
                            // button states follow the record as the server now holds it.
                            loadCardInfo()
                        }
                    }
                })
            )
    }

    /**
     * 动态字典选择器：根据 typeId 请求字典数据并弹出选择框
     */
    private fun showMasterDataPicker(typeId: String, button: Button) {
        // Requests the master-data list for typeId. On success data.list is parsed into
        // ThirdPartyBean entries; an empty list shows a toast and no dialog.
        val url = "http://203.0.113.10:70/prod-api/api/masterdata/a800/list?C_TYPE_DD_ID=$typeId"

        ApiRequestManager.getInstance()
            .getRequest(getAuthApiService(), url,
                ResponseObserver(mContext, object : ResponseObserver.ResponseListener {
                    override fun onResponse(jsonObject: JSONObject, isSuccess: Boolean) {
                        if (isSuccess) {
                            val data = jsonObject.getJSONObject("data")
                            val list = JsonUtils.fromJsonList(data.getString("list"), ThirdPartyBean::class.java)
                            // A non-empty list opens a SelectDialog on the given button, with
                            // TypeResultCallback built from the typeId and this activity.
                            if (list.isEmpty()) {
                                getToastUtils()?.show(mContext, "没有获取到数据")
                                return
                            }
                            // 选中结果交给 TypeResultCallback 处理
                            SelectDialog(mContext, list, button, TypeResultCallback(typeId, this@OrderOnTheCardActivity)).show()
                        }
                    }
                })
            )
    }

}
