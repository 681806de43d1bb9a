/*
 * A label and value pair with a boolean that starts false.
 */
package com.zentafen.mcr_s5.bean

class DataNewBean {
    var dictLabel: String? = null            //数据释义
    var dictValue: String? = null
    var flag: Boolean = false
}
