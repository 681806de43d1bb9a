/*
 * Grid layout manager with the given span count and vertical scrolling turned off; its argument
 * order is the reverse of GridLayoutManager's.
 */
package com.zentafen.mcr_s5.activity.customer

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

class NonScrollingGridLayoutManager(spanCount: Int, context: Context?) : GridLayoutManager(context, spanCount) {
    override fun canScrollVertically(): Boolean {
        // 禁止垂直滑动
        return false
    }
}
