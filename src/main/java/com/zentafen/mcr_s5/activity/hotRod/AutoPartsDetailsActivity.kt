/*
 * Shows one auto part's detail screen for a given customer and model: it fetches the product,
 * fills the banner, HTML description, spec tags and stock line, and stores cart rows in a local
 * table. Spec-tag taps go through the SKU selector, and updateSkuInfo then picks the matching SKU
 * and writes its id and prices into fields that addToCart reads. Each cart change sends an
 * "update" broadcast, and the receiver recomputes the bottom-bar totals from the table. The web
 * tabs reuse one WebView for the case and other links, and the last loaded link is the one shared.
 * The SKU UI needs productBean, so initSkuSelector and updateCartSummary run only after the detail
 * request succeeds.
 */
package com.zentafen.mcr_s5.activity.hotRod

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.database.DatabaseUtils
import android.graphics.Path
import android.graphics.PathMeasure
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.RelativeSizeSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.bean.hotRod.AutoPartsBean
import com.zentafen.mcr_s5.bean.hotRod.CustomerQuoteBean
import com.zentafen.mcr_s5.bean.hotRod.ShoppingCartBean
import com.zentafen.mcr_s5.bean.hotRod.SkuIdBean
import com.zentafen.mcr_s5.bean.hotRod.SkuTypeName
import com.zentafen.mcr_s5.bean.hotRod.model.SKUInfo
import com.zentafen.mcr_s5.bean.hotRod.model.SpecGroup
import com.zentafen.mcr_s5.bean.hotRod.sku.SKUSelector
import com.zentafen.mcr_s5.bean.hotRod.sku.Spec
import com.zentafen.mcr_s5.custom.cart.ShoppingCartDialog2
import com.zentafen.mcr_s5.binding.AutoDetailsBinding2
import com.zentafen.mcr_s5.db.BaseDao
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.BroadcastUtils
import com.zentafen.mcr_s5.utils.EnterpriseWeChatUtils
import com.zentafen.mcr_s5.utils.FlowLayout
import com.zentafen.mcr_s5.utils.JsonUtils
import com.zentafen.mcr_s5.utils.LinkMovementMethodExt
import com.zentafen.mcr_s5.utils.MImageGetter
import com.zentafen.mcr_s5.utils.MessageSpan
import com.zentafen.mcr_s5.utils.ReceiverUtils
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import kotlin.math.roundToInt
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject
import com.zentafen.mcr_s5.bean.hotRod.sku.SpecValue

/**
 * Screen state lives in fields: intent extras are read in initView, productBean and skuInfoList
 * are filled by the detail request, and the selected SKU fields are rewritten on every spec
 * change.
 */
class AutoPartsDetailsActivity : BaseActivity<AutoDetailsBinding2>() {
    private var productId: String? = null
    /**
     * Starts as the "mCount" extra and is copied into productBean.count when the detail arrives;
     * loadCartCount later overwrites that copy with the cart total.
     */
    private var count = 0
    private var customerId: String? = null
    private var customerName: String? = null
    private var customerPhone: String? = null
    private var modelId: String? = null
    /**
     * Null until loadProductDetail succeeds; most methods use it through safe calls and fall back
     * to empty strings.
     */
    private var productBean: AutoPartsBean? = null //当前product完整数据
    /**
     * Appended to by initSkuSelector, one SKUInfo per SKU in server order, so index 0 is the SKU
     * shown as selected at start.
     */
    private val skuInfoList: MutableList<SKUInfo> = ArrayList() //提取全部SKU出来 用于组装viewGroup添加view
    /**
     * Assigned only inside initSkuSelector; a spec tag click before that would throw, but the tags
     * are created in the same method.
     */
    private lateinit var skuSelector: SKUSelector
    /**
     * Points at the stock TextView of the last spec group inflated, so the stock text shows only
     * in that group.
     */
    private var stockView: TextView? = null
    /**
     * Set only when a web tab is opened; tab 0 leaves it unchanged, so sharing uses the last tab
     * link viewed.
     */
    private var linkUrl: String? = null
    /**
     * skuId, skuName and the three price strings hold the SKU found by updateSkuInfo; they are
     * null when no SKU matches the current selection.
     */
    private var skuId: String? = null
    private var skuName: String? = null
    private var price: String? = null
    private var originalPrice: String? = null
    private var limitPrice: String? = null
    private var bannerAdapter: ImageBannerAdapter? = null
    private lateinit var receiverUtils: ReceiverUtils
    private val flowLayouts by lazy { ArrayList<FlowLayout>() }

    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    /**
     * The order screen returning 187 closes this screen too, passing 186 back to whoever opened
     * it.
     */
    private val activityResultCallBack =
        ActivityResultCallback<ActivityResult> { result ->
            if (result.resultCode == 187) {
                finishWithResultCode(186)
            }
        }

    // 飞行动画当前坐标
    private val currentPosition = FloatArray(2)


    // 加入购物车时的抛物线动画
    private fun initAuthApi() {
        //以下是为了实现抛物线
        //添加一个展示飞行动画的view
        val imageView = ImageView(this)
        // Adds a temporary 50x50 cart icon to the root layout that flies from the start anchor to
        // the cart icon in the bottom bar and is removed when the flight ends.
        imageView.setImageResource(R.mipmap.cart_ico)
        val `as` = RelativeLayout.LayoutParams(50, 50)
        binding?.rlRoot?.addView(imageView, `as`)

        // 计算起点、终点坐标
        var  startLoc = IntArray(2)
        var endLoc = IntArray(2)
        var parentLoc = IntArray(2)
        // Window coordinates are converted to root-relative ones by subtracting the root's own
        // window position, e.g. a start at (100, 800) with the root at (0, 200) becomes (100,
        // 600), which matches the translation space of a child of the root.
        binding?.viewAnimStart?.getLocationInWindow(startLoc) //起始点
        binding?.llBottomContent?.ivShoppingCar?.getLocationInWindow(endLoc) // 购物车的购物车图标 终点位置
        binding?.rlRoot?.getLocationInWindow(parentLoc) //根布局的位置

        var startX = (startLoc[0] - parentLoc[0]).toFloat()
        var startY = (startLoc[1] - parentLoc[1]).toFloat()
        var endX = (endLoc[0] - parentLoc[0]).toFloat()
        var endY = (endLoc[1] - parentLoc[1]).toFloat()

        //开始绘制贝塞尔曲线
        val path = Path()
        //移动到起始点（贝塞尔曲线的起点）
        path.moveTo(startX, startY)
        //使用二次贝塞尔曲线
        path.quadTo((startX + endX) / 2, startY, endX, endY)
        //mPathMeasure用来计算贝塞尔曲线的曲线长度和贝塞尔曲线中间插值的坐标，
        //如果是true，path会形成一个闭环
        val mPathMeasure = PathMeasure(path, false)
        //★★★属性动画实现（从0到贝塞尔曲线的长度之间进行插值计算，获取中间过程的距离值）
        val valueAnimator = ValueAnimator.ofFloat(0f, mPathMeasure.length)
        // The animator runs from 0 to the curve length over 500 ms; each frame maps the current
        // distance back to a point on the curve.
        valueAnimator.duration = 500
        // 匀速线性插值器
        valueAnimator.interpolator = LinearInterpolator()
        // The quadratic curve's control point is horizontally midway and at the start height, so
        // the icon rises or falls mostly near the end, giving the arc.
        valueAnimator.addUpdateListener { animation ->
            updateCartAnimation(
                mPathMeasure,
                this@AutoPartsDetailsActivity,
                imageView,
                animation
            )
        }
        // The end listener is attached after start, which still works because animation frames are
        // delivered later on the main thread.
        valueAnimator.start()
        //  动画结束后的处理
        valueAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // Removing the icon keeps repeated add-to-cart taps from piling up views in the
                // root.
                binding?.rlRoot?.removeView(imageView)
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
    }

    /**
     * Moves the flying icon to the curve point at the animator's current distance; getPosTan
     * writes x and y into the shared currentPosition buffer and the tangent is skipped.
     */
    private fun updateCartAnimation(
        mPathMeasure: PathMeasure,
        this0: AutoPartsDetailsActivity,
        imageView: ImageView,
        animation: ValueAnimator
    ) {
        mPathMeasure.getPosTan(animation.animatedValue as Float, this0.currentPosition, null)
        imageView.translationX = this0.currentPosition[0]
        imageView.translationY = this0.currentPosition[1]
    }

    override fun inflateBinding(): AutoDetailsBinding2 {
        return AutoDetailsBinding2.inflate(
            layoutInflater
        )
    }

    /**
     * Wires every click target on the screen; each handler forwards to a private method that works
     * on this activity's fields.
     */
    override fun initData() {
        binding?.rgDetailsTab?.setOnCheckedChangeListener { group, checkedId ->
            onTabChanged(
                this@AutoPartsDetailsActivity, group, checkedId
            )
        }
        binding?.ivWebBack?.setOnClickListener { v -> goBackWebView(this@AutoPartsDetailsActivity, v) }
        binding?.ivShare?.setOnClickListener { v -> shareToWeChat(this@AutoPartsDetailsActivity, v) }
        binding?.llCountMinus?.setOnClickListener { v -> decreaseCount(this@AutoPartsDetailsActivity, v) }
        binding?.llCountAdd?.setOnClickListener { v -> increaseCount(this@AutoPartsDetailsActivity, v) }
        binding?.llBottomContent?.rlShoppingCar?.setOnClickListener { v -> showSkuDialog(this@AutoPartsDetailsActivity, v) }
        binding?.llBottomContent?.btnAddShoppingCar?.setOnClickListener {
            v-> addToCart(this@AutoPartsDetailsActivity,v)
        }
    }

    /**
     * Adds the quantity shown in tvCount for the selected SKU: a new row when none exists for this
     * customer, model and SKU, otherwise the existing count is increased by that quantity. The row
     * price, salesPrice and the other prices come from the last updateSkuInfo call, and null
     * prices become 0.0. A null skuId goes through sqlText as the text 'null', so it matches only
     * a row stored with that text.
     */
    private fun addToCart(mContext: AutoPartsDetailsActivity, v: View?) {
        val cartBean = shoppingCartDao?.queryBeanSQL(
            "select * from tb_shopping_cart where customerId = " + sqlText(customerId) + " and modelId=" + sqlText(modelId) +
                    " and skuId=" + sqlText(skuId), ShoppingCartBean::class.java
        )
        if (cartBean == null) { //购物车中没有该sku 新增
            val shoppingBean = ShoppingCartBean()
            shoppingBean.customerId = customerId ?: ""
            shoppingBean.modelId = modelId ?: ""
            shoppingBean.temporary = "N"
            shoppingBean.categoryId = productBean?.categoryId ?: ""
            shoppingBean.productType = productBean?.productType ?: ""
            shoppingBean.skuId = skuId ?: ""
            shoppingBean.productId = productId ?: ""
            shoppingBean.imgFile = productBean?.imgfile ?: ""
            shoppingBean.price = (price ?: 0).toString().toDouble()
            shoppingBean.limitPrice = (limitPrice ?: 0).toString().toDouble()
            shoppingBean.originalPrice = (originalPrice ?: 0).toString().toDouble()
            shoppingBean.salesPrice = (price ?: 0).toString().toDouble()
            shoppingBean.productName = productBean?.productName ?: ""
            shoppingBean.skuName = skuName ?: ""
            // The quantity is parsed from the on-screen text, so tvCount must always hold a plain
            // integer.
            shoppingBean.count = binding?.tvCount?.text.toString().toInt()
            shoppingBean.createDate = System.currentTimeMillis()
            shoppingCartDao?.create(shoppingBean)
        } else {   //已有 数量相加
            shoppingCartDao?.updateData(
                "update tb_shopping_cart set count = '"
                        + (cartBean.count + binding?.tvCount?.text.toString().toInt())
                        + "' where customerId = "
                        + sqlText(customerId)
                        + " and modelId="
                        + sqlText(modelId)
                        + " and skuId=" + sqlText(skuId)
            )
        }
        //发送广播更新购物车信息
        BroadcastUtils().sendBroadcast(context!!, "update")
        // The totals are recomputed right away as well, without waiting for the broadcast to come
        // back to the receiver.
        updateCartSummary()
        initAuthApi() //添加购物车动画效果
    }

    /**
     * Opens the cart dialog for this customer and model; a confirm only announces a cart change,
     * while the other button goes to the order screen if the cart has rows.
     */
    private fun showSkuDialog(mContext: AutoPartsDetailsActivity, v: View?) {
        ShoppingCartDialog2(context!!, customerId ?: "", modelId ?: "",
            object : ShoppingCartDialog2.OnBuyListener {
                override fun onBuy(dialog: Dialog, isConfirm: Boolean) {
                    if (isConfirm) {
                        BroadcastUtils().sendBroadcast(context!!, "update")
                    } else {
                        val list = shoppingCartDao?.queryData(
                            "select * from tb_shopping_cart where customerId = " + sqlText(customerId) +
                                    " and modelId=" + sqlText(modelId), ShoppingCartBean::class.java
                        )
                        // The empty check only stops when the query returned a list; a null result
                        // still goes on to the order screen.
                        if (list != null && list.isEmpty()) {
                            toastUtils?.show(context!!, "请选择商品")
                            return
                        }
                        val intent = Intent(context, AutoPlaceAnOrderActivity::class.java)
                        intent.putExtra("customerId", customerId)
                        intent.putExtra("customerName", customerName)
                        intent.putExtra("customerPhone", customerPhone)
                        intent.putExtra("modelId", modelId)
                        // Launched through resultLauncher so that result code 187 from the order
                        // screen reaches activityResultCallBack.
                        resultLauncher.launch(intent)
                    }
                    dialog.dismiss()
                }
            }).show()
    }

    private fun goBackWebView(
        mContext: AutoPartsDetailsActivity,
        v: View?
    ) {
        binding?.webView?.goBack()
    }

    /**
     * Shares the current web link, labelled with the series name of this customer's newest quote;
     * with no quotes both values are sent as empty strings.
     */
    private fun shareToWeChat(mContext: AutoPartsDetailsActivity, v: View?) {
        val quoteList = customerQuoteDao?.queryData(
            "select * from tb_customer_quote where customerId = " + sqlText(customerId) +
                    " order by createDate desc", CustomerQuoteBean::class.java
        )
        var seriesName: String? = null
        if (!quoteList.isNullOrEmpty()) {
            seriesName = quoteList[0].seriesName
        }
        EnterpriseWeChatUtils().shareUrl(context!!, linkUrl ?: "", seriesName ?: "", "")
    }


    /**
     * The count lives only in the TextView; increase adds 1 with no upper bound.
     */
    private fun increaseCount(mContext: AutoPartsDetailsActivity, v: View?) {
        val countText = binding?.tvCount?.text.toString()
        binding?.tvCount?.text = (countText.toInt() + 1).toString()
    }

    private fun decreaseCount(mContext: AutoPartsDetailsActivity, v: View?) {
        val countText = binding?.tvCount?.text.toString()
        // A count of 1 stays at 1, so the minus button never drops it below one.
        if (countText.toInt() != 1) {
            binding?.tvCount?.text = (countText.toInt() - 1).toString()
        }
    }


    /**
     * Every tab switch first reloads and clears the WebView and releases the video player, so no
     * page or video keeps playing behind the other tab.
     */
    private fun onTabChanged(
        mContext: AutoPartsDetailsActivity,
        group: RadioGroup,
        i: Int
    ) {
        binding?.webView?.reload()
        loadWebPage("")
        binding?.videoPlayer?.release()
        var relativeLayout: RelativeLayout? = null
        when (i) {
            R.id.rbTab0 -> {
                binding?.flDetailsContent?.visibility = View.VISIBLE
                binding?.llBottomContent?.root?.visibility = View.VISIBLE
                // Tab 0 restores the native detail layout and the bottom cart bar and hides the
                // web area.
                relativeLayout = binding?.rlWebContent
                relativeLayout?.visibility = View.GONE
            }
            R.id.rbTab1 -> {
                binding?.flDetailsContent?.visibility = View.GONE
                binding?.llBottomContent?.root?.visibility = View.GONE
                binding?.rlWebContent?.visibility = View.VISIBLE
                // Tabs 1 and 2 hide the native content, load their link and keep it in linkUrl for
                // sharing.
                linkUrl = productBean?.caseLink
                loadWebPage(productBean?.caseLink ?: "")
            }
            R.id.rbTab2 -> {
                binding?.flDetailsContent?.visibility = View.GONE
                binding?.llBottomContent?.root?.visibility = View.GONE
                binding?.rlWebContent?.visibility = View.VISIBLE
                linkUrl = productBean?.otherLink
                loadWebPage(productBean?.otherLink ?: "")
            }
        }
    }

    //根据数据库统计购物车的数量和金额
    private fun updateCartSummary() {
        val allList = shoppingCartDao?.queryData(
            "select * from tb_shopping_cart where customerId = " + sqlText(customerId) +
                    " and modelId=" + sqlText(modelId), ShoppingCartBean::class.java
        )
        val num = allList?.size ?: 0
        var originallyTotal = 0.0
        var limitTotal = 0.0
        var count = 0 //购物车中商品的总数量
        for (i in 0 until num) {
            originallyTotal =
                originallyTotal + ((allList?.get(i)?.price ?: 0.0) * (allList?.get(i)?.count ?: 1))
            limitTotal =
                limitTotal + ((allList?.get(i)?.salesPrice ?: 0.0) * (allList?.get(i)?.count ?: 1))
            count += allList?.get(i)?.count ?: 1
        }
        binding?.llBottomContent?.tvShoppingCarCount?.text = count.toString()
        // The badge is hidden when the cart has no rows, but it keeps its space because it uses
        // INVISIBLE.
        binding?.llBottomContent?.tvShoppingCarCount?.visibility = if ((allList?.size ?: 0) > 0) View.VISIBLE else View.INVISIBLE
        // Totals are rounded to whole yuan, so 209.5 shows as 210.
        binding?.llBottomContent?.tvShoppingCarPrice?.text = String.format("￥%s", limitTotal.roundToInt().toString())
        binding?.llBottomContent?.tvShoppingCarReduce?.text =
            String.format("已减:￥%s", (originallyTotal - limitTotal).roundToInt().toString())
        applyPriceSpan(binding?.llBottomContent?.tvShoppingCarPrice!!)
        // The per-SKU cart count is refreshed too, which needs productBean and its skuList to be
        // set already.
        loadCartCount()
    }


    /**
     * Posts the token and productId as JSON; on success it parses the "data" object and builds the
     * whole product UI in order: description, tabs, banner, price, SKU tags and finally the cart
     * totals.
     */
    private fun loadProductDetail() {
        val params: MutableMap<String, String?> = HashMap()
        params["token"] = preferencesUtils?.getString("hotRodToken")
        params["productId"] = productId

        val errBody1 = RequestBody.create(
            MediaType.parse("application/json"), Gson().toJson(
                params
            )
        )
        ApiRequestManager.getInstance().postRequest(
            apiService,
            "http://api.parts.example/api/getProductView.do",
            errBody1,
            ResponseObserver(context!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(jsonObject: JSONObject, flag: Boolean) {
                    if (flag) {
                        productBean = JsonUtils.fromJsonObject(
                            jsonObject.optString("data"),
                            AutoPartsBean::class.java
                        )
                        // This intent-provided count is overwritten by loadCartCount once
                        // updateCartSummary runs at the end of this callback.
                        productBean?.count = count //将当前sku的数量赋值
                        binding?.tvDetailsHtml?.movementMethod = LinkMovementMethod.getInstance()
                        val content = productBean?.content ?: ""
                        // FROM_HTML_MODE_LEGACY is only available from API 24; older devices use
                        // the two-argument-plus-getter form, and both load images through
                        // MImageGetter.
                        binding?.tvDetailsHtml?.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            Html.fromHtml(
                                content,
                                Html.FROM_HTML_MODE_LEGACY,
                                MImageGetter(binding?.tvDetailsHtml!!, context!!),
                                null
                            )
                        } else {
                            Html.fromHtml(
                                content,
                                MImageGetter(binding?.tvDetailsHtml!!, context!!),
                                null
                            )
                        }
                        //点击html文本中的图片查看大图
                        val mLooper = Looper.getMainLooper()
                        // The handler receives messages from LinkMovementMethodExt when an
                        // ImageSpan in the description is tapped, and doHandler opens the full
                        // image.
                        val mHandler2 = Handler(
                            mLooper, Handler.Callback { msg ->
                                doHandler(
                                    this@AutoPartsDetailsActivity,
                                    msg
                                )
                            }
                        )
                        // This replaces the plain LinkMovementMethod set above, so taps on
                        // ImageSpans in the HTML go to the handler.
                        binding?.tvDetailsHtml?.movementMethod =
                            LinkMovementMethodExt.getInstance(mHandler2, ImageSpan::class.java)

                        if (TextUtils.isEmpty(productBean?.content)) binding?.tvDetailsHtml?.visibility =
                            View.GONE

                        // With neither link the tab bar is hidden and a plain title is shown, and
                        // each tab without a link is hidden on its own.
                        if (TextUtils.isEmpty(productBean?.caseLink) && TextUtils.isEmpty(productBean?.otherLink)) {
                            binding?.rgDetailsTab?.visibility = View.GONE
                            binding?.tvDetailsTitle?.visibility = View.VISIBLE
                        } else {
                            binding?.rgDetailsTab?.visibility = View.VISIBLE
                            binding?.tvDetailsTitle?.visibility = View.GONE
                        }

                        if (TextUtils.isEmpty(productBean?.caseLink))
                            binding?.radio1?.visibility = View.GONE

                        if (TextUtils.isEmpty(productBean?.otherLink))
                            binding?.radio2?.visibility = View.GONE

                        val images = productBean?.imgfiles
                        // imgfiles is a comma-separated list of relative paths; a missing value
                        // gives an empty banner.
                        val imgList = images?.split(",")?.toMutableList() ?: mutableListOf()
                        bannerAdapter = ImageBannerAdapter(imgList)
                        binding?.banner?.setAdapter(bannerAdapter)

                        binding?.banner?.setLoopTime(3000)
                        binding?.banner?.setIndicator(CircleIndicator(context))
                        binding?.banner?.setOnBannerListener { bean, position ->
                            showCarImage(
                                this@AutoPartsDetailsActivity,
                                bean,
                                position
                            )
                        }

                        // This minimum price is shown only briefly: initSkuSelector ends in
                        // updateSkuInfo, which rewrites the same view with the first SKU's price.
                        binding?.tvAutoDetailsYhj?.text = "￥" + productBean?.minPrice
                        binding?.tvAutoDetailsPrice?.visibility = View.GONE
                        //商品标题
                        binding?.tvAutoDetailsName?.text = productBean?.productName
                        applyPriceSpan(binding?.tvAutoDetailsYhj!!)


                        initSkuSelector()


                        updateCartSummary()

                    }
                }
            })
        )
    }

    /**
     * Handles code 200 from the description's link handler: the message's MessageSpan holds the
     * tapped spans, and when the last one is an ImageSpan its source opens in the image viewer. It
     * returns false either way.
     */
    private fun doHandler(this0: AutoPartsDetailsActivity, it: Message): Boolean {
        if (it.what == 200) {
            val spans = (it.obj as MessageSpan).obj as Array<*>
            if (spans[spans.size - 1] is ImageSpan) {
                val intent = Intent(this0.context, ShowCarImageActivity::class.java)
                intent.putExtra("imageList", (spans[spans.size - 1] as ImageSpan).source)
                this0.startActivity(intent)
            }
        }
        return false
    }

    //统计当前商品各sku在购物车中的数量
    private fun loadCartCount() { //查询当前商品的sku
        // Sums this product's cart quantities across all of its SKUs and stores the total in
        // productBean.count; with one SKU it reads that row directly.
        val skuIdList: List<SkuIdBean>? = productBean?.skuList
        val skuNum = skuIdList?.size!!
        if (skuNum > 1) {
            //多个sku
            var skuIds = ""
            // Builds an escaped IN list, e.g. ids A and B give 'A','B', with no comma after the
            // last id.
            for (i in 0 until skuNum) {
                skuIds =
                    if (i == skuIdList!!.size - 1) {
                        skuIds + sqlText(skuIdList[i].skuId)
                    } else {
                        skuIds + sqlText(skuIdList[i].skuId) + ","
                    }
            }
            val dao: BaseDao? = shoppingCartDao
            val beanList = dao?.queryData(
                "select * from tb_shopping_cart where customerId = " + sqlText(customerId) + " and modelId=" + sqlText(modelId) + " and skuId in " +
                        "(" + skuIds + ")", ShoppingCartBean::class.java
            )
            var countSum = 0
            for (i in 0 until (beanList?.size ?: 0)) {
                countSum += beanList?.get(i)?.count ?: 0
            }
            productBean?.count = countSum
        } else { //单个sku
            val dao: BaseDao? = shoppingCartDao
            val cartBean: ShoppingCartBean? = dao?.queryBeanSQL(
                "select * from tb_shopping_cart where customerId = " + sqlText(customerId) + " and modelId=" +
                        sqlText(modelId) + " and skuId=" + sqlText(skuIdList!![0].skuId), ShoppingCartBean::class.java
            )
            // A SKU with no cart row counts as 0.
            productBean?.count = cartBean?.count ?: 0
        }
    }

    /**
     * Opens the tapped banner image: with several images it picks the path at the banner position,
     * and with a single one it passes imgfiles as is.
     */
    private fun showCarImage(
        page: AutoPartsDetailsActivity,
        data: Any?,
        poi: Int
    ) {
        val intent = Intent(page.context, ShowCarImageActivity::class.java)
        if (page.productBean?.imgfiles?.contains(",") == true) {
            val imgList = page.productBean?.imgfiles?.split(",")
            intent.putExtra("imageList", (imgList as ArrayList<String>)[poi])
        } else {
            intent.putExtra("imageList", page.productBean?.imgfiles)
        }
        page.startActivity(intent)
    }

    /**
     * Applies the full WebView settings on every call before loading, so an empty url both blanks
     * the view and leaves it set up for the next tab.
     */
    private fun loadWebPage(url: String) {
        binding?.webView?.visibility = View.VISIBLE
        binding?.videoPlayer?.visibility = View.GONE
        binding?.webView?.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        binding?.webView?.settings?.javaScriptEnabled = true
        binding?.webView?.settings?.javaScriptCanOpenWindowsAutomatically = true
        binding?.webView?.settings?.allowFileAccess = true // 设置允许访问文件数据
        binding?.webView?.settings?.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        binding?.webView?.settings?.setSupportZoom(true) // 支持缩放
        binding?.webView?.settings?.builtInZoomControls = true
        binding?.webView?.settings?.useWideViewPort = true
        binding?.webView?.settings?.setSupportMultipleWindows(true) // 多窗口
        binding?.webView?.settings?.setAppCacheEnabled(true) // 开启缓存机制
        binding?.webView?.settings?.domStorageEnabled = true
        binding?.webView?.settings?.setGeolocationEnabled(true)
        // LOAD_NO_CACHE makes each tab switch fetch the page again from the network.
        binding?.webView?.settings?.cacheMode = WebSettings.LOAD_NO_CACHE
        binding?.webView?.settings?.loadsImagesAutomatically = true // 支持自动加载图片
        binding?.webView?.settings?.defaultTextEncodingName = "utf-8" //设置编码格式
        binding?.webView?.settingsExtension?.setShouldTrackVisitedLinks(false)
        binding?.webView?.webViewClient = PageWebViewClient()
        binding?.webView?.webChromeClient = DetailWebChromeClient()
        binding?.webView?.loadUrl(url)
    }


    /**
     * Only passes the page title on to the default handling.
     */
    class DetailWebChromeClient : WebChromeClient() {
        override fun onReceivedTitle(view: WebView, s: String) {
            super.onReceivedTitle(view, s)
        }
    }

    /**
     * Returning false from shouldOverrideUrlLoading keeps link navigation inside this WebView, and
     * a certificate error cancels that load.
     */
    class PageWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(
            webView: WebView,
            s: String
        ): Boolean {
            return false
        }

        override fun onPageFinished(view: WebView, s: String) {
            super.onPageFinished(view, s)
        }

        override fun onReceivedSslError(
            webView: WebView?,
            sslErrorHandler: SslErrorHandler?,
            sslError: SslError?
        ) {
            sslErrorHandler?.cancel()
        }
    }

    /**
     * Toggles the tapped value in the selector based on the view's current selected state, redraws
     * every group's tags, and then looks up the SKU for the new selection.
     */
    private fun onSpecTagClicked(
        this0: AutoPartsDetailsActivity,
        flowLayout: FlowLayout,
        view: View,
        specValue: SpecValue,
        position: Int
    ) {
        val selector = skuSelector
        if (view.isSelected) {
            selector.removeSelected(specValue)
        } else {
            selector.addSelected(specValue)
        }
        // All groups are refreshed, not just the tapped one, because the selection in one group
        // can change how the tags in the other groups are drawn.
        for (flowLayout1 in flowLayouts) flowLayout1.refresh()
        updateSkuInfo(skuSelector.selected, stockView)

    }

    /**
     * Turns each SKU's list of value strings into SpecValues whose position i refers to
     * skuNames[i], records one SKUInfo per SKU, then builds one tag group per spec name and
     * preselects the first SKU. It assumes at least one SKU and that skuNames has an entry for
     * every value position.
     */
    private fun initSkuSelector() {
        val skuNames: List<SkuTypeName> = productBean?.skuNames ?: ArrayList()
        val skuList: List<SkuIdBean> = productBean?.skuList ?: ArrayList()
        //取出全部 sku
        for (skuIndex in 0 until skuList.size) {
            val skuBean = skuList[skuIndex]
            //获取该sku所有的规格值
            val specList: List<String> = skuBean.values
            val valueList = mutableListOf<SpecValue>()
            for (i in specList.indices) {
                //刚开始进来 要选中第一个sku
                if (skuIndex == 0) {
                    val specValue = SpecValue(
                        "a_$i",
                        getSpecName(skuNames, i), //规格的name
                        buildSpecTag(skuNames, i, specList[i]),
                        specList[i]
                    )
                    specValue.isSelected = true
                    valueList.add(specValue)
                } else {
                    valueList.add(
                        SpecValue(
                            "a_$i",
                            getSpecName(skuNames, i),
                            buildSpecTag(skuNames, i, specList[i]),
                            specList[i]
                        )
                    )
                }
            }
            //拼接SKU 规格名称 如 大码 黄色
            var str: String = ""
            // The SKU display name is the value names joined with a trailing space each, e.g. "L"
            // and "Red" give "L Red ".
            for (i in valueList.indices) {
                str += valueList[i].valueName + " "
            }
            // Missing prices become "0" before the BigDecimal conversion, and missing stock fields
            // become empty strings.
            skuInfoList.add(
                SKUInfo(
                    (skuBean.price ?: "0").toBigDecimal(),
                    (skuBean.normPrice ?: "0").toBigDecimal(),
                    (skuBean.limitPrice ?: "0").toBigDecimal(),
                    "", valueList,
                    str,
                    skuBean.skuId ?: "",
                    skuBean.usable ?: "",
                    skuBean.waying ?: "",
                    skuBean.freeze ?: "",
                    skuBean.stock ?: ""
                )
            )
        }
        var allSpecList = mutableListOf<SpecValue>()
        for (skuInfo in skuInfoList) {
            allSpecList.addAll(skuInfo.specList) //添加进列表
        }
        // distinctBy keeps the first SpecValue for each specId, so a value repeated by later SKUs
        // adds no second tag and the selected entry from the first SKU is the one kept.
        allSpecList = allSpecList.distinctBy { it.specId }.toMutableList()
        skuSelector = SKUSelector(skuInfoList, allSpecList)
        // The first SKU's specs are added to the selector so that it starts with a complete match.
        for (spec in skuInfoList[0].specList) skuSelector.addSelected(spec)
        //刷新
        for (fl in flowLayouts) {
            // On the first call this list is still empty, because the flow layouts are only
            // created below.
            fl.refresh()
        }
        // 按规格名分组 动态添加tag
        val groups = groupSpecsByName(allSpecList)
        binding?.llSpecContainer?.let { root ->
            groups.forEach { group ->
                val groupView: View = LayoutInflater.from(root.context).inflate(R.layout.sku_spec_group, root, false)
                val tvGroupName: TextView = groupView.findViewById(R.id.tv_spec_group_name)
                tvGroupName.text = group.name
                // Overwritten for every group, so the stock line ends up in the last group's view.
                stockView = groupView.findViewById(R.id.sku_stock_text_view_item)
                val flowLayout: FlowLayout = groupView.findViewById(R.id.flConfig)
                flowLayouts.add(flowLayout)
                flowLayout.setOnTagClickListener(true) { layout, dv, specValue, position ->
                    onSpecTagClicked(this, layout, dv, specValue as SpecValue, position)
                }
                flowLayout.setTags(group.specs)
                root.addView(groupView)
            }
        }

        // The initial lookup finds the first SKU, sets the price and stock line, and fills the
        // fields that addToCart uses.
        updateSkuInfo(skuSelector.selected, stockView)

    }

    /**
     * sqlEscapeString wraps the text in single quotes and doubles any inner quote, e.g. O'Neil
     * becomes 'O''Neil'. A null value becomes the literal text 'null', not SQL NULL.
     */
    private fun sqlText(value: Any?): String {
        return DatabaseUtils.sqlEscapeString(value.toString())
    }


    /**
     * A clickable stock figure: the "在库" figure opens the stock screen, and the "在途" and "占用"
     * figures open the inventory screen, each receiving the label as "type" and the SKU id.
     */
    inner class SkuStockSpan(
        private val content: String,
        private val skuId: String
    ) : ClickableSpan() {
        override fun onClick(widget: View) {
            if ("在库" == content) {
                val intent =
                    Intent(context, AutoStockActivity::class.java)
                intent.putExtra("type", content)
                intent.putExtra("skuId", skuId)
                startActivity(intent)
            } else {
                val intent =
                    Intent(
                        context,
                        AutoInventoryActivity::class.java
                    )
                intent.putExtra("type", content)
                intent.putExtra("skuId", skuId)
                startActivity(intent)
            }
        }

        /**
         * Only the underline is set, so the span keeps the colour from the ForegroundColorSpan on
         * the same range.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = true
        }
    }

    /**
     * Loads each banner path, prefixed with the image host, using Glide at the banner's measured
     * size, cropped to fill, in RGB_565, with the loading icon as placeholder and error image.
     */
    inner class ImageBannerAdapter(mData: List<String>) :
        BannerImageAdapter<String>(mData) {
        override fun onBindView(
            holder: BannerImageHolder, data: String, position: Int,
            size: Int
        ) {
            @SuppressLint("CheckResult")
            val options = RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .override(binding?.banner?.width ?: 0, binding?.banner?.height ?: 0)
                .format(DecodeFormat.PREFER_RGB_565)
                .apply(RequestOptions.centerCropTransform())
                .error(R.mipmap.icon_image_loading)
                .placeholder(R.mipmap.icon_image_loading)
            val requestManager = Glide.with(this@AutoPartsDetailsActivity.context!!)
            // The options become defaults on this RequestManager, so they apply to the load
            // chained below.
            requestManager.applyDefaultRequestOptions(options)
            requestManager
                .load("http://cdn.parts.example" + data)
                .into(holder.imageView)
        }
    }

    /**
     * Removes the last view attached to the content root, registers the result launcher, starts
     * the detail request and sets up the cart-update receiver. registerForActivityResult must run
     * before the activity reaches STARTED, so this has to be called during creation.
     */
    override fun initListener() {
        val decor = (findViewById<View>(android.R.id.content) as ViewGroup)
        decor.removeViewAt(decor.childCount - 1)
        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            activityResultCallBack
        )
        loadProductDetail()
        receiverUtils = ReceiverUtils()
        receiverUtils.setOnListener(object : ReceiverUtils.OnListener {
            override fun onReceive(context: Context?, intent: Intent?) {
                // Only broadcasts whose "content" extra is "update" trigger a recount, which also
                // covers cart changes made in the dialog.
                if (intent?.getStringExtra("content") == "update") {
                    updateCartSummary()
                }
            }
        })
    }

    /**
     * Reads the screen's inputs from the intent; a missing productId is sent to the server as
     * null.
     */
    override fun initView() {
        productId = intent.getStringExtra("productId")
        count = intent.getIntExtra("mCount", 0)
        customerId = intent.getStringExtra("customerId")
        customerName = intent.getStringExtra("customerName")
        customerPhone = intent.getStringExtra("customerPhone")
        modelId = intent.getStringExtra("modelId")
        binding?.llBottomContent?.btnAddShoppingCar?.text = "加入购物车"

        binding?.tvDetailsTitle?.text = "商品详情"
    }


    /**
     * Buckets values by groupName in a LinkedHashMap, so groups appear in the order their first
     * value was seen, which follows the first SKU's value order.
     */
    private fun groupSpecsByName(allSpecList: List<SpecValue>): List<SpecGroup> {
        val map = LinkedHashMap<String, MutableList<SpecValue>>()
        for (spec in allSpecList) {
            val key = spec.groupName
            map.getOrPut(key) { mutableListOf() }.add(spec)
        }
        val groups = mutableListOf<SpecGroup>()
        for ((name, specs) in map) {
            if (specs.isEmpty()) {
                continue
            }
            groups.add(SpecGroup(name, specs))
        }
        return groups
    }

    /**
     * Returns "a_<spec index>_<value index>" for the value's position in skuNames[index].values,
     * e.g. index 1 with values [S, M, L] and spec "M" gives "a_1_1"; a value not in the list gives
     * "".
     */
    private fun buildSpecTag(names: List<SkuTypeName>, index: Int, spec: String): String {
        val skuSize = names[index].values
        skuSize.indices.forEach { i ->
            if (spec == skuSize[i]) {
                return "a_${index}_$i"
            }
        }
        return ""
    }

    /**
     * Index must be inside skuNames, otherwise this throws.
     */
    private fun getSpecName(names: List<SkuTypeName>, index: Int): String {
        return names[index].name ?: ""
    }


    // 价格首字符"￥"缩小显示
    private fun applyPriceSpan(limitPriceTextView: TextView) {
        val limitPriceSpan: Spannable = SpannableString(limitPriceTextView.text.toString())
        val span1 = RelativeSizeSpan(0.7f)
        limitPriceSpan.setSpan(span1, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        limitPriceTextView.text = limitPriceSpan
    }

    /**
     * Finds the first SKU whose spec count equals the selection size and which contains every
     * selected spec, so a partial selection matches nothing. With no match, the price text is
     * cleared, the SKU fields become null and every stock figure shows "0".
     */
    @SuppressLint("SetTextI18n")
    private fun updateSkuInfo(
        currentSelectedSpec: List<Spec>,
        tvStock: TextView?,
    ) {

        var currentSkuInfo = skuInfoList.firstOrNull {
            it.specList.size == currentSelectedSpec.size && it.hasSpecs(
                currentSelectedSpec
            )
        }

        binding?.tvAutoDetailsYhj?.text = if (currentSkuInfo == null) {
            null
        } else {
            "￥${currentSkuInfo.price}"
        }
        skuId = currentSkuInfo?.skuId
        skuName = currentSkuInfo?.specsName
        price = currentSkuInfo?.price?.toString()
        originalPrice = currentSkuInfo?.normPrice?.toString()
        limitPrice = currentSkuInfo?.limitPrice?.toString()

        val freeStock: String = currentSkuInfo?.usable ?: "0"
        val stockQuantity: String = currentSkuInfo?.stock ?: "0"
        val inTransit: String = currentSkuInfo?.waying ?: "0"
        val useAmount: String = currentSkuInfo?.freeze ?: "0"
        // The text is built in a fixed label order because styleStockText finds each figure by
        // searching for these labels.
        tvStock?.text = "可用" + freeStock + "在库" + stockQuantity + "在途" + inTransit + "占用" + useAmount

        styleStockText(tvStock, currentSkuInfo?.skuId ?: "")

    }

    /**
     * Colours and links each figure by locating the text between consecutive labels: "可用" through
     * "在库" is green, and the other three are stock-coloured, underlined and clickable. For
     * example, "可用5在库3在途0占用1" styles "5", "3", "0" and "1".
     */
    private fun styleStockText(
        tvStock: TextView?,
        skuId: String
    ) {
        val string = tvStock?.text.toString()
        val spannableString = SpannableString(string)
        spannableString.setSpan(
            ForegroundColorSpan(
                context!!.resources.getColor(
                    R.color.color_green,
                    null
                )
            ), spannableString.indexOf("可用") + 2, spannableString.indexOf("在库"),
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(
                context!!.resources.getColor(
                    R.color.color_stock,
                    null
                )
            ), spannableString.indexOf("在库") + 2, spannableString.indexOf("在途"),
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(
                context!!.resources.getColor(
                    R.color.color_stock,
                    null
                )
            ), spannableString.indexOf("在途") + 2, spannableString.indexOf("占用"),
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(
                context!!.resources.getColor(
                    R.color.color_stock,
                    null
                )
            ), spannableString.indexOf("占用") + 2, spannableString.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            UnderlineSpan(),
            spannableString.indexOf("在库") + 2,
            spannableString.indexOf("在途"),
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            UnderlineSpan(),
            spannableString.indexOf("在途") + 2,
            spannableString.indexOf("占用"),
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            UnderlineSpan(),
            spannableString.indexOf("占用") + 2,
            spannableString.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            SkuStockSpan(
                "在库",
                skuId
            ), spannableString.indexOf("在库") + 2, spannableString.indexOf("在途"),
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            SkuStockSpan(
                "在途",
                skuId
            ), spannableString.indexOf("在途") + 2, spannableString.indexOf("占用"),
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            SkuStockSpan(
                "占用",
                skuId
            ), spannableString.indexOf("占用") + 2, spannableString.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // LinkMovementMethod is needed for the SkuStockSpan clicks to fire.
        tvStock?.movementMethod = LinkMovementMethod.getInstance()
        tvStock?.text = spannableString
    }

    /**
     * Releases what the screen holds: the receiver registered in onResume, the WebView with its
     * child views, and the video player.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(receiverUtils)
        binding?.webView?.reload()
        binding?.webView?.removeAllViews()
        binding?.webView?.destroy()
        binding?.videoPlayer?.release()
    }


    override fun onResume() {
        super.onResume()
        // The receiver is registered on every resume, and the only unregister call is in
        // onDestroy.
        BroadcastUtils().registerReceiver(context!!, receiverUtils)
    }
}
