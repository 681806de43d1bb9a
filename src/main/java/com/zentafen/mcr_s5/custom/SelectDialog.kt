/*
 * Shows a bottom-anchored single-column picker for choosing one item from a list of mixed bean
 * types, and writes the choice back to a given TextView. The secondary constructor flattens the
 * beans into parallel label and value lists and picks the starting row by matching the TextView's
 * current text. onCreate then sizes the window and calls initView, which loads the picker and
 * wires the buttons. The shared index field carries the row from the constructor to the picker,
 * and from picker changes to the submit handler.
 */
package com.zentafen.mcr_s5.custom

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.bean.CityBean
import com.zentafen.mcr_s5.bean.DataNewBean
import com.zentafen.mcr_s5.bean.Datadict
import com.zentafen.mcr_s5.bean.LeaveEntity
import com.zentafen.mcr_s5.bean.MarketEntity
import com.zentafen.mcr_s5.bean.ProvinceBean
import com.zentafen.mcr_s5.bean.ThirdPartyBean

class SelectDialog (mContext: Context) :
    AlertDialog(mContext) {

    private var titleView: TextView? = null
    private var cancelBtn: TextView? = null
    private var subimtBtn: TextView? = null
    private var tempTxtVi: TextView? = null
    private var listener: SelectListener? = null
    /**
     * Selected picker row: set by the constructor's text match, updated on each scroll, and read
     * on submit to index both itemsList and valusList.
     */
    private var index = 0
    /**
     * Parallel lists where position i holds the shown label and the value built from datas[i], so
     * one index serves both.
     */
    private val itemsList: ArrayList<String> = ArrayList()
    private val valusList: ArrayList<String> = ArrayList()
    /**
     * Holds only the MarketEntity entries, so its positions match itemsList only when every item
     * is a MarketEntity.
     */
    private val itemsListMarket: MutableList<MarketEntity> = mutableListOf()
    private var titleName: String? = null
    private var marketListener: OnMarketPickListener? = null
    private var picker: NumberPickerView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window!!.setGravity(Gravity.BOTTOM)
        window!!.setBackgroundDrawableResource(R.color.transparent)
        val layoutParams = window!!.attributes
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        window?.setContentView(R.layout.dialog_time_choice)
        // Zero decor padding lets the layout reach the screen edges.
        window!!.decorView.setPadding(0, 0, 0, 0)
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        // Reassigning attributes after the content is set applies the MATCH_PARENT width, so the
        // dialog spans the screen width.
        window!!.attributes = layoutParams
        setCanceledOnTouchOutside(true)
        initView()
    }

    constructor(
        context: Context,
        datas: List<Any>,
        targetView: TextView,
        listener: SelectListener,
    ) :
        this(context) {

        this.tempTxtVi = targetView
        this.listener = listener
        // The target's current text is both the initial title and the key used to preselect a row.
        titleName = tempTxtVi!!.text.toString()

        // With no data the lists stay empty, and initView then returns before loading the picker
        // or setting any button handlers.
        if(datas.isEmpty()){
            return
        }

        for(i in datas.indices){

            val labelS: String
            val valueS: String

            // Each supported bean maps to a label and a value; string templates turn a null field
            // into the text "null", while DataNewBean maps null to an empty string.
            when(val obj = datas[i]){

                is Datadict -> {
                    labelS = "${obj.C_NAME}"
                    valueS = "${obj.C_VOUCHERID}"
                }

                is MarketEntity -> {
                    labelS = obj.C_NAME
                    valueS = obj.C_ID
                    itemsListMarket.add(obj)
                }

                is LeaveEntity -> {
                    labelS = "${obj.C_DAYNAME}"
                    valueS = "${obj.C_VOUCHERID}"
                }


                is ThirdPartyBean -> {
                    labelS = "${obj.C_NAME}"
                    valueS = "${obj.C_ID}"
                }


                is ProvinceBean -> {
                    labelS = "${obj.label}"
                    valueS = "${obj.value}"
                }

                is CityBean -> {
                    labelS = "${obj.label}"
                    valueS = "${obj.value}"
                }

                is DataNewBean -> {
                    labelS = obj.dictLabel ?: ""
                    valueS = obj.dictValue ?: ""
                }

                else -> {
                    // Unknown types still add an entry, keeping positions aligned with datas.
                    labelS = ""
                    valueS = ""
                }

            }

            // Only the first word of the label is shown in the picker
            val title = labelS.split(" ")[0]

            // Preselect the entry matching the text currently shown
            if(titleName == title){
                // If several rows match, the last one wins because later matches overwrite index;
                // a label "North Zone" is shown and matched as "North".
                index = i
            }

            itemsList.add(title)
            valusList.add(valueS)
        }


    }

    private fun initView() {


        picker = findViewById<NumberPickerView>(R.id.picker)
        titleView = findViewById<TextView>(R.id.title_tv)
        cancelBtn = findViewById<TextView>(R.id.cancel_tv)
        subimtBtn = findViewById<TextView>(R.id.icon_btn)

        titleView!!.text = titleName

        if(itemsList.isEmpty()) {
            return
        }

        setView(picker!!)

        // Scrolling shows the new label in the title and moves index, so submit uses the row last
        // scrolled to.
        picker?.setOnValueChangedListener { view, _, newVal ->
            titleView!!.text = view?.displayedValues?.get(newVal)
            index = newVal
        }

        cancelBtn!!.setOnClickListener { dismiss() }

        // Submit prefers the generic listener; the market path runs only when listener is null and
        // marketListener is set.
        subimtBtn!!.setOnClickListener {
            if(listener != null){
                tempTxtVi?.text = itemsList[index]
                listener?.dispatch(true, valusList[index])
            }else if(marketListener != null){
                tempTxtVi?.text = itemsListMarket[index].C_NAME
                marketListener?.onMarketSelected(itemsListMarket[index])
            }

            dismiss()
        }
    }

    private fun setView(numberPickerView: NumberPickerView) {

        val strArrays = itemsList.toTypedArray()

        // Loads the labels and starts on the row chosen in the constructor.
        numberPickerView.refreshValues(strArrays, index, false)
    }

    interface SelectListener : DialogListeners.Select {
        companion object {
            /** The SAM-style form `SelectDialog.SelectListener { flag, value -> }`. */
            operator fun invoke(block: (Boolean, String) -> Unit): SelectListener = object : SelectListener {
                override fun onItemSelected(flag: Boolean, value: String) = block(flag, value)
            }
        }
    }

    interface OnMarketPickListener {
        fun onMarketSelected(marketEntity: MarketEntity)
    }


}
