/*
 * Completes an after-sales order: it loads the order by the C_ID passed in the launching intent,
 * lets the user pick a responsible person and a repairer, a yes/no type and a reason, then
 * validates the form and posts it. initView must run before initListener, because initApi builds
 * its URL from orderId. ownerRoleId, workerRoleId, typeId and reasonId are filled by the info
 * response, picker results and dialogs, and are read together in initAuthApi. On a successful post
 * the screen finishes with result code 169.
 */
package com.zentafen.mcr_s5.activity.old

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
import com.zentafen.mcr_s5.binding.AfterSaleFormBinding
import com.zentafen.mcr_s5.bean.AfterBean
import com.zentafen.mcr_s5.bean.Datadict
import com.zentafen.mcr_s5.custom.SelectDialog
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.JsonUtils
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

class AfterFinishActivity : BaseActivity<AfterSaleFormBinding>() {

    /**
     * Read from the "C_ID" intent extra in initView; used as the query parameter for the info call
     * and as C_ID in the submit body.
     */
    private var orderId: String? = null
    /**
     * First set from the loaded order's C_OWNER_ROLEID, then replaced whenever the owner picker
     * returns a result.
     */
    private var ownerRoleId: String? = null
    private var workerRoleId: String? = null
    /**
     * Holds the id picked in the type dialog, "1" for yes or "0" for no; it stays null until a
     * pick is made, and null is treated like "0".
     */
    private var typeId: String? = null
    private var reasonId: String? = null
    /**
     * Rebuilt in initListener as exactly two entries, yes with id "1" and no with id "0", and
     * shown by the type dialog.
     */
    private val yesNoOptions: MutableList<Datadict> = ArrayList()

    /**
     * Posts the form as a JSON object of string fields, called only from validateAndSubmit after
     * its checks pass.
     */
    private fun initAuthApi() {
        val requestData: MutableMap<String, String?> = HashMap()
        // The non-null assertion relies on validateAndSubmit having already rejected an empty
        // ownerRoleId.
        requestData["C_OWNER_ROLEID"] = ownerRoleId!!
        requestData["C_WXRY_ROLEID"] = workerRoleId

        // The fee is sent only when the type is "1", the same case in which the fee row is visible
        // and required; with "0" or no pick, B_FYJE is left out.
        if ("1" == typeId) {
            requestData["B_FYJE"] = findViewById<EditText>(R.id.edt_after_money).text.toString()
        }

        requestData["C_WXFA"] = findViewById<EditText>(R.id.edt_after_fa).text.toString()
        requestData["X_KHYJ"] = findViewById<EditText>(R.id.edt_after_yj).text.toString()
        requestData["C_WWXYY_DD_ID"] = reasonId
        requestData["C_ID"] = orderId!!

        val body = RequestBody.create(
            MediaType.parse("application/json"),
            Gson().toJson(requestData)
        )

        ApiRequestManager.getInstance().postRequest(
            apiService,
            "http://203.0.113.1:70/prod-api/api/crm/a815/operationWc",
            body,
            ResponseObserver(getContext2()!!, object : ResponseObserver.ResponseListener {
                // Both outcomes dismiss the helper, but only a successful response shows the
                // server's "msg" and closes the screen.
                override fun onResponse(jsonObject: JSONObject, isSuccess: Boolean) {
                    helper?.dismiss()
                    if (isSuccess) {
                        getToastUtils()?.show(getContext2()!!, jsonObject.getString("msg"))
                        // Result code 169 tells the calling screen that the order was completed.
                        finishWithResultCode(169)
                    }
                }
            })
        )
    }

    /**
     * Loads the order so the owner button can be pre-filled with the current responsible person's
     * name and role id.
     */
    private fun initApi() {
        val url = "http://203.0.113.1:70/prod-api/api/crm/a815/info?C_ID=$orderId"

        ApiRequestManager.getInstance().getRequest(
            apiService,
            url,
            ResponseObserver(getContext2()!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(jsonObject: JSONObject, isSuccess: Boolean) {
                    if (isSuccess) {
                        // The "data" string of the response is parsed into AfterBean, and only its
                        // owner role id and role name are used.
                        val dataJson = jsonObject.getString("data")
                        val afterSaleBean = JsonUtils.fromJsonObject(dataJson, AfterBean::class.java)
                        ownerRoleId = afterSaleBean.C_OWNER_ROLEID
                        findViewById<Button>(R.id.btn_after_pop).text = afterSaleBean.C_OWNER_ROLENAME
                    }
                }
            })
        )
    }

    private fun chooseOwner(view: View) {
        val intent = Intent(getContext2(), ChooseMaintainerActivity::class.java)
        intent.putExtra("typeName", "是否选择%s作为责任人")
        // Both pickers use request code 169, so onActivityResult tells them apart by the
        // "typeName" extra in the result.
        startActivityForResult(intent, 169)
    }

    private fun chooseRepairer(view: View) {
        val intent = Intent(getContext2(), ChooseMaintainerActivity::class.java)
        intent.putExtra("typeName", "是否选择%s作为维修人员")
        startActivityForResult(intent, 169)
    }

    /**
     * Picking "1" shows the fee row and picking "0" hides it, so validateAndSubmit and initAuthApi
     * only ask for the fee when it is visible.
     */
    private fun showTypeDialog(view: View) {
        SelectDialog(
            getContext2()!!,
            yesNoOptions,
            view as TextView,
            object : SelectDialog.SelectListener {
                override fun onSelected(flag: Boolean, returnId: String) {
                    if (flag) {
                        typeId = returnId
                        if ("1" == typeId) {
                            (findViewById<EditText>(R.id.edt_after_money).parent as LinearLayout).visibility = View.VISIBLE
                        } else {
                            (findViewById<EditText>(R.id.edt_after_money).parent as LinearLayout).visibility = View.GONE
                        }
                    }
                }
            }
        ).show()
    }

    private fun showReasonDialog(view: View) {
        // Options come from the local data dictionary rows whose C_TYPECODE is A81500_C_WWXYY.
        val values = getDatadictDao()!!.query("C_TYPECODE", "A81500_C_WWXYY")
        SelectDialog(
            getContext2()!!,
            values,
            view as TextView,
            object : SelectDialog.SelectListener {
                override fun onSelected(flag: Boolean, returnId: String) {
                    if (flag) {
                        reasonId = returnId
                    }
                }
            }
        ).show()
    }

    /**
     * Checks run in a fixed order: owner, fee (only when type is "1"), repair plan, then customer
     * opinion. The first failure shows its toast and stops, so at most one message appears per
     * tap.
     */
    private fun validateAndSubmit(view: View) {
        if (TextUtils.isEmpty(ownerRoleId)) {
            getToastUtils()?.show(getContext2()!!, "请选择责任人")
            return
        }

        // For example, with typeId "1" and an empty fee field, submission stops here, while with
        // typeId "0" an empty fee field is allowed.
        if ("1" == typeId && TextUtils.isEmpty(findViewById<EditText>(R.id.edt_after_money).text.toString())) {
            getToastUtils()?.show(getContext2()!!, "请输入费用金额")
            return
        }

        if (TextUtils.isEmpty(findViewById<EditText>(R.id.edt_after_fa).text.toString())) {
            getToastUtils()?.show(getContext2()!!, "请输入维修方案")
            return
        }

        if (TextUtils.isEmpty(findViewById<EditText>(R.id.edt_after_yj).text.toString())) {
            getToastUtils()?.show(getContext2()!!, "请输入客户意见")
            return
        }

        initAuthApi()
    }

    /**
     * Passes the label in front of each required field to highlightLastChar, rebuilds the yes/no
     * options, and then starts the order load.
     */
    override fun initListener() {

            val ownerParent = findViewById<Button>(R.id.btn_after_pop).parent as LinearLayout
            val ownerLabel = ownerParent.getChildAt(0) as TextView
            highlightLastChar(ownerLabel)

            val typeParent = findViewById<Button>(R.id.btn_after_type).parent as LinearLayout
            val typeLabel = typeParent.getChildAt(0) as TextView
            highlightLastChar(typeLabel)

            val moneyParent = findViewById<EditText>(R.id.edt_after_money).parent as LinearLayout
            val moneyLabel = moneyParent.getChildAt(0) as TextView
            highlightLastChar(moneyLabel)

            val faLabel = findViewById<TextView>(R.id.tv_after_fa)
            highlightLastChar(faLabel)

            val yjLabel = findViewById<TextView>(R.id.tv_after_yj)
            highlightLastChar(yjLabel)

        
        // Clearing first stops the two options from being added again if this method runs more
        // than once.
        yesNoOptions.clear()
        val optionYes = Datadict()
        optionYes.C_NAME = "是"
        optionYes.C_VOUCHERID = "1"
        yesNoOptions.add(optionYes)
        
        val optionNo = Datadict()
        optionNo.C_NAME = "否"
        optionNo.C_VOUCHERID = "0"
        yesNoOptions.add(optionNo)
        
        initApi()
    }
    
    override fun initData() {
        // Each button opens its picker or dialog; the submit button runs validation before any
        // request is sent.
        findViewById<Button>(R.id.btn_after_pop).setOnClickListener { view -> chooseOwner(view) }
        findViewById<Button>(R.id.btn_after_sale).setOnClickListener { view -> chooseRepairer(view) }
        findViewById<Button>(R.id.btn_after_type).setOnClickListener { view -> showTypeDialog(view) }
        findViewById<Button>(R.id.btn_after_reason).setOnClickListener { view -> showReasonDialog(view) }
        findViewById<Button>(R.id.btn_after_finish_submit).setOnClickListener { view -> validateAndSubmit(view) }
    }

    override fun initView() {
        findViewById<TextView>(R.id.headtoolbar_title).text = "售后完成"
        orderId = intent.getStringExtra("C_ID")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both request code and result code must be 169, so a picker closed without a result
        // changes nothing.
        if (requestCode == 169 && resultCode == 169) {
            // A typeName that contains the repairer wording fills the repairer fields. Any other
            // result, including one with no typeName, is treated as the owner pick.
            if (data?.getStringExtra("typeName")?.contains("维修人员") == true) {
                workerRoleId = data.getStringExtra("tag")
                findViewById<Button>(R.id.btn_after_sale).text = data.getStringExtra("content")
            } else {
                ownerRoleId = data?.getStringExtra("tag")
                findViewById<Button>(R.id.btn_after_pop).text = data?.getStringExtra("content")
            }
        }
    }

    /**
     * Inflates the layout binding from this activity's layoutInflater.
     */
    override fun createBinding(): AfterSaleFormBinding = AfterSaleFormBinding.inflate(layoutInflater)
}
