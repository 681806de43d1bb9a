/*
 * Shows one test drive record fetched by the id passed in the launching Intent, and lets the user
 * act on it. The load path is initListener reading the id, then initAuthApi posting it, with the
 * response parsed into testDriveBean and pushed into the views by refreshViews. The buttons wired
 * in initData either open other pages with the same id or open a dialog. A confirmed dialog calls
 * postOperation with an operation type. On success it shows the server message and closes this
 * page with a result code.
 */
package com.zentafen.mcr_s5.activity.drive

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.gson.Gson
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.activity.main.OperationHistoryActivity
import com.zentafen.mcr_s5.bean.TestDriveTableBean
import com.zentafen.mcr_s5.binding.DriveClueBinding
import com.zentafen.mcr_s5.custom.ButtonDialog
import com.zentafen.mcr_s5.custom.DelayCloseDialog
import com.zentafen.mcr_s5.custom.PictureUploadView
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.JsonUtils
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

/**
 * 试驾详情页面
 */
class TestDriveInfoActivity : BaseActivity<DriveClueBinding>() {
    /**
     * Taken from the "driveId" extra and null if absent. It is sent as C_ID in both requests and
     * forwarded to the history and feedback pages.
     */
    private var driveId: String? = null
    /**
     * Stays null until the info request succeeds, and is never cleared afterwards.
     */
    private var testDriveBean: TestDriveTableBean? = null

    /**
     * Assigned in initListener before the info request starts, so the non-null assertion in
     * refreshViews holds when the response arrives.
     */
    private var imageUploader: PictureUploadView? = null // 图片展示区域

    override fun initListener() {
        // Must be read before initAuthApi runs, because the request body is built from it.
        driveId = intent.getStringExtra("driveId")
        // 初始化图片展示区域
        imageUploader = PictureUploadView(context!!, findViewById<LinearLayout>(R.id.ll_upload_license), 2)
        initAuthApi()
    }

    override fun initData() {
        findViewById<LinearLayout>(R.id.Lin_reback).setOnClickListener { openOperationHistory() }
        findViewById<Button>(R.id.btn_clue_have_intention).setOnClickListener { openFeedbackPage() }
        findViewById<Button>(R.id.btn_clue_contact).setOnClickListener { showDelayDialog() }
        findViewById<Button>(R.id.btn_clue_unintentional).setOnClickListener { showCancelDialog() }
    }

    override fun initView() {
        findViewById<TextView>(R.id.headtoolbar_title).text = "试驾详情"
        findViewById<ImageView>(R.id.iv_sales).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.iv_sales).setImageResource(R.mipmap.icon_followhis)

    }

    /**
     * 获取试驾信息
     */
    private fun initAuthApi() {
        // The body is a JSON object with the single key C_ID.
        val param = hashMapOf(
            "C_ID" to driveId
        )
        val requestBody =
            RequestBody.create(MediaType.parse("application/json"), Gson().toJson(param))
        val gsonString = Gson().toJson(param)
        ApiRequestManager.getInstance().postRequest(getAuthApiService(), "http://203.0.113.10:70/prod-api/api/crm/a830/info",
            requestBody, ResponseObserver(context!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(jsonObject: JSONObject, status: Boolean) {
                    // When status is false nothing is parsed, and the views keep whatever the
                    // layout shows.
                    if (status) {
                        // The "data" field is read as a string and mapped onto the bean. getString
                        // throws if the response lacks that key.
                        testDriveBean = JsonUtils.fromJsonObject(jsonObject.getString("data"), TestDriveTableBean::class.java)
                        refreshViews()
                    }

                }
            },
            )
        )
    }

    override fun createBinding(): DriveClueBinding {
        return DriveClueBinding.inflate(layoutInflater)
    }
    /**
     * 刷新界面信息
     */
    private fun refreshViews() {
        // Every read is null-safe, so a null bean or field sets the TextView to empty text rather
        // than failing.
        findViewById<TextView>(R.id.tv_drive_name).text = testDriveBean?.C_A41500_C_NAME
        findViewById<TextView>(R.id.tv_drive_phone).text = testDriveBean?.C_PHONE
        findViewById<TextView>(R.id.tv_drive_reservation_date).text = testDriveBean?.D_BOOK_TIME
        findViewById<TextView>(R.id.edt_drive_brand).text = testDriveBean?.C_A49600_C_NAME
        findViewById<TextView>(R.id.edt_drive_id).text = testDriveBean?.C_IDCARD
        findViewById<TextView>(R.id.tv_drive_first_time).text = testDriveBean?.D_OBTAIN_TIME
        findViewById<TextView>(R.id.tv_drive_date).text = testDriveBean?.D_SJ_TIME
        findViewById<TextView>(R.id.edt_drive_plate).text = testDriveBean?.C_CP    //车牌
        findViewById<TextView>(R.id.tv_drive_start_time).text = testDriveBean?.C_STARTTIME
        findViewById<TextView>(R.id.tv_drive_end_time).text = testDriveBean?.C_ENDTIME
        findViewById<TextView>(R.id.edt_drive_front_odo).text = testDriveBean?.B_SJQGLS
        findViewById<TextView>(R.id.edt_drive_after_odo).text = testDriveBean?.B_SJHGLS
        findViewById<TextView>(R.id.edt_drive_customer).text = testDriveBean?.C_JSY
        findViewById<TextView>(R.id.tv_drive_sales).text = testDriveBean?.C_OWNER_ROLENAME
        findViewById<TextView>(R.id.edt_drive_remark).text = testDriveBean?.X_REMARK

        // 刷新照片信息
        val picList: MutableList<String> = mutableListOf()
        // The bound falls back to 0 when the bean or its list is null, so the loop then adds
        // nothing.
        for (i in 0 until (testDriveBean?.fileListXsz?.size ?: 0)) {
            val imageUrl = testDriveBean?.fileListXsz?.get(i)?.saveUrl
            // Entries without a saveUrl are skipped. For example, three files with one missing URL
            // give a two-item picList.
            imageUrl?.let { picList.add(it) }

        }

        // 展示图片
        imageUploader!!.setPictures(picList)

    }

    // 打开"操作历史"页面
    private fun openOperationHistory() {
        startActivity(Intent(context, OperationHistoryActivity::class.java).apply {
            putExtra("C_ID", driveId)
        })
    }

    // 打开"意向反馈"页面
    private fun openFeedbackPage() {
        startActivity(Intent(context, TestDriveFeedBackActivity::class.java).apply {
            // 传递试驾ID
            putExtra("driveId", driveId)
        })
    }
    // 显示联系客户弹窗
    private fun showDelayDialog() {
        val dialog = DelayCloseDialog(context!!, object : DelayCloseDialog.OnDialogActionListener {
            override fun onResult(dialog: Dialog, isActionClicked: Boolean, delayTime: String) {
                if (isActionClicked)
                    // Contact sends type "0" together with the time string chosen in the dialog.
                    // The dialog is dismissed whether or not the action was taken.
                    postOperation("0", delayTime)
                dialog.dismiss()
            }

        })
        dialog.show()
    }
    // 显示取消试驾弹窗
    private fun showCancelDialog() {
        val dialog = ButtonDialog(context!!, "是否取消试驾?", object : ButtonDialog.OnResultListener {
            override fun onResult(dialog: Dialog, isActionClicked: Boolean) {
                if (isActionClicked) {
                    // Cancelling sends type "1" with a null D_BOOK_TIME. Declining the
                    // confirmation only dismisses the dialog.
                    postOperation("1", null)
                }
                dialog.dismiss()
            }

        })
        dialog.show()
    }

    /**
     * Shared by the contact and cancel actions. type selects the operation, and delayTime is sent
     * as D_BOOK_TIME.
     */
    private fun postOperation(type: String, delayTime: String?) {
        val param = hashMapOf(
            "C_ID" to driveId,
            "type" to type,
            "D_BOOK_TIME" to delayTime
        )
        val requestBody =
            RequestBody.create(MediaType.parse("application/json"), Gson().toJson(param))
        val gsonString = Gson().toJson(param)
        ApiRequestManager.getInstance().postRequest(getAuthApiService(), "http://203.0.113.10:70/prod-api/api/crm/a830/operation",
            requestBody, ResponseObserver(context!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(jsonObject: JSONObject, status: Boolean) {

                    // Only a successful status closes the page. On failure the activity stays open
                    // so the user can retry.
                    if (status) {
                        toastUtils?.show(context!!, jsonObject.getString("msg"))
                        // Finishes with result code 178, so a caller that started this page for a
                        // result can react to the completed operation.
                        finishWithResultCode(178)
                    }

                }
            },
            )
        )
    }
}
