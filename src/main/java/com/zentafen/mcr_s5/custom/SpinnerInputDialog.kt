/*
 * Pairs a spinner of Datadict entries with a free-text field and reports both on confirm. Each of
 * the two constructors sets the list and the listener that will be used. The chainable setters
 * must run before show, because onCreate copies the title, hint and button texts into the views.
 * bindData fills the spinner with each entry's C_NAME and tracks the chosen entry and its
 * C_VOUCHERID. dismiss also resets the spinner to the first row and clears the text, so a reused
 * dialog opens blank.
 */
package com.zentafen.mcr_s5.custom

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.bean.Datadict

class SpinnerInputDialog(context: Context) : AlertDialog(context), View.OnClickListener {
    private var title = ""
    private var hint = "请输入备注"
    private var confirmText = "确定"
    private var cancelText = "取消"
    private var titleView: TextView? = null
    private var inputField: EditText? = null
    private var confirmButton: Button? = null
    private var cancelButton: Button? = null
    private var confirmListener: ConfirmListener? = null
    private var selectionListener: SelectionListener? = null
    private var spinner: Spinner? = null
    private val labels: MutableList<String> = ArrayList()
    private var selected: Datadict? = null
    private var memo: String? = ""
    private var items: List<Datadict> = ArrayList()

    interface ConfirmListener {
        fun onConfirm(dialog: Dialog?, value: String?, memo: String?)
    }

    interface SelectionListener {
        fun onSelect(dialog: Dialog, value: String, memo: Datadict)
    }

    constructor(context: Context, marketList: List<Datadict>, listener: ConfirmListener) : this(context) {
        items = marketList
        confirmListener = listener
        labels.clear()
    }

    constructor(context: Context, marketList: List<Datadict>, inClick: SelectionListener) : this(context) {
        items = marketList
        selectionListener = inClick
        labels.clear()
    }

    fun setTitle(title: String): SpinnerInputDialog {
        this.title = title
        return this
    }

    fun setTitleText(title: String): SpinnerInputDialog = setTitle(title)

    /**
     * Despite the parameter name, this sets the text field's hint, not the memo sent on confirm.
     */
    fun setMemo(memo: String): SpinnerInputDialog {
        hint = memo
        return this
    }

    /**
     * The reset reads the views with !!, so dismiss must not be called before onCreate has created
     * them.
     */
    public override fun dismiss() {
        super.dismiss()
        spinner!!.setSelection(0, true)
        inputField!!.setText("")
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnCancel -> {
                dismiss()
            }
            R.id.btnConfirm -> {
                // confirmListener is used if both are set. It gets the typed text and the voucher
                // id of the chosen entry, while selectionListener gets the typed text and the
                // entry itself. Neither path dismisses the dialog.
                if (confirmListener != null) {
                    confirmListener!!.onConfirm(this, inputField!!.text.toString(), memo)
                } else if (selectionListener != null) {
                    selectionListener!!.onSelect(this, inputField!!.text.toString(), selected!!)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_input_spinner)
        setCanceledOnTouchOutside(true)
        val dialogWindow = this.window!!
        dialogWindow.setGravity(Gravity.CENTER)
        val p = dialogWindow.attributes
        p.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
        dialogWindow.attributes = p
        setCanceledOnTouchOutside(true)
        findViews()
        bindData()
    }

    private fun findViews() {
        titleView = findViewById(R.id.tvTitle)
        inputField = findViewById(R.id.etContent)
        confirmButton = findViewById(R.id.btnConfirm)
        cancelButton = findViewById(R.id.btnCancel)
        spinner = findViewById(R.id.sItems)
        confirmButton?.setOnClickListener(this)
        cancelButton?.setOnClickListener(this)
    }

    private fun bindData() {
        titleView!!.text = title
        inputField!!.hint = hint
        confirmButton!!.text = confirmText
        cancelButton!!.text = cancelText
        // Labels are appended in list order, so spinner position n maps back to items[n] in the
        // listener below.
        for (datadict in items) {
            labels.add(datadict.C_NAME.toString())
        }
        // Reading index 0 requires a non-empty list. The first entry is pre-selected so confirm
        // has an entry even before the spinner reports a choice, while memo stays empty until it
        // does.
        selected = items[0]
        val dataAdapter: ArrayAdapter<String> = ArrayAdapter<String>(context, R.layout.simple_spinner_item, labels)
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        val spinner = findViewById<Spinner>(R.id.sItems)!!
        spinner.adapter = dataAdapter
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(arg0: AdapterView<*>?, arg1: View?, position: Int, id: Long) {
                selected = items[position]
                memo = selected?.C_VOUCHERID ?: ""   // the placeholder row has no id: no reason picked
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }
}
