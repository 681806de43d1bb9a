/*
 * Shows the signed-in user's profile screen, filling the avatar, name and account from values kept
 * in sharedPreferences and sending taps to the message, scan, settings and about screens. initView
 * sets up the title bar, loads the profile, binds the listeners and shows or hides btnChange from
 * a stored group flag. A title bar tap opens an InputDialog whose fields are checked locally
 * before changePassword posts the old and new passwords as JSON. When the server answers, two
 * stored login keys are cleared and the user is sent to LoginActivity. Returning from
 * MyMessageActivity with result 105 reloads the profile.
 */
package com.zentafen.mcr_s5.fragment.main

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.zentafen.mcr_s5.activity.about.AboutMatchActivity
import com.zentafen.mcr_s5.activity.coupons.ScanActivity
import com.zentafen.mcr_s5.activity.main.LoginActivity
import com.zentafen.mcr_s5.activity.main.MyMessageActivity
import com.zentafen.mcr_s5.activity.setting.SettingActivity
import com.zentafen.mcr_s5.base.BaseFragment
import com.zentafen.mcr_s5.binding.FragmentMineBinding
import com.zentafen.mcr_s5.custom.InputDialog
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.R
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject
import java.util.HashMap

class MineFragment : BaseFragment<FragmentMineBinding>() {


    override fun initData() {
    }

    override fun initListener() {
        // No action is bound to the QR code entry
        binding?.qrCodeLayout?.setOnClickListener {

        }

        binding?.lineMymessage?.setOnClickListener {
            // Request code 104 is what onActivityResult matches to decide whether to reload the
            // profile.
            startActivityForResult(Intent(context, MyMessageActivity::class.java), 104)
        }
        binding?.scanText?.setOnClickListener {
            startActivity(Intent(mContext, ScanActivity::class.java))
        }
        binding?.settingText?.setOnClickListener {
            startActivity(Intent(context, SettingActivity::class.java))
        }

        // This title bar view, not the title bar's right button, is what opens the password
        // dialog.
        binding?.titleBar?.linReback?.setOnClickListener {
            showChangePasswordDialog()
        }

        binding?.aboutText?.setOnClickListener {
            startActivity(Intent(mContext, AboutMatchActivity::class.java))
        }
        // The button is only shown for group accounts but has no action bound
        binding?.btnChange?.setOnClickListener {
        }

    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // Sets the title to "Mine" and the right button label to "Change password"; hiding the
        // back area keeps its space so the title layout does not shift.
        binding?.titleBar?.title?.text = "我的"
        binding?.titleBar?.rightButton?.text = "修改密码"
        binding?.titleBar?.linearBack?.visibility = View.INVISIBLE

        // Loads the profile before the listeners are bound and before the group check below.
        initBasicApiService()

        initListener()

        // Only the stored values "dmd" and "true" count as a group account; any other value,
        // including a missing one, hides btnChange with GONE so it takes no space.
        if(sharedPreferences?.getString("C_ISGROUP") == "dmd"||sharedPreferences?.getString("C_ISGROUP") == "true") {
            binding?.btnChange?.visibility = View.VISIBLE
        }else{
            binding?.btnChange?.visibility = View.GONE
        }

        binding?.aboutText?.text = String.format("关于%s", resources.getString(R.string.app_name))

    }

    @SuppressLint("SetTextI18n")
    private fun initBasicApiService() {
        // An empty stored URL gets the default avatar as a background; any other value goes to
        // Glide, which shows the same avatar as a placeholder while it loads and rounds the
        // corners with a 10 pixel radius.
        if(sharedPreferences?.getString("C_HEADIMGURL") == "") {
            binding?.headImage?.setBackgroundResource(R.mipmap.default_avatar)
        }else{
            Glide.with(mContext!!).load(sharedPreferences?.getString("C_HEADIMGURL")).placeholder(R.mipmap.default_avatar).apply(RequestOptions.bitmapTransform(RoundedCorners(10))).into(binding?.headImage!!)
        }
        binding?.nameText?.text = sharedPreferences?.getString("C_NAME")
        binding?.accountNumberText?.text = "账号: "+sharedPreferences?.getString("accountName")
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Refresh the profile after returning from the message screen
        when (requestCode) {
            // Only the pair 104 and 105 reloads the profile; any other request or result code
            // leaves the screen as it is.
            104 -> {
                when (resultCode) {
                    105 -> {
                        initBasicApiService()
                    }
                }
            }
        }
    }

    override fun createBinding(): FragmentMineBinding = FragmentMineBinding.inflate(layoutInflater)
    /**
     * Sends the two passwords as a JSON object with the keys oldPassword and newPassword, through
     * the shared apiService.
     */
    private fun changePassword(oldPassword: String,newPassword: String){
        val params: MutableMap<String, String> = HashMap()
        params["oldPassword"] = oldPassword
        params["newPassword"] = newPassword
        val jsonObject = RequestBody.create(
            MediaType.parse("application/json"),
            Gson().toJson(params)
        )
        val logmap = Gson().toJson(params)
        ApiRequestManager
            .getInstance()
            .postRequest(apiService,"http://203.0.113.10:70/prod-api/api/system/updatePwd",jsonObject,
                ResponseObserver(
                    mContext!!, object : ResponseObserver.ResponseListener {

                        // Shows the server's msg text, then opens the login screen. It blanks
                        // FirstLogin and D_LASTUPDATE_TIME and commits them before the host
                        // activity finishes.
                        override fun onResponse(jsonObject: JSONObject, status: Boolean){
                            toastUtils?.show(mContext!!, jsonObject.optString("msg"))
                            startActivity(Intent(mContext,LoginActivity::class.java))
                            sharedPreferences?.putString("FirstLogin","")
                            sharedPreferences?.putString("D_LASTUPDATE_TIME","")
                            sharedPreferences?.commit()
                            activity!!.finish()

                        }
                    })
            )

    }
    private fun showChangePasswordDialog() {

        val dialog = InputDialog(mContext!!,"mine",object : InputDialog.FieldsListener {
            override fun onFieldsResult(
                dialog: Dialog?,
                isSure: Boolean,
                formerPassWord: String?,
                newPassWord: String?,
                dittoPassWord: String?
            ) {
                if (isSure) {
                    // The checks run in order and only the first failing one shows a toast,
                    // leaving the dialog open. For example, a correct old password with new "a"
                    // and confirmation "b" passes the first four checks and reports that the two
                    // passwords differ.
                    when {
                        formerPassWord == "" -> {
                            toastUtils?.show(context!!,"原密码不能为空")
                        }
                        // The old password is compared with the locally stored PassWord value, so
                        // a mismatch is reported without any request.
                        formerPassWord != sharedPreferences?.getString("PassWord") -> {
                            toastUtils?.show(context!!,"原密码错误")
                        }
                        newPassWord == "" -> {
                            toastUtils?.show(context!!,"新密码不能为空")
                        }
                        dittoPassWord == "" -> {
                            toastUtils?.show(context!!,"确认密码不能为空")
                        }
                        newPassWord != dittoPassWord -> {
                            toastUtils?.show(context!!,"两次密码不一致")
                        }
                        else -> {
                            // Reached only when every check passed, so both values are non-empty
                            // here; the dialog closes right after the request is sent, before any
                            // response arrives.
                            changePassword(formerPassWord!!,newPassWord!!)
                            dialog?.dismiss()
                        }
                    }
                }
            }

        })
        dialog.show()


    }

}
