package com.zentafen.mcr_s5

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import com.zentafen.mcr_s5.custom.DropDownMenuNoScreen
import com.zentafen.mcr_s5.custom.NumberPickerView
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.time.LocalDate

/** A list header's drop-down filter (DropDownMenu under [root]): its tab titled [header], then its entry [item]. */
fun JobTest.filter(root: View, header: String, item: String) {
    press(root, header)
    readList(root)   // lays the open menu out
    menuLists(root).forEach { while (it.canScrollVertically(-1)) it.scrollListBy(-maxOf(it.height / 2, 1)) }   // a finger drags its list to the top
    var row: View? = null
    try {
        waitUntil {
            readList(root)
            row = ArrayList<View>().also { root.findViewsWithText(it, item, View.FIND_VIEWS_WITH_TEXT) }
                .firstOrNull { it.isShown && it is TextView && it.text.toString() == item && inMenu(it) }
            if (row == null) menuLists(root).forEach { it.scrollListBy(maxOf(it.height / 2, 1)) }   // and on down, half its height a drag
            row != null
        }
    } catch (e: AssertionError) { throw AssertionError("no menu entry $item in ${readList(root)}", e) }
    var v = row!!
    while (v.parent !is ListView && !v.hasOnClickListeners()) v = v.parent as View   // a simple menu is a ListView, the staff menu a RecyclerView
    val list = v.parent as? ListView
    list?.scrollTo(0, 0)   // readList moves a menu that is the first list by View.scrollBy, which a ListView doesn't bound: back in place
    if (list == null) tap(v) else list.performItemClick(reach(v), list.getPositionForView(v), 0)
}

/** The time menu [header]'s 自定义 under [root]: the days [from] to [to] picked in its date dialog's fields, then 确定. */
fun JobTest.customRange(root: View, header: String, from: LocalDate, to: LocalDate) {
    filter(root, header, "自定义")
    val dialog = ShadowDialog.getLatestDialog()
    pickDate(dialog.findViewById(R.id.tv_value1), from)
    pickDate(dialog.findViewById(R.id.tv_value2), to)
    tap(dialog.findViewById(R.id.btn_confirm))
}

/** Taps the date field [field] and turns its date wheels (DateWheelDialog) to [day], year first, then 确定. */
fun JobTest.pickDate(field: View, day: LocalDate) {
    tap(field)
    val wheels = ShadowDialog.getLatestDialog()
    for ((id, value) in listOf(R.id.np_year to day.year, R.id.np_month to day.monthValue, R.id.np_day to day.dayOfMonth))
        wheels.findViewById<NumberPickerView>(id).let { turn(it, it.displayedValues.indexOfFirst { v -> v.toInt() == value }) }
    press(wheels.window!!.decorView, "确定")
}

/** Asserts that the filter bar under [root] that holds the tab [header] has room for each tab's whole word beside its padding
 *  and arrow, a character taking its text size (Robolectric measures a character as 1 px and shares the bar out evenly). */
fun tabsShowWords(root: View, header: String) {
    val bar = ArrayList<View>().also { root.findViewsWithText(it, header, View.FIND_VIEWS_WITH_TEXT) }.first { it.parent.parent is DropDownMenuNoScreen }.parent as LinearLayout
    val tabs = (0 until bar.childCount).map { bar.getChildAt(it) as TextView }
    val want = tabs.sumOf { it.totalPaddingLeft + it.totalPaddingRight + (it.text.length * it.textSize).toInt() } + (tabs.size - 1) * bar.dividerDrawable.intrinsicWidth
    assertTrue("${tabs.map { it.text }} want $want px of ${bar.width}", tabs.all { it.layout.getLineWidth(0) > 0 } && want <= bar.width - bar.paddingLeft - bar.paddingRight)
}

/** The shown simple menus' lists under [v]. */
private fun menuLists(v: View): List<ListView> = when {
    !v.isShown -> listOf()
    v is ListView -> listOf(v)
    v is ViewGroup -> (0 until v.childCount).flatMap { menuLists(v.getChildAt(it)) }
    else -> listOf()
}

/** Whether [v] is an entry of a drop-down menu: a simple menu's ListView, the staff menu's RecyclerView. */
private fun inMenu(v: View): Boolean = v.parent.let { it is ListView || it is View && (it.id == R.id.selection_rv || inMenu(it)) }

/** Waits until [root] shows each of [shown] and none of [hidden], its list settled (its last page loaded: a filter
 *  tapped while the list still asks for its next page would have its answer taken for that page; an empty list shows
 *  no footer: [settled] its count then); a timeout names what it shows. */
fun JobTest.waitRows(root: () -> View, shown: List<String>, hidden: List<String>, settled: String = "No more data") = try {
    waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); readList(root()).let { t -> t.containsAll(shown + settled) && hidden.none { it in t } } }
} catch (e: AssertionError) { throw AssertionError("want $shown without $hidden, shows ${readList(root())}", e) }
