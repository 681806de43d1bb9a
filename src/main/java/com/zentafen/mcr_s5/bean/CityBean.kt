/*
 * Maps one row of the ORMLite table tb_city to a provinceId, label and value.
 */
package com.zentafen.mcr_s5.bean

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "tb_city")
class CityBean {
    @DatabaseField(columnName = "provinceId")
    var provinceId: String? = null

    @DatabaseField(columnName = "label")
    var label: String? = null

    @DatabaseField(columnName = "value")
    var value: String? = null
    /**
     * It has no DatabaseField annotation, so ORMLite neither stores nor loads it.
     */
    var flag = false
}
