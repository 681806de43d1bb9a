/*
 * Collects up to three text entries in a centred, dimmed dialog and reports them through one of
 * two listener types. The constructor used picks the mode: a FieldsListener gets all three values,
 * while in "details" mode the first field is hidden. bindViews gives each field a key listener
 * limited to the characters of a string resource, plus a watcher that removes spaces. Both buttons
 * report the current text with a confirm flag. Only cancel also dismisses, so on confirm the
 * listener receives the dialog and decides.
 */
package com.zentafen.mcr_s5.custom

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import com.zentafen.mcr_s5.R

/**
 * 带三个输入框的弹窗
 */
class InputDialog(mContext: Context) : AlertDialog(mContext), View.OnClickListener {
    private var context: Context? = null
    private var listener: FieldsListener? = null
    private var detailsListener: DetailsListener? = null
    private var type: String? = null
    private var firstInput: EditText? = null
    private var secondInput: EditText? = null
    private var thirdInput: EditText? = null
    private var cancelButton: Button? = null
    private var confirmButton: Button? = null

    /**
     * Removes every space as soon as one appears. Typing a space after "ab" gives s = "ab " with
     * start 2; the parts join to "ab", the field is reset and the cursor goes back to 2. The
     * setText call fires this watcher again, but the new text has no space, so it stops there.
     */
    private class SpaceStripWatcher(private val editText: EditText) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (s.toString().contains(" ")) {
                val str = s.toString().split(" ").toTypedArray()
                var spaceFree = ""
                for (c in str) {
                    spaceFree += c
                }
                editText.setText(spaceFree)
                editText.setSelection(start)
            }
        }

        override fun afterTextChanged(s: Editable) {}
    }

    /**
     * Only these constructors set context, which applyNumberKeyListener reads with !!. A dialog
     * built with the one-argument constructor would therefore throw once its inputs are bound.
     */
    constructor(context: Context, type: String, listener: FieldsListener) : this(context) {
        this.context = context
        this.type = type
        this.listener = listener
    }

    constructor(context: Context, type: String, detailsListener: DetailsListener) : this(context) {
        this.context = context
        this.type = type
        this.detailsListener = detailsListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.input_dialog_layout)
        // The window is fetched after setContentView to centre the dialog and dim what is behind
        // it. The copied attributes must be assigned back for the flag to take effect.
        val dialogWindow = window!!
        dialogWindow.setGravity(Gravity.CENTER)
        val p = dialogWindow.attributes
        p.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
        dialogWindow.attributes = p
        bindViews()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.button_cancel -> {
                if (type == "details") {
                    // With type "details" the first field is hidden, so only the second and third
                    // values are reported, as address and remark, to the listener given to the
                    // details constructor.
                    detailsListener?.onDetailsResult(this, false, secondInput?.text.toString(), thirdInput?.text.toString())
                } else {
                    listener?.onFieldsResult(this, false, firstInput?.text.toString(), secondInput?.text.toString(), thirdInput?.text.toString())
                }
                dismiss()
            }
            // Confirm leaves the dialog open. The listener gets the dialog as its first argument
            // and can dismiss it after checking the values.
            R.id.button_confirm -> if (type == "details") {
                detailsListener?.onDetailsResult(this, true, secondInput?.text.toString(), thirdInput?.text.toString())
            } else {
                listener?.onFieldsResult(this, true, firstInput?.text.toString(), secondInput?.text.toString(), thirdInput?.text.toString())
            }
        }
    }

    private fun bindViews() {
        firstInput = findViewById<View>(R.id.editText1) as EditText
        secondInput = findViewById<View>(R.id.editText2) as EditText
        thirdInput = findViewById<View>(R.id.editText3) as EditText
        cancelButton = findViewById<View>(R.id.button_cancel) as Button
        confirmButton = findViewById<View>(R.id.button_confirm) as Button
        if (type == "details") {
            firstInput?.visibility = View.GONE
        }
        // In details mode the hidden first field still gets both listeners, so all three fields
        // filter input the same way.
        applyNumberKeyListener(firstInput!!)
        addSpaceStripper(firstInput!!)
        applyNumberKeyListener(secondInput!!)
        addSpaceStripper(secondInput!!)
        applyNumberKeyListener(thirdInput!!)
        addSpaceStripper(thirdInput!!)
        cancelButton?.setOnClickListener(this)
        confirmButton?.setOnClickListener(this)
    }

    private fun applyNumberKeyListener(editText: EditText) {
        editText.keyListener = object : DigitsKeyListener() {
            override fun getAcceptedChars(): CharArray {
                // Only the characters in the input_english_number string are accepted. The
                // resource is read again each time the accepted list is requested.
                val accepted = context!!.resources.getString(R.string.input_english_number)
                return accepted.toCharArray()
            }

            override fun getInputType(): Int {
                return InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
        }
    }

    private fun addSpaceStripper(editText: EditText) {
        editText.addTextChangedListener(SpaceStripWatcher(editText))
    }

    fun interface FieldsListener {
        fun onFieldsResult(dialog: Dialog?, confirm: Boolean, first: String?, second: String?, third: String?)
    }

    fun interface DetailsListener {
        fun onDetailsResult(dialog: Dialog?, confirm: Boolean, address: String?, remark: String?)
    }
}
