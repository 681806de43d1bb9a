package com.zentafen.mcr_s5

import android.app.Activity
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import com.zentafen.mcr_s5.setting.oneLine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.robolectric.shadows.ShadowLooper

/** On an analysis screen, row N of the names (rlName, header first) shares a line with row N of the counts (rlPerspective): same top on screen, one 40dp line each; each name reads on its background. */
fun JobTest.rowsShareLines(screen: Activity, names: Int = R.id.rlName, counts: Int = R.id.rlPerspective) {
    val lists = listOf(names, counts).map { screen.findViewById<ViewGroup>(it) }
    fun lines(list: ViewGroup) = (0 until list.childCount).map { list.getChildAt(it) }.map { IntArray(2).also(it::getLocationOnScreen)[1] to it.height }
    waitUntil { lists.all { it.childCount > 1 } }
    assertEquals(true, lines(lists[0]).all { it.second == (40 * screen.resources.displayMetrics.density).toInt() })
    assertEquals(lines(lists[0]), lines(lists[1]))
    assertEquals(listOf<String>(), textViews(lists[0]).filter { it.text.isNotEmpty() && !reads(it) }.map { it.text.toString() })
}

/** Every shown TextView under [v]. */
fun textViews(v: View): List<TextView> = when {
    v.visibility != View.VISIBLE -> listOf()
    v is TextView -> listOf(v)
    v is ViewGroup -> (0 until v.childCount).flatMap { textViews(v.getChildAt(it)) }
    else -> listOf()
}

/** Whether [text]'s colour reads on the colour behind it (its own or a parent's, else the white window): contrast 4.5 at least. */
fun reads(text: TextView): Boolean {
    var v: View? = text
    while (v != null && v.background !is ColorDrawable) v = v.parent as? View
    return ColorUtils.calculateContrast(text.currentTextColor, (v?.background as? ColorDrawable)?.color ?: Color.WHITE) >= 4.5
}

/**
 * Drags the analysis grid's header as a finger does (from its right edge leftwards, slowly, within its sight) until
 * its column [word] is wholly in sight; answers the count row [row] (1: the first name's) shows right under it.
 */
fun JobTest.countUnder(screen: Activity, word: String, row: Int = 1): String {
    val grid = screen.findViewById<RecyclerView>(R.id.rlPerspective)
    val header = grid.findViewHolderForLayoutPosition(0)!!.itemView
    val head = textViews(header).first { it.text.toString() == word }
    val sight = Rect().also { reach(header).getGlobalVisibleRect(it) }
    val seen = Rect()
    var t = SystemClock.uptimeMillis()
    for (drag in 0 until 10) {
        if (head.getGlobalVisibleRect(seen) && seen.width() == head.width) break
        val (down, y) = t to sight.exactCenterY()
        var x = sight.right - 1
        fun finger(action: Int) = screen.window.decorView.dispatchTouchEvent(MotionEvent.obtain(down, t, action, x.toFloat(), y, 0)).also { t += 1000 }
        finger(MotionEvent.ACTION_DOWN)
        while (x - 20 > sight.left) { x -= 20; finger(MotionEvent.ACTION_MOVE) }
        finger(MotionEvent.ACTION_UP)
        ShadowLooper.idleMainLooper()
    }
    val at = { v: View -> IntArray(2).also { v.getLocationOnScreen(it) }[0] }
    return textViews(grid.findViewHolderForLayoutPosition(row)!!.itemView).first { at(it) == at(head) && it.getGlobalVisibleRect(seen) }.text.toString()
}

/** The word of [header] (a grid's header row) standing right above [cell]: the same left edge on screen, above its top. */
fun JobTest.wordAbove(header: View, cell: View): String {
    val at = { v: View -> IntArray(2).also { v.getLocationOnScreen(it) } }
    val word = reach(textViews(header).first { at(it)[0] == at(reach(cell))[0] })
    assertEquals(true, at(word)[1] + word.height <= at(cell)[1])
    return word.text.toString()
}

/** A list row's first line: [views] on one line in this order (tick, first-letter badge, name, star ...); a box among them takes no tap (the row does). */
fun nameLine(vararg views: View) {
    oneLine(*views)
    assertFalse(views.any { it is CompoundButton && it.isClickable })
}
