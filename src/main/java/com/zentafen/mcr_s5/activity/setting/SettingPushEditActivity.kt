package com.zentafen.mcr_s5.activity.setting

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.bean.PushEntity
import com.zentafen.mcr_s5.bean.PushItemEntity
import com.zentafen.mcr_s5.binding.PushSettingBinding2

/**
 * 推送设置详情：推送方式（消息、公众号）和默认接收人，返回时把修改后的推送交给 SettingPushActivity 保存
 */
class SettingPushEditActivity : BaseActivity<PushSettingBinding2>() {
    private var push: PushEntity? = null    //被编辑的推送
    private val defaultItems = ArrayList<PushItemEntity>()  //默认接收人

    override fun createBinding(): PushSettingBinding2 {
        return PushSettingBinding2.inflate(layoutInflater)
    }

    override fun initView() {
        push = intent.getSerializableExtra("push") as PushEntity?
        binding!!.cbPushEditMessage.text = "消息推送"
        binding!!.cbPushEditPublic.text = "公众号推送"
        binding!!.cbPushEditMessage.isChecked = push?.I_JGTS == 1
        binding!!.cbPushEditPublic.isChecked = push?.I_WECHAT == 1
    }

    override fun initListener() {
        defaultItems.addAll(push?.defaultList ?: emptyList())
        val adapter = object : BaseQuickAdapter<PushItemEntity, BaseViewHolder>(R.layout.item_push, defaultItems) {
            override fun convert(holder: BaseViewHolder, item: PushItemEntity) {
                holder.setText(R.id.item_push_title, item.NAME)
                holder.getView<CheckBox>(R.id.item_push_check).isChecked = item.ISCHECK
            }
        }
        adapter.addChildClickViewIds(R.id.item_push_check)
        adapter.setOnItemChildClickListener { _, view, position ->
            defaultItems[position].ISCHECK = (view as CheckBox).isChecked
        }
        binding!!.rvSettingDefault.layoutManager = LinearLayoutManager(context)
        binding!!.rvSettingDefault.adapter = adapter
    }

    override fun initData() {

    }

    override fun back(view: View?) {
        savePush()
    }

    override fun onBackPressed() {
        savePush()
    }

    //交回修改后的推送，由 SettingPushActivity 提交
    private fun savePush() {
        push?.I_JGTS = if (binding!!.cbPushEditMessage.isChecked) 1 else 0
        push?.I_WECHAT = if (binding!!.cbPushEditPublic.isChecked) 1 else 0
        push?.defaultList = defaultItems
        setResult(61, Intent().putExtra("push", push))
        finish()
    }
}
