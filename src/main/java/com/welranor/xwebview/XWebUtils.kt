package com.welranor.xwebview

import android.content.Context
import android.webkit.WebView

/**
 * 功能介绍：WebView 工具
 */
object XWebUtils {

    /**
     * Clears the WebView cache of the app (shared by every WebView), disk files included. Call it on the main
     * thread.
     */
    fun clearCache(context: Context) {
        val webView = WebView(context.applicationContext)
        webView.clearCache(true)
        webView.destroy()
    }
}
