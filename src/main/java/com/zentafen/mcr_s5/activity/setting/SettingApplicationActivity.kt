/*
 * Shows a sectioned list of entries, each with an on/off switch, grouped under floating section
 * titles. initAuthApi loads the sections and flattens every section's defaultList into pushItems,
 * the list behind the RecyclerView adapter. While doing so it records where each section starts,
 * in positions and titles. Tapping a switch on an item whose ISBUY is set posts that item's whole
 * section to the edit endpoint. On success, SwitchResponseCallback adds the item's CODE to, or
 * removes it from, a stored list chosen by the section's C_VOUCHERID. initApi must run before the
 * load so the adapter and decoration exist when the callback refreshes them.
 */
package com.zentafen.mcr_s5.activity.setting

import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.binding.SettingApplicationBinding
import com.zentafen.mcr_s5.bean.PushEntity
import com.zentafen.mcr_s5.bean.PushItemEntity
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.ChangeActivity
import com.zentafen.mcr_s5.utils.FloatingItemDecoration
import com.zentafen.mcr_s5.utils.JsonUtils
import okhttp3.RequestBody
import okhttp3.MediaType
import org.json.JSONObject

class SettingApplicationActivity : BaseActivity<SettingApplicationBinding>() {

    /**
     * Draws the section titles; it receives the titles map once loading finishes.
     */
    private var itemDecoration: FloatingItemDecoration? = null
    // Section titles keyed by the index of the section's first item in pushItems
    private val titles = HashMap<Int, String>()
    private var adapter: BaseQuickAdapter<PushItemEntity, BaseViewHolder>? = null
    /**
     * The adapter is built on this same list object, so it is filled in place and the adapter is
     * notified rather than replaced.
     */
    private val pushItems: MutableList<PushItemEntity> = mutableListOf()
    /**
     * Replaced as a whole by each load; index i matches positions[i].
     */
    private var pushEntities = arrayListOf<PushEntity>()
    // Index of the first item of each section in pushItems, parallel to pushEntities
    private val positions = arrayListOf<Int>()

    override fun initView() {
        findViewById<TextView>(R.id.headtoolbar_title).text =
            getString(R.string.setting_application)
    }

    override fun initData() {
    }

    override fun initListener() {
        // initApi first builds the adapter and decoration, because the response handler in
        // initAuthApi calls setKeys and notifyDataSetChanged through nullable references that
        // would otherwise still be null.
        initApi()
        initAuthApi()
    }

    private fun initAuthApi() {
        ApiRequestManager.getInstance().getRequest(
            getAuthApiService(),
            "http://203.0.113.10:70/prod-api/api/system/a475/menuList",
            ResponseObserver(getContext2()!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(
                    jsonObject: JSONObject,
                    success: Boolean
                ) {
                    if (success) {
                        val jsonObject = jsonObject.getJSONObject("data")
                        pushEntities = JsonUtils.fromJsonList(jsonObject.getString("content"), PushEntity::class.java)
                        // Each section start is the current flattened size. For example, sections
                        // with 3 and 2 items give positions [0, 3], titles {0, 3} and five
                        // pushItems.
                        pushEntities.forEachIndexed {index:Int, entity: PushEntity ->
                            positions.add(pushItems.size)
                            titles[pushItems.size] = entity.C_NAME ?: "";
                            // A section with a null defaultList adds no items, so the next section
                            // gets the same start index and overwrites its title key.
                            entity.defaultList?.let {  pushItems.addAll(it) }
                        }
                        // Keys are handed over only after the whole list is built, so the
                        // decoration and the adapter see the same indices.
                        itemDecoration?.setKeys(titles)
                        adapter?.notifyDataSetChanged()

                    }
                }
            })
        )
    }

    private fun initApi() {
        adapter =
            object : BaseQuickAdapter<PushItemEntity, BaseViewHolder>(
                R.layout.item_setting_application, pushItems
            ), LoadMoreModule {
                override fun convert(
                    helper: BaseViewHolder, item: PushItemEntity
                ) {
                    helper.setImageResource(
                        R.id.iv_app_icon,
                        ChangeActivity.getAppImage(item.CODE)
                    )
                    helper.setText(R.id.tv_app_text, item.NAME)
                    val cbAppSwitch =
                        helper.getView<CheckBox>(R.id.cb_app_switch)
                    // View holders are recycled, so the switch state is always reset from the item
                    // on every bind.
                    cbAppSwitch.isChecked = item.ISCHECK
                    val activity: SettingApplicationActivity =
                        this@SettingApplicationActivity
                    // A click listener is used rather than a checked-change listener, so setting
                    // isChecked during binding never triggers a post.
                    cbAppSwitch.setOnClickListener {
                            onSwitchClick(item, cbAppSwitch, helper, activity, it)
                        }
                }

                private fun onSwitchClick(
                    item: PushItemEntity,
                    cbAppSwitch: CheckBox,
                    helper: BaseViewHolder,
                    activity: SettingApplicationActivity,
                    it: View
                ) {
                    if (item.ISBUY) {
                        // The item is also an element of its section's defaultList (addAll copies
                        // references), so the posted section already carries this new ISCHECK
                        // value.
                        item.ISCHECK = cbAppSwitch.isChecked
                        val layoutPosition = helper.layoutPosition
                        // Find the section the clicked item belongs to
                        for (i in positions.indices.reversed()) {
                            val position = positions[i]
                            if (layoutPosition >= position) {
                                val pushEntity = pushEntities[i]
                                activity.postPushItem(
                                    pushEntity,
                                    item, cbAppSwitch.isChecked
                                )
                                break
                            }
                        }

                    } else {
                        toastUtils?.show(getContext2()!!, "暂无权限开启此应用")
                        // The click has already toggled the box, so it is forced back off; ISCHECK
                        // is left unchanged.
                        cbAppSwitch.isChecked = false
                    }
                }
            }
        itemDecoration = FloatingItemDecoration(
            getContext2(),
            Color.GRAY, 0f, 0f
        )
        // Converts a title height of 25 dp to whole pixels for the current screen density.
        itemDecoration?.setmTitleHeight(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 25f,
                resources.displayMetrics
            ).toInt()
        )
        findViewById<RecyclerView>(R.id.rvSettingApplication).addItemDecoration(itemDecoration!!)
        findViewById<RecyclerView>(R.id.rvSettingApplication).layoutManager =
            LinearLayoutManager(getContext2())
        findViewById<RecyclerView>(R.id.rvSettingApplication).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.rvSettingApplication).adapter = adapter
    }

    override fun createBinding(): SettingApplicationBinding {
        return SettingApplicationBinding.inflate(layoutInflater)
    }

    /**
     * Sends the section id, its status and its full defaultList, not just the clicked item.
     */
    private fun postPushItem(
        entity: PushEntity,
        item: PushItemEntity,
        isChecked: Boolean
    ) {
        val map = HashMap<String, Any?>()
        map["C_ID"] = entity.C_ID
        map["C_STATUS_DD_ID"] = entity.C_STATUS_DD_ID
        map["defaultList"] = entity.defaultList
        val requestBody = RequestBody.create(MediaType.parse("application/json"), Gson().toJson(map))

        ApiRequestManager.getInstance().postRequest(
            getAuthApiService(),
            "http://203.0.113.10:70/prod-api/api/system/a475/edit",
            requestBody,
            ResponseObserver(getContext2()!!, SwitchResponseCallback(
                entity,
                this,
                item,
                isChecked
            ))
        )
    }

    /**
     * Reads the stored list under key, then adds code when checked or removes one occurrence when
     * unchecked. It writes the whole list back under the same key.
     */
    private fun updateSharedList(key: String, code: String, isChecked: Boolean) {
        val list = getPreferencesUtils()!!.getList(key)
        if (isChecked) {
            list.add(code)
        } else {
            list.remove(code)
        }
        getPreferencesUtils()?.putString(key, list)
    }

    /**
     * A nested class with no implicit outer reference; it reaches the activity only through the
     * activity parameter.
     */
    private class SwitchResponseCallback(
        private val entity: PushEntity,
        private val activity: SettingApplicationActivity,
        private val item: PushItemEntity,
        private val checked: Boolean
    ) :
        ResponseObserver.ResponseListener {
        override fun onResponse(
            jsonObject: JSONObject,
            success: Boolean
        ) {
            if (success) {
                // C_VOUCHERID picks which stored list to update. Any other value updates no list
                // but still shows the success toast.
                when (entity.C_VOUCHERID) {
                    "A47500_C_YYCD_0000" -> activity.updateSharedList(
                        "app_base",
                        item.CODE?:"", checked
                    )

                    "A47500_C_YYCD_0001" -> activity.updateSharedList(
                        "app_report",
                        item.CODE?:"", checked
                    )
                    "A47500_C_YYCD_0002" -> activity.updateSharedList(
                        "app_mjk",
                        item.CODE?:"", checked
                    )
                    "A47500_C_YYCD_0003" -> activity.updateSharedList(
                        "app_mzg",
                        item.CODE?:"", checked
                    )
                    "A47500_C_YYCD_0004" -> activity.updateSharedList(
                        "app_jp",
                        item.CODE?:"", checked
                    )
                }
                activity.toastUtils?.show(
                    activity.getContext2()!!,
                    "修改成功"
                )
            }
        }
    }
}
