/*
 * Shows one boutique record in a form, lets the user edit it, and submits it to the server. The
 * record is loaded first, then copied into the form and into the id fields, and its status sets
 * which action buttons appear. Select, date and brand dialogs write the user's choices back into
 * button labels or id fields, and the commit and finish handlers read those values back when they
 * validate and build the submit map. The intent's "type" extra decides the flow: "add" posts to
 * the add endpoint, while "details" posts to the edit endpoint, may then complete the record or
 * start an approval, and also shows the comment, approval and CC tabs. Those three tabs share one
 * RecyclerView, and each tab installs its own adapter before it fetches its list.
 */
package com.zentafen.mcr_s5.activity.order.other

import android.app.Dialog
import android.content.Context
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
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.activity.car.BrandListActivity
import com.zentafen.mcr_s5.adapter.BaseQuickAdapter2
import com.zentafen.mcr_s5.adapter.BaseViewHolder2
import com.zentafen.mcr_s5.binding.BoutiqueFormBinding
import com.zentafen.mcr_s5.bean.ApprovalHistoryBean
import com.zentafen.mcr_s5.bean.BoutiqueBean
import com.zentafen.mcr_s5.bean.CommentListBean
import com.zentafen.mcr_s5.bean.Datadict
import com.zentafen.mcr_s5.bean.NowsEntity
import com.zentafen.mcr_s5.bean.ThirdPartyBean
import com.zentafen.mcr_s5.bean.UploadImage
import com.zentafen.mcr_s5.custom.ButtonDialog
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
 * Overrides the BaseActivity hooks getViewBinding, initView, initListener and initData, and reads
 * context, helper, toastUtils, preferencesUtils, datadictDao and authApiService from that base.
 */
class OrderBoutiqueActivity : BaseActivity<BoutiqueFormBinding>() {

    /**
     * Parent record id. It is first read from the C_ID extra and is then replaced by the loaded
     * record's C_A42000_C_ID. It is used to load the record when objectId is empty, and it is sent
     * as C_A42000_C_ID on submit.
     */
    private var id: String? = null
    /**
     * This record's own C_ID. It comes from the OBJECT_ID extra and then from the loaded record,
     * and it keys the edit, complete, approval, comment and CC calls.
     */
    private var objectId: String? = null
    /**
     * Selected type dictionary id. "A80600_C_TYPE_0001" hides ll_content. "A80600_C_TYPE_0000"
     * turns on the price, gift and invoice checks and adds the payment fields to the submit map.
     */
    private var typeId: String? = null
    /**
     * Set together with a496Id, either from the loaded record or from the brand list result, and
     * sent as C_A70600_C_ID.
     */
    private var a706Id: String? = null
    /**
     * Model id. It must be non-empty for commit or finish to pass validation, no matter what the
     * model button shows.
     */
    private var a496Id: String? = null
    /**
     * Set from the loaded record, or by BrandSelectCallback after the user picks in the account
     * dialog. It is sent only for type "A80600_C_TYPE_0000".
     */
    private var a800Id: String? = null
    /**
     * Set to true by the finish dialog just before commitBoutique. While true, a successful edit
     * is followed by the complete call instead of an approval or closing. Nothing in this class
     * sets it back to false.
     */
    private var hasExecuted: Boolean = false
    /**
     * Screen mode taken from the intent, "add" or "details". Any other value, or null, makes
     * submitForm send nothing.
     */
    private var type: String? = null
    /**
     * Last loaded record. submitForm reads its status ids, not the edited form, to decide whether
     * to start an approval.
     */
    private var bean: BoutiqueBean? = null

    /**
     * Yes/no options shared by the three yes/no dialogs. initListener fills it with ids "0" and
     * "1".
     */
    private val list = mutableListOf<Datadict>()
    /**
     * The comment or reply dialog most recently opened. It is kept so onActivityResult can pass a
     * picked user into it while it is showing.
     */
    private var remarkDialog: RemarkDialog? = null
    /**
     * Backing list for the comment adapter. loadComments clears and refills it in place, so the
     * adapter keeps seeing the same list object.
     */
    private val comments = mutableListOf<CommentListBean>()
    private var commentAdapter: BaseQuickAdapter2<CommentListBean>? = null
    /**
     * Rebuilt each time the approval tab is chosen, always over historyList.
     */
    private var approvalAdapter: ApprovalHistoryAdapter? = null
    private val historyList = mutableListOf<ApprovalHistoryBean>()
    /**
     * Rebuilt each time the CC tab is chosen, always over ccList.
     */
    private var ccAdapter: CCAdapter? = null
    private val ccList = ArrayList<NowsEntity>()

    override fun getViewBinding(): BoutiqueFormBinding = BoutiqueFormBinding.inflate(layoutInflater)

    /**
     * Reads the intent extras, marks the required labels, fills the yes/no options and starts the
     * record load. In details mode it also installs the comment list, shows the approval area and
     * hides the comment entry.
     */
    override fun initListener() {
        // 1. 接收页面跳转传递过来的参数
        id = intent.getStringExtra("C_ID")
        objectId = intent.getStringExtra("OBJECT_ID")
        type = intent.getStringExtra("type")

        // 2. 初始化图片上传控件
        val upload = findViewById<LinearLayout>(R.id.ll_upload_root)
        // The returned object is not kept. It is only built on the ll_upload_root container.
        PictureUploadView(context!!, upload)

        // 3. 设置字段名称高亮
        fun highlightRequiredLabel(parentLayout: LinearLayout, labelIndex: Int = 0) {
            // Assumes the label is a TextView at labelIndex inside the field's LinearLayout. Any
            // other layout makes the cast throw.
            val label = parentLayout.getChildAt(labelIndex) as TextView
            highlightLastChar(label)
        }

        // Each field's parent row holds its label at index 0, so only the default index is needed
        // here.
        highlightRequiredLabel(findViewById<Button>(R.id.btn_boutique_type).parent as LinearLayout)
        highlightRequiredLabel(findViewById<EditText>(R.id.edt_boutique_project_name).parent as LinearLayout)
        highlightRequiredLabel(findViewById<EditText>(R.id.edt_boutique_name).parent as LinearLayout)
        highlightRequiredLabel(findViewById<Button>(R.id.btn_boutique_model).parent as LinearLayout)
        highlightRequiredLabel(findViewById<EditText>(R.id.edt_boutique_frame).parent as LinearLayout)
        highlightRequiredLabel(findViewById<EditText>(R.id.edt_boutique_price).parent as LinearLayout)
        highlightRequiredLabel(findViewById<Button>(R.id.btn_boutique_presentation).parent as LinearLayout)

        // 4. 初始化下拉选择的值
        val noDatadict = Datadict()
        // commitBoutique sends "1" only when a button's label reads "是". The label text, not this
        // id, decides what is submitted.
        noDatadict.C_VOUCHERID = "0"
        noDatadict.C_NAME = "否"
        list.add(noDatadict)

        val yesDatadict = Datadict()
        yesDatadict.C_VOUCHERID = "1"
        yesDatadict.C_NAME = "是"
        list.add(yesDatadict)

        // 5. 请求服务器获取精品单数据
        loadBoutique()

        // 6. 如果是详情页面进来的，进行特殊处理
        if ("details" == type) {
            // 修改施工所需日期为必填
            val sgxqrqView = findViewById<EditText>(R.id.edt_boutique_sg_date)
            // The construction-date field becomes required only in details mode. Its label text is
            // replaced first, so the highlight applies to the new text.
            val requiredLabel = sgxqrqView.parent as LinearLayout
            val sgxqrq = requiredLabel.getChildAt(0) as TextView
            sgxqrq.text = "施工所需日期 *"
            highlightRequiredLabel(requiredLabel, 0)

            // 初始化评论
            initCommentList()
            findViewById<LinearLayout>(R.id.ll_approval).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.tv_execute_comment).visibility = View.GONE

            // Without the "crm:a806:edit" code the commit button is hidden. A null
            // preferencesUtils leaves the button as the layout has it.
            val preferencesUtils = preferencesUtils
            if (preferencesUtils != null) {
                if (!preferencesUtils.getAppCode("crm:a806:edit")) {
                    findViewById<Button>(R.id.btn_boutique_commit).visibility = View.GONE
                }
            }
        }
    }

    /**
     * Loads one record. It queries by the record's own C_ID when objectId is known, and otherwise
     * by the parent's C_A42000_C_ID. On a successful response the "data" string is parsed into
     * bean and bound to the form. A failed response leaves bean null and the form empty.
     */
    private fun loadBoutique() {
        // For example, with no OBJECT_ID extra and C_ID "5", the query becomes C_A42000_C_ID=5.
        val url: String = if (!TextUtils.isEmpty(objectId)) {
            "http://203.0.113.10:70/prod-api/api/crm/a806/info?C_ID=" + objectId
        } else {
            "http://203.0.113.10:70/prod-api/api/crm/a806/info?C_A42000_C_ID=" + id
        }

        val service = authApiService
        ApiRequestManager.instance.getRequest(
            service,
            url,
            ResponseObserver(
                context!!,
                object : ResponseObserver.ResponseListener {
                    override fun onResponse(jsonObject: JSONObject, bool: Boolean) {
                        if (bool) {
                            val `object` = jsonObject.getString("data")
                            // bindBoutique runs only here, after bean is set, because it reads
                            // every value from bean.
                            bean = JsonUtils.fromJsonObject(`object`, BoutiqueBean::class.java)
                            bindBoutique()
                        }
                    }
                }
            )
        )
    }

    /**
     * Fetches the comments for objectId and replaces the contents of comments. The adapter built
     * over that same list shows the new rows after notifyDataSetChanged.
     */
    private fun loadComments() {
        val map = HashMap<String, Any?>()
        map["C_OBJECTID"] = objectId

        val body = RequestBody.create(MediaType.parse("application/json"), Gson().toJson(map))

        val service = authApiService
        ApiRequestManager.instance.postRequest(
            service,
            "http://203.0.113.10:70/prod-api/api/crm/a465/list",
            body,
            ResponseObserver(
                context!!,
                object : ResponseObserver.ResponseListener {
                    override fun onResponse(jsonObject: JSONObject, bool: Boolean) {
                        // Dismisses the progress helper whether or not the call succeeded.
                        helper?.dismiss()
                        if (bool) {
                            comments.clear()
                            // Expects data to be an object with a "list" array. getJSONObject
                            // throws if data is not an object.
                            val `object`: JSONObject = jsonObject.getJSONObject("data")
                            comments.addAll(
                                JsonUtils.fromJsonList(
                                    `object`.getString("list"),
                                    CommentListBean::class.java
                                )
                            )
                            // Does nothing until initCommentList has created the adapter.
                            commentAdapter?.notifyDataSetChanged()
                        }
                    }
                }
            )
        )
    }

    /**
     * Copies the loaded record into the form and the id fields, then sets the commit and finish
     * buttons from its status ids. Every read goes through it?, so a null bean gives empty labels
     * and null ids.
     */
    private fun bindBoutique() {
        bean.let {
            // Overwrites the ids taken from the intent with the server's values, so later calls
            // use the loaded record's ids.
            objectId = it?.C_ID
            id = it?.C_A42000_C_ID
            typeId = it?.C_TYPE_DD_ID

            // The same rule the type dialog applies: only type "A80600_C_TYPE_0001" hides
            // ll_content, and null or any other type shows it.
            if ("A80600_C_TYPE_0001" == typeId) {
                findViewById<LinearLayout>(R.id.ll_content).visibility = View.GONE
            } else {
                findViewById<LinearLayout>(R.id.ll_content).visibility = View.VISIBLE
            }

            findViewById<Button>(R.id.btn_boutique_type).text = it?.C_TYPE_DD_NAME
            findViewById<Button>(R.id.btn_boutique_date).text = it?.D_SQRQ
            findViewById<Button>(R.id.btn_boutique_store).text = it?.C_LOCNAME
            findViewById<Button>(R.id.btn_boutique_sale).text = it?.C_OWNER_ROLENAME
            // Maps a flag to a label: empty or "0" gives "否", and any other value gives "是". For
            // example, "1" gives "是" and "" gives "否".
            var btnStr =
                if (TextUtils.isEmpty(it?.I_SFLKH))
                    "否"
                else
                    (if ("0" != it?.I_SFLKH)
                        "是"
                    else
                        "否")
            findViewById<Button>(R.id.btn_boutique_is_customer).text =
                btnStr

            findViewById<EditText>(R.id.edt_boutique_name).setText(it?.C_KH_NAME)
            findViewById<EditText>(R.id.edt_boutique_phone).setText(it?.C_KH_PHONE)

            a706Id = it?.C_A70600_C_ID
            a496Id = it?.C_A49600_C_ID

            findViewById<Button>(R.id.btn_boutique_model).text = it?.C_A49600_C_NAME
            findViewById<EditText>(R.id.edt_boutique_frame).setText(it?.C_VIN)
            findViewById<EditText>(R.id.edt_boutique_project_name).setText(it?.C_JPMC)

            // Same flag-to-label mapping for the gift flag I_SFZS.
            btnStr =
                if (TextUtils.isEmpty(it?.I_SFZS))
                    "否"
                else
                    (if ("0" != it?.I_SFZS)
                        "是"
                    else
                        "否")
            findViewById<Button>(R.id.btn_boutique_presentation).text =
                btnStr

            findViewById<EditText>(R.id.edt_boutique_price).setText(it?.B_SXJG)

            a800Id = it?.C_A800SKZH_C_ID
            findViewById<Button>(R.id.btn_boutique_account).text = it?.C_A800SKZH_C_NAME

            findViewById<Button>(R.id.btn_boutique_sk_date).text = it?.D_SKSJ
            findViewById<EditText>(R.id.edt_boutique_ws_price).setText(it?.B_WSJE)
            findViewById<EditText>(R.id.edt_boutique_ws_remark).setText(it?.C_WSKYY)
            findViewById<Button>(R.id.btn_boutique_yj_date).text = it?.D_YJSKSJ

            // Same flag-to-label mapping for the invoicing flag I_SFKP.
            btnStr =
                if (TextUtils.isEmpty(it?.I_SFKP))
                    "否"
                else
                    (if ("0" != it?.I_SFKP)
                        "是"
                    else
                        "否")
            findViewById<Button>(R.id.btn_boutique_is_invoicing).text = btnStr

            findViewById<EditText>(R.id.edt_boutique_invoicing_name).setText(it?.C_BILLING)
            findViewById<EditText>(R.id.edt_boutique_sgf).setText(it?.C_SGF)
            findViewById<EditText>(R.id.edt_boutique_sg_date).setText(it?.C_SGSXRQ)
            findViewById<EditText>(R.id.edt_boutique_remark).setText(it?.C_TSYQSM)

            // Commit shows only for status "A80600_C_STATUS_0003" or "A80600_C_STATUS_0000". Any
            // other status, null included, hides it.
            if ("A80600_C_STATUS_0003" == it?.C_STATUS_DD_ID) {
                findViewById<Button>(R.id.btn_boutique_commit).visibility =
                    View.VISIBLE
            } else if ("A80600_C_STATUS_0000" == it?.C_STATUS_DD_ID) {
                findViewById<Button>(R.id.btn_boutique_commit).visibility =
                    View.VISIBLE
            } else {
                findViewById<Button>(R.id.btn_boutique_commit).visibility = View.GONE
            }
            // Comes after the status check, because the record loads later than initListener ran
            // and the status check could show the button again. A details-mode user without edit
            // permission never gets it back.
            if ("details" == type && preferencesUtils?.getAppCode("crm:a806:edit") == false) {
                findViewById<Button>(R.id.btn_boutique_commit).visibility = View.GONE
            }

            // Finish shows only when the status is not "A80600_C_STATUS_0001" and the approval
            // status is "A42500_C_STATUS_0002". For example, status 0003 with approval 0002 shows
            // it, and approval 0001 hides it.
            if ("A80600_C_STATUS_0001" != it?.C_STATUS_DD_ID
                && "A42500_C_STATUS_0002" == it?.C_SPZT_DD_ID
            ) {
                findViewById<Button>(R.id.btn_boutique_finish).visibility =
                    View.VISIBLE
            } else {
                findViewById<Button>(R.id.btn_boutique_finish).visibility = View.GONE
            }
        }
    }

    /**
     * Wires every click handler. Select and date dialogs write the choice into the clicked
     * button's text. Validation and commitBoutique later read the values back from those labels.
     */
    override fun initData() {
        // 类型点击
        findViewById<Button>(R.id.btn_boutique_type).setOnClickListener { v ->
            val datadictDao = datadictDao
            // Options come from the local dictionary table. A null dao gives an empty list, so the
            // dialog opens with nothing to pick.
            val datas = datadictDao?.query("C_TYPECODE", "A80600_C_TYPE") ?: arrayListOf()
            val dialog = SelectDialog(context!!, datas, v as TextView, object : SelectDialog.SelectListener {
                override fun onSelected(parse: Boolean, returnId: String) {
                    // Stores the chosen id and applies the same ll_content rule as bindBoutique.
                    typeId = returnId
                    if ("A80600_C_TYPE_0001" == typeId) {
                        findViewById<LinearLayout>(R.id.ll_content).visibility = View.GONE
                    } else {
                        findViewById<LinearLayout>(R.id.ll_content).visibility = View.VISIBLE
                    }
                }
            })
            dialog.show()
        }

        // 账户点击
        findViewById<Button>(R.id.btn_boutique_account).setOnClickListener { v ->
            loadOptions("A80000_C_TYPE_0004", v as Button)
        }

        // 选择日期
        findViewById<Button>(R.id.btn_boutique_date).setOnClickListener { v ->
            val dateWheelDialog = DateWheelDialog(context!!, v as Button)
            dateWheelDialog.show()
        }

        // 是否老客户
        findViewById<Button>(R.id.btn_boutique_is_customer).setOnClickListener { v ->
            val selectDialog = SelectDialog(context!!, list, v as TextView, object : SelectDialog.SelectListener {
                override fun onSelected(parse: Boolean, returnId: String) {
                }
            })
            selectDialog.show()
        }

        // 是否赠送
        findViewById<Button>(R.id.btn_boutique_presentation).setOnClickListener { v ->
            val selectDialog = SelectDialog(context!!, list, v as TextView, object : SelectDialog.SelectListener {
                override fun onSelected(parse: Boolean, returnId: String) {
                }
            })
            selectDialog.show()
        }

        // 是否开票
        findViewById<Button>(R.id.btn_boutique_is_invoicing).setOnClickListener { v ->
            val selectDialog = SelectDialog(context!!, list, v as TextView, object : SelectDialog.SelectListener {
                override fun onSelected(parse: Boolean, returnId: String) {
                }
            })
            selectDialog.show()
        }

        // 收款日期
        findViewById<Button>(R.id.btn_boutique_sk_date).setOnClickListener { v ->
            val selectDialog = DateWheelDialog(context!!, v as Button)
            selectDialog.show()
        }

        // 预计收款日期
        findViewById<Button>(R.id.btn_boutique_yj_date).setOnClickListener { v ->
            val selectDialog = DateWheelDialog(context!!, v as Button)
            selectDialog.show()
        }

        // 品牌车型选择
        findViewById<Button>(R.id.btn_boutique_model).setOnClickListener { v ->
            val intent = Intent(context!!, BrandListActivity::class.java)
            startActivityForResult(intent, 158)
        }

        // 发表评论
        findViewById<LinearLayout>(R.id.tv_execute_comment).setOnClickListener { v ->
            remarkDialog = RemarkDialog(context!!, object : RemarkDialog.OnConfirmListener {
                override fun onConfirm(dialog: Dialog, qulicat: String?, imgUrls: List<String>?, comment: String?) {
                    if (TextUtils.isEmpty(comment)) {
                        toastUtils?.show(context!!, "请输入评论内容")
                        return
                    }
                    val map = HashMap<String, Any?>()
                    map["C_OBJECTID"] = objectId
                    map["X_REMARK"] = comment
                    map["X_REMINDING"] = qulicat

                    val list = ArrayList<UploadImage>()
                    // A null imgUrls counts as zero images, so the loop is skipped and fileList is
                    // sent empty.
                    val n = imgUrls?.size ?: 0
                    for (i in 0 until n) {
                        val image = UploadImage()
                        image.url = ("")
                        image.saveUrl = (imgUrls!![i])
                        list.add(image)
                    }
                    map["fileList"] = list
                    submitComment(map)
                    dialog.dismiss()
                }
            })
            remarkDialog?.show()
        }

        // Tab 切换监听
        findViewById<RadioGroup>(R.id.rg_tab).setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rb_comment -> {
                    findViewById<LinearLayout>(R.id.tv_execute_comment).visibility = View.VISIBLE
                    initCommentList()
                    loadComments()
                }
                R.id.rb_approval -> {
                    findViewById<LinearLayout>(R.id.tv_execute_comment).visibility = View.GONE
                    initApprovalList()
                    loadApprovalHistory()
                }
                R.id.rb_cc -> {
                    findViewById<LinearLayout>(R.id.tv_execute_comment).visibility = View.GONE
                    initCcList()
                    loadCcList()
                }
            }
        }

        // 完成精品
        findViewById<Button>(R.id.btn_boutique_finish).setOnClickListener { v ->
            val buttonDialog = ButtonDialog(
                context!!,
                "是否完成精品?",
                object : ButtonDialog.OnResultListener {
                    override fun onResult(dialog: Dialog, bool: Boolean) {
                        if (bool) {
                            // The dialog is dismissed before the checks run, so a failed check
                            // returns with the dialog already closed and only a toast shown.
                            dialog.dismiss()
                            if (TextUtils.isEmpty(findViewById<Button>(R.id.btn_boutique_date).text.toString())) {
                                toastUtils?.show(this@OrderBoutiqueActivity.context!!, "请选择申请日期")
                                return
                            }
                            if (TextUtils.isEmpty(typeId)) {
                                toastUtils?.show(this@OrderBoutiqueActivity.context!!, "请选择精品类型")
                                return
                            }
                            if (TextUtils.isEmpty(findViewById<EditText>(R.id.edt_boutique_project_name).text.toString())) {
                                toastUtils?.show(this@OrderBoutiqueActivity.context!!, "请输入精品名称")
                                return
                            }
                            if (TextUtils.isEmpty(findViewById<EditText>(R.id.edt_boutique_name).text.toString())) {
                                toastUtils?.show(this@OrderBoutiqueActivity.context!!, "请输入客户名称")
                                return
                            }
                            if (TextUtils.isEmpty(a496Id)) {
                                toastUtils?.show(this@OrderBoutiqueActivity.context!!, "请选择品牌车型")
                                return
                            }
                            if (TextUtils.isEmpty(findViewById<EditText>(R.id.edt_boutique_frame).text.toString())) {
                                toastUtils?.show(this@OrderBoutiqueActivity.context!!, "请输入车架号")
                                return
                            }
                            // Price, gift choice and invoice unit are required only for type
                            // "A80600_C_TYPE_0000". The invoice unit is checked only when
                            // invoicing reads "是".
                            if ("A80600_C_TYPE_0000" == typeId) {
                                if (TextUtils.isEmpty(findViewById<EditText>(R.id.edt_boutique_price).text.toString())) {
                                    toastUtils?.show(this@OrderBoutiqueActivity.context!!, "请输入销售价格")
                                    return
                                }
                                if (TextUtils.isEmpty(findViewById<Button>(R.id.btn_boutique_presentation).text.toString())) {
                                    toastUtils?.show(this@OrderBoutiqueActivity.context!!, "请选择是否赠送")
                                    return
                                }
                                if ("是" == findViewById<Button>(R.id.btn_boutique_is_invoicing).text.toString()) {
                                    if (TextUtils.isEmpty(findViewById<EditText>(R.id.edt_boutique_invoicing_name).text.toString())) {
                                        toastUtils?.show(this@OrderBoutiqueActivity.context!!, "请输入开票单位")
                                        return
                                    }
                                }
                            }
                            hasExecuted = true
                            commitBoutique()
                        }
                        // Closes the dialog when the user declines. On the confirmed path this
                        // line is reached only after commitBoutique has been called.
                        dialog.dismiss()
                    }
                }
            )
            buttonDialog.show()
        }

        // 提交精品信息
        findViewById<Button>(R.id.btn_boutique_commit).setOnClickListener { v ->
            if (TextUtils.isEmpty(findViewById<Button>(R.id.btn_boutique_date).text.toString())) {
                toastUtils?.show(this@OrderBoutiqueActivity.context!!, "请选择申请日期")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(typeId)) {
                toastUtils?.show(this@OrderBoutiqueActivity.context!!, "请选择精品类型")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(findViewById<EditText>(R.id.edt_boutique_project_name).text.toString())) {
                toastUtils?.show(this@OrderBoutiqueActivity.context!!, "请输入精品名称")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(findViewById<EditText>(R.id.edt_boutique_name).text.toString())) {
                toastUtils?.show(this@OrderBoutiqueActivity.context!!, "请输入客户名称")
                return@setOnClickListener
            }
            // a496Id, not the model button's label, decides whether a model was chosen.
            if (TextUtils.isEmpty(a496Id)) {
                toastUtils?.show(this@OrderBoutiqueActivity.context!!, "请选择品牌车型")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(findViewById<EditText>(R.id.edt_boutique_frame).text.toString())) {
                toastUtils?.show(this@OrderBoutiqueActivity.context!!, "请输入车架号")
                return@setOnClickListener
            }
            if ("A80600_C_TYPE_0000" == typeId) {
                if (TextUtils.isEmpty(findViewById<EditText>(R.id.edt_boutique_price).text.toString())) {
                    toastUtils?.show(this@OrderBoutiqueActivity.context!!, "请输入销售价格")
                    return@setOnClickListener
                }
                if (TextUtils.isEmpty(findViewById<Button>(R.id.btn_boutique_presentation).text.toString())) {
                    toastUtils?.show(this@OrderBoutiqueActivity.context!!, "请选择是否赠送")
                    return@setOnClickListener
                }
                if ("是" == findViewById<Button>(R.id.btn_boutique_is_invoicing).text.toString()) {
                    if (TextUtils.isEmpty(findViewById<EditText>(R.id.edt_boutique_invoicing_name).text.toString())) {
                        toastUtils?.show(this@OrderBoutiqueActivity.context!!, "请输入开票单位")
                        return@setOnClickListener
                    }
                }
            }
            // Leaves hasExecuted unchanged. When it is false, a successful edit goes on to an
            // approval or to closing.
            commitBoutique()
        }
    }

    /**
     * Shows the progress helper, gathers the form into the field map the add and edit calls
     * expect, and passes it to submitForm. Yes/no labels become "1" only when they read exactly
     * "是", so an empty label is sent as "0".
     */
    private fun commitBoutique() {
        helper?.show(context!!)
        val map = HashMap<String, Any?>()
        map["C_ID"] = objectId
        map["C_A42000_C_ID"] = id
        map["C_TYPE_DD_ID"] = typeId // 精品类型
        map["D_SQRQ"] = findViewById<Button>(R.id.btn_boutique_date).text.toString() // 日期
        map["I_SFLKH"] =
            if ("是" == findViewById<Button>(R.id.btn_boutique_is_customer).text.toString()) "1" else "0"
        map["C_KH_NAME"] = findViewById<EditText>(R.id.edt_boutique_name).text.toString() // 客户名称
        map["C_KH_PHONE"] = findViewById<EditText>(R.id.edt_boutique_phone).text.toString() // 客户电话
        map["C_A70600_C_ID"] = a706Id // 品牌
        map["C_A49600_C_ID"] = a496Id // 车型
        map["C_VIN"] = findViewById<EditText>(R.id.edt_boutique_frame).text.toString() // 车架号
        map["C_JPMC"] = findViewById<EditText>(R.id.edt_boutique_project_name).text.toString() // 项目名称
        // Payment and invoice fields are sent only for type "A80600_C_TYPE_0000". For other types
        // they are left out of the map, even when the form holds values.
        if ("A80600_C_TYPE_0000" == typeId) {
            map["I_SFZS"] =
                if ("是" == findViewById<Button>(R.id.btn_boutique_presentation).text.toString()) "1" else "0"
            map["B_SXJG"] = findViewById<EditText>(R.id.edt_boutique_price).text.toString() // 售卖价格
            map["C_A800SKZH_C_ID"] = a800Id // 收款账户
            map["D_SKSJ"] = findViewById<Button>(R.id.btn_boutique_sk_date).text.toString() // 收款时间
            map["B_WSJE"] = findViewById<EditText>(R.id.edt_boutique_ws_price).text.toString()
            map["C_WSKYY"] = findViewById<EditText>(R.id.edt_boutique_ws_remark).text.toString()
            map["D_YJSKSJ"] =
                findViewById<Button>(R.id.btn_boutique_yj_date).text.toString() // 预计收款时间
            map["I_SFKP"] =
                if ("是" == findViewById<Button>(R.id.btn_boutique_is_invoicing).text.toString()) "1" else "0"
            map["C_BILLING"] =
                findViewById<EditText>(R.id.edt_boutique_invoicing_name).text.toString() // 开票单位
        }
        map["C_SGF"] = findViewById<EditText>(R.id.edt_boutique_sgf).text.toString()
        map["C_SGSXRQ"] =
            findViewById<EditText>(R.id.edt_boutique_sg_date).text.toString() // 施工日期
        map["C_TSYQSM"] = findViewById<EditText>(R.id.edt_boutique_remark).text.toString()

        // A null type becomes an empty string, which matches neither branch in submitForm, so no
        // request is sent.
        submitForm(type ?: "", map)
    }

    /**
     * Loads CC entries of type "A61700_C_TYPE_0011" for this record, using the parent id when
     * objectId is empty, and hands the refilled ccList to ccAdapter.
     */
    private fun loadCcList() {
        val map = HashMap<String, Any?>()
        map["C_TYPE_DD_ID"] = "A61700_C_TYPE_0011"
        map["C_OBJECTID"] = if (!TextUtils.isEmpty(objectId)) objectId else id

        val body = RequestBody.create(MediaType.parse("application/json"), Gson().toJson(map))

        val service = authApiService
        ApiRequestManager.instance.postRequest(
            service,
            "http://203.0.113.10:70/prod-api/api/system/a617/list",
            body,
            ResponseObserver(
                context!!,
                object : ResponseObserver.ResponseListener {
                    override fun onResponse(jsonObject: JSONObject, bool: Boolean) {
                        helper?.dismiss()
                        if (bool) {
                            ccList.clear()
                            val `object`: JSONObject = jsonObject.getJSONObject("data")
                            ccList.addAll(
                                JsonUtils.fromJsonList(
                                    `object`.getString("list"),
                                    NowsEntity::class.java
                                )
                            )
                            // ccAdapter is null until initCcList has run. The rb_cc branch always
                            // runs initCcList first.
                            ccAdapter?.setList(ccList)
                        }
                    }
                }
            )
        )
    }

    /**
     * Loads the approval history for objectId. Here "data" is the array itself, not an object
     * holding a "list" field as in the comment and CC calls.
     */
    private fun loadApprovalHistory() {
        val map = HashMap<String, Any?>()
        map["C_OBJECT_ID"] = objectId

        val body = RequestBody.create(MediaType.parse("application/json"), Gson().toJson(map))

        val service = authApiService
        ApiRequestManager.instance.postRequest(
            service,
            "http://203.0.113.10:70/prod-api/api/crm/a425/approvalHistory",
            body,
            ResponseObserver(
                context!!,
                object : ResponseObserver.ResponseListener {
                    override fun onResponse(jsonObject: JSONObject, bool: Boolean) {
                        helper?.dismiss()
                        if (bool) {
                            historyList.clear()
                            val dataStr = jsonObject.getString("data")
                            historyList.addAll(
                                JsonUtils.fromJsonList(dataStr, ApprovalHistoryBean::class.java)
                            )
                            // Refills historyList and passes it to the adapter created by
                            // initApprovalList just before this call.
                            approvalAdapter?.setList(historyList)
                        }
                    }
                }
            )
        )
    }

    override fun initView() {
        findViewById<TextView>(R.id.headtoolbar_title).text = "精品信息"
    }

    /**
     * Posts this record's C_ID to the complete endpoint and closes with result 158 on success.
     * submitForm calls it only after a successful edit with hasExecuted set.
     */
    private fun initAuthApi() {
        helper?.show(context!!)
        val map = HashMap<String, Any?>()
        map["C_ID"] = objectId

        val jsonParams = Gson().toJson(map)
        val requestBody = RequestBody.create(MediaType.parse("application/json"), jsonParams)

        val service = authApiService
        ApiRequestManager.instance.postRequest(
            service,
            "http://203.0.113.10:70/prod-api/api/crm/a806/complete",
            requestBody,
            ResponseObserver(
                context!!,
                object : ResponseObserver.ResponseListener {
                    override fun onResponse(jsonObject: JSONObject, bool: Boolean) {
                        helper?.dismiss()
                        if (bool) {
                            finishWithResultCode(158)
                        }
                    }
                }
            )
        )
    }

    /**
     * Starts an approval for this record. The approval type sent depends on typeId:
     * "A42500_C_TYPE_0012" for type "A80600_C_TYPE_0001", and "A42500_C_TYPE_0014" for any other
     * type, null included.
     */
    private fun initApi() {
        helper?.show(context!!)
        val map = HashMap<String, Any?>()
        map["C_OBJECT_ID"] = objectId
        if ("A80600_C_TYPE_0001" == typeId) {
            map["C_TYPE_DD_ID"] = "A42500_C_TYPE_0012"
        } else {
            map["C_TYPE_DD_ID"] = "A42500_C_TYPE_0014"
        }

        val jsonParams = Gson().toJson(map)
        val requestBody = RequestBody.create(MediaType.parse("application/json"), jsonParams)

        val service = authApiService
        ApiRequestManager.instance.postRequest(
            service,
            "http://203.0.113.10:70/prod-api/api/crm/a425/initiateApproval",
            requestBody,
            ResponseObserver(
                context!!,
                object : ResponseObserver.ResponseListener {
                    override fun onResponse(jsonObject: JSONObject, bool: Boolean) {
                        helper?.dismiss()
                        if (bool) {
                            // A failed start leaves the screen open with the helper dismissed.
                            finishWithResultCode(158)
                        }
                    }
                }
            )
        )
    }

    /**
     * Handles two results. The brand list (request 158, result 152) sets the brand and model ids
     * and the model label. Request 30 with result 40 passes the tag and content to the open
     * comment dialog.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 158 && resultCode == 152) {
            // Missing extras leave these ids null, so the model check fails on the next submit.
            a706Id = data?.getStringExtra("A706ID")
            a496Id = data?.getStringExtra("A496ID")
            findViewById<Button>(R.id.btn_boutique_model).text = data?.getStringExtra("A496NAME")
        }

        if (requestCode == 30 && resultCode == 40) {
            // Ignored when no comment dialog is showing, so a late result does not reopen one.
            if (remarkDialog != null && remarkDialog!!.isShowing) {
                val nickname = data?.getStringExtra("tag") ?: ""
                val content = data?.getStringExtra("content") ?: ""
                remarkDialog?.setUserInfo(nickname, content)
            }
        }
    }

    /**
     * Shows each comment with avatar, author, time, mention, text and pictures, plus its replies
     * in a nested list. Its reply button opens a dialog that posts a reply under that comment.
     */
    private inner class CommentListAdapter(
        context: Context?,
        list: List<CommentListBean>
    ) : BaseQuickAdapter2<CommentListBean>(context, list, R.layout.item_comment) {

        /**
         * Shows the replies of one comment. bean is the parent comment, and its author is shown
         * beside each reply.
         */
        private inner class ReplyListAdapter(
            private val bean: CommentListBean,
            context: Context?,
            list: List<CommentListBean>
        ) : BaseQuickAdapter2<CommentListBean>(context, list, R.layout.item_comment_reply) {

            override fun convert(holder: BaseViewHolder2, commentListBean: CommentListBean, position: Int) {
                holder.setText2(R.id.tv_reply_realname, commentListBean.C_CREATOR_ROLENAME)
                holder.setText2(R.id.tv_main_sub, bean.C_CREATOR_ROLENAME)
                holder.setText2(R.id.tv_content, commentListBean.X_REMARK)
                holder.setText2(R.id.tv_time, commentListBean.D_CREATE_TIME)
                holder.setText2(R.id.tv_notice_name, "@" + commentListBean.X_REMINDINGNAME)
                // The mention text is set even when the name is empty and then hidden, so a lone
                // "@" never shows.
                holder.setVisible(R.id.tv_notice_name, !TextUtils.isEmpty(commentListBean.X_REMINDINGNAME))

                val pictureLayout = holder.getView(R.id.ll_upload_root) as LinearLayout
                val pictureView = PictureUploadView(mContext, pictureLayout, 2)
                val list = ArrayList<String>()
                // Pictures come from each file's url, with a null url added as an empty string.
                val n = commentListBean.fileList.size
                for (i in 0 until n) {
                    val saveUrl = commentListBean.fileList[i].url ?: ""
                    list.add(saveUrl)
                }
                pictureView.setPictures(list)
            }
        }

        override fun convert(holder: BaseViewHolder2, item: CommentListBean, position: Int) {
            // An empty avatar url uses the default drawable. Otherwise Glide loads the url with
            // 10-pixel rounded corners and a placeholder while loading.
            if (TextUtils.isEmpty(item.C_HEADIMGURL)) {
                holder.setImageResource(R.id.iv_head, R.drawable.default_avatar)
            } else {
                Glide.with(mContext)
                    .load(item.C_HEADIMGURL)
                    .placeholder(R.drawable.avatar_placeholder)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(10)))
                    .into(holder.getView(R.id.iv_head) as ImageView)
            }

            holder.setText2(R.id.tv_realname, item.C_CREATOR_ROLENAME)
            holder.setText2(R.id.tv_time, item.D_CREATE_TIME)
            holder.setText2(R.id.tv_notice_name, "@" + item.X_REMINDINGNAME)
            holder.setVisible(R.id.tv_notice_name, !TextUtils.isEmpty(item.X_REMINDINGNAME))
            holder.setText2(R.id.tv_content, item.X_REMARK)

            val pictureLayout = holder.getView(R.id.ll_upload_root) as LinearLayout
            val pictureView = PictureUploadView(mContext, pictureLayout, 2)
            val list = ArrayList<String>()
            val n = item.fileList.size
            for (i in 0 until n) {
                val saveUrl = item.fileList[i].url ?: ""
                list.add(saveUrl)
            }
            pictureView.setPictures(list)

            // A new layout manager and adapter are set on every bind, so a recycled row shows the
            // current comment's replies.
            val replyView = holder.getView(R.id.reply_list) as RecyclerView
            replyView.layoutManager = LinearLayoutManager(mContext)
            replyView.adapter =
                ReplyListAdapter(item, mContext, item.replyList)

            // Replaces the shared remarkDialog, so a later user pick from onActivityResult goes to
            // this reply dialog.
            holder.setOnClickListener3(R.id.tv_response) { v ->
                remarkDialog = RemarkDialog(
                    mContext!!,
                    object : RemarkDialog.OnConfirmListener {
                        override fun onConfirm(
                            dialog: Dialog,
                            qulicat: String?,
                            imgUrls: List<String>?,
                            comment: String?
                        ) {
                            if (TextUtils.isEmpty(comment)) {
                                toastUtils?.show(mContext, "请输入评论内容")
                                return
                            }
                            val map = HashMap<String, Any?>()
                            // C_FATHERID links the reply to this comment, and C_OBJECTID still
                            // ties it to the record.
                            map["C_FATHERID"] = item.C_ID
                            map["X_REMARK"] = comment
                            map["X_REMINDING"] = qulicat
                            map["C_OBJECTID"] = objectId

                            val list = ArrayList<UploadImage>()
                            val n = imgUrls?.size ?: 0
                            for (i in 0 until n) {
                                val image = UploadImage()
                                image.url = ("")
                                image.saveUrl = (imgUrls?.get(i))
                                list.add(image)
                            }
                            map["fileList"] = list

                            submitComment(map)
                            dialog.dismiss()
                        }
                    }
                )
                remarkDialog?.show()
            }
        }
    }

    /**
     * Binds approval rows: an avatar with a default placeholder, the status name and approver
     * separated by a blank line, and the time followed by the remark.
     */
    class ApprovalHistoryAdapter(
        layoutResId: Int,
        data: MutableList<ApprovalHistoryBean>
    ) : BaseQuickAdapter<ApprovalHistoryBean, BaseViewHolder>(layoutResId, data) {

        override fun convert(holder: BaseViewHolder, item: ApprovalHistoryBean) {
            Glide.with(context)
                .load(item.avatar)
                .placeholder(R.drawable.default_avatar)
                .into(holder.getView<ImageView>(R.id.iv_avatar))

            holder.setText(
                R.id.tv_approval_content,
                """${item.C_STATUS_DD_NAME}

${item.C_APPROVAL_NAME}"""
            )
            // An empty time blanks the whole field, remark included. For example, time "T" with
            // remark "ok" gives "T", a blank line, then "ok".
            holder.setText(
                R.id.tv_approval_time,
                if (TextUtils.isEmpty(item.D_LASTUPDATE_TIME))
                    ""
                else
                    item.D_LASTUPDATE_TIME + "\n\n" + item.X_REMARK
            )
        }
    }

    /**
     * Binds CC rows into the approval history row layout, showing the avatar, the state name above
     * the creator, and the creation time.
     */
    class CCAdapter(
        layoutResId: Int,
        data: MutableList<NowsEntity>
    ) : BaseQuickAdapter<NowsEntity, BaseViewHolder>(layoutResId, data) {

        override fun convert(helper: BaseViewHolder, item: NowsEntity) {
            Glide.with(context)
                .load(item.C_HEADIMGURL)
                .placeholder(R.drawable.default_avatar)
                .into(helper.getView<ImageView>(R.id.iv_avatar))

            helper.setText(
                R.id.tv_approval_content,
                item.C_STATE_DD_NAME + "\n\n" + item.C_CREATOR_ROLENAME
            )
            helper.setText(R.id.tv_approval_time, item.D_CREATE_TIME)
        }
    }

    /**
     * Creates the comment adapter over the shared comments list and installs it on comment_list,
     * replacing any approval or CC adapter there.
     */
    private fun initCommentList() {
        findViewById<RecyclerView>(R.id.comment_list).layoutManager =
            LinearLayoutManager(context)
        commentAdapter = CommentListAdapter(context, comments)
        findViewById<RecyclerView>(R.id.comment_list).adapter = commentAdapter
    }

    /**
     * Creates a new approval adapter over historyList and puts it on the same comment_list view
     * the other tabs use.
     */
    private fun initApprovalList() {
        approvalAdapter =
            ApprovalHistoryAdapter(
                R.layout.item_approval_history,
                historyList
            )
        findViewById<RecyclerView>(R.id.comment_list).layoutManager =
            LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.comment_list).adapter = approvalAdapter
    }

    /**
     * Creates a new CC adapter over ccList. It reuses the approval row layout and takes over
     * comment_list.
     */
    private fun initCcList() {
        ccAdapter = CCAdapter(R.layout.item_approval_history, ccList)
        findViewById<RecyclerView>(R.id.comment_list).layoutManager =
            LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.comment_list).adapter = ccAdapter
    }

    /**
     * Posts a comment or reply map. On success it shows a toast and reloads the comment list. A
     * failure leaves the list as it was.
     */
    private fun submitComment(map: Map<String, Any?>) {
        val body = RequestBody.create(MediaType.parse("application/json"), Gson().toJson(map))

        val service = authApiService
        ApiRequestManager.instance.postRequest(
            service,
            "http://203.0.113.10:70/prod-api/api/crm/a465/add",
            body,
            ResponseObserver(
                context!!,
                object : ResponseObserver.ResponseListener {
                    override fun onResponse(
                        jsonObject: JSONObject,
                        bool: Boolean
                    ) {
                        helper?.dismiss()
                        if (bool) {
                            toastUtils?.show(context!!, "评论成功")
                            loadComments()
                        }
                    }
                }
            )
        )
    }

    /**
     * Fetches account options for the given code and opens a selection dialog on callView. An
     * empty result shows a toast and opens nothing.
     */
    private fun loadOptions(code: String, callView: Button) {
        val url = "http://203.0.113.10:70/prod-api/api/masterdata/a800/list?C_TYPE_DD_ID=" + code
        val service = authApiService
        ApiRequestManager.instance.getRequest(
            service,
            url,
            ResponseObserver(
                context!!,
                object : ResponseObserver.ResponseListener {
                    override fun onResponse(
                        jsonObject: JSONObject,
                        bool: Boolean
                    ) {
                        if (bool) {
                            val `object`: JSONObject =
                                jsonObject.getJSONObject("data")
                            val datas = JsonUtils.fromJsonList(
                                `object`.getString("list"),
                                ThirdPartyBean::class.java
                            )

                            if (datas.isEmpty()) {
                                toastUtils?.show(
                                    context!!,
                                    "没有获取到数据"
                                )
                                return
                            }

                            // BrandSelectCallback holds the code so it can tell which id field to
                            // set when a row is chosen.
                            val dialog =
                                SelectDialog(
                                    context!!,
                                    datas,
                                    callView,
                                    BrandSelectCallback(
                                        code,
                                        this@OrderBoutiqueActivity
                                    )
                                )
                            dialog.show()
                        }
                    }
                }
            )
        )
    }

    /**
     * Sends the form to the add endpoint for "add" or the edit endpoint for "details". Other types
     * send nothing. After a successful add it shows the server's msg and closes with result 158.
     */
    private fun submitForm(type: String, map: HashMap<String, Any?>) {
        if ("add" == type) {
            val body = RequestBody.create(MediaType.parse("application/json"), Gson().toJson(map))

            val service = authApiService
            ApiRequestManager.instance.postRequest(
                service,
                "http://203.0.113.10:70/prod-api/api/crm/a806/add",
                body,
                ResponseObserver(
                    context!!,
                    object : ResponseObserver.ResponseListener {
                        override fun onResponse(
                            jsonObject: JSONObject,
                            bool: Boolean
                        ) {
                            helper?.dismiss()

                            if (bool) {
                                toastUtils?.show(
                                    context!!,
                                    jsonObject.getString("msg")
                                )
                                finishWithResultCode(158)
                            }
                        }
                    }
                )
            )
        } else if ("details" == type) {
            val body = RequestBody.create(MediaType.parse("application/json"), Gson().toJson(map))

            val service = authApiService
            ApiRequestManager.instance.postRequest(
                service,
                "http://203.0.113.10:70/prod-api/api/crm/a806/edit",
                body,
                ResponseObserver(
                    context!!,
                    object : ResponseObserver.ResponseListener {
                        override fun onResponse(
                            jsonObject: JSONObject,
                            bool: Boolean
                        ) {
                            helper?.dismiss()

                            if (bool) {
                                // After a successful edit: if hasExecuted is set, the record is
                                // completed. Otherwise an approval starts when the loaded status
                                // is not "A80600_C_STATUS_0001" and the approval status is
                                // "A42500_C_STATUS_0001". In every other case the server's msg is
                                // shown and the screen closes.
                                if (hasExecuted) {
                                    initAuthApi()
                                } else {
                                    // Uses bean as it was loaded, not the edited form, so the
                                    // decision reflects the status before this edit. For example,
                                    // status 0003 with approval 0001 starts an approval.
                                    if (bean != null && ("A80600_C_STATUS_0001"
                                                != bean?.C_STATUS_DD_ID
                                                && "A42500_C_STATUS_0001"
                                                == bean?.C_SPZT_DD_ID)
                                    ) {
                                        initApi()
                                        return
                                    }
                                    toastUtils?.show(
                                        context!!,
                                        jsonObject.getString("msg")
                                    )
                                    finishWithResultCode(158)
                                }
                            }
                        }
                    }
                )
            )
        }
    }

    // Adapters and supporting classes
    private class BrandSelectCallback(
        private val code: String,
        private val activity: OrderBoutiqueActivity
    ) : SelectDialog.SelectListener {
        /**
         * Sets a800Id only when parse is true and the code is "A80000_C_TYPE_0004". Any other
         * code, or parse false, changes nothing, though the dialog still updates the button label.
         */
        override fun onSelected(parse: Boolean, returnId: String) {
            if (parse && "A80000_C_TYPE_0004" == code) {
                activity.a800Id = returnId
            }
        }
    }

}
