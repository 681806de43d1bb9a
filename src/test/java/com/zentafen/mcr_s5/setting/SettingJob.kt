package com.zentafen.mcr_s5.setting

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zentafen.mcr_s5.JobTest
import com.zentafen.mcr_s5.R
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowLooper

/** Where [v] is on the screen. */
fun frame(v: View): Rect = IntArray(2).also { v.getLocationOnScreen(it) }.let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) }

/** [views] read on one line, in this order: shown, none 0 px, each beside the one before it. */
fun oneLine(vararg views: View) = views.toList().zipWithNext { a, b -> val (p, q) = frame(a) to frame(b)
    assertTrue("$p $q", a.isShown && b.isShown && !p.isEmpty && !q.isEmpty && p.right <= q.left && p.top < q.bottom && q.top < p.bottom) }

/** [field] has the label [word] right before it on its line. */
fun JobTest.labelled(field: View, word: String) = assertTrue(label(field), label(field).startsWith(word))

/** The word laid over the placeholder [button] (the other child of its frame), read within the button. */
fun JobTest.word(button: View): String = ((button.parent as ViewGroup).getChildAt(1) as android.widget.TextView).also { val b = frame(reach(button)); assertTrue("$b ${frame(it)}", b.contains(frame(it))) }.text.toString()

/** The screen's title reads above [content]. */
fun titleFirst(screen: Activity, content: View) = assertTrue(frame(screen.findViewById(R.id.headtoolbar_title)).top < frame(content).top)

/** JobTest with what the settings screens' tests share: seeding the stand-in's records and reaching list rows. */
abstract class SettingJob : JobTest() {

    /** Stores a record of a module as the server holds it. */
    fun seed(module: String, id: String, vararg fields: Pair<String, Any?>) {
        @Suppress("UNCHECKED_CAST")
        (server.records(module) as MutableMap<String, Any?>)[id] = linkedMapOf<String, Any?>("C_ID" to id, *fields)
    }

    fun field(module: String, id: String, name: String): Any? = server.records(module)[id]?.get(name)

    /** From the launcher: the 我的 tab, 设置, the group (管理员设置 or 个人设置), then the row [title]; answers its screen. */
    inline fun <reified A : Activity> open(title: String, group: String = "管理员设置"): A {
        val main = startApp()
        press(main.window.decorView, "我的")
        waitUntil { texts(main.window.decorView).lines().contains("设置") }
        var screen: Activity = main
        for (name in listOf("设置", group, title)) {
            waitUntil { texts(screen.window.decorView).lines().contains(name) || scrolled(screen.window.decorView) }
            press(screen.window.decorView, name)
            screen = follow()
        }
        return screen as A
    }

    /** Scrolls each list under [view] on by half its height, so the rows below come into view; answers false. */
    fun scrolled(view: View): Boolean {
        if (view is RecyclerView) view.scrollBy(0, view.height / 2)
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) scrolled(view.getChildAt(i))
        return false
    }

    /** Presses the view [addId] of a settings list screen and answers the form it opens. */
    inline fun <reified A : Activity> add(list: Activity, addId: Int): A {
        tap(list.findViewById<View>(addId))
        return follow() as A
    }

    /** The view with the id in the list's row at the position, the list scrolled to it. */
    fun row(list: RecyclerView, position: Int, id: Int): View {
        list.scrollToPosition(position)
        ShadowLooper.idleMainLooper()
        return list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(id)
    }

    fun rows(list: RecyclerView): Int = list.adapter?.itemCount ?: 0
}
