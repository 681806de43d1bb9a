/*
 * Lets the user tick roles in a list fetched from the role-list endpoint and returns the ticked
 * ones to the caller. initListener builds the adapter first and then loads the roles while a
 * progress helper is shown. Tapping a role name flips its flag and rebinds that row. The title
 * bar's back area acts as confirm, packing ticked names and ids into the result intent with code
 * 178 before finishing.
 */
package com.zentafen.mcr_s5.activity.setting.account

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.binding.RoleListBinding
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.bean.RoleListBean
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.JsonUtils
import org.json.JSONObject

class SettingAccountRoleActivity : BaseActivity<RoleListBinding>() {

    /**
     * Shared by adapter and click handlers; each role's flag holds its ticked state.
     */
    private val roles: ArrayList<RoleListBean> = ArrayList()
    private var adapter: RoleAdapter? = null

    // 从远程服务器获取角色列表数据并更新 UI
    private fun initAuthApi() {
        // Dismissed in the response handler whether or not the request succeeds.
        helper?.show(context)
        ApiRequestManager.getInstance().getRequest(
            authApiService,
            "http://203.0.113.10:70/prod-api/api/system/user/role_list",
            ResponseObserver(context!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(jsonObject: JSONObject, isSuccess: Boolean) {
                    helper?.dismiss()
                    if (isSuccess) {
                        // Success replaces the whole list; on failure the previous roles remain.
                        roles.clear()
                        val rows = JsonUtils.fromJsonList(jsonObject.getString("data"),RoleListBean::class.java)
                        roles.addAll(rows)
                        adapter?.setList(roles)
                    }
                }
            })
        )
    }

    // 初始化角色列表和适配器
    private fun initApi() {
        adapter = RoleAdapter(R.layout.role_list_item,roles)
        binding?.roleRecyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.roleRecyclerView?.adapter = adapter
        adapter?.addChildClickViewIds(R.id.role_text)
        adapter?.setOnItemChildClickListener { adapter, view, position ->
            onRoleChildClick(adapter, view, position)
        }

    }

    override fun initView() {
        binding?.titleBinding?.title?.text = "选择角色"
        binding?.titleBinding?.rightButton?.text = "确定"
    }

    override fun initData() {
        // The confirm handler sits on linReback, so that area returns the selection instead of
        // just closing.
        binding?.titleBinding?.linReback?.setOnClickListener { view -> onConfirmClick(view) }
    }

    override fun initListener() {
        initApi()
        initAuthApi()
    }

    override fun createBinding(): RoleListBinding {
        return RoleListBinding.inflate(layoutInflater)
    }

    // 处理确定按钮点击事件，返回选择的角色数据
    private fun onConfirmClick(view: View?) {
        // names stays null when nothing is ticked; otherwise each name gets a trailing comma, e.g.
        // ticking A and B gives "A,B," with ids in the same order and a missing roleId sent as an
        // empty string.
        var names: String? = null
        val ids = ArrayList<String>()

        for (i in roles.indices) {
            if (roles[i].flag) {
                names = (names ?: "") + roles[i].roleName + ","
                ids.add(roles[i].roleId ?: "")
            }
        }

        val intent = Intent()
        intent.putExtra("roleName", names)
        intent.putStringArrayListExtra("roleId", ids)
        setResult(178, intent)
        finish()
    }

    // 处理角色项选择状态变化，并更新适配器显示状态
    private fun onRoleChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.role_text) {
            // Flips the flag in the shared list and rebinds just that row so its icon updates.
            roles[position].flag = !roles[position].flag
            adapter.notifyItemChanged(position)
        }
    }

    // 角色适配器类，管理角色列表显示
    private class RoleAdapter(layoutResId: Int, data: MutableList<RoleListBean>) : BaseQuickAdapter<RoleListBean, BaseViewHolder>(layoutResId, data) {
        override fun convert(holder: BaseViewHolder, item: RoleListBean) {
            // The icon depends only on flag, so rebinding after a toggle is enough to show the new
            // state.
            if (item.flag) {
                holder.setImageResource(R.id.role_checkbox, R.drawable.icon_open)
            } else {
                holder.setImageResource(R.id.role_checkbox, R.drawable.icon_close)
            }
            holder.setText(R.id.role_text, item.roleName)
        }
    }
}
