/*
 * The five-argument constructor also sets year and month, which otherwise stay 0. The list, mark
 * and type fields start empty, false and 0.
 */
package com.zentafen.mcr_s5.bean

import java.util.ArrayList

class CandlarEntity(var day: Int, var week: Int, var flag: Boolean) {
    var year = 0
    var month = 0
    var list: ArrayList<String> = arrayListOf()
    var mark = false
    var type = 0

    constructor(year: Int, month: Int, day: Int, week: Int, flag: Boolean) : this(day, week, flag) {
        this.year = year
        this.month = month
    }
}
