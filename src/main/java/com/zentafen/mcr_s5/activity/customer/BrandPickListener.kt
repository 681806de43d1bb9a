/*
 * Reacts to a choice in a DatadictDialog by storing the chosen item's C_ID on the details screen
 * and opening BrandListActivity for a result.
 */
package com.zentafen.mcr_s5.activity.customer

import android.content.Intent
import com.zentafen.mcr_s5.activity.car.BrandListActivity
import com.zentafen.mcr_s5.bean.Datadict
import com.zentafen.mcr_s5.custom.DatadictDialog

class BrandPickListener(
    private val activity: CustomerDetailsActivity
) : DatadictDialog.DatadictDialogListener {
    override fun onItemSelected(item: Datadict) {
        activity.setCustomerId(item.C_ID)
        val intent = Intent(activity.mContext, BrandListActivity::class.java)
        // Only dfLoccode from the chosen item is handed to the brand list.
        intent.putExtra("dfLoccode", item.dfLoccode)
        // The activity's result handling must check for request code 13 to get the brand pick
        // back.
        activity.startActivityForResult(intent, 13)
    }
}
