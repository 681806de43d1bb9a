package com.zentafen.mcr_s5.utils

import com.zentafen.mcr_s5.bean.HomeGridEntity

/**
 * 标题（和图标资源 id）数组转成宫格弹窗的数据；空标题不生成格子
 */
object GetEntityUtils {

    @JvmStatic
    fun getData(titles: Array<String>): MutableList<HomeGridEntity> {
        return getData(titles, arrayOf())
    }

    /** icons[i] 是第 i 个标题的图标资源 id（数字文本），没有或为空时用首页宫格里该标题的图标 */
    @JvmStatic
    fun getData(titles: Array<String>, icons: Array<String>): MutableList<HomeGridEntity> {
        val list = ArrayList<HomeGridEntity>()
        for (i in titles.indices) {
            if (titles[i].isEmpty()) {
                continue
            }
            list.add(HomeGridEntity(titles[i], icons.getOrNull(i)?.toIntOrNull() ?: LoadingData.getHomeGridEntity(titles[i]).gridResourseUrl))
        }
        return list
    }
}
