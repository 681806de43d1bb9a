package com.zentafen.mcr_s5.utils

/**
 * LinkMovementMethodExt 发给 Handler 的消息内容：obj 是点到的 span 数组
 */
class MessageSpan {
    var obj: Any? = null
}
