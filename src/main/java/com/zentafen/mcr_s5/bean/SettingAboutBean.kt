/*
 * Serializable holder for settings: role ids and names, feature lists, required-field
 * configurations and boolean permission flags. Most scalar fields have private setters, so outside
 * Kotlin code can only read them, while setThPush and groupImage remain publicly writable.
 */
package com.zentafen.mcr_s5.bean

import java.io.Serializable

/**
 * Because it is Serializable, the list contents, including the map elements, must also be
 * serializable for an instance to be written out.
 */
class SettingAboutBean : Serializable {

    /**
     * The private set means Kotlin code outside this class can read this value but cannot assign
     * it.
     */
    var C_AZRY_ROLEID: String? = null//安装交付人员
        private set

    var C_AZRY_ROLENAME: String? = null//安装交付人员姓名
        private set

    var C_DESIGNER_ROLEID: String? = null//设计人员
        private set

    var C_DESIGNER_ROLENAME: String? = null //设计人员姓名
        private set

    var C_WLCCRY_ROLEID: String? = null//物料出仓人员人员岗位id
        private set

    var C_WLCCRY_ROLENAME: String? = null//物料出仓人员人员岗位id姓名
        private set

    var C_BILLINGID: String? = null// 计费人ID
        private set

    var C_BILLINGNAME: String? = null// 计费人姓名
        private set

    /**
     * Every list here is a val typed as read-only List over an empty ArrayList. Through this type
     * a list starts empty and can be neither reassigned nor appended to.
     */
    val app_base: List<String> = ArrayList()//首页基础

    val app_report: List<String> = ArrayList()//统计报表

    val app_mzg: List<String> = ArrayList()//秘制菜

    val app_mjk: List<String> = ArrayList()//魔镜卡

    val app_jp: List<String> = ArrayList()//精品功能

    val app_default: List<String> = ArrayList()//默认显示

    /**
     * The elements are untyped maps, so readers must cast keys and values themselves.
     */
    val btListMapRb: List<Map<*, *>> = ArrayList()//OA是否必填配置

    val btListMapKh: List<Map<*, *>> = ArrayList()//客户信息收集是否必填配置

    val cpsrList: List<String> = ArrayList()//车牌所属权限id列表

    var C_KHPX: String? = null//客户排序方式
        private set

    var IS_JSRSFKFXZ: Boolean = false//是否开启角色分项权限
        private set

    /**
     * Unlike the neighbouring flags, this one has a public setter, so any caller can change it.
     */
    var setThPush: Boolean = false//是否开启第三方推送

    val sybbxsszList: List<String> = ArrayList()//返回销售身份列表

    val requiredCode: List<String> = ArrayList()//必填配置项

    var ruiwei_password: String? = null//密码
        private set

    var ruiwei_phoneNo: String? = null//电话号码
        private set

    var C_LYSZ: String? = null//来源收直 销售个人； 设置部门
        private set

    val s013Config: List<Map<*, *>> = ArrayList()//选配项专用配置（月额度和年额度）

    val IS_TELEPHONEPRIVACY: String = ""//模糊电话号码 0 显示 1 不显示

    //for 计费专用
    var IS_DDQX: Boolean = false
        private set
    var IS_DDJG: Boolean = false
        private set
    var IS_DDJF: Boolean = false
        private set
    var IS_RWPB: Boolean = false
        private set
    var IS_QKJH: Boolean = false
        private set
    var IS_QKZB: Boolean = false
        private set
    var IS_QKZC: Boolean = false
        private set
    var IS_KHXQDZ: Boolean = false
        private set
    val btListDd: List<String> = ArrayList()//订单列表

    val ddxxkfxzseList: List<String> = ArrayList()//订单信息可修改字段列表

    /**
     * This field also has a public setter, unlike most scalar fields in this class.
     */
    var groupImage: String? = null//营业网点
}
