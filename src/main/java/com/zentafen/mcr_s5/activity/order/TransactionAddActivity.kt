/*
 * Shows a form for recording a payment or refund against an order: blank for a new entry, or
 * filled from the server when a record id arrives in the intent. Type and pay-channel choices come
 * from local data-dictionary rows, and the owner role comes from a staff picker opened through an
 * activity-result launcher. The pickers, the detail loader and the submit path all read and write
 * the same private fields, so the values sent are whatever was chosen or loaded last. On submit,
 * the input is validated and serialized with Gson to JSON, then posted to an add or edit endpoint
 * depending on whether a record id exists. A successful response closes the screen with result
 * code 17.
 */
package com.zentafen.mcr_s5.activity.order

import android.app.AlertDialog
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.google.gson.Gson
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.binding.TransactionFormBinding
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.activity.module.ChooseStaffNewActivity
import com.zentafen.mcr_s5.bean.Datadict
import com.zentafen.mcr_s5.bean.TransactionEntity
import com.zentafen.mcr_s5.bean.UploadImage
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.custom.DateTimeDialog
import com.zentafen.mcr_s5.custom.PictureUploadView
import com.zentafen.mcr_s5.custom.SelectDialog
import com.zentafen.mcr_s5.utils.CalendarUtils
import com.zentafen.mcr_s5.utils.DatadictUtils
import com.zentafen.mcr_s5.utils.JsonUtils
import com.zentafen.mcr_s5.utils.MatchUtils
import okhttp3.RequestBody
import okhttp3.MediaType
import org.json.JSONObject

/**
 * Binds TransactionFormBinding and relies on BaseActivity for mContext, datadictDao,
 * preferencesUtils, toastUtils, viewUtils and apiService.
 */
class TransactionAddActivity : BaseActivity<TransactionFormBinding>() {

    /**
     * Type options loaded once in initView, shared by the type label lookup and the type picker
     * dialog.
     */
    private val datadictList: MutableList<Datadict> = ArrayList()
    /**
     * Null means a new record; non-null switches the screen to detail mode and the submit URL to
     * edit.
     */
    private var recordId: String? = null
    private var orderId = ""
    /**
     * Starts as the stored UserId preference and is replaced by the staff picker's tag or by the
     * loaded record.
     */
    private var ownerRoleId: String? = null
    private var money: String? = null
    /**
     * Default type id, kept unless the intent supplies a non-empty C_TYPE_DD_ID or a loaded record
     * overrides it.
     */
    private var typeDdId = "A04200_C_TYPE_0004"
    private var recordRefId: String? = null
    /**
     * Stays null until a pay channel is picked or a record is loaded, which makes validateInput
     * reject a new entry.
     */
    private var payChannelId: String? = null
    private lateinit var uploadView: PictureUploadView

    override fun inflateBinding(): TransactionFormBinding {
        return TransactionFormBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // Fills the type list before the type label lookup below and before any picker can open.
        datadictList.addAll(datadictDao!!.query("C_TYPECODE", "A04200_C_TYPE"))
        binding?.titleBinding?.title?.text = "收款/退款"
        uploadView = PictureUploadView(mContext, findViewById<LinearLayout>(R.id.ll_upload_root))

        money = intent.getStringExtra("money")
        // takeIf turns an empty extra into null, so both a missing and an empty extra keep the
        // default id.
        typeDdId = intent.getStringExtra("C_TYPE_DD_ID")?.takeIf(String::isNotEmpty) ?: typeDdId
        ownerRoleId = preferencesUtils?.getString("UserId")

        binding?.edtTransactionMoney?.setText(money)
        binding?.btnTransactionName?.text = preferencesUtils?.getString("C_NAME")
        binding?.btnTransactionDatetime?.text = CalendarUtils.getTodayAllDate()
        // Looks up the display name for the current type id in the dictionary rows, e.g. the
        // default id yields its matching row's name.
        binding?.btnTransactionType?.text = DatadictUtils.getDatadictName(datadictList, typeDdId)

        // Sets the submit label from typeDdId, so it must run after the intent override above.
        updateConfirmButtonText()
        markRequired(binding?.edtTransactionMoney!!)
        markRequired(binding?.btnTransactionType!!)
        markRequiredField(binding?.btnTransactionStatus!!, "a420_C_SKFS_DD_ID")
    }

    override fun initData() {
        // A missing orderid becomes an empty string, which is then sent as C_ORDER_ID.
        orderId = intent.getStringExtra("orderid") ?: ""

        recordId = intent.getStringExtra("recordid")
        // Only new entries get a visible submit button here; detail mode shows the two status
        // captions and fetches the record.
        if (recordId == null) {
            binding?.btnItemSubmit?.visibility = View.VISIBLE
        } else {
            binding?.titleBinding?.title?.text = "收款/退款详情"
            loadTransaction()

            binding?.transactionStatusText1?.visibility = View.VISIBLE
            binding?.transactionStatusText2?.visibility = View.VISIBLE
        }

        // 初始化订单金额
        binding?.edtTransactionMoney?.setText(intent.getStringExtra("OrderMoney") ?: "")

        // Registration has to happen before the activity is started for the launcher to work, and
        // openStaffChooser needs this lateinit field set before it is used.
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), launcherCallback)

    }

    override fun initListener() {
        binding?.btnTransactionName?.setOnClickListener { openStaffChooser(this, it) }
        binding?.btnTransactionType?.setOnClickListener { showTypePicker(this, it) }
        binding?.btnTransactionStatus1?.setOnClickListener { showPayChannelPicker(this, it) }
        binding?.btnTransactionDatetime?.setOnClickListener { showDatePicker(this, it) }
        binding?.btnItemSubmit?.setOnClickListener { onSubmitClick(this, it) }
    }

    private fun updateConfirmButtonText() {
        // Only these two type ids pick the refund label; every other id, including the default,
        // gets the income label.
        val isRefund = "A04200_C_TYPE_0002" == typeDdId || "A04200_C_TYPE_0005" == typeDdId
        binding?.btnItemSubmit?.text = if (isRefund) "退款确认" else "收入确认"
    }

    // 显示该行并设置文本
    private fun showRowText(textView: TextView, value: String) {
        // Assumes the TextView sits directly inside a LinearLayout row, which starts hidden and is
        // revealed here.
        with(textView.parent as LinearLayout) {
            visibility = View.VISIBLE
        }
        textView.text = value
    }

    // 添加必填标识
    private fun markRequired(view: View) {
        (view.parent as LinearLayout).getChildAt(0).also { keyView ->
            (keyView as TextView).text = "${keyView.text}*"
            // Appends an asterisk to the row's first child, the key label, and highlights that
            // last character.
            highlightLastChar(keyView)
        }
    }

    /**
     * Checks run in order and stop at the first failure, so only one toast appears; an amount of
     * "" fails before the pay channel is checked.
     */
    private fun validateInput() = when {
        // Editing an existing record bypasses every check.
        recordId != null -> true.also { /* Skip validation when editing existing record */ }
        binding?.edtTransactionMoney?.text.toString() == "" -> {
            toastUtils!!.show(mContext, "请输入金额")
            false
        }
        TextUtils.isEmpty(payChannelId) -> {
            toastUtils!!.show(mContext, "请选择收款方式")
            false
        }
        else -> true
    }

    private fun loadTransaction() {
        // Sends only C_ID, which is null-valued if recordId were unset; loadTransaction is called
        // only when it is set.
        val params = HashMap<String, Any?>().apply { put("C_ID", recordId) }
        val body = Gson().toJson(params).run {
            RequestBody.create(MediaType.parse("application/json"), this)
        }
        ApiRequestManager.getInstance().postRequest(
            apiService,
            "http://203.0.113.1:70/prod-api/api/crm/a042/info",
            body,
            ResponseObserver(mContext, object : ResponseObserver.ResponseListener {
                override fun onResponse(response: JSONObject, success: Boolean) {
                    // Failed responses leave the form with its initial values.
                    if (!success) return
                    // The data object is turned back into a string so JsonUtils can map it onto
                    // TransactionEntity.
                    val data = response.getJSONObject("data").toString()
                    val entity = JsonUtils.fromJsonObject(data, TransactionEntity::class.java)

                    binding?.edtTransactionMoney?.setText(entity.B_AMOUNT)
                    binding?.edtTransactionRemark?.setText(entity.X_REMARK)
                    binding?.btnTransactionType?.text = entity.C_TYPE_DD_NAME
                    binding?.btnTransactionName?.text = entity.C_OWNER_ROLENAME
                    binding?.btnTransactionDatetime?.text = entity.D_COLLECTION_TIME

                    // A null file entry becomes an empty path so the picture list keeps the
                    // server's order and length.
                    val files = entity.fileList.map { file -> file?.url ?: "" }
                    uploadView.setPictures(files.toMutableList())
                    ownerRoleId = entity.C_OWNER_ROLEID
                    // A null type id from the server becomes an empty string, so
                    // updateConfirmButtonText below falls back to the income label.
                    typeDdId = entity.C_TYPE_DD_ID ?: ""

                    // Each call reveals a hidden detail row; a null field shows as an empty string
                    // rather than hiding the row.
                    showRowText(binding?.btnTransactionStatus3!!, entity.D_DZSJ ?: "")
                    showRowText(binding?.edtTransactionMoney4!!, entity.B_DZJE ?: "")
                    showRowText(binding?.edtTransactionMoney5!!, entity.B_SXF ?: "")
                    showRowText(binding?.edtTransactionMoney6!!, entity.B_WGFDJE ?: "")
                    showRowText(binding?.edtTransactionMoney7!!, entity.C_QDY ?: "")
                    showRowText(binding?.edtTransactionMoney8!!, entity.D_WGFDSJ_TIME ?: "")
                    showRowText(binding?.edtTransactionMoney9!!, entity.B_GRFDJE ?: "")
                    showRowText(binding?.edtTransactionMoney10!!, entity.C_SJS ?: "")
                    showRowText(binding?.edtTransactionMoney11!!, entity.D_GRFDSJ_TIME ?: "")
                    showRowText(binding?.edtTransactionMoney12!!, entity.B_GSFDJE ?: "")
                    showRowText(binding?.edtTransactionMoney13!!, entity.C_GS ?: "")
                    showRowText(binding?.edtTransactionMoney14!!, entity.D_GSFDSJ_TIME ?: "")

                    binding?.edtTransactionMoney2?.setText(entity.C_MERCHANT_ORDER_NO)

                    binding?.btnTransactionStatus1?.text = entity.C_PAYCHANNELNAME
                    // Restoring the channel id means a later submit sends the same channel unless
                    // the user picks another.
                    payChannelId = entity.C_PAYCHANNEL
                    viewUtils!!.setEnable(binding?.titleRow)

                    binding?.btnTransactionStatus?.text = entity.C_STATUS_DD_NAME
                    // Refreshes the submit label now that typeDdId reflects the loaded record.
                    updateConfirmButtonText()

                    if ("A04200_C_TYPE_0002" == entity.C_STATUS_DD_ID){
                        binding?.transactionNameRow?.visibility = View.GONE
                    }

                    if ("A04200_C_STATUS_0001" == entity.C_STATUS_DD_ID){
                        binding?.transactionTypeRow?.visibility = View.GONE
                    }

                }
            })
        )
    }

    /**
     * status true would send the 0000 status id, false the 0001 id; onSubmitClick always passes
     * false.
     */
    private fun submitForm(status: Boolean) {
        val body = Gson().toJson(HashMap<String, Any?>().apply {
            put("B_AMOUNT", binding?.edtTransactionMoney?.text.toString())
            put("C_ID", recordId)
            put("C_A04200_C_ID", recordRefId)
            put("C_ORDER_ID", orderId)
            put("C_TYPE_DD_ID", typeDdId)
            put("C_OWNER_ROLEID", ownerRoleId)
            put("D_COLLECTION_TIME", binding?.btnTransactionDatetime?.text.toString())
            put("X_REMARK", binding?.edtTransactionRemark?.text.toString())
            put("C_PAYCHANNEL", payChannelId)
            put("B_SXF", MatchUtils.nullOrSting(binding?.edtTransactionMoney5!!))
            put("B_DZJE", MatchUtils.nullOrSting(binding?.edtTransactionMoney4!!))
            put("D_DZSJ", MatchUtils.nullOrSting(binding?.btnTransactionStatus3!!))
            // 商户订单号
            put("C_MERCHANT_ORDER_NO", binding?.edtTransactionMoney2?.text.toString())
            // Maps the boolean flag onto one of two status dictionary ids.
            put("C_STATUS_DD_ID", if (status) "A04200_C_STATUS_0000" else "A04200_C_STATUS_0001")
            // Each local picture path goes out as saveUrl with an empty url, one UploadImage per
            // entry in display order.
            put("fileList", uploadView.pictures.map { path ->
                UploadImage().apply {
                    url = ""
                    saveUrl = path
                }
            })
        }).let { RequestBody.create(MediaType.parse("application/json"), it) }

        // An empty or null recordId posts to add; any other value posts to edit with the same
        // body.
        ApiRequestManager.getInstance().postRequest(
            apiService,
            if (TextUtils.isEmpty(recordId)) "http://203.0.113.1:70/prod-api/api/crm/a042/add" else "http://203.0.113.1:70/prod-api/api/crm/a042/edit",
            body,
            ResponseObserver(mContext, object : ResponseObserver.ResponseListener {
                override fun onResponse(response: JSONObject, success: Boolean) {
                    if (success) {
                        // Nothing else happens on success; a failure keeps the form open for
                        // another attempt.
                        this@TransactionAddActivity.finishWithResultCode(17)
                    }
                }
            })
        )
    }

    private fun openStaffChooser(activity: TransactionAddActivity, v: View) {
        // The picker's result comes back through launcherCallback, not through this method.
        activity.resultLauncher.launch(Intent(activity.mContext, ChooseStaffNewActivity::class.java).also {
            it.putExtra("typeName", "收款人")
        })
    }

    /**
     * Only result code 40 counts as a selection: the tag extra becomes ownerRoleId and the content
     * extra the shown name.
     */
    private val launcherCallback = ActivityResultCallback<ActivityResult> { result ->
        if (result.resultCode == 40) {
            ownerRoleId = result.data?.getStringExtra("tag")
            binding?.btnTransactionName?.text = result.data?.getStringExtra("content")
        }
    }
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    /**
     * SelectDialog receives the clicked TextView, and the listener gets the chosen id, which also
     * updates the submit label.
     */
    private fun showTypePicker(activity: TransactionAddActivity, v: View) {
        SelectDialog(
            activity.mContext, activity.datadictList, v as TextView,
            object : SelectDialog.SelectListener {
                override fun onSelected(checked: Boolean, value: String) {
                    typeDdId = value
                    updateConfirmButtonText()
                }
            }
        ).show()
    }

    private fun TransactionAddActivity.showPayChannelPicker(activity: TransactionAddActivity, v: View) {
        // Pay channels are queried on every open rather than cached like the type list.
        val payChannels = activity.datadictDao!!.query("C_TYPECODE", "A04200_C_PAYCHANNEL")
        SelectDialog(
            activity.mContext,
            payChannels,
            v as TextView,
            object : SelectDialog.SelectListener {
                override fun onSelected(checked: Boolean, value: String) {
                    payChannelId = value
                }
            }
        ).show()
    }

    private fun TransactionAddActivity.onSubmitClick(activity: TransactionAddActivity, v: View) {
        // Submission is skipped entirely when validation fails.
        if (validateInput()) submitForm(false)
    }

    private fun TransactionAddActivity.showDatePicker(activity: TransactionAddActivity, v: View) {
        // The dialog is seeded with the current time; the chosen date text replaces the button
        // text that submitForm sends as D_COLLECTION_TIME.
        DateTimeDialog(activity, System.currentTimeMillis(), 0, object : DateTimeDialog.OnDateSelectedListener {
            override fun onDateSelected(dialog: AlertDialog, date: String) {
                activity.binding?.btnTransactionDatetime?.text = date
            }
        })
    }
}
