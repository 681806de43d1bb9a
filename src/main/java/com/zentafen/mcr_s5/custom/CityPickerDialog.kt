package com.zentafen.mcr_s5.custom

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.zentafen.mcr_s5.bean.CityBean
import com.zentafen.mcr_s5.bean.ProvinceBean
import com.zentafen.mcr_s5.db.BaseDao

/**
 * Province and city wheels over the tables stored at login; confirm writes "province-city" into
 * the target view. Views are built in code.
 */
class CityPickerDialog(private val activity: Activity, private val target: TextView) : Dialog(activity) {

    private var provinces: List<ProvinceBean> = ArrayList()
    private var cities: List<CityBean> = ArrayList()
    private var provincePicker: NumberPickerView? = null
    private var cityPicker: NumberPickerView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        provinces = BaseDao(activity, ProvinceBean::class.java)
            .queryData("select * from tb_province", ProvinceBean::class.java) ?: ArrayList()
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        val buttons = LinearLayout(context)
        val cancel = Button(context)
        cancel.text = "取消"
        cancel.setOnClickListener { dismiss() }
        val confirm = Button(context)
        confirm.text = "确定"
        confirm.setOnClickListener { onConfirm() }
        buttons.addView(cancel, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        buttons.addView(confirm, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        root.addView(buttons)
        val wheels = LinearLayout(context)
        provincePicker = NumberPickerView(context)
        cityPicker = NumberPickerView(context)
        wheels.addView(provincePicker, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        wheels.addView(cityPicker, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        root.addView(wheels)
        setContentView(root)
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

        provincePicker!!.refreshDisplayedValues(provinces.map { it.label ?: "" }.toTypedArray(), 0, false)
        loadCities(0)
        provincePicker!!.setOnValueChangedListener { _, _, newVal -> loadCities(newVal) }
    }

    private fun loadCities(provinceIndex: Int) {
        val rows: List<Any?>? = if (provinces.isEmpty()) null else
            BaseDao(activity, CityBean::class.java).query("provinceId", provinces[provinceIndex].value)
        cities = rows?.filterIsInstance<CityBean>() ?: ArrayList()
        cityPicker?.refreshDisplayedValues(cities.map { it.label ?: "" }.toTypedArray(), 0, false)
    }

    private fun onConfirm() {
        if (provinces.isNotEmpty()) {
            val province = provinces[provincePicker!!.value].label ?: ""
            target.text = if (cities.isEmpty()) province else province + "-" + (cities[cityPicker!!.value].label ?: "")
        }
        dismiss()
    }
}
