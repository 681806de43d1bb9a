/*
 * Base fragment that, in onCreateView, sets up shared helpers, database access, a Retrofit
 * ApiService and the subclass's view binding, then runs the subclass hooks initView, initListener
 * and initData in that order. Subclasses supply the binding through createBinding or
 * getViewBinding. They use the protected helpers for permission-gated navigation, phone calls with
 * optional call logging, and CRM posts through ApiRequestManager whose replies are ignored.
 * onActivityResult routes album picks back through AlbumUtils. Most members rely on the context
 * cached in onCreateView, so they must not run before the view is created.
 */
package com.zentafen.mcr_s5.base

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.google.gson.Gson
import com.zentafen.mcr_s5.Applacations
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.bean.CallLogBean
import com.zentafen.mcr_s5.bean.CityBean
import com.zentafen.mcr_s5.bean.Datadict
import com.zentafen.mcr_s5.bean.ProvinceBean
import com.zentafen.mcr_s5.custom.LoadingDialog
import com.zentafen.mcr_s5.custom.ToastHelper
import com.zentafen.mcr_s5.db.BaseDao
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ApiService
import com.zentafen.mcr_s5.network.OkHttpClientProvider
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.network.ResponseObserver.ResponseListener
import com.zentafen.mcr_s5.network.SimpleHttpClientProvider
import com.zentafen.mcr_s5.utils.AlbumUtils
import com.zentafen.mcr_s5.utils.GetPathFromUri
import com.zentafen.mcr_s5.utils.Permission
import com.zentafen.mcr_s5.utils.SharedPreferencesUtils
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.HashMap

/**
 * 封装Fragment基类
 */
abstract class BaseFragment<T : ViewBinding?> : Fragment() {

    /**
     * These helpers are assigned in onCreateView and stay null until then.
     */
    protected var sharedPreferences: SharedPreferencesUtils? = null
    protected var toastUtils: ToastHelper? = null
    private var activity: Activity? = null

    /**
     * Cached from getContext in onCreateView and read with !! by most helpers, so calling them
     * before the view exists throws a NullPointerException.
     */
    private var context: Context? = null
    /**
     * Assigned only inside this class by onCreateView; the JvmName keeps the property getter from
     * clashing on the JVM with the getBinding function below, which returns the same value.
     */
    protected var binding: T? = null
        @JvmName("binding") get
        private set
    protected var loadingDialog: LoadingDialog? = null
    protected var datadictDao: BaseDao? = null
    private var callLogDao: BaseDao? = null
    protected var permission: Permission? = null
    /**
     * Read once from the C_LOCCODE preference when the view is created, so a later preference
     * change is seen only after the view is recreated.
     */
    protected var locCode: String? = null
    protected var apiService: ApiService? = null


    private fun initBasicApiService() {
        // 创建 Retrofit 实例并设置基础 URL
        val retrofit = Retrofit.Builder().run {
            apply {
                baseUrl("http://203.0.113.10:70/prod-api/")
                addConverterFactory(GsonConverterFactory.create())
                addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                client(SimpleHttpClientProvider.getClient()) // 设置自定义的 OkHttpClient
            }
            build()
        }

        // 使用 Retrofit 实例创建 ApiService 实例
        val apiService = retrofit.create(ApiService::class.java)
    }

    /**
     * Builds the ApiService used by pushCrmRecord and addCrmRecord; it dereferences the cached
     * context, so it must run after onCreateView has assigned it.
     */
    fun initApiService() {
        // 创建 Retrofit 实例并设置基础 URL
        val retrofit = Retrofit.Builder().run {
            apply {
                baseUrl("http://203.0.113.10:70/prod-api/")
                addConverterFactory(GsonConverterFactory.create())
                addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                client(OkHttpClientProvider.getClient(context!!)) // 设置自定义的 OkHttpClient
            }
            build()
        }

        // 使用 Retrofit 实例创建 ApiService 实例
        apiService = retrofit.create(ApiService::class.java)
    }

    /**
     * Returns the cached field, so it is null before onCreateView; mContext instead throws when
     * the fragment is not attached.
     */
    val context3: Context?
        get() = context

    // 子类沿用的别名
    val mContext: Context get() = requireContext()
    fun getBinding(): T? = binding


    /**
     * 创建Binding对象
     */
    // 子类以其中一个名字创建 Binding
    protected open fun createBinding(): T? = null
    /**
     * onCreateView tries createBinding first and falls back to this one; if both return null the
     * fragment has no root view.
     */
    protected open fun getViewBinding(): T? = null

    // 子类在销毁视图时清理自己缓存的 View
    protected open fun clearViewCache() {}

    /**
     * 初始化View
     */
    protected abstract fun initView()

    /**
     * 初始化Listener
     */
    protected abstract fun initListener()

    /**
     * 初始化Data
     */
    protected abstract fun initData()

    /**
     * 初始化方法
     */
    protected open fun initAll() {
        // Called from onCreateView after binding and apiService are set, so all three hooks can
        // use them.
        initView()
        initListener()
        initData()
    }

    /**
     * 懒加载
     */
    open fun onLazyLoad() {}

    /**
     * The order matters: context must be cached before the DAOs, Permission and initApiService use
     * it, and binding must exist before initAll runs.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        context = getContext()
        activity = getActivity()
        sharedPreferences = SharedPreferencesUtils.getInstance(context!!)
        toastUtils = ToastHelper.getInstance()
        loadingDialog = LoadingDialog()
        datadictDao = BaseDao(context!!, Datadict::class.java)
        BaseDao(context!!, ProvinceBean::class.java)
        BaseDao(context!!, CityBean::class.java)
        callLogDao = BaseDao(context!!, CallLogBean::class.java)
        // When both factories return a binding, the one from createBinding is used.
        binding = createBinding() ?: getViewBinding()
        permission = Permission(context!!)
        locCode = sharedPreferences?.getString("C_LOCCODE")
        initApiService()
        initBasicApiService()
        initAll()
        // A null binding makes this return null, which leaves the fragment without a view.
        return binding?.getRoot()
    }

    /**
     * An empty or null phone number shows a toast and sends nothing; otherwise the four values are
     * posted as a JSON object, and PushResponseCallback discards the reply.
     */
    protected fun pushCrmRecord(objectId: String?, objePhone: String?, objectName: String?, objectType: String?) {
        if (TextUtils.isEmpty(objePhone)) {
            toastUtils?.show(context!!, "暂无手机号码!")
            return
        }
        val params = HashMap<String, String?>()
        params["C_OBJECT_ID"] = objectId
        params["C_CALL_PHONE"] = objePhone
        params["C_NAME"] = objectName
        params["C_OBJECTTYPE_DD_ID"] = objectType


        // 创建请求体
        val requestBody = RequestBody.create(MediaType.parse("application/json"), Gson().toJson(params))

        // 使用 ApiRequestManager 发起请求
        ApiRequestManager.getInstance().postRequest(
            apiService,
            "http://203.0.113.10:70/prod-api/api/crm/a831/push",
            requestBody,
            ResponseObserver(context!!, PushResponseCallback())
        )
    }

    // 不处理响应结果的回调
    private class PushResponseCallback : ResponseListener {
        override fun onResponse(jsonResponse: JSONObject, isSuccess: Boolean) {
        }
    }

    /**
     * The spinner alternates two colour resources and is offset 24dp from the top, e.g. 72px at
     * density 3.0. Refreshing is switched on at once, so the caller must turn it off when its
     * first load finishes.
     */
    protected open fun setupRefreshLayout(refreshLayout: SwipeRefreshLayout, listener: SwipeRefreshLayout.OnRefreshListener) {
        refreshLayout.setColorSchemeResources(R.color.color_main, R.color.color_progress_main, R.color.color_main, R.color.color_progress_main)
        refreshLayout.setOnRefreshListener(listener)
        val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, resources.displayMetrics).toInt()
        refreshLayout.setProgressViewOffset(false, 0, px)
        refreshLayout.setRefreshing(true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1111 with non-null data is handled. With resultCode 59 the path comes
        // from the "path" extra; otherwise it is resolved from the returned Uri. Either way it is
        // passed to the AlbumUtils result callback along with AlbumUtils' own requestCode.
        if (requestCode == 1111 && data != null) {
            if (resultCode == 59) {
                AlbumUtils.getInstance(context as Activity).getOnResult().result(AlbumUtils.getInstance(context as Activity).requestCode, data.getStringExtra("path")!!)
            } else {
                val uri = data.data
                // A result without a Uri is dropped without notice.
                if (uri != null) {
                    val path = GetPathFromUri().getInstance().getPath(context!!, uri)!!
                    AlbumUtils.getInstance(context as Activity).getOnResult().result(AlbumUtils.getInstance(context as Activity).requestCode, path)
                }
            }
        }
    }

    /**
     * A missing "permissionCode" extra is checked as an empty string; when Permission.check
     * refuses, nothing starts and no message is shown.
     */
    protected open fun startActivityWithPermission(clazz: Class<*>, intent: Intent) {
        var permissionCode = intent.getStringExtra("permissionCode")
        if (permissionCode == null) permissionCode = ""
        if (permission!!.check(permissionCode)) {
            intent.setClass(this.activity!!, clazz)
            startActivity(intent)
        }
    }

    protected open fun startActivityForResultWithPermission(clazz: Class<*>, requestCode: Int, intent: Intent) {
        var permissionCode = intent.getStringExtra("permissionCode")
        if (permissionCode == null) permissionCode = ""
        if (permission!!.check(permissionCode)) {
            intent.setClass(this.activity!!, clazz)
            startActivityForResult(intent, requestCode)
        }
    }

    protected open fun startActivityForResultWithPermissions(clazz: Class<*>, requestCode: Int, vararg permissionCodes: String?) {
        val intent = Intent()
        // The code is attached only when exactly one is given. With zero or several codes the
        // extra is absent, so the check runs on an empty string; for example, passing A and B
        // checks "" rather than either code.
        if (permissionCodes.size == 1) {
            intent.putExtra("permissionCode", permissionCodes[0])
        }
        startActivityForResultWithPermission(clazz, requestCode, intent)
    }

    /**
     * Each failed check, an empty number or CALL_PHONE not granted, shows a toast and returns
     * before dialing.
     */
    protected open fun callPhone(objid: String?, phoneNum: String?, objectName: String?, objectType: String?) {
        if (TextUtils.isEmpty(phoneNum)) {
            toastUtils?.show(context!!, "暂无手机号！")
            return
        }
        if (ContextCompat.checkSelfPermission(context!!, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            toastUtils?.show(context!!, context!!.getString(R.string.nopermission))
            return
        }
        // When the setThPush preference is true, the callee is kept in the static Applacations
        // fields and a CallLogBean is stored with nulls saved as empty strings.
        if (sharedPreferences?.getBoolean("setThPush") == true) {
            Applacations.callObjectId = objid
            Applacations.callObjectName = objectName
            Applacations.callObjectType = objectType
            val logBean = CallLogBean()
            logBean.objectId = objid ?: ""
            logBean.objectPhone = phoneNum ?: ""
            logBean.objectName = objectName ?: ""
            logBean.objectType = objectType ?: ""
            callLogDao?.create(logBean)
        }
        val intent = Intent(Intent.ACTION_CALL, Uri.parse("tel:$phoneNum"))
        // Request code 16 is not handled by onActivityResult in this class.
        startActivityForResult(intent, 16)
    }

    /**
     * Unlike pushCrmRecord, this does no input check, and AddResponseCallback ignores the reply.
     */
    protected fun addCrmRecord(ddId: String?, userId: String?, objId: String?) {
        val params = HashMap<String, String?>()
        params["C_TYPE_DD_ID"] = ddId
        params["C_A41500_C_ID"] = userId
        params["C_OBJECTID"] = objId


        // 创建请求体
        val requestBody = RequestBody.create(MediaType.parse("application/json"), Gson().toJson(params))

        // 使用 ApiRequestManager 发起请求
        ApiRequestManager.getInstance().postRequest(
            apiService,
            "http://203.0.113.10:70/prod-api/api/crm/a839/add",
            requestBody,
            ResponseObserver(context!!, AddResponseCallback())
        )
    }

    // 不处理响应结果的回调
    private class AddResponseCallback : ResponseListener {
        override fun onResponse(jsonResponse: JSONObject, isSuccess: Boolean) {
        }
    }
}
