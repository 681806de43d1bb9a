/*
 * Has the same fields as LeaveDaysBean, but the two types are unrelated.
 */
package com.zentafen.mcr_s5.bean

class LeaveEntity {
    var C_ID : String ?= null
    var I_NUMBER : String ?= null//额度
    var C_DAYNAME : String ?= null
    var C_VOUCHERID : String ?= null
    var C_NAME : String ?= null
}
