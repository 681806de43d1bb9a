/*
 * Searches auto parts by keyword and shows each result with how many of it sit in the local
 * tb_shopping_cart table for the current customerId and modelId. A submitted keyword or a tapped
 * history tag runs initAuthApi, which rebuilds partsList from the product list and then calls
 * loadGoodsList to append temporary goods. The add, minus and sku-dialog actions write the cart
 * table, send an "update" broadcast and call initApi to redraw the bottom bar totals. In select
 * mode the list instead returns one chosen sku to the caller. partsList is the same list the
 * adapter shows, and every loader and click handler reads and writes it by position.
 */
package com.zentafen.mcr_s5.activity.hotRod

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.database.DatabaseUtils
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.bean.hotRod.AutoPartsBean
import com.zentafen.mcr_s5.bean.hotRod.AutoPartsListBean
import com.zentafen.mcr_s5.bean.hotRod.AutoTitleBean
import com.zentafen.mcr_s5.bean.hotRod.ShoppingCartBean
import com.zentafen.mcr_s5.bean.hotRod.SkuTypeName
import com.zentafen.mcr_s5.bean.hotRod.TemporaryBean
import com.zentafen.mcr_s5.binding.SearchHistoryBinding
import com.zentafen.mcr_s5.custom.EditTextWatcher
import com.zentafen.mcr_s5.custom.cart.ShoppingCartDialog2
import com.zentafen.mcr_s5.custom.cart.SkuDialog
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.BroadcastUtils
import com.zentafen.mcr_s5.utils.JsonUtils
import com.zentafen.mcr_s5.utils.ReceiverUtils
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

class AutoSearchListActivity: BaseActivity<SearchHistoryBinding>() {

    /**
     * Holds the search box text. Every text change and every history tag tap updates it, and it is
     * sent as "q" in both search requests.
     */
    private var searchKeyword : String ?= null
    private lateinit var receiverUtils: ReceiverUtils
    private var customerName: String ?= null
    private var customerPhone: String ?= null
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    /**
     * Persisted under the "historyList" preference. Submitted keywords are added here without
     * duplicates, and the list is capped at 10 entries.
     */
    private var historyList = mutableListOf<String>()
    private var customerId : String ?= null
    private var modelId : String ?= null
    /**
     * Read from the "isSelect" extra. When true, the quantity controls are hidden and a tapped
     * item hands its chosen sku back to the caller instead of adding it to the cart.
     */
    private var selectMode : Boolean = false
    /**
     * This same list instance is passed to PartsAdapter, so changing it and then notifying the
     * adapter is how rows change. Product results come first and temporary goods are appended
     * after them.
     */
    private val partsList = mutableListOf<AutoPartsListBean>()
    private var partsAdapter: PartsAdapter?= null

    /**
     * Either result code 186 or 187 from a screen opened through resultLauncher closes this
     * activity with result code 196. Any other code leaves it open.
     */
    private val activityResultCallback = ActivityResultCallback<ActivityResult> { result ->
        if (result.resultCode == 186 || result.resultCode ==187) {
            finishWithResultCode(196)
        }
    }

    /**
     * Declared as an inner class so convert can read selectMode and call styleFirstCharPrice on
     * the activity.
     */
    private inner class PartsAdapter(layoutResId: Int, data: MutableList<AutoPartsListBean>)
        : BaseQuickAdapter<AutoPartsListBean, BaseViewHolder>(layoutResId, data), LoadMoreModule {

        override fun convert(holder: BaseViewHolder, item: AutoPartsListBean) {
            // An empty imgfile shows the logo drawable. Otherwise imgfile is appended to the image
            // host prefix and loaded at 275x275, with the decoded resource kept in the disk cache.
            if (TextUtils.isEmpty(item.imgfile)) {
                Glide.with(mContext).load(R.drawable.ic_logo)
                    .placeholder(R.drawable.ic_logo)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(5)))
                    .into(holder.getView<ImageView>(R.id.part_image))
            } else {
                Glide.with(mContext).load("http://img.example" +item.imgfile)
                    .placeholder(R.drawable.ic_logo)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(5)))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .override(275, 275)
                    .into(holder.getView<ImageView>(R.id.part_image))
            }

            // Items flagged "Y" already carry display text in skuValues. Any other item parses its
            // skuNames JSON as a list of SkuTypeName and shows the first value of the first type.
            // That path needs at least one type that has at least one value.
            var skuValues : String?
            if ("Y" == item.temporary) {
                skuValues = item.skuValues
            } else {
                val skuTypes = JsonUtils.fromJsonList(item.skuNames.toString(), SkuTypeName::class.java)
                val formattedString = "%s".format(skuTypes[0].values[0])
                skuValues = formattedString
            }

            holder.setText(R.id.color_part_number, skuValues)
            holder.setText(R.id.part_name, item.productName)
            holder.setText(R.id.part_price, "￥" +item.minPrice.toString())
            // The old price view is hidden for every row.
            holder.setGone(R.id.old_price, true)


            // In select mode only the picture, name, sku text and price are shown.
            // initRecyclerView also registers only part_layout for clicks in this mode.
            if (selectMode) {
                holder.setGone(R.id.del_button, true)
                holder.setGone(R.id.add_button, true)
                holder.setGone(R.id.good_num, true)
                holder.setGone(R.id.goodType, true)
                holder.setGone(R.id.edit_button, true)
            } else {
                // skuList is a comma-separated list of sku ids and must not be null. For example,
                // "a,b" splits into two ids and takes the multi-sku branch. That branch adds the
                // "起" suffix to the price, offers only the edit button, and shows the count summed
                // across skus in the goodType badge when it is above 0. A single id shows the add
                // button, and shows the count and minus button only when the count is above 0.
                val skuIdArray = item.skuList!!.split(",")
                // 多规格商品只能通过规格弹窗加购
                if (skuIdArray.size > 1) {
                    holder.setText(R.id.part_price, "￥" +item.minPrice.toString() +"起")
                    holder.setGone(R.id.del_button, true)
                    holder.setGone(R.id.add_button, true)
                    holder.setGone(R.id.good_num, true)
                    holder.setGone(R.id.edit_button, false)
                    if (item.count == 0) {
                        holder.setGone(R.id.goodType, true)
                    } else {
                        holder.setGone(R.id.goodType, false)
                    }
                    holder.setText(R.id.goodType, item.count.toString())
                } else {
                    holder.setText(R.id.part_price, "￥" +item.minPrice.toString())
                    holder.setGone(R.id.add_button, false)
                    holder.setGone(R.id.edit_button, true)
                    holder.setGone(R.id.goodType, true)
                    if (item.count == 0) {
                        holder.setGone(R.id.good_num, true)
                        holder.setGone(R.id.del_button, true)
                    } else {
                        holder.setGone(R.id.good_num, false)
                        holder.setGone(R.id.del_button, false)
                    }
                    holder.setText(R.id.good_num, item.count.toString())
                }
            }

            // This call must come after the price text is set, because it restyles whatever text
            // is in the view, including the "起" suffix.
            styleFirstCharPrice(holder.getView(R.id.part_price))
        }
    }

    /**
     * customerId and modelId together select this user's rows in every cart query. The other two
     * extras are only passed on to the order and detail screens.
     */
    override fun initView() {
        customerId = intent.getStringExtra("customerId")
        customerName = intent.getStringExtra("customerName")
        customerPhone = intent.getStringExtra("customerPhone")
        modelId = intent.getStringExtra("modelId")
        selectMode = intent.getBooleanExtra("isSelect", false)

        binding?.searchInput?.hint = "请输入商品名称"
    }

    override fun inflateBinding(): SearchHistoryBinding {
        return SearchHistoryBinding.inflate(layoutInflater)
    }

    override fun initListener() {
        // The launcher is registered here, during setup, because registerForActivityResult must
        // run before the activity reaches the started state. Every later launch uses it.
        resultLauncher = registerForActivityResult(
            StartActivityForResult(),
            activityResultCallback
        )

        // Removes the last child of the window's content frame.
        val rootView = findViewById<View>(android.R.id.content) as ViewGroup
        rootView.removeViewAt(rootView.childCount -1)

        // If there is no stored history, an empty list is used, so the tag view starts blank.
        historyList = preferencesUtils?.getList("historyList") ?: mutableListOf<String>()
        binding?.historyFlow?.setTags(historyList)

        // The adapter must exist before any search response arrives, because the callbacks call
        // setList and notifyDataSetChanged on it. initApi only fills the bottom bar from the cart
        // table.
        initRecyclerView()
        initApi()

        // 购物车更新时刷新底部栏和列表数量
        receiverUtils = ReceiverUtils()
        // "update" is the same content this activity broadcasts after every cart change. When it
        // arrives, the bottom bar totals and each row's count are reloaded from the table.
        receiverUtils.setOnListener(object : ReceiverUtils.OnListener{
            override fun onReceive(context: Context?, intent: Intent?) {
                val content = intent?.getStringExtra("content")
                if (content == "update") {
                    initApi()
                    refreshItemCounts()
                }
            }

        })

    }

    override fun initData() {
        // A tapped tag becomes the keyword and is searched at once. setText also fires the text
        // watcher, but the text is not empty, so the list is not reset. A tapped tag is not added
        // to the history again.
        binding?.historyFlow?.setOnTagClickListener(true) { layout, view, tag, position ->
            searchKeyword = tag as String
            binding?.searchInput?.setText(searchKeyword)
            binding?.historyTitleView?.visibility = View.GONE
            binding?.historyFlow?.visibility = View.GONE
            binding?.searchAutoList?.visibility = View.VISIBLE
            initAuthApi()
        }

        // Clearing the box empties the results and switches back to the history view. The history
        // is reloaded from preferences so that keywords submitted since the last load appear.
        binding?.searchInput?.addTextChangedListener(EditTextWatcher(object : EditTextWatcher.OnTextChangedListener{
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                searchKeyword = s.toString()
                if ("" == searchKeyword) {
                    hideKeyboard()
                    partsList.clear()
                    partsAdapter?.setList(partsList)
                    binding?.historyTitleView?.visibility = View.VISIBLE
                    binding?.historyFlow?.visibility = View.VISIBLE
                    binding?.searchAutoList?.visibility = View.GONE

                    historyList = preferencesUtils?.getList("historyList") ?: mutableListOf<String>()
                    binding?.historyFlow?.setTags(historyList)
                }
            }
        }))

        // 设置搜索框的回车监听器
        binding?.searchInput?.setOnEditorActionListener { textView, actionId, keyEvent ->
            if ("" == searchKeyword) {
                // An empty keyword only shows a toast. No search runs and the history is
                // unchanged.
                toastUtils?.show(mContext, "请输入搜索内容")
            } else {
                // A duplicate keyword is neither added again nor moved. After an add, 11 entries
                // drop index 0, the oldest, which leaves 10.
                if (historyList.indexOf(searchKeyword ?: "") == -1) {
                    historyList.add(searchKeyword ?: "")
                }
                if (historyList.size > 10) {
                    historyList.removeAt(0) // 删除最早的元素
                }
                // The whole list is written back, so the next load in the text watcher sees the
                // new entry.
                preferencesUtils?.putString("historyList", historyList)
                binding?.historyTitleView?.visibility = View.GONE
                binding?.historyFlow?.visibility = View.GONE
                binding?.searchAutoList?.visibility = View.VISIBLE
                hideKeyboard()
                initAuthApi()
            }
            // Returning true consumes the editor action for every action id, not only Enter.
            true
        }

        // An empty cart for this customer and model blocks checkout with a toast. The order screen
        // is opened through resultLauncher, so its result codes 186 and 187 also close this
        // screen.
        binding?.llBottomContent?.buyButton?.setOnClickListener(View.OnClickListener {
            val list = shoppingCartDao?.queryData("select * from tb_shopping_cart where customerId = " + sqlText(customerId) + " and modelId=" + sqlText(modelId), ShoppingCartBean::class.java)
            if (list != null) {
                if (list.isEmpty()) {
                    toastUtils?.show(mContext, "请选择商品")
                    return@OnClickListener
                }
            }
            val intent = Intent(mContext, AutoPlaceAnOrderActivity::class.java)
            intent.putExtra("customerId", customerId)
            intent.putExtra("customerName", customerName)
            intent.putExtra("customerPhone", customerPhone)
            intent.putExtra("modelId", modelId)
            resultLauncher.launch(intent)
        })

        // The cart dialog runs the same empty-cart check when the user confirms. It dismisses
        // itself only after the order screen is launched, so an empty cart leaves the dialog open.
        binding?.llBottomContent?.bottomLeftLayout?.setOnClickListener(View.OnClickListener {
            val bottomDialog = ShoppingCartDialog2(mContext, customerId?:"", modelId?:"", object : ShoppingCartDialog2.OnBuyListener{
                override fun onBuy(dialog: Dialog, cancel: Boolean) {
                    if (!cancel) {
                        val list = shoppingCartDao?.queryData("select * from tb_shopping_cart where customerId = " + sqlText(customerId) + " and modelId=" + sqlText(modelId), ShoppingCartBean::class.java)
                        if (list != null) {
                            if (list.isEmpty()) {
                                toastUtils?.show(mContext, "请选择商品")
                                return
                            }
                        }
                        val intent = Intent(mContext, AutoPlaceAnOrderActivity::class.java)
                        intent.putExtra("customerId", customerId)
                        intent.putExtra("customerName", customerName)
                        intent.putExtra("customerPhone", customerPhone)
                        intent.putExtra("modelId", modelId)
                        resultLauncher.launch(intent)
                        dialog.dismiss()
                    }
                }
            })
            bottomDialog.show()
        })
    }

    private fun initRecyclerView() {
        partsAdapter = PartsAdapter(R.layout.item_parts_list, partsList)
        binding?.searchAutoList?.layoutManager = LinearLayoutManager(mContext)
        binding?.searchAutoList?.adapter = partsAdapter
        // The empty view is inflated against the list's parent, and the adapter shows it whenever
        // partsList has no items.
        partsAdapter?.setEmptyView(layoutInflater.inflate(R.layout.empty_view_layout, binding?.searchAutoList?.parent as ViewGroup, false))

        // Only views registered here produce child clicks. In select mode that means the add,
        // minus and edit buttons can never reach the listener below.
        if (!selectMode) {
            partsAdapter?.addChildClickViewIds(R.id.part_layout, R.id.add_button, R.id.del_button, R.id.edit_button)
        } else {
            partsAdapter?.addChildClickViewIds(R.id.part_layout)
        }

        partsAdapter?.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.part_layout -> {
                    // In select mode, tapping a row opens the sku dialog so the user picks a sku
                    // to return. Otherwise it opens the detail screen, passing the row's current
                    // count.
                    if (selectMode) {
                        loadProductDetail(partsList[position].productId, partsList[position].imgfile, position)
                    } else {
                        val intent = Intent(mContext, AutoPartsDetailsActivity::class.java)
                        intent.putExtra("productId", partsList[position].productId)
                        intent.putExtra("mCount", partsList[position].count)
                        intent.putExtra("customerId", customerId)
                        intent.putExtra("customerName", customerName)
                        intent.putExtra("customerPhone", customerPhone)
                        intent.putExtra("modelId", modelId)
                        resultLauncher.launch(intent)
                    }
                }
                R.id.edit_button -> {
                    loadProductDetail(partsList[position].productId, partsList[position].imgfile, position)
                }
                // Lowers the row count by one and writes the change to the cart row of the first
                // sku id. For example, 2 becomes 1 and the row's count is updated to 1. At 1 the
                // count becomes 0 and the row is deleted.
                R.id.del_button -> {
                    var count = partsList[position].count
                    partsList[position].count = if (count == 0) 1 else count - 1

                    var skuList = partsList[position].skuList
                    val sizeArray = skuList?.split(",")
                    if (partsList[position].count == 0) {
                        shoppingCartDao?.updateData("delete from tb_shopping_cart where customerId = " + sqlText(customerId) + " and modelId=" + sqlText(modelId) + " and skuId=" + sqlText(sizeArray?.get(0)))
                    } else {
                        shoppingCartDao?.updateData("update tb_shopping_cart set  count = '" + partsList[position].count + "' where customerId = " + sqlText(customerId) + " and modelId=" + sqlText(modelId) + " and skuId=" + sqlText(sizeArray?.get(0)))
                    }

                    // The row is redrawn from the changed bean. The broadcast lets other listeners
                    // refresh, and initApi recomputes the bottom bar.
                    adapter.notifyItemChanged(position)
                    val mBroadcastUtils = BroadcastUtils()
                    mBroadcastUtils.sendBroadcast(mContext, "update")
                    initApi()
                }
                // Raises the row count by one. If no cart row exists for the first sku id, a new
                // one is created from the list item's minimum prices. Otherwise the row's count is
                // set to the list's new value, so a row at 2 becomes 3.
                R.id.add_button -> {
                    var count = partsList.get(position).count
                    partsList[position].count = if (count == 0) 1 else count + 1

                    var skuId = partsList.get(position).skuList?.split(",")?.get(0)
                    var shoppingCartBean = shoppingCartDao?.queryBeanSQL(
                        "select * from tb_shopping_cart where customerId = " + sqlText(customerId) + " and modelId=" + sqlText(modelId) +
                                " and skuId=" + sqlText(skuId)
                        , ShoppingCartBean::class.java)
                    if (shoppingCartBean == null) {
                        val goodsBean = ShoppingCartBean()
                        goodsBean.customerId = customerId ?:""
                        goodsBean.modelId = modelId ?:""
                        goodsBean.temporary = partsList[position].temporary
                        goodsBean.categoryId = partsList[position].categoryId ?:""
                        goodsBean.productType = partsList[position].productType ?:""
                        goodsBean.skuId = skuId ?:""
                        goodsBean.productId = partsList[position].productId ?:""
                        goodsBean.imgFile = partsList[position].imgfile ?:""
                        goodsBean.price = partsList[position].minPrice?.toDouble() ?:0.0
                        goodsBean.limitPrice = partsList[position].minLimitPrice?.toDouble() ?:0.0
                        goodsBean.originalPrice = partsList[position].minNormPrice?.toDouble() ?:0.0
                        goodsBean.salesPrice = partsList[position].minPrice?.toDouble() ?:0.0
                        goodsBean.productName = partsList[position].productName ?:""

                        // Items flagged "N" store the first value of the first sku type as the sku
                        // name. All others store their skuValues text.
                        if ("N" == partsList[position].temporary) {
                            val skuTypes = JsonUtils.fromJsonList(partsList[position].skuNames.toString(), SkuTypeName::class.java)
                            val formattedString = skuTypes[0].values[0] as String
                            goodsBean.skuName = formattedString
                        } else {
                            goodsBean.skuName = partsList[position].skuValues ?:""
                        }
                        goodsBean.count = partsList[position].count
                        // The creation time is stored in milliseconds since the epoch.
                        goodsBean.createDate = System.currentTimeMillis()
                        shoppingCartDao?.create(goodsBean)
                    } else {
                        shoppingCartDao?.updateData("update tb_shopping_cart set count = '" + partsList[position].count + "' where customerId = " + sqlText(customerId) + " and modelId=" + sqlText(modelId) + " and skuId=" + sqlText(skuId))
                    }

                    adapter.notifyItemChanged(position)
                    val mBroadcastUtils = BroadcastUtils()
                    mBroadcastUtils.sendBroadcast(mContext, "update")
                    initApi()
                }
            }
        }
    }

    /**
     * sqlEscapeString wraps the text in single quotes and doubles any quote inside it, so O'Neil
     * becomes 'O''Neil'. A null value goes through toString and becomes the literal 'null'.
     */
    private fun sqlText(value: Any?): String = DatabaseUtils.sqlEscapeString(value.toString())

    /**
     * Reloads every row's count from the cart table so that changes made on other screens show
     * here. A multi-sku row sums the counts of all its sku ids. A single sku uses that one row's
     * count, or 0 when no row exists.
     */
    private fun refreshItemCounts() {
        for (index in 0 until partsList.size) {
            val skuIdStr = partsList[index].skuList
            val skuId = skuIdStr!!.split(",")
            if (skuId.size > 1) {
                // Turns the ids a and b into 'a','b' for the IN clause.
                val listStr = skuId.joinToString(",") { sqlText(it) }
                val listW = shoppingCartDao?.queryData("select * from tb_shopping_cart where customerId = " + sqlText(customerId) + " and modelId=" + sqlText(modelId) + " and skuId in (" + listStr + ")", ShoppingCartBean::class.java)

                var count = 0
                listW?.forEach { bean ->
                    count += bean.count
                }

                partsList.get(index).count = count
                partsAdapter?.notifyItemChanged(index)
            } else {
                val gchopping_cartBean = shoppingCartDao?.queryBeanSQL(
                    "select * from tb_shopping_cart where customerId = " + sqlText(customerId) + " and modelId=" + sqlText(modelId) +
                            " and skuId=" + sqlText(skuId[0])
                    , ShoppingCartBean::class.java)
                partsList[index].count = gchopping_cartBean?.count ?: 0
                partsAdapter?.notifyItemChanged(index)
            }
        }
    }

    /**
     * Fills the bottom bar from the cart rows of this customer and model that have a non-empty
     * skuId. For example, price 100, salesPrice 80, count 2 plus price 50, salesPrice 50, count 1
     * give totalPrice 250, salesTotal 210, a discount of 40 and a total count of 3. Rows created
     * on this screen copy the same price into both fields, so they add nothing to the discount.
     */
    private fun initApi() {
        val list = shoppingCartDao?.queryData("select * from tb_shopping_cart where customerId = " + sqlText(customerId) + " and modelId=" + sqlText(modelId) + " and skuId <> '' ", ShoppingCartBean::class.java)
        var totalPrice = 0.0
        for (index in 0 until (list?.size ?: 0)) {
            totalPrice += (list?.get(index)?.price ?: 0.0) * (list?.get(index)?.count ?: 1)
        }
        var salesTotal = 0.0
        var totalCount = 0
        for (index in 0 until (list?.size ?: 0)) {
            salesTotal += (list?.get(index)?.salesPrice ?: 0.0) * (list?.get(index)?.count ?: 1)
            totalCount += list?.get(index)?.count ?: 1
        }
        binding?.llBottomContent?.tvShoppingCarCount?.text = totalCount.toString()
        // The count text is always set, but the badge shows only when at least one cart row
        // exists.
        if ((list?.size ?: 0) > 0) {
            binding?.llBottomContent?.tvShoppingCarCount?.visibility = View.VISIBLE
        } else {
            binding?.llBottomContent?.tvShoppingCarCount?.visibility = View.INVISIBLE
        }
        // toInt truncates the amount, so 99.9 displays as 99.
        binding?.llBottomContent?.tvShoppingCarPrice?.text = String.format("￥%s", salesTotal.toInt().toString())
        binding?.llBottomContent?.tvShoppingCarDiscount?.text = String.format("已减:￥%s", (totalPrice - salesTotal).toInt().toString())
        // Shrinks the leading ￥ of the total. The !! needs both the binding and the bottom layout
        // to be present.
        styleStrikePrice(binding?.llBottomContent?.tvShoppingCarPrice!!)
    }

    /**
     * Posts the token, modelId under the key "modeId", and the keyword. On success, partsList is
     * cleared and refilled from data, a list of groups whose productList entries are flattened in
     * order. Each entry gets its cart count the same way refreshItemCounts works it out. A failed
     * response leaves the previous results in place.
     */
    private fun initAuthApi() {
        val params = HashMap<String, Any?>()
        params["token"] = preferencesUtils?.getString("hotRodToken")
        params["modeId"] = modelId
        params["q"] = searchKeyword

        val gson = Gson()
        val toJson = gson.toJson(params)
        val requestBody = RequestBody.create(MediaType.parse("application/json"), toJson)
        ApiRequestManager.getInstance().postRequest(authApiService, "http://api.example/api/getProductList.do", requestBody,
            ResponseObserver(mContext, object : ResponseObserver.ResponseListener {
                override fun onResponse(response: JSONObject, isSuccess: Boolean) {
                    if (isSuccess) {
                        partsList.clear()
                        val data = response.getString("data")
                        val goodsList = JsonUtils.fromJsonList(data, AutoTitleBean::class.java)
                        for (goods in goodsList) {
                            for (part in goods.productList) {
                                var skuId = part.skuList!!.split(",")
                                if (skuId.size > 1) {
                                    val listStr = skuId.joinToString(",") { sqlText(it) }
                                    val listW = shoppingCartDao?.queryData("select * from tb_shopping_cart where customerId = " + sqlText(customerId) + " and modelId=" + sqlText(modelId) + " and skuId in (" + listStr + ")", ShoppingCartBean::class.java)

                                    var count = 0
                                    listW?.forEach { bean ->
                                        count += bean.count
                                    }

                                    part.count = count
                                    partsList.add(part)
                                } else {
                                    val gchopping_cartBean = shoppingCartDao?.queryBeanSQL(
                                        "select * from tb_shopping_cart where customerId = " + sqlText(customerId) + " and modelId=" + sqlText(modelId) +
                                                " and skuId=" + sqlText(skuId[0])
                                        , ShoppingCartBean::class.java)
                                    part.count = gchopping_cartBean?.count ?: 0
                                    partsList.add(part)
                                }
                            }
                        }
                        // This checks the group list, not partsList. When there are no groups,
                        // partsList is already empty, so the notify shows the empty view.
                        if (goodsList.isEmpty()) {
                            partsAdapter?.notifyDataSetChanged()
                            partsAdapter?.loadMoreModule?.loadMoreEnd(false)
                        } else {
                            partsAdapter?.setList(partsList)
                            partsAdapter?.loadMoreModule?.loadMoreComplete()
                        }
                        // Temporary goods are requested only after the product list has been
                        // placed, so they are always appended after the products.
                        loadGoodsList()
                    }
                }
            })
        )
    }

    /**
     * Posts the token and keyword without a model id. It converts each entry of data.list into a
     * row flagged "Y" and appends the rows to partsList without clearing it. goodsId serves as
     * both productId and the only skuList entry, so convert takes the single-sku path, and the
     * cart lookup matches rows whose skuId is that goodsId.
     */
    private fun loadGoodsList() {
        val params = HashMap<String, Any?>()
        params["token"] = preferencesUtils?.getString("hotRodToken")
        params["q"] = searchKeyword

        val gson = Gson()
        val toJson = gson.toJson(params)
        val requestBody = RequestBody.create(MediaType.parse("application/json"), toJson)
        ApiRequestManager.getInstance().postRequest(authApiService, "http://api.example/api/getGoodsList.do", requestBody,
            ResponseObserver(mContext, object : ResponseObserver.ResponseListener {
                override fun onResponse(response: JSONObject, isSuccess: Boolean) {
                    if (isSuccess) {
                        var mData = response.getJSONObject("data").optString("list")
                        var mList = JsonUtils.fromJsonList(mData, TemporaryBean::class.java)
                        for (part in mList) {
                            var productId = part.goodsId
                            var gchopping_cartBean = shoppingCartDao?.queryBeanSQL(
                                "select * from tb_shopping_cart where customerId = " + sqlText(customerId) + " and modelId=" + sqlText(modelId) +
                                        " and skuId=" + sqlText(productId)
                                , ShoppingCartBean::class.java)

                            val bean = AutoPartsListBean()
                            bean.temporary = "Y"
                            bean.productId = part.goodsId
                            bean.imgfile = part.imgfile
                            bean.skuValues = part.skuValues
                            bean.productName = part.goodsName
                            bean.minPrice = part.price
                            bean.price = part.price
                            // All four price fields take the same price, so a cart row created
                            // from this item shows no discount.
                            bean.minLimitPrice = part.price
                            bean.minNormPrice = part.price
                            bean.skuList = part.goodsId
                            bean.count = gchopping_cartBean?.count ?: 0
                            partsList.add(bean)
                        }
                        if (mList.isEmpty()) {
                            partsAdapter?.notifyDataSetChanged()
                            partsAdapter?.loadMoreModule?.loadMoreEnd(false)
                        } else {
                            partsAdapter?.setList(partsList)
                            partsAdapter?.loadMoreModule?.loadMoreComplete()
                        }
                    }
                }
            })
        )
    }

    /**
     * Expects the text to start with the ￥ sign set in convert. The digits from index 1 are
     * enlarged 1.5 times and given the cart_price color. If the text contains "起", that final
     * character is excluded from the digit spans and styled smaller in its own color. For example,
     * "￥120起" has length 5, so the digits span 1 to 4 and the suffix spans 4 to 5.
     */
    private fun styleFirstCharPrice(textView: TextView) {
        val spannable = SpannableString(textView.text.toString())
        val index = if (spannable.contains("起")) textView.text.toString().length -1 else textView.text.toString().length
        // 价格数字字号放大1.5倍
        spannable.setSpan(RelativeSizeSpan(1.5f), 1, index, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // 价格数字设置颜色
        spannable.setSpan(ForegroundColorSpan(resources.getColor(R.color.cart_price, null)), 1, index, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        if (spannable.contains("起")) {
            spannable.setSpan(RelativeSizeSpan(0.7f), textView.text.toString().length-1, textView.text.toString().length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            spannable.setSpan(ForegroundColorSpan(resources.getColor(R.color.color_9e65ff, null)), textView.text.toString().length-1, textView.text.toString().length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        textView.text = spannable
    }

    /**
     * Only the first character, the ￥ sign from initApi, is shrunk to 0.7 times its size.
     */
    private fun styleStrikePrice(textView: TextView) {
        val spannable = SpannableString(textView.text.toString())
        // 第一个字符字号缩小为0.7倍
        spannable.setSpan(RelativeSizeSpan(0.7f), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        textView.text = spannable
    }

    /**
     * Shows the loading helper and fetches the product's full sku data. The helper is dismissed on
     * every response. On success, SkuDialog opens with a handler bound to this row's position. The
     * image comes from the list item because a new cart row stores it.
     */
    private fun loadProductDetail(productId: String?, imgFile: String?, position: Int) {
        helper?.show(mContext)
        val params = HashMap<String, Any?>()
        params["token"] = preferencesUtils?.getString("hotRodToken")
        params["productId"] = productId

        val gson = Gson()
        val toJson = gson.toJson(params)
        val requestBody = RequestBody.create(MediaType.parse("application/json"), toJson)
        ApiRequestManager.getInstance().postRequest(authApiService, "http://api.example/api/getProductView.do", requestBody,
            ResponseObserver(mContext, object : ResponseObserver.ResponseListener {
                override fun onResponse(jsonObject: JSONObject, isSuccess: Boolean) {
                    helper?.dismiss()
                    if (isSuccess) {
                        var data = jsonObject.optString("data")
                        val partsBean: AutoPartsBean = JsonUtils.fromJsonObject(data, AutoPartsBean::class.java)
                        SkuDialog(mContext, partsBean, SkuSelectHandler(this@AutoSearchListActivity, partsBean, position, productId, imgFile)).show()
                    }
                }
            })
        )
    }

    /**
     * Nested class holding the activity, the parsed product and the row position. From there it
     * can reach the activity's private state, which Kotlin allows for nested classes.
     */
    private class SkuSelectHandler(private val activity: AutoSearchListActivity,
                                   private val partsBean: AutoPartsBean,
                                   private val position: Int,
                                   private val productId: String?,
                                   private val imgFile: String?
    ) : SkuDialog.PurchaseListener {
        override fun onPurchase(
            dialog: Dialog,
            skuId: String,
            productName: String,
            skuName: String,
            price: String,
            normPrice: String,
            limitPrice: String,
            count: String
        ) {
            // An empty sku id shows a toast and returns before the dismiss, so the dialog stays
            // open for another choice.
            if (skuId.isEmpty()) {
                activity.toastUtils?.show(activity.mContext, "请选择合格的规格")
                return
            }
            if (activity.selectMode) {
                // In select mode the chosen sku goes back to the caller with result code 185. The
                // count and prices are sent as strings, and orderPosition is copied from the
                // launching intent, defaulting to 0.
                val intent = Intent().apply {
                    putExtra("orderPosition", activity.intent.getIntExtra("orderPosition", 0))
                    putExtra("temporary", "N")
                    putExtra("categoryId", partsBean.categoryId)
                    putExtra("productType", partsBean.productType)
                    putExtra("skuId", skuId)
                    putExtra("skuName", skuName)
                    putExtra("productId", partsBean.productId)
                    putExtra("imgFile", partsBean.imgfile)
                    putExtra("productName", productName)
                    putExtra("count", count)
                    putExtra("price", price)
                    putExtra("salesPrice", price)
                    putExtra("limitPrice", limitPrice)
                    putExtra("originalPrice", normPrice)
                }
                activity.finishWithResultAndData(185, intent)
            } else {
                // count must be an integer string, and the price strings must parse as doubles.
                // The new row count is the list count plus the chosen amount. An existing cart row
                // adds the amount to its stored count. For example, a list showing 3 plus 2 chosen
                // shows 5, and a stored sku row at 1 becomes 3.
                val remainAccount = activity.partsList[position].count + count.toInt()
                var shoppingCartBean = activity.shoppingCartDao?.queryBeanSQL(
                    "select * from tb_shopping_cart where customerId = " + activity.sqlText(activity.customerId) + " and modelId=" + activity.sqlText(activity.modelId) +
                            " and skuId=" + activity.sqlText(skuId)
                    , ShoppingCartBean::class.java)
                if (shoppingCartBean == null) {
                    val goodsBean = ShoppingCartBean()
                    goodsBean.customerId = activity.customerId ?: ""
                    goodsBean.modelId = activity.modelId ?: ""
                    goodsBean.temporary = "N"
                    goodsBean.categoryId = partsBean.categoryId ?: ""
                    goodsBean.productType = partsBean.productType ?: ""
                    goodsBean.skuId = skuId
                    goodsBean.productId = productId ?: ""
                    goodsBean.imgFile = imgFile ?: ""
                    goodsBean.price = price.toDouble()
                    goodsBean.limitPrice = limitPrice.toDouble()
                    goodsBean.originalPrice = normPrice.toDouble()
                    goodsBean.salesPrice = price.toDouble()
                    goodsBean.productName = productName
                    goodsBean.skuName = skuName
                    goodsBean.count = count.toInt()
                    goodsBean.createDate = System.currentTimeMillis()
                    activity.shoppingCartDao?.create(goodsBean)
                } else {
                    activity.shoppingCartDao?.updateData("update tb_shopping_cart set count = '" + (count.toInt() + shoppingCartBean.count) + "' where customerId = " + activity.sqlText(activity.customerId) + " and modelId=" + activity.sqlText(activity.modelId) + " and skuId=" + activity.sqlText(skuId))
                }
                // The row updates at once, and then the broadcast and initApi refresh the other
                // views and the totals.
                activity.partsList[position].count = remainAccount
                activity.partsAdapter?.notifyItemChanged(position)
                // 发送更新购物车的广播
                val mBroadcastUtils = BroadcastUtils()
                mBroadcastUtils.sendBroadcast(activity.mContext, "update")
                activity.initApi()
            }
            // Reached after either branch, so the dialog also closes when select mode has just
            // finished the activity.
            dialog.dismiss()
        }
    }
}
