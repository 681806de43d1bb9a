package com.zentafen.mcr_s5.bean.hotRod.sku

/**
 * Chooses a SKU by its specs: at most one selected value per spec group. After each change every
 * value is marked selected or not, and enabled when some SKU has it together with the values
 * selected in the other groups.
 */
class SKUSelector(private val skus: List<SKU>, private val specs: List<SpecValue>) {
    private val selectedList = mutableListOf<Spec>()

    val selected: List<Spec>
        get() = selectedList.toList()

    fun addSelected(spec: SpecValue) {
        selectedList.remove { it.groupId == spec.groupId }
        selectedList.add(spec)
        refresh()
    }

    fun removeSelected(spec: SpecValue) {
        selectedList.remove { it.specId == spec.specId }
        refresh()
    }

    private fun refresh() {
        for (spec in specs) {
            spec.isSelected = selectedList.any { it.specId == spec.specId }
            val others = selectedList.filter { it.groupId != spec.groupId } + spec
            spec.isEnable = skus.any { it.hasSpecs(others) }
        }
    }
}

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
