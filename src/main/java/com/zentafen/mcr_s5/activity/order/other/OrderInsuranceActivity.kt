/*
 * Runs one insurance-record form screen. It loads a record by record id or by the C_ID extra,
 * copies it into the views, and keeps ids in fields as the user picks values from dictionary or
 * master-data dialogs. Derived premium and profit figures are recomputed whenever a watched input
 * changes. On commit the form is checked in one of two shapes, chosen by the certification type,
 * and posted as JSON to the add or edit endpoint, which one depending on the mode extra. A tab
 * group lets comments, approval history and the cc list share one RecyclerView, and attachments
 * arrive through camera, album or a file picker and are uploaded before being listed.
 */
package com.zentafen.mcr_s5.activity.order.other

import android.app.Activity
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
import com.zentafen.mcr_s5.adapter.BaseQuickAdapter2
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.activity.car.BrandListActivity
import com.zentafen.mcr_s5.activity.car.CheckFileActivity
import com.zentafen.mcr_s5.bean.ApprovalHistoryBean
import com.zentafen.mcr_s5.bean.CommentListBean
import com.zentafen.mcr_s5.bean.InsuranceBean
import com.zentafen.mcr_s5.bean.NowsEntity
import com.zentafen.mcr_s5.bean.ThirdPartyBean
import com.zentafen.mcr_s5.bean.UploadImage
import com.zentafen.mcr_s5.binding.InsuranceFormBinding
import com.zentafen.mcr_s5.custom.CallTipDialog
import com.zentafen.mcr_s5.custom.DateWheelDialog
import com.zentafen.mcr_s5.custom.EditTextWatcher
import com.zentafen.mcr_s5.custom.RemarkDialog
import com.zentafen.mcr_s5.custom.SelectDialog
import com.zentafen.mcr_s5.custom.UploadImageList
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.AlbumUtils
import com.zentafen.mcr_s5.utils.JsonUtils
import com.zentafen.mcr_s5.utils.Tools
import com.yanzhenjie.album.Action
import com.yanzhenjie.album.Album
import com.yanzhenjie.album.AlbumFile
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONObject
import java.io.File

/**
 * The id fields below are the values actually submitted for every dictionary or master-data
 * choice. Button labels are only sent for dates and the profit flag. Each id is filled either by a
 * picker callback, by fillForm from the loaded record, or by onActivityResult.
 */
class OrderInsuranceActivity : BaseActivity<InsuranceFormBinding>() {

    // 分为 add/details 两种模式
    private var typeMode: String? = null

    //保司id
    var insuranceCompanyId: String? = null

    /**
     * Filled from the OBJECT_ID extra, then overwritten in fillForm with the loaded record's C_ID,
     * so once loading has finished it names the record in both modes. It is sent as C_ID on save,
     * as the owner of comments and approval history, and is preferred over a42000Id for the cc
     * list.
     */
    var objectId: String? = null;

    /**
     * Read from the C_ID extra and sent as C_A42000_C_ID. loadInsuranceInfo clears it whenever
     * objectId is present, and fillForm later sets it from the record. Its intent value is
     * therefore only used when no OBJECT_ID was passed.
     */
    private var a42000Id: String? = null;

    // 销量
    private var salesTypeId: String? = null;

    // 第三者险
    private var thirdPartyId: String? = null;

    // 是否质保
    private var guaranteeId: String? = null;

    // 是否做进
    private var certTypeId: String? = null;

    // 车辆品牌车型
    private var vehicleBrandId: String? = null;
    /**
     * The brand and model ids come either from the loaded record or from the brand list result in
     * onActivityResult. validateAndSubmit checks only the model id; the brand id is sent without a
     * check.
     */
    private var vehicleModelId: String? = null;

    // 车牌类型
    private var plateTypeId: String? = null;

    // 结算状态
    private var settleStatusId: String? = null;
    // 结算账户
    var settleAccountId: String? = null;



    /**
     * Despite its name, this holds the fixed two-entry choice built in initListener ("0" 否, "1" 是)
     * and feeds only pickProfitFlag. The third-party insurance picker reads its options from the
     * data dictionary instead.
     */
    private val thirdPartyList: ArrayList<ThirdPartyBean> = ArrayList()


    /**
     * All three adapters attach to the same comment_list RecyclerView. Only the one installed by
     * the latest tab change is on screen; the others stay detached until their tab is chosen
     * again.
     */
    private var commentAdapter: BaseQuickAdapter2<CommentListBean>? = null
    private var approvalAdapter: OrderInsuranceActivity.ApprovalHistoryAdapter? = null


    /**
     * The backing lists belong to the activity and are handed to the adapters as the same
     * instances. Each load clears and refills them in place rather than replacing them.
     */
    private val commentList: ArrayList<CommentListBean> = ArrayList()

    private val approvalList: ArrayList<ApprovalHistoryBean> = ArrayList()

    /**
     * Refilled only by loadCcList; it stays empty until the cc tab is first checked.
     */
    private val ccList: ArrayList<NowsEntity> = ArrayList()
    private var ccAdapter: CCAdapter? = null

    /**
     * Holds the last record returned by the info request and is null until that response arrives.
     * fillForm reads every value through ?. access, and TextView.setText(null) shows empty text,
     * so missing fields simply blank their views.
     */
    private var insuranceBean: InsuranceBean? = null

    /**
     * Created in initListener from ll_upload_root. fillForm, uploadImage and submitForm all use
     * it, and touching it before initListener runs would throw because it is lateinit.
     */
    private lateinit var uploadHelper: UploadImageList
    /**
     * Kept as a field so onActivityResult can push a returned tag and content into the dialog
     * while it is still showing.
     */
    var remarkDialog: RemarkDialog? = null

    override fun inflateBinding(): InsuranceFormBinding = InsuranceFormBinding.inflate(layoutInflater)

    /**
     * Reads the intent extras, builds the upload helper and the yes/no list, and only then starts
     * the record load. loadInsuranceInfo builds its query from the ids read here, so the load must
     * come after them.
     */
    override fun initListener() {
        a42000Id = intent.getStringExtra("C_ID")
        objectId = intent.getStringExtra("OBJECT_ID")
        typeMode = intent.getStringExtra("type");

        uploadHelper = UploadImageList(getContext2()!!, findViewById<LinearLayout>(R.id.ll_upload_root))

        // The profit block ll_insurance_lr is shown only with the crm:a803:show_profit app code.
        // The same code gates the profit checks in validateAndSubmit and the profit keys in
        // submitForm, so a user without it neither sees, checks nor sends those fields.
        if (getPreferencesUtils()!!.getAppCode("crm:a803:show_profit")) {
            findViewById<LinearLayout>(R.id.ll_insurance_lr).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.ll_insurance_lr).visibility = View.GONE
        }

        // Each call reaches a field's label as the first child of that field's parent
        // LinearLayout. The casts rely on that row shape, and a field moved out of such a row
        // would throw ClassCastException here.
        highlightLastChar((findViewById<View>(R.id.edt_insurance_name).parent as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar((findViewById<View>(R.id.btn_insurance_xl).parent as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar((findViewById<View>(R.id.edt_insurance_phone).parent as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar((findViewById<View>(R.id.btn_insurance_model).parent as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar((findViewById<View>(R.id.edt_mortgage_frame).parent as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar((findViewById<View>(R.id.btn_insurance_iszb).parent as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar((findViewById<View>(R.id.edt_insurance_kpmc).parent as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar((findViewById<View>(R.id.edt_insurance_kp_price).parent as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar((findViewById<View>(R.id.edt_insurance_ccs).parent as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar((findViewById<View>(R.id.edt_insurance_syx).parent as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar((findViewById<View>(R.id.edt_insurance_jpx).parent as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar((findViewById<View>(R.id.edt_insurance_csbe).parent as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar((findViewById<View>(R.id.edt_insurance_xzbe).parent as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar((findViewById<View>(R.id.btn_insurance_dsz).parent as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar((findViewById<View>(R.id.edt_insurance_hhx).parent as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar((findViewById<View>(R.id.edt_insurance_xzsbx).parent as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar((findViewById<View>(R.id.edt_insurance_ywzhx).parent as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar((findViewById<View>(R.id.edt_insurance_zw).parent as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar((findViewById<View>(R.id.btn_insurance_bxgs).parent as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar((findViewById<View>(R.id.edt_insurance_syxfl).parent as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar((findViewById<View>(R.id.edt_insurance_jqxfl).parent as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar((findViewById<View>(R.id.edt_insurance_sd).parent as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar((findViewById<View>(R.id.btn_insurance_plate).parent as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar((findViewById<View>(R.id.edt_insurance_bxcdy).parent as LinearLayout).getChildAt(0) as TextView)

        // Built before any picker can open, so pickProfitFlag always offers both entries. Id "1"
        // is the one pickProfitFlag treats as yes.
        val no = ThirdPartyBean()
        no.C_ID = "0"
        no.C_NAME = "否"

        val yes = ThirdPartyBean()
        yes.C_ID = "1"
        yes.C_NAME = "是"

        thirdPartyList.add(no)
        thirdPartyList.add(yes)

        // The load is asynchronous. fillForm runs later from its response and can override the
        // commit button visibility decided just below.
        loadInsuranceInfo()

        // In details mode the discussion area starts with the comment adapter attached and the
        // approval block shown. The comment entry row stays hidden until the comment tab is
        // checked in onTabChanged.
        if ("details" == typeMode) {
            initCommentList();
            findViewById<LinearLayout>(R.id.ll_approval).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.tv_execute_comment).visibility = View.GONE
            // The comparison is with false, so when there is no preferences helper the expression
            // is null and the button stays visible.
            if (getPreferencesUtils()?.getAppCode("crm:a803:edit") == false) {
                findViewById<Button>(R.id.btn_insurance_commit).visibility = View.GONE
            }
        }

    }

    /**
     * Only wires controls to their handlers. Nothing here runs a handler, so the order of
     * registration carries no dependency.
     */
    override fun initData() {
        findViewById<Button>(R.id.btn_insurance_sfzj).setOnClickListener { view ->
            pickCertType(
                view
            )
        }
        findViewById<Button>(R.id.btn_insurance_xl).setOnClickListener { view ->
            pickSalesType(
                view
            )
        }
        findViewById<Button>(R.id.btn_insurance_dsz).setOnClickListener { view ->
            pickThirdParty(
                view
            )
        }
        findViewById<Button>(R.id.btn_insurance_iszb).setOnClickListener { view ->
            pickGuarantee(
                view
            )
        }
        findViewById<Button>(R.id.btn_insurance_jszt).setOnClickListener { view ->
            pickSettleStatus(
                view
            )
        }
        findViewById<Button>(R.id.btn_insurance_bxgs).setOnClickListener { view ->
            pickInsuranceCompany(
                view
            )
        }
        findViewById<Button>(R.id.btn_insurance_jszh).setOnClickListener { view ->
            pickSettleAccount(
                view
            )
        }
        findViewById<Button>(R.id.btn_insurance_sfcs).setOnClickListener { view ->
            pickProfitFlag(
                view
            )
        }
        findViewById<Button>(R.id.btn_insurance_date).setOnClickListener { view ->
            showInsuranceDatePicker(
                view
            )
        }
        findViewById<Button>(R.id.btn_insurance_jsrq).setOnClickListener { view ->
            showSettleDatePicker(
                view
            )
        }

        // 设置文本监听，当任意关键字段变化时重新计算公式
        findViewById<EditText>(R.id.edt_insurance_ccs).addTextChangedListener(EditTextWatcher(object : EditTextWatcher.OnTextChangedListener {
            // Ten inputs share this watcher body. Every change they report, including setText
            // calls made by fillForm, reruns the whole recalculateTotals pass.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                recalculateTotals()
            }
        }))
        findViewById<EditText>(R.id.edt_insurance_syx).addTextChangedListener(EditTextWatcher(object : EditTextWatcher.OnTextChangedListener {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                recalculateTotals()
            }
        }))
        findViewById<EditText>(R.id.edt_insurance_jpx).addTextChangedListener(EditTextWatcher(object : EditTextWatcher.OnTextChangedListener {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                recalculateTotals()
            }
        }))
        findViewById<EditText>(R.id.edt_insurance_csbe).addTextChangedListener(EditTextWatcher(object : EditTextWatcher.OnTextChangedListener {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                recalculateTotals()
            }
        }))
        findViewById<EditText>(R.id.edt_insurance_xzbe).addTextChangedListener(EditTextWatcher(object : EditTextWatcher.OnTextChangedListener {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                recalculateTotals()
            }
        }))
        findViewById<EditText>(R.id.edt_insurance_hhx).addTextChangedListener(EditTextWatcher(object : EditTextWatcher.OnTextChangedListener {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                recalculateTotals()
            }
        }))
        findViewById<EditText>(R.id.edt_insurance_xzsbx).addTextChangedListener(EditTextWatcher(object : EditTextWatcher.OnTextChangedListener {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                recalculateTotals()
            }
        }))
        findViewById<EditText>(R.id.edt_insurance_syxfl).addTextChangedListener(EditTextWatcher(object : EditTextWatcher.OnTextChangedListener {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                recalculateTotals()
            }
        }))
        findViewById<EditText>(R.id.edt_insurance_jqxfl).addTextChangedListener(EditTextWatcher(object : EditTextWatcher.OnTextChangedListener {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                recalculateTotals()
            }
        }))
        findViewById<EditText>(R.id.edt_insurance_sd).addTextChangedListener(EditTextWatcher(object : EditTextWatcher.OnTextChangedListener {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                recalculateTotals()
            }
        }))
        // Attachments can only be added through this image button, which opens pickUploadSource.
        findViewById<ImageView>(R.id.iv_insurance_add).setOnClickListener { view ->
            pickUploadSource(
                view
            )
        }
        findViewById<Button>(R.id.btn_insurance_model).setOnClickListener { view ->
            openBrandList(
                view
            )
        }
        findViewById<Button>(R.id.btn_insurance_plate).setOnClickListener { view ->
            pickPlateType(
                view
            )
        }
        findViewById<LinearLayout>(R.id.tv_execute_comment).setOnClickListener { view ->
            openRemarkDialog(
                view
            )
        }
        findViewById<RadioGroup>(R.id.rg_tab).setOnCheckedChangeListener { group, checkedId ->
            onTabChanged(
                group,
                checkedId
            )
        }
        // Commit always goes through validateAndSubmit. submitForm is reached only after every
        // check there passes.
        findViewById<Button>(R.id.btn_insurance_commit).setOnClickListener { view ->
            validateAndSubmit(
                view
            )
        }

    }

    override fun initView() {
        findViewById<TextView>(R.id.headtoolbar_title).text = "保险信息"
    }


    /**
     * Both date pickers write into the button handed to DateWheelDialog. That button text is what
     * submitForm later sends as D_BXRQ or D_JSRQ; no separate date field exists.
     */
    private fun showInsuranceDatePicker(v: View) {
        DateWheelDialog(getContext2()!!, findViewById<Button>(R.id.btn_insurance_date)).show()
    }

    private fun showSettleDatePicker(v: View) {
        DateWheelDialog(getContext2()!!, findViewById<Button>(R.id.btn_insurance_jsrq)).show()
    }

    /**
     * Picking id "1" reveals the tax-point input and its result row. Any other outcome, including
     * a dialog closed with success false, writes "0" into edt_insurance_sd and hides both rows.
     * Because that input is watched, the reset also reruns recalculateTotals.
     */
    private fun pickProfitFlag(v: View) {
        SelectDialog(getContext2()!!, thirdPartyList, v as TextView, object : SelectDialog.SelectListener {
            override fun onSelected(success: Boolean, returnId: String) {
                if (success && "1" == returnId) {
                    (findViewById<EditText>(R.id.edt_insurance_sd).parent as LinearLayout).visibility = View.VISIBLE
                    (findViewById<TextView>(R.id.edt_insurance_cslr).parent as LinearLayout).visibility = View.VISIBLE
                } else {
                    findViewById<EditText>(R.id.edt_insurance_sd).setText("0")
                    (findViewById<EditText>(R.id.edt_insurance_sd).parent as LinearLayout).visibility = View.GONE
                    (findViewById<TextView>(R.id.edt_insurance_cslr).parent as LinearLayout).visibility = View.GONE
                }

            }
        }).show()
    }

    /**
     * Offers three sources by list position: 0 takes a camera shot through AlbumUtils with
     * AlbumResultListener, 1 picks a single album image, and 2 opens CheckFileActivity. Only the
     * album branch uploads directly from this method; the file branch continues in
     * onActivityResult.
     */
    private fun pickUploadSource(v: View) {
        val list = ArrayList<String>()
        list.add(getContext2()!!.resources.getString(R.string.photograph))
        list.add(getContext2()!!.resources.getString(R.string.select_form_album))
        list.add("文件选择")
        CallTipDialog(getContext2()!!, list, object : CallTipDialog.OnCallTipClickListener {
            override fun onTipSelected(dialog: Dialog, position: Int) {
                if (position == 0) {
                    AlbumUtils.getInstance(getContext2() as Activity).camera(
                        AlbumResultListener(this@OrderInsuranceActivity)
                    )
                } else if (1 == position) {
                    // Single choice with the in-album camera disabled, so the result holds one
                    // image. Cancelling runs an empty action and uploads nothing.
                    Album.image(getContext2())
                        .singleChoice()
                        .camera(false)
                        .columnCount(3)
                        .onResult(Action<ArrayList<AlbumFile>> { result ->
                            Tools.setTimer(
                                getContext2()!!,
                                object : Tools.Companion.TimeCallBack {
                                    override fun isssucess() {
                                        // The upload runs only when the timer set with 1000 fires,
                                        // so it happens later than the album result itself.
                                        val path = result[0].path
                                        // 取路径最后一段作为文件名
                                        val fileName = path.substring(path.lastIndexOf("/") + 1)
                                        uploadImage(path, fileName)
                                    }
                                },
                                1000
                            )
                        })
                        .onCancel(Action<String> { })
                        .start()
                } else if (2 == position) {
                    val intent = Intent(getContext2(), CheckFileActivity::class.java)
                    // Uses request code 155, the same code as the brand list, so onActivityResult
                    // tells the two apart by result code alone.
                    startActivityForResult(intent, 155)
                }
            }
        }).show()
    }

    private fun openBrandList(v: View) {
        val intent = Intent(getContext2()!!, BrandListActivity::class.java)
        // Its answer comes back in onActivityResult as result code 152, carrying A706ID, A496ID
        // and A496NAME.
        startActivityForResult(intent, 155)
    }

    /**
     * Looks up options under type code A80300_C_CPXZ. A missing DAO or a null query result becomes
     * an empty list, so the dialog still opens, just without choices. The same pattern repeats in
     * the other dictionary pickers.
     */
    private fun pickPlateType(v: View) {
        val dao = getDatadictDao()
        var dataList = if (dao == null) null else dao.query("C_TYPECODE", "A80300_C_CPXZ")
        val context = getContext2()!!
        if (dataList == null) {
            dataList = ArrayList()
        }
        SelectDialog(context, dataList, v as TextView, object : SelectDialog.SelectListener {
            override fun onSelected(success: Boolean, returnId: String) {
                // The id is stored only on success. Cancelling keeps the previous id, including
                // one loaded by fillForm.
                if (success) {
                    plateTypeId = returnId
                }
            }
        }).show()
    }

    /**
     * Builds a new RemarkDialog on every tap and replaces the stored reference. An empty comment
     * shows a toast and returns before dismiss, so the dialog stays open for correction.
     */
    private fun openRemarkDialog(v: View) {
        remarkDialog = RemarkDialog(getContext2()!!, object : RemarkDialog.OnConfirmListener {
            override fun onConfirm(
                dialog: Dialog,
                remindingPersons: String?,
                fileList: List<String>?,
                commentContent: String?
            ) {
                if (android.text.TextUtils.isEmpty(commentContent)) {
                    getToastUtils()?.show(getContext2()!!, "请输入评论内容")
                    return
                }
                val map = HashMap<String, Any?>()
                map["C_OBJECTID"] = objectId
                map["X_REMARK"] = commentContent
                map["X_REMINDING"] = remindingPersons
                val fileUrl = ArrayList<UploadImage>()
                // A null file list counts as zero attachments. Each path becomes saveUrl with url
                // set to "", the same shape submitForm uses for its fileList.
                val size = if (fileList == null) 0 else fileList.size
                for (i in 0..<size) {
                    val uploadImage = UploadImage()
                    uploadImage.url = ""
                    uploadImage.saveUrl = fileList!!.get(i)
                    fileUrl.add(uploadImage)
                }
                map["fileList"] = fileUrl
                // The dialog closes right after the request is started; it does not wait for the
                // server's answer.
                postComment(map)
                dialog.dismiss()
            }
        })
        remarkDialog?.show()
    }

    /**
     * Shows the loading dialog, which saveInsurance's response dismisses. Keys are the server
     * field names. The C_ID and C_A42000_C_ID ids are always sent, whatever shape the rest of the
     * payload takes.
     */
    private fun submitForm() {
        val loadingDialog = getHelper()
        loadingDialog?.show(getContext2()!!)

        val params = HashMap<String, Any?>()
        params["C_ID"] = objectId
        params["C_A42000_C_ID"] = a42000Id
        params["C_SFZJ_DD_ID"] = certTypeId
        // For cert type A803_C_SFZJ_0001 only the reason, billing, customer, invoice price, brand,
        // model and VIN are sent. Premiums, dictionary choices, profit fields and attachments are
        // left out, matching the rows that type hides.
        if ("A803_C_SFZJ_0001" == certTypeId) {
            params["X_SFZJYY"] = findViewById<EditText>(R.id.edt_insurance_yy).text.toString()
            params["C_BILLING"] = findViewById<EditText>(R.id.edt_insurance_kpmc).text.toString()
            params["C_KH_NAME"] = findViewById<EditText>(R.id.edt_insurance_name).text.toString()
            params["C_KH_PHONE"] = findViewById<EditText>(R.id.edt_insurance_phone).text.toString()
            params["B_KPJ"] = findViewById<EditText>(R.id.edt_insurance_kp_price).text.toString()
            params["C_A70600_C_ID"] = vehicleBrandId
            params["C_A49600_C_ID"] = vehicleModelId
            params["C_VIN"] = findViewById<EditText>(R.id.edt_mortgage_frame).text.toString()
        } else {
            params["C_XL_DD_ID"] = salesTypeId
            params["D_BXRQ"] = findViewById<Button>(R.id.btn_insurance_date).text.toString()
            params["X_BXNR"] = findViewById<EditText>(R.id.edt_insurance_bxnr).text.toString()
            params["C_BILLING"] = findViewById<EditText>(R.id.edt_insurance_kpmc).text.toString()
            params["C_KH_NAME"] = findViewById<EditText>(R.id.edt_insurance_name).text.toString()
            params["C_KH_PHONE"] = findViewById<EditText>(R.id.edt_insurance_phone).text.toString()
            params["B_KPJ"] = findViewById<EditText>(R.id.edt_insurance_kp_price).text.toString()
            params["C_A70600_C_ID"] = vehicleBrandId
            params["C_A49600_C_ID"] = vehicleModelId
            params["C_VIN"] = findViewById<EditText>(R.id.edt_mortgage_frame).text.toString()
            params["C_SFZB_DD_ID"] = guaranteeId
            params["C_CPXZ_DD_ID"] = plateTypeId
            params["B_CCS"] = findViewById<EditText>(R.id.edt_insurance_ccs).text.toString()
            params["B_SYX"] = findViewById<EditText>(R.id.edt_insurance_syx).text.toString()
            params["B_JQX"] = findViewById<EditText>(R.id.edt_insurance_jpx).text.toString()
            params["B_CSBE"] = findViewById<EditText>(R.id.edt_insurance_csbe).text.toString()
            params["B_XZBE"] = findViewById<EditText>(R.id.edt_insurance_xzbe).text.toString()
            params["C_DSZ_DD_ID"] = thirdPartyId
            params["B_HHX"] = findViewById<EditText>(R.id.edt_insurance_hhx).text.toString()
            params["B_XZSBX"] = findViewById<EditText>(R.id.edt_insurance_xzsbx).text.toString()
            params["B_YWZHX"] = findViewById<EditText>(R.id.edt_insurance_ywzhx).text.toString()
            params["B_ZWX"] = findViewById<EditText>(R.id.edt_insurance_zw).text.toString()
            params["C_A80000BX_C_ID"] = insuranceCompanyId
            params["C_BXCDY"] = findViewById<EditText>(R.id.edt_insurance_bxcdy).text.toString()
            params["X_REMARK"] = findViewById<EditText>(R.id.edt_insurance_remark).text.toString()

            // 利润敏感字段受权限控制
            if (getPreferencesUtils()!!.getAppCode("crm:a803:show_profit")) {
                params["B_SYXFL"] = findViewById<EditText>(R.id.edt_insurance_syxfl).text.toString()
                params["B_JQXFL"] = findViewById<EditText>(R.id.edt_insurance_jqxfl).text.toString()
                params["B_FJXTC"] = findViewById<TextView>(R.id.edt_insurance_fjxtc).text.toString()
                // I_SFCS comes from the button label: exactly "否" sends "0", and any other text,
                // even empty, sends "1".
                params["I_SFCS"] = if ("否" == findViewById<Button>(R.id.btn_insurance_sfcs).text.toString()) "0" else "1"
                params["B_SD"] = findViewById<EditText>(R.id.edt_insurance_sd).text.toString()
                params["B_CSLL"] = findViewById<TextView>(R.id.edt_insurance_cslr).text.toString()
                params["C_JSSTATUS_DD_ID"] = settleStatusId
                params["D_JSRQ"] = findViewById<Button>(R.id.btn_insurance_jsrq).text.toString()
                params["B_JSJE"] = findViewById<EditText>(R.id.edt_insurance_jsje).text.toString()
                params["C_A800JSZH_C_ID"] = settleAccountId
                params["X_FJCZREMARK"] = findViewById<EditText>(R.id.edt_insurance_bxbz).text.toString()
            }

            // Only name and saveUrl are copied from the helper's list, and url is sent blank. An
            // empty list sends an empty fileList array.
            val files = ArrayList<UploadImage>()
            val count = uploadHelper.getImageList().size
            for (i in 0 until count) {
                val uploadImage = UploadImage()
                uploadImage.url = ""
                uploadImage.saveUrl = uploadHelper.getImageList().get(i).saveUrl
                uploadImage.name = uploadHelper.getImageList().get(i).name
                files.add(uploadImage)
            }
            params["fileList"] = files
        }

        // Sends in whatever mode the type extra set. The !! means the screen must be started with
        // that extra, or this line throws.
        saveInsurance(typeMode!!, params)
    }

    /**
     * Sales type options come from dictionary code A803_C_XL, and the chosen id is stored only on
     * success.
     */
    private fun pickSalesType(v: View) {
        val dao = getDatadictDao()
        var dataList = if (dao == null) null else dao.query("C_TYPECODE", "A803_C_XL")
        val context = getContext2()!!
        if (dataList == null) {
            dataList = ArrayList()
        }
        SelectDialog(context, dataList, v as TextView, object : SelectDialog.SelectListener {
            override fun onSelected(success: Boolean, returnId: String) {
                if (success) {
                    salesTypeId = returnId
                }
            }
        }).show()
    }

    /**
     * Options come from dictionary code A80300_C_DSZ rather than from thirdPartyList.
     */
    private fun pickThirdParty(v: View) {
        val dao = getDatadictDao()
        var dataList = if (dao == null) null else dao.query("C_TYPECODE", "A80300_C_DSZ")
        val context = getContext2()!!
        if (dataList == null) {
            dataList = ArrayList()
        }
        SelectDialog(context, dataList, v as TextView, object : SelectDialog.SelectListener {
            override fun onSelected(success: Boolean, returnId: String) {
                if (success) {
                    thirdPartyId = returnId
                }
            }
        }).show()
    }

    /**
     * Guarantee options come from dictionary code A803_C_SFZB.
     */
    private fun pickGuarantee(v: View) {
        val dao = getDatadictDao()
        var dataList = if (dao == null) null else dao.query("C_TYPECODE", "A803_C_SFZB")
        val context = getContext2()!!
        if (dataList == null) {
            dataList = ArrayList()
        }
        SelectDialog(context, dataList, v as TextView, object : SelectDialog.SelectListener {
            override fun onSelected(success: Boolean, returnId: String) {
                if (success) {
                    guaranteeId = returnId
                }
            }
        }).show()
    }

    /**
     * Besides storing the id, a successful pick swaps the layout. A803_C_SFZJ_0001 hides
     * ll_insurance_f and ll_insurance_bottom and shows the reason row; any other id does the
     * reverse. fillForm repeats this switch, so both places must stay in step.
     */
    private fun pickCertType(v: View) {
        val dao = getDatadictDao()
        var dataList = if (dao == null) null else dao.query("C_TYPECODE", "A803_C_SFZJ")
        val context = getContext2()!!
        if (dataList == null) {
            dataList = ArrayList()
        }
        SelectDialog(context, dataList, v as TextView, object : SelectDialog.SelectListener {
            override fun onSelected(success: Boolean, returnId: String) {
                if (success) {
                    certTypeId = returnId
                    if ("A803_C_SFZJ_0001" == certTypeId) {
                        findViewById<LinearLayout>(R.id.ll_insurance_f).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.ll_insurance_bottom).visibility = View.GONE
                        (findViewById<EditText>(R.id.edt_insurance_yy).parent as LinearLayout).visibility = View.VISIBLE
                    } else {
                        findViewById<LinearLayout>(R.id.ll_insurance_f).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.ll_insurance_bottom).visibility = View.VISIBLE
                        (findViewById<EditText>(R.id.edt_insurance_yy).parent as LinearLayout).visibility = View.GONE
                    }
                }
            }
        }).show()
    }

    /**
     * Settlement status options come from dictionary code A803_C_JSSTATUS.
     */
    private fun pickSettleStatus(v: View) {
        val dao = getDatadictDao()
        var dataList = if (dao == null) null else dao.query("C_TYPECODE", "A803_C_JSSTATUS")
        val context = getContext2()!!
        if (dataList == null) {
            dataList = ArrayList()
        }
        SelectDialog(context, dataList, v as TextView, object : SelectDialog.SelectListener {
            override fun onSelected(success: Boolean, returnId: String) {
                if (success) {
                    settleStatusId = returnId
                }
            }
        }).show()
    }

    /**
     * The settlement account and the insurance company share showOptionPicker and differ only by
     * the master-data type id.
     */
    private fun pickSettleAccount(v: View) {
        showOptionPicker("A80000_C_TYPE_0004", findViewById<Button>(R.id.btn_insurance_jszh))
    }

    private fun pickInsuranceCompany(v: View) {
        showOptionPicker("A80000_C_TYPE_0000", findViewById<Button>(R.id.btn_insurance_bxgs))
    }

    /**
     * Fetches master data filtered by C_TYPE_DD_ID and parses data.list into ThirdPartyBean rows.
     * An empty list shows a toast and opens no dialog. The method itself assigns no id field; the
     * selection goes to SubmitResultCallback together with groupId, and a null groupId is passed
     * as "".
     */
    private fun showOptionPicker(groupId: String?, button: Button) {
        val url = "http://203.0.113.10:70/prod-api/api/masterdata/a800/list?C_TYPE_DD_ID=$groupId"
        ApiRequestManager.getInstance().getRequest(getAuthApiService(), url, ResponseObserver(getContext2()!!, object : ResponseObserver.ResponseListener {
            override fun onResponse(jsonObject: JSONObject, success: Boolean) {
                if (success) {
                    val dataJson = jsonObject.getJSONObject("data")
                    val listStr = dataJson.getString("list")
                    val dataList = JsonUtils.fromJsonList(
                        listStr,
                        ThirdPartyBean::class.java
                    )
                    if (dataList.isEmpty()) {
                        getToastUtils()?.show(getContext2()!!, "没有获取到数据")
                        return
                    }
                    val dialog = SelectDialog(getContext2()!!, dataList, button, SubmitResultCallback(this@OrderInsuranceActivity, groupId ?: ""))
                    dialog.show()
                }
            }
        }))
    }

    /**
     * Queries by the C_ID extra by default. Example: with OBJECT_ID "R1" the query switches to
     * C_ID=R1 and a42000Id is cleared; with no OBJECT_ID it uses C_A42000_C_ID. A failed response
     * leaves insuranceBean null and the form unfilled.
     */
    private fun loadInsuranceInfo() {
        var url =
            "http://203.0.113.10:70/prod-api/api/crm/a803/info?C_A42000_C_ID=$a42000Id"
        // 有 objectId 时以详情为准
        if (!android.text.TextUtils.isEmpty(objectId)) {
            // Cleared before the request, so until fillForm sets it from the record, no stale
            // intent value is held alongside objectId.
            a42000Id = null
            url = "http://203.0.113.10:70/prod-api/api/crm/a803/info?C_ID=$objectId"
        }

        ApiRequestManager.getInstance().getRequest(getAuthApiService(), url, ResponseObserver(getContext2()!!, object : ResponseObserver.ResponseListener {
            override fun onResponse(jsonObject: JSONObject, success: Boolean) {
                if (success) {
                    val dataStr = jsonObject.getString("data")
                    insuranceBean = JsonUtils.fromJsonObject(
                        dataStr,
                        InsuranceBean::class.java
                    )
                    fillForm()
                }
            }
        }))
    }



    /**
     * Copies the loaded record into the id fields and views, then sets the layout branch, commit
     * visibility and attachments from it. Watched inputs filled here run recalculateTotals through
     * the listeners added in initData.
     */
    private fun fillForm() {
        objectId = insuranceBean?.C_ID
        a42000Id = insuranceBean?.C_A42000_C_ID
        // Each dictionary choice restores both its id and its label together. That way a record
        // saved unchanged sends the same ids it was loaded with.
        certTypeId = insuranceBean?.C_SFZJ_DD_ID
        (findViewById<View>(R.id.btn_insurance_sfzj) as Button).setText(insuranceBean?.C_SFZJ_DD_NAME)
        salesTypeId = insuranceBean?.C_XL_DD_ID
        (findViewById<View>(R.id.btn_insurance_xl) as Button).setText(insuranceBean?.C_XL_DD_NAME)
        (findViewById<View>(R.id.btn_insurance_date) as Button).setText(insuranceBean?.D_BXRQ)
        (findViewById<View>(R.id.edt_insurance_bxnr) as EditText).setText(insuranceBean?.X_BXNR)

        (findViewById<View>(R.id.btn_insurance_store) as Button).setText(insuranceBean?.C_LOCNAME)
        (findViewById<View>(R.id.btn_insurance_sale) as Button).setText(insuranceBean?.C_OWNER_ROLENAME)
        (findViewById<View>(R.id.edt_insurance_kpmc) as EditText).setText(insuranceBean?.C_BILLING)
        (findViewById<View>(R.id.edt_insurance_name) as EditText).setText(insuranceBean?.C_KH_NAME)
        (findViewById<View>(R.id.edt_insurance_phone) as EditText).setText(insuranceBean?.C_KH_PHONE)
        (findViewById<View>(R.id.edt_insurance_kp_price) as EditText).setText(insuranceBean?.B_KPJ)

        // 品牌车型
        vehicleBrandId = insuranceBean?.C_A70600_C_ID
        vehicleModelId = insuranceBean?.C_A49600_C_ID
        (findViewById<View>(R.id.btn_insurance_model) as Button).setText(insuranceBean?.C_A49600_C_NAME)

        (findViewById<View>(R.id.edt_mortgage_frame) as EditText).setText(insuranceBean?.C_VIN)
        // 是否质保
        guaranteeId = insuranceBean?.C_SFZB_DD_ID
        (findViewById<View>(R.id.btn_insurance_iszb) as Button).setText(insuranceBean?.C_SFZB_DD_NAME)
        // 车牌类型
        plateTypeId = insuranceBean?.C_CPXZ_DD_ID
        (findViewById<View>(R.id.btn_insurance_plate) as Button).setText(insuranceBean?.C_CPXZ_DD_NAME)

        (findViewById<View>(R.id.edt_insurance_ccs) as EditText).setText(insuranceBean?.B_CCS)
        (findViewById<View>(R.id.edt_insurance_syx) as EditText).setText(insuranceBean?.B_SYX)
        (findViewById<View>(R.id.edt_insurance_jpx) as EditText).setText(insuranceBean?.B_JQX)
        (findViewById<View>(R.id.edt_insurance_csbe) as EditText).setText(insuranceBean?.B_CSBE)
        (findViewById<View>(R.id.edt_insurance_xzbe) as EditText).setText(insuranceBean?.B_XZBE)
        // 第三者险
        thirdPartyId = insuranceBean?.C_DSZ_DD_ID
        (findViewById<View>(R.id.btn_insurance_dsz) as Button).setText(insuranceBean?.C_DSZ_DD_NAME)
        (findViewById<View>(R.id.edt_insurance_hhx) as EditText).setText(insuranceBean?.B_HHX)
        (findViewById<View>(R.id.edt_insurance_xzsbx) as EditText).setText(insuranceBean?.B_XZSBX)
        (findViewById<View>(R.id.edt_insurance_ywzhx) as EditText).setText(insuranceBean?.B_YWZHX)
        (findViewById<View>(R.id.edt_insurance_zw) as EditText).setText(insuranceBean?.B_ZWX)
        // 保险公司
        insuranceCompanyId = insuranceBean?.C_A80000BX_C_ID
        (findViewById<View>(R.id.btn_insurance_bxgs) as Button).setText(insuranceBean?.C_A80000BX_C_NAME)
        (findViewById<View>(R.id.edt_insurance_bxcdy) as EditText).setText(insuranceBean?.C_BXCDY)
        (findViewById<View>(R.id.edt_insurance_remark) as EditText).setText(insuranceBean?.X_REMARK)

        // 盈亏区域
        (findViewById<View>(R.id.edt_insurance_syxfl) as EditText).setText(insuranceBean?.B_SYXFL)
        (findViewById<View>(R.id.edt_insurance_jqxfl) as EditText).setText(insuranceBean?.B_JQXFL)
        (findViewById<TextView>(R.id.edt_insurance_fjxtc)).setText(insuranceBean?.B_FJXTC)
        // Settlement status and account ids are restored even when the profit block is hidden.
        // They are only sent back when crm:a803:show_profit is held.
        settleStatusId = insuranceBean?.C_JSSTATUS_DD_ID
        (findViewById<View>(R.id.btn_insurance_jszt) as Button).setText(insuranceBean?.C_JSSTATUS_DD_NAME)
        (findViewById<View>(R.id.btn_insurance_jsrq) as Button).setText(insuranceBean?.D_JSRQ)
        (findViewById<View>(R.id.edt_insurance_jsje) as EditText).setText(insuranceBean?.B_JSJE)
        settleAccountId = insuranceBean?.C_A800JSZH_C_ID
        (findViewById<View>(R.id.btn_insurance_jszh) as Button).setText(insuranceBean?.C_A800JSZH_C_NAME)
        (findViewById<View>(R.id.edt_insurance_bxbz) as EditText).setText(insuranceBean?.X_FJCZREMARK)
        (findViewById<View>(R.id.edt_insurance_yy) as EditText).setText(insuranceBean?.X_SFZJYY)
        (findViewById<Button>(R.id.btn_insurance_sfcs)).setText(if ("0" == insuranceBean?.I_SFCS) "否" else "是")
        (findViewById<EditText>(R.id.edt_insurance_sd)).setText(insuranceBean?.B_SD)
        (findViewById<TextView>(R.id.edt_insurance_cslr)).setText(insuranceBean?.B_CSLL)

        // The same layout switch as pickCertType, applied to the loaded certification type.
        if ("A803_C_SFZJ_0001" == certTypeId) {
            findViewById<LinearLayout>(R.id.ll_insurance_f).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_insurance_bottom).visibility = View.GONE
            (findViewById<EditText>(R.id.edt_insurance_yy).parent as LinearLayout).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.ll_insurance_f).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_insurance_bottom).visibility = View.VISIBLE
            (findViewById<EditText>(R.id.edt_insurance_yy).parent as LinearLayout).visibility = View.GONE
        }

        // The checks run in order. Details mode without crm:a803:edit hides the button first.
        // Otherwise it is shown for status A80300_C_STATUS_0003 or A80300_C_STATUS_0000 and hidden
        // for any other status, null included. Add mode is governed by the same status rules.
        if ("details" == typeMode && getPreferencesUtils()?.getAppCode("crm:a803:edit") == false) {
            findViewById<Button>(R.id.btn_insurance_commit).visibility = View.GONE
        } else if ("A80300_C_STATUS_0003" == insuranceBean?.C_STATUS_DD_ID) {
            findViewById<Button>(R.id.btn_insurance_commit).visibility = View.VISIBLE
        } else if ("A80300_C_STATUS_0000" == insuranceBean?.C_STATUS_DD_ID) {
            findViewById<Button>(R.id.btn_insurance_commit).visibility = View.VISIBLE
        } else {
            findViewById<Button>(R.id.btn_insurance_commit).visibility = View.GONE
        }

        // 回显附件
        val fileList = ArrayList<UploadImage>()
        // A null fileList gives size 0, so setImages receives an empty list.
        val size = insuranceBean?.fileList?.size ?: 0
        for (i in 0..<size) {
            val uploadImage = UploadImage()
            uploadImage.name = insuranceBean?.fileList?.get(i)?.name
            uploadImage.url = insuranceBean?.fileList?.get(i)?.url
            uploadImage.saveUrl = insuranceBean?.fileList?.get(i)?.saveUrl
            fileList.add(uploadImage)
        }
        uploadHelper.setImages(fileList)
    }

    /**
     * Stops at the first failing check with a single toast, in on-screen order, so the user fixes
     * one field at a time. TextUtils.isEmpty treats null and "" alike but lets whitespace-only
     * text through. Dictionary choices are checked by their ids, text inputs by their contents.
     */
    private fun validateAndSubmit(v: View) {
        // 公共校验
        if (android.text.TextUtils.isEmpty(certTypeId)) {
            getToastUtils()?.show(getContext2()!!, "请选择是否做进")
            return
        }
        // Certification type A803_C_SFZJ_0001 needs only the identity and vehicle fields plus a
        // reason. Every other type needs the full premium list instead.
        if ("A803_C_SFZJ_0001" == certTypeId) {
            if (android.text.TextUtils.isEmpty((findViewById<View>(R.id.edt_insurance_kpmc) as EditText).text.toString())) {
                getToastUtils()?.show(getContext2()!!, "请输入开票名称")
                return
            }
            if (android.text.TextUtils.isEmpty((findViewById<View>(R.id.edt_insurance_name) as EditText).text.toString())) {
                getToastUtils()?.show(getContext2()!!, "请输入客户姓名")
                return
            }
            if (android.text.TextUtils.isEmpty((findViewById<View>(R.id.edt_insurance_phone) as EditText).text.toString())) {
                getToastUtils()?.show(getContext2()!!, "请输入客户电话")
                return
            }
            if (android.text.TextUtils.isEmpty((findViewById<View>(R.id.edt_insurance_kp_price) as EditText).text.toString())) {
                getToastUtils()?.show(getContext2()!!, "请输入开票价")
                return
            }
            if (android.text.TextUtils.isEmpty(vehicleModelId)) {
                getToastUtils()?.show(getContext2()!!, "请选择品牌车型")
                return
            }
            if (android.text.TextUtils.isEmpty((findViewById<View>(R.id.edt_mortgage_frame) as EditText).text.toString())) {
                getToastUtils()?.show(getContext2()!!, "请输入车架号")
                return
            }
            if (android.text.TextUtils.isEmpty((findViewById<View>(R.id.edt_insurance_yy) as EditText).text.toString())) {
                getToastUtils()?.show(getContext2()!!, "请输入原因")
                return
            }
        } else {
            if (android.text.TextUtils.isEmpty(salesTypeId)) {
                getToastUtils()?.show(getContext2()!!, "请选择销量")
                return
            }
            if (android.text.TextUtils.isEmpty((findViewById<View>(R.id.btn_insurance_date) as Button).text.toString())) {
                getToastUtils()?.show(getContext2()!!, "请选择保险日期")
                return
            }
            if (android.text.TextUtils.isEmpty((findViewById<View>(R.id.edt_insurance_kpmc) as EditText).text.toString())) {
                getToastUtils()?.show(getContext2()!!, "请输入开票名称")
                return
            }
            if (android.text.TextUtils.isEmpty((findViewById<View>(R.id.edt_insurance_name) as EditText).text.toString())) {
                getToastUtils()?.show(getContext2()!!, "请输入客户姓名")
                return
            }
            if (android.text.TextUtils.isEmpty((findViewById<View>(R.id.edt_insurance_phone) as EditText).text.toString())) {
                getToastUtils()?.show(getContext2()!!, "请输入客户电话")
                return
            }
            if (android.text.TextUtils.isEmpty((findViewById<View>(R.id.edt_insurance_kp_price) as EditText).text.toString())) {
                getToastUtils()?.show(getContext2()!!, "请输入开票价")
                return
            }
            if (android.text.TextUtils.isEmpty(vehicleModelId)) {
                getToastUtils()?.show(getContext2()!!, "请选择品牌车型")
                return
            }
            if (android.text.TextUtils.isEmpty((findViewById<View>(R.id.edt_mortgage_frame) as EditText).text.toString())) {
                getToastUtils()?.show(getContext2()!!, "请输入车架号")
                return
            }
            if (android.text.TextUtils.isEmpty(plateTypeId)) {
                getToastUtils()?.show(getContext2()!!, "请选择车牌类型")
                return
            }
            if (android.text.TextUtils.isEmpty(guaranteeId)) {
                getToastUtils()?.show(getContext2()!!, "请选择是否质保")
                return
            }
            if (android.text.TextUtils.isEmpty((findViewById<View>(R.id.edt_insurance_ccs) as EditText).text.toString())) {
                getToastUtils()?.show(getContext2()!!, "请输入车船税")
                return
            }
            if (android.text.TextUtils.isEmpty((findViewById<View>(R.id.edt_insurance_syx) as EditText).text.toString())) {
                getToastUtils()?.show(getContext2()!!, "请输入商业险")
                return
            }
            if (android.text.TextUtils.isEmpty((findViewById<View>(R.id.edt_insurance_jpx) as EditText).text.toString())) {
                getToastUtils()?.show(getContext2()!!, "请输入交强险")
                return
            }
            if (android.text.TextUtils.isEmpty((findViewById<View>(R.id.edt_insurance_csbe) as EditText).text.toString())) {
                getToastUtils()?.show(getContext2()!!, "请输入车损保额")
                return
            }
            if (android.text.TextUtils.isEmpty((findViewById<View>(R.id.edt_insurance_xzbe) as EditText).text.toString())) {
                getToastUtils()?.show(getContext2()!!, "请输入新增保额")
                return
            }
            if (android.text.TextUtils.isEmpty(thirdPartyId)) {
                getToastUtils()?.show(getContext2()!!, "请选择第三者险")
                return
            }
            if (android.text.TextUtils.isEmpty((findViewById<View>(R.id.edt_insurance_hhx) as EditText).text.toString())) {
                getToastUtils()?.show(getContext2()!!, "请输入划痕险")
                return
            }
            if (android.text.TextUtils.isEmpty((findViewById<View>(R.id.edt_insurance_xzsbx) as EditText).text.toString())) {
                getToastUtils()?.show(getContext2()!!, "请输入新增设备险")
                return
            }
            if (android.text.TextUtils.isEmpty((findViewById<View>(R.id.edt_insurance_ywzhx) as EditText).text.toString())) {
                getToastUtils()?.show(getContext2()!!, "请输入意外综合险")
                return
            }
            if (android.text.TextUtils.isEmpty((findViewById<View>(R.id.edt_insurance_zw) as EditText).text.toString())) {
                getToastUtils()?.show(getContext2()!!, "请选择座位险")
                return
            }
            if (android.text.TextUtils.isEmpty(insuranceCompanyId)) {
                getToastUtils()?.show(getContext2()!!, "请选择保险公司")
                return
            }
            if (android.text.TextUtils.isEmpty((findViewById<View>(R.id.edt_insurance_bxcdy) as EditText).text.toString())) {
                getToastUtils()?.show(getContext2()!!, "请输入保险出单员")
                return
            }
            // 盈亏相关必填校验，仅在有查看权限时才校验
            if (getPreferencesUtils()!!.getAppCode("crm:a803:show_profit")) {
                if (android.text.TextUtils.isEmpty((findViewById<View>(R.id.edt_insurance_syxfl) as EditText).text.toString())) {
                    getToastUtils()?.show(getContext2()!!, "请输入商业险返利")
                    return
                }
                if (android.text.TextUtils.isEmpty((findViewById<View>(R.id.edt_insurance_jqxfl) as EditText).text.toString())) {
                    getToastUtils()?.show(getContext2()!!, "请输入交强险返利")
                    return
                }
                // The tax point is required only when the flag's label is exactly 是.
                if ("是" == (findViewById<View>(R.id.btn_insurance_sfcs) as Button).text.toString()) {
                    if (android.text.TextUtils.isEmpty((findViewById<View>(R.id.edt_insurance_sd) as EditText).text.toString())) {
                        getToastUtils()?.show(getContext2()!!, "请输入税点")
                        return
                    }
                }
            }
        }
        submitForm()
    }

    /**
     * Both branches serialize params with Gson as application/json. "add" posts to the add
     * endpoint, "details" to the edit endpoint, and any other mode sends nothing. On success the
     * server's msg is shown and the screen finishes through finishWithResultCode(155); on failure
     * only the loader is dismissed.
     */
    private fun saveInsurance(type: String, params: HashMap<String, Any?>) {
        if ("add" == type) {
            val requestBody: okhttp3.RequestBody = RequestBody.create(MediaType.parse("application/json"), Gson().toJson(params))
            ApiRequestManager.getInstance().postRequest(getAuthApiService(), "http://203.0.113.10:70/prod-api/api/crm/a803/add", requestBody, ResponseObserver(getContext2()!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(jsonObject: JSONObject, success: Boolean) {
                    getHelper()?.dismiss()
                    if (success) {
                        getToastUtils()?.show(getContext2()!!, jsonObject.getString("msg"))
                        finishWithResultCode(155)
                    }
                }
            }))
        } else if ("details" == type) {
            val requestBody: okhttp3.RequestBody = RequestBody.create(MediaType.parse("application/json"), Gson().toJson(params))
            ApiRequestManager.getInstance().postRequest(getAuthApiService(), "http://203.0.113.10:70/prod-api/api/crm/a803/edit", requestBody, ResponseObserver(getContext2()!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(jsonObject: JSONObject, success: Boolean) {
                    getHelper()?.dismiss()
                    if (success) {
                        getToastUtils()?.show(getContext2()!!, jsonObject.getString("msg"))
                        finishWithResultCode(155)
                    }
                }
            }))
        }
    }

    /**
     * Posts the comment map as JSON. On success it shows a toast and calls initApi, which reloads
     * the comment list so the new entry appears.
     */
    fun postComment(params: Map<String, Any?>) {
        val requestBody = RequestBody.create(
            MediaType.parse("application/json"), Gson().toJson(params)
        )
        ApiRequestManager.getInstance().postRequest(
            getAuthApiService(),
            "http://203.0.113.10:70/prod-api/api/crm/a465/add",
            requestBody,
            ResponseObserver(getContext2()!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(jsonObject: JSONObject, success: Boolean) {
                    getHelper()?.dismiss()
                    if (success) {
                        getToastUtils()?.show(getContext2()!!, "评论成功")
                        initApi()
                    }
                }
            })
        )
    }

    /**
     * Sends the file as a multipart part named "file", using the file's own name. The fileName
     * argument only labels the UploadImage added to the list. The saveUrl is read from the top
     * level of the response, not from data.
     */
    fun uploadImage(path: String?, fileName: String?) {
        getHelper()?.show(getContext2()!!)
        val map: MutableMap<String?, Any?> = HashMap<String?, Any?>()

        val file = File(path!!)
        val requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file)
        val filePart = MultipartBody.Part.createFormData("file", file.name, requestBody)
        map.put("file", requestBody)
        ApiRequestManager.getInstance().uploadFile(
            getAuthApiService(),
            filePart,
            ResponseObserver(getContext2()!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(jsonObject: JSONObject, success: Boolean) {
                    getHelper()?.dismiss()
                    if (success) {
                        getToastUtils()?.show(getContext2()!!, "上传成功")
                        val uploadImage = UploadImage()
                        uploadImage.name = fileName
                        uploadImage.saveUrl = jsonObject.getString("saveUrl")
                        uploadHelper.addImage(uploadImage)
                    }
                }
            })
        )
    }

    /**
     * Recomputes every derived figure from the current input text, with empty or non-numeric text
     * counting as 0.0. Example: ccs 100, syx 2000, jqx 950 and ywzh 50 give tv_insurance_hjbf
     * "3100.0"; hhx 300 and xzsbx 200 give fjxhj "500.0". Results are written with
     * Double.toString, so whole numbers show a trailing ".0".
     */
    private fun recalculateTotals() {
        // 车船税
        val ccs: Double = if (TextUtils.isEmpty(findViewById<EditText>(R.id.edt_insurance_ccs).text.toString())) {
            0.0
        } else {
            findViewById<EditText>(R.id.edt_insurance_ccs).text.toString().toDoubleOrNull() ?: 0.0
        }
        // 商业险
        val syx: Double = if (TextUtils.isEmpty(findViewById<EditText>(R.id.edt_insurance_syx).text.toString())) {
            0.0
        } else {
            findViewById<EditText>(R.id.edt_insurance_syx).text.toString().toDoubleOrNull() ?: 0.0
        }
        // 交强险
        val jqx: Double = if (TextUtils.isEmpty(findViewById<EditText>(R.id.edt_insurance_jpx).text.toString())) {
            0.0
        } else {
            findViewById<EditText>(R.id.edt_insurance_jpx).text.toString().toDoubleOrNull() ?: 0.0
        }
        // 意外综合险
        val ywzh: Double = if (TextUtils.isEmpty(findViewById<EditText>(R.id.edt_insurance_ywzhx).text.toString())) {
            0.0
        } else {
            findViewById<EditText>(R.id.edt_insurance_ywzhx).text.toString().toDoubleOrNull() ?: 0.0
        }
        // 汇总金额 = 车船 + 商业 + 交强 + 意外综合
        findViewById<TextView>(R.id.tv_insurance_hjbf).text = (ccs + syx + jqx + ywzh).toString()

        // 划痕险
        val hhx: Double = if (TextUtils.isEmpty(findViewById<EditText>(R.id.edt_insurance_hhx).text.toString())) {
            0.0
        } else {
            findViewById<EditText>(R.id.edt_insurance_hhx).text.toString().toDoubleOrNull() ?: 0.0
        }
        // 新增设备险
        val xzsbx: Double = if (TextUtils.isEmpty(findViewById<EditText>(R.id.edt_insurance_xzsbx).text.toString())) {
            0.0
        } else {
            findViewById<EditText>(R.id.edt_insurance_xzsbx).text.toString().toDoubleOrNull() ?: 0.0
        }
        // 附加险合计 = 划痕 + 新增设备
        findViewById<TextView>(R.id.tv_insurance_fjxhj).text = (hhx + xzsbx).toString()

        // 商业险返利
        val syxfl: Double = if (TextUtils.isEmpty(findViewById<EditText>(R.id.edt_insurance_syxfl).text.toString())) {
            0.0
        } else {
            findViewById<EditText>(R.id.edt_insurance_syxfl).text.toString().toDoubleOrNull() ?: 0.0
        }
        // 交强险返利
        val jqxfl: Double = if (TextUtils.isEmpty(findViewById<EditText>(R.id.edt_insurance_jqxfl).text.toString())) {
            0.0
        } else {
            findViewById<EditText>(R.id.edt_insurance_jqxfl).text.toString().toDoubleOrNull() ?: 0.0
        }
        // 保险利润 = 商业险 * 商业险返利 + 交强险 * 交强险返利
        findViewById<TextView>(R.id.tv_insurance_bxlr).text = (syx * syxfl + jqx * jqxfl).toString()

        // 附加险提成
        val fjxhj: Double = if (TextUtils.isEmpty(findViewById<TextView>(R.id.tv_insurance_fjxhj).text.toString())) {
            0.0
        } else {
            // Reads back the text written into tv_insurance_fjxhj a few lines above, so that write
            // must come first. The same holds for tv_insurance_bxlr further down.
            findViewById<TextView>(R.id.tv_insurance_fjxhj).text.toString().toDouble()
        }
        // Example: fjxhj 500 and syxfl 0.3 give 500 × 0.3 × 0.2 = 30.0.
        findViewById<TextView>(R.id.edt_insurance_fjxtc).text = (fjxhj * syxfl * 0.2).toString()
        // 税点
        val ifcs = "否" != findViewById<Button>(R.id.btn_insurance_sfcs).text.toString()
        if (ifcs) {
            val sd: Double = if (TextUtils.isEmpty(findViewById<EditText>(R.id.edt_insurance_sd).text.toString())) {
                0.0
            } else {
                findViewById<EditText>(R.id.edt_insurance_sd).text.toString().toDoubleOrNull() ?: 0.0
            }
            // 如果保险利润为空，视为0
            val bxlr: Double = if (TextUtils.isEmpty(findViewById<TextView>(R.id.tv_insurance_bxlr).text.toString())) {
                0.0
            } else {
                findViewById<TextView>(R.id.tv_insurance_bxlr).text.toString().toDouble()
            }
            // Example: profit 695 with tax point 1.06 writes about 655.66. When the flag reads 否
            // this view is left untouched.
            findViewById<TextView>(R.id.edt_insurance_cslr).text = (bxlr / sd).toString()
        }
    }

    /**
     * Every tab switch builds a fresh adapter on comment_list and reloads its data from the
     * server. The comment entry row is visible only on the comment tab.
     */
    private fun onTabChanged(group: RadioGroup?, checkedId: Int) {
        if (checkedId == R.id.rb_comment) {

            findViewById<LinearLayout>(R.id.tv_execute_comment).visibility = View.VISIBLE
            initCommentList()
            initApi()
        } else if (checkedId == R.id.rb_sp) {
            findViewById<LinearLayout>(R.id.tv_execute_comment).visibility = View.GONE
            initApprovalList()
            initAuthApi()
        } else if (checkedId == R.id.rb_cs) {
            findViewById<LinearLayout>(R.id.tv_execute_comment).visibility = View.GONE
            initCcList()
            loadCcList()
        }
    }

    private fun initCommentList() {
        findViewById<RecyclerView>(R.id.comment_list).layoutManager = (LinearLayoutManager(getContext2()))
        // CommentAdapter receives this activity as well as the shared commentList.
        commentAdapter = CommentAdapter(this, getContext2(), commentList)
        findViewById<RecyclerView>(R.id.comment_list).adapter = commentAdapter
    }

    private fun initApprovalList() {
        approvalAdapter = OrderInsuranceActivity.ApprovalHistoryAdapter(R.layout.approval_history_adapter_item, approvalList)
        findViewById<RecyclerView>(R.id.comment_list).layoutManager = (LinearLayoutManager(getContext2()))
        findViewById<RecyclerView>(R.id.comment_list).adapter = approvalAdapter
    }

    private fun initCcList() {
        ccAdapter = OrderInsuranceActivity.CCAdapter(R.layout.approval_history_adapter_item, ccList)
        findViewById<RecyclerView>(R.id.comment_list).layoutManager = (LinearLayoutManager(getContext2()))
        findViewById<RecyclerView>(R.id.comment_list).adapter = ccAdapter
    }

    /**
     * Loads the approval history for objectId, then replaces approvalList in place and hands it to
     * setList.
     */
    private fun initAuthApi() {
        val map = HashMap<String?, Any?>()
        map["C_OBJECT_ID"] = objectId
        val requestBody = RequestBody.create(
            MediaType.parse("application/json"), Gson().toJson(map)
        )
        ApiRequestManager.getInstance().postRequest(
            getAuthApiService(),
            "http://203.0.113.10:70/prod-api/api/crm/a425/approvalHistory",
            requestBody,
            ResponseObserver(getContext2()!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(jsonObject: JSONObject, success: Boolean) {
                    getHelper()?.dismiss()
                    if (success) {
                        approvalList.clear()
                        val dataObject = jsonObject.getString("data")
                        approvalList.addAll(JsonUtils.fromJsonList(dataObject, ApprovalHistoryBean::class.java))
                        approvalAdapter?.setList(approvalList)
                    }
                }
            })
        )
    }

    /**
     * Loads the comments for objectId from data.list, refills commentList in place and refreshes
     * the adapter. postComment also calls this after a successful post.
     */
    private fun initApi() {
        val map: MutableMap<String?, Any?> = HashMap<String?, Any?>()
        map.put("C_OBJECTID", objectId)
        val requestBody = RequestBody.create(
            MediaType.parse("application/json"), Gson().toJson(map)
        )
        ApiRequestManager.getInstance().postRequest(
            getAuthApiService(),
            "http://203.0.113.10:70/prod-api/api/crm/a465/list",
            requestBody,
            ResponseObserver(getContext2()!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(jsonObject: JSONObject, success: Boolean) {
                    getHelper()?.dismiss()
                    if (success) {
                        commentList.clear()
                        val dataObject = jsonObject.getJSONObject("data")
                        commentList.addAll(JsonUtils.fromJsonList(dataObject.getString("list"), CommentListBean::class.java))
                        commentAdapter?.notifyDataSetChanged()
                    }
                }
            })
        )
    }

    /**
     * Always queries type A61700_C_TYPE_0011. The object id falls back to a42000Id only when
     * objectId is empty; once a record has loaded, objectId is used.
     */
    private fun loadCcList() {
        val map = HashMap<String?, Any?>()
        map.put("C_TYPE_DD_ID", "A61700_C_TYPE_0011")
        map.put("C_OBJECTID", (if (android.text.TextUtils.isEmpty(objectId)) a42000Id else objectId))
        val requestBody = RequestBody.create(
            MediaType.parse("application/json"), Gson().toJson(map)
        )
        ApiRequestManager.getInstance().postRequest(
            getAuthApiService(),
            "http://203.0.113.10:70/prod-api/api/system/a617/list",
            requestBody,
            ResponseObserver(getContext2()!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(jsonObject: JSONObject, success: Boolean) {
                    getHelper()?.dismiss()
                    if (success) {
                        ccList.clear()
                        val dataObject = jsonObject.getJSONObject("data")
                        ccList.addAll((JsonUtils.fromJsonList(dataObject.getString("list"), NowsEntity::class.java)))
                        ccAdapter?.setList(ccList)
                    }
                }
            })
        )
    }

    /**
     * Request code 155 serves two callers, told apart by result code: 152 for the brand list and
     * 0xb6 for the file picker. A missing file path or name is passed as "".
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 155) {
            if (resultCode == 152) { // 品牌车型返回
                vehicleBrandId = data?.getStringExtra("A706ID")
                vehicleModelId = data?.getStringExtra("A496ID")
                (findViewById<View>(R.id.btn_insurance_model) as Button).setText(
                    data?.getStringExtra(
                        "A496NAME"
                    )
                )
            } else if (resultCode == 0xb6) { // 文件选择返回
                val fileName = data?.getStringExtra("fileName")
                uploadImage(data?.getStringExtra("filePath") ?: "", fileName ?: "")
            }
        }
        // The returned tag and content are applied only while remarkDialog is showing; otherwise
        // they are dropped.
        if (requestCode == 0x1e && resultCode == 0x28) {
            if (remarkDialog != null && remarkDialog!!.isShowing) {
                remarkDialog!!.setUserInfo(
                    data?.getStringExtra("tag") ?: "", data?.getStringExtra("content") ?: ""
                )
            }
        }
    }

    /**
     * Binds one cc row. The avatar loads through Glide with logo_head as placeholder, the state
     * name and creator role are joined by a blank line, and the creation time goes in the name
     * slot.
     */
    class CCAdapter(
        layoutResId: Int,
        data: MutableList<NowsEntity>
    ) : BaseQuickAdapter<NowsEntity, BaseViewHolder>(layoutResId, data) {
        override fun convert(holder: BaseViewHolder, item: NowsEntity) {
            Glide.with(context).load(item.C_HEADIMGURL)
                .placeholder(R.mipmap.logo_head).into(holder.getView<ImageView>(R.id.item_add_img))
            holder.setText(
                R.id.item_approval_content,
                item.C_STATE_DD_NAME + "\n\n" + item.C_CREATOR_ROLENAME
            )
            holder.setText(R.id.item_approval_name, item.D_CREATE_TIME)
        }
    }

    /**
     * Binds one approval row in the same layout as the cc rows. When D_LASTUPDATE_TIME is empty
     * the second text is blank, hiding the remark too; otherwise it shows the time, a blank line
     * and X_REMARK.
     */
    class ApprovalHistoryAdapter(layoutResId: Int, data: MutableList<ApprovalHistoryBean>) :
        BaseQuickAdapter<ApprovalHistoryBean, BaseViewHolder>(layoutResId, data) {
        override fun convert(holder: BaseViewHolder, item: ApprovalHistoryBean) {
            Glide.with(context).load(item.avatar)
                .placeholder(R.mipmap.logo_head).into(holder.getView<ImageView>(R.id.item_add_img))
            holder.setText(
                R.id.item_approval_content,
                item.C_STATUS_DD_NAME + "\n\n" + item.C_APPROVAL_NAME
            )
            holder.setText(
                R.id.item_approval_name,
                if (android.text.TextUtils.isEmpty(item.D_LASTUPDATE_TIME)) ""
                else (item.D_LASTUPDATE_TIME + "\n\n" + item.X_REMARK)
            )
        }
    }
}
