/*
 * Runs a form that either creates a new user account or edits an existing one, and posts it as
 * JSON to the server. Mode is decided once in initView from the C_ID extra, and in edit mode
 * initApi fills the form from the server's record. Role, organization and superior pickers are
 * separate activities launched through one shared launcher. Its callback routes each result by
 * result code into the id fields and button labels. The commit handler checks required inputs and
 * then calls updateAccount or initAuthApi, which build the same body and finish with result code
 * 81 on success.
 */
package com.zentafen.mcr_s5.activity.setting.account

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
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.activity.module.ChooseStaffNewActivity
import com.zentafen.mcr_s5.binding.AccountEditBinding
import com.zentafen.mcr_s5.bean.AccountInfoBean
import com.zentafen.mcr_s5.bean.Datadict
import com.zentafen.mcr_s5.custom.SelectDialog
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.JsonUtils
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

/**
 * The selected ids live in the fields below rather than in the views, because the buttons show
 * only display names; both submit methods read these fields when building the request.
 */
class SettingAccountAddActivity : BaseActivity<AccountEditBinding>() {

    /**
     * Null or empty means add mode; set from the C_ID extra and overwritten with the server's
     * userId after a successful load, which makes commit choose updateAccount.
     */
    private var userId: String? = null
    private var deptId: String? = null
    /**
     * Starts empty so commit's role check fails until a role is picked or loaded; a missing list
     * from the picker or the server also resets it to empty.
     */
    private var roleIds: ArrayList<String> = arrayListOf()
    /**
     * Ids of the chosen superiors; they stay null unless a staff pick or the loaded record sets
     * them, and are then sent as JSON null.
     */
    private var approvalId: String? = null
    private var managerId: String? = null
    private var mainId: String? = null

    /**
     * Assigned in initListener; every picker click launches through it, so a click before that
     * assignment would hit an uninitialized lateinit.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    /**
     * Option lists handed to SelectDialog; each entry pairs a display name with the code the
     * server uses, filled in initListener.
     */
    private var sexOptions: ArrayList<Datadict> = arrayListOf()
    private var yesNoOptions: ArrayList<Datadict> = arrayListOf()

    /**
     * One callback serves every picker, so the result code alone tells which picker answered;
     * results with any other code, including cancellations, match no branch and change nothing.
     */
    private val launcherCallback = ActivityResultCallback<ActivityResult> { result ->
        var intent: Intent? = null
        when (result.resultCode) {
            // role chosen
            178 -> {
                intent = result.data
                binding?.btnPost?.text = intent?.getStringExtra("roleName")
                roleIds = intent?.getStringArrayListExtra("roleId") ?: arrayListOf()
            }
            // organization chosen
            96 -> {
                intent = result.data
                deptId = intent?.getStringExtra("C_U00100_C_ID")
                binding?.btnOrganize?.text = intent?.getStringExtra("C_U00100_C_NAME")
            }
            // staff member chosen, typeName tells which superior
            40 -> {
                intent = result.data
                // All three superior buttons open the same staff picker, so the typeName string
                // the button put into the launch intent is read back here to know which id and
                // label to set; an unmatched name is ignored.
                if (intent?.getStringExtra("typeName") == "审批上级") {
                    approvalId = intent.getStringExtra("tag")
                    binding?.btnSuperior?.text = intent.getStringExtra("content")
                } else if (intent?.getStringExtra("typeName") == "上级经理") {
                    managerId = intent.getStringExtra("tag")
                    binding?.btnManager?.text = intent.getStringExtra("content")
                } else if (intent?.getStringExtra("typeName") == "上级主管") {
                    mainId = intent.getStringExtra("tag")
                    binding?.btnMain?.text = intent.getStringExtra("content")
                }
            }
        }
    }

    override fun initListener() {
        // registerForActivityResult must run before the activity reaches the started state, which
        // is why it sits in this setup method rather than in a click handler.
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), launcherCallback)
        // The codes here match the when blocks in the submit methods, where the first sex label
        // maps to "0" and the second to "1".
        sexOptions.add(Datadict().apply {
            C_NAME = "男"
            C_VOUCHERID = "0"
        })
        sexOptions.add(Datadict().apply {
            C_NAME = "女"
            C_VOUCHERID = "1"
        })
        // Here the first label carries "1" and the second "0"; the submit methods and initApi use
        // the same mapping.
        yesNoOptions.add(Datadict().apply {
            C_NAME = "是"
            C_VOUCHERID = "1"
        })
        yesNoOptions.add(Datadict().apply {
            C_NAME = "否"
            C_VOUCHERID = "0"
        })
    }

    override fun inflateBinding(): AccountEditBinding {
        return AccountEditBinding.inflate(layoutInflater)
    }

    override fun initData() {
        // The role and organization pickers need no extras; their answers arrive through
        // launcherCallback under codes 178 and 96.
        binding?.btnPost?.setOnClickListener {
            val intent = Intent(context, SettingAccountRoleActivity::class.java)
            resultLauncher.launch(intent)
        }

        binding?.btnOrganize?.setOnClickListener {
            val intent = Intent(context, ChooseOrganizeActivity::class.java)
            resultLauncher.launch(intent)
        }

        // Each superior button tags its launch with its own typeName, which the picker returns so
        // launcherCallback can tell the three apart.
        binding?.btnSuperior?.setOnClickListener {
            val intent = Intent(context, ChooseStaffNewActivity::class.java)
            intent.putExtra("typeName", "审批上级")
            resultLauncher.launch(intent)
        }

        binding?.btnManager?.setOnClickListener {
            val intent = Intent(context, ChooseStaffNewActivity::class.java)
            intent.putExtra("typeName", "上级经理")
            resultLauncher.launch(intent)
        }

        binding?.btnMain?.setOnClickListener {
            val intent = Intent(context, ChooseStaffNewActivity::class.java)
            intent.putExtra("typeName", "上级主管")
            resultLauncher.launch(intent)
        }

        // SelectDialog receives the TextView itself; the submit methods later read this button's
        // text to work out the sex code, so the dialog is relied on to write the chosen name
        // there.
        binding?.btnSex?.setOnClickListener {
            val text = it as TextView
            SelectDialog(context!!, sexOptions, text, object : SelectDialog.SelectListener {
                override fun onSelect(isSubmit: Boolean, returnId: String) {

                }
            }).show()
        }

        // This choice controls whether the manager and main superior rows are shown, since those
        // rows are the parent LinearLayouts of their buttons.
        binding?.btnSfcjjxkh?.setOnClickListener {
            val text = it as TextView
            SelectDialog(context!!, yesNoOptions, text, object : SelectDialog.SelectListener {
                override fun onSelect(isSubmit: Boolean, returnId: String) {
                    // A returnId of "1" shows both rows; any other value hides them. Hiding does
                    // not clear managerId or mainId, so earlier picks are still submitted.
                    if ("1" == returnId) {
                        (binding?.btnManager?.parent as LinearLayout).visibility = View.VISIBLE
                        (binding?.btnMain?.parent as LinearLayout).visibility = View.VISIBLE
                    } else {
                        (binding?.btnManager?.parent as LinearLayout).visibility = View.GONE
                        (binding?.btnMain?.parent as LinearLayout).visibility = View.GONE
                    }
                }
            }).show()
        }

        binding?.btnCommit?.setOnClickListener {
            // Checks run in this fixed order and stop at the first failure, so only one toast
            // shows per tap; email, position, sex and the superiors are optional.
            if (TextUtils.isEmpty(binding?.etAccountName?.text.toString())) {
                toastUtils?.show(context!!, "请输入用户昵称")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(binding?.etAccount?.text.toString())) {
                toastUtils?.show(context!!, "请输入账号")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(binding?.etAccountPhone?.text.toString())) {
                toastUtils?.show(context!!, "请输入密保手机")
                return@setOnClickListener
            }
            // Role and organization are checked through the stored ids, not the button labels,
            // since only the ids are sent.
            if (roleIds.isEmpty()) {
                toastUtils?.show(context!!, "请选择角色")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(deptId)) {
                toastUtils?.show(context!!, "请选择组织架构")
                return@setOnClickListener
            }
            // A non-empty userId, from the intent or from the loaded record, sends an edit;
            // otherwise a new account is created.
            if (!TextUtils.isEmpty(userId)) {
                updateAccount()
            } else {
                initAuthApi()
            }
        }
    }

    override fun initView() {
        // Marks required fields by styling the label, which is taken as the first child of the
        // LinearLayout holding each input; these five match the fields commit insists on.
        highlightLastChar((binding?.etAccountName?.parent as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar((binding?.etAccount?.parent as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar((binding?.etAccountPhone?.parent as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar((binding?.btnPost?.parent as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar((binding?.btnOrganize?.parent as LinearLayout).getChildAt(0) as TextView)
        // Read here, before initApi runs, because initApi builds its query from userId.
        userId = intent.getStringExtra("C_ID")
        if (!TextUtils.isEmpty(userId)) {
            initApi()
            binding?.titleBar?.title?.text = "编辑账号"
        } else {
            binding?.titleBar?.title?.text = "新增账号"
        }
    }

    /**
     * Builds the same body as initAuthApi plus userId, collecting texts from the views and ids
     * from the fields; the loading helper is dismissed whatever the outcome.
     */
    private fun updateAccount() {
        helper?.show(context!!)
        val params = HashMap<String,Any?>()
        params["userId"] = userId
        params["nickName"] = binding?.etAccountName?.text.toString()
        params["userName"] = binding?.etAccount?.text.toString()
        params["phonenumber"] = binding?.etAccountPhone?.text.toString()
        params["email"] = binding?.etAccountEmail?.text.toString()
        params["status"] = "0"
        params["C_POSITION"] = binding?.etAccountPosition?.text.toString()
        params["deptId"] = deptId
        // Button text is turned back into a code: the first sex label gives "0", the second "1",
        // and anything else, such as an empty button, gives an empty string.
        val sex = binding?.btnSex?.text.toString()
        params["sex"] = when(sex) {
            "男" -> "0"
            "女" -> "1"
            else -> ""
        }
        val sfcjjxkh = binding?.btnSfcjjxkh?.text.toString()
        params["I_SFCJJXKH"] = when(sfcjjxkh) {
            "是" -> "1"
            "否" -> "0"
            else -> ""
        }
        // Gson writes this list as a JSON array of id strings.
        params["roleIds"] = roleIds

        params["C_APPROVAL_ID"] = approvalId
        params["C_MANAGER_ID"] = managerId
        params["C_MAIN_ID"] = mainId
        // Gson serializes the map into the JSON request body; null values such as unset superior
        // ids are left out by a default Gson.
        val body = RequestBody.create(
            MediaType.parse("application/json"),
            Gson().toJson(params)
        )
        ApiRequestManager.getInstance().postRequest(authApiService, "http://203.0.113.10:70/prod-api/api/system/user/edit", body, ResponseObserver(context!!, object : ResponseObserver.ResponseListener {
            override fun onResponse(response: JSONObject, succ: Boolean) {
                helper?.dismiss()
                if (succ) {
                    // Result code 81 tells the caller the account was saved; on failure the
                    // activity stays open with the form intact.
                    finishWithResultCode(81)
                }
            }
        }))
    }

    /**
     * Creates a new account; its body matches updateAccount's except that it has no userId.
     */
    private fun initAuthApi() {
        helper?.show(context!!)
        val params = HashMap<String,Any?>()
        params["nickName"] = binding?.etAccountName?.text.toString()
        params["userName"] = binding?.etAccount?.text.toString()
        params["phonenumber"] = binding?.etAccountPhone?.text.toString()
        params["email"] = binding?.etAccountEmail?.text.toString()
        params["status"] = "0"
        params["C_POSITION"] = binding?.etAccountPosition?.text.toString()
        params["deptId"] = deptId
        val sex = binding?.btnSex?.text.toString()
        params["sex"] = when(sex) {
            "男" -> "0"
            "女" -> "1"
            else -> ""
        }
        val sfcjjxkh = binding?.btnSfcjjxkh?.text.toString()
        params["I_SFCJJXKH"] = when(sfcjjxkh) {
            "是" -> "1"
            "否" -> "0"
            else -> ""
        }
        params["roleIds"] = roleIds
        params["C_APPROVAL_ID"] = approvalId
        params["C_MANAGER_ID"] = managerId
        params["C_MAIN_ID"] = mainId

        val body = RequestBody.create(
            MediaType.parse("application/json"),
            Gson().toJson(params)
        )
        ApiRequestManager.getInstance().postRequest(authApiService, "http://203.0.113.10:70/prod-api/api/system/user/add", body, ResponseObserver(context!!, object : ResponseObserver.ResponseListener {
            override fun onResponse(response: JSONObject, succ: Boolean) {
                helper?.dismiss()
                if (succ) {
                    finishWithResultCode(81)
                }
            }
        }))
    }

    /**
     * Loads the account in edit mode and copies every field into the form; nothing changes on
     * failure, and no loading helper is shown for this request.
     */
    private fun initApi() {
        ApiRequestManager.getInstance().getRequest(authApiService, "http://203.0.113.10:70/prod-api/api/system/user/info?userId=" + userId, ResponseObserver(context!!, object : ResponseObserver.ResponseListener {
            override fun onResponse(response: JSONObject, succ: Boolean) {
                if (succ) {
                    // The data field holds the account as JSON, which JsonUtils maps onto
                    // AccountInfoBean.
                    val dataString = response.getString("data")
                    val bean = JsonUtils.fromJsonObject(dataString, AccountInfoBean::class.java)
                    userId = bean.userId
                    binding?.etAccountName?.setText(bean.nickName)
                    binding?.etAccount?.setText(bean.userName)
                    binding?.etAccountPhone?.setText(bean.phonenumber)
                    // roleIds come from the record's id list, while the label is built separately
                    // from roleList names, each followed by a comma.
                    roleIds = bean.roleIds ?: arrayListOf()
                    val roleList = bean.roleList
                    if (roleList != null) {
                        var roleNames = ""
                        for (i in roleList.indices) {
                            roleNames += roleList[i].roleName+","
                        }
                        binding?.btnPost?.text = roleNames
                    }
                    deptId = bean.deptId
                    binding?.btnOrganize?.text = bean.deptName

                    approvalId = bean.C_APPROVAL_ID
                    binding?.btnSuperior?.text = bean.C_APPROVAL_NAME

                    binding?.etAccountPosition?.setText(bean.C_POSITION)
                    binding?.etAccountEmail?.setText(bean.email)
                    // This does the reverse of the submit mapping, so "1" shows the second sex
                    // label, "0" the first, and other values clear it.
                    if (bean.sex == "1") {
                        binding?.btnSex?.text = "女"
                    } else if (bean.sex == "0") {
                        binding?.btnSex?.text = "男"
                    } else {
                        binding?.btnSex?.text = ""
                    }
                    // Row visibility follows the loaded flag as the dialog's handler sets it, so
                    // manager and main rows appear only when the flag is "1".
                    if (bean.I_SFCJJXKH == "1") {
                        binding?.btnSfcjjxkh?.text = "是"
                        (binding?.btnManager?.parent as LinearLayout).visibility = View.VISIBLE
                        (binding?.btnMain?.parent as LinearLayout).visibility = View.VISIBLE
                    } else if (bean.I_SFCJJXKH == "0") {
                        binding?.btnSfcjjxkh?.text = "否"
                        (binding?.btnManager?.parent as LinearLayout).visibility = View.GONE
                        (binding?.btnMain?.parent as LinearLayout).visibility = View.GONE
                    } else {
                        binding?.btnSfcjjxkh?.text = ""
                        (binding?.btnManager?.parent as LinearLayout).visibility = View.GONE
                        (binding?.btnMain?.parent as LinearLayout).visibility = View.GONE
                    }

                    // Manager and main ids are restored even when their rows stay hidden, and they
                    // are sent again on the next save.
                    managerId = bean.C_MANAGER_ID
                    binding?.btnManager?.text = bean.C_MANAGER_NAME

                    mainId = bean.C_MAIN_ID
                    binding?.btnMain?.text = bean.C_MAIN_NAME
                }
            }
        }))
    }
}
