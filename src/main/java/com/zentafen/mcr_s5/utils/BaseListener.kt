/*
 * A one-method callback that passes three strings to a listener so it can refresh.
 */
package com.zentafen.mcr_s5.utils

interface BaseListener {
    fun refreshActivity(value: String, tm: String, alt: String)
}
