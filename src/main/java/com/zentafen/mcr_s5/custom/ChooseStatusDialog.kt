/*
 * Shows a centred, dimmed dialog where the user taps a status field to pick a value from the
 * Datadict table, then confirms or cancels. onCreate builds the DAO before it wires the click
 * listeners, so the status tap can always query it. The picked id is held in selectedId until
 * Confirm passes it, together with the dialog itself, to ChooseStatusListener.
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
import android.widget.TextView
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.bean.Datadict
import com.zentafen.mcr_s5.db.BaseDao

/**
 * 选择状态弹窗
 */
class ChooseStatusDialog(
    private val context: Context,
    private val listener: ChooseStatusListener
) : AlertDialog(context), View.OnClickListener {
    private var tvStatus: TextView? = null
    private var btnCancel: Button? = null
    private var btnConfirm: Button? = null

    /**
     * Stays null until an item is chosen in SelectDialog, so confirming without a pick reports a
     * null id.
     */
    private var selectedId: String? = null
    private var dao: BaseDao? = null

    interface ChooseStatusListener {
        fun onStatusChosen(confirmed: Boolean, dialog: Dialog?, selectedId: String?)
    }

    override fun onClick(v: View) {
        if (v.id == R.id.tv_status) {
            // The list is reloaded from the DAO on every tap, filtered on the C_TYPECODE column,
            // and SelectDialog is given the tapped TextView itself.
            val list = dao!!.query("C_TYPECODE", "A82300_C_STATUS")
            SelectDialog(context, list, v as TextView, object : SelectDialog.SelectListener {
                override fun onItemSelected(flag: Boolean, returnId: String) {
                    if (flag) {
                        // A false flag leaves any earlier selection unchanged.
                        selectedId = returnId
                    }
                }
            }).show()
        } else if (v.id == R.id.btn_cancel) {
            dismiss()
        } else if (v.id == R.id.btn_confirm) {
            // Confirm does not dismiss the dialog; the listener receives it so it can close it
            // after handling the id.
            listener.onStatusChosen(true, this, selectedId)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_pandian_status)
        setCanceledOnTouchOutside(true)

        val window = window!!
        window.setGravity(Gravity.CENTER)
        val lp = window.attributes
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
        window.attributes = lp

        setCanceledOnTouchOutside(true)
        initDaos()
        initViews()
    }

    private fun initDaos() {
        dao = BaseDao(context, Datadict::class.java)
    }

    private fun initViews() {
        tvStatus = findViewById<TextView>(R.id.tv_status)
        btnCancel = findViewById<Button>(R.id.btn_cancel)
        btnConfirm = findViewById<Button>(R.id.btn_confirm)

        tvStatus?.setOnClickListener(this)
        btnCancel?.setOnClickListener(this)
        btnConfirm?.setOnClickListener(this)
    }
}
