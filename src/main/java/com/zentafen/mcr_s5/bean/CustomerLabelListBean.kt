/*
 * Serializable holder for a labelled type with a mutable content list of items that each carry a
 * flag starting false.
 */
package com.zentafen.mcr_s5.bean

import java.io.Serializable

class  CustomerLabelListBean : Serializable{

    var type_id : String ? = null
    var type_name : String ? = null
    var C_COLOR_DD_ID : String ? = null
    var content : MutableList<CustomerLabelItemBean> = mutableListOf()

    /**
     * The nested item is also Serializable, which content needs when the outer bean is serialized.
     */
    class CustomerLabelItemBean : Serializable {
        var C_COLOR_DD_ID : String ? = null
        var C_NAME : String ? = null
        var C_ID : String ? = null
        var flag : Boolean = false
    }


}
