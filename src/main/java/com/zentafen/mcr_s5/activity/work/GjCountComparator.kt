/*
 * Orders AccountBean entries by a416GjCount from highest to lowest, because the arguments to
 * compareValues are swapped.
 */
package com.zentafen.mcr_s5.activity.work

import com.zentafen.mcr_s5.bean.AccountBean

internal class GjCountComparator : Comparator<AccountBean> {
    override fun compare(accountBean1: AccountBean, accountBean2: AccountBean): Int {
        return compareValues(accountBean2.a416GjCount, accountBean1.a416GjCount)
    }
}
