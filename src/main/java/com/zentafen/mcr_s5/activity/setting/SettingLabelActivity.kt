/*
 * Shows label types as a list, each row holding its labels as bordered chips in a FlowLayout
 * followed by a "+" chip, and lets the user add or delete labels and delete whole types. Every
 * change is sent as a JSON POST through ApiRequestManager, and each successful response calls
 * initAuthApi again, so the list is always rebuilt from a fresh fetch rather than edited in place.
 * labelList is the shared state: initAuthApi replaces it, the adapter renders it, and the click
 * handlers read from it by position. New types are created in SettingLabelAddActivity, launched
 * through resultLauncher, and its result code triggers the same refetch.
 */
package com.zentafen.mcr_s5.activity.setting

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.binding.SettingLabelBinding
import com.zentafen.mcr_s5.bean.CustomerLabelListBean
import com.zentafen.mcr_s5.custom.ButtonDialog
import com.zentafen.mcr_s5.custom.EditDialog
import com.zentafen.mcr_s5.custom.FlowLayout
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.JsonUtils
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject
import java.util.HashMap

class SettingLabelActivity : BaseActivity<SettingLabelBinding>() {
    /**
     * Replaced as a whole by every fetch in initAuthApi; the delete-type dialog indexes into it by
     * adapter position, so it has to stay the same list the adapter was last given.
     */
    private var labelList: MutableList<CustomerLabelListBean> = ArrayList()
    private var labelAdapter: LabelAdapter? = null
    /**
     * Assigned in initListener; onAddClick reads it, so a click arriving before that would throw
     * on the lateinit access.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    private val activityResultCallback = ActivityResultCallback<ActivityResult> { result ->
        this@SettingLabelActivity.handleResult(
            result
        )
    }

    override fun initListener() {
        // The Activity Result API requires registration before the activity is started, which is
        // why this sits in initialization and not in the click handler.
        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            activityResultCallback
        )
        // initApi runs first so the adapter exists when the fetch response arrives; while
        // labelAdapter is null the safe call in the response would just skip setList and the first
        // result would not be shown.
        this@SettingLabelActivity.initApi()
        this@SettingLabelActivity.initAuthApi()
    }

    override fun initData() {
        binding?.btnSubmit?.setOnClickListener(this@SettingLabelActivity::onAddClick)
    }

    override fun initView() {
        binding?.titleBar?.title?.text = "潜客标签设置"
    }

    override fun createBinding(): SettingLabelBinding {
        return SettingLabelBinding.inflate(layoutInflater)
    }

    private fun initApi() {
        binding?.labelList?.layoutManager = LinearLayoutManager(context)
        labelAdapter = LabelAdapter(R.layout.item_setting_label_list, labelList)
        binding?.labelList?.adapter = labelAdapter
        // Displayed by the adapter while its data is empty, e.g. before the first fetch returns or
        // when the server sends no types; inflating against the RecyclerView's parent gives it
        // layout params without attaching it.
        labelAdapter?.setEmptyView(
            layoutInflater.inflate(R.layout.item_blank_data, binding?.labelList?.parent as ViewGroup, false)
        )
        // Only type_delete reports through the item-child listener; label deletes and the "+" chip
        // get plain click listeners in fillLabelLayout.
        labelAdapter?.addChildClickViewIds(R.id.type_delete)
        labelAdapter?.setOnItemChildClickListener(this::onItemChildClick)
    }

    private fun initAuthApi() {
        // The loading helper is dismissed inside the listener on every response, success or not.
        helper?.show(context)
        ApiRequestManager.getInstance()
            .getRequest(
                authApiService,
                "http://203.0.113.10:70/prod-api/api/crm/a467/list",
                ResponseObserver(context!!, object : ResponseObserver.ResponseListener {
                    override fun onResponse(jsonObject: JSONObject, isSuccess: Boolean) {
                        helper?.dismiss()
                        if (isSuccess) {
                            // The "data" field is parsed into a new list of types, each carrying
                            // its labels in content, and that list replaces labelList before the
                            // adapter is refreshed.
                            val data = jsonObject.getString("data")
                            labelList = JsonUtils.fromJsonList(data, CustomerLabelListBean::class.java)
                            labelAdapter?.setList(labelList)
                        }
                    }
                })
            )
    }

    /**
     * Only the add-type screen's success code causes a refetch; returning with any other code,
     * such as backing out, leaves the list as it is.
     */
    private fun handleResult(result: ActivityResult) {
        // SettingLabelAddActivity finishes with this code after a label type was added
        if (result.resultCode == 0x35) {
            this@SettingLabelActivity.initAuthApi()
        }
    }

    private fun onAddClick(view: View) {
        val intent = Intent(context, SettingLabelAddActivity::class.java)
        // The outcome returns through activityResultCallback into handleResult.
        resultLauncher.launch(intent)
    }

    /**
     * position is the adapter row and is used directly as an index into labelList, the list last
     * handed to the adapter.
     */
    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.type_delete) {
            ButtonDialog(
                context!!,
                "是否删除标签类型" + labelList[position].type_name,
                object : ButtonDialog.OnDialogClickListener {
                    override fun onClick(dialog: Dialog, isAction: Boolean) {
                        if (isAction) {
                            // A null type_id is sent as an empty string instead of skipping the
                            // request.
                            this@SettingLabelActivity.removeLabelTypeRequest(labelList[position].type_id ?: "")
                        }
                        // The dialog closes whether the user confirmed or cancelled.
                        dialog.dismiss()
                    }
                }
            ).show()
        }
    }

    /**
     * Here position is the label's index inside item.content, captured by the chip's listener in
     * fillLabelLayout, not an adapter row.
     */
    private fun onDeleteLabelClick(item: CustomerLabelListBean, position: Int, view: View?) {
        ButtonDialog(
            context!!,
            "是否删除" + item.content[position].C_NAME + "标签",
            object : ButtonDialog.OnDialogClickListener {
                override fun onClick(dialog: Dialog, isAction: Boolean) {
                    if (isAction) {
                        this@SettingLabelActivity.removeLabelRequest(item.content[position].C_ID ?: "")
                    }
                    dialog.dismiss()
                }
            }
        ).show()
    }

    /**
     * Opened from a type's "+" chip; whatever name is entered is added as a new label under that
     * type's type_id.
     */
    private fun onEditTypeClick(item: CustomerLabelListBean, view: View?) {
        val editDialog = EditDialog(
            context!!,
            object : EditDialog.OnEditListener {
                override fun onClick(dialog: AlertDialog, isAction: Boolean, content: String) {
                    if (isAction) {
                        // An empty name only shows a toast and keeps the dialog open for another
                        // try; a non-empty name sends the request and closes it.
                        if (TextUtils.isEmpty(content)) {
                            toastUtils?.show(context!!, "标签名为空")
                        } else {
                            this@SettingLabelActivity.addLabelRequest(content, item.type_id ?: "")
                            dialog.dismiss()
                        }
                    }
                }
            }
        )
        editDialog.setTitle("标签信息")
        editDialog.setSureText("提交")
        editDialog.show()
    }

    private fun addLabelRequest(name: String, typeId: String) {
        // The body is a JSON object with C_NAME and C_A46600_C_ID, which ties the new label to its
        // type, e.g. a name "VIP" under type "12".
        val map: MutableMap<String, String?> = HashMap()
        map["C_NAME"] = name
        map["C_A46600_C_ID"] = typeId
        val requestBody = RequestBody.create(
            MediaType.parse("application/json"),
            Gson().toJson(map)
        )
        ApiRequestManager.getInstance()
            .postRequest(
                authApiService,
                "http://203.0.113.10:70/prod-api/api/crm/a467/add",
                requestBody,
                ResponseObserver(
                    context!!,
                    object : ResponseObserver.ResponseListener {
                        override fun onResponse(jsonObject: JSONObject, isSuccess: Boolean) {
                            // On success the whole list is refetched so the new chip appears; on
                            // failure nothing changes on screen.
                            if (isSuccess) this@SettingLabelActivity.initAuthApi()
                        }
                    }
                )
            )
    }

    private fun removeLabelRequest(cId: String) {
        val map: MutableMap<String, String?> = HashMap()
        // Identifies one label by its C_ID; removeLabelTypeRequest builds the same body shape but
        // posts it to the type path.
        map["C_ID"] = cId
        val requestBody = RequestBody.create(
            MediaType.parse("application/json"),
            Gson().toJson(map)
        )
        ApiRequestManager.getInstance()
            .postRequest(
                authApiService,
                "http://203.0.113.10:70/prod-api/api/crm/a467/remove",
                requestBody,
                ResponseObserver(
                    context!!,
                    object : ResponseObserver.ResponseListener {
                        override fun onResponse(jsonObject: JSONObject, isSuccess: Boolean) {
                            if (isSuccess) this@SettingLabelActivity.initAuthApi()
                        }
                    }
                )
            )
    }

    private fun removeLabelTypeRequest(cId: String) {
        val map: MutableMap<String, String?> = HashMap()
        // Here the id is a type_id, so the request removes a whole label type rather than a single
        // label.
        map["C_ID"] = cId
        val requestBody = RequestBody.create(
            MediaType.parse("application/json"),
            Gson().toJson(map)
        )
        ApiRequestManager.getInstance()
            .postRequest(
                authApiService,
                "http://203.0.113.10:70/prod-api/api/crm/a466/remove",
                requestBody,
                ResponseObserver(
                    context!!,
                    object : ResponseObserver.ResponseListener {
                        override fun onResponse(jsonObject: JSONObject, isSuccess: Boolean) {
                            if (isSuccess) this@SettingLabelActivity.initAuthApi()
                        }
                    }
                )
            )
    }

    /**
     * Rebuilds a row's chips from scratch on each bind; removeAllViews is needed because
     * RecyclerView reuses holders, and without it chips from the previously bound type would
     * remain. For a type with labels A and B the layout ends as A, B, then "+".
     */
    private fun fillLabelLayout(layout: FlowLayout, bean: CustomerLabelListBean) {
        layout.removeAllViews()
        for (i in bean.content.indices) {
            val item = LayoutInflater.from(context).inflate(
                R.layout.item_label_show, layout,
                false
            )
            // item_label_show must have a RelativeLayout root with a LinearLayout holding the text
            // at child 0 and the delete TextView at child 1; these casts throw if that structure
            // changes.
            val itemLayout = item as RelativeLayout
            val linearLayout = itemLayout.getChildAt(0) as LinearLayout
            val delete = itemLayout.getChildAt(1) as TextView
            val text = linearLayout.getChildAt(0) as TextView
            // C_COLOR_DD_ID must be a color string Color.parseColor accepts, such as #RRGGBB;
            // anything else throws IllegalArgumentException during binding.
            text.setTextColor(Color.parseColor(bean.C_COLOR_DD_ID))
            text.text = bean.content[i].C_NAME
            val gradientDrawable = GradientDrawable()
            gradientDrawable.setColor(Color.WHITE)
            // Label chips get a white fill and a 2px border in the type's color.
            gradientDrawable.setStroke(2, Color.parseColor(bean.C_COLOR_DD_ID))
            gradientDrawable.gradientType = GradientDrawable.RECTANGLE
            text.background = gradientDrawable
            layout.addView(item)
            // The loop index i is captured so the dialog knows which entry of bean.content to
            // delete.
            delete.setOnClickListener { view: View? ->
                onDeleteLabelClick(
                    bean,
                    i, view
                )
            }
        }
        // trailing "+" item that adds a label to this type
        val item = LayoutInflater.from(context).inflate(
            R.layout.item_label_show, layout,
            false
        )
        val itemLayout = item as RelativeLayout
        val linearLayout = itemLayout.getChildAt(0) as LinearLayout
        val delete = itemLayout.getChildAt(1) as TextView
        // INVISIBLE rather than GONE, so the hidden delete button still takes up its space in the
        // "+" chip.
        delete.visibility = View.INVISIBLE
        val text = linearLayout.getChildAt(0) as TextView
        text.text = " + "
        text.setTextColor(Color.WHITE)
        // The inverse of the label chips: a solid fill in the type's color with white text.
        text.setBackgroundColor(Color.parseColor(bean.C_COLOR_DD_ID))
        layout.addView(item)
        text.setOnClickListener { view: View? ->
            onEditTypeClick(
                bean,
                view
            )
        }
    }

    /**
     * An inner class so that convert can call the activity's fillLabelLayout; each row binds one
     * label type, its name and its chips.
     */
    private inner class LabelAdapter(layoutResId: Int, data: MutableList<CustomerLabelListBean>?) :
        BaseQuickAdapter<CustomerLabelListBean, BaseViewHolder>(layoutResId, data),
        LoadMoreModule {
        override fun convert(holder: BaseViewHolder, item: CustomerLabelListBean) {
            holder.setText(R.id.item_type_name, item.type_name)
            val layout = holder.getView<FlowLayout>(R.id.label_layout)
            fillLabelLayout(layout, item)
        }
    }
}
