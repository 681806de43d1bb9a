/*
 * Builds each row of a wide table at bind time from a JSONObject and a shared list of column
 * titles. Every row is rebuilt from scratch: 60 value cells in groups of three per title, each
 * followed by a thin divider, then a final creation-time cell. The titles list must hold at least
 * 20 entries, because cell i reads titles[i / 3].
 */
package com.zentafen.mcr_s5.adapter

import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.bean.HomePerformanceBean
import com.zentafen.mcr_s5.utils.Tools
import org.json.JSONException
import org.json.JSONObject

class HomePerformanceAdapter(layoutResId: Int, data: MutableList<JSONObject>, dataTitle: List<HomePerformanceBean>) :
    BaseQuickAdapter<JSONObject, BaseViewHolder>(layoutResId, data) {
    /**
     * columnIndex is the suffix selector for the next cell. It is reset to 0 at the start of each
     * row and cycles 0, 1, 2.
     */
    private var columnIndex: Int

    private var titles: List<HomePerformanceBean> = dataTitle

    init {
        columnIndex = 0
    }

    override fun convert(holder: BaseViewHolder, item: JSONObject) {


        val layout = holder.getView<LinearLayout>(R.id.linearLayout_title)
        // Views are removed first, so a recycled row never keeps cells from an earlier item.
        layout.removeAllViews()
        if (layout.childCount == 0) {
            layout.removeAllViews()
            columnIndex = 0
            // Cells 0 to 59 walk 20 titles, each with the suffixes "_STR", "_WC_STR" and "_WCL" in
            // turn.
            for (i in 0..<60) {
                try {
                    var type: String? = ""
                    if (columnIndex == 0) {
                        type = "_STR"
                    } else if (columnIndex == 1) {
                        type = "_WC_STR"
                    } else if (columnIndex == 2) {
                        type = "_WCL"
                    }

                    // Value cells are 40dp wide with weight 1. The divider after each one is 0.5dp
                    // wide.
                    var params = LinearLayout.LayoutParams(
                        Tools.dpTopx(context, 40f), LinearLayout.LayoutParams.MATCH_PARENT, 1f
                    )
                    var textView = TextView(context)
                    textView.layoutParams = params
                    textView.gravity = Gravity.CENTER
                    textView.setTextColor(context.resources.getColor(R.color.font_color_3, null))
                    textView.textSize = 12f
                    // The key is the title's value plus the suffix. For example, i = 4 reads
                    // titles[1].value + "_WC_STR". A missing key throws JSONException, which is
                    // caught here.
                    textView.text = item.getString(titles[i / 3].value + type)
                    layout.addView(textView)


                    params = LinearLayout.LayoutParams(
                        Tools.dpTopx(context, 0.5f), LinearLayout.LayoutParams.MATCH_PARENT
                    )
                    textView = TextView(context)
                    textView.layoutParams = params
                    textView.setBackgroundColor(context.resources.getColor(R.color.divisor, null))
                    layout.addView(textView)

                    columnIndex++
                    if (columnIndex > 2) {
                        columnIndex = 0
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            // The row ends with an 80dp cell holding D_CREATE_TIME. Its own catch keeps a missing
            // time from undoing the cells already added.
            try {

                val params = LinearLayout.LayoutParams(
                    Tools.dpTopx(context, 80f), LinearLayout.LayoutParams.MATCH_PARENT
                )
                val textView = TextView(context)
                textView.layoutParams = params
                textView.gravity = Gravity.CENTER
                textView.setTextColor(context.resources.getColor(R.color.font_color_3, null))
                textView.textSize = 12f
                textView.text = item.getString("D_CREATE_TIME")
                layout.addView(textView)

            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }
}
