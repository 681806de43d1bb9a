/*
 * Abstract base for the app's screens: onCreate builds the view binding, the shared helpers
 * (preferences, toast, loading dialog, one BaseDao per local table, a permission checker and two
 * Retrofit ApiService clients), a watermark overlay and the swipe-back gesture, then runs
 * initView, initListener and initData in that order. Most members reach those helpers through
 * context!!, permission!! or the DAO fields, which stay null until onCreate has run, so they must
 * only be called after it. The rest are shared actions started by intents (map navigation, SMS,
 * dialing, adding a contact) and JSON uploads posted through authApiService. Touch dispatch hides
 * the soft keyboard when a tap lands outside the focused EditText.
 */
package com.zentafen.mcr_s5.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.CallLog
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding

import com.google.gson.Gson
import com.zentafen.mcr_s5.Applacations
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.bean.CallLogBean
import com.zentafen.mcr_s5.bean.CityBean
import com.zentafen.mcr_s5.bean.Datadict
import com.zentafen.mcr_s5.bean.ProvinceBean
import com.zentafen.mcr_s5.bean.hotRod.CustomerQuoteBean
import com.zentafen.mcr_s5.bean.hotRod.ShoppingCartBean
import com.zentafen.mcr_s5.custom.LoadingDialog
import com.zentafen.mcr_s5.custom.OptionListDialog
import com.zentafen.mcr_s5.custom.ToastHelper
import com.zentafen.mcr_s5.custom.WatermarkDrawable
import com.zentafen.mcr_s5.db.BaseDao
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ApiService
import com.zentafen.mcr_s5.network.OkHttpClientProvider
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.network.SimpleHttpClientProvider
import com.zentafen.mcr_s5.utils.ActivityManager
import com.zentafen.mcr_s5.utils.AlbumUtils
import com.zentafen.mcr_s5.utils.GetPathFromUri
import com.zentafen.mcr_s5.utils.Permission
import com.zentafen.mcr_s5.utils.SharedPreferencesUtils
import com.zentafen.mcr_s5.utils.ViewUtils
import com.zentafen.mcr_s5.utils.statusbar.StatusBarCompat
import com.zentafen.mcr_s5.utils.swipeback.SwipeBackActivityBase
import com.zentafen.mcr_s5.utils.swipeback.SwipeBackActivityHelper
import com.zentafen.mcr_s5.utils.swipeback.SwipeBackLayout
import com.zentafen.mcr_s5.utils.swipeback.Utils

import okhttp3.MediaType
import okhttp3.RequestBody

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

import java.text.SimpleDateFormat
import java.util.Date

/**
 * T is the subclass's generated binding type; its bound is nullable so the unchecked cast in
 * binding can hand back null instead of failing.
 */
abstract class BaseActivity<T : ViewBinding?> : AppCompatActivity(), SwipeBackActivityBase {
    val tag: String = "BaseActivity"
    /**
     * Assigned once in onCreate from the first binding factory that returns non-null.
     */
    private var viewBinding: T? = null
    @Suppress("UNCHECKED_CAST")
    val binding: T get() = viewBinding as T
    var activityManager: ActivityManager? = null
        private set
    /**
     * Holds this activity once onCreate runs. The JvmName gives the Java getter a different name,
     * because a property getter named getContext would clash with the getContext() function
     * declared below; helper, datadictDao, preferencesUtils, toastUtils and authApiService use
     * JvmName for the same reason.
     */
    var context: Context? = null
        @JvmName("context") get
        private set

    private var swipeBackHelper: SwipeBackActivityHelper? = null
    private var swipeBackLayout: SwipeBackLayout? = null

    // 水印文字
    private val labels: MutableList<String> = ArrayList()

    var helper: LoadingDialog? = null
        @JvmName("helper") get
        private set

    // 各类表，dao封装了各类数据库操作

    var datadictDao: BaseDao? = null
        @JvmName("datadictDao") get
        private set

    var provinceDao: BaseDao? = null
        private set

    var cityDao: BaseDao? = null
        private set

    var shoppingCartDao: BaseDao? = null
        private set

    var customerQuoteDao: BaseDao? = null
        private set
    /**
     * Written by callPhone when the "setThPush" preference is true.
     */
    var callLogDao: BaseDao? = null
        private set

    var permission: Permission? = null
        private set

    var viewUtils: ViewUtils? = null
        private set

    var preferencesUtils: SharedPreferencesUtils? = null
        @JvmName("preferencesUtils") get
        private set

    var toastUtils: ToastHelper? = null
        @JvmName("toastUtils") get
        private set

    protected var locCode: String? = null

    // 接口服务，采用RxJava方式获取
    // 带上下文的客户端
    protected var authApiService: ApiService? = null
        @JvmName("authApiService") get
        private set

    // 普通客户端
    protected var apiService: ApiService? = null
        /**
         * Built on a client that takes no context, unlike authApiService, which is used for every
         * upload in this class.
         */
        private set

    // 子类沿用的别名
    val mContext: Context get() = this
    /**
     * These aliases hold no state of their own; each returns this or one of the fields above.
     */
    val contextt: Context get() = this
    val contextForBase: Context get() = this
    val contextActivity: Context get() = this
    fun getContext(): Context = this
    fun getContext2(): Context = this
    val toastHelper: ToastHelper? get() = toastUtils
    val mToastUtils: ToastHelper? get() = toastUtils
    fun getToastUtils(): ToastHelper? = toastUtils
    fun getAuthApiService(): ApiService? = authApiService
    val loadingDialog: LoadingDialog? get() = helper
    fun getHelper(): LoadingDialog? = helper
    val spUtils: SharedPreferencesUtils? get() = preferencesUtils
    fun getPreferencesUtils(): SharedPreferencesUtils? = preferencesUtils
    val dao: BaseDao? get() = datadictDao
    fun getDatadictDao(): BaseDao? = datadictDao

    override fun setSwipeBackEnable(enable: Boolean) {
        getSwipeBackLayout().setEnableGesture(enable)
    }

    override fun getSwipeBackLayout(): SwipeBackLayout {
        // Throws before onCreate has created the helper, so the swipe-back overrides above depend
        // on onCreate having run.
        return swipeBackHelper!!.swipeBackLayout
    }

    override fun scrollToFinishActivity() {
        Utils.convertActivityToTranslucent(this)
        getSwipeBackLayout().scrollToFinishActivity()
    }

    /**
     * Does nothing when no view has focus, because the window token comes from the focused view.
     */
    open fun hideKeyboard() {
        // 隐藏键盘
        if (this.currentFocus != null) {
            // 得到InputMethodManager的实例
            val imm: InputMethodManager =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(
                this.currentFocus!!.windowToken, 0
            )
        }
    }

    /**
     * This toggles the keyboard rather than forcing it open, so calling it while the keyboard is
     * up hides it; the EditText only supplies the context.
     */
    open fun showKeyboard(editText: EditText) {
        // 切换键盘显示与否状态
        val inputMethodManager =
            editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    /**
     * Takes a View so it matches the signature of a click handler; the view is ignored.
     */
    open fun back(view: View?) {
        finish()
    }

    /**
     * 固定字体缩放比例
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        // The font scale is pinned to 1.0, so the system font-size setting does not resize this
        // app's text.
        resetFontScale(newBase)
    }

    private fun resetFontScale(context: Context?) {
        if (context == null) return
        val configuration = context.resources.configuration
        configuration.fontScale = 1.0f
        // applyOverrideConfiguration only works before the activity's resources are first used,
        // which is why it is called from attachBaseContext.
        applyOverrideConfiguration(configuration)
    }

    /// 地图相关操作，各地图分类处理

    // 判断应用是否已安装
    open fun isAppInstalled(context: Context, packageName: String?): Boolean {
        // A null or empty package name returns false without asking the PackageManager.
        if (packageName == null || "" == packageName) return false

        val packageManager: PackageManager = context.packageManager
        return try {
            // getApplicationInfo throws NameNotFoundException for a missing package, so the result
            // is decided by whether the catch below runs.
            val info = packageManager.getApplicationInfo(packageName, 0) != null
            return info
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    // 有地址时弹出已安装的地图供选择，没有地图软件则提示安装
    protected open fun showMapPicker(address: String?) {
        // A missing address stops here with a toast, before any package lookups.
        if (TextUtils.isEmpty(address)) {
            toastUtils?.show(context!!, "该客户没有地址")
            return
        }

        val isBaiduInstalled = isAppInstalled(context!!, "com.baidu.BaiduMap")
        val isAmapInstalled = isAppInstalled(context!!, "com.autonavi.minimap")

        // Only installed apps are offered, in a fixed order; if neither is installed the user is
        // told to install one and no dialog opens.
        val mapOptions = mutableListOf<String>()

        if (isBaiduInstalled) mapOptions.add("百度地图")

        if (isAmapInstalled) mapOptions.add("高德地图")

        if (mapOptions.isEmpty()) {
            toastUtils?.show(context!!, "请先安装地图软件")
            return
        }

        // 构建弹出选择窗口，选择对应的地图

        val listener = object : OptionListDialog.OptionListener {
            override fun onOptionSelected(option: String?) {

                // The choice is matched by its label text, so these strings must stay identical to
                // the ones added to mapOptions.
                if (option == "百度地图") {
                    navigateToBaiduMap(address ?: "")
                } else if (option == "高德地图") {
                    navigateToAmap(address ?: "")
                }
            }
        }

        OptionListDialog(context!!, mapOptions, listener).show()

    }

    //  调起百度地图客户端
    protected open fun navigateToBaiduMap(address: String) {

        // Checked again because subclasses can call this directly without going through the
        // picker.
        if (!isAppInstalled(context!!, "com.baidu.BaiduMap")) {
            toastUtils?.show(context!!, "请先安装百度地图客户端")
            return
        }
        val intent = Intent()
        // The whole route request travels in the URI: the address as destination, driving mode,
        // and this app's package name as the source.
        intent.data = Uri.parse("baidumap://map/direction?destination=$address&mode=driving&src=$packageName")
        startActivity(intent)
    }

    // 调起高德地图客户端
    protected open fun navigateToAmap(address: String) {

        if (!isAppInstalled(context!!, "com.autonavi.minimap")) {
            toastUtils?.show(context!!, "请先安装高德地图客户端")
            return
        }

        // 终点为地址，驾车路线
        val data = StringBuffer("amapuri://route/plan/?")
            .append("dname=$address")
            .append("&dev=0")
            .append("&t=0")
            .append("&sourceApplication=$packageName")
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(data.toString()))
        // Setting the package limits resolution to that one app, so no chooser appears.
        intent.setPackage("com.autonavi.minimap")
        startActivity(intent)
    }

    protected open fun sendSms(phone: String) {
        val smsToUri: Uri = Uri.parse("smsto:$phone")
        // ACTION_SENDTO with an smsto URI only opens a composer addressed to the number with an
        // empty body; nothing is sent automatically.
        val intent = Intent(Intent.ACTION_SENDTO, smsToUri)
        intent.putExtra("sms_body", "")
        startActivity(intent)
    }

    /**
     * @param refreshLayout     刷新控件
     * @param refreshListener
     */
    protected open fun setupSwipeRefresh(
        refreshLayout: SwipeRefreshLayout, refreshListener: SwipeRefreshLayout.OnRefreshListener
    ) {
        // 设置刷新的颜色
        refreshLayout.setColorSchemeResources(
            R.color.colorPrimary, R.color.orange, R.color.colorPrimary, R.color.orange
        )
        // 设置刷新监听
        refreshLayout.setOnRefreshListener(refreshListener)
        // 设置刷新的距离
        refreshLayout.setProgressViewOffset(
            false, 0, TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 24f, resources.displayMetrics
            ).toInt()
        )
        // 开始刷新
        refreshLayout.isRefreshing = true
    }

    /**
     * 只传一个权限码时，校验通过才跳转；否则直接跳转
     *
     * @param cls 目标页面
     */
    protected open fun startActivityIfPermitted(
        cls: Class<*>?,
        vararg permissionCode: String?
    ) {
        val thread = Intent()

        // Exactly one code means a check: ("a") starts the target only if "a" passes. Zero codes
        // or several, such as ("a", "b"), start it with no check at all. A null single code throws
        // on !!.
        if (permissionCode.size == 1) {
            val code = permissionCode[0]
            if (permission!!.check(code!!)) {
                thread.setClass(context!!, cls!!)
                startActivity(thread)
            }
        }else {

            launchActivity(cls!!, thread)
        }

    }

    /**
     * The caller's intent is reused, so any extras it already carries reach the target screen.
     */
    open fun launchActivity(cls: Class<*>, thread: Intent) {
        thread.getStringExtra("permissionCode")
        thread.setClass(context!!, cls)
        startActivity(thread)
    }

    protected open fun startActivityForResultIfPermitted(
        cls: Class<*>,
        requestCode: Int,
        intent: Intent
    ) {
        // The permission code comes from the intent's "permissionCode" extra; a missing extra is
        // checked as an empty string.
        val permissionCode = intent.getStringExtra("permissionCode")
        if (permission!!.check(permissionCode ?: "")) {
            intent.setClass(context!!, cls)
            startActivityForResult(intent, requestCode)
        }
    }

    /**
     * 设置输入框文本并调整光标位置
     *
     * @param editText 目标EditText
     * @param text     要设置的文本
     */
    protected open fun setTextAndFocus(editText: EditText, text: String?) {
        // Null or empty text leaves the field unchanged; otherwise the cursor moves to the end and
        // the field takes focus.
        if (!TextUtils.isEmpty(text)) {
            editText.setText(text)
            editText.setSelection(editText.text.length)
            editText.requestFocus()
        }
    }

    // 子类以其中一个名字创建 Binding
    protected open fun createBinding(): T? = null
    /**
     * Every binding factory returns null by default, so a subclass overrides just one; if several
     * are overridden, the one earliest in onCreate's elvis chain wins.
     */
    protected open fun inflateBinding(): T? = null
    protected open fun getViewBinding(): T? = null
    protected open fun createViewBinding(): T? = null
    protected open fun initViewBinding(): T? = null
    protected open fun initBinding(): T? = null
    protected open fun getBindingLayout(): T? = null
    protected open fun getBindingInflate(): T? = null

    protected open fun finishWithResultCode(resultCode: Int) {
        setResult(resultCode)
        finish()
    }

    protected open fun finishWithResultAndData(resultCode: Int, data: Intent?) {
        setResult(resultCode, data)
        finish()
    }

    protected abstract fun initView();

    protected abstract fun initListener();

    protected abstract fun initData();

    /**
     * The order is fixed (views, then listeners, then data); onCreate calls this last, after both
     * ApiService clients exist, so initData can make requests.
     */
    protected open fun initAll() {
        initView()
        initListener()
        initData()
    }

    /**
     * Rebuilds the text from its plain string, so any earlier styling is lost, then colors only
     * the final character red. For "Name*" (length 5) the span is 4..5, covering the star; empty
     * text would give a start of -1.
     */
    open fun highlightLastChar(textView: TextView) {
        val spannable = SpannableString(textView.text.toString())
        spannable.setSpan(
            ForegroundColorSpan(
                getResources().getColor(
                    R.color.red, null
                )
            ), spannable.length - 1, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        textView.text = spannable
    }

    /**
     * An extension on TextView compiles to a method taking a TextView, the same JVM signature as
     * the member it calls, so the JvmName keeps the two apart.
     */
    @JvmName("highlightLastCharOf") fun TextView.highlightLastChar() = highlightLastChar(this)
    @JvmName("appendRequiredMarkOf") fun TextView.appendRequiredMark(required: Boolean) = appendRequiredMark(this, required)
    @JvmName("setTextAndFocusOf") fun EditText.setTextAndFocus(text: String?) = setTextAndFocus(this, text)

    /**
     * Expects et's parent to be a LinearLayout whose first child is the title TextView; any other
     * layout fails the casts. Each call on a listed code appends another star.
     */
    open fun markRequiredField(et: View, permissionCode: String) {
        val listRequire = preferencesUtils!!.getList("requiredCode")
        if (listRequire.contains(permissionCode)) {
            // 处理必填字段
            val parent = et.parent as LinearLayout
            val titleView = parent.getChildAt(0) as TextView
            val title = titleView.getText().toString()

            // 在标题后加*，并给*标色
            val newTitle = StringBuilder(title)
            newTitle.append("*")
            titleView.text = newTitle
            highlightLastChar(titleView)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set first because nearly every step below reads context!!.
        context = this

        preferencesUtils = SharedPreferencesUtils.getInstance(this)

        toastUtils = ToastHelper.getInstance()

        viewBinding = createBinding() ?: inflateBinding() ?: getViewBinding() ?: createViewBinding() ?: initViewBinding()
            ?: initBinding() ?: getBindingLayout() ?: getBindingInflate()
        // The layout is set before the watermark is added to the same content frame, so the
        // watermark sits above the screen's views.
        setContentView(binding?.root)

        helper = LoadingDialog()

        // Each BaseDao is tied to one bean class, and a fresh set is made for every activity
        // instance.
        datadictDao = BaseDao(context!!, Datadict::class.java)

        provinceDao = BaseDao(context!!, ProvinceBean::class.java)

        cityDao = BaseDao(context!!, CityBean::class.java)

        shoppingCartDao = BaseDao(context!!, ShoppingCartBean::class.java)

        customerQuoteDao = BaseDao(context!!, CustomerQuoteBean::class.java)

        callLogDao = BaseDao(context!!, CallLogBean::class.java)

        permission = Permission(context!!)

        viewUtils = ViewUtils()
        swipeBackHelper = SwipeBackActivityHelper(this)
        // The helper must exist before getSwipeBackLayout runs further down, or its !! would
        // throw.
        swipeBackHelper!!.onActivityCreate()
        activityManager = ActivityManager.getActivityManager()
        // Pushed onto the shared activity stack here and popped in onDestroy.
        activityManager?.pushActivity(this)

        // 水印文字
        val userCode: String = preferencesUtils?.getString("accountName") ?: ""
        val userName: String = preferencesUtils?.getString("C_NAME") ?: ""
        // The watermark line is account name and user name joined by a space; missing preferences
        // become empty strings, so with neither set the label is a single space.
        labels.add("$userCode $userName")
        this.applyStatusBarColor(ContextCompat.getColor(this, R.color.titleColor))
        swipeBackLayout = getSwipeBackLayout()
        swipeBackLayout?.setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT)
        // 获取 locCode
        locCode = preferencesUtils?.getString("C_LOCCODE")

        // The watermark is a full-size TextView at 0.7 alpha whose background draws labels; added
        // last to android.R.id.content, it is drawn over the layout.
        val content = findViewById<ViewGroup>(android.R.id.content)!!
        // 设置水印
        val watermarkTextView = TextView(this)
        watermarkTextView.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        watermarkTextView.background =
            WatermarkDrawable(
                context!!, labels,
                -30.0f, 14.0f
            )
        watermarkTextView.alpha = 0.7f
        content.addView(watermarkTextView)

        // 初始化接口
        initAuthApi()
        initApi()
        // Runs after both ApiService clients are built, so subclass init code can use them.
        initAll()
    }

    private fun initAuthApi() {
        // Both clients share the base URL, the Gson converter and the RxJava2 call adapter (so
        // ApiService methods can return Rx types); this one gets its OkHttp client from
        // OkHttpClientProvider using the context.
        val retrofit = Retrofit.Builder()
            .baseUrl("http://203.0.113.10:70/prod-api/")
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(OkHttpClientProvider.getClient(context!!))
            .build()
        authApiService = retrofit.create(ApiService::class.java)
    }

    private fun initApi() {
        val retrofit = Retrofit.Builder()
            .baseUrl("http://203.0.113.10:70/prod-api/")
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(SimpleHttpClientProvider.getClient())
            .build()
        apiService = retrofit.create(ApiService::class.java)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Runs after super so the swipe-back helper acts on a window whose content is already in
        // place.
        swipeBackHelper?.onPostCreate()
    }

    fun applyStatusBarColor(color: Int) {
        // context holds this activity, so the casts hold once onCreate has set it.
        StatusBarCompat.setStatusBarColor(context as Activity, color)
        StatusBarCompat.setStatusBarIconColor(context as Activity)
    }

    override fun onDestroy() {
        // Popped before super.onDestroy; activityManager!! throws if onCreate never reached the
        // point where it is assigned.
        activityManager!!.popActivity(this)
        super.onDestroy()
        // 清理相册工具
        AlbumUtils.getInstance(this).clear()
    }

    // 点在输入框外时隐藏软键盘
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // On a press (ACTION_DOWN) the keyboard is hidden when the touch is outside the focused
        // EditText, and the event is still dispatched as usual.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (isTouchOutsideEditText(v, ev)) {
                // 获取InputMethodManager，隐藏软键盘
                val manager =
                    getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // v cannot be null here, because isTouchOutsideEditText returns true only for a
                // non-null EditText.
                manager.hideSoftInputFromWindow(v!!.windowToken, 0)
            }
            return super.dispatchTouchEvent(ev)
        }
        // 其他事件交给窗口分发，未处理时再交给onTouchEvent
        return if (window.superDispatchTouchEvent(ev)) {
            true
        } else onTouchEvent(ev)
    }


    // 判断触摸点是否在当前获得焦点的EditText之外
    open fun isTouchOutsideEditText(currentFocus: View?, ev: MotionEvent): Boolean {
        // Bounds come from the view's position in the window, and the comparisons are strict. For
        // an EditText at (40, 200) sized 300x60, a touch is inside only when 40 < x < 340 and 200
        // < y < 260, so a touch exactly on an edge counts as outside. Focus on anything other than
        // an EditText returns false, so the keyboard is left alone.
        if (currentFocus != null && currentFocus is EditText) {
            val location = intArrayOf(0, 0)
            currentFocus.getLocationInWindow(location)
            val leftE = location[0]
            val topE = location[1]
            val bottomE = topE + currentFocus.getHeight()
            val rightE = leftE + currentFocus.getWidth()
            if (ev.x > leftE && ev.x < rightE && ev.y > topE && ev.y < bottomE) {
                return false
            }
            return true
        }
        return false
    }

    /**
     * Reached when no view consumed the touch; with a focused view it returns whether the keyboard
     * was actually hidden, instead of calling super.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (this.currentFocus != null) {
            // 得到InputMethodManager的实例
            val imm: InputMethodManager =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            return imm.hideSoftInputFromWindow(
                this.currentFocus!!.windowToken, 0
            )
        }
        return super.onTouchEvent(event)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only request code 1111 with data is handled. Result code 59 reads the file path from the
        // "path" extra, and that extra must be present or !! throws. Any other result code
        // resolves data.data as a URI into a path. Both branches pass AlbumUtils' own stored
        // request code, not 1111, to its current result callback.
        if (requestCode == 1111 && data != null) {
            // 收到了回传
            if (resultCode == 59) {
                val onResult = AlbumUtils.getInstance(context as Activity).getOnResult()
                val albumRequestCode = AlbumUtils.getInstance(context as Activity).requestCode
                val path = data.getStringExtra("path")!!
                onResult.result(albumRequestCode, path)
            } else {
                // 系统相册回传
                val fileUri = data.data ?: return
                val getPathFromUri = GetPathFromUri()
                val theFilePath = getPathFromUri.getInstance().getPath(context!!, fileUri)!!
                AlbumUtils.getInstance(context as Activity).getOnResult().result(
                    AlbumUtils.getInstance(context as Activity).requestCode, theFilePath
                )
            }
        }
    }

    /**
     * Builds new lists on every call; type 0 returns the display labels, and any other value
     * returns the status keys.
     */
    open protected fun getOrderStatusList(type: Int): ArrayList<String> {
        val listK = arrayListOf<String>()
        val listV = arrayListOf<String>()

        listK.add("A42000_C_STATUS_0000")
        listV.add("已全款")
        listK.add("A42000_C_STATUS_0001")
        listV.add("已出库")
        listK.add("A42000_C_STATUS_0013")
        listV.add("退单")
        listK.add("A42000_C_STATUS_0003")

        return if (type == 0) listV else listK
    }

    protected fun pushCallInfo(
        cObjectId: String?,
        cCallPhone: String?,
        cName: String?,
        cObjectTypeDdId: String?
    ) {
        // An empty or null phone shows a toast and sends nothing.
        if (TextUtils.isEmpty(cCallPhone)) {
            toastUtils?.show(context!!, "暂无手机号码!")
            return
        }

        // Create the JSON request body
        val params: MutableMap<String, Any?> = HashMap()

        params["C_OBJECT_ID"] = cObjectId
        params["C_CALL_PHONE"] = cCallPhone
        params["C_NAME"] = cName
        params["C_OBJECTTYPE_DD_ID"] = cObjectTypeDdId

        // The media type has no charset, so OkHttp's create encodes the string as UTF-8 and adds
        // charset=utf-8 to the content type; the request goes through authApiService to an
        // absolute URL.
        val jsonMediaType = MediaType.parse("application/json")

        //将map转换成json字符串
        val json = Gson().toJson(params)
        //json字符串转换成请求体
        val requestBody = RequestBody.create(jsonMediaType, json)

        // 使用 requestBody 进行请求操作
        ApiRequestManager.getInstance().postRequest(
            authApiService,
            "http://203.0.113.10:70/prod-api/api/crm/a831/push",
            requestBody,
            ResponseObserver(context!!, PushResponseHandler())
        )
    }

    // 拨打电话，开启推送时先记录拨打对象
    protected open fun callPhone(
        cObjectId: String?,
        cCallPhone: String?,
        cName: String?,
        cObjectTypeDdId: String?
    ) {
        // The steps run in order: phone check, CALL_PHONE check (a toast only, no permission
        // request), optional logging, then dialing. Any failed check stops the call.
        if (TextUtils.isEmpty(cCallPhone)) {
            toastUtils?.show(context!!, "暂无手机号！")
            return
        }

        // 没有拨号权限时提示
        if (ContextCompat.checkSelfPermission(context!!, "android.permission.CALL_PHONE") != PackageManager.PERMISSION_GRANTED) {
            toastUtils?.show(context!!, context!!.getString(R.string.permission_toast))
            return
        }

        // With "setThPush" on, the call target is kept in Applacations' static fields and a
        // CallLogBean is stored locally, with null arguments saved as empty strings.
        if (preferencesUtils?.getBoolean("setThPush") == true) {
            Applacations.callObjectId = cObjectId
            Applacations.callObjectName = cName
            Applacations.callObjectType = cObjectTypeDdId
            val bean = CallLogBean()
            bean.objectId = cObjectId ?: ""
            bean.objectPhone = cCallPhone ?: ""
            bean.objectName = cName ?: ""
            bean.objectType = cObjectTypeDdId ?: ""
            callLogDao?.create(bean)
        }
        // ACTION_CALL dials straight away. The result returns to onActivityResult with request
        // code 16, which this class does not handle itself.
        startActivityForResult(Intent(Intent.ACTION_CALL, Uri.parse("tel:$cCallPhone")), 16)
    }

    // 打开新建联系人页面
    protected fun addContact(name: String, phone: String) {
        // Opens the system's new-contact screen with the "name" and "phone" extras prefilled; the
        // user still confirms the save.
        val intent = Intent(
            Intent.ACTION_INSERT,
            Uri.withAppendedPath(Uri.parse("content://com.android.contacts"), "contacts")
        )
        intent.setType("vnd.android.cursor.dir/person")
        intent.setType("vnd.android.cursor.dir/contact")
        intent.setType("vnd.android.cursor.dir/raw_contact")
        intent.putExtra("name", name)
        intent.putExtra("phone", phone)
        startActivity(intent)
    }


    // 记录最近的通话，获取内容，回传结果到后台
    protected fun recordLatestCall(
        phone: String,
        cObjectId: String,
        cName: String,
        cObjectTypeDdId: String
    ) {

        // Only the newest call-log row is used, and the phone number must equal the stored number
        // string exactly, so a differently formatted number finds no row.
        val contactUri = CallLog.Calls.CONTENT_URI

        val projection = arrayOf(
            CallLog.Calls.CACHED_NAME,
            CallLog.Calls.NUMBER,
            CallLog.Calls.DATE,
            CallLog.Calls.DURATION,
            CallLog.Calls.TYPE,
            CallLog.Calls.PHONE_ACCOUNT_ID,
            CallLog.Calls._ID
        )

        try {
            val cursor = contentResolver.query(
                contactUri,
                projection,
                CallLog.Calls.NUMBER + "=?",
                arrayOf(phone),
                CallLog.Calls.DATE + " DESC"
            )

            // With no matching row nothing is uploaded and no message is shown.
            if (cursor != null && cursor.moveToNext()) {

                //获取通话开始时间和结束时间
                val startTime =
                    cursor.getLong(cursor.getColumnIndexOrThrow(CallLog.Calls.DATE))
                val startDateFormatted =
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                        .format(Date(startTime))

                val duration = cursor.getInt(cursor.getColumnIndexOrThrow(CallLog.Calls.DURATION))

                // DURATION is in seconds, while DATE is in epoch milliseconds; a 95-second call
                // gives end = start + 95,000 ms.
                val endTime = startTime + duration * 1000  // 时长为秒，换算成毫秒

                val endDateFormatted =
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                        .format(Date(endTime))


                // 获取电话类型
                val type =
                    cursor.getInt(cursor.getColumnIndexOrThrow(CallLog.Calls.TYPE))
                // 获取卡ID
                val subscriptionId =
                    cursor.getString(cursor.getColumnIndexOrThrow(CallLog.Calls.PHONE_ACCOUNT_ID))

                // 获取号码
                val durationNumber =
                    cursor.getString(cursor.getColumnIndexOrThrow(CallLog.Calls.NUMBER))
                // 获取ID
                val callId = cursor.getString(cursor.getColumnIndexOrThrow(CallLog.Calls._ID))

                // The number sent is the one stored in the log row, together with an empty URL and
                // fixed strings for the recording flag and SIM type.
                uploadCallRecord(
                    durationNumber,
                    duration.toString(),
                    "",
                    type.toString(),
                    "0",
                    "1",
                    startDateFormatted,
                    endDateFormatted,
                    cObjectId,
                    cName,
                    cObjectTypeDdId
                )
            }
            cursor?.close()

        }catch (e: Exception){
            // Any exception in the query or upload, such as the call log being unreadable, becomes
            // a toast asking the user to check permissions.
            toastUtils?.show(context!!, "请检查是否开启相关权限")
        }
    }

    // 上传通话记录
    private fun uploadCallRecord(
        phone: String,
        callTime: String,
        url: String,
        iCallType: String,
        iHasRecording: String,
        iSimType: String,
        dCallDateStart: String,
        dCallDateEnd: String,
        cObjectId: String?,
        cName: String?,
        cObjectTypeDdId: String?
    ) {


        // Create the JSON request body
        val params: MutableMap<String, Any?> = HashMap()

        // The body is built and posted the same way as in pushCallInfo, to a different path, and
        // adds the device id kept under the "Device" preference.
        params["C_DEVICE_ID"] = preferencesUtils?.getString("Device")
        params["C_CALL_PHONE"] = phone
        params["I_CALL_TIME"] = callTime
        params["C_URL"] = url
        params["I_CALL_TYPE"] = iCallType
        params["I_HAS_RECORDING"] = iHasRecording
        params["I_SIM_TYPE"] = iSimType
        params["D_CALL_DATE_START"] = dCallDateStart
        params["D_CALL_DATE_END"] = dCallDateEnd

        params["C_OBJECT_ID"] = cObjectId
        params["C_NAME"] = cName
        params["C_OBJECTTYPE_DD_ID"] = cObjectTypeDdId

        val jsonMediaType = MediaType.parse("application/json")

        //将map转换成json字符串
        val json = Gson().toJson(params)
        //json字符串转换成请求体
        val requestBody = RequestBody.create(jsonMediaType, json)

        // 使用 requestBody 进行请求操作
        ApiRequestManager.getInstance().postRequest(
            authApiService,
            "http://203.0.113.10:70/prod-api/api/crm/a831/add",
            requestBody,
            ResponseObserver(context!!, CallRecordResponseHandler())
        )
    }

    // 上传类型记录
    protected fun addTypeRecord(
        cTypeDdId: String?,
        cA41500Id: String?,
        cObjectId: String?
    ) {
        // Create the JSON request body
        val params: MutableMap<String, Any?> = HashMap()

        // The three ids are posted as JSON through authApiService in the same way as pushCallInfo;
        // null ids are left out of the body.
        params["C_TYPE_DD_ID"] = cTypeDdId
        params["C_A41500_C_ID"] = cA41500Id
        params["C_OBJECTID"] = cObjectId


        val jsonMediaType = MediaType.parse("application/json")

        //将map转换成json字符串
        val json = Gson().toJson(params)
        //json字符串转换成请求体
        val requestBody = RequestBody.create(jsonMediaType, json)

        // 使用 requestBody 进行请求操作
        ApiRequestManager.getInstance().postRequest(
            authApiService,
            "http://203.0.113.10:70/prod-api/api/crm/a839/add",
            requestBody,
            ResponseObserver(context!!, TypeRecordResponseHandler())
        )
    }

    /**
     * When required is false the text is left unchanged. "Phone" becomes "Phone *", and only the
     * star (span 6..7) is red; repeated calls append more stars.
     */
    open fun appendRequiredMark(tv: TextView, required: Boolean) {
        if (required) {
            val spannable = SpannableString(tv.text.toString() + " *")
            spannable.setSpan(
                ForegroundColorSpan(resources.getColor(R.color.red, null)),
                spannable.length - 1,
                spannable.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            tv.text = spannable
        }
    }

}
