/*
 * Runs a full-screen image screen while it refreshes local tables, then moves on to the next
 * screen. It shows the image from the "imgStr" extra and starts two requests: one refills the
 * dictionary table, and the other refills the province and city tables. Once the region rows are
 * written on a background thread, a message to the main-thread handler starts a 3000 ms timer.
 * When the timer fires, the screen opens GroupStatementsActivity or MainActivity based on the
 * stored C_ISGROUP value and then finishes. Only the region request leads to navigation; the
 * dictionary request does not hold it up.
 */
package com.zentafen.mcr_s5.activity.main

import com.zentafen.mcr_s5.R
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.binding.GroupImageBinding
import com.zentafen.mcr_s5.bean.CityBean
import com.zentafen.mcr_s5.bean.Datadict
import com.zentafen.mcr_s5.bean.ProvinceBean
import com.zentafen.mcr_s5.bean.ProvinceCityBean
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.network.ResponseObserver.ResponseListener
import com.zentafen.mcr_s5.utils.JsonUtils
import com.zentafen.mcr_s5.utils.Tools
import com.zentafen.mcr_s5.utils.Tools.Companion.TimeCallBack
import org.json.JSONObject

class GroupImageActivity : BaseActivity<GroupImageBinding>() {

    private var imageUrl: String? = null
    private var contentText: String? = null
    private var dqrNumber: String? = null
    private var isGroup: String? = null
    override fun createBinding(): GroupImageBinding {
        // requestWindowFeature has effect only before setContentView, so the window is changed
        // here ahead of inflation.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        return GroupImageBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // Sets the status bar to transparent so that the full-screen image reaches the top edge.
        applyStatusBarColor(resources.getColor(R.color.transparent, null))
    }

    override fun initListener() {
        imageUrl = intent.getStringExtra("imgStr")
        // content and dqrnumber are not used on this screen; they are only passed on to
        // MainActivity.
        contentText = intent.getStringExtra("content")
        dqrNumber = intent.getStringExtra("dqrnumber")
        // isGroup is read once here, and the handler uses it later to choose the next screen.
        isGroup = getPreferencesUtils()?.getString("C_ISGROUP")
        // Glide shows the placeholder while it loads imageUrl, then fills groupImage with a
        // center-cropped image.
        Glide.with(context!!)
            .load(imageUrl)
            .placeholder(R.mipmap.icon_mine_head_default)
            .apply(RequestOptions.centerCropTransform())
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .into(binding?.groupImage!!)
        // 移除内容区最后一个子视图
        val viewGroup = findViewById<ViewGroup>(android.R.id.content)
        val childIndex: Int = viewGroup.childCount - 1
        // Removes the view that was added to the content frame most recently.
        viewGroup.removeViewAt(childIndex)
        // Both requests start together, and their responses may arrive in either order.
        initAuthApi()
        initApi()
    }

    override fun initData() {

    }

    private fun initAuthApi() {
        ApiRequestManager.getInstance().getRequest(
            authApiService,
            "http://203.0.113.10:70/prod-api/api/system/getDict",
            ResponseObserver(context!!, object : ResponseListener {
                override fun onResponse(jsonObject: JSONObject, isSuccess: Boolean) {
                    if (isSuccess) {
                        // The table is emptied only after a successful response, so a failed
                        // request leaves the old dictionary in place.
                        datadictDao!!.deleteAll()
                        val dataStr = jsonObject.getString("data")
                        val datadictList = JsonUtils.fromJsonList(
                            dataStr,
                            Datadict::class.java
                        )
                        datadictDao!!.createAll(datadictList)
                    }
                }
            })
        )
    }

    private fun initApi() {
        ApiRequestManager.getInstance().getRequest(
            apiService,
            "http://203.0.113.10:70/prod-api/api/masterdata/districts/getTreeList?type=2",
            ResponseObserver(context!!, object : ResponseListener {
                override fun onResponse(jsonObject: JSONObject, isSuccess: Boolean) {
                    if (isSuccess) {
                        // Rows are deleted on the response callback thread, but the new rows are
                        // inserted on the thread started below.
                        provinceDao?.deleteAll()
                        cityDao?.deleteAll()
                        val dataStr = jsonObject.getString("data")
                        val provinceList = JsonUtils.fromJsonList(
                            dataStr,
                            ProvinceCityBean::class.java
                        )
                        // All province and city inserts finish before the message is sent, so
                        // navigation never starts while rows are still being written.
                        Thread {
                            for (i in provinceList.indices) {
                                val provinceBean = ProvinceBean()
                                provinceBean.value = provinceList[i].value
                                provinceBean.label = provinceList[i].label
                                provinceDao?.create(provinceBean)
                                // A province without children gets a province row but no city
                                // rows.
                                if (null != provinceList[i].children) {
                                    for (l in provinceList[i].children.indices) {
                                        val cityBean = CityBean()
                                        // Each city is linked to its province through the
                                        // province's value. A province with value "P" and two
                                        // children gives one province row and two city rows, each
                                        // with provinceId "P".
                                        cityBean.provinceId = provinceList[i].value
                                        cityBean.value = provinceList[i].children[l].value
                                        cityBean.label = provinceList[i].children[l].label
                                        cityDao?.create(cityBean)
                                    }
                                }
                            }
                            val toMainMsg = Message()
                            // The handler never checks msg.what; any message starts the timer.
                            toMainMsg.what = 1
                            handler.sendMessage(toMainMsg)
                        }.start()
                    }
                }
            })
        )
    }

    // 省市数据写入完成后延时跳转
    private val handler = Handler(Looper.getMainLooper()) { msg ->
        Tools.setTimer(context!!, object : TimeCallBack {
            // Runs once the 3000 ms timer set in the handler has elapsed.
            override fun isssucess() {
                // The first code opens GroupStatementsActivity, and the second opens MainActivity
                // with the forwarded extras. Any other value, null included, also opens
                // GroupStatementsActivity.
                if ("U03100_C_ISGROUP_0000" == isGroup) {
                    val intent = Intent(context, GroupStatementsActivity::class.java)
                    startActivity(intent)
                } else if ("U03100_C_ISGROUP_0001" == isGroup) {
                    val intent = Intent(context, MainActivity::class.java)
                    intent.putExtra("content", contentText)
                    intent.putExtra("dqrnumber", dqrNumber)
                    startActivity(intent)
                } else {
                    val intent = Intent(context, GroupStatementsActivity::class.java)
                    startActivity(intent)
                }
                // Finishing removes this screen, so pressing back from the next screen does not
                // return to it.
                finish()
            }
        }, 3000)
        // Returning false marks the message as not handled, so the Handler's own handleMessage
        // also runs.
        false
    }
}
