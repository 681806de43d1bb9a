package com.zentafen.mcr_s5.setting

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zentafen.mcr_s5.JobTest

/** JobTest with what the settings screens' tests share: seeding the stand-in's records and reaching list rows. */
abstract class SettingJob : JobTest() {

    /** Stores a record of a module as the server holds it. */
    fun seed(module: String, id: String, vararg fields: Pair<String, Any?>) {
        @Suppress("UNCHECKED_CAST")
        (server.records(module) as MutableMap<String, Any?>)[id] = linkedMapOf<String, Any?>("C_ID" to id, *fields)
    }

    fun field(module: String, id: String, name: String): Any? = server.records(module)[id]?.get(name)

    inline fun <reified A : Activity> launch(intent: Intent? = null): A = launch(A::class.java, intent)

    /** The view with the id in the list's row at the position, once the row is laid out. */
    fun row(list: RecyclerView, position: Int, id: Int): View {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 480, 4000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(id)
    }

    fun rows(list: RecyclerView): Int = list.adapter?.itemCount ?: 0
}
