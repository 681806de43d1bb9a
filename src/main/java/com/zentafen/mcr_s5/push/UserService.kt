package com.zentafen.mcr_s5.push

import cn.jpush.android.service.JCommonService

// 添加 Push SDK 提供的 Service
class UserService : JCommonService()
