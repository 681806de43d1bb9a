/*
 * Single-field input dialog: confirm hands the dialog and the typed text to the listener, while
 * cancel only dismisses.
 */
package com.zentafen.mcr_s5.custom

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import com.zentafen.mcr_s5.R

class InputConfirmDialog(mContext: Context, private val listener: OnDialogCloseListener) : AlertDialog(mContext), View.OnClickListener {

    private var inputEdit: EditText? = null
    private var confirmButton: Button? = null
    private var cancelButton: Button? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_input_confirm)
        val window = window!!
        window.setGravity(Gravity.CENTER)
        val params = window.attributes
        // The flags are assigned, not added, so dim-behind is the only window flag left set.
        params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
        window.attributes = params
        // A touch outside closes the dialog the same way cancel does, without calling the
        // listener.
        setCanceledOnTouchOutside(true)
        bindViews()
    }

    private fun bindViews() {
        inputEdit = findViewById(R.id.input)
        confirmButton = findViewById<Button>(R.id.confirm)
        cancelButton = findViewById<Button>(R.id.cancel)

        confirmButton?.setOnClickListener(this)
        cancelButton?.setOnClickListener(this)
    }

    /**
     * Confirm does not dismiss here, and the listener gets the dialog so it can check the text and
     * dismiss. Cancel closes without calling the listener at all.
     */
    override fun onClick(v: View) {
        when(v.id){
            R.id.cancel->{dismiss()}
            R.id.confirm->{listener.onConfirm(this, true, inputEdit?.text.toString())}
        }
    }

    interface OnDialogCloseListener{
        fun onConfirm(dialog: Dialog, ifConfirm: Boolean, result: String)
    }
}
