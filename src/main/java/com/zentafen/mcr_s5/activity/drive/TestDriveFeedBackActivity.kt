/*
 * Edits the feedback for one test drive record. On start it loads the record named by the
 * "driveId" extra from the server and prefills the customer name, phone and date. Date and time
 * pickers write into their own text views, and a staff picker replaces the sales consultant. On
 * commit it checks the plate and both odometer fields, then posts every form value with the record
 * id and the chosen staff id. When the server reports success it closes with result code 177. The
 * views themselves are the shared state that the pickers, the loader and the submit all read and
 * write.
 */
package com.zentafen.mcr_s5.activity.drive

import android.app.Activity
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
import com.zentafen.mcr_s5.activity.module.ChooseStaffNewActivity
import com.zentafen.mcr_s5.bean.TestDriveTableBean
import com.zentafen.mcr_s5.binding.DriveBinding
import com.zentafen.mcr_s5.custom.DateWheelDialog
import com.zentafen.mcr_s5.custom.TimePickerDialog
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.JsonUtils
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

class TestDriveFeedBackActivity : BaseActivity<DriveBinding>() {

    /**
     * Filled only by a successful info response and stays null until then, which fillDriveInfo
     * tolerates through safe calls.
     */
    private var testDriveBean: TestDriveTableBean? = null
    override fun createBinding(): DriveBinding = DriveBinding.inflate(layoutInflater)
    /**
     * Read from the "driveId" intent extra in initListener and sent as C_ID by both requests; it
     * is null if the extra is absent.
     */
    private var driveId: String? = null

    override fun initData() {
        // The dialog opens on whatever the view currently shows, so after the info load it starts
        // from the server date. The chosen value is written straight back into the same view,
        // which initApi later reads as D_SJ_TIME.
        findViewById<TextView>(R.id.tv_drive_date).setOnClickListener { v ->
            DateWheelDialog(context!!, findViewById<TextView>(R.id.tv_drive_date).text.toString(), object : DateWheelDialog.OnDateSelectListener {
                override fun onDateSelected(content: String) {
                    findViewById<TextView>(R.id.tv_drive_date).text = content
                }
            }).show()
        }

        // Start and end times are picked independently; nothing here checks that the end comes
        // after the start.
        findViewById<TextView>(R.id.tv_drive_start_time).setOnClickListener { v ->
            TimePickerDialog(context as Activity, findViewById<TextView>(R.id.tv_drive_start_time).text.toString(), object : TimePickerDialog.OnTimeSetListener {
                override fun onTimeSet(time: String?) {
                    findViewById<TextView>(R.id.tv_drive_start_time).text = time
                }
            }).show()
        }

        findViewById<TextView>(R.id.tv_drive_end_time).setOnClickListener { v ->
            TimePickerDialog(context as Activity, findViewById<TextView>(R.id.tv_drive_end_time).text.toString(), object : TimePickerDialog.OnTimeSetListener {
                override fun onTimeSet(time: String?) {
                    findViewById<TextView>(R.id.tv_drive_end_time).text = time
                }
            }).show()
        }

        // Relies on resultLauncher, which is assigned only in initListener, so a click before that
        // would hit an uninitialised lateinit property. The picker's answer arrives in
        // launcherCallback.
        findViewById<TextView>(R.id.tv_drive_sales).setOnClickListener { v ->
            val intent = Intent(context, ChooseStaffNewActivity::class.java)
            intent.putExtra("typeName", "销售顾问")
            resultLauncher.launch(intent)
        }

        // Checks run in order and stop at the first empty field, showing one prompt each. For
        // example, an empty plate with both odometers filled shows only the plate prompt. Only
        // zero length counts as empty, so a single space passes.
        findViewById<Button>(R.id.btn_drive_commit).setOnClickListener { v ->
            if (TextUtils.isEmpty(findViewById<EditText>(R.id.edt_drive_plate).text.toString())) {
                toastUtils?.show(context!!, "请输入试驾车牌")
                return@setOnClickListener
            }

            if (TextUtils.isEmpty(findViewById<EditText>(R.id.edt_drive_front_odo).text.toString())) {
                toastUtils?.show(context!!, "请输入试驾前公里数")
                return@setOnClickListener
            }

            if (TextUtils.isEmpty(findViewById<EditText>(R.id.edt_drive_after_odo).text.toString())) {
                toastUtils?.show(context!!, "请输入试驾后公里数")
                return@setOnClickListener
            }

            // Date, times, driver and remark are not checked and are sent as shown, even if blank.
            initApi()

        }
    }

    override fun initView() {
        findViewById<TextView>(R.id.headtoolbar_title).text = "试驾登记"

        // Each block assumes the field's parent is a LinearLayout whose first child is its label;
        // any other layout would throw ClassCastException here.
        var edt_drive_phone = findViewById<EditText>(R.id.tv_drive_phone)
        var edt_drive_phone_linear = edt_drive_phone.parent as LinearLayout
        var edt_drive_phone_textview = edt_drive_phone_linear.getChildAt(0) as TextView
        appendRequiredMark(edt_drive_phone_textview, true)

        var edt_drive_plate = findViewById<EditText>(R.id.edt_drive_plate)
        var edt_drive_plate_linear = edt_drive_plate.parent as LinearLayout
        var edt_drive_plate_textview = edt_drive_plate_linear.getChildAt(0) as TextView
        appendRequiredMark(edt_drive_plate_textview, true)

        var edt_drive_front_odo = findViewById<EditText>(R.id.edt_drive_front_odo)
        var edt_drive_front_odo_linear = edt_drive_front_odo.parent as LinearLayout
        var edt_drive_front_odo_textview = edt_drive_front_odo_linear.getChildAt(0) as TextView
        appendRequiredMark(edt_drive_front_odo_textview, true)

        var edt_drive_after_odo = findViewById<EditText>(R.id.edt_drive_after_odo)
        var edt_drive_after_odo_linear = edt_drive_after_odo.parent as LinearLayout
        var edt_drive_after_odo_textview = edt_drive_after_odo_linear.getChildAt(0) as TextView
        appendRequiredMark(edt_drive_after_odo_textview, true)

    }


    /**
     * Starts as the stored "UserId" preference (empty if unset) and is replaced by the staff
     * picker's "tag"; sent as C_OWNER_ROLEID.
     */
    private var userId: String? = null

    private fun initApi() {

        // type is fixed to "2" for this submission, and the keys must match what the operation
        // endpoint reads.
        var map = hashMapOf(
            "C_ID" to driveId,
            "type" to "2",
            "D_SJ_TIME" to findViewById<TextView>(R.id.tv_drive_date).text.toString(),
            "C_CP" to findViewById<EditText>(R.id.edt_drive_plate).text.toString(),
            "C_STARTTIME" to findViewById<TextView>(R.id.tv_drive_start_time).text.toString(),
            "C_ENDTIME" to findViewById<TextView>(R.id.tv_drive_end_time).text.toString(),
            "B_SJQGLS" to findViewById<EditText>(R.id.edt_drive_front_odo).text.toString(),
            "B_SJHGLS" to findViewById<EditText>(R.id.edt_drive_after_odo).text.toString(),
            "C_JSY" to findViewById<EditText>(R.id.edt_drive_customer).text.toString(),
            "C_OWNER_ROLEID" to userId,
            "X_REMARK" to findViewById<EditText>(R.id.edt_drive_remark).text.toString(),
        )

        val requestBody = RequestBody.create(MediaType.parse("application/json"), Gson().toJson(map))

        val json = Gson().toJson(map)
        ApiRequestManager.getInstance().postRequest(
            authApiService,
            "http://203.0.113.10:70/prod-api/api/crm/a830/operation",
            requestBody,
            ResponseObserver(context!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(jsonObject: JSONObject, isSuccess: Boolean) {
                    // On failure nothing happens here, so the form stays open for another try.
                    // Success hands result code 177 back to the caller.
                    if (isSuccess) {
                        finishWithResultCode(177) // 传递
                    }
                }
            })
        )
    }


    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    // Result code 40 carries the chosen staff member's id ("tag") and name ("content")
    private val launcherCallback = ActivityResultCallback<ActivityResult> { result ->

        val resultCode = result.resultCode
        val data = result.data

        // Any other result code, such as a cancelled picker, leaves the current sales name and
        // userId untouched.
        if (resultCode == 40) {
            userId = data?.getStringExtra("tag")

            findViewById<TextView>(R.id.tv_drive_sales).text = data?.getStringExtra("content")


        }

    }

    override fun initListener() {
        driveId = intent.getStringExtra("driveId")


        // Defaults the owner to the logged-in user, so a commit made without the picker still
        // carries an id and a name.
        userId = getPreferencesUtils()?.getString("UserId", "")
        findViewById<TextView>(R.id.tv_drive_sales).text = getPreferencesUtils()?.getString("C_NAME")

        // registerForActivityResult must be called before the activity is started, which is why
        // registration happens in this setup path and not inside the click handler.
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), launcherCallback)

        initAuthApi()
    }

    private fun initAuthApi() {

        var map = hashMapOf(
            "C_ID" to driveId,
        )

        val requestBody = RequestBody.create(MediaType.parse("application/json"), Gson().toJson(map))

        val json = Gson().toJson(map)
        ApiRequestManager.getInstance().postRequest(
            authApiService,
            "http://203.0.113.10:70/prod-api/api/crm/a830/info",
            requestBody,
            ResponseObserver(context!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(jsonObject: JSONObject, isSuccess: Boolean) {
                    if (isSuccess) {

                        // The "data" field is read as a string; if the key is missing, getString
                        // throws JSONException inside this callback.
                        testDriveBean = JsonUtils.fromJsonObject(jsonObject.getString("data"), TestDriveTableBean::class.java)

                        fillDriveInfo()
                    }
                }
            })
        )
    }


    /**
     * Replaces any date picked before the response arrived with the server's date.
     */
    private fun fillDriveInfo() {
        findViewById<TextView>(R.id.tv_drive_name).text = testDriveBean?.C_A41500_C_NAME
        findViewById<EditText>(R.id.tv_drive_phone).setText(testDriveBean?.C_PHONE)
        findViewById<TextView>(R.id.tv_drive_date).text = testDriveBean?.D_SJ_TIME

    }


}
