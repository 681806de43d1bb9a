/*
 * Holds one file record and the signatories attached to it as SignatoryBean entries.
 */
package com.zentafen.mcr_s5.bean

class FileHistoryBean {
    var C_ID: String? = null
    var C_NAME: String? = null
    var C_TYPE_DD_ID: String? = null
    var C_TYPE_DD_NAME: String? = null
    var D_CREATE_TIME: String? = null
    var C_CREATOR_ROLENAME: String? = null
    var C_STATUS_DD_ID: String? = null
    var C_STATUS_DD_NAME: String? = null
    /**
     * Non-null with an empty default, so callers can iterate without a null check.
     */
    var signatoryList: List<SignatoryBean> = ArrayList()
   /**
    * Nested, not inner, so it can be created without a FileHistoryBean.
    */
   class SignatoryBean(){
        var companyActionType: String? = null
        var delaySet: String? = null
        var id: String? = null
        var serialNo: String? = null
        var tenantName: String? = null
        var type: String? = null
        var userContact: String? = null
        var userName: String? = null

   }
}
