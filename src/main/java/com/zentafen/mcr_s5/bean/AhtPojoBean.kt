/*
 * A Serializable holder of nullable fields that all start as null.
 */
package com.zentafen.mcr_s5.bean

import java.io.Serializable

class AhtPojoBean : Serializable {
    var C_JSF_ID: String? = null
    var I_JSFLX: String? = null
    var C_JSF_NAME: String? = null
    var C_JSF_PHONE: String? =null
    /**
     * If this field is set, serializing the object also requires ContractBean to be Serializable.
     */
    var dzqGz: ContractBean? = null
    var C_FQFGSZT_ID: String? = null
    var C_FQFGSZT_NAME: String? = null
    var I_FQFLX: String? = null
}
