/*
 * Maps rows of the tb_province table to a label and value pair.
 */
package com.zentafen.mcr_s5.bean

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

//省级

@DatabaseTable(tableName = "tb_province")
class ProvinceBean {

    @DatabaseField (columnName = "label")
    var label: String? = null

    @DatabaseField (columnName = "value")
    var value: String? = null
    var flag:Boolean=false

}
