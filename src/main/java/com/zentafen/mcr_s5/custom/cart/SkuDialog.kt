/*
 * Shows a bottom purchase dialog for one auto part. It turns the part's SKU list into SKUInfo
 * records, shows one tag row per spec type, and lets the user pick spec values and a quantity,
 * then confirm. onCreate runs setup in a fixed order: bind views, build SKUs with the first SKU's
 * values marked selected, attach click handlers, then build the SKUSelector and rows and show the
 * first match. Each tag click updates the selector, refreshes every row and reruns
 * updateSelectedSku, which stores the matched SKU's id and prices for submitOrder and rebuilds the
 * clickable stock line.
 */
package com.zentafen.mcr_s5.custom.cart

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Paint
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.hotRod.AutoInventoryActivity
import com.zentafen.mcr_s5.activity.hotRod.AutoStockActivity
import com.zentafen.mcr_s5.bean.hotRod.AutoPartsBean
import com.zentafen.mcr_s5.bean.hotRod.SkuIdBean
import com.zentafen.mcr_s5.bean.hotRod.SkuTypeName
import com.zentafen.mcr_s5.bean.hotRod.model.SKUInfo
import com.zentafen.mcr_s5.bean.hotRod.model.SpecGroup
import com.zentafen.mcr_s5.bean.hotRod.sku.SKUSelector
import com.zentafen.mcr_s5.bean.hotRod.sku.Spec
import com.zentafen.mcr_s5.utils.FlowLayout

import com.zentafen.mcr_s5.bean.hotRod.sku.SpecValue

class SkuDialog(val mContext: Context) : AlertDialog(mContext) {
        private var productImage: ImageView? = null

        private var selectedSpecText: TextView? = null

        private var priceText: TextView? = null

        private var originalPriceText: TextView? = null

        private var closeButton: ImageView? = null

        private var recycler: RecyclerView? = null

        private var confirmButton: Button? = null

        private var minusButton: LinearLayout? = null

        private var quantityText: TextView? = null

        private var plusButton: LinearLayout? = null

        private lateinit var llSpecsContainer: LinearLayout

        private var stockInfoText: TextView? = null

        /**
         * The four selected* fields are written only by updateSelectedSku and read only by
         * submitOrder, so they always describe the last SKU match, or hold null or "null" when
         * nothing matched.
         */
        private var selectedSkuId: String? = null

        private var selectedPrice: String? = null

        private var selectedNormPrice: String? = null

        private var selectedLimitPrice: String? = null

        // 选中的sku
        private lateinit var skuSelector: SKUSelector

        /**
         * Filled once by initSkuInfos with one entry per element of skuList, in the same order;
         * index 0 is the SKU the dialog opens on.
         */
        private val skuInfos: MutableList<SKUInfo> = ArrayList()

        /**
         * Holds one FlowLayout per spec row, added as initSelector inflates each row; every click
         * refreshes all of them so tag states stay in step with the selector.
         */
        private val flowLayouts: ArrayList<FlowLayout> by lazy { ArrayList<FlowLayout>() }

        private var autoPart: AutoPartsBean? = null

        private var listener: PurchaseListener? = null

    /**
     * Secondary constructor that fills autoPart and listener. If only the primary constructor is
     * used, the dialog has no SKUs, and initSelector throws on skuInfos[0].
     */
    constructor(mContext: Context, autoPartsBean: AutoPartsBean, listener: PurchaseListener?) : this(mContext) {
        autoPart = autoPartsBean
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window!!.setGravity(Gravity.BOTTOM)//设置Dialog底部显示
        window!!.setBackgroundDrawableResource(R.color.white)//设置Dialog背景
        val windowManager = window!!.attributes
        // 设置Dialog宽度
        windowManager.width = WindowManager.LayoutParams.MATCH_PARENT
        setContentView(R.layout.purchase_pop_cart)
        window!!.decorView.setPadding(0, 0, 0, 0)
        // Uses the whole physical screen height, so on a 2000 px tall screen the dialog is 1600 px
        // high.
        val height = Resources.getSystem().displayMetrics.heightPixels// 屏幕高度（像素）
        windowManager.height = (height * 0.8).toInt()
        windowManager.width = -1
        windowManager.flags = 2
        window!!.attributes = windowManager
        setCanceledOnTouchOutside(true)
        // initView must run first because every later step reads the bound views, and initSkuInfos
        // must run before initSelector, which reads skuInfos.
        initView()
        initSkuInfos()
        initClickListener()
        initSelector()
        }

    @SuppressLint("SetTextI18n")
    private fun initClickListener() {
        // Each handler ignores the clicked view and acts only on the dialog's own fields.
        minusButton?.setOnClickListener { decreaseQuantity(it) }
        plusButton?.setOnClickListener { increaseQuantity(it) }
        closeButton?.setOnClickListener { closeDialog(it) }
        confirmButton?.setOnClickListener { submitOrder(it) }
    }

    private fun initView() {
        productImage = findViewById<ImageView>(R.id.img_product)
        selectedSpecText = findViewById<TextView>(R.id.tv_selected_spec)
        priceText = findViewById<TextView>(R.id.tv_price)
        originalPriceText = findViewById<TextView>(R.id.tv_original_price)
        closeButton = findViewById<ImageView>(R.id.img_close)
        recycler = findViewById<RecyclerView>(R.id.recycler)
        confirmButton = findViewById<Button>(R.id.btn_confirm_purchase)
        minusButton = findViewById<LinearLayout>(R.id.btn_decrease)
        quantityText = findViewById<TextView>(R.id.tv_quantity)
        plusButton = findViewById<LinearLayout>(R.id.btn_increase)
        // lateinit: initSelector throws UninitializedPropertyAccessException if it runs before
        // this assignment.
        llSpecsContainer = findViewById<LinearLayout>(R.id.llSpecsContainer)
        // 添加删除线
        originalPriceText?.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
    }

    /**
     * Builds one SKUInfo per SkuIdBean. Value k of a SKU becomes a SpecValue with id "a_k", group
     * name skuNames[k].name and a spec id from getSpecValueId. Only SKU 0's values are marked
     * selected. Each SKU must have no more values than skuNames has entries, or the lookups throw
     * IndexOutOfBoundsException.
     */
    private fun initSkuInfos() {
        // 加载图片
        Glide.with(mContext)
            .load("http://cdn.parts-shop.example" + autoPart?.imgfile)
            .placeholder(R.drawable.moren)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE) //磁盘缓存策略
            .override(275, 275)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(5)))
            .into(productImage!!)

        // A null part or null lists fall back to empty lists, so the loop simply adds no SKUs.
        val skuName = autoPart?.skuNames ?: ArrayList<SkuTypeName>()
        val list = autoPart?.skuList ?: ArrayList<SkuIdBean>()
        for (i in list.indices) {
            val skuId = list[i]
            val values: MutableList<SpecValue> = ArrayList<SpecValue>()
            for (k in skuId.values.indices) {
                if (i == 0) {
                    val sValue = SpecValue("a_$k", getSpecTypeName(skuName, k),
                        getSpecValueId(skuName, k, skuId.values.get(k)), skuId.values.get(k))
                    sValue.isSelected = true
                    values.add(sValue)
                    // Called once per value, so the text ends up as the last value of the first
                    // SKU until updateSelectedSku overwrites it.
                    selectedSpecText?.setText(skuId.values.get(k))
                } else {
                    values.add(
                        SpecValue(
                            "a_" + k, getSpecTypeName(skuName, k),
                            getSpecValueId(skuName, k, skuId.values.get(k)), skuId.values.get(k)
                        )
                    )
                }
            }
            // Joins value names with a trailing space each, e.g. values Red and L give "Red L ".
            var name = ""
            for (specValue in values) {
                name += specValue.valueName + " "
            }
            // Null prices become zero, but a non-numeric price string makes toBigDecimal throw
            // NumberFormatException; null stock fields become empty strings.
            val isAus: SKUInfo =
                SKUInfo(
                    (skuId.price ?: "0").toBigDecimal(),
                    (skuId.normPrice ?: "0").toBigDecimal(),
                    (skuId.limitPrice ?: "0").toBigDecimal(),
                    "", values, name, skuId.skuId?:"",
                    skuId.usable?:"", skuId.waying?:"", skuId.freeze?:"", skuId.stock?:"",
                )
            skuInfos.add(isAus)
        }

    }

    // 根据规格值查找其在规格类型中的编号，找不到时返回空串
    fun getSpecValueId(skuNames: List<SkuTypeName>, i: Int, value: String): String {
        val values = skuNames[i].values
        for (index in values.indices) {
            if (value == values[index]) {
                return "a_" + i + "_" + index
            }
        }
        return ""
    }

    /**
     * A null type name becomes "", and groupBySpec then puts all such values in one group named
     * "".
     */
    private fun getSpecTypeName(list: List<SkuTypeName>, i: Int): String {
        return list[i].name ?: ""
    }

    // 添加点击事件处理
    private fun decreaseQuantity(v: View?) {
        // Stops at 1 so this button never takes the quantity below one; the starting value is
        // whatever the layout puts in tv_quantity, and non-numeric text makes toInt throw.
        val s = quantityText?.getText().toString()
        if (s.toInt() == 1) {
            return
        }
        quantityText?.setText((s.toInt() - 1).toString())
    }

    private fun increaseQuantity(v: View?) {
        val s = quantityText?.getText().toString()
        // No upper limit is checked here.
        quantityText?.setText((s.toInt() + 1).toString())
    }

    private fun closeDialog(v: View?) {
        dismiss()
    }

    private fun submitOrder(v: View?) {
        // The local copy lets the null check smart-cast. With no listener, confirming does nothing
        // and the dialog stays open; the dialog is passed along so the listener can dismiss it.
        val listener = this.listener
        if (listener != null) {
            // selectedSkuId is null when the current selection matches no SKU, so the listener
            // then gets "".
            val skuId = selectedSkuId ?: ""
            val productName = autoPart?.productName?:""
            // Sends the displayed spec text, which updateSelectedSku sets to the matched SKU's
            // specsName.
            val specifications: String = selectedSpecText?.getText().toString()
            val price = selectedPrice ?: ""
            val normPrice = selectedNormPrice ?: ""
            val limitPrice = selectedLimitPrice ?: ""
            val quantity: String = quantityText?.getText().toString()

            listener.onPurchase(
                this, skuId, productName, specifications, price, normPrice,limitPrice, quantity
            )
        }
    }

    // 监听器接口，用于处理购买事件
    interface PurchaseListener {
        fun onPurchase(
            dialog: Dialog,
            skuId: String,
            productName: String,
            specifications: String,
            price: String,
            normPrice: String,
            limitPrice: String,
            quantity: String
        )
    }

    /**
     * Flattens the spec values of every SKU and keeps the first value seen for each specId. The
     * list is then handed to the selector and grouped into one row per spec type. Throws if there is
     * no SKU, because skuInfos[0] is read.
     */
    private fun initSelector() {
        val specList: MutableList<SpecValue> = ArrayList<SpecValue>()
        for (skuInfo in skuInfos) {
            specList.addAll(skuInfo.specList)
        }
        //去重
        val ids = HashSet<String?>()
        val specs: MutableList<SpecValue> = ArrayList<SpecValue>()
        for (spec in specList) {
            if (ids.add(spec.specId)) {
                specs.add(spec)
            }
        }
        skuSelector = SKUSelector(skuInfos, specs)

        // Pre-selects every value of the first SKU, the values marked selected in initSkuInfos, so
        // the dialog opens on that SKU.
        for (spec in skuInfos[0].specList) skuSelector.addSelected(spec)
        //refresh 刷新选中状态
        for (flowLayout in flowLayouts) {
            flowLayout.refresh()
        }
        // Inflates one row per spec type, in the order the types first appear in specs.
        for (specGroup in groupBySpec(specs)) {
            // 添加到容器中
            val itemView =
                LayoutInflater.from(llSpecsContainer.getContext()).inflate(R.layout.skunumber_item, llSpecsContainer, false)
            val specName = itemView.findViewById<TextView>(R.id.tv_spec_name)
            specName.setText(specGroup.name)
            // Reassigned for every row, so after the loop this field points at the last row's
            // tv_stock, and that is the view the stock line is written to.
            stockInfoText = itemView.findViewById<TextView>(R.id.tv_stock)
            val flowLayout = itemView.findViewById<FlowLayout>(R.id.flow_layout_spec)
            flowLayouts.add(flowLayout)
            // Toggles the tag: a tag view currently shown as selected is removed from the
            // selector, otherwise added. How a second value of the same type is handled is left to
            // SKUSelector.
            flowLayout.setOnTagClickListener(true, FlowLayout.OnTagClickListener { parent, view, tag, position ->
                if (view.isSelected) {
                    skuSelector.removeSelected(tag as SpecValue)
                } else {
                    skuSelector.addSelected(tag as SpecValue)
                }

                //refresh 刷新选中状态
                for (flowLayout in flowLayouts) {
                    flowLayout.refresh()
                }

                // Passes the stockInfoText field as it is at click time, the last row's stock
                // view.
                updateSelectedSku(skuSelector.selected, stockInfoText)
            })
            flowLayout.setTags(specGroup.specs)
            llSpecsContainer.addView(itemView)
        }
        // Shows the pre-selected first SKU before any click happens.
        updateSelectedSku(skuSelector.selected, stockInfoText)
    }

    // 根据选中的SKU信息更新UI
    @SuppressLint("SetTextI18n")
    private fun updateSelectedSku(selected: List<Spec>, stockInfoText: TextView?) {
        // A SKU matches only when it has exactly as many values as are selected and contains all
        // of them. With two-value SKUs, selecting just Red matches nothing, and the texts below
        // are set to null and shown empty.
        val selectedSKUInfo =
            skuInfos.find { it -> it.specList.size == selected.size && it.hasSpecs(selected) }
            selectedSpecText?.setText(selectedSKUInfo?.specsName)
            // The let blocks give null when nothing matches, so no lone "￥" is shown.
            priceText?.setText(selectedSKUInfo?.let { "￥${it.price}" })
            originalPriceText?.setText(selectedSKUInfo?.let { "￥${it.normPrice}" })
            selectedSkuId = selectedSKUInfo?.skuId
            // toString() on a null price gives the string "null", not an empty string, so the
            // listener can receive "null" for the prices.
            selectedPrice = selectedSKUInfo?.price.toString()
            selectedNormPrice = selectedSKUInfo?.normPrice.toString()
            selectedLimitPrice = selectedSKUInfo?.limitPrice.toString()

        //标签
        if (stockInfoText != null) {
            val usable = selectedSKUInfo?.usable ?:"0"
            val stock = selectedSKUInfo?.stock ?:"0"
            val waying = selectedSKUInfo?.waying ?:"0"
            val freeze = selectedSKUInfo?.freeze ?:"0"
            stockInfoText.setText("可用" + usable + "在库" + stock + "在途" + waying + "占用" + freeze)
        }
            //文本添加方式spannable
            val skuId = selectedSKUInfo?.skuId ?: ""
            // The spans are laid over the text just written, so they must be applied after the
            // setText above.
            applySpanStyles(stockInfoText, skuId)
    }

    /**
     * Finds each label with indexOf and styles the digits between the end of one label (+2, the
     * label's length) and the start of the next. For "可用5在库3在途0占用1" the ranges are 2..3, 5..6,
     * 8..9 and 11..12. The available count only gets text_dark. The other three get text_abcccc,
     * an underline and a StockLinkSpan. This relies on each label appearing once and in this
     * order.
     */
    private fun applySpanStyles(stockInfoText: TextView?, skuId: String) {
        val s:String=stockInfoText?.text.toString()
        val spannableString = SpannableString(s)

        spannableString.setSpan(
            ForegroundColorSpan(mContext.getResources().getColor(R.color.text_dark, null)),
            spannableString.indexOf("可用", 0, false) + 2,
            spannableString.indexOf("在库", 0, false),
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )

        spannableString.setSpan(
            ForegroundColorSpan(mContext.getResources().getColor(R.color.text_abcccc, null)),
            spannableString.indexOf("在库", 0, false) + 2,
            spannableString.indexOf("在途", 0, false),
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(mContext.getResources().getColor(R.color.text_abcccc, null)),
            spannableString.indexOf("在途", 0, false) + 2,
            spannableString.indexOf("占用", 0, false),
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(mContext.getResources().getColor(R.color.text_abcccc, null)),
            spannableString.indexOf("占用", 0, false) + 2,
            spannableString.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )

        spannableString.setSpan(
            UnderlineSpan(),
            spannableString.indexOf("在库", 0, false) + 2,
            spannableString.indexOf("在途", 0, false),
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        spannableString.setSpan(
            UnderlineSpan(),
            spannableString.indexOf("在途", 0, false) + 2,
            spannableString.indexOf("占用", 0, false),
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        spannableString.setSpan(
            UnderlineSpan(),
            spannableString.indexOf("占用", 0, false) + 2,
            spannableString.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )

        spannableString.setSpan(
            StockLinkSpan("在库", skuId),
            spannableString.indexOf("在库", 0, false) + 2,
            spannableString.indexOf("在途", 0, false),
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        spannableString.setSpan(
            StockLinkSpan("在途", skuId),
            spannableString.indexOf("在途", 0, false) + 2,
            spannableString.indexOf("占用", 0, false),
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        spannableString.setSpan(
            StockLinkSpan("占用", skuId),
            spannableString.indexOf("占用", 0, false) + 2,
            spannableString.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )


        // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpans.
        stockInfoText?.setMovementMethod(LinkMovementMethod.getInstance())
        stockInfoText?.setText(spannableString)
    }

    /**
     * Clicking the 在库 count opens AutoStockActivity, and the other two counts open
     * AutoInventoryActivity. Both get the label as "type" and the SKU id, which is "" when no SKU
     * matched.
     */
    inner class StockLinkSpan(private val content: String, private val skuId: String) : ClickableSpan() {
            override fun onClick(widget: View) {
                if ("在库" == content) {
                    val intent = Intent(mContext, AutoStockActivity::class.java)
                    intent.putExtra("type", content)
                    intent.putExtra("skuId", skuId)
                    mContext.startActivity(intent)
                } else {
                    val intent = Intent(mContext, AutoInventoryActivity::class.java)
                    intent.putExtra("type", content)
                    intent.putExtra("skuId", skuId)
                    mContext.startActivity(intent)
                }
            }

            /**
             * Not calling super keeps ClickableSpan from applying the link colour, so the
             * ForegroundColorSpan colours set in applySpanStyles stay visible.
             */
            override fun updateDrawState(ds: TextPaint) {
                //超链接显示下划线
                ds.isUnderlineText = true
            }
        }

        //groupBy
    private fun groupBySpec(specList: MutableList<SpecValue>): MutableList<SpecGroup> {
        // Groups values by groupName in the order each group is first seen. For example, Red(颜色),
        // L(尺寸), Blue(颜色) give 颜色:[Red, Blue] followed by 尺寸:[L].
        val groups: MutableList<SpecGroup> = ArrayList<SpecGroup>()

        //需要用LinkedHashMap保证顺序。
        val map = LinkedHashMap<String, MutableList<SpecValue>>()
        for (specValue in specList) {
            val name: String = specValue.groupName
            if (!map.containsKey(name)) {
                map.put(name, ArrayList<SpecValue>())
            }
            map.get(name)!!.add(specValue)
        }

        for (name in map.keys) {
            val specs = map.get(name)
            if (specs == null || specs.isEmpty()) {
                continue
            }
            groups.add(SpecGroup(name, specs))
        }

        return groups
    }

}
