/*
 * Collects a test-drive request (customer, phone, booking time, brand and series, ID card, licence
 * date and licence photos) and posts it as JSON. A customer id from the launching intent or from
 * CustomerChooseActivity triggers initAuthApi, which fills in the name, phone and the customer's
 * brand and series. BrandListActivity can then replace the brand and series. Both pickers return
 * through one launcher and resultCallback, which tells them apart by result code. The commit
 * button checks the required fields in order and only then calls initApi, which finishes with
 * result code 176 on success.
 */
package com.zentafen.mcr_s5.activity.drive

import android.app.AlertDialog
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.google.gson.Gson
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.activity.car.BrandListActivity
import com.zentafen.mcr_s5.activity.customer.CustomerChooseActivity
import com.zentafen.mcr_s5.bean.CustomerListItemEntity
import com.zentafen.mcr_s5.bean.UploadImage
import com.zentafen.mcr_s5.binding.DriveInfoBinding
import com.zentafen.mcr_s5.custom.DateTimeDialog
import com.zentafen.mcr_s5.custom.DateWheelDialog
import com.zentafen.mcr_s5.custom.PictureUploadView
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.CalendarUtils
import com.zentafen.mcr_s5.utils.JsonUtils
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

class TestDriveAddActivity : BaseActivity<DriveInfoBinding>() {

    /**
     * Set from the intent, from the customer chooser, and again from the info response. Commit
     * stops while it is empty.
     */
    private var customerId: String? = null

    /**
     * The series and brand ids come from the customer info or from the brand list, whichever
     * returned last. brandId is required to submit.
     */
    private var seriesId: String? = null
    private var brandId: String? = null

    private var photoPicker: PictureUploadView? = null
    /**
     * Assigned in initListener, so launching from a click handler before initListener has run
     * would throw.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    override fun initListener() {
        customerId = intent.getStringExtra("customerId")
        // resultCallback is a property initializer, so it already exists from construction when it
        // is passed here.
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), resultCallback)
        photoPicker = PictureUploadView(getContext2()!!, findViewById(R.id.ll_upload_license))
        // The customer is prefilled at start only when the launching intent carried a customer id.
        if (!TextUtils.isEmpty(customerId)) {
            initAuthApi()
        }

    }

    override fun initData() {

        findViewById<TextView>(R.id.tv_drive_name).setOnClickListener {
            val intent: Intent = Intent(getContext2(), CustomerChooseActivity::class.java)
            intent.putExtra("intent_type", "customer")
            resultLauncher.launch(intent)
        }

        findViewById<TextView>(R.id.tv_drive_date)
            .setOnClickListener { v: View? ->
                DateTimeDialog(
                    this@TestDriveAddActivity, System.currentTimeMillis(), 0,
                    object : DateTimeDialog.OnDateTimeSetListener {

                        override fun onDateTimeSet(dialog: AlertDialog, date: String) {
                            // The first 10 characters are taken as the date part and compared as
                            // text with today's date. For fixed-width, zero-padded year-month-day
                            // strings, text order matches calendar order, so today or a later day
                            // is accepted and an earlier day only shows a toast.
                            val trim = date.substring(0, 10)
                            val s = trim.compareTo(CalendarUtils.getTodayDate().toString()) >= 0
                            when (s) {
                                true -> {
                                    findViewById<TextView>(R.id.tv_drive_date).text = date
                                }

                                else -> {
                                    getToastUtils()?.show(
                                        getContext2()!!,
                                        "预约日期不能小于当前日期"
                                    )
                                }
                            }
                        }
                    })
            }

        findViewById<TextView>(R.id.edt_drive_brand).setOnClickListener { v: View? ->
            val intent: Intent = Intent(getContext2(), BrandListActivity::class.java)
            resultLauncher.launch(intent)
        }

        findViewById<TextView>(R.id.tv_drive_first_time).setOnClickListener { v ->
            DateWheelDialog(this.getContext2()!!,
                findViewById<TextView>(R.id.tv_drive_first_time).text.toString(),
                object : DateWheelDialog.OnDateSelectListener {
                    override fun onDateSelected(content: String) {
                        findViewById<TextView>(R.id.tv_drive_first_time).text = content
                    }
                }).show()
        }

        findViewById<Button>(R.id.btn_drive_commit).setOnClickListener { v: View? ->
            if (TextUtils.isEmpty(customerId)) {
                getToastUtils()?.show(
                    getContext2()!!,
                    "请选择客户"
                )
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(findViewById<EditText>(R.id.tv_drive_phone).text.toString())) {
                getToastUtils()?.show(
                    getContext2()!!,
                    "请输入手机号"
                )
                return@setOnClickListener
            }

            // Only the length is checked: a 10-digit number is rejected and any 11 characters
            // pass.
            if (findViewById<EditText>(R.id.tv_drive_phone).text.toString().length != 11) {
                getToastUtils()?.show(
                    getContext2()!!,
                    "请确认手机号"
                )
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(brandId)) {
                getToastUtils()?.show(
                    getContext2()!!,
                    "请选择试驾车系"
                )
                return@setOnClickListener
            }
            initApi()
        }
    }

    /**
     * Handles both pickers launched through resultLauncher. Any other result code, including a
     * cancel, changes nothing.
     */
    private val resultCallback = ActivityResultCallback { result: ActivityResult ->
        val code = result.resultCode
        val data = result.data
        when (code) {
            56 -> {
                // Choosing a new customer reloads their info, which also overwrites any brand and
                // series picked earlier with the customer's own.
                customerId = data?.getStringExtra("customerId")
                initAuthApi()
            }

            152 -> {
                // The brand list returns the series id, brand id and brand name, and only the name
                // is displayed.
                seriesId = data?.getStringExtra("A706ID")
                brandId = data?.getStringExtra("A496ID")
                findViewById<TextView>(R.id.edt_drive_brand).text = data?.getStringExtra("A496NAME")
            }

            else -> {}
        }
    }

    /**
     * GETs the customer record by customerId behind a progress dialog that is dismissed whatever
     * the outcome. On success it copies the id, name, phone, series and brand into the fields and
     * state.
     */
    private fun initAuthApi() {
        getHelper()?.show(getContext2()!!)
        val info = "http://203.0.113.10:70/prod-api/api/crm/a415/info?C_ID=" + customerId
        ApiRequestManager.getInstance().getRequest(
            getAuthApiService(), info,
            ResponseObserver(
                getContext2()!!, object : ResponseObserver.ResponseListener {
                    override fun onResponse(jsonObject: JSONObject, success: Boolean) {
                        getHelper()?.dismiss()
                        if (success) {
                            val data: String = jsonObject.getJSONObject("data").toString()
                            val info: CustomerListItemEntity = JsonUtils.fromJsonObject(
                                data,
                                CustomerListItemEntity::class.java
                            )
                            customerId = info.C_ID
                            findViewById<TextView>(R.id.tv_drive_name).text = info.C_NAME
                            findViewById<EditText>(R.id.tv_drive_phone).setText(info.C_PHONE)
                            seriesId = info.C_A70600_C_ID
                            brandId = info.C_A49600_C_ID
                            findViewById<TextView>(R.id.edt_drive_brand).text =
                                info.C_A49600_C_NAME
                        }
                    }
                })
        )
    }

    /**
     * Reads every field at commit time into a map, serialises it with Gson and posts it. Values
     * are sent as the text shown, so an unset date is sent as whatever the field currently
     * displays.
     */
    private fun initApi() {
        val requestParams: MutableMap<String, Any?> =
            hashMapOf<String, Any?>("C_A41500_C_ID" to customerId)
        requestParams.put(
            "C_A41500_C_NAME",
            findViewById<TextView>(R.id.tv_drive_name).text.toString()
        )
        requestParams.put("C_PHONE", findViewById<EditText>(R.id.tv_drive_phone).text.toString())
        requestParams.put("D_BOOK_TIME", findViewById<TextView>(R.id.tv_drive_date).text.toString())
        requestParams.put("C_A70600_C_ID", seriesId)
        requestParams.put("C_A49600_C_ID", brandId)
        requestParams.put("C_IDCARD", findViewById<EditText>(R.id.edt_drive_id).text.toString())
        requestParams.put(
            "D_OBTAIN_TIME",
            findViewById<TextView>(R.id.tv_drive_first_time).text.toString()
        )
        // Builds one UploadImage per uploaded licence URL, in upload order, with the URL in
        // saveUrl. With no uploads the list is empty and is still sent.
        val fileListXsz: MutableList<UploadImage> = ArrayList<UploadImage>()
        for (i in 0..<(photoPicker?.getUploadedUrls()?.size ?: 0)) {
            val image = UploadImage()
            image.url = ""
            image.saveUrl = photoPicker?.getUploadedUrls()?.get(i)
            fileListXsz.add(image)
        }
        requestParams.put("fileListXsz", fileListXsz)

        val requestBody: RequestBody = RequestBody.create(
            MediaType.parse("application/json"),
            Gson().toJson(requestParams)
        )
        ApiRequestManager.getInstance().postRequest(
            getAuthApiService(), "http://203.0.113.10:70/prod-api/api/crm/a830/add",
            requestBody,
            ResponseObserver(
                getContext2()!!, object : ResponseObserver.ResponseListener {
                    override fun onResponse(jsonObject: JSONObject, success: Boolean) {
                        // Only success closes the screen with result code 176. On failure the
                        // screen stays open with the entered data.
                        if (success) finishWithResultCode(176)
                    }
                })
        )
    }

    /**
     * Besides setting the title, highlightLastChar is applied to the labels of the phone and brand
     * fields. This relies on each field's parent being a LinearLayout whose first child is a
     * TextView, and the casts throw if that layout changes.
     */
    override fun initView() {
        (this@TestDriveAddActivity.findViewById<View?>(R.id.headtoolbar_title) as TextView).text =
            "试驾申请" //title

        /*===================必填项标一下 ===================*/
        val phoneLayout = findViewById<EditText>(R.id.tv_drive_phone).parent as LinearLayout
        val firstChild = phoneLayout.getChildAt(0) as TextView
        highlightLastChar(firstChild)
        val brandLayout = findViewById<TextView>(R.id.edt_drive_brand).parent as LinearLayout
        val firstChild2 = brandLayout.getChildAt(0) as TextView
        highlightLastChar(firstChild2)
    }

    override fun inflateBinding(): DriveInfoBinding {
        return DriveInfoBinding.inflate(layoutInflater)

    }


}
