/*
 * Turns the locally stored cart rows for one customer and one model into a submitted quote. Setup
 * reads the two ids from the intent and fills the header from the newest customer quote row.
 * initApi then reloads the rows from tb_shopping_cart into cartItems, and initAuthApi recomputes
 * every total from that list. Row buttons, the part picker result and image uploads each write to
 * the database first and then call initApi, so the list and totals always come back from the
 * stored rows. Submitting posts cartItems plus the header fields as JSON, and on success deletes
 * the customer's local cart and quote rows.
 */
package com.zentafen.mcr_s5.activity.hotRod

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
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
import com.zentafen.mcr_s5.bean.hotRod.CustomerQuoteBean
import com.zentafen.mcr_s5.bean.hotRod.ShoppingCartBean
import com.zentafen.mcr_s5.binding.ShoppingOrderBinding
import com.zentafen.mcr_s5.custom.CallTipDialog
import com.zentafen.mcr_s5.custom.ButtonDialog
import com.zentafen.mcr_s5.custom.EditTextWatcher
import com.zentafen.mcr_s5.custom.cart.ShoppingCartDialog
import com.zentafen.mcr_s5.custom.cart.SkuDialog
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.AlbumUtils
import com.zentafen.mcr_s5.utils.BroadcastUtils
import com.zentafen.mcr_s5.utils.CalendarUtils
import com.zentafen.mcr_s5.utils.ConvertUtils
import com.zentafen.mcr_s5.utils.JsonUtils
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONObject
import java.io.File
import kotlin.math.roundToInt

class AutoPlaceAnOrderActivity : BaseActivity<ShoppingOrderBinding>() {
    /**
     * Every SQL statement in this screen is filtered by customerId and modelId, so both come from
     * the intent before any query runs. A missing extra stays null and reaches the SQL as the text
     * null through sqlText.
     */
    var customerId: String? = null
    var modelId: String? = null
    /**
     * Stays null until setupRecyclerView runs, so the adapter?. calls made before then do nothing.
     */
    private var adapter: ShoppingCartAdapter? = null
    /**
     * Assigned in initView; launching the part picker from tvChoice before that would throw
     * because the property is lateinit.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    /**
     * Selects which total layout initAuthApi draws: "1" shows only the total, while "2" and "3"
     * split the total into untaxed price and tax with different divisors. The default "3" means
     * the split view appears on first load.
     */
    private var priceMode: String = "3"
    /**
     * Filled as rounded integer strings by initAuthApi in modes "2" and "3" and cleared in mode
     * "1"; onConfirmSubmitClick sends whatever the last recomputation left here.
     */
    private var noTaxPrice: String = ""
    private var taxAmount: String = ""
    /**
     * Mirror of the current rows for this customer and model, in query order, so a list position
     * indexes both the adapter and this list.
     */
    var cartItems: MutableList<ShoppingCartBean> = mutableListOf()
    /**
     * Every activity result goes to onPartResult, which ignores any result code but 185.
     */
    private val launcherCallBack = ActivityResultCallback<ActivityResult> { result -> onPartResult(result) }

    /**
     * Recomputes all summary labels from cartItems alone, without reading the database or the
     * discount fields, so it can be rerun cheaply after any change.
     */
    fun initAuthApi() {
        var totalAmount = 0.0
        var discountedAmount = 0.0
        var count = 0
        var limitPrice = 0.0
        // Each sum is weighted by count. Example: rows (price 100, salesPrice 80, count 2) and
        // (price 50, salesPrice 50, count 1) give total 250, discounted 210, count 3, and a
        // reduction of 40.
        for (i in cartItems.indices) {
            val item = cartItems[i]
            totalAmount += item.price * item.count
            discountedAmount += item.salesPrice * item.count
            count += item.count
            limitPrice += item.limitPrice * item.count
        }
        // toInt truncates while the total lines use roundToInt, so a discounted sum of 99.6 shows
        // 99 in the bottom bar but 100 in the total line.
        binding?.tvShoppingPrices?.text = String.format("￥%s", totalAmount.toInt())
        binding?.tvLimitPrice?.text = String.format("%s", limitPrice.toInt())
        binding?.tvShoppingPreferential?.text = String.format("-￥%s", (totalAmount - discountedAmount).toInt())
        binding?.llAutoOrderBottom?.tvShoppingPrePrice?.text = String.format("共减￥%s", (totalAmount - discountedAmount).toInt())

        // Any priceMode other than the three cases leaves tvShoppingTotal and the stored tax
        // strings as they were.
        when (priceMode) {
            "1" -> {
                // Mode "1" sends empty untaxed and tax strings with the order.
                noTaxPrice = ""
                taxAmount = ""
                binding?.tvShoppingTotal?.text = String.format("合计:￥%s", discountedAmount.roundToInt().toString())
                styleTotalSpans(binding?.tvShoppingTotal!!)
            }

            "2" -> {
                // Example: a discounted sum of 1025 gives an untaxed 1000 and tax 25. Both parts
                // are rounded separately, so on other sums they can differ from the shown total by
                // one.
                val noTax = discountedAmount / 1.025
                noTaxPrice = noTax.roundToInt().toString()
                val tax = discountedAmount - noTax
                taxAmount = tax.roundToInt().toString()
                binding?.tvShoppingTotal?.text = String.format(
                    "不含税价:￥%s 税额:￥%s 合计:￥%s",
                    noTax.roundToInt().toString(),
                    tax.roundToInt().toString(),
                    discountedAmount.roundToInt().toString()
                )
                highlightTaxSpans(binding?.tvShoppingTotal!!)
            }

            "3" -> {
                // Example: a discounted sum of 113 gives an untaxed 100 and tax 13; 210 gives
                // 185.84 and 24.16, shown as 186 and 24.
                val noTax = discountedAmount / 1.13
                noTaxPrice = noTax.roundToInt().toString()
                val tax = discountedAmount - noTax
                taxAmount = tax.roundToInt().toString()
                binding?.tvShoppingTotal?.text = String.format(
                    "不含税价:￥%s 税额:￥%s 合计:￥%s",
                    noTax.roundToInt().toString(),
                    tax.roundToInt().toString(),
                    discountedAmount.roundToInt().toString()
                )
                highlightTaxSpans(binding?.tvShoppingTotal!!)
            }
        }

        // Produces text such as 已选3件,合计:￥210, whose comma and colon are the anchors
        // styleBottomSpans searches for.
        binding?.llAutoOrderBottom?.tvShoppingCarPrice?.text = String.format("已选%s件,合计:￥%s", count, discountedAmount.toInt())
        // The !! throws if the binding or its bottom bar is missing, so this method must only run
        // after the layout is inflated.
        styleBottomSpans(binding?.llAutoOrderBottom?.tvShoppingCarPrice!!)
    }

    /**
     * Reloads the cart from the database, redraws the list and totals, and broadcasts "update".
     * Every row edit calls this method, so the database stays the source of truth.
     */
    fun initApi() {
        // Sorting by schemeId descending and then by id groups rows of the same scheme together
        // and keeps insertion order within each group.
        val cartQuery =
            "select * from tb_shopping_cart where customerId = '${sqlText(customerId)}' and modelId='${sqlText(modelId)}' order by schemeId desc , id asc"
        // The list is cleared and refilled in place rather than reassigned; if the DAO is null,
        // the previous items stay.
        shoppingCartDao?.queryData(cartQuery, ShoppingCartBean::class.java)?.let {
            cartItems.clear()
            cartItems.addAll(it)
        }
        // On the first call from initListener the adapter does not exist yet, which is why
        // setupRecyclerView builds it from the already filled cartItems.
        adapter?.setList(cartItems)
        initAuthApi()

        // Sent on every reload so that other screens listening for "update" can refresh their own
        // cart views.
        BroadcastUtils().sendBroadcast(mContext!!, "update")
    }

    /**
     * Binds the adapter to cartItems and sends clicks on the listed child views of a row to
     * onCartItemChildClick.
     */
    private fun setupRecyclerView() {
        adapter = ShoppingCartAdapter(R.layout.item_order_shopping, cartItems)
        binding?.rcvOrderShopping?.layoutManager = LinearLayoutManager(mContext)
        binding?.rcvOrderShopping?.adapter = adapter
        // Only these ids produce child clicks; onCartItemChildClick has no branch for any other
        // view.
        adapter?.addChildClickViewIds(
            R.id.btnMatchCart,
            R.id.btnAdd,
            R.id.btnReduce,
            R.id.btnAddList,
            R.id.btnDeleteList,
            R.id.ivProductImage,
            R.id.tvChoice,
            R.id.btnUpload
        )
        adapter?.setOnItemChildClickListener { listAdapter, view, position ->
            onCartItemChildClick(listAdapter, view, position)
        }
    }

    /**
     * Reads the ids, fills the header when a quote exists, then loads the cart and only afterwards
     * creates the adapter.
     */
    override fun initListener() {
        customerId = intent.getStringExtra("customerId")
        modelId = intent.getStringExtra("modelId")

        // createDate descending makes index 0 the newest quote, whose brand, series and model
        // names head the page.
        val quoteQuery = "select * from tb_customer_quote where customerId = '${sqlText(customerId)}' order by createDate desc"
        val quoteList = customerQuoteDao?.queryData(quoteQuery, CustomerQuoteBean::class.java)
        // With no quote row, the header views keep their layout text, including tvOrderValidDate,
        // which submitOrder later cuts with substring(5).
        if (quoteList != null && quoteList.isNotEmpty()) {
            binding?.edtCustomerName?.setText(intent.getStringExtra("customerName"))
            binding?.edtCustomerPhone?.setText(intent.getStringExtra("customerPhone"))
            binding?.tvOrderCar?.text = String.format(
                "车型: %s-%s-%s",
                quoteList[0].brandName,
                quoteList[0].seriesName,
                quoteList[0].modelName
            )
            binding?.tvOrderDate?.text = String.format("报价日期: %s", CalendarUtils.getTodayDate())
            // The validity date comes from CalendarUtils.getTodayDateAddThree; submitOrder sends
            // it back after stripping the five-character 有效期: prefix.
            binding?.tvOrderValidDate?.text = String.format("有效期: %s", CalendarUtils.getTodayDateAddThree())
            binding?.tvOrderSale?.text =
                String.format("报价人: %s", preferencesUtils?.getString("C_NAME"))
            binding?.tvOrderSalePhone?.text =
                String.format("手机: %s", preferencesUtils?.getString("C_MOBILENUMBER"))
        }

        // initApi must run before setupRecyclerView so the adapter is created on a filled list.
        initApi()
        setupRecyclerView()
    }

    /**
     * Wires the buttons and the three price-mode selectors; each selector changes priceMode and
     * recomputes.
     */
    override fun initData() {
        binding?.tvShoppingKeynote?.setOnClickListener { onSubmitClick(it) }
        binding?.btnNoTax?.setOnClickListener { onSelectMode1(it) }
        binding?.btnUniversalTicket?.setOnClickListener { onSelectMode2(it) }
        binding?.btnAdditionalVotes?.setOnClickListener { onSelectMode3(it) }
        // The watchers ignore what was typed and only rerun initAuthApi.
        binding?.tvShoppingYhPrice?.addTextChangedListener(EditTextWatcher(object : EditTextWatcher.OnTextChangedListener {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                initAuthApi()
            }
        }))
        binding?.tvShoppingDiscount?.addTextChangedListener(EditTextWatcher(object : EditTextWatcher.OnTextChangedListener {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                initAuthApi()
            }
        }))
        // The bottom buy button submits without a special discount, in the current priceMode.
        binding?.llAutoOrderBottom?.btnAutoDetailsBuy?.setOnClickListener { onConfirmSubmitClick(it) }
    }

    /**
     * Sets the title, drops the last child of the content root, and registers the result launcher.
     */
    override fun initView() {
        binding?.llTitle?.title?.text = "提交报价"
        val rootView = findViewById<View>(android.R.id.content) as ViewGroup
        // Removes whatever view was added last under android.R.id.content; this throws if that
        // container has no children.
        rootView.removeViewAt(rootView.childCount - 1)
        // AndroidX requires registerForActivityResult before the activity reaches STARTED, so this
        // registration has to stay in creation-time setup.
        resultLauncher = registerForActivityResult(StartActivityForResult(), launcherCallBack)
    }

    /**
     * Rows whose skuId is the empty string, such as blank lines from btnAddList or free-typed
     * items, are deleted when the screen is destroyed and are not kept for the next visit.
     */
    override fun onDestroy() {
        super.onDestroy()
        shoppingCartDao?.updateData(
            "delete from tb_shopping_cart " +
                    "where customerId = '${sqlText(customerId)}' and modelId='${sqlText(modelId)}' and skuId = ''"
        )
    }

    /**
     * Applies a part picked in AutoTypeActivity: it either adds to an existing row with the same
     * productId or replaces the row at orderPosition.
     */
    private fun onPartResult(result: ActivityResult) {
        if (result.resultCode == 185) {
            val bean = ShoppingCartBean()
            val data = result.data

            val productId = data?.getStringExtra("productId") ?: ""
            bean.customerId = customerId ?: ""
            bean.modelId = modelId ?: ""
            bean.temporary = data?.getStringExtra("temporary") ?: ""
            bean.skuId = data?.getStringExtra("skuId") ?: ""
            bean.productId = productId
            bean.categoryId = data?.getStringExtra("categoryId") ?: ""
            bean.productType = data?.getStringExtra("productType") ?: ""
            bean.imgFile = data?.getStringExtra("imgFile") ?: ""
            bean.productName = data?.getStringExtra("productName") ?: ""
            bean.skuName = data?.getStringExtra("skuName") ?: ""
            // count and the price extras are parsed directly, so a non-numeric string throws
            // NumberFormatException; absent extras fall back to count 1 and price 0.0.
            bean.count = data?.getStringExtra("count")?.toInt() ?: 1
            bean.price = data?.getStringExtra("price")?.toDouble() ?: 0.00
            bean.limitPrice = data?.getStringExtra("limitPrice")?.toDouble() ?: 0.00
            bean.originalPrice = data?.getStringExtra("originalPrice")?.toDouble() ?: 0.00
            bean.salesPrice = data?.getStringExtra("salesPrice")?.toDouble() ?: 0.00
            bean.createDate = System.currentTimeMillis()
            // The position the picker was launched for; it must still be a valid index of
            // cartItems when the replace path runs.
            val currPosition = data?.getIntExtra("orderPosition", 0) ?: 0
            // The match is by productId only, so picking a product already in the cart merges into
            // that row instead of adding a second line.
            val queryBean = cartItems.find { it.productId == productId }
            val queryCount = queryBean?.count ?: 1
            val updateCount = data?.getStringExtra("count")?.toInt() ?: 1
            // Example: an existing row with count 2 and a pick of 3 stores 5.
            val updateSchemeCount = queryCount + updateCount
            val updateCartQuery =
                "update tb_shopping_cart set count = '$updateSchemeCount' where customerId = '${sqlText(customerId)}' and modelId='${sqlText(modelId)}' and skuId='${sqlText(queryBean?.skuId)}'"
            shoppingCartDao?.updateData(updateCartQuery)

            // With no match, the placeholder at currPosition is deleted by its createDate and the
            // new bean is inserted. Its fresh createDate then becomes the key for later edits.
            if (queryBean == null) {
                // Replace the placeholder row at the chosen position with the picked product
                val deleteCartQuery =
                    "delete from tb_shopping_cart where customerId = '${sqlText(customerId)}' and modelId='${sqlText(modelId)}' and createDate='${
                        cartItems[currPosition].createDate
                    }'"
                shoppingCartDao?.updateData(deleteCartQuery)
                shoppingCartDao?.create(bean)
            }
            // Reloads the list so positions and totals reflect the merge or the replacement.
            initApi()
        }
    }

    /**
     * Switches to mode "2", closes the swipe panel holding the mode buttons, and recomputes the
     * totals.
     */
    private fun onSelectMode2(v: View) {
        priceMode = "2"
        binding?.swlTotal?.smoothClose()
        initAuthApi()
    }

    /**
     * Switches to mode "1", which shows only the total, and recomputes.
     */
    private fun onSelectMode1(v: View) {
        priceMode = "1"
        binding?.swlTotal?.smoothClose()
        initAuthApi()
    }

    /**
     * Switches back to mode "3", the default.
     */
    private fun onSelectMode3(v: View) {
        priceMode = "3"
        binding?.swlTotal?.smoothClose()
        initAuthApi()
    }

    /**
     * Needs the 税价:, 税额 and 合计 markers produced by modes "2" and "3"; without them indexOf returns
     * -1 and setSpan throws on the invalid range.
     */
    private fun highlightTaxSpans(textView: TextView) {
        // Rebuilding from the plain string drops any spans set earlier, so calling this again does
        // not stack styles.
        val spannable = SpannableString(textView.text.toString())

        // Color and bold for the price without tax
        spannable.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.red, null)),
            spannable.indexOf("税价:") + "税价:".length,
            spannable.indexOf("税额"),
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            spannable.indexOf("税价:") + "税价:".length,
            spannable.indexOf("税额"),
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        // Color and bold for the tax amount
        spannable.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.red, null)),
            spannable.indexOf("税额:") + "税额:".length,
            spannable.indexOf("合计"),
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            spannable.indexOf("税额:") + "税额:".length,
            spannable.indexOf("合计"),
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        // Color and bold for the total
        spannable.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.red, null)),
            spannable.indexOf("合计:") + "合计:".length,
            spannable.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            spannable.indexOf("合计:") + "合计:".length,
            spannable.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        textView.text = spannable
    }

    /**
     * Example for 已选3件,合计:￥210: 已选3件 is shrunk to 0.8 and black, ,合计 takes the fragment_item
     * color, and :￥210 after the colon is red and bold. The ￥ at colon+1 stays at 0.8, while 210
     * from colon+2 grows to 1.3.
     */
    private fun styleBottomSpans(textView: TextView) {
        val spannable = SpannableString(textView.text.toString())

        // Small size for text before first comma
        spannable.setSpan(
            RelativeSizeSpan(0.8f),
            0,
            spannable.indexOf(","),
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // Color for text before first comma
        spannable.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.black, null)),
            0,
            spannable.indexOf(","),
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        // Color for text between comma and colon
        spannable.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.fragment_item, null)),
            spannable.indexOf(","),
            spannable.indexOf(":"),
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        // Large size, color and bold for the amount after colon
        spannable.setSpan(
            RelativeSizeSpan(1.3f),
            spannable.indexOf(":") + 2,
            spannable.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.red, null)),
            spannable.indexOf(":") + 1,
            spannable.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            spannable.indexOf(":") + 1,
            spannable.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        // Small size for the currency sign right after the colon
        spannable.setSpan(
            RelativeSizeSpan(0.8f),
            spannable.indexOf(":") + 1,
            spannable.indexOf(":") + 2,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        textView.text = spannable
    }

    override fun createBinding(): ShoppingOrderBinding {
        return ShoppingOrderBinding.inflate(layoutInflater)
    }

    /**
     * Doubles single quotes so any value can sit inside a quoted SQL literal; null becomes the
     * text null through toString.
     */
    private fun sqlText(value: Any?): String = value.toString().replace("'", "''")

    /**
     * Shrinks everything after the first newline to 0.7. Without a newline, indexOf gives -1 and
     * the whole text is shrunk.
     */
    private fun styleNewLine(textView: TextView) {
        val spannable = SpannableString(textView.text.toString())

        // Find the start of the text after the newline
        val newLineIndex = spannable.indexOf("\n")

        // Apply smaller text size after the newline character
        spannable.setSpan(
            RelativeSizeSpan(0.7f),
            newLineIndex + 1,
            spannable.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        // Set the spannable to the TextView
        textView.text = spannable
    }

    /**
     * Checks the stored cart and, if it is not empty, opens ShoppingCartDialog, where a special
     * discount can be entered before submitting.
     */
    private fun onSubmitClick(view: View) {
        val cartQuery = "select * from tb_shopping_cart where customerId = '${sqlText(customerId)}' and modelId='${sqlText(modelId)}'"
        val cartList = shoppingCartDao?.queryData(cartQuery, ShoppingCartBean::class.java)
        // Only an empty result blocks; a null result from a missing DAO lets the dialog open
        // anyway.
        if (cartList != null && cartList.isEmpty()) {
            toastUtils?.show(mContext!!, "请选择商品")
            return
        }

        ShoppingCartDialog(
            mContext!!,
            customerId ?: "",
            modelId ?: "",
            object : ShoppingCartDialog.OnPlaceAnOrderListener {
                override fun onPlaceOrder(
                    dialog: Dialog,
                    priceType: String,
                    yhPrice: String,
                    discount: String,
                    invoiceType: String,
                    noTaxPrice: String,
                    taxAmount: String
                ) {
                    // When a discount type is chosen but both the amount and the rate are blank, a
                    // toast is shown and the dialog stays open.
                    if (!TextUtils.isEmpty(priceType) && TextUtils.isEmpty(yhPrice) && TextUtils.isEmpty(discount)) {
                        toastUtils?.show(mContext!!, "请输入特批优惠")
                        return
                    }
                    // The dialog closes only after submitOrder has started the request, not after
                    // it has succeeded.
                    submitOrder(priceType, yhPrice, discount, invoiceType, noTaxPrice, taxAmount)
                    dialog.dismiss()
                }
            }).show()
    }

    /**
     * Builds the order JSON from the header fields, the cart's pack and scheme ids, the discount
     * choice and cartItems, and posts it.
     */
    private fun submitOrder(
        priceType: String,
        yhPrice: String,
        discount: String,
        invoiceType: String,
        noTaxPrice: String,
        taxAmount: String
    ) {
        val params: MutableMap<String, Any?> = HashMap()
        params["token"] = preferencesUtils?.getString("hotRodToken")
        params["customerId"] = customerId
        params["modeId"] = modelId
        params["customerName"] = binding?.edtCustomerName?.text.toString()
        params["phone"] = binding?.edtCustomerPhone?.text.toString()
        // Drops the five characters of 有效期: so only the date is sent; a shorter label would make
        // substring throw.
        params["validTime"] = binding?.tvOrderValidDate?.text.toString().substring(5)
        params["remark"] = binding?.edtAutoRemark?.text.toString()
        params["invoiceType"] = invoiceType
        params["noTaxPrice"] = noTaxPrice
        params["taxAmount"] = taxAmount

        // packId and schemeId for the whole order come from the row queryBeanSQL returns for each
        // condition; a non-numeric value makes toInt throw.
        val querySchemeBean =
            shoppingCartDao?.queryBeanSQL(
                "select * from tb_shopping_cart where customerId = '${sqlText(customerId)}' and modelId='${sqlText(modelId)}' and packId is not null",
                ShoppingCartBean::class.java
            )
        val queried_packId = querySchemeBean?.packId
        params["packId"] = if (!TextUtils.isEmpty(queried_packId) && queried_packId != null) {
            queried_packId.toInt()
        } else {
            null
        }
        val queryPackBean =
            shoppingCartDao?.queryBeanSQL(
                "select * from tb_shopping_cart where customerId = '${sqlText(customerId)}' and modelId='${sqlText(modelId)}' and schemeId is not null",
                ShoppingCartBean::class.java
            )
        val queried_schemeId = queryPackBean?.schemeId
        params["schemeId"] = if (!TextUtils.isEmpty(queried_schemeId) && queried_schemeId != null) {
            queried_schemeId.toInt()
        } else {
            null
        }
        // An empty priceType gives "0", 减免 gives "2", and any other value gives "1".
        params["discountType"] =
            if (TextUtils.isEmpty(priceType)) "0" else if ("减免" == priceType) "2" else "1"
        // The amount and rate keys are present only when a discount type was chosen.
        if (!TextUtils.isEmpty(priceType)) {
            params["discountAmount"] = yhPrice
            params["discountRate"] = discount
        }

        val productList: MutableList<Map<String, Any?>> = mutableListOf()
        for (i in cartItems.indices) {
            // Rows with an empty product name, such as untouched blank lines from btnAddList, are
            // left out of the order.
            if (!TextUtils.isEmpty(cartItems[i].productName)) {
                // Rows with temporary "N" are sent by skuId with their pack and scheme ids. All
                // others, including btnAddList lines whose temporary is "Y", are sent as free
                // goods with name, sku text, image and the fixed unit 个.
                if ("N" == cartItems[i].temporary) {
                    val productMap: MutableMap<String, Any?> = HashMap()
                    productMap["skuId"] = cartItems[i].skuId
                    productMap["num"] = cartItems[i].count
                    productMap["price"] = cartItems[i].salesPrice
                    productMap["materialCode"] = cartItems[i].number
                    productMap["materialDesc"] = cartItems[i].describe
                    productMap["remark"] = cartItems[i].remark
                    productMap["packId"] = cartItems[i].packId
                    // parseInt throws on a non-numeric schemeId; empty becomes null.
                    productMap["schemeId"] =
                        if (TextUtils.isEmpty(cartItems[i].schemeId)) null else Integer.parseInt(cartItems[i].schemeId)
                    productList.add(productMap)
                } else {
                    val productMap: MutableMap<String, Any?> = HashMap()
                    productMap["goodsId"] =
                        if (TextUtils.isEmpty(cartItems[i].productId)) null else cartItems[i].productId
                    productMap["goodsName"] = cartItems[i].productName
                    productMap["skuValues"] = cartItems[i].skuName
                    productMap["num"] = cartItems[i].count
                    productMap["price"] = cartItems[i].salesPrice
                    productMap["imgfile"] = cartItems[i].imgFile
                    productMap["unit"] = "个"
                    productMap["materialCode"] = cartItems[i].number
                    productMap["materialDesc"] = cartItems[i].describe
                    productMap["remark"] = cartItems[i].remark
                    productList.add(productMap)
                }
            }
        }
        params["productList"] = productList

        // The whole parameter map is serialized with Gson and sent as an application/json body.
        val body = RequestBody.create(
            MediaType.parse("application/json"),
            Gson().toJson(params)
        )
        ApiRequestManager.getInstance().postRequest(
            authApiService,
            "http://api.example/api/orderSubmit.do",
            body,
            ResponseObserver(mContext!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(jsonObject: JSONObject, isSuccess: Boolean) {
                    // On success, every cart row for the customer is deleted regardless of model,
                    // and so is the customer's quote record, before finishing with code 187.
                    if (isSuccess) {
                        val cartDeleteQuery =
                            "delete from tb_shopping_cart where customerId = '${sqlText(customerId)}'"
                        shoppingCartDao?.updateData(cartDeleteQuery)
                        val quoteDeleteQuery =
                            "delete from tb_customer_quote where customerId = '${sqlText(customerId)}'"
                        // The tb_customer_quote delete is issued through shoppingCartDao's
                        // updateData, like every raw SQL statement here.
                        shoppingCartDao?.updateData(quoteDeleteQuery)
                        finishWithResultCode(187)
                    }
                }
            })
        )
    }

    /**
     * Same empty-cart check as onSubmitClick, followed by a yes/no confirmation.
     */
    private fun onConfirmSubmitClick(view: View) {
        val cartQuery = "select * from tb_shopping_cart where customerId = '${sqlText(customerId)}' and modelId='${sqlText(modelId)}'"
        val cartList = shoppingCartDao?.queryData(cartQuery, ShoppingCartBean::class.java)
        if (cartList != null && cartList.isEmpty()) {
            toastUtils?.show(mContext!!, "请选择商品")
            return
        }
        ButtonDialog(
            mContext!!, "是否提交报价?"
        ) { dialog: Dialog, confirm: Boolean ->
            if (confirm) {
                // Passes no discount, so discountType is "0", and sends priceMode as invoiceType
                // together with the tax strings from the last initAuthApi.
                submitOrder("", "", "", priceMode, noTaxPrice, taxAmount)
            }
            dialog.dismiss()
        }.show()
    }

    /**
     * Colors and bolds everything after the first colon; it depends on the 合计: text set in mode
     * "1".
     */
    private fun styleTotalSpans(textView: TextView) {
        val spannable = SpannableString(textView.text.toString())
        // Color and bold for the total after the colon
        spannable.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.red, null)),
            spannable.indexOf(":") + 1,
            spannable.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            spannable.indexOf(":") + 1,
            spannable.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        textView.text = spannable
    }

    /**
     * Uploads one image file as the multipart part "file" and, on success, stores the returned
     * relative path on the row at position.
     */
    fun uploadImage(file: String, position: Int) {
        val params: MutableMap<String, Any?> = HashMap()
        val imageFile = File(file)
        // The file is read when the request body is written, so the path must still exist when the
        // upload runs.
        val requestBody: RequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), imageFile)
        val body: MultipartBody.Part =
            MultipartBody.Part.createFormData("file", imageFile.name, requestBody)
        params["file"] = requestBody

        ApiRequestManager.getInstance().uploadFileToUrl(
            authApiService,
            "http://api.example/api/uploadGoodsImage.do?token=" + preferencesUtils?.getString("hotRodToken"),
            body,
            ResponseObserver(mContext!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(jsonObject: JSONObject, isSuccess: Boolean) {
                    if (isSuccess) {
                        // data.imgfile is required; a response without it makes getJSONObject or
                        // getString throw.
                        cartItems[position].imgFile =
                            jsonObject.getJSONObject("data").getString("imgfile")
                        // The row is matched by createDate because rows without a skuId have no
                        // other key shared with the list.
                        shoppingCartDao?.updateData(
                            "update tb_shopping_cart set imgFile = '" + sqlText(
                                jsonObject
                                    .getJSONObject("data")
                                    .getString("imgfile")
                            ) + "' " +
                                    "where customerId = '" + sqlText(customerId) + "' and modelId='" + sqlText(modelId) + "'" +
                                    "  and createDate = '" + cartItems[position].createDate + "'"
                        )
                        // Redraws only this row, which the adapter loads from a fixed host joined
                        // with the returned path.
                        adapter?.notifyItemChanged(position)
                    }
                }
            })
        )
    }

    /**
     * Handles the row-level buttons. Each branch writes to tb_shopping_cart and then reloads with
     * initApi, except the image, picker and match branches, which reload later through their
     * callbacks.
     */
    private fun onCartItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        when (view.id) {
            R.id.btnReduce -> {
                // This branch raises the count by one, and a count of 0 becomes 1; example: 4
                // becomes 5.
                var count = if (cartItems[position].count == 0) 1 else cartItems[position].count + 1
                cartItems[position].count = count
                val skuId = cartItems[position].skuId
                if (!TextUtils.isEmpty(skuId)) {
                    // Rows with a skuId are updated by skuId; others by createDate, which
                    // identifies one inserted row.
                    val cartQuery = "update tb_shopping_cart set count = '$count' " +
                            "where customerId = '${sqlText(customerId)}' and modelId='${sqlText(modelId)}' and skuId='${sqlText(skuId)}'"
                    shoppingCartDao?.updateData(cartQuery)
                } else {
                    val cartQuery = "update tb_shopping_cart set count = '$count' " +
                            "where customerId = '${sqlText(customerId)}' and modelId='${sqlText(modelId)}' and createDate='${cartItems[position].createDate}'"
                    shoppingCartDao?.updateData(cartQuery)
                }
                adapter.notifyItemChanged(position)
                initApi()
            }

            R.id.btnAdd -> {
                // This branch lowers the count by one, and a count of 0 becomes 1. A row reaching
                // 0 is deleted rather than stored; example: 1 becomes 0 and the row is removed.
                var count =
                    if (cartItems[position].count == 0) 1 else cartItems[position].count - 1
                cartItems[position].count = count
                val skuId = cartItems[position].skuId
                if (!TextUtils.isEmpty(skuId)) {
                    // The notify calls only redraw the current list; the initApi below reloads
                    // cartItems so the deleted row actually leaves it.
                    if (cartItems[position].count == 0) {
                        val cartQuery = "delete from tb_shopping_cart " +
                                "where customerId = '${sqlText(customerId)}' and modelId='${sqlText(modelId)}' and skuId='${sqlText(skuId)}'"
                        shoppingCartDao?.updateData(cartQuery)
                        adapter.notifyDataSetChanged()
                    } else {
                        val cartQuery = "update tb_shopping_cart set  count = '$count' " +
                                "where customerId = '${sqlText(customerId)}' and modelId='${sqlText(modelId)}' and skuId='${sqlText(skuId)}'"
                        shoppingCartDao?.updateData(cartQuery)
                        adapter.notifyItemChanged(position)
                    }
                } else {
                    if (cartItems[position].count == 0) {
                        val cartQuery = "delete from tb_shopping_cart " +
                                "where customerId = '${sqlText(customerId)}' and modelId='${sqlText(modelId)}' " +
                                "and createDate='${cartItems[position].createDate}'"
                        shoppingCartDao?.updateData(cartQuery)
                        adapter.notifyDataSetChanged()
                    } else {
                        val cartQuery = "update tb_shopping_cart set  count = '$count' " +
                                "where customerId = '${sqlText(customerId)}' and modelId='${sqlText(modelId)}' " +
                                "and createDate='${cartItems[position].createDate}'"
                        shoppingCartDao?.updateData(cartQuery)
                        adapter.notifyItemChanged(position)
                    }
                }
                initApi()
            }

            // Offers camera or album; both paths end in uploading an image for this row.
            R.id.ivProductImage -> {
                val uploadTypeContent: MutableList<String> = mutableListOf()
                uploadTypeContent.add(mContext!!.resources.getString(R.string.photograph))
                uploadTypeContent.add(mContext!!.resources.getString(R.string.select_form_album))
                CallTipDialog(mContext!!, uploadTypeContent, object : CallTipDialog.OnCallTipClickListener {
                    override fun onTipSelected(dialog: Dialog, which: Int) {
                        when (which) {
                            0 -> {
                                // AlbumImageCallback carries this activity and the row position so
                                // the captured image can be tied to the row.
                                AlbumUtils.getInstance(mContext as Activity).camera(
                                    AlbumImageCallback(
                                        this@AutoPlaceAnOrderActivity,
                                        position
                                    )
                                )
                            }

                            1 -> {
                                // Pick an image from the album and upload the first result
                                com.yanzhenjie.album.Album.image(mContext)
                                    .singleChoice()
                                    .camera(false)
                                    .columnCount(3)
                                    .onResult { result ->
                                        uploadImage(result[0].path, position)
                                    }.onCancel { }
                                    .start()
                            }
                        }
                        // The choice dialog closes as soon as the camera or album is started.
                        dialog.dismiss()
                    }

                }).show()


            }

            R.id.btnUpload -> {
                // Doubles quotes by hand, as sqlText does, before building the statement.
                val numberStr = cartItems[position].number?.replace("'", "''")
                val describeStr = cartItems[position].describe?.replace("'", "''")
                // Writes this row's number and describe to every productType '1' row of the
                // customer and model, not only the clicked one.
                shoppingCartDao?.updateData(
                    "update tb_shopping_cart set  number = '$numberStr',describe='$describeStr' " +
                            "where customerId = '${sqlText(customerId)}' and modelId='${sqlText(modelId)}' and productType='1'"
                )
                initApi()
            }

            R.id.btnAddList -> {
                // Inserts a blank placeholder line, temporary "Y" with an empty skuId, to be
                // filled by typing or by the picker via tvChoice.
                val bean = ShoppingCartBean()
                bean.customerId = customerId ?: ""
                bean.modelId = modelId ?: ""
                bean.temporary = "Y"
                bean.categoryId = ""
                bean.productType = ""
                bean.skuId = ""
                bean.productId = ""
                bean.imgFile = ""
                bean.productName = ""
                bean.skuName = ""
                bean.count = 1
                bean.price = 0.00
                bean.limitPrice = 0.00
                bean.originalPrice = 0.00
                bean.salesPrice = 0.00
                // createDate in milliseconds is the only key later updates and deletes use for
                // this row.
                bean.createDate = System.currentTimeMillis()
                shoppingCartDao?.create(bean)
                initApi()
            }

            R.id.btnDeleteList -> {
                // Deletes by skuId; rows without a skuId are matched by createDate instead.
                val cartQuery = "delete from tb_shopping_cart " +
                        "where customerId = '${sqlText(customerId)}' and modelId='${sqlText(modelId)}' and " +
                        if (TextUtils.isEmpty(cartItems[position].skuId)) "createDate='${cartItems[position].createDate}'"
                        else "skuId='${sqlText(cartItems[position].skuId)}'"
                // A skuId delete removes every row sharing that skuId for this customer and model.
                shoppingCartDao?.updateData(cartQuery)
                initApi()
            }

            R.id.tvChoice -> {
                // The picker returns through onPartResult; orderPosition tells it which
                // placeholder row to replace.
                resultLauncher.launch(Intent(mContext, AutoTypeActivity::class.java).apply {
                    putExtra("customerId", customerId)
                    putExtra("orderPosition", position)
                    putExtra("isSelect", true)
                })
            }

            R.id.btnMatchCart -> {
                // Loads the product's options for a row that already has a skuId, since only those
                // rows show this button.
                fetchPartInfo(cartItems[position].productId, position)
            }
        }
    }

    /**
     * Shows a loading indicator, posts the productId, and opens SkuDialog for the row at position
     * with the parsed product.
     */
    private fun fetchPartInfo(productId: String, position: Int) {
        helper?.show(mContext!!)

        val params: MutableMap<String, Any?> = HashMap()
        params["token"] = preferencesUtils?.getString("hotRodToken")
        params["productId"] = productId

        val body = RequestBody.create(
            MediaType.parse("application/json"),
            Gson().toJson(params)
        )
        ApiRequestManager.getInstance().postRequest(
            authApiService,
            "http://api.example/api/getProductView.do",
            body,
            ResponseObserver(mContext!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(jsonObject: JSONObject, isSuccess: Boolean) {
                    // The indicator is dismissed whether or not the call succeeded.
                    helper?.dismiss()

                    if (isSuccess) {
                        // optString yields an empty string when data is absent, which JsonUtils
                        // then has to parse.
                        val data: String = jsonObject.optString("data")
                        val record: AutoPartsBean =
                            JsonUtils.fromJsonObject(data, AutoPartsBean::class.java)

                        // SkuSelectListener receives this activity and the position, so the
                        // selected option can be applied to that row.
                        SkuDialog(mContext!!, record,
                            SkuSelectListener(this@AutoPlaceAnOrderActivity, position)
                        ).show()

                    }
                }
            })
        )
    }

    /**
     * Adapter over cartItems that switches each row between a fixed-product layout and an editable
     * free-entry layout.
     */
    inner class ShoppingCartAdapter(layoutResId: Int, data: MutableList<ShoppingCartBean>) :
        BaseQuickAdapter<ShoppingCartBean, BaseViewHolder>(layoutResId, data), LoadMoreModule {

        /**
         * Binds one row; the fields it writes are the same ones the focus-attached watchers listen
         * to.
         */
        override fun convert(holder: BaseViewHolder, item: ShoppingCartBean) {
            val ivProductImg = holder.getView<ImageView>(R.id.ivProductImage)

            // An empty imgFile shows the bundled default image.
            if (TextUtils.isEmpty(item.imgFile)) {
                Glide.with(context)
                    .load(R.mipmap.img_default)
                    .placeholder(R.mipmap.img_default)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(5)))
                    .into(ivProductImg)
            } else {
                // Stored paths are relative and are joined to a fixed host, loaded at 275 by 275
                // with the transformed result cached on disk.
                Glide.with(context)
                    .load("http://cdn.example" + item.imgFile)
                    .placeholder(R.mipmap.img_house_default)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(5)))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .override(275, 275)
                    .into(ivProductImg)
            }

            // Without a skuId the name and sku are editable text fields and the picker link is
            // shown; with one they become fixed labels and the sku button opens fetchPartInfo.
            if (TextUtils.isEmpty(item.skuId)) {
                holder.setText(R.id.tvAutoName, "")
                holder.setText(R.id.btnMatchCart, "")
                holder.setGone(R.id.tvAutoName, true)
                holder.setGone(R.id.btnMatchCart, true)
                holder.setText(R.id.etShoppingSku, item.skuName)
                holder.setText(R.id.etShoppingName, item.productName)
                holder.setGone(R.id.etShoppingSku, false)
                holder.setGone(R.id.etShoppingName, false)
                holder.setGone(R.id.tvChoice, false)
            } else {
                holder.setText(R.id.tvAutoName, item.productName)
                holder.setText(R.id.btnMatchCart, item.skuName)
                holder.setGone(R.id.tvAutoName, false)
                holder.setGone(R.id.btnMatchCart, false)
                holder.setText(R.id.etShoppingName, "")
                holder.setText(R.id.etShoppingSku, "")
                holder.setGone(R.id.etShoppingSku, true)
                holder.setGone(R.id.etShoppingName, true)
                holder.setGone(R.id.tvChoice, true)
            }

            val viewTop = holder.getView<LinearLayout>(R.id.llView)
            val rvOrderShopping = holder.getView<RelativeLayout>(R.id.rlView)
            val llView: LinearLayout.LayoutParams
            val rlView: LinearLayout.LayoutParams

            // productType "1" shows the number, describe and upload views and makes both
            // containers 20 dp taller, for example 171 dp instead of 151 dp.
            if ("1" == item.productType) {
                holder.setGone(R.id.etShoppingNumber, false)
                holder.setGone(R.id.etShoppingDescribe, false)
                holder.setGone(R.id.btnUpload, false)
                llView = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ConvertUtils.dip2px(context, 171f)
                )
                rlView = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ConvertUtils.dip2px(context, 170f)
                )
            } else {
                holder.setGone(R.id.etShoppingNumber, true)
                holder.setGone(R.id.etShoppingDescribe, true)
                holder.setGone(R.id.btnUpload, true)
                llView = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ConvertUtils.dip2px(context, 151f)
                )
                rlView = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ConvertUtils.dip2px(context, 150f)
                )
            }
            // 色号 and 工艺 keep their words only while their fields show
            for (id in listOf(R.id.etShoppingNumber, R.id.etShoppingDescribe)) (holder.getView<View>(id).parent as View).visibility = holder.getView<View>(id).visibility

            // New layout params are assigned on every bind, so a recycled holder never keeps the
            // height of its previous row.
            viewTop.layoutParams = llView
            rvOrderShopping.layoutParams = rlView
            holder.setText(R.id.btnEdit, item.count.toString())
            // The price field shows the truncated integer, so 79.9 is displayed as 79.
            holder.setText(R.id.btnAuth, item.salesPrice.toInt().toString())
            holder.setText(R.id.etShoppingNumber, item.number)
            holder.setText(R.id.etShoppingDescribe, item.describe)
            holder.setText(R.id.etShoppingRemark, item.remark)
            // The limit price goes after the newline so styleNewLine can shrink it.
            holder.setText(R.id.btnAddList, "新增商品\n" + item.limitPrice.toInt())
            holder.setText(R.id.btnDeleteList, "删除商品\n ")
            styleNewLine(holder.getView(R.id.btnAddList))

            // Each watcher is attached only while its field has focus
            val empName = holder.getView<EditText>(R.id.etShoppingName)
            // A new watcher is built on each bind, bound to this holder and item, so edits reach
            // the row currently shown.
            val nameWatcher = EditTextWatcher(
                ProductNameTextWatcher(
                    this@AutoPlaceAnOrderActivity,
                    holder,
                    item
                )
            )
            // setOnFocusChangeListener replaces the previous bind's listener, and the setText
            // calls above run with no watcher attached unless the field is focused, so binding
            // does not write back to the item.
            empName.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    empName.addTextChangedListener(nameWatcher)
                } else {
                    empName.removeTextChangedListener(nameWatcher)
                }
            }

            val edtPartsSku = holder.getView<EditText>(R.id.etShoppingSku)
            val skuWatcher = EditTextWatcher(
                SkuNameTextWatcher(
                    this@AutoPlaceAnOrderActivity,
                    holder,
                    item
                )
            )
            edtPartsSku.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    edtPartsSku.addTextChangedListener(skuWatcher)
                } else {
                    edtPartsSku.removeTextChangedListener(skuWatcher)
                }
            }

            val tvPartsPrice = holder.getView<EditText>(R.id.btnAuth)
            val priceWatcher = EditTextWatcher(
                SalesPriceTextWatcher(
                    this@AutoPlaceAnOrderActivity,
                    holder,
                    item
                )
            )
            tvPartsPrice.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    tvPartsPrice.addTextChangedListener(priceWatcher)
                } else {
                    tvPartsPrice.removeTextChangedListener(priceWatcher)
                }
            }

            val edtPartsPlNumber = holder.getView<EditText>(R.id.etShoppingNumber)
            val numberWatcher = EditTextWatcher(
                NumberTextWatcher(
                    this@AutoPlaceAnOrderActivity,
                    holder,
                    item
                )
            )
            edtPartsPlNumber.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    edtPartsPlNumber.addTextChangedListener(numberWatcher)
                } else {
                    edtPartsPlNumber.removeTextChangedListener(numberWatcher)
                }
            }

            val edtPartsDescribe = holder.getView<EditText>(R.id.etShoppingDescribe)
            val describeWatcher = EditTextWatcher(
                DescribeTextWatcher(
                    this@AutoPlaceAnOrderActivity,
                    holder,
                    item
                )
            )
            edtPartsDescribe.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    edtPartsDescribe.addTextChangedListener(describeWatcher)
                } else {
                    edtPartsDescribe.removeTextChangedListener(describeWatcher)
                }
            }

            val remarkDescribe = holder.getView<EditText>(R.id.etShoppingRemark)
            val remarkWatcher = EditTextWatcher(
                RemarkTextWatcher(
                    this@AutoPlaceAnOrderActivity,
                    holder,
                    item
                )
            )
            remarkDescribe.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    remarkDescribe.addTextChangedListener(remarkWatcher)
                } else {
                    remarkDescribe.removeTextChangedListener(remarkWatcher)
                }
            }
        }
    }
}
