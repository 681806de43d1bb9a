/*
 * Maps sex and status text to drawable resource ids through parallel arrays, where an index in a
 * text array and the same index in its id array form one pair.
 */
package com.zentafen.mcr_s5.utils

import com.zentafen.mcr_s5.R

class ChooseImageUtils {

    companion object {

        var sexSize = intArrayOf(0, R.drawable.woman, R.drawable.man)
        var str = arrayOf("", "女", "男")

        var status = intArrayOf(
            R.drawable.ic_item_archive_succ,
            R.drawable.ic_item_archive_fail,
            R.drawable.ic_item_archive_success,
            R.drawable.ic_item_archive_oder
        )
        var stringstatus = arrayOf("正常", "逾期", "订单", "战败")

        /**
         * Needs an exact match. Null, unknown text or the empty entry give 0 rather than a
         * drawable.
         */
        fun returnSex(sex: String?): Int {
            if (sex != null) {
                for (i in str.indices) {
                    if (sex == str[i]) {
                        return sexSize[i]
                    }
                }
            }
            return sexSize[0]
        }

        fun returnstatus(sex: String?): Int {
            if (sex != null) {
                for (i in stringstatus.indices) {
                    // Matches by substring in array order, so the first status word found wins. If
                    // nothing matches, img_load is returned.
                    if (sex.contains(stringstatus[i])) {
                        return status[i]
                    }
                }
            }
            return R.drawable.img_load
        }
    }
}
