package com.zentafen.mcr_s5.bean.hotRod.sku

//移除并返回第一个满足条件的元素，没有则返回null
fun <E> MutableList<E>.remove(filter: (E) -> Boolean): E? {
    // The iterator is used so removal is safe while scanning; only the first match is removed,
    // later matches stay.
    val  iterator = this.iterator()
    while (iterator.hasNext()) {
        val o = iterator.next()
        if (filter(o)) {
            iterator.remove()
            return o
        }
    }
    return null
}
