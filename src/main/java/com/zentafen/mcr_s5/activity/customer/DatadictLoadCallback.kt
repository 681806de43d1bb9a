/*
 * Handles a data-dictionary response for the customer details screen. A failed response is
 * dropped. Otherwise data.list is parsed into Datadict items, and then either a 报备 entry is added
 * to the more menu or a DatadictDialog offers the items for brand picking.
 */
package com.zentafen.mcr_s5.activity.customer

import com.zentafen.mcr_s5.bean.Datadict
import com.zentafen.mcr_s5.custom.DatadictDialog
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.JsonUtils
import com.zentafen.mcr_s5.utils.LoadingData
import org.json.JSONObject

class DatadictLoadCallback(
    private val reportOnly: Boolean,
    private val activity: CustomerDetailsActivity
) : ResponseObserver.ResponseListener {
    override fun onResponse(jsonObject: JSONObject, success: Boolean) {
        if (!success) return
        // getJSONObject throws JSONException when the response has no data object.
        val dataVo = JsonUtils.fromJsonList(
            jsonObject.getJSONObject("data").optString("list"),
            Datadict::class.java
        )
        // In report-only mode the parsed list goes unused, and each repeated response adds another
        // 报备 entry.
        if (reportOnly) {
            activity.moreList.add(LoadingData.getHomeGridEntity("报备"))
            activity.moreAdapter?.setList(activity.moreList)
        } else {
            DatadictDialog(
                activity.mContext,
                dataVo,
                BrandPickListener(activity)
            ).show()
        }
    }
}
