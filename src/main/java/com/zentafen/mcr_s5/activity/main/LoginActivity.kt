/*
 * Drives the login screen: initView sets up SDKs and a device label, initListener restores saved
 * credentials and the filing link, and initData wires the account suggestion list and the buttons.
 * A login tap runs validateInput and ensures a push alias, then login() chains to fetchUserInfo(),
 * which saves the token, user fields and config switches through preferencesUtils. Without a group
 * image, fetchUserInfo starts initApi() and fetchDistricts(). The district worker thread then
 * posts to handler, which picks the next screen from groupType. The fields groupType, dqrNumber
 * and content carry values from the network callbacks to that final navigation.
 */
package com.zentafen.mcr_s5.activity.main

import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import cn.jiguang.api.utils.JCollectionAuth
import cn.jpush.android.api.JPushInterface

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.zentafen.mcr_s5.Applacations
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.binding.LoginBinding
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.bean.CityBean
import com.zentafen.mcr_s5.bean.Datadict
import com.zentafen.mcr_s5.bean.NewLoginUserBean
import com.zentafen.mcr_s5.bean.ProvinceBean
import com.zentafen.mcr_s5.bean.ProvinceCityBean
import com.zentafen.mcr_s5.bean.SettingAboutBean
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.custom.ButtonDialog
import com.zentafen.mcr_s5.utils.CalendarUtils
import com.zentafen.mcr_s5.utils.JsonUtils
import com.zentafen.mcr_s5.utils.imageloader.MediaLoader
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.smtt.sdk.QbSdk
import com.yanzhenjie.album.Album
import com.yanzhenjie.album.AlbumConfig

import okhttp3.MediaType
import okhttp3.RequestBody

import org.json.JSONObject

import java.util.Locale
import java.util.UUID

class LoginActivity : BaseActivity<LoginBinding?>() {
    //账号列表适配器
    private var accountAdapter: AccountAdapter? = null

    //列表数据
    private var accountList: MutableList<String>? = null

    //是否集团版
    private var groupType: String? = null

    //到期提醒次数
    private var dqrNumber: String? = null

    //到期提醒内容 传递到主页
    private var content: String? = null

    /**
     * Runs on the main looper and is reached only by the message posted at the end of
     * fetchDistricts' worker thread. It reads groupType, which fetchUserInfo sets before starting
     * fetchDistricts. Example: the ..._0001 code opens MainActivity with the expiry extras, while
     * the ..._0000 code, any other value or null opens GroupStatementsActivity.
     */
    private val handler: Handler = Handler(Looper.getMainLooper()) {
        //是否集团
        if (groupType == "U03100_C_ISGROUP_0001") {
            // Only this branch forwards the expiry values, which are null unless login() saw a
            // dqrnumber below 15.
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra("content", content)
            intent.putExtra("dqrnumber", dqrNumber)
            startActivity(intent)
        } else if (groupType == "U03100_C_ISGROUP_0000") {
            startActivity(
                Intent(
                    context,
                    GroupStatementsActivity::class.java
                )
            )
        } else {
            startActivity(
                Intent(
                    context,
                    GroupStatementsActivity::class.java
                )
            )
        }
        // Closes the progress helper opened by fetchDistricts, then finishes so the login screen
        // is not left on the back stack.
        helper?.dismiss()
        finish()
        // Returning false from the callback lets the Handler also run its own handleMessage.
        false
    }

    override fun initView() {
        // 设置状态栏颜色
        applyStatusBarColor(getResources().getColor(R.color.background, null))
        //取消 swipe back
        setSwipeBackEnable(false)
        // Grants consent to the push SDK's collection here, before the login handler calls
        // setAlias.
        JCollectionAuth.setAuth(context, true)
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", true)
        // Options for QbSdk.initTbsSettings below; both keys are set to true.
        val map = HashMap<String, Any>()
        map["use_speedy_classloader"] = true
        map["use_dexloader_service"] = true
        //x5内核初始化接口
        QbSdk.initTbsSettings(map)

        // appKey starts as Build.BRAND and falls back to Build.MANUFACTURER when the brand is
        // empty; the when block below may then rewrite it.
        Applacations.appKey = Build.BRAND
        if (TextUtils.isEmpty(Applacations.appKey)) {
            Applacations.appKey = Build.MANUFACTURER
        }
        //相册
        val builder: AlbumConfig.Builder = AlbumConfig.newBuilder(this) //自定义图片加载loader

        // Later Album pickers use this global configuration, with MediaLoader loading their
        // images.
        builder.setAlbumLoader(MediaLoader())
        Album.initialize(builder.build())
        // Matching is on the lowercased value, so a brand in any letter case finds its entry. Two
        // pairs of brand names share one label each, unlisted brands keep the raw Build value, and
        // a null appKey falls to else.
        when (Applacations.appKey?.lowercase(Locale.getDefault())) {
            "vivo" -> Applacations.appKey = "VIVO"
            "oppo" -> Applacations.appKey = "OPPO"
            "huawei", "honor" -> Applacations.appKey = "华为"
            "xiaomi", "redmi" -> Applacations.appKey = "小米"
            "meizu" -> Applacations.appKey = "魅族"
            "oneplus" -> Applacations.appKey = "一加"
            "samsung" -> Applacations.appKey = "三星"
            else -> {}
        }
    }

    /**
     * 显示账号列表
     */
    fun initAuthApi() {
        //适配器绑定数据
        binding?.listAccount?.layoutManager = LinearLayoutManager(context)
        // The list is made visible only when the filtered accountList has entries; an empty result
        // leaves the visibility unchanged, so an already visible list stays shown.
        if (!accountList.isNullOrEmpty()) {
            binding?.listAccount?.visibility = View.VISIBLE
        }
        // A new layout manager and adapter are built on every call, and both filter paths in
        // initData call this after refiltering.
        accountAdapter = AccountAdapter(R.layout.layout_account_fab, accountList)
        // Only these two child views report clicks to the listener below.
        accountAdapter?.addChildClickViewIds(R.id.remove_layout, R.id.tv_account)
        binding?.listAccount?.adapter = accountAdapter
        // remove_layout deletes by position from the shown list and by value from the stored
        // 'accountList'. tv_account copies the name into the username field, clears the password
        // and hides the list. Example: stored [user01, user02, admin] filtered by 'user' shows
        // [user01, user02]; removing position 1 drops user02 from both lists.
        accountAdapter?.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.remove_layout) {
                //删除账号
                val removed = accountList!!.removeAt(position)
                // The stored list is reloaded because accountList may be a filtered subset, and a
                // missing list falls back to empty.
                val stored = preferencesUtils?.getList("accountList")?.toMutableList() ?: mutableListOf()
                stored.remove(removed)
                preferencesUtils?.putString("accountList", stored)
                adapter.notifyDataSetChanged()
            } else if (view.id == R.id.tv_account) {
                binding?.listAccount?.visibility = View.GONE
                // position indexes the filtered accountList, the same list the adapter shows.
                binding?.edUserName?.setText(accountList!![position])
                binding?.edPassword?.setText("")
            }
        }
    }

    override fun initData() {
        // Tapping the field reloads saved accounts and keeps those that contain the trimmed typed
        // text, and an empty field keeps them all. Example: typed ' ad ' keeps 'admin' and drops
        // 'user01'; typed ' ' trims to empty, so every entry matches.
        binding?.edUserName?.setOnClickListener { v: View? ->
            //取缓存
            accountList = preferencesUtils?.getList("accountList")
            // The iterator lets entries be removed while the list is walked. getList must return a
            // non-null list here.
            val it = accountList!!.iterator()
            while (it.hasNext()) {
                val str = it.next()
                if (binding?.edUserName?.text.toString().isNotEmpty()) if (!str.contains(
                        binding?.edUserName?.text.toString().trim())
                ) it.remove()
            }
            initAuthApi()
        }
        // Typing refilters only while the list is already visible and an adapter exists, so text
        // changes never open the list. The field's click handler does that.
        binding?.edUserName?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (binding?.listAccount?.visibility == View.VISIBLE) {
                    if (accountAdapter != null) {
                        //取缓存
                        accountList = preferencesUtils?.getList("accountList")
                        val it = accountList!!.iterator()
                        while (it.hasNext()) {
                            val str = it.next()
                            if (binding?.edUserName?.text.toString()
                                    .isNotEmpty() && !str.contains(
                                    binding?.edUserName?.text.toString().trim())
                            ) it.remove()
                        }
                        initAuthApi()
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
        // Losing focus only hides the suggestions, and accountList keeps its current contents.
        binding?.edUserName?.setOnFocusChangeListener { v: View?, hasFocus: Boolean ->
            if (!hasFocus) {
                binding?.listAccount?.visibility = View.GONE
            }
        }
        /**
         * 登录
         */
        binding?.btnLogin?.setOnClickListener { view: View? ->
            if (validateInput()) {
                // validateInput returns true when a field is empty, so login stops here after its
                // toast.
                return@setOnClickListener
            }
            // When 'deviceNew' is empty, a push alias comes from 'deviceIdNew'. That value is
            // generated once as a random UUID with its dashes removed, so 36 characters become 32
            // hex digits, and later taps reuse it.
            if (TextUtils.isEmpty(preferencesUtils?.getString("deviceNew", ""))) {
                if (TextUtils.isEmpty(preferencesUtils?.getString("deviceIdNew", ""))) {
                    preferencesUtils?.putString("deviceIdNew", generateUuid().replace("-", ""))
                }
                // Sequence number 0 goes with the alias, and this call repeats on every login tap
                // while 'deviceNew' stays empty.
                JPushInterface.setAlias(context, 0, preferencesUtils?.getString("deviceIdNew"))
            }
            login()
        }
        /**
         * 跳转注册界面
         */
        binding?.btnRegister?.setOnClickListener { view: View? ->
            startActivity(
                Intent(
                    context,
                    RegisterActivity::class.java
                )
            )
        }
        /**
         * 跳转忘记密码界面
         */
        binding?.btnForget?.setOnClickListener { view: View? ->
            val intent = Intent(
                context,
                ForgetActivity::class.java
            )
            // Prefills the reset screen with whatever is typed, which may be empty.
            intent.putExtra("name", binding?.edUserName?.text.toString())
            startActivity(intent)
        }
    }

    /**
     * Restores the username and password that fetchUserInfo saves as 'accountName' and 'PassWord'
     * after a successful login.
     */
    override fun initListener() {
        binding?.edUserName?.setText(preferencesUtils?.getString("accountName"))
        binding?.edPassword?.setText(preferencesUtils?.getString("PassWord"))
        val parentView: ViewGroup = findViewById(android.R.id.content)
        // Drops the last child of the window's content container before the filing text is styled.
        parentView.removeViewAt(parentView.childCount - 1)
        // filingsText must exist, and its whole text becomes one link.
        applyBeianLink(binding?.filingsText!!)
    }

    override fun createBinding(): LoginBinding {
        return LoginBinding.inflate(layoutInflater)
    }

    /**
     * Shows the progress helper, then posts username, password, appType '1' and the dash-stripped
     * 'DeviceId' as JSON. The callback dismisses the helper first, then either moves on to
     * fetchUserInfo or handles the failure.
     */
    private fun login() {
        helper?.show(context!!)
        val jsonParams: MutableMap<String, String?> = HashMap()
        jsonParams["password"] = binding?.edPassword?.text.toString()
        jsonParams["username"] = binding?.edUserName?.text.toString()
        jsonParams["appType"] = "1"
        // Dashes are stripped as for the push alias id, and a missing 'DeviceId' leaves null here.
        jsonParams["imei"] = preferencesUtils?.getString("DeviceId")?.replace("-", "")
        val body: RequestBody = RequestBody.create(
            MediaType.parse("application/json"),
            Gson().toJson(jsonParams)
        )
        Gson().toJson(jsonParams)
        ApiRequestManager.getInstance().postRequest(
            apiService, "http://203.0.113.10:70/prod-api/api/system/login", body,
            ResponseObserver(
                context!!,
                object : ResponseObserver.ResponseListener {
                    override fun onResponse(response: JSONObject, success: Boolean) {
                        helper?.dismiss()
                        if (success) {
                            // The token is stored under 'fchToken' before fetchUserInfo is called,
                            // so it is already saved when that request starts.
                            if (preferencesUtils != null) //缓存Token值，则再次访问需要携带token。
                                preferencesUtils?.putString("fchToken", response.getString("token"))

                            //中间部分是否到期
                            if (!TextUtils.isEmpty(response.getString("dqrnumber"))) {
                                // Expiry details are kept only below 15. A dqrnumber of '14'
                                // stores dqrNumber and content for the next screen, '15' or more
                                // leaves both null, and an empty value is skipped by the check
                                // above.
                                if (response.getString("dqrnumber").toInt() < 15) {
                                    dqrNumber = response.getString("dqrnumber")
                                    content = response.getString("content")
                                }
                            }
                            // fetchUserInfo opens its own progress helper, since the one from
                            // login was just dismissed.
                            fetchUserInfo()
                        } else if (5021 == response.getInt("code")) {
                            // Code 5021 shows the server's msg in a ButtonDialog whose listener
                            // only dismisses it; other failure codes get no dialog here.
                            val dialog = ButtonDialog(
                                context!!,
                                response.getString("msg"),
                                ConfirmDismissListener()
                            )
                            dialog.setButtonVisibility(true, false)
                            dialog.show()
                        }
                    }
                })
        )
    }

    /**
     * Loads the user and config, saves them, updates the saved account history, then either starts
     * the dictionary and district loads or leaves for the group image screen.
     */
    private fun fetchUserInfo() {
        helper?.show(context!!)
        //用户信息
        ApiRequestManager.getInstance().getRequest(
            authApiService,
            "http://203.0.113.10:70/prod-api/api/system/getInfo",
            ResponseObserver(
                context!!,
                object : ResponseObserver.ResponseListener {
                    override fun onResponse(response: JSONObject, success: Boolean) {
                        helper?.dismiss()
                        if (success) {
                            run {
                                //用户表
                                val userBean =
                                    JsonUtils.fromJsonObject(
                                        response.getString("user"),
                                        NewLoginUserBean::class.java
                                    )
                                // All user fields gather in this one map, which is written with a
                                // single putString after the config values are added.
                                val userData: MutableMap<String, String?> = HashMap()
                                userData["FirstLogin"] = "true"
                                userData["UserId"] = userBean.u031Id
                                userData["UserId_u051"] = userBean.u051Id
                                userData["C_NAME"] = userBean.nickName
                                userData["C_MOBILENUMBER"] = userBean.phonenumber
                                userData["C_EMAILADDRESS"] = userBean.email
                                // The typed credentials are saved here so initListener can refill
                                // them on the next start.
                                userData["accountName"] = binding?.edUserName?.text.toString()
                                userData["PassWord"] = binding?.edPassword?.text.toString()
                                userData["C_HEADIMGURL"] = userBean.avatar //头像
                                userData["C_ISGROUP"] = userBean.groupType
                                userData["C_GRPCODE"] = userBean.C_GRPCODE
                                userData["C_ORGCODE"] = userBean.C_ORGCODE
                                userData["C_LOCCODE"] = userBean.C_LOCCODE
                                userData["C_LOCNAME"] = userBean.C_LOCNAME
                                userData["dzqPhone"] = userBean.dzqPhone
                                userData["C_APPTYPE_DD_ID"] = userBean.C_APPTYPE_DD_ID
                                // AppCode and StoreCode hold the arrays as JSON text, not as
                                // parsed lists.
                                userData["AppCode"] =
                                    response.getJSONArray("appcode").toString()
                                userData["StoreCode"] =
                                    response.getJSONArray("storecode").toString()
                                //用户表配置开关
                                val configData =
                                    JsonUtils.fromJsonObject(
                                        response.getJSONObject("configData").toString(),
                                        SettingAboutBean::class.java
                                    )
                                // C_KHPX comes from configData but is saved with the user map
                                // rather than as a separate preference.
                                userData["C_KHPX"] = configData.C_KHPX
                                //配置开关存储
                                preferencesUtils?.putString("app_base", configData.app_base)
                                preferencesUtils?.putString("app_report", configData.app_report)
                                preferencesUtils?.putString("app_mzg", configData.app_mzg)
                                preferencesUtils?.putString("app_mjk", configData.app_mjk)
                                preferencesUtils?.putString("app_jp", configData.app_jp)
                                preferencesUtils?.putString(
                                    "app_default",
                                    configData.app_default
                                )
                                // Map-valued switches are saved with putMap; the others are saved
                                // as strings or booleans under their field names.
                                preferencesUtils?.putMap(
                                    "btListMapRb",
                                    configData.btListMapRb
                                )
                                preferencesUtils?.putMap(
                                    "btListMapKh",
                                    configData.btListMapKh
                                )
                                preferencesUtils?.putMap("s013Config", configData.s013Config)
                                preferencesUtils?.putString("cpsrList", configData.cpsrList)
                                preferencesUtils?.putString("btListDd", configData.btListDd)
                                preferencesUtils?.putString(
                                    "ddxxkfxzseList",
                                    configData.ddxxkfxzseList
                                )
                                preferencesUtils?.putString("sybbxsszList", configData.sybbxsszList)
                                preferencesUtils?.putString("requiredCode", configData.requiredCode)
                                preferencesUtils?.putString(
                                    "IS_TELEPHONEPRIVACY",
                                    configData.IS_TELEPHONEPRIVACY
                                )
                                preferencesUtils?.putBoolean("IS_RWPB", configData.IS_RWPB)
                                preferencesUtils?.putBoolean("IS_KHXQDZ", configData.IS_KHXQDZ)
                                preferencesUtils?.putBoolean(
                                    "IS_JSRSFKFXZ",
                                    configData.IS_JSRSFKFXZ
                                )
                                // Role ids and names from configData join the user map and are
                                // saved with it.
                                userData["C_DESIGNER_ROLEID"] = configData.C_DESIGNER_ROLEID
                                userData["C_DESIGNER_ROLENAME"] = configData.C_DESIGNER_ROLENAME
                                userData["C_BILLINGID"] = configData.C_BILLINGID
                                userData["C_BILLINGNAME"] = configData.C_BILLINGNAME
                                userData["C_WLCCRY_ROLEID"] = configData.C_WLCCRY_ROLEID
                                userData["C_WLCCRY_ROLENAME"] = configData.C_WLCCRY_ROLENAME
                                userData["C_AZRY_ROLEID"] = configData.C_AZRY_ROLEID
                                userData["C_AZRY_ROLENAME"] = configData.C_AZRY_ROLENAME
                                userData["ruiwei_phoneNo"] = configData.ruiwei_phoneNo
                                userData["ruiwei_password"] = configData.ruiwei_password
                                preferencesUtils?.putBoolean(
                                    "setThPush",
                                    configData.setThPush
                                ) //false：关闭，true：打开。
                                // Everything in userData, including FirstLogin 'true', is written
                                // here in one call.
                                preferencesUtils?.putString(userData)

                                preferencesUtils?.putString(
                                    "D_LASTUPDATE_TIME",
                                    CalendarUtils.getTodayAllDate()
                                )
                                // The stored account history is reloaded, and getList must return
                                // a list here. Example: with 12 entries the one at index 10 is
                                // dropped, leaving 11, and the typed name is appended only if it
                                // is not already present.
                                val list: MutableList<String> =
                                    preferencesUtils?.getList("accountList")?.toMutableList()!!
                                if (list.size > 10) {
                                    list.remove(list[10])
                                }
                                if (list.indexOf(binding?.edUserName?.text.toString()) == -1) list.add(
                                    binding?.edUserName?.text.toString()
                                )
                                // Written under the same 'accountList' key that getList reads for
                                // the suggestions.
                                preferencesUtils?.putEnyString("accountList", list)
                                // Set before fetchDistricts starts, so handler sees the value when
                                // the worker thread posts.
                                groupType = userBean.groupType

                                //无集团图片时加载字典和省市区
                                if (TextUtils.isEmpty(configData.groupImage)) {
                                    // Both requests run at once, and navigation waits only for the
                                    // districts thread, not for the dictionary save.
                                    initApi()
                                    fetchDistricts()
                                } else {
                                    //有集团图片，跳转到集团图片页
                                    val intent = Intent(
                                        context,
                                        GroupImageActivity::class.java
                                    )
                                    // This path finishes without loading the dictionary or
                                    // districts and passes the expiry extras to
                                    // GroupImageActivity.
                                    intent.putExtra("imgStr", configData.groupImage)
                                    intent.putExtra("content", content)
                                    intent.putExtra("dqrnumber", dqrNumber)
                                    startActivity(intent)
                                    finish()
                                }
                            }
                        }
                    }
                })
        )
    }

    /**
     * Replaces the local dictionary table. All Datadict rows are deleted, then the parsed list is
     * inserted with one createAll call, and a failed response leaves the old rows.
     */
    private fun initApi() {
        //常量
        ApiRequestManager.getInstance().getRequest(
            authApiService,
            "http://203.0.113.10:70/prod-api/api/system/getDict",
            ResponseObserver(
                context!!,
                object : ResponseObserver.ResponseListener {
                    override fun onResponse(response: JSONObject, success: Boolean) {
                        if (success) {
                            //取数据
                            datadictDao!!.deleteAll()
                            //解析
                            val dictBeans = JsonUtils.fromJsonList(
                                response.getString("data"),
                                Datadict::class.java
                            )
                            datadictDao!!.createAll(dictBeans)
                        }
                    }
                })
        )
    }

    /**
     * The progress helper shown here is dismissed by handler after the worker thread finishes.
     */
    private fun fetchDistricts() {
        helper?.show(context!!)
        //省市区
        ApiRequestManager.getInstance().getRequest(
            apiService,
            "http://203.0.113.10:70/prod-api/api/masterdata/districts/getTreeList?type=2",
            ResponseObserver(
                context!!,
                object : ResponseObserver.ResponseListener {
                    override fun onResponse(response: JSONObject, success: Boolean) {
                        if (success) {
                            //取数据
                            provinceDao?.deleteAll()
                            // Both tables are cleared before parsing, so each successful load
                            // starts from empty tables.
                            cityDao?.deleteAll()
                            //解析
                            val districtsBeans = JsonUtils.fromJsonList(
                                response.getString("data"),
                                ProvinceCityBean::class.java
                            )
                            //省市区都存上
                            Thread {
                                // Each top-level entry becomes one ProvinceBean, and each child
                                // becomes a CityBean whose provinceId is the parent's value.
                                // Example: a province with value '11' and three children gives one
                                // province row and three city rows with provinceId '11'.
                                for (i in districtsBeans.indices) {
                                    //省份存储
                                    val provinceBean = ProvinceBean()
                                    provinceBean.value = districtsBeans[i].value
                                    provinceBean.label = districtsBeans[i].label
                                    provinceDao?.create(provinceBean)
                                    //城市存储
                                    if (districtsBeans[i].children != null) {
                                        // An entry with null children gets a province row only.
                                        for (j in districtsBeans[i].children.indices) {
                                            val cityBean = CityBean()
                                            cityBean.provinceId = districtsBeans[i].value
                                            cityBean.value =
                                                districtsBeans[i].children[j].value
                                            cityBean.label = districtsBeans[i].children[j].label
                                            cityDao?.create(cityBean)
                                        }
                                    }
                                }
                                // Posting through the main-looper handler moves navigation off
                                // this worker thread; what is set to 1 but never read.
                                val msg = Message()
                                msg.what = 1
                                handler.sendMessage(msg)
                            }.start()
                        }
                    }
                })
        )
    }

    //校验参数
    private fun validateInput(): Boolean {
        // The username is checked first, so with both fields empty only its toast appears. A true
        // result means the input is rejected.
        if (binding?.edUserName?.text?.length == 0) {
            toastUtils?.show(context!!, "用户名不能为空!")
            return true
        }
        // A password made only of spaces has non-zero length and passes.
        if (binding?.edPassword?.text?.length == 0) {
            toastUtils?.show(context!!, "密码不能为空!")
            return true
        }
        return false
    }

    /**
     * 列表适配器
     */
    class AccountAdapter(layoutResId: Int, data: MutableList<String>?) :
        BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data), LoadMoreModule {
        /**
         * Each row shows the account string in tv_account, the same view whose click fills the
         * username field.
         */
        override fun convert(holder: BaseViewHolder, item: String) {
            holder.setText(R.id.tv_account, item)
        }
    }

    /**
     * Returns the standard 36-character UUID with dashes, and the login click handler strips them
     * before saving.
     */
    private fun generateUuid(): String {
        val uuid = UUID.randomUUID().toString()
        "----->UUID" + uuid
        return uuid
    }

    /**
     * Colors the whole text and makes all of it one clickable link, which opens in
     * GeneralWebActivity.
     */
    private fun applyBeianLink(textView: TextView?) {
        val textStr = textView?.text.toString()
        val spannableString = SpannableString(textStr)
        val colorSpan = ForegroundColorSpan(
            context!!.resources.getColor(R.color.highlighted, null)
        )
        // Both spans cover 0 to length; SPAN_INCLUSIVE_EXCLUSIVE matters only if text is later
        // inserted at the span edges.
        spannableString.setSpan(colorSpan, 0, spannableString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(LinkSpan("https://beian.miit.gov.cn"), 0, spannableString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        // LinkMovementMethod routes touches to ClickableSpan.onClick; without it the link would
        // not react.
        textView?.setMovementMethod(LinkMovementMethod.getInstance())
        textView?.setText(spannableString)
    }

    /**
     * Opens the given url in GeneralWebActivity, passing it as the 'web_general_url' extra.
     */
    private inner class LinkSpan(private val url: String) : ClickableSpan() {
        override fun onClick(widget: View) {
            val intent = Intent(context, GeneralWebActivity::class.java)
            intent.putExtra("web_general_url", url)
            startActivity(intent)
        }

        /**
         * Not calling super stops ClickableSpan from applying the link color, so the
         * ForegroundColorSpan color stays and only the underline is added.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = true
        }
    }
}
