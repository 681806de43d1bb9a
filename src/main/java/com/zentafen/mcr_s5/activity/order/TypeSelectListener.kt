/*
 * The typeCode given at construction decides which OrderAddActivity field receives a successful
 * selection's id. Other codes, or a failed selection, change nothing.
 */
package com.zentafen.mcr_s5.activity.order

import com.zentafen.mcr_s5.custom.SelectDialog

class TypeSelectListener(private val typeCode:String,private val activity: OrderAddActivity):SelectDialog.SelectListener{
    override fun onSelected(isSuccess: Boolean, returnId: String) {
        if (isSuccess){
            if ("A80000_C_TYPE_0006"==typeCode){
                activity.factoryId = returnId
            }else if ("A80000_C_TYPE_0004"==typeCode){
                activity.settlementAccountId = returnId
            }
        }
    }
}
