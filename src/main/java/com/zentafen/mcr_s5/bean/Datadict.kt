/*
 * Maps rows of the ORMLite table tb_datadict onto a cloneable object. ORMLite reads and writes
 * only the fields annotated with DatabaseField; the rest exist only in memory.
 */
package com.zentafen.mcr_s5.bean

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "tb_datadict")
class Datadict : Cloneable {
    @DatabaseField(columnName = "C_ID")
    // 字典主键
    var C_ID: String? = null
    @DatabaseField(columnName = "C_NAME")
    // 字典名称
    var C_NAME: String? = null
    @DatabaseField(columnName = "C_FATHERVOUCHERID")
    // 父节点ID
    var C_FATHERVOUCHERID: String? = null
    @DatabaseField(columnName = "C_VOUCHERID")
    // 数据ID
    var C_VOUCHERID: String? = null
    @DatabaseField(columnName = "C_TYPECODE")
    // 字典类型
    var C_TYPECODE: String? = null
    /**
     * The sort index is held as a String, so comparing two values in Kotlin is lexical: "10" comes
     * before "2".
     */
    @DatabaseField(columnName = "I_SORTIDX")
    // 字典排序
    var I_SORTIDX: String? = null
    @DatabaseField(columnName = "FLAG")
// Flag 1 有效   0 无效
    var FLAG: String? = null
    @DatabaseField(columnName = "C_OWNER_ROLEID")
    // 角色主键
    var C_OWNER_ROLEID: String? = null
    @DatabaseField(columnName = "user_id")
    //归属人 ID
    var user_id: String? = null
    @DatabaseField(columnName = "user_name")
    var user_name: String? = null
    //字典编码
    var C_LOCCODE: String? = null
    //上游公司代码
    var dfLoccode: String? = null

    /**
     * storeCode and storeName have no DatabaseField annotation, so they are never stored in
     * tb_datadict.
     */
    var storeCode: String? = null
    var storeName: String? = null
    @DatabaseField(columnName = "aBooleancolor")
    var aBooleancolor = false

    /**
     * Cloneable is what lets super.clone() succeed. The copy is shallow and shares String
     * instances with the original, which is harmless because Strings are immutable.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    /**
     * isFlag is separate from the FLAG column and is not annotated, so every freshly loaded row
     * reads false.
     */
    var isFlag: Boolean = false

}
