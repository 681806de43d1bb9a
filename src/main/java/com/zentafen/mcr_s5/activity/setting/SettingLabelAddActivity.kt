/*
 * Collects a name and a color for a new label type, posts them, and on success closes with the
 * result code SettingLabelActivity waits for. The color choices are RadioButtons, each the first
 * child of a LinearLayout inside labelGroup, and each carries its color string in its tag.
 * selectedRadio tracks the current choice and starts as labelRadio1, so initListener must run
 * before any click reaches onColorSelected. The chosen button shows a 2px black border; the others
 * have no border.
 */
package com.zentafen.mcr_s5.activity.setting

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import com.google.gson.Gson
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.binding.LabelEditBinding
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject
import java.util.HashMap

class SettingLabelAddActivity : BaseActivity<LabelEditBinding>() {
    /**
     * Set in initListener and then never null; onColorSelected dereferences it with !!.
     */
    private var selectedRadio: RadioButton? = null

    override fun initListener() {
        selectedRadio = binding?.labelRadio1
        setStrokeBackground(
            selectedRadio!!,
            2,
            Color.parseColor(selectedRadio?.tag.toString())
        )
    }

    override fun initData() {
        // Every child of labelGroup is cast to LinearLayout, so a child of any other type would
        // throw here.
        for (i in 0 until (binding?.labelGroup?.childCount ?: 0)) {
            val view = binding?.labelGroup?.getChildAt(i)
            val radioButton = (view as LinearLayout).getChildAt(0)
            radioButton.setOnClickListener(this::onColorSelected)
        }
        binding?.submitButton?.setOnClickListener(this::onSaveClick)
    }

    override fun initView() {
        binding?.titleBar?.title?.text = "新增标签类型"
    }

    private fun onColorSelected(view: View) {
        //选颜色
        if (selectedRadio !== view) {
            // Clicking the current choice does nothing; otherwise the old button loses its black
            // border before the new one gets it.
            setStrokeBackground(
                selectedRadio!!,
                0,
                Color.parseColor(selectedRadio?.tag.toString())
            )
            setStrokeBackground(
                view,
                2,
                Color.parseColor(view.tag.toString())
            )
            // The cast holds because this listener is only set on the RadioButtons wired in
            // initData.
            selectedRadio = view as RadioButton
        }
    }

    private fun onSaveClick(view: View) {
        // Only emptiness is checked, so a name of spaces is accepted.
        if (!TextUtils.isEmpty(binding?.nameEdit?.text.toString())) {
            val name = binding?.nameEdit?.text.toString()
            // The tag's color string is sent unchanged as C_COLOR_DD_ID, the field
            // SettingLabelActivity later passes to Color.parseColor.
            val selectedColor = selectedRadio?.tag.toString()
            submitLabelType(name, selectedColor)
        } else {
            toastUtils!!.show(context!!, "请输入类型名称")
        }
    }

    override fun createBinding(): LabelEditBinding {
        return LabelEditBinding.inflate(layoutInflater)
    }

    private fun submitLabelType(name: String, color: String) {
        helper?.show(context)
        val map: MutableMap<String, String?> = HashMap()
        map["C_NAME"] = name
        map["C_COLOR_DD_ID"] = color
        val requestBody = RequestBody.create(
            MediaType.parse("application/json"),
            Gson().toJson(map)
        )
        ApiRequestManager.getInstance()
            .postRequest(
                authApiService,
                "http://203.0.113.10:70/prod-api/api/crm/a466/add",
                requestBody,
                ResponseObserver(
                    context!!,
                    object : ResponseObserver.ResponseListener {
                        override fun onResponse(jsonObject: JSONObject, isSuccess: Boolean) {
                            // Dismissed on every response; on failure the screen stays open so the
                            // user can submit again.
                            helper?.dismiss()
                            if (isSuccess) finishWithResultCode(0x35)
                        }
                    }
                )
            )
    }

    private fun setStrokeBackground(view: View, strokeWidth: Int, strokeColor: Int) {
        val gradientDrawable = GradientDrawable()
        gradientDrawable.setColor(strokeColor) // 设置纯色
        //线的宽度，线的颜色
        if (strokeWidth != 0) {
            gradientDrawable.setStroke(strokeWidth, Color.BLACK)
        } else {
            gradientDrawable.setStroke(0, strokeColor)
        }
        gradientDrawable.gradientType = GradientDrawable.RECTANGLE
        view.background = gradientDrawable
    }
}
