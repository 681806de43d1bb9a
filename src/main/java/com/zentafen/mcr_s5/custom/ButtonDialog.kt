package com.zentafen.mcr_s5.custom

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Message with cancel / confirm buttons; layout style 1 shows three buttons instead.
 * Views are built in code.
 */
open class ButtonDialog(context: Context) : Dialog(context) {

    private var message: String = ""
    private var titleText: String? = null
    private var confirmText = "确定"
    private var cancelText = "取消"
    private var showConfirm = true
    private var showCancel = true
    private var layoutStyle = 0
    private var buttonTexts: Array<String> = arrayOf("", "", "")
    private var resultListener: OnResultListener? = null
    private var confirmListener: OnConfirmListener? = null
    private var buttonClickListener: OnButtonClickListener? = null
    private var dialogClickListener: OnDialogClickListener? = null
    private var indexClickListener: OnIndexClickListener? = null

    constructor(context: Context, message: String?, listener: OnResultListener) : this(context) {
        this.message = message ?: ""
        resultListener = listener
    }

    constructor(context: Context, listener: OnResultListener) : this(context) {
        resultListener = listener
    }

    constructor(context: Context, listener: OnIndexClickListener) : this(context) {
        indexClickListener = listener
    }

    constructor(context: Context, message: String?, listener: OnConfirmListener) : this(context) {
        this.message = message ?: ""
        confirmListener = listener
    }

    constructor(context: Context, message: String?, listener: OnButtonClickListener) : this(context) {
        this.message = message ?: ""
        buttonClickListener = listener
    }

    constructor(context: Context, message: String?, listener: OnDialogClickListener) : this(context) {
        this.message = message ?: ""
        dialogClickListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val pad = (16 * context.resources.displayMetrics.density).toInt()
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.setPadding(pad, pad, pad, pad)
        if (!titleText.isNullOrEmpty()) {
            val title = TextView(context)
            title.text = titleText
            title.textSize = 17f
            title.gravity = Gravity.CENTER
            root.addView(title)
        }
        val content = TextView(context)
        content.text = message
        content.textSize = 15f
        content.gravity = Gravity.CENTER
        content.setPadding(0, pad, 0, pad)
        root.addView(content)
        val buttons = LinearLayout(context)
        buttons.orientation = if (layoutStyle == 1) LinearLayout.VERTICAL else LinearLayout.HORIZONTAL
        if (layoutStyle == 1) {
            for (i in buttonTexts.indices) {
                addButton(buttons, buttonTexts[i]) { onIndex(i) }
            }
        } else {
            if (showCancel) addButton(buttons, cancelText) { onButton(false) }
            if (showConfirm) addButton(buttons, confirmText) { onButton(true) }
        }
        root.addView(buttons)
        setContentView(root)
    }

    private fun addButton(parent: LinearLayout, text: String, onClick: () -> Unit) {
        val button = Button(context)
        button.text = text
        button.setOnClickListener { onClick() }
        val params = if (parent.orientation == LinearLayout.HORIZONTAL)
            LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
        else LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        parent.addView(button, params)
    }

    private fun onButton(confirm: Boolean) {
        resultListener?.onResult(this, confirm)
        dialogClickListener?.onClick(this, confirm)
        buttonClickListener?.onClick(confirm)
        if (confirm) {
            confirmListener?.onConfirm(this)
            confirmListener?.onConfirm()
        }
        // 取消 closes the dialog; these listeners get no dialog (or only on confirm), so it closes itself on confirm too.
        if (!confirm || confirmListener != null || buttonClickListener != null) dismiss()
    }

    /** Three-button layout: the index listener gets the button index; a result listener is told "confirmed". */
    private fun onIndex(index: Int) {
        indexClickListener?.onIndexClick(this, index)
        resultListener?.onResult(this, true)
        if (indexClickListener != null) dismiss()
    }

    fun setConfirmText(text: String) {
        confirmText = text
    }

    fun setCancelText(text: String) {
        cancelText = text
    }

    fun setTitleText(text: String) {
        titleText = text
    }

    fun setContentText(text: String) {
        message = text
    }

    fun setButtonVisibility(confirmVisible: Boolean, cancelVisible: Boolean) {
        showConfirm = confirmVisible
        showCancel = cancelVisible
    }

    fun setCancelVisible(confirmVisible: Boolean, cancelVisible: Boolean) {
        setButtonVisibility(confirmVisible, cancelVisible)
    }

    fun setCancelableOnTouch(cancelable: Boolean) {
        setCanceledOnTouchOutside(cancelable)
    }

    fun setLayoutStyle(style: Int) {
        layoutStyle = style
    }

    fun setButtonTexts(first: String, second: String, third: String) {
        buttonTexts = arrayOf(first, second, third)
    }

    fun interface OnResultListener {
        fun onResult(dialog: Dialog, confirm: Boolean)
    }

    /** Implementers override one of the two forms; both are called on confirm. */
    interface OnConfirmListener {
        fun onConfirm(dialog: Dialog) {}
        fun onConfirm() {}
    }

    interface OnIndexClickListener {
        fun onIndexClick(dialog: Dialog?, index: Int)
    }

    interface OnButtonClickListener {
        fun onClick(confirm: Boolean)
    }

    interface OnDialogClickListener {
        fun onClick(dialog: Dialog, confirm: Boolean)
    }
}
