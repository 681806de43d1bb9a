package com.zentafen.mcr_s5.custom.cart

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.view.Gravity
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

/**
 * Order options asked before a quotation is submitted: discount type ("" none, "减免" or "折扣"),
 * discount amount, discount rate, invoice type, price without tax and tax amount.
 * customerId and modelId name the cart the order is placed for. Views are built in code.
 */
class ShoppingCartDialog(
    context: Context,
    private val customerId: String,
    private val modelId: String,
    private val listener: OnPlaceAnOrderListener
) : Dialog(context) {

    private val priceTypes = arrayOf("", "减免", "折扣")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val pad = (12 * context.resources.displayMetrics.density).toInt()
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.setPadding(pad, pad, pad, pad)

        root.addView(TextView(context).apply { text = "特批优惠" })
        val typeGroup = RadioGroup(context)
        typeGroup.orientation = RadioGroup.HORIZONTAL
        for (i in priceTypes.indices) {
            typeGroup.addView(RadioButton(context).apply {
                id = i + 1
                text = if (i == 0) "无" else priceTypes[i]
            })
        }
        typeGroup.check(1)
        root.addView(typeGroup)
        val yhPrice = addInput(root, "优惠金额", true)
        val discount = addInput(root, "折扣率", true)
        val invoiceType = addInput(root, "发票类型", false)
        val noTaxPrice = addInput(root, "不含税价", true)
        val taxAmount = addInput(root, "税额", true)

        val confirm = Button(context)
        confirm.text = "提交订单"
        confirm.setOnClickListener {
            val index = (typeGroup.checkedRadioButtonId - 1).coerceIn(0, priceTypes.size - 1)
            listener.onPlaceOrder(
                this, priceTypes[index], yhPrice.text.toString(), discount.text.toString(),
                invoiceType.text.toString(), noTaxPrice.text.toString(), taxAmount.text.toString()
            )
        }
        root.addView(confirm)
        setContentView(root)
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    private fun addInput(root: LinearLayout, hint: String, number: Boolean): EditText {
        val edit = EditText(context)
        edit.hint = hint
        if (number) edit.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        root.addView(edit, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        return edit
    }

    interface OnPlaceAnOrderListener {
        fun onPlaceOrder(
            dialog: Dialog, priceType: String, yhPrice: String, discount: String,
            invoiceType: String, noTaxPrice: String, taxAmount: String
        )
    }
}
