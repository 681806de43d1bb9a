/*
 * Holds one order record as a flat, mutable, Java-serializable set of properties with no behavior.
 * Nearly every field is a nullable String that defaults to null, so readers must null-check and
 * parse values themselves. The only non-string state is a boolean flag, two lists that start empty
 * and an optional nested A801Bean. All of these must be serializable when an instance is written
 * out.
 */
package com.zentafen.mcr_s5.bean

import java.io.Serializable

class OrderListItemEntity : Serializable {
    var flag: Boolean = false
    var detailStr: String? = null
    var approvalStatus: String? = null
    var approvalStatusContent: String? = null

    var C_ID: String? = null
    var D_ORDER_TIME: String? = null
    var C_A823VOUCHERID: String? = null
    var C_VOUCHERID: String? = null
    var C_VIN: String? = null
    var D_SEND_TIME: String? = null
    var C_BUYNAME: String? = null

    var D_START_TIME: String? = null

    var C_GDSPR: String? = null
    var C_XDSPR: String? = null
    var C_XDSPR_NAME: String? = null
    var C_SPD: String? = null
    var C_HEADIMGURL: String? = null
    var C_STATUS_DD_ID: String? = null
    var C_STATUS_DD_NAME: String? = null
    var C_CANCELREMARK_DD_ID: String? = null
    var C_CANCELREMARK_DD_NAME: String? = null
    var D_SHSJ_TIME: String? = null
    var C_TYPE_DD_ID: String? = null
    var C_TYPE_DD_NAME: String? = null
    var X_REMARK: String? = null
    var X_CANCELREMARK: String? = null
    var C_ADDRESS: String? = null
    var I_ORDERCYCLE: String? = null
    var C_PHONE: String? = null
    var C_A800SKZH_C_NAME: String? = null
    var C_A800SKZH_C_ID: String? = null
    var C_STAR_DD_NAME: String? = null
    var C_STAR_DD_ID: String? = null
    var C_BILLING: String? = null
    var I_XSZQ: String? = null
    var C_CLUESOURCE_DD_NAME: String? = null
    var C_CLUESOURCE_DD_ID: String? = null
    var C_ALLOCATION: String? = null
    var C_A40600_C_NAME: String? = null
    var C_A40600_C_ID: String? = null
    var C_A41200_C_NAME: String? = null
    var C_A41200_C_ID: String? = null
    var C_A41500_C_ID: String? = null
    var C_SHR_ROLENAME: String? = null
    var C_SHR_ROLEID: String? = null
    var C_MANAGER_FLAG: String? = null
    var C_A41900_C_ID: String? = null

    var C_A47700_C_ID: String? = null
    var C_A49600_C_NAME: String? = null
    var C_A49600_C_ID: String? = null
    var C_A70600_C_NAME: String? = null
    var C_A70600_C_ID: String? = null
    var C_A82300_C_ID: String? = null
    var C_A823W_COLOR: String? = null
    var C_A823N_COLOR: String? = null
    /**
     * Held as text like the other B_ fields, so callers must parse it and handle null or
     * unparsable values.
     */
    var B_AMOUNT: String? = null
    var B_CASHDISCOUNT: String? = null
    var B_A823GLS: String? = null
    var B_GUIDEPRICE: String? = null
    var B_WARRANTYFEE: String? = null
    var B_PURCHASETAX: String? = null
    var B_SERVICEFEE: String? = null
    var B_TESTSERVICEFEE: String? = null
    var B_INSURANCEFEE: String? = null
    var B_FINANCIALFEE: String? = null
    var B_DECORATEFEE: String? = null
    var B_BOUTIQUE_COST: String? = null
    var B_LICENCEFEE: String? = null
    var B_DEPOSIT: String? = null
    var C_INDUSTRY_DD_NAME: String? = null
    var C_PURCHASEWAY_DD_NAME: String? = null
    var C_SEX_DD_NAME: String? = null
    var X_BILLINGPICURL: String? = null
    var C_PURCHASEWAY_DD_ID: String? = null
    var C_SKFS_DD_ID: String? = null
    var C_SKFS_DD_NAME: String? = null
    var C_INDUSTRY_DD_ID: String? = null
    var C_OWNER_ROLENAME: String? = null
    var C_OWNER_ROLEID: String? = null
    /**
     * Declared val, so the list object itself is fixed and starts empty. Callers change its
     * contents rather than assign a new list, and each UploadImage must be serializable for the
     * entity to serialize.
     */
    val fileList = ArrayList<UploadImage>()
    /**
     * Non-null and replaceable, starting as an empty ArrayList. Any list assigned here must be
     * serializable at runtime, because the declared type List does not guarantee it.
     */
    var htList: List<FileHistoryBean> = ArrayList()

    var C_OWNER_PHONE: String? = null

    /**
     * Stays null until assigned, so readers must null-check it.
     */
    var a801: A801Bean? = null

}
