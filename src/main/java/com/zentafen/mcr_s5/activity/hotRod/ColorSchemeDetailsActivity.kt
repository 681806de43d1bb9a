/*
 * Shows one color scheme. It fetches the scheme named by the intent's schemeId, then fills the
 * price header, HTML description, image banner and SKU list from the response, and offers optional
 * web tabs for the case and other links. The response is kept in packDetails, which the
 * add-to-cart button, the tabs and the banner clicks all read later, so those actions have little
 * to work with until the request succeeds. Adding to the cart writes one row per SKU into the
 * local tb_shopping_cart table, keyed by customerId, modelId and skuId. It then plays a flying
 * icon animation, recomputes the bottom summary and broadcasts "update". The order dialog can open
 * the order activity through resultLauncher, and its result may close this screen as well.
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
import android.text.SpannableString
import android.text.Spanned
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
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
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
import com.zentafen.mcr_s5.binding.ProductDetailBinding
import com.zentafen.mcr_s5.custom.cart.ShoppingCartDialog2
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
import kotlin.math.roundToLong

/**
 * 配色方案详情页
 */
class ColorSchemeDetailsActivity : BaseActivity<ProductDetailBinding>() {
    /**
     * Copied from the launching intent in initListener. customerId and modelId scope every cart
     * query and schemeId goes into the request URL, so any of them is null if the caller omitted
     * that extra.
     */
    private var schemeId: String? = null
    private var customerId: String? = null
    private var customerName: String? = null
    private var customerPhone: String? = null
    private var modelId: String? = null

    /**
     * Stays null until the scheme request reports success; every reader uses safe calls, so
     * earlier taps fall back to empty values.
     */
    private var packDetails: PackDetailsBean? = null
    private var skuAdapter: SkuAdapter? = null
    private var imageAdapter: BannerAdapter? = null
    /**
     * Set only when the case or other tab is selected, so sharing before that passes an empty
     * link.
     */
    private var shareLink: String? = null

    /**
     * Registered in initView; because the property is lateinit, launching before that throws.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    /**
     * The same list instance is handed to SkuAdapter, so the response handler clears and refills
     * it rather than replacing it.
     */
    private val skuList = mutableListOf<PackDetailsBean.SkuBean>()

    /**
     * Receives the result of the order activity started from showOrderDialog. Result code 187
     * makes this screen close as well, handing 198 to finishWithResultCode; any other code leaves
     * it open.
     */
    private var activityResultCallBack: ActivityResultCallback<ActivityResult> = ActivityResultCallback {
        if (it.resultCode == 187){
            finishWithResultCode(198)
        }
    }

    override fun createBinding(): ProductDetailBinding {
        return ProductDetailBinding.inflate(layoutInflater)
    }

    /**
     * The extras are read before initApi runs, so the request URL and the cart keys are in place
     * when the response arrives.
     */
    override fun initListener() {
        schemeId = intent.getStringExtra("schemeId")
        customerId = intent.getStringExtra("customerId")
        customerName = intent.getStringExtra("customerName")
        customerPhone = intent.getStringExtra("customerPhone")
        modelId = intent.getStringExtra("modelId")

        initRecyclerView()
        initApi()
    }

    /**
     * The empty view is inflated against the list's parent only to get matching layout params;
     * attachToRoot is false because the adapter adds the view itself.
     */
    private fun initRecyclerView() {
        skuAdapter = SkuAdapter(R.layout.color_scheme_item, skuList)
        binding?.packSkuList?.layoutManager = LinearLayoutManager(context)
        binding?.packSkuList?.adapter = skuAdapter
        skuAdapter?.setEmptyView(
            layoutInflater.inflate(
                R.layout.empty_view_layout,
                binding?.packSkuList?.parent as ViewGroup,
                false
            )
        )
    }

    /**
     * The bottom-left layout opens the cart dialog and the buy button adds every SKU of the
     * scheme.
     */
    override fun initData() {
        binding?.tabGroup?.setOnCheckedChangeListener(this::onTabChanged)
        binding?.backImage?.setOnClickListener(this::goBack)
        binding?.shareImage?.setOnClickListener(this::share)
        binding?.llBottomContent?.bottomLeftLayout?.setOnClickListener(::showOrderDialog)
        binding?.llBottomContent?.buyButton?.setOnClickListener(::addAllToCart)
    }

    /**
     * Null ids are passed to the dialog as empty strings.
     */
    private fun showOrderDialog(view: View) {
        ShoppingCartDialog2(context!!, customerId ?: "", modelId ?: "", object : ShoppingCartDialog2.OnBuyListener{
            override fun onBuy(dialog: Dialog, isContinue: Boolean) {
                // Continuing to shop only broadcasts "update"; ordering first checks that this
                // customer and model have at least one cart row.
                if (isContinue) {
                    BroadcastUtils().sendBroadcast(context!!, "update")
                }else {
                    val list = shoppingCartDao?.queryData("select * from tb_shopping_cart where customerId = '${sqlEscape(customerId)}' and modelId='${sqlEscape(modelId)}'", ShoppingCartBean::class.java)
                    if (list?.isEmpty() == true){
                        toastUtils?.show(context!!, "请选择商品")
                        // Returning here skips the dismiss below, so the dialog stays open after
                        // the toast.
                        return
                    }
                    val intent = Intent(context, AutoPlaceAnOrderActivity::class.java)
                    intent.putExtra("customerId", customerId)
                    intent.putExtra("customerName", customerName)
                    intent.putExtra("customerPhone", customerPhone)
                    intent.putExtra("modelId", modelId)
                    // Goes through resultLauncher so the order activity's result reaches
                    // activityResultCallBack.
                    resultLauncher.launch(intent)

                }
                dialog.dismiss()
            }
        }).show()
    }

    /**
     * 加车
     */
    private fun addAllToCart(view: View) {
        // Each SKU either gets a new row or increments the existing row for the same customer,
        // model and SKU. Before packDetails arrives the loop writes nothing, yet the animation,
        // summary and broadcast below still run.
        packDetails?.skuList?.forEach { skuBean ->
            val queryBean = shoppingCartDao?.queryBeanSQL("select * from tb_shopping_cart where customerId = '${sqlEscape(customerId)}' and modelId='${sqlEscape(modelId)}' and skuId='${sqlEscape(skuBean?.skuId)}'", ShoppingCartBean::class.java)
            if (queryBean == null) {
                val shoppingCartBean = ShoppingCartBean()
                // 根据购物车参数和页面查询条件，给购物车实体赋值
                shoppingCartBean.customerId = customerId ?: ""
                shoppingCartBean.modelId = modelId ?: ""
                shoppingCartBean.temporary = "N"
                shoppingCartBean.categoryId = ""
                shoppingCartBean.schemeId = packDetails?.schemeId ?: ""
                shoppingCartBean.productType = skuBean?.productType ?: ""
                shoppingCartBean.skuId = skuBean?.skuId ?: ""
                shoppingCartBean.productId = skuBean?.productId ?: ""
                shoppingCartBean.imgFile = skuBean?.imgfile ?: ""
                shoppingCartBean.price = (skuBean?.price ?: "0").toDouble()
                shoppingCartBean.limitPrice = (skuBean?.price ?: "0").toDouble()
                shoppingCartBean.originalPrice = (skuBean?.price ?: "0").toDouble()
                shoppingCartBean.salesPrice = (skuBean?.price ?: "0").toDouble()
                shoppingCartBean.productName = skuBean?.productName ?: ""
                shoppingCartBean.skuName = skuBean?.skuValues ?: ""
                // A missing quantity counts as one.
                shoppingCartBean.count = skuBean?.num?.toInt() ?: 1
                shoppingCartBean.number = skuBean?.materialCode ?: ""
                shoppingCartBean.describe = skuBean?.materialDesc ?: ""
                shoppingCartBean.remark = skuBean?.remark ?: ""
                // Creation time in epoch milliseconds.
                shoppingCartBean.createDate = System.currentTimeMillis()
                shoppingCartDao?.create(shoppingCartBean)
            }else {
                // The scheme id is quoted and escaped when present and written as SQL null
                // otherwise, so the update never stores the text null.
                val schemeValue = packDetails?.schemeId?.let { "'${sqlEscape(it)}'" } ?: "null"
                // The new count is the stored count plus this SKU's quantity; for example, a
                // stored 2 and a num of 3 give 5.
                shoppingCartDao?.updateData("update tb_shopping_cart set count = '${queryBean.count + (skuBean?.num?.toInt() ?: 1)}',schemeId=$schemeValue where customerId = '${sqlEscape(customerId)}' and modelId='${sqlEscape(modelId)}' and skuId='${sqlEscape(skuBean?.skuId)}'")
            }
        }
        // The summary is recomputed only after all rows are written, and then other screens are
        // told through the "update" broadcast.
        playAddCartAnimation()
        refreshCartSummary()
        BroadcastUtils().sendBroadcast(context!!, "update")
    }

    /**
     * 加车时图标沿曲线飞向购物车
     */
    private fun playAddCartAnimation() {
        // A throwaway 50x50 pixel icon is added to rootLayout for the flight and removed when the
        // animation ends.
        val imageView = ImageView(this)
        imageView.setImageResource(R.mipmap.icon_shopping_car_sd)
        val params = RelativeLayout.LayoutParams(50, 50)
        binding?.rootLayout?.addView(imageView, params)
        val startLocation = IntArray(2)
        binding?.flyStartView?.getLocationInWindow(startLocation)
        val endLocation = IntArray(2)
        binding?.llBottomContent?.carImage?.getLocationInWindow(endLocation)
        // All three positions are taken in window coordinates and the root's offset is subtracted.
        // This gives positions relative to rootLayout, which is where the icon's translation is
        // measured from.
        val parentLocation = IntArray(2)
        binding?.rootLayout?.getLocationInWindow(parentLocation)
        val startX = (startLocation[0] - parentLocation[0]).toFloat()
        val startY = (startLocation[1] - parentLocation[1]).toFloat()
        val endX = (endLocation[0] - parentLocation[0]).toFloat()
        val endY = (endLocation[1] - parentLocation[1]).toFloat()
        val path = Path()
        path.moveTo(startX, startY)
        // The control point sits at the horizontal midpoint but at the start height, so the icon
        // first travels sideways and then curves down to the cart. For example, a start of (100,
        // 400) and an end of (600, 1800) give a control point of (350, 400).
        path.quadTo((startX + endX) / 2, startY, endX, endY)
        val mPathMeasure = PathMeasure(path, false)
        // The animation runs over the distance along the path, from zero to its length, with a
        // linear interpolator, so the icon moves at constant speed for 500 ms.
        val animator = ValueAnimator.ofFloat(0f, mPathMeasure.length)
        animator.duration = 500
        animator.interpolator = LinearInterpolator()
        animator.addUpdateListener { updateFlyPosition(mPathMeasure, this, imageView, it) }
        animator.start()
        // The listener is attached right after start but still receives the end callback, which
        // removes the icon so repeated taps leave no icons behind.
        animator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator?) {
                binding?.rootLayout?.removeView(imageView)
            }

            override fun onAnimationCancel(animation: Animator?) {}

            override fun onAnimationRepeat(animation: Animator?) {}

            override fun onAnimationStart(animation: Animator?) {}
        })
    }

    /**
     * The title and button text are fixed here for the scheme screen.
     */
    override fun initView() {
        binding?.toolbarTitle?.text = "配色方案详情"
        binding?.llBottomContent?.buyButton?.text = "加入购物车"
        // Removes whichever view was added last to the window's content container.
        val root = (findViewById<View>(android.R.id.content) as ViewGroup)
        root.removeViewAt(root.childCount - 1)
        // AndroidX requires registration before the activity is started, so this has to stay in a
        // setup step that runs during creation.
        resultLauncher =
            registerForActivityResult(
                StartActivityForResult(),
                activityResultCallBack
            )


    }

    /**
     * 初始化接口
     */
    private fun initApi() {
        // The body is an empty JSON object, "{}"; the scheme id and the stored hotRodToken travel
        // in the query string instead.
        val map: HashMap<String, Any> = HashMap()
        val body = RequestBody.create(
            MediaType.parse("application/json"),
            Gson().toJson(map)
        )
        ApiRequestManager.getInstance().uploadAvatar(getAuthApiService(),
            "http://api.shop.example/api/getSchemeView.do?schemeId=${schemeId}&token=${preferencesUtils?.getString("hotRodToken")}", body,
            ResponseObserver(context!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(jsonObject: JSONObject, result: Boolean) {
                    // On failure nothing on screen changes and packDetails keeps its previous
                    // value.
                    if (result){
                        val data = jsonObject.optString("data")
                        packDetails = JsonUtils.fromJsonObject(data, PackDetailsBean::class.java)
                        binding?.tvAutoDetailsYhj?.text = "￥" + packDetails?.prices
                        binding?.tvCountText?.visibility = View.GONE
                        binding?.nameText?.text = packDetails?.schemeName
                        // The price text must be set first, because shrinkFirstChar rebuilds the
                        // spans from the current plain text. With "￥1999", only the currency sign
                        // ends up at 70 percent size.
                        binding?.tvAutoDetailsYhj!!.shrinkFirstChar()
                        binding?.tvDetailsHtml?.movementMethod = LinkMovementMethod.getInstance()


                        var content = packDetails?.content ?: ""
                        // The flags overload exists only from API 24, so older devices use the
                        // two-argument form; both pass MImageGetter to supply the images for img
                        // tags.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            binding?.tvDetailsHtml?.text = Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY, MImageGetter(binding?.tvDetailsHtml!!, context!!), null)
                        }else {
                            binding?.tvDetailsHtml?.text = Html.fromHtml(content, MImageGetter(binding?.tvDetailsHtml!!, context!!), null)
                        }
                        // Expects messages with what 200 whose obj is a MessageSpan holding an
                        // array of spans. Only when the last span is an ImageSpan does it open
                        // ShowCarImageActivity with that image's source. Returning false marks the
                        // message as not handled by the callback.
                        val handler = Handler(Looper.getMainLooper()) {
                            if (it.what == 200){
                                val messageSpan = it.obj as MessageSpan
                                val mSpans = messageSpan.obj as Array<*>
                                if (mSpans[mSpans.size - 1] is ImageSpan) { // 验证是否是ImageSpan, 即图像组件
                                    val intent = Intent(context, ShowCarImageActivity::class.java)
                                    val imageSpan = (mSpans[mSpans.size - 1] as ImageSpan)
                                    intent.putExtra("imageList", imageSpan.source)
                                    startActivity(intent)
                                }
                            }
                            false
                        }
                        // Replaces the movement method set above, giving LinkMovementMethodExt the
                        // handler and the span class it should report.
                        binding?.tvDetailsHtml?.movementMethod = LinkMovementMethodExt.getInstance(handler, ImageSpan::class.java)
                        // 空内容隐藏
                        if (TextUtils.isEmpty(packDetails?.content)) {
                            binding?.tvDetailsHtml?.visibility = View.GONE
                        }

                        // The tab strip appears when at least one link exists, and it then
                        // replaces the toolbar title; each radio below is hidden on its own when
                        // its link is empty.
                        if (TextUtils.isEmpty(packDetails?.caseLink) && TextUtils.isEmpty(
                                packDetails?.otherLink)) {
                            binding?.tabGroup?.visibility = View.GONE
                            binding?.toolbarTitle?.visibility = View.VISIBLE
                        } else {
                            binding?.tabGroup?.visibility = View.VISIBLE
                            binding?.toolbarTitle?.visibility = View.GONE
                        }

                        if (TextUtils.isEmpty(packDetails?.caseLink)) {
                            binding?.tabRadio1?.visibility = View.GONE
                        }
                        if (TextUtils.isEmpty(packDetails?.otherLink)) {
                            binding?.tabRadio2?.visibility = View.GONE
                        }
                        // Clearing first drops rows left from an earlier response before the
                        // adapter is refreshed.
                        skuList.clear()
                        skuList.addAll(packDetails?.skuList ?: mutableListOf())
                        skuAdapter?.setList(skuList)
                        skuAdapter?.loadMoreModule?.loadMoreComplete()
                        // Image paths arrive as one comma-separated string; a null value gives an
                        // empty banner.
                        imageAdapter = BannerAdapter((packDetails?.imgfiles?.split(",") ?: listOf()).toMutableList())
                        binding?.bannerView?.setAdapter(imageAdapter)
                        binding?.bannerView?.setLoopTime(3000)
                        binding?.bannerView?.setIndicator(CircleIndicator(context))
                        // With several images, the clicked position picks its own path; a single
                        // path without commas is passed whole.
                        binding?.bannerView?.setOnBannerListener { data, position ->
                            val intent = Intent(context, ShowCarImageActivity::class.java)
                            if (packDetails?.imgfiles?.contains(",") == true) {
                                val split = packDetails?.imgfiles?.split(",") as ArrayList<String>
                                intent.putExtra("imageList", split[position])
                                } else {
                                    intent.putExtra("imageList", packDetails?.imgfiles)
                                }
                                startActivity(intent)
                        }

                        // Recomputed here because the cart may already hold rows for this customer
                        // and model from earlier visits.
                        refreshCartSummary()
                    }
                }
            }))
    }

    /**
     * Totals every cart row for this customer and model: price times count is the original amount
     * and salesPrice times count is the payable amount. For example, two rows each priced 100 with
     * a salesPrice of 80 and a count of 2 give a total of 400 and a payable amount of 320, so the
     * bar shows ￥320 with a reduction of ￥80.
     */
    private fun refreshCartSummary() {
        val list = shoppingCartDao?.queryData(
            "select * from tb_shopping_cart where customerId = '${sqlEscape(customerId)}' and modelId='${sqlEscape(modelId)}'",
            ShoppingCartBean::class.java
        )
        var totalPrice = 0.00
        var xzPrice = 0.00
        var totalCount = 0
        list?.forEach {
            totalPrice += (it?.price ?: 0.0) * (it?.count ?: 1)
            xzPrice +=  (it?.salesPrice ?: 0.0) * (it?.count ?: 1)
            totalCount += it?.count ?: 1
        }

        binding?.llBottomContent?.carCountText?.text = totalCount.toString()
        // INVISIBLE rather than GONE keeps the badge's space when the cart is empty.
        binding?.llBottomContent?.carCountText?.visibility = if ((list?.size ?: 0) > 0) View.VISIBLE else View.INVISIBLE
        // roundToLong rounds halves upward, so 99.5 shows as ￥100.
        binding?.llBottomContent?.tvShoppingCarPrice?.text = "￥${xzPrice.roundToLong()}"
        binding?.llBottomContent?.prePriceText?.text = "已减:￥${(totalPrice - xzPrice).roundToLong()}"
        binding?.llBottomContent?.tvShoppingCarPrice!!.shrinkFirstChar()
    }

    /**
     * Navigates back only inside the web view's history; the activity itself stays open.
     */
    private fun goBack(view: View?) {
        binding?.webView?.goBack()
    }

    /**
     * Takes the series name from this customer's newest quote, ordered by createDate descending;
     * with no quotes the name is empty.
     */
    private fun share(views: View?) {
        val list =
            customerQuoteDao?.queryData(
                "select * from tb_customer_quote where customerId = '${sqlEscape(customerId)}' order by createDate desc",
                CustomerQuoteBean::class.java
            )
        EnterpriseWeChatUtils().shareUrl(
            context!!,
            shareLink ?: "",
            if (list?.isNotEmpty() == true) list[0].seriesName ?: "" else "",
            ""
        )
    }

    /**
     * Doubles each single quote so the value can sit inside a quoted SQL literal; for example,
     * O'Neil becomes O''Neil. A null value becomes the text null.
     */
    private fun sqlEscape(value: Any?): String {
        return value.toString().replace("'", "''")
    }

    /**
     * Needs at least one character, since the span covers index 0 to 1. Any existing spans are
     * discarded because the text is copied as a plain string.
     */
    private fun TextView.shrinkFirstChar() {
        val ss = SpannableString(this.text.toString())
        ss.setSpan(RelativeSizeSpan(0.7f), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        text = ss
    }

    /**
     * Enlarges and colors every character after the first. For example, in "￥1999起" indices 1 to 5
     * get 1.5 times size in red, and the last character, taken to be 起, gets 0.7 size in the
     * transparent red. Without 起, "￥1999" is styled from index 1 to the end.
     */
    private fun TextView.styleTitle() {
        val ss = SpannableString(this.text.toString())
        val length = if (ss.contains("起")) {
            this.text.toString().length - 1
        } else {
            this.text.toString().length
        }
        ss.setSpan(
            RelativeSizeSpan(1.5f),
            1,
            length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        ) // set size
        ss.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.new_red, null)),
            1,
            length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        ) // set colo
        if (ss.contains("起")) {
            ss.setSpan(
                RelativeSizeSpan(0.7f),
                this.text.toString().length - 1,
                this.text.toString().length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            ) // set size
            ss.setSpan(
                ForegroundColorSpan(resources.getColor(R.color.new_red_transparent, null)),
                this.text.toString().length - 1,
                this.text.toString().length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            ) // set calpha
        }


        text = ss
    }

    /**
     * Every switch first reloads, loads an empty path and releases the player, so nothing from the
     * previous tab keeps playing. The first tab shows the SKU list; the other two show the web
     * area with their link, which also becomes shareLink.
     */
    private fun onTabChanged(group: RadioGroup, checkedId: Int) {
        binding?.webView?.reload()
        loadWebUrl("")
        binding?.player?.release()
        when (checkedId) {
            R.id.rbTab0 -> {
                binding?.skuLayout?.visibility= View.VISIBLE
                binding?.vrLayout?.visibility = View.GONE
            }
            R.id.rbTab1 -> {
                binding?.skuLayout?.visibility= View.GONE
                binding?.vrLayout?.visibility = View.VISIBLE
                shareLink = packDetails?.caseLink
                val path = packDetails?.caseLink ?: ""
                loadWebUrl(path)
            }
            R.id.rbTab2 -> {
                binding?.skuLayout?.visibility= View.GONE
                binding?.vrLayout?.visibility = View.VISIBLE
                shareLink = packDetails?.otherLink
                val path = packDetails?.otherLink ?: ""
                loadWebUrl(path)
            }
        }
    }

    /**
     * The settings and both clients are applied on every call, so each tab load starts from the
     * same configuration; the player view is hidden whenever the web view is shown.
     */
    private fun loadWebUrl(path: String) {
        binding?.webView?.visibility = View.VISIBLE
        binding?.player?.visibility = View.GONE
        binding?.webView?.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        val settings = binding?.webView?.settings
        settings?.javaScriptEnabled = true
        settings?.javaScriptCanOpenWindowsAutomatically = true
        settings?.allowFileAccess = true
        settings?.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        settings?.setSupportZoom(true)
        settings?.builtInZoomControls = true
        settings?.useWideViewPort = true
        settings?.setSupportMultipleWindows(true)
        settings?.setAppCacheEnabled(true)
        settings?.domStorageEnabled = true
        settings?.setGeolocationEnabled(true)
        // LOAD_NO_CACHE makes each load fetch from the network instead of the HTTP cache.
        settings?.cacheMode = WebSettings.LOAD_NO_CACHE
        settings?.loadsImagesAutomatically = true
        settings?.defaultTextEncodingName = "utf-8" // 设置字符编码
        binding?.webView?.settingsExtension?.setShouldTrackVisitedLinks(false)
        binding?.webView?.webViewClient = DetailsWebViewClient()
        // Entering and leaving a full-screen custom view both release the orientation lock,
        // letting the device rotate freely.
        binding?.webView?.webChromeClient = object : WebChromeClient() {
            override fun onShowCustomView(
                view: View?,
                customViewCallback: IX5WebChromeClient.CustomViewCallback?
            ) {
                super.onShowCustomView(view, customViewCallback)
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            }
            override fun onHideCustomView() {
                super.onHideCustomView()
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            }

            // An empty full-size frame is shown while a video is loading.
            override fun getVideoLoadingProgressView(): View {
                val frameLayout = FrameLayout(context!!)
                frameLayout.layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
                return frameLayout
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
            }
        }
        binding?.webView?.loadUrl(path)
    }

    /**
     * A nested class without inner, so it holds no reference to the activity.
     */
    internal class DetailsWebViewClient : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
        }

        override fun onReceivedSslError(
            webView: WebView?,
            handler: SslErrorHandler?,
            e: SslError?
        ) {
            // Cancelling means a page with a certificate error is not shown at all.
            handler?.cancel() // 证书校验失败时取消加载
        }


        override fun shouldOverrideUrlLoading(
            view: WebView?,
            url: String?
        ): Boolean {
            // Returning false lets the web view load every link itself.
            return false
        }
    }

    private inner class SkuAdapter(layoutResId: Int, data: MutableList<PackDetailsBean.SkuBean>) :
        BaseQuickAdapter<PackDetailsBean.SkuBean, BaseViewHolder>(layoutResId, data),
        LoadMoreModule {
        /**
         * Without an image path, a bundled default picture with 5 px rounded corners is shown.
         * Otherwise the path is appended to the image host and decoded at 275 by 275 in RGB_565,
         * which uses two bytes per pixel instead of four.
         */
        override fun convert(holder: BaseViewHolder, item: PackDetailsBean.SkuBean) {
            if (TextUtils.isEmpty(item.imgfile)) {
                Glide.with(context!!).load(R.mipmap.icon_mine_head_default).error(R.mipmap.icon_mine_head_default)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(5)))
                    .into(holder.getView<ImageView>(R.id.sku_image))
            } else {
                val options = RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .override(275, 275)
                    .format(DecodeFormat.PREFER_RGB_565)
                    .placeholder(R.mipmap.icon_mine_head_default)
                    .error(R.mipmap.icon_mine_head_default)
                // applyDefaultRequestOptions changes the defaults of the request manager for this
                // context, which BannerAdapter also sets, so each load applies its own options
                // just before it starts.
                Glide.with(context!!)
                    .apply { applyDefaultRequestOptions(options) }
                    .load("http://cdn.shop.example" + item.imgfile)
                    .into(holder.getView<ImageView>(R.id.sku_image))
            }
            holder.setText(R.id.sku_text, item.skuValues)
            holder.setText(R.id.sku_name, item.productName)
            holder.setText(R.id.xsj_price, "￥" + item.price)
            // The strike-through price is left empty.
            holder.setText(R.id.cj_price, "")
            holder.setText(R.id.count_image, "x" + (item.num ?: "1"))
            holder.getView<TextView>(R.id.cj_price).paintFlags =
                Paint.STRIKE_THRU_TEXT_FLAG
            // Runs after setText, so the spans are built from the "￥" plus price text.
            holder.getView<TextView>(R.id.xsj_price).styleTitle()
        }

    }

    /**
     * Each banner image is decoded at the width reported by DensityUtils.getWith minus 40, and at
     * the banner's current height, or 0 when the binding is gone.
     */
    inner class BannerAdapter(mData: MutableList<String>) :
        BannerImageAdapter<String>(mData) {
        override fun onBindView(
            holder: BannerImageHolder,
            data: String,
            position: Int,
            size: Int
        ) {
            val options = RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .override(
                    DensityUtils.getWith(context!!) - 40,
                    binding?.bannerView?.height ?: 0
                )
                .format(DecodeFormat.PREFER_RGB_565)
                .placeholder(R.mipmap.icon_image_loading)
                .error(R.mipmap.icon_image_loading)
            Glide.with(context!!)
                .apply { applyDefaultRequestOptions(options) }
                .load("http://cdn.shop.example" + data)
                .into(holder.imageView)
        }
    }

    /**
     * The web view is destroyed after its child views are removed, and the player is released so
     * no playback outlives the screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding?.webView?.reload()
        binding?.webView?.removeAllViews()
        binding?.webView?.destroy()
        binding?.player?.release()
    }

    /**
     * Reused on every animation frame, so no array is allocated per update.
     */
    private val tempPosition: FloatArray = FloatArray(2)
    private fun updateFlyPosition(
        pathMeasure: PathMeasure,
        context: ColorSchemeDetailsActivity,
        tvFly: ImageView,
        valueAnimator: ValueAnimator
    ) {
        // The animated value is a distance along the path; getPosTan converts it to x and y, which
        // become the icon's translation relative to rootLayout.
        val value = (valueAnimator.animatedValue as Float)
        pathMeasure.getPosTan(value, context.tempPosition, null)
        tvFly.translationX = context.tempPosition[0]
        tvFly.translationY = context.tempPosition[1]
    }
}
