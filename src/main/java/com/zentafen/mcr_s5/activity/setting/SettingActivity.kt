/*
 * Shows the settings menu as a list and handles logout. initListener first builds the RecyclerView
 * adapter over gridItems, then fills gridItems with the menu entries; the call-recording entry is
 * added only when the stored setThPush flag is true. Tapping an entry opens the call-recording
 * screen for that one title, and for every other title a generic settings list screen that is
 * passed the title. The logout button asks for confirmation, clears the stored last-update time,
 * opens the login screen and pops the activity stack.
 */
package com.zentafen.mcr_s5.activity.setting

import android.app.Dialog
import android.content.Intent
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.activity.main.LoginActivity
import com.zentafen.mcr_s5.adapter.BaseQuickAdapter2
import com.zentafen.mcr_s5.adapter.BaseViewHolder2
import com.zentafen.mcr_s5.bean.HomeGridEntity
import com.zentafen.mcr_s5.binding.SettingBinding
import com.zentafen.mcr_s5.custom.ButtonDialog

/**
 * 设置
 */
class SettingActivity : BaseActivity<SettingBinding>() {
    /**
     * Menu rows, filled only by initAuthApi, which appends without clearing.
     */
    private val gridItems: ArrayList<HomeGridEntity> = ArrayList<HomeGridEntity>()
    private var adapter: BaseQuickAdapter2<HomeGridEntity>? = null

    private fun initApi() {
        findViewById<RecyclerView>(R.id.rv_setting).setLayoutManager(LinearLayoutManager(getContext2()))
        adapter = object : BaseQuickAdapter2<HomeGridEntity>(
            getContext2(), gridItems, R.layout.setting_item
        ) {
            override fun convert(
                holder: BaseViewHolder2,
                groupEntity: HomeGridEntity,
                position: Int
            ) {
                holder.setText2(R.id.tv_setting_name, groupEntity.TitleName)
                val tv_event_item_content2 = holder.getView(R.id.tv_setting_name) as TextView
                // The left drawable is the entry's own icon and the right one is the same arrow
                // for every row; both are drawn at intrinsic size.
                tv_event_item_content2.setCompoundDrawablesWithIntrinsicBounds(
                    resources.getDrawable(groupEntity.gridResourseUrl, null), null,
                    resources.getDrawable(R.drawable.mine_jump, null), null
                )
                // The whole item layout takes the click, and the target screen is chosen by exact
                // title text, so renaming the call-recording entry in initAuthApi would send it to
                // the generic list instead.
                holder.setOnClickListener3(
                    R.id.ly_setting_item
                ) {
                    //跳到通话录音
                    if (groupEntity.TitleName.equals("通话录音设置")) {
                        startActivity(
                            Intent(
                                mContext, SettingCallActivity::class.java
                            )
                        )
                    } else {
                        //跳到对应的设置列表
                        val intent = Intent(
                            mContext, SettingListActivity::class.java
                        )
                        // The target screen receives the displayed title under the "title" extra.
                        intent.putExtra("title", groupEntity.TitleName)
                        startActivity(intent)
                    }
                }
            }
        }
        findViewById<RecyclerView>(R.id.rv_setting).setAdapter(adapter)
    }

    override fun initView() {
        findViewById<TextView>(R.id.headtoolbar_title).setText("设置")
    }

    override fun initData() {
        //设置点击事件
        findViewById<Button>(R.id.btn_setting_quit_login).setOnClickListener({ v ->
            val buttonDialog = ButtonDialog(
                getContext2()!!,
                "是否退出登录?",
                object : ButtonDialog.OnResultListener {
                    override fun onResult(dialog: Dialog, result: Boolean) {
                        // Only a confirmed answer logs out.
                        if (result) {
                            //退出登录后需要重置最后更新日期
                            getPreferencesUtils()?.putString("D_LASTUPDATE_TIME", "")
                            val intent = Intent(
                                getContext2()!!,
                                LoginActivity::class.java
                            )
                            startActivity(intent)
                            activityManager?.popAllActivity()
                        }
                        // Runs for both answers, so cancelling just closes the dialog.
                        dialog.dismiss()
                    }

                })
            buttonDialog.setTitleText("提示")
            buttonDialog.show()
        })
    }

    /**
     * initApi attaches the adapter before initAuthApi adds the entries to the list it was given.
     */
    override fun initListener() {
        initApi()
        initAuthApi()
    }

    override fun createBinding(): SettingBinding {
        return SettingBinding.inflate(
            layoutInflater
        )
    }

    private fun initAuthApi() {
        //展示的设置项
        gridItems.add(
            HomeGridEntity(
                "个人设置", R.drawable.mine_person
            )
        )
        //管理员设置
        gridItems.add(
            HomeGridEntity(
                "管理员设置", R.drawable.mine_admin
            )
        )
        //通话录音权限设置
        if (getPreferencesUtils()?.getBoolean("setThPush") == true) {
            gridItems.add(
                HomeGridEntity(
                    "通话录音设置", R.drawable.mine_phone
                )
            )
        }
    }
}
