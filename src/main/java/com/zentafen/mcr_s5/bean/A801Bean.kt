/*
 * Holds one record as a flat, mutable object of nullable strings that Java serialization can write
 * and read, for example to pass it between components. Every field starts as null and has no
 * checks or defaults, so callers must handle null for each one. Besides the strings, it can carry
 * one nested AhtPojoBean in htPojo.
 */
package com.zentafen.mcr_s5.bean

import java.io.Serializable

class A801Bean : Serializable {
    var C_A80000BX_C_NAME: String? = null
    var C_A80000CJ_C_NAME: String? = null
        /**
         * Other code can read this value, but only code inside this class can assign it.
         */
        private set
    var C_A823VOUCHERID: String? = null
    var C_CZ: String? = null
    var C_CZ_PHONE: String? = null
    var C_A80000CJ_C_ID: String? = null
    var C_A80000BX_C_ID: String? = null
    var C_DFKFKR: String? = null
    var C_DFKFS_DD_ID: String? = null
    var C_DFKFS_DD_NAME: String? = null
    var C_FP_TYPE: String? = null
    var C_FP_COMPANY: String? = null
    var C_FP_TAX: String? = null
    var C_FP_BANK: String? = null
    var C_FP_ACCOUNT: String? = null
    var C_FP_GR: String? = null
    var C_FP_SFZ: String? = null
    var C_FP_ADDRESS: String? = null
    var C_FP_PHONE: String? = null
    var C_FP_EMAIL: String? = null
    var C_FWNR: String? = null
    var C_HGZ: String? = null
    var C_ID: String? = null
    var C_INFORM_THE_SINGLE: String? = null
    var C_PTR_NAME: String? = null
    var C_PTR_PHONE: String? = null
    var C_SFZ: String? = null
    var C_SJR_NAME: String? = null
    var C_SJR_PHONE: String? = null
    var C_STR_ADDRESS: String? = null
    var C_STR_NAME: String? = null
    var C_STR_PHONE: String? = null
    var C_STR_SFZ: String? = null
    var C_TCR: String? = null
    var C_TCR_PHONE: String? = null
    var C_W_COLOR: String? = null
    var C_XCQX: String? = null
    var C_YB: String? = null
    var C_YCR: String? = null
    var C_YCR_PHONE: String? = null
    var C_YKQX: String? = null
    var C_ZCZJ: String? = null
    var B_DFKJE: String? = null
    var B_GLS: String? = null
    var B_KPJ: String? = null
    var B_SFJE: String? = null
    var B_YK: String? = null
    var D_RKSJ_TIME: String? = null
    var D_JQX_END: String? = null
    var D_SYX_END: String? = null
    var I_GZD: String? = null
    var I_SFDFK: String? = null
    var I_SFSQWT: String? = null
    var X_CKBZ: String? = null
    /**
     * Serializing an instance with a non-null htPojo also writes the nested AhtPojoBean, which
     * throws NotSerializableException unless that type is Serializable as well.
     */
    var htPojo: AhtPojoBean? = null
}
