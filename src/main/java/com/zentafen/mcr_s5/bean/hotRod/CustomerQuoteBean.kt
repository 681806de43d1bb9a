package com.zentafen.mcr_s5.bean.hotRod

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

/**
 * The model a customer's parts quotation is for, one row per choice; the newest (createDate) is
 * the current one.
 */
@DatabaseTable(tableName = "tb_customer_quote")
class CustomerQuoteBean {
    @DatabaseField(generatedId = true)
    var id: Int? = 0

    @DatabaseField
    var customerId: String = ""

    @DatabaseField
    var brandId: String = ""

    @DatabaseField
    var brandName: String = ""

    @DatabaseField
    var brandLogo: String = ""

    @DatabaseField
    var seriesId: String = ""

    @DatabaseField
    var seriesName: String = ""

    @DatabaseField
    var modelId: String = ""

    @DatabaseField
    var modelName: String = ""

    @DatabaseField
    var createDate: Long = 0
}
