package com.zentafen.mcr_s5

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import com.zentafen.mcr_s5.setting.oneLine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse

/** On an analysis screen, row N of the names (rlName, header first) shares a line with row N of the counts (rlPerspective): same top and height on screen. */
fun JobTest.rowsShareLines(screen: Activity) {
    val lists = listOf(R.id.rlName, R.id.rlPerspective).map { screen.findViewById<ViewGroup>(it) }
    fun lines(list: ViewGroup) = (0 until list.childCount).map { list.getChildAt(it) }.map { IntArray(2).also(it::getLocationOnScreen)[1] to it.height }
    waitUntil { lists.all { it.childCount > 1 } }
    assertEquals(true, lines(lists[0]).all { it.second > 0 })
    assertEquals(lines(lists[0]), lines(lists[1]))
}

/** A list row's first line: [views] on one line in this order (tick, first-letter badge, name, star ...); a box among them takes no tap (the row does). */
fun nameLine(vararg views: View) {
    oneLine(*views)
    assertFalse(views.any { it is CompoundButton && it.isClickable })
}
