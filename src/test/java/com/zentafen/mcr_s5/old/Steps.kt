package com.zentafen.mcr_s5.old

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zentafen.mcr_s5.JobTest
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.custom.NumberPickerView
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/* Steps the old-customer, member, after-sale and car-source tests share. */

/** Waits until [a] shows [text]. */
fun JobTest.shows(a: Activity, text: String) = try { waitUntil { texts(a.window.decorView).contains(text) } }
    catch (e: AssertionError) { throw AssertionError("\"$text\" not shown by ${a.javaClass.simpleName}: " + texts(a.window.decorView).replace("\n", "|")) }

/** Clicks what [a] shows as [text]. */
fun JobTest.tap(a: Activity, text: String) = press(a.window.decorView, text)

/** Turns the wheel of the latest SelectDialog to [name] and confirms it. */
fun JobTest.pick(name: String) {
    val d = ShadowDialog.getLatestDialog()
    d.findViewById<NumberPickerView>(R.id.picker).let { turn(it, it.displayedValues.indexOf(name)) }
    tap(d.findViewById<View>(R.id.icon_btn))
}

/** Hands the result [done] finished with back to [caller], which asked for it. */
fun answer(done: Activity, caller: Activity) {
    var asked = shadowOf(caller).nextStartedActivityForResult   // the oldest first: skip those of the screens before
    while (asked.intent.component?.className != done.javaClass.name) asked = shadowOf(caller).nextStartedActivityForResult
    shadowOf(caller).receiveResult(asked.intent, shadowOf(done).resultCode, shadowOf(done).resultIntent)
}

/** A car source in stock, S1, as the car-source screens list it. */
fun JobTest.seedCar() {
    server.records("a823")["S1"] = linkedMapOf<String, Any>("C_ID" to "S1", "C_CAR_TYPE" to "轩逸1.6L", "C_VIN" to "LVIN0001",
        "C_STATUS_DD_NAME" to "在库", "C_A80000SZD_C_ID" to "F1", "C_A80000SZD_C_NAME" to "一号库")
}

/** 车源管理 from the app centre, then the row of S1: its details screen. */
fun JobTest.openCar(): Pair<Activity, Activity> {
    seedCar()
    val list = openApp(startApp(), "车源管理")
    shows(list, "轩逸1.6L")
    tap(list, "轩逸1.6L")
    return list to follow()
}

/** 售后管理 from the app centre, then the row of ticket T1 (of [fields]): its details screen. */
fun JobTest.openTicket(vararg fields: Pair<String, Any>): Activity {
    server.records("a815")["T1"] = linkedMapOf<String, Any>("C_ID" to "T1", "C_KH_NAME" to "李四", *fields)
    val list = openApp(startApp(), "售后管理")
    shows(list, "李四")
    tap(list, "李四")
    return follow()
}

/** The view [id] in the row of [a] that shows [text] (a row's arrow, a row's button). */
fun rowView(a: Activity, text: String, id: Int): View {
    fun find(v: View): View? = when {
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
        else -> null
    }
    var v = find(a.window.decorView) ?: throw AssertionError("no \"$text\" shown")
    while (v.findViewById<View>(id) == null) v = v.parent as View
    return v.findViewById(id)
}

/** 品牌车型: the brand list, a brand, its model; the answer handed back to [caller]. */
fun JobTest.pickModel(caller: Activity, brand: String, model: String) {
    server.records("a706")["B1"] = linkedMapOf<String, Any>("C_ID" to "B1", "C_NAME" to brand, "C_PY" to "R")
    server.records("a496")["M1"] = linkedMapOf<String, Any>("C_ID" to "M1", "C_NAME" to model, "C_TYPE_DD_ID" to "B1")
    val brands = follow()
    shows(brands, brand)
    tap(brands, brand)
    val models = follow()
    shows(models, model)
    tap(models, model)
    answer(models, brands)
    answer(brands, caller)
}

/** Home tile 老客户回访 -> the visit group 提车回访 (of [action]) -> the visit of 张三 (old customer M1): the screen it opens. */
fun JobTest.openVisit(action: String): Activity {
    server.records("portal")["P3"] = linkedMapOf<String, Any>("code" to "A47500_C_SYTXXSSZ_0003", "name" to "老客户回访", "count" to 1)
    server.records("a817")["G1"] = linkedMapOf<String, Any>("C_ID" to "G1", "C_VOUCHERID" to "V1", "C_NAME" to "提车回访",
        "C_ACTION_DD_ID" to action, "C_A80700_C_ID" to "Q1", "D_CREATE_TIME" to "${java.time.LocalDate.now()} 09:00:00")
    server.records("a818")["D1"] = linkedMapOf<String, Any>("C_ID" to "D1", "C_VOUCHERID" to "V1", "C_NAME" to "张三", "C_A47700_C_ID" to "M1", "D_CREATE_TIME" to "${java.time.LocalDate.now()} 09:00:00")
    val main = startApp()
    shows(main, "老客户回访")
    tap(main, "老客户回访")
    val groups = follow()
    shows(groups, "提车回访")
    shows(groups, "条数:1")   // the task's one visit
    tap(rowView(groups, "提车回访", R.id.iv_adapter_item_screening_next))
    val visits = follow()
    shows(visits, "张三")
    shows(visits, "业绩归属:")   // each value of the row named
    var list = rowView(visits, "张三", R.id.iv_adapter_item_screening_next)   // paging down: the next page (none) comes, 张三 stays
    while (list !is RecyclerView) list = list.parent as View
    val rows = list as RecyclerView
    waitUntil { rows.scrollToPosition(rows.adapter!!.itemCount - 1); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); texts(rows).contains("No more data") }
    tap(rowView(visits, "张三", R.id.iv_adapter_item_screening_next))
    return follow()
}

