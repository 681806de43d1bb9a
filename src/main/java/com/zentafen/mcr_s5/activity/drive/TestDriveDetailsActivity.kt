/*
 * Shows one test drive record, identified by the driveId extra, as a header filled from an info
 * request above a timeline of operation records filled from a list request. Setup registers the
 * result launcher, asks for the header, builds the recycler and then asks for the list. Each
 * response writes into driveBean or operationList and redraws the matching views. The header
 * buttons read driveBean, so until the info response arrives they work with null fields. Marking
 * contact or cancelling posts an operation and, on success, reloads only the header.
 */
package com.zentafen.mcr_s5.activity.drive

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.activity.customer.CustomerDetailsActivity
import com.zentafen.mcr_s5.binding.ClueViewBinding
import com.zentafen.mcr_s5.bean.OperationBean
import com.zentafen.mcr_s5.bean.TestDriveTableBean
import com.zentafen.mcr_s5.custom.ButtonDialog
import com.zentafen.mcr_s5.custom.DelayCloseDialog
import com.zentafen.mcr_s5.custom.OptionListDialog
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.utils.JsonUtils
import com.zentafen.mcr_s5.utils.PermissionsUtil
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

class TestDriveDetailsActivity :BaseActivity<ClueViewBinding>(){
    /**
     * Read once from the launching intent and sent by every request; the feedback screen also
     * receives this value rather than driveBean's C_ID.
     */
    private var driveId: String? = null
    /**
     * Null until the info request succeeds, and replaced on every later reload, including the one
     * after a posted operation.
     */
    private var driveBean: TestDriveTableBean? = null
    /**
     * Assigned in initListener; an intention click before that assignment would throw, because the
     * property is lateinit.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    override fun initListener() {
        driveId = intent.getStringExtra("driveId")
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), launcherCallback)
        initAuthApi() //  请求顶部的相关信息
        // The adapter is created before the list request is sent, so the list callback has an
        // adapter to hand its rows to.
        setupRecycler() //添加recycler参数
        initApi()// 请求底部的feedback
    }

    override fun initData() {
        // Every handler reads driveBean or driveId when it is tapped, not when it is wired, so it
        // sees the latest loaded record.
        findViewById<TextView>(R.id.tv_clue_customer_name).setOnClickListener { t -> onCustomerNameClick(t) }
        findViewById<ImageView>(R.id.iv_clue_phone).setOnClickListener { t -> onPhoneClick(t) }
        findViewById<ImageView>(R.id.iv_clue_edit).setOnClickListener { t -> onEditClick(t) }
        findViewById<Button>(R.id.btn_clue_have_intention).setOnClickListener { t -> onIntentionClick(t) }
        findViewById<Button>(R.id.btn_clue_contact).setOnClickListener { t -> onContactClick(t) }
        findViewById<Button>(R.id.btn_clue_unintentional).setOnClickListener { t -> onCancelDriveClick(t) }
    }

    override fun initView() {
        findViewById<TextView>(R.id.headtoolbar_title).text="试驾处理"

    }

    override fun createBinding(): ClueViewBinding {
//试驾详情
        return ClueViewBinding.inflate(layoutInflater)
    }
    private fun onCustomerNameClick(v: View){
        // Opens the customer page only when the record links a customer id; before the info
        // response arrives, or when the id is empty, the tap does nothing.
        if (!TextUtils.isEmpty(driveBean?.C_A41500_C_ID)) {
            val intent = Intent()
            intent.putExtra("A415ID", driveBean?.C_A41500_C_ID)
            launchActivity(CustomerDetailsActivity::class.java, intent)
        }
    }
    private fun onPhoneClick(v: View){
        PermissionsUtil().checkAndRequestPermissions(context as Activity, PermissionsUtil().CALL_PHONE, PermissionsUtil().callPhone)
        val aliasList = ArrayList<String>()
        aliasList.add("手机拨打")
        // The second option is offered only when the stored setThPush flag is true; a missing
        // preferences object counts as false because of the == true comparison.
        if (preferencesUtils?.getBoolean("setThPush") == true) {
            aliasList.add("外呼宝拨打")
        }
        OptionListDialog(context!!, aliasList, object : OptionListDialog.OptionListener {
            //选项列表
            override fun onOptionSelected(option: String?) {
                // Options are matched by their label text, so these strings must stay identical to
                // the labels added above. Both branches pass the record id, the phone (empty if
                // missing) and two empty strings.
                if (option == "手机拨打") {
                    callPhone(driveBean?.C_ID, driveBean?.C_PHONE?:"", "", "")
                } else if (option == "外呼宝拨打") {
                    pushCallInfo(driveBean?.C_ID, driveBean?.C_PHONE?:"", "", "")
                }
            }
        }).show()
    }
    private fun onEditClick(view: View){
        val intent = Intent()
        // Unlike onIntentionClick, this sends driveBean's C_ID, which is null until the info
        // response has been bound.
        intent.putExtra("driveId", driveBean?.C_ID)
        launchActivity(TestDriveInfoActivity::class.java, intent)
    }
    private fun onIntentionClick(view: View){
        val intent = Intent(context, TestDriveFeedBackActivity::class.java)
        // Uses driveId, so it works even before the header has loaded; the screen is opened
        // through the launcher registered in initListener.
        intent.putExtra("driveId", driveId)
        resultLauncher.launch(intent)
    }
    private fun onContactClick(view: View){
        DelayCloseDialog(context!!,  object : DelayCloseDialog.OnDialogActionListener {
            override fun onResult(dialog: Dialog, isPositive: Boolean, time: String) {
                // A positive answer posts type "0" together with the time string the dialog
                // returns; the dialog is dismissed whichever button was chosen.
                if (isPositive) {
                    postOperation("0", time)
                }
                dialog.dismiss()
            }
        }).show()

    }
    private fun onCancelDriveClick(view: View){
        ButtonDialog(context!!, "是否取消试驾?",
            object : ButtonDialog.OnResultListener {
                override fun onResult(dialog: Dialog, isPositive: Boolean) {
                    // Cancelling posts type "1" with no time, since the server field is only meant
                    // for type 0.
                    if (isPositive) {
                        postOperation("1", null)
                    }
                    dialog.dismiss()
                }
            }).show()

    }

    /**
     * type (string, optional): 是否无意向(1:是  0:否) ,
     * C_ID (string, optional): ID ,
     * D_BOOK_TIME (string, optional): 预约联系时间(类型为1时不传)
     * */
    private fun postOperation(type: String?, time: String?) {
        /**
         * type (string, optional): 是否无意向(1:是  0:否) ,
         * C_ID (string, optional): ID ,
         * D_BOOK_TIME (string, optional): 预约联系时间(类型为1时不传)
         **/
        val paramsArgs = hashMapOf<String, Any?>(
            "C_ID" to driveId,
            "type" to type,
            "D_BOOK_TIME" to time
        )

        // Gson with default settings leaves null map entries out of the output, so a cancel sends
        // no D_BOOK_TIME key, and C_ID is missing when the extra was absent. Example:
        // postOperation("0", t) sends C_ID, type "0" and D_BOOK_TIME t.
        val jsonBody = RequestBody.create(MediaType.parse("application/json"), Gson().toJson(paramsArgs))
        val jsonParams = Gson().toJson(paramsArgs)
        ApiRequestManager.getInstance().postRequest(
            authApiService,
            "http://203.0.113.10:70/prod-api/api/crm/a830/operation",
            jsonBody,
            ResponseObserver(
                context!!,
                object : ResponseObserver.ResponseListener {
                    override fun onResponse(jsonData: JSONObject, success: Boolean) {
                        if (success) {
                            // Only the header is reloaded, so the new status shows in the status
                            // text and result area while the timeline keeps its earlier rows; the
                            // toast shows the server's msg field.
                            initAuthApi()
                            toastUtils?.show(context!!, jsonData.getString("msg"))
                        }
                    }
                }
            )
        )
    }
    /**
     * Starts as the empty list handed to the adapter. A list response replaces this reference, and
     * convert compares row positions against this field's size.
     */
    private var operationList: MutableList<OperationBean> = ArrayList()
    private var adapter: OperationAdapter? = null
    /**
     * Sends C_OBJECTID set to this drive's id. On success the data.list array is parsed and
     * replaces both this field and the adapter's rows; a failed response leaves the previous rows
     * on screen.
     */
    private fun initApi() {
        val paramsArgs = hashMapOf<String, Any?>(
            "C_OBJECTID" to driveId
        )

        val jsonBody = RequestBody.create(MediaType.parse("application/json"), Gson().toJson(paramsArgs))
        ApiRequestManager.getInstance().postRequest(
            authApiService,
            "http://203.0.113.10:70/prod-api/api/crm/a459/list",
            jsonBody,
            ResponseObserver(
                context!!,
                object : ResponseObserver.ResponseListener {
                    override fun onResponse(jsonData: JSONObject, success: Boolean) {
                        if (success) {
                            operationList = JsonUtils.fromJsonList(jsonData.getJSONObject("data").getString("list"), OperationBean::class.java)
                            adapter?.setList(operationList)
                        }
                    }
                }
            )
        )
    }
    private fun setupRecycler() {
        adapter = OperationAdapter(R.layout.fragment_out_clue_item, operationList)
        findViewById<RecyclerView>(R.id.clue_rcy).adapter = adapter
        findViewById<RecyclerView>(R.id.clue_rcy).layoutManager = LinearLayoutManager(context)
        // The empty view is inflated with the recycler's parent only to get layout params (attach
        // is false), and the adapter shows it while it holds no rows.
        adapter?.setEmptyView(layoutInflater.inflate(R.layout.content_empty, findViewById<RecyclerView>(R.id.clue_rcy)?.parent as ViewGroup, false))
    }

    /**
     * Renders each operation as one timeline row with its time, owner role name and remark.
     */
    private inner class OperationAdapter(layoutResId: Int, data: MutableList<OperationBean>) : BaseQuickAdapter<OperationBean, BaseViewHolder>(layoutResId, data),
        LoadMoreModule {
        override fun convert(holder: BaseViewHolder, item: OperationBean) {
            holder.setText(R.id.tv_clue_operation_time, item.D_CREATE_TIME)
            holder.setText(R.id.tv_clue_user_name, item.C_OWNER_ROLENAME)
            holder.setText(R.id.tv_clue_operation_content, item.X_REMARK)
            // The end markers depend on position. With three rows, row 0 shows only the top
            // circle, row 2 shows only the bottom circle and row 1 shows neither; a single row
            // shows both.
            val position = holder.layoutPosition
            if (position == operationList.size - 1) {
                holder.getView<ImageView>(R.id.iv_clue_bottom_small_circle).visibility = View.VISIBLE
            } else {
                holder.getView<ImageView>(R.id.iv_clue_bottom_small_circle).visibility = View.GONE
            }
            if (position == 0) {
                holder.getView<ImageView>(R.id.iv_clue_top_small_circle).visibility = View.VISIBLE
            } else {
                holder.getView<ImageView>(R.id.iv_clue_top_small_circle).visibility = View.GONE
            }
        }
    }
    /**
     * Whatever the feedback screen returns is accepted and not acted on, so no reload starts from
     * here.
     */
    private val launcherCallback = ActivityResultCallback<ActivityResult> { }
    /**
     * Posts C_ID to the info endpoint. On success the data object becomes driveBean and the header
     * is redrawn; on failure the previous bean and views stay as they were.
     */
    private fun initAuthApi() {
        /**
         * C_ID (string, optional): ID
         *
         * */
        val paramsArgs = hashMapOf<String, Any?>(
            "C_ID" to driveId
        )

        val jsonBody = RequestBody.create(MediaType.parse("application/json"), Gson().toJson(paramsArgs))
        val jsonParams = Gson().toJson(paramsArgs)
        ApiRequestManager.getInstance().postRequest(
            authApiService,
            "http://203.0.113.10:70/prod-api/api/crm/a830/info",
            jsonBody,
            ResponseObserver(
                context!!,
                object : ResponseObserver.ResponseListener {
                    override fun onResponse(jsonData: JSONObject, success: Boolean) {
                        if (success) {
                            driveBean = JsonUtils.fromJsonObject(jsonData.getString("data"), TestDriveTableBean::class.java)
                            bindDriveInfo()
                        }
                    }
                }
            )
        )
    }

    private fun bindDriveInfo() {
        // Null customer name and remark become empty strings, so the remark line still shows its
        // label.
        findViewById<TextView>(R.id.tv_clue_customer_name).text = driveBean?.C_A41500_C_NAME?:""
        findViewById<TextView>(R.id.tv_clue_remark).text = "备注:${driveBean?.X_REMARK?:""}"
        // The trailing arrow is added only when a customer id exists, matching the check in
        // onCustomerNameClick; a later reload without an id does not remove it.
        if (!TextUtils.isEmpty(driveBean?.C_A41500_C_ID)) {
            val drawableLeft = resources.getDrawable(R.drawable.more_link_fill, null)
            findViewById<TextView>(R.id.tv_clue_customer_name).setCompoundDrawablesWithIntrinsicBounds(null, null, drawableLeft, null)
            findViewById<TextView>(R.id.tv_clue_customer_name).compoundDrawablePadding = 5
        }
        // The fans field is always hidden on this screen.
        findViewById<TextView>(R.id.tv_clue_clue_fans).visibility = View.GONE
        findViewById<TextView>(R.id.tv_clue_phone_number).text = driveBean?.C_PHONE
        // The two names are joined with no separator, so "X" and "Y" show as "XY"; only the first
        // part falls back to an empty string.
        findViewById<TextView>(R.id.tv_clue_address).text = (driveBean?.C_A70600_C_NAME?:"")+driveBean?.C_A49600_C_NAME
        findViewById<TextView>(R.id.tv_clue_time).text = driveBean?.D_SJ_TIME
        findViewById<TextView>(R.id.tv_clue_source).text = driveBean?.C_IDCARD
        findViewById<TextView>(R.id.tv_clue_sales).text = driveBean?.C_OWNER_ROLENAME
        findViewById<TextView>(R.id.tv_clue_status).text = driveBean?.C_STATUS_DD_NAME
        // The result area is hidden for either of the two listed status ids and shown for any
        // other status, including a null one.
        if ("A83000_C_STATUS_0001" == driveBean?.C_STATUS_DD_ID||"A83000_C_STATUS_0002" == driveBean?.C_STATUS_DD_ID){
            findViewById<RelativeLayout>(R.id.rl_result).visibility = View.GONE
        }else{
            findViewById<RelativeLayout>(R.id.rl_result).visibility = View.VISIBLE
        }
    }
}
