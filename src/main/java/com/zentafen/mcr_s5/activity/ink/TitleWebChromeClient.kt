/*
 * A chrome client whose title callback only passes through to the default handling, leaving the
 * screen title unchanged.
 */
package com.zentafen.mcr_s5.activity.ink

import android.webkit.WebChromeClient
import android.webkit.WebView

class TitleWebChromeClient : WebChromeClient() {
    override fun onReceivedTitle(view: WebView, title: String) {
        super.onReceivedTitle(view, title)
    }
}
