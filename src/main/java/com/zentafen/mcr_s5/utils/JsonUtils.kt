package com.zentafen.mcr_s5.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Gson 解析工具：把接口返回的 JSON 文本转成 bean 或 bean 列表
 */
class JsonUtils {

    companion object {
        private val gson = Gson()

        /**
         * JSON 数组文本转列表；空文本或 "null" 得到空列表
         */
        @JvmStatic
        fun <T> fromJsonList(json: String?, clazz: Class<T>): ArrayList<T> {
            if (json.isNullOrBlank() || json == "null") {
                return ArrayList()
            }
            val type = TypeToken.getParameterized(ArrayList::class.java, clazz).type
            return gson.fromJson<ArrayList<T>>(json, type) ?: ArrayList()
        }

        /**
         * JSON 对象文本转 bean
         */
        @JvmStatic
        fun <T> fromJsonObject(json: String?, clazz: Class<out T>): T {
            return gson.fromJson(json, clazz)
        }
    }
}
