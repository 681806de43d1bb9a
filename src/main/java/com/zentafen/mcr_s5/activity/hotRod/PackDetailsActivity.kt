/*
 * Shows one service package (a bundle of product SKUs) and lets the user add all of its SKUs to a
 * customer's local shopping cart. initData reads the customer, model and package ids from the
 * Intent and starts the fetch; the response fills the price header, the HTML description, the
 * tabs, the SKU list and the image banner into packDetails and skuList. The tabs and the share
 * button read packDetails and currentLink later, so they have real content only after that
 * response has arrived. Every cart action is keyed by customerId plus modelId. After each change
 * the bottom bar is recomputed from the cart table and an "update" broadcast is sent.
 */
package com.zentafen.mcr_s5.activity.hotRod

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Dialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.bean.PackDetailsBean
import com.zentafen.mcr_s5.bean.hotRod.CustomerQuoteBean
import com.zentafen.mcr_s5.bean.hotRod.ShoppingCartBean
import com.zentafen.mcr_s5.custom.cart.ShoppingCartDialog2
import com.zentafen.mcr_s5.databinding.ActivityPackDetailsBinding
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.BroadcastUtils
import com.zentafen.mcr_s5.utils.DensityUtils
import com.zentafen.mcr_s5.utils.EnterpriseWeChatUtils
import com.zentafen.mcr_s5.utils.JsonUtils
import com.zentafen.mcr_s5.utils.LinkMovementMethodExt
import com.zentafen.mcr_s5.utils.MImageGetter
import com.zentafen.mcr_s5.utils.MessageSpan
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator

import okhttp3.MediaType
import okhttp3.RequestBody

import org.json.JSONObject

import kotlin.math.roundToInt

/**
 * Shell for the package screen: it wires listeners, runs the fetch, and drives the cart dialog,
 * the add-to-cart loop and the fly-to-cart animation.
 */
class PackDetailsActivity : BaseActivity<ActivityPackDetailsBinding>() {

    private var packId: String? = null
    private var customerId: String? = null
    private var customerName: String? = null
    private var customerPhone: String? = null
    private var modelId: String? = null
    /**
     * Null until the package response is parsed. Tab clicks, sharing and addPackToCart all read it
     * through safe calls, so before it arrives they act on empty links or zero SKUs.
     */
    private var packDetails: PackDetailsBean? = null
    /**
     * The same list instance is handed to the adapter in setupRecyclerView. The response clears
     * and refills it rather than replacing it.
     */
    private val skuList: MutableList<PackDetailsBean.SkuBean> = mutableListOf()
    private var skuAdapter: SkuListAdapter? = null
    private var bannerAdapter: BannerAdapter? = null
    /**
     * The link of the tab last selected. The share button sends it, or an empty string if no link
     * tab has been picked yet.
     */
    private var currentLink: String? = null
    /**
     * Lateinit and only assigned in initView. Launching the order screen before initView has run
     * would throw UninitializedPropertyAccessException.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    /**
     * When the order screen launched through resultLauncher returns result code 187, this screen
     * finishes in turn with 198, so the outcome propagates back up the stack.
     */
    private val resultCallback =
        ActivityResultCallback<ActivityResult> { result ->
            if (result.resultCode == 187) {
                finishWithResultCode(198)
            }
        }


    override fun inflateBinding(): ActivityPackDetailsBinding = ActivityPackDetailsBinding.inflate(layoutInflater)

    override fun initData() {
        // 1. 获取Intent数据
        packId = intent.getStringExtra("packId")
        customerId = intent.getStringExtra("customerId")
        customerName = intent.getStringExtra("customerName")
        customerPhone = intent.getStringExtra("customerPhone")
        modelId = intent.getStringExtra("modelId")

        // 2. 初始化RecyclerView适配器
        setupRecyclerView()

        // 3. 请求套餐数据
        initApi()
    }

    /**
     * All three tab branches first reload the web view, point it at an empty URL and release the
     * video player, so content from the previous tab does not keep playing. The details tab then
     * only swaps panels and loads no page.
     */
    override fun initListener() {
        // 1. Tab切换事件
        binding?.rgTab?.setOnCheckedChangeListener { group, checkedId ->
            // 重置网页和视频播放器
            binding?.webGeneral?.reload()
            loadWebUrl("")
            binding?.playerListVideo?.release()

            when (checkedId) {
                R.id.product_details -> {
                    binding?.details?.visibility = View.VISIBLE
                    binding?.vr?.visibility = View.GONE
                }

                R.id.case_view -> {
                    binding?.details?.visibility = View.GONE
                    binding?.vr?.visibility = View.VISIBLE
                    // currentLink is updated before loading, so the share button sends whichever
                    // page is now shown.
                    currentLink = packDetails?.caseLink
                    loadWebUrl(packDetails?.caseLink ?: "")
                }

                R.id.product_view -> {
                    binding?.details?.visibility = View.GONE
                    binding?.vr?.visibility = View.VISIBLE
                    currentLink = packDetails?.otherLink
                    loadWebUrl(packDetails?.otherLink ?: "")
                }
            }
        }

        // 2. 网页后退事件
        binding?.ivWebBack?.setOnClickListener { view ->
            binding?.webGeneral?.goBack()
        }

        // 3. 分享事件
        binding?.ivWebShare?.setOnClickListener { view ->
            val quoteBeanList = customerQuoteDao?.queryData(
                ("select * from tb_customer_quote where customerId = '" + sqlEscape(customerId) + "' order by createDate desc"),
                CustomerQuoteBean::class.java
            )
            // The query sorts by createDate descending, so index 0 is the customer's newest quote.
            // With no quotes the series name falls back to an empty string.
            val seriesName =
                if (quoteBeanList?.isNotEmpty() == true) quoteBeanList[0].seriesName else null
            val wxUtils = EnterpriseWeChatUtils()
            wxUtils.shareUrl(mContext, currentLink ?: "", seriesName ?: "", "")
        }

        // 4. 底部操作事件
        binding?.llBottomContent?.bottomLeftLayout?.setOnClickListener { view ->
            showOrderConfirmDialog()
        }

        binding?.llBottomContent?.buyButton?.setOnClickListener { view ->
            addPackToCart()
        }
    }

    override fun initView() {
        // 设置标题
        binding?.headtoolbarTitle?.text = "套餐详情"
        // 设置底部按钮文本
        binding?.llBottomContent?.buyButton?.text = "加入购物车"
        // 移除内容布局中的最后一个子View
        val contentView: ViewGroup = findViewById(android.R.id.content)
        // Drops whatever view was added last under the window content root, so the screen shows
        // only the views left in that container.
        contentView.removeViewAt(contentView.childCount - 1)

        // 注册结果回调（使用Activity Result API）
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), resultCallback)
    }

    /**
     * Releases the web view and the video player after the base teardown. The binding is accessed
     * with safe calls, so a null binding skips these steps.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 销毁WebView
        binding?.webGeneral?.reload()
        binding?.webGeneral?.removeAllViews()
        binding?.webGeneral?.destroy()
        binding?.playerListVideo?.release()
    }

    /**
     * 缩小首字符（货币符号）
     */
    private fun TextView.applyPriceStyle() {
        // Shrinks only the first character (index 0 to 1) to 70%, for example the "￥" in "￥1200".
        // Any spans already on the text are dropped because it is rebuilt from a plain String.
        val spannableString = SpannableString(this.text.toString())
        spannableString.setSpan(RelativeSizeSpan(0.7f), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        this.text = spannableString
    }

    /**
     * 放大价格数字并着色，含“起”时末尾字符缩小
     */
    private fun TextView.applyPriceShrink() {
        val spannableString = SpannableString(this.text.toString())
        // The "起" test uses contains, but only the final character is treated as the suffix.
        // Example: "￥199起" has length 5, so endIndex is 4 and the digits "199" sit at 1..4.
        // Without the suffix, "￥199" gives endIndex 4 as well.
        val endIndex =
            if (spannableString.contains("起")) this.text.toString().length - 1 else this.text.toString().length

        // Characters from 1 to endIndex (the digits after the currency sign) become 1.5× size and
        // red. The sign at index 0 keeps its size.
        spannableString.setSpan(
            RelativeSizeSpan(1.5f),
            1, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(
                this@PackDetailsActivity.resources.getColor(
                    R.color.red,
                    null
                )
            ),
            1, endIndex,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        // The trailing "起" (length-1 to length) is reset to 0.7× and black, so it reads as a small
        // suffix next to the enlarged red number.
        if (spannableString.contains("起")) {
            spannableString.setSpan(
                RelativeSizeSpan(0.7f),
                this.text.toString().length - 1, this.text.toString().length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                ForegroundColorSpan(
                    this@PackDetailsActivity.resources.getColor(
                        R.color.black,
                        null
                    )
                ),
                this.text.toString().length - 1, this.text.toString().length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        this.text = spannableString
    }

    /**
     * 转义SQL字符串中的单引号
     */
    private fun sqlEscape(value: String?): String? = value?.replace("'", "''")

    /**
     * 加载网页URL
     */
    private fun loadWebUrl(url: String) {
        // Each call reconfigures the shared web view from scratch: it shows the web view, hides
        // the video player and installs fresh settings and clients before loading.
        binding?.webGeneral?.visibility = View.VISIBLE
        binding?.playerListVideo?.visibility = View.GONE
        binding?.webGeneral?.setLayerType(View.LAYER_TYPE_HARDWARE, null)

        val webSettings = binding?.webGeneral?.settings
        webSettings?.javaScriptEnabled = true
        webSettings?.javaScriptCanOpenWindowsAutomatically = true
        webSettings?.allowFileAccess = true
        webSettings?.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        webSettings?.setSupportZoom(true)
        webSettings?.builtInZoomControls = true
        webSettings?.useWideViewPort = true
        webSettings?.setSupportMultipleWindows(true)
        webSettings?.setAppCacheEnabled(true)
        webSettings?.domStorageEnabled = true
        webSettings?.setGeolocationEnabled(true)
        // LOAD_NO_CACHE makes every tab switch fetch the page from the network again.
        webSettings?.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings?.loadsImagesAutomatically = true
        webSettings?.defaultTextEncodingName = "utf-8"

        binding?.webGeneral?.getSettingsExtension()?.setShouldTrackVisitedLinks(false)
        binding?.webGeneral?.webViewClient = DetailWebViewClient()
        binding?.webGeneral?.webChromeClient = object : WebChromeClient() {
            override fun onShowCustomView(
                view: View?,
                customViewCallback: IX5WebChromeClient.CustomViewCallback?
            ) {
                super.onShowCustomView(view, customViewCallback)
                // Both entering and leaving fullscreen video set the orientation to UNSPECIFIED,
                // leaving rotation to the system and sensor in either state.
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            }

            override fun onHideCustomView() {
                super.onHideCustomView()
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            }

            override fun onReceivedTitle(webView: WebView?, str: String?) {
                super.onReceivedTitle(webView, str)
            }

            // Supplies an empty full-size FrameLayout as the progress view shown while video
            // loads.
            override fun getVideoLoadingProgressView(): View {
                return FrameLayout(mContext).apply {
                    layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                }
            }
        }

        binding?.webGeneral?.loadUrl(url)
    }

    /**
     * 网页视图客户端
     */
    private class DetailWebViewClient : WebViewClient() {
        /**
         * Returning false lets the web view itself follow every link inside the page rather than
         * handing it to another app.
         */
        override fun shouldOverrideUrlLoading(webView: WebView?, str: String?): Boolean {
            return false
        }

        override fun onReceivedSslError(
            webView: WebView?,
            sslErrorHandler: SslErrorHandler?,
            sslError: SslError?
        ) {
            // Cancels the load on any SSL certificate error, so such a page is not shown.
            sslErrorHandler?.cancel()
        }

        override fun onPageFinished(webView: WebView?, str: String?) {
            super.onPageFinished(webView, str)
        }
    }

    /**
     * 设置RecyclerView
     */
    private fun setupRecyclerView() {
        skuAdapter = SkuListAdapter(R.layout.item_child_packsku, skuList)
        binding?.rcvPackSkuList?.layoutManager = LinearLayoutManager(mContext)
        binding?.rcvPackSkuList?.adapter = skuAdapter
        // The empty view is inflated against the RecyclerView's parent for its layout params
        // without being attached, and the adapter shows it while skuList is empty.
        skuAdapter?.setEmptyView(
            layoutInflater.inflate(
                R.layout.layout_collects_empty_view,
                binding?.rcvPackSkuList?.parent as ViewGroup,
                false
            )
        )
    }

    /**
     * SKU列表适配器
     */
    private inner class SkuListAdapter(
        layoutId: Int,
        data: MutableList<PackDetailsBean.SkuBean>
    ) :
        BaseQuickAdapter<PackDetailsBean.SkuBean, BaseViewHolder>(layoutId, data), LoadMoreModule {

        override fun convert(holder: BaseViewHolder, item: PackDetailsBean.SkuBean) {
            // A SKU with no image path shows the default icon with 5 px rounded corners. Otherwise
            // the path is appended to the CDN host and decoded at 275×275 in RGB_565, with the
            // same icon as placeholder and error image.
            if (TextUtils.isEmpty(item.imgfile)) {
                Glide.with(mContext)
                    .load(R.mipmap.icon_mine_head_default)
                    .error(R.mipmap.icon_mine_head_default)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(5)))
                    .into(holder.getView<ImageView>(R.id.iv_brand))
            } else {
                val requestOptions = RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).override(275, 275)
                    .format(DecodeFormat.PREFER_RGB_565).placeholder(R.mipmap.icon_mine_head_default)
                    .error(R.mipmap.icon_mine_head_default)
                Glide.with(mContext)
                    .apply { applyDefaultRequestOptions(requestOptions) }
                    .load("http://cdn.carshop.example" + item.imgfile)
                    .into(holder.getView<ImageView>(R.id.iv_brand))
            }

            holder.setText(R.id.tv_sizing, item.skuValues)
            holder.setText(R.id.tv_label, item.productName)
            holder.setText(R.id.tv_new_price, "￥" + item.price)
            holder.setText(R.id.tv_old_price, "￥" + item.oldPrice)

            val num = item.num
            // A SKU with no num shows "x1", the same default quantity that addPackToCart uses.
            holder.setText(R.id.tv_pack_num, "x" + (num ?: "1"))
            // The old price is struck through by assignment, which also clears any other paint
            // flags on that view. The new price gets the red enlarged-digits style.
            holder.getView<TextView>(R.id.tv_old_price).paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
            holder.getView<TextView>(R.id.tv_new_price).applyPriceShrink()
        }
    }

    /**
     * 轮播图适配器
     */
    inner class BannerAdapter(mData: MutableList<String>) :
        BannerImageAdapter<String>(mData) {

        override fun onBindView(
            holder: BannerImageHolder,
            data: String,
            position: Int,
            size: Int
        ) {
            // Images are decoded to the screen width minus 40 px by the banner's current height.
            // The height is 0 if the binding is gone.
            val requestOptions = RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .override(
                    DensityUtils.getWith(mContext) - 40,
                    binding?.banner?.height ?: 0
                )
                .format(DecodeFormat.PREFER_RGB_565)
                .placeholder(R.mipmap.icon_image_loading)
                .error(R.mipmap.icon_image_loading)

            Glide.with(mContext)
                .apply { applyDefaultRequestOptions(requestOptions) }
                .load("http://cdn.carshop.example" + data)
                .into(holder.imageView)
        }
    }

    /**
     * 初始化套餐数据
     */
    private fun initApi() {
        // The POST body is an empty JSON object; the package id and the token from the
        // "hotRodToken" preference travel in the query string instead.
        val params = HashMap<String, Any>()
        val body = RequestBody.create(
            MediaType.parse("application/json"),
            Gson().toJson(params)
        )

        ApiRequestManager.getInstance().postRequest(
            authApiService,
            "http://api.carshop.example/api/getPackSkuList.do?packId=$packId&token=${preferencesUtils?.getString("hotRodToken")}",
            body,
            ResponseObserver(mContext, object :
                ResponseObserver.ResponseListener {
                override fun onResponse(jsonObject: JSONObject, isSuccess: Boolean) {
                    // Only a successful response updates the screen. A failure leaves every view
                    // in its initial state.
                    if (isSuccess) {
                        packDetails = JsonUtils.fromJsonObject(
                            jsonObject.optString("data"),
                            PackDetailsBean::class.java
                        )
                        // The package price is prefixed with "￥" and then has that sign shrunk.
                        // The original-price view is hidden for packages.
                        binding?.tvAutoDetailsYhj?.text = StringBuilder("￥").append(packDetails?.prices)
                        binding?.tvOriginalPrice?.visibility = View.GONE
                        binding?.tvPackName?.text = packDetails?.packName
                        binding?.tvAutoDetailsYhj!!.applyPriceStyle()

                        // 套餐详情富文本
                        binding?.tvDetailsHtml?.movementMethod = LinkMovementMethod.getInstance()
                        // API 24 and above take the flags overload of fromHtml. Older versions use
                        // the two-argument overload. Both pass an image getter bound to the same
                        // TextView.
                        if (Build.VERSION.SDK_INT >= 24) {
                            binding?.tvDetailsHtml?.text = Html.fromHtml(
                                packDetails?.content ?: "",
                                Html.FROM_HTML_MODE_LEGACY,
                                MImageGetter(binding?.tvDetailsHtml!!, mContext),
                                null
                            )
                        } else {
                            binding?.tvDetailsHtml?.text = Html.fromHtml(
                                packDetails?.content ?: "",
                                MImageGetter(binding?.tvDetailsHtml!!, mContext),
                                null
                            )
                        }
                        // 点击富文本中的图片时打开大图
                        val handler = Handler(Looper.getMainLooper()) { message ->
                            if (message.what == 200) {
                                // When a message with what 200 arrives, the handler treats the
                                // last span in the MessageSpan array as the one tapped. If that
                                // span is an ImageSpan, its source is opened in
                                // ShowCarImageActivity under the "imageList" key.
                                val spans = (message.obj as MessageSpan).obj as Array<*>
                                if (spans[spans.size - 1] is ImageSpan) {
                                    val intent = Intent(mContext, ShowCarImageActivity::class.java)
                                    intent.putExtra("imageList", (spans[spans.size - 1] as ImageSpan).source)
                                    startActivity(intent)
                                }
                            }
                            // Returning false reports the message as not consumed by this
                            // callback.
                            false
                        }
                        // This movement method replaces the one set above and reports image-span
                        // taps to the handler.
                        binding?.tvDetailsHtml?.movementMethod =
                            LinkMovementMethodExt.getInstance(handler, ImageSpan::class.java)
                        if (TextUtils.isEmpty(packDetails?.content)) {
                            binding?.tvDetailsHtml?.visibility = View.GONE
                        }

                        // 根据链接显示Tab
                        if (TextUtils.isEmpty(packDetails?.caseLink) && TextUtils.isEmpty(packDetails?.otherLink)) {
                            binding?.rgTab?.visibility = View.GONE
                            binding?.headtoolbarTitle?.visibility = View.VISIBLE
                        } else if (TextUtils.isEmpty(packDetails?.caseLink) && TextUtils.isEmpty(packDetails?.otherLink)) {
                            binding?.rgTab?.visibility = View.GONE
                            binding?.headtoolbarTitle?.visibility = View.VISIBLE
                        } else {
                            binding?.rgTab?.visibility = View.VISIBLE
                            binding?.headtoolbarTitle?.visibility = View.GONE
                        }
                        // Each tab button is hidden on its own when its link is empty, so only
                        // tabs with a page remain.
                        if (TextUtils.isEmpty(packDetails?.caseLink)) {
                            binding?.caseView?.visibility = View.GONE
                        }
                        if (TextUtils.isEmpty(packDetails?.otherLink)) {
                            binding?.productView?.visibility = View.GONE
                        }

                        // SKU列表
                        skuList.clear()
                        // A missing SKU list becomes an empty one, which makes the adapter show
                        // its empty view.
                        skuList.addAll(packDetails?.skuList ?: ArrayList())
                        skuAdapter?.setList(skuList)
                        skuAdapter?.loadMoreModule?.loadMoreComplete()

                        // 轮播图
                        bannerAdapter = BannerAdapter(packDetails?.imgfiles?.split(",")?.toMutableList() ?: mutableListOf())
                        binding?.banner?.setAdapter(bannerAdapter)
                        binding?.banner?.setLoopTime(3000)
                        binding?.banner?.setIndicator(CircleIndicator(mContext))
                        // A tap opens the tapped image. With "a.jpg,b.jpg" and position 1, "b.jpg"
                        // is sent; a single path without commas is sent whole.
                        binding?.banner?.setOnBannerListener { data, position ->
                            val intent = Intent(mContext, ShowCarImageActivity::class.java)
                            if (packDetails?.imgfiles?.contains(",") == true) {
                                intent.putExtra(
                                    "imageList",
                                    (packDetails?.imgfiles?.split(",") as ArrayList<String>)[position]
                                )
                            } else {
                                intent.putExtra("imageList", packDetails?.imgfiles)
                            }
                            startActivity(intent)
                        }
                        // Runs last so the bottom bar reflects the cart as soon as the package is
                        // shown.
                        updateCartSummary()
                    }
                }
            })
        )
    }

    /**
     * 显示订单确认对话框
     */
    private fun showOrderConfirmDialog() {
        // The dialog gets empty strings when the customer or model id is missing.
        ShoppingCartDialog2(
            mContext,
            customerId ?: "",
            modelId ?: "",
            object : ShoppingCartDialog2.OnBuyListener {
                override fun onBuy(dialog: Dialog, showList: Boolean) {
                    // When showList is true, only the "update" broadcast is sent. When it is
                    // false, the order screen opens provided the cart has rows.
                    if (showList) {
                        BroadcastUtils().sendBroadcast(mContext, "update")
                    } else {
                        val queryListBeanSQL = shoppingCartDao?.queryData(
                            "select * from tb_shopping_cart where customerId = '${sqlEscape(customerId)}' and modelId='${sqlEscape(modelId)}'",
                            ShoppingCartBean::class.java
                        )
                        // With no cart rows for this customer and model, a toast asks to choose
                        // goods and the method returns before dismiss, so the dialog stays open.
                        if (queryListBeanSQL?.isEmpty() == true) {
                            toastUtils?.show(mContext, "请选择商品")
                            return
                        }
                        val intent = Intent(mContext, AutoPlaceAnOrderActivity::class.java)
                        intent.putExtra("customerId", customerId)
                        intent.putExtra("customerName", customerName)
                        intent.putExtra("customerPhone", customerPhone)
                        intent.putExtra("modelId", modelId)
                        // Launched through resultLauncher so a 187 result from the order screen
                        // closes this screen as well.
                        resultLauncher.launch(intent)
                    }
                    dialog.dismiss()
                }
            }
        ).show()
    }

    /**
     * 添加套餐到购物车
     */
    private fun addPackToCart() {
        // A null package or SKU list makes the loop run zero times, but the animation, summary and
        // broadcast below still run.
        for (i in 0 until (packDetails?.skuList?.size ?: 0)) {
            val shoppingCartBean = shoppingCartDao?.queryBeanSQL(
                "select * from tb_shopping_cart where customerId = '${sqlEscape(customerId)}' and modelId='${sqlEscape(modelId)}' and skuId='" +
                        "${sqlEscape(packDetails?.skuList?.get(i)?.skuId)}'",
                ShoppingCartBean::class.java
            )
            // Rows are matched on customer, model and skuId, so adding the same package twice
            // merges into existing rows instead of duplicating them.
            if (shoppingCartBean == null) {
                val newCartBean = ShoppingCartBean().apply {
                    customerId = this@PackDetailsActivity.customerId ?: ""
                    modelId = this@PackDetailsActivity.modelId ?: ""
                    temporary = "N"
                    categoryId = ""
                    packId = packDetails?.packId ?: ""
                    productType = packDetails?.skuList?.get(i)?.productType ?: ""
                    skuId = packDetails?.skuList?.get(i)?.skuId ?: ""
                    productId = packDetails?.skuList?.get(i)?.productId ?: ""
                    imgFile = packDetails?.skuList?.get(i)?.imgfile ?: ""
                    // price and originalPrice both take the SKU's oldPrice and salesPrice takes
                    // its price. updateCartSummary reads the difference as the discount.
                    price = packDetails?.skuList?.get(i)?.oldPrice?.toDouble() ?: 0.0
                    limitPrice = packDetails?.skuList?.get(i)?.limitPrice?.toDouble() ?: 0.0
                    originalPrice = packDetails?.skuList?.get(i)?.oldPrice?.toDouble() ?: 0.0
                    salesPrice = packDetails?.skuList?.get(i)?.price?.toDouble() ?: 0.0
                    productName = packDetails?.skuList?.get(i)?.productName ?: ""
                    skuName = packDetails?.skuList?.get(i)?.skuValues ?: ""
                    // The pack's own quantity is a new row's count; an existing row grows by it.
                    count = packDetails?.skuList?.get(i)?.num?.toInt() ?: 1
                    createDate = System.currentTimeMillis()
                }
                shoppingCartDao?.create(newCartBean)
            } else {
                // The existing count grows by the SKU's num, or by 1 when num is absent: a row
                // with count 2 and num 3 becomes 5. The row's packId is overwritten with this
                // package's id, quoted and escaped, or set to SQL null when there is none.
                shoppingCartDao?.updateData("update tb_shopping_cart set count = '" + (shoppingCartBean.count + (packDetails?.skuList?.get(i)?.num?.toInt() ?: 1)) + "',packId=" +
                        (packDetails?.packId?.let { "'" + sqlEscape(it) + "'" } ?: "null") +
                        " where customerId = '" + sqlEscape(customerId) + "' and modelId='" + sqlEscape(modelId) + "' and skuId='" +
                        sqlEscape(packDetails?.skuList?.get(i)?.skuId) + "'")
            }
        }
        // Runs after the loop, so the icon flies once per tap no matter how many SKUs were
        // written.
        initAuthApi()
        updateCartSummary()
        BroadcastUtils().sendBroadcast(mContext, "update")
    }

    /**
     * Reused output buffer for getPosTan. Each animation frame writes it and reads it back at once
     * on the main thread.
     */
    private val flyPosition = FloatArray(2)

    /**
     * 购物车动画效果
     */
    private fun initAuthApi() {
        // A temporary 50×50 px icon is added at the parent's top-left, so its translation equals
        // its position inside rlDetailsAll.
        val goodsIcon = ImageView(this)
        goodsIcon.setImageResource(R.mipmap.home_shopping_cart_href)
        val layoutParams = RelativeLayout.LayoutParams(50, 50)
        binding?.rlDetailsAll?.addView(goodsIcon, layoutParams)
        // 起点位置
        val startLocation = IntArray(2)
        binding?.vPoint?.getLocationInWindow(startLocation)
        // 获取购物车位置
        val endLocation = IntArray(2)
        binding?.llBottomContent?.carImage?.getLocationInWindow(endLocation)
        val parentLocation = IntArray(2)
        binding?.rlDetailsAll?.getLocationInWindow(parentLocation)

        // Window coordinates minus the parent's window origin give positions local to
        // rlDetailsAll, the frame that translationX and translationY use.
        val startX = (startLocation[0] - parentLocation[0]).toFloat()
        val startY = (startLocation[1] - parentLocation[1]).toFloat()
        val endX = (endLocation[0] - parentLocation[0]).toFloat()
        val endY = (endLocation[1] - parentLocation[1]).toFloat()

        // 二阶贝塞尔路径
        val path = Path()
        path.moveTo(startX, startY)
        // The control point sits at the horizontal midpoint at the start's height, so the icon
        // leaves level and curves toward the cart. For example, start (100, 800) and end (60,
        // 1500) give control (80, 800).
        path.quadTo(
            (startX + endX) / 2, startY,  // 控制点
            endX, endY
        )
        val pathMeasure = PathMeasure(path, false)

        // Animating the distance along the path from 0 to its length at a linear rate moves the
        // icon at constant speed over 500 ms.
        val pathAnimator = ValueAnimator.ofFloat(0f, pathMeasure.length).apply {
            duration = 500
            interpolator = LinearInterpolator()
            addUpdateListener { animation: ValueAnimator ->
                val value = animation.animatedValue as Float
                pathMeasure.getPosTan(value, flyPosition, null)
                goodsIcon.translationX = flyPosition[0]
                goodsIcon.translationY = flyPosition[1]
            }
        }

        pathAnimator.start()
        // Adding the listener after start still works because the end callback fires on a later
        // frame. On end, the temporary icon is removed from the layout.
        pathAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                binding?.rlDetailsAll?.removeView(goodsIcon)
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
    }

    /**
     * 更新购物车数量和金额
     */
    private fun updateCartSummary() {
        // Totals are computed from every cart row for this customer and model, not only this
        // package's SKUs.
        val cartBeanList = shoppingCartDao?.queryData(
            "select * from tb_shopping_cart where customerId = '${sqlEscape(customerId)}' and modelId='${sqlEscape(modelId)}'",
            ShoppingCartBean::class.java
        )
        val count = cartBeanList?.size ?: 0
        var totalOriginalPrice = 0.0
        var totalSalesPrice = 0.0
        var totalCount = 0
        for (i in 0 until count) {
            // Each row adds price×count and salesPrice×count. For example, one row with price 100,
            // salesPrice 80 and count 2 gives an original total of 200, a sales total of 160 and a
            // count of 2.
            totalOriginalPrice += (cartBeanList?.get(i)?.price ?: 0.0) * (cartBeanList?.get(i)?.count ?: 1)
            totalSalesPrice += (cartBeanList?.get(i)?.salesPrice ?: 0.0) * (cartBeanList?.get(i)?.count ?: 1)
            totalCount += cartBeanList?.get(i)?.count ?: 1
        }
        binding?.llBottomContent?.carCountText?.text = totalCount.toString()

        if ((cartBeanList?.size ?: 0) > 0) {
            binding?.llBottomContent?.carCountText?.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the badge's space, so the bar layout does not shift
            // when the cart empties.
            binding?.llBottomContent?.carCountText?.visibility = View.INVISIBLE
        }
        // Both amounts are rounded to whole units with roundToInt. With the example above, the bar
        // shows "￥160" and "已减:￥40", and a sales total of 159.5 would round to 160.
        binding?.llBottomContent?.tvShoppingCarPrice?.text = (String.format("￥%s", totalSalesPrice.roundToInt().toString()))
        binding?.llBottomContent?.prePriceText?.text = (String.format("已减:￥%s", (totalOriginalPrice - totalSalesPrice).roundToInt().toString()))
        binding?.llBottomContent?.tvShoppingCarPrice!!.applyPriceStyle()
    }
}
