/*
 * Reusable text or number input dialog, configured through chained setters. The setters only store
 * fields, and bindViews copies them into the views when onCreate runs on first show, so call them
 * before show(). Confirm and cancel both report to an optional OnInputConfirmListener.
 */
package com.zentafen.mcr_s5.custom

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.zentafen.mcr_s5.R

open class TextInputDialog(mContext: Context) : AlertDialog(mContext), View.OnClickListener {

    private var titleView: TextView? = null
    private var inputEdit : EditText? = null
    private var cancelButton: Button? = null
    private var confirmButton: Button? = null
    private var title: String? = null
    private var defaultValue: String? = null
    private var ifNumeric = false
    private var listener: OnInputConfirmListener? = null

    /**
     * The primary constructor leaves listener null; then clicks report nothing, and only cancel
     * still closes the dialog.
     */
    constructor(context: Context, listener: OnInputConfirmListener?) : this(context) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_text_input)
        val window = window!!
        window.setGravity(Gravity.CENTER)
        val params = window.attributes
        params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
        window.attributes = params
        setCanceledOnTouchOutside(true)
        bindViews()
    }

    private fun bindViews() {
        titleView = findViewById(R.id.title)
        inputEdit = findViewById(R.id.input)
        cancelButton = findViewById<Button>(R.id.cancel)
        confirmButton = findViewById<Button>(R.id.confirm)

        cancelButton!!.setOnClickListener(this)
        confirmButton!!.setOnClickListener(this)

        // With no title set, the title view keeps the layout's own text.
        if (!TextUtils.isEmpty(title)) {
            titleView!!.text = title
        }
        inputEdit!!.setText(defaultValue)
        // Numeric mode only changes the input type and keyboard; the confirmed result is still a
        // String.
        if(ifNumeric){
            inputEdit!!.inputType = InputType.TYPE_CLASS_NUMBER
        }else{
            inputEdit!!.inputType = InputType.TYPE_CLASS_TEXT
        }
    }

    /**
     * Returns this so calls chain, for example TextInputDialog(ctx,
     * l).setNumeric(true).setTitle("Count").show().
     */
    fun setNumeric(ifNumeric: Boolean): TextInputDialog {
        this.ifNumeric = ifNumeric
        return this
    }

    fun setTitle(title: String?): TextInputDialog {
        this.title = title
        return this
    }

    fun setDefaultValue(value: String?): TextInputDialog {

        // Null or empty becomes "0", so the field is not blank when this setter was called.
        // Without the call, defaultValue stays null.
        this.defaultValue = if(TextUtils.isEmpty(value)){
            "0"
        }else{
            value
        }
        return this
    }

    /**
     * Confirm leaves the dialog open for the listener to close. Cancel reports false with an empty
     * string and then dismisses itself.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.confirm -> {
                listener?.onResult(this, true, inputEdit?.text.toString())
            }
            R.id.cancel -> {
                listener?.onResult(this, false, "")
                dismiss()
            }
        }
    }

    interface OnInputConfirmListener {
        fun onResult(dialog: Dialog, ifConfirm: Boolean, result: String?)
    }

}
