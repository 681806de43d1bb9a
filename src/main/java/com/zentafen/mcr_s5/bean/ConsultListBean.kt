/*
 * One page of consultations: a nullable list plus a total kept as text.
 */
package com.zentafen.mcr_s5.bean

class ConsultListBean {
    var content:List<ConsultBean>? = null
    var total:String? = null
}
