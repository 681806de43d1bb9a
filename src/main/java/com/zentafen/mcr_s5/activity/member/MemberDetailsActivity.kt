package com.zentafen.mcr_s5.activity.member

import com.zentafen.mcr_s5.activity.old.OldDetailsActivity

// 桩脚详情：按 C_A47700_C_ID 读取 a477/info 显示，右上编辑进入 MemberAddActivity
class MemberDetailsActivity : OldDetailsActivity() {
    override val titleText = "桩脚详情"
    override val editScreen: Class<*> = MemberAddActivity::class.java
}
