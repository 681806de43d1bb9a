/*
 * Edits a vehicle record form (VIN, plate, dates, yes/no flags, staff, pictures): the form can
 * start blank, be prefilled from intent extras, or be loaded from the server, and it is then
 * posted back as JSON. initView reads the ids and prefills from the intent. initListener registers
 * the result launcher, builds the picture view and loads existing data when an id is present.
 * initData wires the selectors. The private id and flag fields are written by the load response,
 * the selectors and the staff picker result, and are read only when initAuthApi builds the save
 * payload. Child screens report back through launcherCallback.
 */
package com.zentafen.mcr_s5.activity.pickup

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
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.activity.module.ChooseStaffNewActivity
import com.zentafen.mcr_s5.binding.PickupBinding
import com.zentafen.mcr_s5.bean.Datadict
import com.zentafen.mcr_s5.bean.PickupDetailsBean
import com.zentafen.mcr_s5.bean.UploadImage
import com.zentafen.mcr_s5.custom.DateTimeDialog
import com.zentafen.mcr_s5.custom.DateWheelDialog
import com.zentafen.mcr_s5.custom.PictureUploadView
import com.zentafen.mcr_s5.custom.SelectDialog
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.CalendarUtils
import com.zentafen.mcr_s5.utils.JsonUtils
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

class PickupDetailsActivity : BaseActivity<PickupBinding>() {

    /**
     * Only "1" and "2" change the prefill in initView; other values leave the new form empty.
     */
    private var searchType: String? = null
    /**
     * Read from the "C_ID" extra. If it is non-empty, the customer rows stay visible and initApi
     * can load by it; the load response overwrites it.
     */
    private var a42000Id: String? = null
    /**
     * Read from the "OBJECT_ID" extra. If it is non-empty, the screen is in edit mode and initApi
     * loads by it. The load response replaces it with the record's C_ID, so a later save targets
     * that record.
     */
    private var objectId: String? = null
    /**
     * Registered in initListener. It serves both the staff picker and the image screen, so every
     * result goes through launcherCallback.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    /**
     * Selected ids and flag strings are kept here rather than read from the buttons, because the
     * buttons only show names. The load response fills them, the selectors overwrite them, and
     * initAuthApi sends them.
     */
    private var typeDdId: String? = null
    private var ownerRoleId: String? = null
    private var supervisorRoleId: String? = null
    private var btFlag: String? = null
    private var jgbpFlag: String? = null
    private var bysc: String? = null
    private var scgj: String? = null
    private var qjd: String? = null
    private var smsFlag: String? = null
    private var rybxsDdId: String? = null

    /**
     * Created in initListener before initApi runs, because the load callback calls setPictures on
     * it and both this method and initAuthApi dereference it with !!.
     */
    private var uploadAdapter: PictureUploadView? = null

    /**
     * Collects every field into one map, serialises it with Gson and posts it. Gson leaves out map
     * entries whose value is null by default, so unset ids are omitted rather than sent as null.
     */
    private fun initAuthApi() {
        helper?.show(context!!)
        val params = HashMap<String, Any?>()
        params["C_ID"] = objectId
        params["C_A42000_C_ID"] = a42000Id
        params["C_TYPE_DD_ID"] = typeDdId
        params["C_VIN"] = "${binding?.vinInput?.text}"
        params["C_LICENSE_PLATE"] = "${binding?.licenseInput?.text}"
        params["D_JCSJ_TIME"] = "${binding?.timeButton?.text}"
        params["X_REMARK"] = "${binding?.remarkInput?.text}"
        // These five values come from the launching intent's extras, not from the on-screen
        // buttons that initApi may have filled.
        params["C_CLMC"] = intent.getStringExtra("name")
        params["C_PP"] = intent.getStringExtra("brand")
        params["C_CX"] = intent.getStringExtra("typename")
        params["C_PL"] = intent.getStringExtra("displacement")
        params["C_NF"] = intent.getStringExtra("yeartype")
        params["C_ZW"] = "${binding?.seatnumView?.text}"
        params["C_NSYS"] = "${binding?.inColorInput?.text}"
        params["C_WG"] = "${binding?.outColorInput?.text}"
        params["C_NSKS"] = "${binding?.inStyleInput?.text}"
        params["D_DPCCRQ_TIME"] = "${binding?.dpTimeButton?.text}"
        params["D_YJJCSJ_TIME"] = "${binding?.jcTimeButton?.text}"
        params["C_SGFZR_ROLEID"] = supervisorRoleId
        params["C_OWNER_ROLEID"] = ownerRoleId
        params["B_GLS"] = "${binding?.odoInput?.text}"
        params["I_BT"] = btFlag
        params["I_JGBP"] = jgbpFlag
        params["I_BYSC"] = bysc
        params["I_SCGJ"] = scgj
        params["I_DSYKQ"] = "${binding?.dsykqInput?.text}"
        params["C_QT"] = "${binding?.otherInput?.text}"
        params["I_QJD"] = qjd
        params["I_CLYS"] = "${binding?.cysslInput?.text}"
        params["I_SMS"] = smsFlag
        params["C_RYBXS_DD_ID"] = rybxsDdId
        params["C_YHXQ"] = "${binding?.yhxqInput?.text}"
        params["C_GZJY"] = "${binding?.gzjyInput?.text}"

        // Each uploaded address goes into saveUrl with url left blank. Order follows uploadedUrls.
        val fileList = ArrayList<UploadImage>()
        for (i in uploadAdapter!!.uploadedUrls.indices) {
            val image = UploadImage()
            image.url = ""
            image.saveUrl = uploadAdapter!!.uploadedUrls[i]
            fileList.add(image)
        }
        params["fileList"] = fileList
        val requestBody: RequestBody = RequestBody.create(MediaType.parse("application/json"), Gson().toJson(params))
        // The progress helper shown at the top is dismissed only inside this listener.
        ApiRequestManager.getInstance().postRequest(authApiService, "http://203.0.113.10:70/prod-api/api/crm/a837/edit", requestBody, ResponseObserver(context!!, object : ResponseObserver.ResponseListener {
            override fun onResponse(jsonObject: JSONObject, success: Boolean) {
                helper?.dismiss()
                // The response's "data" string becomes the next screen's C_ID. It is launched
                // through resultLauncher, so its result code is handled by launcherCallback.
                if (success) {
                    val intent = Intent(context, PickupCarImageActivity::class.java)
                    intent.putExtra("C_ID", jsonObject.getString("data"))
                    resultLauncher.launch(intent)
                }
            }
        }))
    }

    /**
     * Loads by C_ID when objectId is set, otherwise by C_A42000_C_ID. For example, objectId empty
     * and a42000Id "X" appends "C_A42000_C_ID=X".
     */
    private fun initApi() {
        var url = "http://203.0.113.10:70/prod-api/api/crm/a837/info?"
        url += if (TextUtils.isEmpty(objectId)) {
            "C_A42000_C_ID=$a42000Id"
        } else {
            "C_ID=$objectId"
        }
        ApiRequestManager.getInstance().getRequest(authApiService, url, ResponseObserver(context!!, object : ResponseObserver.ResponseListener {
            override fun onResponse(jsonObject: JSONObject, success: Boolean) {
                if (success) {
                    val bean = JsonUtils.fromJsonObject(jsonObject.getJSONObject("data").toString(), PickupDetailsBean::class.java)
                    // Both ids are taken from the server before the checks below, so those checks
                    // reflect the loaded record rather than the intent.
                    objectId = bean.C_ID
                    a42000Id = bean.C_A42000_C_ID
                    binding?.storeButton?.text = bean.C_LOCNAME
                    typeDdId = bean.C_TYPE_DD_ID
                    binding?.typeButton?.text = bean.C_TYPE_DD_NAME
                    ownerRoleId = bean.C_OWNER_ROLEID
                    binding?.salesButton?.text = bean.C_OWNER_ROLENAME
                    if (!TextUtils.isEmpty(a42000Id)) {
                        binding?.customerNameButton?.text = bean.C_A41500_C_NAME
                        binding?.customerPhoneButton?.text = bean.C_PHONE
                    }
                    // Vehicle identity fields are filled only for an existing record; a new record
                    // keeps what initView prefilled.
                    if (!TextUtils.isEmpty(objectId)) {
                        binding?.vinInput?.setText(bean.C_VIN)
                        binding?.licenseInput?.setText(bean.C_LICENSE_PLATE)
                        binding?.carNameButton?.text = bean.C_CLMC
                        binding?.displacementButton?.text = bean.C_PL
                        (binding?.brandButton?.parent as LinearLayout).visibility = View.GONE
                        binding?.brandButton?.text = String.format("%s%s", bean.C_PP ?: "", bean.C_CX ?: "")
                        binding?.yearButton?.text = bean.C_NF
                        binding?.jcTimeButton?.text = bean.D_YJJCSJ_TIME
                        binding?.seatnumView?.setText(bean.C_ZW)
                    }
                    binding?.inColorInput?.setText(bean.C_NSYS)
                    binding?.outColorInput?.setText(bean.C_WG)
                    binding?.inStyleInput?.setText(bean.C_NSKS)
                    binding?.dpTimeButton?.text = bean.D_DPCCRQ_TIME
                    binding?.odoInput?.setText(bean.B_GLS)
                    binding?.timeButton?.text = bean.D_JCSJ_TIME
                    supervisorRoleId = bean.C_SGFZR_ROLEID
                    binding?.sgSalesButton?.text = bean.C_SGFZR_ROLENAME
                    binding?.remarkInput?.setText(bean.X_REMARK)
                    btFlag = bean.I_BT
                    // The same mapping is used for every flag: empty gives "", "0" gives 无, and
                    // any other value gives 有. So both "1" and "2" show 有.
                    binding?.spareWheelButton?.text = if (TextUtils.isEmpty(bean.I_BT)) {
                        ""
                    } else if ("0" == bean.I_BT) "无" else "有"
                    jgbpFlag = bean.I_JGBP
                    binding?.jgbpButton?.text = if (TextUtils.isEmpty(bean.I_JGBP)) {
                        ""
                    } else if ("0" == bean.I_JGBP) "无" else "有"
                    this@PickupDetailsActivity.bysc = bean.I_BYSC
                    binding?.byscButton?.text = if (TextUtils.isEmpty(bean.I_BYSC)) {
                        ""
                    } else if ("0" == bean.I_BYSC) "无" else "有"
                    scgj = bean.I_SCGJ
                    binding?.scgjButton?.text = if (TextUtils.isEmpty(bean.I_SCGJ)) {
                        ""
                    } else if ("0" == bean.I_SCGJ) "无" else "有"
                    binding?.dsykqInput?.setText(bean.I_DSYKQ)
                    binding?.otherInput?.setText(bean.C_QT)
                    qjd = bean.I_QJD
                    binding?.qjdingButton?.text = if (TextUtils.isEmpty(bean.I_QJD)) {
                        ""
                    } else if ("0" == bean.I_QJD) "无" else "有"
                    binding?.cysslInput?.setText(bean.I_CLYS)
                    smsFlag = bean.I_SMS
                    binding?.smsButton?.text = if (!TextUtils.isEmpty(bean.I_SMS)) {
                        if ("0" == bean.I_SMS) "无" else "有"
                    } else {
                        ""
                    }
                    rybxsDdId = bean.C_RYBXS_DD_ID
                    binding?.rybxsButton?.text = bean.C_RYBXS_DD_NAME
                    binding?.yhxqInput?.setText(bean.C_YHXQ)
                    binding?.gzjyInput?.setText(bean.C_GZJY)
                    // Display uses each file's url, while initAuthApi sends saveUrl values from
                    // uploadedUrls.
                    val strings = ArrayList<String>()
                    for (i in bean.fileList.indices) {
                        strings.add("${bean.fileList[i].url}")
                    }
                    uploadAdapter!!.setPictures(strings)
                }
            }
        }))
    }

    /**
     * The two ids checked below are set in initView, so the load only happens if that method has
     * already run. registerForActivityResult is an AndroidX call that must be made before the
     * activity reaches the started state.
     */
    override fun initListener() {
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), launcherCallback)

        uploadAdapter = PictureUploadView(context!!, findViewById<LinearLayout>(R.id.ll_upload_root))

        // These three marks match the three checks made by the commit button.
        binding?.typeButton!!.markRequired()
        binding?.vinInput!!.markRequired()
        binding?.timeButton!!.markRequired()

        if (!TextUtils.isEmpty(a42000Id) || !TextUtils.isEmpty(objectId)) {
            initApi()
        }

        // Yes/no options shared by the flag selectors
        val yesOption = Datadict()
        // The C_VOUCHERID values "1" and "0" are the same strings that initApi maps back to 有 and
        // 无. Each call appends two more entries to the shared list.
        yesOption.C_NAME = "有"
        yesOption.C_VOUCHERID = "1"
        datadictList.add(yesOption)

        val noOption = Datadict()
        noOption.C_NAME = "无"
        noOption.C_VOUCHERID = "0"
        datadictList.add(noOption)
    }

    override fun initData() {
        // Only the selected id is stored. The type options come from the local datadict table
        // filtered by C_TYPECODE.
        binding?.typeButton?.setOnClickListener { view ->
                    SelectDialog(context!!, datadictDao!!.query("C_TYPECODE", "A83700_C_TYPE"), view as TextView, object : SelectDialog.SelectListener {
                        override fun onSelected(isOk: Boolean, returnId: String) {
                            if (isOk) {
                                typeDdId = returnId
                            }
                        }
                    }).show()
                }

        // The chosen date string becomes the button text, which initAuthApi sends as D_JCSJ_TIME
        // and the commit check requires.
        binding?.timeButton?.setOnClickListener { _ ->
            DateTimeDialog(this@PickupDetailsActivity, System.currentTimeMillis(), 0, object : DateTimeDialog.OnDateTimeSetListener {
                override fun onDateTimeSet(dialog: AlertDialog, date: String) {
                    binding?.timeButton?.text = date
                }
            })
        }

        // The wheel dialog is given the button, and the button's text is later sent as
        // D_YJJCSJ_TIME. The next handler does the same for D_DPCCRQ_TIME.
        binding?.jcTimeButton?.setOnClickListener { _ ->
                    DateWheelDialog(context!!, binding?.jcTimeButton).show()
                }

        binding?.dpTimeButton?.setOnClickListener { _ ->
                    DateWheelDialog(context!!, binding?.dpTimeButton).show()
                }

        // The chosen staff member comes back through launcherCallback, which sets supervisorRoleId
        // and the button label.
        binding?.sgSalesButton?.setOnClickListener {
            val intent = Intent(context, ChooseStaffNewActivity::class.java)
            intent.putExtra("typeName", "施工负责人")
            resultLauncher.launch(intent)
        }

        // This handler and the five after it share datadictList and differ only in which flag
        // field receives returnId.
        binding?.spareWheelButton?.setOnClickListener { view ->
                    SelectDialog(context!!, datadictList, view as TextView, object : SelectDialog.SelectListener {
                        override fun onSelected(isOk: Boolean, returnId: String) {
                            if (isOk) {
                                btFlag = returnId
                            }
                        }
                    }).show()
                }

        binding?.jgbpButton?.setOnClickListener { view ->
                    SelectDialog(context!!, datadictList, view as TextView, object : SelectDialog.SelectListener {
                        override fun onSelected(isOk: Boolean, returnId: String) {
                            if (isOk) {
                                jgbpFlag = returnId
                            }
                        }
                    }).show()
                }

        binding?.byscButton?.setOnClickListener { view ->
                    SelectDialog(context!!, datadictList, view as TextView, object : SelectDialog.SelectListener {
                        override fun onSelected(isOk: Boolean, returnId: String) {
                            if (isOk) {
                                bysc = returnId
                            }
                        }
                    }).show()
                }

        binding?.scgjButton?.setOnClickListener { view ->
                    SelectDialog(context!!, datadictList, view as TextView, object : SelectDialog.SelectListener {
                        override fun onSelected(isOk: Boolean, returnId: String) {
                            if (isOk) {
                                scgj = returnId
                            }
                        }
                    }).show()
                }

        binding?.qjdingButton?.setOnClickListener { view ->
                    SelectDialog(context!!, datadictList, view as TextView, object : SelectDialog.SelectListener {
                        override fun onSelected(isOk: Boolean, returnId: String) {
                            if (isOk) {
                                qjd = returnId
                            }
                        }
                    }).show()
                }

        binding?.smsButton?.setOnClickListener { view ->
                    SelectDialog(context!!, datadictList, view as TextView, object : SelectDialog.SelectListener {
                        override fun onSelected(isOk: Boolean, returnId: String) {
                            if (isOk) {
                                smsFlag = returnId
                            }
                        }
                    }).show()
                }

        // Options come from the local datadict table filtered by type code, like typeButton's.
        binding?.rybxsButton?.setOnClickListener { view ->
                    SelectDialog(context!!, datadictDao!!.query("C_TYPECODE", "A83700_C_RYBXS"), view as TextView, object : SelectDialog.SelectListener {
                        override fun onSelected(isOk: Boolean, returnId: String) {
                            if (isOk) {
                                rybxsDdId = returnId
                            }
                        }
                    }).show()
                }

        // Checks run in order, type then VIN then time, and only the first missing one is
        // reported. Saving starts only when all three are present.
        binding?.commitButton?.setOnClickListener { _ ->
            if (TextUtils.isEmpty(typeDdId)) {
                toastUtils?.show(context!!, "请选择接车单类型")
            } else if (TextUtils.isEmpty("${binding?.vinInput?.text}")) {
                toastUtils?.show(context!!, "请输入车架号")
            } else if (TextUtils.isEmpty("${binding?.timeButton?.text}")) {
                toastUtils?.show(context!!, "请选择接车时间")
            } else {
                initAuthApi()
            }
        }
    }

    // 40 carries the chosen person in charge; 195 closes this screen with result 189
    private val launcherCallback = ActivityResultCallback<ActivityResult> { result ->
        when (result.resultCode) {
            // Any other result code is ignored.
            40 -> {
                val intent = result.data
                supervisorRoleId = intent?.getStringExtra("u051Id")
                binding?.sgSalesButton?.text = intent?.getStringExtra("content")
            }
            195 -> finishWithResultCode(189)
        }
    }

    /**
     * Read from the intent and used only when searchType is "2", to prefill jcTimeButton.
     */
    private var startTime: String? = null

    override fun initView() {
        searchType = intent.getStringExtra("searchType")
        a42000Id = intent.getStringExtra("C_ID")
        objectId = intent.getStringExtra("OBJECT_ID")
        startTime = intent.getStringExtra("D_START_TIME")

        // A missing OBJECT_ID means a new record; otherwise the title switches to edit and initApi
        // later fills the form.
        if (TextUtils.isEmpty(objectId)) {
            binding?.topToolbar?.title?.text = "新增接车单"
            if ("1" == searchType) {
                binding?.licenseInput?.setText(intent.getStringExtra("licensePlateNumber"))
            } else if ("2" == searchType) {
                binding?.vinInput?.setText(intent.getStringExtra("vinCode"))
                binding?.carNameButton?.text = intent.getStringExtra("name")
                binding?.displacementButton?.text = intent.getStringExtra("displacement")
                val brand = intent.getStringExtra("brand") ?: ""
                val type = intent.getStringExtra("typename") ?: ""
                val models = String.format("%s%s", brand, type)
                binding?.brandButton?.text = models
                binding?.yearButton?.text = intent.getStringExtra("yeartype")
                binding?.seatnumView?.setText(intent.getStringExtra("seatnum"))
                // The pickup time defaults to today only on this path; on other new-record paths
                // it stays empty until the user picks one, which commit requires.
                binding?.timeButton?.text = CalendarUtils.getTodayAllDate()
                binding?.jcTimeButton?.text = startTime
            }
        } else {
            binding?.topToolbar?.title?.text = "编辑接车单"
        }

        // Without a customer id, the owner, name and store come from stored preferences and the
        // customer rows are hidden. With an id, these values are set by the load response instead.
        if (TextUtils.isEmpty(a42000Id)) {
            ownerRoleId = preferencesUtils?.getString("UserId")
            binding?.salesButton?.text = preferencesUtils?.getString("C_NAME")
            binding?.storeButton?.text = preferencesUtils?.getString("C_LOCNAME")
            (binding?.customerNameButton?.parent as LinearLayout).visibility = View.GONE
            (binding?.customerPhoneButton?.parent as LinearLayout).visibility = View.GONE
        }
    }

    override fun createBinding(): PickupBinding {
        return PickupBinding.inflate(layoutInflater)
    }

    // Appends "*" to the label that is the first child of this view's row
    private fun View.markRequired() {
        // Assumes the view's parent is a LinearLayout whose first child is a TextView; any other
        // layout throws ClassCastException. Calling it twice adds a second star.
        val label = (this.parent as LinearLayout).getChildAt(0) as TextView
        label.text = StringBuilder(label.text.toString()).append("*")
        highlightLastChar(label)
    }

    /**
     * Initialised when the object is constructed, so it already exists when initListener fills it.
     * It is shared by all six yes/no selectors.
     */
    private val datadictList: MutableList<Datadict> = ArrayList()
}
