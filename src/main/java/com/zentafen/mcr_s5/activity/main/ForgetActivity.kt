/*
 * Resets a password by verification code in three steps. The user enters a username, confirms
 * sending a code to a masked phone number, then submits that code with a new password typed twice.
 * The send button first looks up the phone number and opens a confirmation dialog, and the
 * dialog's listener calls confirmSendCode, which runs initApi to request the code. The fields
 * username, verifyCode and newPassword carry values between the steps, so the send button must set
 * username before either POST. The screen closes only when the reset request answers code "200".
 */
package com.zentafen.mcr_s5.activity.main

import android.text.InputType
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.google.gson.Gson
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.binding.PasswordResetBinding
import com.zentafen.mcr_s5.custom.ButtonDialog
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject
import java.net.URLEncoder

class ForgetActivity : BaseActivity<PasswordResetBinding?>() {
    /**
     * Captured when the send button is pressed and reused by both POST bodies, so later edits to
     * the field are not sent unless the button is pressed again.
     */
    private var username: String? = null
    private var verifyCode: String? = null
    private var intentName: String? = null
    private var newPassword: String? = null
    override fun initListener() {
        // Prefills the username field from the "name" extra; a missing extra gives null here.
        intentName = intent.getStringExtra("name")
        findViewById<EditText>(R.id.et_phone).setText(intentName)
    }

    override fun initData() {
        findViewById<Button>(R.id.btn_code).setOnClickListener { view: View -> onSendCodeButtonClick(view) }
        findViewById<LinearLayout>(R.id.ll_eye).setOnClickListener { view: View -> togglePasswordVisibility(view) }
        findViewById<Button>(R.id.btn_nex).setOnClickListener { view: View -> onNextClick(view) }
    }

    override fun initView() {
        findViewById<TextView>(R.id.headtoolbar_title).text = "忘记密码"
    }

    override fun createBinding(): PasswordResetBinding {
        return PasswordResetBinding.inflate(layoutInflater)
    }

    private fun onSendCodeButtonClick(view: View) {
        username = findViewById<EditText>(R.id.et_phone).getText().toString()
        // Only a fully empty field is rejected; whitespace-only input goes on to the lookup.
        if (findViewById<EditText>(R.id.et_phone).getText().toString().isEmpty()) {
            toastUtils?.show(
                context!!,
                "请输入用户名"
            )
        } else {
            initAuthApi()
        }
    }

    private fun togglePasswordVisibility(view: View) {
        // VISIBLE_PASSWORD (0x90) or PASSWORD (0x80) is 0x90, the same value set in the else
        // branch. A visible field is therefore hidden again, and any other type, including the
        // initial one, becomes visible. The second field always follows the state of the first.
        if (findViewById<EditText>(R.id.et_new_password1).inputType == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_TEXT_VARIATION_PASSWORD) {
            findViewById<EditText>(R.id.et_new_password1).inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            findViewById<EditText>(R.id.et_new_password2).inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        } else {
            findViewById<EditText>(R.id.et_new_password1).inputType =
                InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            findViewById<EditText>(R.id.et_new_password2).inputType =
                InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        }
    }

    private fun onNextClick(view: View) {
        verifyCode = findViewById<EditText>(R.id.et_code).getText().toString()
        newPassword = findViewById<EditText>(R.id.et_new_password1).getText().toString()
        // Only equality of the two entries is checked, so two empty entries match and are
        // submitted.
        if (newPassword == findViewById<EditText>(R.id.et_new_password2).getText().toString()) {
            submitPasswordReset()
        } else {
            findViewById<TextView>(R.id.tv_error).text = "两次密码不一致"
        }
    }

    /**
     * 获取用户手机号
     */
    private fun initAuthApi() {
        // Read separately from the username field, which only the send button sets; URL-encoded so
        // that spaces or symbols survive in the query string.
        var username = findViewById<EditText>(R.id.et_phone).getText()
        val headers = "http://203.0.113.10:70/prod-api/api/system/getPhonenumber?username=" +
            URLEncoder.encode(username.toString(), "UTF-8")
        ApiRequestManager.getInstance().getRequest(
            apiService, headers,
            ResponseObserver(
                context!!,
                object : ResponseObserver.ResponseListener {
                    override fun onResponse(jsonObject: JSONObject, isSuccess: Boolean) {
                        if (isSuccess) {
                            var phone = jsonObject.getString("data")
                            // An 11-character value is masked as the first 3 and last 4 characters
                            // around "****", for example "12345678901" becomes "123****8901". Any
                            // other length is shown unmasked.
                            if (phone.length == 11) {
                                val prefix = phone.substring(0, 3)
                                val suffix = phone.substring(7, 11)

                                phone = "$prefix****$suffix"
                            }
                            // Confirming the dialog leads through SendCodeDialogListener to
                            // initApi; the title is blanked so only the question is shown.
                            val dialog = ButtonDialog(context!!, String.format("是否发送验证码到%s?", phone),
                                SendCodeDialogListener(this@ForgetActivity)
                            )
                            dialog.setTitleText("")
                            dialog.show()
                        }
                    }
                })
        )
    }

    private fun initApi() {
        val paramsMap: MutableMap<String, String?> = HashMap()
        paramsMap["C_ACCOUNTNAME"] = username
        // The same fixed type id is also sent with the reset request.
        paramsMap["C_TYPE_DD_ID"] = "A63800_C_TYPE_0000"
        val requestBody =
            RequestBody.create(MediaType.parse("application/json"), Gson().toJson(paramsMap))
        Gson().toJson(paramsMap)
        ApiRequestManager.getInstance().postRequest(
            apiService,
            "http://203.0.113.10:70/prod-api/api/system/a638/sendVerificationCode", requestBody,
            ResponseObserver(
                context!!,
                object : ResponseObserver.ResponseListener {
                    override fun onResponse(jsonObject: JSONObject, isSuccess: Boolean) {
                        val code = jsonObject.getString("code")
                        // The Next button is re-enabled on every response, whatever the code.
                        findViewById<Button>(R.id.btn_nex).isEnabled = true
                        // The codes are read from the response body rather than from isSuccess.
                        // "200" clears the inline error, "201" and "202" show inline messages, and
                        // any other code toasts the server's "message", which throws if that field
                        // is absent.
                        when (code) {
                            "200" -> {
                                findViewById<TextView>(R.id.tv_error).text = null
                                toastUtils?.show(
                                    context!!,
                                    "验证码发送成功，15分钟内有效"
                                )
                            }

                            "201" -> findViewById<TextView>(R.id.tv_error).text = "账号未绑定手机号码，请联系管理员！"
                            "202" -> findViewById<TextView>(R.id.tv_error).text = "账号不存在！"
                            else -> {
                                toastUtils?.show(
                                    context!!,
                                    jsonObject.getString("message")
                                )
                            }
                        }
                    }
                })
        )
    }

    /**
     * 提交重置密码
     */
    private fun submitPasswordReset() {
        val paramsMap: MutableMap<String, String?> = HashMap()
        paramsMap["C_ACCOUNTNAME"] = username
        paramsMap["C_VERIFYCODE"] = verifyCode
        paramsMap["C_PASSWORD"] = newPassword
        paramsMap["C_TYPE_DD_ID"] = "A63800_C_TYPE_0000"
        val requestBody =
            RequestBody.create(MediaType.parse("application/json"), Gson().toJson(paramsMap))
        Gson().toJson(paramsMap)
        ApiRequestManager.getInstance().postRequest(
            apiService,
            "http://203.0.113.10:70/prod-api/api/system/a638/verificationCode", requestBody,
            ResponseObserver(
                context!!,
                object : ResponseObserver.ResponseListener {
                    override fun onResponse(jsonObject: JSONObject, isSuccess: Boolean) {
                        // Only "200" closes the screen; "201" (expired code) and "202" (wrong
                        // code) keep the user here to retry, and other codes toast the server
                        // message.
                        when (jsonObject.getString("code")) {
                            "200" -> {
                                findViewById<TextView>(R.id.tv_error).text = null
                                toastUtils?.show(
                                    context!!,
                                    "验证成功"
                                )
                                finish()
                            }

                            "201" -> findViewById<TextView>(R.id.tv_error).text = "验证码已失效，请重新发送！"
                            "202" -> findViewById<TextView>(R.id.tv_error).text = "验证码不正确，请重新输入！"
                            else -> {
                                toastUtils?.show(
                                    context!!,
                                    jsonObject.getString("message")
                                )
                            }
                        }
                    }
                })
        )
    }

    /**
     * confirmSendCode gives SendCodeDialogListener, a separate class, a way to run this activity's
     * private initApi.
     */
    companion object {
        fun confirmSendCode(activity: ForgetActivity) {
            activity.initApi()
        }
    }
}
