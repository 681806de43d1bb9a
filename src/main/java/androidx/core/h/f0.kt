/*
 * Gets a ViewGroup child by index, throwing instead of returning null.
 */
@file:JvmName("f0")

package androidx.core.h

import android.view.View
import android.view.ViewGroup


fun ViewGroup.a(index: Int): View {
    return getChildAt(index) ?: throw IndexOutOfBoundsException("Index: $index, Size: $childCount")
}
