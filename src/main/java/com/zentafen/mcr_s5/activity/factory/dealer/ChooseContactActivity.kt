/*
 * Shows the contacts of one dealer as a checkable list and returns the checked ones to the caller.
 * initView reads the dealer id from the C_F41500_C_ID extra. initListener then creates the adapter
 * over the shared contacts list and posts the list query, so initView must run first. The query's
 * callback refills that same list in place. Tapping a row's check icon flips its isFlag, and the
 * title-bar back area joins the flagged contacts' ids and names and finishes with result code 205.
 */
package com.zentafen.mcr_s5.activity.factory.dealer

import android.content.Intent
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.binding.ContactListBinding
import com.zentafen.mcr_s5.bean.DealerContactInfoBean
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.JsonUtils
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

/**
 *
 * 工厂端经销商联系人选择列表
 *
 */
class ChooseContactActivity : BaseActivity<ContactListBinding>() {

    private var customerId: String? = null
    /**
     * The shared backing list: the adapter is built over this instance, the query clears and
     * refills it, and each item's isFlag is the selection state read on submit.
     */
    private var contacts: MutableList<DealerContactInfoBean> = mutableListOf()
    private var contactAdapter:ContactAdapter? = null

    /**
     * 【查询】
     */
    private fun initAuthApi() {
        val map: MutableMap<String, String?> = HashMap()
        map["C_F41500_C_ID"] = customerId
        val content: String = Gson().toJson(map)
        val requestBody: RequestBody = RequestBody.create(MediaType.parse("application/json"), content)
        ApiRequestManager.getInstance().postRequest(authApiService,
            "http://203.0.113.10:70/prod-api/api/crm/f410/list", requestBody, ResponseObserver(
                mContext,
                object : ResponseObserver.ResponseListener {
                    override fun onResponse(jsonObject: JSONObject, isSuccess: Boolean) {
                        if (isSuccess) {
                            // Clearing before addAll keeps a repeated response from duplicating
                            // rows; on failure the current list is left as it is.
                            contacts.clear()
                            // getJSONObject and getString throw when the key is absent, so a
                            // successful response must carry data.list as a JSON array.
                            val objects = jsonObject.getJSONObject("data")
                            val jsonList = objects.getString("list")
                            val list: List<DealerContactInfoBean> =
                                JsonUtils.fromJsonList(jsonList, DealerContactInfoBean::class.java)
                            contacts.addAll(list)
                            contactAdapter?.setList(contacts)
                        }
                    }
                })
        )

    }

    /**
     * 初始化联系人列表
     */
    private fun initApi() {
        contactAdapter = ContactAdapter(R.layout.item_dealer_contact_list,contacts)
        binding?.contactList?.layoutManager = LinearLayoutManager(mContext)
        binding?.contactList?.adapter = contactAdapter
        // The check icon's id has to be registered here, or setOnItemChildClickListener never
        // fires for it.
        contactAdapter?.addChildClickViewIds(R.id.iv_item_dealer_contact_check)
        contactAdapter?.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.iv_item_dealer_contact_check) {
                // The flag is flipped on the shared list item, so both the redraw of this row and
                // the later submit read the new state.
                contacts[position].isFlag = !contacts[position].isFlag
                contactAdapter?.notifyItemChanged(position)
            }
        }
    }

    override fun initListener() {
        initApi()
        initAuthApi()
    }

    override fun initData() {
        // 拼接选中联系人的ID和姓名并返回
        binding?.titleBar?.linReback?.setOnClickListener {
            // Builds comma-terminated strings: checked contacts with ids 3 and 7 named A and B
            // give contactIs "3,7," and contactName "A,B,", with the trailing comma kept.
            val length = contacts.size
            var contactName = ""
            var contactIs = ""

            for (i in 0 until length) {
                if (contacts[i].isFlag){
                    contactIs = "$contactIs${contacts[i].C_ID},"
                    contactName = "$contactName${contacts[i].C_NAME},"
                }

            }

            // An empty id string means nothing was checked, or the list is empty, so the screen
            // stays open with a toast instead of returning.
            if (TextUtils.isEmpty(contactIs)){
                toastUtils?.show(  mContext,  "请选择联系人")
                return@setOnClickListener
            }

            val intent = Intent()
            intent.putExtra("contactName",contactName)
            intent.putExtra("contactIs",contactIs)
            // The caller gets result code 205 with the extras contactName and contactIs.
            setResult(205, intent)
            finish()
        }
    }

    override fun initView() {
        customerId = intent.getStringExtra("C_F41500_C_ID")

        binding?.titleBar?.title?.text = "选择联系人"
        binding?.titleBar?.rightButton?.text = "确定"
    }

    override fun createBinding(): ContactListBinding {
        return ContactListBinding.inflate(layoutInflater)
    }

    /**
     * Renders each contact as four labelled lines, showing null fields as empty text. The check
     * icon is set in both branches because view holders are reused and would otherwise keep
     * another row's image.
     */
    private class ContactAdapter (layoutResId: Int, data: MutableList<DealerContactInfoBean>?) :
        BaseQuickAdapter<DealerContactInfoBean, BaseViewHolder>(layoutResId, data) {
        override fun convert(holder: BaseViewHolder, item: DealerContactInfoBean) {
            holder.setText(R.id.tv_item_dealer_contact_info, String.format(
                "姓名: %s\n职务: %s\n电话: %s\n状态: %s",
                item.C_NAME ?: "",
                item.C_ZW ?: "",
                item.C_PHONE ?: "",
                item.C_STATUS_DD_NAME ?: "",
            ))
            if (item.isFlag) {
                holder.setImageResource(R.id.iv_item_dealer_contact_check, R.mipmap.checked)
            } else {
                holder.setImageResource(R.id.iv_item_dealer_contact_check, R.mipmap.uncheck)
            }
        }

    }
}
