package com.zentafen.mcr_s5

import android.view.View
import android.widget.ListView
import android.widget.TextView

/** Lays [root] out as a phone screen (lists make their rows on layout); answers its texts, one a line. */
fun JobTest.laidOut(root: View): List<String> {
    root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    root.layout(0, 0, 1080, 1920)
    return texts(root).lines()
}

/** A list header's drop-down filter (DropDownMenu under [root]): its tab titled [header], then its entry [item]. */
fun JobTest.filter(root: View, header: String, item: String) {
    press(root, header)
    var row: View? = null
    waitUntil {
        laidOut(root)
        row = ArrayList<View>().also { root.findViewsWithText(it, item, View.FIND_VIEWS_WITH_TEXT) }
            .firstOrNull { it.isShown && it is TextView && it.text.toString() == item && it.parent != null }
        row != null
    }
    var v = row!!
    while (v.parent !is ListView && !v.hasOnClickListeners()) v = v.parent as View   // a simple menu is a ListView, the staff menu a RecyclerView
    val list = v.parent as? ListView
    if (list == null) v.performClick() else list.performItemClick(v, list.getPositionForView(v), 0)
}

/** Waits until [root] shows each of [shown] and none of [hidden]; a timeout names what it shows. */
fun JobTest.waitRows(root: () -> View, shown: List<String>, hidden: List<String>) = try {
    waitUntil { laidOut(root()).let { t -> t.containsAll(shown) && hidden.none { it in t } } }
} catch (e: AssertionError) { throw AssertionError("want $shown without $hidden, shows ${laidOut(root())}", e) }
