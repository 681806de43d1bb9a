/*
 * Runs a parts-quoting screen for one customer and one vehicle model, with four tabs:
 * category-grouped parts, packs, temporary goods and color schemes. Each tab fetches its list over
 * HTTP with the saved hotRodToken, then overlays per-item quantities read from the local
 * tb_shopping_cart table, keyed by customerId, modelId and skuId. Plus and minus buttons, pack and
 * scheme details and copied orders write that table, after which updateCartTotals recomputes the
 * bottom bar. modelId has to be set from the newest quote row, a copied order or a model picker
 * result before the lists are loaded. In select mode, picking an item finishes the screen with
 * result code 185 and the item as extras.
 */
package com.zentafen.mcr_s5.activity.hotRod

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.util.TypedValue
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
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
import com.zentafen.mcr_s5.bean.AutoOrderInfoBean
import com.zentafen.mcr_s5.bean.ColorSchemeListBean
import com.zentafen.mcr_s5.bean.PackDetailsBean
import com.zentafen.mcr_s5.bean.PackListBean
import com.zentafen.mcr_s5.bean.hotRod.AutoPartsBean
import com.zentafen.mcr_s5.bean.hotRod.AutoPartsListBean
import com.zentafen.mcr_s5.bean.hotRod.AutoTitleBean
import com.zentafen.mcr_s5.bean.hotRod.CategoryBean
import com.zentafen.mcr_s5.bean.hotRod.CustomerQuoteBean
import com.zentafen.mcr_s5.bean.hotRod.ShoppingCartBean
import com.zentafen.mcr_s5.bean.hotRod.SkuTypeName
import com.zentafen.mcr_s5.bean.hotRod.TemporaryBean
import com.zentafen.mcr_s5.binding.TypeFilterBinding
import com.zentafen.mcr_s5.custom.cart.ShoppingCartDialog2
import com.zentafen.mcr_s5.custom.SkuPickerDialog
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.BroadcastUtils
import com.zentafen.mcr_s5.utils.FloatingItemDecoration
import com.zentafen.mcr_s5.utils.JsonUtils
import com.zentafen.mcr_s5.utils.RVScrollUtils
import com.zentafen.mcr_s5.utils.ReceiverUtils
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

/**
 *    一键选型
 */
class AutoTypeActivity : BaseActivity<TypeFilterBinding>() {

    /**
     * Adapter for the pack tab; setupPackList builds it on packList itself, so rows appended to
     * packList by loadPacks only need a notify to appear.
     */
    private var packAdapter: PackListAdapter? = null
    private var packList = mutableListOf<PackListBean>()

    /**
     * Temporary goods from every page loaded so far; each bean's count comes from the cart row
     * whose skuId equals its goodsId.
     */
    private var temporaryList = mutableListOf<TemporaryBean>()

    private var temporaryAdapter: TemporaryAdapter? = null
    /**
     * Page numbers start at 1; onTabChecked resets them to 1, the load-more handlers increment
     * them, and a failed later page steps them back by one so the same page is asked for again.
     */
    private var tempPage = 1
    private var packPage = 1

    /**
     * Scopes every cart and quote query together with modelId; comes from the launching intent or,
     * for a copied order, from the order itself.
     */
    var customerId: String? = null
    private var customerName: String? = null
    private var customerPhone: String? = null
    /**
     * Stays null until the newest quote row, a copied order or result code 184 supplies it; it is
     * sent as modeId to the product, pack and scheme endpoints and is part of every cart query.
     */
    var modelId: String? = null
    private var orderId: String? = null
    /**
     * When this is "copy", initView loads the order named by orderId and initListener skips its
     * own quote lookup and initial loads.
     */
    private var jumpType: String? = null   // 跳转的类型

    /**
     * In select mode the cart and order buttons are hidden, the plus and minus buttons are not
     * made clickable, and choosing an item returns it to the caller with result code 185 instead
     * of adding it to the cart.
     */
    var isSelect = false   // 是否为选择商品   true选择商品

    private var tabType: String? = null         // colorScheme配色方案   packList套餐选型     standard标准选型     temporary临时货品
    private lateinit var receiverUtils: ReceiverUtils  // 广播接收器

    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    /**
     * Every launch made through resultLauncher reports back here, and handleActivityResult decides
     * by result code.
     */
    private var activityResultCallback: ActivityResultCallback<ActivityResult> =
        ActivityResultCallback { result -> handleActivityResult(this, result) }
    /**
     * Draws category headers over the parts list; it receives mapI after each product load and is
     * asked both for the name at a position (while scrolling) and for the position of a name (on
     * category clicks).
     */
    private var floatingDecoration: FloatingItemDecoration? = null

    /**
     * Built on partsList itself, so product counts changed in partsList show after
     * notifyItemChanged.
     */
    var partsAdapter: AutoPartsAdapter? = null
    private var categoryAdapter: CategoryAdapter? = null
    private var colorSchemeAdapter: ColorSchemeAdapter? = null

    /**
     * Flat list of products in category order, rebuilt by initAuthApi; each category's first index
     * is recorded in titlePositions and mapI.
     */
    var partsList = mutableListOf<AutoPartsListBean>()
    private var categoryList = mutableListOf<CategoryBean>()
    private var colorSchemeList = mutableListOf<ColorSchemeListBean>()

    // 每个分类标题在配件列表中的起始位置
    private val titlePositions = mutableListOf<Int>()
    /**
     * Maps the partsList index of a category's first product to its name, e.g. {0: "A", 3: "B"}
     * when category A has three products.
     */
    private val mapI = HashMap<Int, String>()
    /**
     * Kept so that category clicks can scroll the parts list through RVScrollUtils.
     */
    private var layoutManager: LinearLayoutManager? = null

    /**
     * 动画路径上的当前坐标
     */
    private val pathPoint = FloatArray(2)


    /**
     * 请求商品列表
     */
    private fun initAuthApi() {
        // The body carries the saved token and modelId, the latter under the key modeId.
        val map = HashMap<String, Any?>()
        map["token"] = preferencesUtils?.getString("hotRodToken")
        map["modeId"] = modelId
        val requestBody = RequestBody.create(MediaType.parse("application/json"), Gson().toJson(map))
        ApiRequestManager.getInstance().postRequest(
            authApiService,
            "http://api.partsquote.example/api/getProductList.do",
            requestBody,
            ResponseObserver(context!!,
                object : ResponseObserver.ResponseListener {
                    // A failed response changes nothing, so the parts list keeps whatever it
                    // showed before.
                    override fun onResponse(jsonObject: JSONObject, success: Boolean) {
                        if (success) {
                            // The three structures are rebuilt together so that positions in mapI
                            // and titlePositions stay equal to indices in partsList.
                            partsList.clear()
                            mapI.clear()
                            titlePositions.clear()

                            val list = JsonUtils.fromJsonList(jsonObject.getString("data"), AutoTitleBean::class.java)
                            list.forEach {
                                // Recorded before the category's products are appended, so the key
                                // is the index of its first product; a category with no products
                                // gets the same index as the next category, whose name then
                                // replaces it in mapI.
                                mapI[partsList.size] = it.categoryName.toString()
                                titlePositions.add(partsList.size)

                                it.productList.forEach { bean ->
                                    val skuNames = bean.skuList?.split(",")
                                    // A product with more than one SKU id shows the sum of the
                                    // cart counts of all its SKUs; a single-SKU product shows the
                                    // count of its one row.
                                    if (skuNames?.size!! > 1) {
                                        var skuName = ""    // 判断是否为多个SKU的商品
                                        // For skuList "s1, s2" this builds 's1','s2': each id is
                                        // trimmed, its quotes doubled by sqlText, and a comma is
                                        // placed after every id except the last, ready for the IN
                                        // clause.
                                        skuNames.forEachIndexed { skuIndex, sku ->
                                            skuName += if (skuIndex == skuNames.size - 1)
                                                "'${sqlText(sku.trim())}'"
                                            else
                                                "'${sqlText(sku.trim())}',"
                                        }
                                        // Adds the count of each matching cart row; rows with
                                        // counts 2 and 3 for two SKUs of the same product give 5.
                                        var count = 0
                                        shoppingCartDao?.queryData(
                                            "select * from tb_shopping_cart where customerId = '${sqlText(customerId)}' and modelId='${sqlText(modelId)}' and skuId in (${skuName})",
                                            ShoppingCartBean::class.java
                                        )?.forEach { a ->
                                            count += a?.count ?: 0
                                        }

                                        // The summed count is stored on the bean, so
                                        // AutoPartsAdapter can show it in tv_parts_count.
                                        bean.count = count
                                        partsList.add(bean)
                                    } else {
                                        // The single SKU id is used without trim; with no matching
                                        // row the count falls back to 0.
                                        val skuBean = shoppingCartDao?.queryBeanSQL("select * from tb_shopping_cart where customerId = '${sqlText(customerId)}' and modelId='${sqlText(modelId)}' and skuId='${sqlText(skuNames[0])}'",
                                            ShoppingCartBean::class.java)
                                        bean.count = skuBean?.count ?: 0
                                        partsList.add(bean)
                                    }
                                }
                            }

                            // The decoration gets the new keys before the adapter redraws, so
                            // headers match the rebuilt list.
                            floatingDecoration?.setKeys(mapI)
                            // An empty response leaves partsList cleared; the adapter is redrawn
                            // empty and load-more is marked as ended.
                            if (list.isEmpty()) {
                                partsAdapter?.notifyDataSetChanged()
                                partsAdapter?.loadMoreModule?.loadMoreEnd()
                            } else {
                                // A non-empty response hands partsList to the adapter and closes
                                // the load-more state.
                                partsAdapter?.setList(partsList)
                                partsAdapter?.loadMoreModule?.loadMoreComplete()
                            }
                        }
                    }
                }
            )
        )
    }

    /**
     * 获取配件分类列表
     */
    private fun initApi() {
        // Categories are requested with the token alone, so they do not depend on modelId.
        val map = HashMap<String, Any?>()
        map["token"] = preferencesUtils?.getString("hotRodToken")
        val requestBody = RequestBody.create(MediaType.parse("application/json"), Gson().toJson(map))
        ApiRequestManager.getInstance().postRequest(
            authApiService,
            "http://api.partsquote.example/api/getCategoryList.do",
            requestBody,
            ResponseObserver(context!!,
                object : ResponseObserver.ResponseListener {
                    override fun onResponse(jsonObject: JSONObject, success: Boolean) {
                        if (success) {
                            // categoryList is replaced with a new list rather than filled in
                            // place, so the scroll and click handlers, which read categoryList,
                            // work on the same objects as the adapter after setList.
                            categoryList =
                                JsonUtils.fromJsonList(jsonObject.optString("data"), CategoryBean::class.java)
                            categoryAdapter?.setList(categoryList)
                        }
                    }
                }
            )
        )
    }

    /**
     * 配色方案查询
     */
    private fun loadColorSchemes() {
        // Only the token and modelId are sent; no page or size parameter is included.
        val map = HashMap<String, Any?>()
        map["token"] = preferencesUtils?.getString("hotRodToken")
        map["modeId"] = modelId
        val requestBody = RequestBody.create(MediaType.parse("application/json"), Gson().toJson(map))
        ApiRequestManager.getInstance().postRequest(
            authApiService,
            "http://api.partsquote.example/api/getSchemeList.do",
            requestBody,
            ResponseObserver(context!!,
                object : ResponseObserver.ResponseListener {
                    override fun onResponse(jsonObject: JSONObject, success: Boolean) {
                        if (success) {
                            // Cleared on every successful response, so the result replaces the
                            // previous schemes instead of being appended.
                            colorSchemeList.clear()

                            // getJSONObject throws a JSONException if data is missing or not an
                            // object, while optString yields an empty string when list is absent.
                            val list = JsonUtils.fromJsonList(
                                jsonObject.getJSONObject("data").optString("list"),
                                ColorSchemeListBean::class.java
                            )

                            colorSchemeList.addAll(list)

                            // An empty result redraws the now empty list and ends load-more.
                            if (list.isEmpty()) {
                                colorSchemeAdapter?.notifyDataSetChanged()
                                colorSchemeAdapter?.loadMoreModule?.loadMoreEnd()
                            } else {
                                if (packPage == 1) {
                                    colorSchemeAdapter?.setList(colorSchemeList)
                                }
                                colorSchemeAdapter?.notifyDataSetChanged()
                                colorSchemeAdapter?.loadMoreModule?.loadMoreComplete()
                            }
                        }
                    }
                }
            )
        )
    }

    /**
     * 复制订单   查询订单详情并写入购物车
     */
    private fun loadOrderDetail() {
        // The dialog is dismissed at the start of the response handler, on both success and
        // failure.
        loadingDialog?.show(context!!)
        val map = HashMap<String, Any?>()
        map["token"] = preferencesUtils?.getString("hotRodToken")
        map["orderId"] = orderId
        val requestBody = RequestBody.create(MediaType.parse("application/json"), Gson().toJson(map))
        ApiRequestManager.getInstance().postRequest(
            authApiService,
            "http://api.partsquote.example/api/getOrderView.do",
            requestBody,
            ResponseObserver(context!!,
                object : ResponseObserver.ResponseListener {
                    override fun onResponse(jsonObject: JSONObject, success: Boolean) {
                        loadingDialog?.dismiss()
                        if (success) {

                            val autoOrderInfoBean =
                                JsonUtils.fromJsonObject(jsonObject.optString("data"), AutoOrderInfoBean::class.java)

                            // The order's customer and model replace this screen's values;
                            // initView assigns customerId from the intent right after sending this
                            // request, so once the response is handled the order's customer is the
                            // one in use.
                            customerId = autoOrderInfoBean.customerId
                            customerName = autoOrderInfoBean.customerName
                            customerPhone = autoOrderInfoBean.phone
                            modelId = autoOrderInfoBean.modeId

                            /// 存储客户所选车型的信息
                            val customerQuoteBeans = customerQuoteDao?.queryData(
                                "select * from tb_customer_quote where customerId = '${sqlText(customerId)}' order by createDate desc",
                                CustomerQuoteBean::class.java
                            )
                            // An existing quote means the customer has an earlier session: every
                            // cart row of the customer, for all models, and every quote row are
                            // deleted, so afterwards the cart holds only the copied order's lines.
                            if (!customerQuoteBeans.isNullOrEmpty()) {
                                shoppingCartDao?.updateData("delete from tb_shopping_cart where customerId = '${sqlText(customerId)}'")
                                shoppingCartDao?.updateData("delete from tb_customer_quote where customerId = '${sqlText(customerId)}'")
                            }
                            // The new quote row records the order's brand, series and model;
                            // because initListener picks the quote with the greatest createDate,
                            // this model becomes the default on later visits.
                            val customerQuoteBean = CustomerQuoteBean()
                            customerQuoteBean.brandId = autoOrderInfoBean.brandId ?: ""
                            customerQuoteBean.brandName = autoOrderInfoBean.brandName ?: ""
                            customerQuoteBean.brandLogo = autoOrderInfoBean.logo ?: ""
                            customerQuoteBean.seriesId = autoOrderInfoBean.autoId ?: ""
                            customerQuoteBean.seriesName = autoOrderInfoBean.autoName ?: ""
                            customerQuoteBean.modelId = autoOrderInfoBean.modeId ?: ""
                            customerQuoteBean.modelName = autoOrderInfoBean.modeName ?: ""
                            customerQuoteBean.customerId = customerId ?: ""
                            customerQuoteBean.createDate = System.currentTimeMillis()
                            customerQuoteDao?.create(customerQuoteBean)

                            // The top bar shows the series name (autoName), the same field
                            // initListener shows from seriesName.
                            binding?.llTopContent?.tvModelName?.text =
                                String.format("%s", autoOrderInfoBean.autoName)

                            // Each order line becomes a non-temporary cart row; salesPrice is
                            // copied from price and originalPrice from normPrice, so a copied line
                            // adds price minus salesPrice, which is 0, to the reduction shown by
                            // updateCartTotals.
                            for (index in autoOrderInfoBean.itemList.indices) {
                                val shoppingCartBean = ShoppingCartBean()
                                shoppingCartBean.customerId = customerId ?: ""
                                shoppingCartBean.modelId = modelId ?: ""
                                shoppingCartBean.temporary = "N"
                                autoOrderInfoBean.itemList[index].apply {
                                    shoppingCartBean.packId = packId ?: ""
                                    shoppingCartBean.categoryId = categoryId ?: ""
                                    shoppingCartBean.productType = productType ?: ""
                                    shoppingCartBean.skuId = skuId ?: ""
                                    shoppingCartBean.productId = productId ?: ""
                                    shoppingCartBean.imgFile = imgfile ?: ""
                                    shoppingCartBean.price = price
                                    shoppingCartBean.limitPrice = limitPrice
                                    shoppingCartBean.originalPrice = normPrice
                                    shoppingCartBean.salesPrice = price
                                    shoppingCartBean.productName = productName ?: ""
                                    shoppingCartBean.skuName = skuValues ?: ""
                                    // num is the line's quantity and becomes the row count used
                                    // for totals and list counts.
                                    shoppingCartBean.count = num
                                    shoppingCartBean.number = materialCode ?: ""
                                    shoppingCartBean.describe = materialDesc ?: ""
                                    shoppingCartBean.remark = remark ?: ""
                                    shoppingCartBean.createDate = System.currentTimeMillis()

                                    shoppingCartDao?.create(shoppingCartBean)
                                }
                            }
                            // The category, product and total loads start only after the cart rows
                            // exist, so product counts and totals read the copied lines.
                            initApi()

                            initAuthApi()

                            updateCartTotals()
                        }
                    }
                }
            )
        )
    }

    /**
     * 套餐查询
     */
    private fun loadPacks() {
        // Pages of 10 packs are requested for the current model, with packPage as the page number.
        val map = HashMap<String, Any?>()
        map["token"] = preferencesUtils?.getString("hotRodToken")
        map["modeId"] = modelId
        map["page"] = packPage
        map["size"] = "10"
        val requestBody = RequestBody.create(MediaType.parse("application/json"), Gson().toJson(map))
        ApiRequestManager.getInstance().postRequest(
            authApiService,
            "http://api.partsquote.example/api/getPackList.do",
            requestBody,
            ResponseObserver(context!!,
                object : ResponseObserver.ResponseListener {
                    override fun onResponse(jsonObject: JSONObject, success: Boolean) {
                        if (success) {
                            // Page 1 starts a fresh list; later pages are appended after the rows
                            // already shown.
                            if (packPage == 1) {
                                packList.clear()
                            }
                            val list = JsonUtils.fromJsonList(
                                jsonObject.getJSONObject("data").optString("list"),
                                PackListBean::class.java
                            )

                            packList.addAll(list)

                            // An empty page redraws the list and ends load-more; a short but
                            // non-empty page keeps load-more open, so one more request is made
                            // before the end is detected.
                            if (list.isEmpty()) {
                                packAdapter?.notifyDataSetChanged()
                                packAdapter?.loadMoreModule?.loadMoreEnd()
                            } else {
                                // Only page 1 calls setList; later pages were already appended to
                                // packList, which the adapter shares, so a notify is enough.
                                if (packPage == 1) {
                                    packAdapter?.setList(packList)
                                }
                                packAdapter?.notifyDataSetChanged()
                                packAdapter?.loadMoreModule?.loadMoreComplete()
                            }
                        } else if (packPage > 1) {
                            packPage--
                            packAdapter?.loadMoreModule?.loadMoreFail()
                        }
                    }
                }
            )
        )
    }

    /**
     * 计算总金额
     */
    fun updateCartTotals() {
        // Sums list price and selling price weighted by count over the cart rows of the current
        // customer and model, and writes the item count, total and reduction to the bottom bar.
        var salesPrice = 0.0
        var price = 0.0
        var count = 0
        // Rows whose skuId is an empty string are left out of the totals.
        val shoppingCartBeans = shoppingCartDao?.queryData(
            "select * from tb_shopping_cart where customerId = '${sqlText(customerId)}' and modelId='${sqlText(modelId)}' and skuId <> '' ",
            ShoppingCartBean::class.java
        )
        // Rows (price 100, salesPrice 80, count 2) and (price 50, salesPrice 50, count 1) give
        // price 250, salesPrice 210 and count 3; a null row would count as one unit at price 0.
        shoppingCartBeans?.forEach { cart ->
            price += (cart?.price ?: 0.0) * (cart?.count ?: 1)
            salesPrice += (cart?.salesPrice ?: 0.0) * (cart?.count ?: 1)
            count += cart?.count ?: 1
        }
        // The badge shows the summed quantity and is visible while at least one row exists;
        // INVISIBLE keeps its space in the layout.
        binding?.llBottomContent?.tvShoppingCarCount?.text = count.toString()
        binding?.llBottomContent?.tvShoppingCarCount?.visibility =
            if ((shoppingCartBeans?.size ?: 0) > 0) View.VISIBLE else View.INVISIBLE
        // toInt truncates toward zero, so a total of 210.9 shows as "￥210".
        binding?.llBottomContent?.tvShoppingCarPrice?.text =
            String.format("￥%s", salesPrice.toInt().toString())
        // The reduction is list price minus selling price, 250 - 210 = 40 in the example, shown as
        // "已减:￥40".
        binding?.llBottomContent?.tvShoppingCarReduce?.text =
            String.format("已减:￥%s", (price - salesPrice).toInt().toString())

        // The text set just above begins with ￥, which is the character shrunk.
        binding?.llBottomContent?.tvShoppingCarPrice!!.shrinkFirstChar()
    }

    /**
     * 临时货品查询
     */
    private fun loadTemporaryGoods() {
        // Temporary goods are requested by token and page alone, without the model; the counts
        // added below still depend on customerId and modelId.
        val map = HashMap<String, Any?>()
        map["token"] = preferencesUtils?.getString("hotRodToken")
        map["page"] = tempPage
        map["size"] = "10"
        val requestBody = RequestBody.create(MediaType.parse("application/json"), Gson().toJson(map))
        ApiRequestManager.getInstance().postRequest(
            authApiService,
            "http://api.partsquote.example/api/getGoodsList.do",
            requestBody,
            ResponseObserver(context!!,
                object : ResponseObserver.ResponseListener {
                    override fun onResponse(jsonObject: JSONObject, success: Boolean) {
                        if (success) {
                            // Page 1 starts a fresh list; later pages are appended.
                            if (tempPage == 1) {
                                temporaryList.clear()
                            }
                            val list = JsonUtils.fromJsonList(
                                jsonObject.getJSONObject("data").optString("list"),
                                TemporaryBean::class.java
                            )
                            // Each good's count is read from the cart row whose skuId equals its
                            // goodsId, the key onTemporaryItemChildClick uses when it writes the
                            // row.
                            list.forEach { bean ->
                                val skuBean = shoppingCartDao?.queryBeanSQL("select * from tb_shopping_cart where customerId = '${sqlText(customerId)}' and modelId='${sqlText(modelId)}' and skuId='${sqlText(bean.goodsId)}'",
                                    ShoppingCartBean::class.java)
                                bean.count = skuBean?.count ?: 0
                                temporaryList.add(bean)
                            }


                            // An empty page redraws the list and ends load-more.
                            if (list.isEmpty()) {
                                temporaryAdapter?.notifyDataSetChanged()
                                temporaryAdapter?.loadMoreModule?.loadMoreEnd()
                            } else {
                                // Only page 1 calls setList, since later pages are appended to the
                                // list the adapter shares.
                                if (tempPage == 1) {
                                    temporaryAdapter?.setList(temporaryList)
                                }
                                temporaryAdapter?.notifyDataSetChanged()
                                temporaryAdapter?.loadMoreModule?.loadMoreComplete()
                            }
                        } else if (tempPage > 1) {
                            tempPage--
                            temporaryAdapter?.loadMoreModule?.loadMoreFail()
                        }
                    }
                }
            )
        )
    }

    /**
     * 按照SKU分组后刷新
     */
    private fun updateCartCounts() {
        // Re-reads the count of every loaded part and temporary good from the cart and redraws
        // each row; it is called after the cart may have been changed elsewhere, by a broadcast or
        // the SKU picker.
        for (index in partsList.indices) {
            val skuNames = partsList[index].skuList?.split(",")
            // Same rule as initAuthApi: several SKU ids sum their cart rows, a single id reads its
            // one row untrimmed.
            if (skuNames?.size!! > 1) {
                var skuName = ""    // 判断是否为多个SKU的商品
                skuNames.forEachIndexed { skuIndex, sku ->
                    skuName += if (skuIndex == skuNames.size - 1)
                        "'${sqlText(sku.trim())}'"
                    else
                        "'${sqlText(sku.trim())}',"
                }
                var count = 0
                shoppingCartDao?.queryData(
                    "select * from tb_shopping_cart where customerId = '${sqlText(customerId)}' and modelId='${sqlText(modelId)}' and skuId in (${skuName})",
                    ShoppingCartBean::class.java
                )?.forEach { a ->
                    count += a?.count ?: 0
                }

                // The position in partsList is the adapter position, so notifyItemChanged redraws
                // exactly this product.
                partsList[index].count = count
                partsAdapter?.notifyItemChanged(index)
            } else {
                val skuBean = shoppingCartDao?.queryBeanSQL("select * from tb_shopping_cart where customerId = '${sqlText(customerId)}' and modelId='${sqlText(modelId)}' and skuId='${sqlText(skuNames[0])}'",
                    ShoppingCartBean::class.java)
                partsList[index].count = skuBean?.count ?: 0
                partsAdapter?.notifyItemChanged(index)
            }
        }

        // Temporary goods are matched on goodsId against the cart's skuId.
        for (index in temporaryList.indices) {
            val skuBean = shoppingCartDao?.queryBeanSQL("select * from tb_shopping_cart where customerId = '${sqlText(customerId)}' and modelId='${sqlText(modelId)}' and skuId='${sqlText(temporaryList[index].goodsId)}'",
                ShoppingCartBean::class.java)
            temporaryList[index].count = skuBean?.count ?: 0
            temporaryAdapter?.notifyItemChanged(index)
        }
    }

    /**
     * The five adapters are built first, so the responses of the loads started below always find
     * an adapter to fill.
     */
    override fun initListener() {
        // 配件分类列表
        setupCategoryList()

        // 配件列表
        setupPartsList()

        // 临时货品列表
        setupTemporaryList()

        // 套餐列表
        setupPackList()

        // 配色列表
        setupColorSchemeList()

        // A copied order sets the model and starts its own loads in loadOrderDetail, so this
        // lookup is skipped for "copy".
        if ("copy" != jumpType) {
            val customerQuoteBeans = customerQuoteDao?.queryData(
                "select * from tb_customer_quote where customerId = '${sqlText(customerId)}' order by createDate desc",
                CustomerQuoteBean::class.java
            )
            // With no quote row the model picker is launched; its result code 184 stores the pick
            // and starts the loads in handleActivityResult.
            if (customerQuoteBeans?.isEmpty() == true) {
                val intent = Intent(context, AutoBrandModelActivity::class.java)
                resultLauncher.launch(intent)
                binding?.llTopContent?.tvModelName?.text = "选择车型"
            } else {
                // The newest quote row, first by createDate desc, supplies modelId and the series
                // name shown at the top.
                modelId = customerQuoteBeans?.get(0)?.modelId
                binding?.llTopContent?.tvModelName?.text =
                    String.format("%s", customerQuoteBeans?.get(0)?.seriesName)
                initApi()
                initAuthApi()
                updateCartTotals()
            }
        }

        // The receiver is registered in onResume through BroadcastUtils and unregistered in
        // onDestroy.
        receiverUtils = ReceiverUtils()
        receiverUtils.setOnListener(object : ReceiverUtils.OnListener {
            override fun onReceive(context: Context?, intent: Intent?) {
                // Only the "update" content is handled; it refreshes the totals and every loaded
                // item's count from the cart.
                when (intent?.getStringExtra("content")) {
                    "update" -> {  // 刷新总价
                        updateCartTotals()
                        updateCartCounts()
                    }
                }
            }
        })
    }

    override fun initData() {
        // The tab change listener decides which of the four lists is visible and loads it.
        binding?.rgType?.setOnCheckedChangeListener { group, checkedId -> onTabChecked(this, group, checkedId) }
        binding?.llTopContent?.tvSearch?.setOnClickListener { view -> onSearchClick(this, view) }

        // 滚动配件列表时联动选中左侧分类
        binding?.rlTypeContent?.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Adapter position of the topmost visible child of the parts list.
                    val position = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0))
                    // Sorted on every scroll; the positions are appended in ascending order by
                    // initAuthApi, so the sort normally leaves them unchanged.
                    titlePositions.sort()
                    for (i in titlePositions.indices) {
                        // Finds the first category start beyond the top item and highlights the
                        // category before it: with titlePositions [0, 3], a top position of 2
                        // stops at 3 and selects the name at 0; a top position at or past the last
                        // start matches nothing and the highlight stays as it was.
                        if (position < titlePositions[i]) {
                            val index = if (i == 0) 0 else i - 1
                            // The decoration maps the start position back to a category name,
                            // which is then compared with the names in categoryList.
                            val title = floatingDecoration?.getValue(titlePositions[index])
                            for (index2 in categoryList.indices) {
                                if (title == categoryList[index2].name) {
                                    // Exactly one category keeps isFlag set, the one whose name
                                    // matched.
                                    for (index3 in categoryList.indices) {
                                        categoryList[index3].isFlag = false
                                    }
                                    categoryList[index2].isFlag = true
                                    categoryAdapter?.notifyDataSetChanged()
                                }
                            }
                            // Stops at the first start position greater than the top item.
                            return
                        }
                    }
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {

                }
            }
        )

        // 选择车型
        binding?.llTopContent?.llSelectModel?.setOnClickListener { view -> onSelectModelClick(this, view) }

        // 立即下单
        binding?.llBottomContent?.btnPlaceOrder?.setOnClickListener { view -> onPlaceOrderClick(this, view) }

        // 显示购物车对话框
        binding?.llBottomContent?.rlShoppingCart?.setOnClickListener { view -> onShowOrderDialogClick(this, view) }
    }

    /**
     * Sets up the intent values, the result launcher and the select-mode layout.
     */
    override fun initView() {
        binding?.llTopContent?.tvSearch?.hint = "请输入商品名称"

        // A copied order starts loading before the customer extras are read; its response later
        // replaces customerId with the order's customer.
        jumpType = intent.getStringExtra("jumpType")
        if ("copy" == jumpType) {
            orderId = intent.getStringExtra("orderId")
            loadOrderDetail()
        }

        customerId = intent.getStringExtra("customerId")
        customerName = intent.getStringExtra("customerName")
        customerPhone = intent.getStringExtra("customerPhone")
        isSelect = intent.getBooleanExtra("isSelect", false)

        // resultLauncher is lateinit and is used by initListener and the click handlers, so it has
        // to be registered here; the Activity Result API also requires registration before the
        // activity is started.
        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            activityResultCallback
        )

        (findViewById<View>(android.R.id.content) as ViewGroup).run {
            // Removes the last child of the window's content view, then hides the cart badge, cart
            // icon and order button when the screen is picking an item.
            removeViewAt(childCount - 1)
            if (isSelect) {
                binding?.llBottomContent?.rlShoppingCart?.visibility = View.GONE
                binding?.llBottomContent?.btnPlaceOrder?.visibility = View.GONE
                binding?.llBottomContent?.ivShoppingCart?.visibility = View.GONE
            }
        }
    }

    override fun inflateBinding(): TypeFilterBinding = TypeFilterBinding.inflate(layoutInflater)

    /**
     * Unregisters receiverUtils, which onResume registers.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(receiverUtils)
    }

    override fun onResume() {
        // Registers receiverUtils through BroadcastUtils so that "update" broadcasts refresh
        // totals and counts.
        super.onResume()
        val broadcastUtils = BroadcastUtils()
        broadcastUtils.registerReceiver(context!!, receiverUtils)
    }

    /**
     * 配色方案加入购物车
     */
    private fun loadSchemeDetail(schemeId: String) {
        // Fetches a color scheme's SKUs and adds them to the cart: new SKUs get a row, SKUs
        // already present get their quantity added.
        loadingDialog?.show(context)
        val map = HashMap<String, Any?>()
        // The JSON body is an empty object; schemeId and the token travel as query parameters
        // appended below.
        val requestBody = RequestBody.create(MediaType.parse("application/json"), Gson().toJson(map))

        var url = "http://api.partsquote.example/api/getSchemeView.do?"
        url += "schemeId=$schemeId"
        url += "&token=" + preferencesUtils?.getString("hotRodToken")

        ApiRequestManager.getInstance().postRequest(
            authApiService,
            url,
            requestBody,
            ResponseObserver(context!!,
                object : ResponseObserver.ResponseListener {
                    override fun onResponse(jsonObject: JSONObject, success: Boolean) {   //查询配色方案详情
                        loadingDialog?.dismiss()
                        if (success) {
                            val detailsBean =
                                JsonUtils.fromJsonObject(jsonObject.optString("data"), PackDetailsBean::class.java)

                            // Each SKU in the scheme either gets a new cart row or increases an
                            // existing one.
                            for (index in detailsBean.skuList.indices) {

                                val skuBean = shoppingCartDao?.queryBeanSQL("select * from tb_shopping_cart where customerId = '${sqlText(customerId)}' and modelId='${sqlText(modelId)}' and skuId='${sqlText(detailsBean.skuList[index].skuId)}'",
                                    ShoppingCartBean::class.java)
                                if (skuBean == null) {  // 创建购物车信息
                                    val shoppingCartBean = ShoppingCartBean()
                                    shoppingCartBean.customerId = customerId ?: ""
                                    shoppingCartBean.modelId = modelId ?: ""
                                    shoppingCartBean.temporary = "N"
                                    shoppingCartBean.categoryId = ""
                                    shoppingCartBean.schemeId = detailsBean.schemeId ?: ""
                                    shoppingCartBean.productType =
                                        detailsBean.skuList[index].productType ?: ""
                                    shoppingCartBean.skuId = detailsBean.skuList[index].skuId ?: ""
                                    shoppingCartBean.productId =
                                        detailsBean.skuList[index].productId ?: ""
                                    shoppingCartBean.imgFile =
                                        detailsBean.skuList[index].imgfile ?: ""
                                    // The four price fields all come from the scheme's price
                                    // string, so scheme lines add no reduction to the totals; a
                                    // null price becomes "0" and then 0.0.
                                    shoppingCartBean.price =
                                        (detailsBean.skuList[index].price ?: "0").toDouble()
                                    shoppingCartBean.limitPrice =
                                        (detailsBean.skuList[index].price ?: "0").toDouble()
                                    shoppingCartBean.originalPrice =
                                        (detailsBean.skuList[index].price ?: "0").toDouble()
                                    shoppingCartBean.salesPrice =
                                        (detailsBean.skuList[index].price ?: "0").toDouble()

                                    shoppingCartBean.productName =
                                        detailsBean.skuList[index].productName ?: ""
                                    shoppingCartBean.skuName =
                                        detailsBean.skuList[index].skuValues ?: ""
                                    // num arrives as a string and defaults to "1"; a string that
                                    // is not a number throws NumberFormatException.
                                    shoppingCartBean.count =
                                        (detailsBean.skuList[index].num ?: "1").toInt()
                                    shoppingCartBean.number =
                                        detailsBean.skuList[index].materialCode ?: ""
                                    shoppingCartBean.describe =
                                        detailsBean.skuList[index].materialDesc ?: ""
                                    shoppingCartBean.remark = detailsBean.skuList[index].remark ?: ""
                                    shoppingCartBean.createDate = System.currentTimeMillis()

                                    shoppingCartDao?.create(shoppingCartBean)
                                } else {    // 修改时的购物车信息
                                    // An existing row with count 2 and a scheme num of "3" is
                                    // updated to 5; the row's schemeId is replaced, and sqlLiteral
                                    // writes an unquoted SQL null when the scheme has none.
                                    shoppingCartDao?.updateData("update tb_shopping_cart set count = '${skuBean.count + (detailsBean.skuList[index].num ?: "1").toInt()}',schemeId=${sqlLiteral(detailsBean.schemeId)} where customerId = '${sqlText(customerId)}' and modelId='${sqlText(modelId)}' and skuId='${sqlText(detailsBean.skuList[index].skuId)}'")
                                }
                            }

                            // Only the totals are recomputed; the scheme list itself shows no
                            // counts.
                            updateCartTotals()
                        }
                    }
                }
            )
        )
    }

    /**
     * 套餐加入购物车
     */
    private fun loadPackDetail(packId: String?) {
        // Fetches a pack's SKUs and adds them to the cart, like loadSchemeDetail, but with
        // separate list and selling prices.
        loadingDialog?.show(context)
        val map = HashMap<String, Any?>()
        // The JSON body is an empty object; packId and the token travel as query parameters
        // appended below.
        val requestBody = RequestBody.create(MediaType.parse("application/json"), Gson().toJson(map))

        var url = "http://api.partsquote.example/api/getPackSkuList.do?"
        url += "packId=$packId"
        url += "&token=" + preferencesUtils?.getString("hotRodToken")

        ApiRequestManager.getInstance().postRequest(
            authApiService,
            url,
            requestBody,
            ResponseObserver(context!!,
                object : ResponseObserver.ResponseListener {
                    override fun onResponse(jsonObject: JSONObject, success: Boolean) {   //查询套餐详情
                        loadingDialog?.dismiss()
                        if (success) {
                            val detailsBean =
                                JsonUtils.fromJsonObject(jsonObject.optString("data"), PackDetailsBean::class.java)

                            for (index in detailsBean.skuList.indices) {

                                val skuBean = shoppingCartDao?.queryBeanSQL("select * from tb_shopping_cart where customerId = '${sqlText(customerId)}' and modelId='${sqlText(modelId)}' and skuId='${sqlText(detailsBean.skuList[index].skuId)}'",
                                    ShoppingCartBean::class.java)
                                if (skuBean == null) {  // 创建购物车信息
                                    val shoppingCartBean = ShoppingCartBean()
                                    shoppingCartBean.customerId = customerId ?: ""
                                    shoppingCartBean.modelId = modelId ?: ""
                                    shoppingCartBean.temporary = "N"
                                    shoppingCartBean.categoryId = ""
                                    shoppingCartBean.packId = detailsBean.packId ?: ""
                                    shoppingCartBean.productType =
                                        detailsBean.skuList[index].productType ?: ""
                                    shoppingCartBean.skuId = detailsBean.skuList[index].skuId ?: ""
                                    shoppingCartBean.productId =
                                        detailsBean.skuList[index].productId ?: ""
                                    shoppingCartBean.imgFile =
                                        detailsBean.skuList[index].imgfile ?: ""
                                    // price and originalPrice take oldPrice while salesPrice takes
                                    // price, so a pack SKU with oldPrice 120, price 100 and num 2
                                    // adds 40 to the reduction shown by updateCartTotals.
                                    shoppingCartBean.price =
                                        (detailsBean.skuList[index].oldPrice ?: "0").toDouble()
                                    shoppingCartBean.limitPrice =
                                        (detailsBean.skuList[index].limitPrice ?: "0").toDouble()
                                    shoppingCartBean.originalPrice =
                                        (detailsBean.skuList[index].oldPrice ?: "0").toDouble()
                                    shoppingCartBean.salesPrice =
                                        (detailsBean.skuList[index].price ?: "0").toDouble()

                                    shoppingCartBean.productName =
                                        detailsBean.skuList[index].productName ?: ""
                                    shoppingCartBean.skuName =
                                        detailsBean.skuList[index].skuValues ?: ""
                                    // num arrives as a string, defaults to "1", and throws
                                    // NumberFormatException if it is not a number.
                                    shoppingCartBean.count =
                                        (detailsBean.skuList[index].num ?: "1").toInt()       // 接口返回string
                                    shoppingCartBean.createDate = System.currentTimeMillis()

                                    shoppingCartDao?.create(shoppingCartBean)
                                } else {    // 修改时的购物车信息
                                    // Adds the pack quantity to the existing count and replaces
                                    // the row's packId, or writes an unquoted SQL null when the
                                    // pack has none.
                                    shoppingCartDao?.updateData("update tb_shopping_cart set count = '${skuBean.count + (detailsBean.skuList[index].num ?: "1").toInt()}',packId=${sqlLiteral(detailsBean.packId)} where customerId = '${sqlText(customerId)}' and modelId='${sqlText(modelId)}' and skuId='${sqlText(detailsBean.skuList[index].skuId)}'")
                                }
                            }

                            updateCartTotals()
                        }
                    }
                }
            )
        )
    }

    /**
     * 配件详情
     */
    private fun showPartsDetail(productId: String?, imgFile: String?, position: Int) {
        // Loads a product's full detail and opens SkuPickerDialog on it; position is the product's
        // row in the parts list.
        loadingDialog?.show(context!!)
        val map = HashMap<String, Any?>()
        map["token"] = preferencesUtils?.getString("hotRodToken")
        map["productId"] = productId
        val requestBody = RequestBody.create(MediaType.parse("application/json"), Gson().toJson(map))
        ApiRequestManager.getInstance().postRequest(
            authApiService,
            "http://api.partsquote.example/api/getProductView.do",
            requestBody,
            ResponseObserver(context!!,
                object : ResponseObserver.ResponseListener {
                    override fun onResponse(jsonObject: JSONObject, success: Boolean) {
                        loadingDialog?.dismiss()
                        // On failure the dialog is dismissed and no picker appears.
                        if (success) {
                            val detailsBean =
                                JsonUtils.fromJsonObject(jsonObject.optString("data"), AutoPartsBean::class.java)
                            val skuPickerDialog = SkuPickerDialog(context!!, detailsBean,
                                object : SkuPickerDialog.OnSkuSelectListener {
                                    override fun onSelect(dialog: Dialog, skuId: String?, skuName: String?, price: String?) {
                                        // In select mode the chosen SKU is returned with count "1"
                                        // and the dialog's price, and the screen finishes with
                                        // result code 185.
                                        if (isSelect) {  // 选择商品后返回
                                            val intent = Intent()
                                            // orderPosition is passed back unchanged from the
                                            // intent that started this screen, 0 if it had none.
                                            intent.putExtra("orderPosition", this@AutoTypeActivity.intent.getIntExtra("orderPosition", 0))
                                            intent.putExtra("temporary", "N")
                                            intent.putExtra("skuId", skuId)
                                            intent.putExtra("skuName", skuName)
                                            intent.putExtra("productId", productId)
                                            intent.putExtra("imgFile", imgFile)
                                            intent.putExtra("count", "1")
                                            intent.putExtra("price", price)
                                            finishWithResultAndData(185, intent)
                                        } else {
                                            // Outside select mode the counts and totals are
                                            // re-read from the cart table before the touched row
                                            // is redrawn.
                                            updateCartCounts()
                                            updateCartTotals()
                                            partsAdapter?.notifyItemChanged(position)
                                        }
                                        dialog.dismiss()
                                    }
                                })
                            skuPickerDialog.show()
                        }
                    }
                }
            )
        )
    }

    /**
     * 加入购物车动画
     */
    private fun flyToCart(v: View) {
        // Animates a small icon from the tapped view to the cart icon along a curve, then removes
        // it.
        val fly = ImageView(this)
        fly.setImageResource(R.mipmap.fly_to_cart)

        // The icon is 50 by 50 pixels, not density-independent units, and is added to rlContent so
        // its translation is measured in rlContent's coordinates.
        val params = RelativeLayout.LayoutParams(50, 50)
        binding?.rlContent?.addView(fly, params)

        val startLocation = IntArray(2)
        v.getLocationInWindow(startLocation)
        val endLocation = IntArray(2)
        binding?.llBottomContent?.ivShoppingCart?.getLocationInWindow(endLocation)
        val parentLocation = IntArray(2)
        binding?.rlContent?.getLocationInWindow(parentLocation)


        // Window coordinates minus rlContent's own window position give positions inside
        // rlContent; a button at window (300, 800) in a parent at (0, 100) starts at (300, 700).
        val startX = (startLocation[0] - parentLocation[0]).toFloat()
        val startY = (startLocation[1] - parentLocation[1]).toFloat()
        val endX = (endLocation[0] - parentLocation[0]).toFloat()
        val endY = (endLocation[1] - parentLocation[1]).toFloat()


        val path = Path()
        path.moveTo(startX, startY)
        // The control point lies halfway across at the start height, so the curve leaves
        // horizontally and then bends down toward the cart; from (100, 200) to (40, 900) the
        // control point is (70, 200).
        val controlX = (startX + endX) / 2
        val controlY = startY
        path.quadTo(controlX, controlY, endX, endY)

        val pathMeasure = PathMeasure(path, false)


        // The animated value is the distance along the path, from 0 to its full length, covered at
        // constant speed in 500 ms.
        val valueAnimator = ValueAnimator.ofFloat(0f, pathMeasure.length)
        valueAnimator.duration = 500
        valueAnimator.interpolator = LinearInterpolator()

        valueAnimator.addUpdateListener {
            // Each frame moves the icon to the point at the current distance.
            moveImageAlongPath(pathMeasure, this, fly, it)
        }
        valueAnimator.start()

        valueAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                // The icon is removed once the animation ends so it does not stay on screen.
                binding?.rlContent?.removeView(fly)
            }

            override fun onAnimationRepeat(animation: Animator) {}

            override fun onAnimationStart(animation: Animator) {}
        }
        )
    }

    /**
     * 缩小价格的第一个字符
     */
    private fun TextView.shrinkFirstChar() {
        // Rebuilds the text as a SpannableString with its first character at 70% size; the text
        // must be at least one character long, or setSpan throws.
        val spannableString = SpannableString(this.text.toString())

        // 缩小第一个字符的大小
        val relativeSizeSpanFirst = RelativeSizeSpan(0.7f)
        spannableString.setSpan(relativeSizeSpanFirst, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        this.text = spannableString
    }

    /**
     * 价格字体颜色
     */
    private fun TextView.stylePriceText() {
        val spannableString = SpannableString(this.text.toString())

        // 应用到除第一个字符外的文本部分，末尾的“起”字除外
        val endIndex: Int = if (spannableString.endsWith("起")) {
            this.text.toString().length - 1
        } else {
            this.text.toString().length
        }
        val sizeSpan = RelativeSizeSpan(1.5f)
        val colorSpan =
            ForegroundColorSpan(this@AutoTypeActivity.resources.getColor(R.color.colorTextRed, null))
        // For "￥199起" the spans cover "199" (indices 1 to 4) at 1.5 times size in colorTextRed;
        // for "￥199" they cover indices 1 to 4 as well, the whole number.
        spannableString.setSpan(sizeSpan, 1, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(colorSpan, 1, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        // A trailing 起, which AutoPartsAdapter adds for products with several SKUs, is shrunk to
        // 70% and colored colorRed.
        if (spannableString.endsWith("起")) {
            // 缩小末尾的“起”字
            val relativeSizeSpanLast = RelativeSizeSpan(0.7f)
            val lastColorSpan =
                ForegroundColorSpan(this@AutoTypeActivity.resources.getColor(R.color.colorRed,
                    null))
            spannableString.setSpan(relativeSizeSpanLast,
                this.text.toString().length - 1,
                this.text.toString().length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(lastColorSpan,
                this.text.toString().length - 1,
                this.text.toString().length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        // Replaces the text with the styled copy, so callers must set the plain text first and
        // style it last.
        this.text = spannableString
    }

    /**
     * 配件分类列表
     */
    private fun setupCategoryList() {
        // Category rows respond to taps on tv_category_list, which highlight the category and
        // scroll the parts list to it.
        categoryAdapter = CategoryAdapter(R.layout.item_category_list, categoryList)
        binding?.rvCategory?.layoutManager = LinearLayoutManager(context)
        binding?.rvCategory?.adapter = categoryAdapter
        categoryAdapter?.addChildClickViewIds(R.id.tv_category_list)
        categoryAdapter?.setOnItemChildClickListener { adapter, view, position ->
            onCategoryItemChildClick(this, adapter, view, position)
        }
    }


    /**
     * 配件列表
     */
    private fun setupPartsList() {
        // Parts use item_shopping_cart2, the same row layout as the other three lists; the
        // decoration draws gray headers.
        partsAdapter = AutoPartsAdapter(R.layout.item_shopping_cart2, partsList)
        floatingDecoration = FloatingItemDecoration(context, Color.GRAY, 0f, 0f)

        // 45 dp converted to pixels for the header height, e.g. 135 px at a density of 3.0.
        val px: Int = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            45f, resources.displayMetrics
        ).toInt()
        floatingDecoration?.setmTitleHeight(px)
        binding?.rlTypeContent?.addItemDecoration(floatingDecoration!!)

        layoutManager = LinearLayoutManager(context)
        binding?.rlTypeContent?.layoutManager = layoutManager
        binding?.rlTypeContent?.adapter = partsAdapter
        partsAdapter?.setEmptyView(layoutInflater.inflate(R.layout.layout_empty,
            binding?.rlTypeContent?.parent as ViewGroup,
            false))

        // Outside select mode rows react to details, plus, minus and the SKU picker button; in
        // select mode only the details button is clickable.
        if (!isSelect) {
            partsAdapter?.addChildClickViewIds(
                R.id.tvCheckParams,
                R.id.buttonLeft,
                R.id.buttonRight,
                R.id.tv_full_parts
            )
        } else {
            partsAdapter?.addChildClickViewIds(R.id.tvCheckParams)
        }
        partsAdapter?.setOnItemChildClickListener { adapter, view, position ->
            onPartsItemChildClick(
                this, adapter, view, position
            )
        }
    }

    /**
     * 配色方案列表
     */
    private fun setupColorSchemeList() {
        // Color schemes have no load-more listener; loadColorSchemes fetches them in one request.
        colorSchemeAdapter = ColorSchemeAdapter(R.layout.item_shopping_cart2, colorSchemeList)

        binding?.rvColorScheme?.layoutManager = LinearLayoutManager(context)
        binding?.rvColorScheme?.adapter = colorSchemeAdapter
        colorSchemeAdapter?.setEmptyView(layoutInflater.inflate(R.layout.layout_empty,
            binding?.rvPackList?.parent as ViewGroup,
            false))
        // Taps on buttonLeft add the whole scheme to the cart and tvCheckParams opens its details.
        colorSchemeAdapter?.addChildClickViewIds(R.id.tvCheckParams,
            R.id.buttonLeft,
            R.id.buttonRight)
        colorSchemeAdapter?.setOnItemChildClickListener { adapter, view, position ->
            onColorSchemeItemChildClick(
                this,
                adapter,
                view,
                position
            )
        }
    }

    /**
     * 套餐列表
     */
    private fun setupPackList() {
        // Packs use the same row layout; buttonLeft adds the pack to the cart and tvCheckParams
        // opens its details.
        packAdapter = PackListAdapter(R.layout.item_shopping_cart2, packList)

        binding?.rvPackList?.layoutManager = LinearLayoutManager(context)
        binding?.rvPackList?.adapter = packAdapter

        packAdapter?.setEmptyView(layoutInflater.inflate(R.layout.layout_empty,
            binding?.rvPackList?.parent as ViewGroup,
            false))
        packAdapter?.addChildClickViewIds(R.id.tvCheckParams,
            R.id.buttonLeft,
            R.id.buttonRight)
        packAdapter?.setOnItemChildClickListener { adapter, view, position ->
            onPackItemChildClick(
                this,
                adapter,
                view,
                position
            )
        }

        // Scrolling near the end calls onPackLoadMore, which requests the next page.
        packAdapter?.loadMoreModule?.isAutoLoadMore = true
        packAdapter?.loadMoreModule?.setOnLoadMoreListener { onPackLoadMore(this) }
    }

    /**
     * 临时货品列表
     */
    private fun setupTemporaryList() {
        temporaryAdapter = TemporaryAdapter(R.layout.item_shopping_cart2, temporaryList)

        binding?.rvTemporary?.layoutManager = LinearLayoutManager(context)
        binding?.rvTemporary?.adapter = temporaryAdapter

        temporaryAdapter?.setEmptyView(layoutInflater.inflate(R.layout.layout_empty,
            binding?.rvTemporary?.parent as ViewGroup,
            false))
        // In select mode a tap on tvCheckParams returns the good; otherwise only the plus and
        // minus buttons react.
        if (isSelect) {
            temporaryAdapter?.addChildClickViewIds(R.id.tvCheckParams)
        } else {
            temporaryAdapter?.addChildClickViewIds(R.id.buttonLeft, R.id.buttonRight)
        }

        temporaryAdapter?.setOnItemChildClickListener { adapter, view, position ->
            onTemporaryItemChildClick(this, adapter, view, position)
        }

        // Scrolling near the end calls onTemporaryLoadMore, which requests the next page.
        temporaryAdapter?.loadMoreModule?.isAutoLoadMore = true
        temporaryAdapter?.loadMoreModule?.setOnLoadMoreListener { onTemporaryLoadMore(this) }
    }

    /**
     * Draws category names, with the one whose isFlag is set shown with a highlighted background
     * and 14sp text and the others at 12sp.
     */
    private inner class CategoryAdapter(layoutResId: Int, data: MutableList<CategoryBean>) :
        BaseQuickAdapter<CategoryBean, BaseViewHolder>(layoutResId, data) {
        override fun convert(holder: BaseViewHolder, item: CategoryBean) {
            holder.setText(R.id.tv_category_list, item.name)

            val tvCategory = holder.getView<TextView>(R.id.tv_category_list)
            //判断是否是选中状态
            if (item.isFlag) {
                holder.setBackgroundResource(R.id.tv_category_list, R.drawable.shape_home_tab_bg)
                holder.setBackgroundResource(R.id.g_category_list, R.color.colorTextBlue)
                tvCategory.textSize = 14F
            } else {
                holder.setBackgroundResource(R.id.tv_category_list,
                    R.color.colorDefaultBg)
                holder.setBackgroundResource(R.id.g_category_list, R.color.colorDefaultBg)
                tvCategory.textSize = 12F
            }
        }
    }

    /**
     * Draws temporary goods with name, SKU values and the same price twice, once struck through.
     */
    private inner class TemporaryAdapter(
        layoutResId: Int,
        list: MutableList<TemporaryBean>,
    ) : BaseQuickAdapter<TemporaryBean, BaseViewHolder>(layoutResId, list), LoadMoreModule {
        override fun convert(holder: BaseViewHolder, item: TemporaryBean) {
            // Without an image path the loading icon is shown with rounded corners.
            if (TextUtils.isEmpty(item.imgfile)) {
                Glide.with(this@AutoTypeActivity.context!!).load(R.mipmap.icon_image_loading)
                    .placeholder(R.mipmap.icon_image_loading)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(5)))
                    .into(holder.getView<ImageView>(R.id.ivMenuIcon))
            } else {
                // Remote images are decoded at 275 by 275 in RGB_565 and fall back to the loading
                // icon on error.
                val options = RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .override(275, 275)
                    .format(DecodeFormat.PREFER_RGB_565)
                    .error(R.mipmap.icon_image_loading)
                    .placeholder(R.mipmap.icon_image_loading)
                val requestManager = Glide.with(context)
                requestManager.setDefaultRequestOptions(options)
                // imgfile is a path appended to the image host.
                requestManager.load("http://img.partsquote.example" + item.imgfile)
                    .into(holder.getView<ImageView>(R.id.ivMenuIcon))
            }
            holder.setText(R.id.tv_goods_sku_data, item.skuValues)
            holder.setText(R.id.tv_goods_name, item.goodsName)
            holder.setText(R.id.tv_goods_price, "￥${item.price}")
            holder.setText(R.id.tv_goods_price_line, "￥${item.price}")
            holder.getView<TextView>(R.id.tv_goods_price_line).paintFlags =
                Paint.STRIKE_THRU_TEXT_FLAG

            // In select mode plus, minus and count are hidden; otherwise plus is shown and minus
            // and the count appear once the count is above 0.
            when {
                isSelect -> {    // 是否为选择商品 true选择商品
                    holder.setGone(R.id.buttonLeft, true)
                    holder.setGone(R.id.tv_full_parts, true)
                    holder.setGone(R.id.tv_parts_count, true)
                    holder.setGone(R.id.buttonRight, true)
                    holder.setGone(R.id.tv_full_number, true)
                }

                else -> {
                    holder.setGone(R.id.buttonLeft, false)
                    holder.setGone(R.id.tv_full_parts, true)
                    holder.setGone(R.id.tv_parts_count, true)
                    if (item.count == 0) {
                        holder.setGone(R.id.buttonRight, true)
                        holder.setGone(R.id.tv_full_number, true)
                    } else {
                        holder.setGone(R.id.buttonRight, false)
                        holder.setGone(R.id.tv_full_number, false)
                    }

                }
            }
            holder.setText(R.id.tv_full_number, item.count.toString())

            // Styled last, after the price text has been set above.
            holder.getView<TextView>(R.id.tv_goods_price).stylePriceText()
        }
    }

    /**
     * Draws color schemes with name and price; outside select mode only the plus button shows,
     * since schemes are added to the cart as a whole.
     */
    private inner class ColorSchemeAdapter(
        layoutResId: Int,
        data: MutableList<ColorSchemeListBean>,
    ) :
        BaseQuickAdapter<ColorSchemeListBean, BaseViewHolder>(layoutResId, data), LoadMoreModule {
        override fun convert(holder: BaseViewHolder, item: ColorSchemeListBean) {
            if (TextUtils.isEmpty(item.imgfile)) {
                Glide.with(this@AutoTypeActivity.context!!).load(R.mipmap.icon_image_loading)
                    .placeholder(R.mipmap.icon_image_loading)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(5)))
                    .into(holder.getView<ImageView>(R.id.ivMenuIcon))
            } else {
                val options = RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .override(275, 275)
                    .format(DecodeFormat.PREFER_RGB_565)
                    .error(R.mipmap.icon_image_loading)
                    .placeholder(R.mipmap.icon_image_loading)
                val requestManager = Glide.with(context)
                requestManager.setDefaultRequestOptions(options)
                requestManager.load("http://img.partsquote.example" + item.imgfile)
                    .into(holder.getView<ImageView>(R.id.ivMenuIcon))
            }
            // Empty strings clear values a recycled row may still carry from its earlier item.
            holder.setText(R.id.tv_goods_sku_data, "")
            holder.setText(R.id.tv_goods_name, item.schemeName)
            holder.setText(R.id.tv_goods_price, "￥${item.prices}")
            holder.setText(R.id.tv_goods_price_line, "")
            holder.getView<TextView>(R.id.tv_goods_price_line).paintFlags =
                Paint.STRIKE_THRU_TEXT_FLAG

            when {
                isSelect -> {    // 是否为选择商品 true选择商品
                    holder.setGone(R.id.buttonLeft, true)
                    holder.setGone(R.id.tv_full_parts, true)
                    holder.setGone(R.id.tv_parts_count, true)
                    holder.setGone(R.id.buttonRight, true)
                    holder.setGone(R.id.tv_full_number, true)
                }

                else -> {
                    holder.setGone(R.id.buttonLeft, false)
                    holder.setGone(R.id.tv_full_parts, true)
                    holder.setGone(R.id.tv_parts_count, true)
                    holder.setGone(R.id.buttonRight, true)
                    holder.setGone(R.id.tv_full_number, true)
                }
            }
            holder.setText(R.id.tv_full_number, "")

            // Styled last, after the price text has been set above.
            holder.getView<TextView>(R.id.tv_goods_price).stylePriceText()
        }
    }

    /**
     * Draws packs like color schemes: name and price, with only the plus button shown outside
     * select mode.
     */
    private inner class PackListAdapter(
        layoutResId: Int,
        data: MutableList<PackListBean>,
    ) :
        BaseQuickAdapter<PackListBean, BaseViewHolder>(layoutResId, data), LoadMoreModule {
        override fun convert(holder: BaseViewHolder, item: PackListBean) {
            if (TextUtils.isEmpty(item.imgfile)) {
                Glide.with(this@AutoTypeActivity.context!!).load(R.mipmap.icon_image_loading)
                    .placeholder(R.mipmap.icon_image_loading)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(5)))
                    .into(holder.getView<ImageView>(R.id.ivMenuIcon))
            } else {
                val options = RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .override(275, 275)
                    .format(DecodeFormat.PREFER_RGB_565)
                    .error(R.mipmap.icon_image_loading)
                    .placeholder(R.mipmap.icon_image_loading)
                val requestManager = Glide.with(context)
                requestManager.setDefaultRequestOptions(options)
                requestManager.load("http://img.partsquote.example" + item.imgfile)
                    .into(holder.getView<ImageView>(R.id.ivMenuIcon))
            }
            holder.setText(R.id.tv_goods_sku_data, "")
            holder.setText(R.id.tv_goods_name, item.packName)
            holder.setText(R.id.tv_goods_price, "￥${item.prices}")
            holder.setText(R.id.tv_goods_price_line, "")
            holder.getView<TextView>(R.id.tv_goods_price_line).paintFlags =
                Paint.STRIKE_THRU_TEXT_FLAG

            when {
                isSelect -> {    // 是否为选择商品 true选择商品
                    holder.setGone(R.id.buttonLeft, true)
                    holder.setGone(R.id.tv_full_parts, true)
                    holder.setGone(R.id.tv_parts_count, true)
                    holder.setGone(R.id.buttonRight, true)
                    holder.setGone(R.id.tv_full_number, true)
                }

                else -> {
                    holder.setGone(R.id.buttonLeft, false)
                    holder.setGone(R.id.tv_full_parts, true)
                    holder.setGone(R.id.tv_parts_count, true)
                    holder.setGone(R.id.buttonRight, true)
                    holder.setGone(R.id.tv_full_number, true)
                }
            }
            // The count text is set but tv_full_number is hidden in both branches above.
            holder.setText(R.id.tv_full_number, item.count.toString())

            holder.getView<TextView>(R.id.tv_goods_price).stylePriceText()
        }
    }

    /**
     * Draws products; those with several SKUs show a price with 起, the SKU picker button and a
     * total count, while single-SKU products show plus and minus buttons.
     */
    inner class AutoPartsAdapter(
        layoutResId: Int,
        data: MutableList<AutoPartsListBean>,
    ) : BaseQuickAdapter<AutoPartsListBean, BaseViewHolder>(layoutResId, data), LoadMoreModule {
        override fun convert(holder: BaseViewHolder, item: AutoPartsListBean) {
            if (TextUtils.isEmpty(item.imgfile)) {
                Glide.with(this@AutoTypeActivity.context!!).load(R.mipmap.icon_image_loading)
                    .placeholder(R.mipmap.icon_image_loading)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(5)))
                    .into(holder.getView<ImageView>(R.id.ivMenuIcon))
            } else {
                val options = RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .override(275, 275)
                    .format(DecodeFormat.PREFER_RGB_565)
                    .error(R.mipmap.icon_image_loading)
                    .placeholder(R.mipmap.icon_image_loading)
                val requestManager = Glide.with(context)
                requestManager.setDefaultRequestOptions(options)
                requestManager.load("http://img.partsquote.example" + item.imgfile)
                    .into(holder.getView<ImageView>(R.id.ivMenuIcon))
            }
            // skuNames holds JSON SKU types, and the first value of the first type is shown;
            // [{"values":["Red","Blue"]}] shows "Red". An empty list throws
            // IndexOutOfBoundsException.
            val skuNames = JsonUtils.fromJsonList(item.skuNames.toString(), SkuTypeName::class.java)
            holder.setText(R.id.tv_goods_sku_data, String.format("%s", skuNames[0].values[0]))
            holder.setText(R.id.tv_goods_name, item.productName)
            holder.setText(R.id.tv_goods_price, "￥${item.minPrice}")
            // Products have no struck-through price.
            holder.setGone(R.id.tv_goods_price_line, true)

            when {
                isSelect -> {    // 是否为选择商品 true选择商品
                    holder.setGone(R.id.buttonLeft, true)
                    holder.setGone(R.id.buttonRight, true)
                    holder.setGone(R.id.tv_full_number, true)
                    holder.setGone(R.id.tv_full_parts, true)
                    holder.setGone(R.id.tv_parts_count, true)
                }

                else -> {
                    // The SKU count decides the layout, by the same comma split as initAuthApi.
                    val skus = item.skuList?.split(",")
                    if (skus?.size!! > 1) {
                        // The minimum price is marked with 起, which stylePriceText then shrinks.
                        holder.setText(R.id.tv_goods_price, "￥${item.minPrice}起")

                        holder.setGone(R.id.buttonLeft, true)
                        holder.setGone(R.id.buttonRight, true)
                        holder.setGone(R.id.tv_full_number, true)
                        holder.setGone(R.id.tv_full_parts, false)
                        // The summed count badge shows only when the product has at least one unit
                        // in the cart.
                        holder.setGone(R.id.tv_parts_count, item.count == 0)
                        holder.setText(R.id.tv_parts_count, item.count.toString())
                    } else {

                        holder.setText(R.id.tv_goods_price, "￥${item.minPrice}")
                        holder.setGone(R.id.buttonLeft, false)
                        holder.setGone(R.id.tv_full_parts, true)
                        holder.setGone(R.id.tv_parts_count, true)
                        // Minus and the count appear once the count is above 0, so the first tap
                        // on plus reveals them.
                        if (item.count == 0) {
                            holder.setGone(R.id.buttonRight, true)
                            holder.setGone(R.id.tv_full_number, true)
                        } else {
                            holder.setGone(R.id.buttonRight, false)
                            holder.setGone(R.id.tv_full_number, false)
                        }
                        holder.setText(R.id.tv_full_number, item.count.toString())
                    }
                }
            }

            // Styled last, after both branches have set the price text.
            holder.getView<TextView>(R.id.tv_goods_price).stylePriceText()
        }
    }

    /**
     * Doubles single quotes for use inside quoted SQL text: "O'Brien" becomes "O''Brien"; a null
     * value becomes the four letters null.
     */
    private fun sqlText(value: Any?): String = value.toString().replace("'", "''")

    /**
     * Quotes the value for SQL, or gives an unquoted null for a null value, so the column is set
     * to SQL NULL.
     */
    private fun sqlLiteral(value: Any?): String = if (value == null) "null" else "'${sqlText(value)}'"

    /**
     * Places the flying icon at the current distance along the path; at distance 0 it sits at the
     * path start, at the full length on the cart icon.
     */
    private fun moveImageAlongPath(
        pathMeasure: PathMeasure,
        view: AutoTypeActivity,
        imageView: ImageView,
        animation: ValueAnimator,
    ) {
        val distance = animation.animatedValue as Float
        // getPosTan writes the point's x and y into pathPoint; the tangent is not needed, so null
        // is passed.
        pathMeasure.getPosTan(distance,
            view.pathPoint,
            null)

        imageView.translationX = view.pathPoint[0]
        imageView.translationY = view.pathPoint[1]
    }

    /**
     * Shows one of the four lists and starts its load; the ids of the radio buttons and the tabs
     * they select are given by the comments beside them.
     */
    private fun onTabChecked(view: AutoTypeActivity, group: RadioGroup, checkedId: Int) {
        when (checkedId) {
            R.id.lastSystem -> {   // 套餐选型
                view.tabType = "packList"
                view.binding?.rvCategory?.visibility = View.GONE
                view.binding?.rlTypeContent?.visibility = View.GONE
                view.binding?.rvTemporary?.visibility = View.GONE
                view.binding?.rvPackList?.visibility = View.VISIBLE
                view.binding?.rvColorScheme?.visibility = View.GONE
                // The page resets to 1 so the response replaces the pack list instead of appending
                // to it.
                view.packPage = 1
                view.loadPacks()
            }

            R.id.allData -> {   // 标准选型
                view.tabType = "standard"
                view.binding?.rvCategory?.visibility = View.VISIBLE
                view.binding?.rlTypeContent?.visibility = View.VISIBLE
                view.binding?.rvTemporary?.visibility = View.GONE
                view.binding?.rvPackList?.visibility = View.GONE
                view.binding?.rvColorScheme?.visibility = View.GONE

                // The standard tab reloads categories, products and totals from scratch.
                view.initApi()
                view.initAuthApi()
                view.updateCartTotals()
            }

            R.id.lastStandard -> {   // 临时货品
                view.tabType = "temporary"
                view.binding?.rvCategory?.visibility = View.GONE
                view.binding?.rlTypeContent?.visibility = View.GONE
                view.binding?.rvTemporary?.visibility = View.VISIBLE
                view.binding?.rvPackList?.visibility = View.GONE
                view.binding?.rvColorScheme?.visibility = View.GONE
                // The page resets to 1 so the response replaces the list instead of appending to
                // it.
                view.tempPage = 1
                view.loadTemporaryGoods()
            }

            R.id.allStandard -> {   // 配色方案
                view.tabType = "colorScheme"
                view.binding?.rvCategory?.visibility = View.GONE
                view.binding?.rlTypeContent?.visibility = View.GONE
                view.binding?.rvTemporary?.visibility = View.GONE
                view.binding?.rvPackList?.visibility = View.GONE
                view.binding?.rvColorScheme?.visibility = View.VISIBLE
                view.loadColorSchemes()
            }
        }
    }

    /**
     * Opens the search screen with the current customer, model and select mode; its result comes
     * back through handleActivityResult.
     */
    private fun onSearchClick(view: AutoTypeActivity, v: View) {
        val intent = Intent(view.context, AutoSearchListActivity::class.java)
        intent.putExtra("customerId", view.customerId)
        intent.putExtra("customerName", view.customerName)
        intent.putExtra("customerPhone", view.customerPhone)
        intent.putExtra("modelId", view.modelId)
        intent.putExtra("isSelect", view.isSelect)
        view.resultLauncher.launch(intent)
    }

    private fun onSelectModelClick(view: AutoTypeActivity, v: View) { // 选择车型
        // In select mode the model cannot be changed, so the tap does nothing.
        if (!view.isSelect) {
            val intent = Intent(view.context, AutoBrandModelActivity::class.java)
            view.resultLauncher.launch(intent)
        }
    }

    /**
     * Opens the order screen unless the cart query finds no rows for this customer and model, in
     * which case a toast asks the user to choose goods.
     */
    private fun onPlaceOrderClick(view: AutoTypeActivity, v: View) { // 立即下单
        val shoppingCartBeans =
            view.shoppingCartDao?.queryData("select * from tb_shopping_cart where customerId = '${sqlText(view.customerId)}' and modelId='${sqlText(view.modelId)}'",
                ShoppingCartBean::class.java)
        // Unlike updateCartTotals this query keeps rows with an empty skuId, and a null result,
        // when there is no dao, lets the order screen open.
        if (shoppingCartBeans != null) {
            if (shoppingCartBeans.isEmpty()) {
                view.toastUtils?.show(view.context!!, "请选择商品")
                return
            }
        }
        val intent = Intent(view.context, AutoPlaceAnOrderActivity::class.java)
        intent.putExtra("customerId", view.customerId)
        intent.putExtra("customerName", view.customerName)
        intent.putExtra("customerPhone", view.customerPhone)
        intent.putExtra("modelId", view.modelId)
        view.resultLauncher.launch(intent)
    }

    /**
     * Opens the cart dialog for this customer and model; its buy callback repeats the empty-cart
     * check before opening the order screen.
     */
    private fun onShowOrderDialogClick(view: AutoTypeActivity, v: View) { // 显示购物车对话框
        ShoppingCartDialog2(view.context!!,
            view.customerId ?: "",
            view.modelId ?: "",
            object : ShoppingCartDialog2.OnBuyListener {
                override fun onBuy(dialog: Dialog, temporary: Boolean) {
                    // A buy with temporary set does nothing here and leaves the dialog open.
                    if (!temporary) {
                        val shoppingCartBeans =
                            view.shoppingCartDao?.queryData("select * from tb_shopping_cart where customerId = '${sqlText(view.customerId)}' and modelId='${sqlText(view.modelId)}'",
                                ShoppingCartBean::class.java)
                        if (shoppingCartBeans != null) {
                            if (shoppingCartBeans.isEmpty()) {
                                view.toastUtils?.show(view.context!!, "请选择商品")
                                return
                            }
                        }
                        val intent = Intent(view.context, AutoPlaceAnOrderActivity::class.java)
                        intent.putExtra("customerId", view.customerId)
                        intent.putExtra("customerName", view.customerName)
                        intent.putExtra("customerPhone", view.customerPhone)
                        intent.putExtra("modelId", view.modelId)
                        view.resultLauncher.launch(intent)

                        // The dialog is closed only after the order screen has been launched.
                        dialog.dismiss() // 关闭购物车对话框
                    }
                }
            }).show()
    }

    /**
     * Highlights the tapped category alone and scrolls the parts list to its first product.
     */
    private fun onCategoryItemChildClick(view: AutoTypeActivity, adapter: BaseQuickAdapter<*, *>, v: View, position: Int) {
        when (v.id) {
            R.id.tv_category_list -> {
                for (categoryBean in view.categoryList) {
                    categoryBean.isFlag = false
                }
                view.categoryList[position].isFlag = true
                adapter.notifyDataSetChanged()
                // The decoration, given mapI, maps the category name back to the index of its
                // first product; an unknown name gives null, treated as 0.
                val keyForValue = view.floatingDecoration?.getKey(view.categoryList[position].name)
                val i = keyForValue ?: 0
                // The first category scrolls to the top; another category scrolls to its index,
                // but when that index is 0 the list is not moved.
                when {
                    position != 0 && i != 0 -> RVScrollUtils.rvScrollToPosition(view.binding?.rlTypeContent!!, view.layoutManager!!, i)
                    position == 0 -> RVScrollUtils.rvScrollToPosition(view.binding?.rlTypeContent!!, view.layoutManager!!, 0)
                }
            }
        }
    }

    /**
     * Handles plus, minus, SKU picker and details taps on a product row.
     */
    private fun onPartsItemChildClick(view: AutoTypeActivity, adapter: BaseQuickAdapter<*, *>, v: View, position: Int) {
        when (v.id) {
            R.id.buttonLeft -> {
                // The count is raised in memory first, then written to the cart row of the
                // product's first SKU id (untrimmed) as the new absolute count.
                view.partsList[position].count += 1
                val count = view.partsList[position].count
                val skuId = view.partsList[position].skuList?.split(",")?.get(0)
                val skuBean = view.shoppingCartDao?.queryBeanSQL("select * from tb_shopping_cart where customerId = '${sqlText(view.customerId)}' and modelId='${sqlText(view.modelId)}' and skuId='${sqlText(skuId)}'",
                    ShoppingCartBean::class.java)
                // A new row takes the product's minimum prices and the first value of its first
                // SKU type as its name; missing prices become 0.0.
                if (skuBean == null) {  // 创建购物车信息
                    val shoppingCartBean = ShoppingCartBean()
                    shoppingCartBean.customerId = view.customerId ?: ""
                    shoppingCartBean.modelId = view.modelId ?: ""
                    shoppingCartBean.temporary = "N"
                    shoppingCartBean.categoryId = view.partsList[position].categoryId ?: ""
                    shoppingCartBean.productType = view.partsList[position].productType ?: ""
                    shoppingCartBean.skuId = skuId ?: ""
                    shoppingCartBean.productId = view.partsList[position].productId ?: ""
                    shoppingCartBean.imgFile = view.partsList[position].imgfile ?: ""
                    shoppingCartBean.price = view.partsList[position].minPrice?.toDouble() ?: 0.0
                    shoppingCartBean.limitPrice = view.partsList[position].minLimitPrice?.toDouble() ?: 0.0
                    shoppingCartBean.originalPrice = view.partsList[position].minNormPrice?.toDouble() ?: 0.0
                    shoppingCartBean.salesPrice = view.partsList[position].minPrice?.toDouble() ?: 0.0
                    shoppingCartBean.productName = view.partsList[position].productName ?: ""
                    shoppingCartBean.skuName = JsonUtils.fromJsonList(
                        view.partsList[position].skuNames.toString(),
                        SkuTypeName::class.java
                    )[0].values[0]
                    shoppingCartBean.count = count
                    shoppingCartBean.createDate = System.currentTimeMillis()
                    view.shoppingCartDao?.create(shoppingCartBean)
                } else {
                    // An existing row gets the in-memory count, so a row holding 2 becomes 3 after
                    // one tap.
                    view.shoppingCartDao?.updateData("update tb_shopping_cart set count = '${count}' where customerId = '${sqlText(view.customerId)}' and modelId='${sqlText(view.modelId)}' and skuId='${sqlText(skuId)}'")
                }
                adapter.notifyItemChanged(position)
                // Totals are recomputed from the cart table after the write.
                view.updateCartTotals()

                // 应用飞入动画逻辑
                view.flyToCart(v)
            }

            R.id.buttonRight -> {
                // Minus lowers the count by one, while a count of 0 is set to 1 instead of going
                // negative.
                view.partsList[position].count = if (view.partsList[position].count == 0) 1 else view.partsList[position].count - 1
                val count = view.partsList[position].count
                val skuId = view.partsList[position].skuList?.split(",")?.get(0)
                // Reaching 0 deletes the cart row, so the product disappears from totals and the
                // order.
                if (count == 0) {
                    view.shoppingCartDao?.updateData("delete from tb_shopping_cart where customerId = '${sqlText(view.customerId)}' and modelId='${sqlText(view.modelId)}' and skuId='${sqlText(skuId)}'")
                } else {
                    view.shoppingCartDao?.updateData("update tb_shopping_cart set  count = '${count}' where customerId = '${sqlText(view.customerId)}' and modelId='${sqlText(view.modelId)}' and skuId='${sqlText(skuId)}'")
                }
                adapter.notifyItemChanged(position)
                view.updateCartTotals()
            }

            // Opens the SKU picker for products with several SKUs.
            R.id.tv_full_parts -> {
                view.showPartsDetail(view.partsList[position].productId, view.partsList[position].imgfile, position)
            }

            R.id.tvCheckParams -> {
                // In select mode the SKU picker returns the choice; otherwise the details screen
                // opens with the current count.
                if (view.isSelect) {  // 选择商品
                    view.showPartsDetail(view.partsList[position].productId, view.partsList[position].imgfile, position)
                } else {
                    val intent = Intent(view.context, AutoPartsDetailsActivity::class.java)
                    intent.putExtra("productId", view.partsList[position].productId)
                    intent.putExtra("mCount", view.partsList[position].count)
                    intent.putExtra("customerId", view.customerId)
                    intent.putExtra("customerName", view.customerName)
                    intent.putExtra("customerPhone", view.customerPhone)
                    intent.putExtra("modelId", view.modelId)
                    view.resultLauncher.launch(intent)
                }
            }
        }
    }

    /**
     * buttonLeft adds the whole scheme to the cart; tvCheckParams opens the scheme's details
     * without waiting for a result.
     */
    private fun onColorSchemeItemChildClick(view: AutoTypeActivity, adapter: BaseQuickAdapter<*, *>, v: View, position: Int) {
        when (v.id) {
            R.id.buttonLeft -> { // 配色方案加入购物车
                view.loadSchemeDetail(view.colorSchemeList[position].schemeId ?: "")
            }

            R.id.tvCheckParams -> {
                val intent = Intent(view.context, ColorSchemeDetailsActivity::class.java)
                intent.putExtra("schemeId", view.colorSchemeList[position].schemeId)
                intent.putExtra("customerId", view.customerId)
                intent.putExtra("customerName", view.customerName)
                intent.putExtra("customerPhone", view.customerPhone)
                intent.putExtra("modelId", view.modelId)
                view.startActivity(intent)
            }
        }
    }

    /**
     * tvCheckParams opens the pack's details without waiting for a result; buttonLeft adds the
     * whole pack to the cart.
     */
    private fun onPackItemChildClick(view: AutoTypeActivity, adapter: BaseQuickAdapter<*, *>, v: View, position: Int) {
        when (v.id) {
            R.id.tvCheckParams -> { // 按钮跳转
                val intent = Intent(view.context, PackDetailsActivity::class.java)
                intent.putExtra("packId", view.packList[position].packId)
                intent.putExtra("customerId", view.customerId)
                intent.putExtra("customerName", view.customerName)
                intent.putExtra("customerPhone", view.customerPhone)
                intent.putExtra("modelId", view.modelId)
                view.startActivity(intent)
            }

            R.id.buttonLeft -> { // 套餐加入购物车
                view.loadPackDetail(view.packList[position].packId ?: "")
            }
        }
    }

    /**
     * Handles plus, minus and select-mode taps on temporary goods, which use goodsId as their cart
     * skuId.
     */
    private fun onTemporaryItemChildClick(view: AutoTypeActivity, adapter: BaseQuickAdapter<*, *>, v: View, position: Int) {
        when (v.id) {
            R.id.buttonLeft -> {
                // The count is raised in memory first and then written as the new absolute count.
                view.temporaryList[position].count = view.temporaryList[position].count + 1
                val count = view.temporaryList[position].count
                val goodsId = view.temporaryList[position].goodsId
                val skuBean = view.shoppingCartDao?.queryBeanSQL("select * from tb_shopping_cart where customerId = '${sqlText(view.customerId)}' and modelId='${sqlText(view.modelId)}' and skuId='${sqlText(goodsId)}'",
                    ShoppingCartBean::class.java)
                if (skuBean == null) {  // 创建购物车信息
                    val shoppingCartBean = ShoppingCartBean()
                    shoppingCartBean.customerId = view.customerId ?: ""
                    shoppingCartBean.modelId = view.modelId ?: ""
                    // Rows marked "Y" are temporary goods, stored with skuId and productId both
                    // equal to goodsId and without category or product type.
                    shoppingCartBean.temporary = "Y"
                    shoppingCartBean.categoryId = ""
                    shoppingCartBean.productType = ""
                    shoppingCartBean.skuId = goodsId ?: ""
                    shoppingCartBean.productId = view.temporaryList[position].goodsId ?: ""
                    shoppingCartBean.imgFile = view.temporaryList[position].imgfile ?: ""
                    shoppingCartBean.price = view.temporaryList[position].price?.toDouble() ?: 0.0
                    shoppingCartBean.limitPrice = view.temporaryList[position].limitPrice?.toDouble() ?: 0.0
                    shoppingCartBean.originalPrice = view.temporaryList[position].price?.toDouble() ?: 0.0
                    shoppingCartBean.salesPrice = view.temporaryList[position].price?.toDouble() ?: 0.0
                    shoppingCartBean.productName = view.temporaryList[position].goodsName ?: ""
                    shoppingCartBean.skuName = view.temporaryList[position].skuValues ?: ""
                    shoppingCartBean.count = count
                    shoppingCartBean.createDate = System.currentTimeMillis()
                    view.shoppingCartDao?.create(shoppingCartBean)
                } else {
                    // An existing row gets the in-memory count.
                    view.shoppingCartDao?.updateData("update tb_shopping_cart set count = '${count}' where customerId = '${sqlText(view.customerId)}' and modelId='${sqlText(view.modelId)}' and skuId='${sqlText(goodsId)}'")
                }
                adapter.notifyItemChanged(position)
                view.updateCartTotals()

                // 应用飞入动画逻辑
                view.flyToCart(v)
            }

            R.id.buttonRight -> {
                // Minus lowers the count by one, while a count of 0 is set to 1 instead of going
                // negative.
                view.temporaryList[position].count = if (view.temporaryList[position].count == 0) 1 else view.temporaryList[position].count - 1
                val count = view.temporaryList[position].count
                val goodsId = view.temporaryList[position].goodsId
                // Reaching 0 deletes the row.
                if (count == 0) {
                    view.shoppingCartDao?.updateData("delete from tb_shopping_cart where customerId = '${sqlText(view.customerId)}' and modelId='${sqlText(view.modelId)}' and skuId='${sqlText(goodsId)}'")
                } else {
                    view.shoppingCartDao?.updateData("update tb_shopping_cart set  count = '${count}' where customerId = '${sqlText(view.customerId)}' and modelId='${sqlText(view.modelId)}' and skuId='${sqlText(goodsId)}'")
                }
                adapter.notifyItemChanged(position)
                view.updateCartTotals()
            }

            R.id.tvCheckParams -> {
                // The good is returned with count "1" and its price in all four price extras,
                // marked temporary "Y".
                val intent = Intent().apply {
                    putExtra("orderPosition", view.intent.getIntExtra("orderPosition", 0))
                    putExtra("temporary", "Y")
                    putExtra("categoryId", "")
                    putExtra("productType", "")
                    putExtra("skuId", view.temporaryList[position].goodsId)
                    putExtra("skuName", view.temporaryList[position].skuValues)
                    putExtra("productId", view.temporaryList[position].goodsId)
                    putExtra("imgFile", view.temporaryList[position].imgfile)
                    putExtra("productName", view.temporaryList[position].goodsName)
                    putExtra("count", "1")
                    putExtra("price", view.temporaryList[position].price.toString())
                    putExtra("limitPrice", view.temporaryList[position].price.toString())
                    putExtra("originalPrice", view.temporaryList[position].price.toString())
                    putExtra("salesPrice", view.temporaryList[position].price.toString())
                }
                // Result code 185 is the same one used when a product SKU is picked.
                view.finishWithResultAndData(185, intent)
            }
        }
    }

    private fun onTemporaryLoadMore(view: AutoTypeActivity) { //临时货品分页
        // Next page; loadTemporaryGoods steps it back if that page fails.
        view.tempPage++
        view.loadTemporaryGoods()
    }

    private fun onPackLoadMore(view: AutoTypeActivity) { //套餐
        // Next page; loadPacks steps it back if that page fails.
        view.packPage++
        view.loadPacks()
    }

    /**
     * Result code 184 stores a newly picked model and reloads; codes 196, 186 and 187 close this
     * screen as well.
     */
    private fun handleActivityResult(view: AutoTypeActivity, result: ActivityResult) {
        when (result.resultCode) {
            184 -> {   // 选择车型返回
                // A new quote row records the picked brand, series and model for the customer,
                // which makes it the newest row that initListener will use next time.
                val customerQuoteBean = CustomerQuoteBean()
                customerQuoteBean.brandId = result.data?.getStringExtra("brandId") ?: ""
                customerQuoteBean.brandName = result.data?.getStringExtra("brandName") ?: ""
                customerQuoteBean.brandLogo = result.data?.getStringExtra("brandLogo") ?: ""
                customerQuoteBean.seriesId = result.data?.getStringExtra("seriesId") ?: ""
                customerQuoteBean.seriesName = result.data?.getStringExtra("seriesName") ?: ""
                customerQuoteBean.modelId = result.data?.getStringExtra("modelId") ?: ""
                customerQuoteBean.modelName = result.data?.getStringExtra("modelName") ?: ""
                customerQuoteBean.customerId = view.customerId ?: ""
                customerQuoteBean.createDate = System.currentTimeMillis()
                view.customerQuoteDao?.create(customerQuoteBean)


                // modelId switches to the picked model before the loads below, so products and
                // totals are read for it.
                view.modelId = result.data?.getStringExtra("modelId")
                view.binding?.llTopContent?.tvModelName?.text =
                    String.format("%s", result.data?.getStringExtra("seriesName"))
                view.initApi()
                view.initAuthApi()
                view.updateCartTotals()
            }

            196, 186, 187 -> {
                // The screen finishes with result code 185, the same code used when an item is
                // picked.
                view.finishWithResultCode(185)
            }
        }
    }
}
