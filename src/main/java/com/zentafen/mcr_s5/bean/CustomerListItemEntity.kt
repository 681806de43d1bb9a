/*
 * Serializable, fully mutable record of one customer list entry, holding only data and no
 * behaviour. Most properties are nullable Strings that start as null, and dates and amounts are
 * kept as text, so nothing here parses or checks them. The two Int counters start at 0, flag
 * starts false, and both lists start empty rather than null. The labels list reuses the nested
 * item type from CustomerLabelListBean.
 */
package com.zentafen.mcr_s5.bean

import java.io.Serializable

class CustomerListItemEntity : Serializable {
   /**
    * This amount is held as a String, so any arithmetic on it needs a conversion first.
    */
   var B_YJQYJE: String ? = null
    var C_A41200_C_ID: String ? = null
    var C_A41200_C_NAME: String ? = null
    var C_A47700_C_ID: String ? = null
    var C_A47700_C_NAME: String ? = null
    var C_A49600_C_ID: String ? = null
    var C_A49600_C_NAME: String ? = null
    var C_A70600_C_ID: String ? = null
    var C_A70600_C_NAME: String ? = null

    var C_ADDRESS: String ? = null
    var C_BIRTHDAY_TIME: String ? = null
    var C_BUYTYPE_DD_ID : String ? = null
    var C_BUYTYPE_DD_NAME: String ? = null
    var C_CITY: String ? = null
    var C_CLUESOURCE_DD_ID : String ? = null
    var C_CLUESOURCE_DD_NAME: String ? = null
    var C_COMPANY: String ? = null
    var C_EDUCATION_DD_ID : String ? = null
    var C_EDUCATION_DD_NAME: String ? = null
    var C_EXISTING: String ? = null
    var C_HEADIMGURL_SHOW: String ? = null
    var C_HOBBY_DD_ID : String ? = null
    var C_HOBBY_DD_NAME: String ? = null
    var C_ID: String ? = null
    var C_INDUSTRY_DD_ID : String ? = null
    var C_INDUSTRY_DD_NAME: String ? = null
    var C_JRFA_DD_ID: String ? = null
    var C_JRFA_DD_NAME: String ? = null
    var C_KZZL_DD_ID : String ? = null
    var C_KZZL_DD_NAME: String ? = null
    var C_LEVEL_DD_ID : String ? = null
    var C_LEVEL_DD_NAME: String ? = null
    var C_LICENSE_PLATE: String ? = null
    var C_MARITALSTATUS_DD_ID : String ? = null
    var C_MARITALSTATUS_DD_NAME: String ? = null
    var C_NAME: String ? = null
    var C_OCCUPATION_DD_NAME: String ? = null
    var C_OWNER_ROLEID: String ? = null
    var C_OWNER_ROLENAME: String ? = null
    var C_PAYMENT_DD_ID : String ? = null
    var C_PAYMENT_DD_NAME: String ? = null
    var C_PHONE: String ? = null
    var C_PROVINCE: String ? = null
    var C_PURPOSE_DD_ID : String ? = null
    var C_PURPOSE_DD_NAME: String ? = null
    var C_SALARY_DD_ID : String ? = null
    var C_SALARY_DD_NAME: String ? = null
    var C_SEX_DD_ID : String ? = null
    var C_SEX_DD_NAME: String ? = null
    var C_STAR_DD_ID: String ? = null
    var C_STAR_DD_NAME: String ? = null
    var C_STATUS_DD_ID : String ? = null
    var C_STATUS_DD_NAME: String ? = null
    var C_WECHAT: String ? = null
    var C_YS_DD_ID : String ? = null
    var C_YS_DD_NAME: String ? = null
    var D_FLOW_TIME :String ? = null

    /**
     * Time values such as this one stay as raw strings, so their format is whatever the caller
     * assigns.
     */
    var D_CREATE_TIME: String ? = null
    var D_YJQYSJ_TIME  : String ? = null
    /**
     * Both Int fields are non-null and default to 0, so an unset value reads the same as zero.
     */
    var I_SORTIDX: Int = 0
    var I_YJCJTS: Int = 0
    var X_REMARK: String ? = null
    var dynamic :String ? = null

    /**
     * The list is declared val, so its reference is fixed and it can only be changed in place,
     * unlike the var list in CustomerFollowInfoEntity.
     */
    val fileList = arrayListOf<UploadImage>()

    /**
     * The flag starts false on every new instance.
     */
    var flag : Boolean = false

    /**
     * The list is declared var and starts as an empty list, so callers can append to it or replace
     * it whole.
     */
    var labelsList : MutableList<CustomerLabelListBean.CustomerLabelItemBean> = arrayListOf()
}
