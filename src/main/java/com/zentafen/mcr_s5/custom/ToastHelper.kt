package com.zentafen.mcr_s5.custom

import android.content.Context
import android.widget.Toast

class ToastHelper private constructor() {

    private var toast: Toast? = null

    fun show(context: Context?, msg: String?) {
        if (context == null) return
        toast?.cancel()
        toast = Toast.makeText(context.applicationContext ?: context, msg ?: "", Toast.LENGTH_SHORT)
        toast?.show()
    }

    companion object {
        private val helper: ToastHelper by lazy { ToastHelper() }

        @JvmStatic
        fun getInstance(): ToastHelper = helper

        val instance: ToastHelper
            @JvmName("instance") get() = helper
    }
}
