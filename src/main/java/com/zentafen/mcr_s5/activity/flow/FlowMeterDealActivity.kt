package com.zentafen.mcr_s5.activity.flow

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.Button
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.customer.CustomerAddActivity
import com.zentafen.mcr_s5.activity.customer.CustomerFollowActivity
import com.zentafen.mcr_s5.activity.order.OrderAddActivity
import com.zentafen.mcr_s5.custom.ButtonDialog
import com.zentafen.mcr_s5.custom.SelectDialog

class FlowMeterDealActivity {

      internal class CustomerIndexListener(var self: FlowMeterDealActivity) : ButtonDialog.OnIndexClickListener {
        override fun onIndexClick(dialog: Dialog?, index: Int) {
            when (index) {
                0 -> {
                    val intent = Intent()
                    intent.putExtra("customerId", self!!.customerId)
                    self!!.launchActivity(OrderAddActivity::class.java, intent)
                }

                1 -> {
                    self!!.startActivity(
                        Intent(
                            self!!.context2, CustomerAddActivity::class.java
                        ).putExtra("intent_type", "modify").putExtra(
                            "customerId",
                            self!!.customerId
                        )
                    )
                    self.submit(92)
                }

                2 -> {
                    self!!.startActivity(
                        Intent(
                            self!!.context2, CustomerFollowActivity::class.java
                        ).putExtra("customerId", self!!.customerId)
                    )
                    self.submit(92)
                }

                else -> { }
            }
            dialog!!.dismiss()
        }
    }

      internal class ResetLevelListener(var self: FlowMeterDealActivity) : ButtonDialog.OnResultListener {
        override fun onResult(dialog: Dialog, isPass: Boolean) {
            self.submit(92)
            dialog.dismiss()
        }
    }

      internal class DismissLevelListener : ButtonDialog.OnResultListener {
        override fun onResult(dialog: Dialog, isPass: Boolean) {
            dialog.dismiss()
        }
    }

      internal class ApprovalDialogListener(var self: FlowMeterDealActivity) : ButtonDialog.OnResultListener {
        override fun onResult(dialog: Dialog, isApproval: Boolean) {
            if (isApproval) {
                self.requestApproval()
            }
            dialog.dismiss()
        }
    }

      internal class DismissDialogListener : ButtonDialog.OnResultListener {
        override fun onResult(dialog: Dialog, isPass: Boolean) {
            dialog.dismiss()
        }
    }

      internal class CancelDialogListener : ButtonDialog.OnResultListener {
        override fun onResult(dialog: Dialog, isSucess: Boolean) {
            if (isSucess) {
                dialog.dismiss()
            }
        }
    }

      internal class SubmitDialogListener(var self: FlowMeterDealActivity) : ButtonDialog.OnResultListener {
        override fun onResult(dialog: Dialog, isSucess: Boolean) {
            if (isSucess) {
                self.operateFlowMeterOf(1)
                dialog.dismiss()
            }
        }
    }

      internal class ReturnIdSelectListener(var self: FlowMeterDealActivity) : SelectDialog.SelectListener {
        override fun onReturnIdSelected(isSucess: Boolean, returnID: String) {
            if (isSucess) {
                self!!.findViewById<Button>(R.id.btn_flow_meter_level).text = self!!.findViewById<Button>(R.id.btn_flow_meter_level).text.toString().substring(0, 2)
                self!!.levelId = returnID
                if (("1" == self!!.sortIndex)) {
                    self!!.findViewById<Button>(R.id.btn_flow_meter_submit).visibility = View.VISIBLE
                    self!!.findViewById<Button>(R.id.btn_flow_meter_submit).text = "陌拜留档"
                } else {
                    self!!.findViewById<Button>(R.id.btn_flow_meter_submit).text = "自然到店留档"
                }
            }
        }
    }
}
