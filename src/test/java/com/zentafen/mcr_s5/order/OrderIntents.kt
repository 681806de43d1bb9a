package com.zentafen.mcr_s5.order

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.zentafen.mcr_s5.JobTest
import org.robolectric.RuntimeEnvironment

/** The Intent a caller builds to open [cls] with string extras. */
fun intentOf(cls: Class<*>, vararg extras: Pair<String, String>): Intent =
    Intent(RuntimeEnvironment.getApplication(), cls).apply { for ((k, v) in extras) putExtra(k, v) }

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
