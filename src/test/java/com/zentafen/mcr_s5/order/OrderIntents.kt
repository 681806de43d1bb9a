package com.zentafen.mcr_s5.order

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.zentafen.mcr_s5.JobTest
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment

/** The Intent a caller builds to open [cls] with string extras. */
fun intentOf(cls: Class<*>, vararg extras: Pair<String, String>): Intent =
    Intent(RuntimeEnvironment.getApplication(), cls).apply { for ((k, v) in extras) putExtra(k, v) }

/** The word a user reads right before [field] on its line (brought into sight): shown, left of it, their heights overlapping. */
fun JobTest.label(field: View): String {
    val row = reach(field).parent as ViewGroup
    val label = row.getChildAt(row.indexOfChild(field) - 1) as TextView
    val (l, f) = listOf(label, field).map { v -> IntArray(2).also { v.getLocationOnScreen(it) } }
    assertTrue(label.isShown && label.width > 0 && l[0] + label.width <= f[0] && l[1] < f[1] + field.height && f[1] < l[1] + label.height)
    return label.text.toString()
}

/** The ids of the fields [root] shows (an EditText, or a Button holding a value: it has a hint) with no [label]. */
fun JobTest.unlabelled(root: View): List<String> {
    fun fields(v: View): List<TextView> = when {
        !v.isShown -> emptyList()
        v is ViewGroup -> (0 until v.childCount).flatMap { fields(v.getChildAt(it)) }
        v is EditText || v is Button && v.hint != null -> listOf(v as TextView)
        else -> emptyList()
    }
    return fields(root).filter { runCatching { label(it) }.getOrDefault("").isEmpty() }.map { it.resources.getResourceEntryName(it.id) }
}
