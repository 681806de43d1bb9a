/*
 * Infers soft keyboard visibility from window layout passes and notifies the registered
 * KeyboardListeners only when the state flips. The observer registers itself on the root view's
 * tree as soon as it is constructed, and the caller supplies the starting state.
 */
package com.zentafen.mcr_s5.custom

import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.ViewTreeObserver
import java.util.LinkedList

class KeyboardVisibilityObserver(
    private var rootView: View,
    private var keyboardVisible: Boolean
) : ViewTreeObserver.OnGlobalLayoutListener {
    private val listeners = LinkedList<KeyboardListener>() // 监听器列表

    interface KeyboardListener {
        fun onKeyboardShown(keyboardHeight: Int) //键盘显示
        fun onKeyboardHidden() //键盘隐藏
    }

    init {
        rootView.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    fun addKeyboardListener(listener: KeyboardListener) {
        listeners.add(listener)
    }

    override fun onGlobalLayout() {
        // 计算键盘高度
        val r = Rect()
        rootView.getWindowVisibleDisplayFrame(r)
        val screenHeight = rootView.rootView.height
        val navBarHeight = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) rootView.rootWindowInsets?.stableInsetBottom ?: 0 else 0
        // This is the height hidden below the visible frame, minus the stable bottom inset on API
        // 23 and later. For example, 2000 - 1200 - 0 = 800 reports the keyboard shown with a
        // height of 800.
        val keypadHeight = screenHeight - r.bottom - navBarHeight

        // 判断键盘显示状态
        if (!keyboardVisible && keypadHeight > 100) {
            keyboardVisible = true
            notifyKeyboardShown(keypadHeight)
        } else if (keyboardVisible && keypadHeight < 100) {
            keyboardVisible = false
            notifyKeyboardHidden()
        }
    }

    private fun notifyKeyboardShown(keyboardHeight: Int) {
        for (listener in listeners) {
            listener.onKeyboardShown(keyboardHeight)
        }
    }

    private fun notifyKeyboardHidden() {
        for (listener in listeners) {
            listener.onKeyboardHidden()
        }
    }
}
