/*
 * Shows and edits the user's profile. On start it fills the name, phone, email and two more fields
 * from stored preferences and shows the stored avatar. On commit it posts name, phone and email as
 * JSON; on success it writes them back to preferences and finishes with result code 105. Tapping
 * the avatar opens a two-choice dialog, and both choices pass the image path to Durban. The Durban
 * result comes back through onActivityResult, where the image is shown and uploaded. BaseActivity
 * drives the setup through initView, initData and initListener, and initListener does the initial
 * fill.
 */
package com.zentafen.mcr_s5.activity.main

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.binding.MyMessageBinding
import com.zentafen.mcr_s5.custom.CallTipDialog
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.AlbumUtils
import com.yanzhenjie.durban.Durban
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

class MyMessageActivity:BaseActivity<MyMessageBinding>() {

    /**
     * Holds the string that AlbumUtils passes to OnUrl.result after an avatar upload, and stays
     * null until that callback runs.
     */
    private var headImageUrl: String? = null
    override fun initView() {
        findViewById<TextView>(R.id.headtoolbar_title).text = "个人信息"
    }
    /**
     * Wires the avatar image and the commit button; the text fields they use are filled by
     * initAuthApi through initListener.
     */
    override fun initData() {
        findViewById<ImageView>(R.id.iv_my_message_head).setOnClickListener {
            setAvatarClick(it)
        }

        findViewById<Button>(R.id.btn_my_message_commit).setOnClickListener {
            setCommitClick(it)
        }

    }

    override fun initListener() {
        initAuthApi()
    }

    private fun setCommitClick(it: View?) {
        // Only the length is checked. Ten characters such as "1380013800" are stopped here with a
        // toast and no request is sent, while any text of 11 or more characters goes on to
        // initApi.
        if (findViewById<EditText>(R.id.edt_my_message_phone).text.toString().length < 11) {
            toastUtils?.show(context!!, "手机号码格式不正确")
            return
        }
        initApi()
    }

    private fun initApi() {
        // Only name, phone and email are sent; the WeChat and ID-card fields filled by initAuthApi
        // are shown but not part of this request.
        val map = HashMap<String, String>()
        map["nickName"] = findViewById<EditText>(R.id.edt_my_message_name).text.toString()
        map["phonenumber"] = findViewById<EditText>(R.id.edt_my_message_phone).text.toString()
        map["email"] = findViewById<EditText>(R.id.edt_my_message_email).text.toString()

        // Gson turns the map into one flat JSON object whose keys are nickName, phonenumber and
        // email, each holding that field's text.
        val body: RequestBody =
            RequestBody.create(MediaType.parse("application/json"), Gson().toJson(map))

        ApiRequestManager
            .getInstance()
            .postRequest(
                authApiService,
                "http://203.0.113.10:70/prod-api/api/system/updateProfile",
                body,
                ResponseObserver(context!!, object : ResponseObserver.ResponseListener {
                    override fun onResponse(jsonObject: JSONObject, success: Boolean) {
                        // On failure nothing happens here and the screen stays open with the
                        // edited text. On success the fields are read again when the response
                        // arrives and saved under the same keys that initAuthApi reads, so the
                        // next visit shows them.
                        if (success) {
                            val map = HashMap<String, String>()
                            map["C_NAME"] = findViewById<EditText>(R.id.edt_my_message_name).text.toString()
                            map["C_MOBILENUMBER"] = findViewById<EditText>(R.id.edt_my_message_phone).text.toString()
                            map["C_EMAILADDRESS"] = findViewById<EditText>(R.id.edt_my_message_email).text.toString()
                            preferencesUtils?.putString(map)
                            // finishWithResultCode is given 105, a value the calling screen can
                            // match to learn that the profile was saved.
                            finishWithResultCode(105)
                        }
                    }
                })
            );
    }

    private fun initAuthApi() {
        var headImgUrl = preferencesUtils?.getString("C_HEADIMGURL")
        // An empty string or the fixed base address counts as no avatar and shows the bundled
        // default. A null from preferences matches neither test and goes to Glide, whose error
        // drawable is the same default.
        if (headImgUrl == "" || headImgUrl == "http://cdn.example/") {
            findViewById<ImageView>(R.id.iv_my_message_head).setImageResource(R.drawable.default_head_img)
        } else {
            // Glide loads the stored address with 10-pixel rounded corners and falls back to the
            // default head image if loading fails.
            Glide.with(context!!)
                .load(preferencesUtils?.getString("C_HEADIMGURL"))
                .error(R.drawable.default_head_img)
                .apply(
                    RequestOptions.bitmapTransform(
                        RoundedCorners(10)
                    )
                )
                .into(
                    findViewById<ImageView>(R.id.iv_my_message_head)
                )
        }
        // Each field is filled from its preferences key; the first three keys are the ones written
        // back after a successful commit.
        findViewById<EditText>(R.id.edt_my_message_name).setText(preferencesUtils?.getString("C_NAME"))
        findViewById<EditText>(R.id.edt_my_message_phone).setText(preferencesUtils?.getString("C_MOBILENUMBER"))
        findViewById<EditText>(R.id.edt_my_message_email).setText(preferencesUtils?.getString("C_EMAILADDRESS"))
        findViewById<EditText>(R.id.edt_my_message_wx).setText(preferencesUtils?.getString("C_WECHAT"))
        findViewById<EditText>(R.id.edt_my_message_idcard).setText(preferencesUtils?.getString("C_ABBREVATION"))
    }

    private fun setAvatarClick(v: View?) {
        showAvatarPicker(this, v)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the AlbumUtils request code together with RESULT_OK is handled; any other request
        // or a cancelled result does nothing after the super call.
        if (requestCode == AlbumUtils.getInstance(context as Activity).requestCode
            && resultCode == RESULT_OK
        ) {
            // Durban.parseResult yields the resulting image paths. Only the first is used, and it
            // is shown right away as a local preview.
            val mImageList: List<String> = Durban.parseResult(data!!)
            Glide.with(context!!).load(mImageList[0])
                .into(findViewById<ImageView>(R.id.iv_my_message_head))
            // headImageUrl changes only when AlbumUtils calls result, so it stays null if the
            // upload never reports back.
            AlbumUtils.getInstance(context as Activity).uploadAvatar(
                context!!,
                mImageList[0],
                object : AlbumUtils.OnUrl {
                    override fun result(url: String) {
                        headImageUrl = url
                    }
                })
        }
    }

    override fun createBinding(): MyMessageBinding {
        return MyMessageBinding.inflate(layoutInflater)
    }

    /**
     * Option 0 takes a photo and option 1 picks from the album. Both pass the resulting path to
     * durban, whose outcome is expected back in onActivityResult under the AlbumUtils request
     * code.
     */
    private fun showAvatarPicker(activity: MyMessageActivity, v: View?) {
        val tips: MutableList<String> = ArrayList()
        tips.add(activity.resources.getString(R.string.photograph))
        tips.add(activity.resources.getString(R.string.select_form_album))
        CallTipDialog(context!!, tips, object : CallTipDialog.OnCallTipClickListener {
            override fun onTipSelected(dialog: Dialog, which: Int) {
                if (which == 0) {
                    AlbumUtils.getInstance(context as Activity).camera(object :
                        AlbumUtils.OnResult {
                        override fun result(requestCode: Int, result: String) {
                            AlbumUtils.getInstance(context as Activity).durban(
                                context as Activity?, result
                            )
                        }
                    })
                } else if (which == 1) {
                    AlbumUtils.getInstance(context as Activity).image(object :
                        AlbumUtils.OnResult {
                        override fun result(requestCode: Int, result: String) {
                            AlbumUtils.getInstance(context as Activity)
                                .durban(context as Activity?, result)
                        }
                    })
                }
            }
        }).show()
    }

}
